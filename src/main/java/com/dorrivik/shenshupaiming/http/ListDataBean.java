/*
 * Describes one ranking inside a category as five optional String fields with plain accessors. It
 * is Serializable so that a category row holding a list of these can be serialized as a whole.
 */
package com.dorrivik.shenshupaiming.http;

import java.io.Serializable;

/**
 * 分类下的一个排名（BaseListDataBean.rankList 的元素）。items 是排名的简介文字。
 */
public class ListDataBean implements Serializable {

    private String id;
    private String name;
    private String image;
    private String thumbnail;
    /**
     * items is a single String, not a collection.
     */
    private String items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
