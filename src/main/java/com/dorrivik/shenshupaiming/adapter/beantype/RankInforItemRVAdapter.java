/*
 * Binds the rows of one group of ranking info: a colored side line, score, name, rank text and a
 * "Go" link. The line color cycles through seven drawables based on the group position plus the
 * row position, so neighbouring groups start at different colors. A rank value of "tag" turns the
 * row into a plain label by hiding the line, the rank and the link. Tapping Go opens WebActivity
 * with the item's url, and tapping the row reports its position through Callback.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.WebActivity;
import com.dorrivik.shenshupaiming.bean.RankInforBean;

import java.util.ArrayList;

public class RankInforItemRVAdapter extends RecyclerView.Adapter {

    private ArrayList<RankInforBean.DataListItemBean> dataList;
    Context context;
    private Callback callback;
    /**
     * Position of the owning group in the outer list; it shifts the color cycle and is never
     * passed back through the callback.
     */
    private int groupPosition;


    public interface Callback {
        void onMore(int position);
    }

    private int layout_item;

    /**
     * Stores references only; dataList is indexed directly on bind, and groupPosition stays fixed
     * for this adapter's lifetime.
     */
    public RankInforItemRVAdapter(@NonNull Context context, @IdRes int layout_item, @NonNull ArrayList<RankInforBean.DataListItemBean> dataList, int groupPosition, @NonNull Callback callback) {
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
        this.callback = callback;
        this.groupPosition = groupPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final RankInforBean.DataListItemBean dataListItemBean = dataList.get(position);
        final ViewHolder mHolder = (ViewHolder) holder;
        // The line is made visible first because a "tag" row below hides it, and a recycled holder
        // would otherwise keep it hidden.
        mHolder.lineView.setVisibility(View.VISIBLE);
        // The color index is (groupPosition + position) % 7; for example group 2, row 6 gives 8 %
        // 7 = 1, which selects bg_line_color2. Both values are non-negative, so the seven cases
        // cover every result.
        switch ((groupPosition + position) % 7) {
            case 0:
                mHolder.lineView.setBackgroundResource(R.drawable.bg_line_color1);
                break;
            case 1:
                mHolder.lineView.setBackgroundResource(R.drawable.bg_line_color2);
                break;
            case 2:
                mHolder.lineView.setBackgroundResource(R.drawable.bg_line_color3);
                break;
            case 3:
                mHolder.lineView.setBackgroundResource(R.drawable.bg_line_color4);
                break;
            case 4:
                mHolder.lineView.setBackgroundResource(R.drawable.bg_line_color5);
                break;
            case 5:
                mHolder.lineView.setBackgroundResource(R.drawable.bg_line_color6);
                break;
            case 6:
                mHolder.lineView.setBackgroundResource(R.drawable.bg_line_color7);
                break;
        }

        //分数
        mHolder.tv_score.setText(dataListItemBean.getScore());

        //Go
        if (!TextUtils.isEmpty(dataListItemBean.getUrl()))
            mHolder.tvGo.setVisibility(View.VISIBLE);
        else
            mHolder.tvGo.setVisibility(View.INVISIBLE);
        // Go is visible only for a non-empty url, but the click listener is attached on every bind
        // regardless.
        mHolder.tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started from the adapter's context with an empty "title" extra
                // and the item's url as the "url" extra.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", dataListItemBean.getUrl());
                context.startActivity(intent);
            }
        });

        //名称
        mHolder.tv_name.setText(dataListItemBean.getName());
        // The "tag" check runs before the length check and overrides the Go visibility set above,
        // so a tag row never shows the link even when it has a url.
        if ((dataListItemBean.getRank()!=null) && dataListItemBean.getRank().equals("tag")){
            mHolder.lineView.setVisibility(View.GONE);
            mHolder.tv_rank.setVisibility(View.GONE);
            mHolder.tvGo.setVisibility(View.GONE);
        }else if (dataListItemBean.getRank()!=null&&dataListItemBean.getRank().length()>0){
            //排名
            mHolder.tv_rank.setText("排名："+dataListItemBean.getRank());
            // Any other non-empty rank shows a "排名：" prefix followed by the raw rank string.
            mHolder.tv_rank.setVisibility(View.VISIBLE);
        }else {
            // Text is cleared as well as hidden so that a recycled holder does not keep the
            // previous row's rank.
            mHolder.tv_rank.setText("");
            mHolder.tv_rank.setVisibility(View.GONE);
        }

        // The row reports only its position within this group; the outer adapter adds the group
        // position.
        mHolder.ll_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onMore(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the child views once per inflated layout.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_rank;
        //分数
        private TextView tv_score;
        //Go
        private TextView tvGo;
        //名称
        private TextView tv_name;
        //排名
        private TextView tv_rank;
        /**
         * Colored line whose drawable is chosen by the modulo-7 cycle in onBindViewHolder.
         */
        private View lineView;

        public ViewHolder(View view) {
            super(view);
            ll_rank = view.findViewById(R.id.ll_rank);
            tv_score = view.findViewById(R.id.tv_score);
            tvGo = view.findViewById(R.id.tvGo);
            tv_name = view.findViewById(R.id.tv_name);
            tv_rank = view.findViewById(R.id.tv_rank);
            lineView = view.findViewById(R.id.lineView);
        }
    }
}
