/*
 * Holds one article or video detail response as plain string fields with getters and setters, on
 * top of whatever BaseBean carries. Nothing is validated or converted here. Every field stays null
 * when the response lacks it, and counts and flags arrive as text, so callers compare or parse
 * them themselves.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

/**
 * 文章/视频详情的返回。liked 为 "1" 表示已点赞，bindRanks* 是关联的排名。
 */
public class ArticleDetailBean extends BaseBean {

    private String title;
    private String tag;
    private String image;
    private String url;
    private String video;
    private String avatar;
    private String nickname;
    /**
     * Kept as text; test it with "1".equals(...) so a null value does not throw.
     */
    private String liked;
    /**
     * Numbers are kept as text; parsing them needs a fallback for null or non-numeric values,
     * since Integer.parseInt throws on both.
     */
    private String likedCount;
    private String commentCount;
    /**
     * The three bindRanks fields are set independently, so a response can fill one and leave the
     * others null; check the id before using the name or image.
     */
    private String bindRanksId;
    private String bindRanksName;
    private String bindRanksImage;
    private String articleAdvertising;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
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

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public String getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(String likedCount) {
        this.likedCount = likedCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getBindRanksId() {
        return bindRanksId;
    }

    public void setBindRanksId(String bindRanksId) {
        this.bindRanksId = bindRanksId;
    }

    public String getBindRanksName() {
        return bindRanksName;
    }

    public void setBindRanksName(String bindRanksName) {
        this.bindRanksName = bindRanksName;
    }

    public String getBindRanksImage() {
        return bindRanksImage;
    }

    public void setBindRanksImage(String bindRanksImage) {
        this.bindRanksImage = bindRanksImage;
    }

    public String getArticleAdvertising() {
        return articleAdvertising;
    }

    public void setArticleAdvertising(String articleAdvertising) {
        this.articleAdvertising = articleAdvertising;
    }
}
