/*
 * Holds one group of search suggestions: the ranking it belongs to and the entries matched under
 * it, both as nested beans. All three classes are Serializable, so a group can be put into a
 * Bundle or Intent as a Serializable extra.
 */
package com.dorrivik.shenshupaiming.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 搜索联想的一组：ranks 是排名，rankDataList 是这个排名下匹配的条目。
 */
public class DataListBean implements Serializable {

    private RanksBean ranks;
    /**
     * Null when the response lacks it; check before iterating.
     */
    private ArrayList<RankDataListBean> rankDataList;

    public RanksBean getRanks() {
        return ranks;
    }

    public void setRanks(RanksBean ranks) {
        this.ranks = ranks;
    }

    public ArrayList<RankDataListBean> getRankDataList() {
        return rankDataList;
    }

    public void setRankDataList(ArrayList<RankDataListBean> rankDataList) {
        this.rankDataList = rankDataList;
    }

    /**
     * 联想组所属的排名。
     */
    public class RanksBean implements Serializable {

        /**
         * RanksBean is a non-static inner class, so each instance holds a reference to its
         * enclosing DataListBean, and serializing one also writes that outer object.
         */
        private String id;
        private String name;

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
    }

    /**
     * 联想到的条目。groupName 和 rankId 不来自返回数据，由客户端从所属组的 ranks 复制进来。
     */
    public class RankDataListBean implements Serializable {

        /**
         * The same inner-class rule applies here: serializing a single entry also writes its whole
         * enclosing group, sibling entries included.
         */
        private String id;
        private String name;
        private String groupName;
        private String rankId;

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

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getRankId() {
            return rankId;
        }

        public void setRankId(String rankId) {
            this.rankId = rankId;
        }
    }
}
