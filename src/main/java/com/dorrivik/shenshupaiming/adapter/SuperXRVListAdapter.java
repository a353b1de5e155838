/*
 * Binds BaseListDataBean rows for BaseQuickAdapter by writing each item's name and compare date
 * into two text views, with null or empty values shown as blank text. A full bind goes through the
 * two-argument convert. A partial bind with payloads goes through the three-argument overload, so
 * a caller can notify a row with the integer payload and have only its texts rewritten.
 */
package com.dorrivik.shenshupaiming.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SuperXRVListAdapter extends BaseQuickAdapter<BaseListDataBean, BaseViewHolder> {
    public SuperXRVListAdapter(int layoutResId, @Nullable ArrayList<BaseListDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, BaseListDataBean item) {
        String name = item.getName();
        helper.<TextView>findView(R.id.tv_content).setText(TextUtils.isEmpty(name) ? "" : name);
        String time = item.getCompareDate();
        helper.<TextView>findView(R.id.tv_time).setText(TextUtils.isEmpty(time) ? "" : time);
    }

    /**
     * Payload 10086 refreshes the name and date texts.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull BaseListDataBean item, @NotNull List<?> payloads) {
        super.convert(helper, item, payloads);
        // A null or empty payload list leaves the row as it is.
        if (payloads == null || payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            // Every payload must be an Integer: another type throws ClassCastException, and null
            // throws NullPointerException on unboxing. Integers other than 10086 are ignored, and
            // a list holding 10086 twice rewrites the texts twice.
            if ((Integer) payload == 10086) {
                String name = item.getName();
                helper.<TextView>findView(R.id.tv_content).setText(TextUtils.isEmpty(name) ? "" : name);
                String time = item.getCompareDate();
                helper.<TextView>findView(R.id.tv_time).setText(TextUtils.isEmpty(time) ? "" : time);
            }
        }
    }
}
