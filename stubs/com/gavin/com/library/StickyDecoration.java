/*
 * Group names come from GroupListener and are compared position by position, so only adjacent
 * equal names form one group. getItemOffsets leaves groupHeight pixels above the first item of
 * each named group and divideHeight above other items. onDrawOver paints the headers into those
 * gaps and keeps the rectangles and positions it drew. The touch listener, added once for each
 * RecyclerView on first use, checks those rectangles to report a tap. The listener therefore sees
 * only the headers from the most recent draw.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.GroupListener;
import com.gavin.com.library.listener.OnGroupClickListener;

import java.util.ArrayList;

/**
 * Stand-in for the StickyDecoration library (com.gavin.com.library): a RecyclerView item decoration
 * for a vertical list that draws a group header (the text GroupListener.getGroupName gives) above
 * the first item of each group, and a divider line between items of one group. The header of the
 * group at the top of the list stays pinned at the top until the next group's header pushes it up.
 * A tap on a header calls OnGroupClickListener.onClick.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    private final GroupListener groupListener;
    private OnGroupClickListener onGroupClickListener;
    private int groupBackground = 0xFFEEEEEE;
    private int groupHeight = 120;
    private int divideColor = 0xFFCCCCCC;
    private int divideHeight = 0;
    private int groupTextColor = 0xFF333333;
    private int groupTextSize = 40;
    private int textSideMargin = 30;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 上次绘制的各个标题区域，以及各自所属分组第一项和其下方一项的位置 */
    private final ArrayList<Rect> headerRects = new ArrayList<>();
    private final ArrayList<int[]> headerPositions = new ArrayList<>();
    private RecyclerView attachedRecyclerView;

    private StickyDecoration(GroupListener groupListener) {
        this.groupListener = groupListener;
    }

    private String getGroupName(int position) {
        return groupListener == null ? null : groupListener.getGroupName(position);
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || !same(getGroupName(position - 1), getGroupName(position));
    }

    private boolean isLastInGroup(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        return position >= count - 1 || !same(getGroupName(position + 1), getGroupName(position));
    }

    private int firstPositionOfGroup(int position) {
        while (position > 0 && !isFirstInGroup(position)) {
            position--;
        }
        return position;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (getGroupName(position) != null && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        } else {
            outRect.top = divideHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        headerRects.clear();
        headerPositions.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String groupName = getGroupName(position);
            boolean first = isFirstInGroup(position);
            if (groupName == null || (i != 0 && !first)) {
                if (groupName != null && divideHeight > 0) {
                    // 同组两项之间的分割线
                    paint.setColor(divideColor);
                    c.drawRect(left, child.getTop() - divideHeight, right, child.getTop(), paint);
                }
                continue;
            }
            // 第一个可见项的标题固定在顶部，本组最后一项滚出时被推上去
            int bottom = Math.max(groupHeight, child.getTop());
            if (isLastInGroup(parent, position) && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            int top = bottom - groupHeight;
            paint.setColor(groupBackground);
            c.drawRect(left, top, right, bottom, paint);
            paint.setColor(groupTextColor);
            paint.setTextSize(groupTextSize);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
            c.drawText(groupName, left + textSideMargin, baseline, paint);
            headerRects.add(new Rect(left, top, right, bottom));
            headerPositions.add(new int[]{first ? position : firstPositionOfGroup(position), position});
        }
    }

    /**
     * 第一次用到RecyclerView时加上标题的点击监听
     */
    private void attach(final RecyclerView parent) {
        if (attachedRecyclerView == parent) {
            return;
        }
        attachedRecyclerView = parent;
        final int touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float downX;
            private float downY;
            private int downHeader = -1;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getX();
                        downY = e.getY();
                        downHeader = findHeader(e.getX(), e.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        int header = findHeader(e.getX(), e.getY());
                        boolean tap = Math.abs(e.getX() - downX) < touchSlop && Math.abs(e.getY() - downY) < touchSlop;
                        if (tap && header != -1 && header == downHeader && onGroupClickListener != null) {
                            int[] positions = headerPositions.get(header);
                            onGroupClickListener.onClick(positions[0], positions[1]);
                            downHeader = -1;
                            return true;
                        }
                        downHeader = -1;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private int findHeader(float x, float y) {
        for (int i = headerRects.size() - 1; i >= 0; i--) {
            if (headerRects.get(i).contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    public static class Builder {
        private final StickyDecoration decoration;

        private Builder(GroupListener groupListener) {
            decoration = new StickyDecoration(groupListener);
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        /** 标题背景颜色 */
        public Builder setGroupBackground(int background) {
            decoration.groupBackground = background;
            return this;
        }

        /** 标题高度，像素 */
        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        /** 分割线颜色 */
        public Builder setDivideColor(int divideColor) {
            decoration.divideColor = divideColor;
            return this;
        }

        /** 分割线高度，像素 */
        public Builder setDivideHeight(int divideHeight) {
            decoration.divideHeight = divideHeight;
            return this;
        }

        /** 标题文字颜色 */
        public Builder setGroupTextColor(int color) {
            decoration.groupTextColor = color;
            return this;
        }

        /** 标题文字大小，像素 */
        public Builder setGroupTextSize(int textSize) {
            decoration.groupTextSize = textSize;
            return this;
        }

        /** 标题文字左边距，像素 */
        public Builder setTextSideMargin(int sideMargin) {
            decoration.textSideMargin = sideMargin;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.onGroupClickListener = listener;
            return this;
        }

        public StickyDecoration build() {
            return decoration;
        }
    }
}
