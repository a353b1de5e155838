/*
 * Shows a RecyclerView list that mixes ranking rows with feed ads from the ad SDK. getItemViewType
 * maps an ad's image mode to a view type. onCreateViewHolder inflates the matching layout and
 * holder subclass, and onBindViewHolder casts back to that subclass to fill its text and images
 * and to attach the SDK's click, download and dislike hooks. Ranking rows show an icon, a name, an
 * add button, a score and a bar whose width follows the score chosen by currentIndex. Download
 * listeners are kept per holder in a shared weak map, so a recycled holder ignores progress from
 * an ad it no longer shows.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 榜单详情右侧列表图表数据适配器
 */
public class RankDetailContentRightContentChartRVAdapter_v2 extends RecyclerView.Adapter {
    /**
     * View type ids shared by getItemViewType, which produces them, and onCreateViewHolder, which
     * switches on them. Each ad id selects one layout and one holder subclass. NORMAL covers
     * ranking rows and any ad whose image mode has no mapping.
     */
    private static final int ITEM_VIEW_TYPE_LOAD_MORE = -1;
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;//视频
    private static final int ITEM_VIEW_TYPE_VERTICAL_PIC_AD = 5;//竖版图片

    /**
     * Used to inflate rows, load images and show toasts. The dislike code casts it to
     * BaseActivity, and download ads are handed it when it is one.
     */
    Context context;
    /**
     * Layout resource inflated for ranking rows, and for ads whose image mode getItemViewType does
     * not map. It is used as given and must contain every id that NormalViewHolder looks up.
     */
    private @IdRes int layout_item;
    /**
     * Mixed list of ranking beans and TTFeedAd objects, indexed by adapter position. It is the
     * caller's own list, not a copy, so a dislike removal below also shortens the caller's list.
     */
    private List<Object> dataList;
    /**
     * Index into each ranking item's scores list, choosing which score is shown and how long the
     * bar is drawn. A negative value shows "0" and an empty bar for every row.
     */
    private int currentIndex;
    /**
     * Receives row clicks and add clicks, with the adapter position the row had when it was last
     * bound.
     */
    private Callback callback;
    /**
     * Maps each ad holder to the download listener most recently attached for it. Listeners
     * compare this entry with themselves, and onBindViewHolder clears it first, so only the newest
     * listener for a holder updates that holder's buttons. Weak keys let an entry go away once its
     * holder is no longer reachable.
     */
    private Map<BaseADViewHolder, TTAppDownloadListener> ttAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * Stores the arguments as they are, without copying. Items the caller adds to the list later
     * need a notify call from the caller before they appear.
     */
    public RankDetailContentRightContentChartRVAdapter_v2(@NonNull Context context, @IdRes int layout_item,
                                                          @NonNull List<Object> dataList, int currentIndex, @NonNull Callback callback) {
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
        this.currentIndex = currentIndex;
        this.callback = callback;
    }

    /**
     * Builds a holder for a view type. The existing note below covers how ad modes pair with
     * holder subclasses.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For an ad, the view type from getItemViewType follows the ad's image mode, and each mode
        // gets its own holder subclass. onBindViewHolder casts to the same subclass, so the
        // mode-to-holder pairs here must stay in step with the cases there.
        if (viewType != ITEM_VIEW_TYPE_NORMAL) {
            // Each case inflates its ad layout without attaching it to the parent, as RecyclerView
            // requires; the parent is passed only so the layout's root params are resolved.
            switch (viewType) {
                case ITEM_VIEW_TYPE_SMALL_PIC_AD:
                    return new SmallADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_small_pic, parent, false));
                case ITEM_VIEW_TYPE_LARGE_PIC_AD:
                    return new LargeADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_large_pic, parent, false));
                case ITEM_VIEW_TYPE_GROUP_PIC_AD:
                    return new GroupADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_group_pic, parent, false));
                case ITEM_VIEW_TYPE_VIDEO:
                    return new VideoADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_large_video, parent, false));
                case ITEM_VIEW_TYPE_VERTICAL_PIC_AD:
                    return new VerticalADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_vertical_pic, parent, false));
            }
        } else {
            // Ranking rows use the caller-supplied layout rather than a fixed resource, so the
            // same adapter can show different row designs.
            return new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
        }
        // An ad whose image mode matches no case in getItemViewType gets the normal view type and
        // the normal row layout.
        return new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
    }

    /**
     * Binds one row. The data object decides the branch: a ranking bean fills a NormalViewHolder;
     * an ad with image mode 16 fills a VerticalADViewHolder; other ads switch on image mode. Each
     * cast relies on getItemViewType having chosen the same type for this position, so the three
     * methods must change together.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Drops any download listener an earlier bind left on this holder. Once the entry is gone
        // or replaced, the old listener's isValid fails and callbacks from the previous ad's
        // download stop writing into buttons that now belong to another row. Rows that are not
        // download ads put no new entry back.
        ttAppDownloadListenerMap.remove(holder);
        // Must be read again on every bind, because the list can change between binds, for example
        // after a dislike removal.
        Object obj = dataList.get(position);
        // Ranking branch. getItemViewType returns NORMAL for any object that is not a TTFeedAd, so
        // this holder was built by NormalViewHolder.
        if (obj instanceof RankDetailContentBean.RankDetailContentItemBean) {
            // The cast matches because beans always get ITEM_VIEW_TYPE_NORMAL, and
            // onCreateViewHolder builds a NormalViewHolder for that type.
            NormalViewHolder viewHolder = (NormalViewHolder) holder;
            // Visibility is reset here because the default ad branch at the end hides ll_rank, and
            // this holder may have been used for such an ad before.
            viewHolder.ll_rank.setVisibility(View.VISIBLE);
            RankDetailContentBean.RankDetailContentItemBean item = (RankDetailContentBean.RankDetailContentItemBean) obj;
            // The click reports the position captured at bind time. A row that shifts without
            // being rebound keeps reporting its old index.
            viewHolder.ll_rank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onMore(position);
                    }
                }
            });
            // Loads the item's image with rounded corners, falling back to the default icon. The
            // final argument is passed through to DataUtils as given.
            DataUtils.setCornerImageData(context, viewHolder.iv_icon, item.getImage(), R.mipmap.default_icon, 5);
            DataUtils.setStringData(viewHolder.tv_nickname, item.getName());
            // The add button shows only when the compared field is exactly "0". Any other value,
            // empty or null hides it with INVISIBLE, which keeps its space so the row layout does
            // not shift.
            viewHolder.tv_add.setVisibility(!TextUtils.isEmpty(item.getCompared()) && "0".equals(item.getCompared()) ? View.VISIBLE : View.INVISIBLE);
            // Wired on every bind, even when the button is hidden, so a later visibility change
            // needs no rebind to work.
            viewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onAdd(position);
                    }
                }
            });
            // Default used when currentIndex is negative or the chosen score is empty. It also
            // keeps the parse below from seeing an empty string.
            String score = "0";
            // The list must hold more than currentIndex entries, each a score bean, because get
            // and the cast run unguarded. Example: with currentIndex 1 and a second entry of "82",
            // the row shows 82.
            if (currentIndex >= 0 && !TextUtils.isEmpty(((RankDetailContentBean.RankDetailContentItemScoreBean) item.getScores().get(currentIndex)).getScore()))
                score = ((RankDetailContentBean.RankDetailContentItemScoreBean) item.getScores().get(currentIndex)).getScore();
            // The raw score string is shown as is, so "82.5" appears with its decimals even though
            // it only feeds a ratio below.
            viewHolder.tv_score.setText(score);
            // These size reads only go to the log. Before the row's first layout pass they report
            // 0.
            LogUtils.e("[onBindViewHolder]", "[v_bg][getWidth]" + viewHolder.v_bg.getWidth());
            LogUtils.e("[onBindViewHolder]", "[v_bg][getMeasuredWidth]" + viewHolder.v_bg.getMeasuredWidth());
            LogUtils.e("[onBindViewHolder]", "[v_bg][getHeight]" + viewHolder.v_bg.getHeight());
            LogUtils.e("[onBindViewHolder]", "[v_bg][getMeasuredHeight]" + viewHolder.v_bg.getMeasuredHeight());
            // Float.parseFloat throws NumberFormatException on text that is not a number, so each
            // shown score must be numeric. The same parse feeds the bar width below.
            LogUtils.e("[onBindViewHolder]", "[score/100]" + (Float.parseFloat(score) / 100f));
            // New FrameLayout params replace the background bar's own params. Its width is 200 and
            // its height 5, both passed through DisplayUtils.dip2px, so every row's track has the
            // same length.
            FrameLayout.LayoutParams bgLayoutParams = new FrameLayout.LayoutParams(DisplayUtils.dip2px(context, 200), DisplayUtils.dip2px(context, 5));
            // The bar's current top and left offsets are copied into margins so the new params
            // keep it where it was drawn. On a holder that has not been laid out yet, both read 0.
            bgLayoutParams.topMargin = viewHolder.v_bg.getTop();
            bgLayoutParams.leftMargin = viewHolder.v_bg.getLeft();
            viewHolder.v_bg.setLayoutParams(bgLayoutParams);
            // The foreground bar is the track width scaled by score/100 and truncated to int. If
            // dip2px returns 600 for 200, a score of "75" gives (int)(600 × 0.75) = 450 px, "100"
            // fills the whole 600, and a score above 100 runs past the track.
            FrameLayout.LayoutParams fgLayoutParams = new FrameLayout.LayoutParams((int) (DisplayUtils.dip2px(context, 200) * (Float.parseFloat(score) / 100)), DisplayUtils.dip2px(context, 5));
            // The same margin copy as for the background, so both bars start from their own
            // current positions.
            fgLayoutParams.topMargin = viewHolder.v_fg.getTop();
            fgLayoutParams.leftMargin = viewHolder.v_fg.getLeft();
            viewHolder.v_fg.setLayoutParams(fgLayoutParams);
        } else if (obj instanceof TTFeedAd && ((TTFeedAd) obj).getImageMode() == 16) {
            // getItemViewType returns ITEM_VIEW_TYPE_VERTICAL_PIC_AD for mode 16, so this holder
            // was built as a VerticalADViewHolder.
            VerticalADViewHolder verticalADViewHolder = (VerticalADViewHolder) holder;
            TTFeedAd mTTFeedAd = (TTFeedAd) obj;
            verticalADViewHolder.mTitle.setText(mTTFeedAd.getTitle());
            verticalADViewHolder.mDescription.setText(mTTFeedAd.getDescription());
            // An empty or null source is replaced by the fixed fallback label, so the source line
            // is never blank.
            verticalADViewHolder.mSource.setText(TextUtils.isEmpty(mTTFeedAd.getSource()) ? "广告来源" : mTTFeedAd.getSource());
            // The icon is loaded only when the SDK gives a valid one. Otherwise the icon view
            // keeps whatever a previous bind put there.
            if (mTTFeedAd.getIcon() != null && mTTFeedAd.getIcon().isValid()) {//图标
                DataUtils.setImageData(context, verticalADViewHolder.mIcon, mTTFeedAd.getIcon().getImageUrl());
            }
            // Only the first image of the list is used for the vertical picture. A null list, an
            // empty list or an invalid first image leaves the view unchanged.
            if (mTTFeedAd.getImageList() != null && !mTTFeedAd.getImageList().isEmpty()) {
                TTImage image = mTTFeedAd.getImageList().get(0);
                if (image != null && image.isValid()) {
                    DataUtils.setImageData(context, verticalADViewHolder.mVerticalImage, image.getImageUrl());
                }
            }
            // The interaction type decides which buttons show. Case 4 adds download controls, 5, 3
            // and 2 show one labelled button, and anything else hides all three.
            switch (mTTFeedAd.getInteractionType()) {
                // Download case. A listener keeps the creative and stop buttons in step with the
                // SDK's download state, and the stop and remove buttons drive the download
                // controller.
                case 4:
                    // Guarded by instanceof, so a context that is not a BaseActivity skips this
                    // call instead of failing here.
                    if (context instanceof BaseActivity) {
                        mTTFeedAd.setActivityForDownloadApp((BaseActivity) context);
                    }
                    // Its text comes only from the listener callbacks below. Until the first
                    // callback it shows the layout's text, or the text from this holder's last
                    // bind.
                    verticalADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                    // Each callback first checks isValid. A stale listener, whose holder has been
                    // rebound to another row, returns before touching any view.
                    TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][TTAppDownloadListener][onIdle][isValid]" + isValid());
                            // Returning early here keeps an idle report from an earlier ad from
                            // resetting the labels of the row that now uses this holder.
                            if (!isValid()) {
                                return;
                            }
                            verticalADViewHolder.mCreativeButton.setText("开始下载");
                            verticalADViewHolder.mStopButton.setText("开始下载");
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][TTAppDownloadListener][onDownloadActive][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                            //屏蔽过期回调处理
                            if (!isValid()) {
                                return;
                            }
                            // A total of zero or less shows 0% and avoids a division by zero.
                            if (totalBytes <= 0L) {
                                verticalADViewHolder.mCreativeButton.setText("0%");
                            } else {
                                // Integer division truncates. For example, 3,000 of 8,000 bytes
                                // gives 300000 / 8000 = 37, shown as "37%". Multiplying first
                                // keeps precision, and long arithmetic keeps the product from
                                // overflowing for large files.
                                verticalADViewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                            }
                            // The stop button acts as a status label, while the creative button
                            // carries the percentage.
                            verticalADViewHolder.mStopButton.setText("下载中");
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                            if (!isValid()) {
                                return;
                            }
                            // A paused download keeps showing the percentage reached, with the
                            // same zero-total guard as the active case.
                            if (totalBytes <= 0L) {
                                verticalADViewHolder.mCreativeButton.setText("0%");
                            } else {
                                // Example: pausing at 512 of 2,048 bytes gives 51200 / 2048 = 25,
                                // shown as "25%".
                                verticalADViewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                            }
                            verticalADViewHolder.mStopButton.setText("下载暂停");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                            // A failure ignores the byte counts and sets both buttons to the retry
                            // label.
                            if (!isValid()) {
                                return;
                            }
                            verticalADViewHolder.mCreativeButton.setText("重新下载");
                            verticalADViewHolder.mStopButton.setText("重新下载");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][TTAppDownloadListener][onInstalled][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                            // After installation both buttons switch to the open label. The button
                            // texts only change in these callbacks.
                            if (!isValid()) {
                                return;
                            }
                            verticalADViewHolder.mCreativeButton.setText("点击打开");
                            verticalADViewHolder.mStopButton.setText("点击打开");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][TTAppDownloadListener][onDownloadFinished][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                            // A finished download sets both buttons to the install label. A later
                            // installed callback then replaces it with the open label.
                            if (!isValid()) {
                                return;
                            }
                            verticalADViewHolder.mCreativeButton.setText("点击安装");
                            verticalADViewHolder.mStopButton.setText("点击安装");
                        }

                        //判断该监听是否仍绑定在同一个view上
                        private boolean isValid() {
                            // Compares by identity. A new listener for this holder, or the removal
                            // at the top of onBindViewHolder, makes this return false. An entry
                            // lost because the holder was dropped reads as null, which also
                            // returns false.
                            return ttAppDownloadListenerMap.get(verticalADViewHolder) == this;
                        }
                    };
                    // The listener is handed to the ad before it is stored in the map. Callbacks
                    // arriving before the put runs fail isValid and are ignored.
                    mTTFeedAd.setDownloadListener(downloadListener);
                    ttAppDownloadListenerMap.put(verticalADViewHolder, downloadListener);

                    // Read once per bind and captured by both click handlers. Both check it for
                    // null, so a missing controller makes the buttons do nothing.
                    DownloadStatusController downloadStatusController = mTTFeedAd.getDownloadStatusController();
                    verticalADViewHolder.mStopButton.setVisibility(View.VISIBLE);
                    // Shown only for download ads. The other cases set it GONE, since a recycled
                    // holder may still be showing it.
                    verticalADViewHolder.mStopButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][mStopButton][onClick][改变下载状态][downloadStatusController]" + downloadStatusController);
                            if (downloadStatusController != null) {
                                // Asks the controller to toggle the download; the resulting state
                                // comes back through the listener above.
                                downloadStatusController.changeDownloadStatus();
                            }
                        }
                    });
                    verticalADViewHolder.mRemoveButton.setVisibility(View.VISIBLE);
                    // The remove button cancels the download through the same captured controller.
                    verticalADViewHolder.mRemoveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][mRemoveButton][onClick][取消下载][downloadStatusController]" + downloadStatusController);
                            if (downloadStatusController != null) {
                                downloadStatusController.cancelDownload();
                            }
                        }
                    });
                    break;
                // This case and the 3/2 case show only the creative button, with a fixed label,
                // and hide the two download-only buttons that a recycled holder may still show.
                case 5:
                    verticalADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                    verticalADViewHolder.mCreativeButton.setText("立即拨打");
                    verticalADViewHolder.mStopButton.setVisibility(View.GONE);
                    verticalADViewHolder.mRemoveButton.setVisibility(View.GONE);
                    break;
                case 3:
                case 2:
                    // Types 3 and 2 share the details label.
                    verticalADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                    verticalADViewHolder.mCreativeButton.setText("查看详情");
                    verticalADViewHolder.mStopButton.setVisibility(View.GONE);
                    verticalADViewHolder.mRemoveButton.setVisibility(View.GONE);
                    break;
                default:
                    // The toast appears on every bind of such a row, including rebinds while
                    // scrolling. All three buttons are hidden so none stays visible from a
                    // recycled row.
                    Toast.makeText(context, "交互类型异常", Toast.LENGTH_SHORT).show();
                    verticalADViewHolder.mCreativeButton.setVisibility(View.GONE);
                    verticalADViewHolder.mStopButton.setVisibility(View.GONE);
                    verticalADViewHolder.mRemoveButton.setVisibility(View.GONE);
                    break;
            }
            //设置dislike弹窗
            TTAdDislike ttAdDislikeVertical = mTTFeedAd.getDislikeDialog((BaseActivity) context);
            if (ttAdDislikeVertical != null) {
                // The callback is set only when the SDK returns a dialog. Without one, the dislike
                // icon below does nothing.
                ttAdDislikeVertical.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int selectedPosition, String value) {
                        // Only a selection removes the row. Cancel and refuse just log. The
                        // selected option and value are logged but do not change what is removed.
                        LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][setDislikeInteractionCallback][onSelected][position]" + selectedPosition + "[value]" + value);
                        //移除该条广告数据
                        dataList.remove(position);
                        // The removal uses the position captured when this row was bound, then
                        // redraws every row. The full refresh rebinds all holders, so the
                        // remaining rows get handlers with their new indices. For example, after
                        // removing the ad at 4, the item that was at 5 is bound again as 4.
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
            // The tap passes the bind-time position to the dialog. The dialog's callback removes
            // by that same captured position.
            verticalADViewHolder.mDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.e("[TTFeedAd]", "[verticalADViewHolder][mDislike][setOnClickListener][onClick][index]" + position);
                    if (ttAdDislikeVertical != null) {
                        ttAdDislikeVertical.showDislikeDialog(position);
                    }
                }
            });
            //将TTFeedAd注册到itemView中
            List<View> creativeViewList = new ArrayList<>();
            //可点击的view
            creativeViewList.add(verticalADViewHolder.itemView);
            //触发创意广告的view（点击下载或拨打电话）
            List<View> clickViewList = new ArrayList<>();
            // The creative button goes into the second list and the whole row into the first. Both
            // lists are rebuilt on every bind, so a recycled holder is registered again for the ad
            // it now shows.
            clickViewList.add(verticalADViewHolder.mCreativeButton);
            // Registers the row container with the SDK so it can track taps and showing. The
            // listener here only logs clicks, creative clicks and shows.
            mTTFeedAd.registerViewForInteraction((ViewGroup) verticalADViewHolder.itemView, creativeViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdClicked][按钮][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdCreativeClick][创意按钮][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdShow][展示][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                }
            });
        } else if (obj instanceof TTFeedAd) {
            // Other ads dispatch on image mode. Each case casts to the holder that getItemViewType
            // and onCreateViewHolder paired with that mode.
            TTFeedAd mTTFeedAd = (TTFeedAd) obj;
            switch (mTTFeedAd.getImageMode()) {
                case 2: {
                    // Mode 2 maps to ITEM_VIEW_TYPE_SMALL_PIC_AD, so the holder is a
                    // SmallADViewHolder as long as the three methods agree.
                    SmallADViewHolder smallADViewHolder = (SmallADViewHolder) holder;
                    smallADViewHolder.mTitle.setText(mTTFeedAd.getTitle());
                    smallADViewHolder.mDescription.setText(mTTFeedAd.getDescription());
                    // The same source fallback as the vertical branch keeps the source line from
                    // being empty.
                    smallADViewHolder.mSource.setText(TextUtils.isEmpty(mTTFeedAd.getSource()) ? "广告来源" : mTTFeedAd.getSource());

                    if (mTTFeedAd.getIcon() != null && mTTFeedAd.getIcon().isValid()) {//图标
                        DataUtils.setImageData(context, smallADViewHolder.mIcon, mTTFeedAd.getIcon().getImageUrl());
                    }
                    // The small picture uses only the first image. A missing or invalid first
                    // image leaves the view as it was.
                    if (mTTFeedAd.getImageList() != null && !mTTFeedAd.getImageList().isEmpty()) {
                        TTImage image = mTTFeedAd.getImageList().get(0);
                        if (image != null && image.isValid()) {
                            DataUtils.setImageData(context, smallADViewHolder.mSmallImage, image.getImageUrl());
                        }
                    }
                    // The same button rules as the vertical branch, applied to the small holder's
                    // views.
                    switch (mTTFeedAd.getInteractionType()) {
                        case 4:
                            if (context instanceof BaseActivity) {
                                mTTFeedAd.setActivityForDownloadApp((BaseActivity) context);
                            }
                            smallADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                            // This listener closes over smallADViewHolder, and isValid checks the
                            // map entry for that holder, so a rebind of the holder cuts it off.
                            TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {
                                    LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onIdle][isValid]" + isValid());
                                    if (!isValid()) {
                                        return;
                                    }
                                    smallADViewHolder.mCreativeButton.setText("开始下载");
                                    smallADViewHolder.mStopButton.setText("开始下载");
                                }

                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadActive][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                                    //屏蔽过期回调处理
                                    if (!isValid()) {
                                        return;
                                    }
                                    // Guard for an unknown or zero total, which shows 0% instead
                                    // of dividing.
                                    if (totalBytes <= 0L) {
                                        smallADViewHolder.mCreativeButton.setText("0%");
                                    } else {
                                        // Example: 1,500 of 6,000 bytes gives 150000 / 6000 = 25,
                                        // shown as "25%". Completion reads 100% only when
                                        // currBytes equals totalBytes.
                                        smallADViewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                                    }
                                    smallADViewHolder.mStopButton.setText("下载中");
                                }

                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                                    if (!isValid()) {
                                        return;
                                    }
                                    if (totalBytes <= 0L) {
                                        smallADViewHolder.mCreativeButton.setText("0%");
                                    } else {
                                        // The paused text keeps the last percentage. For example,
                                        // 7 of 9 bytes gives 700 / 9 = 77%.
                                        smallADViewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                                    }
                                    smallADViewHolder.mStopButton.setText("下载暂停");
                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                                    if (!isValid()) {
                                        return;
                                    }
                                    smallADViewHolder.mCreativeButton.setText("重新下载");
                                    smallADViewHolder.mStopButton.setText("重新下载");
                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                                    if (!isValid()) {
                                        return;
                                    }
                                    smallADViewHolder.mCreativeButton.setText("点击打开");
                                    smallADViewHolder.mStopButton.setText("点击打开");
                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                                    if (!isValid()) {
                                        return;
                                    }
                                    smallADViewHolder.mCreativeButton.setText("点击安装");
                                    smallADViewHolder.mStopButton.setText("点击安装");
                                }

                                //判断该监听是否仍绑定在同一个view上
                                private boolean isValid() {
                                    // Returns true only while this exact listener is still the map
                                    // entry for the small holder.
                                    return ttAppDownloadListenerMap.get(smallADViewHolder) == this;
                                }
                            };
                            mTTFeedAd.setDownloadListener(downloadListener);
                            // Stores the new listener after it is attached, replacing nothing,
                            // since the entry was cleared at the start of this bind.
                            ttAppDownloadListenerMap.put(smallADViewHolder, downloadListener);

                            // The controller may be null, and both button handlers check for that
                            // before calling it.
                            DownloadStatusController downloadStatusController = mTTFeedAd.getDownloadStatusController();
                            smallADViewHolder.mStopButton.setVisibility(View.VISIBLE);
                            smallADViewHolder.mStopButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogUtils.e("[TTFeedAd]", "[smallADViewHolder][mStopButton][onClick][改变下载状态][downloadStatusController]" + downloadStatusController);
                                    if (downloadStatusController != null) {
                                        downloadStatusController.changeDownloadStatus();
                                    }
                                }
                            });
                            smallADViewHolder.mRemoveButton.setVisibility(View.VISIBLE);
                            smallADViewHolder.mRemoveButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogUtils.e("[TTFeedAd]", "[smallADViewHolder][mRemoveButton][onClick][取消下载][downloadStatusController]" + downloadStatusController);
                                    if (downloadStatusController != null) {
                                        downloadStatusController.cancelDownload();
                                    }
                                }
                            });
                            break;
                        case 5:
                            smallADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                            smallADViewHolder.mCreativeButton.setText("立即拨打");
                            // The download-only buttons are hidden here, since this holder may
                            // have shown them for a download ad before.
                            smallADViewHolder.mStopButton.setVisibility(View.GONE);
                            smallADViewHolder.mRemoveButton.setVisibility(View.GONE);
                            break;
                        case 3:
                        case 2:
                            smallADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                            smallADViewHolder.mCreativeButton.setText("查看详情");
                            smallADViewHolder.mStopButton.setVisibility(View.GONE);
                            smallADViewHolder.mRemoveButton.setVisibility(View.GONE);
                            break;
                        default:
                            // Unknown interaction types show a toast on every bind and hide all
                            // action buttons.
                            Toast.makeText(context, "交互类型异常", Toast.LENGTH_SHORT).show();
                            smallADViewHolder.mCreativeButton.setVisibility(View.GONE);
                            smallADViewHolder.mStopButton.setVisibility(View.GONE);
                            smallADViewHolder.mRemoveButton.setVisibility(View.GONE);
                            break;
                    }
                    //设置dislike弹窗
                    TTAdDislike ttAdDislikeSmall = mTTFeedAd.getDislikeDialog((BaseActivity) context);
                    if (ttAdDislikeSmall != null) {
                        ttAdDislikeSmall.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int selectedPosition, String value) {
                                LogUtils.e("[TTFeedAd]", "[smallADViewHolder][setDislikeInteractionCallback][onSelected][position]" + selectedPosition + "[value]" + value);
                                //移除该条广告数据
                                dataList.remove(position);
                                // Redraws every row after the removal, so positions captured by
                                // other rows' handlers are refreshed by their rebinds.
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
                    smallADViewHolder.mDislike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][mDislike][setOnClickListener][onClick][index]" + position);
                            if (ttAdDislikeSmall != null) {
                                // Opens the dialog only when the SDK supplied one. The index
                                // passed is the row's bind-time position.
                                ttAdDislikeSmall.showDislikeDialog(position);
                            }
                        }
                    });
                    //将TTFeedAd注册到itemView中
                    List<View> creativeViewList = new ArrayList<>();
                    //可点击的view
                    creativeViewList.add(smallADViewHolder.itemView);
                    //触发创意广告的view（点击下载或拨打电话）
                    List<View> clickViewList = new ArrayList<>();
                    clickViewList.add(smallADViewHolder.mCreativeButton);
                    // Ties the small ad's row and its creative button to the SDK. The listener
                    // only logs.
                    mTTFeedAd.registerViewForInteraction((ViewGroup) smallADViewHolder.itemView, creativeViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdClicked][按钮][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdCreativeClick][创意按钮][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdShow][展示][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                        }
                    });
                    break;
                }
                case 3: {
                    // Mode 3 maps to ITEM_VIEW_TYPE_LARGE_PIC_AD, whose holder is a
                    // LargeADViewHolder.
                    LargeADViewHolder largeADViewHolder = (LargeADViewHolder) holder;
                    largeADViewHolder.mTitle.setText(mTTFeedAd.getTitle());
                    largeADViewHolder.mDescription.setText(mTTFeedAd.getDescription());
                    largeADViewHolder.mSource.setText(TextUtils.isEmpty(mTTFeedAd.getSource()) ? "广告来源" : mTTFeedAd.getSource());

                    if (mTTFeedAd.getIcon() != null && mTTFeedAd.getIcon().isValid()) {//图标
                        DataUtils.setImageData(context, largeADViewHolder.mIcon, mTTFeedAd.getIcon().getImageUrl());
                    }
                    // Only the first image of the list fills the large picture, under the same
                    // null and validity checks as the small branch.
                    if (mTTFeedAd.getImageList() != null && !mTTFeedAd.getImageList().isEmpty()) {
                        TTImage image = mTTFeedAd.getImageList().get(0);
                        if (image != null && image.isValid()) {
                            DataUtils.setImageData(context, largeADViewHolder.mLargeImage, image.getImageUrl());
                        }
                    }
                    // Same interaction rules: download controls for 4, fixed labels for 5, 3 and
                    // 2, everything hidden otherwise.
                    switch (mTTFeedAd.getInteractionType()) {
                        case 4:
                            if (context instanceof BaseActivity) {
                                mTTFeedAd.setActivityForDownloadApp((BaseActivity) context);
                            }
                            largeADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                            // The listener writes only to largeADViewHolder, and only while
                            // isValid confirms that holder still belongs to it.
                            TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {
                                    LogUtils.e("[TTFeedAd]", "[largeADViewHolder][TTAppDownloadListener][onIdle][isValid]" + isValid());
                                    if (!isValid()) {
                                        return;
                                    }
                                    largeADViewHolder.mCreativeButton.setText("开始下载");
                                    largeADViewHolder.mStopButton.setText("开始下载");
                                }

                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[largeADViewHolder][TTAppDownloadListener][onDownloadActive][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                                    //屏蔽过期回调处理
                                    if (!isValid()) {
                                        return;
                                    }
                                    if (totalBytes <= 0L) {
                                        largeADViewHolder.mCreativeButton.setText("0%");
                                    } else {
                                        // Truncating division: 999 of 1,000 bytes gives 99900 /
                                        // 1000 = 99, shown as "99%" rather than rounded up.
                                        largeADViewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                                    }
                                    largeADViewHolder.mStopButton.setText("下载中");
                                }

                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[largeADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                                    if (!isValid()) {
                                        return;
                                    }
                                    if (totalBytes <= 0L) {
                                        largeADViewHolder.mCreativeButton.setText("0%");
                                    } else {
                                        largeADViewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                                    }
                                    // Pausing leaves the creative button on the percentage and
                                    // moves the paused label onto the stop button.
                                    largeADViewHolder.mStopButton.setText("下载暂停");
                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[largeADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                                    if (!isValid()) {
                                        return;
                                    }
                                    largeADViewHolder.mCreativeButton.setText("重新下载");
                                    largeADViewHolder.mStopButton.setText("重新下载");
                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[largeADViewHolder][TTAppDownloadListener][onInstalled][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                                    if (!isValid()) {
                                        return;
                                    }
                                    largeADViewHolder.mCreativeButton.setText("点击打开");
                                    largeADViewHolder.mStopButton.setText("点击打开");
                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[largeADViewHolder][TTAppDownloadListener][onDownloadFinished][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                                    if (!isValid()) {
                                        return;
                                    }
                                    largeADViewHolder.mCreativeButton.setText("点击安装");
                                    largeADViewHolder.mStopButton.setText("点击安装");
                                }

                                //判断该监听是否仍绑定在同一个view上
                                private boolean isValid() {
                                    // Identity check against the large holder's entry. A rebind or
                                    // cleared entry makes all callbacks of this listener no-ops.
                                    return ttAppDownloadListenerMap.get(largeADViewHolder) == this;
                                }
                            };
                            mTTFeedAd.setDownloadListener(downloadListener);
                            // The map entry is what isValid reads, so callbacks only start
                            // updating the buttons after this put.
                            ttAppDownloadListenerMap.put(largeADViewHolder, downloadListener);

                            // Captured once per bind, so the buttons act on the controller of the
                            // ad bound at that time.
                            DownloadStatusController downloadStatusController = mTTFeedAd.getDownloadStatusController();
                            largeADViewHolder.mStopButton.setVisibility(View.VISIBLE);
                            largeADViewHolder.mStopButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogUtils.e("[TTFeedAd]", "[largeADViewHolder][mStopButton][onClick][改变下载状态][downloadStatusController]" + downloadStatusController);
                                    if (downloadStatusController != null) {
                                        downloadStatusController.changeDownloadStatus();
                                    }
                                }
                            });
                            largeADViewHolder.mRemoveButton.setVisibility(View.VISIBLE);
                            largeADViewHolder.mRemoveButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogUtils.e("[TTFeedAd]", "[largeADViewHolder][mRemoveButton][onClick][取消下载][downloadStatusController]" + downloadStatusController);
                                    if (downloadStatusController != null) {
                                        downloadStatusController.cancelDownload();
                                    }
                                }
                            });
                            break;
                        case 5:
                            largeADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                            largeADViewHolder.mCreativeButton.setText("立即拨打");
                            largeADViewHolder.mStopButton.setVisibility(View.GONE);
                            // The download-only buttons are hidden for types 5, 3 and 2.
                            largeADViewHolder.mRemoveButton.setVisibility(View.GONE);
                            break;
                        case 3:
                        case 2:
                            largeADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                            largeADViewHolder.mCreativeButton.setText("查看详情");
                            largeADViewHolder.mStopButton.setVisibility(View.GONE);
                            largeADViewHolder.mRemoveButton.setVisibility(View.GONE);
                            break;
                        default:
                            // Shown again each time this row is rebound; the buttons stay hidden
                            // until the interaction type is one of the handled ones.
                            Toast.makeText(context, "交互类型异常", Toast.LENGTH_SHORT).show();
                            largeADViewHolder.mCreativeButton.setVisibility(View.GONE);
                            largeADViewHolder.mStopButton.setVisibility(View.GONE);
                            largeADViewHolder.mRemoveButton.setVisibility(View.GONE);
                            break;
                    }
                    //设置dislike弹窗
                    TTAdDislike ttAdDislikeLarge = mTTFeedAd.getDislikeDialog((BaseActivity) context);
                    if (ttAdDislikeLarge != null) {
                        ttAdDislikeLarge.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int selectedPosition, String value) {
                                LogUtils.e("[TTFeedAd]", "[largeADViewHolder][setDislikeInteractionCallback][onSelected][position]" + selectedPosition + "[value]" + value);
                                //移除该条广告数据
                                dataList.remove(position);
                                // Removal and full refresh, the same as in the other branches.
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
                    largeADViewHolder.mDislike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LogUtils.e("[TTFeedAd]", "[largeADViewHolder][mDislike][setOnClickListener][onClick][index]" + position);
                            if (ttAdDislikeLarge != null) {
                                // Does nothing when getDislikeDialog returned null.
                                ttAdDislikeLarge.showDislikeDialog(position);
                            }
                        }
                    });
                    //将TTFeedAd注册到itemView中
                    List<View> creativeViewList = new ArrayList<>();
                    //可点击的view
                    creativeViewList.add(largeADViewHolder.itemView);
                    //触发创意广告的view（点击下载或拨打电话）
                    List<View> clickViewList = new ArrayList<>();
                    clickViewList.add(largeADViewHolder.mCreativeButton);
                    // The row and its creative button are registered for the large ad. The
                    // listener only logs.
                    mTTFeedAd.registerViewForInteraction((ViewGroup) largeADViewHolder.itemView, creativeViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdClicked][按钮][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdCreativeClick][创意按钮][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdShow][展示][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                        }
                    });
                    break;
                }
                case 4: {
                    // Mode 4 maps to ITEM_VIEW_TYPE_GROUP_PIC_AD, so the holder is a
                    // GroupADViewHolder with three image views.
                    GroupADViewHolder groupADViewHolder = (GroupADViewHolder) holder;
                    groupADViewHolder.mTitle.setText(mTTFeedAd.getTitle());
                    groupADViewHolder.mDescription.setText(mTTFeedAd.getDescription());
                    groupADViewHolder.mSource.setText(TextUtils.isEmpty(mTTFeedAd.getSource()) ? "广告来源" : mTTFeedAd.getSource());

                    if (mTTFeedAd.getIcon() != null && mTTFeedAd.getIcon().isValid()) {
                        DataUtils.setImageData(context, groupADViewHolder.mIcon, mTTFeedAd.getIcon().getImageUrl());
                    }
                    // All three image views are filled only when the list has at least three
                    // entries; with fewer, none of them is touched. Each of the first three
                    // entries is loaded only if it is non-null and valid, so one bad entry skips
                    // just its own view.
                    if (mTTFeedAd.getImageList() != null && mTTFeedAd.getImageList().size() >= 3) {
                        if (mTTFeedAd.getImageList().get(0) != null && mTTFeedAd.getImageList().get(0).isValid())
                            DataUtils.setImageData(context, groupADViewHolder.mGroupImage1, mTTFeedAd.getImageList().get(0).getImageUrl());
                        if (mTTFeedAd.getImageList().get(1) != null && mTTFeedAd.getImageList().get(1).isValid())
                            DataUtils.setImageData(context, groupADViewHolder.mGroupImage2, mTTFeedAd.getImageList().get(1).getImageUrl());
                        if (mTTFeedAd.getImageList().get(2) != null && mTTFeedAd.getImageList().get(2).isValid())
                            DataUtils.setImageData(context, groupADViewHolder.mGroupImage3, mTTFeedAd.getImageList().get(2).getImageUrl());
                    }
                    // The group holder follows the same interaction rules as the other ad holders.
                    switch (mTTFeedAd.getInteractionType()) {
                        case 4:
                            if (context instanceof BaseActivity) {
                                mTTFeedAd.setActivityForDownloadApp((BaseActivity) context);
                            }
                            groupADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                            // Bound to groupADViewHolder. A later bind of that holder replaces the
                            // map entry and makes this listener ignore further callbacks.
                            TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {
                                    LogUtils.e("[TTFeedAd]", "[groupADViewHolder][TTAppDownloadListener][onIdle][isValid]" + isValid());
                                    if (!isValid()) {
                                        return;
                                    }
                                    groupADViewHolder.mCreativeButton.setText("开始下载");
                                    groupADViewHolder.mStopButton.setText("开始下载");
                                }

                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[groupADViewHolder][TTAppDownloadListener][onDownloadActive][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                                    //屏蔽过期回调处理
                                    if (!isValid()) {
                                        return;
                                    }
                                    if (totalBytes <= 0L) {
                                        groupADViewHolder.mCreativeButton.setText("0%");
                                    } else {
                                        // Example: 0 of 2,048 bytes gives 0%, and 1,024 of 2,048
                                        // gives 102400 / 2048 = 50%.
                                        groupADViewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                                    }
                                    groupADViewHolder.mStopButton.setText("下载中");
                                }

                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[groupADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                                    if (!isValid()) {
                                        return;
                                    }
                                    if (totalBytes <= 0L) {
                                        groupADViewHolder.mCreativeButton.setText("0%");
                                    } else {
                                        // The same integer percentage as the active case, shown
                                        // while the download is paused.
                                        groupADViewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                                    }
                                    groupADViewHolder.mStopButton.setText("下载暂停");
                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[groupADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                                    if (!isValid()) {
                                        return;
                                    }
                                    groupADViewHolder.mCreativeButton.setText("重新下载");
                                    groupADViewHolder.mStopButton.setText("重新下载");
                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[groupADViewHolder][TTAppDownloadListener][onInstalled][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                                    if (!isValid()) {
                                        return;
                                    }
                                    groupADViewHolder.mCreativeButton.setText("点击打开");
                                    groupADViewHolder.mStopButton.setText("点击打开");
                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[groupADViewHolder][TTAppDownloadListener][onDownloadFinished][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                                    if (!isValid()) {
                                        return;
                                    }
                                    groupADViewHolder.mCreativeButton.setText("点击安装");
                                    groupADViewHolder.mStopButton.setText("点击安装");
                                }

                                //判断该监听是否仍绑定在同一个view上
                                private boolean isValid() {
                                    // True only while this listener is still stored for the group
                                    // holder.
                                    return ttAppDownloadListenerMap.get(groupADViewHolder) == this;
                                }
                            };
                            mTTFeedAd.setDownloadListener(downloadListener);
                            // Stored after attaching, so isValid starts passing from here on.
                            ttAppDownloadListenerMap.put(groupADViewHolder, downloadListener);

                            // A null controller leaves the stop and remove buttons visible but
                            // without effect.
                            DownloadStatusController downloadStatusController = mTTFeedAd.getDownloadStatusController();
                            groupADViewHolder.mStopButton.setVisibility(View.VISIBLE);
                            groupADViewHolder.mStopButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogUtils.e("[TTFeedAd]", "[groupADViewHolder][mStopButton][onClick][改变下载状态][downloadStatusController]" + downloadStatusController);
                                    if (downloadStatusController != null) {
                                        downloadStatusController.changeDownloadStatus();
                                    }
                                }
                            });
                            groupADViewHolder.mRemoveButton.setVisibility(View.VISIBLE);
                            groupADViewHolder.mRemoveButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogUtils.e("[TTFeedAd]", "[groupADViewHolder][mRemoveButton][onClick][取消下载][downloadStatusController]" + downloadStatusController);
                                    if (downloadStatusController != null) {
                                        downloadStatusController.cancelDownload();
                                    }
                                }
                            });
                            break;
                        case 5:
                            groupADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                            groupADViewHolder.mCreativeButton.setText("立即拨打");
                            // Download-only buttons are hidden for the non-download cases.
                            groupADViewHolder.mStopButton.setVisibility(View.GONE);
                            groupADViewHolder.mRemoveButton.setVisibility(View.GONE);
                            break;
                        case 3:
                        case 2:
                            groupADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                            groupADViewHolder.mCreativeButton.setText("查看详情");
                            groupADViewHolder.mStopButton.setVisibility(View.GONE);
                            groupADViewHolder.mRemoveButton.setVisibility(View.GONE);
                            break;
                        default:
                            // Unknown type: toast on each bind, all three buttons hidden.
                            Toast.makeText(context, "交互类型异常", Toast.LENGTH_SHORT).show();
                            groupADViewHolder.mCreativeButton.setVisibility(View.GONE);
                            groupADViewHolder.mStopButton.setVisibility(View.GONE);
                            groupADViewHolder.mRemoveButton.setVisibility(View.GONE);
                            break;
                    }
                    //设置dislike弹窗
                    TTAdDislike ttAdDislikeGroup = mTTFeedAd.getDislikeDialog((BaseActivity) context);
                    if (ttAdDislikeGroup != null) {
                        ttAdDislikeGroup.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int selectedPosition, String value) {
                                LogUtils.e("[TTFeedAd]", "[groupADViewHolder][setDislikeInteractionCallback][onSelected][position]" + selectedPosition + "[value]" + value);
                                //移除该条广告数据
                                dataList.remove(position);
                                // Same removal by captured position followed by a full redraw.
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
                    groupADViewHolder.mDislike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LogUtils.e("[TTFeedAd]", "[groupADViewHolder][mDislike][setOnClickListener][onClick][index]" + position);
                            if (ttAdDislikeGroup != null) {
                                // Passes the bind-time index to the SDK dialog.
                                ttAdDislikeGroup.showDislikeDialog(position);
                            }
                        }
                    });
                    //将TTFeedAd注册到itemView中
                    List<View> creativeViewList = new ArrayList<>();
                    //可点击的view
                    creativeViewList.add(groupADViewHolder.itemView);
                    //触发创意广告的view（点击下载或拨打电话）
                    List<View> clickViewList = new ArrayList<>();
                    clickViewList.add(groupADViewHolder.mCreativeButton);
                    // Registers the group row and its creative button. The listener only logs.
                    mTTFeedAd.registerViewForInteraction((ViewGroup) groupADViewHolder.itemView, creativeViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdClicked][按钮][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdCreativeClick][创意按钮][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdShow][展示][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                        }
                    });
                    break;
                }
                case 5: {
                    // Mode 5 maps to ITEM_VIEW_TYPE_VIDEO. This branch fills the icon and text,
                    // then places the SDK's own ad view in the holder's container; it reads no
                    // image list.
                    VideoADViewHolder videoADViewHolder = (VideoADViewHolder) holder;
                    videoADViewHolder.mTitle.setText(mTTFeedAd.getTitle());
                    videoADViewHolder.mDescription.setText(mTTFeedAd.getDescription());
                    videoADViewHolder.mSource.setText(TextUtils.isEmpty(mTTFeedAd.getSource()) ? "广告来源" : mTTFeedAd.getSource());

                    // Loads the icon only when the SDK reports a valid one.
                    if (mTTFeedAd.getIcon() != null && mTTFeedAd.getIcon().isValid())
                        DataUtils.setImageData(context, videoADViewHolder.mIcon, mTTFeedAd.getIcon().getImageUrl());
                    // Replaces any earlier video listener on this ad on each bind. Every callback
                    // only logs, so playback events do not change the row.
                    mTTFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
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

                    //获取视频播放view
                    if (videoADViewHolder.videoView != null) {
                        // The SDK supplies the video view. A null view leaves the container
                        // unchanged.
                        View videoView = mTTFeedAd.getAdView();
                        if (videoView != null) {
                            //videoView 尚未被添加时，先清空容器再添加
                            if (videoView.getParent() == null) {
                                // The container is emptied first so it never holds two ad views
                                // after recycling. An ad view that already has a parent is left
                                // alone, since adding a view that has a parent throws
                                // IllegalStateException.
                                videoADViewHolder.videoView.removeAllViews();
                                videoADViewHolder.videoView.addView(videoView);
                            }
                        }
                    }

                    // The same interaction rules as the picture branches, applied to the video
                    // holder's buttons.
                    switch (mTTFeedAd.getInteractionType()) {
                        case 4:
                            if (context instanceof BaseActivity) {
                                mTTFeedAd.setActivityForDownloadApp((BaseActivity) context);
                            }
                            videoADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                            // Writes only to videoADViewHolder, and only while isValid confirms
                            // the holder is still bound to this listener.
                            TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {
                                    LogUtils.e("[TTFeedAd]", "[videoADViewHolder][TTAppDownloadListener][onIdle][isValid]" + isValid());
                                    if (!isValid()) {
                                        return;
                                    }
                                    videoADViewHolder.mCreativeButton.setText("开始下载");
                                    videoADViewHolder.mStopButton.setText("开始下载");
                                }

                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[videoADViewHolder][TTAppDownloadListener][onDownloadActive][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                                    //屏蔽过期回调处理
                                    if (!isValid()) {
                                        return;
                                    }
                                    if (totalBytes <= 0L) {
                                        videoADViewHolder.mCreativeButton.setText("0%");
                                    } else {
                                        // When currBytes equals totalBytes, the result is exactly
                                        // 100%. For example, 4,096 of 4,096 gives 409600 / 4096 =
                                        // 100.
                                        videoADViewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                                    }
                                    videoADViewHolder.mStopButton.setText("下载中");
                                }

                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[videoADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                                    if (!isValid()) {
                                        return;
                                    }
                                    if (totalBytes <= 0L) {
                                        videoADViewHolder.mCreativeButton.setText("0%");
                                    } else {
                                        // The paused percentage uses the same truncating formula
                                        // and zero guard.
                                        videoADViewHolder.mCreativeButton.setText((currBytes * 100 / totalBytes) + "%");
                                    }
                                    videoADViewHolder.mStopButton.setText("下载暂停");
                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[videoADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                                    if (!isValid()) {
                                        return;
                                    }
                                    videoADViewHolder.mCreativeButton.setText("重新下载");
                                    videoADViewHolder.mStopButton.setText("重新下载");
                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[videoADViewHolder][TTAppDownloadListener][onInstalled][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                                    if (!isValid()) {
                                        return;
                                    }
                                    videoADViewHolder.mCreativeButton.setText("点击打开");
                                    videoADViewHolder.mStopButton.setText("点击打开");
                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                    LogUtils.e("[TTFeedAd]", "[videoADViewHolder][TTAppDownloadListener][onDownloadFinished][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                                    if (!isValid()) {
                                        return;
                                    }
                                    videoADViewHolder.mCreativeButton.setText("点击安装");
                                    videoADViewHolder.mStopButton.setText("点击安装");
                                }

                                //判断该监听是否仍绑定在同一个view上
                                private boolean isValid() {
                                    // An identity check against the video holder's map entry.
                                    return ttAppDownloadListenerMap.get(videoADViewHolder) == this;
                                }
                            };
                            mTTFeedAd.setDownloadListener(downloadListener);
                            // Stored after the listener is attached, so callbacks only update the
                            // buttons from this point.
                            ttAppDownloadListenerMap.put(videoADViewHolder, downloadListener);

                            // May be null; the button handlers check before use.
                            DownloadStatusController downloadStatusController = mTTFeedAd.getDownloadStatusController();
                            videoADViewHolder.mStopButton.setVisibility(View.VISIBLE);
                            videoADViewHolder.mStopButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogUtils.e("[TTFeedAd]", "[videoADViewHolder][mStopButton][onClick][改变下载状态][downloadStatusController]" + downloadStatusController);
                                    if (downloadStatusController != null) {
                                        downloadStatusController.changeDownloadStatus();
                                    }
                                }
                            });
                            videoADViewHolder.mRemoveButton.setVisibility(View.VISIBLE);
                            videoADViewHolder.mRemoveButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogUtils.e("[TTFeedAd]", "[videoADViewHolder][mRemoveButton][onClick][取消下载][downloadStatusController]" + downloadStatusController);
                                    if (downloadStatusController != null) {
                                        downloadStatusController.cancelDownload();
                                    }
                                }
                            });
                            break;
                        case 5:
                            videoADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                            videoADViewHolder.mCreativeButton.setText("立即拨打");
                            // Download-only buttons are hidden for this case.
                            videoADViewHolder.mStopButton.setVisibility(View.GONE);
                            videoADViewHolder.mRemoveButton.setVisibility(View.GONE);
                            break;
                        case 3:
                        case 2:
                            videoADViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                            videoADViewHolder.mCreativeButton.setText("查看详情");
                            videoADViewHolder.mStopButton.setVisibility(View.GONE);
                            videoADViewHolder.mRemoveButton.setVisibility(View.GONE);
                            break;
                        default:
                            // Unknown type: toast on each bind and all three buttons hidden.
                            Toast.makeText(context, "交互类型异常", Toast.LENGTH_SHORT).show();
                            videoADViewHolder.mCreativeButton.setVisibility(View.GONE);
                            videoADViewHolder.mStopButton.setVisibility(View.GONE);
                            videoADViewHolder.mRemoveButton.setVisibility(View.GONE);
                            break;
                    }
                    //设置dislike弹窗
                    TTAdDislike ttAdDislikeVideo = mTTFeedAd.getDislikeDialog((BaseActivity) context);
                    if (ttAdDislikeVideo != null) {
                        ttAdDislikeVideo.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int selectedPosition, String value) {
                                LogUtils.e("[TTFeedAd]", "[videoADViewHolder][setDislikeInteractionCallback][onSelected][position]" + selectedPosition + "[value]" + value);
                                //移除该条广告数据
                                dataList.remove(position);
                                // Removal by bind-time position, followed by a full redraw.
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
                    videoADViewHolder.mDislike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LogUtils.e("[TTFeedAd]", "[videoADViewHolder][mDislike][setOnClickListener][onClick][index]" + position);
                            if (ttAdDislikeVideo != null) {
                                // Opens the SDK dialog for this row when one was returned.
                                ttAdDislikeVideo.showDislikeDialog(position);
                            }
                        }
                    });
                    //将TTFeedAd注册到itemView中
                    List<View> creativeViewList = new ArrayList<>();
                    //可点击的view
                    creativeViewList.add(videoADViewHolder.itemView);
                    //触发创意广告的view（点击下载或拨打电话）
                    List<View> clickViewList = new ArrayList<>();
                    clickViewList.add(videoADViewHolder.mCreativeButton);
                    // Registers the video row and its creative button with the SDK. The listener
                    // only logs.
                    mTTFeedAd.registerViewForInteraction((ViewGroup) videoADViewHolder.itemView, creativeViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdClicked][按钮][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdCreativeClick][创意按钮][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][onAdShow][展示][getTitle]" + mTTFeedAd.getTitle() + "[ttNativeAd]" + ad);
                        }
                    });
                    break;
                }
                // Image modes outside 2, 3, 4, 5 and 16 get the normal view type, so the holder is
                // a NormalViewHolder. Hiding ll_rank keeps a ranking row's content from a recycled
                // holder from showing under an ad that has no layout here.
                default:
                    ((NormalViewHolder) holder).ll_rank.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * Counts ranking rows and ads alike, since both live in the same list.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Picks the view type from the data object. Ads map by image mode, and everything else,
     * including ads with unmapped modes, gets NORMAL. onCreateViewHolder and onBindViewHolder
     * depend on this same mapping.
     */
    @Override
    public int getItemViewType(int position) {
        Object obj = dataList.get(position);
        // Mode 16 is included here, and onBindViewHolder handles it before its image-mode switch.
        if (obj instanceof TTFeedAd) {
            switch (((TTFeedAd) obj).getImageMode()) {
                case 2:
                    return ITEM_VIEW_TYPE_SMALL_PIC_AD;
                case 3:
                    return ITEM_VIEW_TYPE_LARGE_PIC_AD;
                case 4:
                    return ITEM_VIEW_TYPE_GROUP_PIC_AD;
                case 5:
                    return ITEM_VIEW_TYPE_VIDEO;
                case 16:
                    return ITEM_VIEW_TYPE_VERTICAL_PIC_AD;
            }
        }
        return ITEM_VIEW_TYPE_NORMAL;
    }

    /**
     * Applies only to a GridLayoutManager that is already set when the adapter is attached. A
     * manager set later gets no span lookup from here.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            // Replaces any span lookup the manager had, and reads dataList for every position the
            // grid asks about.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Object object = dataList.get(position);
                    if (object instanceof TTFeedAd) {
                        // Video-mode ads take the whole row and everything else takes one span.
                        // With a span count of 3, for example, a video ad gets 3 and three ranking
                        // rows share a line.
                        if (((TTFeedAd) object).getImageMode() == 5) {
                            return manager.getSpanCount();
                        }
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * Does for staggered grids what the span lookup does for GridLayoutManager: video-mode ads are
     * made full span when their row is attached.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            // The layout position indexes dataList directly, so the list must not have changed
            // since the last layout pass.
            int position = holder.getLayoutPosition();
            Object object = dataList.get(position);
            if (object instanceof TTFeedAd) {
                // Only mode 5 sets full span. Nothing here sets it back to false, so a recycled
                // holder that once showed a video ad keeps full span.
                if (((TTFeedAd) object).getImageMode() == 5) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            }
        }
    }

    /**
     * Holds the views that every ad layout shares, so the bind code can treat all ad rows alike.
     * Subclasses fill these fields from their own layouts.
     */
    private static class BaseADViewHolder extends RecyclerView.ViewHolder {
        protected ImageView mDislike;
        protected TextView mTitle;
        protected TextView mSource;
        protected TextView mDescription;
        protected ImageView mIcon;
        /**
         * The creative button is the main action. The stop and remove buttons are shown only for
         * download ads and act on the SDK's download controller.
         */
        protected Button mCreativeButton, mStopButton, mRemoveButton;

        public BaseADViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 视频
     */
    private class VideoADViewHolder extends BaseADViewHolder {
        /**
         * Container that receives the SDK's video view during binding. The bind code checks it for
         * null, so a layout without this id simply shows no video.
         */
        protected FrameLayout videoView;

        /**
         * Looks up the shared views and the video container in the video layout. The ids must
         * exist in listitem_ad_large_video, or these fields stay null.
         */
        public VideoADViewHolder(View view) {
            super(view);
            mDislike = view.findViewById(R.id.iv_listitem_dislike);
            mTitle = view.findViewById(R.id.tv_listitem_ad_title);
            mDescription = view.findViewById(R.id.tv_listitem_ad_desc);
            mSource = view.findViewById(R.id.tv_listitem_ad_source);
            videoView = view.findViewById(R.id.iv_listitem_video);
            mIcon = view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = view.findViewById(R.id.btn_listitem_creative);
            mStopButton = view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = view.findViewById(R.id.btn_listitem_remove);
        }

    }

    /**
     * 竖图
     */
    private class VerticalADViewHolder extends BaseADViewHolder {

        /**
         * Filled with the first image of a mode 16 ad.
         */
        protected ImageView mVerticalImage;

        public VerticalADViewHolder(View view) {
            super(view);
            mDislike = view.findViewById(R.id.iv_listitem_dislike);
            mTitle = view.findViewById(R.id.tv_listitem_ad_title);
            mSource = view.findViewById(R.id.tv_listitem_ad_source);
            mDescription = view.findViewById(R.id.tv_listitem_ad_desc);
            mVerticalImage = view.findViewById(R.id.iv_listitem_image);
            mIcon = view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = view.findViewById(R.id.btn_listitem_creative);
            mStopButton = view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = view.findViewById(R.id.btn_listitem_remove);
        }
    }

    /**
     * 大图片
     */
    private class LargeADViewHolder extends BaseADViewHolder {
        /**
         * Filled with the first image of a mode 3 ad.
         */
        protected ImageView mLargeImage;

        public LargeADViewHolder(View view) {
            super(view);
            mDislike = view.findViewById(R.id.iv_listitem_dislike);
            mTitle = view.findViewById(R.id.tv_listitem_ad_title);
            mDescription = view.findViewById(R.id.tv_listitem_ad_desc);
            mSource = view.findViewById(R.id.tv_listitem_ad_source);
            mLargeImage = view.findViewById(R.id.iv_listitem_image);
            mIcon = view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = view.findViewById(R.id.btn_listitem_creative);
            mStopButton = view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = view.findViewById(R.id.btn_listitem_remove);
        }

    }

    /**
     * 3图
     */
    private class GroupADViewHolder extends BaseADViewHolder {
        /**
         * The three image views are filled only when the ad supplies at least three images.
         */
        protected ImageView mGroupImage1;
        protected ImageView mGroupImage2;
        protected ImageView mGroupImage3;

        public GroupADViewHolder(View view) {
            super(view);
            mDislike = view.findViewById(R.id.iv_listitem_dislike);
            mTitle = view.findViewById(R.id.tv_listitem_ad_title);
            mSource = view.findViewById(R.id.tv_listitem_ad_source);
            mDescription = view.findViewById(R.id.tv_listitem_ad_desc);
            mGroupImage1 = view.findViewById(R.id.iv_listitem_image1);
            mGroupImage2 = view.findViewById(R.id.iv_listitem_image2);
            mGroupImage3 = view.findViewById(R.id.iv_listitem_image3);
            mIcon = view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = view.findViewById(R.id.btn_listitem_creative);
            mStopButton = view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = view.findViewById(R.id.btn_listitem_remove);
        }
    }

    /**
     * 小图片
     */
    private class SmallADViewHolder extends BaseADViewHolder {

        /**
         * Filled with the first image of a mode 2 ad.
         */
        protected ImageView mSmallImage;

        public SmallADViewHolder(View view) {
            super(view);
            mDislike = view.findViewById(R.id.iv_listitem_dislike);
            mTitle = view.findViewById(R.id.tv_listitem_ad_title);
            mSource = view.findViewById(R.id.tv_listitem_ad_source);
            mDescription = view.findViewById(R.id.tv_listitem_ad_desc);
            mSmallImage = view.findViewById(R.id.iv_listitem_image);
            mIcon = view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = view.findViewById(R.id.btn_listitem_creative);
            mStopButton = view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = view.findViewById(R.id.btn_listitem_remove);
        }

    }

    /**
     * Holds the views of the caller's row layout. It is also used for ads whose image mode has no
     * mapping, where only ll_rank is touched.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_rank;
        private ImageView iv_icon;
        private TextView tv_nickname;
        private TextView tv_add;
        /**
         * Background track and foreground fill of the score bar. Binding gives both new
         * FrameLayout params and sets the fill's width from the score.
         */
        private View v_bg;
        private View v_fg;
        private TextView tv_score;

        public NormalViewHolder(View view) {
            super(view);
            ll_rank = view.findViewById(R.id.ll_rank);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_nickname = view.findViewById(R.id.tv_nickname);
            tv_add = view.findViewById(R.id.tv_add);
            v_bg = view.findViewById(R.id.v_bg);
            v_fg = view.findViewById(R.id.v_fg);
            tv_score = view.findViewById(R.id.tv_score);
        }
    }

    /**
     * Implemented by the screen that owns the list. Both methods receive the adapter position
     * captured when the row was bound.
     */
    public interface Callback {
        /**
         * Called when a ranking row's container is tapped.
         */
        void onMore(int position);

        /**
         * Called when the add button is tapped; that button is only visible when the item's
         * compared field is "0".
         */
        void onAdd(int position);
    }
}
