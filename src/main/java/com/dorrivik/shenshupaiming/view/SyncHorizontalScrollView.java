/*
 * A HorizontalScrollView that passes every change of its own horizontal scroll position on to one
 * linked partner, keeping the partner's vertical offset.
 */
package com.dorrivik.shenshupaiming.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 联动的HorizontalScrollView：自身滚动时，让 setScrollView 设置的另一个滚到同一位置
 * 两个互相设置即双向联动
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    /**
     * The linked partner; while it is null, scrolling is not passed on. Two views linked both ways
     * hold references to each other.
     */
    private SyncHorizontalScrollView scrollView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(SyncHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 位置相同时不再回传，两个互相联动也不会来回触发
        if (scrollView != null && scrollView.getScrollX() != l) {
            // scrollTo fires the partner's onScrollChanged, which finds this view already at l and
            // stops there.
            scrollView.scrollTo(l, scrollView.getScrollY());
        }
    }
}
