/*
 * Supplies the views of a search result list as an ArrayAdapter over article entries, using a
 * tagged ViewHolder to reuse convertView. Each bind picks the image and video-button layout from
 * the article type, then fills the title, avatar, nickname, score and tag. The sizes of the image
 * container, video area and image are logged on every bind. Taps on the video area go back through
 * Callback.onMore with the list position.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.SearchBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;

import java.util.ArrayList;

/**
 * Extends the raw ArrayAdapter type, but getItem narrows its return to SearchBean.ArticleBean.
 */
public class SearchContentAdapter extends ArrayAdapter {

    private Context context;
    private int layout_item;
    /**
     * The same list reference is handed to the ArrayAdapter superclass, and getCount and getItem
     * read it directly.
     */
    private ArrayList<SearchBean.ArticleBean> dataList;
    private Callback callback;

    public SearchContentAdapter(Context context, int layout_item, ArrayList<SearchBean.ArticleBean> dataList, Callback callback) {
        super(context, layout_item, dataList);
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
        this.callback = callback;
    }

    /**
     * The count comes straight from the shared list, so adding or removing articles through that
     * list is reflected after notifyDataSetChanged.
     */
    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public SearchBean.ArticleBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Defers to ArrayAdapter, which returns the position itself as the id.
        return super.getItemId(position);
    }

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The ViewHolder is attached as the view tag when the layout is first inflated and read
        // back from the tag when convertView is reused.
        ViewHolder holder;
        SearchBean.ArticleBean article = getItem(position);

        // Inflating with attachToRoot false lets the list attach the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout_item, parent, false);
            holder = new ViewHolder();
            holder.ll_content = convertView.findViewById(R.id.ll_content);
            holder.fl_image = convertView.findViewById(R.id.fl_image);
            holder.v_video = convertView.findViewById(R.id.v_video);
            holder.iv_image = convertView.findViewById(R.id.iv_image);
            holder.tv_top = convertView.findViewById(R.id.tv_top);
            holder.tv_tag = convertView.findViewById(R.id.tv_tag);
            holder.iv_order = convertView.findViewById(R.id.iv_order);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_count = convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // These four views are looked up again on every bind; ivVideo is found only here, because
        // the creation branch above does not set it.
        holder.fl_image = convertView.findViewById(R.id.fl_image);
        holder.v_video = convertView.findViewById(R.id.v_video);
        holder.ivVideo = convertView.findViewById(R.id.ivVideo);
        holder.iv_image = convertView.findViewById(R.id.iv_image);

        // Logs actual sizes and layout params; getWidth and getHeight return 0 until the view has
        // been laid out, so a newly inflated row logs zeros.
        LogUtils.e("[SearchContentAdapter]", "[fl_image][getWidth]" + holder.fl_image.getWidth());
        LogUtils.e("[SearchContentAdapter]", "[fl_image][getHeight]" + holder.fl_image.getHeight());
        // The LayoutParams width and height may hold the MATCH_PARENT (-1) or WRAP_CONTENT (-2)
        // constants as well as pixel sizes.
        ViewGroup.LayoutParams lp_flImage = holder.fl_image.getLayoutParams();
        LogUtils.e("[SearchContentAdapter]", "[lp_flImage][width]" + lp_flImage.width);
        LogUtils.e("[SearchContentAdapter]", "[lp_flImage][height]" + lp_flImage.height);

        LogUtils.e("[SearchContentAdapter]", "[v_video][getWidth]" + holder.v_video.getWidth());
        LogUtils.e("[SearchContentAdapter]", "[v_video][getHeight]" + holder.v_video.getHeight());
        ViewGroup.LayoutParams lp_vVideo = holder.v_video.getLayoutParams();
        LogUtils.e("[SearchContentAdapter]", "[lp_vVideo][width]" + lp_vVideo.width);
        LogUtils.e("[SearchContentAdapter]", "[lp_vVideo][height]" + lp_vVideo.height);

        LogUtils.e("[SearchContentAdapter]", "[iv_image][getWidth]" + holder.iv_image.getWidth());
        LogUtils.e("[SearchContentAdapter]", "[iv_image][getHeight]" + holder.iv_image.getHeight());
        ViewGroup.LayoutParams lp_ivImage = holder.iv_image.getLayoutParams();
        LogUtils.e("[SearchContentAdapter]", "[lp_ivImage][width]" + lp_ivImage.width);
        LogUtils.e("[SearchContentAdapter]", "[lp_ivImage][height]" + lp_ivImage.height);

        //是否显示排名
        holder.iv_order.setVisibility(View.GONE);

        // Type "1" shows the article image without a play button, "2" shows the image with a play
        // button, and any other value shows the logo without a play button.
        switch (article.getArticleType()) {
            case "1"://图片
                //图片
                DataUtils.setImageData(context, holder.iv_image, article.getImage(), R.mipmap.logo);
                //视频播放按钮
                holder.ivVideo.setVisibility(View.GONE);
                holder.iv_image.setVisibility(View.VISIBLE);
                break;
            // A video keeps the image as its cover and overlays the play button, falling back to
            // the logo resource as the placeholder.
            case "2"://视频
                //图片
                holder.iv_image.setVisibility(View.VISIBLE);
                //视频播放按钮
                holder.ivVideo.setVisibility(View.VISIBLE);
                DataUtils.setImageData(context, holder.iv_image, article.getImage(), R.mipmap.logo);
                break;
            // The default branch loads R.mipmap.logo directly and ignores the article's own image.
            default:
                //图片
                DataUtils.setImageData(context, holder.iv_image, R.mipmap.logo);
                //视频播放按钮
                holder.ivVideo.setVisibility(View.GONE);
                holder.iv_image.setVisibility(View.VISIBLE);
                break;
        }

        //标题
        DataUtils.setStringData(holder.tv_title, article.getTitle());

        //头像
        DataUtils.setCircleImageData(context, holder.iv_icon, article.getAvatar());

        //名称
        DataUtils.setStringData(holder.tv_name, article.getNickname());

        //热度
        DataUtils.setStringData(holder.tv_count, article.getScore());

        //置顶
        holder.tv_top.setVisibility(View.GONE);
        //标记
        DataUtils.setStringData(holder.tv_tag, article.getTag());
        // The tag view is set from getTag() and then hidden when the tag is empty, so a recycled
        // row never shows an old tag.
        holder.tv_tag.setVisibility(TextUtils.isEmpty(article.getTag()) ? View.GONE : View.VISIBLE);


        //点击回调
        holder.v_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener sits on v_video only, so other parts of the row do not trigger
                // onMore from here.
                if (callback != null) {
                    callback.onMore(position);
                }
            }
        });

        // The reused or newly inflated view is returned so the list can recycle it on later calls.
        return convertView;
    }

    /**
     * Receives the list position of a tapped result; getItem(position) gives back the article.
     */
    public interface Callback {
        void onMore(int position);
    }

    /**
     * Plain holder stored in the row's tag; ivVideo is filled during binding, while the other
     * fields are filled when the row is created.
     */
    private class ViewHolder {
        LinearLayout ll_content;
        FrameLayout fl_image;
        View v_video;
        ImageView ivVideo;
        ImageView iv_image;
        ImageView tv_top;
        TextView tv_tag;
        ImageView iv_order;
        TextView tv_title;
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_count;
    }

}
