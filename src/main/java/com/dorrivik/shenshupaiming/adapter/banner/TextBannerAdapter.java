/*
 * Binds a list of strings into a text banner, one inflated view per item, and reports clicks by
 * item position to an optional listener.
 */
package com.dorrivik.shenshupaiming.adapter.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivik.shenshupaiming.R;

import java.util.List;

public class TextBannerAdapter extends BaseTextBannerAdapter<String> {

    private OnItemClickListener mItemClickListener;

    public TextBannerAdapter(Context ctx, List<String> data) {
        super(ctx, data);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return mInflater.inflate(R.layout.item_text_banner_simple, parent, false);
    }

    @Override
    public void onBindViewData(View convertView, int position) {
        ((TextView) convertView).setText(mData.get(position));
        final int clickedPosition = position;
        // Each bind replaces the old listener, so a recycled view reports its current position.
        // The listener field is read at click time, so a listener set after binding still applies,
        // and a null one makes clicks do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(clickedPosition);
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
