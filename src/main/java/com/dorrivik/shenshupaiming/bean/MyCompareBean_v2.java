/*
 * Models the my-compare response: a list of column groups and a list of compared entries whose
 * score lists line up with the flattened columns. The three inner classes are non-static, so each
 * instance needs an enclosing MyCompareBean_v2 and keeps a hidden reference to it. Groups, items
 * and entries carry a client-side isSelected flag. The group and entry clone methods copy their
 * nested lists element by element, so a copy's selection or scores can change without touching the
 * original.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的对比的返回：rankGroupList 是分组的对比项（列），rankDataList 是已加入对比的条目。
 */
public class MyCompareBean_v2 extends BaseBean {

    private ArrayList<MyCompareTitleBean> rankGroupList;
    /**
     * Each entry's scores follow the column order of rankGroupList flattened group by group, so
     * the two lists must be read together.
     */
    private ArrayList<MyCompareContentBean> rankDataList;

    public ArrayList<MyCompareTitleBean> getRankGroupList() {
        return rankGroupList;
    }

    public void setRankGroupList(ArrayList<MyCompareTitleBean> rankGroupList) {
        this.rankGroupList = rankGroupList;
    }

    public ArrayList<MyCompareContentBean> getRankDataList() {
        return rankDataList;
    }

    public void setRankDataList(ArrayList<MyCompareContentBean> rankDataList) {
        this.rankDataList = rankDataList;
    }

    /**
     * 一组对比项。clone() 连同 rankItemList 里的每一项一起复制，之后改动原列表的选中状态不影响副本。
     */
    public class MyCompareTitleBean implements Serializable, Cloneable {

        private String name;
        private ArrayList<MyCompareTitleItemBean> rankItemList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<MyCompareTitleItemBean> getRankItemList() {
            return rankItemList;
        }

        public void setRankItemList(ArrayList<MyCompareTitleItemBean> rankItemList) {
            this.rankItemList = rankItemList;
        }

        /**
         * 复制本组，并逐项复制 rankItemList。
         */
        @Override
        public MyCompareTitleBean clone() throws CloneNotSupportedException {
            // super.clone copies every field shallowly, including name and the hidden
            // enclosing-bean reference, so the copy still points at the original rankItemList
            // until it is replaced below.
            MyCompareTitleBean bean = (MyCompareTitleBean) super.clone();
            // A null list stays null in the copy; an empty list becomes a new empty list.
            if (rankItemList != null) {
                bean.rankItemList = new ArrayList<>();
                for (MyCompareTitleItemBean item : rankItemList) {
                    // Each item is cloned so toggling isSelected on the copy leaves the original
                    // untouched; a null element here would throw NullPointerException.
                    bean.rankItemList.add(item.clone());
                }
            }
            return bean;
        }
    }

    /**
     * 一个对比项。
     */
    public class MyCompareTitleItemBean implements Serializable, Cloneable {

        private String id;
        private String name;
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

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public MyCompareTitleItemBean clone() throws CloneNotSupportedException {
            // A shallow copy is enough here: the fields are immutable strings and a boolean, so
            // the copy's isSelected changes independently.
            return (MyCompareTitleItemBean) super.clone();
        }
    }

    /**
     * 一个已加入对比的条目。scores 与 rankGroupList 各组 rankItemList 依次摊平后的对比项一一对应。
     * clone() 复制它自己的字段（含选中状态），并逐项复制 scores。
     */
    public class MyCompareContentBean implements Serializable, Cloneable {

        private String id;
        private String name;
        private String image;
        /**
         * With groups A holding 2 items and B holding 3, scores indexes 0 and 1 belong to A's
         * items and indexes 2 to 4 to B's.
         */
        private ArrayList<RankDetailContentBean.RankDetailContentItemScoreBean> scores;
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

        public ArrayList<RankDetailContentBean.RankDetailContentItemScoreBean> getScores() {
            return scores;
        }

        public void setScores(ArrayList<RankDetailContentBean.RankDetailContentItemScoreBean> scores) {
            this.scores = scores;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public MyCompareContentBean clone() throws CloneNotSupportedException {
            // Shallow copy first: id, name, image and isSelected carry over, and scores still
            // refers to the original list until it is replaced below.
            MyCompareContentBean bean = (MyCompareContentBean) super.clone();
            if (scores != null) {
                bean.scores = new ArrayList<>();
                // RankDetailContentItemScoreBean is a non-static inner class, so a throwaway
                // RankDetailContentBean is created only to serve as the enclosing instance for the
                // new score objects.
                RankDetailContentBean outer = new RankDetailContentBean();
                for (RankDetailContentBean.RankDetailContentItemScoreBean score : scores) {
                    // The score class has no clone method, so score, rank and url are copied one
                    // by one; a field added to that class must also be copied here or the copy
                    // will leave it null.
                    RankDetailContentBean.RankDetailContentItemScoreBean copy = outer.new RankDetailContentItemScoreBean();
                    copy.setScore(score.getScore());
                    copy.setRank(score.getRank());
                    copy.setUrl(score.getUrl());
                    bean.scores.add(copy);
                }
            }
            return bean;
        }
    }
}
