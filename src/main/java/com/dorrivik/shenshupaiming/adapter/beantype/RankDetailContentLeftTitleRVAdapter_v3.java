/*
 * Feeds a RecyclerView a ranking list that mixes ranking rows with TTNativeExpressAd objects, all
 * held in one shared dataList. getItemViewType classifies each entry by its Java type and, for
 * ads, by getImageMode(); onCreateViewHolder turns that type into a holder; onBindViewHolder
 * numbers ranking rows while skipping ads and sizes ad rows to adHeight. The grid and
 * staggered-grid hooks make video ads span the full row width. The list is used by reference, so
 * callers change it in place and notify the adapter; setAdHeight should be called before ad rows
 * are bound.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.dorrivik.shenshupaiming.util.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * describe:   左榜名单adapter （带广告）
 */

public class RankDetailContentLeftTitleRVAdapter_v3 extends RecyclerView.Adapter {

    Context context;
    /**
     * Kept as the caller's own list, not a copy, so every lookup by position reads whatever the
     * caller has put there; it must not be null, since getItemCount calls size() on it.
     */
    private List<Object> dataList;//填充列表的数据集合
    /**
     * Layout resource inflated for ranking rows; it must contain R.id.tv_tag, because
     * onBindViewHolder writes the rank number there.
     */
    private int layout_item;

    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 1;
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 2;
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 3;
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;
    private static final int ITEM_VIEW_TYPE_VERTICAL_PIC_AD = 5;
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    /**
     * Declared, but getItemViewType never returns it; if it ever reached onCreateViewHolder, the
     * default branch would build a NormalViewHolder.
     */
    private static final int ITEM_VIEW_TYPE_LOAD_MORE = -1;

    private Map<BaseADViewHolder, TTAppDownloadListener> ttAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * Pixel height written into each ad row's layout params on bind. It stays 0 until setAdHeight
     * is called, which gives those rows zero height; the ViewGroup.LayoutParams constants
     * MATCH_PARENT or WRAP_CONTENT can also be passed.
     */
    private int adHeight;

    public int getAdHeight() {
        return adHeight;
    }

    //设置广告高度
    public void setAdHeight(int adHeight){
        this.adHeight = adHeight;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position){
        // Ranking beans map to NORMAL. Ads map by image mode: for example mode 4 returns 3, the
        // group type. An ad with any other mode, and any object of another class, falls through to
        // the NORMAL return at the end.
        Object data = dataList.get(position);
        if (data instanceof RankDetailContentBean.RankDetailContentItemBean) {
            LogUtils.e("[RDCLTRVAdapter_v3]", "[getItemViewType][RankDetailContentBean.RankDetailContentItemBean]");
            LogUtils.e("[RDCLTRVAdapter_v3]", "[getItemViewType][ITEM_VIEW_TYPE_NORMAL]");
            return ITEM_VIEW_TYPE_NORMAL;
        } else if (data instanceof TTNativeExpressAd) {
            LogUtils.e("[RDCLTRVAdapter_v3]", "[getItemViewType][TTNativeExpressAd]");
            final TTNativeExpressAd ad = (TTNativeExpressAd) data;
            switch (ad.getImageMode()) {
                case 2://小图广告
                    LogUtils.e("[RDCLTRVAdapter_v3]", "[getItemViewType][ITEM_VIEW_TYPE_SMALL_PIC_AD]");
                    return ITEM_VIEW_TYPE_SMALL_PIC_AD;
                case 3://大图广告
                    LogUtils.e("[RDCLTRVAdapter_v3]", "[getItemViewType][ITEM_VIEW_TYPE_LARGE_PIC_AD]");
                    return ITEM_VIEW_TYPE_LARGE_PIC_AD;
                case 4://组图广告
                    LogUtils.e("[RDCLTRVAdapter_v3]", "[getItemViewType][ITEM_VIEW_TYPE_GROUP_PIC_AD]");
                    return ITEM_VIEW_TYPE_GROUP_PIC_AD;
                case 5://视频广告
                    LogUtils.e("[RDCLTRVAdapter_v3]", "[getItemViewType][ITEM_VIEW_TYPE_VIDEO]");
                    return ITEM_VIEW_TYPE_VIDEO;
                case 16://竖版图片广告
                    LogUtils.e("[RDCLTRVAdapter_v3]", "[getItemViewType][ITEM_VIEW_TYPE_VERTICAL_PIC_AD]");
                    return ITEM_VIEW_TYPE_VERTICAL_PIC_AD;
            }
        }
        //其他情况按普通条目处理
        LogUtils.e("[RDCLTRVAdapter_v3]", "[getItemViewType][Default][ITEM_VIEW_TYPE_NORMAL]");
        return ITEM_VIEW_TYPE_NORMAL;
    }


    public RankDetailContentLeftTitleRVAdapter_v3(Context context, int layout_item, List<Object> dataList){
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
    }

    // 带广告
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtils.e("[RDCLTRVAdapter_v3]", "[onCreateViewHolder][viewType]" + viewType);
        // All ad types inflate the same listitem_ad_native_express layout and differ only in
        // holder class, which is what onBindViewHolder branches on. Ranking rows use the
        // layout_item passed to the constructor.
        switch (viewType) {
            case ITEM_VIEW_TYPE_NORMAL:
                LogUtils.e("[RDCLTRVAdapter_v3]", "[onCreateViewHolder][ITEM_VIEW_TYPE_NORMAL]");
                return new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
                LogUtils.e("[RDCLTRVAdapter_v3]", "[onCreateViewHolder][ITEM_VIEW_TYPE_SMALL_PIC_AD]");
                return new SmallADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
                LogUtils.e("[RDCLTRVAdapter_v3]", "[onCreateViewHolder][ITEM_VIEW_TYPE_LARGE_PIC_AD]");
                return new LargeADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
                LogUtils.e("[RDCLTRVAdapter_v3]", "[onCreateViewHolder][ITEM_VIEW_TYPE_GROUP_PIC_AD]");
                return new GroupADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
            case ITEM_VIEW_TYPE_VIDEO:
                LogUtils.e("[RDCLTRVAdapter_v3]", "[onCreateViewHolder][ITEM_VIEW_TYPE_VIDEO]");
                return new VideoADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
            case ITEM_VIEW_TYPE_VERTICAL_PIC_AD:
                LogUtils.e("[RDCLTRVAdapter_v3]", "[onCreateViewHolder][ITEM_VIEW_TYPE_VIDEO]");
                return new VerticalADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
        }
        LogUtils.e("[RDCLTRVAdapter_v3]", "[onCreateViewHolder][Default][ITEM_VIEW_TYPE_NORMAL]");
        return new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
    }

    // 带广告
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Dispatch uses holder classes, not positions, so it depends on onCreateViewHolder having
        // mapped the view type to the right class. GroupADViewHolder has no branch here and is
        // left as inflated.
        if (viewHolder instanceof NormalViewHolder) {
            LogUtils.e("[RDCLTRVAdapter_v3]", "[onBindViewHolder][NormalViewHolder]");
            NormalViewHolder mNormalViewHolder = (NormalViewHolder) viewHolder;

            //排名序号不计入前面的广告条目
            int adCount = 0;
            // Counts the ads before this row so the rank shows only ranking entries. Example: for
            // [item, ad, item, ad, item] at position 4, adCount is 2 and the label is 4 - 2 + 1 =
            // 3. The scan is linear in position on every bind.
            for (int i = 0; i < position; i++) {
                if (dataList.get(i) instanceof TTNativeExpressAd) {
                    adCount += 1;
                }
            }
            String str = String.valueOf(position - adCount + 1);
            mNormalViewHolder.tv_tag.setText(str);
            mNormalViewHolder.tv_tag.setVisibility(View.VISIBLE);
        } else if (viewHolder instanceof SmallADViewHolder) {
            LogUtils.e("[RDCLTRVAdapter_v3]", "[onBindViewHolder][SmallADViewHolder]");
            SmallADViewHolder mSmallADViewHolder = (SmallADViewHolder) viewHolder;

            // The cast needs rlContent to carry RecyclerView.LayoutParams, which holds when it is
            // the root of the inflated item view; a view nested deeper would raise a
            // ClassCastException here.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mSmallADViewHolder.rlContent.getLayoutParams();
            layoutParams.height = adHeight;
            mSmallADViewHolder.rlContent.setLayoutParams(layoutParams);
            // The view is hidden, recoloured and shown again, so a recycled holder always ends
            // VISIBLE with the app colour, whatever state its last use left it in.
            mSmallADViewHolder.rlContent.setVisibility(View.INVISIBLE);
            mSmallADViewHolder.rlContent.setBackgroundColor(context.getResources().getColor(R.color.appColor));
            mSmallADViewHolder.rlContent.setVisibility(View.VISIBLE);

        } else if (viewHolder instanceof LargeADViewHolder) {
            LogUtils.e("[RDCLTRVAdapter_v3]", "[onBindViewHolder][LargeADViewHolder]");
            LargeADViewHolder mLargeADViewHolder = (LargeADViewHolder) viewHolder;

            // Same sizing as the small-ad branch: adHeight goes into the row root's
            // RecyclerView.LayoutParams, and the view is recoloured and ended VISIBLE.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mLargeADViewHolder.rlContent.getLayoutParams();
            layoutParams.height = adHeight;
            mLargeADViewHolder.rlContent.setLayoutParams(layoutParams);
            mLargeADViewHolder.rlContent.setVisibility(View.INVISIBLE);
            mLargeADViewHolder.rlContent.setBackgroundColor(context.getResources().getColor(R.color.appColor));
            mLargeADViewHolder.rlContent.setVisibility(View.VISIBLE);

        } else if (viewHolder instanceof VideoADViewHolder) {
            LogUtils.e("[RDCLTRVAdapter_v3]", "[onBindViewHolder][VideoADViewHolder]");
            VideoADViewHolder mVideoADViewHolder = (VideoADViewHolder) viewHolder;
            // The cast is safe only because VideoADViewHolder is created solely for view type 4,
            // which getItemViewType returns only for a TTNativeExpressAd with image mode 5.
            final TTNativeExpressAd ad = (TTNativeExpressAd) dataList.get(position);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mVideoADViewHolder.rlContent.getLayoutParams();
            layoutParams.height = adHeight;
            mVideoADViewHolder.rlContent.setLayoutParams(layoutParams);
            mVideoADViewHolder.rlContent.setVisibility(View.INVISIBLE);
            mVideoADViewHolder.rlContent.setBackgroundColor(context.getResources().getColor(R.color.appColor));
            mVideoADViewHolder.rlContent.setVisibility(View.VISIBLE);

        } else if (viewHolder instanceof VerticalADViewHolder) {
            LogUtils.e("[RDCLTRVAdapter_v3]", "[onBindViewHolder][VerticalADViewHolder]");
            VerticalADViewHolder mVerticalADViewHolder = (VerticalADViewHolder) viewHolder;

            // Vertical ads get the same height, colour and visibility treatment as the other ad
            // branches.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mVerticalADViewHolder.rlContent.getLayoutParams();
            layoutParams.height = adHeight;
            mVerticalADViewHolder.rlContent.setLayoutParams(layoutParams);
            mVerticalADViewHolder.rlContent.setVisibility(View.INVISIBLE);
            mVerticalADViewHolder.rlContent.setBackgroundColor(context.getResources().getColor(R.color.appColor));
            mVerticalADViewHolder.rlContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 适配网格布局的广告，自动平铺单列宽度
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Runs when the adapter is set on the RecyclerView, so the lookup is installed only if the
        // GridLayoutManager was assigned before setAdapter; a manager set later keeps its default
        // span sizes.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager != null && manager instanceof GridLayoutManager){
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // Example with span count 3: a video ad (image mode 5) returns 3 and fills the row,
            // while ranking rows and other ads return 1 and share rows three at a time. The lookup
            // reads dataList live, so it follows later changes to the list.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Object object = dataList.get(position);
                    if (object instanceof TTNativeExpressAd){
                        TTNativeExpressAd ad = (TTNativeExpressAd) object;
                        //视频广告占一行
                        if (ad.getImageMode() == 5){
                            return gridManager.getSpanCount();
                        }
                    }
                    return 1;
                }
            });
        }

    }

    /**
     * 适配瀑布流布局的广告，自动平铺单列宽度
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Staggered-grid rows carry StaggeredGridLayoutManager.LayoutParams, and any other layout
        // manager fails this check, so this hook acts only for that manager. Full span is applied
        // here, at attach time, because a staggered layout has no span lookup.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();

        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams){
            // Uses the holder's layout position to find its entry in dataList, so the list and the
            // adapter's notifications must be in step at attach time.
            int position = holder.getLayoutPosition();
            Object object = dataList.get(position);
            if (object instanceof TTNativeExpressAd){
                TTNativeExpressAd ad = (TTNativeExpressAd) object;
                //视频广告占一行
                if (ad.getImageMode() == 5){
                    StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) lp;
                    staggeredGridLayoutParams.setFullSpan(true);
                }
            }
        }
    }

    /**
     * Holder for ranking rows; it keeps only the rank label, which onBindViewHolder fills with the
     * computed number.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_tag;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null when layout_item has no tv_tag; the failure would then
            // come later, in onBindViewHolder, when setText is called.
            tv_tag = itemView.findViewById(R.id.tv_tag);
        }
    }

    /**
     * Shared fields for all ad holders; each subclass fills them from the same ad layout. The
     * class is also the key type of ttAppDownloadListenerMap, a WeakHashMap, so entries there do
     * not keep holders alive.
     */
    private static class BaseADViewHolder extends RecyclerView.ViewHolder {
        ImageView mDislike;
        TextView mTitle;
        TextView mDescription;
        TextView mSource;
        ImageView mIcon;
        Button mCreativeButton;
        Button mStopButton;
        Button mRemoveButton;
        public BaseADViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds the common ad views plus one image, the rlContent root that onBindViewHolder resizes,
     * and the express container. Ids missing from the layout leave their fields null.
     */
    private class SmallADViewHolder extends BaseADViewHolder {
        ImageView mSmallImage;
        RelativeLayout rlContent;
        FrameLayout videoView;
        public SmallADViewHolder(View view) {
            super(view);
            mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
            mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            mSmallImage = (ImageView) view.findViewById(R.id.iv_listitem_image);
            mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = (Button) view.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button)view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button)view.findViewById(R.id.btn_listitem_remove);
            rlContent = view.findViewById(R.id.rl_content);
            videoView = (FrameLayout)view.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Same lookups as SmallADViewHolder; the single image is stored as mLargeImage, and rlContent
     * is sized the same way on bind.
     */
    private class LargeADViewHolder extends BaseADViewHolder {
        ImageView mLargeImage;
        RelativeLayout rlContent;
        FrameLayout videoView;

        public LargeADViewHolder(View view) {
            super(view);
            mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
            mLargeImage = (ImageView) view.findViewById(R.id.iv_listitem_image);
            mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = (Button) view.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button)view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button)view.findViewById(R.id.btn_listitem_remove);
            rlContent = view.findViewById(R.id.rl_content);
            videoView = (FrameLayout)view.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Adds three image slots, iv_listitem_image1 to 3, for multi-image ads. onBindViewHolder has
     * no branch for this holder, so its views are never resized or recoloured.
     */
    private class GroupADViewHolder extends BaseADViewHolder {
        ImageView mGroupImage1;
        ImageView mGroupImage2;
        ImageView mGroupImage3;
        RelativeLayout rlContent;
        FrameLayout videoView;
        public GroupADViewHolder(View view) {
            super(view);
            mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
            mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            mGroupImage1 = (ImageView) view.findViewById(R.id.iv_listitem_image1);
            mGroupImage2 = (ImageView) view.findViewById(R.id.iv_listitem_image2);
            mGroupImage3 = (ImageView) view.findViewById(R.id.iv_listitem_image3);
            mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = (Button) view.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button)view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button)view.findViewById(R.id.btn_listitem_remove);
            rlContent = view.findViewById(R.id.rl_content);
            videoView = (FrameLayout)view.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Has no image field; besides the shared views it keeps rlContent, which onBindViewHolder
     * sizes, and the express container. Entries of this type span the full row in grid and
     * staggered layouts.
     */
    private class VideoADViewHolder extends BaseADViewHolder {
        RelativeLayout rlContent;
        FrameLayout videoView;

        public VideoADViewHolder(View view) {
            super(view);
            mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
            mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = (Button) view.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button)view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button)view.findViewById(R.id.btn_listitem_remove);
            rlContent = view.findViewById(R.id.rl_content);
            videoView = (FrameLayout)view.findViewById(R.id.iv_listitem_express);
        }
    }
    //竖版图片广告
    private class VerticalADViewHolder extends BaseADViewHolder {
        ImageView mVerticalImage;
        RelativeLayout rlContent;
        FrameLayout videoView;

        public VerticalADViewHolder(View view) {
            super(view);
            mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
            mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            mVerticalImage = (ImageView) view.findViewById(R.id.iv_listitem_image);
            mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = (Button) view.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button)view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button)view.findViewById(R.id.btn_listitem_remove);
            rlContent = view.findViewById(R.id.rl_content);
            videoView = (FrameLayout)view.findViewById(R.id.iv_listitem_express);
        }
    }

}
