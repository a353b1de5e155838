/*
 * Binds item beans into rows that show an icon, a name, an add button and a score bar for one
 * chosen score index. currentIndex picks the entry of each bean's score list that is shown, and a
 * negative index shows "0". The score then sets the width of a foreground bar drawn over a fixed
 * 200 dp background bar. Taps on the row and on the add button go to the Callback with the bind
 * position.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;

import java.util.List;

public class RankDetailContentRightContentChartRVAdapter
        extends RecyclerView.Adapter {
    Context context;
    private List<RankDetailContentBean.RankDetailContentItemBean> dataList;
    private int layout_item;
    private Callback callback;

    /**
     * Set only by the constructor, so showing another score index needs a new adapter.
     */
    private int currentIndex;

    public RankDetailContentRightContentChartRVAdapter(@NonNull Context context
            , @IdRes int layout_item
            , @NonNull List<RankDetailContentBean.RankDetailContentItemBean> dataList
            , int currentIndex
            , @NonNull Callback callback) {
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
        this.currentIndex = currentIndex;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(layout_item, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The final copy lets the click listeners capture the position as of this bind.
        final int positionCount = position;

        RankDetailContentBean.RankDetailContentItemBean itemBean
                = dataList.get(positionCount);

        // Unlike the left title adapter, a hidden add button is made INVISIBLE here, so it keeps
        // its space in the row.
        ViewHolder viewHolder = ((ViewHolder) holder);

        //跳转
        viewHolder.ll_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onMore(positionCount);
            }
        });

        //设置图片
        DataUtils.setCornerImageData(context, viewHolder.iv_icon, itemBean.getImage(), R.mipmap.default_icon, 5);

        //设置名字
        DataUtils.setStringData(viewHolder.tv_nickname, itemBean.getName());

        //确认是否需要显示类似"+"的按钮
        viewHolder.tv_add.setVisibility(TextUtils.isEmpty(itemBean.getCompared()) ? View.INVISIBLE : "0".equals(itemBean.getCompared()) ? View.VISIBLE : View.INVISIBLE);

        //添加排行
        viewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onAdd(positionCount);
            }
        });

        // The score list must be non-null and reach currentIndex. For example, index 1 with scores
        // ["80", "65"] gives "65", and an empty score gives "0".
        String item_score_now = (currentIndex >= 0 && !TextUtils.isEmpty(itemBean.getScores().get(currentIndex).getScore())) ? itemBean.getScores().get(currentIndex).getScore() : "0";
        viewHolder.tv_score.setText(item_score_now);

        LogUtils.e("[onBindViewHolder]", "[v_bg][getWidth]" + viewHolder.v_bg.getWidth());
        LogUtils.e("[onBindViewHolder]", "[v_bg][getMeasuredWidth]" + viewHolder.v_bg.getMeasuredWidth());
        LogUtils.e("[onBindViewHolder]", "[v_bg][getHeight]" + viewHolder.v_bg.getHeight());
        LogUtils.e("[onBindViewHolder]", "[v_bg][getMeasuredHeight]" + viewHolder.v_bg.getMeasuredHeight());
        LogUtils.e("[onBindViewHolder]", "[score/100]" + Float.parseFloat(item_score_now) / 100);

        // The background bar is fixed at 200 dp wide and 5 dp high, whatever the row width.
        int testWidth = 200;
        FrameLayout.LayoutParams bgLP = new FrameLayout.LayoutParams(DisplayUtils.dip2px(context, testWidth), DisplayUtils.dip2px(context, 5));
        // The new params replace those from the layout, so the current top and left are copied
        // into margins to keep each bar in place; before the first layout pass these read 0.
        bgLP.topMargin = viewHolder.v_bg.getTop();
        bgLP.leftMargin = viewHolder.v_bg.getLeft();
        viewHolder.v_bg.setLayoutParams(bgLP);
        // The width is the background width scaled by score/100, so if dip2px gives 600 for 200
        // dp, a score of 65 gives 390 px. Scores above 100 overrun the background bar, and a score
        // that is not a number makes parseFloat throw.
        FrameLayout.LayoutParams fgLP = new FrameLayout.LayoutParams((int) (DisplayUtils.dip2px(context, testWidth) * (Float.parseFloat(item_score_now) / 100)), DisplayUtils.dip2px(context, 5));
        fgLP.topMargin = viewHolder.v_fg.getTop();
        fgLP.leftMargin = viewHolder.v_fg.getLeft();
        viewHolder.v_fg.setLayoutParams(fgLP);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Positions passed here index dataList directly.
     */
    public interface Callback {
        void onAdd(int position);

        void onMore(int position);
    }

    /**
     * Row views are looked up once, when the holder is created.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_rank;

        private ImageView iv_icon;
        private TextView tv_nickname;

        private TextView tv_add;

        private View v_bg;
        private View v_fg;
        private TextView tv_score;

        public ViewHolder(View itemView) {
            super(itemView);

            ll_rank = itemView.findViewById(R.id.ll_rank);

            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);

            tv_add = itemView.findViewById(R.id.tv_add);

            v_bg = itemView.findViewById(R.id.v_bg);
            v_fg = itemView.findViewById(R.id.v_fg);
            tv_score = itemView.findViewById(R.id.tv_score);
        }
    }
}
