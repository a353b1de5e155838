/*
 * Groups city names under one index character tag, for example "B" with the list ["Beijing",
 * "Baoding"].
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

import java.util.ArrayList;

public class CityBean extends BaseBean {
    private String charTag;
    private ArrayList<String> name;

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getName.
     */
    public CityBean(String charTag, ArrayList<String> name) {
        this.charTag = charTag;
        this.name = name;
    }

    public String getCharTag() {
        return charTag;
    }

    public void setCharTag(String charTag) {
        this.charTag = charTag;
    }

    public ArrayList<String> getName() {
        return name;
    }

    public void setName(ArrayList<String> name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CityBean{" +
                "charTag='" + charTag + '\'' +
                ", name=" + name +
                '}';
    }
}
