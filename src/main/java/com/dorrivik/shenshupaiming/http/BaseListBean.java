/*
 * Adds one page of list rows to the shared status fields.
 */
package com.dorrivik.shenshupaiming.http;

import java.util.ArrayList;

/**
 * 分页列表的返回。totalPage 是字符串形式的总页数（可以为空），dataList 是这一页的数据。
 */
public class BaseListBean extends BaseBean {

    /**
     * Left as text; converting it to a page count is up to callers, who must handle null or empty.
     */
    private String totalPage;
    /**
     * Stays null when the response carries no list.
     */
    private ArrayList<BaseListDataBean> dataList;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public ArrayList<BaseListDataBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<BaseListDataBean> dataList) {
        this.dataList = dataList;
    }
}
