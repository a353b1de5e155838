package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the XRefreshView library (com.andview.refreshview): a pull-to-refresh / load-more
 * container, a vertical LinearLayout around the scrolling content given in the layout.
 * startRefresh() calls the listener's onRefresh() and onRefresh(true) (asked before a listener is set, once
 * one is set); so does pulling the content
 * down from its top by more than a set distance (with pull refresh enabled), which also reports
 * onHeaderMove while pulling and onRelease when let go. When a RecyclerView or scroll view child is
 * scrolled down to its end (with pull load enabled) it calls onLoadMore(false) once, until
 * stopLoadMore is called. No header or footer is drawn.
 */
public class XRefreshView extends LinearLayout {

    private XRefreshViewListener xRefreshViewListener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    /** 正在刷新：startRefresh后为true，stopRefresh后为false */
    public boolean mPullRefreshing;
    /** 正在加载更多：onLoadMore回调后为true，stopLoadMore后为false */
    public boolean mPullLoading;
    /** 下拉超过这个距离松手就刷新 */
    private final float refreshDistance;
    private float downY;
    private boolean pulling;
    /** startRefresh 时还没有监听：设了监听再刷新 */
    private boolean refreshWanted;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics());
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        xRefreshViewListener = listener;
        if (refreshWanted && listener != null) {
            refreshWanted = false;
            startRefresh();
        }
    }

    public void startRefresh() {
        mPullRefreshing = true;
        refreshWanted = xRefreshViewListener == null;
        if (xRefreshViewListener != null) {
            xRefreshViewListener.onRefresh();
            xRefreshViewListener.onRefresh(true);
        }
    }

    public void stopRefresh(boolean success) {
        mPullRefreshing = false;
    }

    public void stopLoadMore(boolean hideFooter) {
        mPullLoading = false;
    }

    /**
     * 子View滚到底部时加载更多
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        } else if (child instanceof NestedScrollView) {
            ((NestedScrollView) child).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY && !v.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        } else {
            child.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY && !v.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    private void loadMore() {
        if (pullLoadEnable && !mPullLoading && xRefreshViewListener != null) {
            mPullLoading = true;
            xRefreshViewListener.onLoadMore(false);
        }
    }

    /**
     * 只观察触摸，不拦截：内容在顶部时向下拉超过refreshDistance松手即刷新
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = pullRefreshEnable && !mPullRefreshing && getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulling && xRefreshViewListener != null) {
                    float offsetY = ev.getY() - downY;
                    if (offsetY > 0) {
                        xRefreshViewListener.onHeaderMove(Math.min(1.0, offsetY / refreshDistance), (int) offsetY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    pulling = false;
                    float offsetY = ev.getY() - downY;
                    if (xRefreshViewListener != null) {
                        xRefreshViewListener.onRelease(offsetY);
                    }
                    if (offsetY > refreshDistance) {
                        startRefresh();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface XRefreshViewListener {

        /** 下拉刷新 */
        void onRefresh();

        /** 下拉刷新，isPullDown为true */
        void onRefresh(boolean isPullDown);

        /** 加载更多，isSilence为false */
        void onLoadMore(boolean isSilence);

        /** 下拉后松手，direction为下拉的距离 */
        void onRelease(float direction);

        /** 下拉中，headerMovePercent为下拉距离与刷新距离之比（最大1） */
        void onHeaderMove(double headerMovePercent, int offsetY);
    }
}
