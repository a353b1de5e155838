/*
 * Backs a grid of chart column labels, inflating or reusing each cell through a tagged ViewHolder
 * and coloring the one at selectPosition differently. Selection lives only in this adapter;
 * setSelectPosition stores it and triggers a redraw of all cells.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.List;

/**
 * 图表模式的列标签（gvChart）。选中的一格文字为 appColor，其余为 dark_AA。
 */
public class ChartRankAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so changes to the caller's list show after notifyDataSetChanged; a null
     * list makes getCount throw.
     */
    private List<RankDetailTitleBean.RankDetailTitleTopBean> dataList;
    /**
     * Starts at 0, so the first label is highlighted until a selection is made; an index outside
     * the list highlights none.
     */
    private int selectPosition = 0;

    public ChartRankAdapter(Context context, List<RankDetailTitleBean.RankDetailTitleTopBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * 标记选中的一格并重画
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public RankDetailTitleBean.RankDetailTitleTopBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chart_rank, parent, false);
            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DataUtils.setStringData(holder.tv_title, getItem(position).getName());
        // Color is reset on every bind because a reused cell still carries the color from the
        // position it showed before.
        holder.tv_title.setTextColor(context.getResources().getColor(position == selectPosition ? R.color.appColor : R.color.dark_AA));
        return convertView;
    }

    private class ViewHolder {
        TextView tv_title;
    }
}
