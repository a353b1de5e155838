/*
 * Wraps the list of hot search keywords; getDataList returns the stored list itself, so a caller's
 * changes show up in the bean.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

import java.util.ArrayList;

/**
 * 热门搜索词的返回，dataList 是关键词字符串列表。
 */
public class HotKeywordBean extends BaseBean {

    private ArrayList<String> dataList;

    public ArrayList<String> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<String> dataList) {
        this.dataList = dataList;
    }
}
