/*
 * Base for text-banner adapters: it holds a list of items and a LayoutInflater built from the
 * given context, which subclasses use to inflate rows.
 */
package com.dorrivik.shenshupaiming.adapter.banner;

import android.content.Context;
import android.view.LayoutInflater;

import com.dorrivik.shenshupaiming.view.TextBanner;

import java.util.List;

public abstract class BaseTextBannerAdapter<T> extends TextBanner.Adapter {

    protected List<T> mData;
    protected Context mContext;
    protected LayoutInflater mInflater;

    public BaseTextBannerAdapter(Context ctx, List<T> data) {
        this(ctx);
        // Setting data here does not notify the banner; only setData does.
        mData = data;
    }

    public BaseTextBannerAdapter(Context ctx) {
        mContext = ctx;
        mInflater = LayoutInflater.from(ctx);
    }

    public void setData(List<T> data) {
        mData = data;
        // Replacing the list alone does not refresh the banner; this call tells it the data
        // changed.
        notifyDataChange();
    }

    public T getItem(int position) {
        // Throws if the list is null or if position is outside 0 to size-1.
        return mData.get(position);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 :mData.size();
    }
}
