/*
 * Shows category entries as an icon plus a name. Each bean's image is loaded through DataUtils
 * with the logo resource as fallback, and the title is left blank when the name is null or empty.
 * convert does the full bind. The payload overload repeats the same two steps only for payload
 * 10086 and does nothing for an empty payload list.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ClazzContentAdapter extends BaseQuickAdapter<BaseListDataBean, BaseViewHolder> {

    public ClazzContentAdapter(int layoutResId, @Nullable ArrayList<BaseListDataBean> data) {
        super(layoutResId, data);

    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, BaseListDataBean item) {
        DataUtils.setImageData(getContext(),((ImageView) baseViewHolder.findView(R.id.iv_icon)),item.getImage(),R.mipmap.logo);
        String str_content = item.getName();
        ((TextView)baseViewHolder.findView(R.id.tv_title)).setText(TextUtils.isEmpty(str_content)?"":str_content);

    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseListDataBean item, @NotNull List<?> payloads) {

        super.convert(baseViewHolder, item, payloads);
        // With no payloads there is nothing to refresh, so the method returns before the loop.
        if (payloads == null || payloads.isEmpty()) {
            return;
        }
        // Payloads are cast to Integer, so a non-Integer payload throws ClassCastException here.
        for (Integer obj : (List<Integer>) payloads) {
            switch (obj) {
                case 10086: {
                    DataUtils.setImageData(getContext(),((ImageView) baseViewHolder.findView(R.id.iv_icon)),item.getImage(),R.mipmap.logo);
                    String str_content = item.getName();
                    ((TextView)baseViewHolder.findView(R.id.tv_title)).setText(TextUtils.isEmpty(str_content)?"":str_content);
                }
                break;
                default: {
                }
                break;
            }
        }
    }
}
