/*
 * Shows search suggestions: each row displays the name of one rank data entry from the caller's
 * list. The list is passed to ArrayAdapter and kept in a field that getCount and getItem read.
 * getView inflates a row once, keeps its views in a holder on the row's tag, and writes the name
 * on every bind.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.DataListBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;

public class SearchTipAdapter extends ArrayAdapter {
    private Context context;
    private int layout_item;
    /**
     * The same list handed to ArrayAdapter; count and items come from it directly.
     */
    private ArrayList<DataListBean.RankDataListBean> dataList;

    public SearchTipAdapter(@NonNull Context context, int layout_item, @NonNull ArrayList<DataListBean.RankDataListBean> dataList) {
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
    public DataListBean.RankDataListBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Falls back to ArrayAdapter, whose id is the position.
        return super.getItemId(position);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem indexes the list directly, so position must lie in 0..size-1.
        DataListBean.RankDataListBean data = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // attachToRoot is false; the list widget adds the row itself.
            convertView = LayoutInflater.from(context).inflate(layout_item, parent, false);
            holder = new ViewHolder();
            // The item layout must define both llItem and tvName for these lookups to find views.
            holder.llItem = (LinearLayout) convertView.findViewById(R.id.llItem);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rewritten on every bind so recycled rows show the current entry's name.
        DataUtils.setStringData(holder.tvName, data.getName());
        return convertView;
    }

    private class ViewHolder{
        LinearLayout llItem;
        TextView tvName;
    }

}
