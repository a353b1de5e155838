/*
 * Feeds a RecyclerView from one shared List<Object> that mixes ranked content entries with feed ad
 * objects. The runtime class of each entry, and for ads its image mode, picks both the holder
 * layout in onCreateViewHolder and the bind path in onBindViewHolder, so the two switches must
 * stay in step. Content entries are bound inline; ads go through bindData and then one of five
 * layout-specific binders, each of which sets up the action buttons by interaction type, wires a
 * dislike dialog that removes the ad from the list, and registers the item view for ad clicks.
 * Download progress reaches ad holders through listeners recorded per holder in a weak map, and a
 * listener stops writing once a newer one is recorded for the same holder. Two span hooks make
 * video ads take a full row in grid and staggered layouts.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Extends the raw RecyclerView.Adapter rather than a typed one, so onBindViewHolder receives the
 * base holder type and casts it to the class chosen in onCreateViewHolder. A wrong cast only
 * happens if the entry at a position changed class or image mode between create and bind, which
 * the view-type offset is meant to prevent.
 */
public class RankDetailContentRightContentRVAdapter_v2 extends RecyclerView.Adapter {


    /**
     * The ITEM_VIEW_TYPE_* constants are not what getItemViewType returns. The view type is the
     * adapter position plus viewTypeOffset.
     */
    private static final int ITEM_VIEW_TYPE_LOAD_MORE = -1;


    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    //广告类型
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;
    private static final int ITEM_VIEW_TYPE_VERTICAL_PIC_AD = 5;

    /**
     * Used to inflate layouts, load images, read colors and build toasts. The ad binders also cast
     * it to BaseActivity to obtain dislike dialogs. When ads are in the list, it must therefore be
     * a BaseActivity.
     */
    Context context;
    /**
     * Stored by reference from the constructor, so the caller and this adapter share one list. A
     * dislike removal here also changes the caller's list. Entries are expected to be content
     * beans or feed ads. Any other object still gets a NormalViewHolder in onCreateViewHolder, but
     * onBindViewHolder binds nothing to it.
     */
    private List<Object> dataList;
    /**
     * Added to the position to form the view type. It grows on each dislike removal, so holders
     * made for the earlier order are never matched to shifted entries.
     */
    private int viewTypeOffset;
    /**
     * Layout resource inflated for content entries and for ads whose image mode no case handles.
     * It must contain every view id that NormalViewHolder looks up, because the row binding uses
     * all of them without null checks.
     */
    private int layout_item;

    /**
     * Receives onMore when a content row is tapped and onAdd when its add label is tapped. Each
     * call passes the position captured when the row was bound.
     */
    private Callback callback;
    /**
     * Header list that decides which score columns are shown. Score column i reads entry i + 1, so
     * entry 0 never controls a column. A non-empty list needs at least one more entry than the
     * longest score list it is paired with.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;

    /**
     * Only stores its arguments. Nothing is inflated or notified here, because the adapter is not
     * yet attached to a RecyclerView.
     */
    public RankDetailContentRightContentRVAdapter_v2(@NonNull Context context, @IdRes int layout_item, @NonNull List<Object> dataList,
                                                     @NonNull ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList, @NonNull Callback callback) {
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
        this.rankItemList = rankItemList;
        this.callback = callback;
    }

    /**
     * 以位置作为类型，onCreateViewHolder 据此取出对应条目
     */
    @Override
    public int getItemViewType(int position) {
        // The view type is the position plus viewTypeOffset, so onCreateViewHolder can read
        // dataList.get(viewType - viewTypeOffset) to find the entry it must inflate for. If this
        // returns a shared type, that lookup picks an arbitrary entry and the holder class may not
        // match what onBindViewHolder casts to.
        return position + viewTypeOffset;
    }

    /**
     * Maps the position-based view type back to its entry, then picks the holder class that
     * onBindViewHolder will later cast to. Inflating with attachToRoot false lets RecyclerView add
     * the view itself while the parent's layout params still apply.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        // Works only because getItemViewType returns the position plus viewTypeOffset. viewType
        // minus that offset is used as a list index here.
        Object adapterEntity = dataList.get(viewType - viewTypeOffset);
        // Content entries always use the caller-supplied row layout.
        if (adapterEntity instanceof RankDetailContentBean.RankDetailContentItemBean) {
            return new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
        }
        if (adapterEntity instanceof TTFeedAd) {
            TTFeedAd ad = (TTFeedAd) adapterEntity;

            // The image-mode values here must match the cases in onBindViewHolder, which casts the
            // holder on the same value. A mode added here but not there, or the reverse, would
            // produce a ClassCastException at bind time.
            switch (ad.getImageMode()) {
                case 2: // 小图
                    return new SmallADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_small_pic, parent, false));
                case 3: // 大图
                    return new LargeADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_large_pic, parent, false));
                case 16: // 竖图
                    return new  VerticalADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_vertical_pic, parent, false));
                case 5: // 视频
                    return new VideoADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_large_video, parent, false));
                case 4: // 组图
                    return new GroupADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_group_pic, parent, false));
                // Unknown image modes leave the switch and reach the NormalViewHolder return
                // below. That matches the default branch in onBindViewHolder, which casts such ads
                // to NormalViewHolder and hides the row.
                default:
                    break;
            }
        }
        // Fallback for unknown ad modes and for entries of any other class, so this method never
        // returns null.
        return new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
    }

    /**
     * Reads the entry by raw position, not by view type. Content rows are filled inline here,
     * while ads are split by image mode into a shared text step (bindData) and a layout-specific
     * step. Several listeners capture the position as it is now, so they refer to this index until
     * the next bind.
     */
    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, final int position) {

        // Uses position directly, unlike onCreateViewHolder, which subtracts viewTypeOffset from
        // the view type. Both give the same index as long as getItemViewType keeps returning
        // position plus the offset.
        Object adapterEntity = dataList.get(position);
        if (adapterEntity instanceof RankDetailContentBean.RankDetailContentItemBean) {
            NormalViewHolder viewHolder = (NormalViewHolder) viewholder;
            final RankDetailContentBean.RankDetailContentItemBean rankDetailContentBean = (RankDetailContentBean.RankDetailContentItemBean) adapterEntity;

            // Each bind installs a fresh listener, replacing the one from any earlier bind of this
            // holder, so the callback always gets the latest bound position.
            viewHolder.ll_rank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) callback.onMore(position);
                }
            });
            //头像
            DataUtils.setCornerImageData(context, viewHolder.iv_icon, rankDetailContentBean.getImage(), R.mipmap.default_icon, 5);

            //昵称
            DataUtils.setStringData(viewHolder.tv_nickname, rankDetailContentBean.getName());

            //tag
            ArrayList<String> tagList = rankDetailContentBean.getTagList();
            // Joins every tag with " | " after the first. For example, ["a", "b", "c"] becomes "a
            // | b | c", and a single-element list shows that tag alone.
            if (tagList != null && !tagList.isEmpty()) {
                String tag = tagList.get(0);
                for (int i = 1; i < tagList.size(); i++) {
                    String tag_ = tagList.get(i);
                    tag += (" | " + tag_);
                }
                DataUtils.setStringData(viewHolder.tv_tag, tag);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so rows with and without tags
                // keep the same height.
                viewHolder.tv_tag.setVisibility(View.INVISIBLE);
            }
            // The add label shows only when compared is exactly "0". For example, "1", an empty
            // string or null all hide it.
            boolean add = (!TextUtils.isEmpty(rankDetailContentBean.getCompared())
                    && ("0".equals(rankDetailContentBean.getCompared())));
            viewHolder.tv_add.setVisibility(add ? View.VISIBLE : View.INVISIBLE);
            viewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) callback.onAdd(position);
                }
            });

            // score
            viewHolder.ll_score.removeAllViews();

            // The list is read before the early return below. An entry without scores therefore
            // keeps the row filled above but shows an empty score area.
            ArrayList<RankDetailContentBean.RankDetailContentItemScoreBean> scoreList = rankDetailContentBean.getScores();
            if (scoreList == null || scoreList.isEmpty()) return;


            // Builds one TextView per score in list order. Column i is matched to header entry i +
            // 1 further down.
            for (int i = 0; i < scoreList.size(); i++) {
                RankDetailContentBean.RankDetailContentItemScoreBean rddtb = scoreList.get(i);
                TextView tv = new TextView(context);
                // getScore() must be non-null for every score element, because trim() is called on
                // it directly.
                tv.setText(rddtb.getScore().trim());
                tv.setTextSize(14);
                tv.setTextColor(context.getResources().getColor(R.color.dark_AA));
                // 75 is in dp and is converted to pixels, so every score column has the same
                // physical width on any screen density.
                tv.setWidth(DisplayUtils.dip2px(context, 75));
                tv.setSingleLine();
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setGravity(Gravity.CENTER);

                // When the header list is empty or null, every column stays visible. Otherwise
                // header i + 1's selected flag decides visibility. For example, with headers [h0,
                // h1, h2] and scores [s0, s1], s0 follows h1 and s1 follows h2. GONE drops the
                // space so the visible columns close up.
                if (rankItemList != null && !rankItemList.isEmpty()) {

                    // 数量相等 & 是选中状态
                    tv.setVisibility(rankItemList.get(i + 1).isSelected() ? View.VISIBLE : View.GONE);
                }

                viewHolder.ll_score.addView(tv);
            }

        } else if (adapterEntity instanceof TTFeedAd) {
            // Ads first get their shared text and icon from bindData, then the layout-specific
            // step. The cast in each case relies on onCreateViewHolder having used the same image
            // mode.
            final TTFeedAd ad = (TTFeedAd) adapterEntity;

            /**
             * 设置各个View的数据
             */
            switch (ad.getImageMode()) {
                case 2: // 小图
                    final SmallADViewHolder smallADViewHolder = (SmallADViewHolder) viewholder;
                    // 设置广告标题、描述、来源、图标
                    bindData(smallADViewHolder, ad, position);
                    // 设置小图广告的图片、按钮与交互
                    bindSmallImageLayout(smallADViewHolder, ad, position);
                    break;
                case 3: // 大图
                    final LargeADViewHolder largeADViewHolder = (LargeADViewHolder) viewholder;
                    bindData(largeADViewHolder, ad, position);
                    // 设置广告下载相关的信息
                    bindLargeImageLayout(largeADViewHolder, ad, position);

                    break;
                case 16: // 竖图
                    VerticalADViewHolder verticalADViewHolder = (VerticalADViewHolder) viewholder;
                    bindData(verticalADViewHolder, ad, position);
                    // 设置广告下载相关的信息
                    bindVerticalImageLayout(verticalADViewHolder, ad, position);

                    break;
                case 5: // 视频
                    final VideoADViewHolder videoADViewHolder = (VideoADViewHolder) viewholder;
                    bindData(videoADViewHolder, ad, position);
                    bindVideoData(videoADViewHolder, ad, position);

                    break;
                case 4: // 组图
                    final GroupADViewHolder groupADViewHolder = (GroupADViewHolder) viewholder;
                    bindData(groupADViewHolder, ad, position);
                    // 设置广告下载相关的信息
                    bindGroupImageLayout(groupADViewHolder, ad, position);

                    break;
                // Only ads with an unhandled image mode reach this branch. They were given a
                // NormalViewHolder in onCreateViewHolder, so the cast holds, and the row is hidden
                // but still takes its space.
                default:
                    NormalViewHolder normalViewHolder = (NormalViewHolder) viewholder;
                    normalViewHolder.ll_rank.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * Counts every entry in the shared list, so after a dislike removal the count drops by one
     * before notifyDataSetChanged runs.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Non-static so it can reach the adapter's fields. It resolves every view of the content row
     * once, and onBindViewHolder uses them without null checks.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_rank;
        private ImageView iv_icon;
        private TextView tv_nickname;
        private TextView tv_tag;
        private TextView tv_add;
        private LinearLayout ll_score;

        public NormalViewHolder(View view) {
            super(view);

            ll_rank = view.findViewById(R.id.ll_rank);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_nickname = view.findViewById(R.id.tv_nickname);
            tv_tag = view.findViewById(R.id.tv_tag);
            tv_add = view.findViewById(R.id.tv_add);
            ll_score = view.findViewById(R.id.ll_score);
        }
    }

    /**
     * Holds the views shared by all ad layouts. Its constructor looks up nothing, so each subclass
     * must assign every field, or bindData and the action-button code hit a null.
     */
    private static class BaseADViewHolder extends RecyclerView.ViewHolder {
        protected ImageView mDislike;
        protected TextView mTitle;
        protected TextView mDescription;
        protected ImageView mIcon;
        protected Button mCreativeButton;
        protected TextView mSource;

        /**
         * The stop button toggles the download state, and the remove button cancels it. Both are
         * shown only for download ads.
         */
        protected Button mStopButton;//暂停按钮
        protected Button mRemoveButton;//取消按钮

        public BaseADViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the small-image ad layout. It reads the same shared view ids as the other ad
     * holders, plus one image view.
     */
    private class SmallADViewHolder extends BaseADViewHolder {
        protected ImageView mSmallImage;

        public SmallADViewHolder(View view) {
            super(view);

            mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
            mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);

            mSmallImage = (ImageView) view.findViewById(R.id.iv_listitem_image);

            mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = (Button) view.findViewById(R.id.btn_listitem_creative);

            mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);
        }
    }


    /**
     * Holder for the large-image ad layout. The image id is the same as in the small layout, but
     * each layout file supplies its own view.
     */
    private class LargeADViewHolder extends BaseADViewHolder {
        protected ImageView mLargeImage;

        public LargeADViewHolder(View view) {
            super(view);
            mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);

            mLargeImage = (ImageView) view.findViewById(R.id.iv_listitem_image);

            mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = (Button) view.findViewById(R.id.btn_listitem_creative);

            mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);
        }
    }


    /**
     * Holder for the three-image ad layout. bindGroupImageLayout fills the three image views in
     * list order.
     */
    private class GroupADViewHolder extends BaseADViewHolder {
        protected ImageView mGroupImage1;
        protected ImageView mGroupImage2;
        protected ImageView mGroupImage3;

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
            mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);
        }
    }


    /**
     * Holder for the vertical-image ad layout. Apart from the image field, its lookups match the
     * other ad holders.
     */
    private class VerticalADViewHolder extends BaseADViewHolder {
        protected ImageView mVerticalImage;

        public VerticalADViewHolder(View view) {
            super(view);

            mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
            mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            mVerticalImage = (ImageView) view.findViewById(R.id.iv_listitem_image);

            mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = (Button) view.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);
        }
    }

    /**
     * Holder for the video ad layout. videoView is a container that bindVideoData fills with the
     * view the ad object returns, rather than an image.
     */
    private class VideoADViewHolder extends BaseADViewHolder {
        protected FrameLayout videoView;

        public VideoADViewHolder(View view) {
            super(view);

            mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
            videoView = (FrameLayout) view.findViewById(R.id.iv_listitem_video);


            mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = (Button) view.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);
        }
    }


    /**
     * 小图广告
     */
    private void bindSmallImageLayout(final SmallADViewHolder vh, final TTFeedAd ad, final int index) {
        // Only the first image of the ad is used. When the list is missing or empty, or the first
        // image is null or invalid, the ImageView is left as it was.
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                DataUtils.setImageData(context, vh.mSmallImage, image.getImageUrl());
            }
        }
        // The interaction type decides the three buttons. Download ads show the stop and remove
        // controls. Call, landing-page and browser ads show only the creative button with a fixed
        // label. Any other type shows a toast and hides all three buttons.
        switch (ad.getInteractionType()) {
            case 4: // 下载
                vh.mCreativeButton.setVisibility(View.VISIBLE);
                // The activity is handed to the ad only when the context is a BaseActivity.
                // Otherwise the download setup goes on without one.
                if (context instanceof BaseActivity) {
                    ad.setActivityForDownloadApp((BaseActivity) context);
                }
                // The listener is recorded in the holder map before the controller is read, so
                // progress updates for this ad go to the freshly bound views.
                bindDownloadListenerSmall(vh, ad);
                // Read once per bind and captured by both click handlers below. Each handler
                // checks it for null, so a missing controller makes the buttons do nothing.
                DownloadStatusController downloadStatusController = ad.getDownloadStatusController();
                vh.mStopButton.setVisibility(View.VISIBLE);
                vh.mStopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][mStopButton][onClick][改变下载状态][downloadStatusController]" + downloadStatusController);
                        if (downloadStatusController != null)
                            downloadStatusController.changeDownloadStatus();
                    }
                });
                vh.mRemoveButton.setVisibility(View.VISIBLE);
                vh.mRemoveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][mRemoveButton][onClick][取消下载][downloadStatusController]" + downloadStatusController);
                        if (downloadStatusController != null) downloadStatusController.cancelDownload();
                    }
                });
                break;
            case 5: // 拨打电话
                vh.mCreativeButton.setVisibility(View.VISIBLE);
                vh.mCreativeButton.setText("立即拨打");
                vh.mStopButton.setVisibility(View.GONE);
                vh.mRemoveButton.setVisibility(View.GONE);
                break;
            case 3: // 落地页
            case 2: // 浏览器
                vh.mCreativeButton.setVisibility(View.VISIBLE);
                vh.mCreativeButton.setText("查看详情");
                vh.mStopButton.setVisibility(View.GONE);
                vh.mRemoveButton.setVisibility(View.GONE);
                break;
            default:
                // Shows a toast on every bind of an ad whose interaction type is not handled. A
                // list scrolled back and forth shows it again each time the row is bound.
                Toast.makeText(context, "交互类型异常", Toast.LENGTH_SHORT).show();
                vh.mCreativeButton.setVisibility(View.GONE);
                vh.mStopButton.setVisibility(View.GONE);
                vh.mRemoveButton.setVisibility(View.GONE);
                break;
        }

        //dislike设置
        TTAdDislike dislike = ad.getDislikeDialog((BaseActivity) context);
        // The callback is attached only when the ad returns a dialog. If it returns none, the
        // dislike icon below does nothing when tapped.
        if (dislike != null) {
            dislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    LogUtils.e("[TTFeedAd]", "[smallADViewHolder][setDislikeInteractionCallback][onSelected][position]" + position + "[value]" + value);
                    //用户选择不喜欢原因后，移除广告展示
                    viewTypeOffset += dataList.size();
                    // The offset was raised by the list size before the removal. With 10 entries
                    // and offset 0 the types were 0..9; afterwards the offset is 10 and the 9
                    // remaining entries get types 10..18, so no old holder matches. index is this
                    // ad's position at bind time and is correct only while no earlier entry has
                    // been removed since.
                    dataList.remove(index);
                    // After removing an entry, every later entry moves down by one index. A full
                    // refresh is needed, and view types move past all earlier ones, so every
                    // holder is recreated for its new entry.
                    notifyDataSetChanged();
                }

                @Override
                public void onCancel() {
                    LogUtils.e("[TTFeedAd]", "[smallADViewHolder][setDislikeInteractionCallback][onCancel]");
                }

                @Override
                public void onRefuse() {
                    LogUtils.e("[TTFeedAd]", "[smallADViewHolder][setDislikeInteractionCallback][onRefuse]");

                }
            });
        }
        // The dialog is opened with the bind-time index, the same value the selection callback
        // removes.
        vh.mDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][mDislike][setOnClickListener][onClick][index]" + index);
                if (dislike != null) dislike.showDislikeDialog(index);
            }
        });
        // The whole item is the click area and the creative button is the creative area. The ad
        // object reports clicks, creative clicks and displays through the listener, which here
        // only logs them.
        List<View> clickViewLists = new ArrayList<>();
        clickViewLists.add(vh.itemView);
        List<View> creativeViewLists = new ArrayList<>();
        creativeViewLists.add(vh.mCreativeButton);
        ad.registerViewForInteraction((ViewGroup) vh.itemView, clickViewLists, creativeViewLists, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdClicked][按钮][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdCreativeClick][创意按钮][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdShow][展示][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }
        });

    }

    /**
     * 大图片广告
     */
    private void bindLargeImageLayout(final LargeADViewHolder vh, final TTFeedAd ad, final int index) {
        // Same first-image rule as the small layout. A missing or invalid image leaves the large
        // ImageView unchanged.
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                DataUtils.setImageData(context, vh.mLargeImage, image.getImageUrl());
            }
        }
        // Same interaction-type table as the small layout, so any change to the labels or the
        // visibility rules must be made in all five binders to keep the layouts consistent.
        switch (ad.getInteractionType()) {
            case 4: // 下载
                vh.mCreativeButton.setVisibility(View.VISIBLE);
                if (context instanceof BaseActivity) {
                    ad.setActivityForDownloadApp((BaseActivity) context);
                }
                // Records a listener that writes to the large holder's buttons. It replaces any
                // earlier one recorded for this holder.
                bindDownloadListenerLarge(vh, ad);
                DownloadStatusController downloadStatusController = ad.getDownloadStatusController();
                vh.mStopButton.setVisibility(View.VISIBLE);
                vh.mStopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("[TTFeedAd]", "[largeADViewHolder][mStopButton][onClick][改变下载状态][downloadStatusController]" + downloadStatusController);
                        if (downloadStatusController != null)
                            downloadStatusController.changeDownloadStatus();
                    }
                });
                vh.mRemoveButton.setVisibility(View.VISIBLE);
                vh.mRemoveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("[TTFeedAd]", "[largeADViewHolder][mRemoveButton][onClick][取消下载][downloadStatusController]" + downloadStatusController);
                        if (downloadStatusController != null) downloadStatusController.cancelDownload();
                    }
                });
                break;
            case 5: // 拨打电话
                vh.mCreativeButton.setVisibility(View.VISIBLE);
                vh.mCreativeButton.setText("立即拨打");
                vh.mStopButton.setVisibility(View.GONE);
                vh.mRemoveButton.setVisibility(View.GONE);
                break;
            case 3: // 落地页
            case 2: // 浏览器
                vh.mCreativeButton.setVisibility(View.VISIBLE);
                vh.mCreativeButton.setText("查看详情");
                vh.mStopButton.setVisibility(View.GONE);
                vh.mRemoveButton.setVisibility(View.GONE);
                break;
            default:
                Toast.makeText(context, "交互类型异常", Toast.LENGTH_SHORT).show();
                vh.mCreativeButton.setVisibility(View.GONE);
                vh.mStopButton.setVisibility(View.GONE);
                vh.mRemoveButton.setVisibility(View.GONE);
                break;
        }

        //dislike设置
        TTAdDislike dislike = ad.getDislikeDialog((BaseActivity) context);
        // As in the small layout, choosing a reason removes the ad and raises viewTypeOffset,
        // while cancel and refuse only log.
        if (dislike != null) {
            dislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    LogUtils.e("[TTFeedAd]", "[largeADViewHolder][setDislikeInteractionCallback][onSelected][position]" + position + "[value]" + value);
                    //用户选择不喜欢原因后，移除广告展示
                    viewTypeOffset += dataList.size();
                    // Removes by bind-time index. With entries [c0, ad, c1] and index 1, c1 moves
                    // to index 1 and the list size becomes 2.
                    dataList.remove(index);
                    // A full refresh is needed because every later position now holds a different
                    // entry. View types move past all earlier ones, so no old holder is reused.
                    notifyDataSetChanged();
                }

                @Override
                public void onCancel() {
                    LogUtils.e("[TTFeedAd]", "[largeADViewHolder][setDislikeInteractionCallback][onCancel]");
                }

                @Override
                public void onRefuse() {
                    LogUtils.e("[TTFeedAd]", "[largeADViewHolder][setDislikeInteractionCallback][onRefuse]");
                }
            });
        }
        // Tapping the dislike icon only opens the dialog. The actual removal happens in onSelected
        // above.
        vh.mDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("[TTFeedAd]", "[largeADViewHolder][mDislike][setOnClickListener][onClick][index]" + index);
                if (dislike != null) dislike.showDislikeDialog(index);
            }
        });
        // Registers the same click and creative areas as the other binders. The listener only
        // logs.
        List<View> clickViewLists = new ArrayList<>();
        clickViewLists.add(vh.itemView);
        List<View> creativeViewLists = new ArrayList<>();
        creativeViewLists.add(vh.mCreativeButton);
        ad.registerViewForInteraction((ViewGroup) vh.itemView, clickViewLists, creativeViewLists, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdClicked][按钮][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdCreativeClick][创意按钮][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdShow][展示][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }
        });

    }

    /**
     * 组图广告
     */
    private void bindGroupImageLayout(final GroupADViewHolder vh, final TTFeedAd ad, final int index) {
        // The group layout needs at least three images. With fewer, none of the three views are
        // set, even if one or two valid images exist. With more, only the first three are used.
        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
            TTImage image1 = ad.getImageList().get(0);
            if (image1 != null && image1.isValid()) {
                DataUtils.setImageData(context, vh.mGroupImage1, image1.getImageUrl());
            }
            TTImage image2 = ad.getImageList().get(1);
            if (image2 != null && image2.isValid()) {
                DataUtils.setImageData(context, vh.mGroupImage2, image2.getImageUrl());
            }
            TTImage image3 = ad.getImageList().get(2);
            if (image3 != null && image3.isValid()) {
                DataUtils.setImageData(context, vh.mGroupImage3, image3.getImageUrl());
            }
        }
        // Same interaction-type table as the other binders, applied to the group holder's buttons.
        switch (ad.getInteractionType()) {
            case 4: // 下载
                vh.mCreativeButton.setVisibility(View.VISIBLE);
                if (context instanceof BaseActivity) {
                    ad.setActivityForDownloadApp((BaseActivity) context);
                }
                // Records the group holder's listener before the controller is captured below.
                bindDownloadListenerGroup(vh, ad);
                DownloadStatusController downloadStatusController = ad.getDownloadStatusController();
                vh.mStopButton.setVisibility(View.VISIBLE);
                vh.mStopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("[TTFeedAd]", "[groupADViewHolder][mStopButton][onClick][改变下载状态][downloadStatusController]" + downloadStatusController);
                        if (downloadStatusController != null)
                            downloadStatusController.changeDownloadStatus();
                    }
                });
                vh.mRemoveButton.setVisibility(View.VISIBLE);
                vh.mRemoveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("[TTFeedAd]", "[groupADViewHolder][mRemoveButton][onClick][取消下载][downloadStatusController]" + downloadStatusController);
                        if (downloadStatusController != null) downloadStatusController.cancelDownload();
                    }
                });
                break;
            case 5: // 拨打电话
                vh.mCreativeButton.setVisibility(View.VISIBLE);
                vh.mCreativeButton.setText("立即拨打");
                vh.mStopButton.setVisibility(View.GONE);
                vh.mRemoveButton.setVisibility(View.GONE);
                break;
            case 3: // 落地页
            case 2: // 浏览器
                vh.mCreativeButton.setVisibility(View.VISIBLE);
                vh.mCreativeButton.setText("查看详情");
                vh.mStopButton.setVisibility(View.GONE);
                vh.mRemoveButton.setVisibility(View.GONE);
                break;
            default:
                Toast.makeText(context, "交互类型异常", Toast.LENGTH_SHORT).show();
                vh.mCreativeButton.setVisibility(View.GONE);
                vh.mStopButton.setVisibility(View.GONE);
                vh.mRemoveButton.setVisibility(View.GONE);
                break;
        }

        //dislike设置
        TTAdDislike dislike = ad.getDislikeDialog((BaseActivity) context);
        // When the ad returns a dialog, choosing a reason removes the ad exactly as in the other
        // binders.
        if (dislike != null) {
            dislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    LogUtils.e("[TTFeedAd]", "[groupADViewHolder][setDislikeInteractionCallback][onSelected][position]" + position + "[value]" + value);
                    //用户选择不喜欢原因后，移除广告展示
                    viewTypeOffset += dataList.size();
                    // The offset was raised just before this removal, so the full refresh that
                    // follows recreates every holder.
                    dataList.remove(index);
                    notifyDataSetChanged();
                }

                @Override
                public void onCancel() {
                    LogUtils.e("[TTFeedAd]", "[groupADViewHolder][setDislikeInteractionCallback][onCancel]");
                }

                @Override
                public void onRefuse() {
                    LogUtils.e("[TTFeedAd]", "[groupADViewHolder][setDislikeInteractionCallback][onRefuse]");

                }
            });
        }
        // Opens the dialog with the index this holder was bound at.
        vh.mDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("[TTFeedAd]", "[groupADViewHolder][mDislike][setOnClickListener][onClick][index]" + index);
                if (dislike != null) dislike.showDislikeDialog(index);
            }
        });
        // The whole group item is the click area and the creative button the creative area.
        List<View> clickViewLists = new ArrayList<>();
        clickViewLists.add(vh.itemView);
        List<View> creativeViewLists = new ArrayList<>();
        creativeViewLists.add(vh.mCreativeButton);
        ad.registerViewForInteraction((ViewGroup) vh.itemView, clickViewLists, creativeViewLists, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdClicked][按钮][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdCreativeClick][创意按钮][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdShow][展示][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }
        });
    }

    /**
     * 竖图广告
     */
    private void bindVerticalImageLayout(final VerticalADViewHolder vh, final TTFeedAd ad, final int index) {
        // Uses only the first image, as the small and large layouts do.
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                DataUtils.setImageData(context, vh.mVerticalImage, image.getImageUrl());
            }
        }
        // Same interaction-type table, applied to the vertical holder.
        switch (ad.getInteractionType()) {
            case 4: // 下载
                vh.mCreativeButton.setVisibility(View.VISIBLE);
                if (context instanceof BaseActivity) {
                    ad.setActivityForDownloadApp((BaseActivity) context);
                }
                // Records the vertical holder's listener so download states reach its buttons.
                bindDownloadListenerVertical(vh, ad);
                DownloadStatusController downloadStatusController = ad.getDownloadStatusController();
                vh.mStopButton.setVisibility(View.VISIBLE);
                vh.mStopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][mStopButton][onClick][改变下载状态][downloadStatusController]" + downloadStatusController);
                        if (downloadStatusController != null)
                            downloadStatusController.changeDownloadStatus();
                    }
                });
                vh.mRemoveButton.setVisibility(View.VISIBLE);
                vh.mRemoveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][mRemoveButton][onClick][取消下载][downloadStatusController]" + downloadStatusController);
                        if (downloadStatusController != null) downloadStatusController.cancelDownload();
                    }
                });
                break;
            case 5: // 拨打电话
                vh.mCreativeButton.setVisibility(View.VISIBLE);
                vh.mCreativeButton.setText("立即拨打");
                vh.mStopButton.setVisibility(View.GONE);
                vh.mRemoveButton.setVisibility(View.GONE);
                break;
            case 3: // 落地页
            case 2: // 浏览器
                vh.mCreativeButton.setVisibility(View.VISIBLE);
                vh.mCreativeButton.setText("查看详情");
                vh.mStopButton.setVisibility(View.GONE);
                vh.mRemoveButton.setVisibility(View.GONE);
                break;
            default:
                Toast.makeText(context, "交互类型异常", Toast.LENGTH_SHORT).show();
                vh.mCreativeButton.setVisibility(View.GONE);
                vh.mStopButton.setVisibility(View.GONE);
                vh.mRemoveButton.setVisibility(View.GONE);
                break;
        }

        //dislike设置
        TTAdDislike dislike = ad.getDislikeDialog((BaseActivity) context);
        // The dislike selection removes this ad and forces a full rebind, as in the other binders.
        if (dislike != null) {
            dislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][setDislikeInteractionCallback][onSelected][position]" + position + "[value]" + value);
                    //用户选择不喜欢原因后，移除广告展示
                    viewTypeOffset += dataList.size();
                    // Removes by the captured bind index after the offset was raised above.
                    dataList.remove(index);
                    notifyDataSetChanged();
                }

                @Override
                public void onCancel() {
                    LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][setDislikeInteractionCallback][onCancel]");

                }

                @Override
                public void onRefuse() {
                    LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][setDislikeInteractionCallback][onRefuse]");

                }
            });
        }
        // The dialog opens with the bind-time index.
        vh.mDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][mDislike][setOnClickListener][onClick][index]" + index);
                if (dislike != null) dislike.showDislikeDialog(index);
            }
        });
        // Registers the vertical item and its creative button for ad interaction.
        List<View> clickViewLists = new ArrayList<>();
        clickViewLists.add(vh.itemView);
        List<View> creativeViewLists = new ArrayList<>();
        creativeViewLists.add(vh.mCreativeButton);
        ad.registerViewForInteraction((ViewGroup) vh.itemView, clickViewLists, creativeViewLists, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdClicked][按钮][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdCreativeClick][创意按钮][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdShow][展示][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }
        });
    }

    /**
     * 视频广告
     */
    private void bindVideoData(final VideoADViewHolder holder, final TTFeedAd ad, final int index) {
        // Every video event is only logged. Playback state has no effect on the holder's views.
        ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
            @Override
            public void onVideoLoad(TTFeedAd ad) {
                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][setVideoAdListener][加载][onVideoLoad][TTFeedAd]" + ad);
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][setVideoAdListener][错误][onVideoError][errorCode]" + errorCode + "[extraCode]" + extraCode);
            }

            @Override
            public void onVideoAdStartPlay(TTFeedAd ad) {
                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][setVideoAdListener][播放][onVideoAdStartPlay][TTFeedAd]" + ad);

            }

            @Override
            public void onVideoAdPaused(TTFeedAd ad) {
                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][setVideoAdListener][暂停][onVideoAdPaused][TTFeedAd]" + ad);

            }

            @Override
            public void onVideoAdContinuePlay(TTFeedAd ad) {
                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][setVideoAdListener][继续][onVideoAdContinuePlay][TTFeedAd]" + ad);

            }

            @Override
            public void onProgressUpdate(long current, long duration) {
                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][setVideoAdListener][进度][onProgressUpdate][current]" + current + "[duration]" + duration);

            }

            @Override
            public void onVideoAdComplete(TTFeedAd ad) {
                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][setVideoAdListener][完成][onVideoAdComplete][TTFeedAd]" + ad);
            }
        });
        // The ad's video view is added only when it has no parent. If it is still attached to
        // another container, this holder's container keeps whatever it held before.
        if (holder.videoView != null) {
            View video = ad.getAdView();
            if (video != null) {
                if (video.getParent() == null) {
                    // Clears the container before adding, so a rebound holder shows only this ad's
                    // video.
                    holder.videoView.removeAllViews();
                    holder.videoView.addView(video);
                }
            }
        }


        // Same interaction-type table as the image binders. Video ads get their own download
        // listener through bindDownloadListenerVideo.
        switch (ad.getInteractionType()) {
            case 4: // 下载
                holder.mCreativeButton.setVisibility(View.VISIBLE);

                if (context instanceof BaseActivity) {
                    ad.setActivityForDownloadApp((BaseActivity) context);
                }
                bindDownloadListenerVideo(holder, ad);
                DownloadStatusController downloadStatusController = ad.getDownloadStatusController();
                holder.mStopButton.setVisibility(View.VISIBLE);
                holder.mStopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("[TTFeedAd]", "[videoADViewHolder][mStopButton][onClick][改变下载状态][downloadStatusController]" + downloadStatusController);
                        if (downloadStatusController != null)
                            downloadStatusController.changeDownloadStatus();
                    }
                });
                holder.mRemoveButton.setVisibility(View.VISIBLE);
                holder.mRemoveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("[TTFeedAd]", "[videoADViewHolder][mRemoveButton][onClick][取消下载][downloadStatusController]" + downloadStatusController);
                        if (downloadStatusController != null) downloadStatusController.cancelDownload();
                    }
                });
                break;
            case 5: // 拨打电话
                holder.mCreativeButton.setVisibility(View.VISIBLE);
                holder.mCreativeButton.setText("立即拨打");
                holder.mStopButton.setVisibility(View.GONE);
                holder.mRemoveButton.setVisibility(View.GONE);
                break;
            case 3: // 落地页
            case 2: // 浏览器
                holder.mCreativeButton.setVisibility(View.VISIBLE);
                holder.mCreativeButton.setText("查看详情");
                holder.mStopButton.setVisibility(View.GONE);
                holder.mRemoveButton.setVisibility(View.GONE);
                break;
            default:
                Toast.makeText(context, "交互类型异常", Toast.LENGTH_SHORT).show();
                holder.mCreativeButton.setVisibility(View.GONE);
                holder.mStopButton.setVisibility(View.GONE);
                holder.mRemoveButton.setVisibility(View.GONE);
                break;
        }

        //dislike设置
        TTAdDislike dislike = ad.getDislikeDialog((BaseActivity) context);
        // When the ad returns a dialog, choosing a reason removes the video ad from the shared
        // list and forces a full rebind.
        if (dislike != null) {
            dislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    LogUtils.e("[TTFeedAd]", "[videoADViewHolder][setDislikeInteractionCallback][onSelected][position]" + position + "[value]" + value);
                    //用户选择不喜欢原因后，移除广告展示
                    viewTypeOffset += dataList.size();
                    // Removes by bind-time index after the offset was raised, as in the image
                    // binders.
                    dataList.remove(index);
                    notifyDataSetChanged();
                }

                @Override
                public void onCancel() {
                    LogUtils.e("[TTFeedAd]", "[videoADViewHolder][setDislikeInteractionCallback][onCancel]");
                }

                @Override
                public void onRefuse() {
                    LogUtils.e("[TTFeedAd]", "[videoADViewHolder][setDislikeInteractionCallback][onRefuse]");

                }
            });
        }
        // Opens the dislike dialog for the video ad at its bind-time index.
        holder.mDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][mDislike][setOnClickListener][onClick][index]" + index);
                if (dislike != null) dislike.showDislikeDialog(index);
            }
        });
        // The whole video item is the click area and the creative button the creative area, as in
        // the image binders.
        List<View> clickViewLists = new ArrayList<>();
        clickViewLists.add(holder.itemView);
        List<View> creativeViewLists = new ArrayList<>();
        creativeViewLists.add(holder.mCreativeButton);
        ad.registerViewForInteraction((ViewGroup) holder.itemView, clickViewLists, creativeViewLists, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdClicked][按钮][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdCreativeClick][创意按钮][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdShow][展示][getTitle]" + ad.getTitle() + "[ttNativeAd]" + ttNativeAd);
            }
        });
    }

    /**
     * 设置广告标题、描述、来源、图标数据
     */
    private void bindData(BaseADViewHolder holder, TTFeedAd ad, int position) {
        // Fills the views that every ad layout shares. It is called before the layout-specific
        // binder, which then sets the images and the buttons.
        holder.mTitle.setText(ad.getTitle());
        holder.mDescription.setText(ad.getDescription());
        // An empty or null source falls back to a fixed label, so the source view never shows
        // blank text.
        holder.mSource.setText(TextUtils.isEmpty(ad.getSource()) ? "广告来源" : ad.getSource());

        // The icon is loaded only when present and valid. Otherwise the ImageView keeps whatever
        // it showed before.
        if (ad.getIcon() != null && ad.getIcon().isValid()) {
            DataUtils.setImageData(context, holder.mIcon, ad.getIcon().getImageUrl());
        }
    }

    /**
     * 下载监听器
     */
    private Map<BaseADViewHolder, TTAppDownloadListener> ttAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * 下载监听器
     */
    private void bindDownloadListenerSmall(SmallADViewHolder viewHolder, TTFeedAd ad) {
        // A new listener is made on each bind and recorded in ttAppDownloadListenerMap under this
        // holder, replacing the previous one. Every state callback checks isValid() first, so a
        // listener from an earlier bind stops writing to the holder once a newer one is recorded.
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onIdle][isValid]" + isValid());

                // Returns before touching the views when this listener is no longer the one
                // recorded for the holder.
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("开始下载");
                viewHolder.mStopButton.setText("开始下载");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadActive][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                if (!isValid()) return;
                // A zero or negative total would divide by zero, so it shows 0% instead. Otherwise
                // the percentage is floored in long arithmetic. For example, 512 of 2048 bytes
                // gives 51200 / 2048 = 25%, and 2047 of 2048 still shows 99%.
                if (totalBytes <= 0L) {
                    viewHolder.mCreativeButton.setText("0%");
                } else {
                    viewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                }
                // The stop button's label reflects the current state, while the creative button
                // carries the percentage.
                viewHolder.mStopButton.setText("下载中");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);

                // Paused uses the same percentage rule as active, so the shown number does not
                // jump when a download pauses.
                if (!isValid()) return;
                if (totalBytes <= 0L) {
                    viewHolder.mCreativeButton.setText("0%");
                } else {
                    viewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                }
                viewHolder.mStopButton.setText("下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);

                if (!isValid()) return;
                // After a failure both buttons show the same retry label and the percentage is no
                // longer shown.
                viewHolder.mCreativeButton.setText("重新下载");
                viewHolder.mStopButton.setText("重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);

                if (!isValid()) return;
                // After install both buttons switch to the open label.
                viewHolder.mCreativeButton.setText("点击打开");
                viewHolder.mStopButton.setText("点击打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);

                if (!isValid()) return;
                // Once the download finishes, both buttons switch to the install label.
                viewHolder.mCreativeButton.setText("点击安装");
                viewHolder.mStopButton.setText("点击安装");
            }

            /**
             * 判断监听器与当前ViewHolder中的广告是否一致
             * @return true:一致，的确需要更新下载状态
             *         false:不一致，ViewHolder已经进行复用，此监听器不能更新当前ViewHolder
             */
            private boolean isValid() {
                // Compares by identity, not equals. The check passes only for the listener most
                // recently recorded for this holder.
                return ttAppDownloadListenerMap.get(viewHolder) == this;
            }
        };
        //设置监听器
        ad.setDownloadListener(downloadListener);
        //维护 ViewHolder 和 Listener 的映射
        ttAppDownloadListenerMap.put(viewHolder, downloadListener);
    }

    /**
     * 下载监听器
     */
    private void bindDownloadListenerLarge(LargeADViewHolder viewHolder, TTFeedAd ad) {
        // Same state-to-label mapping as the small-image listener, written to the large holder's
        // buttons.
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.e("[TTFeedAd]", "[largeADViewHolder][TTAppDownloadListener][onIdle][isValid]" + isValid());
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("开始下载");
                viewHolder.mStopButton.setText("开始下载");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[largeADViewHolder][TTAppDownloadListener][onDownloadActive][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                if (!isValid()) return;
                // Guards against a zero total before dividing. For example, 300 of 1200 bytes
                // shows 25%.
                if (totalBytes <= 0L) {
                    viewHolder.mCreativeButton.setText("0%");
                } else {
                    viewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                }
                viewHolder.mStopButton.setText("下载中");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[largeADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                if (!isValid()) return;
                if (totalBytes <= 0L) {
                    viewHolder.mCreativeButton.setText("0%");
                } else {
                    viewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                }
                viewHolder.mStopButton.setText("下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[largeADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("重新下载");
                viewHolder.mStopButton.setText("重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[largeADViewHolder][TTAppDownloadListener][onInstalled][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("点击打开");
                viewHolder.mStopButton.setText("点击打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[largeADViewHolder][TTAppDownloadListener][onDownloadFinished][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("点击安装");
                viewHolder.mStopButton.setText("点击安装");
            }

            /**
             * 判断监听器与当前ViewHolder中的广告是否一致
             * @return true:一致，的确需要更新下载状态
             *         false:不一致，ViewHolder已经进行复用，此监听器不能更新当前ViewHolder
             */
            private boolean isValid() {
                // Passes only while this listener is still the one recorded for the large holder.
                return ttAppDownloadListenerMap.get(viewHolder) == this;
            }
        };
        //设置监听器
        ad.setDownloadListener(downloadListener);
        //维护 ViewHolder 和 Listener 的映射
        ttAppDownloadListenerMap.put(viewHolder, downloadListener);
    }

    /**
     * 下载监听器
     */
    private void bindDownloadListenerGroup(GroupADViewHolder viewHolder, TTFeedAd ad) {
        // Same mapping for the group holder. The holder itself is the map key, so a rebind of this
        // holder with a download ad replaces the entry.
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.e("[TTFeedAd]", "[groupADViewHolder][TTAppDownloadListener][onIdle][isValid]" + isValid());
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("开始下载");
                viewHolder.mStopButton.setText("开始下载");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[groupADViewHolder][TTAppDownloadListener][onDownloadActive][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                if (!isValid()) return;
                // Zero-total guard and floored percentage, as in the other listeners.
                if (totalBytes <= 0L) {
                    viewHolder.mCreativeButton.setText("0%");
                } else {
                    viewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                }
                viewHolder.mStopButton.setText("下载中");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[groupADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                if (!isValid()) return;
                if (totalBytes <= 0L) {
                    viewHolder.mCreativeButton.setText("0%");
                } else {
                    viewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                }
                viewHolder.mStopButton.setText("下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[groupADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("重新下载");
                viewHolder.mStopButton.setText("重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[groupADViewHolder][TTAppDownloadListener][onInstalled][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("点击打开");
                viewHolder.mStopButton.setText("点击打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[groupADViewHolder][TTAppDownloadListener][onDownloadFinished][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("点击安装");
                viewHolder.mStopButton.setText("点击安装");
            }

            /**
             * 判断监听器与当前ViewHolder中的广告是否一致
             * @return true:一致，的确需要更新下载状态
             *         false:不一致，ViewHolder已经进行复用，此监听器不能更新当前ViewHolder
             */
            private boolean isValid() {
                // Identity check against the map entry for this group holder.
                return ttAppDownloadListenerMap.get(viewHolder) == this;
            }
        };
        //设置监听器
        ad.setDownloadListener(downloadListener);
        //维护 ViewHolder 和 Listener 的映射
        ttAppDownloadListenerMap.put(viewHolder, downloadListener);
    }

    /**
     * 下载监听器
     */
    private void bindDownloadListenerVertical(VerticalADViewHolder viewHolder, TTFeedAd ad) {
        // Same mapping for the vertical holder's creative and stop buttons.
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][TTAppDownloadListener][onIdle][isValid]" + isValid());
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("开始下载");
                viewHolder.mStopButton.setText("开始下载");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][TTAppDownloadListener][onDownloadActive][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                if (!isValid()) return;
                // A zero total shows 0%; otherwise current bytes times 100 divided by total,
                // rounded down.
                if (totalBytes <= 0L) {
                    viewHolder.mCreativeButton.setText("0%");
                } else {
                    viewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                }
                viewHolder.mStopButton.setText("下载中");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                if (!isValid()) return;
                if (totalBytes <= 0L) {
                    viewHolder.mCreativeButton.setText("0%");
                } else {
                    viewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                }
                viewHolder.mStopButton.setText("下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("重新下载");
                viewHolder.mStopButton.setText("重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][TTAppDownloadListener][onInstalled][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("点击打开");
                viewHolder.mStopButton.setText("点击打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][TTAppDownloadListener][onDownloadFinished][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("点击安装");
                viewHolder.mStopButton.setText("点击安装");
            }

            /**
             * 判断监听器与当前ViewHolder中的广告是否一致
             * @return true:一致，的确需要更新下载状态
             *         false:不一致，ViewHolder已经进行复用，此监听器不能更新当前ViewHolder
             */
            private boolean isValid() {
                // Identity check against the map entry for this vertical holder.
                return ttAppDownloadListenerMap.get(viewHolder) == this;
            }
        };
        //设置监听器
        ad.setDownloadListener(downloadListener);
        //维护 ViewHolder 和 Listener 的映射
        ttAppDownloadListenerMap.put(viewHolder, downloadListener);
    }

    /**
     * 下载监听器
     */
    private void bindDownloadListenerVideo(VideoADViewHolder viewHolder, TTFeedAd ad) {
        // Same mapping for the video holder. bindVideoData calls it only for download ads.
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][TTAppDownloadListener][onIdle][isValid]" + isValid());
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("开始下载");
                viewHolder.mStopButton.setText("开始下载");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][TTAppDownloadListener][onDownloadActive][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                if (!isValid()) return;
                // Same percentage rule. For example, 1 of 3 bytes gives 100 / 3 = 33%.
                if (totalBytes <= 0L) {
                    viewHolder.mCreativeButton.setText("0%");
                } else {
                    viewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                }
                viewHolder.mStopButton.setText("下载中");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                if (!isValid()) return;
                if (totalBytes <= 0L) {
                    viewHolder.mCreativeButton.setText("0%");
                } else {
                    viewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                }
                viewHolder.mStopButton.setText("下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("重新下载");
                viewHolder.mStopButton.setText("重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][TTAppDownloadListener][onInstalled][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("点击打开");
                viewHolder.mStopButton.setText("点击打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][TTAppDownloadListener][onDownloadFinished][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                if (!isValid()) return;
                viewHolder.mCreativeButton.setText("点击安装");
                viewHolder.mStopButton.setText("点击安装");
            }

            /**
             * 判断监听器与当前ViewHolder中的广告是否一致
             * @return true:一致，的确需要更新下载状态
             *         false:不一致，ViewHolder已经进行复用，此监听器不能更新当前ViewHolder
             */
            private boolean isValid() {
                // Identity check against the map entry for this video holder.
                return ttAppDownloadListenerMap.get(viewHolder) == this;
            }
        };
        //设置监听器
        ad.setDownloadListener(downloadListener);
        //维护 ViewHolder 和 Listener 的映射
        ttAppDownloadListenerMap.put(viewHolder, downloadListener);
    }


    /**
     * Span size for every entry except video ads in a grid.
     */
    private static final int ITEM_COUNT_NORMAL = 1;

    /**
     * The span lookup is installed only if the RecyclerView already has a GridLayoutManager when
     * the adapter is attached. A layout manager set later gets no lookup from here.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Looks the entry up by adapter position in the shared list, so the lookup
                    // follows removals once the grid re-queries it.
                    Object object = dataList.get(position);
                    if (object instanceof TTFeedAd) {
                        TTFeedAd ad = (TTFeedAd) object;
                        // Image mode 5 is the video case in onCreateViewHolder. For example, with
                        // a span count of 3 a video ad returns 3 and fills the row, while every
                        // other entry returns 1.
                        if (ad.getImageMode() == 5) {
                            //视频广告单独占一行
                            return manager.getSpanCount();
                        }
                    }
                    return ITEM_COUNT_NORMAL;
                }
            });
        }
    }

    /**
     * The staggered-grid version of the full-row rule. It runs each time a holder's view is
     * attached and does nothing for other layout managers.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params == null) {
            return;
        }
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Uses the holder's layout position to find its entry in the shared list, as the grid
            // lookup does with its position argument.
            int position = holder.getLayoutPosition();
            Object object = dataList.get(position);
            if (object instanceof TTFeedAd) {
                TTFeedAd ad = (TTFeedAd) object;
                if (ad.getImageMode() == 5) {
                    //视频广告单独占一行
                    StaggeredGridLayoutManager.LayoutParams sl = (StaggeredGridLayoutManager.LayoutParams) params;
                    // Makes the video item span every column of the staggered grid. Other entries
                    // are left with whatever span setting their params already had.
                    sl.setFullSpan(true);
                }
            }
        }
    }

    /**
     * Implemented by the screen that owns the list. Both methods receive the position captured
     * when the content row was last bound.
     */
    public interface Callback {
        void onMore(int position);

        void onAdd(int position);
    }

}
