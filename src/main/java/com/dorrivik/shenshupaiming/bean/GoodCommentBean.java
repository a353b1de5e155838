/*
 * Carries the liked flag string from a comment like-toggle response, the only field it adds to
 * BaseBean.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

/**
 * 评论点赞/取消点赞的返回。liked 为 "1" 表示当前已点赞。
 */
public class GoodCommentBean extends BaseBean {

    private String liked;

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }
}
