/*
 * Data holder extending BaseBean that carries a list of hot city names as plain strings and a list
 * of CityBean entries, exposed through plain getters and setters; toString prints both lists.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

import java.util.ArrayList;

public class SelectCityBean extends BaseBean {


    private ArrayList<String> hotCities;
    private ArrayList<CityBean> citys;

    public ArrayList<String> getHotCities() {
        return hotCities;
    }

    public void setHotCities(ArrayList<String> hotCities) {
        this.hotCities = hotCities;
    }

    public ArrayList<CityBean> getCitys() {
        return citys;
    }

    public void setCitys(ArrayList<CityBean> citys) {
        this.citys = citys;
    }

    @Override
    public String toString() {
        return "SelectCityBean{" +
                "hotCities=" + hotCities +
                ", citys=" + citys +
                '}';
    }



}
