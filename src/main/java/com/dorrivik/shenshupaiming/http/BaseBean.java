/*
 * Holds the two status fields that every response bean shares; subclasses add their data fields
 * beside them.
 */
package com.dorrivik.shenshupaiming.http;

import java.io.Serializable;

/**
 * 所有返回的基类。返回是平铺的：result、resultNote 和各个数据字段在同一层。
 * result 为 "0" 表示成功，其他值时 resultNote 是提示信息。
 * 实现 Serializable，子类和它们的内部类才能放进 Intent 或按序列化复制。
 */
public class BaseBean implements Serializable {

    /**
     * Kept as a String, so a success check compares it with the text "0", not a number.
     */
    private String result;
    private String resultNote;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultNote() {
        return resultNote;
    }

    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }
}
