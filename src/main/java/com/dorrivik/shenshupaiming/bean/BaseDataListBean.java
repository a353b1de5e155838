/*
 * Comment entry whose data sits in public String fields, with counts and flags included as text;
 * ResultBean holds a list of these.
 */
package com.dorrivik.shenshupaiming.bean;

public class BaseDataListBean {
    public String id;
    public String avatar;
    public String nickname;
    public String commentDate;
    public String content;
    public String likedCount;
    public String liked;
    public String replyToNickname;
    public String commentType;
}
