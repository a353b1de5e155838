/*
 * Binds ranking categories as an icon and a name per row, with the logo as the fallback image.
 * When the adapter is built with a Callback, each row's ll_rank container gets a click listener
 * that reports the row's current position through onMore. With the two-argument constructor, no
 * listener is attached. A partial refresh with payload 10086 repeats the image, title and listener
 * binding, and other payload values are ignored.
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
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CityRankAdapter extends BaseQuickAdapter<BaseListDataBean, BaseViewHolder> {
    /**
     * There is no setter, so the callback is fixed for the adapter's lifetime: either every row
     * gets a click listener or none does.
     */
    private Callback callback;

    public CityRankAdapter(@IdRes int layoutResId, @Nullable ArrayList<BaseListDataBean> data) {
        super(layoutResId, data);
    }

    public CityRankAdapter(@IdRes int layoutResId, @Nullable ArrayList<BaseListDataBean> data, @Nullable Callback callback) {
        super(layoutResId, data);
        this.callback = callback;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, BaseListDataBean item) {
        // The image is loaded through DataUtils with R.mipmap.logo as the fallback resource.
        DataUtils.setImageData(getContext(), ((ImageView) baseViewHolder.findView(R.id.iv_icon)), item.getImage(), R.mipmap.logo);
        String str_content = item.getName();
        ((TextView) baseViewHolder.findView(R.id.tv_title)).setText(TextUtils.isEmpty(str_content) ? "" : str_content);
        if (null != callback) {
            // A listener is attached on each bind and reads getLayoutPosition only when clicked.
            // It therefore reports where the row sits at click time, even if rows moved after
            // binding.
            baseViewHolder.findView(R.id.ll_rank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != callback) {
                        callback.onMore(baseViewHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseListDataBean item, @NotNull List<?> payloads) {

        super.convert(baseViewHolder, item, payloads);
        // An empty payload list returns early, leaving the row as the last full bind set it.
        if (payloads == null || payloads.isEmpty()) {
            return;
        }
        // Each payload is cast to Integer, so notifyItemChanged must carry only Integer payloads
        // or this loop throws ClassCastException.
        for (Integer obj : (List<Integer>) payloads) {
            switch (obj) {
                case 10086: {
                    DataUtils.setImageData(getContext(), ((ImageView) baseViewHolder.findView(R.id.iv_icon)), item.getImage(), R.mipmap.logo);
                    String str_content = item.getName();
                    ((TextView) baseViewHolder.findView(R.id.tv_title)).setText(TextUtils.isEmpty(str_content) ? "" : str_content);
                    if (null != callback) {
                        // The same listener setup as convert is repeated here, so a partial
                        // refresh also keeps the click reporting current.
                        baseViewHolder.findView(R.id.ll_rank).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != callback) {
                                    callback.onMore(baseViewHolder.getLayoutPosition());
                                }
                            }
                        });
                    }
                }
                break;
                default: {
                }
                break;
            }
        }
    }

    public interface Callback {
        void onMore(int parentPosition);
    }
}
