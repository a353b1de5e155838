/*
 * Push payload with one public field holding a rank id as a String.
 */
package com.dorrivik.shenshupaiming.bean;

public class PushBean {
    //{"ranksId":"3"}
    public String ranksId;
}
