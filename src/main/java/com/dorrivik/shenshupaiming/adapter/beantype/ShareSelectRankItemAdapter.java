/*
 * Shows one group's selectable entries as rows, each with a name and an image whose selected state
 * mirrors the entry's flag. ShareSelectRankAdapter creates it for each group's nested list. A
 * ViewHolder cached in the view tag lets recycled rows skip view lookups, and each bind resets the
 * text and the selection.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;

public class ShareSelectRankItemAdapter extends ArrayAdapter<RankDetailTitleBean.RankDetailTitleSelectItemBean> {

    private Context context;
    private int layout_item;
    /**
     * Read directly by getCount and getItem. It must be non-null, with positions kept below its
     * size.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> dataList;

    public ShareSelectRankItemAdapter(Context context, int layout, ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> dataList) {
        super(context, layout, dataList);
        this.context = context;
        layout_item = layout;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public RankDetailTitleBean.RankDetailTitleSelectItemBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses ArrayAdapter's default of returning the position.
        return super.getItemId(position);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        final RankDetailTitleBean.RankDetailTitleSelectItemBean bean = getItem(position);
        // Views are inflated only without a recycled row. A recycled row supplies its cached
        // holder through the tag.
        if (convertView == null) {

            convertView =
                    LayoutInflater.from(context).inflate(layout_item, parent,
                            false);
            holder = new ViewHolder();

            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_title = (ImageView) convertView.findViewById(R.id.iv_title);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //标题
        DataUtils.setStringData(holder.tv_title,bean.getName());
        // Written on every bind, with either value. A reused row does not keep the selected look
        // of the entry it showed before.
        holder.iv_title.setSelected(bean.isSelected());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_title;
        private ImageView iv_title;
    }

}
