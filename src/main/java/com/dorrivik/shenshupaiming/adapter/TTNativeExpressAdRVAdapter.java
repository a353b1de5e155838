/*
 * Feeds a RecyclerView from a list of express ads, picking a view type for each ad from its image
 * mode and placing the ad's own express view inside a shared ad layout. getItemViewType maps each
 * ad to a type. onCreateViewHolder inflates either the caller's item layout or the ad layout for
 * that type. onBindViewHolder then either wires a tap to the Callback or moves the ad's express
 * view into the holder's FrameLayout. Video-type ads also get a dislike callback that removes them
 * from the list, and download ads get a listener tracked per holder in a weak map, so only the
 * newest listener for a holder shows toasts. Grid and staggered grid layouts give video-mode ads
 * the full row width.
 */
package com.dorrivik.shenshupaiming.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.util.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Raw RecyclerView.Adapter type, so onBindViewHolder receives the base ViewHolder and dispatches
 * on its runtime class with instanceof checks, in the order the branches are written.
 */
public class TTNativeExpressAdRVAdapter extends RecyclerView.Adapter {
    /**
     * Holds the last download listener registered for each video holder. Rebinding a holder to
     * another download ad puts a new listener under the same key, so the old listener's isValid
     * check turns false and it stops showing toasts. Weak keys let an entry go away once its
     * holder is garbage collected.
     */
    private Map<BaseADViewHolder, TTAppDownloadListener> ttAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * Type for ads whose image mode matches none of the listed cases; these rows use the caller's
     * layout_item rather than the ad layout and show no express view.
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    private static final int ITEM_VIEW_TYPE_LOAD_MORE = -1;

    /**
     * Types 1 to 5 all inflate the same ad layout; they differ only in holder class, which decides
     * how onBindViewHolder treats the row.
     */
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 1;
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 2;
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 3;
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;
    private static final int ITEM_VIEW_TYPE_VERTICAL_PIC_AD = 5;

    /**
     * Used for inflating and for toasts, and for video ads it is cast to BaseActivity when the
     * dislike callback is registered.
     */
    Context context;
    /**
     * Layout resource inflated for NORMAL-type rows; it is passed straight to
     * LayoutInflater.inflate.
     */
    @IdRes
    private int layout_item;
    /**
     * Kept by reference, so the caller's list and this adapter see the same items, and the dislike
     * callback removes entries from it directly.
     */
    private List<TTNativeExpressAd> dataList;

    /**
     * All arguments are stored as given. The callback later receives the bind-time position of a
     * tapped NORMAL row.
     */
    public TTNativeExpressAdRVAdapter(@NonNull Context context, @IdRes int layout_item, @NonNull List<TTNativeExpressAd> dataList, @NonNull Callback callback) {
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // One row per ad, with no header or footer rows, so every adapter position indexes
        // dataList directly.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        TTNativeExpressAd ttNativeExpressAd = dataList.get(position);
        int imageMode = ttNativeExpressAd.getImageMode();
        int itemViewtype;
        // Map the SDK image mode to this adapter's view type
        switch (imageMode) {
            case 2:
                LogUtils.e("[TTNEADRVAdapter]", "[getItemViewType][ITEM_VIEW_TYPE_SMALL_PIC_AD]");
                itemViewtype = ITEM_VIEW_TYPE_SMALL_PIC_AD;
                break;

            case 3:
                LogUtils.e("[TTNEADRVAdapter]", "[getItemViewType][ITEM_VIEW_TYPE_LARGE_PIC_AD]");
                itemViewtype = ITEM_VIEW_TYPE_LARGE_PIC_AD;
                break;

            case 4:
                LogUtils.e("[TTNEADRVAdapter]", "[getItemViewType][ITEM_VIEW_TYPE_GROUP_PIC_AD]");
                itemViewtype = ITEM_VIEW_TYPE_GROUP_PIC_AD;
                break;

            case 5:
                LogUtils.e("[TTNEADRVAdapter]", "[getItemViewType][ITEM_VIEW_TYPE_VIDEO]");
                itemViewtype = ITEM_VIEW_TYPE_VIDEO;
                break;

            case 16:
                LogUtils.e("[TTNEADRVAdapter]", "[getItemViewType][ITEM_VIEW_TYPE_VERTICAL_PIC_AD]");
                itemViewtype = ITEM_VIEW_TYPE_VERTICAL_PIC_AD;
                break;

            // Any other image mode, for example 1 or 15, lands here, so that ad is shown with the
            // caller's layout_item and its express view is never added.
            default:
                LogUtils.e("[TTNEADRVAdapter]", "[getItemViewType][Default][ITEM_VIEW_TYPE_NORMAL]");
                itemViewtype = ITEM_VIEW_TYPE_NORMAL;
                break;
        }
        return itemViewtype;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtils.e("[TTNEADRVAdapter]", "[onCreateViewHolder][viewType]" + viewType);
        RecyclerView.ViewHolder viewHolder;

        // Every ad type inflates listitem_ad_native_express; only the holder class differs, and
        // that class is what onBindViewHolder dispatches on.
        switch (viewType) {
            case ITEM_VIEW_TYPE_NORMAL:
                LogUtils.e("[TTNEADRVAdapter]", "[onCreateViewHolder][ITEM_VIEW_TYPE_NORMAL]");
                viewHolder = new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
                break;
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
                LogUtils.e("[TTNEADRVAdapter]", "[onCreateViewHolder][ITEM_VIEW_TYPE_SMALL_PIC_AD]");
                viewHolder = new SmallADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
                break;

            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
                LogUtils.e("[TTNEADRVAdapter]", "[onCreateViewHolder][ITEM_VIEW_TYPE_LARGE_PIC_AD]");
                viewHolder = new LargeADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
                break;

            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
                LogUtils.e("[TTNEADRVAdapter]", "[onCreateViewHolder][ITEM_VIEW_TYPE_GROUP_PIC_AD]");
                viewHolder = new GroupADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
                break;

            case ITEM_VIEW_TYPE_VIDEO:
                LogUtils.e("[TTNEADRVAdapter]", "[onCreateViewHolder][ITEM_VIEW_TYPE_VIDEO]");
                viewHolder = new VideoADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
                break;

            case ITEM_VIEW_TYPE_VERTICAL_PIC_AD:
                LogUtils.e("[TTNEADRVAdapter]", "[onCreateViewHolder][ITEM_VIEW_TYPE_VIDEO]");
                viewHolder = new VerticalADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
                break;
            // Reached only for a type outside 0 to 5, which getItemViewType never returns; it
            // falls back to a NORMAL holder instead of leaving viewHolder unassigned.
            default:
                LogUtils.e("[TTNEADRVAdapter]", "[onCreateViewHolder][Default][ITEM_VIEW_TYPE_NORMAL]");
                viewHolder = new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
                break;
        }
        return viewHolder;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        LogUtils.e("[TTNEADRVAdapter]", "[onBindViewHolder][index]" + index);
        // Fetched for every holder, although the NORMAL branch only uses the index.
        final TTNativeExpressAd ad = dataList.get(index);

        if (viewHolder instanceof NormalViewHolder) {
            LogUtils.e("[TTNEADRVAdapter]", "[onBindViewHolder][NormalViewHolder]");
            NormalViewHolder normalViewHolder = (NormalViewHolder) viewHolder;

            // The listener captures the index from this bind, so a tap reports the position the
            // row had when it was last bound.
            normalViewHolder.ll_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onMore(index);
                    }
                }
            });

        } else if (viewHolder instanceof SmallADViewHolder) {
            LogUtils.e("[TTNEADRVAdapter]", "[onBindViewHolder][SmallADViewHolder]");
            SmallADViewHolder smallADViewHolder = (SmallADViewHolder) viewHolder;

            // addExpressView does nothing if the ad has no express view or that view already has a
            // parent, and the container then keeps whatever it held before.
            addExpressView(smallADViewHolder.videoView, ad);
            smallADViewHolder.rlContent.setVisibility(View.VISIBLE);

        } else if (viewHolder instanceof LargeADViewHolder) {
            LogUtils.e("[TTNEADRVAdapter]", "[onBindViewHolder][LargeADViewHolder]");
            LargeADViewHolder largeADViewHolder = (LargeADViewHolder) viewHolder;

            addExpressView(largeADViewHolder.videoView, ad);
            largeADViewHolder.rlContent.setVisibility(View.VISIBLE);
        } else if (viewHolder instanceof VideoADViewHolder) {
            LogUtils.e("[TTNEADRVAdapter]", "[onBindViewHolder][VideoADViewHolder]");
            VideoADViewHolder videoADViewHolder = (VideoADViewHolder) viewHolder;

            // The dislike callback is registered for every video ad.
            // Registering it needs the context to be a BaseActivity, or the cast throws
            // ClassCastException.
            List<FilterWord> filterWords = ad.getFilterWords();
            // Filter words are read only to be logged here.
            LogUtils.e("[ttNativeExpressAd]", "[setDislikeCallback][filterWords]" + filterWords);
                // When the user picks a dislike reason, the ad at the bind-time index is removed
                // from the shared list and the whole list is redrawn. Cancel and refuse only log,
                // and the list is left unchanged.
                ad.setDislikeCallback((BaseActivity) context, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        LogUtils.e("[ttNativeExpressAd]", "[setDislikeCallback][onSelected][position]" + position + "[value]" + value);

                        dataList.remove(index);
                        // A full data-set refresh rebinds every visible row, so each click
                        // listener and dislike callback captures its row's new index.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.e("[ttNativeExpressAd]", "[setDislikeCallback][onCancel]");
                    }

                    @Override
                    public void onRefuse() {
                        LogUtils.e("[ttNativeExpressAd]", "[setDislikeCallback][onRefuse]");

                    }
                });
            // Interaction type 4: the ad downloads an app
            if (ad.getInteractionType() == 4) {

                // A new listener is built on every bind of a download ad, and each instance keeps
                // its own toast flag.
                TTAppDownloadListener downloadListener = new TTAppDownloadListener() {

                    // Lets the in-progress toast show once per listener, since onDownloadActive
                    // fires again and again as bytes arrive.
                    private boolean mHasShowDownloadActive = false;

                    @Override
                    public void onIdle() {
                        LogUtils.e("[TTNativeExpress]", "[smallADViewHolder][TTAppDownloadListener][onIdle][isValid]" + isValid());

                        if (!isValid()) {
                            return;
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTNativeExpress]", "[smallADViewHolder][TTAppDownloadListener][onDownloadActive][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);

                        // Every handler checks isValid first, so a listener that a later bind has
                        // replaced for this holder stays silent even if the SDK still calls it.
                        if (!isValid()) {
                            return;
                        }

                        // Example: three progress updates in a row show the toast on the first
                        // call only; the next bind makes a fresh listener whose flag starts false,
                        // so the toast can show once more.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(context, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTNativeExpress]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        if (!isValid()) {
                            return;
                        }
                        // The paused, failed, installed and finished toasts have no once-only flag
                        // and show on each such event while the listener is valid.
                        Toast.makeText(context, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTNativeExpress]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);

                        if (!isValid()) {
                            return;
                        }
                        Toast.makeText(context, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                        LogUtils.e("[TTNativeExpress]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);

                        if (!isValid()) {
                            return;
                        }

                        Toast.makeText(context, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        LogUtils.e("[TTNativeExpress]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                        if (!isValid()) {
                            return;
                        }
                        Toast.makeText(context, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }

                    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
                    private boolean isValid() {
                        // Compares by identity, so it is true only while the map still holds this
                        // exact listener for the holder. For example, after the holder is rebound
                        // to another download ad, its entry points at the newer listener and this
                        // returns false. It is also false once the holder key has been collected.
                        return ttAppDownloadListenerMap.get(videoADViewHolder) == this;
                    }
                };
                ad.setDownloadListener(downloadListener);
                // Storing under the holder replaces any earlier listener for it, and that
                // replacement is what turns the earlier listener's isValid false.
                ttAppDownloadListenerMap.put(videoADViewHolder, downloadListener);
            }
            // The same steps as addExpressView, written inline for the video holder.
            View expressAdView = ad.getExpressAdView();
            // An express view that already sits in a parent is not moved, because adding a child
            // that has a parent throws IllegalStateException. In that case the container keeps its
            // old content.
            if (expressAdView != null && expressAdView.getParent() == null) {
                // Clearing first leaves the container with only one express view when a recycled
                // holder is rebound to a different ad.
                videoADViewHolder.videoView.removeAllViews();
                videoADViewHolder.videoView.addView(expressAdView);
            }

            videoADViewHolder.rlContent.setVisibility(View.VISIBLE);
        } else if (viewHolder instanceof VerticalADViewHolder) {
            LogUtils.e("[TTNEADRVAdapter]", "[onBindViewHolder][VerticalADViewHolder]");
            VerticalADViewHolder verticalADViewHolder = (VerticalADViewHolder) viewHolder;

            addExpressView(verticalADViewHolder.videoView, ad);
            verticalADViewHolder.rlContent.setVisibility(View.VISIBLE);
        } else if (viewHolder instanceof GroupADViewHolder) {
            LogUtils.e("[TTNEADRVAdapter]", "[onBindViewHolder][GroupADViewHolder]");
            GroupADViewHolder groupADViewHolder = (GroupADViewHolder) viewHolder;

            addExpressView(groupADViewHolder.videoView, ad);
            groupADViewHolder.rlContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the ad's express view into the holder's container; the rank table adapters use it too.
     */
    public static void addExpressView(FrameLayout container, TTNativeExpressAd ad) {
        View expressAdView = ad.getExpressAdView();
        // Skips the ad when it has no view or the view already has a parent, because
        // ViewGroup.addView throws IllegalStateException for a child that is still attached
        // elsewhere.
        if (expressAdView != null && expressAdView.getParent() == null) {
            // Removes the previous ad's view left in a recycled container before adding this one,
            // so at most one express view is shown.
            container.removeAllViews();
            container.addView(expressAdView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager that is already set on the RecyclerView when this adapter is
        // attached gets the span lookup; any other manager is left untouched.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Image mode 5 is the mode getItemViewType maps to the video type. Such rows
                    // fill the whole row and all others take one span. Example: with a span count
                    // of 3, a video ad returns 3 and any other ad returns 1.
                    Object ttNativeAdData = dataList.get(position);
                    // The list is typed to TTNativeExpressAd, so this check only filters out null
                    // entries.
                    if (ttNativeAdData instanceof TTNativeExpressAd
                            && ((TTNativeExpressAd) ttNativeAdData).getImageMode() == 5) {
                        return manager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so full width is set through each item's layout
        // params at the moment its view is attached.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            // The position from the latest layout pass, used to index dataList directly.
            int position = holder.getLayoutPosition();
            Object ttNativeAdData = dataList.get(position);
            if (ttNativeAdData instanceof TTNativeExpressAd && ((TTNativeExpressAd) ttNativeAdData).getImageMode() == 5) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) params;
                // Only ever set to true here; nothing in this adapter sets it back to false.
                p.setFullSpan(true);
            }
        }
    }


    /**
     * Fields shared by the ad holders, each filled in by a subclass constructor. It is also the
     * key type of the download listener map.
     */
    private static class BaseADViewHolder extends RecyclerView.ViewHolder {

        public BaseADViewHolder(View itemView) {
            super(itemView);
        }

        ImageView mIcon;
        ImageView mDislike;
        TextView mTitle;
        TextView mSource;
        TextView mDescription;
        Button mCreativeButton;
        Button mStopButton;
        Button mRemoveButton;
    }

    /**
     * Inflated from the same ad layout as the other ad holders, and it also looks up three image
     * views.
     */
    private class GroupADViewHolder extends BaseADViewHolder {

        ImageView mGroupImage1;
        ImageView mGroupImage2;
        ImageView mGroupImage3;
        RelativeLayout rlContent;
        FrameLayout videoView;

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
            rlContent = view.findViewById(R.id.rl_content);
            // videoView is the FrameLayout that receives the ad's express view, and rlContent is
            // made visible on each bind.
            videoView = view.findViewById(R.id.iv_listitem_express);
        }
    }

    private class SmallADViewHolder extends BaseADViewHolder {

        ImageView mSmallImage;
        RelativeLayout rlContent;
        FrameLayout videoView;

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
            rlContent = view.findViewById(R.id.rl_content);
            // The same container lookups as the other ad holders, since all of them inflate one
            // layout.
            videoView = view.findViewById(R.id.iv_listitem_express);
        }
    }

    private class LargeADViewHolder extends BaseADViewHolder {

        ImageView mLargeImage;
        RelativeLayout rlContent;
        FrameLayout videoView;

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
            rlContent = view.findViewById(R.id.rl_content);
            videoView = view.findViewById(R.id.iv_listitem_express);
        }
    }

    private class VideoADViewHolder extends BaseADViewHolder {

        RelativeLayout rlContent;
        FrameLayout videoView;

        public VideoADViewHolder(View view) {
            super(view);
            mDislike = view.findViewById(R.id.iv_listitem_dislike);
            mTitle = view.findViewById(R.id.tv_listitem_ad_title);
            mDescription = view.findViewById(R.id.tv_listitem_ad_desc);
            mSource = view.findViewById(R.id.tv_listitem_ad_source);
            mIcon = view.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = view.findViewById(R.id.btn_listitem_creative);
            mStopButton = view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = view.findViewById(R.id.btn_listitem_remove);
            rlContent = view.findViewById(R.id.rl_content);
            // Only the video holder gets a dislike callback and download listener during bind; its
            // fields are looked up the same way as the others.
            videoView = view.findViewById(R.id.iv_listitem_express);


        }
    }

    private class VerticalADViewHolder extends BaseADViewHolder {

        ImageView mVerticalImage;
        RelativeLayout rlContent;
        FrameLayout videoView;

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
            rlContent = view.findViewById(R.id.rl_content);
            videoView = view.findViewById(R.id.iv_listitem_express);

        }
    }

    /**
     * Holder for the caller's layout, which must contain a view with id ll_ad. Otherwise
     * findViewById returns null and binding throws NullPointerException when it sets the click
     * listener.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_ad;

        public NormalViewHolder(View itemView) {
            super(itemView);

            ll_ad = itemView.findViewById(R.id.ll_ad);

        }
    }

    /**
     * Set once in the constructor and notified when a NORMAL row is tapped.
     */
    private Callback callback;

    public interface Callback {
        /**
         * Receives the position captured at bind time for the tapped NORMAL row.
         */
        void onMore(int index);
    }
}
