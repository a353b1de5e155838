/*
 * Callback contract for PagerSnapListener: raw scroll events plus onPageSelected when a snapped
 * page changes.
 */
package com.dorrivik.shenshupaiming.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPagerSnapChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int position);
}
