/*
 * Models the title part of the rank detail response: the compare count, the filter drop-downs, the
 * columns, and the same columns grouped for selection. All five inner classes are non-static, so
 * each needs an enclosing RankDetailTitleBean and keeps a reference to it. Columns and selectable
 * items carry a client-side isSelected flag. The group class clones its items one by one, so a
 * copy's selection stays independent of the original's.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 排名详情标题部分的返回：compareCount 是已加入对比的条目数，dropList 是筛选下拉框，
 * rankItemList 是各列（排名标准），rankItemGroup 是按组列出的同一批列，供"N项排名"选择。
 * 内部类都不是 static，客户端通过 new RankDetailTitleBean().new RankDetailTitleTopBean(...) 创建。
 */
public class RankDetailTitleBean extends BaseBean {

    /**
     * A count held as a string; callers that need a number must parse it and handle null or
     * non-numeric text.
     */
    private String compareCount;
    private ArrayList<RankDetailTitleDropBean> dropList;
    /**
     * rankItemList and rankItemGroup describe the same columns in two shapes, and nothing here
     * keeps their selection flags in step, so code that toggles one must update the other itself.
     */
    private ArrayList<RankDetailTitleTopBean> rankItemList;
    private ArrayList<RankDetailTitleSelectBean> rankItemGroup;

    public String getCompareCount() {
        return compareCount;
    }

    public void setCompareCount(String compareCount) {
        this.compareCount = compareCount;
    }

    public ArrayList<RankDetailTitleDropBean> getDropList() {
        return dropList;
    }

    public void setDropList(ArrayList<RankDetailTitleDropBean> dropList) {
        this.dropList = dropList;
    }

    public ArrayList<RankDetailTitleTopBean> getRankItemList() {
        return rankItemList;
    }

    public void setRankItemList(ArrayList<RankDetailTitleTopBean> rankItemList) {
        this.rankItemList = rankItemList;
    }

    public ArrayList<RankDetailTitleSelectBean> getRankItemGroup() {
        return rankItemGroup;
    }

    public void setRankItemGroup(ArrayList<RankDetailTitleSelectBean> rankItemGroup) {
        this.rankItemGroup = rankItemGroup;
    }

    /**
     * 一个筛选下拉框：名称和它的选项。
     */
    public class RankDetailTitleDropBean implements Serializable {

        private String name;
        /**
         * The getter returns this stored list, not a copy, so changing it changes the drop-down's
         * options inside the bean.
         */
        private ArrayList<RankDetailTitleDropItemBean> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<RankDetailTitleDropItemBean> getData() {
            return data;
        }

        public void setData(ArrayList<RankDetailTitleDropItemBean> data) {
            this.data = data;
        }
    }

    /**
     * 下拉框的一个选项。
     */
    public class RankDetailTitleDropItemBean implements Serializable {

        private String id;
        /**
         * id is what identifies the chosen option; name is only its label.
         */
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
     * 一列（排名标准）。remarks 是排名标准的说明，articleType "1" 文章、"2" 视频、"3" 只有文字，
     * articleId/articleImage/videoLength 是这一列关联的文章或视频。
     */
    public class RankDetailTitleTopBean implements Serializable {

        private String id;
        private String name;
        private String remarks;
        private String articleId;
        /**
         * Kept as a string code; the constructor accepts any value for client-built columns,
         * including null.
         */
        private String articleType;
        private String articleImage;
        private String videoLength;
        /**
         * 界面上的选中状态，由客户端设置，不来自返回数据。
         */
        private boolean isSelected;

        /**
         * 客户端自己加的列（如最前面的"名称"列）用这个构造方法：
         * new RankDetailTitleBean().new RankDetailTitleTopBean(null, "名称", null, null, true)。
         * 读这一列时只读 name 和 selected；在最新的版本里 articleType 传 ""，
         * 因为只选中名称列时会对它的 articleType 做 switch。
         */
        public RankDetailTitleTopBean(String id, String name, String remarks, String articleType, boolean selected) {
            // Only these five fields are set; articleId, articleImage and videoLength stay null
            // until their setters run. As the sole declared constructor, it also means the class
            // has no no-argument constructor.
            this.id = id;
            this.name = name;
            this.remarks = remarks;
            this.articleType = articleType;
            this.isSelected = selected;
        }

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

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getArticleType() {
            return articleType;
        }

        public void setArticleType(String articleType) {
            this.articleType = articleType;
        }

        public String getArticleImage() {
            return articleImage;
        }

        public void setArticleImage(String articleImage) {
            this.articleImage = articleImage;
        }

        public String getVideoLength() {
            return videoLength;
        }

        public void setVideoLength(String videoLength) {
            this.videoLength = videoLength;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The constructor gives the flag its starting value; after that only client code changes
         * it through this setter.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * 一组可选的列。clone() 连同 list 里的每一项一起复制，之后改动原列表的选中状态不影响副本。
     */
    public class RankDetailTitleSelectBean implements Serializable, Cloneable {

        private String name;
        private ArrayList<RankDetailTitleSelectItemBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<RankDetailTitleSelectItemBean> getList() {
            return list;
        }

        public void setList(ArrayList<RankDetailTitleSelectItemBean> list) {
            this.list = list;
        }

        /**
         * 复制本组，并逐项复制 list。
         */
        @Override
        public RankDetailTitleSelectBean clone() throws CloneNotSupportedException {
            // Shallow copy first, so bean.list points at the original list until it is replaced
            // below; name and the enclosing-instance reference are shared.
            RankDetailTitleSelectBean bean = (RankDetailTitleSelectBean) super.clone();
            // A null list stays null in the copy; an empty one becomes a new empty list.
            if (list != null) {
                bean.list = new ArrayList<>();
                for (RankDetailTitleSelectItemBean item : list) {
                    // Each item is cloned, so setting isSelected on the copy's items leaves the
                    // original items alone; a null entry would throw NullPointerException here.
                    bean.list.add(item.clone());
                }
            }
            return bean;
        }
    }

    /**
     * 一个可选的列。
     */
    public class RankDetailTitleSelectItemBean implements Serializable, Cloneable {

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
        public RankDetailTitleSelectItemBean clone() throws CloneNotSupportedException {
            // The fields are strings and a boolean, so a shallow copy already gives an independent
            // isSelected.
            return (RankDetailTitleSelectItemBean) super.clone();
        }
    }
}
