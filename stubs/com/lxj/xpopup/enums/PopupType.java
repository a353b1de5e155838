package com.lxj.xpopup.enums;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup): the popup type the app names.
 * The value is only kept in the popup's settings.
 */
public enum PopupType {
    Center
}
