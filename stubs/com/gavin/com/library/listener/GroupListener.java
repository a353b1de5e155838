package com.gavin.com.library.listener;

/**
 * Stand-in for the StickyDecoration library (com.gavin.com.library): gives the group name of an
 * adapter position; null means the item belongs to no group.
 */
public interface GroupListener {

    String getGroupName(int position);
}
