/*
 * A focusable popup inflated from pop_share whose two menu entries share one click listener
 * supplied by the caller; the popup itself takes no action on a click.
 */
package com.dorrivik.shenshupaiming.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dorrivik.shenshupaiming.R;

/**
 * 榜单详情右上角的弹出菜单：分享、举报
 * 两项的点击交给构造时传入的 listener，按 view id（R.id.tvShare / R.id.tvReport）区分；
 * 关闭由 listener 调用 dismiss()，点击弹窗外部也会关闭
 */
public class SharePop extends PopupWindow {

    public SharePop(Activity activity, View.OnClickListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_share, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View contentView = getContentView();
        contentView.findViewById(R.id.tvShare).setOnClickListener(listener);
        contentView.findViewById(R.id.tvReport).setOnClickListener(listener);
        setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the popup on older platform versions,
        // and transparent keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
