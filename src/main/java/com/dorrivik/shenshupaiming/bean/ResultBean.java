/*
 * Paged list response: public String totals plus a list of BaseDataListBean comment entries, which
 * is null until set.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

import java.util.List;

public class ResultBean extends BaseBean {
    public String totalCount;
    public String totalPage;
    public List<BaseDataListBean> dataList;
}
