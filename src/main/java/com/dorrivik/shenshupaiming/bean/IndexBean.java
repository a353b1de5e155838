/*
 * Startup settings response: the splash ad and home ad switches as String flags, the home ad's
 * image, link and rank id, and a login screen image. The ad detail fields only matter when the
 * home ad switch is on.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

/**
 * 是否显示开屏广告，0隐藏，1显示
 * 是否首页广告，0隐藏，1显示
 */
public class IndexBean extends BaseBean {

    /**
     * Compare with "1" as text; a null value, when the field is not set, matches neither "0" nor
     * "1".
     */
    private String screenAdStatus;
    private String homeAdStatus;
    /**
     * Image, link and rank id that go with homeAdStatus for the home ad.
     */
    private String homeAdImage;
    private String homeAdUrl;
    private String homeAdRankId;
    /**
     * Image shown on the login screen.
     */
    private String loginImage;

    public String getScreenAdStatus() {
        return screenAdStatus;
    }

    public void setScreenAdStatus(String screenAdStatus) {
        this.screenAdStatus = screenAdStatus;
    }

    public String getHomeAdStatus() {
        return homeAdStatus;
    }

    public void setHomeAdStatus(String homeAdStatus) {
        this.homeAdStatus = homeAdStatus;
    }

    public String getHomeAdImage() {
        return homeAdImage;
    }

    public void setHomeAdImage(String homeAdImage) {
        this.homeAdImage = homeAdImage;
    }

    public String getHomeAdUrl() {
        return homeAdUrl;
    }

    public void setHomeAdUrl(String homeAdUrl) {
        this.homeAdUrl = homeAdUrl;
    }

    public String getHomeAdRankId() {
        return homeAdRankId;
    }

    public void setHomeAdRankId(String homeAdRankId) {
        this.homeAdRankId = homeAdRankId;
    }

    public String getLoginImage() {
        return loginImage;
    }

    public void setLoginImage(String loginImage) {
        this.loginImage = loginImage;
    }

    @Override
    public String toString() {
        return "IndexBean{" +
                "screenAdStatus='" + screenAdStatus + '\'' +
                ", homeAdStatus='" + homeAdStatus + '\'' +
                ", homeAdImage='" + homeAdImage + '\'' +
                ", homeAdUrl='" + homeAdUrl + '\'' +
                ", homeAdRankId='" + homeAdRankId + '\'' +
                ", loginImage='" + loginImage + '\'' +
                '}';
    }
}
