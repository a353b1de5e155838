/*
 * Shows a list of ranking groups, each row a title above a nested vertical list of that group's
 * items. Every bind installs a fresh RankInforItemRVAdapter on the row's inner RecyclerView and
 * passes it the group position, which seeds the inner color cycle. Taps on inner rows come back as
 * an item position, which is wrapped together with the group position into the outer
 * Callback.onMore.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.RankInforBean;

import java.util.ArrayList;

public class RankInforRVAdapter extends RecyclerView.Adapter {

    /**
     * Groups to show; each group's getData() list feeds the inner adapter.
     */
    private ArrayList<RankInforBean.DataListBean> dataList;
    Context context;
    private Callback callback;


    public interface Callback {
        /**
         * Receives both the outer group position and the row position inside that group.
         */
        void onMore(int groupPosition, int itemPosition);
    }

    private int layout_item;

    public RankInforRVAdapter(@NonNull Context context, @IdRes int layout_item, @NonNull ArrayList<RankInforBean.DataListBean> dataList, @NonNull Callback callback) {
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast is valid because onCreateViewHolder builds only this ViewHolder type.
        final RankInforBean.DataListBean dataListBean = dataList.get(position);
        final ViewHolder mHolder = (ViewHolder) holder;

        //标题
        mHolder.tv_title.setText(dataListBean.getName());

        //条目列表
        if (dataListBean.getData() != null && !dataListBean.getData().isEmpty()) {
            // Fixed size and disabled nested scrolling let the inner list size itself within the
            // outer row and leave scrolling to the outer list.
            mHolder.rv_content.setHasFixedSize(true);
            mHolder.rv_content.setNestedScrollingEnabled(false);

            mHolder.rv_content.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // A new inner adapter is built on every bind, so a recycled row always shows the
            // current group's items and never the previous group's.
            mHolder.rv_content.setAdapter(new RankInforItemRVAdapter(context, R.layout.item_rank_infor_item, dataListBean.getData(), position, new RankInforItemRVAdapter.Callback() {
                @Override
                public void onMore(int itemPosition) {
                    if (callback != null) {
                        callback.onMore(position, itemPosition);
                    }
                }
            }));
        } else {
            // An empty group still gets a fresh adapter with an empty list, which clears any rows
            // left over from a recycled holder; this branch sets no layout manager.
            mHolder.rv_content.setAdapter(new RankInforItemRVAdapter(context, R.layout.item_rank_infor_item, new ArrayList<RankInforBean.DataListItemBean>(), position, new RankInforItemRVAdapter.Callback() {
                @Override
                public void onMore(int itemPosition) {
                    if (callback != null) {
                        callback.onMore(position, itemPosition);
                    }
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the title and the nested list view for each inflated row.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_rank;
        //标题
        private TextView tv_title;
        //内容
        private RecyclerView rv_content;

        public ViewHolder(View view) {
            super(view);
            ll_rank = view.findViewById(R.id.ll_rank);
            tv_title = view.findViewById(R.id.tv_title);
            rv_content = view.findViewById(R.id.rv_content);
        }
    }
}
