/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for four string fields.
 */
package com.dorrivik.shenshupaiming.bean;

import lombok.Data;

@Data
public class MyShareRankParam {
    private String name;
    private String img;
    private String wechatType;
    private String desc;

}
