/*
 * Shows one list that mixes rank-detail content rows and native express ads, all held in the
 * single dataList of plain Objects. getItemViewType picks a view type for each element: content
 * beans become normal rows, express ads are split by their image mode, and anything else falls
 * back to normal. onCreateViewHolder inflates the caller's row layout for normal rows and one
 * shared ad layout for every ad type, and onBindViewHolder fills each holder. Content rows also
 * build a strip of score cells, one for each selected column in rankItemList. Row taps go back to
 * the owner through Callback, and the grid hooks widen image-mode-5 ads to a full row.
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
 * 排行榜详情->排行榜详情右侧综合评分RecyclerView适配器
 */
public class RankDetailContentRightContentRVAdapter_v5 extends RecyclerView.Adapter {
    /**
     * item 普通类型
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    /**
     * item 加载更多类型
     */
    private static final int ITEM_VIEW_TYPE_LOAD_MORE = -1;
    /**
     * 小图片广告
     */
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 1;
    /**
     * 大图片广告
     */
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 2;
    /**
     * 组图广告
     */
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 3;
    /**
     * 垂直全屏广告
     */
    private static final int ITEM_VIEW_TYPE_VERTICAL_PIC_AD = 5;
    /**
     * 视频广告
     */
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;


    /**
     * 广告下载监听器
     */
    private Map<BaseADViewHolder, TTAppDownloadListener> ttAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * 上下文对象
     */
    Context context;
    /**
     * item布局文件资源ID
     */
    private int layout_item;
    /**
     * 数据列表
     */
    private List<Object> dataList;
    /**
     * 排行子项列表
     */
    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    /**
     * 回调对象
     */
    private Callback callback;

    /**
     * Receives taps from content rows. Both methods get the position captured when the row was
     * bound, not a position looked up again at tap time.
     */
    public interface Callback {
        /**
         * Fired by both the tv_add and the tv_added label, so the call does not say which label
         * was tapped; the compared value of the item at that position tells them apart.
         */
        void onAdd(int position);

        /**
         * Fired when the row's ll_rank container is tapped.
         */
        void onMore(int position);
    }

    /**
     * Keeps the given lists by reference. If the caller later changes dataList, it must call a
     * notify method before the adapter shows the change. layout_item is inflated for every normal
     * row and must contain the ids that NormalViewHolder looks up.
     */
    public RankDetailContentRightContentRVAdapter_v5(@NonNull Context context, @IdRes int layout_item, @NonNull List<Object> dataList, @NonNull List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList, @NonNull Callback callback) {
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
        this.rankItemList = rankItemList;
        this.callback = callback;
    }

    /**
     * 设置排行子项列表
     *
     * @param rankItemList 排行子项列表
     */
    public void setRankItemList(List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList) {
        // Replaces the column list that binding reads. Rows already on screen keep their old score
        // strips until they are bound again, for example after the caller calls
        // notifyDataSetChanged.
        this.rankItemList = rankItemList;
    }

    @Override
    public int getItemCount() {
        // Ads count as items too, because they live in dataList next to the content beans.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // position must be a valid index into dataList; the same element is read again later in
        // onBindViewHolder.
        Object item = dataList.get(position);
        // Content beans always get the normal type, so they are bound through NormalViewHolder.
        if (item instanceof RankDetailContentBean.RankDetailContentItemBean) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][RankDetailContentBean.RankDetailContentItemBean]");
            LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][ITEM_VIEW_TYPE_NORMAL]");
            return ITEM_VIEW_TYPE_NORMAL;
        } else if (item instanceof TTNativeExpressAd) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][TTNativeExpressAd]");
            TTNativeExpressAd ad = (TTNativeExpressAd) item;
            //广告图片模式
            int adType = ad.getImageMode();
            // The constants do not match the mode numbers. Mode 2 gives small (1), 3 gives large
            // (2), 4 gives group (3), mode 5 gives ITEM_VIEW_TYPE_VIDEO whose value is 4, and mode
            // 16 gives ITEM_VIEW_TYPE_VERTICAL_PIC_AD whose value is 5. Any other mode falls back
            // to normal.
            switch (adType) {
                case 2:
                    LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][ITEM_VIEW_TYPE_SMALL_PIC_AD]");
                    return ITEM_VIEW_TYPE_SMALL_PIC_AD;
                case 3:
                    LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][ITEM_VIEW_TYPE_LARGE_PIC_AD]");
                    return ITEM_VIEW_TYPE_LARGE_PIC_AD;
                case 4:
                    LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][ITEM_VIEW_TYPE_GROUP_PIC_AD]");
                    return ITEM_VIEW_TYPE_GROUP_PIC_AD;
                case 5:
                    LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][ITEM_VIEW_TYPE_VIDEO]");
                    return ITEM_VIEW_TYPE_VIDEO;
                case 16:
                    LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][ITEM_VIEW_TYPE_VERTICAL_PIC_AD]");
                    return ITEM_VIEW_TYPE_VERTICAL_PIC_AD;
                default:
                    LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][Default][ITEM_VIEW_TYPE_NORMAL]");
                    return ITEM_VIEW_TYPE_NORMAL;
            }
        } else {
            // Objects of any other class are also treated as normal rows.
            LogUtils.e("[RDCRCRVAdapter_v4]", "[getItemViewType][Default][ITEM_VIEW_TYPE_NORMAL]");
            return ITEM_VIEW_TYPE_NORMAL;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][viewType]" + viewType);
        // Each ad type inflates the same listitem_ad_native_express layout; the holder classes
        // differ only in which child views they look up. attachToRoot is false because
        // RecyclerView adds the returned view to parent itself.
        switch (viewType) {
            case ITEM_VIEW_TYPE_NORMAL://一般普通类型
                LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][ITEM_VIEW_TYPE_NORMAL]");
                return new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
            case ITEM_VIEW_TYPE_SMALL_PIC_AD://小图片广告
                LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][ITEM_VIEW_TYPE_SMALL_PIC_AD]");
                return new SmallADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
            case ITEM_VIEW_TYPE_LARGE_PIC_AD://大图片广告
                LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][ITEM_VIEW_TYPE_LARGE_PIC_AD]");
                return new LargeADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
            case ITEM_VIEW_TYPE_GROUP_PIC_AD://组图广告
                LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][ITEM_VIEW_TYPE_GROUP_PIC_AD]");
                return new GroupADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
            case ITEM_VIEW_TYPE_VIDEO://视频广告
                LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][ITEM_VIEW_TYPE_VIDEO]");
                return new VideoADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
            case ITEM_VIEW_TYPE_VERTICAL_PIC_AD://垂直全屏广告
                LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][ITEM_VIEW_TYPE_VIDEO]");
                return new VerticalADViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
            default://默认归为普通一般类型
                LogUtils.e("[RDCRCRVAdapter_v4]", "[onCreateViewHolder][Default][ITEM_VIEW_TYPE_NORMAL]");
                return new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
        }
    }

    /**
     * Chooses the binding by holder class, not by view type, so a holder is filled in the same way
     * the view type from onCreateViewHolder created it.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        LogUtils.e("[RDCRCRVAdapter_v4]", "[onBindViewHolder][index]" + index);
        if (holder instanceof NormalViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[onBindViewHolder][NormalViewHolder]");
            NormalViewHolder viewHolder = (NormalViewHolder) holder;
            // The cast assumes that a NormalViewHolder position holds a content bean, which is the
            // first branch of getItemViewType.
            RankDetailContentBean.RankDetailContentItemBean rankDetailContentItemBean = (RankDetailContentBean.RankDetailContentItemBean) dataList.get(index);
            //更多
            viewHolder.ll_rank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // index is the position at bind time. If items are inserted or removed
                        // without a rebind, the callback gets that older position.
                        callback.onMore(index);
                    }
                }
            });
            {//厂商头像+名称+标签
                // Loads the image string into iv_icon through DataUtils. The next line hides the
                // icon when the string is null or empty.
                DataUtils.setCornerImageData(context, viewHolder.iv_icon, rankDetailContentItemBean.getImage(), R.mipmap.default_icon, 5);
                viewHolder.iv_icon.setVisibility(TextUtils.isEmpty(rankDetailContentItemBean.getImage()) ? View.GONE : View.VISIBLE);
                DataUtils.setStringData(viewHolder.tv_nickname, rankDetailContentItemBean.getName());
                // Tags are joined with " | ": ["A","B","C"] becomes "A | B | C", and a single tag
                // is shown as it is. A null or empty list hides tv_tag.
                ArrayList<String> tagList = rankDetailContentItemBean.getTagList();
                if (tagList != null && !tagList.isEmpty()) {
                    String tag = tagList.get(0);
                    for (int i = 1; i < tagList.size(); i++) {
                        tag += " | " + tagList.get(i);
                    }
                    DataUtils.setStringData(viewHolder.tv_tag, tag);
                    viewHolder.tv_tag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_tag.setVisibility(View.GONE);
                }
                // The compared value picks the label. "0" shows only tv_add, "1" shows only
                // tv_added, and null, empty or any other value hides both.
                viewHolder.tv_add.setVisibility(TextUtils.isEmpty(rankDetailContentItemBean.getCompared()) ? View.GONE : ("0".equals(rankDetailContentItemBean.getCompared()) ? View.VISIBLE : View.GONE));
                viewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onAdd(index);
                        }
                    }
                });
                // This is the mirror of tv_add. It also calls onAdd, so the receiver switches the
                // state based on the item's current compared value.
                viewHolder.tv_added.setVisibility(TextUtils.isEmpty(rankDetailContentItemBean.getCompared()) ? View.GONE : ("1".equals(rankDetailContentItemBean.getCompared()) ? View.VISIBLE : View.GONE));
                viewHolder.tv_added.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onAdd(index);
                        }
                    }
                });
            }
            //简介
            viewHolder.ll_infor.setVisibility(View.GONE);
            //评分
            {
                // The holder may be recycled from another row, so its old score cells are removed
                // before new ones are added; otherwise cells from earlier binds would pile up.
                viewHolder.ll_score.removeAllViews();
                ArrayList<RankDetailContentBean.RankDetailContentItemScoreBean> rankItemScoreList = rankDetailContentItemBean.getScores();
                // With null or empty scores the strip stays empty, and the row shows only the
                // header part.
                if (rankItemScoreList != null && !rankItemScoreList.isEmpty()) {
                    //从第一个子项开始
                    for (int i = 0; i < rankItemList.size() - 1; i++) {
                        // Column 0 of rankItemList is skipped, so score i pairs with column i + 1.
                        // Example: columns [total, A, B, C] with A and C selected and three
                        // scores; A gets score 0, C gets score 2, and B's score 1 is left out.
                        // Scores past size() - 1 are ignored, and columns past the score count get
                        // no cell.
                        RankDetailTitleBean.RankDetailTitleTopBean rankItem = rankItemList.get(i + 1);
                        if (rankItem.isSelected() && rankItemScoreList.size() > i) {
                            RankDetailContentBean.RankDetailContentItemScoreBean rankItemScoreBean = rankItemScoreList.get(i);
                            // Inflated with no parent, so the cell takes the default layout params
                            // from ll_score.addView.
                            View itemView = View.inflate(context, R.layout.item_rank_score, null);
                            // Each cell gets a minimum of 75 x 55 dp, converted to pixels with
                            // DisplayUtils.dip2px. The same minimum is set on its inner
                            // ll_rankScore so that both levels keep the size.
                            itemView.setMinimumWidth(DisplayUtils.dip2px(context, 75));
                            itemView.setMinimumHeight(DisplayUtils.dip2px(context, 55));
                            LinearLayout ll_score = (LinearLayout) itemView.findViewById(R.id.ll_rankScore);
                            if (ll_score != null) {
                                ll_score.setMinimumWidth(DisplayUtils.dip2px(context, 75));
                                ll_score.setMinimumHeight(DisplayUtils.dip2px(context, 55));
                            }
                            TextView tv_score = (TextView) itemView.findViewById(R.id.tv_score);
                            if (tv_score != null) {
                                // The score is trimmed first. "0" shows "-". A value with no
                                // fractional part drops it: "8.0" becomes 8 and shows "8". "8.5"
                                // is shown as written. "0.0" does not equal "0", so it is parsed
                                // and shows "0". Text that is not a number makes parseDouble throw
                                // NumberFormatException.
                                String score = rankItemScoreBean.getScore().trim();
                                if (score.equals("0")) {
                                    tv_score.setText("-");
                                } else {
                                    double scoreValue = Double.parseDouble(score);
                                    int newScoreValue = (int) Math.floor(scoreValue);
                                    double resultScoreValue = scoreValue - newScoreValue;
                                    if (resultScoreValue == 0) {
                                        tv_score.setText(String.valueOf(newScoreValue));
                                    } else {
                                        tv_score.setText(score);
                                    }
                                }
                            }
                            TextView tv_more = (TextView) itemView.findViewById(R.id.tv_more);
                            if (tv_more != null) {
                                // An empty url hides tv_more with INVISIBLE, so it keeps its space
                                // and the cells stay aligned. The listener is also cleared so a
                                // handler from an earlier bind cannot fire.
                                final String url = rankItemScoreBean.getUrl().trim();
                                if (TextUtils.isEmpty(url)) {
                                    tv_more.setVisibility(View.INVISIBLE);
                                    tv_more.setOnClickListener(null);
                                } else {
                                    tv_more.setVisibility(View.VISIBLE);
                                    tv_more.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The tap opens the url through a browser chooser, but
                                            // only when some activity can handle ACTION_VIEW for
                                            // it. Otherwise the tap does nothing instead of
                                            // throwing ActivityNotFoundException.
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            intent.setData(Uri.parse(url));
                                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                                intent.resolveActivity(context.getPackageManager());
                                                context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                                            }
                                        }
                                    });
                                }
                            }
                            if (rankItemList != null && !rankItemList.isEmpty()) {
                                itemView.setVisibility(rankItemList.get(i + 1).isSelected() ? View.VISIBLE : View.GONE);
                            }
                            //添加
                            viewHolder.ll_score.addView(itemView);
                        }
                    }
                }
            }
        } else if (holder instanceof SmallADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[onBindViewHolder][SmallADViewHolder]");
            SmallADViewHolder viewHolder = (SmallADViewHolder) holder;
            // Small, large, group and vertical ads are all bound this way: the shared
            // TTNativeExpressAdRVAdapter helper places the ad's express view into videoView, and
            // then rlContent is shown.
            TTNativeExpressAdRVAdapter.addExpressView(viewHolder.videoView, (TTNativeExpressAd) dataList.get(index));
            viewHolder.rlContent.setVisibility(View.VISIBLE);
        } else if (holder instanceof LargeADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[onBindViewHolder][LargeADViewHolder]");
            LargeADViewHolder viewHolder = (LargeADViewHolder) holder;
            TTNativeExpressAdRVAdapter.addExpressView(viewHolder.videoView, (TTNativeExpressAd) dataList.get(index));
            viewHolder.rlContent.setVisibility(View.VISIBLE);
        } else if (holder instanceof VideoADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[onBindViewHolder][VideoADViewHolder]");
            final VideoADViewHolder viewHolder = (VideoADViewHolder) holder;
            // Video ads are bound inline instead of through the helper, so that dislike and
            // download handling can be added.
            final TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd) dataList.get(index);
            List<FilterWord> mFilterWords = ttNativeExpressAd.getFilterWords();//获得过滤词
            // The dislike callback is set only when the ad has no filter words. context is cast to
            // BaseActivity here, so a context of another class throws ClassCastException.
            if (mFilterWords == null || mFilterWords.isEmpty()) {
                ttNativeExpressAd.setDislikeCallback((BaseActivity) context, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        LogUtils.e("[ttNativeExpressAd]", "[setDislikeCallback][onSelected][position]" + position + "[value]" + value);
                        // Removes the element at the bind-time position and redraws every row with
                        // notifyDataSetChanged.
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
            //下载类广告
            if (ttNativeExpressAd.getInteractionType() == 4) {
                // A new listener is created on every bind of a download ad. It is set on the ad
                // and stored in ttAppDownloadListenerMap under this holder, and that stored entry
                // is what isValid checks.
                TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
                    // Makes the "downloading" toast show once for each listener, not on every
                    // progress event.
                    private boolean mHasShowDownloadActive = false;

                    @Override
                    public void onIdle() {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onIdle][isValid]" + isValid());
                        // Each event returns early when the listener is stale, so a holder rebound
                        // to another ad does not show toasts for the old download.
                        if (!isValid()) {
                            return;
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadActive][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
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
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        if (!isValid()) {
                            return;
                        }
                        Toast.makeText(context, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        if (!isValid()) {
                            return;
                        }
                        //下载失败
                        Toast.makeText(context, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                        if (!isValid()) {
                            return;
                        }
                        //安装完成
                        Toast.makeText(context, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][isValid]" + isValid() + "[appName]" + appName + "[fileName]" + fileName);
                        if (!isValid()) {
                            return;
                        }
                        //下载完成
                        Toast.makeText(context, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }

                    // True only while this listener is still the one stored for the holder.
                    // Rebinding the holder to another download ad replaces the entry and silences
                    // this listener. Because the map is a WeakHashMap, the entry does not keep the
                    // holder from being collected.
                    private boolean isValid() {
                        return ttAppDownloadListenerMap.get(viewHolder) == this;
                    }
                };
                //使用weakReference 弱引用绑定当前holder
                ttNativeExpressAd.setDownloadListener(downloadListener);
                // Stored after it is set on the ad, so once the binding completes, isValid is true
                // for this listener and false for any earlier one on the same holder.
                ttAppDownloadListenerMap.put(viewHolder, downloadListener);
            }
            // The express view is added only when it has no parent; its old children are removed
            // first. If the view is already attached somewhere, the container is left unchanged.
            View adView = ttNativeExpressAd.getExpressAdView();
            if (adView != null) {
                if (adView.getParent() == null) {
                    viewHolder.videoView.removeAllViews();
                    viewHolder.videoView.addView(adView);
                }
            }
            viewHolder.rlContent.setVisibility(View.VISIBLE);
        } else if (holder instanceof GroupADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[onBindViewHolder][GroupADViewHolder]");
            GroupADViewHolder viewHolder = (GroupADViewHolder) holder;
            TTNativeExpressAdRVAdapter.addExpressView(viewHolder.videoView, (TTNativeExpressAd) dataList.get(index));
            viewHolder.rlContent.setVisibility(View.VISIBLE);
        } else if (holder instanceof VerticalADViewHolder) {
            LogUtils.e("[RDCRCRVAdapter_v4]", "[onBindViewHolder][VerticalADViewHolder]");
            VerticalADViewHolder viewHolder = (VerticalADViewHolder) holder;
            TTNativeExpressAdRVAdapter.addExpressView(viewHolder.videoView, (TTNativeExpressAd) dataList.get(index));
            viewHolder.rlContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Spans are set up only when the RecyclerView already has a GridLayoutManager at attach time;
     * a layout manager set later gets no lookup from here.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            // Replaces any existing span lookup. An ad with image mode 5 takes the whole span
            // count, so with 3 spans it fills a row of three cells; everything else takes one
            // span.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Object item = dataList.get(position);
                    if (item instanceof TTNativeExpressAd) {
                        TTNativeExpressAd ad = (TTNativeExpressAd) item;
                        int adType = ad.getImageMode();
                        //视频广告占满一行
                        if (adType == 5) {
                            return manager.getSpanCount();
                        }
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * Handles the same full-row rule for StaggeredGridLayoutManager, which has no span lookup and
     * instead marks each item's layout params when the view is attached.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            // The layout position must still index dataList, so the list and the layout have to be
            // kept in sync through notify calls.
            int position = holder.getLayoutPosition();
            Object item = dataList.get(position);
            if (item instanceof TTNativeExpressAd) {
                TTNativeExpressAd ad = (TTNativeExpressAd) item;
                int adType = ad.getImageMode();
                //视频广告占满一行
                if (adType == 5) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            }
        }
    }

    /**
     * viewHolder
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {
        /**
         * 评分
         */
        private LinearLayout ll_rank;
        /**
         * 厂商简介
         */
        private LinearLayout ll_infor;
        /**
         * 厂商头像
         */
        private ImageView iv_icon;
        /**
         * 厂商名称
         */
        private TextView tv_nickname;
        /**
         * 厂商标签
         */
        private TextView tv_tag;
        /**
         * 厂商添加
         */
        private TextView tv_add;
        /**
         * 厂商已添加
         */
        private TextView tv_added;
        /**
         * 类型评分
         */
        private LinearLayout ll_score;

        /**
         * Looks up each child once, so binding can use the fields without calling findViewById
         * again. Ids missing from layout_item leave the matching field null.
         */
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

    /**
     * Binding reads only videoView and rlContent: the express view goes into videoView, and
     * rlContent is made visible.
     */
    private class SmallADViewHolder extends BaseADViewHolder {
        ImageView mSmallImage;
        RelativeLayout rlContent;
        FrameLayout videoView;

        public SmallADViewHolder(View itemView) {
            super(itemView);
            mDislike = (ImageView) itemView.findViewById(R.id.iv_listitem_dislike);
            mTitle = (TextView) itemView.findViewById(R.id.tv_listitem_ad_title);
            mSource = (TextView) itemView.findViewById(R.id.tv_listitem_ad_source);
            mDescription = (TextView) itemView.findViewById(R.id.tv_listitem_ad_desc);
            mSmallImage = (ImageView) itemView.findViewById(R.id.iv_listitem_image);
            mIcon = (ImageView) itemView.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = (Button) itemView.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button) itemView.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) itemView.findViewById(R.id.btn_listitem_remove);
            rlContent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            // The express ad container.
            videoView = (FrameLayout) itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Built from the same ad layout as the small holder and bound the same way, through videoView
     * and rlContent.
     */
    private class LargeADViewHolder extends BaseADViewHolder {
        ImageView mLargeImage;
        RelativeLayout rlContent;
        FrameLayout videoView;

        public LargeADViewHolder(View itemView) {
            super(itemView);
            mDislike = (ImageView) itemView.findViewById(R.id.iv_listitem_dislike);
            mTitle = (TextView) itemView.findViewById(R.id.tv_listitem_ad_title);
            mDescription = (TextView) itemView.findViewById(R.id.tv_listitem_ad_desc);
            mSource = (TextView) itemView.findViewById(R.id.tv_listitem_ad_source);
            mLargeImage = (ImageView) itemView.findViewById(R.id.iv_listitem_image);
            mIcon = (ImageView) itemView.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = (Button) itemView.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button) itemView.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) itemView.findViewById(R.id.btn_listitem_remove);
            rlContent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            videoView = (FrameLayout) itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Also looks up three image ids from the shared ad layout; binding still uses only videoView
     * and rlContent.
     */
    private class GroupADViewHolder extends BaseADViewHolder {
        ImageView mGroupImage1;
        ImageView mGroupImage2;
        ImageView mGroupImage3;
        RelativeLayout rlContent;
        FrameLayout videoView;

        public GroupADViewHolder(View itemView) {
            super(itemView);
            mDislike = (ImageView) itemView.findViewById(R.id.iv_listitem_dislike);
            mTitle = (TextView) itemView.findViewById(R.id.tv_listitem_ad_title);
            mSource = (TextView) itemView.findViewById(R.id.tv_listitem_ad_source);
            mDescription = (TextView) itemView.findViewById(R.id.tv_listitem_ad_desc);
            mGroupImage1 = (ImageView) itemView.findViewById(R.id.iv_listitem_image1);
            mGroupImage2 = (ImageView) itemView.findViewById(R.id.iv_listitem_image2);
            mGroupImage3 = (ImageView) itemView.findViewById(R.id.iv_listitem_image3);
            mIcon = (ImageView) itemView.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = (Button) itemView.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button) itemView.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) itemView.findViewById(R.id.btn_listitem_remove);
            rlContent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            videoView = (FrameLayout) itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * The only holder whose binding adds dislike and download handling, and it is the key type
     * used in ttAppDownloadListenerMap.
     */
    private class VideoADViewHolder extends BaseADViewHolder {
        RelativeLayout rlContent;
        FrameLayout videoView;

        public VideoADViewHolder(View itemView) {
            super(itemView);
            mDislike = (ImageView) itemView.findViewById(R.id.iv_listitem_dislike);
            mTitle = (TextView) itemView.findViewById(R.id.tv_listitem_ad_title);
            mDescription = (TextView) itemView.findViewById(R.id.tv_listitem_ad_desc);
            mSource = (TextView) itemView.findViewById(R.id.tv_listitem_ad_source);
            mIcon = (ImageView) itemView.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = (Button) itemView.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button) itemView.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) itemView.findViewById(R.id.btn_listitem_remove);
            rlContent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            videoView = (FrameLayout) itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Bound like the small and large holders, through videoView and rlContent.
     */
    private class VerticalADViewHolder extends BaseADViewHolder {
        ImageView mVerticalImage;
        RelativeLayout rlContent;
        FrameLayout videoView;

        public VerticalADViewHolder(View itemView) {
            super(itemView);
            mDislike = (ImageView) itemView.findViewById(R.id.iv_listitem_dislike);
            mTitle = (TextView) itemView.findViewById(R.id.tv_listitem_ad_title);
            mSource = (TextView) itemView.findViewById(R.id.tv_listitem_ad_source);
            mDescription = (TextView) itemView.findViewById(R.id.tv_listitem_ad_desc);
            mVerticalImage = (ImageView) itemView.findViewById(R.id.iv_listitem_image);
            mIcon = (ImageView) itemView.findViewById(R.id.iv_listitem_icon);
            mCreativeButton = (Button) itemView.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button) itemView.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) itemView.findViewById(R.id.btn_listitem_remove);
            rlContent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            videoView = (FrameLayout) itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Common base that lets ttAppDownloadListenerMap be keyed by any ad holder. The subclasses
     * fill its view fields in their constructors. Being static, it holds no reference to the
     * adapter.
     */
    private static class BaseADViewHolder extends RecyclerView.ViewHolder {
        /**
         * X
         */
        ImageView mDislike;
        /**
         * icon
         */
        ImageView mIcon;
        /**
         * 标题
         */
        TextView mTitle;
        /**
         * 描述
         */
        TextView mDescription;
        /**
         * 广告来源
         */
        TextView mSource;
        /**
         * 立即参与
         */
        Button mCreativeButton;
        /**
         * 暂停
         */
        Button mStopButton;
        /**
         * 继续
         */
        Button mRemoveButton;


        /**
         * Only passes the item view up; the views are looked up by the subclass constructors.
         */
        public BaseADViewHolder(View itemView) {
            super(itemView);
        }
    }
}
