/*
 * Holds the status string returned when an item is added to or removed from comparison, read
 * through getStatus.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

/**
 * 添加/删除对比的返回。status 为 "1" 表示已加入对比，其他值表示已移除。
 */
public class EditRankCompareBean extends BaseBean {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
