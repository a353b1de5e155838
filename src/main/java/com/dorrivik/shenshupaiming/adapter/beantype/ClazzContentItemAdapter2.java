/*
 * Binds ListDataBean items into fixed-width cards in a BaseQuickAdapter. Each card shows a
 * thumbnail with rounded corners, a name and an items text. Full binds size the card and fill all
 * three views. Binds with payloads refill the three views only for a payload equal to 10086, and
 * they leave the card width untouched.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.util.XPopupUtils;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.ListDataBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DensityUtil;

import java.util.List;
import java.util.Objects;

public class ClazzContentItemAdapter2 extends BaseQuickAdapter<ListDataBean, BaseViewHolder> {
    private static final String TAG = ClazzContentItemAdapter2.class.getSimpleName();

    public ClazzContentItemAdapter2(int layoutResId, List<ListDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListDataBean item) {

        // The width is half the screen width after 60dp is taken off, truncated to int. For
        // example, on a 1080px screen where 60dp is 180px, (1080-180)*0.5 gives 450px.
        int itemWidth = (int) ((ScreenUtils.getScreenWidth() - XPopupUtils.dp2px(getContext(), 60f)) * 0.5);

        // The layout_card view must already have layout params, because the width is written into
        // them.
        View v = helper.getView(R.id.layout_card);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = itemWidth;
        v.setLayoutParams(lp);

        //配置logo
        Glide.with(getContext()).load(item.getThumbnail()).transform(new RoundedCorners(DensityUtil.dip2px(getContext(), 3))).into(Objects.requireNonNull(helper.<ImageView>findView(R.id.iv_logo)));
        //配置标题
        DataUtils.setStringData(Objects.requireNonNull(helper.findView(R.id.tv_title)), item.getName());
        //配置书目信息
        DataUtils.setStringData(Objects.requireNonNull(helper.findView(R.id.tv_desc)), item.getItems());

    }

    @Override
    protected void convert(BaseViewHolder helper, ListDataBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        // Empty payloads leave the views as bound. Payload entries must be Integers; any value
        // other than 10086 is skipped.
        if (!payloads.isEmpty()) {
            for (Integer index : (List<Integer>) payloads) {
                if (index == 10086) {

                    //配置logo
                    Glide.with(getContext()).load(item.getThumbnail()).transform(new RoundedCorners(DensityUtil.dip2px(getContext(), 3))).into(Objects.requireNonNull(helper.<ImageView>findView(R.id.iv_logo)));
                    //配置标题
                    DataUtils.setStringData(Objects.requireNonNull(helper.findView(R.id.tv_title)), item.getName());
                    //配置书目信息
                    DataUtils.setStringData(Objects.requireNonNull(helper.findView(R.id.tv_desc)), item.getItems());
                }
            }
        }
    }
}
