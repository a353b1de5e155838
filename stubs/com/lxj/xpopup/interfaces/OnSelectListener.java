package com.lxj.xpopup.interfaces;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup): called when an item of an attached list is chosen.
 */
public interface OnSelectListener {

    void onSelect(int position, String text);
}
