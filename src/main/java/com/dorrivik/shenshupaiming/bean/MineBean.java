/*
 * Holds a user's profile fields as plain strings with one getter and setter each; nothing is
 * validated or converted, so birthday and email keep whatever text they were given.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

/**
 * 用户信息的返回。也作为 Serializable 放进 Intent（"userBean"）。
 */
public class MineBean extends BaseBean {

    private String avatar;
    private String nickname;
    private String mobile;
    /**
     * Kept as raw text with no date parsing here, so any format check or conversion is up to the
     * caller.
     */
    private String birthday;
    private String email;
    private String pubQRCode;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPubQRCode() {
        return pubQRCode;
    }

    public void setPubQRCode(String pubQRCode) {
        this.pubQRCode = pubQRCode;
    }
}
