/*
 * Holds the version-check response as six strings with plain accessors; nothing here compares
 * versions or checks the download fields.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

/**
 * 版本检测的返回。num 是整数形式的版本号字符串，androidFile 是安装包的下载地址。
 */
public class VersionBean extends BaseBean {

    /**
     * An integer held as text, so compare it with Integer.parseInt, since string order puts "9"
     * after "10"; null or non-numeric text makes parseInt throw NumberFormatException.
     */
    private String num;
    private String version;
    private String remarks;
    private String createDate;
    private String androidFile;
    private String androidUrl;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAndroidFile() {
        return androidFile;
    }

    public void setAndroidFile(String androidFile) {
        this.androidFile = androidFile;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }
}
