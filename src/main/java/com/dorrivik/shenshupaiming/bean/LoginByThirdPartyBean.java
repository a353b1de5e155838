/*
 * Holds the user fields from a login or review-state response on top of BaseBean, each kept as a
 * plain string.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

/**
 * 登录（login）和审核状态（common/checkState）共用的返回。
 * state 是 public 字段，调用方直接读："1" 表示不在审核期。其余字段通过 getter 读。
 */
public class LoginByThirdPartyBean extends BaseBean {

    /**
     * Public and without accessors, so it is read and written directly; uid, mobile, nickname and
     * avatar are the private fields behind getters.
     */
    public String state;
    private String uid;
    private String mobile;
    private String nickname;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
