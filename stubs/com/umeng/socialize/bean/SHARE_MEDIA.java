/*
 * Stand-in for the Umeng share SDK's SHARE_MEDIA platform enum (com.umeng.socialize.bean), which
 * no registry here serves.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {

    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
