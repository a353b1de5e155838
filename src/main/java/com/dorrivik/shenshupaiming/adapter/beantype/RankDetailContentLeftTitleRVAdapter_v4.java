/*
 * Binds ranking rows into a RecyclerView from a list of plain objects, where some entries may be
 * TTNativeExpressAd instances. Every view type is inflated from the one supplied layout into a
 * NormalViewHolder. Binding casts the entry to an item bean and fills in the icon, name, first tag
 * and compare buttons, and taps are routed to the Callback with the bind-time position. The shown
 * order number skips ads that sit earlier in the list. Under a GridLayoutManager or a staggered
 * grid, ads whose image mode is 5 take the whole row.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RankDetailContentLeftTitleRVAdapter_v4 extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, not copied, so the caller's list is what the item count, binding and span
     * lookups read; any change to it must be followed by the matching notify call.
     */
    private List<Object> dataList;
    private int layout_item;
    /**
     * Only stored and exposed through its accessors; binding does not read it.
     */
    private boolean isInforVisible;

    public boolean isInforVisible() {
        return isInforVisible;
    }

    public void setInforVisible(boolean inforVisible) {
        isInforVisible = inforVisible;
    }

    private Callback callback;

    public RankDetailContentLeftTitleRVAdapter_v4(@NonNull Context context
            , int layout_item
            , @NonNull List<Object> dataList
            , boolean isInforVisible
            , @NonNull Callback callback) {
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
        this.isInforVisible = isInforVisible;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LogUtils.e("[RDCLTRVAdapter_v4]", "[onCreateViewHolder][viewType]" + viewType);
        // The same layout and holder are used whatever viewType is, and viewType is only logged.
        View view = LayoutInflater.from(this.context).inflate(this.layout_item, viewGroup, false);

        return new NormalViewHolder(view);
    }

    /**
     * Only stored and exposed through its accessors; nothing in this adapter reads it while laying
     * out rows.
     */
    private int adHeight;

    public int  getAdHeight() {
        return adHeight;
    }

    public void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        LogUtils.e("[RDCLTRVAdapter_v4]", "[onBindViewHolder][NormalViewHolder]");

        // The final copy lets the anonymous click listeners capture it, so each listener reports
        // the position as of this bind and not as of the tap.
        final int positionCount = position;

        {
            //序号不计前面的广告
            int adCount = 0;
            // Counts ad entries before this row so that the order skips them, for example list
            // [bean, ad, bean, bean] at position 3 gives adCount 1 and shows order 3; the scan
            // costs one pass over the earlier entries on every bind.
            for (int j = 0; j < positionCount; j++) {
                if (dataList.get(j) instanceof TTNativeExpressAd) {
                    adCount++;
                }
            }
            ((NormalViewHolder) holder).tv_order.setText(String.valueOf(positionCount - adCount + 1));

            // Only the entries before this position are tested for ads, while the entry here is
            // cast straight to the item bean. tvNum shows the raw position plus one, so in the
            // example above it shows 4 while tv_order shows 3.
            int positon = positionCount;
            //Normal
            RankDetailContentBean.RankDetailContentItemBean rankDetailContentItemBean =
                    (RankDetailContentBean.RankDetailContentItemBean) dataList.get(positionCount);
            NormalViewHolder viewHolder = ((NormalViewHolder) holder);
            //设置图片
            DataUtils.setCornerImageData(context, viewHolder.iv_icon, rankDetailContentItemBean.getImage()
                    , R.mipmap.default_icon, 5);
            // The image is requested with the default icon as placeholder and a corner value of 5,
            // and the icon view is then hidden when the bean has no image URL.
            viewHolder.iv_icon.setVisibility(TextUtils.isEmpty(rankDetailContentItemBean.getImage()) ? View.GONE : View.VISIBLE);
            DataUtils.setStringData(viewHolder.tv_nickname, rankDetailContentItemBean.getName());
            DataUtils.setStringData(viewHolder.tvNum, (positon + 1) + "");
            //标签
            viewHolder.tv_tag1.setVisibility(View.GONE);
            viewHolder.tv_tag2.setVisibility(View.GONE);
            viewHolder.tv_tag3.setVisibility(View.GONE);
            // All three tags are hidden first so that a recycled holder never keeps tags from its
            // previous row, and a non-empty tag list shows only its first entry in tv_tag1.
            ArrayList<String> tags = rankDetailContentItemBean.getTagList();
            if (tags != null && !tags.isEmpty()) {
                viewHolder.tv_tag1.setVisibility(View.VISIBLE);
                viewHolder.tv_tag2.setVisibility(View.GONE);
                viewHolder.tv_tag3.setVisibility(View.GONE);
                DataUtils.setStringData(viewHolder.tv_tag1, tags.get(0));
            }

            // A compared value of "0" shows the add button and "1" shows the added button, while
            // an empty value or any other value, such as "2", hides both.
            viewHolder.tv_add.setVisibility(TextUtils.isEmpty(rankDetailContentItemBean.getCompared()) ? View.GONE : "0".equals(rankDetailContentItemBean.getCompared()) ? View.VISIBLE : View.GONE);
            //添加排行
            viewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add and added buttons both call onAdd with the position only, so the
                    // callback has to read the compared state from its own data to tell the two
                    // apart.
                    if (callback != null) callback.onAdd(positionCount);
                }
            });

            viewHolder.tv_added.setVisibility(TextUtils.isEmpty(rankDetailContentItemBean.getCompared()) ? View.GONE : "1".equals(rankDetailContentItemBean.getCompared()) ? View.VISIBLE : View.GONE);
            //添加排行
            viewHolder.tv_added.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) callback.onAdd(positionCount);
                }
            });

            //跳转
            viewHolder.ll_infor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the info area ask the callback to open more detail for this row.
                    if (callback != null) callback.onMore(positionCount);
                }
            });

            //显示
            ((NormalViewHolder) holder).ll_rankLeftTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Ads with image mode 5 return the full span count, for example 3 with a three-column
        // grid, and every other entry returns 1.
        if (manager != null && manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) manager);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The list is read when the layout asks, so the lookup follows whatever the
                    // list holds at that moment.
                    Object item = dataList.get(position);
                    if (item instanceof TTNativeExpressAd) {
                        TTNativeExpressAd ad = (TTNativeExpressAd) item;
                        if (ad != null && ad.getImageMode() == 5)
                            return gridLayoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        //图片模式为5的广告占满整行
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // For staggered grids the full span is set on the holder's layout params each time a view
        // is attached, using its current layout position.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            int position = holder.getLayoutPosition();
            Object item = dataList.get(position);
            if (item instanceof TTNativeExpressAd) {
                TTNativeExpressAd ad = (TTNativeExpressAd) item;
                if (ad != null && ad.getImageMode() == 5)
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    /**
     * Positions passed here are adapter positions, which count ad entries too.
     */
    public interface Callback {
        void onAdd(int position);

        void onMore(int position);
    }

    /**
     * Row views are looked up once, when the holder is created, and reused on every bind.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNum;
        private TextView tv_order;
        private ImageView iv_icon;
        private TextView tv_nickname;
        private LinearLayout llTags;
        private TextView tv_tag1;
        private TextView tv_tag2;
        private TextView tv_tag3;
        private TextView tv_add;
        private TextView tv_added;
        private LinearLayout ll_infor;
        private LinearLayout ll_rankLeftTitle;

        public NormalViewHolder(View itemView) {
            super(itemView);

            ll_rankLeftTitle = itemView.findViewById(R.id.ll_rankLeftTitle);

            tv_order = itemView.findViewById(R.id.tv_order);
            ll_infor = itemView.findViewById(R.id.ll_infor);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);

            tvNum = itemView.findViewById(R.id.tvNum);

            llTags = itemView.findViewById(R.id.llTags);
            tv_tag1 = itemView.findViewById(R.id.tv_tag1);
            tv_tag2 = itemView.findViewById(R.id.tv_tag2);
            tv_tag3 = itemView.findViewById(R.id.tv_tag3);

            tv_add = itemView.findViewById(R.id.tv_add);
            tv_added = itemView.findViewById(R.id.tv_added);
        }
    }

    /**
     * The ad holders below fill the shared base fields after super from common item ids, and each
     * adds the image or container views that its layout needs.
     */
    private class VideoADViewHolder extends BaseADViewHolder {

        FrameLayout videoView;
        RelativeLayout rlContent;

        public VideoADViewHolder(View view) {
            super(view);
            this.mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            this.mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            this.mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            this.mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
            this.mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            this.mCreativeButton = (android.widget.Button) view.findViewById(R.id.btn_listitem_creative);
            this.mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            this.mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);
            this.rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
            this.videoView = (FrameLayout) view.findViewById(R.id.iv_listitem_express);
        }
    }

    private class SmallADViewHolder extends BaseADViewHolder {
        ImageView mSmallImage;
        RelativeLayout rlContent;

        FrameLayout videoView;

        public SmallADViewHolder(View view) {
            super(view);
            this.mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            this.mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            this.mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
            this.mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            this.mSmallImage = (ImageView) view.findViewById(R.id.iv_listitem_image);
            this.mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            this.mCreativeButton = (android.widget.Button) view.findViewById(R.id.btn_listitem_creative);
            this.mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            this.mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);
            this.rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
            this.videoView = (FrameLayout) view.findViewById(R.id.iv_listitem_express);
        }
    }

    private class LargeADViewHolder extends BaseADViewHolder {
        ImageView mLargeImage;
        RelativeLayout rlContent;

        FrameLayout videoView;

        public LargeADViewHolder(View view) {
            super(view);
            this.mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            this.mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            this.mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            this.mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
            this.mLargeImage = (ImageView) view.findViewById(R.id.iv_listitem_image);
            this.mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            this.mCreativeButton = (android.widget.Button) view.findViewById(R.id.btn_listitem_creative);
            this.mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            this.mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);
            this.rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
            this.videoView = (FrameLayout) view.findViewById(R.id.iv_listitem_express);
        }
    }

    private class GroupADViewHolder extends BaseADViewHolder {
        ImageView mGroupImage1;
        ImageView mGroupImage2;
        ImageView mGroupImage3;
        RelativeLayout rlContent;

        FrameLayout videoView;

        public GroupADViewHolder(View view) {
            super(view);
            this.mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            this.mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            this.mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
            this.mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            this.mGroupImage1 = (ImageView) view.findViewById(R.id.iv_listitem_image1);
            this.mGroupImage2 = (ImageView) view.findViewById(R.id.iv_listitem_image2);
            this.mGroupImage3 = (ImageView) view.findViewById(R.id.iv_listitem_image3);
            this.mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            this.mCreativeButton = (android.widget.Button) view.findViewById(R.id.btn_listitem_creative);
            this.mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            this.mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);
            this.rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
            this.videoView = (FrameLayout) view.findViewById(R.id.iv_listitem_express);
        }
    }

    private class VerticalADViewHolder extends BaseADViewHolder {
        ImageView mVerticalImage;
        RelativeLayout rlContent;

        FrameLayout videoView;

        public VerticalADViewHolder(View view) {
            super(view);
            this.mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            this.mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            this.mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
            this.mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            this.mVerticalImage = (ImageView) view.findViewById(R.id.iv_listitem_image);
            this.mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            this.mCreativeButton = (android.widget.Button) view.findViewById(R.id.btn_listitem_creative);
            this.mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            this.mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);
            this.rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
            this.videoView = (FrameLayout) view.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Holds the views that the ad holder subclasses share, and those subclasses assign the fields
     * in their constructors.
     */
    private static class BaseADViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mSource;
        TextView mDescription;
        Button mStopButton;
        Button mRemoveButton;
        ImageView mDislike;

        ImageView mIcon;
        Button mCreativeButton;

        public BaseADViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Keyed weakly, so an entry can be dropped once its holder is no longer strongly reachable
     * elsewhere.
     */
    private Map<BaseADViewHolder, TTAppDownloadListener> ttAppDownloadListenerMap = new WeakHashMap<>();

}
