/*
 * Renders the city picker as groups: each CityBean row shows its letter tag as a header and a
 * nested ListView of the group's city names, backed by a new CityAdapter built on every bind.
 * Tapping a city looks up its name in the same bean's name list and hands it to the Callback. The
 * full convert also colors the header, using the app color only for the literal tag "热门城市". The
 * payload convert with tag 10086 rebuilds the header text and nested list but leaves the header
 * color as the last full bind set it.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SelectCityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    /**
     * Receives the chosen city name; when null, taps on cities do nothing.
     */
    private Callback callback;

    public SelectCityAdapter(int layoutResId, @Nullable ArrayList<CityBean> data, Callback callback) {
        super(layoutResId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CityBean CityBean) {
        // A null or empty tag shows as blank text and, failing the "热门城市" comparison, is colored
        // black.
        String charTag = CityBean.getCharTag();
        ((TextView) holder.findView(R.id.tv_char)).setText(TextUtils.isEmpty(charTag) ? "" : charTag);
        ((TextView) holder.findView(R.id.tv_char)).setTextColor(getContext().getResources().getColor(!TextUtils.isEmpty(charTag) && "热门城市".equals(charTag) ? R.color.appColor : R.color.black));
        ((ListView) holder.findView(R.id.lv_city)).setAdapter(new CityAdapter(getContext(), R.layout.item_city, CityBean.getName()));
        ((ListView) holder.findView(R.id.lv_city)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the nested list, and the bean captured here is the one this row
                // was bound to, so the name matches the tapped entry.
                if (SelectCityAdapter.this.callback != null) SelectCityAdapter.this.callback.onCitySelected(CityBean.getName().get(position));
            }
        });
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull CityBean CityBean, @NotNull List<?> payloads) {
        // Runs before the tag loop, so the superclass handling happens even for payloads this
        // method then ignores.
        super.convert(holder, CityBean, payloads);
        if (payloads == null || payloads.isEmpty()) return;
        // Payloads must be Integer tags; other types throw ClassCastException, and unknown tags
        // are skipped.
        for (Integer tag : (List<Integer>) payloads) {
            switch (tag) {
                case 10086:
                    String charTag = CityBean.getCharTag();
                    ((TextView) holder.findView(R.id.tv_char)).setText(TextUtils.isEmpty(charTag) ? "" : charTag);
                    ((ListView) holder.findView(R.id.lv_city)).setAdapter(new CityAdapter(getContext(), R.layout.item_city, CityBean.getName()));
                    ((ListView) holder.findView(R.id.lv_city)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Same lookup as the full bind: the tapped position in the nested list
                            // picks from this bean's names.
                            if (SelectCityAdapter.this.callback != null) SelectCityAdapter.this.callback.onCitySelected(CityBean.getName().get(position));
                        }
                    });
                    break;
            }
        }
    }

    public interface Callback {

        /**
         * city is the name string exactly as held in the bean's name list.
         */
        void onCitySelected(String city);
    }
}
