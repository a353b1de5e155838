package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.ListDataBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each parent row carries a nested RecyclerView whose entries come from that row's bean.
 */
public class ClazzContentAdapter_v2 extends BaseQuickAdapter<BaseListDataBean, BaseViewHolder> {

    /**
     * Given once in the constructor and checked for null at click time, so passing null makes
     * entry clicks do nothing.
     */
    private Callback callback;

    public ClazzContentAdapter_v2(int layoutResId, @Nullable ArrayList<BaseListDataBean> data, Callback callback) {
        super(layoutResId, data);
        this.callback = callback;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, BaseListDataBean item) {
        TextView tv_title;
        // findView returns null when the inflated layout has no view with that id, so each section
        // is bound only if the layout contains it.
        if ((tv_title = baseViewHolder.findView(R.id.tv_title)) != null) {
            DataUtils.setStringData(tv_title, item.getName());
        }
        RecyclerView recyclerView;
        if ((recyclerView = baseViewHolder.findView(R.id.rv_content)) != null) {
            recyclerView.setHasFixedSize(true);

            // A new three-column GridLayoutManager and ClazzContentItemAdapter are created on
            // every bind. A recycled row therefore never keeps the previous category's entries,
            // and a null rankList becomes an empty grid.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            ClazzContentItemAdapter clazzContentItemAdapter = new ClazzContentItemAdapter(R.layout.item_clazz_content_item, item.getRankList() == null ? new ArrayList<>() : item.getRankList(), recyclerView.getLayoutManager());
            clazzContentItemAdapter.setAnimationEnable(true);
            // With first-only animation off, entries slide in from the bottom each time they are
            // shown, not just the first time.
            clazzContentItemAdapter.setAnimationFirstOnly(false);
            clazzContentItemAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
            // Only taps on an entry's ll_content are routed to the child click listener below.
            clazzContentItemAdapter.addChildClickViewIds(R.id.ll_content);
            clazzContentItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View childView, int position) {
                    switch (childView.getId()) {
                        case R.id.ll_content: {
                            //排行榜 跳转到榜单详情
                            if (null != callback) {
                                // The parent position is read from the captured holder at click
                                // time, and position is the entry's index within rankList. For
                                // example, tapping the third entry of the second category calls
                                // onMore(1, 2).
                                callback.onMore(baseViewHolder.getLayoutPosition(), position);
                            }
                        }
                        break;
                    }
                }
            });
            recyclerView.setAdapter(clazzContentItemAdapter);
        }


    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseListDataBean item, @NotNull List<?> payloads) {

        super.convert(baseViewHolder, item, payloads);
        // An empty payload list leaves the row unchanged.
        if (payloads == null || payloads.isEmpty()) {
            return;
        }
        // Payloads are cast to Integer, so a non-Integer payload throws ClassCastException here.
        for (Integer obj : (List<Integer>) payloads) {
            switch (obj) {
                // Payload 10086 rebuilds only the nested grid, using the same steps as convert,
                // and leaves tv_title as it was.
                case 10086: {
                    final RecyclerView recyclerView;
                    if ((recyclerView = baseViewHolder.findView(R.id.rv_content)) != null) {
                        recyclerView.setHasFixedSize(true);

                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        ClazzContentItemAdapter clazzContentItemAdapter = new ClazzContentItemAdapter(R.layout.item_clazz_content_item, item.getRankList() == null ? new ArrayList<>() : item.getRankList(), recyclerView.getLayoutManager());
                        clazzContentItemAdapter.setAnimationEnable(true);
                        clazzContentItemAdapter.setAnimationFirstOnly(false);
                        clazzContentItemAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
                        clazzContentItemAdapter.addChildClickViewIds(R.id.ll_content);
                        clazzContentItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View childView, int position) {
                                ListDataBean listContentItemBean = (ListDataBean) baseQuickAdapter.getItem(position);
                                switch (childView.getId()) {
                                    case R.id.ll_content: {
                                        //排行榜 跳转到榜单详情
                                        if (null != callback) {
                                            callback.onMore(baseViewHolder.getLayoutPosition(), position);
                                        }
                                    }
                                    break;
                                }
                            }
                        });
                        recyclerView.setAdapter(clazzContentItemAdapter);
                    }
                }
                break;
                default: {
                }
                break;
            }
        }
    }

    /**
     * position is the parent row's layout position, and childPosition is the index within that
     * row's rankList.
     */
    public interface Callback {
        void onMore(int position, int childPosition);
    }
}
