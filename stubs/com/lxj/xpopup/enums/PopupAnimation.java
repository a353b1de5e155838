package com.lxj.xpopup.enums;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup): the popup animations the app names.
 * The stand-in shows popups without animation; the value is only kept in the popup's settings.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
    ScrollAlphaFromTop
}
