/*
 * Models the rank detail content response: a page name, one maximum score per column and the list
 * of entries, each with per-column scores. Both inner classes are non-static, so they can only be
 * created through an enclosing RankDetailContentBean. Entries carry a client-side isSelected flag
 * and clone shallowly. Score objects are not Cloneable, so a deep copy has to rebuild them field
 * by field, as MyCompareBean_v2 does.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 排名详情内容的返回。name 是页面标题，maxScores 每列一个最高分，rankDataList 是各个条目。
 * 条目的 scores 与 RankDetailTitleBean.rankItemList 的列一一对应。
 */
public class RankDetailContentBean extends BaseBean {

    private String name;
    /**
     * Indexed like the columns: maxScores.get(i) is the top score of column i, kept as a string
     * with no numeric parsing here.
     */
    private ArrayList<String> maxScores;
    private ArrayList<RankDetailContentItemBean> rankDataList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getMaxScores() {
        return maxScores;
    }

    public void setMaxScores(ArrayList<String> maxScores) {
        this.maxScores = maxScores;
    }

    public ArrayList<RankDetailContentItemBean> getRankDataList() {
        return rankDataList;
    }

    public void setRankDataList(ArrayList<RankDetailContentItemBean> rankDataList) {
        this.rankDataList = rankDataList;
    }

    /**
     * 一个排名条目。compared 为 "1" 表示已加入对比。clone() 复制它自己的字段（含选中状态）。
     */
    public class RankDetailContentItemBean implements Serializable, Cloneable {

        private String id;
        private String name;
        private String image;
        /**
         * Kept as the raw string from the response; nothing here turns it into a boolean, so
         * callers compare it with "1" themselves.
         */
        private String compared;
        private ArrayList<String> tagList;
        private String about1;
        private String about2;
        /**
         * Same column order as maxScores, so scores.get(i) and maxScores.get(i) describe the same
         * column.
         */
        private ArrayList<RankDetailContentItemScoreBean> scores;
        /**
         * 界面上的选中状态，由客户端设置，不来自返回数据。
         */
        private boolean isSelected;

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

        public String getCompared() {
            return compared;
        }

        public void setCompared(String compared) {
            this.compared = compared;
        }

        public ArrayList<String> getTagList() {
            return tagList;
        }

        public void setTagList(ArrayList<String> tagList) {
            this.tagList = tagList;
        }

        public String getAbout1() {
            return about1;
        }

        public void setAbout1(String about1) {
            this.about1 = about1;
        }

        public String getAbout2() {
            return about2;
        }

        public void setAbout2(String about2) {
            this.about2 = about2;
        }

        public ArrayList<RankDetailContentItemScoreBean> getScores() {
            return scores;
        }

        public void setScores(ArrayList<RankDetailContentItemScoreBean> scores) {
            this.scores = scores;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public RankDetailContentItemBean clone() throws CloneNotSupportedException {
            // Shallow: strings and isSelected are copied, but tagList and scores remain the same
            // list objects as in the original, so changing those lists through either bean changes
            // both.
            return (RankDetailContentItemBean) super.clone();
        }
    }

    /**
     * 条目在一列上的得分、名次和链接。
     */
    public class RankDetailContentItemScoreBean implements Serializable {

        /**
         * score and rank stay strings, so numeric comparison needs parsing by the caller, which
         * also has to handle null or non-numeric text.
         */
        private String score;
        private String rank;
        private String url;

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
