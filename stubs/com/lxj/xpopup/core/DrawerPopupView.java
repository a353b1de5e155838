package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup): a drawer popup, full height at the left edge of
 * the window, or at the right edge with popupPosition(PopupPosition.Right).
 * Subclasses override getImplLayoutId() and onCreate().
 */
public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getPopupLayoutParams(ViewGroup host) {
        int side = popupInfo.popupPosition == PopupPosition.Right ? Gravity.RIGHT : Gravity.LEFT;
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, side);
    }
}
