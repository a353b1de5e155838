/*
 * Lists rank detail items for a share view, numbering them in order. Each row shows its 1-based
 * position followed by the item's name, plus an image whose selected state mirrors the item's
 * flag. The list is given to ArrayAdapter and kept in a field that getCount and getItem read. Rows
 * are inflated once and reused through a holder on the view's tag.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;

public class ShareMarkRankAdapter extends ArrayAdapter {
    private Context context;
    private int layout_item;
    /**
     * The same list passed to ArrayAdapter; getCount and getItem read it directly.
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> dataList;

    public ShareMarkRankAdapter(@NonNull Context context, int layout_item, @NonNull ArrayList<RankDetailContentBean.RankDetailContentItemBean> dataList) {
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
    public RankDetailContentBean.RankDetailContentItemBean getItem(int position) {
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
        RankDetailContentBean.RankDetailContentItemBean data = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // attachToRoot is false because the list widget attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(layout_item, parent, false);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_title = (ImageView) convertView.findViewById(R.id.iv_title);
            // The holder on the tag lets recycled rows skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Builds position+1, then a space and the name, e.g. position 2 with name "B" gives "3 B";
        // a null or empty name leaves just "3" with no trailing space.
        DataUtils.setStringData((TextView) holder.tv_title, (position + 1) + (TextUtils.isEmpty(data.getName()) ? "" : (" " + data.getName())));
        // Written on every bind so a recycled row never keeps the previous item's selected state.
        holder.iv_title.setSelected(data.isSelected());
        return convertView;
    }

    private class ViewHolder{
        private TextView tv_title;
        private ImageView iv_title;
    }

}
