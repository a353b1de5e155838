package com.lxj.xpopup.enums;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup): where a popup opens.
 * Bottom: an attached list opens below its anchor view. Right: a drawer opens from the right edge.
 */
public enum PopupPosition {
    Bottom,
    Right
}
