/*
 * Builds the right-hand grid of the comparison table, one RecyclerView row per group. Each bind
 * clears the row and adds a blank spacer as tall as the left group name. It then adds one
 * horizontal row per item in the group, holding one cell per compared entry. Cell text comes from
 * the entry's scores list, at the item's index in the flattened order of all groups' items, and
 * shows score or rank by the current mode. Heights reuse MyCompareLeftTitleRVAdapter's constants
 * so the two sides stay aligned.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.MyCompareBean_v2;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.util.DisplayUtils;

import java.util.ArrayList;

/**
 * 我的对比-右侧内容：每组一行，与左侧 MyCompareLeftTitleRVAdapter 的同一组对齐。
 * 组名一栏留空，组内每个对比项一行，行内每个已对比条目一格（宽 125dp，与 MyCompareActivity 顶部表头同宽），
 * 分值模式显示该项的 score，排名模式显示 rank。条目的 scores 与各组对比项依次摊平后的顺序一一对应。
 */
public class MyCompareRightContentRVAdapter extends RecyclerView.Adapter<MyCompareRightContentRVAdapter.ViewHolder> {
    /**
     * In dp; a row's width is this times contentList.size(), so three entries give 375 dp rows.
     */
    private static final int CELL_WIDTH = 125;

    private Context context;
    private int layout_item;
    private ArrayList<MyCompareBean_v2.MyCompareTitleBean> titleList;
    private ArrayList<MyCompareBean_v2.MyCompareContentBean> contentList;
    /**
     * True shows the score in each cell, false shows the rank.
     */
    private boolean isScoreMode;

    public MyCompareRightContentRVAdapter(Context context, int layout_item,
                                          ArrayList<MyCompareBean_v2.MyCompareTitleBean> titleList,
                                          ArrayList<MyCompareBean_v2.MyCompareContentBean> contentList,
                                          boolean isScoreMode) {
        this.context = context;
        this.layout_item = layout_item;
        this.titleList = titleList;
        this.contentList = contentList;
        this.isScoreMode = isScoreMode;
    }

    public boolean isScoreMode() {
        return isScoreMode;
    }

    /**
     * 只改模式，重画由调用方 notifyDataSetChanged
     */
    public void setScoreMode(boolean scoreMode) {
        isScoreMode = scoreMode;
    }

    @Override
    public int getItemCount() {
        return titleList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //本组第一个对比项在摊平后的序号
        int offset = 0;
        // Sums the item counts of earlier groups, with null lists counting as 0. With groups of 2,
        // 3 and 1 items, binding position 2 gives offset 5, so its one item reads scores index 5.
        // The cost grows with position because the sum is rescanned on each bind.
        for (int i = 0; i < position; i++) {
            if (titleList.get(i).getRankItemList() != null) {
                offset += titleList.get(i).getRankItemList().size();
            }
        }

        // Zero entries give zero width, but the spacer and rows still take their height, so the
        // vertical alignment with the left column holds.
        int rowWidth = DisplayUtils.dip2px(context, CELL_WIDTH) * contentList.size();

        // Recycled holders keep the previous group's spacer and rows; clearing prevents them from
        // stacking.
        holder.ll_content.removeAllViews();

        //与左侧组名对齐的空栏
        holder.ll_content.addView(new View(context), new LinearLayout.LayoutParams(rowWidth, DisplayUtils.dip2px(context, MyCompareLeftTitleRVAdapter.GROUP_TITLE_HEIGHT)));

        ArrayList<MyCompareBean_v2.MyCompareTitleItemBean> itemList = titleList.get(position).getRankItemList();
        if (itemList != null) {
            for (int j = 0; j < itemList.size(); j++) {
                LinearLayout llRow = new LinearLayout(context);
                llRow.setOrientation(LinearLayout.HORIZONTAL);
                for (MyCompareBean_v2.MyCompareContentBean contentBean : contentList) {
                    TextView tvCell = new TextView(context);
                    tvCell.setGravity(Gravity.CENTER);
                    tvCell.setTextSize(14);
                    tvCell.setTextColor(context.getResources().getColor(R.color.black_main));
                    tvCell.setText(getCellText(contentBean, offset + j));
                    llRow.addView(tvCell, new LinearLayout.LayoutParams(DisplayUtils.dip2px(context, CELL_WIDTH), ViewGroup.LayoutParams.MATCH_PARENT));
                }
                holder.ll_content.addView(llRow, new LinearLayout.LayoutParams(rowWidth, DisplayUtils.dip2px(context, MyCompareLeftTitleRVAdapter.ITEM_HEIGHT)));
            }
        }
    }

    /**
     * 条目在第 index 个对比项上的分值或排名，没有时显示 "-"
     */
    private String getCellText(MyCompareBean_v2.MyCompareContentBean contentBean, int index) {
        ArrayList<RankDetailContentBean.RankDetailContentItemScoreBean> scores = contentBean.getScores();
        // A null list, or one shorter than the flattened item count, shows "-" instead of throwing
        // out of range; for example, 4 scores and index 5 give "-".
        if (scores == null || scores.size() <= index) {
            return "-";
        }
        String value = isScoreMode ? scores.get(index).getScore() : scores.get(index).getRank();
        // An empty score or rank also shows "-", so a cell never appears blank.
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;

        ViewHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }
}
