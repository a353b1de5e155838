/*
 * Response holding four limit flags, all kept as Strings: a rank item limit, an article length
 * limit, and ad removal inside ranks and inside articles. Callers decide free or limited by
 * comparing each value with "0".
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

/**
 * 0免费、其他不免费
 */
public class CheckRightBean extends BaseBean {

    /**
     * Each field is null until set, so a test such as "0".equals(getRankLimit()) treats a missing
     * value as not free.
     */
    private String rankLimit;// 0、1排名条目限制
    private String articleLimit;// 0、1文章字数限制
    private String rankAdvertising;// 0、1排名内去广告
    private String articleAdvertising;// 0、1文章内去广告

    public String getRankLimit() {
        return rankLimit;
    }

    public void setRankLimit(String rankLimit) {
        this.rankLimit = rankLimit;
    }

    public String getArticleLimit() {
        return articleLimit;
    }

    public void setArticleLimit(String articleLimit) {
        this.articleLimit = articleLimit;
    }

    public String getRankAdvertising() {
        return rankAdvertising;
    }

    public void setRankAdvertising(String rankAdvertising) {
        this.rankAdvertising = rankAdvertising;
    }

    public String getArticleAdvertising() {
        return articleAdvertising;
    }

    public void setArticleAdvertising(String articleAdvertising) {
        this.articleAdvertising = articleAdvertising;
    }

    @Override
    public String toString() {
        return "CheckRightBean{" +
                "rankLimit='" + rankLimit + '\'' +
                ", articleLimit='" + articleLimit + '\'' +
                ", rankAdvertising='" + rankAdvertising + '\'' +
                ", articleAdvertising='" + articleAdvertising + '\'' +
                '}';
    }
}
