/*
 * Binds a list of category rows where each row holds a nested three-column grid of ranked entries.
 * getView inflates or reuses a row, then builds a new GridLayoutManager and a new
 * ClazzContentItemAdapter over that row's rank list, and attaches both to the row's RecyclerView.
 * The same layout manager is passed into the inner adapter, which reads its width and span count
 * to size images during partial rebinds.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.ListDataBean;

import java.util.ArrayList;

/**
 * Row adapter whose rows each carry their own rank list, shown through ClazzContentItemAdapter.
 */
public class ClazzContentAdapter_v3 extends ArrayAdapter<BaseListDataBean> {

    private Context context;

    private int layout_item;

    /**
     * The same list instance handed to ArrayAdapter, so getCount and getItem here stay in step
     * with the superclass.
     */
    private ArrayList<BaseListDataBean> dataList;

    public ClazzContentAdapter_v3(@NonNull Context context, int resource, @NonNull ArrayList<BaseListDataBean> dataList) {
        super(context, resource, dataList);

        this.context = context;

        this.layout_item = resource;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Nullable
    @Override
    public BaseListDataBean getItem(int position) {
        // Reads the backing list directly, so an out-of-range position throws
        // IndexOutOfBoundsException instead of returning null.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        BaseListDataBean item = getItem(position);

        ViewHolder mHolder;
        // Holder pattern: the RecyclerView lookup runs once per inflated row and is cached in the
        // tag for recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout_item, parent, false);

            mHolder = new ViewHolder();
            mHolder.rv_content = convertView.findViewById(R.id.rv_content);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // The row layout may lack rv_content, in which case the row is returned without a grid.
        if (null != mHolder.rv_content) {
            mHolder.rv_content.setHasFixedSize(true);
            // A fresh manager and adapter are created on every bind, so a recycled row never shows
            // the previous row's entries; three columns here is the span count the inner adapter
            // divides by.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            mHolder.rv_content.setLayoutManager(layoutManager);
            // A null rank list becomes an empty list, so the grid renders blank instead of
            // failing.
            ClazzContentItemAdapter adapter = new ClazzContentItemAdapter(
                    R.layout.item_clazz_content_item,
                    null == item.getRankList() ? new ArrayList<>() : item.getRankList(),
                    mHolder.rv_content.getLayoutManager());

            // 是否开启动画效果
            adapter.setAnimationEnable(true);
            // 是否一次性加载动画效果
            adapter.setAnimationFirstOnly(false);
            // 设置默认动画效果
            adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);

            // Only taps on ll_content reach the listener below, which looks up the tapped entry by
            // its position in the inner adapter.
            adapter.addChildClickViewIds(R.id.ll_content);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    ListDataBean item = (ListDataBean) adapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.ll_content:
                            break;
                    }
                }
            });

            mHolder.rv_content.setAdapter(adapter);
        }

        return convertView;
    }

    private class ViewHolder {
        RecyclerView rv_content;
    }

}
