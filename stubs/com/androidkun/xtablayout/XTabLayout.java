/*
 * A tab bar whose selected tab is kept in selectedTab and, once setupWithViewPager is called, kept
 * in step with the ViewPager's current page in both directions.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Stand-in for the XTabLayout library (com.androidkun.xtablayout): a tab bar.
 * A HorizontalScrollView holding a horizontal LinearLayout of tabs; each tab shows its text or the
 * custom view set on it. Tapping a tab selects it; the OnTabSelectedListener hears
 * onTabSelected / onTabUnselected / onTabReselected. setupWithViewPager makes one tab per page from
 * the adapter's page titles, selects the tab of the page shown, and keeps tab and page in step.
 */
public class XTabLayout extends HorizontalScrollView {

    /**
     * Both text colours are fixed here, unlike the library, which takes its selected and normal
     * tab text colours from its xTab layout attributes.
     */
    private static final int TEXT_COLOR_SELECTED = 0xFF333333;
    private static final int TEXT_COLOR_NORMAL = 0xFF999999;

    private final LinearLayout tabStrip;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private Tab selectedTab;
    private OnTabSelectedListener onTabSelectedListener;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * attrs go only to HorizontalScrollView and no tab-styling attribute is read, unlike the
     * library, which reads its own xTab attributes here.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // 标签少时铺满宽度，多时横向滚动
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /**
     * 第一个加入的标签自动选中
     */
    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        tabStrip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            tab.select();
        }
    }

    public void removeAllTabs() {
        tabStrip.removeAllViews();
        for (Tab tab : tabs) {
            tab.position = -1;
        }
        tabs.clear();
        selectedTab = null;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * 按页面标题为每一页建一个标签；选中标签切换页面，切换页面选中标签
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        removeAllTabs();
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)), false);
            }
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (selectedTab == null || selectedTab.position != position) {
                    Tab tab = getTabAt(position);
                    if (tab != null) {
                        tab.select();
                    }
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        Tab current = getTabAt(viewPager.getCurrentItem());
        if (current != null) {
            current.select();
        }
    }

    private void selectTab(Tab tab) {
        if (selectedTab == tab) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(tab);
            }
            return;
        }
        Tab oldTab = selectedTab;
        if (oldTab != null) {
            oldTab.view.setSelected(false);
        }
        selectedTab = tab;
        // 选中状态传给标签里的文字或自定义View
        tab.view.setSelected(true);
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position, false);
        }
        if (oldTab != null && onTabSelectedListener != null) {
            onTabSelectedListener.onTabUnselected(oldTab);
        }
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(tab);
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * 一个标签：显示文字，或setCustomView给的View
     */
    public static final class Tab {
        private final XTabLayout parent;
        private final LinearLayout view;
        private final TextView textView;
        private CharSequence text;
        private View customView;
        private int position = -1;

        private Tab(XTabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                    new int[]{TEXT_COLOR_SELECTED, TEXT_COLOR_NORMAL}));
            view.addView(textView);
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            textView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }

        /**
         * 自定义View取代文字显示在标签里
         */
        public Tab setCustomView(View customView) {
            this.customView = customView;
            view.removeAllViews();
            view.addView(customView != null ? customView : textView);
            return this;
        }

        public View getCustomView() {
            return customView;
        }
    }
}
