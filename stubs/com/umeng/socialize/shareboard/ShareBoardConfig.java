/*
 * Stand-in for the Umeng share SDK's ShareBoardConfig (com.umeng.socialize.shareboard), which no
 * registry here serves. The stand-in draws no share board; the config only keeps the setting.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int BG_SHAPE_NONE = 0;

    private int menuItemBackgroundShape;

    public void setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
    }
}
