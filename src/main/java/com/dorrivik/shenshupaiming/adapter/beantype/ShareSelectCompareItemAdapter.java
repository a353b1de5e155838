/*
 * Shows one group's rank items as rows that pair a name with an image whose selected state follows
 * the item's flag. ShareSelectCompareAdapter creates one of these for each group's embedded list.
 * Rows are recycled through a ViewHolder stored in the view tag, and each bind rewrites both the
 * text and the selection.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.MyCompareBean_v2;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;

public class ShareSelectCompareItemAdapter extends ArrayAdapter<MyCompareBean_v2.MyCompareTitleItemBean> {

    private Context context;
    private int layout_item;
    /**
     * Backing list that getCount and getItem read directly. It must be non-null, and positions
     * must stay below its size.
     */
    private ArrayList<MyCompareBean_v2.MyCompareTitleItemBean> dataList;

    public ShareSelectCompareItemAdapter(Context context, int layout, ArrayList<MyCompareBean_v2.MyCompareTitleItemBean> dataList) {
        super(context, layout, dataList);
        this.context = context;
        layout_item = layout;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MyCompareBean_v2.MyCompareTitleItemBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // ArrayAdapter's default, which uses the position as the id.
        return super.getItemId(position);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        final MyCompareBean_v2.MyCompareTitleItemBean bean = getItem(position);
        // Views are inflated and cached only when no recycled row is passed in. A reused row
        // returns its holder from the tag.
        if (convertView == null) {

            convertView =
                    LayoutInflater.from(context).inflate(layout_item, parent,
                            false);
            holder = new ViewHolder();

            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_title = (ImageView) convertView.findViewById(R.id.iv_title);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //标题
        DataUtils.setStringData(holder.tv_title,bean.getName());
        // Set on every bind, whether true or false. A recycled row that last showed a selected
        // item is cleared when the new item is unselected.
        holder.iv_title.setSelected(bean.isSelected());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_title;
        private ImageView iv_title;
    }

}
