/*
 * Supplies the rank-number column of a ranking list: a fixed number of rows, each labeled with its
 * 1-based position. Nothing here depends on list data, so the column matches the rows beside it
 * only while showCount equals their count.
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

/**
 * describe:   左榜名次列：showCount 行，依次显示 1..showCount（tv_tag）
 */
public class RankDetailContentLeftTitleRVAdapter extends RecyclerView.Adapter<RankDetailContentLeftTitleRVAdapter.NormalViewHolder> {

    private Context context;
    private int layout_item;
    /**
     * Fixed at construction and has no setter, so a changed row count needs a new adapter.
     */
    private int showCount;

    public RankDetailContentLeftTitleRVAdapter(Context context, int layout_item, int showCount) {
        this.context = context;
        this.layout_item = layout_item;
        this.showCount = showCount;
    }

    @Override
    public int getItemCount() {
        return showCount;
    }

    @NonNull
    @Override
    public NormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NormalViewHolder holder, int position) {
        // Position 0 is labeled "1", position 9 is labeled "10".
        holder.tv_tag.setText(String.valueOf(position + 1));
        // Set on every bind so a reused view always shows its number, whatever visibility it
        // started with.
        holder.tv_tag.setVisibility(View.VISIBLE);
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_tag;

        NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
