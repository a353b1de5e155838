/*
 * Plain holder of a type code, a title and an optional url, all in public fields. The no-argument
 * constructor leaves type at 0 and both strings null.
 */
package com.dorrivik.shenshupaiming.bean;

public class MultiMediaItem {
    public MultiMediaItem() {
    }

    public MultiMediaItem(int type, String title) {
        this.title = title;
        this.type = type;
    }

    public MultiMediaItem(int type, String title, String url) {
        this.title = title;
        this.type = type;
        this.url = url;
    }

    // 类型
    public int type;

    // 标题
    public String title;

    // url
    public String url;

}
