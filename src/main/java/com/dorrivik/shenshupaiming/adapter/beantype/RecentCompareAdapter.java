/*
 * Binds recent comparison entries as a title and a date using BaseQuickAdapter, and shows an empty
 * string for any null or empty value. A partial refresh reached through the payload overload
 * redraws the same two fields without a full rebind.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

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

public class RecentCompareAdapter extends BaseQuickAdapter<BaseListDataBean, BaseViewHolder> {
    public RecentCompareAdapter(int layoutResId, @Nullable ArrayList<BaseListDataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Full bind: a null or empty name or compare date is written as "" so that a recycled view
     * never keeps old text.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder helper, BaseListDataBean item) {
        //title
        String title = item.getName();
        ((TextView) helper.findView(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "" : title);

        //time
        String time = item.getCompareDate();
        ((TextView) helper.findView(R.id.tv_time)).setText(TextUtils.isEmpty(time) ? "" : time);
    }

    /**
     * Partial bind for notifyItemChanged with payloads; every payload is cast to Integer, so
     * callers must pass only Integer payloads here.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull BaseListDataBean item, @NotNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (payloads != null && !payloads.isEmpty()) {
            for (Integer pay : ((List<Integer>) payloads)) {
                switch (pay) {
                    //refresh payload
                    case 10086:
                        // For payload 10086 this repeats the title and time binding of the full
                        // convert; any other value does nothing.
                        String title = item.getName();
                        ((TextView) helper.findView(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "" : title);

                        //time
                        String time = item.getCompareDate();
                        ((TextView) helper.findView(R.id.tv_time)).setText(TextUtils.isEmpty(time) ? "" : time);
                        break;
                }
            }
        }
    }
}
