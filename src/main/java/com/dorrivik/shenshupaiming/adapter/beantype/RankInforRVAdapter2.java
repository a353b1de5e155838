/*
 * Lays out rank information as titled sections, each holding its own nested RecyclerView of items.
 * On every bind, the section title picks the nested layout: the section named "信息" becomes a
 * vertical list and any other section becomes a two-column grid. Each section gets a fresh
 * RankInforItemRVAdapter that is given the section's position. An empty or null item list still
 * gets an adapter over a new empty list, so a recycled holder does not keep the previous section's
 * rows.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.RankInforBean;

import java.util.ArrayList;

public class RankInforRVAdapter2 extends RecyclerView.Adapter<RankInforRVAdapter2.ViewHolder> {
    private final int layout_item;
    private final ArrayList<RankInforBean.DataListBean> dataList;
    Context context;

    public RankInforRVAdapter2(Context context, int layout_item, ArrayList<RankInforBean.DataListBean> dataList) {
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RankInforRVAdapter2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankInforRVAdapter2.ViewHolder holder, int position) {
        // Each section's name is its title, and its getData list fills the nested view.
        RankInforBean.DataListBean dataListBean = dataList.get(position);

        String title = dataListBean.getName();

        holder.tv_title.setText(title);

        // This is an exact string match on the title. A null title falls into the grid branch,
        // because equals called on the literal returns false.
        if ("信息".equals(title)) {
            holder.rv_content.setLayoutManager(new LinearLayoutManager(context));
            if (CollectionUtils.isNotEmpty(dataListBean.getData())) {
                // Only a non-empty "信息" section uses item_rank_infor_item_2.
                holder.rv_content.setAdapter(new RankInforItemRVAdapter(context, R.layout.item_rank_infor_item_2, dataListBean.getData(), position, null));
            } else {
                holder.rv_content.setAdapter(new RankInforItemRVAdapter(context, R.layout.item_rank_infor_item, new ArrayList<RankInforBean.DataListItemBean>(), position, null));
            }

        } else {

            // A new layout manager is set on every bind, replacing any one left by a recycled
            // holder of the other kind.
            holder.rv_content.setLayoutManager(new GridLayoutManager(context, 2));

            if (CollectionUtils.isNotEmpty(dataListBean.getData())) {
                // Only a non-empty grid turns nested scrolling off; the other branches leave the
                // recycled view's setting as it was.
                holder.rv_content.setNestedScrollingEnabled(false);
                holder.rv_content.setAdapter(new RankInforItemRVAdapter(context, R.layout.item_rank_infor_item, dataListBean.getData(), position, null));
            } else {
                holder.rv_content.setAdapter(new RankInforItemRVAdapter(context, R.layout.item_rank_infor_item, new ArrayList<RankInforBean.DataListItemBean>(), position, null));
            }

        }
    }

    @Override
    public int getItemCount() {
        // dataList must not be null here.
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final RecyclerView rv_content;
        private LinearLayout ll_rank;

        public ViewHolder(View view) {
            super(view);
            ll_rank = view.findViewById(R.id.ll_rank);
            tv_title = view.findViewById(R.id.tv_title);
            rv_content = view.findViewById(R.id.rv_content);
        }
    }
    public interface Callback {
        void onMore(int type, int position);
    }
}
