/*
 * Models one entry's detail response: its id and name, a list of key/value attributes, and grouped
 * score rows with name, score, rank and link. The three inner classes are non-static, so each must
 * be created through an existing RankInforBean and holds a reference to it. Nothing is cloned,
 * parsed or validated; every value stays the string it was given.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 单个排名条目的详情返回。tags 是条目的属性，rankDataGroup 是按分组列出的各项得分和名次。
 * DataListBean 和 DataListItemBean 是内部类，客户端通过 bean.new DataListBean() 创建。
 */
public class RankInforBean extends BaseBean {

    private String id;
    private String rankDataName;
    private ArrayList<TagsBean> tags;
    /**
     * Groups keep their list order, and each group's data list holds the rows that belong under
     * that group's name.
     */
    private ArrayList<DataListBean> rankDataGroup;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRankDataName() {
        return rankDataName;
    }

    public void setRankDataName(String rankDataName) {
        this.rankDataName = rankDataName;
    }

    public ArrayList<TagsBean> getTags() {
        return tags;
    }

    public void setTags(ArrayList<TagsBean> tags) {
        this.tags = tags;
    }

    public ArrayList<DataListBean> getRankDataGroup() {
        return rankDataGroup;
    }

    public void setRankDataGroup(ArrayList<DataListBean> rankDataGroup) {
        this.rankDataGroup = rankDataGroup;
    }

    /**
     * 条目的一个属性（名称 key、值 value）。
     */
    public class TagsBean implements Serializable {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 一组得分项。
     */
    public class DataListBean implements Serializable {

        private String name;
        private ArrayList<DataListItemBean> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<DataListItemBean> getData() {
            return data;
        }

        public void setData(ArrayList<DataListItemBean> data) {
            this.data = data;
        }
    }

    /**
     * 一项得分：名称、分数、名次和链接。url 以 "@" 开头时不可点击。
     */
    public class DataListItemBean implements Serializable {

        private String name;
        private String score;
        /**
         * A string, so ordering by rank needs parsing; compared as text, "10" would come before
         * "9".
         */
        private String rank;
        /**
         * Stored as given; the "@" check from the class comment is left to callers, and calling
         * startsWith on a null url would throw NullPointerException.
         */
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
