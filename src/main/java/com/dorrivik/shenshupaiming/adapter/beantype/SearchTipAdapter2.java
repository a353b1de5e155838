/*
 * Shows search suggestion names one per row from item_search_tip and forwards row clicks, by
 * adapter position, to an optional OnItemClickListener. The listener field is read when a click
 * happens, so it can be set or replaced after rows are bound.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.DataListBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;

/**
 * 搜索联想列表，每行一个排名条目的名称；分组标题（所属排名）由列表的 StickyDecoration 画。
 * 列表按引用保存，调用方改完后 notifyDataSetChanged。
 */
public class SearchTipAdapter2 extends RecyclerView.Adapter<SearchTipAdapter2.ViewHolder> {
    private Context context;
    private ArrayList<DataListBean.RankDataListBean> dataList;
    private OnItemClickListener onItemClickListener;

    public SearchTipAdapter2(Context context, ArrayList<DataListBean.RankDataListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataUtils.setStringData(holder.tvName, dataList.get(position).getName());
        // A new listener is attached on every bind, replacing the one left from the holder's
        // previous position.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Position is looked up at click time; RecyclerView returns NO_POSITION (-1)
                    // for a row whose removal is pending layout, so the receiver should check the
                    // index before using it.
                    onItemClickListener.OnItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read from the shared list each time, so the count follows the caller's changes once they
        // are notified.
        return dataList.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(int index);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.llItem);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
