/*
 * Lists city names one per row, inflating layout_item or reusing a row through its tagged
 * ViewHolder, and writes the name into tv_city. getCount and getItem read the same list handed to
 * ArrayAdapter, so both agree on its contents.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;

/**
 * 一组城市名的列表，每行一个城市（tv_city）。
 */
public class CityAdapter extends ArrayAdapter {
    private Context context;
    /**
     * Any layout passed here must contain a tv_city view; rows are inflated from it directly in
     * getView.
     */
    private int layout_item;
    /**
     * Held by reference; editing the caller's list and then calling notifyDataSetChanged updates
     * the rows.
     */
    private ArrayList<String> dataList;

    public CityAdapter(@NonNull Context context, int layout_item, @NonNull ArrayList<String> dataList) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout_item, parent, false);
            holder = new ViewHolder();
            holder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DataUtils.setStringData(holder.tv_city, getItem(position));
        return convertView;
    }

    private class ViewHolder {
        TextView tv_city;
    }
}
