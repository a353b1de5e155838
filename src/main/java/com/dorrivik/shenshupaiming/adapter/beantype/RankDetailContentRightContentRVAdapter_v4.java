/*
 * Feeds a RecyclerView with one mixed list in which ranking entries and express ads from the
 * openadsdk SDK share positions. getItemViewType picks a view type from each element's runtime
 * class and, for ads, from its image mode; onCreateViewHolder inflates the matching holder;
 * onBindViewHolder fills it. A ranking row gets one score cell per rank column, skipping the first
 * entry of rankItemList, and the column at selectIndex is highlighted. Row clicks go out through
 * Callback with the bind-time position. Video ads also get a dislike callback and a download
 * listener, tracked per holder in a weak map so that replaced listeners ignore events.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
 * Raw adapter type, so every holder is cast by instanceof in onBindViewHolder. Its position
 * lookups in getItemViewType, the span lookup and onViewAttachedToWindow all index the same
 * dataList.
 */
public class RankDetailContentRightContentRVAdapter_v4 extends RecyclerView.Adapter {
    /**
     * Rank columns; entry i + 1 labels score i of each row, so entry 0 never gets a cell, and its
     * selected flag decides whether that column's cells are visible.
     */
    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    /**
     * Shared list holding RankDetailContentItemBean entries and TTNativeExpressAd entries; the
     * video dislike callback removes elements from it directly, so the caller's list changes too.
     */
    private List<Object> dataList;

    /**
     * Types 1 to 5 are chosen from the ad image mode in getItemViewType; anything not recognised
     * is treated as type 0, a ranking row.
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 1;
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 2;
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 3;
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;
    private static final int ITEM_VIEW_TYPE_LOAD_MORE = -1;
    private static final int ITEM_VIEW_TYPE_VERTICAL_PIC_AD = 5;

    /**
     * Keyed weakly by holder so entries go away with collected holders; the value is the newest
     * listener set for that holder, which is what isValid compares against.
     */
    private Map<BaseADViewHolder, TTAppDownloadListener> ttAppDownloadListenerMap = new WeakHashMap<>();
    private Callback callback;

    /**
     * Layout resource inflated for ranking rows; it must contain the ids looked up in
     * NormalViewHolder.
     */
    private int layout_item;
    Context context;
    /**
     * Zero-based index into a row's score list, i.e. one less than the rank column index passed
     * in.
     */
    private int selectIndex = 0;

    public RankDetailContentRightContentRVAdapter_v4(@NonNull Context context, @IdRes int layoutId,
                                                     @NonNull List<Object> dataList,
                                                     @NonNull List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList,
                                                     int selectIndex,
                                                     @NonNull Callback callback) {
        this.context = context;
        layout_item = layoutId;
        this.dataList = dataList;
        this.rankItemList = rankItemList;
        this.callback = callback;
        // Example: a caller passing column 2 stores 1, which matches score index 1, the cell drawn
        // for rankItemList entry 2.
        this.selectIndex = selectIndex - 1;
    }

    /**
     * Only swaps the reference; nothing is redrawn until the caller notifies the adapter, and rows
     * are then rebuilt from the new column list.
     */
    public void setRankItemList(List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList) {
        this.rankItemList = rankItemList;
    }

    /**
     * Both methods receive the adapter position captured when the row was bound.
     */
    public interface Callback {
        void onMore(int index);
        void onAdd(int index);
    }

    @Override
    public int getItemCount() {
        // Counts ads as well as ranking entries, since both live in dataList.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = ITEM_VIEW_TYPE_NORMAL;

        // Throws IndexOutOfBoundsException if position is outside dataList, so the list must not
        // shrink without a notify.
        Object obj = dataList.get(position);

        if (obj instanceof RankDetailContentBean.RankDetailContentItemBean) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][RankDetailContentBean.RankDetailContentItemBean]");

            itemViewType = ITEM_VIEW_TYPE_NORMAL;
            LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][ITEM_VIEW_TYPE_NORMAL]");
        } else if (obj instanceof TTNativeExpressAd) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][TTNativeExpressAd]");

            //模板Banner广告
            TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd) obj;
            int imageMode = ttNativeExpressAd.getImageMode();

            // Example: an ad with image mode 5 becomes ITEM_VIEW_TYPE_VIDEO, the only type bound
            // through the inline dislike and download logic and the only one given full width in
            // grid layouts.
            switch (imageMode){
                case 2://小图
                    itemViewType = ITEM_VIEW_TYPE_SMALL_PIC_AD;
                    LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][ITEM_VIEW_TYPE_SMALL_PIC_AD]");
                    break;
                case 3://大图
                    itemViewType = ITEM_VIEW_TYPE_LARGE_PIC_AD;
                    LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][ITEM_VIEW_TYPE_LARGE_PIC_AD]");
                    break;
                case 4://组图
                    itemViewType = ITEM_VIEW_TYPE_GROUP_PIC_AD;
                    LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][ITEM_VIEW_TYPE_GROUP_PIC_AD]");
                    break;
                case 5://视频
                    itemViewType = ITEM_VIEW_TYPE_VIDEO;
                    LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][ITEM_VIEW_TYPE_VIDEO]");
                    break;
                case 16://竖版图片
                    itemViewType = ITEM_VIEW_TYPE_VERTICAL_PIC_AD;
                    LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][ITEM_VIEW_TYPE_VERTICAL_PIC_AD]");
                    break;
                // An ad with any other image mode is given the ranking-row type.
                default:
                    itemViewType = ITEM_VIEW_TYPE_NORMAL;
                    LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][Default][ITEM_VIEW_TYPE_NORMAL]");
                    break;
            }

        } else {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][Default][ITEM_VIEW_TYPE_NORMAL]");
            itemViewType = ITEM_VIEW_TYPE_NORMAL;
        }

        return itemViewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][viewType]" + viewType);

        // Every ad type inflates the same express layout; only the holder class differs, and that
        // class selects the bind branch.
        switch (viewType) {
            case ITEM_VIEW_TYPE_NORMAL:
                LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][ITEM_VIEW_TYPE_NORMAL]");
                return new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
            case ITEM_VIEW_TYPE_SMALL_PIC_AD://小图
                LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][ITEM_VIEW_TYPE_SMALL_PIC_AD]");
                return new SmallADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
            case ITEM_VIEW_TYPE_LARGE_PIC_AD://大图
                LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][ITEM_VIEW_TYPE_LARGE_PIC_AD]");
                return new LargeADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
            case ITEM_VIEW_TYPE_GROUP_PIC_AD://组图
                LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][ITEM_VIEW_TYPE_GROUP_PIC_AD]");
                return new GroupADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
            case ITEM_VIEW_TYPE_VIDEO://视频
                LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][ITEM_VIEW_TYPE_VIDEO]");
                return new VideoADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
            case ITEM_VIEW_TYPE_VERTICAL_PIC_AD://竖版图片
                LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][ITEM_VIEW_TYPE_VIDEO]");
                return new VerticalADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
        }

        // Reached for view types not listed above.
        LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][Default][ITEM_VIEW_TYPE_NORMAL]");
        return new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int index) {
        LogUtils.e("[RDCRCRVAdapter_v4]", "[onBindViewHolder][index]" + index);
        // The holder class, not the view type, selects the branch, so each holder class must be
        // matched by exactly one branch here.
        if (holder instanceof NormalViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[onBindViewHolder][NormalViewHolder]");

            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;

            // Cast holds only when the position holds a content bean, which getItemViewType maps
            // to NormalViewHolder.
            RankDetailContentBean.RankDetailContentItemBean item = (RankDetailContentBean.RankDetailContentItemBean) dataList.get(index);
            // The listener captures index at bind time; if dataList changes without a rebind, the
            // callback reports the old position.
            normalViewHolder.ll_rank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onMore(index);
                    }
                }
            });

            //图像
            DataUtils.setCornerImageData(context, normalViewHolder.iv_icon, item.getImage(),
                    R.mipmap.default_icon, 5);

            // The image is still requested with the default icon and corner radius 5, but the view
            // is hidden when the URL is empty.
            normalViewHolder.iv_icon.setVisibility(TextUtils.isEmpty(item.getImage()) ? View.GONE : View.VISIBLE);

            //姓名
            DataUtils.setStringData(normalViewHolder.tv_nickname, item.getName());
            //标签
            ArrayList<String> tagList = item.getTagList();
            // Tags are joined with " | ", e.g. ["A", "B", "C"] gives "A | B | C"; a null or empty
            // tag list hides the tag view.
            if (tagList != null && !tagList.isEmpty()) {
                String tagStr = tagList.get(0);
                for (int i = 1; i < tagList.size(); i++) {
                    tagStr += " | " + tagList.get(i);
                }

                //标签
                DataUtils.setStringData(normalViewHolder.tv_tag, tagStr);

                normalViewHolder.tv_tag.setVisibility(View.VISIBLE);
            } else {
                normalViewHolder.tv_tag.setVisibility(View.GONE);
            }

            //添加对比
            normalViewHolder.tv_add.setVisibility(!TextUtils.isEmpty(item.getCompared()) && "0".equals(item.getCompared())
                    ? View.VISIBLE
                    : View.GONE);
            // Both buttons report onAdd, so the caller decides whether a tap adds or removes the
            // entry from comparison.
            normalViewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onAdd(index);
                    }
                }
            });

            normalViewHolder.tv_added.setVisibility(!TextUtils.isEmpty(item.getCompared()) && "1".equals(item.getCompared())
                    ? View.VISIBLE
                    : View.GONE);
            normalViewHolder.tv_added.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onAdd(index);
                    }
                }
            });

            // The info block is hidden for every row in this adapter.
            normalViewHolder.ll_infor.setVisibility(View.GONE);

            // Holders are recycled, so cells from the previous binding must be cleared; without
            // this each rebind would append another set of score cells.
            normalViewHolder.ll_score.removeAllViews();

            //每日赛况
            ArrayList<RankDetailContentBean.RankDetailContentItemScoreBean> scoreList = item.getScores();
            if (scoreList != null && !scoreList.isEmpty()) {
                // Loops over rankItemList.size() - 1 columns, each needing a matching score.
                // Example: 4 columns and 2 scores give cells for i = 0 and 1 only, labelled by
                // entries 1 and 2.
                for (int i = 0; i < rankItemList.size() - 1; i++) {
                    if (scoreList.size() > i) {
                        RankDetailContentBean.RankDetailContentItemScoreBean scoreItemBean = scoreList.get(i);
                        rankItemList.get(i + 1).getName();

                        // Inflated without a parent, then given a minimum of 75 by 55 dp on both
                        // the root and ll_rankScore so cells line up across rows.
                        View view = View.inflate(context, R.layout.item_rank_score, null);

                        view.setMinimumWidth(DisplayUtils.dip2px(context, 75));
                        view.setMinimumHeight(DisplayUtils.dip2px(context, 55));

                        LinearLayout ll_rankScore = view.findViewById(R.id.ll_rankScore);
                        if (ll_rankScore != null) {
                            ll_rankScore.setMinimumWidth(DisplayUtils.dip2px(context, 75));
                            ll_rankScore.setMinimumHeight(DisplayUtils.dip2px(context, 55));
                        }

                        TextView tv_score = (TextView) view.findViewById(R.id.tv_score);
                        // The column whose score index equals selectIndex is drawn in the app
                        // color; all others are black.
                        if (selectIndex == i) {
                            tv_score.setTextColor(context.getResources().getColor(R.color.appColor));
                        } else {
                            tv_score.setTextColor(context.getResources().getColor(R.color.black));
                        }
                        if (tv_score != null) {
                            try {
                                // Sets the trimmed raw text first, so a parse failure below leaves
                                // that text visible; the catch also covers a null score.
                                tv_score.setText(scoreItemBean.getScore().trim());

                                String scoreStr = scoreItemBean.getScore().trim();

                                // A score of exactly "0" is shown as "-".
                                if(scoreStr.equals("0"))
                                {
                                    tv_score.setText("-");
                                }
                                else {
                                    double score = 0d;
                                    if (scoreStr != null && scoreStr.length() > 0) {
                                        score = Double.parseDouble(scoreStr);
                                    }

                                    // Floor-and-compare drops a zero fraction: "12.0" gives 12
                                    // with no remainder and shows "12", while "12.5" keeps its
                                    // text. For "-2.5", floor is -3, the remainder is 0.5, and the
                                    // raw text stays.
                                    int score_int = (int) Math.floor(score);

                                    //整数分值不显示小数部分
                                    if ((score - score_int) == 0) {
                                        tv_score.setText(String.valueOf(score_int));
                                    } else {
                                        tv_score.setText(scoreStr);
                                    }
                                }
                            } catch (Exception ex){

                            }
                        }

                        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
                        if (tv_more != null) {
                            String url = scoreItemBean.getUrl().trim();

                            if (TextUtils.isEmpty(url)) {
                                // INVISIBLE rather than GONE keeps the link's space, so cells with
                                // and without a link stay the same height. The listener is cleared
                                // because the view may have been reused.
                                tv_more.setVisibility(View.INVISIBLE);
                                tv_more.setOnClickListener(null);
                            } else {
                                tv_more.setVisibility(View.VISIBLE);
                                tv_more.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens the score URL through a view intent wrapped in a
                                        // chooser, and only when some activity resolves it;
                                        // otherwise the tap does nothing, avoiding
                                        // ActivityNotFoundException.
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri uri = Uri.parse(url);
                                        intent.setData(uri);
                                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                                            intent.resolveActivity(context.getPackageManager());
                                            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                                        }
                                    }
                                });
                            }
                        }

                        // A hidden cell is still added, so the child index in ll_score stays equal
                        // to the score index.
                        if (rankItemList != null && !rankItemList.isEmpty()) {
                            boolean selected = rankItemList.get(i + 1).isSelected();
                            view.setVisibility(selected ? View.VISIBLE : View.GONE);
                        }

                        normalViewHolder.ll_score.addView(view);
                    }
                }
            }

        } else if (holder instanceof SmallADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[onBindViewHolder][SmallADViewHolder]");
            // Non-video ads are attached by TTNativeExpressAdRVAdapter.addExpressView; only the
            // video branch below handles its ad inline.
            TTNativeExpressAdRVAdapter.addExpressView(((SmallADViewHolder) holder).videoView, (TTNativeExpressAd) dataList.get(index));
            ((SmallADViewHolder) holder).rlContent.setVisibility(View.VISIBLE);
        } else if (holder instanceof LargeADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[onBindViewHolder][LargeADViewHolder]");
            TTNativeExpressAdRVAdapter.addExpressView(((LargeADViewHolder) holder).videoView, (TTNativeExpressAd) dataList.get(index));
            ((LargeADViewHolder) holder).rlContent.setVisibility(View.VISIBLE);
        } else if (holder instanceof VideoADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[onBindViewHolder][VideoADViewHolder]");
            final VideoADViewHolder videoHolder = (VideoADViewHolder) holder;
            final TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd) dataList.get(index);

            // A dislike callback is registered only when the ad supplies no filter words, and it
            // requires the context to be a BaseActivity.
            List<FilterWord> words = ttNativeExpressAd.getFilterWords();
            if (words == null || words.isEmpty()) {
                ttNativeExpressAd.setDislikeCallback((BaseActivity) context, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        LogUtils.e("[ttNativeExpressAd]", "[setDislikeCallback][onSelected][position]" + position + "[value]" + value);
                        // Removes by the position captured at bind, then redraws the whole list
                        // rather than notifying a single removal.
                        dataList.remove(index);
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
            }

            //设置下载监听
            if (ttNativeExpressAd.getInteractionType() == 4) {
                TTAppDownloadListener ttAppDownloadListener = new TTAppDownloadListener() {
                    // Per-listener flag so the "downloading" toast appears once per download
                    // session rather than on every progress event.
                    private boolean mHasShowDownloadActive = false;

                    @Override
                    public void onIdle() {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onIdle]" + "[isValid]" + isValid());
                        // Each callback first checks isValid, so a listener replaced by a later
                        // bind on this holder returns without showing anything.
                        if (!isValid()) {
                            return;
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadActive]" + "[isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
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
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]" + "[isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        if (!isValid()) {
                            return;
                        }
                        Toast.makeText(context, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]" + "[isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        if (!isValid()) {
                            return;
                        }
                        Toast.makeText(context, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled]" + "[isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                        if (!isValid()) {
                            return;
                        }
                        Toast.makeText(context, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished]" + "[isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                        if (!isValid()) {
                            return;
                        }

                        Toast.makeText(context, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }

                    // Valid only while the map still points this holder at this listener.
                    // Rebinding the holder to another ad stores a new listener, so events from the
                    // previous ad's download are dropped.
                    private boolean isValid() {
                        return ttAppDownloadListenerMap.get(videoHolder) == this;
                    }
                };
                // Registered on the ad first, then recorded for the holder; isValid answers false
                // until the map entry is stored.
                ttNativeExpressAd.setDownloadListener(ttAppDownloadListener);
                ttAppDownloadListenerMap.put(videoHolder, ttAppDownloadListener);
            }

            View bannerView = ttNativeExpressAd.getExpressAdView();
            //广告view的父节点为空时，才能add,这里作了复用view的判断；
            if (bannerView != null && bannerView.getParent() == null) {
                //FrameLayout先remove掉所有子view
                videoHolder.videoView.removeAllViews();
                //添加到自己的容器中
                videoHolder.videoView.addView(bannerView);
            }
            // The content container is shown once the ad view is in place.
            videoHolder.rlContent.setVisibility(View.VISIBLE);
        } else if (holder instanceof GroupADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[onBindViewHolder][GroupADViewHolder]");
            TTNativeExpressAdRVAdapter.addExpressView(((GroupADViewHolder) holder).videoView, (TTNativeExpressAd) dataList.get(index));
            ((GroupADViewHolder) holder).rlContent.setVisibility(View.VISIBLE);
        } else if (holder instanceof VerticalADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[onBindViewHolder][VerticalADViewHolder]");
            TTNativeExpressAdRVAdapter.addExpressView(((VerticalADViewHolder) holder).videoView, (TTNativeExpressAd) dataList.get(index));
            ((VerticalADViewHolder) holder).rlContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any existing span lookup on a GridLayoutManager; other layout managers are left as
     * they are.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //视频广告独占一行
                    Object object = dataList.get(position);
                    if (object instanceof TTNativeExpressAd
                            && ((TTNativeExpressAd) object).getImageMode() == 5) {
                        // A video ad spans every column, e.g. 3 with a span count of 3; every
                        // other element takes one column.
                        return manager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * StaggeredGridLayoutManager has no span lookup, so full span is set on each attached view's
     * layout params instead, again only for video ads.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Layout position is used to look up the element, so it must match the current
            // dataList index.
            int position = holder.getLayoutPosition();
            Object object = dataList.get(position);
            if (object instanceof TTNativeExpressAd
                    && ((TTNativeExpressAd) object).getImageMode() == 5) {
                StaggeredGridLayoutManager.LayoutParams layoutParams1 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                layoutParams1.setFullSpan(true);
            }
        }
    }

    /**
     * Common slots for the ad holders; the bind code reads only rlContent and videoView from the
     * subclasses, and findViewById leaves a slot null when the layout lacks that id.
     */
    private static class BaseADViewHolder extends RecyclerView.ViewHolder {
        ImageView mDislike;
        TextView mTitle;
        TextView mDescription;
        TextView mSource;
        Button mCreativeButton; //自定义样式的创意按钮
        ImageView mIcon;

        Button mStopButton;//下载类型广告 停止
        Button mRemoveButton;//下载类型广告 删除

        public BaseADViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for small-image ads; the express ad view is placed into videoView and rlContent is
     * made visible on bind.
     */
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
            videoView = view.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Holder for large-image ads; it looks up the same ids as the small holder in the shared
     * express layout.
     */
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

    /**
     * Holder for group-image ads, with three image slots from the shared express layout.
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
            videoView = view.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Holder for video ads; its videoView receives the ad view directly in onBindViewHolder.
     */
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
            videoView = view.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Holder for vertical-image ads, reached through image mode 16.
     */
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
     * Views of one ranking row from layout_item; the casts assume each id has the stated widget
     * type, and ll_score receives the score cells rebuilt on every bind.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_rank;
        private LinearLayout ll_infor;
        private ImageView iv_icon;
        private TextView tv_nickname;
        private TextView tv_tag;
        private TextView tv_add;
        private TextView tv_added;
        private LinearLayout ll_score;

        public NormalViewHolder(View itemView) {
            super(itemView);

            ll_rank = (LinearLayout) itemView.findViewById(R.id.ll_rank);
            ll_infor = (LinearLayout) itemView.findViewById(R.id.ll_infor);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            tv_add = (TextView) itemView.findViewById(R.id.tv_add);
            tv_added = (TextView) itemView.findViewById(R.id.tv_added);
            ll_score = (LinearLayout) itemView.findViewById(R.id.ll_score);
        }
    }
}
