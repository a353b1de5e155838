/*
 * Binds rank entries from search results into a RecyclerView through BaseQuickAdapter: each row
 * shows the entry's image, with the logo mipmap as fallback resource, and its name. The full
 * convert also wires a row click to the optional Callback, reporting the row's position. The
 * payload convert redraws only image and name when notified with the integer tag 10086, leaving
 * the click listener from the earlier full bind in place.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.SearchBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchRankAdapter extends BaseQuickAdapter<SearchBean.RankBean, BaseViewHolder> {

    /**
     * Null when built with the two-argument constructor; rows bound then get no click listener.
     */
    private Callback callback;

    public SearchRankAdapter(@IdRes int layoutResId, @Nullable ArrayList<SearchBean.RankBean> data) {
        super(layoutResId, data);
    }

    public SearchRankAdapter(@IdRes int layoutResId, @Nullable ArrayList<SearchBean.RankBean> data, @Nullable Callback callback) {
        super(layoutResId, data);
        this.callback = callback;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NotNull BaseViewHolder holder, SearchBean.RankBean rankBean) {
        DataUtils.setImageData(getContext(), (ImageView) holder.findView(R.id.iv_icon), rankBean.getImage(), R.mipmap.logo);
        // A null or empty name becomes an empty string, so a recycled row never keeps the previous
        // title.
        String name = rankBean.getName();
        ((TextView) holder.findView(R.id.tv_title)).setText(TextUtils.isEmpty(name) ? "" : name);
        // Checked at bind time only: rows bound while callback is null stay unclickable until
        // rebound.
        if (callback != null) {
            holder.findView(R.id.ll_rank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the reported index stays current
                    // after rows move without a full rebind.
                    if (callback != null) callback.onMore(holder.getLayoutPosition());
                }
            });
        }
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull SearchBean.RankBean rankBean, @NotNull List<?> payloads) {
        super.convert(holder, rankBean, payloads);
        // With no payloads, nothing beyond the superclass call happens here.
        if (payloads == null || payloads.isEmpty()) return;
        // Every payload must be an Integer tag; any other object type throws ClassCastException in
        // this loop, and unknown tags are ignored.
        for (Integer tag : (List<Integer>) payloads) {
            switch (tag) {
                case 10086:
                    DataUtils.setImageData(getContext(), (ImageView) holder.findView(R.id.iv_icon), rankBean.getImage(), R.mipmap.logo);
                    String name = rankBean.getName();
                    ((TextView) holder.findView(R.id.tv_title)).setText(TextUtils.isEmpty(name) ? "" : name);
                    break;
            }
        }
    }

    public interface Callback {

        /**
         * position is the clicked row's layout position in this adapter.
         */
        void onMore(int position);
    }
}
