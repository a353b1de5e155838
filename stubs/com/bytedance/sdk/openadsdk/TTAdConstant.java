/*
 * Stand-in for the Pangle (穿山甲) ad SDK's TTAdConstant, which no registry here serves.
 * The app also compares interaction types and orientations with the literals 4 and 2.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    int HORIZONTAL = 2;

    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
