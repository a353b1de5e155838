/*
 * Holds shared values; RANK_ITEM_COUNT is a mutable static, so its value is whatever was last
 * written.
 */
package com.dorrivik.shenshupaiming.resource;

/**
 * 常量
 */
public class ConstantResources {

    /**
     * 榜单每页显示的条数；SingleRankDetailActivity 每次加载时会改写它（列表不足10条时取列表长度，否则回到10）
     */
    public static int RANK_ITEM_COUNT = 10;

    private ConstantResources() {
    }
}
