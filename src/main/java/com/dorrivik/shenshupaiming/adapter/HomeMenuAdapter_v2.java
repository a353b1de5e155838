/*
 * Renders menu cells for a horizontal list. Each cell is sized when its holder is created, and
 * clicks are reported by position through the optional Callback. Width is fixed per holder, so
 * recycled holders keep the width computed at creation.
 */
package com.dorrivik.shenshupaiming.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 横向排名菜单（图标 + 名称）。count 是一屏横向放下的格数，每格宽 = 列表宽度 / count；
 * 点击一格回调它在列表中的位置。
 */
public class HomeMenuAdapter_v2 extends BaseQuickAdapter<BaseListDataBean, BaseViewHolder> {
    private Context context;
    /**
     * Must be positive: it divides the width, and zero throws ArithmeticException.
     */
    private int count;
    private Callback callback;

    public HomeMenuAdapter_v2(Context context, int layoutResId, List<BaseListDataBean> data, int count, Callback callback) {
        super(layoutResId, data);
        this.context = context;
        this.count = count;
        this.callback = callback;
    }

    @NotNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // 列表还没量出宽度时按屏幕宽度分
        int width = parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        // Params come from the inflated item view; only the width is changed, and the height stays
        // as the layout sets it.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Integer division drops the remainder: 1080 px with count 7 gives 154 px cells, leaving 2
        // px unused.
        layoutParams.width = width / count;
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BaseListDataBean item) {
        //图标
        DataUtils.setImageData(context, (ImageView) holder.getView(R.id.iv_icon), item.getImage(), R.mipmap.logo);
        //名称
        String name = item.getName();
        ((TextView) holder.getView(R.id.tv_title)).setText(TextUtils.isEmpty(name) ? "" : name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Position is read at click time, not captured at bind, so a cell moved by
                    // later inserts or removals reports where it is now.
                    callback.onClick(holder.getLayoutPosition());
                }
            }
        });
    }

    public interface Callback {
        void onClick(int index);
    }
}
