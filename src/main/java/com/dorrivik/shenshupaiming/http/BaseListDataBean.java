/*
 * Carries one row of any paged list as a flat set of optional String fields. Each list kind reads
 * only the fields it uses and leaves the rest null. Every value, including counts, flags and
 * dates, is text, so its user must parse or compare it as a string. The only non-String fields are
 * rankList, a nested list of ListDataBean rows, and the isSelected flag. Both travel with the item
 * when it is serialized, because both are non-transient and ListDataBean is Serializable too.
 */
package com.dorrivik.shenshupaiming.http;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分页列表（BaseListBean.dataList）的通用条目。不同接口只填其中一部分字段：
 * 排名（id、name、image、compared、compareDate），分类（id、name、rankList），
 * 文章和视频（id、articleType、title、image、video、avatar、nickname、score、tag、stick），
 * 评论（id、avatar、nickname、content、commentType、replyToNickname、liked、likedCount），
 * 消息（id、messageType、title、content、createDate、url、correlation、articleType、unread）。
 * 视频条目会作为 Serializable 放进 Intent（"videoBean"）。
 */
public class BaseListDataBean implements Serializable {

    /**
     * id is the one field that every list kind in the class comment fills, so it is what tells
     * items apart.
     */
    private String id;
    private String name;
    private String image;
    private String title;
    private String tag;
    /**
     * score is text; sorting or arithmetic on it needs a parse, which fails on an empty or
     * non-numeric value.
     */
    private String score;
    /**
     * stick, liked, compared and unread are flags held as strings, so checks must compare text;
     * null means the response left the field out.
     */
    private String stick;
    private String articleType;
    private String video;
    private String url;
    private String avatar;
    private String nickname;
    private String content;
    private String commentType;
    private String replyToNickname;
    private String liked;
    /**
     * likedCount is text as well; showing a changed count means parsing it, adjusting it and
     * writing it back with setLikedCount.
     */
    private String likedCount;
    private String compared;
    private String compareDate;
    private String messageType;
    private String correlation;
    private String unread;
    private String createDate;
    /**
     * Stays null for rows whose response has no nested list, so check before iterating.
     */
    private ArrayList<ListDataBean> rankList;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStick() {
        return stick;
    }

    public void setStick(String stick) {
        this.stick = stick;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getReplyToNickname() {
        return replyToNickname;
    }

    public void setReplyToNickname(String replyToNickname) {
        this.replyToNickname = replyToNickname;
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

    public String getCompared() {
        return compared;
    }

    public void setCompared(String compared) {
        this.compared = compared;
    }

    public String getCompareDate() {
        return compareDate;
    }

    public void setCompareDate(String compareDate) {
        this.compareDate = compareDate;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getCorrelation() {
        return correlation;
    }

    public void setCorrelation(String correlation) {
        this.correlation = correlation;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * item.
     */
    public ArrayList<ListDataBean> getRankList() {
        return rankList;
    }

    public void setRankList(ArrayList<ListDataBean> rankList) {
        this.rankList = rankList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * For a boolean field named isSelected, the accessor pair is isSelected() and setSelected().
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
