/*
 * Shows one scrolling list that mixes rank rows (RankDetailContentBean.RankDetailContentItemBean)
 * with native express ads (TTNativeExpressAd), both read by index from one shared dataList.
 * getItemViewType sorts each entry by its runtime class and, for ads, by the SDK image mode.
 * onCreateViewHolder turns that view type into a holder class, and onBindViewHolder then branches
 * on the holder class. Taps on rank rows go back to the owner through Callback. Score cells open
 * WebActivity. The video-ad path can remove its own entry from dataList when the user dislikes it.
 * The two layout hooks make image-mode-5 ads span a full row in grid and staggered-grid layout
 * managers.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.dorrivik.shenshupaiming.activity.WebActivity;
import com.dorrivik.shenshupaiming.adapter.TTNativeExpressAdRVAdapter;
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
 * Every position is resolved against dataList at bind time. The caller must keep that list and the
 * adapter's change notifications in step, because getItemCount, getItemViewType, binding and both
 * span hooks all index it directly.
 */
public class RankDetailContentRightContentRVAdapter_v3 extends RecyclerView.Adapter {

    /**
     * These view-type codes link getItemViewType to onCreateViewHolder. Codes 1 to 5 are ad types
     * and 0 is a rank row. Code 0 is also the fallback for anything not recognised.
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 1;
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 2;
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 3;
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;
    private static final int ITEM_VIEW_TYPE_VERTICAL_PIC_AD = 5;
    private static final int ITEM_VIEW_TYPE_LOAD_MORE = -1;


    /**
     * Used to inflate rows, convert dp to px, show toasts and start WebActivity. The video-ad
     * branch casts it to BaseActivity, so it must be that type whenever a video ad is bound.
     */
    Context context;

    /**
     * Receives the adapter position of the tapped row. Every use is null-checked even though the
     * constructor parameter is marked NonNull.
     */
    private Callback callback;

    /**
     * Layout resource inflated for rank rows. NormalViewHolder looks up ll_rank, iv_icon,
     * tv_nickname, tv_tag, tv_add, tv_added and ll_score in it.
     */
    private int layout_item;

    /**
     * This holds the caller's own list reference, so changes made outside the adapter show up
     * here. The dislike handler also removes entries from it.
     */
    private List<Object> dataList;

    /**
     * Column titles for the score cells. Entry 0 is never read by the score loop: score i takes
     * its title from entry i + 1.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;

    /**
     * Maps each ad holder to the download listener created at its latest bind. Rebinding a holder
     * replaces its entry, so a listener still attached to an earlier ad sees isValid() return
     * false and ignores events. The weak keys mean the map does not keep discarded holders alive.
     */
    private Map<BaseADViewHolder, TTAppDownloadListener> ttAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * Row actions forwarded to the owner. Each receives the position the row had when it was
     * bound.
     */
    public interface Callback {
        void onMore(@NonNull int position);

        void onAdd(@NonNull int position);
    }

    /**
     * Stores the arguments as given, with no copying and no validation. All later lookups depend
     * on these same references.
     */
    public RankDetailContentRightContentRVAdapter_v3(@NonNull Context context, @IdRes int layout_item,
                                                     @NonNull List<Object> dataList,
                                                     @NonNull ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList,
                                                     @NonNull Callback callback) {

        this.context = context;

        this.layout_item = layout_item;

        this.dataList = dataList;

        this.rankItemList = rankItemList;

        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Only two entry classes are recognised. A rank bean returns NORMAL, and so does any other
     * object that is not an ad. An ad's image mode picks among the five ad types, and an unlisted
     * mode also falls back to NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        Object obj = dataList.get(position);
        if (obj instanceof RankDetailContentBean.RankDetailContentItemBean) {
            LogUtils.e("[RDCRCRVAdapter_v3]", "[getItemViewType][RankDetailContentBean.RankDetailContentItemBean]");
            LogUtils.e("[RDCRCRVAdapter_v3]", "[getItemViewType][ITEM_VIEW_TYPE_NORMAL]");
            return ITEM_VIEW_TYPE_NORMAL;
        } else if (obj instanceof TTNativeExpressAd) {
            LogUtils.e("[RDCRCRVAdapter_v3]", "[getItemViewType][TTNativeExpressAd]");
            TTNativeExpressAd ad = (TTNativeExpressAd) obj;
            // image modes as reported by the ad SDK
            switch (ad.getImageMode()) {
                // Mode 3 maps to LARGE, 2 to SMALL, 4 to GROUP, 5 to VIDEO and 16 to VERTICAL. For
                // example, an ad reporting 16 gets view type 5, and one reporting 1 gets view type
                // 0.
                case 3:
                    LogUtils.e("[RDCRCRVAdapter_v3]", "[getItemViewType][ITEM_VIEW_TYPE_LARGE_PIC_AD]");
                    return ITEM_VIEW_TYPE_LARGE_PIC_AD;
                case 2:
                    LogUtils.e("[RDCRCRVAdapter_v3]", "[getItemViewType][ITEM_VIEW_TYPE_SMALL_PIC_AD]");
                    return ITEM_VIEW_TYPE_SMALL_PIC_AD;
                case 4:
                    LogUtils.e("[RDCRCRVAdapter_v3]", "[getItemViewType][ITEM_VIEW_TYPE_GROUP_PIC_AD]");
                    return ITEM_VIEW_TYPE_GROUP_PIC_AD;
                case 5:
                    LogUtils.e("[RDCRCRVAdapter_v3]", "[getItemViewType][ITEM_VIEW_TYPE_VIDEO]");
                    return ITEM_VIEW_TYPE_VIDEO;
                case 16:
                    LogUtils.e("[RDCRCRVAdapter_v3]", "[getItemViewType][ITEM_VIEW_TYPE_VERTICAL_PIC_AD]");
                    return ITEM_VIEW_TYPE_VERTICAL_PIC_AD;
                default:
                    LogUtils.e("[RDCRCRVAdapter_v3]", "[getItemViewType][Default][ITEM_VIEW_TYPE_NORMAL]");
                    return ITEM_VIEW_TYPE_NORMAL;
            }
        }else {
            LogUtils.e("[RDCRCRVAdapter_v3]", "[getItemViewType][Default][ITEM_VIEW_TYPE_NORMAL]");
            return ITEM_VIEW_TYPE_NORMAL;
        }
    }


    /**
     * All five ad types inflate the same listitem_ad_native_express layout. They differ only in
     * holder class, and the holder class is what onBindViewHolder branches on. Rank rows use the
     * caller's layout_item.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LogUtils.e("[RDCRCRVAdapter_v3]", "[onCreateViewHolder][viewType]" + viewType);
        switch (viewType) {
            case ITEM_VIEW_TYPE_NORMAL:
                LogUtils.e("[RDCRCRVAdapter_v3]", "[onCreateViewHolder][ITEM_VIEW_TYPE_NORMAL]");
                // Passing parent with attachToRoot false gives the row layout params from the
                // RecyclerView without adding it. RecyclerView adds the view itself later.
                viewHolder = new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
                break;
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
                LogUtils.e("[RDCRCRVAdapter_v3]", "[onCreateViewHolder][ITEM_VIEW_TYPE_SMALL_PIC_AD]");
                viewHolder = new SmallADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
                break;
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
                LogUtils.e("[RDCRCRVAdapter_v3]", "[onCreateViewHolder][ITEM_VIEW_TYPE_LARGE_PIC_AD]");
                viewHolder = new LargeADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
                break;
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
                LogUtils.e("[RDCRCRVAdapter_v3]", "[onCreateViewHolder][ITEM_VIEW_TYPE_GROUP_PIC_AD]");
                viewHolder = new GroupADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
                break;
            case ITEM_VIEW_TYPE_VIDEO:
                LogUtils.e("[RDCRCRVAdapter_v3]", "[onCreateViewHolder][ITEM_VIEW_TYPE_VIDEO]");
                viewHolder = new VideoADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
                break;
            case ITEM_VIEW_TYPE_VERTICAL_PIC_AD:
                LogUtils.e("[RDCRCRVAdapter_v3]", "[onCreateViewHolder][ITEM_VIEW_TYPE_VIDEO]");
                viewHolder = new VerticalADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
                break;
            default:
                LogUtils.e("[RDCRCRVAdapter_v3]", "[onCreateViewHolder][Default][ITEM_VIEW_TYPE_NORMAL]");
                viewHolder = new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * The branch is chosen by holder class, not by view type. Each branch casts
     * dataList.get(position) to the type its holder expects, so the entry must be one that
     * getItemViewType would have mapped to that holder.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LogUtils.e("[RDCRCRVAdapter_v3]", "[onBindViewHolder][index]" + position);
        if (holder instanceof NormalViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v3]", "[onBindViewHolder][NormalViewHolder]");
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            // Reaching this branch means the view type was NORMAL, so the entry is cast to the
            // rank bean.
            RankDetailContentBean.RankDetailContentItemBean bean = (RankDetailContentBean.RankDetailContentItemBean) dataList.get(position);

            // position is captured when the row is bound. The click reports that value, not a
            // position looked up when the tap happens.
            normalViewHolder.ll_rank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RankDetailContentRightContentRVAdapter_v3.this.callback != null) {
                        RankDetailContentRightContentRVAdapter_v3.this.callback.onMore(position);
                    }
                }
            });

            // Loads the image with 5-unit rounded corners and default_icon as the placeholder. The
            // next line hides the icon entirely when the image URL is empty.
            DataUtils.setCornerImageData(context, normalViewHolder.iv_icon, bean.getImage(), R.mipmap.default_icon, 5);
            normalViewHolder.iv_icon.setVisibility(TextUtils.isEmpty(bean.getImage()) ? View.GONE : View.VISIBLE);

            DataUtils.setStringData(normalViewHolder.tv_nickname, bean.getName());

            // Tags are joined with " | ". For example, ["A", "B", "C"] becomes "A | B | C" and
            // ["A"] stays "A". A null or empty list hides tv_tag.
            ArrayList<String> tagList = bean.getTagList();
            //TagList
            if (tagList == null || tagList.isEmpty()) {
                normalViewHolder.tv_tag.setVisibility(View.GONE);
            } else {
                String tag = tagList.get(0);
                for (int i = 1; i < tagList.size(); i++) {
                    tag = tag + " | " + tagList.get(i);
                }
                DataUtils.setStringData(normalViewHolder.tv_tag, tag);
                normalViewHolder.tv_tag.setVisibility(View.VISIBLE);
            }

            //Add
            normalViewHolder.tv_add.setVisibility(
                    !TextUtils.isEmpty(bean.getCompared()) && "0".equals(bean.getCompared()) ? View.VISIBLE : View.GONE);
            // The visibility expression above shows tv_add only when getCompared() is exactly "0".
            // The tv_added expression below is its negation, so exactly one of the two is visible:
            // "0" shows add, while "1", empty or null shows added. The listener is attached
            // whether or not tv_add is visible.
            normalViewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RankDetailContentRightContentRVAdapter_v3.this.callback != null) {
                        RankDetailContentRightContentRVAdapter_v3.this.callback.onAdd(position);
                    }
                }
            });
            //Added
            normalViewHolder.tv_added.setVisibility(
                    TextUtils.isEmpty(bean.getCompared()) || !"0".equals(bean.getCompared()) ? View.VISIBLE : View.GONE);

            //Score
            normalViewHolder.ll_score.removeAllViews();
            // The removeAllViews call above is needed because holders are recycled. Without it,
            // score cells from the previous row would pile up in ll_score on every rebind.
            ArrayList<RankDetailContentBean.RankDetailContentItemScoreBean> scoreList = bean.getScores();
            if (scoreList != null && !scoreList.isEmpty()) {
                // Builds one score cell per score. rankItemList must have at least
                // scoreList.size() + 1 entries: for example, 3 scores read titles 1, 2 and 3 and
                // need 4 titles.
                for (int i = 0; i < scoreList.size(); i++) {
                    RankDetailContentBean.RankDetailContentItemScoreBean scoreBean = scoreList.get(i);
                    // score columns start after the first title entry
                    final String title = rankItemList.get(i + 1).getName();

                    // Inflating with a null root gives the cell no layout params from ll_score.
                    // The 75 dp by 55 dp minimum sizes are converted to pixels and set on both the
                    // cell and its inner ll_rankScore, so every cell is at least that big.
                    View view = View.inflate(context, R.layout.item_rank_score, null);
                    view.setMinimumWidth(DisplayUtils.dip2px(context, 75));
                    view.setMinimumHeight(DisplayUtils.dip2px(context, 55));

                    LinearLayout ll_rankScore = view.findViewById(R.id.ll_rankScore);
                    if (ll_rankScore != null) {
                        ll_rankScore.setMinimumWidth(DisplayUtils.dip2px(context, 75));
                        ll_rankScore.setMinimumHeight(DisplayUtils.dip2px(context, 55));
                    }
                    final TextView tv_score = view.findViewById(R.id.tv_score);
                    if (tv_score != null) {
                        // The score is trimmed first, so a blank score shows "0".
                        String score = scoreBean.getScore().trim();
                        if (TextUtils.isEmpty(score)) {
                            tv_score.setText("0");
                        } else {
                            // Whole values drop their decimals: "8.0" parses to 8.0, floors to 8,
                            // the difference is 0, and "8" is shown. "8.5" leaves a difference of
                            // 0.5, so the trimmed string "8.5" is shown unchanged.
                            double doubleScore = Double.parseDouble(score);
                            int intScore = (int) Math.floor(doubleScore);
                            if ((doubleScore - intScore) == 0) {
                                tv_score.setText(String.valueOf(intScore));
                            } else {
                                tv_score.setText(score);
                            }
                        }
                    }
                    final TextView tv_more = view.findViewById(R.id.tv_more);
                    if (tv_more != null) {
                        // A trimmed-empty URL makes tv_more INVISIBLE rather than GONE. The cell
                        // keeps the same footprint either way, so cells with and without a link
                        // stay aligned.
                        final String url = scoreBean.getUrl().trim();

                        if (TextUtils.isEmpty(url)) {
                            tv_more.setVisibility(View.INVISIBLE);
                            tv_more.setOnClickListener(null);
                        } else {
                            tv_more.setVisibility(View.VISIBLE);
                            tv_more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens WebActivity with the column title captured for this
                                    // cell and the trimmed URL as "title" and "url" extras.
                                    Intent intent = new Intent(context, WebActivity.class);
                                    intent.putExtra("title", title);
                                    intent.putExtra("url", url);
                                    context.startActivity(intent);
                                }
                            });
                        }
                    }
                    normalViewHolder.ll_score.addView(view);
                }
            }
        } else if (holder instanceof SmallADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v3]", "[onBindViewHolder][SmallADViewHolder]");
            SmallADViewHolder smallADViewHolder = (SmallADViewHolder) holder;
            // Small, large, group and vertical ads all hand view attachment to the shared static
            // helper and then reveal rl_content. Only the video branch attaches the view inline
            // and adds dislike and download handling.
            TTNativeExpressAdRVAdapter.addExpressView(smallADViewHolder.videoView, (TTNativeExpressAd) dataList.get(position));
            smallADViewHolder.rlContent.setVisibility(View.VISIBLE);
        }else if (holder instanceof LargeADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v3]", "[onBindViewHolder][LargeADViewHolder]");
            LargeADViewHolder largeADViewHolder = (LargeADViewHolder) holder;
            TTNativeExpressAdRVAdapter.addExpressView(largeADViewHolder.videoView, (TTNativeExpressAd) dataList.get(position));
            largeADViewHolder.rlContent.setVisibility(View.VISIBLE);
        }else if (holder instanceof VideoADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v3]", "[onBindViewHolder][VideoADViewHolder]");
            final VideoADViewHolder videoADViewHolder = (VideoADViewHolder) holder;

            // The video branch uses final locals because the dislike and download callbacks below
            // capture both the holder and the ad.
            final TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd) dataList.get(position);
            // A dislike callback is registered only when the ad reports no filter words, meaning a
            // null or empty list.
            List<FilterWord> words = ttNativeExpressAd.getFilterWords();
            if (words == null || words.isEmpty()) {
                ttNativeExpressAd.setDislikeCallback((BaseActivity) context, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int selectedPosition, String value) {
                        LogUtils.e("[ttNativeExpressAd]", "[setDislikeCallback][onSelected][position]" + selectedPosition + "[value]" + value);
                        // Removes whatever entry sits at the position captured at bind time, then
                        // redraws the whole list. The redraw re-runs the span hooks for the
                        // shifted entries.
                        dataList.remove(position);
                        RankDetailContentRightContentRVAdapter_v3.this.notifyDataSetChanged();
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
            }

            switch (ttNativeExpressAd.getInteractionType()) {
                // download-type ad
                case 4:
                    // A new listener is created on every bind. mHasShowDownloadActive limits the
                    // "downloading" toast to once per listener, whereas the paused, failed,
                    // finished and installed events show a toast every time they fire.
                    final TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
                        private boolean mHasShowDownloadActive = false;

                        @Override
                        public void onIdle() {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onIdle][isValid]" + isValid());
                            // Every callback starts with the same isValid() check, so events from
                            // a listener that has since been replaced for this holder are dropped.
                            if (!isValid()) {
                                return;
                            }
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadActive]" +
                                    "[isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName +
                                    "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                            if (!isValid()) {
                                return;
                            }
                            if (!mHasShowDownloadActive) {
                                mHasShowDownloadActive = true;
                                Toast.makeText(context, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]" +
                                    "[isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName +
                                    "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                            if (!isValid()) {
                                return;
                            }
                            Toast.makeText(context, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]" +
                                    "[isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName +
                                    "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);

                            if (!isValid()) {
                                return;
                            }
                            Toast.makeText(context, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished]" +
                                    "[isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                            if (!isValid()) {
                                return;
                            }
                            Toast.makeText(context, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled]" +
                                    "[isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                            if (!isValid()) {
                                return;
                            }
                            Toast.makeText(context, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                        }

                        // True only while the map's current entry for this holder is this exact
                        // listener instance. Registering a new listener for the same holder makes
                        // every earlier one return false.
                        private boolean isValid() {
                            return ttAppDownloadListenerMap.get(videoADViewHolder) == this;
                        }
                    };
                    // The listener is set on the ad and then recorded against the holder.
                    // isValid() depends on that map entry, which the next line writes.
                    ttNativeExpressAd.setDownloadListener(downloadListener);
                    ttAppDownloadListenerMap.put(videoADViewHolder, downloadListener);
                    break;
                default:
                    break;
            }

            // If the SDK has no view yet, nothing is attached and rl_content is still shown. If
            // the view already has a parent it is left where it is, because Android refuses to add
            // a view that already has a parent.
            View adView = ttNativeExpressAd.getExpressAdView();
            if (adView != null) {
                if (adView.getParent() == null) {
                    // Clears this container first so a recycled holder does not show the previous
                    // ad next to the new one.
                    videoADViewHolder.videoView.removeAllViews();
                    videoADViewHolder.videoView.addView(adView);
                }
            }

            videoADViewHolder.rlContent.setVisibility(View.VISIBLE);
        }else if (holder instanceof GroupADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v3]", "[onBindViewHolder][GroupADViewHolder]");
            GroupADViewHolder groupADViewHolder = (GroupADViewHolder) holder;
            TTNativeExpressAdRVAdapter.addExpressView(groupADViewHolder.videoView, (TTNativeExpressAd) dataList.get(position));
            groupADViewHolder.rlContent.setVisibility(View.VISIBLE);
        }else if (holder instanceof VerticalADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v3]", "[onBindViewHolder][VerticalADViewHolder]");
            final VerticalADViewHolder verticalADViewHolder = (VerticalADViewHolder) holder;
            TTNativeExpressAdRVAdapter.addExpressView(verticalADViewHolder.videoView, (TTNativeExpressAd) dataList.get(position));
            verticalADViewHolder.rlContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The span lookup is installed only for GridLayoutManager, and other managers are left alone.
     * A mode-5 ad takes the whole row: with a span count of 2 it returns 2. Every other entry,
     * including rows and other ads, returns 1.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The lookup reads dataList directly, so it follows removals only after the
                    // adapter has been notified.
                    Object obj = dataList.get(position);
                    if (obj instanceof TTNativeExpressAd) {
                        TTNativeExpressAd ad = (TTNativeExpressAd) obj;
                        // video ads span the full row
                        switch (ad.getImageMode()) {
                            case 5:
                                return manager.getSpanCount();
                            default:
                                return 1;
                        }
                    }
                    return 1;
                }
            });
        }
    }


    /**
     * For StaggeredGridLayoutManager, full-row video ads have to be flagged per view as each one
     * attaches, since that manager has no span lookup. Mode-5 ads get setFullSpan(true). Nothing
     * is set back to false here for other entries.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Uses the layout position to find this view's entry in dataList when it attaches.
            int position = holder.getLayoutPosition();
            Object obj = dataList.get(position);
            if (obj instanceof TTNativeExpressAd) {
                TTNativeExpressAd ad = (TTNativeExpressAd) obj;
                switch (ad.getImageMode()) {
                    case 5:
                        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) lp;
                        layoutParams.setFullSpan(true);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Looks up rank-row views once per holder. A missing id yields null, and onBindViewHolder uses
     * these fields without null checks, so layout_item must provide every one of them.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_rank;
        private ImageView iv_icon;
        private TextView tv_nickname;
        private TextView tv_tag;
        private TextView tv_add;
        private TextView tv_added;
        private LinearLayout ll_score;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ll_rank = itemView.findViewById(R.id.ll_rank);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            tv_add = itemView.findViewById(R.id.tv_add);
            tv_added = itemView.findViewById(R.id.tv_added);
            ll_score = itemView.findViewById(R.id.ll_score);
        }
    }

    /**
     * Static, so it keeps no reference to the adapter. It is the common base type used as the key
     * type of ttAppDownloadListenerMap.
     */
    private static class BaseADViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mDescription;
        TextView mSource;
        ImageView mIcon;
        Button mCreativeButton;
        Button mStopButton;
        Button mRemoveButton;
        ImageView mDislike;

        public BaseADViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up ids in the shared ad layout. Binding for this holder reads only videoView, which
     * receives the express ad view, and rlContent, which is made visible.
     */
    private class SmallADViewHolder extends BaseADViewHolder {
        ImageView mSmallImage;
        FrameLayout videoView;
        RelativeLayout rlContent;

        public SmallADViewHolder(View itemView) {
            super(itemView);
            mDislike = itemView.findViewById(R.id.iv_listitem_dislike);
            mTitle = itemView.findViewById(R.id.tv_listitem_ad_title);
            mSource = itemView.findViewById(R.id.tv_listitem_ad_source);
            mDescription = itemView.findViewById(R.id.tv_listitem_ad_desc);
            mSmallImage = itemView.findViewById(R.id.iv_listitem_image);
            mIcon = itemView.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = itemView.findViewById(R.id.btn_listitem_creative);
            mStopButton = itemView.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = itemView.findViewById(R.id.btn_listitem_remove);
            rlContent = itemView.findViewById(R.id.rl_content);
            videoView = itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Uses the same ids as the small-ad holder. Binding reads only videoView and rlContent.
     */
    private class LargeADViewHolder extends BaseADViewHolder {
        ImageView mLargeImage;
        FrameLayout videoView;
        RelativeLayout rlContent;

        public LargeADViewHolder(View itemView) {
            super(itemView);
            mDislike = itemView.findViewById(R.id.iv_listitem_dislike);
            mTitle = itemView.findViewById(R.id.tv_listitem_ad_title);
            mDescription = itemView.findViewById(R.id.tv_listitem_ad_desc);
            mSource = itemView.findViewById(R.id.tv_listitem_ad_source);
            mLargeImage = itemView.findViewById(R.id.iv_listitem_image);
            mIcon = itemView.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = itemView.findViewById(R.id.btn_listitem_creative);
            mStopButton = itemView.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = itemView.findViewById(R.id.btn_listitem_remove);
            rlContent = itemView.findViewById(R.id.rl_content);
            videoView = itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Has no image field. Its videoView takes the express view attached inline in
     * onBindViewHolder, and this holder is also the key used to check download listeners.
     */
    private class VideoADViewHolder extends BaseADViewHolder {
        FrameLayout videoView;
        RelativeLayout rlContent;

        public VideoADViewHolder(View itemView) {
            super(itemView);
            mDislike = itemView.findViewById(R.id.iv_listitem_dislike);
            mTitle = itemView.findViewById(R.id.tv_listitem_ad_title);
            mDescription = itemView.findViewById(R.id.tv_listitem_ad_desc);
            mSource = itemView.findViewById(R.id.tv_listitem_ad_source);
            mIcon = itemView.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = itemView.findViewById(R.id.btn_listitem_creative);
            mStopButton = itemView.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = itemView.findViewById(R.id.btn_listitem_remove);
            rlContent = itemView.findViewById(R.id.rl_content);
            videoView = itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Also looks up the three group image ids. Binding still reads only videoView and rlContent.
     */
    private class GroupADViewHolder extends BaseADViewHolder {
        ImageView mGroupImage1;
        ImageView mGroupImage2;
        ImageView mGroupImage3;
        FrameLayout videoView;
        RelativeLayout rlContent;

        public GroupADViewHolder(View itemView) {
            super(itemView);
            mDislike = itemView.findViewById(R.id.iv_listitem_dislike);
            mTitle = itemView.findViewById(R.id.tv_listitem_ad_title);
            mSource = itemView.findViewById(R.id.tv_listitem_ad_source);
            mDescription = itemView.findViewById(R.id.tv_listitem_ad_desc);
            mGroupImage1 = itemView.findViewById(R.id.iv_listitem_image1);
            mGroupImage2 = itemView.findViewById(R.id.iv_listitem_image2);
            mGroupImage3 = itemView.findViewById(R.id.iv_listitem_image3);
            mIcon = itemView.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = itemView.findViewById(R.id.btn_listitem_creative);
            mStopButton = itemView.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = itemView.findViewById(R.id.btn_listitem_remove);
            rlContent = itemView.findViewById(R.id.rl_content);
            videoView = itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Uses the same ids as the small-ad holder. Binding reads videoView and rlContent through the
     * shared helper.
     */
    private class VerticalADViewHolder extends BaseADViewHolder {
        ImageView mVerticalImage;
        FrameLayout videoView;
        RelativeLayout rlContent;

        public VerticalADViewHolder(View itemView) {
            super(itemView);
            mDislike = itemView.findViewById(R.id.iv_listitem_dislike);
            mTitle = itemView.findViewById(R.id.tv_listitem_ad_title);
            mSource = itemView.findViewById(R.id.tv_listitem_ad_source);
            mDescription = itemView.findViewById(R.id.tv_listitem_ad_desc);
            mVerticalImage = itemView.findViewById(R.id.iv_listitem_image);
            mIcon = itemView.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = itemView.findViewById(R.id.btn_listitem_creative);
            mStopButton = itemView.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = itemView.findViewById(R.id.btn_listitem_remove);
            rlContent = itemView.findViewById(R.id.rl_content);
            videoView = itemView.findViewById(R.id.iv_listitem_express);
        }
    }
}
