/*
 * Fills a list of compare candidates with BaseQuickAdapter, showing each bean's name and one of
 * two markers, tv_add or tv_added. The full bind runs through convert(holder, item). A partial
 * refresh sent with payload 10086 repeats the same steps on the existing views, and other payload
 * values leave the row unchanged.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AddCompareAdapter extends BaseQuickAdapter<BaseListDataBean, BaseViewHolder> {

    public AddCompareAdapter(int layoutResId, @Nullable ArrayList<BaseListDataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, BaseListDataBean item) {
        String str_content = item.getName();
        ((TextView) baseViewHolder.findView(R.id.tv_title)).setText(TextUtils.isEmpty(str_content) ? "" : str_content);
        // Only the exact string "0" shows tv_add and hides tv_added. Any other value, including
        // "1", empty or null, shows tv_added instead, so exactly one of the two markers is
        // visible.
        str_content = item.getCompared();
        baseViewHolder.findView(R.id.tv_add).setVisibility(!TextUtils.isEmpty(str_content) && "0".equals(str_content) ? View.VISIBLE : View.GONE);
        baseViewHolder.findView(R.id.tv_added).setVisibility(!TextUtils.isEmpty(str_content) && "0".equals(str_content) ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseListDataBean item, @NotNull List<?> payloads) {
        super.convert(baseViewHolder, item, payloads);

        // An empty payload list does nothing here, so the row keeps whatever the last full bind
        // set.
        if (payloads == null || payloads.isEmpty()) {
            return;
        }
        // Each payload is cast to Integer, so notifyItemChanged must be given only Integer
        // payloads or this loop throws ClassCastException.
        for (Integer obj : (List<Integer>) payloads) {

            switch (obj) {
                case 10086: {
                    String str_content = item.getName();
                    ((TextView) baseViewHolder.findView(R.id.tv_title)).setText(TextUtils.isEmpty(str_content) ? "" : str_content);
                    str_content = item.getCompared();
                    baseViewHolder.findView(R.id.tv_add).setVisibility(!TextUtils.isEmpty(str_content) && "0".equals(str_content) ? View.VISIBLE : View.GONE);
                    baseViewHolder.findView(R.id.tv_added).setVisibility(!TextUtils.isEmpty(str_content) && "0".equals(str_content) ? View.GONE : View.VISIBLE);
                }
                break;
                default: {
                }
                break;
            }
        }


    }
}
