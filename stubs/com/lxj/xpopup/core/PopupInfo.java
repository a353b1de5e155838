package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup): the settings XPopup.Builder collects for one popup.
 */
public class PopupInfo {
    /** 依附的View：附着列表显示在它的下方 */
    public View atView;
    /** 是否显示半透明阴影背景 */
    public boolean hasShadowBg = true;
    /** 点击弹窗外部是否关闭 */
    public boolean isDismissOnTouchOutside = true;
    /** 按返回键是否关闭 */
    public boolean isDismissOnBackPressed = true;
    /** 只保存，不绘制状态栏阴影 */
    public boolean hasStatusBarShadow = false;
    public PopupPosition popupPosition;
    public PopupType popupType;
    /** 只保存，弹窗直接显示，没有动画 */
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
