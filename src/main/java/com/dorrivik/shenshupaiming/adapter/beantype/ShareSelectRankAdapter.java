/*
 * Shows a list of titled selection groups, one row per group, with the group name and an embedded
 * MyListView of its entries filled by ShareSelectRankItemAdapter. Rows are recycled through a
 * ViewHolder stored as the view tag. The inner adapter and click listener are replaced on every
 * bind. A tap on an inner entry reports both the group's row index and the entry's index to the
 * Callback.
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
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.view.MyListView;

import java.util.ArrayList;

public class ShareSelectRankAdapter extends ArrayAdapter<RankDetailTitleBean.RankDetailTitleSelectBean> {

    private Context context;
    private int layout_item;
    /**
     * Read directly by getCount and getItem and also passed to the superclass. It must be
     * non-null, and positions must stay within its size.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> dataList;

    public ShareSelectRankAdapter(Context context, int layout, ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> dataList,Callback callback) {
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
    public RankDetailTitleBean.RankDetailTitleSelectBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Falls back to ArrayAdapter, which uses the position as the id.
        return super.getItemId(position);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final RankDetailTitleBean.RankDetailTitleSelectBean bean = getItem(index);
        // The row is inflated and its children cached only when nothing is recycled. Otherwise the
        // holder is read back from the tag.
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
        ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = bean.getList();
        if (list != null && !list.isEmpty()){
            // Rebuilt on each bind so that a reused row shows this group's entries rather than
            // those of whatever group it showed before.
            ShareSelectRankItemAdapter adapter = new ShareSelectRankItemAdapter(context, R.layout.item_share_select_item, list);
            holder.lv_content.setAdapter(adapter);
            //更多点击
            holder.lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (callback != null){
                        // index is the group row bound here and position is the tapped entry. For
                        // example, the first entry of the fourth group gives onMore(3, 0).
                        callback.onMore(index,position);
                    }
                }
            });
        } else {
            // Both the adapter and the listener are cleared, so a recycled row neither shows nor
            // reports its former group's entries.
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
     * Assigned in the constructor. A null value makes entry taps do nothing.
     */
    private Callback callback;

    public interface Callback{
        /**
         * pos indexes dataList; itemPos indexes the list returned by that group's getList().
         */
        void onMore(int pos,int itemPos);
    }
}
