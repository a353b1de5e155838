package com.gavin.com.library.listener;

/**
 * Stand-in for the StickyDecoration library (com.gavin.com.library): called when a group header is tapped.
 * groupPosition is the adapter position of the group's first item, the item the header belongs to;
 * childPosition is the adapter position of the item drawn under the tapped header.
 */
public interface OnGroupClickListener {

    void onClick(int groupPosition, int childPosition);
}
