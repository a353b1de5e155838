/*
 * Binds article beans into cards that each have a square image frame for a RecyclerView. convert
 * sizes the frame from the screen width and then chooses the image by articleType. Types "1" and
 * "2" load the bean's image through setCornerImageData, and "2" also shows the ivVideo badge. Any
 * other type shows the logo resource. Avatar, nickname, score and tag follow, and in order mode
 * the title gets a 1-based rank prefix. A partial refresh with payload 10086 rebinds the same
 * fields without resizing the frame, and it also sets the tv_top marker.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DensityUtil;
import com.dorrivik.shenshupaiming.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ArticleAdapter extends BaseQuickAdapter<BaseListDataBean, BaseViewHolder> {
    private RecyclerView.LayoutManager layoutManager;

    public boolean isOrderMode() {
        return isOrderMode;
    }

    public void setOrderMode(boolean orderMode) {
        isOrderMode = orderMode;
    }

    /**
     * When true, convert prefixes each title with its 1-based list position. setOrderMode only
     * changes the flag, so rows already on screen keep their old titles until they are bound
     * again.
     */
    private boolean isOrderMode;

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public ArticleAdapter(int layoutResId, @Nullable ArrayList<BaseListDataBean> data, RecyclerView.LayoutManager layoutManager, boolean isOrderMode) {
        super(layoutResId, data);
        this.layoutManager = layoutManager;
        this.isOrderMode = isOrderMode;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, BaseListDataBean item) {
        FrameLayout layout_item = baseViewHolder.findView(R.id.fl_image);
        ViewGroup.LayoutParams layoutParam = layout_item.getLayoutParams();
        // The width is half of what remains after subtracting 40dp from the screen width, and the
        // height copies it to make a square. For example, on a 1080 px screen where 40dp is 120
        // px, (1080 - 120) / 2 gives 480 px each way. The params are reassigned on every bind, so
        // recycled views get the same size.
        layoutParam.width = (int)((DensityUtil.getScreenWidth(getContext())- DensityUtil.dip2px(getContext(), 40f))/2);
        layoutParam.height = layoutParam.width;
        layout_item.setLayoutParams(layoutParam);
        // Switching on a null String throws NullPointerException, so articleType must be set on
        // every bean.
        switch (item.getArticleType()) {
            case "1": {
                //美文
                DataUtils.setCornerImageData(getContext(), ((ImageView) baseViewHolder.findView(R.id.iv_image)), item.getImage(), R.mipmap.logo,10);
                baseViewHolder.findView(R.id.ivVideo).setVisibility(View.GONE);
            }
            break;
            case "2": {
                //视频
                DataUtils.setCornerImageData(getContext(), ((ImageView) baseViewHolder.findView(R.id.iv_image)), item.getImage(), R.mipmap.logo,10);
                baseViewHolder.findView(R.id.ivVideo).setVisibility(View.VISIBLE);
            }
            break;
            // Types other than "1" and "2" ignore the bean's image URL and show the logo resource,
            // with iv_image made visible.
            default: {
                //图文
                DataUtils.setImageData(getContext(), ((ImageView) baseViewHolder.findView(R.id.iv_image)), R.mipmap.logo);
                baseViewHolder.findView(R.id.ivVideo).setVisibility(View.GONE);
                baseViewHolder.findView(R.id.iv_image).setVisibility(View.VISIBLE);
            }
            break;
        }

        DataUtils.setStringData(((TextView) baseViewHolder.findView(R.id.tv_title)), item.getTitle());
        DataUtils.setCircleImageData(getContext(), ((ImageView) baseViewHolder.findView(R.id.iv_icon)), item.getAvatar());
        DataUtils.setStringData(((TextView) baseViewHolder.findView(R.id.tv_name)), item.getNickname());
        DataUtils.setStringData(((TextView) baseViewHolder.findView(R.id.tv_count)), item.getScore());
        // This runs after the plain title was set, so it overwrites that title. For example,
        // layout position 0 and title "Spring" display "1·Spring". The position is read at bind
        // time, so rows moved by an insertion keep their old number until they are rebound.
        if (isOrderMode) {
            DataUtils.setStringData(((TextView) baseViewHolder.findView(R.id.tv_title)), (baseViewHolder.getLayoutPosition() + 1) + "·" + item.getTitle());
        }
        DataUtils.setStringData(((TextView) baseViewHolder.findView(R.id.tv_tag)), item.getTag());
        // GONE removes the tag view from layout when the tag is null or empty, so it takes no
        // space.
        baseViewHolder.findView(R.id.tv_tag).setVisibility(TextUtils.isEmpty(item.getTag()) ? View.GONE : View.VISIBLE);

        // Logs ll_content's current width and height, and its layout-param width and height, on
        // every bind through LogUtils.e.
        LogUtils.e("[convert]", "[ll_content][getWidth]" + baseViewHolder.findView(R.id.ll_content).getWidth());
        LogUtils.e("[convert]", "[ll_content][getHeight]" + baseViewHolder.findView(R.id.ll_content).getHeight());
        LogUtils.e("[convert]", "[ll_content][getLayoutParams][width]" + baseViewHolder.findView(R.id.ll_content).getLayoutParams().width);
        LogUtils.e("[convert]", "[ll_content][getLayoutParams][height]" + baseViewHolder.findView(R.id.ll_content).getLayoutParams().height);


    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseListDataBean item, @NotNull List<?> payloads) {
        // Reached with the payloads given to notifyItemChanged; an empty list returns before
        // touching any view.
        super.convert(baseViewHolder, item, payloads);

        if (payloads == null || payloads.isEmpty()) {
            return;
        }
        // Every payload is cast to Integer, so a payload of another type throws ClassCastException
        // here.
        for (Integer obj : (List<Integer>) payloads) {
            switch (obj) {
                // This rebinds the image, text and tag without resizing fl_image. Unlike convert,
                // it writes the title without the order-mode prefix.
                case 10086: {
                    switch (item.getArticleType()) {
                        case "1": {
                            //美文
                            DataUtils.setCornerImageData(getContext(), ((ImageView) baseViewHolder.findView(R.id.iv_image)), item.getImage(), R.mipmap.logo,10);
                            baseViewHolder.findView(R.id.ivVideo).setVisibility(View.GONE);
                        }
                        break;
                        case "2": {
                            //视频
                            DataUtils.setCornerImageData(getContext(), ((ImageView) baseViewHolder.findView(R.id.iv_image)), item.getImage(), R.mipmap.logo,10);
                            baseViewHolder.findView(R.id.iv_image).setVisibility(View.VISIBLE);
                            baseViewHolder.findView(R.id.ivVideo).setVisibility(View.VISIBLE);
                        }
                        break;
                        default: {
                            //图文
                            DataUtils.setImageData(getContext(), ((ImageView) baseViewHolder.findView(R.id.iv_image)), R.mipmap.logo);
                            baseViewHolder.findView(R.id.iv_image).setVisibility(View.VISIBLE);
                            baseViewHolder.findView(R.id.ivVideo).setVisibility(View.GONE);
                        }
                        break;
                    }

                    DataUtils.setStringData(((TextView) baseViewHolder.findView(R.id.tv_title)), item.getTitle());
                    DataUtils.setCircleImageData(getContext(), ((ImageView) baseViewHolder.findView(R.id.iv_icon)), item.getAvatar());
                    DataUtils.setStringData(((TextView) baseViewHolder.findView(R.id.tv_name)), item.getNickname());
                    DataUtils.setStringData(((TextView) baseViewHolder.findView(R.id.tv_count)), item.getScore());
                    // Only this path sets tv_top. It is visible only when stick is exactly "1",
                    // and gone otherwise, including when stick is null.
                    baseViewHolder.findView(R.id.tv_top).setVisibility(!TextUtils.isEmpty(item.getStick()) && "1".equals(item.getStick()) ? View.VISIBLE : View.GONE);
                    DataUtils.setStringData(((TextView) baseViewHolder.findView(R.id.tv_tag)), item.getTag());
                    baseViewHolder.findView(R.id.tv_tag).setVisibility(TextUtils.isEmpty(item.getTag()) ? View.GONE : View.VISIBLE);
                }
                break;
                default: {
                }
                break;
            }

        }
    }
}
