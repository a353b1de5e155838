package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup): the list XPopup.Builder.asAttachList shows below
 * its anchor view (atView). Tapping an item calls OnSelectListener.onSelect(position, text), then
 * closes the list. The views are built in code.
 */
public class AttachListPopupView extends BasePopupView {

    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;
    private LinearLayout listView;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        int padH = XPopupUtils.dp2px(context, 16);
        int padV = XPopupUtils.dp2px(context, 12);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        listView.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setTextColor(0xFF333333);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padH, padV, padH, padV);
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(padV);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onSelect(position, data[position]);
                    }
                    dismiss();
                }
            });
            listView.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(listView);
        getPopupContentView().addView(scrollView);
    }

    /**
     * 列表放在依附View的正下方，至少和它一样宽；依附View偏右时右对齐，否则左对齐
     */
    @Override
    protected LayoutParams getPopupLayoutParams(ViewGroup host) {
        View atView = popupInfo.atView;
        if (atView == null) {
            return super.getPopupLayoutParams(host);
        }
        int[] atLocation = new int[2];
        int[] hostLocation = new int[2];
        atView.getLocationInWindow(atLocation);
        host.getLocationInWindow(hostLocation);
        int left = atLocation[0] - hostLocation[0];
        // The library opens the list above the anchor when there is too little room below it. This
        // stub always places the list directly under atView, whatever the space.
        int top = atLocation[1] - hostLocation[1] + atView.getHeight();
        listView.setMinimumWidth(atView.getWidth());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = top;
        if (left + atView.getWidth() / 2 > host.getWidth() / 2) {
            params.gravity = Gravity.TOP | Gravity.RIGHT;
            params.rightMargin = host.getWidth() - left - atView.getWidth();
        } else {
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.leftMargin = left;
        }
        return params;
    }
}
