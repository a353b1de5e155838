/*
 * Login response holding the user id and a sign-in flag, both as Strings.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

public class LoginBean extends BaseBean {

    private String uid;
    /**
     * Compare as text, as in "1".equals(getIswan()); the field is null until set.
     */
    private String iswan;//是否签到 0未签到 1签到

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIswan() {
        return iswan;
    }

    public void setIswan(String iswan) {
        this.iswan = iswan;
    }

    @Override
    public String toString() {
        return "LoginBean{" +
                "uid='" + uid + '\'' +
                ", iswan='" + iswan + '\'' +
                '}';
    }
}
