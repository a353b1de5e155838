/*
 * Feeds a list of strings into an AdapterView one row at a time. Each row is recycled through a
 * ViewHolder stored in the view's tag. Counts and items come straight from the dataList passed in.
 * Touches on a row's ll_char container are reported to a Callback along with the row position.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.util.DataUtils;

import java.util.ArrayList;

/**
 * 字符列表适配器
 */

public class CharAdapter extends ArrayAdapter {


    private Context context;
    private int layout_item;
    /**
     * getCount and getItem read this list directly, so its size and order define what the view
     * shows.
     */
    private ArrayList<String> dataList;
    private Callback callback;

    public CharAdapter(Context context, int layout_item, ArrayList<String> dataList, Callback callback) {
        super(context, layout_item, dataList);
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
        this.callback = callback;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        String data = getItem(position);
        ViewHolder viewHolder = null;

        // A null convertView means there is no row to reuse, so the layout is inflated and its two
        // child views are cached in a ViewHolder tag. Otherwise the tag from the earlier inflation
        // is read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout_item, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.tv_char = convertView.findViewById(R.id.tv_char);
            viewHolder.ll_char = convertView.findViewById(R.id.ll_char);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DataUtils.setStringData(viewHolder.tv_char, data);
        // The listener is replaced on every getView call, so a recycled row reports its current
        // position, not the one it was first built for.
        viewHolder.ll_char.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (callback != null) {
                    callback.onTouch(position);
                }

                // Returning false leaves the touch event unconsumed, so the view's own touch
                // handling still runs after the callback.
                return false;
            }
        });
        return convertView;

    }

    private class ViewHolder {
        TextView tv_char;
        LinearLayout ll_char;
    }

    /**
     * Receives the adapter position of the row whose ll_char was touched.
     */
    public interface Callback{
        void onTouch(int position);
    }
}
