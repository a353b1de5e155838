/*
 * Backs a grid of image cells from a list of URL or path strings, where a null or empty string is
 * an "add image" cell. getCount caps the shown cells at maxCount when it is zero or more. getView
 * reuses each cell's holder, loads either the placeholder or the image through GlideUtils, and
 * routes taps to the Callback: onSelect for the add cell, onShow for a filled one, and onDelete
 * from the delete icon. The Context is cast to BaseActivity for every load, so it must be one.
 */
package com.dorrivik.shenshupaiming.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.request.RequestOptions;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.util.GlideUtils;

import java.util.ArrayList;

public class SelectImageGridViewAdapter extends ArrayAdapter {
    private Context context;
    private ArrayList<String> imageArrayList;
    private int layout_item;
    private Callback callback;
    /**
     * The default of -1 leaves the grid uncapped; only the five-argument constructor replaces it.
     */
    private int maxCount = -1;

    public SelectImageGridViewAdapter(Context context, int layout_item, ArrayList<String> imageArrayList, int maxCount, Callback callback) {
        super(context, layout_item, imageArrayList);
        this.context = context;
        this.layout_item = layout_item;
        this.imageArrayList = imageArrayList;
        this.maxCount = maxCount;
        this.callback = callback;
    }

    /**
     * Keeps maxCount at -1, so every list entry gets a cell.
     */
    public SelectImageGridViewAdapter(Context context, int layout_item, ArrayList<String> imageArrayList, Callback callback) {
        super(context, layout_item, imageArrayList);
        this.context = context;
        this.layout_item = layout_item;
        this.imageArrayList = imageArrayList;
        this.callback = callback;
    }

    /**
     * With 12 entries and maxCount 9 this returns 9, and entries past index 8 are never bound;
     * with 4 entries it returns 4.
     */
    public int getCount() {
        // a negative maxCount means no limit
        return maxCount < 0 || imageArrayList.size() <= maxCount ? imageArrayList.size() : maxCount;
    }

    public String getItem(int i) {
        return imageArrayList.get(i);
    }

    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final String url = getItem(position);
        // On first use the two image views are looked up once and cached in the tag; a recycled
        // cell reuses that holder, which is why the image, the delete icon's visibility and both
        // listeners are set again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout_item, parent, false);
            holder = new ViewHolder();
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.iv_delete = convertView.findViewById(R.id.iv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (TextUtils.isEmpty(url)) {
            GlideUtils.getInstance().glideLoad((BaseActivity) context, R.mipmap.upimage, holder.iv_icon, new RequestOptions());
            holder.iv_delete.setVisibility(View.GONE);
        } else {
            // Strings starting with http load as they are; any other non-empty value is treated as
            // a server-relative path and gets the fixed host prefix, so "/img/a.jpg" becomes that
            // prefix followed by "/img/a.jpg".
            GlideUtils.getInstance().glideLoad((BaseActivity) context, url.startsWith("http") ? url : "http://203.0.113.10" + url, holder.iv_icon, new RequestOptions());
            holder.iv_delete.setVisibility(View.VISIBLE);
        }
        // The listener captures this call's url and position, replacing any listener left on a
        // recycled view from an earlier position.
        holder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    if (TextUtils.isEmpty(url)) {
                        callback.onSelect();
                    } else {
                        callback.onShow((ImageView) v, position);
                    }
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Only reports the position; the adapter does not remove the entry itself.
                    callback.onDelete(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives taps from getView; onShow also gets the tapped ImageView so the caller can act on
     * that cell.
     */
    public interface Callback {

        void onShow(ImageView view, int position);

        void onSelect();

        void onDelete(int position);

    }

    private class ViewHolder {
        ImageView iv_icon, iv_delete;
    }
}
