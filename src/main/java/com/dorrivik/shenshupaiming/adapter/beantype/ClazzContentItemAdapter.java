package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.ListDataBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Grid cell adapter for ranked entries: each cell shows an image, falling back to the logo, and a
 * title. A full bind fills both and writes layout measurements to the log. A partial bind with
 * payload 10086 refills them and sets the image height from the grid's column width.
 */
public class ClazzContentItemAdapter extends BaseQuickAdapter<ListDataBean, BaseViewHolder> {
    /**
     * Must be a GridLayoutManager, since the payload path casts it to read the span count;
     * ClazzContentAdapter_v3 passes one with three columns.
     */
    private RecyclerView.LayoutManager layoutManager;

    public ClazzContentItemAdapter(int layoutResId, @Nullable ArrayList<ListDataBean> data, RecyclerView.LayoutManager layoutManager) {
        super(layoutResId, data);

        this.layoutManager = layoutManager;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListDataBean item) {
        DataUtils.setImageData(getContext(), holder.findView(R.id.iv_icon), item.getImage(), R.mipmap.logo);

        // A null or empty name is shown as an empty string.
        String name = item.getName();
        ((TextView) holder.findView(R.id.tv_title)).setText(TextUtils.isEmpty(name) ? "" : name);

        // The casts below assume ll_content sits in a parent that gives it MarginLayoutParams, or
        // they throw ClassCastException.
        ViewGroup.LayoutParams lp_llContent = holder.findView(R.id.ll_content).getLayoutParams();
        ViewGroup.LayoutParams lp_ivImage = holder.findView(R.id.iv_icon).getLayoutParams();
        LogUtils.e("[convert]", "[ll_content][getPaddingLeft]" + holder.findView(R.id.ll_content).getPaddingLeft());
        LogUtils.e("[convert]", "[lp_llContent][leftMargin]" + ((ViewGroup.MarginLayoutParams) lp_llContent).leftMargin);
        LogUtils.e("[convert]", "[iv_icon][getWidth]" + holder.findView(R.id.iv_icon).getWidth());
        LogUtils.e("[convert]", "[iv_icon][getHeight]" + holder.findView(R.id.iv_icon).getHeight());
        LogUtils.e("[convert]", "[lp_ivImage][width]" + lp_ivImage.width);
        LogUtils.e("[convert]", "[lp_ivImage][height]" + lp_ivImage.height);
        LogUtils.e("[convert]", "[ll_content][getLayoutParams][width]" + holder.findView(R.id.ll_content).getLayoutParams().width);
        LogUtils.e("[convert]", "[ll_content][getLayoutParams][height]" + holder.findView(R.id.ll_content).getLayoutParams().height);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull ListDataBean item, @NotNull List<?> payloads) {
        // The superclass call runs first; with no payloads this method returns right after it,
        // leaving the full convert in charge.
        super.convert(holder, item, payloads);

        if (null == payloads || payloads.isEmpty()) {
            return;
        }

        // Each payload must be an Integer, because the cast in the switch throws for any other
        // type; unknown values are ignored.
        for (Object payload : payloads) {
            switch ((Integer) payload) {
                case 10086:
                    DataUtils.setImageData(getContext(), holder.findView(R.id.iv_icon), item.getImage(), R.mipmap.logo);

                    String name = item.getName();
                    ((TextView) holder.findView(R.id.tv_title)).setText(TextUtils.isEmpty(name) ? "" : name);

                    ViewGroup.LayoutParams lp_llContent = holder.findView(R.id.ll_content).getLayoutParams();
                    ViewGroup.LayoutParams lp_ivImage = holder.findView(R.id.iv_icon).getLayoutParams();
                    // Image height equals one column's width minus the cell's padding and margin
                    // on both sides, for example 900 / 3 - 10 * 2 - 5 * 2 = 270 for a 900-pixel
                    // grid with padding 10 and margin 5.
                    lp_ivImage.height =
                            layoutManager.getWidth() / ((GridLayoutManager) layoutManager).getSpanCount()
                                    - holder.findView(R.id.ll_content).getPaddingLeft() * 2
                                    - ((ViewGroup.MarginLayoutParams) lp_llContent).leftMargin * 2;
                    break;
            }
        }
    }
}
