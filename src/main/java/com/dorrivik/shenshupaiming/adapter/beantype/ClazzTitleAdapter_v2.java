/*
 * Category title list whose selected entry gets a white background and accent text, while the
 * others get a translucent background and grey text. Each bind sets both properties from the
 * item's selected flag, so recycled rows carry no stale colours.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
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
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;

/**
 * Same holder-based row binding as ClazzTitleAdapter, but over BaseListDataBean, with no indicator
 * or typeface change.
 */
public class ClazzTitleAdapter_v2 extends ArrayAdapter<BaseListDataBean> {

    private Context context;

    private int layout_item;

    /**
     * The list given to ArrayAdapter; getCount and getItem read it directly.
     */
    private ArrayList<BaseListDataBean> dataList;

    public ClazzTitleAdapter_v2(@NonNull Context context, int resource, @NonNull ArrayList<BaseListDataBean> dataList) {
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
        // An out-of-range position throws IndexOutOfBoundsException.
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
        // The inflate and lookups run only for new rows; recycled rows reuse the cached holder.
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

        DataUtils.setStringData(mHolder.tv_clazz, item.getName());

        // Selection only changes background and text colour here; v_clazz is looked up but left as
        // the layout defines it.
        if (item.isSelected()) {
            mHolder.ll_clazz.setBackgroundColor(context.getResources().getColor(R.color.white));
            mHolder.tv_clazz.setTextColor(context.getResources().getColor(R.color.appColor));
        } else {
            // Both branches set background and text colour, so a row reused from a selected item
            // is reset.
            mHolder.ll_clazz.setBackgroundColor(context.getResources().getColor(R.color.translate));
            mHolder.tv_clazz.setTextColor(context.getResources().getColor(R.color.dark_AA));
        }

        return convertView;
    }

    private class ViewHolder {
        LinearLayout ll_clazz;

        View v_clazz;

        TextView tv_clazz;
    }

}
