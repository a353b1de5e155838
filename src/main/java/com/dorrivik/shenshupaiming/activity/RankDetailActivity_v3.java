/*
 * Shows one ranking as a table with a frozen name column, header cells that re-sort the rows, up
 * to three drop-down filters, a column-chooser drawer, related rankings and a paged article list.
 * Each resume starts a pull refresh that loads the title data, which then loads the rows, plus
 * related rankings and article page 1. dataArrayList holds the sorted rows that all row callbacks
 * index, child j of llTopTitle stands for rankItemList entry j, and the text of tvMore records
 * whether the table is collapsed. Opening an article or related ranking first asks the server for
 * permission and may require a full-screen video ad.
 */
package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Build;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.content.Intent;
import android.graphics.Typeface;
import android.content.Context;
import androidx.core.widget.NestedScrollView;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.XRefreshView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.TTNativeExpressAdRVAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.HomeMenuAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.ArticleAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.SelectRankRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.bean.EditRankCompareBean;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.dorrivik.shenshupaiming.view.SyncHorizontalScrollView;
import com.dorrivik.shenshupaiming.resource.ConstantResources;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 榜单页
 */
@EnableDragToClose
public class RankDetailActivity_v3 extends BaseActivity {

    /**
     * Header row of column titles, rebuilt from rankItemList in setRankDetailTitleData and in the
     * drawer's confirm handler. Child view j stands for rankItemList entry j. The header click
     * handlers restyle children by that index, and the drawer's cancel button reads their
     * visibility back, so the row must always hold exactly one cell per entry.
     */
    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;

    @BindView(R.id.ll_officeTag)
    LinearLayout llOfficeTag;

    @BindView(R.id.ll_videoTag)
    LinearLayout llVideoTag;

    /**
     * Pinned copy of the article filter bar. The nsvContent scroll listener shows it only after
     * the page scrolls past llArticle and only while isArticleAdded is true. Its office and video
     * toggles call the same methods as llOffice and llVideo, so both bars always show the same
     * state.
     */
    @BindView(R.id.ll_articleTag)
    LinearLayout llArticleTag;

    /**
     * Frozen name column of the table. It always receives the same list as rvContent and
     * rvContentChart, either all rows or the first RANK_ITEM_COUNT, so the name in row p lines up
     * with the scores in row p.
     */
    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;

    /**
     * Order tabs in the article section. xtlArticleTag is the pinned copy; the two select each
     * other's tab by position and copy each other's horizontal scroll.
     */
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;

    @BindView(R.id.xtl_articleTag)
    XTabLayout xtlArticleTag;

    /**
     * Chart form of the same rows as rvContent. chart() toggles its visibility. Every adapter
     * built for it receives maxScores and the chosen column as currentTagIndex - 1, which is -1
     * when no score column is chosen.
     */
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;

    /**
     * Kind of item the pending permission check is for: 4 for an article from rvArticle, 5 for a
     * related ranking from rvAbout, and -1 before any tap. setCheckRightData and overAD branch on
     * it; any other value makes them do nothing.
     */
    private int currentDetailType = -1;

    /**
     * Score rows of the table. Its adapter also receives rankItemList, and setAddRankData redraws
     * a single row here after a compare toggle.
     */
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;

    /********
     * body *
     ********/
    @BindView(R.id.xrv_content)
    com.andview.refreshview.XRefreshView xrvContent;

    /**
     * Outer scroll container for the whole page. Its scroll listener drives the pinned filter bar,
     * and collapsing the table scrolls it back to llContent.
     */
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;

    /**
     * Label of the chart toggle; chart() sets its selected state and bold face from the chart
     * list's visibility.
     */
    @BindView(R.id.tv_chart)
    TextView tvChart;

    /**
     * 内容
     */
    @BindView(R.id.shsv_content)
    SyncHorizontalScrollView shsvContent;

    /**
     * 顶部标题
     */
    @BindView(R.id.shsv_topTitle)
    SyncHorizontalScrollView shsvTopTitle;

    /**
     * Back button container; onViewClicked calls onBackPressed for it.
     */
    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    /**
     * Share button container. onCreate makes it visible, and share() uses it as the anchor for the
     * popup.
     */
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Title bar text. initTopBar sets a placeholder, and setRankDetailContentData replaces it with
     * the ranking name.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Label of the first drop-down. It shows the drop's name until an option is picked, then the
     * option's name, and setRankDetailTitleData restores that option name after a refresh.
     */
    @BindView(R.id.tv_select1)
    TextView tvSelect1;

    @BindView(R.id.tv_select2)
    TextView tvSelect2;

    @BindView(R.id.tv_select3)
    TextView tvSelect3;

    /**
     * Container of the first drop-down. It is kept invisible until the title data supplies options
     * for it, and select1 anchors its popup list here.
     */
    @BindView(R.id.ll_select1)
    LinearLayout llSelect1;

    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;

    @BindView(R.id.ll_select3)
    LinearLayout llSelect3;

    /**
     * Opens the column-chooser drawer through select().
     */
    @BindView(R.id.ll_select)
    LinearLayout llSelect;

    /**
     * Arrow of the first drop-down; it rotates as the popup list opens and closes.
     */
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;

    @BindView(R.id.iv_select2)
    ImageView ivSelect2;

    @BindView(R.id.iv_select3)
    ImageView ivSelect3;

    /**
     * Shows the remarks of the chosen column, truncated with a tappable link when longer than 45
     * characters. The custom movement method set in getRankDetailFromLocal makes that link respond
     * to touch.
     */
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;

    /*************
     * 其他排名页面 *
     *************/
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;

    /**
     * Label of the pinned official-only toggle, kept in step with tvOffice by office().
     */
    @BindView(R.id.tv_officeTag)
    TextView tvOfficeTag;

    @BindView(R.id.tv_videoTag)
    TextView tvVideoTag;

    /**
     * Official-only toggle in the article section; its selected state mirrors isOfficeOnly.
     */
    @BindView(R.id.ll_office)
    LinearLayout llOffice;

    @BindView(R.id.tv_office)
    TextView tvOffice;

    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    @BindView(R.id.tv_video)
    TextView tvVideo;

    /**
     * Article section container. It is hidden when page 1 returns no articles, and its Y position
     * decides when the pinned bar appears.
     */
    @BindView(R.id.ll_article)
    LinearLayout llArticle;

    /**
     * Chart toggle icon, selected while the chart list is visible.
     */
    @BindView(R.id.iv_chart)
    ImageView ivChart;

    @BindView(R.id.ll_chart)
    LinearLayout llChart;

    @BindView(R.id.rv_article)
    RecyclerView rvArticle;

    /**
     * Expand/collapse control. It is made visible only when fresh data has more than
     * RANK_ITEM_COUNT rows, and hidden whenever the table is bound in full from a short or empty
     * list.
     */
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * The label text doubles as the table's state: "查看更多" while collapsed to RANK_ITEM_COUNT rows
     * and "收起列表" while all rows are shown. more() and every rebuild after a column change switch
     * on this text.
     */
    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.ll_compare)
    LinearLayout llCompare;

    /***********
     * header *
     ***********/
    @BindView(R.id.tv_compare)
    TextView tvCompare;

    /**
     * Scroll target used by WindowUtils.smoothScrollToView when the table is collapsed or re-bound
     * in its collapsed state.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Horizontal ad strip. It stays hidden until at least one express ad renders successfully.
     */
    @BindView(R.id.rv_ad)
    RecyclerView rvAd;

    // 可以加载的最大页面(数据)
    private int maxIndex;

    /**
     * Position in dataArrayList of the row whose compare button was tapped last. addRank sends
     * that row's id, and setAddRankData writes the result back into the row at this same index
     * when the response arrives.
     */
    private int currentAddIndex;

    // 参数
    private String rankID;

    /**
     * Column headers from the title response with an extra name entry at position 0. Header k (k ≥
     * 1) matches score index k - 1 in each row's score list. Each entry's selected flag drives the
     * drawer and the cell visibility.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;

    // 分享上传的参数
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;

    /**
     * Entries 0, 1 and 2 match currentSelectIndex_1, _2 and _3.
     */
    // 所有下拉列表
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;

    /**
     * Per-column maximum scores from the row response, handed unchanged to every chart adapter;
     * null until the first row response.
     */
    private ArrayList<String> maxScores;

    /**
     * Sorted copy of rankDataList that the adapters display and every row callback indexes.
     * Sorting and rebinding replace it with a new list, so callbacks read it at tap time and
     * always see the list the current adapters were built from.
     */
    private ArrayList<Object> dataArrayList;

    // 分享时上传的参数
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;

    /**
     * currentIndex is the page being requested, and maxIndex is the last total page count reported
     * by the server.
     */
    // 当前加载到的页面(数据)
    private int currentIndex;

    /**
     * Selected option index for each of the three dropdowns. -1 means no selection.
     */
    // 当前筛选条件
    // 默认没有选中项
    private int currentSelectIndex_1 = -1;

    /**
     * Same meaning as currentSelectIndex_1 for the second drop list; select2 changes it and the
     * filter string reads it.
     */
    private int currentSelectIndex_2 = -1;

    private int currentSelectIndex_3 = -1;

    // true : 加载过列表数据
    private boolean isArticleAdded;

    /**
     * Option names of the first drop list, built from dropList entry 0. Null until the title data
     * arrives, which makes select1 return without opening anything.
     */
    private String[] select1s;

    private String[] select2s;

    private String[] select3s;

    /**
     * Adapter position of the tapped article or related ranking, kept across the asynchronous
     * permission check and the ad flow.
     */
    private int currentDetailIndex;

    /**
     * Chosen score column as an index into rankItemList. 0 means no score column: the sort is
     * skipped and the remarks line is cleared. A value k ≥ 1 sorts by score index k - 1.
     */
    private int currentTagIndex;

    // 当前排序方式
    private int currentOrderType;

    /**
     * 穿山甲
     */
    private TTAdNative ttAdNative;

    /**
     * 穿山甲
     */
    private AdSlot adSlotFull;

    /**
     * 穿山甲
     */
    private AdSlot adSlotExpress;

    /**
     * 列表
     */
    private List<TTNativeExpressAd> ttNativeExpressAdArrayList;

    // article filter
    // 是否只显示视频文章; true:是
    private boolean isVideoOnly;

    // 是否是官方认证文章; true:是
    private boolean isOfficeOnly;
    /**
     * Share popup created by share(); onClick dismisses it after handling one of its rows.
     */
    SharePop mWindow;
    /**
     * Only read by a log line in loadWM.
     */
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Starts a refresh on every resume, not just the first, so coming back from the detail,
     * compare, share or feedback screens reloads the title data, rows, related rankings and
     * article page 1 through the handler set in setListener. Filter indices and the order type are
     * fields, so they carry into the reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        xrvContent.startRefresh();
    }

    /**
     * Binds the views with ButterKnife before anything touches them, makes the share button
     * visible, then runs the base class's initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_detail_v2);
        ButterKnife.bind(this);
        llRight.setVisibility(View.VISIBLE);

        initView();
    }

    /**
     * Base-class hook. It sets the placeholder title, then configures the lists and tabs and
     * starts the ad load. No request for the table is made here; that waits for the refresh
     * started in onResume.
     */
    @Override
    protected void getData() {
        initTopBar();
        initRankDetail();
    }

    /**
     * Local setup runs before the ad load, so rvAd already has its layout manager and snap helper
     * when the asynchronous ad callback attaches an adapter.
     */
    private void initRankDetail() {
        getRankDetailFromLocal();
        getRankDetailFromServer();
    }

    /**
     * Despite the name, this only records an analytics event and starts the ad load. The ranking
     * data itself is fetched by getRankDetailTitleData from the refresh handler.
     */
    private void getRankDetailFromServer() {

        MobclickAgent.onEvent(this, "Rankingpagenamedisplay");

        loadWM();
    }

    /**
     * Creates the ad loader and two ad slots, then requests express ads for rvAd. loadAD later
     * uses ttAdNative and adSlotFull without checking them, so this method must have run before
     * any ad is offered to the user.
     */
    private void loadWM() {
        // Lets the TT ad SDK request any permissions it needs, using this activity as the host.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(RankDetailActivity_v3.this);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        LogUtils.e("[adSlotExpress]", "[getScreenWidthDp]" + UIUtils.getScreenWidthDp(RankDetailActivity_v3.this));
        // Express slot for the strip: one ad, with a width of nine tenths of the screen width in
        // dp and a height of 0. On a 360 dp wide screen the width is 360 * 9 / 10 = 324 dp.
        adSlotExpress = new AdSlot.Builder().setCodeId("YOUR_EXPRESS_AD_CODE_ID").setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(RankDetailActivity_v3.this) * 9.0f / 10.0f, 0)
                .setAdCount(1)
                .build();
        // Full-screen video slot used by loadAD, as wide as the screen in dp with a height of 0;
        // the orientation value is passed to the SDK unchanged.
        adSlotFull = new AdSlot.Builder().setCodeId("YOUR_FULL_AD_CODE_ID").setSupportDeepLink(true).setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(RankDetailActivity_v3.this), 0)
                .setOrientation(2)
                .build();
        // These lines only log measured widths; none of the values feed into either slot.
        LogUtils.e("[adSlotExpress]", "[UIUtils.getScreenWidthDp(this)]" + UIUtils.getScreenWidthDp(RankDetailActivity_v3.this));
        LogUtils.e("[adSlotExpress]", "[UIUtils.getScreenWidthDp(this) / 8 * 7]" + UIUtils.getScreenWidthDp(RankDetailActivity_v3.this) / 8.0f * 7.0f);
        LogUtils.e("[adSlotExpress]", "[flContent.getWidth()]" + flContent.getWidth());
        LogUtils.e("[adSlotExpress]", "[flContent.getMeasuredWidth()]" + flContent.getMeasuredWidth());
        LogUtils.e("[adSlotExpress]", "[DisplayUtils.px2dip(this, flContent.getWidth())]" + DisplayUtils.px2dip(RankDetailActivity_v3.this, shsvContent.getWidth()));
        //加载广告
        ttAdNative.loadNativeExpressAd(adSlotExpress, new TTAdNative.NativeExpressAdListener() {
            // A failed express load only logs and toasts the SDK message. rvAd stays hidden and
            // ttNativeExpressAdArrayList keeps its previous value.
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadNativeExpressAd]", "[code]" + code + "[message]" + message);
                Toast.makeText(RankDetailActivity_v3.this, message, Toast.LENGTH_SHORT).show();
            }

            //广告有可能返回一条或是多条
            @SuppressLint("ResourceType")
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAdList) {
                LogUtils.e("[loadNativeExpressAd]", "[onNativeExpressAdLoad][ttNativeExpressAdList]" + ttNativeExpressAdList + "[ttNativeExpressAdList][size]" + ttNativeExpressAdList.size());
                // An empty result returns before any adapter is set, so the strip stays hidden.
                if (ttNativeExpressAdList == null || ttNativeExpressAdList.isEmpty()) {
                    return;
                }
                // Kept so onDestroy can destroy every ad that was loaded.
                ttNativeExpressAdArrayList = ttNativeExpressAdList;
                // The adapter is set before rendering starts, so each render callback has an
                // adapter to notify. Its onMore callback only logs the position.
                rvAd.setAdapter(new TTNativeExpressAdRVAdapter(RankDetailActivity_v3.this, R.layout.item_ad, ttNativeExpressAdList, new TTNativeExpressAdRVAdapter.Callback() {
                    @Override
                    public void onMore(int position) {
                        LogUtils.e("[ttAdNative]", "[loadNativeExpressAd][onNativeExpressAdLoad][onMore][position]" + position);
                    }
                }));
                // Each ad gets its own interaction listener and is then rendered on its own.
                for (int i = 0; i < ttNativeExpressAdList.size(); i++) {
                    TTNativeExpressAd ttNativeExpressAd = ttNativeExpressAdList.get(i);
                    // Captures the ad's position, so a finished render redraws only that row of
                    // rvAd.
                    final int finalI = i;
                    ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            LogUtils.e("[ttNativeExpressAd]", "[setExpressInteractionListener][onAdClicked]" + "广告被点击" + "[type]" + type);
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            LogUtils.e("[ttNativeExpressAd]", "[setExpressInteractionListener][onAdShow]" + "广告展示" + "[type]" + type);
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            LogUtils.e("[ttNativeExpressAd]", "[setExpressInteractionListener][onRenderFail]" + "渲染失败" + "[msg]" + msg + "[code]" + code);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            LogUtils.e("[ttNativeExpressAd]", "[setExpressInteractionListener][onRenderSuccess]" + "渲染成功" + "[width]" + width + "[height]" + height);
                            // Returns quietly if rvAd has no adapter when a render finishes.
                            if (rvAd.getAdapter() == null) {
                                return;
                            }
                            // Rebinds the ad's row now that its express view has been rendered,
                            // then shows the strip. The first successful render is what makes rvAd
                            // visible; later ones repeat the same visibility call.
                            rvAd.getAdapter().notifyItemChanged(finalI);
                            rvAd.setVisibility(View.VISIBLE);
                        }
                    });
                    // Rendering is asynchronous; the result arrives through onRenderSuccess or
                    // onRenderFail above.
                    ttNativeExpressAd.render();
                }
            }
        });


    }

    /**
     * Despite its name this loads nothing from storage. It themes the status bar, reads rankID
     * from the intent, and configures every RecyclerView, both tab layouts, the synced scroll
     * views and the remarks touch handling before any data arrives.
     */
    private void getRankDetailFromLocal() {
        WindowUtils.darkThemeBar(this);

        // rankID comes from the launching intent; getSharedPreferencesData is an empty hook.
        getBundleData();
        getSharedPreferencesData();

        // Enables both pull-to-refresh and load-more. Load-more only pages the article list,
        // through onLoadMore.
        xrvContent.setPullRefreshEnable(true);
        xrvContent.setPullLoadEnable(true);

        // Ad strip: horizontal with reverseLayout true, so items are laid out from the end edge.
        // Nested scrolling is turned off so the outer NestedScrollView owns vertical scrolling.
        rvAd.setHasFixedSize(true);
        rvAd.setNestedScrollingEnabled(false);
        rvAd.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, so any existing one is cleared first. The same pair of calls repeats
        // for every list below.
        rvAd.setOnFlingListener(null);
        LinearSnapHelper adSnapHelper = new LinearSnapHelper();
        adSnapHelper.attachToRecyclerView(rvAd);
        // All three callbacks handed to PagerSnapListener are empty, so snapping changes no state
        // on this screen.
        rvAd.addOnScrollListener(new PagerSnapListener(adSnapHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        }));

        // Related rankings: a horizontal list without reverse layout, filled by setAboutData.
        rvAbout.setHasFixedSize(true);
        rvAbout.setNestedScrollingEnabled(false);
        rvAbout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvAbout.setOnFlingListener(null);
        LinearSnapHelper aboutSnapHelper = new LinearSnapHelper();
        aboutSnapHelper.attachToRecyclerView(rvAbout);
        rvAbout.addOnScrollListener(new PagerSnapListener(aboutSnapHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        }));

        // Articles: a two-column grid. Its adapter comes from setAdapter and its data from
        // setArticleData.
        rvArticle.setHasFixedSize(true);
        rvArticle.setNestedScrollingEnabled(false);
        rvArticle.setLayoutManager(new GridLayoutManager(this, 2));
        rvArticle.setOnFlingListener(null);
        LinearSnapHelper articleSnapHelper = new LinearSnapHelper();
        articleSnapHelper.attachToRecyclerView(rvArticle);
        rvArticle.addOnScrollListener(new PagerSnapListener(articleSnapHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        }));

        // Order type 1 pairs with the first tab: the tab listener maps position p to order type p
        // + 1 and only refetches when that differs. Starting at 1 means selecting the default tab
        // does not trigger a second load.
        currentOrderType = 1;
        // Both tab layouts get the same three tabs in the same order, because each one selects the
        // other's tab by position.
        xtlArticle.removeAllTabs();
        xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
        xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
        xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));
        // The pinned copy is filled the same way; removing old tabs first keeps each layout at
        // exactly three tabs if this setup runs again.
        xtlArticleTag.removeAllTabs();
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("严选最新"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("一周排名"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("当月排名"));

        // Name column: vertical, and scrolled by the outer NestedScrollView together with the
        // score lists, which use the same setup, so the rows stay aligned.
        rvLeftTitle.setHasFixedSize(true);
        rvLeftTitle.setNestedScrollingEnabled(false);
        rvLeftTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvLeftTitle.setOnFlingListener(null);
        LinearSnapHelper leftTitleSnapHelper = new LinearSnapHelper();
        leftTitleSnapHelper.attachToRecyclerView(rvLeftTitle);
        rvLeftTitle.addOnScrollListener(new PagerSnapListener(leftTitleSnapHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        }));

        // Score rows use the same vertical setup as the name column.
        rvContent.setHasFixedSize(true);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContent.setOnFlingListener(null);
        LinearSnapHelper contentSnapHelper = new LinearSnapHelper();
        contentSnapHelper.attachToRecyclerView(rvContent);
        rvContent.addOnScrollListener(new PagerSnapListener(contentSnapHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        }));

        // Chart rows are configured like rvContent; chart() only switches this list between shown
        // and gone.
        rvContentChart.setHasFixedSize(true);
        rvContentChart.setNestedScrollingEnabled(false);
        rvContentChart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContentChart.setOnFlingListener(null);
        LinearSnapHelper contentChartSnapHelper = new LinearSnapHelper();
        contentChartSnapHelper.attachToRecyclerView(rvContentChart);
        rvContentChart.addOnScrollListener(new PagerSnapListener(contentChartSnapHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        }));

        // 顶部标题与内容横向同步滚动
        shsvTopTitle.setScrollView(shsvContent);
        // Registered in both directions, one call per view, so dragging either the header row or
        // the table body moves the other.
        shsvContent.setScrollView(shsvTopTitle);

        // 关键词中的可点击文字：按下时选中，抬起时触发点击
        tvKeyword.setMovementMethod(new MovementMethod() {
            // Handles only down and up events. It maps the touch to a character offset and looks
            // for a ClickableSpan there: down highlights the span's range, up runs its onClick,
            // and both return true so the TextView treats the event as consumed.
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    // Converts view coordinates to layout coordinates by subtracting the padding
                    // and adding the scroll. A touch at x 100 with 16 px of left padding and no
                    // scroll maps to layout x 84.
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    // Finds the text line under y, then the character offset nearest to x on that
                    // line.
                    int line = layout.getLineForVertical(y);
                    int offset = layout.getOffsetForHorizontal(line, x);
                    // A zero-length range at the offset returns the spans that cover that
                    // character; only the first one found is used.
                    ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
                    if (links.length > 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            links[0].onClick(widget);
                        } else {
                            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                        }
                        return true;
                    }
                    // A touch outside any link clears a highlight left by an earlier down event,
                    // and returning false lets the view handle the event normally.
                    Selection.removeSelection(buffer);
                }
                return false;
            }

            // No arbitrary selection, so only a link range highlighted on touch-down can be
            // selected.
            @Override
            public boolean canSelectArbitrarily() {
                return false;
            }

            // The remaining methods do nothing and return false, so keys, trackball and generic
            // motion are left to the TextView.
            @Override
            public void initialize(TextView widget, Spannable text) {
            }

            @Override
            public boolean onGenericMotionEvent(TextView widget, Spannable text, MotionEvent event) {
                return false;
            }

            @Override
            public boolean onKeyDown(TextView widget, Spannable text, int keyCode, KeyEvent event) {
                return false;
            }

            @Override
            public boolean onKeyOther(TextView view, Spannable text, KeyEvent event) {
                return false;
            }

            @Override
            public boolean onKeyUp(TextView widget, Spannable text, int keyCode, KeyEvent event) {
                return false;
            }

            @Override
            public void onTakeFocus(TextView widget, Spannable text, int direction) {
            }

            @Override
            public boolean onTrackballEvent(TextView widget, Spannable text, MotionEvent event) {
                return false;
            }
        });

        // Header cells line up from the left edge, so the first cell sits above the name column.
        llTopTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    /**
     * Reads rankID from the intent extras. It stays null when there are no extras or no such key,
     * and the refresh handler then skips the title request.
     */
    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            rankID = extras.getString("rankID", null);
        }
    }

    /**
     * Requests the drop lists, column headers and compare count for rankID along with the user's
     * id. Only a non-null result continues, into setRankDetailTitleData, which then requests the
     * rows. Errors end the chain silently, so the table keeps whatever it showed before.
     */
    private void getRankDetailTitleData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("rankId", rankID);

        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankDropList", map, new SpotsCallBack<RankDetailTitleBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            // A null body leaves the screen unchanged and no row request is made.
            @Override
            public void onSuccess(Response response, RankDetailTitleBean bean) {
                if (bean != null) {
                    setRankDetailTitleData(bean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

   /**
    * Applies the title response: compare count, drop-down filters, header row, remarks and column
    * groups, then it requests the rows. Filter picks made earlier are kept, so after a refresh the
    * same labels show and the same filters are sent.
    */
   private void setRankDetailTitleData(RankDetailTitleBean rankDetailTitleBean) {
        // This compare count text is parsed again later by setAddRankData and gotoCompare.
        DataUtils.setStringData(tvCompare, rankDetailTitleBean.getCompareCount());

        // dropList entries are used by position only: entry 0 backs select1s and
        // currentSelectIndex_1, entry 1 the second selector, entry 2 the third.
        dropList = rankDetailTitleBean.getDropList();
        if (dropList != null && !dropList.isEmpty()) {

            // INVISIBLE rather than GONE keeps each selector's space, so a missing drop list
            // leaves a gap instead of shifting the others.
            llSelect1.setVisibility(View.INVISIBLE);
            llSelect2.setVisibility(View.INVISIBLE);
            llSelect3.setVisibility(View.INVISIBLE);

            // Entry 0 fills the first selector and entry 1 the second; the else branch handles
            // every later entry.
            for (int i = 0; i < dropList.size(); i++) {
                if (i == 0) {
                    tvSelect1.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> info = dropList.get(i).getData();
                    if (info != null && !info.isEmpty()) {
                        select1s = new String[info.size()];
                        for (int j = 0; j < info.size(); j++) {
                            select1s[j] = info.get(j).getName();
                        }
                        llSelect1.setVisibility(View.VISIBLE);
                        // A previous pick survives the refresh: the label shows that option's name
                        // instead of the drop's name.
                        if (currentSelectIndex_1 != -1) {
                            tvSelect1.setText(select1s[currentSelectIndex_1]);
                        }
                    }
                } else if (i == 1) {
                    // Same steps as for entry 0, for the second selector.
                    tvSelect2.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> info = dropList.get(i).getData();
                    if (info != null && !info.isEmpty()) {
                        select2s = new String[info.size()];
                        for (int j = 0; j < info.size(); j++) {
                            select2s[j] = info.get(j).getName();
                        }
                        llSelect2.setVisibility(View.VISIBLE);
                        if (currentSelectIndex_2 != -1) {
                            tvSelect2.setText(select2s[currentSelectIndex_2]);
                        }
                    }
                } else {
                    // Same steps, for the third selector.
                    tvSelect3.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> info = dropList.get(i).getData();
                    if (info != null && !info.isEmpty()) {
                        select3s = new String[info.size()];
                        for (int j = 0; j < info.size(); j++) {
                            select3s[j] = info.get(j).getName();
                        }
                        llSelect3.setVisibility(View.VISIBLE);
                        if (currentSelectIndex_3 != -1) {
                            tvSelect3.setText(select3s[currentSelectIndex_3]);
                        }
                    }
                }
            }
        }

        // Column headers for the table. An extra entry for the name column is put at position 0,
        // so header k (k ≥ 1) matches score index k - 1 in each row.
        rankItemList = rankDetailTitleBean.getRankItemList();
        if (rankItemList != null && !rankItemList.isEmpty()) {
            // The inserted name entry is created marked as selected, and the loop below marks
            // every entry selected anyway.
            rankItemList.add(0, new RankDetailTitleBean().new RankDetailTitleTopBean(null, "名称", null, null, true));
            // Reset before the loop; the first non-header entry becomes the chosen column. The
            // server list is non-empty here, so the list has at least two entries and
            // currentTagIndex ends as 1.
            currentTagIndex = 0;
            llTopTitle.removeAllViews();
            for (int i = 0; i < rankItemList.size(); i++) {
                RankDetailTitleBean.RankDetailTitleTopBean topBean = rankItemList.get(i);
                // All columns start selected, so the drawer opens with every item ticked and every
                // header cell visible.
                topBean.setSelected(true);
                if (currentTagIndex == 0 && i != 0) {
                    currentTagIndex = i;
                }
                int finalI = i;
                TextView textView = new TextView(this);
                textView.setText(topBean.getName().trim());
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.dark_AA));
                // The name header is 125 dp wide and each score header 75 dp.
                textView.setWidth(DisplayUtils.dip2px(this, i == 0 ? 125 : 75));
                // currentTagIndex has already become 1 by the time i reaches 1, so only that cell
                // starts bold.
                textView.setTypeface(currentTagIndex != 0 && i == currentTagIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                textView.setSingleLine();
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                // The name header gets no click listener, so only score columns can be chosen for
                // sorting.
                if (i != 0) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("ResourceType")
                        @Override
                        public void onClick(View v) {
                            // Choosing a column bolds its header, shows its remarks, re-sorts the
                            // rows by that column and rebuilds the three lists in whichever state,
                            // collapsed or expanded, tvMore records.
                            currentTagIndex = finalI;
                            // Restyles by index, relying on llTopTitle having exactly one child
                            // per rankItemList entry.
                            for (int j = 0; j < rankItemList.size(); j++) {
                                TextView childAt = (TextView) llTopTitle.getChildAt(j);
                                childAt.setTypeface(j==currentTagIndex?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
                            }

                            // Remarks longer than 45 characters are cut to 45 and followed by an
                            // ellipsis and a link. A 60-character remark shows its first 45
                            // characters, then three dots, a space and the 8-character link text,
                            // 57 characters in all. A remark of exactly 45 characters is shown
                            // whole.
                            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 45) {
                                String content = rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 45);
                                // characters 49 to 57 are the clickable "show all" link
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content + "... 查看全部描述>>");
                                // The range 49 to 57 is derived: 45 kept characters plus three
                                // dots and a space end at 49, and the 8 link characters end at 57,
                                // the full length of the text.
                                spannableStringBuilder.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // The link reads currentTagIndex when tapped, so it
                                        // expands the remarks of whichever column is chosen at
                                        // that moment.
                                        tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                    }
                                }, 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // The same range is tinted with the app color so the link stands
                                // out from the remarks.
                                int color = getResources().getColor(R.color.appColor);
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvKeyword.setText(spannableStringBuilder);
                            } else {
                                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                            }

                            // With no rows loaded, all three lists get empty adapters, the expand
                            // control is hidden and the handler returns before sorting.
                            if (rankDataList == null || rankDataList.isEmpty()) {
                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_tag, new ArrayList<>()));
                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank, new ArrayList<>(), rankItemList,
                                        new RankDetailContentRightContentRVAdapter_v3.Callback() {

                                            @Override
                                            public void onAdd(int position) {
                                                // Remembers which row was tapped. addRank and
                                                // setAddRankData read this index into dataArrayList;
                                                // with an empty adapter no row exists to tap.
                                                currentAddIndex = position;
                                                addRank();
                                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                            }

                                            @Override
                                            public void onMore(int position) {
                                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                                // Opens the item detail screen for row position of
                                                // dataArrayList, passing its id, its compare flag,
                                                // the current compare count and the filter and
                                                // column context.
                                                Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());

                                                // This local rankID shadows the field and holds the
                                                // comma-joined ids of the picked filter options, for
                                                // example "a,c" when only the first and third drop
                                                // lists have picks.
                                                String rankID = "";
                                                if (currentSelectIndex_1 != -1) {
                                                    rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                }
                                                if (currentSelectIndex_2 != -1) {
                                                    if (currentSelectIndex_1 != -1) {
                                                        rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    } else {
                                                        rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    }
                                                }
                                                if (currentSelectIndex_3 != -1) {
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }
                                                // The filter ids are only sent when at least one
                                                // drop list has a pick.
                                                if (!TextUtils.isEmpty(rankID)) {
                                                    intent.putExtra("dropItemID", rankID);
                                                }

                                                // titleItemID carries the column groups with their
                                                // selected flags; contentItemID carries a
                                                // one-element list holding the tapped row.
                                                intent.putExtra("titleItemID", rankItemGroup);
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                                rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                                startActivity(intent);
                                            }
                                        }));
                                // The chart adapter gets the column's score index, currentTagIndex
                                // - 1, together with the per-column maximums in maxScores.
                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_chart, new ArrayList<>(), maxScores, currentTagIndex - 1,
                                        new RankDetailContentRightContentChartRVAdapter_v3.Callback() {

                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                            }

                                            @Override
                                            public void onMore(int position) {
                                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                                Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());

                                                String rankID = "";
                                                if (currentSelectIndex_1 != -1) {
                                                    rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                }
                                                if (currentSelectIndex_2 != -1) {
                                                    if (currentSelectIndex_1 != -1) {
                                                        rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    } else {
                                                        rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    }
                                                }
                                                if (currentSelectIndex_3 != -1) {
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(rankID)) {
                                                    intent.putExtra("dropItemID", rankID);
                                                }
                                                intent.putExtra("titleItemID", rankItemGroup);
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                                rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                                startActivity(intent);
                                            }
                                        }));
                                // Sets the expanded label, so later rebuilds take the full-list
                                // path, and hides the toggle.
                                tvMore.setText("收起列表");
                                llMore.setVisibility(View.GONE);
                                return;
                            }

                            // bubble sort, descending by the score of the selected column
                            if (currentTagIndex != 0) {
                                // Reorders rankDataList itself, which is also the list
                                // sharePicture sends, so sharing follows the displayed order.
                                // currentTagIndex is at least 1 here because only score headers
                                // have this listener.
                                for (int i1 = 0; i1 < rankDataList.size() - 1; i1++) {
                                    for (int j = 0; j < rankDataList.size() - 1 - i1; j++) {
                                        // An empty score counts as 0; a score that is not a number
                                        // makes Float.parseFloat throw and ends the handler.
                                        float score = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                                        float nextScore = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                                        if (score < nextScore) {
                                            RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                                            rankDataList.set(j, rankDataList.get(j + 1));
                                            rankDataList.set(j + 1, temp);
                                        }
                                    }
                                }
                            }

                            // A fresh copy, so the adapters and callbacks work on dataArrayList
                            // while rankDataList stays the source for the next sort.
                            dataArrayList = new ArrayList<>(rankDataList);
                            // Only tables longer than RANK_ITEM_COUNT can be collapsed; the
                            // current label of tvMore decides which state is rebuilt.
                            if (dataArrayList.size() > ConstantResources.RANK_ITEM_COUNT){
                                // Any label other than the two known texts matches no case, and
                                // the lists keep their old adapters.
                                switch (tvMore.getText().toString().trim()){
                                    case "查看更多":
                                        // Collapsed: each list gets the first RANK_ITEM_COUNT rows
                                        // as a subList view of dataArrayList, so adapter position
                                        // p is still row p of dataArrayList in the callbacks.
                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(
                                                RankDetailActivity_v3.this, R.layout.item_rank_tag, dataArrayList.subList(0,ConstantResources.RANK_ITEM_COUNT)));

                                        // The score list also receives rankItemList, so it is
                                        // built with the current column selection.
                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(
                                                RankDetailActivity_v3.this, R.layout.item_rank, dataArrayList.subList(0,ConstantResources.RANK_ITEM_COUNT), rankItemList,
                                                new RankDetailContentRightContentRVAdapter_v3.Callback() {

                                                    @Override
                                                    public void onAdd(int position) {
                                                        currentAddIndex = position;
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                                    }

                                                    @Override
                                                    public void onMore(int position) {
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                        String rankID = "";
                                                        if (currentSelectIndex_1 != -1) {
                                                            rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                        }
                                                        if (currentSelectIndex_2 != -1) {
                                                            if (currentSelectIndex_1 != -1) {
                                                                rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            } else {
                                                                rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            }
                                                        }
                                                        if (currentSelectIndex_3 != -1) {
                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            } else {
                                                                rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(rankID)) {
                                                            intent.putExtra("dropItemID", rankID);
                                                        }

                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                                        rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                                        startActivity(intent);
                                                    }
                                                }));
                                        // Chart list bound to the same collapsed prefix, with the
                                        // newly chosen column's score index.
                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_chart,
                                                dataArrayList.subList(0,ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex - 1,
                                                new RankDetailContentRightContentChartRVAdapter_v3.Callback() {

                                                    @Override
                                                    public void onAdd(int position) {
                                                        currentAddIndex = position;
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                                    }

                                                    @Override
                                                    public void onMore(int position) {
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                        String rankID = "";
                                                        if (currentSelectIndex_1 != -1) {
                                                            rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                        }
                                                        if (currentSelectIndex_2 != -1) {
                                                            if (currentSelectIndex_1 != -1) {
                                                                rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            } else {
                                                                rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            }
                                                        }
                                                        if (currentSelectIndex_3 != -1) {
                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            } else {
                                                                rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(rankID)) {
                                                            intent.putExtra("dropItemID", rankID);
                                                        }
                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                                        rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                                        startActivity(intent);
                                                    }
                                                }));
                                        // After re-sorting a collapsed table, nsvContent scrolls
                                        // to bring llContent into view.
                                        WindowUtils.smoothScrollToView(nsvContent, llContent);
                                        break;
                                    // Expanded: all three lists get every row of dataArrayList.
                                    case "收起列表":
                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(
                                                RankDetailActivity_v3.this, R.layout.item_rank_tag, dataArrayList));

                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(
                                                RankDetailActivity_v3.this, R.layout.item_rank, dataArrayList, rankItemList,
                                                new RankDetailContentRightContentRVAdapter_v3.Callback() {

                                                    @Override
                                                    public void onAdd(int position) {
                                                        currentAddIndex = position;
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                                    }

                                                    @Override
                                                    public void onMore(int position) {
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                        String rankID = "";
                                                        if (currentSelectIndex_1 != -1) {
                                                            rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                        }
                                                        if (currentSelectIndex_2 != -1) {
                                                            if (currentSelectIndex_1 != -1) {
                                                                rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            } else {
                                                                rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            }
                                                        }
                                                        if (currentSelectIndex_3 != -1) {
                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            } else {
                                                                rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(rankID)) {
                                                            intent.putExtra("dropItemID", rankID);
                                                        }

                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                                        rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                        intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                                        startActivity(intent);
                                                    }
                                                }));

                                        // Chart list bound to all rows in the expanded state.
                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_chart,
                                                dataArrayList, maxScores, currentTagIndex - 1,
                                                new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                    @Override
                                                    public void onAdd(int position) {
                                                        currentAddIndex = position;
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                                    }

                                                    @Override
                                                    public void onMore(int position) {
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                        String rankID = "";
                                                        if (currentSelectIndex_1 != -1) {
                                                            rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                        }
                                                        if (currentSelectIndex_2 != -1) {
                                                            if (currentSelectIndex_1 != -1) {
                                                                rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            } else {
                                                                rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            }
                                                        }
                                                        if (currentSelectIndex_3 != -1) {
                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            } else {
                                                                rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(rankID)) {
                                                            intent.putExtra("dropItemID", rankID);
                                                        }
                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                                        rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                        intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                                        startActivity(intent);
                                                    }
                                                }));
                                        break;
                                }
                            }else {
                                // Tables of RANK_ITEM_COUNT rows or fewer always show every row,
                                // and the toggle stays hidden.
                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_tag, dataArrayList));
                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank, dataArrayList, rankItemList,
                                        new RankDetailContentRightContentRVAdapter_v3.Callback() {

                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                            }

                                            @Override
                                            public void onMore(int position) {
                                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                                Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());

                                                String rankID = "";
                                                if (currentSelectIndex_1 != -1) {
                                                    rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                }
                                                if (currentSelectIndex_2 != -1) {
                                                    if (currentSelectIndex_1 != -1) {
                                                        rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    } else {
                                                        rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    }
                                                }
                                                if (currentSelectIndex_3 != -1) {
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(rankID)) {
                                                    intent.putExtra("dropItemID", rankID);
                                                }

                                                intent.putExtra("titleItemID", rankItemGroup);
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                                rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                                startActivity(intent);
                                            }
                                        }));
                                // Chart list for the short table, sorted by the chosen column.
                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_chart,
                                        dataArrayList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {

                                    @Override
                                    public void onAdd(int position) {
                                        currentAddIndex = position;
                                        addRank();
                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                    }

                                    @Override
                                    public void onMore(int position) {
                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                        String rankID = "";
                                        if (currentSelectIndex_1 != -1) {
                                            rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                        }
                                        if (currentSelectIndex_2 != -1) {
                                            if (currentSelectIndex_1 != -1) {
                                                rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                            } else {
                                                rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                            }
                                        }
                                        if (currentSelectIndex_3 != -1) {
                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                            } else {
                                                rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                            }
                                        }
                                        if (!TextUtils.isEmpty(rankID)) {
                                            intent.putExtra("dropItemID", rankID);
                                        }
                                        intent.putExtra("titleItemID", rankItemGroup);
                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                        rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                        intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                        startActivity(intent);
                                    }
                                }));
                                // Marks the table as expanded, which is true since all rows are
                                // shown.
                                tvMore.setText("收起列表");
                                llMore.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                // Cells are added in list order, which keeps child j paired with rankItemList
                // entry j.
                llTopTitle.addView(textView);
            }

            // Initial remarks for column 1, with the same truncation and link as the header click.
            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 45) {
                String content = rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 45);
                // characters 49 to 57 are the clickable "show all" link
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content + "... 查看全部描述>>");
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                    }
                }, 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                int color = getResources().getColor(R.color.appColor);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvKeyword.setText(spannableStringBuilder);
            } else {
                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
            }

            // Column groups for the drawer and for the extras sent to other screens; every item is
            // marked selected to match the all-visible header row.
            rankItemGroup = rankDetailTitleBean.getRankItemGroup();
            if (rankItemGroup != null && !rankItemGroup.isEmpty()) {
                for (RankDetailTitleBean.RankDetailTitleSelectBean selectBean : rankItemGroup) {
                    ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = selectBean.getList();
                    if (list != null && !list.isEmpty()) {
                        for (RankDetailTitleBean.RankDetailTitleSelectItemBean itemBean : list) {
                            itemBean.setSelected(true);
                        }
                    }
                }
            }

            // Rows are requested only after the headers and drop lists exist, because the sort,
            // the filter string and the adapters read them.
            getRankDetailContentData();
        }
    }

    /**
     * Toggles the tapped row's membership in the compare list on the server, sending the id of the
     * row at currentAddIndex in dataArrayList.
     */
    private void addRank() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankDataId", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).getId());

        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankCompareEdit", params, new SpotsCallBack<EditRankCompareBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, EditRankCompareBean editRankCompareBean) {
                // Only a non-null result updates the row and the count; failures leave both
                // unchanged.
                if (editRankCompareBean != null) {
                    setAddRankData(editRankCompareBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Writes the returned status into the row, redraws that row in rvContent, adjusts the compare
     * count and shows an added or removed toast.
     */
    private void setAddRankData(EditRankCompareBean editRankCompareBean) {
        ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).setCompared(editRankCompareBean.getStatus());
        // Expects rvContent to have an adapter, which every response that fills rows provides.
        rvContent.getAdapter().notifyItemChanged(currentAddIndex);
        // Status "1" adds one and anything else subtracts one, floored at 0; an empty count is
        // read as 0. A count of "3" with status "1" becomes 4, and "0" with status "0" stays 0.
        tvCompare.setText(String.valueOf(Math.max(0, (TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? 0 : Integer.parseInt(tvCompare.getText().toString().trim())) + ("1".equals(editRankCompareBean.getStatus()) ? 1 : -1))));
        // Any status other than "1", including an empty one, shows the removal message.
        Toast.makeText(this, !TextUtils.isEmpty(editRankCompareBean.getStatus()) && "1".equals(editRankCompareBean.getStatus()) ? "添加成功" : "删除成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests the rows for rankID, filtered by the picked drop options when any exist. Called
     * after the title data and again whenever a drop-down pick changes.
     */
    private void getRankDetailContentData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankId", rankID);
        // Comma-separated ids of the selected drop-down filter items
        String drops = "";
        // Ids are joined in drop order 1, 2, 3 with commas only between them: picks in lists 2 and
        // 3 only give "b,c", and a pick in list 3 alone gives "c".
        if (currentSelectIndex_1 != -1)
            drops = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(0).getData().get(currentSelectIndex_1)).getId();
        if (currentSelectIndex_2 != -1) {
            if (currentSelectIndex_1 != -1)
                drops += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
            else
                drops = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
        }
        if (currentSelectIndex_3 != -1) {
            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1)
                drops = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
            else
                drops += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
        }
        // With no picks, drops stays empty and the parameter is left out of the request.
        if (!TextUtils.isEmpty(drops))
            params.put("drops", drops);
        // Only a non-null body reaches setRankDetailContentData; errors keep the previous table.
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankDetails", params, new SpotsCallBack<RankDetailContentBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, RankDetailContentBean rankDetailContentBean) {
                if (rankDetailContentBean != null) {
                    setRankDetailContentData(rankDetailContentBean);
                }
            }

            @Override
            public void onError(Response response, int i, Exception e) {
            }
        });
    }

    /**
     * Applies a row response: sets the title, stores maxScores and rankDataList, sorts by the
     * chosen column, copies into dataArrayList and binds the three lists, collapsed when there are
     * more than RANK_ITEM_COUNT rows.
     */
    @SuppressLint("ResourceType")
    private void setRankDetailContentData(RankDetailContentBean data) {

        // Replaces the placeholder title from initTopBar with the ranking's name.
        DataUtils.setStringData(tvTitle,data.getName());
        //获取到最大值数组
        maxScores = data.getMaxScores();
        if (maxScores!=null&&!maxScores.isEmpty()){

        }

        //创建数据并加载
        rankDataList = data.getRankDataList();
        //对数据按当前标签分数从高到低排序
        if (rankDataList!=null&&!rankDataList.isEmpty()){
            // Bubble sort, highest score first, keyed on the score at index currentTagIndex - 1 of
            // each item. An empty score counts as 0, so those items sink to the bottom. The swap
            // only happens on a strict "<", so items with equal scores keep the order the server
            // sent. For example, scores "3", "", "5" end up as "5", "3", "". Every item must have
            // at least currentTagIndex scores. A score that is not a number makes Float.parseFloat
            // throw. With no column chosen (currentTagIndex 0) the sort is skipped.
            for (int i = 0; currentTagIndex != 0 && i < rankDataList.size() - 1; i++) {
                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                    float f_1 = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore())?0:
                            Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                    float f_2 = TextUtils.isEmpty(rankDataList.get(j+1).getScores().get(currentTagIndex - 1).getScore())?0:
                            Float.parseFloat(rankDataList.get(j+1).getScores().get(currentTagIndex - 1).getScore());
                    if (f_1 < f_2){
                        RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                        rankDataList.set(j,rankDataList.get(j+1));
                        rankDataList.set(j+1,temp);

                    }
                }
            }
            // Adapters and callbacks use this copy; later sorts replace it with a new copy.
            ArrayList dataList = new ArrayList<RankDetailContentBean.RankDetailContentItemBean>(rankDataList);
            dataArrayList = dataList;
            // Fresh data starts collapsed whenever it has more than RANK_ITEM_COUNT rows, whatever
            // state the table was in before.
            if (dataList.size()>ConstantResources.RANK_ITEM_COUNT){

                        // Collapsed binding: the first RANK_ITEM_COUNT rows go to all three lists
                        // as views of the same copy.
                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(this, R.layout.item_rank_tag, dataList.subList(0,ConstantResources.RANK_ITEM_COUNT)));
                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(this, R.layout.item_rank, dataList.subList(0,ConstantResources.RANK_ITEM_COUNT),rankItemList, new RankDetailContentRightContentRVAdapter_v3.Callback() {
                            @Override
                            public void onAdd(int position) {
                                currentAddIndex = position;
                                addRank();
                                MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");

                            }

                            @Override
                            public void onMore(int position) {
                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                //进入榜单详情
                                Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                intent.putExtra("count",tvCompare.getText().toString().trim());
                                // Built with the same joining rule as getRankDetailContentData and
                                // passed as dropItemID only when non-empty.
                                String dropItemID = "";
                                if (currentSelectIndex_1!=-1){
                                    dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                }
                                if (currentSelectIndex_2!=-1){
                                    if (currentSelectIndex_1!=-1){
                                        dropItemID+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                    }else {
                                        dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                    }
                                }
                                if (currentSelectIndex_3!=-1){
                                    if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                        dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                    }else {
                                        dropItemID+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                    }
                                }
                                if (!TextUtils.isEmpty(dropItemID)){
                                    intent.putExtra("dropItemID",dropItemID);
                                }
                                intent.putExtra("titleItemID",rankItemGroup);
                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> beans = new ArrayList<>();
                                beans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                intent.putExtra("contentItemID",beans);
                                startActivity(intent);
                            }
                        }));
                        // Chart adapter for the collapsed prefix; with currentTagIndex 0 it
                        // receives -1.
                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart, dataList.subList(0,ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                            @Override
                            public void onAdd(int position) {
                                currentAddIndex = position;
                                addRank();
                                MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                            }

                            @Override
                            public void onMore(int position) {
                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                //进入榜单详情
                                Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                intent.putExtra("count",tvCompare.getText().toString().trim());
                                String dropItemID = "";
                                if (currentSelectIndex_1!=-1){
                                    dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                }
                                if (currentSelectIndex_2!=-1){
                                    if (currentSelectIndex_1!=-1){
                                        dropItemID+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                    }else {
                                        dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                    }
                                }
                                if (currentSelectIndex_3!=-1){
                                    if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                        dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                    }else {
                                        dropItemID+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                    }
                                }
                                if (!TextUtils.isEmpty(dropItemID)){
                                    intent.putExtra("dropItemID",dropItemID);
                                }
                                intent.putExtra("titleItemID",rankItemGroup);
                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> beans = new ArrayList<>();
                                beans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                intent.putExtra("contentItemID",beans);
                                startActivity(intent);
                            }
                        }));
                        // Records the collapsed state in tvMore's text, which more() and the
                        // column-change handlers read.
                        tvMore.setText("查看更多");
                        //显示更多按钮
                        llMore.setVisibility(View.VISIBLE);



            }else {

                // RANK_ITEM_COUNT rows or fewer: bind all of them and hide the toggle.
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(this, R.layout.item_rank_tag, dataList));
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(this, R.layout.item_rank, dataList, rankItemList,new RankDetailContentRightContentRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {
                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                        //进入榜单详情
                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                        intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        String dropItemID = "";
                        if (currentSelectIndex_1!=-1){
                            dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2!=-1){
                            if (currentSelectIndex_1!=-1){
                                dropItemID+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }else {
                                dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3!=-1){
                            if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }else {
                                dropItemID+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropItemID)){
                            intent.putExtra("dropItemID",dropItemID);
                        }
                        intent.putExtra("titleItemID",rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> beans = new ArrayList<>();
                        beans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID",beans);
                        startActivity(intent);
                    }
                }));
                // Chart list bound to the full short list.
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart,dataList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {
                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                        //进入榜单详情
                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                        intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        String dropItemID = "";
                        if (currentSelectIndex_1!=-1){
                            dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2!=-1){
                            if (currentSelectIndex_1!=-1){
                                dropItemID+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }else {
                                dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3!=-1){
                            if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }else {
                                dropItemID+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropItemID)){
                            intent.putExtra("dropItemID",dropItemID);
                        }
                        intent.putExtra("titleItemID",rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> beans = new ArrayList<>();
                        beans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID",beans);
                        startActivity(intent);
                    }
                }));
                // The expanded label matches what is shown, so a later column change rebinds all
                // rows.
                tvMore.setText("收起列表");
                //隐藏更多按钮
                llMore.setVisibility(View.GONE);
            }
        } else {
            // Null or empty rows: empty adapters, so the table shows nothing. dataArrayList keeps
            // its previous value on this path.
            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(this, R.layout.item_rank_tag, new ArrayList<>()));
            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(this, R.layout.item_rank, new ArrayList<>(), rankItemList,new RankDetailContentRightContentRVAdapter_v3.Callback() {
                @Override
                public void onAdd(int position) {
                    currentAddIndex = position;
                    addRank();
                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                }

                @Override
                public void onMore(int position) {
                    MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                    //进入榜单详情
                    Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                    intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count",tvCompare.getText().toString().trim());
                    String dropItemID = "";
                    if (currentSelectIndex_1!=-1){
                        dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2!=-1){
                        if (currentSelectIndex_1!=-1){
                            dropItemID+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }else {
                            dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                    }
                    if (currentSelectIndex_3!=-1){
                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                            dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }else {
                            dropItemID+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                    }
                    if (!TextUtils.isEmpty(dropItemID)){
                        intent.putExtra("dropItemID",dropItemID);
                    }
                    intent.putExtra("titleItemID",rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> beans = new ArrayList<>();
                    beans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID",beans);
                    startActivity(intent);
                }
            }));
            // The empty chart adapter still receives maxScores and the column index.
            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart, new ArrayList<>(), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                @Override
                public void onAdd(int position) {
                    currentAddIndex = position;
                    addRank();
                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                }

                @Override
                public void onMore(int position) {
                    MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                    //进入榜单详情
                    Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                    intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count",tvCompare.getText().toString().trim());
                    String dropItemID = "";
                    if (currentSelectIndex_1!=-1){
                        dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2!=-1){
                        if (currentSelectIndex_1!=-1){
                            dropItemID+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }else {
                            dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                    }
                    if (currentSelectIndex_3!=-1){
                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                            dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }else {
                            dropItemID+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                    }
                    if (!TextUtils.isEmpty(dropItemID)){
                        intent.putExtra("dropItemID",dropItemID);
                    }
                    intent.putExtra("titleItemID",rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> beans = new ArrayList<>();
                    beans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID",beans);
                    startActivity(intent);
                }
            }));
            tvMore.setText("收起列表");
            //隐藏更多按钮
            llMore.setVisibility(View.GONE);
        }
    }

    /**
     * Placeholder title shown until setRankDetailContentData replaces it with the ranking name.
     */
    private void initTopBar() {
        tvTitle.setText("排名详情");
    }

    /**
     * Base-class hook that installs the adapters for related rankings and articles. setAboutData,
     * setArticleData and setCheckRightData cast these adapters and expect them to be present.
     */
    @Override
    protected void setAdapter() {
        // Starts empty; setAboutData fills it. The trailing number is passed to the adapter
        // unchanged.
        HomeMenuAdapter_v2 adapter_v = new HomeMenuAdapter_v2(this, R.layout.item_home_menu, new ArrayList<>(), 4, new HomeMenuAdapter_v2.Callback() {
            @Override
            public void onClick(int position) {
                // Type 5 marks a related ranking; its position is kept for setCheckRightData,
                // which runs after the permission response.
                currentDetailType = 5;
                currentDetailIndex = position;
                checkRight();
                MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_relatedrecommendation_iconnameclick");
            }
        });
        // Related rankings appear without item animation.
        adapter_v.setAnimationEnable(false);
        rvAbout.setAdapter(adapter_v);

        // Starts empty; the grid's layout manager and the false flag are passed straight to
        // ArticleAdapter.
        ArticleAdapter adapter = new ArticleAdapter(R.layout.item_search_content, new ArrayList<>(), rvArticle.getLayoutManager(), false);
        adapter.setAnimationEnable(true);
        // The animation replays every time a row appears, not only the first time, sliding in from
        // the bottom.
        adapter.setAnimationFirstOnly(false);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // Both the item body and its video area lead to the same permission check as an article,
        // type 4.
        adapter.addChildClickViewIds(R.id.ll_content, R.id.v_video);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_content:
                    case R.id.v_video:
                        currentDetailType = 4;
                        currentDetailIndex = position;
                        checkRight();
                        break;
                }
            }
        });
        rvArticle.setAdapter(adapter);
    }

    /**
     * Asks the server whether the user may open items without watching an ad. setCheckRightData
     * handles the answer using currentDetailType and currentDetailIndex, set just before the call.
     */
    private void checkRight() {
        Map<String, String> map = new HashMap();
        map.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertising", map, new SpotsCallBack<CheckRightBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, CheckRightBean checkRightBean) {
                if (checkRightBean != null) {
                    setCheckRightData(checkRightBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Opens the pending item when the matching flag is "0". Any other value, including an empty
     * one, asks the user to watch an ad instead.
     */
    private void setCheckRightData(CheckRightBean checkRightBean) {
        switch (currentDetailType) {
            case 4:
                if (!TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && "0".equals(checkRightBean.getArticleAdvertising())) {
                    // currentDetailIndex is an adapter position in rvArticle, and the item is read
                    // back from that adapter.
                    BaseListDataBean baseListDataBean = (BaseListDataBean) ((BaseQuickAdapter) rvArticle.getAdapter()).getItem(currentDetailIndex);
                    // Type "1" opens the article screen with its id, "2" opens the video screen
                    // with the whole item; other types do nothing.
                    switch (baseListDataBean.getArticleType()) {
                        case "1":
                            //文章
                            Intent intent = new Intent(this, ArticleDetailActivity.class);
                            intent.putExtra("articleID", baseListDataBean.getId());
                            startActivity(intent);
                            break;
                        case "2":
                            //视频
                            Intent intent_v = new Intent(this, VideoSlideActivity_v2.class);
                            intent_v.putExtra("videoBean", baseListDataBean);
                            startActivity(intent_v);
                            break;
                        default:
                            break;
                    }
                } else {
                    // The confirm dialog leads to loadAD; cancelling does nothing and the item
                    // stays closed.
                    Toast.makeText(this, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(this, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {

                        @Override
                        public void onConfirm() {
                            loadAD();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case 5:
                // Related rankings check their own flag.
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
                    BaseListDataBean baseListDataBean = (BaseListDataBean) ((BaseQuickAdapter) rvAbout.getAdapter()).getItem(currentDetailIndex);
                    // A related ranking opens another instance of this activity with that
                    // ranking's id.
                    Intent intent = new Intent(this, RankDetailActivity_v3.class);
                    intent.putExtra("rankID", baseListDataBean.getId());
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请观看广告", Toast.LENGTH_SHORT).show();
                    // Same ad offer as for articles; after the ad, overAD reports type "1" for
                    // this case.
                    ShowUtils.showConfirm(this, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {

                        @Override
                        public void onConfirm() {
                            loadAD();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * 加载广告
     */
    private void loadAD() {
        // Loads a full-screen video with ttAdNative and adSlotFull from loadWM and shows it as
        // soon as it loads. Only onVideoComplete continues the flow, through overAD; closing or
        // skipping without completing ends it.
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure toasts the SDK message, and the item stays closed until the user
                // tries again.
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError][code]" + code + "[message]" + message);
                Toast.makeText(RankDetailActivity_v3.this, message, Toast.LENGTH_SHORT).show();
            }


            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onFullScreenVideoCached() {
                // Only logs; showing does not wait for caching, because the show call is made in
                // onFullScreenVideoAdLoad.
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Attaches the playback and download listeners, then shows the ad right away.
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad][ttFullScreenVideoAd]" + ttFullScreenVideoAd);
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdShow]展示");
                    }

                    //视频广告点击回调
                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdVideoBarClick]点击");
                    }

                    //视频广告关闭回调
                    @Override
                    public void onAdClose() {
                        // Closing only logs; it neither reports the ad nor opens the item.
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdClose]关闭");
                    }

                    //视频广告播放完成回调
                    @Override
                    public void onVideoComplete() {
                        // Full playback reports the ad as watched, which leads to a fresh
                        // permission check.
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onVideoComplete]完毕");
                        overAD();
                    }

                    //视频跳过回调
                    @Override
                    public void onSkippedVideo() {
                        // A skipped video toasts that the viewing did not count, and overAD is not
                        // called.
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]跳过");
                        Toast.makeText(RankDetailActivity_v3.this, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }
                });
                // Download events from an app-install ad only log and toast.
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    // Per-load flag, so the downloading toast appears once rather than on every
                    // progress event.
                    private boolean mHasShowDownloadActive = false;

                    @Override
                    public void onIdle() {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onIdle]");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onDownloadActive][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(RankDetailActivity_v3.this, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RankDetailActivity_v3.this, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFailed][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RankDetailActivity_v3.this, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RankDetailActivity_v3.this, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RankDetailActivity_v3.this, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });
                //获取到广告后展示
                ttFullScreenVideoAd.showFullScreenVideoAd(RankDetailActivity_v3.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    /**
     * 广告完毕查询查看权限
     */
    private void overAD() {
        // Reports a finished ad for the pending item type: "2" for articles (type 4), "1" for
        // related rankings (type 5), and no type for anything else. A non-null success calls
        // setOverADData.
        Map<String, String> map = new HashMap();
        map.put("mid", BaseApplication.getInstance().getUserID());
        switch (currentDetailType) {
            case 4:
                map.put("advertisingType", "2");
                break;
            case 5:
                map.put("advertisingType", "1");
                break;
        }
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertisingOver", map, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean != null) {
                    setOverADData(baseBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Rechecks permission after the watched ad. If the server now returns "0", setCheckRightData
     * opens the pending item.
     */
    private void setOverADData(BaseBean baseBean) {
        checkRight();
    }

    /**
     * Installs the refresh, tab and scroll listeners. View.setOnScrollChangeListener exists from
     * API 23, which the annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void setListener() {
        xrvContent.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

            }

            // Programmatic or pull refresh: loads the title data (only when rankID is non-empty,
            // and it chains to the rows), the related rankings and article page 1.
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(rankID)) {
                    getRankDetailTitleData();
                }
                getAboutData();
                // The page is reset before the request because getArticleData sends currentIndex
                // and setArticleData replaces the list only on page 1.
                currentIndex = 1;
                getArticleData();
            }

            // Advances to the next page first. With maxIndex 3 and currentIndex 3, the counter
            // becomes 4, which exceeds 3, so loading stops with an end-of-list toast; the counter
            // stays past the end until the next refresh resets it.
            @Override
            public void onLoadMore(boolean isSilence) {
                currentIndex++;
                if (currentIndex <= maxIndex) {
                    getArticleData();
                } else {
                    xrvContent.stopLoadMore(true);
                    Toast.makeText(RankDetailActivity_v3.this, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });

        // Main order tabs: copies the selection to the pinned tabs, and refetches page 1 only when
        // the order type actually changes.
        xtlArticle.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Selecting the pinned tab calls back into this layout's tab; if that round trip
                // re-enters here, the guard below stops a second request.
                xtlArticleTag.getTabAt(tab.getPosition()).select();
                if (currentOrderType != tab.getPosition() + 1) {
                    currentOrderType = tab.getPosition() + 1;
                    // Position 0 turns ArticleAdapter's order mode off; positions 1 and 2 turn it
                    // on.
                    switch (tab.getPosition()) {
                        case 0:
                            if (rvArticle.getAdapter() != null) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(false);
                            }
                            break;
                        case 1:
                            if (rvArticle.getAdapter() != null) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(true);
                            }
                            break;
                        case 2:
                            if (rvArticle.getAdapter() != null) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(true);
                            }
                            break;
                    }
                    currentIndex = 1;
                    getArticleData();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // The horizontal scroll of either tab strip is copied to the other.
        xtlArticle.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                xtlArticleTag.scrollTo(scrollX, scrollY);
            }
        });
        // The pinned tabs only forward their selection; the order change and the reload happen in
        // xtlArticle's listener.
        xtlArticleTag.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                xtlArticle.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        xtlArticleTag.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                xtlArticle.scrollTo(scrollX, scrollY);
            }
        });

        // Logs scroll positions and shows the pinned filter bar once the scroll passes llArticle,
        // but only while articles are loaded.
        nsvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.e("[nsvContent]", "[setOnScrollChangeListener][x]" + scrollX + "[y]" + scrollY + "[oldX]" + oldScrollX + "[oldY]" + oldScrollY);
                LogUtils.e("[nsvContent]", "[llArticle][x]" + llArticle.getX() + "[y]" + llArticle.getY() + "[getScrollX]"
                        + llArticle.getScrollX() + "[getScrollY]" + llArticle.getScrollY() + "[getPivotX]" + llArticle.getPivotX() + "[getPivotY]" + llArticle.getPivotY());
                // Compares scrollY with llArticle.getY(): with llArticle at y 1200, the bar
                // appears from scrollY 1201 and disappears again at 1200.
                llArticleTag.setVisibility(isArticleAdded && scrollY > llArticle.getY() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 获取文章列表
     */
    private void getArticleData() {
        // Requests one page of 10 articles for this ranking with the current page, order type and
        // video and official filters. The refresh and load-more indicators stop on every outcome,
        // and only a non-null success reaches setArticleData.
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("pageNo", String.valueOf(currentIndex));
        map.put("pageSize", String.valueOf(10));
        map.put("orderBy", String.valueOf(currentOrderType));
        // Each filter is sent as "1" when on and "0" when off.
        map.put("video", isVideoOnly ? "1" : "0");
        map.put("official", isOfficeOnly ? "1" : "0"); // 0:非官方认证文章 1:官方认证文章
        map.put("rankId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/articlePage", map, new SpotsCallBack<BaseListBean>(this) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                // stopRefresh(false) ends the refresh as failed; a success passes true.
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }

            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                xrvContent.stopRefresh(true);
                xrvContent.stopLoadMore(true);
                if (baseListBean != null) {
                    setArticleData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }
        });
    }

    /**
     * 获取文章列表返回数据
     */
    private void setArticleData(BaseListBean bean) {
        // Total page count from the server, 0 when missing; onLoadMore compares against it.
        maxIndex = TextUtils.isEmpty(bean.getTotalPage()) ? 0 : Integer.parseInt(bean.getTotalPage());

        // Page 1 replaces the list and decides whether the article section shows; later pages only
        // append non-empty results.
        if (currentIndex == 1) {
            ((BaseQuickAdapter) rvArticle.getAdapter()).setList(bean.getDataList() == null ? new ArrayList<>() : bean.getDataList());
            // An empty first page hides the section and its pinned bar and clears isArticleAdded,
            // which keeps the scroll listener from showing the bar again.
            if (((BaseQuickAdapter) rvArticle.getAdapter()).getData() == null
                    || ((BaseQuickAdapter) rvArticle.getAdapter()).getData().isEmpty()) {
                isArticleAdded = false;
                llArticle.setVisibility(View.GONE);
                rvArticle.setVisibility(View.GONE);
                llArticleTag.setVisibility(View.GONE);
            } else {
                isArticleAdded = true;
                llArticle.setVisibility(View.VISIBLE);
                rvArticle.setVisibility(View.VISIBLE);
            }
        } else if (bean.getDataList() != null
                && !bean.getDataList().isEmpty()) {
            ((BaseQuickAdapter) rvArticle.getAdapter()).addData(bean.getDataList());
        }
    }

    /**
     * 获取看了此排行的人还看了什么
     */
    private void getAboutData() {
        // Requests related rankings in a single unpaged call, keyed by this ranking's id.
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        // The unpaged flag means the whole list arrives at once; setAboutData replaces the
        // adapter's list with it.
        map.put("noPage", "1");
        map.put("rankDataId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankPage", map, new SpotsCallBack<BaseListBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, BaseListBean object) {
                if (object != null) {
                    setAboutData(object);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 获取看了此排行的人还看了什么返回数据
     */
    private void setAboutData(BaseListBean bean) {
        ((BaseQuickAdapter) rvAbout.getAdapter()).setList(bean.getDataList() == null ? new ArrayList<>() : bean.getDataList());
    }

    /**
     * Click target for the share popup's rows, passed to SharePop in share(). mWindow is assigned
     * there before the popup can deliver a click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The share row shares the ranking; the report row opens feedback. Both close the
            // popup afterwards.
            case R.id.tvShare:
                sharePicture();
                mWindow.dismiss();
                break;
            case R.id.tvReport:
                Intent intent = new Intent(RankDetailActivity_v3.this, FeedbackActivity.class);
                startActivity(intent);
                mWindow.dismiss();
                break;
        }
    }

    /**
     * ButterKnife routes the listed views here; the pinned office and video toggles act exactly
     * like the main ones.
     */
    @OnClick({R.id.ll_left, R.id.ll_right, R.id.ll_compare, R.id.ll_select, R.id.ll_select1, R.id.ll_select2, R.id.ll_select3, R.id.ll_more, R.id.ll_chart, R.id.tv_share, R.id.ll_office, R.id.ll_video, R.id.ll_officeTag, R.id.ll_videoTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_compare:
                gotoCompare();
                break;
            case R.id.ll_right:
                share();
                break;
            case R.id.ll_select:
                select();
                break;
            case R.id.ll_select1:
                select1();
                break;
            case R.id.ll_select2:
                select2();
                break;
            case R.id.ll_select3:
                select3();
                break;
            case R.id.ll_more:
                more();
                break;
            case R.id.ll_chart:
                chart();
                break;
            case R.id.tv_share:
                sharePicture();
                break;
            case R.id.ll_office:
                office();
                break;
            case R.id.ll_video:
                video();
                break;
            case R.id.ll_officeTag:
                office();
                break;
            case R.id.ll_videoTag:
                video();
                break;
        }
    }

    /**
     * Comparing needs at least 2 items in the compare list, read from tvCompare's text; an empty
     * text shows the hint instead.
     */
    private void gotoCompare() {
        if (!TextUtils.isEmpty(tvCompare.getText().toString().trim())
                && Integer.parseInt(tvCompare.getText().toString().trim()) >= 2) {
            compare();
        } else {
            Toast.makeText(this, "请至少添加 2 个排名项", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享在线排名
     */
    private void sharePicture() {
        // Opens the share screen with the ranking id, the picked filter ids, the column groups and
        // all rows in their current sorted order, tagged with share type 1.
        MobclickAgent.onEvent(this, "RankingPageName_ShareClick");
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("rankID", rankID);
        String dropItemID = "";
        if (currentSelectIndex_1 != -1) {
            dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
        }
        if (currentSelectIndex_2 != -1) {
            if (currentSelectIndex_1 != -1) {
                dropItemID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
            } else {
                dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
            }
        }
        if (currentSelectIndex_3 != -1) {
            // Same joining rule as elsewhere, written as the negated test: a comma is added when
            // either earlier list has a pick.
            if (currentSelectIndex_1 != -1
                    || currentSelectIndex_2 != -1) {
                dropItemID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
            } else {
                dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
            }
        }
        if (!TextUtils.isEmpty(dropItemID)) intent.putExtra("dropItemID", dropItemID);
        // 1.标题参数
        intent.putExtra("titleItemID", rankItemGroup);
        // 2.内容参数
        intent.putExtra("contentItemID", rankDataList);
        // Every row is sent, not just the visible prefix of a collapsed table.
        intent.putExtra("shareType", 1);

        startActivity(intent);
    }

    /**
     * 开始对比
     */
    private void compare() {
        // Opens the compare screen for this ranking after an analytics event.
        MobclickAgent.onEvent(this, "Singlerankingnamedisplay");
        Intent intent = new Intent(this, MyCompareActivity.class); // 跳转到对比页面
        intent.putExtra("rankID", rankID);
        startActivity(intent);
    }

    /**
     * 官方
     */
    private void office() {
        // Flips the official-only filter, restyles the main and pinned toggles together, and
        // reloads from page 1.
        isOfficeOnly = !isOfficeOnly;

        llOffice.setSelected(isOfficeOnly);
        tvOffice.setSelected(isOfficeOnly);
        tvOffice.setTypeface(isOfficeOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // The pinned copy gets the same state, so both bars agree whichever one was tapped.
        llOfficeTag.setSelected(isOfficeOnly);
        tvOfficeTag.setSelected(isOfficeOnly);
        tvOfficeTag.setTypeface(isOfficeOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // A filter change restarts paging so setArticleData replaces the list instead of
        // appending.
        currentIndex = 1;
        getArticleData();
    }

    /**
     * 视频
     */
    private void video() {
        // Flips the video-only filter, restyles both toggles and reloads articles from page 1,
        // like office().
        isVideoOnly = !isVideoOnly;

        llVideo.setSelected(isVideoOnly);
        tvVideo.setSelected(isVideoOnly);
        tvVideo.setTypeface(isVideoOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        llVideoTag.setSelected(isVideoOnly);
        tvVideoTag.setSelected(isVideoOnly);
        tvVideoTag.setTypeface(isVideoOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        currentIndex = 1;
        getArticleData();
    }

    /**
     * Switches the rank list between its full and collapsed states.
     */
    @SuppressLint("ResourceType")
    private void more() {
        // Switches on tvMore's label: "查看更多" expands to all rows, and "收起列表" collapses back to the
        // first RANK_ITEM_COUNT rows and scrolls to llContent. With no rows nothing changes.
        String title = tvMore.getText().toString().trim();
        switch (title) {
            case "查看更多":
                // Null or empty rows leave the label and lists unchanged.
                if (dataArrayList != null && !dataArrayList.isEmpty()) {
                    tvMore.setText("收起列表");
                    // The arrow rotates clockwise on expand and anticlockwise on collapse.
                    ivMore.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    // Expanded: every row of dataArrayList goes to all three lists without
                    // re-sorting.
                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_tag, dataArrayList));
                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank, dataArrayList, rankItemList, new RankDetailContentRightContentRVAdapter_v3.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                            //把ID传过去
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            //是否加入对比的状态code值
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());

                            //选择的下拉栏ID值
                            String currentRankDropCondition = "";
                            if (currentSelectIndex_1 != -1) {
                                currentRankDropCondition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    currentRankDropCondition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    currentRankDropCondition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    currentRankDropCondition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    currentRankDropCondition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }

                            if (!TextUtils.isEmpty(currentRankDropCondition)) {
                                intent.putExtra("dropItemID", currentRankDropCondition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> itemArrayList = new ArrayList<>();
                            itemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", itemArrayList);
                            startActivity(intent);
                        }
                    }));
                    // The chart list receives the same full list and the current column index.
                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_chart, dataArrayList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                            //把ID传过去
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            //是否加入对比的状态code值
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());

                            //选择的下拉栏ID值
                            String currentRankDropCondition = "";
                            if (currentSelectIndex_1 != -1) {
                                currentRankDropCondition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    currentRankDropCondition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    currentRankDropCondition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    currentRankDropCondition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    currentRankDropCondition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }

                            if (!TextUtils.isEmpty(currentRankDropCondition)) {
                                intent.putExtra("dropItemID", currentRankDropCondition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> itemArrayList = new ArrayList<>();
                            itemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", itemArrayList);
                            startActivity(intent);
                        }
                    }));
                }
                break;
            case "收起列表":
                if (dataArrayList != null && !dataArrayList.isEmpty()) {
                    tvMore.setText("查看更多");
                    ivMore.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    // subList needs at least RANK_ITEM_COUNT rows. Collapsing is reached through
                    // llMore, which is only made visible for a table longer than that.
                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_tag, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT)));
                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), rankItemList, new RankDetailContentRightContentRVAdapter_v3.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                            //把ID传过去
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            //是否加入对比的状态code值
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());

                            //选择的下拉栏ID值
                            String currentRankDropCondition = "";
                            if (currentSelectIndex_1 != -1) {
                                currentRankDropCondition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    currentRankDropCondition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    currentRankDropCondition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    currentRankDropCondition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    currentRankDropCondition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }

                            if (!TextUtils.isEmpty(currentRankDropCondition)) {
                                intent.putExtra("dropItemID", currentRankDropCondition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> itemArrayList = new ArrayList<>();
                            itemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", itemArrayList);
                            startActivity(intent);
                        }
                    }));
                    // The chart list gets the same collapsed prefix as the other two lists.
                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_chart, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                            //把ID传过去
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            //是否加入对比的状态code值
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());

                            //选择的下拉栏ID值
                            String currentRankDropCondition = "";
                            if (currentSelectIndex_1 != -1) {
                                currentRankDropCondition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    currentRankDropCondition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    currentRankDropCondition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    currentRankDropCondition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    currentRankDropCondition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }

                            if (!TextUtils.isEmpty(currentRankDropCondition)) {
                                intent.putExtra("dropItemID", currentRankDropCondition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> itemArrayList = new ArrayList<>();
                            itemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", itemArrayList);
                            startActivity(intent);
                        }
                    }));
                    // After collapsing, the page scrolls back to llContent.
                    WindowUtils.smoothScrollToView(nsvContent, llContent);
                }
                break;
        }
    }

    /**
     * Opens a right-side drawer for picking which score columns are shown. Ticks change
     * rankItemGroup and rankItemList at once. Cancel restores them from the header row's
     * visibility, and confirm rebuilds the header row and the table.
     */
    private void select() {
        // Without column groups there is nothing to choose, and a toast says so.
        if (rankItemGroup == null || rankItemGroup.isEmpty()) {
            Toast.makeText(this, "暂无筛选项", Toast.LENGTH_SHORT).show();
            return;
        }

        // Hides the soft keyboard of the focused view before the drawer opens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        new XPopup.Builder(this)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    // Returning false leaves the back press unconsumed by this callback.
                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(false)
                .asCustom(new DrawerPopupView(this) {
                    // Views are looked up in the drawer's own layout; each may be absent, hence
                    // the null checks.
                    @SuppressLint("ResourceType")
                    @Override
                    protected void onCreate() {
                        super.onCreate();

                        RecyclerView recyclerView = findViewById(R.id.rv_content);
                        LinearLayout ll_all = findViewById(R.id.ll_all);
                        TextView tv_all = findViewById(R.id.tv_all);
                        ImageView iv_all = findViewById(R.id.iv_all);

                        if (recyclerView != null) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(RankDetailActivity_v3.this, LinearLayoutManager.VERTICAL, false));
                            // The drawer list shows rankItemGroup directly, so toggles change the
                            // same objects the activity keeps.
                            recyclerView.setAdapter(new SelectRankRVAdapter(RankDetailActivity_v3.this,
                                    R.layout.item_select_rank,
                                    rankItemGroup,
                                    new SelectRankRVAdapter.Callback() {
                                        // Toggles one group item and the header entry with the
                                        // same id, redraws that group row and updates the "all"
                                        // indicator.
                                        @Override
                                        public void onMore(int groupCount, int childCount) {
                                            if (rankItemGroup == null || rankItemGroup.isEmpty()) {
                                                return;
                                            }
                                            rankItemGroup.get(groupCount).getList().get(childCount).setSelected(!rankItemGroup.get(groupCount).getList().get(childCount).isSelected());

                                            if (rankItemList != null && !rankItemList.isEmpty()) {
                                                // Starts at 1 to skip the inserted name entry; only
                                                // the first header with a matching id is toggled.
                                                for (int rankItemListI = 1; rankItemListI < rankItemList.size(); rankItemListI++) {
                                                    if (rankItemGroup.get(groupCount).getList().get(childCount).getId().equals(rankItemList.get(rankItemListI).getId())) {
                                                        rankItemList.get(rankItemListI).setSelected(!rankItemList.get(rankItemListI).isSelected());
                                                        break;
                                                    }
                                                }
                                            }

                                            if (recyclerView != null) {
                                                // Only the touched group row is redrawn.
                                                recyclerView.getAdapter().notifyItemChanged(groupCount);
                                            }

                                            if (rankItemList == null || rankItemList.isEmpty()) {
                                                return;
                                            }
                                            // "All" is true only if every rankItemList entry, the
                                            // name entry included, is selected.
                                            boolean isAll = true;
                                            for (RankDetailTitleBean.RankDetailTitleTopBean rankOverviewBean : rankItemList) {
                                                isAll = isAll && rankOverviewBean.isSelected();
                                                if (!isAll) {
                                                    break;
                                                }
                                            }
                                            if (ll_all != null) {
                                                ll_all.setSelected(isAll);
                                            }
                                            if (tv_all != null) {
                                                tv_all.setSelected(isAll);
                                            }
                                            if (iv_all != null) {
                                                iv_all.setSelected(isAll);
                                            }
                                        }
                                    }));
                        }

                        // Sets the initial state of the "all" indicator from the current
                        // selection.
                        if (ll_all != null) {
                            if (rankItemList != null && !rankItemList.isEmpty()) {
                                boolean isAll = true;
                                for (RankDetailTitleBean.RankDetailTitleTopBean rankOverviewBean : rankItemList) {
                                    isAll = isAll && rankOverviewBean.isSelected();
                                    if (!isAll) {
                                        break;
                                    }
                                }
                                if (ll_all != null) {
                                    ll_all.setSelected(isAll);
                                }
                                if (tv_all != null) {
                                    tv_all.setSelected(isAll);
                                }
                                if (iv_all != null) {
                                    iv_all.setSelected(isAll);
                                }
                            }
                            // Select-all marks every group item and header entry selected and
                            // redraws the drawer list; a second tap does not deselect.
                            ll_all.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (rankItemGroup == null || rankItemGroup.isEmpty()) {
                                        return;
                                    }
                                    for (RankDetailTitleBean.RankDetailTitleSelectBean rankItemGroupBean : rankItemGroup) {
                                        ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = rankItemGroupBean.getList();
                                        if (list == null || list.isEmpty()) {
                                            continue;
                                        }
                                        for (RankDetailTitleBean.RankDetailTitleSelectItemBean rankOverviewBean : list) {
                                            rankOverviewBean.setSelected(true);
                                        }
                                    }
                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        for (RankDetailTitleBean.RankDetailTitleTopBean rankOverviewBean : rankItemList) {
                                            rankOverviewBean.setSelected(true);
                                        }
                                    }

                                    if (recyclerView != null) {
                                        recyclerView.getAdapter().notifyDataSetChanged();
                                    }

                                    if (ll_all != null) {
                                        ll_all.setSelected(true);
                                    }
                                    if (tv_all != null) {
                                        tv_all.setSelected(true);
                                    }
                                    if (iv_all != null) {
                                        iv_all.setSelected(true);
                                    }
                                }
                            });
                        }

                        // Cancel discards drawer changes: each header entry takes back the state
                        // shown by its header cell, visible meaning selected, and the first group
                        // item with the same id is set to match.
                        TextView tv_cancel = findViewById(R.id.tv_cancel);
                        if (tv_cancel != null) {
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        for (int rankItemListI = 1; rankItemListI < rankItemList.size(); rankItemListI++) {
                                            // Reads the cell of the same index, relying on the
                                            // header row holding one cell per entry.
                                            rankItemList.get(rankItemListI).setSelected(llTopTitle.getChildAt(rankItemListI).getVisibility() == View.VISIBLE);

                                            if (rankItemGroup == null || rankItemGroup.isEmpty()) {
                                                continue;
                                            }
                                            // Stops scanning the groups after the first matching
                                            // id.
                                            boolean isAbleBreak = false;
                                            for (RankDetailTitleBean.RankDetailTitleSelectBean rankItemGroupBean : rankItemGroup) {
                                                if (isAbleBreak) {
                                                    break;
                                                }
                                                ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = rankItemGroupBean.getList();
                                                if (list == null || list.isEmpty()) {
                                                    continue;
                                                }
                                                for (RankDetailTitleBean.RankDetailTitleSelectItemBean rankOverviewBean : list) {
                                                    if (rankItemList.get(rankItemListI).getId().equals(rankOverviewBean.getId())) {
                                                        rankOverviewBean.setSelected(rankItemList.get(rankItemListI).isSelected());
                                                        isAbleBreak = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Closes the drawer without rebuilding anything.
                                    dismiss();
                                }
                            });
                        }

                        // Confirm applies the selection: rebuilds the header row, chooses the
                        // first selected score column, updates the remarks, then re-sorts and
                        // rebinds the table.
                        TextView tv_confirm = findViewById(R.id.tv_confirm);
                        if (tv_confirm != null) {
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        // Recomputed below. It stays 0 when no score column is
                                        // selected, which clears the remarks, skips the sort and
                                        // passes -1 to the chart adapter.
                                        currentTagIndex = 0;
                                        llTopTitle.removeAllViews();
                                        for (int rankItemListI = 0; rankItemListI < rankItemList.size(); rankItemListI++) {
                                            RankDetailTitleBean.RankDetailTitleTopBean rankOverviewBean = rankItemList.get(rankItemListI);
                                            // At index 0 the assignment leaves it at 0, so the
                                            // first selected score column wins.
                                            if (currentTagIndex == 0 && rankOverviewBean.isSelected()) {
                                                currentTagIndex = rankItemListI;
                                            }
                                            TextView textView = new TextView(RankDetailActivity_v3.this);
                                            textView.setText(rankOverviewBean.getName().trim());
                                            textView.setTextSize(14);
                                            textView.setTextColor(getResources().getColor(R.color.dark_AA));

                                            // Same cell widths as the first build: 125 dp for the
                                            // name header, 75 dp for score headers.
                                            textView.setWidth(DisplayUtils.dip2px(RankDetailActivity_v3.this, rankItemListI == 0 ? 125 : 75));
                                            if (currentTagIndex == 0) {
                                                textView.setTypeface(Typeface.DEFAULT);
                                            } else {
                                                if (rankItemListI == currentTagIndex) {
                                                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                                                } else {
                                                    textView.setTypeface(Typeface.DEFAULT);
                                                }
                                            }
                                            textView.setSingleLine();
                                            textView.setMaxLines(1);
                                            textView.setEllipsize(TextUtils.TruncateAt.END);
                                            textView.setGravity(Gravity.CENTER);
                                            // Unselected columns keep a hidden cell, so child
                                            // indices still match rankItemList; cancel reads this
                                            // visibility.
                                            textView.setVisibility(rankOverviewBean.isSelected() ? View.VISIBLE : View.GONE);
                                            // The name cell again gets no click listener.
                                            if (rankItemListI != 0) {
                                                int finalRankItemListI = rankItemListI;
                                                textView.setOnClickListener(new View.OnClickListener() {
                                                    @SuppressLint("ResourceType")
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Same column-choosing steps as the header click set
                                                        // up in setRankDetailTitleData, applied to the
                                                        // rebuilt cells.
                                                        currentTagIndex = finalRankItemListI;
                                                        for (int j = 0; j < rankItemList.size(); j++) {
                                                            ((TextView) llTopTitle.getChildAt(j)).setTypeface(j == currentTagIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                                        }
                                                        // Same 45-character truncation and 49-to-57 link as
                                                        // the first header build.
                                                        if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 45) {
                                                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 45) + "... 查看全部描述>>");
                                                            spannableStringBuilder.setSpan(new ClickableSpan() {
                                                                @Override
                                                                public void onClick(@NonNull View widget) {
                                                                    tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                                                }
                                                            }, 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            tvKeyword.setText(spannableStringBuilder);
                                                        } else {
                                                            tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                                        }
                                                        // No rows loaded: the lists are emptied and the
                                                        // toggle hidden.
                                                        if (rankDataList == null || rankDataList.isEmpty()) {
                                                            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                                    R.layout.item_rank_tag,
                                                                    new ArrayList<>()));
                                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                                    R.layout.item_rank,
                                                                    new ArrayList<>(),
                                                                    rankItemList,
                                                                    new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                                        @Override
                                                                        public void onMore(int count) {
                                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                            // The tapped position indexes dataArrayList, as in
                                                                            // every other row callback.
                                                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                            intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                            String strDropItemID = "";
                                                                            if (currentSelectIndex_1 != -1) {
                                                                                strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                            }
                                                                            if (currentSelectIndex_2 != -1) {
                                                                                if (currentSelectIndex_1 != -1) {
                                                                                    strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                } else {
                                                                                    strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }
                                                                            }
                                                                            if (currentSelectIndex_3 != -1) {
                                                                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                    strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                } else {
                                                                                    strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }
                                                                            }
                                                                            if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                intent.putExtra("dropItemID", strDropItemID);
                                                                            }

                                                                            intent.putExtra("titleItemID", rankItemGroup);

                                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                            rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                            intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                            startActivity(intent);
                                                                        }

                                                                        @Override
                                                                        public void onAdd(int count) {
                                                                            currentAddIndex = count;
                                                                            addRank();
                                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                        }
                                                                    }));
                                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                                    R.layout.item_rank_chart,
                                                                    new ArrayList<>(),
                                                                    maxScores,
                                                                    currentTagIndex - 1,
                                                                    new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                        @Override
                                                                        public void onMore(int count) {
                                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                            intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                            String strDropItemID = "";
                                                                            if (currentSelectIndex_1 != -1) {
                                                                                strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                            }
                                                                            if (currentSelectIndex_2 != -1) {
                                                                                if (currentSelectIndex_1 != -1) {
                                                                                    strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                } else {
                                                                                    strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }
                                                                            }
                                                                            if (currentSelectIndex_3 != -1) {
                                                                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                    strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                } else {
                                                                                    strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }
                                                                            }
                                                                            if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                intent.putExtra("dropItemID", strDropItemID);
                                                                            }

                                                                            intent.putExtra("titleItemID", rankItemGroup);

                                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                            rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                            intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                            startActivity(intent);
                                                                        }

                                                                        @Override
                                                                        public void onAdd(int count) {
                                                                            currentAddIndex = count;
                                                                            addRank();
                                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                        }
                                                                    }));
                                                            tvMore.setText("收起列表");
                                                            llMore.setVisibility(View.GONE);
                                                        } else {
                                                            // Sorts by the newly chosen column; this click
                                                            // always sets currentTagIndex to at least 1, so no
                                                            // guard is needed.
                                                            for (int i = 0; i < rankDataList.size() - 1; i++) {
                                                                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                                                    if ((TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore())) < (TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()))) {
                                                                        RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                                                                        rankDataList.set(j, rankDataList.get(j + 1));
                                                                        rankDataList.set(j + 1, temp);
                                                                    }
                                                                }
                                                            }
                                                            // A new copy for the adapters; rankDataList keeps
                                                            // the sorted order for sharing.
                                                            dataArrayList = new ArrayList<>(rankDataList);

                                                            // A long table keeps whichever state tvMore records.
                                                            if (dataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                                                                switch (tvMore.getText().toString().trim()) {
                                                                    // Expanded state: all rows in all three lists.
                                                                    case "收起列表":
                                                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                                                R.layout.item_rank_tag,
                                                                                dataArrayList));
                                                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                                                R.layout.item_rank,
                                                                                dataArrayList,
                                                                                rankItemList,
                                                                                new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                                                    @Override
                                                                                    public void onMore(int count) {
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                                        String strDropItemID = "";
                                                                                        if (currentSelectIndex_1 != -1) {
                                                                                            strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                                        }
                                                                                        if (currentSelectIndex_2 != -1) {
                                                                                            if (currentSelectIndex_1 != -1) {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            } else {
                                                                                                strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            }
                                                                                        }
                                                                                        if (currentSelectIndex_3 != -1) {
                                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                                strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            } else {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            }
                                                                                        }
                                                                                        if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                            intent.putExtra("dropItemID", strDropItemID);
                                                                                        }

                                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                                        rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                                        intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                                        startActivity(intent);
                                                                                    }

                                                                                    @Override
                                                                                    public void onAdd(int count) {
                                                                                        currentAddIndex = count;
                                                                                        addRank();
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                                    }
                                                                                }));
                                                                        // The chart list is rebound with the new column
                                                                        // index.
                                                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                                                R.layout.item_rank_chart,
                                                                                dataArrayList,
                                                                                maxScores,
                                                                                currentTagIndex - 1,
                                                                                new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                                    @Override
                                                                                    public void onMore(int count) {
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                                        String strDropItemID = "";
                                                                                        if (currentSelectIndex_1 != -1) {
                                                                                            strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                                        }
                                                                                        if (currentSelectIndex_2 != -1) {
                                                                                            if (currentSelectIndex_1 != -1) {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            } else {
                                                                                                strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            }
                                                                                        }
                                                                                        if (currentSelectIndex_3 != -1) {
                                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                                strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            } else {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            }
                                                                                        }
                                                                                        if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                            intent.putExtra("dropItemID", strDropItemID);
                                                                                        }

                                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                                        rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                                        intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                                        startActivity(intent);
                                                                                    }

                                                                                    @Override
                                                                                    public void onAdd(int count) {
                                                                                        currentAddIndex = count;
                                                                                        addRank();
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                                    }
                                                                                }));
                                                                        break;
                                                                    // Collapsed state: the first RANK_ITEM_COUNT rows in
                                                                    // all three lists, followed by a scroll to
                                                                    // llContent.
                                                                    case "查看更多":
                                                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                                                R.layout.item_rank_tag,
                                                                                dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT)));
                                                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                                                R.layout.item_rank,
                                                                                dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT),
                                                                                rankItemList,
                                                                                new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                                                    @Override
                                                                                    public void onMore(int count) {
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                                        String strDropItemID = "";
                                                                                        if (currentSelectIndex_1 != -1) {
                                                                                            strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                                        }
                                                                                        if (currentSelectIndex_2 != -1) {
                                                                                            if (currentSelectIndex_1 != -1) {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            } else {
                                                                                                strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            }
                                                                                        }
                                                                                        if (currentSelectIndex_3 != -1) {
                                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                                strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            } else {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            }
                                                                                        }
                                                                                        if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                            intent.putExtra("dropItemID", strDropItemID);
                                                                                        }

                                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                                        rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                                        intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                                        startActivity(intent);
                                                                                    }

                                                                                    @Override
                                                                                    public void onAdd(int count) {
                                                                                        currentAddIndex = count;
                                                                                        addRank();
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                                    }
                                                                                }));
                                                                        // Collapsed chart list with the new column index.
                                                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                                                R.layout.item_rank_chart,
                                                                                dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT),
                                                                                maxScores,
                                                                                currentTagIndex - 1,
                                                                                new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                                    @Override
                                                                                    public void onMore(int count) {
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                                        String strDropItemID = "";
                                                                                        if (currentSelectIndex_1 != -1) {
                                                                                            strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                                        }
                                                                                        if (currentSelectIndex_2 != -1) {
                                                                                            if (currentSelectIndex_1 != -1) {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            } else {
                                                                                                strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            }
                                                                                        }
                                                                                        if (currentSelectIndex_3 != -1) {
                                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                                strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            } else {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            }
                                                                                        }
                                                                                        if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                            intent.putExtra("dropItemID", strDropItemID);
                                                                                        }

                                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                                        rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                                        intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                                        startActivity(intent);
                                                                                    }

                                                                                    @Override
                                                                                    public void onAdd(int count) {
                                                                                        currentAddIndex = count;
                                                                                        addRank();
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                                    }
                                                                                }));
                                                                        // Scrolls back to the table after the collapsed
                                                                        // rebind.
                                                                        WindowUtils.smoothScrollToView(nsvContent, llContent);
                                                                        break;
                                                                }
                                                            } else {
                                                                // Short table: every row, toggle hidden.
                                                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                                        R.layout.item_rank_tag,
                                                                        dataArrayList));
                                                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                                        R.layout.item_rank,
                                                                        dataArrayList,
                                                                        rankItemList,
                                                                        new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                                            @Override
                                                                            public void onMore(int count) {
                                                                                MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                                Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                                intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                                String strDropItemID = "";
                                                                                if (currentSelectIndex_1 != -1) {
                                                                                    strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                                }
                                                                                if (currentSelectIndex_2 != -1) {
                                                                                    if (currentSelectIndex_1 != -1) {
                                                                                        strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                    } else {
                                                                                        strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                    }
                                                                                }
                                                                                if (currentSelectIndex_3 != -1) {
                                                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                        strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                    } else {
                                                                                        strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                    }
                                                                                }
                                                                                if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                    intent.putExtra("dropItemID", strDropItemID);
                                                                                }

                                                                                intent.putExtra("titleItemID", rankItemGroup);

                                                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                                rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                                intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                                startActivity(intent);
                                                                            }

                                                                            @Override
                                                                            public void onAdd(int count) {
                                                                                currentAddIndex = count;
                                                                                addRank();
                                                                                MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                            }
                                                                        }));
                                                                // Chart list for the short table.
                                                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                                        R.layout.item_rank_chart,
                                                                        dataArrayList,
                                                                        maxScores,
                                                                        currentTagIndex - 1,
                                                                        new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                            @Override
                                                                            public void onMore(int count) {
                                                                                MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                                Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                                intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                                String strDropItemID = "";
                                                                                if (currentSelectIndex_1 != -1) {
                                                                                    strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                                }
                                                                                if (currentSelectIndex_2 != -1) {
                                                                                    if (currentSelectIndex_1 != -1) {
                                                                                        strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                    } else {
                                                                                        strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                    }
                                                                                }
                                                                                if (currentSelectIndex_3 != -1) {
                                                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                        strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                    } else {
                                                                                        strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                    }
                                                                                }
                                                                                if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                    intent.putExtra("dropItemID", strDropItemID);
                                                                                }

                                                                                intent.putExtra("titleItemID", rankItemGroup);

                                                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                                rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                                intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                                startActivity(intent);
                                                                            }

                                                                            @Override
                                                                            public void onAdd(int count) {
                                                                                currentAddIndex = count;
                                                                                addRank();
                                                                                MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                            }
                                                                        }));
                                                                tvMore.setText("收起列表");
                                                                llMore.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                            // Every entry gets a cell, hidden or not, keeping
                                            // child j paired with entry j.
                                            llTopTitle.addView(textView);
                                        }


                                        // The remarks follow the chosen column; with no chosen
                                        // column the line is emptied.
                                        if (currentTagIndex != 0) {
                                            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 45) {
                                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 45) + "... 查看全部描述>>");
                                                spannableStringBuilder.setSpan(new ClickableSpan() {
                                                    @Override
                                                    public void onClick(@NonNull View widget) {
                                                        tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                                    }
                                                }, 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                tvKeyword.setText(spannableStringBuilder);
                                            } else {
                                                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                            }
                                        } else {
                                            tvKeyword.setText("");
                                        }
                                    }

                                    // The table is rebuilt after confirming even if the chosen
                                    // column did not change, so the adapters get the updated
                                    // rankItemList.
                                    if (rankDataList == null || rankDataList.isEmpty()) {
                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                R.layout.item_rank_tag,
                                                new ArrayList<>()));
                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                R.layout.item_rank,
                                                new ArrayList<>(),
                                                rankItemList,
                                                new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                    @Override
                                                    public void onMore(int count) {
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                        String strDropItemID = "";
                                                        if (currentSelectIndex_1 != -1) {
                                                            strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                        }
                                                        if (currentSelectIndex_2 != -1) {
                                                            if (currentSelectIndex_1 != -1) {
                                                                strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            } else {
                                                                strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            }
                                                        }
                                                        if (currentSelectIndex_3 != -1) {
                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            } else {
                                                                strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(strDropItemID)) {
                                                            intent.putExtra("dropItemID", strDropItemID);
                                                        }

                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                        rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                        intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                        startActivity(intent);
                                                    }

                                                    @Override
                                                    public void onAdd(int count) {
                                                        currentAddIndex = count;
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                    }
                                                }));
                                        // The empty chart adapter still gets the chosen column
                                        // index, which may be -1.
                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                R.layout.item_rank_chart,
                                                new ArrayList<>(),
                                                maxScores,
                                                currentTagIndex - 1,
                                                new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                    @Override
                                                    public void onMore(int count) {
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                        String strDropItemID = "";
                                                        if (currentSelectIndex_1 != -1) {
                                                            strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                        }
                                                        if (currentSelectIndex_2 != -1) {
                                                            if (currentSelectIndex_1 != -1) {
                                                                strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            } else {
                                                                strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            }
                                                        }
                                                        if (currentSelectIndex_3 != -1) {
                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            } else {
                                                                strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(strDropItemID)) {
                                                            intent.putExtra("dropItemID", strDropItemID);
                                                        }

                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                        rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                        intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                        startActivity(intent);
                                                    }

                                                    @Override
                                                    public void onAdd(int count) {
                                                        currentAddIndex = count;
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                    }
                                                }));
                                        tvMore.setText("收起列表");
                                        llMore.setVisibility(View.GONE);
                                    } else {
                                        // Here currentTagIndex can be 0, so the sort is skipped
                                        // and the rows keep their last order.
                                        if (currentTagIndex != 0) {
                                            for (int i = 0; i < rankDataList.size() - 1; i++) {
                                                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                                    if ((TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore())) < (TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()))) {
                                                        RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                                                        rankDataList.set(j, rankDataList.get(j + 1));
                                                        rankDataList.set(j + 1, temp);
                                                    }
                                                }
                                            }
                                        }
                                        // Copies the rows, sorted or not, for the adapters and
                                        // callbacks.
                                        dataArrayList = new ArrayList<>(rankDataList);

                                        // Long tables keep the state recorded in tvMore.
                                        if (dataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                                            switch (tvMore.getText().toString().trim()) {
                                                case "收起列表":
                                                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                            R.layout.item_rank_tag,
                                                            dataArrayList));
                                                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                            R.layout.item_rank,
                                                            dataArrayList,
                                                            rankItemList,
                                                            new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                                @Override
                                                                public void onMore(int count) {
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                    Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                    intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                    String strDropItemID = "";
                                                                    if (currentSelectIndex_1 != -1) {
                                                                        strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                    }
                                                                    if (currentSelectIndex_2 != -1) {
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        } else {
                                                                            strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        }
                                                                    }
                                                                    if (currentSelectIndex_3 != -1) {
                                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                            strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        } else {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        }
                                                                    }
                                                                    if (!TextUtils.isEmpty(strDropItemID)) {
                                                                        intent.putExtra("dropItemID", strDropItemID);
                                                                    }

                                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                    rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                    intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void onAdd(int count) {
                                                                    currentAddIndex = count;
                                                                    addRank();
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                }
                                                            }));
                                                    // Expanded chart list after confirming.
                                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                            R.layout.item_rank_chart,
                                                            dataArrayList,
                                                            maxScores,
                                                            currentTagIndex - 1,
                                                            new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                @Override
                                                                public void onMore(int count) {
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                    Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                    intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                    String strDropItemID = "";
                                                                    if (currentSelectIndex_1 != -1) {
                                                                        strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                    }
                                                                    if (currentSelectIndex_2 != -1) {
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        } else {
                                                                            strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        }
                                                                    }
                                                                    if (currentSelectIndex_3 != -1) {
                                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                            strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        } else {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        }
                                                                    }
                                                                    if (!TextUtils.isEmpty(strDropItemID)) {
                                                                        intent.putExtra("dropItemID", strDropItemID);
                                                                    }

                                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                    rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                    intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void onAdd(int count) {
                                                                    currentAddIndex = count;
                                                                    addRank();
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                }
                                                            }));
                                                    break;
                                                case "查看更多":
                                                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                            R.layout.item_rank_tag,
                                                            dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT)));
                                                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                            R.layout.item_rank,
                                                            dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT),
                                                            rankItemList,
                                                            new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                                @Override
                                                                public void onMore(int count) {
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                    Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                    intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                    String strDropItemID = "";
                                                                    if (currentSelectIndex_1 != -1) {
                                                                        strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                    }
                                                                    if (currentSelectIndex_2 != -1) {
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        } else {
                                                                            strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        }
                                                                    }
                                                                    if (currentSelectIndex_3 != -1) {
                                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                            strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        } else {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        }
                                                                    }
                                                                    if (!TextUtils.isEmpty(strDropItemID)) {
                                                                        intent.putExtra("dropItemID", strDropItemID);
                                                                    }

                                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                    rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                    intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void onAdd(int count) {
                                                                    currentAddIndex = count;
                                                                    addRank();
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                }
                                                            }));
                                                    // Collapsed chart list after confirming.
                                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                            R.layout.item_rank_chart,
                                                            dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT),
                                                            maxScores,
                                                            currentTagIndex - 1,
                                                            new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                @Override
                                                                public void onMore(int count) {
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                    Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                    intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                    String strDropItemID = "";
                                                                    if (currentSelectIndex_1 != -1) {
                                                                        strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                    }
                                                                    if (currentSelectIndex_2 != -1) {
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        } else {
                                                                            strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        }
                                                                    }
                                                                    if (currentSelectIndex_3 != -1) {
                                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                            strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        } else {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        }
                                                                    }
                                                                    if (!TextUtils.isEmpty(strDropItemID)) {
                                                                        intent.putExtra("dropItemID", strDropItemID);
                                                                    }

                                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                    rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                    intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void onAdd(int count) {
                                                                    currentAddIndex = count;
                                                                    addRank();
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                }
                                                            }));
                                                    // Scrolls back to the table after the collapsed
                                                    // rebind.
                                                    WindowUtils.smoothScrollToView(nsvContent, llContent);
                                                    break;
                                            }
                                        } else {
                                            // Short table after confirming: all rows, toggle
                                            // hidden.
                                            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                    R.layout.item_rank_tag,
                                                    dataArrayList));
                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                    R.layout.item_rank,
                                                    dataArrayList,
                                                    rankItemList,
                                                    new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                        @Override
                                                        public void onMore(int count) {
                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                            intent.putExtra("count", tvCompare.getText().toString().trim());

                                                            String strDropItemID = "";
                                                            if (currentSelectIndex_1 != -1) {
                                                                strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                            }
                                                            if (currentSelectIndex_2 != -1) {
                                                                if (currentSelectIndex_1 != -1) {
                                                                    strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                } else {
                                                                    strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                }
                                                            }
                                                            if (currentSelectIndex_3 != -1) {
                                                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                    strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                } else {
                                                                    strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                }
                                                            }
                                                            if (!TextUtils.isEmpty(strDropItemID)) {
                                                                intent.putExtra("dropItemID", strDropItemID);
                                                            }

                                                            intent.putExtra("titleItemID", rankItemGroup);

                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                            rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                            intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                            startActivity(intent);
                                                        }

                                                        @Override
                                                        public void onAdd(int count) {
                                                            currentAddIndex = count;
                                                            addRank();
                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                        }
                                                    }));
                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                    R.layout.item_rank_chart,
                                                    dataArrayList,
                                                    maxScores,
                                                    currentTagIndex - 1,
                                                    new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                        @Override
                                                        public void onMore(int count) {
                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                            intent.putExtra("count", tvCompare.getText().toString().trim());

                                                            String strDropItemID = "";
                                                            if (currentSelectIndex_1 != -1) {
                                                                strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                            }
                                                            if (currentSelectIndex_2 != -1) {
                                                                if (currentSelectIndex_1 != -1) {
                                                                    strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                } else {
                                                                    strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                }
                                                            }
                                                            if (currentSelectIndex_3 != -1) {
                                                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                    strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                } else {
                                                                    strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                }
                                                            }
                                                            if (!TextUtils.isEmpty(strDropItemID)) {
                                                                intent.putExtra("dropItemID", strDropItemID);
                                                            }

                                                            intent.putExtra("titleItemID", rankItemGroup);

                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                            rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                            intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                            startActivity(intent);
                                                        }

                                                        @Override
                                                        public void onAdd(int count) {
                                                            currentAddIndex = count;
                                                            addRank();
                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                        }
                                                    }));
                                            tvMore.setText("收起列表");
                                            llMore.setVisibility(View.GONE);
                                        }
                                    }
                                    // Closes the drawer after applying the selection.
                                    dismiss();
                                }
                            });
                        }
                    }

                    // Layout inflated as the drawer's content.
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_select_rank;
                    }
                })
                .show();
    }

    // Toggles the chart list and the selected state of the chart tab
    private void chart() {
        // Flips rvContentChart between visible and gone; the label, icon and container selected
        // states and the bold label then follow the new visibility.
        rvContentChart.setVisibility(rvContentChart.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        tvChart.setTypeface(rvContentChart.getVisibility() == View.VISIBLE ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ivChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        llChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        // The analytics event is sent on every toggle, showing or hiding.
        MobclickAgent.onEvent(this, "Rankingpagename_clickinchartmode");
    }

    /**
     * Shows the third drop list as options attached below llSelect3. Nothing opens until the title
     * data has filled select3s.
     */
    private void select3() {
        if (select3s == null || select3s.length <= 0)
            return;
        new XPopup.Builder(this)
                .atView(llSelect3)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {


                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void onShow() {
                        // The arrow rotates while the list is open and back when it closes.
                        ivSelect3.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    }

                    @Override
                    public void onDismiss() {
                        ivSelect3.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                }).asAttachList(select3s, null, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Picking the current option does nothing. A new pick updates the label and
                // reloads only the rows, keeping the header and drop lists.
                if (currentSelectIndex_3 == position)
                    return;
                currentSelectIndex_3 = position;
                tvSelect3.setText(select3s[currentSelectIndex_3]);
                // The new index goes into the filter string built by getRankDetailContentData.
                getRankDetailContentData();
            }
        }).show();
    }

    /**
     * Second drop list, shown below llSelect2; same steps as select3.
     */
    private void select2() {
        if (select2s == null || select2s.length <= 0)
            return;
        new XPopup.Builder(this)
                .atView(llSelect2)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {


                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void onShow() {
                        ivSelect2.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    }

                    @Override
                    public void onDismiss() {
                        ivSelect2.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                }).asAttachList(select2s, null, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // A repeated pick of the same option sends no request.
                if (currentSelectIndex_2 == position)
                    return;
                currentSelectIndex_2 = position;
                tvSelect2.setText(select2s[currentSelectIndex_2]);
                getRankDetailContentData();
            }
        }).show();
    }

    /**
     * First drop list, shown below llSelect1; same steps as select3.
     */
    private void select1() {
        if (select1s == null || select1s.length <= 0)
            return;
        new XPopup.Builder(this)
                .atView(llSelect1)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {


                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void onShow() {
                        ivSelect1.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    }

                    @Override
                    public void onDismiss() {
                        ivSelect1.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                }).asAttachList(select1s, null, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // A repeated pick of the same option sends no request.
                if (currentSelectIndex_1 == position)
                    return;
                currentSelectIndex_1 = position;
                tvSelect1.setText(select1s[currentSelectIndex_1]);
                getRankDetailContentData();
            }
        }).show();
    }

    /**
     * Shows the share popup below llRight; its rows report clicks to onClick.
     */
    private void share() {
        // A new popup is created on each tap, replacing the reference in mWindow.
        mWindow = new SharePop(this, this::onClick);
        PopupWindowCompat.showAsDropDown(mWindow, llRight, 0, 0, Gravity.START);
    }

    // TT 广告

    @Override
    protected void onDestroy() {
        // Destroys any express ad objects held in dataArrayList, then every ad from the strip,
        // before the base teardown.
        if (dataArrayList != null && !dataArrayList.isEmpty()) {
            for (Object ad : dataArrayList) {
                if (ad instanceof TTNativeExpressAd) {
                    ((TTNativeExpressAd) ad).destroy();
                }
            }
        }
        // Null when no express ad ever loaded.
        if (ttNativeExpressAdArrayList != null) {
            for (TTNativeExpressAd ad : ttNativeExpressAdArrayList) {
                ad.destroy();
            }
        }
        // The base teardown runs last, after the ads are released.
        super.onDestroy();
    }

    /**
     * Empty hook called during local setup.
     */
    private void getSharedPreferencesData() {
    }

    /**
     * Base-class hook with nothing to do on this screen.
     */
    @Override
    protected void reGetData() {
    }

    /**
     * Views are bound by ButterKnife in onCreate, so this hook stays empty.
     */
    @Override
    protected void findView() {
    }

    /**
     * Base-class hook with nothing to add.
     */
    @Override
    protected void addView() {
    }

    /**
     * No broadcast receivers are registered by this screen.
     */
    @Override
    protected void registerReceiver() {
    }

    /**
     * No services are started by this screen.
     */
    @Override
    protected void startService() {
    }
}
