/*
 * Drives the rank filter screen in a RecyclerView: each row is one option group, showing the
 * group's name as a title and its items as labels in a LabelsView. Each label's selected state is
 * taken from its item's flag as the label text is produced. A label click reports the group index
 * and label position to the Callback, which owns reacting to the choice, since the adapter itself
 * never changes the beans. Select-change events are only logged.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.view.MyGridView;

import java.util.ArrayList;

/**
 * 功能描述：筛选榜单类型列表适配器，每组选项以标签形式显示。
 */
public class SelectRankRVAdapter extends RecyclerView.Adapter {

    /**
     * Used only to inflate rows.
     */
    Context context;
    private int layout_item;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> dataList;
    /**
     * Receives group and label positions on label clicks.
     */
    private Callback callback;

    public SelectRankRVAdapter(@NonNull Context context,
                               @IdRes int layout_item,
                               @NonNull ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> dataList,
                               @NonNull Callback callback) {
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot must stay false; RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(context).inflate(layout_item, parent, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        // Logs every bind with its index.
        LogUtils.e("[select]", "[onBindViewHolder][index]" + index);
        RankDetailTitleBean.RankDetailTitleSelectBean itemData = dataList.get(index);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_title.setText(itemData.getName());
        // A null or empty item list clears the labels and registers no listeners during this bind.
        if (itemData.getList() == null || itemData.getList().isEmpty()) {
            viewHolder.lbv_content.setLabels(new ArrayList<String>());
        } else {
            // 使用 setLabels API 并提供 LabelTextProvider
            viewHolder.lbv_content.setLabels(itemData.getList(), new LabelsView.LabelTextProvider<RankDetailTitleBean.RankDetailTitleSelectItemBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, RankDetailTitleBean.RankDetailTitleSelectItemBean data) {
                    // Labels mirror the beans' isSelected flags only when setLabels runs, so after
                    // the Callback changes flags the row must be rebound for the labels to update.
                    label.setSelected(data.isSelected());
                    // The item's name becomes the label text.
                    return data.getName();
                }
            });
            viewHolder.lbv_content.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    LogUtils.e("[lbv_content]", "[onLabelClick][data]" + data.toString() + "[callback]" + String.valueOf(callback));
                    // index is the bind-time position captured by this listener, e.g. a click on
                    // the third label of group 1 calls onMore(1, 2).
                    if (callback != null) callback.onMore(index, position);
                }
            });
            viewHolder.lbv_content.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                    // Only logs; the selection change is not written back to the bean.
                    LogUtils.e("[lbv_content]", "[onLabelSelectChange][data]" + data.toString() + "[callback]" + String.valueOf(callback));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per option group.
        return dataList.size();
    }

    /**
     * Resolves all four views once per created holder, so binds do no lookups.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_select;
        private TextView tv_title;
        private MyGridView gv_content;
        private LabelsView lbv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_select = (LinearLayout) itemView.findViewById(R.id.ll_select);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            gv_content = (MyGridView) itemView.findViewById(R.id.gv_content);
            lbv_content = (LabelsView) itemView.findViewById(R.id.lbv_content);
        }
    }

    public interface Callback {

        /**
         * groupPosition indexes dataList; itemPosition indexes that group's item list.
         */
        void onMore(int groupPosition, int itemPosition);
    }
}
