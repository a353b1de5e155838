/*
 * Turns RecyclerView scroll events into page-selection events for a pager driven by a SnapHelper.
 * Scroll callbacks are passed through to an OnPagerSnapChangeListener. On each state change, the
 * SnapHelper is asked which view is snapped, and that view's position is read. onPageSelected
 * fires only when the list is idle and the position differs from the last one reported.
 */
package com.dorrivik.shenshupaiming.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PagerSnapListener extends RecyclerView.OnScrollListener {
    private SnapHelper snapHelper;
    private OnPagerSnapChangeListener onPagerSnapChangeListener;
    /**
     * Starting at -1 means the first idle state always reports a page, even position 0.
     */
    private int oldPosition = -1;

    public PagerSnapListener(SnapHelper snapHelper,
                             OnPagerSnapChangeListener onPagerSnapChangeListener) {
        this.snapHelper = snapHelper;
        this.onPagerSnapChangeListener = onPagerSnapChangeListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (null == onPagerSnapChangeListener) {
            return;
        }
        onPagerSnapChangeListener.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = snapHelper.findSnapView(layoutManager);
        // When the SnapHelper finds no snapped view, for example with an empty list, the position
        // defaults to 0.
        int position = 0;
        if (null != snapView) {
            position = layoutManager.getPosition(snapView);
        }
        if (null == onPagerSnapChangeListener) {
            return;
        }
        onPagerSnapChangeListener.onScrollStateChanged(recyclerView, newState);
        // Idle at the same page as before reports nothing, so repeated settles on one page fire
        // onPageSelected once.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && oldPosition != position) {
            oldPosition = position;
            onPagerSnapChangeListener.onPageSelected(position);
        }
    }
}
