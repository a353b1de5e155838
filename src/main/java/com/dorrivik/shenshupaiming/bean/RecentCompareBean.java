/*
 * Paged list response together with the adapter that shows it. The bean holds the page count as a
 * String and a list of DataListBean entries, each with an id, content text and a time string.
 * DataListAdapter binds an entry's content and time to the tv_content and tv_time views of each
 * row, either in full or through an item-change payload. The adapter is a non-static inner class,
 * so it is created from a bean instance, for example bean.new DataListAdapter(layoutId,
 * bean.getDataList()).
 */
package com.dorrivik.shenshupaiming.bean;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecentCompareBean extends BaseBean {

    /**
     * Stays a String, as received, so a caller must parse it before comparing it with the current
     * page number.
     */
    private String totalPage;
    private ArrayList<DataListBean> dataList;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public ArrayList<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<DataListBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "MyNoteBean{" +
                "totalPage='" + totalPage + '\'' +
                ", dataList=" + dataList +
                '}';
    }

    /**
     * The time stays the preformatted string from the response and is shown without parsing.
     */
    public class DataListBean implements Serializable {

        private String nid;
        private String content;
        private String adtime;

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        @Override
        public String toString() {
            return "DataListBean{" +
                    "nid='" + nid + '\'' +
                    ", content='" + content + '\'' +
                    ", adtime='" + adtime + '\'' +
                    '}';
        }
    }

    public class DataListAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

        /**
         * The layout must contain tv_content and tv_time, because both binding paths look them up
         * by these ids.
         */
        public DataListAdapter(int layoutResId, @Nullable List<DataListBean> dataList) {
            super(layoutResId, dataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, DataListBean item) {
            // 内容
            String content = item.getContent();
            TextView tv_content = helper.findView(R.id.tv_content);
            // A null or empty value is written as "" so a recycled row never keeps the text of a
            // previous item.
            tv_content.setText(TextUtils.isEmpty(content) ? "" : content);

            // 时间
            String adtime = item.getAdtime();
            TextView tv_time = helper.findView(R.id.tv_time);
            tv_time.setText(TextUtils.isEmpty(adtime) ? "" : adtime);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @NotNull DataListBean item, @NotNull List<?> payloads) {
            super.convert(helper, item, payloads);
            // Payloads come from notifyItemChanged(position, payload) calls. Several can be merged
            // into one bind, so each one is handled in turn.
            if (payloads != null && !payloads.isEmpty()) {
                for (Object payload : payloads) {
                    // Each payload is cast to int, so callers must pass Integer payloads.
                    switch ((int) payload) {
                        // The payload value 10086 binds both text views again in place. Any other
                        // value falls through to default and changes nothing.
                        case 10086:
                            // 内容
                            String content = item.getContent();
                            TextView tv_content = helper.findView(R.id.tv_content);
                            tv_content.setText(TextUtils.isEmpty(content) ? "" : content);

                            // 时间
                            String adtime = item.getAdtime();
                            TextView tv_time = helper.findView(R.id.tv_time);
                            tv_time.setText(TextUtils.isEmpty(adtime) ? "" : adtime);
                            break;

                        default:
                            break;
                    }
                }
            }
        }
    }
}
