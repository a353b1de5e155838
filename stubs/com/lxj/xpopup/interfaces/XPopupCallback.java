package com.lxj.xpopup.interfaces;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup): a popup's life-cycle callback.
 * Order: onCreated (once, after the popup's onCreate), beforeShow, onShow; onDismiss when it closes.
 * onBackPressed returns true to keep the back key from closing the popup.
 */
public interface XPopupCallback {

    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    boolean onBackPressed();
}
