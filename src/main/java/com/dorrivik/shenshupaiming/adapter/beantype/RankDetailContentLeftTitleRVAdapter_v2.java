/*
 * Supplies the rank-number column for a list that mixes ranking entries with other items. Each
 * bind checks the item type: a RankDetailContentItemBean gets a number that counts only entries,
 * and anything else gets a hidden label. The column therefore keeps one row per list item and
 * stays aligned.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;

import java.util.List;

/**
 * describe:   左榜名次列（列表里夹着广告）：排名条目显示名次（不计前面的广告），其他条目不显示名次
 */
public class RankDetailContentLeftTitleRVAdapter_v2 extends RecyclerView.Adapter<RankDetailContentLeftTitleRVAdapter_v2.NormalViewHolder> {

    private Context context;
    private int layout_item;
    private List<Object> dataList;

    public RankDetailContentLeftTitleRVAdapter_v2(Context context, int layout_item, List<Object> dataList) {
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public NormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NormalViewHolder holder, int position) {
        if (dataList.get(position) instanceof RankDetailContentBean.RankDetailContentItemBean) {
            //名次不计前面的广告
            int adCount = 0;
            // Rescans every earlier item on each bind, so the cost grows with position. Any
            // non-entry, null included, counts as an ad. Example: for [entry, ad, entry, entry],
            // position 3 finds one ad and shows 3 - 1 + 1 = 3.
            for (int i = 0; i < position; i++) {
                if (!(dataList.get(i) instanceof RankDetailContentBean.RankDetailContentItemBean)) {
                    adCount++;
                }
            }
            holder.tv_tag.setText(String.valueOf(position - adCount + 1));
            holder.tv_tag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the label's space in the layout, unlike GONE.
            holder.tv_tag.setVisibility(View.INVISIBLE);
        }
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_tag;

        NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
