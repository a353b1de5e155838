/*
 * Category title list that highlights the selected entry. Each bind sets the name and then every
 * style property from the item's selected flag. Both branches set the same four properties, so a
 * recycled row never keeps the look of the item it showed before.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.HomeBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;

/**
 * ArrayAdapter over the home page's rank categories; selection state lives on each bean, not in
 * the adapter.
 */
public class ClazzTitleAdapter extends ArrayAdapter<HomeBean.RankCategoryBean> {

    private Context context;

    private int layout_item;

    /**
     * Shared with the superclass, so changes to this list show after notifyDataSetChanged.
     */
    private ArrayList<HomeBean.RankCategoryBean> dataList;

    public ClazzTitleAdapter(@NonNull Context context, int resource, @NonNull ArrayList<HomeBean.RankCategoryBean> dataList) {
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
    public HomeBean.RankCategoryBean getItem(int position) {
        // Direct list read; an invalid position throws rather than returning null.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        HomeBean.RankCategoryBean item = getItem(position);

        ViewHolder mHolder;
        // Finds the three views once per inflated row and keeps them in the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout_item, parent, false);

            mHolder = new ViewHolder();
            mHolder.ll_clazz = convertView.findViewById(R.id.ll_clazz);
            mHolder.v_clazz = convertView.findViewById(R.id.v_clazz);
            mHolder.tv_clazz = convertView.findViewById(R.id.tv_clazz);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // The name is shown through DataUtils.setStringData.
        DataUtils.setStringData(mHolder.tv_clazz, item.getName());

        // Selected: white background, indicator shown, accent colour and bold text.
        if (item.isSelected()) {
            mHolder.ll_clazz.setBackgroundColor(context.getResources().getColor(R.color.white));
            mHolder.v_clazz.setVisibility(View.VISIBLE);
            mHolder.tv_clazz.setTextColor(context.getResources().getColor(R.color.appColor));
            mHolder.tv_clazz.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            mHolder.ll_clazz.setBackgroundColor(context.getResources().getColor(R.color.dark_05));
            // INVISIBLE rather than GONE keeps the indicator's space, so the text does not shift
            // when selection changes.
            mHolder.v_clazz.setVisibility(View.INVISIBLE);
            mHolder.tv_clazz.setTextColor(context.getResources().getColor(R.color.dark_AA));
            mHolder.tv_clazz.setTypeface(Typeface.DEFAULT);
        }

        return convertView;
    }

    private class ViewHolder {
        LinearLayout ll_clazz;

        View v_clazz;

        TextView tv_clazz;
    }

}
