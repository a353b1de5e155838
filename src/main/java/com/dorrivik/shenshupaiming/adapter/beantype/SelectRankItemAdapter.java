/*
 * Shows selectable rank filter options as bordered keyword chips: each row's name comes from the
 * item bean, and its selected flag drives both view state and styling. Rows are inflated once and
 * reused through a holder on the view's tag. Every bind sets selection, background and text color
 * for both outcomes, so a recycled chip always reflects its current item rather than the one it
 * showed before.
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
import androidx.annotation.RequiresApi;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;

public class SelectRankItemAdapter extends ArrayAdapter {
    private Context context;
    private int layout_item;
    /**
     * The same list passed to ArrayAdapter; getCount and getItem read it directly.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> dataList;

    public SelectRankItemAdapter(@NonNull Context context, int layout_item, @NonNull ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> dataList) {
        super(context, layout_item, dataList);
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public RankDetailTitleBean.RankDetailTitleSelectItemBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // ArrayAdapter's id, which is the position.
        return super.getItemId(position);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position must lie within the list, since getItem indexes it directly.
        RankDetailTitleBean.RankDetailTitleSelectItemBean data = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // attachToRoot is false because the list widget attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(layout_item, parent, false);
            holder = new ViewHolder();
            holder.ll_keyword = (LinearLayout) convertView.findViewById(R.id.ll_keyword);
            holder.tv_keyword = (TextView) convertView.findViewById(R.id.tv_keyword);
            // Holder on the tag lets recycled rows skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DataUtils.setStringData(holder.tv_keyword, data.getName());
        // Selected items get bg_cir_bord_app_5 and appColor text; unselected ones get
        // bg_cir_bord_dark_5 and dark_44. Both setSelected and explicit resources are applied, so
        // the look does not rely on the drawables reacting to the selected state.
        holder.ll_keyword.setSelected(data.isSelected());
        holder.ll_keyword.setBackgroundResource(data.isSelected() ? R.drawable.bg_cir_bord_app_5:R.drawable.bg_cir_bord_dark_5);
        holder.tv_keyword.setSelected(data.isSelected());
        holder.tv_keyword.setTextColor(context.getResources().getColor(data.isSelected() ? R.color.appColor:R.color.dark_44));
        return convertView;
    }

    private class ViewHolder{
        LinearLayout ll_keyword;
        TextView tv_keyword;
    }

}
