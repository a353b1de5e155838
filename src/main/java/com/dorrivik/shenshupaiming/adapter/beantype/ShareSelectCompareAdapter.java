/*
 * Shows a list of titled groups: each row has the group's name and an embedded MyListView of its
 * rank items, filled by ShareSelectCompareItemAdapter. Rows are reused through a ViewHolder kept
 * in the view tag. The nested adapter and its click listener are rebuilt on every bind. A tap on
 * an inner item reaches the Callback with both the group's row index and the item's index in that
 * group.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.MyCompareBean_v2;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.view.MyListView;

import java.util.ArrayList;

public class ShareSelectCompareAdapter extends ArrayAdapter<MyCompareBean_v2.MyCompareTitleBean> {

    private Context context;
    private int layout_item;
    /**
     * Backing list that getCount and getItem read directly. The same list goes to the superclass,
     * so it must be non-null and positions must stay within its size.
     */
    private ArrayList<MyCompareBean_v2.MyCompareTitleBean> dataList;

    public ShareSelectCompareAdapter(Context context, int layout, ArrayList<MyCompareBean_v2.MyCompareTitleBean> dataList,Callback callback) {
        super(context, layout, dataList);
        this.context = context;
        layout_item = layout;
        this.dataList = dataList;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MyCompareBean_v2.MyCompareTitleBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Delegates to ArrayAdapter, which returns the position itself as the id.
        return super.getItemId(position);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final MyCompareBean_v2.MyCompareTitleBean bean = getItem(index);
        // A null convertView means no recycled row is available, so one is inflated and its child
        // views are cached in a ViewHolder. Otherwise the cached holder comes back from the tag
        // and findViewById is not repeated.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(layout_item, parent,
                    false);
            holder = new ViewHolder();

            holder.ll_select = (LinearLayout) convertView.findViewById(R.id.ll_select);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.lv_content = (MyListView) convertView.findViewById(R.id.lv_content);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //标题
        DataUtils.setStringData(holder.tv_title,bean.getName());
        ArrayList<MyCompareBean_v2.MyCompareTitleItemBean> rankItemList = bean.getRankItemList();
        if (rankItemList != null && !rankItemList.isEmpty()){
            // A new inner adapter is built on each bind because a recycled row may have shown a
            // different group before.
            ShareSelectCompareItemAdapter adapter = new ShareSelectCompareItemAdapter(context, R.layout.item_share_select_item, rankItemList);
            holder.lv_content.setAdapter(adapter);
            //更多点击
            holder.lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (callback != null){
                        // index is the outer row bound at this call and position is the inner
                        // item. Tapping the third item of the second group calls onMore(1, 2).
                        callback.onMore(index,position);
                    }
                }
            });
        } else {
            // Clearing both the adapter and the listener stops a recycled row from still showing,
            // or reporting taps on, its previous group's items.
            holder.lv_content.setAdapter(null);
            holder.lv_content.setOnItemClickListener(null);
        }

        return convertView;
    }

    private class ViewHolder {
        private LinearLayout ll_select;
        private TextView tv_title;
        private MyListView lv_content;
    }
    /**
     * Set once by the constructor. When it is null, inner item taps are ignored.
     */
    private Callback callback;

    public interface Callback{
        /**
         * pos indexes dataList; itemPos indexes that group's rank item list.
         */
        void onMore(int pos,int itemPos);
    }
}
