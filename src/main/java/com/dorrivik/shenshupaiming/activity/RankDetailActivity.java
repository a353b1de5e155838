/*
 * Shows one ranking in detail: a table of ranked rows whose columns are score tags, filter
 * dropdowns above it, a row of related rankings, and a paged, filterable article grid below.
 * Loading is driven by the refresh view's onRefresh listener, which requests the tag and dropdown
 * metadata, the ranked rows, the related rankings and article page 1, and each callback stores its
 * result in shared fields (dropList, rankItemList, rankItemGroup, rankDataList) that later click
 * handlers read. Tag clicks and the select drawer re-sort rankDataList in place by the chosen
 * score column and rebuild the three table adapters; how many rows they show depends on the text
 * of tvMore. A dropdown choice refetches the rows instead, and they are sorted when they arrive.
 * Opening a related rank or an article goes through a server rights check that may demand a fully
 * watched full-screen ad, after which the check runs again. The ad loader and slot are built in
 * getData, so loadAD depends on getData having run.
 */
package com.dorrivik.shenshupaiming.activity;
import android.os.Bundle;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.Toast;
import android.content.Context;
import androidx.core.widget.NestedScrollView;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.XRefreshView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.bean.EditRankCompareBean;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.dorrivik.shenshupaiming.view.SyncHorizontalScrollView;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.ArticleAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.ClazzContentAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.SelectRankRVAdapter;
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
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Ranking detail screen: ad-gated navigation, the article and related-rank lists,
 * tab synchronisation and click handling.
 */
/**
 * 排名详情页面
 */
/**
 * Rank detail screen: binds the views, configures the lists, tabs and the clickable keyword
 * text, and requests the rank title data.
 */
@EnableDragToClose
public class RankDetailActivity extends BaseActivity {
    /**
     * Outer vertical scroller for the whole page. setListener watches its scrollY against
     * llArticle's top to decide when the sticky copy of the article tab bar (llArticleTag) is
     * shown, so the article controls stay reachable once the section has scrolled out of view.
     */
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    /**
     * Pull-to-refresh container. Its onRefresh listener reloads every section, and its onLoadMore
     * listener fetches the next article page until currentIndex passes maxIndex. Each article
     * request stops both of its indicators when it ends.
     */
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    /**
     * Video-only toggle in the article filter row. llVideoTag is its twin in the sticky header,
     * and both route to video(), which keeps the selected and bold state of the two copies in step
     * with isVideoOnly.
     */
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_videoTag)
    LinearLayout llVideoTag;

    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    /**
     * Official-only toggle, twinned with llOfficeTag in the sticky header; both call office(),
     * which flips isOfficeOnly and styles both copies the same way.
     */
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.ll_officeTag)
    LinearLayout llOfficeTag;
    @BindView(R.id.iv_select2)
    ImageView ivSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    @BindView(R.id.iv_select3)
    ImageView ivSelect3;
    /**
     * Left column of the table. Its adapter is only ever given a row count (5, the full size, or
     * 0), never the rows, so it lines up with rvContent only because every code path rebuilds both
     * adapters together.
     */
    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    /**
     * Horizontally scrolling table body. It is linked to shsvTopTitle in both directions in
     * getRankDetailFromLocal, so the column header and the score cells move sideways together.
     */
    @BindView(R.id.shsv_content)
    SyncHorizontalScrollView shsvContent;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    /**
     * Scroller holding the tag header row llTopTitle. Each child view index in that row equals the
     * index of its entry in rankItemList, an alignment the tag handlers and the drawer's cancel
     * button rely on.
     */
    @BindView(R.id.shsv_topTitle)
    SyncHorizontalScrollView shsvTopTitle;
    // 标签标题容器
    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;
    /**
     * Chart version of the same rows. It gets the same list or first-five view as rvContent plus
     * the score column index currentTagIndex - 1, and chart() shows or hides it.
     */
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;


    /**
     * Horizontal list of related rankings. Tapping an item records type 5 and its position, then
     * goes through checkRight before another RankDetailActivity is opened for it.
     */
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    /**
     * Order tabs for the article feed. The selected tab's position plus one becomes
     * currentOrderType, which getArticleData sends as orderBy.
     */
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;

    /**
     * Second copy of the order tabs inside the sticky header. Selections and horizontal scrolls
     * are mirrored between the two copies in setListener, so both always point at the same tab
     * position as far as these listeners go.
     */
    @BindView(R.id.xtl_articleTag)
    XTabLayout xtlArticleTag;
    @BindView(R.id.tv_videoTag)
    TextView tvVideoTag;
    @BindView(R.id.tv_officeTag)
    TextView tvOfficeTag;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Dropdown rows; setRankDetailTitleData makes each one visible only when its dropdown came
     * back with at least one option.
     */
    @BindView(R.id.ll_select1)
    LinearLayout llSelect1;
    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    /**
     * Description of the selected tag. Long text is shortened and ends in a tappable link span;
     * taps reach that span through the custom MovementMethod installed in getRankDetailFromLocal.
     */
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.ll_select3)
    LinearLayout llSelect3;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    /**
     * Its text doubles as the table's expand state: "查看更多" means only the first five rows are
     * shown, "收起列表" means all rows are. more() and every tag handler switch on this exact string,
     * so the literals here and in those switches must stay identical.
     */
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    //已经加为对比的条数
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    /**
     * Chart toggle row. chart() mirrors rvContentChart's visibility into the selected state of
     * llChart, tvChart and ivChart.
     */
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.iv_chart)
    ImageView ivChart;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * Sticky copy of the article tab and filter bar. The page scroll listener shows it once the
     * page has scrolled past llArticle's top and hides it again on the way back.
     */
    @BindView(R.id.ll_articleTag)
    LinearLayout llArticleTag;

    /**
     * Share and report popup, created anew in share(). onClick handles its two buttons and
     * dismisses it after either one.
     */
    SharePop mWindow;

    //排行ID
    private String rankID;
    /**
     * Ad loader created in loadWM; loadAD uses it together with adSlotFull to fetch the
     * full-screen video.
     */
    private TTAdNative ttAdNative;

    /**
     * Article page number, counted from 1. It is reset to 1 on refresh, on an order tab change and
     * on either filter toggle, and incremented by onLoadMore; setArticleData replaces the grid on
     * page 1 and appends on later pages.
     */
    private int currentIndex;
    /**
     * -1 means no option chosen in that dropdown. Any other value indexes into
     * dropList.get(n).getData() for the matching dropdown.
     */
    //当前各个下拉选择的索引位置，-1表示全部
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    /**
     * Which list the pending detail request came from: 4 for the article grid, 5 for related
     * ranks, -1 before any tap. setCheckRightData and overAD both switch on it, so it must not
     * change between a tap and the end of the ad round-trip.
     */
    private int currentDetailType = -1;
    /**
     * Article sort order sent as orderBy. It equals the selected order tab's position plus one, so
     * the first tab is 1, the second 2, the third 3.
     */
    private int currentOrderType;
    //添加对比的索引
    // 要添加的对比对应的索引
    private int currentAddIndex;
    /**
     * Adapter position of the tapped article or related rank. It is kept across the ad round-trip
     * so the second checkRight opens the same item the user tapped.
     */
    private int currentDetailIndex;
    /**
     * 1-based index of the score tag in use. Subtract 1 to index a row's score list.
     */
    // 当前选中标签索引
    private int currentTagIndex;
    /**
     * Total article pages from the last response's totalPage, or 0 when that is blank. onLoadMore
     * compares the incremented page number with it to decide whether to request more.
     */
    private int maxIndex;
    /**
     * Option labels for the three dropdowns, built from dropList in setRankDetailTitleData and
     * handed to the attach-list popups. They stay null until options arrive, and select1/2/3
     * return early while they are null or empty.
     */
    private String[] select1s;
    private String[] select2s;
    private String[] select3s;

    /**
     * Article filters, sent as "1" or "0" in getArticleData; video() and office() flip them.
     */
    private boolean isVideoOnly;
    private boolean isOfficeOnly;

    /**
     * Full-screen ad request, built once in loadWM and reused by every loadAD call.
     */
    private AdSlot adSlotFull;

    /**
     * Runs after onCreate and on every return to this screen. It asks the refresh view to start a
     * refresh; the actual reloading happens in the onRefresh listener registered in setListener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        xrvContent.startRefresh();
    }

    /**
     * Binds the ButterKnife fields before initView, because every later setup step touches those
     * views and they are null until bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_detail_v2);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Base-class hook. It sets the placeholder title, then configures the lists and builds the ad
     * objects; the title is replaced with the rank's name once content arrives.
     */
    @Override
    protected void getData() {
        initTopBar();
        initRankDetail();
    }

    /**
     * Local view setup first, then the ad objects; neither step makes a network request.
     */
    private void initRankDetail() {
        getRankDetailFromLocal();
        getRankDetailFromServer();
    }

    /**
     * Only builds the ad loader and ad slot. The rank data itself is requested later by the
     * refresh listener.
     */
    private void getRankDetailFromServer() {
        loadWM();
    }

    private void loadWM() {
        // The permission request and native-ad creation both go through the SDK's ad manager; the
        // resulting loader is kept in ttAdNative for loadAD.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Slot for the full-screen video ad: accepted image size 640 by 320, deep links supported,
        // and an express view width equal to the screen width in dp.
        adSlotFull = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 0)
                .setOrientation(2)
                .build();
    }

    /**
     * Configures everything that needs no server data: status bar style, the intent extra, refresh
     * flags, the five RecyclerViews, both order tab bars, the horizontal scroll link, the keyword
     * text's touch handling and the header gravity.
     */
    private void getRankDetailFromLocal() {
        WindowUtils.darkThemeBar(this);
        getBundleData();
        getSharedPreferencesData();

        // Both pull-down refresh and pull-up load more are enabled; load more only fetches further
        // article pages.
        xrvContent.setPullRefreshEnable(true);
        xrvContent.setPullLoadEnable(true);

        // Fixed size and disabled nested scrolling let the outer NestedScrollView move the page as
        // one; this list still scrolls horizontally on its own.
        rvAbout.setHasFixedSize(true);
        rvAbout.setNestedScrollingEnabled(false);
        rvAbout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // LinearSnapHelper.attachToRecyclerView throws IllegalStateException when an
        // OnFlingListener is already set, so any existing fling listener is cleared before each
        // attach in this method.
        rvAbout.setOnFlingListener(null);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rvAbout);
        // The listener's three callbacks are all empty; settling on an item is done by the snap
        // helper itself.
        rvAbout.addOnScrollListener(new PagerSnapListener(linearSnapHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        }));

        // Two-column grid for articles. The ArticleAdapter created in setAdapter receives whatever
        // layout manager rvArticle holds at that point.
        rvArticle.setHasFixedSize(true);
        rvArticle.setNestedScrollingEnabled(false);
        rvArticle.setLayoutManager(new GridLayoutManager(this, 2));
        rvArticle.setOnFlingListener(null);
        LinearSnapHelper linearSnapHelperV2 = new LinearSnapHelper();
        linearSnapHelperV2.attachToRecyclerView(rvArticle);
        rvArticle.addOnScrollListener(new PagerSnapListener(linearSnapHelperV2, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        }));

        // Matches the first tab (position 0 plus 1), so a later selection of that tab passes the
        // currentOrderType check without triggering another article fetch.
        currentOrderType = 1;
        xtlArticle.removeAllTabs();
        xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
        xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
        xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));

        // The sticky copy gets the same three tabs in the same order, because the listeners mirror
        // selections by position between the two bars.
        xtlArticleTag.removeAllTabs();
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("严选最新"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("一周排名"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("当月排名"));

        // Left column of the table: vertical, nested scrolling off, so the page scroller moves it
        // together with rvContent and the rows stay aligned.
        rvLeftTitle.setHasFixedSize(true);
        rvLeftTitle.setNestedScrollingEnabled(false);
        rvLeftTitle.setLayoutManager(new LinearLayoutManager(RankDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        rvLeftTitle.setOnFlingListener(null);
        LinearSnapHelper linearSnapHelperV3 = new LinearSnapHelper();
        linearSnapHelperV3.attachToRecyclerView(rvLeftTitle);
        rvLeftTitle.addOnScrollListener(new PagerSnapListener(linearSnapHelperV3, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        }));
        // Score rows, set up exactly like rvLeftTitle so both columns scroll with the page and
        // keep their rows side by side.
        rvContent.setHasFixedSize(true);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(RankDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        rvContent.setOnFlingListener(null);
        LinearSnapHelper linearSnapHelperV4 = new LinearSnapHelper();
        linearSnapHelperV4.attachToRecyclerView(rvContent);
        rvContent.addOnScrollListener(new PagerSnapListener(linearSnapHelperV4, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        }));
        // Chart rows, configured the same way as rvContent.
        rvContentChart.setHasFixedSize(true);
        rvContentChart.setNestedScrollingEnabled(false);
        rvContentChart.setLayoutManager(new LinearLayoutManager(RankDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        rvContentChart.setOnFlingListener(null);
        LinearSnapHelper linearSnapHelperV5 = new LinearSnapHelper();
        linearSnapHelperV5.attachToRecyclerView(rvContentChart);
        rvContentChart.addOnScrollListener(new PagerSnapListener(linearSnapHelperV5, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        }));

        // Each horizontal scroller is told about the other, so scrolling either the header or the
        // body moves both.
        shsvTopTitle.setScrollView(shsvContent);
        shsvContent.setScrollView(shsvTopTitle);

        // Lets clickable spans in the keyword text react to taps without making the text selectable
        tvKeyword.setMovementMethod(new MovementMethod() {
            @Override
            public void initialize(TextView tv, Spannable s) {

            }

            @Override
            public boolean onKeyDown(TextView widget, Spannable buffer, int keyCode, KeyEvent event) {
                return false;
            }

            @Override
            public boolean onKeyUp(TextView widget, Spannable buffer, int keyCode, KeyEvent event) {
                return false;
            }

            @Override
            public boolean onKeyOther(TextView widget, Spannable buffer, KeyEvent event) {
                return false;
            }

            @Override
            public void onTakeFocus(TextView widget, Spannable buffer, int direction) {

            }

            // Maps a touch to a character offset and forwards it to a ClickableSpan when one
            // covers that offset. Only DOWN and UP are examined; moves and any other action fall
            // through to false.
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Event coordinates are relative to the view. Subtracting the total padding
                    // and adding the text scroll turns them into the layout coordinates that
                    // Layout's line and offset lookups expect.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    // Finds the line under y, then the nearest character offset on that line; the
                    // span lookup uses the empty range at that offset.
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                    if (link.length > 0) {
                        // UP fires the link. DOWN only highlights the span's text through the
                        // selection, giving feedback while the finger is still down.
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        } else if (action == MotionEvent.ACTION_DOWN) {
                            Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                        }
                        // Returning true consumes the event so the TextView does not also treat it
                        // as a plain touch.
                        return true;
                    } else {
                        // A touch that hits no link clears any highlight left by an earlier DOWN.
                        Selection.removeSelection(buffer);
                    }
                }

                return false;
            }

            @Override
            public boolean onTrackballEvent(TextView widget, Spannable buffer, MotionEvent event) {
                return false;
            }

            @Override
            public boolean onGenericMotionEvent(TextView widget, Spannable buffer, MotionEvent event) {
                return false;
            }

            // Returning false keeps arbitrary text selection off for the keyword text.
            @Override
            public boolean canSelectArbitrarily() {
                return false;
            }
        });
        // Header cells are placed from the left and centred vertically.
        llTopTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    /**
     * Reads the rank to show from the "rankID" extra. rankID stays null when there are no extras
     * or no such key, and onRefresh then skips the title and content requests.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rankID = bundle.getString("rankID", null);
        }
    }

    /**
     * Reordered in place when a tag is tapped. Adapter positions index straight into this list.
     */
    //内容数据
    // 排名列表数据
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    // 标签分组数据
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    // 标签列表数据
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    //下拉数据
    // 筛选项数据
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;

    /**
     * Posts the user id and rankID to fetch the dropdowns, the tag list and the tag groups; a
     * non-null result goes to setRankDetailTitleData. It runs alongside getRankDetailContentData
     * on refresh, so either response may arrive first.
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

            // Error responses are ignored here; request failures go through SpotsCallBack's own
            // onFailure.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 设置全部标签数据
     *
     * @param data
     */
    private void setRankDetailTitleData(RankDetailTitleBean data) {
        // Shows the server's count of items already added for comparison. setAddRankData later
        // adjusts this label locally by plus or minus one without asking the server again.
        DataUtils.setStringData(tvCompare, data.getCompareCount());
        // dropList entries 0, 1 and 2 back dropdowns 1, 2 and 3. The id builders read
        // dropList.get(n).getData().get(currentSelectIndex_n) with the same numbering, so the
        // order here fixes which index field belongs to which entry.
        dropList = data.getDropList();
        if (dropList != null && !dropList.isEmpty()) {
            for (int i = 0; i < dropList.size(); i++) {
                // The label first shows the dropdown's name; the options are collected into
                // select1s and the row is shown only when the dropdown has any.
                if (i == 0) {
                    tvSelect1.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> data1 = dropList.get(i).getData();
                    if (data1 != null && !data1.isEmpty()) {
                        select1s = new String[data1.size()];
                        for (int j = 0; j < data1.size(); j++) {
                            select1s[j] = data1.get(j).getName();
                        }
                        llSelect1.setVisibility(View.VISIBLE);
                        // On a repeat load the chosen option's label replaces the dropdown name,
                        // so a refresh does not visually reset an active filter. Example: with
                        // currentSelectIndex_1 = 2 the label becomes select1s[2].
                        if (currentSelectIndex_1 != -1) {
                            tvSelect1.setText(select1s[currentSelectIndex_1]);
                        }
                    }
                } else if (i == 1) {
                    tvSelect2.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> data1 = dropList.get(i).getData();
                    if (data1 != null && !data1.isEmpty()) {
                        select2s = new String[data1.size()];
                        for (int j = 0; j < data1.size(); j++) {
                            select2s[j] = data1.get(j).getName();
                        }
                        llSelect2.setVisibility(View.VISIBLE);
                        if (currentSelectIndex_2 != -1) {
                            tvSelect2.setText(select2s[currentSelectIndex_2]);
                        }
                    }
                } else {
                    // Index 2 and every later dropList entry land in this branch, each overwriting
                    // tvSelect3 and select3s; with exactly three dropdowns this is simply the
                    // third.
                    tvSelect3.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> data1 = dropList.get(i).getData();
                    if (data1 != null && !data1.isEmpty()) {
                        select3s = new String[data1.size()];
                        for (int j = 0; j < data1.size(); j++) {
                            select3s[j] = data1.get(j).getName();
                        }
                        llSelect3.setVisibility(View.VISIBLE);
                        if (currentSelectIndex_3 != -1) {
                            tvSelect3.setText(select3s[currentSelectIndex_3]);
                        }
                    }
                }
            }
        }

        // Server tags become table columns. The "名称" entry inserted at position 0 is the name
        // column, which is why score lookups use currentTagIndex - 1 and the header loop treats i
        // == 0 specially.
        rankItemList = data.getRankItemList();
        if (rankItemList != null && !rankItemList.isEmpty()) {
            //在所有标签集合的最前面加上名称标签
            rankItemList.add(0, new RankDetailTitleBean().new RankDetailTitleTopBean(null, "名称", null, null, true));
            // Reset here, then moved to 1 on the loop's second pass, so the first real tag starts
            // as the active column.
            currentTagIndex = 0;
            llTopTitle.removeAllViews();
            for (int i = 0; i < rankItemList.size(); i++) {
                RankDetailTitleBean.RankDetailTitleTopBean rankDetailTitleTopBean = rankItemList.get(i);
                // Every tag starts selected; the select drawer toggles these flags later and hides
                // header cells for unselected tags on confirm.
                rankDetailTitleTopBean.setSelected(true);
                // Trace: i = 0 leaves the index at 0, i = 1 sets it to 1, and every later i skips
                // because the index is no longer 0.
                if (currentTagIndex == 0 && i != 0) {
                    currentTagIndex = i;
                }
                final TextView tv = new TextView(RankDetailActivity.this);
                tv.setText(rankDetailTitleTopBean.getName().trim());
                tv.setTextSize(14);
                tv.setTextColor(getResources().getColor(R.color.dark_AA));
                // The name column is 125dp wide and each score column 75dp, converted to pixels
                // for the current screen density.
                tv.setWidth(DisplayUtils.dip2px(RankDetailActivity.this, i == 0 ? 125F : 75F));
                // Bold marks the active tag. At i = 1 the index has just become 1, so that cell is
                // bold and all the others are plain.
                tv.setTypeface(currentTagIndex != 0 && i == currentTagIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                tv.setSingleLine();
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setGravity(Gravity.CENTER);
                // The name column gets no click listener, since sorting by it would read score
                // index -1.
                if (i != 0) {
                    // Copies the loop index into a final local so the anonymous listener can
                    // assign it to currentTagIndex when tapped.
                    final int click = i;
                    tv.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("ResourceType")
                        @Override
                        public void onClick(View v) {
                            currentTagIndex = click;
                            // Restyles every header cell; this depends on llTopTitle holding
                            // exactly one child per rankItemList entry, in the same order.
                            for (int j = 0; j < rankItemList.size(); j++) {
                                ((TextView) llTopTitle.getChildAt(j)).setTypeface(j == currentTagIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            }
                            //设置关键词
                            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 15) {
                                // Example: a 20-character remark becomes its first 15 characters,
                                // then "...", a space and the 8-character link text, 27 characters
                                // in all, with the link at 19 to 27.
                                String ss = rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 15) + "... 查看全部描述>>";
                                // ssb is final so the collapse link inside the expanded text can
                                // put this same shortened builder back, spans included, letting
                                // the user toggle between short and full text repeatedly.
                                final SpannableStringBuilder ssb = new SpannableStringBuilder(ss);
                                ClickableSpan clickableSpan = new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // The expanded text is built from the live currentTagIndex
                                        // at the moment the link is tapped, not from the tag that
                                        // was active when the short text was made.
                                        SpannableStringBuilder ssbAll = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim() + " <<收起全部描述");
                                        ClickableSpan clickableSpan = new ClickableSpan() {
                                            @Override
                                            public void onClick(@NonNull View widget) {
                                                tvKeyword.setText(ssb);
                                            }
                                        };
                                        // The link covers the 8 characters after the separating
                                        // space; for a 20-character remark that is 21 to 29, the
                                        // end of the string.
                                        ssbAll.setSpan(clickableSpan, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.appColor));
                                        ssbAll.setSpan(colorSpan, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        tvKeyword.setText(ssbAll);
                                    }
                                };
                                // 15 characters of remark plus "..." and a space give 19, and the
                                // 8-character link text ends at 27.
                                ssb.setSpan(clickableSpan, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.appColor));
                                ssb.setSpan(colorSpan, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvKeyword.setText(ssb);
                            } else {
                                // Remarks of 15 characters or fewer are shown whole, with no link.
                                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                            }

                            //标签切换时重新排序
                            if (rankDataList != null && !rankDataList.isEmpty()) {
                                // Descending bubble sort of rankDataList in place by the clicked
                                // column's score; each outer pass settles the next-lowest score at
                                // the end. Example: scores "3", "", "7" compare as 3, 0, 7 and end
                                // up ordered 7, 3, 0.
                                for (int j = 0; j < rankDataList.size() - 1; j++) {
                                    for (int k = 0; k < rankDataList.size() - 1 - j; k++) {
                                        // Blank scores count as 0; any other non-numeric text
                                        // makes Float.parseFloat throw NumberFormatException out
                                        // of the click handler. Each row must hold at least
                                        // currentTagIndex scores, since index currentTagIndex - 1
                                        // is read.
                                        float num1 = TextUtils.isEmpty(rankDataList.get(k).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(k).getScores().get(currentTagIndex - 1).getScore());
                                        float num2 = TextUtils.isEmpty(rankDataList.get(k + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(k + 1).getScores().get(currentTagIndex - 1).getScore());
                                        //倒序排列，如果前一个小于后一个则替换位置
                                        if (num1 < num2) {
                                            RankDetailContentBean.RankDetailContentItemBean tempData = rankDataList.get(k);
                                            rankDataList.set(k, rankDataList.get(k + 1));
                                            rankDataList.set(k + 1, tempData);
                                        }
                                    }
                                }

                                // The expand label decides how many rows the rebuilt adapters
                                // show; a label matching neither case skips the rebuild.
                                switch (tvMore.getText().toString().trim()) {
                                    case "查看更多":
                                        // Collapsed state shows the top five. subList(0, 5) is a
                                        // view of rankDataList starting at 0, so adapter position
                                        // p is rankDataList index p, which the callbacks below
                                        // rely on.
                                        int showCount = 5;
                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter(RankDetailActivity.this, R.layout.item_rank_tag, showCount));
                                        // rvContent gets the rows together with the whole tag
                                        // list, so each row can draw one cell per column.
                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(RankDetailActivity.this, R.layout.item_rank, rankDataList.subList(0, showCount), rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                                            @Override
                                            public void onMore(int position) {
                                                // Opens another instance of this screen for the
                                                // tapped row, passing the row's id, its compared
                                                // flag, the current compare-count text, the active
                                                // filter ids, the tag groups and a one-item list
                                                // holding the row.
                                                Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                intent.putExtra("rankID", rankDataList.get(position).getId());
                                                intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());
                                                // Joins the chosen option ids of the three dropdowns
                                                // with commas, skipping unset ones. Example: with
                                                // indices -1, 0 and 2 the result is the id of
                                                // dropList[1] option 0, a comma, then the id of
                                                // dropList[2] option 2; with all three unset it
                                                // stays empty and the extra is left out.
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
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        dropItemID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(dropItemID)) {
                                                    intent.putExtra("dropItemID", dropItemID);
                                                }
                                                intent.putExtra("titleItemID", rankItemGroup);
                                                // The tapped row is wrapped in a new single-element
                                                // list, the shape the "contentItemID" extra carries.
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemIDList = new ArrayList<>();
                                                contentItemIDList.add(rankDataList.get(position));
                                                intent.putExtra("contentItemID", contentItemIDList);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdd(int position) {
                                                // Records which rankDataList index to toggle;
                                                // addRank reads currentAddIndex when it builds its
                                                // request and again when the response arrives.
                                                currentAddIndex = position;
                                                addRank();
                                            }
                                        }));
                                        // The chart adapter receives the score index
                                        // (currentTagIndex - 1) instead of the tag list, so each
                                        // chart row draws only the active column.
                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(RankDetailActivity.this, R.layout.item_rank_chart, rankDataList.subList(0, showCount), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                                            @Override
                                            public void onMore(int position) {
                                                Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                intent.putExtra("rankID", rankDataList.get(position).getId());
                                                intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());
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
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        dropItemID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(dropItemID)) {
                                                    intent.putExtra("dropItemID", dropItemID);
                                                }
                                                intent.putExtra("titleItemID", rankItemGroup);
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemIDList = new ArrayList<>();
                                                contentItemIDList.add(rankDataList.get(position));
                                                intent.putExtra("contentItemID", contentItemIDList);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                            }
                                        }));
                                        break;
                                    // Expanded state: the full list, with the left column sized to
                                    // the same row count.
                                    case "收起列表":
                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter(RankDetailActivity.this, R.layout.item_rank_tag, rankDataList.size()));
                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(RankDetailActivity.this, R.layout.item_rank, rankDataList, rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                                            @Override
                                            public void onMore(int position) {
                                                Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                intent.putExtra("rankID", rankDataList.get(position).getId());
                                                intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());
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
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        dropItemID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(dropItemID)) {
                                                    intent.putExtra("dropItemID", dropItemID);
                                                }
                                                intent.putExtra("titleItemID", rankItemGroup);
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemIDList = new ArrayList<>();
                                                contentItemIDList.add(rankDataList.get(position));
                                                intent.putExtra("contentItemID", contentItemIDList);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                            }
                                        }));
                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(RankDetailActivity.this, R.layout.item_rank_chart, rankDataList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                                            @Override
                                            public void onMore(int position) {
                                                Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                intent.putExtra("rankID", rankDataList.get(position).getId());
                                                intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());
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
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        dropItemID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(dropItemID)) {
                                                    intent.putExtra("dropItemID", dropItemID);
                                                }
                                                intent.putExtra("titleItemID", rankItemGroup);
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemIDList = new ArrayList<>();
                                                contentItemIDList.add(rankDataList.get(position));
                                                intent.putExtra("contentItemID", contentItemIDList);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                            }
                                        }));
                                        break;
                                }
                            }
                        }
                    });
                }
                // Views are added in list order, so child j of llTopTitle corresponds to
                // rankItemList.get(j); the click handlers and the drawer's cancel button index the
                // children on that basis.
                llTopTitle.addView(tv);
            }

            //设置关键词
            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 15) {
                // Initial description for the first tag, built like the click handler's: 15
                // characters, "...", a space and the 8-character link ending at 27.
                String ss = rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 15) + "... 查看全部描述>>";
                final SpannableStringBuilder ssb = new SpannableStringBuilder(ss);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The collapse text here ends in "收起全部描述<<" while the click handlers use
                        // "<<收起全部描述"; both are 8 characters, so the span from length + 1 to length
                        // + 9 fits either.
                        SpannableStringBuilder ssbAll = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim() + " 收起全部描述<<");
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                tvKeyword.setText(ssb);
                            }
                        };
                        ssbAll.setSpan(clickableSpan, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.appColor));
                        ssbAll.setSpan(colorSpan, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvKeyword.setText(ssbAll);
                    }
                };
                ssb.setSpan(clickableSpan, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.appColor));
                ssb.setSpan(colorSpan, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvKeyword.setText(ssb);
            } else {
                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
            }

            // Groups shown in the select drawer. rankItemGroup is only updated when the tag list
            // is non-empty, because this assignment sits inside that branch; every item starts
            // selected to match the all-visible header built above.
            rankItemGroup = data.getRankItemGroup();
            if (rankItemGroup != null && !rankItemGroup.isEmpty()) {
                for (RankDetailTitleBean.RankDetailTitleSelectBean rankDetailTitleSelectBean :
                        rankItemGroup) {
                    ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = rankDetailTitleSelectBean.getList();
                    if (list != null && !list.isEmpty()) {
                        for (RankDetailTitleBean.RankDetailTitleSelectItemBean rankDetailTitleSelectItemBean :
                                list) {
                            rankDetailTitleSelectItemBean.setSelected(true);
                        }
                    }
                }
            }
        }
    }

    //点击添加或删除为对比项，刷新列表和对比的总条数
    private void addRank() {
        // Toggles the compare state of row currentAddIndex on the server. Only the row id is sent,
        // so the server decides whether this is an add or a removal, and setAddRankData applies
        // the returned status.
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankDataId", rankDataList.get(currentAddIndex).getId());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankCompareEdit", params, new SpotsCallBack<EditRankCompareBean>(this) {
            @Override
            public void onSuccess(Response response, EditRankCompareBean bean) {
                if (bean != null) {
                    setAddRankData(bean);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //添加或删除对比成功后
    private void setAddRankData(EditRankCompareBean bean) {
        // Stores the returned status on the row and redraws that position in rvContent.
        rankDataList.get(currentAddIndex).setCompared(bean.getStatus());
        rvContent.getAdapter().notifyItemChanged(currentAddIndex);
        // Status "1" counts as an addition; any other value, blank included, counts as a removal.
        int delta = "1".equals(bean.getStatus()) ? 1 : -1;
        // Example: label "4" with status "1" becomes "5", and with status "0" becomes "3"; an
        // empty label becomes "1" or "0". The label must otherwise hold an integer, or
        // Integer.parseInt throws.
        tvCompare.setText(TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? (delta > 0 ? "1" : "0") : String.valueOf(Integer.parseInt(tvCompare.getText().toString().trim()) + delta));
        // The toast wording follows the same status rule as the counter.
        Toast.makeText(this, !TextUtils.isEmpty(bean.getStatus()) && "1".equals(bean.getStatus()) ? "添加成功" : "删除成功", Toast.LENGTH_SHORT).show();
    }

    //获取排行详情数据，已选下拉项的ID以逗号拼接
    private void getRankDetailContentData() {
        // Requests the ranked rows for rankID, filtered by the chosen dropdown options. It runs on
        // refresh and whenever a dropdown choice changes, and a non-null result goes to
        // setRankDetailContentData.
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankId", rankID);
        // Same comma join as the intent builders: option ids are added in dropdown order, and
        // "drops" is sent only when at least one dropdown has a choice. Example: only dropdown 3
        // chosen at index 1 gives just that option's id.
        String drops = "";
        if (currentSelectIndex_1 != -1) {
            drops = dropList.get(0).getData().get(currentSelectIndex_1).getId();
        }
        if (currentSelectIndex_2 != -1) {
            if (currentSelectIndex_1 != -1) {
                drops = drops + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
            } else {
                drops = dropList.get(1).getData().get(currentSelectIndex_2).getId();
            }
        }
        if (currentSelectIndex_3 != -1) {
            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                drops = dropList.get(2).getData().get(currentSelectIndex_3).getId();
            } else {
                drops = drops + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
            }
        }
        if (!TextUtils.isEmpty(drops)) params.put("drops", drops);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankDetails", params, new SpotsCallBack<RankDetailContentBean>(this) {
            @Override
            public void onSuccess(Response response, RankDetailContentBean bean) {
                if (bean != null) {
                    setRankDetailContentData(bean);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Stores the rows, sorts them by the active column, and installs matching adapters on all
     * three table lists; whether five or all rows are shown depends on the row count.
     */
    @SuppressLint("ResourceType")
    private void setRankDetailContentData(RankDetailContentBean rankDetailContentBean) {
        // Replaces the placeholder title from initTopBar with the rank's name.
        DataUtils.setStringData(tvTitle, rankDetailContentBean.getName());
        // Replaces the shared row list. The callbacks built below read rankDataList when tapped,
        // not when they are created.
        rankDataList = rankDetailContentBean.getRankDataList();
        if (rankDataList != null && !rankDataList.isEmpty()) {
            //按当前分数从高到低冒泡排序
            for (int i = 0; currentTagIndex != 0 && i < rankDataList.size() - 1; i++) {
                // The outer loop condition also checks currentTagIndex != 0, so when no tag is
                // active yet, for example before the title data has arrived, the rows keep the
                // server's order.
                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                    // Blank score counts as 0 and others are parsed as floats, so "10" and "2.5"
                    // compare numerically and 10 comes first, unlike a string comparison.
                    float scoreFront = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                    float scoreBack = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                    if (scoreFront < scoreBack) {
                        RankDetailContentBean.RankDetailContentItemBean tempBean = rankDataList.get(j);
                        rankDataList.set(j, rankDataList.get(j + 1));
                        rankDataList.set(j + 1, tempBean);
                    }
                }
            }
            // More than five rows starts collapsed: five rows shown, label "查看更多", expand row
            // visible. Example: 8 rows show indices 0 to 4 until the user expands.
            if (rankDataList.size() > 5) {
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter(this, R.layout.item_rank_tag, 5));
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(this, R.layout.item_rank, rankDataList.subList(0, 5), rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                    @Override
                    public void onAdd(int index) {
                        currentAddIndex = index;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        // Same comma join again; the third test is written as "either earlier
                        // dropdown set", the inverse of the other builders' "both unset" check, so
                        // the result is identical.
                        String dtdropIDs = "";
                        //需要的栏目参数id集合字符串
                        if (currentSelectIndex_1 != -1)
                            dtdropIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        // Without braces each if governs the following if/else as one statement,
                        // so the else pairs with the inner test on currentSelectIndex_1.
                        if (currentSelectIndex_2 != -1)
                            if (currentSelectIndex_1 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            else
                                dtdropIDs = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        if (currentSelectIndex_3 != -1)
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            else
                                dtdropIDs = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        if (!TextUtils.isEmpty(dtdropIDs))
                            intent.putExtra("dropItemID", dtdropIDs);

                        // Tag groups go along unchanged, with whatever selected flags the drawer
                        // has left on them.
                        intent.putExtra("titleItemID", rankItemGroup);

                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> compareList = new ArrayList<>();
                        compareList.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", compareList);
                        startActivity(intent);
                    }
                }));
                // The chart uses the same first-five subList so its positions match rvContent's
                // row for row.
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(this, R.layout.item_rank_chart, rankDataList.subList(0, 5), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                    @Override
                    public void onAdd(int index) {
                        currentAddIndex = index;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dtdropIDs = "";
                        //需要的栏目参数id集合字符串
                        if (currentSelectIndex_1 != -1)
                            dtdropIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        if (currentSelectIndex_2 != -1)
                            if (currentSelectIndex_1 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            else
                                dtdropIDs = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        if (currentSelectIndex_3 != -1)
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            else
                                dtdropIDs = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        if (!TextUtils.isEmpty(dtdropIDs))
                            intent.putExtra("dropItemID", dtdropIDs);

                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> compareList = new ArrayList<>();
                        compareList.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", compareList);
                        startActivity(intent);
                    }
                }));
                // Label and visibility together define the collapsed state that more() and the tag
                // handlers read back.
                tvMore.setText("查看更多");
                llMore.setVisibility(View.VISIBLE);
            } else {

                // Five rows or fewer are shown in full. The label is set to the expanded text
                // while the expand row is hidden, so more() is not reachable from the ll_more row
                // in this state.
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter(this, R.layout.item_rank_tag, rankDataList.size()));
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(this, R.layout.item_rank, rankDataList, rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                    @Override
                    public void onAdd(int index) {
                        currentAddIndex = index;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dtdropIDs = "";
                        //需要的栏目参数id集合字符串
                        if (currentSelectIndex_1 != -1)
                            dtdropIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        if (currentSelectIndex_2 != -1)
                            if (currentSelectIndex_1 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            else
                                dtdropIDs = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        if (currentSelectIndex_3 != -1)
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            else
                                dtdropIDs = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        if (!TextUtils.isEmpty(dtdropIDs))
                            intent.putExtra("dropItemID", dtdropIDs);
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> compareList = new ArrayList<>();
                        compareList.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", compareList);
                        startActivity(intent);
                    }
                }));
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(this, R.layout.item_rank_chart, rankDataList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                    @Override
                    public void onAdd(int index) {
                        currentAddIndex = index;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dtdropIDs = "";
                        //需要的栏目参数id集合字符串
                        if (currentSelectIndex_1 != -1)
                            dtdropIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        if (currentSelectIndex_2 != -1)
                            if (currentSelectIndex_1 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            else
                                dtdropIDs = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        if (currentSelectIndex_3 != -1)
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            else
                                dtdropIDs = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        if (!TextUtils.isEmpty(dtdropIDs))
                            intent.putExtra("dropItemID", dtdropIDs);
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> compareList = new ArrayList<>();
                        compareList.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", compareList);
                        startActivity(intent);
                    }
                }));
                tvMore.setText("收起列表");
                llMore.setVisibility(View.GONE);
            }
        } else {
            // Null or empty rows: every table list gets an empty adapter so rows from an earlier
            // load disappear, and the chart still receives currentTagIndex - 1.
            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter(this, R.layout.item_rank_tag, 0));
            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(this, R.layout.item_rank, new ArrayList<>(), rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                @Override
                public void onAdd(int index) {
                    currentAddIndex = index;
                    addRank();
                }

                @Override
                public void onMore(int position) {
                    Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                    intent.putExtra("rankID", rankDataList.get(position).getId());
                    intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                    intent.putExtra("count", tvCompare.getText().toString().trim());
                    String dtdropIDs = "";
                    //需要的栏目参数id集合字符串
                    if (currentSelectIndex_1 != -1)
                        dtdropIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    if (currentSelectIndex_2 != -1)
                        if (currentSelectIndex_1 != -1)
                            dtdropIDs = dtdropIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        else
                            dtdropIDs = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                    if (currentSelectIndex_3 != -1)
                        if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                            dtdropIDs = dtdropIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        else
                            dtdropIDs = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                    if (!TextUtils.isEmpty(dtdropIDs))
                        intent.putExtra("dropItemID", dtdropIDs);
                    intent.putExtra("titleItemID", rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> compareList = new ArrayList<>();
                    compareList.add(rankDataList.get(position));
                    intent.putExtra("contentItemID", compareList);
                    startActivity(intent);
                }
            }));
            // Empty chart list, matching the empty rvContent adapter above.
            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(this, R.layout.item_rank_chart, new ArrayList<>(), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                @Override
                public void onAdd(int index) {
                    currentAddIndex = index;
                    addRank();
                }

                @Override
                public void onMore(int position) {
                    Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                    intent.putExtra("rankID", rankDataList.get(position).getId());
                    intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                    intent.putExtra("count", tvCompare.getText().toString().trim());
                    String dtdropIDs = "";
                    //需要的栏目参数id集合字符串
                    if (currentSelectIndex_1 != -1)
                        dtdropIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    if (currentSelectIndex_2 != -1)
                        if (currentSelectIndex_1 != -1)
                            dtdropIDs = dtdropIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        else
                            dtdropIDs = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                    if (currentSelectIndex_3 != -1)
                        if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                            dtdropIDs = dtdropIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        else
                            dtdropIDs = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                    if (!TextUtils.isEmpty(dtdropIDs))
                        intent.putExtra("dropItemID", dtdropIDs);
                    intent.putExtra("titleItemID", rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> compareList = new ArrayList<>();
                    compareList.add(rankDataList.get(position));
                    intent.putExtra("contentItemID", compareList);
                    startActivity(intent);
                }
            }));
            // Same expanded label and hidden expand row as the five-or-fewer case.
            tvMore.setText("收起列表");
            llMore.setVisibility(View.GONE);
        }
    }

    /**
     * Installs the related-rank and article adapters with empty lists; setAboutData and
     * setArticleData later replace or extend their data through BaseQuickAdapter.
     */
    @Override
    protected void setAdapter() {
        ClazzContentAdapter adapterAbout = new ClazzContentAdapter(R.layout.item_search_rank, new ArrayList<>());
        // Item animation replays on every bind, not only the first, sliding items in from the
        // right.
        adapterAbout.setAnimationEnable(true);
        adapterAbout.setAnimationFirstOnly(false);
        adapterAbout.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        // Only taps on the item's ll_rank child are reported; the handler stores type 5 and the
        // position before asking the server whether an ad is required.
        adapterAbout.addChildClickViewIds(R.id.ll_rank);
        adapterAbout.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_rank) {
                    currentDetailType = 5;
                    currentDetailIndex = position;
                    checkRight();
                }
            }
        });
        rvAbout.setAdapter(adapterAbout);
        // The article adapter receives rvArticle's current layout manager, the two-column grid set
        // in getRankDetailFromLocal when that has already run.
        ArticleAdapter adapterArticle = new ArticleAdapter(R.layout.item_search_content, new ArrayList<>(), rvArticle.getLayoutManager(), true);
        adapterArticle.setAnimationEnable(true);
        adapterArticle.setAnimationFirstOnly(false);
        adapterArticle.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapterArticle.addChildClickViewIds(R.id.ll_content);
        adapterArticle.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_content) {
                    // Type 4 marks an article tap; checkRight's answer is routed on this value.
                    currentDetailType = 4;
                    currentDetailIndex = position;
                    checkRight();
                }
            }
        });
        rvArticle.setAdapter(adapterArticle);
    }

    /**
     * Placeholder title until setRankDetailContentData shows the rank name.
     */
    private void initTopBar() {
        tvTitle.setText("排名详情");
    }

    /**
     * Asks the server whether the user may open details without an ad. Only the user id is sent;
     * the answer is interpreted against currentDetailType and currentDetailIndex, which the tap
     * handlers set just before.
     */
    private void checkRight() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertising", params, new SpotsCallBack<CheckRightBean>(this) {
            @Override
            public void onSuccess(Response response, CheckRightBean checkRightBean) {
                if (checkRightBean != null) {
                    setCheckRightData(checkRightBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }
        });
    }

    // Opens the chosen item directly when no ad is required ("0"); otherwise offers a full-screen ad first.
    private void setCheckRightData(CheckRightBean checkRightBean) {
        // Only types 4 and 5 do anything; -1 or any other value falls through without effect.
        switch (currentDetailType) {
            case 4:
                // "0" for the article flag means open directly; any other value, blank included,
                // leads to the ad prompt.
                if (!TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && "0".equals(checkRightBean.getArticleAdvertising())) {
                    // Fetches the tapped item from the grid adapter by the stored position and
                    // casts it to BaseListDataBean.
                    BaseListDataBean bean = (BaseListDataBean) ((BaseQuickAdapter) rvArticle.getAdapter()).getItem(currentDetailIndex);
                    // Article type "1" opens the article screen and "2" the video screen; any
                    // other type opens nothing.
                    switch (bean.getArticleType()) {
                        case "1":
                            Intent intentArticle = new Intent(this, ArticleDetailActivity.class);
                            intentArticle.putExtra("articleID", bean.getId());
                            startActivity(intentArticle);
                            break;
                        case "2":
                            Intent intentVideo = new Intent(this, VideoDetailActivity.class);
                            intentVideo.putExtra("videoID", bean.getId());
                            startActivity(intentVideo);
                            break;
                    }
                } else {
                    Toast.makeText(RankDetailActivity.this, "请观看广告", Toast.LENGTH_SHORT).show();
                    // Confirming loads a full-screen ad. Cancelling leaves the stored type and
                    // index as they are, and a later tap starts the check over.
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
                // Related ranks follow the same rule with their own flag: "0" opens the rank
                // directly in a new RankDetailActivity.
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
                    // Related-rank items are read from rvAbout's adapter by the stored position,
                    // the same way articles are read from the grid.
                    BaseListDataBean bean = (BaseListDataBean) ((BaseQuickAdapter) rvAbout.getAdapter()).getItem(currentDetailIndex);
                    Intent intentArticle = new Intent(this, RankDetailActivity.class);
                    intentArticle.putExtra("rankID", bean.getId());
                    startActivity(intentArticle);
                } else {
                    Toast.makeText(RankDetailActivity.this, "请观看广告", Toast.LENGTH_SHORT).show();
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

    private void loadAD() {
        // Loads the ad with the slot from loadWM and shows it as soon as it has loaded; only a
        // fully watched video reports back through overAD.
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are logged and the SDK's message is shown as a toast; nothing is
                // retried.
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError]" + "[code]" + code + "[message]" + message);
                Toast.makeText(RankDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]" + "加载成功");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad]" + "[ttFullScreenVideoAd]" + ttFullScreenVideoAd);
                // Show, close and bar-click events are only logged; completion and skipping are
                // the two events that change anything.
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdShow]" + "展示");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdVideoBarClick]" + "点击");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdClose]" + "关闭");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onVideoComplete]" + "完毕");
                        // Completion reports to the server through overAD, which re-runs
                        // checkRight afterwards.
                        overAD();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]" + "跳过");
                        // A skipped video shows a toast and does not call overAD.
                        Toast.makeText(RankDetailActivity.this, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }
                });
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    // Per-listener flag, so the "downloading" toast appears once per loaded ad
                    // instead of on every progress callback.
                    private boolean mHasShowDownloadActive = false;

                    @Override
                    public void onIdle() {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onIdle]");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onDownloadActive]" + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(RankDetailActivity.this, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]" + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RankDetailActivity.this, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]" + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RankDetailActivity.this, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled]" + "[appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RankDetailActivity.this, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished]" + "[appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RankDetailActivity.this, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });
                // Shows the ad over this activity using the SDK's scene constant and no custom
                // scene name.
                ttFullScreenVideoAd.showFullScreenVideoAd(RankDetailActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    /**
     * Reports a finished ad. Type 5 sends advertisingType "1", type 4 sends "2", and any other
     * type sends no advertisingType at all.
     */
    private void overAD() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        switch (currentDetailType) {
            case 5:
                params.put("advertisingType", "1");
                break;
            case 4:
                params.put("advertisingType", "2");
                break;
        }

        // After a success the rights check runs again so the original tap can complete; error
        // responses and failures end the flow with no further step.
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertisingOver", params, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean != null) {
                    setOverADData(baseBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }
        });
    }

    /**
     * The response body is not inspected; any non-null result re-runs checkRight with the stored
     * type and index.
     */
    private void setOverADData(BaseBean baseBean) {
        checkRight();
    }

    /**
     * Wires the refresh view, the two mirrored order tab bars, and the page scroll listener that
     * shows or hides the sticky header.
     */
    @Override
    protected void setListener() {
        xrvContent.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Title and content need a rank id, so they are skipped while rankID is empty; the
                // related list and the articles are still fetched.
                if (!TextUtils.isEmpty(rankID)) {
                    getRankDetailTitleData();
                    getRankDetailContentData();
                }
                getAboutData();
                // Set before getArticleData so page 1 is requested and setArticleData replaces the
                // grid rather than appending to it.
                currentIndex = 1;
                getArticleData();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page number is advanced first. Example: after page 3 of 3, the next pull
                // asks for 4, which exceeds maxIndex, so load more ends with a toast instead of a
                // request.
                currentIndex++;
                if (currentIndex <= maxIndex) {
                    getArticleData();
                } else {
                    xrvContent.stopLoadMore(true);
                    Toast.makeText(RankDetailActivity.this, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }
        });
        xtlArticle.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Keeps the sticky copy on the same tab as the main bar.
                xtlArticleTag.getTabAt(tab.getPosition()).select();
                // Fetches only when the order actually changes, so a repeated selection of the
                // same position, such as one echoed back by the mirror listener, does not request
                // again.
                if (currentOrderType != tab.getPosition() + 1) {
                    currentOrderType = tab.getPosition() + 1;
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
                // Horizontal scrolling of one tab bar is copied to the other so both show the same
                // tabs in view.
                xtlArticleTag.scrollTo(scrollX, scrollY);
            }
        });
        xtlArticleTag.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A sticky tab selection is forwarded to the main bar, whose listener performs the
                // fetch.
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
                LogUtils.e("[nsvContent]", "[setOnScrollChangeListener]" + "[x]" + scrollX + "[y]" + scrollY + "[oldX]" + oldScrollX + "[oldY]" + oldScrollY);
                LogUtils.e("[nsvContent]", "[llArticle]" + "[x]" + llArticle.getX() + "[y]" + llArticle.getY() + "[getScrollX]" + llArticle.getScrollX() + "[getScrollY]" + llArticle.getScrollY() + "[getPivotX]" + llArticle.getPivotX() + "[getPivotY]" + llArticle.getPivotY());
                // Compares the page scroll with llArticle's top: once the article section's top
                // has scrolled above the viewport the sticky bar appears, and scrolling back hides
                // it. The two log lines above run on every scroll change.
                if (scrollY > llArticle.getY()) {
                    llArticleTag.setVisibility(View.VISIBLE);
                } else {
                    llArticleTag.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests one page of 10 articles with the current order and both filters; refresh and
     * load-more indicators are stopped however the request ends.
     */
    private void getArticleData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("pageNo", String.valueOf(currentIndex));
        params.put("pageSize", String.valueOf(10));
        params.put("orderBy", String.valueOf(currentOrderType));
        params.put("video", isVideoOnly ? "1" : "0");
        params.put("official", isOfficeOnly ? "1" : "0");

        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/articlePage", params, new SpotsCallBack<BaseListBean>(this) {
            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                // Both indicators are stopped because either gesture may have started this
                // request; refresh is reported as successful here.
                xrvContent.stopRefresh(true);
                xrvContent.stopLoadMore(true);
                if (baseListBean != null) {
                    setArticleData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Error responses and failures stop refresh with false and load more with true.
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }
        });
    }

    /**
     * Updates the page count, then replaces the grid data on page 1 or appends it on later pages.
     */
    private void setArticleData(BaseListBean baseListBean) {
        // Example: totalPage "3" gives 3; blank gives 0, so the next load more stops at once.
        maxIndex = TextUtils.isEmpty(baseListBean.getTotalPage()) ? 0 : Integer.parseInt(baseListBean.getTotalPage());
        if (currentIndex == 1) {
            ((BaseQuickAdapter) rvArticle.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList());
        } else {
            // An empty later page leaves the grid unchanged.
            if (baseListBean.getDataList() != null && !baseListBean.getDataList().isEmpty()) {
                ((BaseQuickAdapter) rvArticle.getAdapter()).addData(baseListBean.getDataList());
            }
        }
    }

    /**
     * Fetches all related rankings in one unpaged request ("noPage" set to "1") keyed by
     * rankDataId = rankID; unlike title and content this runs even when rankID is empty.
     */
    private void getAboutData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("noPage", "1");
        params.put("rankDataId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankPage", params, new SpotsCallBack<BaseListBean>(this) {
            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                if (baseListBean != null) {
                    setAboutData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }
        });
    }

    /**
     * Replaces the related list; a null list becomes an empty one so old items are cleared.
     */
    private void setAboutData(BaseListBean baseListBean) {
        ((BaseQuickAdapter) rvAbout.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList());
    }

    /**
     * Handles the share popup's buttons: share opens the share screen, report opens feedback, and
     * each dismisses mWindow afterwards.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tvShare) {
            sharePicture();
            mWindow.dismiss();
        } else if (i == R.id.tvReport) {
            startActivity(new Intent(this, FeedbackActivity.class));
            mWindow.dismiss();
        }
    }

    /**
     * ButterKnife click binding. Each listed id maps to one action, and the in-page and sticky
     * filter rows share office() and video().
     */
    @OnClick({R.id.tv_share, R.id.ll_right, R.id.ll_left, R.id.ll_select, R.id.ll_compare, R.id.ll_office, R.id.ll_video, R.id.ll_select1, R.id.ll_select2, R.id.ll_select3, R.id.ll_chart, R.id.ll_more, R.id.ll_officeTag, R.id.ll_videoTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                sharePicture();
                break;
            case R.id.ll_more:
                more();
                break;
            case R.id.ll_select3:
                select3();
                break;
            case R.id.ll_select2:
                select2();
                break;
            case R.id.ll_select1:
                select1();
                break;
            case R.id.ll_chart:
                chart();
                break;
            case R.id.ll_office:
            case R.id.ll_officeTag:
                office();
                break;
            case R.id.ll_video:
            case R.id.ll_videoTag:
                video();
                break;
            case R.id.ll_compare:
                compare();
                break;
            case R.id.ll_select:
                select();
                break;
            case R.id.ll_left:
                // The left header button behaves like the system back button.
                onBackPressed();
                break;
            case R.id.ll_right:
                share();
                break;
        }
    }

    // 展示分享图片
    private void sharePicture() {
        // Opens the share screen with the rank id, the joined filter ids, the tag groups and the
        // whole current row list in its present order, plus shareType 1.
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("rankID", rankID);
        // Same comma join as elsewhere, written with conditional expressions instead of nested
        // ifs.
        String selectIDs = "";
        if (currentSelectIndex_1 != -1) {
            selectIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
        }
        if (currentSelectIndex_2 != -1) {
            selectIDs = currentSelectIndex_1 != -1 ? selectIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() : dropList.get(1).getData().get(currentSelectIndex_2).getId();
        }
        if (currentSelectIndex_3 != -1) {
            selectIDs = currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1 ? dropList.get(2).getData().get(currentSelectIndex_3).getId() : selectIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
        }
        if (!TextUtils.isEmpty(selectIDs)) {
            intent.putExtra("dropItemID", selectIDs);
        }
        intent.putExtra("titleItemID", rankItemGroup);
        // Passes the whole row list, including rows beyond the first five when the table is
        // collapsed.
        intent.putExtra("contentItemID", rankDataList);
        intent.putExtra("shareType", 1);
        startActivity(intent);
    }

    // 我的竞品
    private void compare() {
        // Opens the compare screen for this rank.
        Intent intent = new Intent(this, MyCompareActivity.class);
        intent.putExtra("rankID", rankID);
        startActivity(intent);
    }

    /**
     * Flips the official-only filter, styles the in-page and sticky toggles alike, and reloads
     * articles from page 1.
     */
    private void office() {
        isOfficeOnly = !isOfficeOnly;
        llOffice.setSelected(isOfficeOnly);
        tvOffice.setSelected(isOfficeOnly);
        tvOffice.setTypeface(isOfficeOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        llOfficeTag.setSelected(isOfficeOnly);
        tvOfficeTag.setSelected(isOfficeOnly);
        tvOfficeTag.setTypeface(isOfficeOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        currentIndex = 1;
        getArticleData();
    }

    /**
     * Video-only counterpart of office(), with the same reset to page 1.
     */
    private void video() {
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

    // 展开或收起列表
    @SuppressLint("ResourceType")
    private void more() {
        // Toggles between five rows and all rows by swapping adapters. The label text is both the
        // current state and the switch key, so it is changed before the adapters are rebuilt.
        switch (tvMore.getText().toString().trim()) {
            case "查看更多":
                // With no rows nothing changes, label and arrow included.
                if (rankDataList == null || rankDataList.isEmpty()) {
                    return;
                }
                tvMore.setText("收起列表");
                // Arrow animations come from the application object: clockwise when expanding,
                // anticlockwise when collapsing.
                ivMore.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter(this, R.layout.item_rank_tag, rankDataList.size()));
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(this, R.layout.item_rank, rankDataList, rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String selectIDs = "";
                        if (currentSelectIndex_1 != -1) {
                            selectIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            selectIDs = currentSelectIndex_1 != -1 ? selectIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() : dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            selectIDs = currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1 ? dropList.get(2).getData().get(currentSelectIndex_3).getId() : selectIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                        if (!TextUtils.isEmpty(selectIDs)) {
                            intent.putExtra("dropItemID", selectIDs);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(this, R.layout.item_rank_chart, rankDataList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String selectIDs = "";
                        if (currentSelectIndex_1 != -1) {
                            selectIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            selectIDs = currentSelectIndex_1 != -1 ? selectIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() : dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            selectIDs = currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1 ? dropList.get(2).getData().get(currentSelectIndex_3).getId() : selectIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                        if (!TextUtils.isEmpty(selectIDs)) {
                            intent.putExtra("dropItemID", selectIDs);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                break;
            case "收起列表":
                if (rankDataList == null || rankDataList.isEmpty()) {
                    return;
                }
                tvMore.setText("查看更多");
                ivMore.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                // subList(0, 5) needs at least five rows; the ll_more row that calls more() is
                // made visible only when a load returned more than five.
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter(this, R.layout.item_rank_tag, 5));
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(this, R.layout.item_rank, rankDataList.subList(0, 5), rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String selectIDs = "";
                        if (currentSelectIndex_1 != -1) {
                            selectIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            selectIDs = currentSelectIndex_1 != -1 ? selectIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() : dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            selectIDs = currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1 ? dropList.get(2).getData().get(currentSelectIndex_3).getId() : selectIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                        if (!TextUtils.isEmpty(selectIDs)) {
                            intent.putExtra("dropItemID", selectIDs);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(this, R.layout.item_rank_chart, rankDataList.subList(0, 5), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String selectIDs = "";
                        if (currentSelectIndex_1 != -1) {
                            selectIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            selectIDs = currentSelectIndex_1 != -1 ? selectIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() : dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            selectIDs = currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1 ? dropList.get(2).getData().get(currentSelectIndex_3).getId() : selectIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                        if (!TextUtils.isEmpty(selectIDs)) {
                            intent.putExtra("dropItemID", selectIDs);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // After collapsing, the page scrolls back to the table so the user is not left
                // below the shortened list.
                WindowUtils.smoothScrollToView(nsvContent, llContent);
                break;
        }
    }

    /**
     * Opens a right-side drawer for choosing which tag columns are shown. Choices are staged on
     * the selected flags of rankItemGroup and rankItemList and only applied to the header,
     * description and sort when confirm is tapped.
     */
    private void select() {
        if (rankItemGroup==null||rankItemGroup.isEmpty()){
            Toast.makeText(this, "暂无筛选项", Toast.LENGTH_SHORT).show();
            return;
        }
        // 显示筛选界面前先隐藏软键盘
        View focusView = getCurrentFocus();
        // Hides the keyboard of whatever view has focus before the drawer opens.
        if(focusView!=null){
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focusView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The drawer closes on an outside touch or back press; the popup callback's methods are
        // all left empty.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {}
                    @Override
                    public void onDismiss() {
                    }
                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                    @Override
                    public void onCreated() {}
                    @Override
                    public void beforeShow() {}
                })
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(false)
                .asCustom(new DrawerPopupView(this) {
                    @Override
                    protected int getImplLayoutId() {
                        // Drawer content comes from pop_select_rank; every view looked up below is
                        // null-checked before use.
                        return R.layout.pop_select_rank;
                    }
                    @SuppressLint("ResourceType")
                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        RecyclerView rv_content = findViewById(R.id.rv_content);
                        LinearLayout ll_all = findViewById(R.id.ll_all);
                        TextView tv_all = findViewById(R.id.tv_all);
                        ImageView iv_all = findViewById(R.id.iv_all);
                        if (rv_content!=null) {
                            rv_content.setLayoutManager(new LinearLayoutManager(RankDetailActivity.this, RecyclerView.VERTICAL, false));
                            // One adapter row per tag group; onMore(i, j) reports a tap on item j
                            // of group i.
                            rv_content.setAdapter(new SelectRankRVAdapter(RankDetailActivity.this, R.layout.item_select_rank, rankItemGroup, new SelectRankRVAdapter.Callback() {
                                @Override
                                public void onMore(int i, int j) {
                                    if (rankItemGroup==null||rankItemGroup.isEmpty()) return;
                                    // Flips the group item, then flips the rankItemList entry with
                                    // the same id; k starts at 1 to skip the name column, and the
                                    // first match ends the scan.
                                    rankItemGroup.get(i).getList().get(j).setSelected(!rankItemGroup.get(i).getList().get(j).isSelected());
                                    if (rankItemList!=null&&! rankItemList.isEmpty()){
                                        for (int k = 1; k < rankItemList.size(); k++) {
                                            if (rankItemGroup.get(i).getList().get(j).getId().equals(rankItemList.get(k).getId())){
                                                rankItemList.get(k).setSelected(!rankItemList.get(k).isSelected());
                                                break;
                                            }
                                        }
                                    }
                                    if (rv_content!=null){
                                        // Only group row i is rebound.
                                        rv_content.getAdapter().notifyItemChanged(i);
                                    }
                                    if (rankItemList!=null&&! rankItemList.isEmpty()){
                                        // "All" counts as selected only while every rankItemList
                                        // entry, the name column included, is selected; the loop
                                        // stops at the first unselected one.
                                        boolean show=true;
                                        for (RankDetailTitleBean.RankDetailTitleTopBean bean:rankItemList) {
                                            show=show&&bean.isSelected();
                                            if (! show) break;
                                        }
                                        if (ll_all!=null){
                                            ll_all.setSelected(show);
                                        }
                                        if (tv_all!=null){
                                            tv_all.setSelected(show);
                                            tv_all.setTypeface(show?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
                                        }
                                        if (iv_all!=null){
                                            iv_all.setSelected(show);
                                        }
                                    }
                                }
                            }));
                        }
                        // When the drawer is created, the "all" control takes its initial state
                        // from the same check.
                        if (ll_all!=null){
                            if (rankItemList!=null&&! rankItemList.isEmpty()){
                                boolean show=true;
                                for (RankDetailTitleBean.RankDetailTitleTopBean bean:rankItemList) {
                                    show=show&&bean.isSelected();
                                    if (! show) break;
                                }
                                if (ll_all!=null){
                                    ll_all.setSelected(show);
                                }
                                if (tv_all!=null){
                                    tv_all.setSelected(show);
                                    tv_all.setTypeface(show?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
                                }
                                if (iv_all!=null){
                                    iv_all.setSelected(show);
                                }
                            }
                            // Selecting "all" marks every group item and every tag selected,
                            // rebinds the whole list, and styles the "all" control as selected.
                            ll_all.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (rankItemGroup==null||rankItemGroup.isEmpty()) return;
                                    for (RankDetailTitleBean.RankDetailTitleSelectBean bean:rankItemGroup) {
                                        ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> beans = bean.getList();
                                        if (beans!=null&&! beans.isEmpty()){
                                            for (RankDetailTitleBean.RankDetailTitleSelectItemBean ben:beans) {
                                                ben.setSelected(true);
                                            }
                                        }
                                    }
                                    if (rankItemList!=null&&! rankItemList.isEmpty()){
                                        for (RankDetailTitleBean.RankDetailTitleTopBean b:rankItemList) {
                                            b.setSelected(true);
                                        }
                                    }
                                    if (rv_content!=null){
                                        rv_content.getAdapter().notifyDataSetChanged();
                                    }
                                    if (ll_all!=null){
                                        ll_all.setSelected(true);
                                    }
                                    if (tv_all!=null){
                                        tv_all.setSelected(true);
                                        tv_all.setTypeface(Typeface.DEFAULT_BOLD);
                                    }
                                    if (iv_all!=null){
                                        iv_all.setSelected(true);
                                    }
                                }
                            });
                        }
                        TextView tv_cancel = findViewById(R.id.tv_cancel);
                        if (tv_cancel!=null){
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Cancel discards staged changes by copying header visibility
                                    // back: a tag counts as selected exactly when its header cell
                                    // is VISIBLE, and the matching group item takes the same flag.
                                    if (rankItemList!=null&&! rankItemList.isEmpty()){
                                        for (int j = 1; j < rankItemList.size(); j++) {
                                            RankDetailTitleBean.RankDetailTitleTopBean bean = rankItemList.get(j);
                                            // Relies on child j of llTopTitle matching
                                            // rankItemList entry j; the header built at load has
                                            // every cell visible, so cancelling before any confirm
                                            // reselects everything.
                                            boolean selected = llTopTitle.getChildAt(j).getVisibility()==View.VISIBLE;
                                            bean.setSelected(selected);
                                            if (rankItemGroup!=null&&! rankItemGroup.isEmpty()){
                                                // show marks that the matching group item was found,
                                                // ending the search over the remaining groups.
                                                boolean show=false;
                                                for (RankDetailTitleBean.RankDetailTitleSelectBean b:rankItemGroup) {
                                                    if (show) break;
                                                    ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = b.getList();
                                                    if (list!=null&&! list.isEmpty()){
                                                        for (RankDetailTitleBean.RankDetailTitleSelectItemBean beans:list) {
                                                            if (rankItemList.get(j).getId().equals(beans.getId())){
                                                                beans.setSelected(rankItemList.get(j).isSelected());
                                                                show=true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Closes the drawer without touching the table or the header.
                                    dismiss();
                                }
                            });
                        }
                        TextView tv_confirm = findViewById(R.id.tv_confirm);
                        if (tv_confirm!=null){
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @SuppressLint("ResourceType")
                                @Override
                                public void onClick(View view) {
                                    // Confirm rebuilds the header from the selected flags, makes
                                    // the first selected score column active, updates the
                                    // description, re-sorts and rebuilds the table.
                                    if (rankItemList!=null&&! rankItemList.isEmpty()){
                                        // Reset so the loop below can pick the first selected tag
                                        // after the name column.
                                        currentTagIndex=0;
                                        llTopTitle.removeAllViews();
                                        for (int i = 0; i < rankItemList.size(); i++) {
                                            RankDetailTitleBean.RankDetailTitleTopBean bean = rankItemList.get(i);
                                            // The name entry at 0 cannot move the index off 0, so
                                            // the result is the first selected i of 1 or more, or
                                            // 0 if none is selected. Example: flags true, false,
                                            // true, true give 2.
                                            if (currentTagIndex==0&&bean.isSelected()) currentTagIndex=i;
                                            TextView textView = new TextView(RankDetailActivity.this);
                                            textView.setText(bean.getName().trim());
                                            textView.setTextSize(14);
                                            textView.setTextColor(getResources().getColor(R.color.dark_AA));
                                            textView.setWidth(i==0? DisplayUtils.dip2px(RankDetailActivity.this,125):DisplayUtils.dip2px(RankDetailActivity.this,75));
                                            textView.setTypeface(currentTagIndex!=0&&i==currentTagIndex?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
                                            textView.setSingleLine();
                                            textView.setMaxLines(1);
                                            textView.setEllipsize(TextUtils.TruncateAt.END);
                                            textView.setGravity(Gravity.CENTER);
                                            // Unselected columns stay in the layout as GONE views,
                                            // keeping child indices aligned with rankItemList.
                                            textView.setVisibility(bean.isSelected()?View.VISIBLE:View.GONE);
                                            if (i!=0){
                                                final int finalI = i;
                                                textView.setOnClickListener(new View.OnClickListener() {
                                                    @SuppressLint("ResourceType")
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Same selection, description and re-sort logic as
                                                        // the first header's listeners, attached to the
                                                        // cells rebuilt by the drawer.
                                                        currentTagIndex=finalI;
                                                        for (int j = 0; j < rankItemList.size(); j++) {
                                                            ((TextView)llTopTitle.getChildAt(j)).setTypeface(j==currentTagIndex?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
                                                        }
                                                        // Same 15-character cut and 19 to 27 link span as
                                                        // the other description builders.
                                                        if (rankItemList.get(currentTagIndex).getRemarks().trim().length()>15){
                                                            SpannableStringBuilder moreSSB=new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0,15)+"... 查看全部描述>>");
                                                            moreSSB.setSpan(new ClickableSpan() {
                                                                @Override
                                                                public void onClick(@NonNull View view) {
                                                                    SpannableStringBuilder builder=new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim()+" <<收起全部描述");
                                                                    builder.setSpan(new ClickableSpan() {
                                                                        @Override
                                                                        public void onClick(@NonNull View view) {
                                                                            tvKeyword.setText(moreSSB);
                                                                        }
                                                                    },rankItemList.get(currentTagIndex).getRemarks().trim().length()+1,rankItemList.get(currentTagIndex).getRemarks().trim().length()+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)),rankItemList.get(currentTagIndex).getRemarks().trim().length()+1,rankItemList.get(currentTagIndex).getRemarks().trim().length()+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                    tvKeyword.setText(builder);
                                                                }
                                                            },19,27,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            moreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)),19,27,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            tvKeyword.setText(moreSSB);
                                                        }else {
                                                            tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                                        }
                                                        // Sorting and the adapter rebuild run only when rows
                                                        // are loaded.
                                                        if (rankDataList!=null&&! rankDataList.isEmpty()){
                                                            for (int j = 0; j < rankDataList.size()-1; j++) {
                                                                for (int k = 0; k < rankDataList.size()-1-j; k++) {
                                                                    float targetScore = TextUtils.isEmpty(rankDataList.get(k).getScores().get(currentTagIndex-1).getScore())? 0f :Float.parseFloat(rankDataList.get(k).getScores().get(currentTagIndex-1).getScore());
                                                                    float compareScore = TextUtils.isEmpty(rankDataList.get(k+1).getScores().get(currentTagIndex-1).getScore())? 0f : Float.parseFloat(rankDataList.get(k+1).getScores().get(currentTagIndex-1).getScore());
                                                                    if (targetScore<compareScore){
                                                                        RankDetailContentBean.RankDetailContentItemBean bean=rankDataList.get(k);
                                                                        rankDataList.set(k,rankDataList.get(k+1));
                                                                        rankDataList.set(k+1,bean);
                                                                    }
                                                                }
                                                            }
                                                            // The rebuild follows the expand label, as in the
                                                            // first header's handler.
                                                            String s = tvMore.getText().toString().trim();
                                                            switch (s){
                                                                case "查看更多":// 查看列表状态, 详细信息只显示5条
                                                                    RankDetailContentLeftTitleRVAdapter contentLeftTitleRVAdapter_3 = new RankDetailContentLeftTitleRVAdapter(RankDetailActivity.this, R.layout.item_rank_tag, 5);
                                                                    rvLeftTitle.setAdapter(contentLeftTitleRVAdapter_3);
                                                                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(RankDetailActivity.this, R.layout.item_rank, rankDataList.subList(0,5), rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                                                                        @Override
                                                                        public void onAdd(int i) {
                                                                            currentAddIndex =i;
                                                                            addRank();
                                                                        }
                                                                        @Override
                                                                        public void onMore(int i) {
                                                                            // 跳转详情页面
                                                                            Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                                            intent.putExtra("rankID",rankDataList.get(i).getId());
                                                                            intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                                            intent.putExtra("count",tvCompare.getText().toString().trim());
                                                                            String s="";
                                                                            if (currentSelectIndex_1!=-1){
                                                                                s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                            }
                                                                            if (currentSelectIndex_2!=-1){
                                                                                if (currentSelectIndex_1!=-1){
                                                                                    s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }else {
                                                                                    s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }
                                                                            }
                                                                            if (currentSelectIndex_3!=-1){
                                                                                if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                                                    s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }else {
                                                                                    s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }
                                                                            }
                                                                            if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                                            intent.putExtra("titleItemID", rankItemGroup);
                                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                            list.add(rankDataList.get(i));
                                                                            intent.putExtra("contentItemID", list);
                                                                            startActivity(intent);
                                                                        }
                                                                    }));
                                                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(RankDetailActivity.this, R.layout.item_rank_chart, rankDataList.subList(0,5), currentTagIndex-1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                                                                        @Override
                                                                        public void onAdd(int i) {
                                                                            currentAddIndex =i;
                                                                            addRank();
                                                                        }
                                                                        @Override
                                                                        public void onMore(int i) {
                                                                            // 跳转详情页面
                                                                            Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                                            intent.putExtra("rankID",rankDataList.get(i).getId());
                                                                            intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                                            intent.putExtra("count",tvCompare.getText().toString().trim());
                                                                            String s="";
                                                                            if (currentSelectIndex_1!=-1){
                                                                                s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                            }
                                                                            if (currentSelectIndex_2!=-1){
                                                                                if (currentSelectIndex_1!=-1){
                                                                                    s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }else {
                                                                                    s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }
                                                                            }
                                                                            if (currentSelectIndex_3!=-1){
                                                                                if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                                                    s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }else {
                                                                                    s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }
                                                                            }
                                                                            if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                                            intent.putExtra("titleItemID", rankItemGroup);
                                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                            list.add(rankDataList.get(i));
                                                                            intent.putExtra("contentItemID", list);
                                                                            startActivity(intent);
                                                                        }
                                                                    }));
                                                                    break;
                                                                case "收起列表":// 显示全部
                                                                    RankDetailContentLeftTitleRVAdapter contentLeftTitleRVAdapter_1 = new RankDetailContentLeftTitleRVAdapter(RankDetailActivity.this, R.layout.item_rank_tag, rankDataList.size());
                                                                    rvLeftTitle.setAdapter(contentLeftTitleRVAdapter_1);
                                                                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(RankDetailActivity.this, R.layout.item_rank, rankDataList, rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                                                                        @Override
                                                                        public void onAdd(int i) {
                                                                            currentAddIndex =i;
                                                                            addRank();
                                                                        }
                                                                        @Override
                                                                        public void onMore(int i) {
                                                                            // 跳转详情页面
                                                                            Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                                            intent.putExtra("rankID",rankDataList.get(i).getId());
                                                                            intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                                            intent.putExtra("count",tvCompare.getText().toString().trim());
                                                                            String s="";
                                                                            if (currentSelectIndex_1!=-1){
                                                                                s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                            }
                                                                            if (currentSelectIndex_2!=-1){
                                                                                if (currentSelectIndex_1!=-1){
                                                                                    s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }else {
                                                                                    s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }
                                                                            }
                                                                            if (currentSelectIndex_3!=-1){
                                                                                if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                                                    s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }else {
                                                                                    s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }
                                                                            }
                                                                            if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                                            intent.putExtra("titleItemID", rankItemGroup);
                                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                            list.add(rankDataList.get(i));
                                                                            intent.putExtra("contentItemID", list);
                                                                            startActivity(intent);
                                                                        }
                                                                    }));
                                                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(RankDetailActivity.this, R.layout.item_rank_chart, rankDataList, currentTagIndex-1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                                                                        @Override
                                                                        public void onAdd(int i) {
                                                                            currentAddIndex =i;
                                                                            addRank();
                                                                        }
                                                                        @Override
                                                                        public void onMore(int i) {
                                                                            // 跳转详情页面
                                                                            Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                                            intent.putExtra("rankID",rankDataList.get(i).getId());
                                                                            intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                                            intent.putExtra("count",tvCompare.getText().toString().trim());
                                                                            String s="";
                                                                            if (currentSelectIndex_1!=-1){
                                                                                s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                            }
                                                                            if (currentSelectIndex_2!=-1){
                                                                                if (currentSelectIndex_1!=-1){
                                                                                    s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }else {
                                                                                    s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }
                                                                            }
                                                                            if (currentSelectIndex_3!=-1){
                                                                                if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                                                    s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }else {
                                                                                    s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }
                                                                            }
                                                                            if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                                            intent.putExtra("titleItemID", rankItemGroup);
                                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                            list.add(rankDataList.get(i));
                                                                            intent.putExtra("contentItemID", list);
                                                                            startActivity(intent);
                                                                        }
                                                                    }));
                                                                    break;
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                            llTopTitle.addView(textView);
                                        }
                                        // With no selected score column the description is cleared
                                        // instead of built.
                                        if (currentTagIndex!=0){
                                            // 显示关键字和描述
                                            if (rankItemList.get(currentTagIndex).getRemarks().trim().length()>15){
                                                SpannableStringBuilder moreSSB=new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0,15)+"... 查看全部描述>>");
                                                moreSSB.setSpan(new ClickableSpan() {
                                                    @Override
                                                    public void onClick(@NonNull View view) {
                                                        SpannableStringBuilder builder=new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim()+" 收起全部描述<<");
                                                        builder.setSpan(new ClickableSpan() {
                                                            @Override
                                                            public void onClick(@NonNull View view) {
                                                                tvKeyword.setText(moreSSB);
                                                            }
                                                        },rankItemList.get(currentTagIndex).getRemarks().trim().length()+1,rankItemList.get(currentTagIndex).getRemarks().trim().length()+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)),rankItemList.get(currentTagIndex).getRemarks().trim().length()+1,rankItemList.get(currentTagIndex).getRemarks().trim().length()+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        tvKeyword.setText(builder);
                                                    }
                                                },19,27,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                moreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)),19,27,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                tvKeyword.setText(moreSSB);
                                            }else {
                                                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                            }
                                        }else {
                                            tvKeyword.setText("");
                                        }
                                    }
                                    if (currentTagIndex!=0 && rankDataList!=null) {
                                        // The rows are re-sorted only when content data has
                                        // been loaded.
                                        for (int j = 0; j < rankDataList.size()-1; j++) {
                                            for (int k = 0; k < rankDataList.size()-1-j; k++) {
                                                float targetScore = TextUtils.isEmpty(rankDataList.get(k).getScores().get(currentTagIndex-1).getScore())? 0f :Float.parseFloat(rankDataList.get(k).getScores().get(currentTagIndex-1).getScore());
                                                float compareScore = TextUtils.isEmpty(rankDataList.get(k+1).getScores().get(currentTagIndex-1).getScore())? 0f : Float.parseFloat(rankDataList.get(k+1).getScores().get(currentTagIndex-1).getScore());
                                                if (targetScore<compareScore){
                                                    RankDetailContentBean.RankDetailContentItemBean bean=rankDataList.get(k);
                                                    rankDataList.set(k,rankDataList.get(k+1));
                                                    rankDataList.set(k+1,bean);
                                                }
                                            }
                                        }
                                    }
                                    // With no rows loaded the switch gets an empty string,
                                    // matching neither case, so the adapters are left as they are.
                                    // With rows loaded and currentTagIndex 0, the adapters are
                                    // still rebuilt, unsorted, with chart index -1.
                                    String s = rankDataList == null ? "" : tvMore.getText().toString().trim();
                                    switch (s){
                                        case "查看更多":// 查看列表状态, 详细信息只显示5条
                                            RankDetailContentLeftTitleRVAdapter contentLeftTitleRVAdapter_3 = new RankDetailContentLeftTitleRVAdapter(RankDetailActivity.this, R.layout.item_rank_tag, 5);
                                            rvLeftTitle.setAdapter(contentLeftTitleRVAdapter_3);
                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(RankDetailActivity.this, R.layout.item_rank, rankDataList.subList(0,5), rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                                                @Override
                                                public void onAdd(int i) {
                                                    currentAddIndex =i;
                                                    addRank();
                                                }
                                                @Override
                                                public void onMore(int i) {
                                                    // 跳转详情页面
                                                    Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                    intent.putExtra("rankID",rankDataList.get(i).getId());
                                                    intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                    intent.putExtra("count",tvCompare.getText().toString().trim());
                                                    String s="";
                                                    if (currentSelectIndex_1!=-1){
                                                        s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2!=-1){
                                                        if (currentSelectIndex_1!=-1){
                                                            s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }else {
                                                            s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3!=-1){
                                                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                            s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }else {
                                                            s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                    intent.putExtra("titleItemID", rankItemGroup);
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add(rankDataList.get(i));
                                                    intent.putExtra("contentItemID", list);
                                                    startActivity(intent);
                                                }
                                            }));
                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(RankDetailActivity.this, R.layout.item_rank_chart, rankDataList.subList(0,5), currentTagIndex-1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                                                @Override
                                                public void onAdd(int i) {
                                                    currentAddIndex =i;
                                                    addRank();
                                                }
                                                @Override
                                                public void onMore(int i) {
                                                    // 跳转详情页面
                                                    Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                    intent.putExtra("rankID",rankDataList.get(i).getId());
                                                    intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                    intent.putExtra("count",tvCompare.getText().toString().trim());
                                                    String s="";
                                                    if (currentSelectIndex_1!=-1){
                                                        s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2!=-1){
                                                        if (currentSelectIndex_1!=-1){
                                                            s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }else {
                                                            s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3!=-1){
                                                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                            s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }else {
                                                            s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                    intent.putExtra("titleItemID", rankItemGroup);
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add(rankDataList.get(i));
                                                    intent.putExtra("contentItemID", list);
                                                    startActivity(intent);
                                                }
                                            }));
                                            break;
                                        case "收起列表":// 显示全部
                                            RankDetailContentLeftTitleRVAdapter contentLeftTitleRVAdapter_1 = new RankDetailContentLeftTitleRVAdapter(RankDetailActivity.this, R.layout.item_rank_tag, rankDataList.size());
                                            rvLeftTitle.setAdapter(contentLeftTitleRVAdapter_1);
                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(RankDetailActivity.this, R.layout.item_rank, rankDataList, rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                                                @Override
                                                public void onAdd(int i) {
                                                    currentAddIndex =i;
                                                    addRank();
                                                }
                                                @Override
                                                public void onMore(int i) {
                                                    // 跳转详情页面
                                                    Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                    intent.putExtra("rankID",rankDataList.get(i).getId());
                                                    intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                    intent.putExtra("count",tvCompare.getText().toString().trim());
                                                    String s="";
                                                    if (currentSelectIndex_1!=-1){
                                                        s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2!=-1){
                                                        if (currentSelectIndex_1!=-1){
                                                            s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }else {
                                                            s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3!=-1){
                                                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                            s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }else {
                                                            s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                    intent.putExtra("titleItemID", rankItemGroup);
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add(rankDataList.get(i));
                                                    intent.putExtra("contentItemID", list);
                                                    startActivity(intent);
                                                }
                                            }));
                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(RankDetailActivity.this, R.layout.item_rank_chart, rankDataList, currentTagIndex-1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                                                @Override
                                                public void onAdd(int i) {
                                                    currentAddIndex =i;
                                                    addRank();
                                                }
                                                @Override
                                                public void onMore(int i) {
                                                    // 跳转详情页面
                                                    Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                    intent.putExtra("rankID",rankDataList.get(i).getId());
                                                    intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                    intent.putExtra("count",tvCompare.getText().toString().trim());
                                                    String s="";
                                                    if (currentSelectIndex_1!=-1){
                                                        s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2!=-1){
                                                        if (currentSelectIndex_1!=-1){
                                                            s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }else {
                                                            s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3!=-1){
                                                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                            s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }else {
                                                            s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                    intent.putExtra("titleItemID", rankItemGroup);
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add(rankDataList.get(i));
                                                    intent.putExtra("contentItemID", list);
                                                    startActivity(intent);
                                                }
                                            }));
                                            break;
                                    }
                                    // Dismisses after applying, whichever branch ran.
                                    dismiss();
                                }
                            });
                        }
                    }
                })
                .show();
    }

    /**
     * 图表显示
     */
    private void chart(){
        // Toggles chart visibility, then mirrors it into the selected and bold state of the chart
        // controls; each following line reads the visibility just set.
        rvContentChart.setVisibility(rvContentChart.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvChart.setSelected(rvContentChart.getVisibility()==View.VISIBLE);
        tvChart.setTypeface(rvContentChart.getVisibility()==View.VISIBLE ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ivChart.setSelected(rvContentChart.getVisibility()==View.VISIBLE);
        llChart.setSelected(rvContentChart.getVisibility()==View.VISIBLE);
    }

    /**
     * Does nothing until options exist. Otherwise shows them in a list attached below llSelect3,
     * rotating the arrow on show and back on dismiss.
     */
    private void select3(){
        if(select3s==null || select3s.length<1) return;
        new XPopup.Builder(this)
                .atView(llSelect3)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {}
                    @Override
                    public void beforeShow(){}
                    @Override
                    public void onShow() {
                        ivSelect3.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    }
                    @Override
                    public void onDismiss() {
                        ivSelect3.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    }
                    @Override
                    public boolean onBackPressed() { return false;}
                })
                .asAttachList(select3s, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Picking the current option again changes nothing; a new one updates the
                        // label and refetches the rows, which come back sorted by the active
                        // column.
                        if(currentSelectIndex_3!=position){
                            currentSelectIndex_3 = position;
                            tvSelect3.setText(select3s[currentSelectIndex_3]);
                            getRankDetailContentData();
                        }
                    }
                })
                .show();
    }

    /**
     * Second dropdown, same behaviour as select3 with its own index, labels and arrow.
     */
    private void select2(){
        if(select2s==null || select2s.length<1) return;
        new XPopup.Builder(this)
                .atView(llSelect2)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {}
                    @Override
                    public void beforeShow(){}
                    @Override
                    public void onShow() {
                        ivSelect2.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    }
                    @Override
                    public void onDismiss() {
                        ivSelect2.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    }
                    @Override
                    public boolean onBackPressed() { return false;}
                })
                .asAttachList(select2s, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if(currentSelectIndex_2!=position){
                            currentSelectIndex_2 = position;
                            tvSelect2.setText(select2s[currentSelectIndex_2]);
                            getRankDetailContentData();
                        }
                    }
                })
                .show();
    }

    /**
     * First dropdown, same pattern as the other two.
     */
    private void select1(){
        if(select1s==null || select1s.length<1) return;
        new XPopup.Builder(this)
                .atView(llSelect1)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {}
                    @Override
                    public void beforeShow(){}
                    @Override
                    public void onShow() {
                        ivSelect1.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    }
                    @Override
                    public void onDismiss() {
                        ivSelect1.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    }
                    @Override
                    public boolean onBackPressed() { return false;}
                })
                .asAttachList(select1s, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if(currentSelectIndex_1!=position){
                            currentSelectIndex_1 = position;
                            tvSelect1.setText(select1s[currentSelectIndex_1]);
                            getRankDetailContentData();
                        }
                    }
                })
                .show();
    }

    /**
     * Creates a fresh share popup on each call and shows it under the right header button; its
     * buttons call back into onClick.
     */
    private void share(){
        mWindow = new SharePop(this,this::onClick);
        PopupWindowCompat.showAsDropDown(mWindow,llRight,0,0, Gravity.START);
    }

    /**
     * Base-class hooks left empty here: addView, findView, startService, registerReceiver and
     * reGetData do nothing.
     */
    @Override
    protected void addView() {
    }

    @Override
    protected void findView() {
    }

    /**
     * Called during local setup but has no body, so no stored preferences are read.
     */
    private void getSharedPreferencesData() {

    }

    @Override
    protected void startService() {

    }

    @Override
    protected void registerReceiver() {
    }

    @Override
    protected void reGetData() {

    }
}
