/*
 * Holds search results as two independent lists, matching ranks and matching articles, each
 * element carrying an id plus display fields. Both inner classes are non-static, so they need an
 * enclosing SearchBean. Getters return the stored lists themselves, and each list is null until it
 * is set.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 搜索的返回：匹配的排名和文章。
 */
public class SearchBean extends BaseBean {

    private ArrayList<RankBean> rankList;
    private ArrayList<ArticleBean> articleList;

    public ArrayList<RankBean> getRankList() {
        return rankList;
    }

    public void setRankList(ArrayList<RankBean> rankList) {
        this.rankList = rankList;
    }

    public ArrayList<ArticleBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(ArrayList<ArticleBean> articleList) {
        this.articleList = articleList;
    }

    /**
     * 搜索到的排名。
     */
    public class RankBean implements Serializable {

        /**
         * Strings with no defaults: a rank missing any of these fields leaves it null, so callers
         * must check before using it.
         */
        private String id;
        private String name;
        private String image;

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
    }

    /**
     * 搜索到的文章。articleType "1" 文章，"2" 视频。
     */
    public class ArticleBean implements Serializable {

        private String id;
        /**
         * The class comment maps only "1" and "2"; any other string, or null, falls outside that
         * mapping and needs its own handling by the caller.
         */
        private String articleType;
        private String title;
        private String image;
        private String avatar;
        private String nickname;
        /**
         * Kept as text, so sorting articles by it needs numeric parsing; as strings, "9.5" sorts
         * after "10".
         */
        private String score;
        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArticleType() {
            return articleType;
        }

        public void setArticleType(String articleType) {
            this.articleType = articleType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
