/*
 * A FrameLayout that, once given an adapter, keeps two item views stacked and swaps their roles on
 * each flip, animating translationY so the shown view leaves upward and the hidden one enters from
 * below. A self-reposting runnable drives the flips only while the view is attached and there are
 * at least two items. reset rebuilds both views and is reached from setAdapter and from
 * Adapter.notifyDataChange.
 */
package com.dorrivik.shenshupaiming.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 竖向滚动的文字轮播
 * 两个条目view轮流使用：每隔 INTERVAL 毫秒，当前条目向上移出，下一条从下方移入，到最后一条后回到第一条。
 * 只有一条时不滚动。条目的创建与绑定由 Adapter 完成，数据变化后调用 Adapter.notifyDataChange() 重新开始。
 */
public class TextBanner extends FrameLayout {

    /**
     * Time between the starts of two flips; each slide's DURATION runs inside this gap.
     */
    private static final long INTERVAL = 3000;
    private static final long DURATION = 500;

    private Adapter adapter;
    private View currentView;
    private View nextView;
    /**
     * Index of the item bound to currentView; it wraps modulo the count.
     */
    private int position;
    /**
     * Stops the runnable from being posted twice when start is called from both reset and
     * onAttachedToWindow.
     */
    private boolean running;

    private final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            flip();
            // Reposts itself, so flips go on until stop removes the callback.
            postDelayed(this, INTERVAL);
        }
    };

    public TextBanner(Context context) {
        super(context);
    }

    public TextBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Links the adapter back to this banner so notifyDataChange can call reset; a second
        // banner given the same adapter takes over that link.
        adapter.banner = this;
        reset();
    }

    private void reset() {
        // Stopping first keeps a pending flip from running on the views that are about to be
        // removed.
        stop();
        removeAllViews();
        currentView = null;
        nextView = null;
        position = 0;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        currentView = adapter.onCreateView(this);
        addView(currentView);
        adapter.onBindViewData(currentView, position);
        // With one item no second view is created, so flip returns early and start does nothing.
        if (adapter.getCount() > 1) {
            nextView = adapter.onCreateView(this);
            // Hidden until the first flip moves it in from below; both views fill the same
            // FrameLayout area.
            nextView.setVisibility(INVISIBLE);
            addView(nextView);
            // start only posts while attached; otherwise onAttachedToWindow starts the timer
            // later.
            start();
        }
    }

    private void flip() {
        // Also covers a count that dropped below 2 without notifyDataChange being called.
        if (adapter == null || nextView == null || adapter.getCount() < 2) {
            return;
        }
        // With 3 items the positions run 0, 1, 2, 0.
        position = (position + 1) % adapter.getCount();
        adapter.onBindViewData(nextView, position);
        // The banner's current height is the distance travelled; at height 0, before layout, the
        // views swap with no visible motion.
        int height = getHeight();

        // Cancelling a running animation first keeps its late frames from overriding the new start
        // position.
        currentView.animate().cancel();
        currentView.setTranslationY(0);
        currentView.animate().translationY(-height).setDuration(DURATION).start();

        nextView.animate().cancel();
        nextView.setTranslationY(height);
        nextView.setVisibility(VISIBLE);
        nextView.animate().translationY(0).setDuration(DURATION).start();

        // After the swap, currentView is the view sliding in, and the outgoing view stays at
        // -height until the next flip sets it to height again.
        View temp = currentView;
        currentView = nextView;
        nextView = temp;
    }

    private void start() {
        // Posts only while attached; onAttachedToWindow calls this again, and running prevents a
        // second post.
        if (!running && nextView != null && isAttachedToWindow()) {
            running = true;
            postDelayed(flipRunnable, INTERVAL);
        }
    }

    private void stop() {
        running = false;
        // Removes the pending flip; animations already started are left to finish.
        removeCallbacks(flipRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so no flip is pending once detached; reattaching restarts the timer
        // from a full INTERVAL without resetting position.
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * 轮播的数据适配器
     */
    public static abstract class Adapter {

        /**
         * Set by setAdapter; until then it is null and notifyDataChange does nothing.
         */
        private TextBanner banner;

        /**
         * 条目数
         */
        public abstract int getCount();

        /**
         * 创建一个条目view（会创建两个，轮流使用）
         */
        public abstract View onCreateView(ViewGroup parent);

        /**
         * 把第 position 条数据绑定到条目view
         */
        public abstract void onBindViewData(View convertView, int position);

        /**
         * 数据变化后通知轮播从第一条重新开始
         */
        public void notifyDataChange() {
            if (banner != null) {
                // reset discards both views, creates new ones through onCreateView, rebinds from
                // position 0 and restarts the timer.
                banner.reset();
            }
        }
    }
}
