/*
 * Data holder extending BaseBean with three independent values: a urls string, a datastr string
 * and a dataarr list of strings; nothing here keeps them consistent with one another.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

import java.util.ArrayList;

public class UploadFilesBean extends BaseBean {
    private String urls;
    private String datastr;
    private ArrayList<String> dataarr;

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getDatastr() {
        return datastr;
    }

    public void setDatastr(String datastr) {
        this.datastr = datastr;
    }

    public ArrayList<String> getDataarr() {
        return dataarr;
    }

    public void setDataarr(ArrayList<String> dataarr) {
        this.dataarr = dataarr;
    }

    /**
     * Builds a one-line summary of all three fields, quoting the two strings.
     */
    @Override
    public String toString() {
        return "UploadFilesBean{" +
                "urls='" + urls + '\'' +
                "datastr='" + datastr + '\'' +
                ", dataarr=" + dataarr +
                '}';
    }
}
