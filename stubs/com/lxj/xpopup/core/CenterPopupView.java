package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup): a popup whose layout shows in the middle of the window.
 * Subclasses override getImplLayoutId() and onCreate().
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
