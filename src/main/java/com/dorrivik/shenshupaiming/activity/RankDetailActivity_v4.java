/*
 * Shows the detail screen for one ranking: a fixed name column beside horizontally scrolled score
 * columns, with an optional chart view. Around it sit filter drop-downs, a column-picker drawer,
 * related rankings, a paged article/video list and ads. Data arrives in a chain: the refresh
 * listener fetches the filter and column definitions, that response fetches the ranked rows, and
 * the rows' success fetches related rankings and the first article page. Three row adapters share
 * one dataArrayList, so every change clears and refills that list and then notifies all three.
 * Filter indexes, the sort column and the page counters live in fields that the drop-downs,
 * drawer, "more" button and paging all read and rewrite.
 */
package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.XRefreshView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.HomeMenuAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.ArticleAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v4;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v4;
import com.dorrivik.shenshupaiming.adapter.beantype.SelectRankRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.bean.EditRankCompareBean;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseCallback;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.resource.ConstantResources;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.UserStateUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.dorrivik.shenshupaiming.view.SyncHorizontalScrollView;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 排名详情
 */
@EnableDragToClose
public class RankDetailActivity_v4 extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.ll_videoTag)
    LinearLayout llVideoTag;
    @BindView(R.id.tv_videoTag)
    TextView tvVideoTag;
    @BindView(R.id.ll_officeTag)
    LinearLayout llOfficeTag;
    @BindView(R.id.tv_officeTag)
    TextView tvOfficeTag;
    @BindView(R.id.xtl_articleTag)
    XTabLayout xtlArticleTag;
    @BindView(R.id.llContent)
    LinearLayout llContentAll;
    //主控件
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.ll_select1)
    FrameLayout llSelect1;
    @BindView(R.id.iv_select2)
    ImageView ivSelect2;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.ll_select2)
    FrameLayout llSelect2;
    @BindView(R.id.iv_select3)
    ImageView ivSelect3;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    @BindView(R.id.ll_select3)
    FrameLayout llSelect3;
    @BindView(R.id.iv_chart)
    ImageView ivChart;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.shsv_topTitle)
    SyncHorizontalScrollView shsvTopTitle;
    @BindView(R.id.shsv_content)
    SyncHorizontalScrollView shsvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_ad)
    RecyclerView rvAd;
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.ll_articleTag)
    LinearLayout llArticleTag;
    @BindView(R.id.rv_leftTitle)
    RecyclerView rvLeftTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.fl_bnAD)
    FrameLayout flBnAD;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private int currentSubIndex;

    /**
     * All three row adapters below receive the same dataArrayList reference. The name column, the
     * score columns and the chart rows stay aligned only while every update goes through that
     * shared list and is followed by a notify on each adapter.
     */
    RankDetailContentLeftTitleRVAdapter_v4 rankDetailContentLeftTitleRVAdapter_v4;
    RankDetailContentRightContentRVAdapter_v4 rankDetailContentRightContentRVAdapter_v4;
    RankDetailContentRightContentChartRVAdapter_v3 rankDetailContentRightContentChartRVAdapter_v3;

    /**
     * Read from the launching Intent and sent with the ranking, article, compare and share
     * requests. While it is empty, onRefresh issues no request at all.
     */
    private String rankID;
    private String clazzID;
    /**
     * Filter groups from the server. Group 0 feeds the first drop-down, group 1 the second, and
     * every later group the third. The currentSelectIndex fields resolve to item ids inside these
     * groups.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    /**
     * Column groups shown in the picker drawer. Each item carries a selected flag that the drawer
     * toggles and that its confirm button turns into the visible column set. The list is also
     * passed on to the detail and share screens.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    /**
     * Visible score columns. Once title data has loaded, index 0 is a synthetic 名称 (name) header,
     * so column i reads score index i - 1 in each row.
     */
    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    /**
     * Display names for a drop-down popup, in the same order as the matching dropList group's
     * data. A popup position therefore doubles as an index into that data.
     */
    private String[] select1s;
    private String[] select2s;
    private String[] select3s;

    /**
     * Article page number sent as pageNo. It is reset to 1 whenever the article list reloads from
     * scratch and incremented by load-more.
     */
    private int currentIndex;
    /**
     * -1 means this drop-down has no choice. Any other value indexes the matching dropList group's
     * data and adds that item's id to the comma-joined drops string.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    /**
     * Kept equal to the selected article tab position plus one; it is sent as orderBy.
     */
    private int currentOrderType;//1、严选最新；2、一周排名；3、当月排名

    /**
     * Score lookups use currentTagIndex - 1 because of the header column. While the name column is
     * chosen, the chart adapter therefore receives -1.
     */
    private int currentTagIndex;//0、名称；其余为排名指标下标
    /**
     * Together with currentDetailIndex, this remembers which item was tapped while the permission
     * request and any ad run. That lets checkRight be repeated after the ad with the same pending
     * item.
     */
    private int currentDetailType = -1;//4、文章/视频；5、排行
    private int currentDetailIndex;
    /**
     * This single list object belongs to all three row adapters. It is never reassigned, only
     * cleared and refilled.
     */
    private ArrayList<Object> dataArrayList;//右侧动态数据：广告数据、排行数据
    /**
     * Replaced by a fresh copy of rankDataList after each sort. dataArrayList shows either a
     * prefix of it or all of it.
     */
    private ArrayList<Object> allDataArrayList;//右侧动态数据（总）：排行数据
    /**
     * Keeps the server's rows; the descending bubble sorts rewrite its order in place.
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;//右侧动态数据
    /**
     * Starts as an empty list handed to the chart adapter. It is later replaced by the server's
     * list, which then reaches the adapter through setMaxScores.
     */
    private ArrayList<String> maxScores;

    /**
     * True while the article list has items. Gates whether the sticky article tab bar may appear
     * on scroll.
     */
    private boolean isArticleAdded;
    /**
     * Makes the banner's downloading log fire only once per activity.
     */
    private boolean isBNADShowDownloadActive;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_detail_v4);
        // ButterKnife fills the @BindView fields here. Any code touching those views has to run
        // after this call.
        ButterKnife.bind(this);

        initView();

        // Created here rather than at declaration. setRankDetailTitleData clears and refills it on
        // every title load, so it must exist before the first response arrives.
        orginRankItemList = new ArrayList<>();

        // Starting the refresh reaches onRefresh in the XRefreshView listener set in setListener.
        // That begins the title → rows → related-data request chain.
        xrvContent.startRefresh();
    }

    @Override
    protected void getData() {
        initTopBar();
        initRankDetail();
    }

    /**
     * Order matters here. The local step reads rankID and creates the adapters and shared lists
     * that later responses fill. The server step only logs an analytics event and, when the stored
     * isshenhe flag is false, prepares the ad SDK.
     */
    private void initRankDetail() {
        getRankDetailFromLocal();
        getRankDetailFromServer();
    }

    private void getRankDetailFromServer() {
        MobclickAgent.onEvent(this, "Rankingpagenamedisplay");
        //非审核：初始化广告
        if (!(Boolean) SPUtils.get(this, "isshenhe", true)) {
            loadWM();
        }
    }

    /**
     * Creates the ad client and the ad slot configurations that loadBannerAD and loadAD use.
     * loadAD calls this itself if ttAdNative is still missing.
     */
    private void loadWM() {
        //step0：请求读取权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        //step1：创建广告管理
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //step2：创建AdSlot
        LogUtils.e("[adSlotExpress]", "[getScreenWidthDp]" + UIUtils.getScreenWidthDp(this));
        // Express slot width is nine tenths of the screen width in dp; for example, 360 dp gives
        // 324 dp.
        adSlotExpress = new AdSlot.Builder()
                .setCodeId("945499228")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize((float) UIUtils.getScreenWidthDp(this) * 9 / 10, 0)
                .setAdCount(1)
                .build();
        // Full-screen video slot. loadAD requests it after the user agrees to watch an ad.
        adSlotFull = new AdSlot.Builder()
                .setCodeId("945499231")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 0)
                .setOrientation(2)
                .build();
        // Banner slot that loadBannerAD requests once and places into flBnAD.
        adSlotBanner = new AdSlot.Builder()
                .setCodeId("945499237")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(640, 100)
                .setImageAcceptedSize(640, 100)
                .setNativeAdType(1)
                .setOrientation(2)
                .build();
        // These lines only log screen and view width values; nothing reads them.
        LogUtils.e("[adSlotExpress]", "[UIUtils.getScreenWidthDp(this)]" + UIUtils.getScreenWidthDp(this));
        LogUtils.e("[adSlotExpress]", "[UIUtils.getScreenWidthDp(this) / 8 * 7]" + UIUtils.getScreenWidthDp(this) / 8f * 7f);
        LogUtils.e("[adSlotExpress]", "[flContent.getWidth()]" + flContent.getWidth());
        LogUtils.e("[adSlotExpress]", "[flContent.getMeasuredWidth()]" + flContent.getMeasuredWidth());
        LogUtils.e("[adSlotExpress]", "[DisplayUtils.px2dip(this, flContent.getWidth())]" + DisplayUtils.px2dip(this, shsvContent.getWidth()));
    }

    /**
     * Ensures the banner is requested once, on the first title response, and not again on later
     * refreshes.
     */
    private boolean isFirstLoadBannerAD;
    private AdSlot adSlotExpress;
    private AdSlot adSlotFull;
    private AdSlot adSlotBanner;

    /**
     * Prepares every list and tab bar before any data arrives. It reads the Intent extras,
     * configures the RecyclerViews and the twin article tab bars, and links the header and body
     * horizontal scrolls. It also installs the clickable description text and builds the three row
     * adapters with their add-to-compare and open-detail callbacks.
     */
    private void getRankDetailFromLocal() {
        WindowUtils.darkThemeBar(this);

        getBundleData();

        getSharedPreferencesData();

        // Pull-down triggers onRefresh, which reloads everything; pull-up triggers onLoadMore,
        // which fetches the next article page.
        xrvContent.setPullRefreshEnable(true);
        xrvContent.setPullLoadEnable(true);

        {
            rvAd.setHasFixedSize(true);
            rvAd.setNestedScrollingEnabled(false);
            // Reverse horizontal layout, so item 0 sits at the right edge.
            rvAd.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
            // Clears any existing fling listener first, because
            // LinearSnapHelper.attachToRecyclerView throws IllegalStateException when one is
            // already set. The same pattern repeats for each snapping list below.
            rvAd.setOnFlingListener(null);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(rvAd);
            // The page-selected and scroll callbacks are all empty here.
            rvAd.addOnScrollListener(new PagerSnapListener(snapHelper, new OnPagerSnapChangeListener() {
                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                }
            }));
        }

        {
            rvAbout.setHasFixedSize(true);
            // Nested scrolling is off, so the outer NestedScrollView scrolls the whole page and
            // these lists never take the gesture for themselves.
            rvAbout.setNestedScrollingEnabled(false);
            rvAbout.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rvAbout.setOnFlingListener(null);
        }

        {
            rvArticle.setHasFixedSize(true);
            rvArticle.setNestedScrollingEnabled(false);
            // Articles are laid out two per row.
            rvArticle.setLayoutManager(new GridLayoutManager(this, 2));
            rvArticle.setOnFlingListener(null);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(rvArticle);
            rvArticle.addOnScrollListener(new PagerSnapListener(snapHelper, new OnPagerSnapChangeListener() {
                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                }
            }));
        }

        {
            // Matches the first tab, 严选最新 (newest picks), so the first article request orders by
            // type 1.
            currentOrderType = 1;

            // xtlArticle sits inside the page, and xtlArticleTag is a sticky copy shown once the
            // page scrolls past it. Both get the same three tabs in the same order, so setListener
            // can mirror them by position.
            xtlArticle.removeAllTabs();
            xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
            xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
            xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));
        }

        {
            //Title
            xtlArticleTag.removeAllTabs();
            xtlArticleTag.addTab(xtlArticleTag.newTab().setText("严选最新"));
            xtlArticleTag.addTab(xtlArticleTag.newTab().setText("一周排名"));
            xtlArticleTag.addTab(xtlArticleTag.newTab().setText("当月排名"));
        }

        {
            rvLeftTitle.setHasFixedSize(true);
            rvLeftTitle.setNestedScrollingEnabled(false);
            rvLeftTitle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rvLeftTitle.setOnFlingListener(null);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(rvLeftTitle);
            rvLeftTitle.addOnScrollListener(new PagerSnapListener(snapHelper, new OnPagerSnapChangeListener() {
                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                }
            }));
        }

        {
            rvContent.setHasFixedSize(true);
            rvContent.setNestedScrollingEnabled(false);
            // Left and right lists are both vertical with nested scrolling off. The page's
            // NestedScrollView therefore moves them together, and row i of each list stays side by
            // side.
            rvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rvContent.setOnFlingListener(null);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(rvContent);
            rvContent.addOnScrollListener(new PagerSnapListener(snapHelper, new OnPagerSnapChangeListener() {
                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                }
            }));
        }

        {
            // Chart rows are a third view of the same rows; chart() toggles this list's
            // visibility.
            rvContentChart.setHasFixedSize(true);
            rvContentChart.setNestedScrollingEnabled(false);
            rvContentChart.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rvContentChart.setOnFlingListener(null);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(rvContentChart);
            rvContentChart.addOnScrollListener(new PagerSnapListener(snapHelper, new OnPagerSnapChangeListener() {
                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                }
            }));
        }

        {
            // Each scroll view is given the other, so horizontally scrolling the header row moves
            // the score columns, and the reverse.
            shsvTopTitle.setScrollView(shsvContent);
            shsvContent.setScrollView(shsvTopTitle);
        }

        {
            // Custom movement method that only dispatches taps to ClickableSpans, which serves the
            // 查看全部描述>> (view full description) link. Returning false for keys, trackball and other
            // events leaves them to the TextView.
            tvKeyword.setMovementMethod(new MovementMethod() {
                @Override
                public void initialize(TextView widget, Spannable text) {

                }

                @Override
                public boolean onKeyDown(TextView widget, Spannable text, int keyCode, KeyEvent event) {
                    return false;
                }

                @Override
                public boolean onKeyUp(TextView widget, Spannable text, int keyCode, KeyEvent event) {
                    return false;
                }

                @Override
                public boolean onKeyOther(TextView view, Spannable text, KeyEvent event) {
                    return false;
                }

                @Override
                public void onTakeFocus(TextView widget, Spannable text, int direction) {

                }

                @Override
                public boolean onTrackballEvent(TextView widget, Spannable text, MotionEvent event) {
                    return false;
                }

                @Override
                public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                    // Only down and up are handled; moves and cancels fall through to return
                    // false.
                    int action = event.getActionMasked();
                    if (action == MotionEvent.ACTION_UP
                            || action == MotionEvent.ACTION_DOWN) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        // Converts the touch point into layout coordinates: subtract the padding,
                        // add the scroll offset, then find the line and the character offset on
                        // that line.
                        int _x = x - widget.getTotalPaddingLeft();
                        int _y = y - widget.getTotalPaddingTop();

                        _x += widget.getScrollX();
                        _y += widget.getScrollY();

                        Layout layout = widget.getLayout();
                        int line = layout.getLineForVertical(_y);
                        int off = layout.getOffsetForHorizontal(line, _x);

                        // Querying the range off..off returns the spans that cover the touched
                        // character. The result is empty when the touch misses the link.
                        ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                        if (link.length > 0) {
                            // The click fires on up. Down only highlights the span's range through
                            // a selection.
                            if (action == MotionEvent.ACTION_UP) {
                                link[0].onClick(widget);
                            } else if (action == MotionEvent.ACTION_DOWN) {
                                Selection.setSelection(buffer,
                                        buffer.getSpanStart(link[0]),
                                        buffer.getSpanEnd(link[0]));
                            }
                            // Consuming the event keeps the TextView from handling the tap any
                            // other way.
                            return true;
                        } else {
                            // A touch outside any link clears a highlight left by an earlier down.
                            Selection.removeSelection(buffer);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onGenericMotionEvent(TextView widget, Spannable text, MotionEvent event) {
                    return false;
                }

                @Override
                public boolean canSelectArbitrarily() {
                    return false;
                }
            });
        }

        llTopTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        {
            // These lists are created once. maxScores and rankItemList are later reassigned and
            // pushed to the adapters through setters. dataArrayList is only ever cleared and
            // refilled.
            dataArrayList = new ArrayList<>();
            allDataArrayList = new ArrayList<>();

            rankItemList = new ArrayList<>();
            maxScores = new ArrayList<>();
        }

        // The left adapter reads ivChart's selected state once, at construction time.
        rankDetailContentLeftTitleRVAdapter_v4 = new RankDetailContentLeftTitleRVAdapter_v4(this, R.layout.item_rank_tag_v2, dataArrayList, !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
            @Override
            public void onAdd(int index) {
                // The index is stored before the login check, so addRank and setAddRankData later
                // read the row at this position.
                currentAddIndex = index;
                // Continues only when isNeedLogin returns true; otherwise nothing is sent.
                if (!UserStateUtils.isNeedLogin(RankDetailActivity_v4.this)) {
                    return;
                }
                addRank();
                MobclickAgent.onEvent(RankDetailActivity_v4.this, "Rankingpagename_addcontrastclick");
            }

            @Override
            public void onMore(int index) {
                MobclickAgent.onEvent(RankDetailActivity_v4.this, "Rankingpagename_contenttotalclick");
                Intent intent = new Intent(RankDetailActivity_v4.this, RankInforActivity.class);
                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getCompared());
                intent.putExtra("count", tvCompare.getText().toString().trim());
                //筛选下标
                String itemID = "";
                if (currentSelectIndex_1 != -1) {
                    itemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                }
                if (currentSelectIndex_2 != -1) {
                    itemID = (currentSelectIndex_1 != -1) ?
                            itemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() :
                            dropList.get(1).getData().get(currentSelectIndex_2).getId();
                }
                if (currentSelectIndex_3 != -1) {
                    itemID = (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) ?
                            dropList.get(2).getData().get(currentSelectIndex_3).getId() :
                            itemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                }
                if (!TextUtils.isEmpty(itemID)) {
                    intent.putExtra("dropItemID", itemID);
                }
                intent.putExtra("titleItemID", rankItemGroup);
                ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankContentItemBeans = new ArrayList<>();
                // The tapped row is sent as a one-element list.
                rankContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                intent.putExtra("contentItemID", rankContentItemBeans);
                startActivity(intent);
            }
        });
        rvLeftTitle.setAdapter(rankDetailContentLeftTitleRVAdapter_v4);
        // The right adapter gets the current rankItemList and the value of currentIndex. Being an
        // int, currentIndex is copied, so later page changes never reach the adapter. Columns
        // reach it later through setRankItemList.
        rankDetailContentRightContentRVAdapter_v4 = new RankDetailContentRightContentRVAdapter_v4(this, R.layout.item_rank, dataArrayList, rankItemList, currentIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
            @Override
            public void onAdd(int index) {
                // In this adapter the login check comes before the index is stored.
                if (!UserStateUtils.isNeedLogin(RankDetailActivity_v4.this)) {
                    return;
                }
                currentAddIndex = index;
                if (!UserStateUtils.isNeedLogin(RankDetailActivity_v4.this)) {
                    return;
                }
                addRank();
                MobclickAgent.onEvent(RankDetailActivity_v4.this, "Rankingpagename_addcontrastclick");
            }

            @Override
            public void onMore(int index) {
                MobclickAgent.onEvent(RankDetailActivity_v4.this, "Rankingpagename_contenttotalclick");
                Intent intent = new Intent(RankDetailActivity_v4.this, RankInforActivity.class);
                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getCompared());
                intent.putExtra("count", tvCompare.getText().toString().trim());
                //筛选下标
                String itemID = "";
                if (currentSelectIndex_1 != -1) {
                    itemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                }
                if (currentSelectIndex_2 != -1) {
                    itemID = (currentSelectIndex_1 != -1) ?
                            itemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() :
                            dropList.get(1).getData().get(currentSelectIndex_2).getId();
                }
                if (currentSelectIndex_3 != -1) {
                    itemID = (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) ?
                            dropList.get(2).getData().get(currentSelectIndex_3).getId() :
                            itemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                }
                if (!TextUtils.isEmpty(itemID)) {
                    intent.putExtra("dropItemID", itemID);
                }
                intent.putExtra("titleItemID", rankItemGroup);
                ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankContentItemBeans = new ArrayList<>();
                rankContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                intent.putExtra("contentItemID", rankContentItemBeans);
                startActivity(intent);
            }
        });
        rvContent.setAdapter(rankDetailContentRightContentRVAdapter_v4);
        // The chart adapter starts with currentTagIndex - 1, which is -1 for the name column, and
        // with the empty maxScores list. Both are replaced through setters once rows arrive.
        rankDetailContentRightContentChartRVAdapter_v3 = new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart, dataArrayList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
            @Override
            public void onAdd(int index) {
                currentAddIndex = index;
                if (!UserStateUtils.isNeedLogin(RankDetailActivity_v4.this)) {
                    return;
                }
                addRank();
                MobclickAgent.onEvent(RankDetailActivity_v4.this, "Rankingpagename_addcontrastclick");
            }

            @Override
            public void onMore(int index) {
                MobclickAgent.onEvent(RankDetailActivity_v4.this, "Rankingpagename_contenttotalclick");
                Intent intent = new Intent(RankDetailActivity_v4.this, RankInforActivity.class);
                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getCompared());
                intent.putExtra("count", tvCompare.getText().toString().trim());
                //筛选下标
                String itemID = "";
                if (currentSelectIndex_1 != -1) {
                    itemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                }
                if (currentSelectIndex_2 != -1) {
                    itemID = (currentSelectIndex_1 != -1) ?
                            itemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() :
                            dropList.get(1).getData().get(currentSelectIndex_2).getId();
                }
                if (currentSelectIndex_3 != -1) {
                    itemID = (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) ?
                            dropList.get(2).getData().get(currentSelectIndex_3).getId() :
                            itemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                }
                if (!TextUtils.isEmpty(itemID)) {
                    intent.putExtra("dropItemID", itemID);
                }
                intent.putExtra("titleItemID", rankItemGroup);
                ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankContentItemBeans = new ArrayList<>();
                rankContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                intent.putExtra("contentItemID", rankContentItemBeans);
                startActivity(intent);
            }
        });
        rvContentChart.setAdapter(rankDetailContentRightContentChartRVAdapter_v3);
    }

    /**
     * Missing extras leave both fields null. A null rankID makes onRefresh skip its request.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rankID = bundle.getString("rankID", null);
            clazzID = bundle.getString("clazzID", null);
        }
    }

    private void getSharedPreferencesData() {
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void addView() {

    }

    /**
     * First request in the chain. It fetches filter groups, column definitions and the compare
     * count for rankID. A non-null response continues into setRankDetailTitleData, which in turn
     * requests the rows.
     */
    private void getRankDetailTitleData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankDropList", params, new SpotsCallBack<RankDetailTitleBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, RankDetailTitleBean rankDetailTitleBean) {
                if (rankDetailTitleBean != null) {
                    setRankDetailTitleData(rankDetailTitleBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Ends the pull-to-refresh animation as failed. On the success path, the refresh
                // is ended later by the article request.
                xrvContent.stopRefresh(false);
            }
        });
    }

    /**
     * Rebuilds the filter drop-downs, the picker ticks and the header columns from the title
     * response. It then requests the rows and, the first time only, the banner ad.
     */
    private void setRankDetailTitleData(RankDetailTitleBean bean) {
        DataUtils.setStringData(tvCompare, bean.getCompareCount());
        //头部筛选
        dropList = bean.getDropList();
        if (dropList != null && !dropList.isEmpty()) {
            // All three drop-downs start INVISIBLE, which keeps their layout space. Only groups
            // with at least one item become visible.
            llSelect1.setVisibility(View.INVISIBLE);
            llSelect2.setVisibility(View.INVISIBLE);
            llSelect3.setVisibility(View.INVISIBLE);
            // Group 0 fills the first drop-down and group 1 the second. Every later group takes
            // the else branch, so with four groups the fourth overwrites the third's label and
            // names.
            for (int i = 0; i < dropList.size(); i++) {
                if (i == 0) {
                    tvSelect1.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> item = dropList.get(i).getData();
                    if (item != null && !item.isEmpty()) {
                        select1s = new String[item.size()];
                        for (int j = 0; j < item.size(); j++) {
                            select1s[j] = item.get(j).getName();
                        }
                        llSelect1.setVisibility(View.VISIBLE);
                    }
                } else if (i == 1) {
                    tvSelect2.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> item = dropList.get(i).getData();
                    if (item != null && !item.isEmpty()) {
                        select2s = new String[item.size()];
                        for (int j = 0; j < item.size(); j++) {
                            select2s[j] = item.get(j).getName();
                        }
                        llSelect2.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvSelect3.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> item = dropList.get(i).getData();
                    if (item != null && !item.isEmpty()) {
                        select3s = new String[item.size()];
                        for (int j = 0; j < item.size(); j++) {
                            select3s[j] = item.get(j).getName();
                        }
                        llSelect3.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        //弹出筛选
        rankItemGroup = bean.getRankItemGroup();
        // Keeps the server's columns without the header. The drawer's confirm rebuilds the visible
        // columns from this copy.
        rankItemList = bean.getRankItemList();
        orginRankItemList.clear();
        if (rankItemList != null) {
            orginRankItemList.addAll(rankItemList);
        }
        // Pre-ticks picker items whose id matches one of the first ten server columns (itemSize =
        // min(size, 10)). For example, 14 columns tick at most 10 items, in line with the drawer's
        // ten-item limit.
        if (rankItemGroup != null && !rankItemGroup.isEmpty() && rankItemList != null) {
            for (RankDetailTitleBean.RankDetailTitleSelectBean rankDetailTitleSelectBean : rankItemGroup) {
                ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> rankItemBeans = rankDetailTitleSelectBean.getList();
                if (rankItemBeans != null && !rankItemBeans.isEmpty()) {
                    int itemSize = rankItemList.size() < 10 ? rankItemList.size() : 10;
                    for (int j = 0; j < rankItemBeans.size(); j++) {
                        for (int k = 0; k < itemSize; k++) {
                            if (rankItemList.get(k).getId().equals(rankItemBeans.get(j).getId())) {
                                rankItemBeans.get(j).setSelected(true);
                            }
                        }
                    }
                }
            }
        }

        //title数据
        if (rankItemList != null && !rankItemList.isEmpty()) {
            // Inserts the synthetic 名称 (name) header at index 0, so column i corresponds to score
            // i - 1. The header's TextView is added but kept GONE below, because names appear in
            // the left list.
            RankDetailTitleBean rankDetailTitleBean = new RankDetailTitleBean();
            RankDetailTitleBean.RankDetailTitleTopBean rankDetailTitleTopBean = rankDetailTitleBean.new
                    RankDetailTitleTopBean(null, "名称", null, null, true);
            rankItemList.add(0, rankDetailTitleTopBean);
            currentTagIndex = 0;
            llTopTitle.removeAllViews();
            // Keeps the header plus at most ten score columns: 14 server columns become 15 with
            // the header, then 11. subList returns a view, so rankItemList now refers to part of
            // the original list.
            if (rankItemList.size() > 11) {
                rankItemList = rankItemList.subList(0, 11);
            }
            for (int i = 0; i < rankItemList.size(); i++) {
                RankDetailTitleBean.RankDetailTitleTopBean rankItemListBean = rankItemList.get(i);
                // Every column starts selected. currentTagIndex becomes 1, the first real column,
                // as soon as i reaches 1, so rows first appear sorted by that column.
                rankItemListBean.setSelected(true);
                if (currentTagIndex == 0 && i != 0) {
                    currentTagIndex = i;
                }
                TextView textView = new TextView(this);
                textView.setText(rankItemListBean.getName().trim());
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.dark_AA));
                // The header is 125 dp wide and each score column 75 dp.
                textView.setWidth(DisplayUtils.dip2px(RankDetailActivity_v4.this, i == 0 ? 125 : 75));
                if (currentTagIndex != 0 && i == currentTagIndex) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    textView.setTypeface(Typeface.DEFAULT);
                }
                textView.setSingleLine();
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                // The header gets no click listener. Tapping a score column makes it the sort
                // column.
                if (i != 0) {
                    int finalI = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("ResourceType")
                        @Override
                        public void onClick(View view) {
                            // Bolds only the tapped header and re-renders its description. It then
                            // re-sorts the rows by that column, descending, and refills the shared
                            // list according to the current label of the "more" button.
                            currentTagIndex = finalI;
                            for (int j = 0; j < rankItemList.size(); j++) {
                                TextView textView = (TextView) llTopTitle.getChildAt(j);
                                if (j == currentTagIndex) {
                                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                                } else {
                                    textView.setTypeface(Typeface.DEFAULT);
                                }
                            }

                            // Descriptions longer than 45 characters are cut to 45 and followed by
                            // "... 查看全部描述>>". The three dots and a space take positions 45 to 48,
                            // so the 8-character link text spans 49 to 57. Tapping it replaces the
                            // text with the full description.
                            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 45) {
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 45) + "... 查看全部描述>>");
                                spannableStringBuilder.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View view) {
                                        tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                    }
                                }, 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvKeyword.setText(spannableStringBuilder);
                            } else {
                                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                            }

                            if (rankDataList != null && !rankDataList.isEmpty()) {
                                if (currentTagIndex != 0) {
                                    // Bubble sort, descending by the chosen column's score, using
                                    // index currentTagIndex - 1 because of the header. Empty
                                    // scores count as 0, so scores 3, "", 7 become 7, 3, "".
                                    // Non-numeric text would make Float.parseFloat throw.
                                    for (int i = 0; i < rankDataList.size() - 1; i++) {
                                        for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                            float current = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                                            float next = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                                            if (current < next) {
                                                RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                                                rankDataList.set(j, rankDataList.get(j + 1));
                                                rankDataList.set(j + 1, temp);
                                            }
                                        }
                                    }
                                }
                                // A fresh copy, so the sublists shown in dataArrayList come from
                                // the newly sorted order.
                                allDataArrayList = new ArrayList<>(rankDataList);
                                if (allDataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                                    // Branches on the label text. While it reads 查看更多 (view more),
                                    // the list is collapsed, so the first page is shown again and
                                    // the page scrolls to the table. While it reads 收起列表 (collapse
                                    // list), every row stays shown.
                                    switch (tvMore.getText().toString().trim()) {
                                        case "查看更多":
                                            dataArrayList.clear();
                                            dataArrayList.addAll(allDataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT));
                                            rankDetailContentRightContentRVAdapter_v4.setRankItemList(rankItemList);
                                            rankDetailContentRightContentChartRVAdapter_v3.setMaxScores(maxScores);
                                            rankDetailContentRightContentChartRVAdapter_v3.setCurrentIndex(currentTagIndex - 1);
                                            rankDetailContentLeftTitleRVAdapter_v4.notifyDataSetChanged();
                                            rankDetailContentRightContentRVAdapter_v4.notifyDataSetChanged();
                                            rankDetailContentRightContentChartRVAdapter_v3.notifyDataSetChanged();

                                            //滚动到排行列表
                                            WindowUtils.smoothScrollToView(nsvContent, llContent);
                                            break;
                                        case "收起列表":
                                            dataArrayList.clear();
                                            dataArrayList.addAll(allDataArrayList);
                                            rankDetailContentLeftTitleRVAdapter_v4.notifyDataSetChanged();
                                            rankDetailContentRightContentRVAdapter_v4.notifyDataSetChanged();
                                            rankDetailContentRightContentChartRVAdapter_v3.notifyDataSetChanged();
                                            break;
                                    }

                                } else {
                                    // A list no longer than one page shows every row and hides the
                                    // "more" button.
                                    dataArrayList.clear();
                                    dataArrayList.addAll(allDataArrayList);
                                    rankDetailContentRightContentChartRVAdapter_v3.setMaxScores(maxScores);
                                    rankDetailContentRightContentChartRVAdapter_v3.setCurrentIndex(currentTagIndex - 1);
                                    rankDetailContentLeftTitleRVAdapter_v4.notifyDataSetChanged();
                                    rankDetailContentRightContentRVAdapter_v4.notifyDataSetChanged();
                                    rankDetailContentRightContentChartRVAdapter_v3.notifyDataSetChanged();
                                    tvMore.setText("收起列表");
                                    llMore.setVisibility(View.GONE);
                                }
                            } else {
                                // With no rows, the label is set to the collapsed state and the
                                // button is hidden.
                                tvMore.setText("收起列表");
                                llMore.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                // The header stays GONE; score columns show only while selected.
                textView.setVisibility(i != 0 && rankItemListBean.isSelected() ? View.VISIBLE : View.GONE);
                llTopTitle.addView(textView);
            }

            // Shows the description of the default sort column chosen in the loop above.
            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 45) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 45) + "... 查看全部描述>>");
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                    }
                }, 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvKeyword.setText(spannableStringBuilder);
            } else {
                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
            }

            // Rows are requested only when at least one column exists. Their sort order depends on
            // the currentTagIndex set above.
            getRankDetailContentData();
        }

        //加载Banner广告
        if (!isFirstLoadBannerAD) {
            isFirstLoadBannerAD = true;
            loadBannerAD();
        }
    }

    private List<TTNativeExpressAd> ttNativeExpressAdArrayList;
    private TTAdNative ttAdNative;

    /**
     * Loads one banner express ad. Its view enters flBnAD only when rendering succeeds, and is
     * removed on a load error or a dislike.
     */
    private void loadBannerAD() {
        LogUtils.e("[loadBannerAd]", "[loadBannerAD][开始加载]");
        // ttAdNative exists only after loadWM, which getRankDetailFromServer skips while the
        // isshenhe flag is true.
        if (ttAdNative == null) {
            return;
        }
        ttAdNative.loadBannerExpressAd(adSlotBanner, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("[loadBannerExpressAd]", "[onError][code]" + i + "[message]" + s);
                flBnAD.removeAllViews();
                flBnAD.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                LogUtils.e("[loadBannerExpressAd]", "[onNativeExpressAdLoad][ads]" + ads);
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Kept so onDestroy can destroy every ad in the batch.
                ttNativeExpressAdArrayList = ads;
                TTNativeExpressAd ad = ads.get(0);
                // Banner carousel interval in milliseconds: 30 * 1000 = 30 seconds.
                ad.setSlideIntervalTime(30 * 1000);
                // 设置点击监听
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.e("[setExpressInteractionListener]", "[onAdClicked][广告被点击]");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.e("[setExpressInteractionListener]", "[onAdShow][广告展示]" + "[view]" + view + "[type]" + type);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.e("[setExpressInteractionListener]", "[onRenderFail][渲染失败]" + "[view]" + view + "[msg]" + msg + "[code]" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        LogUtils.e("[setExpressInteractionListener]", "[onRenderSuccess][渲染成功]" + "[view]" + view + "[width]" + width + "[height]" + height);
                        // Clears any previous banner before adding the newly rendered view.
                        flBnAD.removeAllViews();
                        flBnAD.addView(view);
                        flBnAD.setVisibility(View.VISIBLE);
                    }
                });
                // 设置dislike监听
                ad.setDislikeCallback(RankDetailActivity_v4.this, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        LogUtils.e("[setDislikeCallback]", "[onSelected][position]" + position + "[value]" + value);
                        flBnAD.removeAllViews();
                        flBnAD.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.e("[setDislikeCallback]", "[onCancel]");
                    }

                    @Override
                    public void onRefuse() {
                        LogUtils.e("[setDislikeCallback]", "[onRefuse]");
                    }
                });
                // Non-download ads render right away. Download ads first get a download listener,
                // then render.
                if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.render();
                    return;
                }
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils.e("[setDownloadListener]", "[onIdle]");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // The flag makes this message log only once.
                        if (!isBNADShowDownloadActive) {
                            isBNADShowDownloadActive = true;
                            LogUtils.e("[setDownloadListener]", "[onDownloadActive][下载中，点击图片暂停]");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][下载暂停，点击继续]" + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes + "[fileName]" + fileName + "[appName]" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][下载失败，点击重新下载]" + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes + "[fileName]" + fileName + "[appName]" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][下载完成，点击安装]" + "[totalBytes]" + totalBytes + "[fileName]" + fileName + "[appName]" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][安装完成，点击图片打开]" + "[fileName]" + fileName + "[appName]" + appName);
                    }
                });
                ad.render();
            }
        });
    }

    /**
     * Server columns in server order, without the header. The drawer's confirm filters it by the
     * ticked picker items.
     */
    private List<RankDetailTitleBean.RankDetailTitleTopBean> orginRankItemList;

    /**
     * Toggles the compare state of the row at currentAddIndex on the server. The returned status
     * drives setAddRankData.
     */
    private void addRank() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        // currentAddIndex must still point at the tapped row; the adapter callbacks set it just
        // before calling here.
        params.put("rankDataId", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).getId());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankCompareEdit", params, new SpotsCallBack<EditRankCompareBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, EditRankCompareBean bean) {
                if (bean != null) {
                    setAddRankData(bean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Writes the server status into the row and redraws that row in the left list. It then adjusts
     * the compare counter: status "1" counts as added (+1, or "1" when the counter is empty), and
     * any other non-empty status as removed (−1, or "0"). An empty status changes neither the
     * toast nor the counter.
     */
    private void setAddRankData(EditRankCompareBean bean) {
        ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).setCompared(bean.getStatus());
        rvLeftTitle.getAdapter().notifyItemChanged(currentAddIndex);
        if (!TextUtils.isEmpty(bean.getStatus())) {
            if ("1".equals(bean.getStatus())) {
                Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                // Integer.parseInt throws if the counter text is not a number.
                tvCompare.setText(TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvCompare.getText().toString().trim()) + 1));
            } else {
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                tvCompare.setText(TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? "0" : String.valueOf(Integer.parseInt(tvCompare.getText().toString().trim()) - 1));
            }
        }
    }

    /**
     * Set by each adapter's onAdd before addRank runs.
     */
    private int currentAddIndex;//待加入/移出对比的排行项下标

    /**
     * Fetches the ranked rows for rankID with the current drop-down filters. It runs after the
     * title data and again whenever a drop-down choice changes. On success it renders the rows,
     * loads related rankings and restarts the article list.
     */
    private void getRankDetailContentData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankId", rankID);
        //筛选下标
        String itemID = "";
        if (currentSelectIndex_1 != -1) {
            itemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
        }
        if (currentSelectIndex_2 != -1) {
            itemID = (currentSelectIndex_1 != -1) ?
                    itemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() :
                    dropList.get(1).getData().get(currentSelectIndex_2).getId();
        }
        if (currentSelectIndex_3 != -1) {
            itemID = (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) ?
                    dropList.get(2).getData().get(currentSelectIndex_3).getId() :
                    itemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
        }
        // drops is sent only when at least one drop-down has a choice.
        if (!TextUtils.isEmpty(itemID)) {
            params.put("drops", itemID);
        }
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankDetails", params, new SpotsCallBack<RankDetailContentBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, RankDetailContentBean rankDetailContentBean) {
                if (rankDetailContentBean != null) {
                    setRankDetailContentData(rankDetailContentBean);

                    getAboutData();

                    // The article list restarts at page 1 after every successful row load.
                    currentIndex = 1;
                    getArticleData();

                    // The content area becomes visible only after a successful row response.
                    llContentAll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Sets the title, sorts the rows by the current column, stores the full list and shows the
     * first page.
     */
    @SuppressLint("ResourceType")
    private void setRankDetailContentData(RankDetailContentBean bean) {
        DataUtils.setStringData(tvTitle, bean.getName());
        maxScores = bean.getMaxScores();
        if (maxScores != null && !maxScores.isEmpty()) {
        }
        rankDataList = bean.getRankDataList();

        if (rankDataList != null && !rankDataList.isEmpty()) {
            // The currentTagIndex != 0 test sits in the loop condition, so while the name column
            // is chosen the server order is kept.
            for (int i = 0; currentTagIndex != 0 && i < rankDataList.size() - 1; i++) {
                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                    float current = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                    float next = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                    if (current < next) {
                        RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                        rankDataList.set(j, rankDataList.get(j + 1));
                        rankDataList.set(j + 1, temp);
                    }
                }
            }
            allDataArrayList = new ArrayList<>(rankDataList);
            // Ceiling division: with RANK_ITEM_COUNT of 10, 23 rows give (23 + 9) / 10 = 3 pages,
            // and 20 rows give 2.
            totalPage = (allDataArrayList.size() + ConstantResources.RANK_ITEM_COUNT - 1) / ConstantResources.RANK_ITEM_COUNT;
            // Each new load starts collapsed at page 1.
            page = 1;
            // With more than one page, only the first page is shown and 查看更多 (view more) is
            // offered.
            if (allDataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                dataArrayList.clear();
                dataArrayList.addAll(allDataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT));
                rankDetailContentRightContentChartRVAdapter_v3.setMaxScores(maxScores);
                rankDetailContentRightContentChartRVAdapter_v3.setCurrentIndex(currentTagIndex - 1);
                rankDetailContentLeftTitleRVAdapter_v4.notifyDataSetChanged();
                rankDetailContentRightContentRVAdapter_v4.notifyDataSetChanged();
                rankDetailContentRightContentRVAdapter_v4.setRankItemList(rankItemList);
                rankDetailContentRightContentChartRVAdapter_v3.notifyDataSetChanged();
                tvMore.setText("查看更多");
                llMore.setVisibility(View.VISIBLE);
            } else {
                dataArrayList.clear();
                dataArrayList.addAll(allDataArrayList);
                rankDetailContentLeftTitleRVAdapter_v4.notifyDataSetChanged();
                rankDetailContentRightContentRVAdapter_v4.notifyDataSetChanged();
                rankDetailContentRightContentChartRVAdapter_v3.notifyDataSetChanged();
                tvMore.setText("收起列表");
                llMore.setVisibility(View.GONE);
            }
        } else {
            // No rows: all three lists are emptied.
            dataArrayList.clear();
            rankDetailContentLeftTitleRVAdapter_v4.notifyDataSetChanged();
            rankDetailContentRightContentRVAdapter_v4.notifyDataSetChanged();
            rankDetailContentRightContentChartRVAdapter_v3.notifyDataSetChanged();
            tvMore.setText("收起列表");
            llMore.setVisibility(View.GONE);
        }
    }

    /**
     * Placeholder title; setRankDetailContentData replaces it with the ranking's name.
     */
    private void initTopBar() {
        tvTitle.setText("排名详情");
    }

    /**
     * Related rankings and articles start as empty lists; setAboutData and setArticleData fill
     * them.
     */
    @Override
    protected void setAdapter() {
        //相关排行
        HomeMenuAdapter_v2 homeMenuAdapter_v2 = new HomeMenuAdapter_v2(this, R.layout.item_home_menu, new ArrayList<>(), 4, new HomeMenuAdapter_v2.Callback() {
            @Override
            public void onClick(int index) {
                // Type 5 marks a related-ranking tap. checkRight decides whether it opens directly
                // or first needs an ad.
                currentDetailType = 5;
                currentDetailIndex = index;
                checkRight();
                MobclickAgent.onEvent(RankDetailActivity_v4.this, "Rankingpagename_relatedrecommendation_iconnameclick");
            }
        });
        homeMenuAdapter_v2.setAnimationEnable(false);
        rvAbout.setAdapter(homeMenuAdapter_v2);

        //相关文章
        ArticleAdapter articleAdapter = new ArticleAdapter(R.layout.item_search_content, new ArrayList<>(), rvArticle.getLayoutManager(), false);
        //配置动画
        articleAdapter.setAnimationEnable(true);
        // The slide-in animation plays every time an item appears, not only the first time.
        articleAdapter.setAnimationFirstOnly(false);
        articleAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        //点击监听
        articleAdapter.addChildClickViewIds(R.id.ll_content, R.id.v_video);
        articleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_content:
                    case R.id.v_video:
                        // Both the card body and the video area count as an article tap (type 4).
                        currentDetailType = 4;
                        currentDetailIndex = position;
                        checkRight();
                        break;
                }
            }
        });
        rvArticle.setAdapter(articleAdapter);
    }

    /**
     * Asks the server whether the pending tap, held in currentDetailType and currentDetailIndex,
     * may open without watching an ad.
     */
    private void checkRight() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertising", params, new SpotsCallBack<CheckRightBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, CheckRightBean bean) {
                if (bean != null) {
                    setCheckRightData(bean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * "0" in the matching field opens the item; anything else, including an empty value, asks the
     * user to watch a full-screen ad. After the ad, overAD reports it and ends by calling
     * checkRight again with the same pending tap.
     */
    private void setCheckRightData(CheckRightBean bean) {
        switch (currentDetailType) {
            case 4:
                if (!TextUtils.isEmpty(bean.getArticleAdvertising()) && "0".equals(bean.getArticleAdvertising())) {
                    BaseListDataBean baseListDataBean = (BaseListDataBean) ((BaseQuickAdapter) rvArticle.getAdapter()).getItem(currentDetailIndex);
                    // articleType "1" opens the article reader and "2" opens the video screen with
                    // the ranking id. Any other value does nothing.
                    switch (baseListDataBean.getArticleType()) {
                        case "1":
                            Intent intent = new Intent(this, ArticleDetailActivity.class);
                            intent.putExtra("articleID", baseListDataBean.getId());
                            startActivity(intent);
                            break;
                        case "2":
                            Intent intentVideo = new Intent(this, VideoSlideActivity_v2.class);
                            intentVideo.putExtra("videoBean", baseListDataBean);
                            intentVideo.putExtra("rankID", rankID);
                            startActivity(intentVideo);
                            break;
                    }
                } else {
                    // Shows 请观看广告 (please watch the ad), then a confirm dialog whose confirm
                    // button loads the full-screen ad.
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
                if (!TextUtils.isEmpty(bean.getRankAdvertising()) && "0".equals(bean.getRankAdvertising())) {
                    BaseListDataBean baseListDataBean = (BaseListDataBean) ((BaseQuickAdapter) rvAbout.getAdapter()).getItem(currentDetailIndex);
                    // Opens another instance of this screen for the related ranking.
                    Intent intent = new Intent(this, RankDetailActivity_v4.class);
                    intent.putExtra("rankID", baseListDataBean.getId());
                    startActivity(intent);
                } else {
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
        }
    }

    /**
     * Loads a full-screen video ad and shows it as soon as it loads. Only a completed video leads
     * to overAD.
     */
    private void loadAD() {
        // loadWM builds ttAdNative and adSlotFull, so this also works when start-up skipped them
        // because of the isshenhe flag.
        if (ttAdNative == null) {
            loadWM();
        }
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError][code]" + i + "[message]" + s);
                Toast.makeText(RankDetailActivity_v4.this, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad][ttFullScreenVideoAd]" + ttFullScreenVideoAd);
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdShow]展示");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdVideoBarClick]点击");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdClose]关闭");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onVideoComplete]完毕");
                        // Completion is the only path that reports the ad as watched.
                        overAD();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]跳过");
                        // Skipping reports nothing to the server, so checkRight is not repeated.
                        Toast.makeText(RankDetailActivity_v4.this, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }
                });
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onIdle]");
                    }

                    // A per-listener flag, so the downloading toast shows once per ad.
                    private boolean mHasShowDownloadActive = false;

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onDownloadActive]" + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(RankDetailActivity_v4.this, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]" + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RankDetailActivity_v4.this, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]" + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RankDetailActivity_v4.this, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled]" + "[appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RankDetailActivity_v4.this, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished]" + "[appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RankDetailActivity_v4.this, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });
                // Shown straight from the load callback, without waiting for
                // onFullScreenVideoCached.
                ttFullScreenVideoAd.showFullScreenVideoAd(RankDetailActivity_v4.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
            }
        });
    }

    /**
     * Tells the server which kind of ad was watched: 1 for a related ranking (type 5), 2 for an
     * article or video (type 4). Any other type sends no advertisingType.
     */
    private void overAD() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        switch (currentDetailType) {
            case 5:
                params.put("advertisingType", "1");//排行
                break;
            case 4:
                params.put("advertisingType", "2");//文章/视频
                break;
        }
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertisingOver", params, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, BaseBean bean) {
                if (bean != null) {
                    setOverADData(bean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Repeats the permission check so the pending item opens if the server now allows it.
     */
    private void setOverADData(BaseBean bean) {
        checkRight();
    }

    /**
     * Marked with RequiresApi M because View.setOnScrollChangeListener, used below, needs API 23.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void setListener() {
        xrvContent.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onRefresh() {
                // A refresh restarts the whole chain from the title data.
                if (!TextUtils.isEmpty(rankID)) {
                    getRankDetailTitleData();
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Moves to the next article page. Past maxIndex from the last response, load-more
                // stops and shows 已加载最后一条数据 (last item loaded). With a totalPage of 3, pages 2 and
                // 3 load and the fourth pull stops.
                currentIndex++;
                if (currentIndex <= maxIndex) {
                    getArticleData();
                } else {
                    xrvContent.stopLoadMore(true);
                    Toast.makeText(RankDetailActivity_v4.this, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        xtlArticle.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Mirrors the choice into the sticky copy before the guard, so both bars show the
                // same tab.
                xtlArticleTag.getTabAt(tab.getPosition()).select();
                // Only a real change of order reloads. Tab positions 0 to 2 map to orderBy 1 to 3,
                // and the weekly and monthly ranking tabs switch the adapter into order mode.
                if (currentOrderType != tab.getPosition() + 1) {
                    currentOrderType = tab.getPosition() + 1;
                    switch (tab.getPosition()) {
                        case 0:
                            if (rvArticle.getAdapter() != null) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(false);
                            }
                            break;
                        case 1:
                        case 2:
                            if (rvArticle.getAdapter() != null) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(true);
                            }
                            break;
                    }
                    // A new order reloads articles from page 1.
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

        xtlArticle.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Keeps both tab strips scrolled to the same offset.
                xtlArticleTag.scrollTo(scrollX, scrollY);
            }
        });
        xtlArticleTag.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Selecting in the sticky bar selects the in-page bar, and that bar's listener
                // performs the reload.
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

        nsvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.e("[nsvContent]", "[setOnScrollChangeListener]" +
                        "[x]" + scrollX + "[y]" + scrollY + "[oldX]" + oldScrollX + "[oldY]" + oldScrollY);
                LogUtils.e("[nsvContent]", "[llArticle]" +
                        "[x]" + llArticle.getX() + "[y]" + llArticle.getY() +
                        "[getScrollX]" + llArticle.getScrollX() + "[getScrollY]" + llArticle.getScrollY() +
                        "[getPivotX]" + llArticle.getPivotX() + "[getPivotY]" + llArticle.getPivotY());
                // The sticky article tabs appear once the page scrolls past llArticle's top (getY,
                // relative to its parent), and only while articles exist.
                llArticleTag.setVisibility(isArticleAdded &&
                        scrollY > llArticle.getY() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Row pages for the "more" button, recomputed on each row load. Article paging uses maxIndex
     * instead.
     */
    private int totalPage = 1;

    /**
     * Article page count from the last article response, or 0 when it is missing.
     */
    private int maxIndex;

    /**
     * Requests one article page of 10 items with the current order and the video-only and
     * official-only flags. Success, failure and error all end the refresh and load-more
     * animations.
     */
    private void getArticleData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("pageNo", String.valueOf(currentIndex));
        params.put("pageSize", String.valueOf(10));
        params.put("orderBy", String.valueOf(currentOrderType));
        params.put("video", isVideoOnly ? "1" : "0");
        params.put("official", isOfficeOnly ? "1" : "0");
        params.put("rankId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/articlePage", params, new BaseCallback<BaseListBean>() {
            @Override
            public void onFailure(Request request, Exception e) {
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }

            @Override
            public void onResponse(Response response) {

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
            public void onError(Response response, int code, Exception e) {
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }
        });
    }

    /**
     * 额外的文章数据
     */
    private void setArticleData(BaseListBean baseListBean) {
        // An empty totalPage gives 0, so the next load-more stops at once.
        maxIndex = TextUtils.isEmpty(baseListBean.getTotalPage()) ? 0 : Integer.parseInt(baseListBean.getTotalPage());
        // Page 1 replaces the list and decides whether the article section is shown. Later pages
        // are appended only when they are non-empty.
        if (currentIndex == 1) {
            ((BaseQuickAdapter) rvArticle.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList());
            if (((BaseQuickAdapter) rvArticle.getAdapter()).getData() == null || ((BaseQuickAdapter) rvArticle.getAdapter()).getData().isEmpty()) {
                isArticleAdded = false;
                llArticle.setVisibility(View.GONE);
                rvArticle.setVisibility(View.GONE);
                // Hides the sticky tab bar as well, since the scroll listener only shows it while
                // isArticleAdded is true.
                llArticleTag.setVisibility(View.GONE);
            } else {
                isArticleAdded = true;
                llArticle.setVisibility(View.VISIBLE);
                rvArticle.setVisibility(View.VISIBLE);
            }
        } else {
            if (baseListBean.getDataList() != null && !baseListBean.getDataList().isEmpty()) {
                ((BaseQuickAdapter) rvArticle.getAdapter()).addData(baseListBean.getDataList());
            }
        }
    }

    /**
     * Loads related rankings in one unpaged request (noPage "1") keyed on this rankID. Failures
     * are silent and leave the list as it was.
     */
    private void getAboutData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("noPage", "1");
        params.put("rankDataId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankPage", params, new BaseCallback<BaseListBean>() {
            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                if (baseListBean != null) {
                    setAboutData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Replaces the related-ranking list, treating a null list as empty.
     */
    private void setAboutData(BaseListBean baseListBean) {
        ((BaseQuickAdapter) rvAbout.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList());
    }

    @Override
    protected void registerReceiver() {
    }

    @Override
    protected void startService() {
    }

    @Override
    protected void reGetData() {
    }

    /**
     * Handles clicks from the SharePop menu, which share() wires to this method. Share opens the
     * image share screen; report opens feedback after a login check. Both then dismiss the popup
     * held in mWindow.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShare:
                sharePicture();
                mWindow.dismiss();
                break;

            case R.id.tvReport:
                // Continues only when isNeedLogin returns true.
                if (!UserStateUtils.isNeedLogin(RankDetailActivity_v4.this)) {
                    return;
                }
                startActivity(new Intent(RankDetailActivity_v4.this, FeedbackActivity.class));
                mWindow.dismiss();
                break;
        }
    }

    /**
     * ButterKnife routes the listed views here. The in-page and sticky copies of the video and
     * official toggles share one handler each.
     */
    @OnClick({R.id.ll_left, R.id.tv_share, R.id.ll_right, R.id.ll_compare
            , R.id.ll_videoTag, R.id.ll_officeTag, R.id.ll_more
            , R.id.ll_chart, R.id.ll_select1, R.id.ll_select2, R.id.ll_select3
            , R.id.ll_video, R.id.ll_office, R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_share:
                sharePicture();
                break;
            case R.id.ll_right:
                share();
                break;
            case R.id.ll_compare:
                // The compare screen opens only when isNeedLogin returns true.
                if (!UserStateUtils.isNeedLogin(RankDetailActivity_v4.this)) {
                    return;
                }
                gotoCompare();
                break;
            case R.id.ll_videoTag:
            case R.id.ll_video:
                video();
                break;
            case R.id.ll_officeTag:
            case R.id.ll_office:
                office();
                break;
            case R.id.ll_more:
                more();
                break;
            case R.id.ll_chart:
                chart();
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
            case R.id.ll_select:
                select();
                break;
        }
    }

    //分享
    private void sharePicture() {
        // Opens the share screen with the ranking id and the comma-joined drop-down ids, built the
        // same way as in getRankDetailContentData. It also passes the picker groups, the full
        // sorted row list and shareType 1.
        MobclickAgent.onEvent(this, "RankingPageName_ShareClick");
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("rankID", rankID);
        //筛选信息
        String itemID = "";
        if (currentSelectIndex_1 != -1) {
            itemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
        }
        if (currentSelectIndex_2 != -1) {
            itemID = (currentSelectIndex_1 != -1) ?
                    itemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() :
                    dropList.get(1).getData().get(currentSelectIndex_2).getId();
        }
        if (currentSelectIndex_3 != -1) {
            itemID = (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) ?
                    dropList.get(2).getData().get(currentSelectIndex_3).getId() :
                    itemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
        }
        if (!TextUtils.isEmpty(itemID)) {
            intent.putExtra("dropItemID", itemID);
        }
        //title信息
        intent.putExtra("titleItemID", rankItemGroup);
        //content信息
        intent.putExtra("contentItemID", rankDataList);
        intent.putExtra("shareType", 1);
        startActivity(intent);
    }

    /**
     * Comparing needs at least two items in the compare counter. A counter of "1" shows 请先添加对比项
     * (add compare items first), while "2" opens the compare screen.
     */
    private void gotoCompare() {
        if (!TextUtils.isEmpty(tvCompare.getText().toString().trim()) &&
                Integer.parseInt(tvCompare.getText().toString().trim()) >= 2) {
            compare();
        } else {
            Toast.makeText(this, "请先添加对比项", Toast.LENGTH_SHORT).show();
        }
    }

    private void compare() {
        Intent intent = new Intent(this, MyCompareActivity.class);
        intent.putExtra("rankID", rankID);
        startActivity(intent);
    }

    /**
     * Official-only article filter, sent as official=1 while true.
     */
    private boolean isOfficeOnly;

    /**
     * Flips the filter and mirrors the selected state and bold text on both the in-page and the
     * sticky buttons. It then reloads articles from page 1.
     */
    private void office() {
        isOfficeOnly = !isOfficeOnly;
        llOffice.setSelected(isOfficeOnly);
        tvOffice.setSelected(isOfficeOnly);
        if (isOfficeOnly) {
            tvOffice.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvOffice.setTypeface(Typeface.DEFAULT);
        }
        llOfficeTag.setSelected(isOfficeOnly);
        tvOfficeTag.setSelected(isOfficeOnly);
        if (isOfficeOnly) {
            tvOfficeTag.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvOfficeTag.setTypeface(Typeface.DEFAULT);
        }
        currentIndex = 1;
        getArticleData();
    }

    /**
     * Video-only article filter, sent as video=1 while true.
     */
    private boolean isVideoOnly;

    /**
     * Works like office(), but for the video-only filter.
     */
    private void video() {
        isVideoOnly = !isVideoOnly;
        llVideo.setSelected(isVideoOnly);
        tvVideo.setSelected(isVideoOnly);
        if (isVideoOnly) {
            tvVideo.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvVideo.setTypeface(Typeface.DEFAULT);
        }
        llVideoTag.setSelected(isVideoOnly);
        tvVideoTag.setSelected(isVideoOnly);
        if (isVideoOnly) {
            tvVideoTag.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvVideoTag.setTypeface(Typeface.DEFAULT);
        }
        currentIndex = 1;
        getArticleData();
    }

    /**
     * Expands the row table one page per tap until every row shows, then switches the label to
     * collapse; collapsing returns to the first page.
     */
    @SuppressLint("ResourceType")
    private void more() {
        switch (tvMore.getText().toString().trim()) {
            case "查看更多":
                if (dataArrayList != null && !dataArrayList.isEmpty()) {
                    // With 23 rows and RANK_ITEM_COUNT of 10 (totalPage 3), the first tap shows 20
                    // rows and the second shows 23. The third tap keeps 23, switches the label to
                    // 收起列表 and rotates the arrow.
                    if (page < totalPage) {
                        page++;
                    } else {
                        tvMore.setText("收起列表");
                        ivMore.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    }
                    dataArrayList.clear();
                    // Math.min caps the sublist at the row count, so the last page can be partial.
                    dataArrayList.addAll(allDataArrayList.subList(0, Math.min(ConstantResources.RANK_ITEM_COUNT * page, allDataArrayList.size())));
                    rankDetailContentRightContentChartRVAdapter_v3.setMaxScores(maxScores);
                    rankDetailContentRightContentChartRVAdapter_v3.setCurrentIndex(currentTagIndex - 1);
                    rankDetailContentLeftTitleRVAdapter_v4.notifyDataSetChanged();
                    rankDetailContentRightContentRVAdapter_v4.notifyDataSetChanged();
                    rankDetailContentRightContentChartRVAdapter_v3.notifyDataSetChanged();
                }
                break;
            // Returns to page 1 and the first RANK_ITEM_COUNT rows. The button is visible only
            // when the rows exceed that count, so this sublist bound stays in range. The page then
            // scrolls back to the table.
            case "收起列表":
                if (dataArrayList != null && !dataArrayList.isEmpty()) {
                    page = 1;
                    tvMore.setText("查看更多");
                    ivMore.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    dataArrayList.clear();
                    rankDetailContentRightContentChartRVAdapter_v3.setMaxScores(maxScores);
                    rankDetailContentRightContentChartRVAdapter_v3.setCurrentIndex(currentTagIndex - 1);
                    dataArrayList.addAll(allDataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT));
                    rankDetailContentLeftTitleRVAdapter_v4.notifyDataSetChanged();
                    rankDetailContentRightContentRVAdapter_v4.notifyDataSetChanged();
                    rankDetailContentRightContentChartRVAdapter_v3.notifyDataSetChanged();

                    WindowUtils.smoothScrollToView(nsvContent, llContent);
                }
                break;
        }
    }

    /**
     * Current expanded page of rows; RANK_ITEM_COUNT * page rows are shown.
     */
    private int page = 1;

    /**
     * Opens the right-side drawer for choosing score columns. Ticks live in rankItemGroup. Cancel
     * copies the header's visible columns back into the ticks, and confirm rebuilds rankItemList
     * and the header from the ticks.
     */
    private void select() {
        if (rankItemGroup != null && !rankItemGroup.isEmpty()) {
            // Hides the soft keyboard first, if a view has focus.
            View view = RankDetailActivity_v4.this.getCurrentFocus();
            if (view != null) {
                InputMethodManager im = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void beforeShow() {

                        }

                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public boolean onBackPressed() {
                            return false;
                        }

                        @Override
                        public void onCreated() {

                        }
                    })
                    .popupPosition(PopupPosition.Right)
                    .hasStatusBarShadow(false)
                    .asCustom(new DrawerPopupView(RankDetailActivity_v4.this) {
                        @SuppressLint("ResourceType")
                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            RecyclerView rv_content = findViewById(R.id.rv_content);
                            LinearLayout ll_all = findViewById(R.id.ll_all);
                            TextView tv_all = findViewById(R.id.tv_all);
                            ImageView iv_all = findViewById(R.id.iv_all);
                            if (rv_content != null) {
                                rv_content.setLayoutManager(new LinearLayoutManager(RankDetailActivity_v4.this, RecyclerView.VERTICAL, false));
                                SelectRankRVAdapter selectRankRVAdapter = new SelectRankRVAdapter(RankDetailActivity_v4.this, R.layout.item_select_rank, rankItemGroup, new SelectRankRVAdapter.Callback() {
                                    @Override
                                    public void onMore(int index, int position) {
                                        // At most ten ticks are allowed across all groups. A new
                                        // tick when getSelectNum is already 10 is refused and the
                                        // row is redrawn; unticking is always allowed.
                                        if (getSelectNum() >= 10 && !rankItemGroup.get(index).getList().get(position).isSelected()) {
                                            Toast.makeText(RankDetailActivity_v4.this, "最多筛选十个选项", Toast.LENGTH_SHORT).show();
                                            rv_content.getAdapter().notifyItemChanged(index);
                                            return;
                                        }
                                        LogUtils.e("[select]", "[onMore][index]" + index + "[position]" + position);
                                        if (rankItemGroup == null || rankItemGroup.isEmpty()) {
                                            return;
                                        }
                                        rankItemGroup.get(index).getList().get(position).setSelected(!rankItemGroup.get(index).getList().get(position).isSelected());
                                        if (rv_content != null) {
                                            LogUtils.e("[select]", "[onMore][notifyItemChanged][index]" + index);
                                            rv_content.getAdapter().notifyItemChanged(index);
                                        }
                                        if (rankItemList == null || rankItemList.isEmpty()) {
                                            return;
                                        }
                                        // The "all" indicator reflects the rankItemList flags, not
                                        // the picker ticks.
                                        boolean isAll = true;
                                        for (RankDetailTitleBean.RankDetailTitleTopBean rankItemListBean : rankItemList) {
                                            isAll = isAll && rankItemListBean.isSelected();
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
                                });
                                rv_content.setAdapter(selectRankRVAdapter);
                            }
                            if (ll_all != null) {
                                if (rankItemList != null && !rankItemList.isEmpty()) {
                                    boolean isAll = true;
                                    for (RankDetailTitleBean.RankDetailTitleTopBean rankItemListBean : rankItemList) {
                                        isAll = isAll && rankItemListBean.isSelected();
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
                                // Ticks every item in every group and marks every column selected,
                                // then redraws the drawer and lights the "all" indicator.
                                ll_all.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (rankItemGroup != null && !rankItemGroup.isEmpty()) {
                                            for (RankDetailTitleBean.RankDetailTitleSelectBean rankDetailTitleSelectBean : rankItemGroup) {
                                                ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> rankItemGroupItems = rankDetailTitleSelectBean.getList();
                                                if (rankItemGroupItems == null || rankItemGroupItems.isEmpty()) {
                                                    continue;
                                                }
                                                for (RankDetailTitleBean.RankDetailTitleSelectItemBean rankItemGroupItem : rankItemGroupItems) {
                                                    rankItemGroupItem.setSelected(true);
                                                }
                                            }
                                            if (rankItemList != null && !rankItemList.isEmpty()) {
                                                for (RankDetailTitleBean.RankDetailTitleTopBean rankItemListBean : rankItemList) {
                                                    rankItemListBean.setSelected(true);
                                                }
                                            }
                                            if (rv_content != null) {
                                                rv_content.getAdapter().notifyDataSetChanged();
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
                                    }
                                });
                            }
                            TextView cancel = findViewById(R.id.tv_cancel);
                            if (cancel != null) {
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancel restores state from the screen. Column i, counted
                                        // from 1 to skip the header, counts as selected when
                                        // header view i is VISIBLE, and the first picker item with
                                        // the same id gets that flag; isSame stops the search
                                        // after that match.
                                        if (rankItemList != null && !rankItemList.isEmpty()) {
                                            for (int i = 1; i < rankItemList.size(); i++) {
                                                RankDetailTitleBean.RankDetailTitleTopBean rankDetailTitleTopBean = rankItemList.get(i);
                                                rankDetailTitleTopBean.setSelected(llTopTitle.getChildAt(i).getVisibility() == View.VISIBLE);
                                                boolean isSame = false;
                                                if (rankItemGroup != null && !rankItemGroup.isEmpty()) {
                                                    for (RankDetailTitleBean.RankDetailTitleSelectBean rankDetailTitleSelectBean : rankItemGroup) {
                                                        if (isSame) {
                                                            break;
                                                        }
                                                        ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> rankItemGroupItems = rankDetailTitleSelectBean.getList();
                                                        if (rankItemGroupItems == null || rankItemGroupItems.isEmpty()) {
                                                            continue;
                                                        }
                                                        for (RankDetailTitleBean.RankDetailTitleSelectItemBean rankItemGroupItem : rankItemGroupItems) {
                                                            if (rankItemList.get(i).getId().equals(rankItemGroupItem.getId())) {
                                                                rankItemGroupItem.setSelected(rankItemList.get(i).isSelected());
                                                                isSame = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        dismiss();
                                    }
                                });
                            }
                            TextView confirm = findViewById(R.id.tv_confirm);
                            if (confirm != null) {
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirm resets the sort column and rebuilds rankItemList
                                        // as the header plus each server column whose id matches a
                                        // ticked picker item, in server order. It then redraws the
                                        // header, the description and the rows.
                                        if (rankItemList != null && !rankItemList.isEmpty()) {
                                            currentTagIndex = 0;
                                            rankItemList.clear();
                                            RankDetailTitleBean rankDetailTitleBean = new RankDetailTitleBean();
                                            RankDetailTitleBean.RankDetailTitleTopBean rankDetailTitleTopBean = rankDetailTitleBean.new
                                                    RankDetailTitleTopBean(null, "名称", null, null, true);
                                            rankItemList.add(0, rankDetailTitleTopBean);

                                            if (rankDataList != null && !rankDataList.isEmpty()) {
                                                // currentTagIndex was just set to 0, so this sort is
                                                // skipped and the rows keep their last order.
                                                if (currentTagIndex != 0) {
                                                    for (int i = 0; i < rankDataList.size() - 1; i++) {
                                                        for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                                            float current = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                                                            float next = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                                                            if (current < next) {
                                                                RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                                                                rankDataList.set(j, rankDataList.get(j + 1));
                                                                rankDataList.set(j + 1, temp);
                                                            }
                                                        }
                                                    }
                                                }
                                                allDataArrayList = new ArrayList<>(rankDataList);

                                                // The outer loop over server columns preserves their
                                                // order. For example, ticks on A and C out of server
                                                // columns A, B and C give header, A, C.
                                                for (int i = 0; i < orginRankItemList.size(); i++) {
                                                    for (int j = 0; j < rankItemGroup.size(); j++) {
                                                        for (int k = 0; k < rankItemGroup.get(j).getList().size(); k++) {
                                                            if (rankItemGroup.get(j).getList().get(k).isSelected() &&
                                                                    rankItemGroup.get(j).getList().get(k).getId().equals(orginRankItemList.get(i).getId())) {
                                                                RankDetailTitleBean.RankDetailTitleTopBean rankDetailTitleTopBeans = orginRankItemList.get(i);
                                                                rankDetailTitleTopBeans.setSelected(true);
                                                                rankItemList.add(orginRankItemList.get(i));
                                                            }
                                                        }
                                                    }
                                                }
                                                llTopTitle.removeAllViews();
                                                for (int i = 0; i < rankItemList.size(); i++) {
                                                    RankDetailTitleBean.RankDetailTitleTopBean rankItemListBean = rankItemList.get(i);
                                                    // Every added column was set selected, so index 1,
                                                    // the first real column, becomes the sort column
                                                    // whenever one exists. The assignment at i = 0
                                                    // leaves the value at 0.
                                                    if (currentTagIndex == 0 && rankItemListBean.isSelected()) {
                                                        currentTagIndex = i;
                                                    }
                                                    TextView textView = new TextView(RankDetailActivity_v4.this);
                                                    textView.setText(rankItemListBean.getName().trim());
                                                    textView.setTextSize(14);
                                                    textView.setTextColor(getResources().getColor(R.color.dark_AA));
                                                    textView.setWidth(DisplayUtils.dip2px(RankDetailActivity_v4.this, i == 0 ? 125 : 75));
                                                    if (currentTagIndex != 0 && i == currentTagIndex) {
                                                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                                                    } else {
                                                        textView.setTypeface(Typeface.DEFAULT);
                                                    }
                                                    textView.setSingleLine();
                                                    textView.setMaxLines(1);
                                                    textView.setEllipsize(TextUtils.TruncateAt.END);
                                                    textView.setGravity(Gravity.CENTER);
                                                    if (i != 0) {
                                                        int finalI = i;
                                                        // Works like the column tap in
                                                        // setRankDetailTitleData, except the rows always
                                                        // reset to the first page, with 查看更多 shown when
                                                        // there is more than one page.
                                                        textView.setOnClickListener(new View.OnClickListener() {
                                                            @SuppressLint("ResourceType")
                                                            @Override
                                                            public void onClick(View view) {
                                                                currentTagIndex = finalI;
                                                                for (int j = 0; j < rankItemList.size(); j++) {
                                                                    TextView textView = (TextView) llTopTitle.getChildAt(j);
                                                                    if (j == currentTagIndex) {
                                                                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                                                                    } else {
                                                                        textView.setTypeface(Typeface.DEFAULT);
                                                                    }
                                                                }

                                                                if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 45) {
                                                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 45) + "... 查看全部描述>>");
                                                                    spannableStringBuilder.setSpan(new ClickableSpan() {
                                                                        @Override
                                                                        public void onClick(@NonNull View view) {
                                                                            tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                                                        }
                                                                    }, 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                    tvKeyword.setText(spannableStringBuilder);
                                                                } else {
                                                                    tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                                                }

                                                                if (rankDataList != null && !rankDataList.isEmpty()) {
                                                                    if (currentTagIndex != 0) {
                                                                        for (int i = 0; i < rankDataList.size() - 1; i++) {
                                                                            for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                                                                float current = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                                                                                float next = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                                                                                if (current < next) {
                                                                                    RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                                                                                    rankDataList.set(j, rankDataList.get(j + 1));
                                                                                    rankDataList.set(j + 1, temp);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    allDataArrayList = new ArrayList<>(rankDataList);
                                                                    if (allDataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                                                                        dataArrayList.clear();
                                                                        dataArrayList.addAll(allDataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT));
                                                                        rankDetailContentRightContentChartRVAdapter_v3.setMaxScores(maxScores);
                                                                        rankDetailContentRightContentChartRVAdapter_v3.setCurrentIndex(currentTagIndex - 1);
                                                                        rankDetailContentLeftTitleRVAdapter_v4.notifyDataSetChanged();
                                                                        rankDetailContentRightContentRVAdapter_v4.notifyDataSetChanged();
                                                                        rankDetailContentRightContentRVAdapter_v4.setRankItemList(rankItemList);
                                                                        rankDetailContentRightContentChartRVAdapter_v3.notifyDataSetChanged();
                                                                        tvMore.setText("查看更多");
                                                                        llMore.setVisibility(View.VISIBLE);
                                                                    } else {
                                                                        dataArrayList.clear();
                                                                        dataArrayList.addAll(allDataArrayList);
                                                                        rankDetailContentLeftTitleRVAdapter_v4.notifyDataSetChanged();
                                                                        rankDetailContentRightContentRVAdapter_v4.notifyDataSetChanged();
                                                                        rankDetailContentRightContentChartRVAdapter_v3.notifyDataSetChanged();
                                                                        tvMore.setText("收起列表");
                                                                        llMore.setVisibility(View.GONE);
                                                                    }
                                                                } else {
                                                                    dataArrayList.clear();
                                                                    rankDetailContentLeftTitleRVAdapter_v4.notifyDataSetChanged();
                                                                    rankDetailContentRightContentRVAdapter_v4.notifyDataSetChanged();
                                                                    rankDetailContentRightContentChartRVAdapter_v3.notifyDataSetChanged();
                                                                    tvMore.setText("收起列表");
                                                                    llMore.setVisibility(View.GONE);
                                                                }
                                                            }
                                                        });
                                                    }
                                                    // The header stays GONE; score columns show only
                                                    // while selected.
                                                    textView.setVisibility(i != 0 && rankItemListBean.isSelected() ? View.VISIBLE : View.GONE);
                                                    llTopTitle.addView(textView);
                                                }

                                                // With no real column chosen there is no description
                                                // to show.
                                                if (currentTagIndex == 0) {
                                                    tvKeyword.setText("");
                                                } else if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 45) {
                                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 45) + "... 查看全部描述>>");
                                                    spannableStringBuilder.setSpan(new ClickableSpan() {
                                                        @Override
                                                        public void onClick(@NonNull View view) {
                                                            tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                                        }
                                                    }, 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    tvKeyword.setText(spannableStringBuilder);
                                                } else {
                                                    tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                                }
                                            }

                                            // Refills the rows from allDataArrayList, showing only
                                            // the first page when it exceeds one page.
                                            if (allDataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                                                dataArrayList.clear();
                                                dataArrayList.addAll(allDataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT));
                                                rankDetailContentRightContentChartRVAdapter_v3.setMaxScores(maxScores);
                                                rankDetailContentRightContentChartRVAdapter_v3.setCurrentIndex(currentTagIndex - 1);
                                                rankDetailContentLeftTitleRVAdapter_v4.notifyDataSetChanged();
                                                rankDetailContentRightContentRVAdapter_v4.notifyDataSetChanged();
                                                rankDetailContentRightContentRVAdapter_v4.setRankItemList(rankItemList);
                                                rankDetailContentRightContentChartRVAdapter_v3.notifyDataSetChanged();
                                                tvMore.setText("查看更多");
                                                llMore.setVisibility(View.VISIBLE);
                                            } else {
                                                dataArrayList.clear();
                                                dataArrayList.addAll(allDataArrayList);
                                                rankDetailContentLeftTitleRVAdapter_v4.notifyDataSetChanged();
                                                rankDetailContentRightContentRVAdapter_v4.notifyDataSetChanged();
                                                rankDetailContentRightContentChartRVAdapter_v3.notifyDataSetChanged();
                                                tvMore.setText("收起列表");
                                                llMore.setVisibility(View.GONE);
                                            }
                                        } else {
                                            // With no columns at all, the row lists are emptied.
                                            dataArrayList.clear();
                                            rankDetailContentLeftTitleRVAdapter_v4.notifyDataSetChanged();
                                            rankDetailContentRightContentRVAdapter_v4.notifyDataSetChanged();
                                            rankDetailContentRightContentChartRVAdapter_v3.notifyDataSetChanged();
                                            tvMore.setText("收起列表");
                                            llMore.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.pop_select_rank;
                        }
                    })
                    .show();
        } else {
            Toast.makeText(RankDetailActivity_v4.this, "暂无筛选项", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts ticked picker items across every group. onMore compares the result against the
     * ten-item limit.
     */
    private int getSelectNum() {
        int selectNum = 0;
        for (int i = 0; i < rankItemGroup.size(); i++) {
            for (int j = 0; j < rankItemGroup.get(i).getList().size(); j++) {
                if (rankItemGroup.get(i).getList().get(j).isSelected()) {
                    selectNum++;
                }
            }
        }
        return selectNum;
    }

    /**
     * Toggles the chart rows and keeps the chart button's text, icon and container selected states
     * in step with the chart's visibility.
     */
    private void chart() {
        rvContentChart.setVisibility(rvContentChart.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        if (rvContentChart.getVisibility() == View.VISIBLE) {
            tvChart.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvChart.setTypeface(Typeface.DEFAULT);
        }
        ivChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        llChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        MobclickAgent.onEvent(this, "Rankingpagename_clickinchartmode");
    }

    /**
     * Drop-down for the third filter group, anchored under its button, with an arrow that rotates
     * while it is open. Picking a different item stores its index, shows its name and reloads the
     * rows with the new drops; picking the current item does nothing.
     */
    private void select3() {
        if (select3s != null && select3s.length > 0) {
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
                        public void onShow() {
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

                        @Override
                        public void onCreated() {

                        }
                    })
                    .asAttachList(select3s, null,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    // position indexes select3s and, through it, dropList group
                                    // 2's data.
                                    if (currentSelectIndex_3 != position) {
                                        currentSelectIndex_3 = position;
                                        tvSelect3.setText(select3s[currentSelectIndex_3]);
                                        getRankDetailContentData();
                                    }
                                }
                            })
                    .show();
        }
    }

    /**
     * Same as select3, for the second filter group (dropList group 1).
     */
    private void select2() {
        if (select2s != null && select2s.length > 0) {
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

                        @Override
                        public void onCreated() {

                        }
                    })
                    .asAttachList(select2s, null,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    if (currentSelectIndex_2 != position) {
                                        currentSelectIndex_2 = position;
                                        tvSelect2.setText(select2s[currentSelectIndex_2]);
                                        getRankDetailContentData();
                                    }
                                }
                            })
                    .show();
        }
    }

    /**
     * Same as select3, for the first filter group (dropList group 0).
     */
    private void select1() {
        if (select1s != null && select1s.length > 0) {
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

                        @Override
                        public void onCreated() {

                        }
                    })
                    .asAttachList(select1s, null,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    if (currentSelectIndex_1 != position) {
                                        currentSelectIndex_1 = position;
                                        tvSelect1.setText(select1s[currentSelectIndex_1]);
                                        getRankDetailContentData();
                                    }
                                }
                            })
                    .show();
        }
    }

    /**
     * Set by share(). onClick dismisses it after a menu choice.
     */
    SharePop mWindow;

    /**
     * Shows the share/report menu below the right top-bar button and routes its clicks to onClick.
     */
    private void share() {
        mWindow = new SharePop(this, this::onClick);
        PopupWindowCompat.showAsDropDown(mWindow, llRight, 0, 0, Gravity.START);
    }

    /**
     * Destroys the banner ads and any ad objects in the row list before the activity goes away.
     * The instanceof check skips entries that are not ads.
     */
    @Override
    protected void onDestroy() {
        if (ttNativeExpressAdArrayList != null) {
            for (TTNativeExpressAd ad : ttNativeExpressAdArrayList) {
                ad.destroy();
            }
        }
        if (dataArrayList != null && !dataArrayList.isEmpty()) {
            for (Object object : dataArrayList) {
                if (object instanceof TTNativeExpressAd) {
                    ((TTNativeExpressAd) object).destroy();
                }
            }
        }
        super.onDestroy();
    }
}
