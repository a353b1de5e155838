/*
 * Shows a ranking list in which RankDetailContentItemBean rows are mixed with TTNativeExpressAd
 * objects from the ad SDK. getItemViewType picks a view type from each element's runtime class
 * and, for ads, from its image mode. onCreateViewHolder inflates either the caller's row layout or
 * the shared ad layout, and onBindViewHolder fills ranking rows and sizes the ad rows. Each
 * ranking row shows the single score column chosen by currentIndex, and the same index selects the
 * entry in maxScores that scales the score bar, so the two must change together before a refresh.
 * Taps on a row or on its add buttons go back to the Callback with that row's list position.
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

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.WebActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The list is expected to hold only ranking beans and express ads: every element that resolves to
 * the normal view type is cast to RankDetailContentItemBean when it is bound.
 */
public class RankDetailContentRightContentChartRVAdapter_v3 extends RecyclerView.Adapter {

    private Map<BaseADViewHolder, TTAppDownloadListener> ttAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * Used for inflating rows, loading icons, converting dp to pixels and starting WebActivity
     * when a score is tapped.
     */
    Context context;
    /**
     * Layout inflated for every normal row. It must contain every view id that NormalViewHolder
     * looks up.
     */
    private @IdRes
    int layout_item;

    /**
     * Stored as given, so the caller's later edits show up once it notifies the adapter. Positions
     * in this list are the indices passed to Callback.
     */
    private List<Object> dataList;

    /**
     * Maximum score per column, as strings, indexed by currentIndex and parsed as float to scale
     * the foreground bar.
     */
    private List<String> maxScores;
    /**
     * Score column to display. A negative value makes every row show "—" and a zero-width bar.
     */
    private int currentIndex;

    /**
     * Starts at 0, so it must be set before ad rows are bound or they get zero height.
     */
    private int adHeight;//广告item高度

    /**
     * Receives row taps and add-button taps. The bind code still checks it for null before each
     * call.
     */
    private Callback callback;

    public int getAdHeight() {
        return adHeight;
    }

    /**
     * Triggers no redraw: rows that are already bound keep their old height until they are
     * rebound.
     */
    public void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    /**
     * Only stores the arguments. No view work happens until the RecyclerView asks for holders.
     */
    public RankDetailContentRightContentChartRVAdapter_v3(
            @NonNull Context context,
            @IdRes int layout_item,
            @NonNull List<Object> dataList,
            List<String> maxScores ,
            int currentIndex,
            @NonNull Callback callback
    ) {
        this.context = context;
        this.layout_item = layout_item;
        this.dataList = dataList;
        this.maxScores = maxScores;
        this.currentIndex = currentIndex;
        this.callback = callback;
    }

    /**
     * Like setCurrentIndex, this does not notify the adapter, so the caller must refresh the
     * visible rows after changing it.
     */
    public void setMaxScores(List<String> maxScores) {
        this.maxScores = maxScores;
    }

    /**
     * Rows read this field when they are bound, so set it together with setMaxScores and then
     * notify the adapter.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * 广告类型，一般分为大图、小图和组图
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0; // 普通内容
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1; // 组图广告
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2; // 小图广告
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3; // 大图广告
    private static final int ITEM_VIEW_TYPE_VIDEO = 4; // 视频广告
    private static final int ITEM_VIEW_TYPE_VERTICAL_PIC_AD = 5;//竖版广告
    private static final int ITEM_VIEW_TYPE_LOAD_MORE = -1; // 加载更多

    @Override
    public int getItemCount() {
        // Ads and ranking rows are counted alike, so the number shown in tvNum is position + 1
        // over this combined list.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The element type decides the view type. That view type then decides which holder class
        // onCreateViewHolder builds.
        Object object = dataList.get(position);
        if (object instanceof RankDetailContentBean.RankDetailContentItemBean){
            LogUtils.e("[RDCRCCRVAdapter_v3]","[getItemViewType][RankDetailContentBean.RankDetailContentItemBean]");
            LogUtils.e("[RDCRCCRVAdapter_v3]","[getItemViewType][ITEM_VIEW_TYPE_NORMAL]");
            return ITEM_VIEW_TYPE_NORMAL;
        }else if (object instanceof TTNativeExpressAd){
            LogUtils.e("[RDCRCCRVAdapter_v3]","[getItemViewType][TTNativeExpressAd]");
            int imageMode = ((TTNativeExpressAd) object).getImageMode();
            // imageMode values reported by the ad SDK
            switch (imageMode) {
                case 4:
                    LogUtils.e("[RDCRCCRVAdapter_v3]","[getItemViewType][ITEM_VIEW_TYPE_GROUP_PIC_AD]");
                    return ITEM_VIEW_TYPE_GROUP_PIC_AD;
                case 2:
                    LogUtils.e("[RDCRCCRVAdapter_v3]","[getItemViewType][ITEM_VIEW_TYPE_SMALL_PIC_AD]");
                    return ITEM_VIEW_TYPE_SMALL_PIC_AD;
                case 3:
                    LogUtils.e("[RDCRCCRVAdapter_v3]","[getItemViewType][ITEM_VIEW_TYPE_LARGE_PIC_AD]");
                    return ITEM_VIEW_TYPE_LARGE_PIC_AD;
                case 5:
                    LogUtils.e("[RDCRCCRVAdapter_v3]","[getItemViewType][ITEM_VIEW_TYPE_VIDEO]");
                    return ITEM_VIEW_TYPE_VIDEO;
                case 16:
                    LogUtils.e("[RDCRCCRVAdapter_v3]","[getItemViewType][ITEM_VIEW_TYPE_VERTICAL_PIC_AD]");
                    return ITEM_VIEW_TYPE_VERTICAL_PIC_AD;
            }
            // An ad whose image mode is none of the five handled values falls back to the normal
            // type.
            LogUtils.e("[RDCRCCRVAdapter_v3]","[getItemViewType][Default][ITEM_VIEW_TYPE_NORMAL]");
            return ITEM_VIEW_TYPE_NORMAL;
        }
        LogUtils.e("[RDCRCCRVAdapter_v3]","[getItemViewType][Default][ITEM_VIEW_TYPE_NORMAL]");
        return ITEM_VIEW_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtils.e("[RDCRCCRVAdapter_v3]","[onCreateViewHolder][viewType]"+viewType);
        // All five ad types inflate the same layout. Only the holder class differs, and
        // onBindViewHolder dispatches on that class.
        switch (viewType) {
            case ITEM_VIEW_TYPE_GROUP_PIC_AD: {
                LogUtils.e("[RDCRCCRVAdapter_v3]","[onCreateViewHolder][ITEM_VIEW_TYPE_GROUP_PIC_AD]");
                GroupADViewHolder groupADViewHolder = new GroupADViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.listitem_ad_native_express, parent, false));
                return groupADViewHolder;
            }
            case ITEM_VIEW_TYPE_SMALL_PIC_AD: {
                LogUtils.e("[RDCRCCRVAdapter_v3]","[onCreateViewHolder][ITEM_VIEW_TYPE_SMALL_PIC_AD]");
                SmallADViewHolder smallADViewHolder = new SmallADViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.listitem_ad_native_express, parent, false));
                return smallADViewHolder;
            }
            case ITEM_VIEW_TYPE_LARGE_PIC_AD: {
                LogUtils.e("[RDCRCCRVAdapter_v3]","[onCreateViewHolder][ITEM_VIEW_TYPE_LARGE_PIC_AD]");
                LargeADViewHolder largeADViewHolder = new LargeADViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.listitem_ad_native_express, parent, false));
                return largeADViewHolder;
            }

            case ITEM_VIEW_TYPE_VIDEO: {
                LogUtils.e("[RDCRCCRVAdapter_v3]","[onCreateViewHolder][ITEM_VIEW_TYPE_VIDEO]");
                VideoADViewHolder largeADViewHolder = new VideoADViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.listitem_ad_native_express, parent, false));
                return largeADViewHolder;
            }
            case ITEM_VIEW_TYPE_VERTICAL_PIC_AD:{
                LogUtils.e("[RDCRCCRVAdapter_v3]","[onCreateViewHolder][ITEM_VIEW_TYPE_VIDEO]");
                VerticalADViewHolder largeADViewHolder = new VerticalADViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.listitem_ad_native_express, parent, false));
                return largeADViewHolder;
            }
            case ITEM_VIEW_TYPE_NORMAL: {
            LogUtils.e("[RDCRCCRVAdapter_v3]","[onCreateViewHolder][ITEM_VIEW_TYPE_NORMAL]");
                // Normal rows use the caller-supplied layout_item rather than a fixed resource.
                NormalViewHolder viewHolder = new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
                return viewHolder;
            }
            default: {
                LogUtils.e("[RDCRCCRVAdapter_v3]","[onCreateViewHolder][Default][ITEM_VIEW_TYPE_NORMAL]");

                NormalViewHolder viewHolder = new NormalViewHolder(LayoutInflater.from(context).inflate(layout_item, parent, false));
                return viewHolder;
            }

        }
    }

    /**
     * Dispatches on the holder's class, not on the view type. The click listeners below capture
     * index, so they report the position the row had when it was bound; after items are inserted
     * or removed, rows must be rebound for that index to match dataList again.
     */
    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int index) {
        LogUtils.e("[RDCRCCRVAdapter_v3]","[onBindViewHolder][index]"+index);
        if (holder instanceof NormalViewHolder) {
            LogUtils.e("[RDCRCCRVAdapter_v3]","[onBindViewHolder][NormalViewHolder]");
            NormalViewHolder viewHolder = (NormalViewHolder) holder;
            RankDetailContentBean.RankDetailContentItemBean item = (RankDetailContentBean.RankDetailContentItemBean) dataList.get(index);
            // A tap anywhere on the row reports onMore with the bound position.
            viewHolder.ll_rank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != callback){
                        callback.onMore(index);
                    }
                }
            });
            // Either the icon or the colored line is shown, never both. An item without an image
            // gets the colored line in place of the icon.
            DataUtils.setCornerImageData(context, viewHolder.iv_icon, item.getImage(), R.mipmap.default_icon, 5);
            viewHolder.iv_icon.setVisibility(TextUtils.isEmpty(item.getImage()) ? View.GONE : View.VISIBLE);
            viewHolder.lineView.setVisibility(TextUtils.isEmpty(item.getImage()) ? View.VISIBLE : View.GONE);
            // The line color cycles through seven drawables by position. For example, position 9
            // gives 9 % 7 = 2, which selects bg_line_color3.
            switch (index % 7) {
                case 0:
                    viewHolder.lineView.setBackgroundResource(R.drawable.bg_line_color1);
                    break;
                case 1:
                    viewHolder.lineView.setBackgroundResource(R.drawable.bg_line_color2);
                    break;
                case 2:
                    viewHolder.lineView.setBackgroundResource(R.drawable.bg_line_color3);
                    break;
                case 3:
                    viewHolder.lineView.setBackgroundResource(R.drawable.bg_line_color4);
                    break;
                case 4:
                    viewHolder.lineView.setBackgroundResource(R.drawable.bg_line_color5);
                    break;
                case 5:
                    viewHolder.lineView.setBackgroundResource(R.drawable.bg_line_color6);
                    break;
                case 6:
                    viewHolder.lineView.setBackgroundResource(R.drawable.bg_line_color7);
                    break;
            }

            List<String> tagList = item.getTagList();
            // At most three tags are shown. A list with three or more entries takes the default
            // branch and shows only the first three.
            if (null != tagList && !tagList.isEmpty()) {
                switch (tagList.size()) {
                    case 1:
                        viewHolder.tv_tag1.setVisibility(View.VISIBLE);
                        viewHolder.tv_tag2.setVisibility(View.GONE);
                        viewHolder.tv_tag3.setVisibility(View.GONE);
                        DataUtils.setStringData(viewHolder.tv_tag1, tagList.get(0));
                        break;
                    case 2:
                        DataUtils.setStringData(viewHolder.tv_tag1, tagList.get(0));
                        DataUtils.setStringData(viewHolder.tv_tag2, tagList.get(1));
                        viewHolder.tv_tag1.setVisibility(View.VISIBLE);
                        viewHolder.tv_tag2.setVisibility(View.VISIBLE);
                        viewHolder.tv_tag3.setVisibility(View.GONE);
                        break;
                    default:
                        DataUtils.setStringData(viewHolder.tv_tag1, tagList.get(0));
                        DataUtils.setStringData(viewHolder.tv_tag2, tagList.get(1));
                        DataUtils.setStringData(viewHolder.tv_tag3, tagList.get(2));
                        viewHolder.tv_tag1.setVisibility(View.VISIBLE);
                        viewHolder.tv_tag2.setVisibility(View.VISIBLE);
                        viewHolder.tv_tag3.setVisibility(View.VISIBLE);
                        break;
                }
                viewHolder.llTags.setVisibility(View.VISIBLE);

                // About text goes into tvAbout1 only when tags exist. A null value becomes empty
                // text so that a recycled row clears its old value.
                if (item.getAbout1() != null) {
                    viewHolder.tvAbout1.setText(item.getAbout1());
                } else {
                    viewHolder.tvAbout1.setText("");
                }
            } else {
                // With no tags, the first two tag views are reused to show about1 and about2, with
                // null turned into empty text, and the third is hidden.
                if (item.getAbout1() != null) {
                    viewHolder.tv_tag1.setText(item.getAbout1());
                } else {
                    viewHolder.tv_tag1.setText("");
                }
                if (item.getAbout2() != null) {
                    viewHolder.tv_tag2.setText(item.getAbout2());
                } else {
                    viewHolder.tv_tag2.setText("");
                }
                viewHolder.tv_tag1.setVisibility(View.VISIBLE);
                viewHolder.tv_tag2.setVisibility(View.VISIBLE);
                viewHolder.tv_tag3.setVisibility(View.GONE);
                viewHolder.tvAbout1.setText("");
            }

            DataUtils.setStringData(viewHolder.tv_nickname, item.getName());
            DataUtils.setStringData(viewHolder.tvNum, (index + 1) + "");
            //左侧排序添加标识
            viewHolder.tv_add.setVisibility(TextUtils.isEmpty(item.getCompared()) || !"0".equals(item.getCompared()) ? View.GONE : View.VISIBLE);
            viewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != callback) {
                        callback.onAdd(index);
                    }
                }
            });
            // tv_added is the exact opposite of tv_add: tv_add shows only when compared is exactly
            // "0", and tv_added shows for an empty or any other value. For example, "1" shows
            // tv_added. Both buttons call onAdd, so the callback decides the action from its own
            // state.
            viewHolder.tv_added.setVisibility(TextUtils.isEmpty(item.getCompared()) || !"0".equals(item.getCompared()) ? View.VISIBLE : View.GONE);
            viewHolder.tv_added.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != callback) {
                        callback.onAdd(index);
                    }
                }
            });

            // Falls back to "0" when the index is negative or the chosen column's score is empty.
            // With a non-negative index, every item's score list must have an entry at
            // currentIndex.
            String scoreStr = currentIndex >= 0 && !TextUtils.isEmpty(item.getScores().get(currentIndex).getScore()) ? item.getScores().get(currentIndex).getScore() : "0";

            // Both "0" and an empty score are shown as a dash.
            if (!TextUtils.isEmpty(scoreStr) && !scoreStr.equals("0")) {
                try {
                    // Whole numbers lose their decimals: "7.0" floors to 7, 7.0 - 7 is 0, so "7"
                    // is shown, while "7.5" is shown as is. A " >" suffix appears whenever the
                    // column has a URL, marking the score as tappable.
                    double score = Double.parseDouble(scoreStr);
                    int r = (int) Math.floor(score);
                    if (score - r == 0) {
                        if(!TextUtils.isEmpty(item.getScores().get(currentIndex).getUrl())) {
                            viewHolder.tv_score.setText(String.valueOf(r) + " >");
                        }else{
                            viewHolder.tv_score.setText(String.valueOf(r));
                        }
                    } else {
                        if(!TextUtils.isEmpty(item.getScores().get(currentIndex).getUrl())) {
                            viewHolder.tv_score.setText(scoreStr + " >");
                        }else{
                            viewHolder.tv_score.setText(scoreStr);
                        }
                    }
                } catch (Exception e) {
                    // A score that does not parse as a number is shown verbatim, with the same URL
                    // suffix rule.
                    if(!TextUtils.isEmpty(item.getScores().get(currentIndex).getUrl())) {
                        viewHolder.tv_score.setText(scoreStr + " >");
                    }else{
                        viewHolder.tv_score.setText(scoreStr);
                    }
                }
            } else {
                viewHolder.tv_score.setText("—");
            }
            // Opens WebActivity with an empty title and the column's URL. When there is no URL,
            // the tap does nothing.
            viewHolder.tv_score.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(currentIndex >= 0 && !TextUtils.isEmpty(item.getScores().get(currentIndex).getUrl())) {
                        Intent mIntent = new Intent(context, WebActivity.class);
                        mIntent.putExtra("title", "");
                        mIntent.putExtra("url", item.getScores().get(currentIndex).getUrl());
                        context.startActivity(mIntent);
                    }
                }
            });

            // The background bar is a fixed 200dp by 5dp. Its margins are copied from the view's
            // current position, which is 0 before the first layout pass.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.dip2px(context, 200), DisplayUtils.dip2px(context, 5));
            layoutParams.topMargin = viewHolder.v_bg.getTop();
            layoutParams.leftMargin = viewHolder.v_bg.getLeft();
            viewHolder.v_bg.setLayoutParams(layoutParams);

            // The foreground bar width is 200dp × score / max, so a score of 45 with a max of 90
            // gives 100dp. maxScores is indexed by the same currentIndex as each item's scores. A
            // parse failure or an out-of-range index is swallowed here, and v_fg is given zero
            // width.
            try {
                // When currentIndex is negative, max is 0 and scoreStr is "0", so 0 / 0 gives NaN.
                // The int cast turns NaN into a width of 0 without throwing.
                float max = currentIndex >= 0 && !TextUtils.isEmpty(maxScores.get(currentIndex)) ? Float.parseFloat(maxScores.get(currentIndex)) : 0f;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) ((DisplayUtils.dip2px(context, 200) * (Float.parseFloat(scoreStr) / max))), DisplayUtils.dip2px(context, 5));
                params.topMargin = viewHolder.v_fg.getTop();
                params.leftMargin = viewHolder.v_fg.getLeft();
                viewHolder.v_fg.setLayoutParams(params);
            } catch (Exception e) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, DisplayUtils.dip2px(context, 5));
                params.topMargin = viewHolder.v_fg.getTop();
                params.leftMargin = viewHolder.v_fg.getLeft();
                viewHolder.v_fg.setLayoutParams(params);
            }

            // Ends the normal-row branch so that none of the ad branches below run for it.
            return;
        }
        else if (holder instanceof SmallADViewHolder) {
            LogUtils.e("[RDCRCCRVAdapter_v3]","[onBindViewHolder][SmallADViewHolder]");
            SmallADViewHolder viewHolder = (SmallADViewHolder) holder;

            // The cast to RecyclerView.LayoutParams requires rlContent to be the item's root view,
            // whose params come from the RecyclerView. The row keeps adHeight of space but is made
            // invisible, and the ad's own view is not attached here.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.rlContent.getLayoutParams();
            layoutParams.height = adHeight;
            viewHolder.rlContent.setLayoutParams(layoutParams);

            viewHolder.rlContent.setVisibility(View.INVISIBLE);
        } else if (holder instanceof LargeADViewHolder) {
            LogUtils.e("[RDCRCCRVAdapter_v3]","[onBindViewHolder][LargeADViewHolder]");
            LargeADViewHolder viewHolder = (LargeADViewHolder) holder;

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.rlContent.getLayoutParams();
            layoutParams.height = adHeight;
            viewHolder.rlContent.setLayoutParams(layoutParams);

            viewHolder.rlContent.setVisibility(View.INVISIBLE);
        } else if (holder instanceof VideoADViewHolder) {
            LogUtils.e("[RDCRCCRVAdapter_v3]","[onBindViewHolder][VideoADViewHolder]");
            VideoADViewHolder viewHolder = (VideoADViewHolder) holder;
            TTNativeExpressAd ad = (TTNativeExpressAd) dataList.get(index);
            // Same sizing as the other ad rows: the reserved height is adHeight and the content
            // stays invisible.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.rlContent.getLayoutParams();
            layoutParams.height = adHeight;
            viewHolder.rlContent.setLayoutParams(layoutParams);
            viewHolder.rlContent.setVisibility(View.INVISIBLE);
        } else if (holder instanceof VerticalADViewHolder) {
            LogUtils.e("[RDCRCCRVAdapter_v3]","[onBindViewHolder][VerticalADViewHolder]");
            VerticalADViewHolder viewHolder = (VerticalADViewHolder) holder;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.rlContent.getLayoutParams();
            layoutParams.height = adHeight;
            viewHolder.rlContent.setLayoutParams(layoutParams);
            viewHolder.rlContent.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The span lookup is installed only if the layout manager is already set when the adapter
     * attaches. A layout manager set later gets no lookup from here.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (null != layoutManager && layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager ;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Ads with image mode 5, which getItemViewType maps to the video type, take
                    // the whole row in a grid. Every other item takes one span.
                    Object object = dataList.get(position);
                    if (object instanceof TTNativeExpressAd){
                        TTNativeExpressAd ad = (TTNativeExpressAd) object;
                        if (ad.getImageMode() == 5){
                            return manager.getSpanCount();
                        }
                    }
                    return 1;
                }
            });
        }
    }


    /**
     * Applies the same full-width rule for staggered grids, where it is set on each attached
     * item's layout params rather than through a lookup.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (null != layoutParams){
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams){
                // The layout position is used as an index into dataList, so it must agree with the
                // list's current contents.
                int position = holder.getLayoutPosition();
                Object object = dataList.get(position);
                if (object instanceof TTNativeExpressAd){
                    TTNativeExpressAd ad = (TTNativeExpressAd) object;
                    if (ad.getImageMode() == 5){
                        ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                    }
                }
            }
        }
    }


    /**
     * Holds the fields shared by the ad layouts. The subclasses fill them with findViewById, which
     * leaves a field null if the shared layout lacks that id.
     */
    private static class BaseADViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mDescription;
        ImageView mDislike;

        Button mCreativeButton;
        ImageView mIcon;
        TextView mSource;
        Button mStopButton;
        Button mRemoveButton;

        public BaseADViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds three images for group ads. Like its siblings, it binds the rl_content and
     * iv_listitem_express views from the shared ad layout.
     */
    private class GroupADViewHolder extends BaseADViewHolder {
        ImageView mGroupImage1;
        ImageView mGroupImage2;
        ImageView mGroupImage3;

        RelativeLayout rlContent;
        FrameLayout videoView;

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

            // rlContent is the view that the small, large, video and vertical ad bind branches
            // resize to adHeight and hide.
            rlContent = itemView.findViewById(R.id.rl_content);
            videoView = itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Adds a single image for small ads. The large and vertical holders also read it from
     * iv_listitem_image, because all the ad types share one layout.
     */
    private class SmallADViewHolder extends BaseADViewHolder {
        ImageView mSmallImage;

        RelativeLayout rlContent;
        FrameLayout videoView;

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

    private class LargeADViewHolder extends BaseADViewHolder {
        ImageView mLargeImage;

        RelativeLayout rlContent;
        FrameLayout videoView;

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
     * Has no image field. Its rows span the full width in both grid and staggered layouts.
     */
    private class VideoADViewHolder extends BaseADViewHolder {
        RelativeLayout rlContent;
        FrameLayout videoView;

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
     * 竖版广告item holder
     */
    private class VerticalADViewHolder extends BaseADViewHolder {
        ImageView mVerticalImage;

        RelativeLayout rlContent;
        FrameLayout videoView;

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
    /**
     * Looks up every view used by the normal bind branch, so layout_item must provide each of
     * these ids.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_rank;
        private ImageView iv_icon;
        private TextView tv_nickname;
        private TextView tv_score;
        private TextView tv_tag1;
        private TextView tv_tag2;
        private TextView tv_tag3;
        private LinearLayout llTags;
        private TextView tvAbout1;
        private TextView tvAbout2;
        private View lineView;

        private TextView tvNum, tv_add, tv_added;

        private View v_bg, v_fg;

        public NormalViewHolder(View itemView) {
            super(itemView);
            llTags = itemView.findViewById(R.id.llTags);
            ll_rank = (LinearLayout) itemView.findViewById(R.id.ll_rank);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tvNum = (TextView) itemView.findViewById(R.id.tvNum);
            tv_add = (TextView) itemView.findViewById(R.id.tv_add);
            tv_added = (TextView) itemView.findViewById(R.id.tv_added);
            v_bg = (View) itemView.findViewById(R.id.v_bg);
            v_fg = (View) itemView.findViewById(R.id.v_fg);
            tv_score = (TextView) itemView.findViewById(R.id.tv_score);
            tv_tag1 = (TextView) itemView.findViewById(R.id.tv_tag1);
            tv_tag2 = (TextView) itemView.findViewById(R.id.tv_tag2);
            tv_tag3 = (TextView) itemView.findViewById(R.id.tv_tag3);
            tvAbout1 = itemView.findViewById(R.id.tvAbout1);
            tvAbout2 = itemView.findViewById(R.id.tvAbout2);
            lineView = itemView.findViewById(R.id.lineView);
        }
    }

    /**
     * onMore comes from a tap on the whole row, and onAdd from either add button. Both receive the
     * position in the combined list, ads included.
     */
    public interface Callback {
        void onMore(int index);
        void onAdd(int index);
    }


}
