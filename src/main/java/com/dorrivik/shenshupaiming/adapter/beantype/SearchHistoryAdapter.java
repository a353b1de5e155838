/*
 * Lists search history keywords as rows of an ArrayAdapter-backed list view. The caller's list of
 * strings is handed to ArrayAdapter and also kept in a field that getCount and getItem read, so
 * the rows follow that list. getView inflates each row once, keeps its keyword TextView in a
 * holder on the row's tag, and writes the keyword on every bind.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;

public class SearchHistoryAdapter extends ArrayAdapter {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    /**
     * Row layout resource; it must contain a TextView with id tv_keyword.
     */
    private int layout_item;
    private ArrayList<String> dataList;

    public SearchHistoryAdapter(@NonNull Context context, int layout_item, @NonNull ArrayList<String> dataList) {
        super(context, layout_item, dataList);
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public String getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Defers to ArrayAdapter, whose id is the position itself.
        return super.getItemId(position);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String data = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // attachToRoot stays false because the list widget adds the row itself; passing parent
            // still lets the layout's size attributes resolve.
            convertView = LayoutInflater.from(context).inflate(layout_item, parent, false);
            holder = new ViewHolder();
            holder.tv_keyword = (TextView) convertView.findViewById(R.id.tv_keyword);
            // The holder on the tag lets recycled rows skip findViewById; any convertView reaching
            // the else branch must have been inflated here, or the cast fails.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Written on every bind so a recycled row never shows the previous keyword.
        DataUtils.setStringData(holder.tv_keyword, data);
        return convertView;
    }

    private class ViewHolder{
        TextView tv_keyword;
    }

}
