/*
 * Lists hot search words with a rank prefix: each row shows its 1-based rank followed by "、" in a
 * tag TextView, and the word in a second TextView. Rows are inflated once and reused through a
 * holder stored on the view's tag. Every bind rewrites the tag's text, color and visibility, so a
 * recycled row keeps nothing from its previous position. The first four ranks use the app color
 * and the rest a grey resource.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;

public class SearchHotAdapter extends ArrayAdapter {
    private Context context;
    private int layout_item;
    /**
     * The same list passed to ArrayAdapter; getCount and getItem read it directly.
     */
    private ArrayList<String> dataList;

    public SearchHotAdapter(@NonNull Context context, int layout_item, @NonNull ArrayList<String> dataList) {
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
    public String getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String data = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // attachToRoot is false because the list widget attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(layout_item, parent, false);
            holder = new ViewHolder();
            holder.tv_hotwordTag = (TextView) convertView.findViewById(R.id.tv_hotwordTag);
            holder.tv_hotword = (TextView) convertView.findViewById(R.id.tv_hotword);
            // Holder on the tag avoids repeated findViewById when rows are recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rank is position plus one, e.g. position 0 shows "1、" and position 9 shows "10、".
        DataUtils.setStringData(holder.tv_hotwordTag, (position + 1) + "、");
        // Positions 0 to 3 (ranks 1 to 4) get appColor; position 4, shown as "5、", and every later
        // one get dark_AA.
        int color = position < 4 ? R.color.appColor : R.color.dark_AA;
        holder.tv_hotwordTag.setTextColor(context.getResources().getColor(color));
        // Forced visible on every bind, whatever the layout's initial visibility.
        holder.tv_hotwordTag.setVisibility(View.VISIBLE);
        DataUtils.setStringData(holder.tv_hotword, data);
        return convertView;
    }

    private class ViewHolder{
        TextView tv_hotwordTag, tv_hotword;
    }
}
