/*
 * Binds each ranked entry of a detail list into a row showing a rounded avatar, a name, its tags
 * joined on one line, a compare button and a strip of score cells. The score strip is rebuilt from
 * scratch on every bind, and each cell is shown or hidden by the selected flag of a matching entry
 * in rankItemList, which the caller also holds. Taps go back through Callback with the adapter
 * position: a row tap calls onMore and a tap on the compare button calls onAdd. Both lists are
 * held by reference, so the caller must notify the adapter after changing them.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class RankDetailContentRightContentRVAdapter extends RecyclerView.Adapter {

    /**
     * Rows to bind; getItemCount returns its size, and onBindViewHolder indexes it directly by
     * adapter position.
     */
    private List<RankDetailContentBean.RankDetailContentItemBean> dataList;
    Context context;
    /**
     * Score columns that gate the score cells: the cell for score i reads entry i + 1, so entry 0
     * is never consulted by the score loop.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    private Callback callback;


    public interface Callback {
        void onAdd(int position);

        void onMore(int position);
    }

    private int layout_item;

    /**
     * Keeps the given references as they are; layout_item is inflated once per created holder and
     * must contain every id that ViewHolder looks up.
     */
    public RankDetailContentRightContentRVAdapter(@NonNull Context context, @IdRes int layout_item, @NonNull List<RankDetailContentBean.RankDetailContentItemBean> dataList,
                                                  @NonNull ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList,
                                                  @NonNull Callback callback) {
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
        this.rankItemList = rankItemList;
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
        // The cast to ViewHolder holds because onCreateViewHolder creates only this class.
        final RankDetailContentBean.RankDetailContentItemBean dataListItemBean = dataList.get(position);
        final ViewHolder mHolder = (ViewHolder) holder;

        // A new listener is attached on each bind so that it captures the position this bind was
        // given.
        mHolder.ll_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onMore(position);
                }
            }
        });

        //头像
        DataUtils.setCornerImageData(context, mHolder.iv_icon, dataListItemBean.getImage(), R.mipmap.default_icon, 5);

        //名称
        DataUtils.setStringData(mHolder.tv_nickname, dataListItemBean.getName());


        //专业：专业 | 专业
        ArrayList<String> tagList = dataListItemBean.getTagList();
        // Tags are joined with " | " after the first one, so ["A", "B", "C"] becomes "A | B | C"
        // and a single tag ["A"] stays "A".
        String tag = "";
        if (tagList != null && !tagList.isEmpty())
            tag = tagList.get(0);
        else {
            // With a null or empty tag list the tag view is made invisible, which keeps its space,
            // and no text is written to it.
            mHolder.tv_tag.setVisibility(View.INVISIBLE);
        }
        if (tagList != null && !tagList.isEmpty()) {
            for (int i = 1; i < tagList.size(); i++) {
                tag = tag + " | " + tagList.get(i);
            }

            DataUtils.setStringData(mHolder.tv_tag, tag);
        }

        //加入对比
        mHolder.tv_add.setVisibility(!TextUtils.isEmpty(dataListItemBean.getCompared()) && "0".equals(dataListItemBean.getCompared()) ? View.VISIBLE : View.INVISIBLE);
        // The compare button is visible only when getCompared() is exactly "0"; null, empty or any
        // other value leaves it invisible, and a tap forwards this position to onAdd.
        mHolder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAdd(position);
                }
            }
        });

        //score list
        mHolder.ll_score.removeAllViews();
        // ll_score is emptied just above, so a recycled row never keeps cells from the item it
        // showed before; a null or empty score list leaves the strip empty.
        ArrayList<RankDetailContentBean.RankDetailContentItemScoreBean> scores = dataListItemBean.getScores();
        if (scores != null && !scores.isEmpty()) {

            for (int i = 0; i < scores.size(); i++) {
                //条目
                RankDetailContentBean.RankDetailContentItemScoreBean rankDetailContentItemScoreBean = scores.get(i);

                // Each cell is built in code and not inflated, with fixed styling: 14 sp text, one
                // line ending in an ellipsis, centered.
                TextView textView = new TextView(context);
                textView.setText(rankDetailContentItemScoreBean.getScore().trim());
                textView.setTextSize(14);
                textView.setTextColor(context.getResources().getColor(R.color.dark_AA));
                // A fixed width from DisplayUtils.dip2px(context, 75) keeps the cells in step with
                // header columns of the same width.
                textView.setWidth(DisplayUtils.dip2px(context, 75));
                textView.setSingleLine();
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);

                // Visibility applies only when rankItemList has entries; the list then needs at
                // least scores.size() + 1 of them. For example, the cell for score 0 is shown only
                // if rankItemList.get(1).isSelected(), and GONE takes it out of the strip
                // entirely.
                if (rankItemList != null && !rankItemList.isEmpty())
                    textView.setVisibility(rankItemList.get(i + 1).isSelected() ? View.VISIBLE : View.GONE);

                mHolder.ll_score.addView(textView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the row's child views once per inflated layout so that binding does not search the
     * view tree again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_rank;
        //头像
        private ImageView iv_icon;
        //名称
        private TextView tv_nickname;
        //专业
        private TextView tv_tag;
        //加入对比
        private TextView tv_add;
        //分数/排名
        private LinearLayout ll_score;

        public ViewHolder(View view) {
            super(view);
            ll_rank = view.findViewById(R.id.ll_rank);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_nickname = view.findViewById(R.id.tv_nickname);
            tv_tag = view.findViewById(R.id.tv_tag);
            tv_add = view.findViewById(R.id.tv_add);
            ll_score = view.findViewById(R.id.ll_score);
        }
    }

}
