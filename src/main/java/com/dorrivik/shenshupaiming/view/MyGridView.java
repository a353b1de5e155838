/*
 * A GridView that replaces the parent's height spec with a very large AT_MOST, so it reports the
 * full height of all its rows and leaves the scrolling to its parent.
 */
package com.dorrivik.shenshupaiming.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的GridView：按全部条目的高度展开，放在滚动布局里使用
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，量出全部内容的高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is used because MeasureSpec keeps the mode in the top two bits
        // and the size must fit in the other 30; the parent's height spec, even EXACTLY, is
        // ignored.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
