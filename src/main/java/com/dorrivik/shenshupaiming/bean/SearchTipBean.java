/*
 * Wraps the search suggestion groups in one list; the getter returns that list itself, not a copy,
 * and it is null until set.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

import java.util.ArrayList;

/**
 * 搜索联想的返回，每组是一个排名（DataListBean.ranks）和它下面匹配的条目。
 */
public class SearchTipBean extends BaseBean {

    private ArrayList<DataListBean> dataList;

    public ArrayList<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<DataListBean> dataList) {
        this.dataList = dataList;
    }
}
