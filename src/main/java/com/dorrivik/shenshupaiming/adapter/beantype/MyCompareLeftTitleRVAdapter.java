/*
 * Builds the left column of the comparison table. For each group it sets the group name row to a
 * fixed height, then adds one fixed-height TextView per comparison item. The two height constants
 * are package-visible so MyCompareRightContentRVAdapter uses the same values, and rows on both
 * sides line up only while they match. A group with three items is 36 + 3 × 48 = 180 dp tall on
 * both sides, before any padding in the layouts.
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
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;

import java.util.ArrayList;

/**
 * 我的对比-左侧对比项列：每组一行，组名（tv_title）下依次列出组内各对比项的名称（ll_content）。
 * 行高与 MyCompareRightContentRVAdapter 的同一组对齐：组名高 GROUP_TITLE_HEIGHT，每项高 ITEM_HEIGHT（dp）。
 */
public class MyCompareLeftTitleRVAdapter extends RecyclerView.Adapter<MyCompareLeftTitleRVAdapter.ViewHolder> {
    /**
     * Values are in dp and converted to pixels with DisplayUtils.dip2px at bind time; changing one
     * here changes both columns together.
     */
    static final int GROUP_TITLE_HEIGHT = 36;
    static final int ITEM_HEIGHT = 48;

    private Context context;
    private int layout_item;
    private ArrayList<MyCompareBean_v2.MyCompareTitleBean> dataList;

    public MyCompareLeftTitleRVAdapter(Context context, int layout_item, ArrayList<MyCompareBean_v2.MyCompareTitleBean> dataList) {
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyCompareBean_v2.MyCompareTitleBean titleBean = dataList.get(position);

        //组名
        DataUtils.setStringData(holder.tv_title, titleBean.getName());
        ViewGroup.LayoutParams titleParams = holder.tv_title.getLayoutParams();
        // Set on every bind so the group row height does not depend on the layout file's own
        // value.
        titleParams.height = DisplayUtils.dip2px(context, GROUP_TITLE_HEIGHT);
        holder.tv_title.setLayoutParams(titleParams);

        //组内对比项
        holder.ll_content.removeAllViews();
        // The container is emptied first because a recycled holder still holds the previous
        // group's item views; without that, names from several groups would stack up.
        ArrayList<MyCompareBean_v2.MyCompareTitleItemBean> itemList = titleBean.getRankItemList();
        // A null item list leaves only the name row; the right adapter treats null the same way,
        // keeping the columns aligned.
        if (itemList != null) {
            for (MyCompareBean_v2.MyCompareTitleItemBean itemBean : itemList) {
                TextView tvName = new TextView(context);
                tvName.setGravity(Gravity.CENTER);
                // Long names wrap to two lines at most and end with an ellipsis, so the row stays
                // at ITEM_HEIGHT.
                tvName.setMaxLines(2);
                tvName.setEllipsize(TextUtils.TruncateAt.END);
                tvName.setTextSize(13);
                tvName.setTextColor(context.getResources().getColor(R.color.dark_44));
                DataUtils.setStringData(tvName, itemBean.getName());
                holder.ll_content.addView(tvName, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context, ITEM_HEIGHT)));
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        LinearLayout ll_content;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }
}
