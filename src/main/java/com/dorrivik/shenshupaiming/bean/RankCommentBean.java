/*
 * Comment list totals, both public String fields that callers must parse.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

public class RankCommentBean extends BaseBean {
    public String totalCount;
    public String totalPage;
}
