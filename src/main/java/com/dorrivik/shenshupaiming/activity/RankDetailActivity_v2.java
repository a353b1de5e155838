/*
 * Shows one ranking as a two-part table and, below it, related rankings and a paged article list.
 * The table has a fixed left column of row names and a block of score columns that scrolls
 * sideways, with an optional chart view. Each resume calls startRefresh on the refresh view, whose
 * listener loads the ranking's columns and drop-down filters, then its rows, along with the
 * related rankings and the first article page. Rows are sorted by the selected column, mixed with
 * feed ads into the shared list dataArrayList, and given to three adapters whose positions index
 * straight into that list. The drop-down indices currentSelectIndex_1 to 3 feed the row request
 * and every screen opened from a row, as one comma-joined id string. The ad client built in loadWM
 * must exist before row data arrives, because the row step asks it for ads.
 */
package com.dorrivik.shenshupaiming.activity;

import android.os.Bundle;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.bean.EditRankCompareBean;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.dorrivik.shenshupaiming.view.SyncHorizontalScrollView;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v2;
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
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 排行榜详情页
 */
/**
 * 排行榜二级页面
 */
@EnableDragToClose
public class RankDetailActivity_v2 extends BaseActivity {
    /**
     * The views below are injected by ButterKnife.bind in onCreate. They are null until that call,
     * so no code may read them earlier.
     */
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    /**
     * This is the container of the show-more toggle. It is made visible only when the mixed list
     * has more than five entries, which keeps the collapse branch of more() away from shorter
     * lists.
     */
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    /**
     * This is the anchor for the share popup that share() opens below it.
     */
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * Tapping this goes straight to sharePicture, with no popup in between.
     */
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Tapping this toggles the chart list. chart() copies the chart list's new visibility into
     * this container's selected state.
     */
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    /**
     * This holds the placeholder text from initTopBar until setRankDetailContentData replaces it
     * with the ranking name sent by the server.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * more() scrolls back to this view after collapsing the table, so the shortened table stays on
     * screen.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * llVideo and llOffice, together with their ...Tag twins, are the main and sticky copies of
     * the article filter bar. video() and office() always set both copies to the same selected
     * state.
     */
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_videoTag)
    LinearLayout llVideoTag;
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.ll_officeTag)
    LinearLayout llOfficeTag;
    /**
     * The sticky header is shown once the scroll offset passes this section's top edge.
     */
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    /**
     * This is the sticky copy of the article header. The page scroll listener shows it only while
     * the page is scrolled past llArticle, and hides it otherwise.
     */
    @BindView(R.id.ll_articleTag)
    LinearLayout llArticleTag;

    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_videoTag)
    TextView tvVideoTag;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.tv_officeTag)
    TextView tvOfficeTag;
    /**
     * These are the labels of the three drop-down filters. Each shows its group's name until an
     * item is chosen, and from then on the chosen item's name, including after a reload.
     */
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    /**
     * These arrows turn clockwise when a drop-down opens and anticlockwise when it closes.
     */
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R.id.iv_select2)
    ImageView ivSelect2;
    @BindView(R.id.iv_select3)
    ImageView ivSelect3;
    /**
     * This holds one TextView per entry of rankItemList, in the same order, so child i always
     * belongs to column i. Header clicks, the drawer's cancel button and the confirm rebuild all
     * depend on that.
     */
    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;
    /**
     * This shows the remarks of the selected column. When they are longer than fifteen characters
     * they are shortened and given a tappable expand link, handled by the custom movement method.
     */
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    /**
     * Tapping this opens the column drawer built in select().
     */
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    /**
     * This is the outer scroller of the whole page. Every inner list has nested scrolling turned
     * off, so this view alone scrolls vertically.
     */
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    /**
     * Pulling down reloads everything through onRefresh. Pulling up at the bottom fetches the next
     * article page through onLoadMore.
     */
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    /**
     * These are the score rows. After a compare toggle, only this list's adapter is notified.
     */
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    /**
     * Tapping this opens the compare list screen for this ranking.
     */
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    /**
     * This holds the compare count as plain integer text. It is filled from the title response,
     * adjusted by setAddRankData, and passed as the count extra to the row detail screen.
     */
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    /**
     * Each filter container stays hidden until its group arrives with at least one item. Only then
     * does setRankDetailTitleData make it visible.
     */
    @BindView(R.id.ll_select1)
    LinearLayout llSelect1;
    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;
    @BindView(R.id.ll_select3)
    LinearLayout llSelect3;
    @BindView(R.id.iv_chart)
    ImageView ivChart;
    /**
     * The text of this view is the list state. 收起列表 means all entries are shown and a tap
     * collapses them; 查看更多 means five are shown and a tap expands them.
     */
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * The score block and the column header scroll sideways together. Setup links each of the two
     * views to the other.
     */
    @BindView(R.id.shsv_content)
    SyncHorizontalScrollView shsvContent;
    /**
     * This is the chart form of the same rows. chart() shows or hides it, and it always receives
     * the score index currentTagIndex - 1 so that it draws the selected column.
     */
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;
    /**
     * This header strip holds llTopTitle and scrolls together with shsvContent.
     */
    @BindView(R.id.shsv_topTitle)
    SyncHorizontalScrollView shsvTopTitle;
    /**
     * This is the fixed left column of row names. It always gets the same list as rvContent, so
     * the two lists line up row for row.
     */
    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    /**
     * This is the horizontal list of related rankings. A tap goes through checkRight with type 5.
     */
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    /**
     * These are the article order tabs. Tab position p is sent as orderBy p + 1, so the three tabs
     * send 1, 2 and 3.
     */
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    /**
     * This is a two-column grid of articles and videos. A tap goes through checkRight with type 4.
     */
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    /**
     * This is the sticky copy of the order tabs, kept in step with xtlArticle in both selection
     * and scroll position.
     */
    @BindView(R.id.xtl_articleTag)
    XTabLayout xtlArticleTag;


    /**
     * These are the column headers from the server, with a label entry inserted at index 0. Entry
     * i, for i of 1 or more, matches score index i - 1 in every row, which is why each score
     * lookup subtracts one.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    /**
     * These are the column groups listed in the filter drawer. Their items are matched to
     * rankItemList entries by id, and both sides carry a selected flag that the drawer keeps in
     * step.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    /**
     * These are the rows as the server sent them, sorted in place by the selected column. They go
     * to the share screen as they are, without ads.
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    /**
     * These are the rows with feed ads inserted at random positions. Every row adapter lists
     * either this list or its first five entries, so an adapter position is also an index into
     * this list.
     */
    private ArrayList<Object> dataArrayList;
    /**
     * The share popup is created by share() and dismissed in onClick, so its buttons can only fire
     * after share() has run.
     */
    SharePop mWindow;

    /**
     * This is the index in dataArrayList of the row whose compare state is being toggled. A row
     * callback writes it, and addRank and the later response both read it.
     */
    private int currentAddIndex;
    /**
     * This is the adapter position that was tapped in the related or article list.
     * setCheckRightData reads it once the server answers.
     */
    private int currentDetailIndex;
    /**
     * This is the current article page, counted from 1. It goes back to 1 on refresh and whenever
     * the order or a filter changes.
     */
    private int currentIndex;
    /**
     * This is the selected column in rankItemList. A value of 0 means the label column, so no
     * score column is selected, sorting is skipped and the chart gets -1.
     */
    private int currentTagIndex;
    /**
     * This is the total number of article pages from the last response. Load-more stops once
     * currentIndex goes past it.
     */
    private int maxIndex;
    /**
     * These article filters are sent as "1" when on and "0" when off. office() and video() flip
     * them.
     */
    private boolean isOfficeOnly;
    private boolean isVideoOnly;
    /**
     * These are the display names of each drop-down group's items, in server order. A popup
     * position is therefore also the index into that group's getData().
     */
    private String[] select1s;
    private String[] select2s;
    private String[] select3s;

    /**
     * This is the ranking id from the launching intent. It is sent with the title, row and related
     * requests and passed on to the share and compare screens; it stays null when the intent has
     * no extras.
     */
    private String rankID;
    @Override
    protected void onResume() {
        super.onResume();
        xrvContent.startRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_detail_v2);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void getData() {
        initTopBar();
        initRankDetail();
    }

    /**
     * The first step reads rankID and configures the lists. The second step only prepares the ad
     * client; no ranking request is sent from here.
     */
    private void initRankDetail(){
        getRankDetailFromLocal();
        getRankDetailFromServer();
    }

    /**
     * No request is sent here. The call only builds the ad client and the ad slot, which
     * setRankDetailContentData uses later.
     */
    private void getRankDetailFromServer() {
        loadWM();
    }

    /**
     * The ad client and slot are shared by every ad load. Both are null until loadWM runs, and
     * setRankDetailContentData calls loadFeedAd on them directly.
     */
    private TTAdNative ttAdNative;
    private AdSlot adSlotFeed;

    /**
     * This asks the ad SDK for any permissions it needs, binds an ad client to this activity, and
     * describes a slot that requests three feed ads at 640x320 with deep links allowed.
     */
    private void loadWM(){
        TTAdSdk.getAdManager().requestPermissionIfNecessary(RankDetailActivity_v2.this);

        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);

        adSlotFeed = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(3)
                .build();

    }

    /**
     * These are the ads from the latest load. Header taps and the drawer's confirm button reuse
     * them to rebuild the table without loading ads again.
     */
    private List<TTFeedAd> ttFeedAdArrayList;

    /**
     * This configures views and reads the intent. No stored data is read, because
     * getSharedPreferencesData has an empty body.
     */
    private void getRankDetailFromLocal() {
        // This applies the dark status-bar style before the lists are set up.
        WindowUtils.darkThemeBar(this);

        // rankID has to be read here, before the first refresh, because onRefresh only requests
        // titles when rankID is not empty.
        getBundleData();

        getSharedPreferencesData();
        /*
         * 配置XRefreshView
         * */
        xrvContent.setPullRefreshEnable(true);
        // Pull-up loading is used only for article paging. The ranking rows are never paged.
        xrvContent.setPullLoadEnable(true);


        // Fixed size and disabled nested scrolling let the outer NestedScrollView handle all
        // scrolling, while this list scrolls only sideways inside it.
        rvAbout.setHasFixedSize(true);
        rvAbout.setNestedScrollingEnabled(false);
        rvAbout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, /*reverse = */false));
        // SnapHelper.attachToRecyclerView throws if the view already has an OnFlingListener, so
        // any existing listener is cleared first.
        rvAbout.setOnFlingListener(null);
        // A LinearSnapHelper settles the list on the nearest item once a fling ends.
        LinearSnapHelper aboutLinearSnapHelper = new LinearSnapHelper();
        aboutLinearSnapHelper.attachToRecyclerView(rvAbout);
        //配置监听器
        OnPagerSnapChangeListener aboutOnPagerSnapChangeListener = new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        };
        // Every callback of the snap listener is empty, so no page change is acted on here.
        rvAbout.addOnScrollListener(new PagerSnapListener(aboutLinearSnapHelper, aboutOnPagerSnapChangeListener));

        rvArticle.setHasFixedSize(true);
        rvArticle.setNestedScrollingEnabled(false);
        // A two-column grid; the fling listener is cleared first for the same reason as on
        // rvAbout, then the snap helper is attached.
        rvArticle.setLayoutManager(new GridLayoutManager(this, 2));
        rvArticle.setOnFlingListener(null);
        LinearSnapHelper articleLinearSnapHelper = new LinearSnapHelper();
        articleLinearSnapHelper.attachToRecyclerView(rvArticle);
        //配置监听器
        OnPagerSnapChangeListener articleOnPagerSnapChangeListener = new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        };
        // The article grid's snap callbacks are empty as well.
        rvArticle.addOnScrollListener(new PagerSnapListener(articleLinearSnapHelper, articleOnPagerSnapChangeListener));

        // Order 1 matches the first of the three tabs added below, so the starting state needs no
        // extra fetch.
        currentOrderType = 1;
        // Both tab bars get the same three tabs in the same order. The listeners in setListener
        // rely on this, because they copy positions from one bar to the other.
        xtlArticle.removeAllTabs();
        xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
        xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
        xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));
        // The sticky bar is filled the same way, so the same position means the same order on both
        // bars.
        xtlArticleTag.removeAllTabs();
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("严选最新"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("一周排名"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("当月排名"));


        // The left column scrolls vertically, but with nested scrolling off it moves only with the
        // outer page. This keeps it aligned with the score rows.
        rvLeftTitle.setHasFixedSize(true);
        rvLeftTitle.setNestedScrollingEnabled(false);
        rvLeftTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, /*reverse = */false));
        // The fling listener is cleared before snapping here too, so that attaching the helper
        // does not throw.
        rvLeftTitle.setOnFlingListener(null);
        LinearSnapHelper leftTitleLinearSnapHelper = new LinearSnapHelper();
        leftTitleLinearSnapHelper.attachToRecyclerView(rvLeftTitle);
        //配置监听器
        OnPagerSnapChangeListener leftTitleOnPagerSnapChangeListener = new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        };
        // The left column's snap listener has only empty callbacks.
        rvLeftTitle.addOnScrollListener(new PagerSnapListener(leftTitleLinearSnapHelper, leftTitleOnPagerSnapChangeListener));


        // This uses the same vertical setup as the left column. Both lists must hold the same
        // entries in the same order to stay aligned.
        rvContent.setHasFixedSize(true);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, /*reverse = */false));
        rvContent.setOnFlingListener(null);
        LinearSnapHelper contentLinearSnapHelper = new LinearSnapHelper();
        contentLinearSnapHelper.attachToRecyclerView(rvContent);
        //配置监听器
        OnPagerSnapChangeListener contentOnPagerSnapChangeListener = new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        };
        // The score rows' snap listener has only empty callbacks as well.
        rvContent.addOnScrollListener(new PagerSnapListener(contentLinearSnapHelper, contentOnPagerSnapChangeListener));


        // The chart list shares the vertical setup and is fed the same entries as the other two
        // lists.
        rvContentChart.setHasFixedSize(true);
        rvContentChart.setNestedScrollingEnabled(false);
        rvContentChart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, /*reverse = */false));
        rvContentChart.setOnFlingListener(null);
        LinearSnapHelper contentChartLinearSnapHelper = new LinearSnapHelper();
        contentChartLinearSnapHelper.attachToRecyclerView(rvContentChart);
        //配置监听器
        OnPagerSnapChangeListener contentChartOnPagerSnapChangeListener = new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        };
        // The chart list's snap listener does nothing either.
        rvContentChart.addOnScrollListener(new PagerSnapListener(contentChartLinearSnapHelper, contentChartOnPagerSnapChangeListener));

        //设置两个SyncHorizontalScrollView同步滚动
        shsvTopTitle.setScrollView(shsvContent);
        // Each scroll view is told about the other, so scrolling either the header or the body
        // moves both by the same amount.
        shsvContent.setScrollView(shsvTopTitle);

        // This custom movement method makes the expand and collapse spans in the remarks respond
        // to taps, while key, trackball and generic motion events are not handled.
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
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                // Only press and release are handled. Moves and cancels fall through and return
                // false.
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Touch coordinates become text-layout coordinates by removing padding and
                    // adding scroll. For example, x = 120 with 16 px of left padding and no scroll
                    // gives 104.
                    int tvW = x - widget.getTotalPaddingLeft() + widget.getScrollX();
                    int tvH = y - widget.getTotalPaddingTop() + widget.getScrollY();

                    Layout layout = widget.getLayout();
                    // The layout maps the point first to a line and then to a character offset
                    // within that line.
                    int line = layout.getLineForVertical(tvH);
                    int off = layout.getOffsetForHorizontal(line, tvW);

                    // A zero-length range at the offset returns any ClickableSpan that covers that
                    // character, such as the link part of the remarks.
                    ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                    if (links.length > 0) {
                        // Releasing the touch fires the span, while pressing only highlights its
                        // range. Returning true in both cases stops the text view from handling
                        // the tap any further.
                        if (action == MotionEvent.ACTION_UP) {
                            links[0].onClick(widget);
                        } else if (action == MotionEvent.ACTION_DOWN) {
                            Selection.setSelection(
                                    buffer,
                                    buffer.getSpanStart(links[0]),
                                    buffer.getSpanEnd(links[0]));
                        }
                        return true;
                    } else {
                        // A touch outside every span clears any leftover highlight and lets the
                        // event carry on.
                        Selection.removeSelection(buffer);
                    }
                }
                return false;
            }

            @Override
            public boolean onTrackballEvent(TextView widget, Spannable text, MotionEvent event) {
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
        // Header cells are laid out from the left and centred vertically.
        llTopTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    //文章 or 排名详情 根据RecyclerView的下标获取bean对象
    private int currentDetailType=-1;
    //文章排序
    private int currentOrderType;
    /**
     * This reads rankID from the extras. Without extras rankID stays null, and every refresh then
     * skips the title request.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            rankID = bundle.getString("rankID",null);
        }
    }

    /**
     * These are the drop-down groups from the last title response. Entries 0, 1 and 2 back the
     * three filters, and their item ids build the drops string.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    /**
     * This loads the columns, filters and compare count of this ranking for the current user. On
     * success it hands off to setRankDetailTitleData, which in turn requests the rows.
     */
    private void getRankDetailTitleData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankDropList", params, new SpotsCallBack<RankDetailTitleBean>(this) {

            @Override
            public void onSuccess(Response response, RankDetailTitleBean bean) {
                // A null body is ignored, so the table keeps whatever it showed before.
                if (bean != null) {
                    setRankDetailTitleData(bean);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            // HTTP errors are not handled here, so a failed title load leaves the previous header
            // and rows in place.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * -1 means nothing is selected in drop-down group 1, 2 or 3. Any other value indexes into that
     * group's getData() list.
     */
    //第一项，第二项，第三项的选择
    private int currentSelectIndex_1 = -1, currentSelectIndex_2 = -1, currentSelectIndex_3 = -1;

    /**
     * This fills the filters and the compare count, rebuilds the column header with the first
     * score column selected, shows that column's remarks, and marks every drawer item selected. It
     * then requests the rows, which read rankItemList and the filter indices and so must come
     * after this step.
     */
    private void setRankDetailTitleData(RankDetailTitleBean bean) {
        // 比较数量
        DataUtils.setStringData(tvCompare, bean.getCompareCount());

        dropList = bean.getDropList();
        // The loop condition also guards against a null or empty list. Position 0 fills the first
        // filter, position 1 the second, and every later position the third. With four groups, for
        // example, the fourth writes over the third's names.
        for (int i = 0; dropList != null && !dropList.isEmpty() && i < dropList.size(); i++) {
            if (i == 0) {
                // The group name is shown first and is replaced below when an item of this group
                // was chosen before.
                tvSelect1.setText(dropList.get(i).getName());

                ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> dateList = dropList.get(i).getData();
                // A group with no items leaves select1s as it was, and never sets its container to
                // VISIBLE.
                if (dateList != null && !dateList.isEmpty()) {
                    select1s = new String[dateList.size()];
                    for (int j = 0; j < dateList.size(); j++) {
                        select1s[j] = dateList.get(j).getName();
                    }
                    llSelect1.setVisibility(View.VISIBLE);
                    // A chosen index survives reloads, so after a refresh the chosen item's name
                    // is shown again instead of the group name.
                    if (currentSelectIndex_1 != -1) {
                        tvSelect1.setText(select1s[currentSelectIndex_1]);
                    }
                }
            } else if (i == 1) {
                tvSelect2.setText(dropList.get(i).getName());

                ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> dateList = dropList.get(i).getData();
                if (dateList != null && !dateList.isEmpty()) {
                    select2s = new String[dateList.size()];
                    for (int j = 0; j < dateList.size(); j++) {
                        select2s[j] = dateList.get(j).getName();
                    }
                    llSelect2.setVisibility(View.VISIBLE);
                    // This restores the second filter's chosen item after a reload, just as for
                    // the first filter.
                    if (currentSelectIndex_2 != -1) {
                        tvSelect2.setText(select2s[currentSelectIndex_2]);
                    }
                }
            } else {
                tvSelect3.setText(dropList.get(i).getName());

                ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> dateList = dropList.get(i).getData();
                if (dateList != null && !dateList.isEmpty()) {
                    select3s = new String[dateList.size()];
                    for (int j = 0; j < dateList.size(); j++) {
                        select3s[j] = dateList.get(j).getName();
                    }
                    llSelect3.setVisibility(View.VISIBLE);
                    // This restores the third filter's label in the same way.
                    if (currentSelectIndex_3 != -1) {
                        tvSelect3.setText(select3s[currentSelectIndex_3]);
                    }
                }
            }
        }

        // This is a fresh list from the server. The label entry is inserted again on each load, so
        // column indices stay shifted by one.
        rankItemList = bean.getRankItemList();
        if (rankItemList != null && !rankItemList.isEmpty()) {
            // 添加“名称”
            rankItemList.add(0, new RankDetailTitleBean().new RankDetailTitleTopBean(null, "\u540d\u79f0", null, null, true));
            // The value is reset to 0 and then set to the first entry after the label. The server
            // list was not empty, so the list now has at least two entries and the value always
            // ends at 1.
            currentTagIndex = 0;
            llTopTitle.removeAllViews();
            for (int i = 0; i < rankItemList.size(); i++) {
                RankDetailTitleBean.RankDetailTitleTopBean item = rankItemList.get(i);
                // Every column starts out selected, so a column filter chosen in the drawer does
                // not survive a reload.
                item.setSelected(true);

                if (currentTagIndex == 0 && i != 0) {
                    currentTagIndex = i;
                }

                int finalI = i;
                TextView tvTag = new TextView(RankDetailActivity_v2.this);
                tvTag.setText(item.getName().trim());
                tvTag.setTextSize(14);
                tvTag.setTextColor(getResources().getColor(R.color.dark_AA));
                // The label column is 125 dp wide and each score column 75 dp. dip2px converts
                // these to pixels for the current screen.
                tvTag.setWidth(DisplayUtils.dip2px(this, i == 0 ? 125 : 75));
                // Bold marks the selected column. At i = 0 currentTagIndex is still 0, so the
                // label cell is never bold.
                tvTag.setTypeface(currentTagIndex != 0 && i == currentTagIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                // Long column names stay on one line and end with an ellipsis.
                tvTag.setSingleLine();
                tvTag.setMaxLines(1);
                tvTag.setEllipsize(TextUtils.TruncateAt.END);
                tvTag.setGravity(Gravity.CENTER);
                // The label cell gets no listener, so a header tap can never set currentTagIndex
                // to 0.
                if (i != 0) {
                    tvTag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SuppressLint("ResourceType")
                        public void onClick(View v) {
                            // finalI is a copy of i, because an anonymous class can only capture
                            // effectively final locals.
                            currentTagIndex = finalI;

                            // Children of llTopTitle match rankItemList by index, so bolding child
                            // j marks column j.
                            for (int j = 0; j < rankItemList.size(); j++) {
                                TextView tvTag = (TextView) llTopTitle.getChildAt(j);
                                tvTag.setTypeface(j == currentTagIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            }

                            // Remarks longer than 15 characters are cut to 15 and followed by an
                            // expand link. Shorter remarks are shown in full.
                            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 15) {
                                // The span from 19 to 27 covers the link text. Characters 0 to 14
                                // are the remark, 15 to 17 the dots and 18 a space; the
                                // six-character label then fills 19 to 24 and the arrows fill 25
                                // and 26.
                                String trim = rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 15) + "... 查看全部描述>>";
                                SpannableStringBuilder moreSSB = new SpannableStringBuilder(trim);
                                moreSSB.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View view) {
                                        // The expanded form is the full remark of length L, a
                                        // space at index L, then eight link characters at L + 1 to
                                        // L + 8, which the spans L + 1 to L + 9 cover. For
                                        // example, with a 40-character remark the span runs from
                                        // 41 to 49.
                                        SpannableStringBuilder dontMoreSSB = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim() + " <<收起全部描述");
                                        dontMoreSSB.setSpan(new ClickableSpan() {
                                            @Override
                                            public void onClick(@NonNull View view) {
                                                // The shortened builder is reused, so the two spans
                                                // swap the text back and forth without building
                                                // anything again.
                                                tvKeyword.setText(moreSSB);
                                            }
                                        }, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        // The link range gets the app color so it stands out from
                                        // the remark text.
                                        dontMoreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        tvKeyword.setText(dontMoreSSB);
                                    }
                                }, 19, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                moreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 19, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvKeyword.setText(moreSSB);
                            } else {
                                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                            }

                            // The table is rebuilt only when both ads and rows exist. Otherwise
                            // every list is emptied and the toggle hidden, even if rows exist.
                            if (ttFeedAdArrayList != null && !ttFeedAdArrayList.isEmpty() && rankDataList != null && !rankDataList.isEmpty()) {
                                // Sort descending by the score of the selected column, then mix the ads in at random positions
                                for (int i = 0; i < rankDataList.size() - 1; i++) {
                                    for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                        // A blank score counts as 0. Text that is not a number
                                        // makes parseFloat throw a NumberFormatException.
                                        float rank1 = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                                        float rank2 = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                                        // Rows are swapped only when the first score is strictly
                                        // lower, so tied rows keep their previous order. With
                                        // scores 3, blank and 7, the first pass gives 3, 7, 0 and
                                        // the second gives 7, 3, 0.
                                        if (rank1 < rank2) {
                                            RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                                            rankDataList.set(j, rankDataList.get(j + 1));
                                            rankDataList.set(j + 1, temp);
                                        }
                                    }
                                }

                                // This copies the rows, so inserting ads leaves rankDataList free
                                // of ads.
                                dataArrayList = new ArrayList<>(rankDataList);
                                for (final TTFeedAd ttFeedAd : ttFeedAdArrayList) {
                                    // Each ad is given this activity for its download handling
                                    // before it is placed in the list.
                                    ttFeedAd.setActivityForDownloadApp(RankDetailActivity_v2.this);
                                    // Math.random() * size picks an index from 0 to size - 1, so
                                    // an ad always goes in front of an existing entry and never
                                    // after the last one. With 4 rows the first ad lands at 0 to
                                    // 3, and the list then holds 5 entries for the next ad.
                                    dataArrayList.add((int) (Math.random() * dataArrayList.size()), ttFeedAd);
                                }

                                // With more than five entries the table starts collapsed: all
                                // three lists get the first five and the toggle is shown. Five or
                                // fewer entries are shown in full and the toggle is hidden.
                                if (dataArrayList.size() > 5) {
                                    // subList is a view over dataArrayList, so adapter positions 0
                                    // to 4 are the same indices in dataArrayList.
                                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList.subList(0, 5)));
                                    // onAdd remembers the position and toggles the compare state
                                    // of that row. onMore opens the detail screen for the row.
                                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList.subList(0, 5), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                        @Override
                                        public void onAdd(int position) {
                                            // The position is kept in a field because both addRank
                                            // and its asynchronous response read it.
                                            currentAddIndex = position;
                                            addRank();
                                        }

                                        @Override
                                        public void onMore(int position) {
                                            // The detail screen receives the row id, its compare
                                            // state, the current count, the chosen filters, the
                                            // column groups and the row itself in a one-element
                                            // list.
                                            Intent rankInfoActivity = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                            // The cast assumes the tapped position holds a content
                                            // row and not an ad.
                                            rankInfoActivity.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                            rankInfoActivity.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                            rankInfoActivity.putExtra("count", tvCompare.getText().toString().trim());
                                            // Filter ids are joined with commas in group order,
                                            // and unset groups are skipped. For example, with
                                            // group 1 unset, group 2 on item a and group 3 on item
                                            // b, the result is a's id, a comma, then b's id.
                                            String dropItemID = "";
                                            if (currentSelectIndex_1 != -1) {
                                                dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                            }
                                            if (currentSelectIndex_2 != -1) {
                                                if (currentSelectIndex_1 != -1) {
                                                    dropItemID = dropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                } else {
                                                    dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                }
                                            }
                                            if (currentSelectIndex_3 != -1) {
                                                // The third id gets a leading comma only when at
                                                // least one earlier group is set, so the string
                                                // never starts with a comma.
                                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                                    dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                } else {
                                                    dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                }
                                            }
                                            // An empty string means no filter was chosen, and then
                                            // the extra is left out.
                                            if (!TextUtils.isEmpty(dropItemID)) {
                                                rankInfoActivity.putExtra("dropItemID", dropItemID);
                                            }
                                            // titleItemID carries the whole column group list,
                                            // with the selected flags set in the drawer.
                                            rankInfoActivity.putExtra("titleItemID", rankItemGroup);
                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemArrayList = new ArrayList<>();
                                            contentItemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                            rankInfoActivity.putExtra("contentItemID", contentItemArrayList);
                                            startActivity(rankInfoActivity);
                                        }
                                    }));
                                    // The chart adapter gets the score index currentTagIndex - 1,
                                    // here at least 0, so it draws the column that was just
                                    // tapped.
                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList.subList(0, 5), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                        @Override
                                        public void onAdd(int position) {
                                            // A compare toggle from the chart works the same way
                                            // as one from the score list.
                                            currentAddIndex = position;
                                            addRank();
                                        }

                                        @Override
                                        public void onMore(int position) {
                                            Intent rankInfoActivity = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                            rankInfoActivity.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                            rankInfoActivity.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                            // count is the text in tvCompare at tap time, which
                                            // setAddRankData keeps in step with each toggle.
                                            rankInfoActivity.putExtra("count", tvCompare.getText().toString().trim());
                                            String dropItemID = "";
                                            if (currentSelectIndex_1 != -1) {
                                                dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                            }
                                            if (currentSelectIndex_2 != -1) {
                                                if (currentSelectIndex_1 != -1) {
                                                    dropItemID = dropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                } else {
                                                    dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                }
                                            }
                                            // The join rule for the chart rows is the same as for
                                            // the score rows, so both open the detail screen with
                                            // identical filters.
                                            if (currentSelectIndex_3 != -1) {
                                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                                    dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                } else {
                                                    dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                }
                                            }
                                            if (!TextUtils.isEmpty(dropItemID)) {
                                                rankInfoActivity.putExtra("dropItemID", dropItemID);
                                            }
                                            // The column groups go along unchanged, so the detail
                                            // screen sees the same column choice as this one.
                                            rankInfoActivity.putExtra("titleItemID", rankItemGroup);
                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemArrayList = new ArrayList<>();
                                            contentItemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                            rankInfoActivity.putExtra("contentItemID", contentItemArrayList);
                                            // The detail screen opens on top of this one, and
                                            // returning triggers onResume's refresh.
                                            startActivity(rankInfoActivity);
                                        }
                                    }));
                                    // The toggle now offers to expand, matching the five entries
                                    // shown.
                                    tvMore.setText("查看更多");
                                    llMore.setVisibility(View.VISIBLE);
                                } else {
                                    // In the full-list branch all three adapters get dataArrayList
                                    // itself.
                                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList));
                                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList, rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                        @Override
                                        public void onAdd(int position) {
                                            currentAddIndex = position;
                                            // The position here indexes the full list directly.
                                            addRank();
                                        }

                                        @Override
                                        public void onMore(int position) {
                                            Intent rankInfoActivity = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                            rankInfoActivity.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                            rankInfoActivity.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                            // Passing the count lets the detail screen show it
                                            // without a request of its own.
                                            rankInfoActivity.putExtra("count", tvCompare.getText().toString().trim());
                                            String dropItemID = "";
                                            if (currentSelectIndex_1 != -1) {
                                                dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                            }
                                            if (currentSelectIndex_2 != -1) {
                                                if (currentSelectIndex_1 != -1) {
                                                    dropItemID = dropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                } else {
                                                    dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                }
                                            }
                                            if (currentSelectIndex_3 != -1) {
                                                // For example, with groups 1 and 3 set, the result
                                                // is their two ids joined by one comma.
                                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                                    dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                } else {
                                                    dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                }
                                            }
                                            if (!TextUtils.isEmpty(dropItemID)) {
                                                rankInfoActivity.putExtra("dropItemID", dropItemID);
                                            }
                                            rankInfoActivity.putExtra("titleItemID", rankItemGroup);
                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemArrayList = new ArrayList<>();
                                            contentItemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                            // The detail screen gets exactly one row: the tapped
                                            // one.
                                            rankInfoActivity.putExtra("contentItemID", contentItemArrayList);
                                            startActivity(rankInfoActivity);
                                        }
                                    }));
                                    // The full chart list draws the tapped column for every entry.
                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                        @Override
                                        public void onAdd(int position) {
                                            currentAddIndex = position;
                                            addRank();
                                        }

                                        @Override
                                        public void onMore(int position) {
                                            Intent rankInfoActivity = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                            rankInfoActivity.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                            rankInfoActivity.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                            rankInfoActivity.putExtra("count", tvCompare.getText().toString().trim());
                                            // The filter string starts empty and grows only for
                                            // groups whose index is not -1.
                                            String dropItemID = "";
                                            if (currentSelectIndex_1 != -1) {
                                                dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                            }
                                            if (currentSelectIndex_2 != -1) {
                                                if (currentSelectIndex_1 != -1) {
                                                    dropItemID = dropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                } else {
                                                    dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                }
                                            }
                                            if (currentSelectIndex_3 != -1) {
                                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                                    dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                } else {
                                                    dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                }
                                            }
                                            if (!TextUtils.isEmpty(dropItemID)) {
                                                rankInfoActivity.putExtra("dropItemID", dropItemID);
                                            }
                                            // The column groups are sent even when no filter is
                                            // set.
                                            rankInfoActivity.putExtra("titleItemID", rankItemGroup);
                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemArrayList = new ArrayList<>();
                                            contentItemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                            rankInfoActivity.putExtra("contentItemID", contentItemArrayList);
                                            startActivity(rankInfoActivity);
                                        }
                                    }));
                                    // Every entry is visible, so the label reads as expanded and
                                    // the toggle is hidden.
                                    tvMore.setText("收起列表");
                                    llMore.setVisibility(View.GONE);
                                }
                            } else {
                                // With no ads or no rows, all three lists are cleared. Callbacks
                                // on an empty list never fire, so the callbacks below never run.
                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, new ArrayList<Object>()));
                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, new ArrayList<Object>(), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                    @Override
                                    public void onAdd(int position) {
                                        currentAddIndex = position;
                                        addRank();
                                    }

                                    @Override
                                    public void onMore(int position) {
                                        Intent rankInfoActivity = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                        // This code would read dataArrayList, but no position can
                                        // come from an empty list.
                                        rankInfoActivity.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                        rankInfoActivity.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                        rankInfoActivity.putExtra("count", tvCompare.getText().toString().trim());
                                        String dropItemID = "";
                                        if (currentSelectIndex_1 != -1) {
                                            dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                        }
                                        if (currentSelectIndex_2 != -1) {
                                            if (currentSelectIndex_1 != -1) {
                                                dropItemID = dropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                            } else {
                                                dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                            }
                                        }
                                        if (currentSelectIndex_3 != -1) {
                                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                                dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                            } else {
                                                dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                            }
                                        }
                                        if (!TextUtils.isEmpty(dropItemID)) {
                                            rankInfoActivity.putExtra("dropItemID", dropItemID);
                                        }
                                        rankInfoActivity.putExtra("titleItemID", rankItemGroup);
                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemArrayList = new ArrayList<>();
                                        contentItemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                        rankInfoActivity.putExtra("contentItemID", contentItemArrayList);
                                        startActivity(rankInfoActivity);
                                    }
                                }));
                                // The chart is cleared as well, still with the tapped column's
                                // index.
                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, new ArrayList<Object>(), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                    @Override
                                    public void onAdd(int position) {
                                        currentAddIndex = position;
                                        addRank();
                                    }

                                    @Override
                                    public void onMore(int position) {
                                        Intent rankInfoActivity = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                        rankInfoActivity.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                        rankInfoActivity.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                        rankInfoActivity.putExtra("count", tvCompare.getText().toString().trim());
                                        String dropItemID = "";
                                        if (currentSelectIndex_1 != -1) {
                                            dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                        }
                                        if (currentSelectIndex_2 != -1) {
                                            if (currentSelectIndex_1 != -1) {
                                                dropItemID = dropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                            } else {
                                                dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                            }
                                        }
                                        if (currentSelectIndex_3 != -1) {
                                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                                dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                            } else {
                                                dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                            }
                                        }
                                        if (!TextUtils.isEmpty(dropItemID)) {
                                            rankInfoActivity.putExtra("dropItemID", dropItemID);
                                        }
                                        rankInfoActivity.putExtra("titleItemID", rankItemGroup);
                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemArrayList = new ArrayList<>();
                                        contentItemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                        rankInfoActivity.putExtra("contentItemID", contentItemArrayList);
                                        startActivity(rankInfoActivity);
                                    }
                                }));
                                // The hidden toggle keeps the expanded label, so a later rebuild
                                // that collapses the list switches it back.
                                tvMore.setText("收起列表");
                                llMore.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                llTopTitle.addView(tvTag);
            }

            // The first remarks shown use currentTagIndex, which is 1 here, so the first score
            // column's remarks appear.
            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 15) {
                // The same 15-character cut is used here, so the link again sits at indices 19 to
                // 27.
                String trim = rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 15) + "... 查看全部描述>>";
                SpannableStringBuilder moreSSB = new SpannableStringBuilder(trim);
                moreSSB.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        // This expanded form puts the arrows after the label. It is still eight
                        // characters, so the span from L + 1 to L + 9 covers the label and the
                        // arrows.
                        SpannableStringBuilder dontMoreSSB = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim() + " 收起全部描述<<");
                        dontMoreSSB.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                tvKeyword.setText(moreSSB);
                            }
                        }, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dontMoreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The collapse link swaps back to moreSSB, which is captured from the
                        // surrounding scope.
                        RankDetailActivity_v2.this.tvKeyword.setText(dontMoreSSB);
                    }
                }, 19, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                moreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 19, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvKeyword.setText(moreSSB);
            } else {
                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
            }

            // All drawer items start selected, to match the header, where every column is
            // selected.
            rankItemGroup = bean.getRankItemGroup();
            if (rankItemGroup != null && !rankItemGroup.isEmpty()) {
                // Groups or items that are null or empty are skipped, so a partly filled response
                // does not throw here.
                rankItemGroup.forEach(rankDetailTitleSelectBean -> {
                    ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> rankDetailTitleSelectItemBeans = rankDetailTitleSelectBean.getList();
                    if (rankDetailTitleSelectItemBeans != null && !rankDetailTitleSelectItemBeans.isEmpty()) {
                        rankDetailTitleSelectItemBeans.forEach(rankDetailTitleSelectItemBean -> {
                            rankDetailTitleSelectItemBean.setSelected(true);
                        });
                    }
                });
            }

            // Rows are requested only after the header exists, because sorting and the row
            // adapters read rankItemList and currentTagIndex.
            getRankDetailContentData();
        }
    }

    /**
     * 添加对比
     */
    private void addRank() {
        // This toggles the compare state of the row at currentAddIndex. The server decides whether
        // the row was added or removed and reports it in the status.
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        // The row id is read from dataArrayList, the same list the tapped adapter indexes.
        map.put("rankDataId", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).getId());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankCompareEdit", map, new SpotsCallBack<EditRankCompareBean>(this) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, EditRankCompareBean rankCompareBean) {
                // A null body leaves the row and the count unchanged.
                if (rankCompareBean != null) {
                    setAddRankData(rankCompareBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * The returned status is written onto the row and the row is redrawn in the score list; the
     * chart adapter is not notified.
     */
    private void setAddRankData(EditRankCompareBean rankCompareBean) {
        ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).setCompared(rankCompareBean.getStatus());
        rvContent.getAdapter().notifyItemChanged(currentAddIndex);
        // Empty text counts as zero; an add raises the count by one and a removal lowers it, never
        // below zero. Any other non-integer text makes parseInt throw.
        tvCompare.setText(String.valueOf(Math.max(0, (TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? 0 : Integer.parseInt(tvCompare.getText().toString().trim())) + ("1".equals(rankCompareBean.getStatus()) ? 1 : -1))));
        // Status "1" reports an addition. An empty status or any other value reports a removal, in
        // line with the -1 applied to the count above.
        Toast.makeText(this, TextUtils.isEmpty(rankCompareBean.getStatus()) || !"1".equals(rankCompareBean.getStatus()) ? "删除成功" : "添加成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取详情内容
     */
    private void getRankDetailContentData() {
        // This requests the rows of this ranking under the current filters. It runs after each
        // title load and after each change of a drop-down filter.
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("rankId", rankID);
        // The ids follow the same comma-joining rule as elsewhere. For example, with only group 3
        // set, the string is just its id with no leading comma.
        String dropDate = "";
        if (currentSelectIndex_1 != -1) {
            dropDate = dropList.get(0).getData().get(currentSelectIndex_1).getId();
        }
        if (currentSelectIndex_2 != -1) {
            if (currentSelectIndex_1 != -1) {
                dropDate += ("," + dropList.get(1).getData().get(currentSelectIndex_2).getId());
            } else {
                dropDate = dropList.get(1).getData().get(currentSelectIndex_2).getId();
            }
        }
        if (currentSelectIndex_3 != -1) {
            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                dropDate += ("," + dropList.get(2).getData().get(currentSelectIndex_3).getId());
            } else {
                dropDate = dropList.get(2).getData().get(currentSelectIndex_3).getId();
            }
        }
        // Without any chosen filter the drops parameter is left out of the request.
        if (!TextUtils.isEmpty(dropDate)) {
            map.put("drops", dropDate);
        }
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankDetails", map, new SpotsCallBack<RankDetailContentBean>(this) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, RankDetailContentBean rankBean) {
                // A successful response goes on to sorting and the ad request; a null body is
                // ignored.
                if (rankBean != null) {
                    setRankDetailContentData(rankBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @SuppressLint("ResourceType")
    private void setRankDetailContentData(RankDetailContentBean data){
        DataUtils.setStringData(tvTitle,data.getName());
        rankDataList = data.getRankDataList();
        // A null or empty row list clears all three lists right away, hides the toggle and
        // returns.
        if (rankDataList == null || rankDataList.isEmpty()) {
            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(this,R.layout.item_rank_tag,new ArrayList<>()));
            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(this,R.layout.item_rank,new ArrayList<>(), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                @Override
                public void onAdd(int position) {
                    currentAddIndex = position;
                    addRank();
                }

                @Override
                public void onMore(int position) {
                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                    // No row can be tapped in an empty list, so this lookup into dataArrayList is
                    // never reached.
                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count", tvCompare.getText().toString().trim());
                    String dropString = "";
                    if (currentSelectIndex_1 != -1) {
                        dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2 != -1) {
                        if (currentSelectIndex_1 != -1) {
                            dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        } else {
                            dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                    }
                    if (currentSelectIndex_3 != -1) {
                        // Here the third-group test asks whether both earlier groups are unset. It
                        // produces the same string as the form used elsewhere.
                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                            dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        } else {
                            dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                    }
                    if (!TextUtils.isEmpty(dropString)) {
                        intent.putExtra("dropItemID", dropString);
                    }
                    intent.putExtra("titleItemID", rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                    rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                    startActivity(intent);
                }
            }));
            // The empty chart list still gets the current column index, which is -1 when no column
            // is selected.
            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(this,R.layout.item_rank_chart,new ArrayList<>(), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                @Override
                public void onAdd(int position) {
                    currentAddIndex = position;
                    addRank();
                }

                @Override
                public void onMore(int position) {
                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count", tvCompare.getText().toString().trim());
                    String dropString = "";
                    if (currentSelectIndex_1 != -1) {
                        dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2 != -1) {
                        if (currentSelectIndex_1 != -1) {
                            dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        } else {
                            dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                    }
                    if (currentSelectIndex_3 != -1) {
                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                            dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        } else {
                            dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                    }
                    if (!TextUtils.isEmpty(dropString)) {
                        intent.putExtra("dropItemID", dropString);
                    }
                    intent.putExtra("titleItemID", rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                    rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                    startActivity(intent);
                }
            }));
            // The label is set to the expanded form, which matches an empty, fully shown list.
            tvMore.setText("收起列表");
            llMore.setVisibility(View.GONE);
            return;
        }
        //排序
        for (int i = 0; currentTagIndex != 0 && i < rankDataList.size() - 1; i++) {
            for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                // Scores are parsed again on every comparison. A blank score counts as 0, and a
                // score that is not a number throws.
                float selfScore = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                float nextSelfScore = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                if (selfScore < nextSelfScore) {
                    RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                    rankDataList.set(j, rankDataList.get(j + 1));
                    rankDataList.set(j + 1, temp);
                }
            }
        }
        // Ads load asynchronously. The table keeps its old adapters until one of the callbacks
        // below runs.
        ttAdNative.loadFeedAd(adSlotFeed, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // On error only a log line and a toast appear, and the lists keep their previous
                // adapters.
                LogUtils.e("[loadFeedAd]", "[onError][code]" + code + "[message]" + message);
                Toast.makeText(RankDetailActivity_v2.this, message, Toast.LENGTH_SHORT).show();
            }

            @SuppressLint("ResourceType")
            @Override
            public void onFeedAdLoad(List<TTFeedAd> ttFeedAdList) {
                LogUtils.e("[loadFeedAd]", "[onFeedAdLoad][ttFeedAdList]" + ttFeedAdList + "[ttFeedAdList][size]" + ttFeedAdList.size());
                // The ads are stored so that header taps and the drawer can rebuild the list later
                // with the same ads.
                ttFeedAdArrayList = ttFeedAdList;
                // Without ads the tables are empty even when rows exist, because rows are only
                // shown mixed with ads.
                if (ttFeedAdArrayList == null || ttFeedAdArrayList.isEmpty() || rankDataList == null || rankDataList.isEmpty()) {
                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank_tag,new ArrayList<>()));
                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank,new ArrayList<>(), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                        }

                        @Override
                        public void onMore(int position) {
                            Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                            // This lookup is never reached for an empty list.
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String dropString = "";
                            if (currentSelectIndex_1 != -1) {
                                dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(dropString)) {
                                intent.putExtra("dropItemID", dropString);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                            rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                            startActivity(intent);
                        }
                    }));
                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank_chart,new ArrayList<>(), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                        }

                        @Override
                        public void onMore(int position) {
                            Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String dropString = "";
                            if (currentSelectIndex_1 != -1) {
                                dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(dropString)) {
                                intent.putExtra("dropItemID", dropString);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                            rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                            startActivity(intent);
                        }
                    }));
                    tvMore.setText("收起列表");
                    llMore.setVisibility(View.GONE);
                    return;
                }
                //排序数据
                for (int i = 0; currentTagIndex != 0 && i < rankDataList.size() - 1; i++) {
                    for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                        float selfScore = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                        float nextSelfScore = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                        if (selfScore < nextSelfScore) {
                            RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                            rankDataList.set(j, rankDataList.get(j + 1));
                            rankDataList.set(j + 1, temp);
                        }
                    }
                }
                // A new mixed list is built on each load, so ads from an earlier load do not pile
                // up.
                dataArrayList = new ArrayList<>(rankDataList);
                for (TTFeedAd ttFeedAd:ttFeedAdArrayList) {
                    ttFeedAd.setActivityForDownloadApp(RankDetailActivity_v2.this);
                    // Ads go in one by one, each at a random index within the list as it grows.
                    dataArrayList.add((int) (Math.random() * dataArrayList.size()), ttFeedAd);
                }
                // More than five entries means the table starts collapsed, with the toggle shown.
                if (dataArrayList.size() > 5) {
                    // The three adapters share the first five entries of one list, which keeps the
                    // name column, the scores and the chart aligned.
                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank_tag,(List)dataArrayList.subList(0,5)));
                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank,(List)dataArrayList.subList(0,5), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                        }

                        @Override
                        public void onMore(int position) {
                            Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            // The count text is read at tap time, so it includes toggles made
                            // since the table was built.
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String dropString = "";
                            if (currentSelectIndex_1 != -1) {
                                dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                // For example, with group 1 set and groups 2 and 3 on items, the
                                // string is three ids joined by two commas.
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(dropString)) {
                                intent.putExtra("dropItemID", dropString);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                            rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                            startActivity(intent);
                        }
                    }));
                    // The collapsed chart shows the same five entries as the score list.
                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank_chart,(List)dataArrayList.subList(0,5), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                        }

                        @Override
                        public void onMore(int position) {
                            Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String dropString = "";
                            if (currentSelectIndex_1 != -1) {
                                dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(dropString)) {
                                intent.putExtra("dropItemID", dropString);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                            rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                            startActivity(intent);
                        }
                    }));
                    // The label offers to expand, and more() switches on exactly this text.
                    tvMore.setText("查看更多");
                    llMore.setVisibility(View.VISIBLE);
                }else {
                    // Five or fewer entries are shown in full, and the toggle is hidden.
                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank_tag,dataArrayList));
                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank,dataArrayList, rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                        }

                        @Override
                        public void onMore(int position) {
                            Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String dropString = "";
                            if (currentSelectIndex_1 != -1) {
                                dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(dropString)) {
                                intent.putExtra("dropItemID", dropString);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                            rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                            startActivity(intent);
                        }
                    }));
                    // The chart gets the full list and the selected column's score index.
                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank_chart,dataArrayList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                        }

                        @Override
                        public void onMore(int position) {
                            Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String dropString = "";
                            if (currentSelectIndex_1 != -1) {
                                dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(dropString)) {
                                intent.putExtra("dropItemID", dropString);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                            rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                            startActivity(intent);
                        }
                    }));
                    // The label stays in its expanded form while the toggle is hidden.
                    tvMore.setText("收起列表");
                    llMore.setVisibility(View.GONE);
                }
            }
        });
    
    }

    /**
     * This sets a placeholder title until the row response supplies the ranking name.
     */
    private void initTopBar() {
        tvTitle.setText("排名详情");
    }

    @Override
    protected void setAdapter() {
        ClazzContentAdapter aboutAdapter = new ClazzContentAdapter(R.layout.item_search_rank, new ArrayList<>());
        // Items slide in each time they appear, not only the first time.
        aboutAdapter.setAnimationEnable(true);
        aboutAdapter.setAnimationFirstOnly(false);
        aboutAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        // Only taps on the ll_rank child are reported, and i is the adapter position of the tapped
        // item.
        aboutAdapter.addChildClickViewIds(R.id.ll_rank);
        aboutAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int viewId = view.getId();
                if (viewId == R.id.ll_rank) {
                    // Type 5 tells setCheckRightData to read the tapped item from rvAbout.
                    currentDetailType = 5;
                    currentDetailIndex = i;
                    checkRight();
                }
            }
        });
        rvAbout.setAdapter(aboutAdapter);

        // The article adapter is given the grid's layout manager, and the last flag is passed as
        // it is.
        ArticleAdapter articleAdapter = new ArticleAdapter(R.layout.item_search_content, new ArrayList<>(), rvArticle.getLayoutManager(), true);
        articleAdapter.setAnimationEnable(true);
        articleAdapter.setAnimationFirstOnly(false);
        articleAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        articleAdapter.addChildClickViewIds(R.id.ll_content);
        articleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int viewId = view.getId();
                if (viewId == R.id.ll_content) {
                    // Type 4 tells setCheckRightData to read the tapped item from rvArticle.
                    currentDetailType = 4;
                    currentDetailIndex = i;
                    checkRight();
                }
            }
        });
        rvArticle.setAdapter(articleAdapter);
    }

    /**
     * This asks the server whether the user may open content directly. The answer is handled with
     * the type and position saved at tap time.
     */
    private void checkRight() {
        Map<String, String> param = new HashMap<>();
        param.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this,
                "http://203.0.113.1/api/service/advertising",
                param, new SpotsCallBack<CheckRightBean>(this) {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        super.onFailure(request, e);
                    }

                    @Override
                    public void onSuccess(Response response, CheckRightBean baseBean) {
                        if (baseBean != null) {
                            setCheckRightData(baseBean);
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
    }

    /**
     * The type saved at tap time picks which flag and which list are read; the starting value of
     * -1 matches neither case, so nothing happens.
     */
    private void setCheckRightData(CheckRightBean baseBean) {

        switch (currentDetailType) {
            case 4://文章
                // Flag "0" opens the item. Any other value, including an empty one, shows a toast
                // asking the user to watch an ad and opens nothing.
                if (!TextUtils.isEmpty(baseBean.getArticleAdvertising()) && "0".equals(baseBean.getArticleAdvertising())) {
                    // The item is read from the adapter's list at response time, at the position
                    // saved when it was tapped.
                    BaseListDataBean bean = ((BaseListDataBean) ((BaseQuickAdapter) rvArticle.getAdapter()).getItem(currentDetailIndex));
                    // Article type "1" opens the article screen and "2" the video screen. Other
                    // values do nothing.
                    switch (bean.getArticleType()) {//文章类型 1-文章 2-视频
                        case "1":
                            Intent i6 = new Intent(this, ArticleDetailActivity.class);
                            i6.putExtra("articleID", bean.getId());
                            startActivity(i6);
                            break;
                        case "2":
                            Intent i7 = new Intent(this, VideoDetailActivity.class);
                            i7.putExtra("videoID", bean.getId());
                            startActivity(i7);
                            break;
                        default:
                            break;
                    }
                } else {
                    Toast.makeText(this, "请观看广告", Toast.LENGTH_SHORT).show();
                }

                break;
            case 5://排名详情
                // Related rankings use their own flag but follow the same rule: "0" opens,
                // anything else shows the toast.
                if (!TextUtils.isEmpty(baseBean.getRankAdvertising()) && "0".equals(baseBean.getRankAdvertising())) {
                    BaseListDataBean bean = ((BaseListDataBean) ((BaseQuickAdapter) rvAbout.getAdapter()).getItem(currentDetailIndex));
                    // This opens a new instance of this same screen for the related ranking.
                    Intent i2 = new Intent(this, RankDetailActivity_v2.class);
                    i2.putExtra("rankID", bean.getId());
                    startActivity(i2);
                } else {
                    Toast.makeText(this, "请观看广告", Toast.LENGTH_SHORT).show();
                }


                break;
            default:
                break;
        }


    }

    @Override
    protected void setListener() {
        xrvContent.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // The title request needs rankID. Related rankings and articles are requested even
                // without it.
                if (!TextUtils.isEmpty(rankID)) {
                    getRankDetailTitleData();
                }
                // The title and related requests never stop the refresh animation; only the
                // article request's callbacks stop it.
                getAboutData();

                // Article paging starts again at page 1 on every refresh.
                currentIndex = 1;
                getArticleData();
            }

            @Override
            public void onRefresh(boolean b) {

            }

            @Override
            public void onLoadMore(boolean b) {
                // The page number goes up before the check. For example, with 3 pages the fourth
                // pull sets it to 4, stops loading and shows the last-page toast; a refresh sets
                // it back to 1.
                currentIndex++;
                if (currentIndex <= maxIndex) {
                    getArticleData();
                } else {
                    xrvContent.stopLoadMore(true);
                    Toast.makeText(RankDetailActivity_v2.this, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRelease(float v) {

            }

            @Override
            public void onHeaderMove(double v, int i) {

            }
        });

        xtlArticle.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The selection is copied onto the sticky bar so both bars show the same order.
                xtlArticleTag.getTabAt(tab.getPosition()).select();

                // A fetch happens only when the order really changes, so a selection copied back
                // from the sticky bar at the same position does not fetch twice.
                if (currentOrderType != (tab.getPosition() + 1)) {
                    // For example, the third tab, at position 2, sends orderBy 3.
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
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Scroll offsets are copied so both bars show the same part of the tab strip.
                xtlArticleTag.scrollTo(i, i1);
            }
        });
        xtlArticleTag.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The sticky bar only passes its selection on; the fetch happens in xtlArticle's
                // listener.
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
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // The main bar follows the sticky bar's scroll offsets, so either bar can be
                // scrolled.
                xtlArticle.scrollTo(i, i1);
            }
        });
        nsvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                // These log lines only trace the scroll position and the article section's
                // geometry.
                LogUtils.e("[nsvContent]", "[setOnScrollChangeListener]" +
                        "[x]" + x +
                        "[y]" + y +
                        "[oldX]" + oldX +
                        "[oldY]" + oldY
                );
                LogUtils.e("[nsvContent]", "[llArticle]" +
                        "[x]" + llArticle.getX() +
                        "[y]" + llArticle.getY() +
                        "[getScrollX]" + llArticle.getScrollX() +
                        "[getScrollY]" + llArticle.getScrollY() +
                        "[getPivotX]" + llArticle.getPivotX() +
                        "[getPivotY]" + llArticle.getPivotY()
                );


                // The sticky header appears once the scroll offset passes the article section's
                // top edge. For example, with the section at y 900 it shows from scroll y 901 on
                // and hides again at 900 or less.
                llArticleTag.setVisibility(y > llArticle.getY() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * This requests one page of ten articles with the current order and filters. Every callback
     * stops both the refresh and the load-more indicators.
     */
    private void getArticleData() {
        Map<String, String> param = new HashMap<>();
        param.put("mid", BaseApplication.getInstance().getUserID());
        param.put("pageNo", String.valueOf(currentIndex));
        param.put("pageSize", String.valueOf(10));
        param.put("orderBy", String.valueOf(currentOrderType));
        // The video and official filters are sent as "1" or "0" from their flags.
        param.put("video", isVideoOnly ? "1" : "0");
        param.put("official", isOfficeOnly ? "1" : "0");
        OkHttpHelper.getInstance().post(this,
                "http://203.0.113.1/api/service/articlePage",
                param, new SpotsCallBack<BaseListBean>(this) {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        super.onFailure(request, e);
                        // A failed request marks the refresh as unsuccessful but still ends
                        // load-more.
                        xrvContent.stopRefresh(false);
                        xrvContent.stopLoadMore(true);
                    }

                    @Override
                    public void onSuccess(Response response, BaseListBean baseBean) {
                        // Success marks the refresh as done before the list is updated.
                        xrvContent.stopRefresh(true);
                        xrvContent.stopLoadMore(true);
                        if (baseBean != null) {
                            setArticleData(baseBean);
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
     * An empty totalPage counts as 0 pages, so any later load-more stops at once. Text that is not
     * a number makes parseInt throw.
     */
    private void setArticleData(BaseListBean baseBean) {
        maxIndex = TextUtils.isEmpty(baseBean.getTotalPage()) ? 0 : Integer.parseInt(baseBean.getTotalPage());
        // Page 1 replaces the list, with a null list becoming an empty one. Later pages are
        // appended, and empty results are skipped.
        if (currentIndex == 1) {
            ((BaseQuickAdapter) rvArticle.getAdapter()).setList(baseBean.getDataList() == null ? new ArrayList<>() : baseBean.getDataList());
        } else {
            if (baseBean.getDataList() != null && !baseBean.getDataList().isEmpty()) {
                ((BaseQuickAdapter) rvArticle.getAdapter()).addData(baseBean.getDataList());
            }
        }
    }

    /**
     * This loads related rankings in one unpaged request and replaces rvAbout's list. rankID is
     * sent under the rankDataId key.
     */
    private void getAboutData() {
        Map<String, String> param = new HashMap<>();
        param.put("mid", BaseApplication.getInstance().getUserID());
        // noPage "1" asks for the whole list at once; this screen never pages the related
        // rankings.
        param.put("noPage", "1");
        param.put("rankDataId", rankID);
        OkHttpHelper.getInstance().post(this,
                "http://203.0.113.1/api/service/rankPage",
                param, new SpotsCallBack<BaseListBean>(this) {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        super.onFailure(request, e);
                    }

                    @Override
                    public void onSuccess(Response response, BaseListBean baseBean) {
                        if (baseBean != null) {
                            setAboutData(baseBean);
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
    }

    /**
     * A null data list becomes an empty one, so the related list is cleared rather than left
     * unchanged.
     */
    private void setAboutData(BaseListBean baseBean) {
        ((BaseQuickAdapter) rvAbout.getAdapter()).setList(baseBean.getDataList() == null ? new ArrayList<>() : baseBean.getDataList());
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The report button opens the feedback screen.
        if (viewId == R.id.tvReport) {
            startActivity(new Intent(this, FeedbackActivity.class));
            mWindow.dismiss();
        } else if (viewId == R.id.tvShare) {
            sharePicture();
            mWindow.dismiss();
        }
    }

    @OnClick({R.id.ll_left, R.id.tv_share, R.id.ll_chart, R.id.ll_select, R.id.ll_more, R.id.ll_compare, R.id.ll_right, R.id.ll_select1, R.id.ll_select2, R.id.ll_select3, R.id.ll_video, R.id.ll_videoTag, R.id.ll_office, R.id.ll_officeTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // The back control behaves like the system back button.
                onBackPressed();
                break;
            case R.id.ll_chart:
                chart();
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
            case R.id.tv_share:
                sharePicture();
                break;
            case R.id.ll_more:
                more();
                break;
            case R.id.ll_compare:
                compare();
                break;
            case R.id.ll_right:
                share();
                break;
            case R.id.ll_video:
            case R.id.ll_videoTag:
                video();
                break;
            case R.id.ll_office:
            case R.id.ll_officeTag:
                office();
                break;
        }
    }

    /**
     * This opens the share screen with the ranking, the chosen filters, the column groups and the
     * sorted rows without ads. shareType 1 is passed as it is.
     */
    private void sharePicture() {
        Intent i3 = new Intent(this, ShareActivity.class);
        i3.putExtra("rankID", rankID);
        // The chosen filter ids are joined by the same comma rule that the row request uses.
        String dropItemIDs = "";
        if (currentSelectIndex_1 != -1) {
            dropItemIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
        }
        if (currentSelectIndex_2 != -1) {
            if (currentSelectIndex_1 != -1) {
                dropItemIDs += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
            } else {
                dropItemIDs = dropList.get(1).getData().get(currentSelectIndex_2).getId();
            }
        }
        if (currentSelectIndex_3 != -1) {
            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                dropItemIDs += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
            } else {
                dropItemIDs = dropList.get(2).getData().get(currentSelectIndex_3).getId();
            }
        }
        if (!TextUtils.isEmpty(dropItemIDs)) {
            i3.putExtra("dropItemID", dropItemIDs);
        }

        i3.putExtra("titleItemID", rankItemGroup);
        // The rows go without ads, in their current sorted order.
        i3.putExtra("contentItemID", rankDataList);
        i3.putExtra("shareType", 1);
        startActivity(i3);
    }

    /**
     * This opens the compare list for this ranking, where the rows added through onAdd can be
     * seen.
     */
    private void compare() {
        Intent i4 = new Intent(this, MyCompareActivity.class);
        i4.putExtra("rankID", rankID);
        startActivity(i4);
    }

    /**
     * This flips the official-only filter, shows the new state on both filter bars, and reloads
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

        // The page is reset so that the filtered list replaces the old one instead of being
        // appended to it.
        currentIndex = 1;
        getArticleData();
    }

    /**
     * This flips the video-only filter, mirrors it on both bars, and reloads articles from page 1.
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

    /**
     * Switches the rank list between showing the first five rows and the full list,
     * rebuilding the title, content and chart adapters for the new state.
     */
    @SuppressLint("ResourceType")
    private void more() {
        // The current label names the action. 收起列表 collapses the table to five entries and 查看更多
        // expands it to all; each branch then swaps the label.
        switch (tvMore.getText().toString().trim()) {
            case "收起列表":
                // With nothing to show, the label is left as it is.
                if ((dataArrayList == null || dataArrayList.isEmpty())) {
                    return;
                }
                tvMore.setText("查看更多");
                // The arrow turns anticlockwise on collapse and clockwise on expand.
                ivMore.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                // subList(0, 5) needs at least five entries. This branch is only reachable from
                // the expanded state that follows a collapsed start, and a collapsed start happens
                // only with more than five entries.
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList.subList(0, 5)));
                // The collapsed lists keep the same callbacks, so positions 0 to 4 still index
                // dataArrayList.
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList.subList(0, 5), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dropItemID = "";
                        if (currentSelectIndex_1 != -1) {
                            // Here the drop-down item is cast to its item type before getId, and
                            // the resulting string is the same as in the other blocks.
                            dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(0).getData().get(currentSelectIndex_1)).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                        }
                        if (!TextUtils.isEmpty(dropItemID)) {
                            intent.putExtra("dropItemID", dropItemID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // The chart collapses together with the name column and the scores, so the three
                // lists stay aligned.
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList.subList(0, 5), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dropItemID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(0).getData().get(currentSelectIndex_1)).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                        }
                        if (!TextUtils.isEmpty(dropItemID)) {
                            intent.putExtra("dropItemID", dropItemID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // After collapsing, the page scrolls back to the table so the shortened table
                // stays in view.
                WindowUtils.smoothScrollToView(nsvContent, llContent);
                break;
            case "查看更多":
                if ((dataArrayList == null || dataArrayList.isEmpty())) {
                    return;
                }
                // Expanding sets the label that the next tap will use to collapse.
                tvMore.setText("收起列表");
                ivMore.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                // All three lists get the full mixed list, including every ad.
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList));
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList, rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dropItemID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(0).getData().get(currentSelectIndex_1)).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                        }
                        if (!TextUtils.isEmpty(dropItemID)) {
                            intent.putExtra("dropItemID", dropItemID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // The expanded chart still draws the selected column's score index.
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dropItemID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(0).getData().get(currentSelectIndex_1)).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                        }
                        if (!TextUtils.isEmpty(dropItemID)) {
                            intent.putExtra("dropItemID", dropItemID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                break;
            default:
                break;
        }
    }

    /**
     * This opens a drawer on the right that lists the column groups. Tapping an item toggles that
     * column, "all" selects every column, cancel restores the state shown in the header, and
     * confirm rebuilds the header and the table.
     */
    private void select() {
        // Without column groups the drawer would be empty, so a toast is shown instead.
        if (rankItemGroup == null || rankItemGroup.isEmpty()) {
            Toast.makeText(this, "暂无筛选项", Toast.LENGTH_SHORT).show();
            return;
        }
        // The soft keyboard is hidden from whichever view has focus before the drawer slides in.
        View view1 = getCurrentFocus();
        if (view1 != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // The drawer dims the page and closes on an outside tap or on back; none of its callbacks
        // changes the data.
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
                    public boolean onBackPressed() {
                        return false;
                    }

                    @Override
                    public void onDismiss() {

                    }
                })
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(false)
                .asCustom(new DrawerPopupView(this) {

                    @SuppressLint("ResourceType")
                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        // findViewById here is the popup's own, so ids resolve inside
                        // pop_select_rank and not in the activity layout.
                        RecyclerView rvRank = findViewById(R.id.rv_content);
                        LinearLayout llAll = findViewById(R.id.ll_all);
                        TextView tvAll = findViewById(R.id.tv_all);
                        ImageView ivAll = findViewById(R.id.iv_all);
                        if (rvRank != null) {
                            rvRank.setLayoutManager(new LinearLayoutManager(RankDetailActivity_v2.this, RecyclerView.VERTICAL, false));
                            // The drawer adapter works directly on rankItemGroup, so flag changes
                            // made in the drawer are visible to confirm and cancel.
                            rvRank.setAdapter(new SelectRankRVAdapter(RankDetailActivity_v2.this, R.layout.item_select_rank, rankItemGroup, new SelectRankRVAdapter.Callback() {
                                @Override
                                public void onMore(int groupPosition, int itemPosition) {
                                    // This guards taps that arrive after the group list was
                                    // emptied.
                                    if (rankItemGroup == null || rankItemGroup.isEmpty())
                                        return;
                                    // The tapped item is flipped, and then the header column with
                                    // the same id. Header index 0 is skipped because the label has
                                    // no item in the drawer.
                                    rankItemGroup.get(groupPosition).getList().get(itemPosition).setSelected(!rankItemGroup.get(groupPosition).getList().get(itemPosition).isSelected());
                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        for (int i = 1; i < rankItemList.size(); i++) {
                                            if (rankItemGroup.get(groupPosition).getList().get(itemPosition).getId().equals(rankItemList.get(i).getId())) {
                                                rankItemList.get(i).setSelected(!rankItemList.get(i).isSelected());
                                                break;
                                            }
                                        }
                                    }
                                    if (rvRank != null) {
                                        // Only the tapped group's row is redrawn.
                                        rvRank.getAdapter().notifyItemChanged(groupPosition);
                                    }

                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        // "All" is on only when every header entry, including the
                                        // always-selected label, is selected. A single column that
                                        // is off turns it off.
                                        boolean allSelected = true;
                                        for (RankDetailTitleBean.RankDetailTitleTopBean topBean : rankItemList) {
                                            allSelected = (allSelected && topBean.isSelected());
                                            if (!allSelected)
                                                break;
                                        }
                                        if (llAll != null) {
                                            llAll.setSelected(allSelected);
                                        }
                                        if (tvAll != null) {
                                            tvAll.setSelected(allSelected);
                                            tvAll.setTypeface(allSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                        }
                                        if (ivAll != null) {
                                            ivAll.setSelected(allSelected);
                                        }
                                    }
                                }
                            }));
                        }
                        // The "all" state is worked out once when the drawer opens, so it matches
                        // the current selection from the start.
                        if (llAll != null) {

                            if (rankItemList != null && !rankItemList.isEmpty()) {
                                boolean allSelected = true;
                                for (RankDetailTitleBean.RankDetailTitleTopBean topBean : rankItemList) {
                                    allSelected = (allSelected && topBean.isSelected());
                                    if (!allSelected)
                                        break;
                                }
                                if (llAll != null) {
                                    llAll.setSelected(allSelected);
                                }
                                if (tvAll != null) {
                                    tvAll.setSelected(allSelected);
                                    tvAll.setTypeface(allSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                }
                                if (ivAll != null) {
                                    ivAll.setSelected(allSelected);
                                }

                            }
                            // Tapping "all" sets every flag to true; it never clears them, so a
                            // second tap changes nothing.
                            llAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (rankItemGroup == null || rankItemGroup.isEmpty())
                                        return;
                                    // Selecting all sets every drawer item and every header entry.
                                    // Groups whose item lists are empty are skipped.
                                    for (RankDetailTitleBean.RankDetailTitleSelectBean selectBean : rankItemGroup) {
                                        ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = selectBean.getList();
                                        if (list == null || list.isEmpty())
                                            continue;
                                        for (RankDetailTitleBean.RankDetailTitleSelectItemBean itemBean : list) {
                                            itemBean.setSelected(true);
                                        }
                                    }
                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        for (RankDetailTitleBean.RankDetailTitleTopBean topBean : rankItemList) {
                                            topBean.setSelected(true);
                                        }
                                    }
                                    if (rvRank != null) {
                                        // A full redraw is needed because items in every group may
                                        // have changed.
                                        rvRank.getAdapter().notifyDataSetChanged();
                                    }

                                    if (llAll != null) {
                                        llAll.setSelected(true);
                                    }
                                    if (tvAll != null) {
                                        tvAll.setSelected(true);
                                        tvAll.setTypeface(Typeface.DEFAULT_BOLD);
                                    }
                                    if (ivAll != null) {
                                        ivAll.setSelected(true);
                                    }
                                }
                            });

                        }
                        TextView tvCancel = findViewById(R.id.tv_cancel);
                        if (tvCancel != null) {
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Cancel undoes changes made in the drawer. Each column's flag
                                    // is reset from whether its header cell is visible, and the
                                    // first drawer item with the same id, across all groups, gets
                                    // the same flag.
                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        for (int i = 1; i < rankItemList.size(); i++) {
                                            RankDetailTitleBean.RankDetailTitleTopBean bean = rankItemList.get(i);
                                            // This relies on header child i belonging to
                                            // rankItemList entry i, which stays true because
                                            // hidden columns are kept as GONE cells.
                                            int visibility = llTopTitle.getChildAt(i).getVisibility();
                                            bean.setSelected(visibility == View.VISIBLE);
                                            boolean isBreak = false;
                                            if (rankItemGroup != null && !rankItemGroup.isEmpty()) {
                                                for (RankDetailTitleBean.RankDetailTitleSelectBean selectBean : rankItemGroup) {
                                                    if (isBreak)
                                                        break;
                                                    ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list1 = selectBean.getList();

                                                    if (list1 == null || list1.isEmpty())
                                                        continue;
                                                    for (RankDetailTitleBean.RankDetailTitleSelectItemBean itemBean : list1) {
                                                        if (rankItemList.get(i).getId().equals(itemBean.getId())) {
                                                            itemBean.setSelected(rankItemList.get(i).isSelected());
                                                            // Only the first matching item is updated; the
                                                            // isBreak flag also ends the loop over groups.
                                                            isBreak = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Dismissing without a rebuild leaves the header and the table
                                    // as they were.
                                    dismiss();
                                }
                            });
                        }
                        TextView tvConfirm = findViewById(R.id.tv_confirm);
                        if (tvConfirm != null) {
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Confirm rebuilds the header from the flags. Unselected
                                    // columns stay in the header as GONE cells, so child indices
                                    // still match rankItemList.
                                    if (!(rankItemList == null || rankItemList.isEmpty())) {
                                        currentTagIndex = 0;
                                        llTopTitle.removeAllViews();
                                        for (int i = 0; i < rankItemList.size(); i++) {
                                            RankDetailTitleBean.RankDetailTitleTopBean bean = rankItemList.get(i);
                                            // This picks the first selected entry. The label at 0
                                            // is selected but leaves the value at 0, so the result
                                            // is the first selected score column, or 0 when none
                                            // is selected. For example, with columns 2 and 4
                                            // selected the result is 2.
                                            if (currentTagIndex == 0 && bean.isSelected()) {
                                                currentTagIndex = i;
                                            }
                                            TextView tvTag = new TextView(RankDetailActivity_v2.this);
                                            tvTag.setText(bean.getName().trim());
                                            tvTag.setTextSize(14);
                                            tvTag.setTextColor(getResources().getColor(R.color.dark_AA));
                                            // Cell widths are 125 dp for the label and 75 dp for
                                            // score columns, as in the first build.
                                            tvTag.setWidth(DisplayUtils.dip2px(RankDetailActivity_v2.this, i == 0 ? 125 : 75));
                                            tvTag.setTypeface((currentTagIndex != 0 && i == currentTagIndex) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                            tvTag.setSingleLine();
                                            tvTag.setMaxLines(1);
                                            tvTag.setEllipsize(TextUtils.TruncateAt.END);
                                            tvTag.setGravity(Gravity.CENTER);
                                            // Unselected columns are hidden rather than removed.
                                            // The index match with rankItemList is what cancel and
                                            // the tap handlers depend on.
                                            tvTag.setVisibility(bean.isSelected() ? View.VISIBLE : View.GONE);

                                            if (i != 0) {
                                                int finalI1 = i;
                                                // A header tap after a confirm works like the one
                                                // set up in setRankDetailTitleData. It selects the
                                                // column, shows its remarks and rebuilds the table
                                                // with the stored ads.
                                                tvTag.setOnClickListener(new View.OnClickListener() {
                                                    @SuppressLint("ResourceType")
                                                    @Override
                                                    public void onClick(View v) {
                                                        currentTagIndex = finalI1;
                                                        // Hidden cells are set to bold or normal as well,
                                                        // but only visible cells show it.
                                                        for (int i = 0; i < rankItemList.size(); i++) {
                                                            ((TextView) llTopTitle.getChildAt(i)).setTypeface(i == currentTagIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                                        }

                                                        // The same rule of 15 characters, a link at indices
                                                        // 19 to 27 and a collapse link at L + 1 to L + 9
                                                        // applies here.
                                                        if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 15) {
                                                            SpannableStringBuilder ssb = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 15) + "... 查看全部描述>>");
                                                            ssb.setSpan(new ClickableSpan() {
                                                                @Override
                                                                public void onClick(@NonNull View widget) {
                                                                    SpannableStringBuilder moreSSB = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim() + " <<收起全部描述");
                                                                    moreSSB.setSpan(new ClickableSpan() {
                                                                        @Override
                                                                        public void onClick(@NonNull View widget) {
                                                                            // The collapse link restores the shortened builder
                                                                            // captured as ssb.
                                                                            tvKeyword.setText(ssb);
                                                                        }
                                                                    }, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                    moreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                    tvKeyword.setText(moreSSB);
                                                                }
                                                            }, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            tvKeyword.setText(ssb);
                                                        } else {
                                                            tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                                        }
                                                        // If there are no stored ads or no rows, the lists
                                                        // are cleared instead of being rebuilt.
                                                        if ((ttFeedAdArrayList == null || ttFeedAdArrayList.isEmpty()) || rankDataList == null || rankDataList.isEmpty()) {
                                                            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, new ArrayList<>()));
                                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, new ArrayList<>(), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                                                @Override
                                                                public void onMore(int position) {
                                                                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                                    // These callbacks belong to an empty list and cannot
                                                                    // fire.
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                                    String dropItemIDStr = "";

                                                                    if (currentSelectIndex_1 != -1) {
                                                                        dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                    }
                                                                    if (currentSelectIndex_2 != -1) {
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        } else {
                                                                            dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        }
                                                                    }
                                                                    if (currentSelectIndex_3 != -1) {
                                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                            dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        } else {
                                                                            dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        }
                                                                    }
                                                                    if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                                        intent.putExtra("dropItemID", dropItemIDStr);
                                                                    }
                                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                                    intent.putExtra("contentItemID", list);

                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void onAdd(int position) {
                                                                    currentAddIndex = position;
                                                                    addRank();
                                                                }
                                                            }));
                                                            // The cleared chart list still gets the tapped
                                                            // column's index.
                                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, new ArrayList<>(), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                                                @Override
                                                                public void onMore(int position) {
                                                                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                                    String dropItemIDStr = "";

                                                                    if (currentSelectIndex_1 != -1) {
                                                                        dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                    }
                                                                    if (currentSelectIndex_2 != -1) {
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        } else {
                                                                            dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        }
                                                                    }
                                                                    if (currentSelectIndex_3 != -1) {
                                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                            dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        } else {
                                                                            dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        }
                                                                    }
                                                                    if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                                        intent.putExtra("dropItemID", dropItemIDStr);
                                                                    }
                                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                                    intent.putExtra("contentItemID", list);

                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void onAdd(int position) {
                                                                    currentAddIndex = position;
                                                                    addRank();
                                                                }
                                                            }));
                                                            tvMore.setText("收起列表");
                                                            llMore.setVisibility(View.GONE);
                                                        } else {
                                                            // sort descending by the score of the selected tag
                                                            for (int i = 0; i < rankDataList.size() - 1; i++) {
                                                                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                                                    // A blank score counts as 0; a score that is not a
                                                                    // number throws.
                                                                    float front = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0f : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                                                                    float last = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0f : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                                                                    if (front < last) {
                                                                        RankDetailContentBean.RankDetailContentItemBean bean = rankDataList.get(j);
                                                                        rankDataList.set(j, rankDataList.get(j + 1));
                                                                        rankDataList.set(j + 1, bean);
                                                                    }
                                                                }
                                                            }

                                                            // The ad mix is rebuilt from the newly sorted rows,
                                                            // so ad positions change on every tap.
                                                            dataArrayList = new ArrayList<>(rankDataList);
                                                            for (TTFeedAd ttFeedAd : ttFeedAdArrayList) {
                                                                ttFeedAd.setActivityForDownloadApp(RankDetailActivity_v2.this);
                                                                // Each ad again lands at a random index before an
                                                                // existing entry.
                                                                dataArrayList.add((int) (Math.random() * dataArrayList.size()), ttFeedAd);
                                                            }

                                                            // More than five entries collapses the table again,
                                                            // so a tap resets an expanded list to five.
                                                            if (dataArrayList.size() > 5) {
                                                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList.subList(0, 5)));
                                                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList.subList(0, 5), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                                                    @Override
                                                                    public void onMore(int position) {
                                                                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                                        // The compare state sent is the one stored on the
                                                                        // row, which setAddRankData updates.
                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());
                                                                        String dropItemIDStr = "";

                                                                        if (currentSelectIndex_1 != -1) {
                                                                            dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                        }
                                                                        if (currentSelectIndex_2 != -1) {
                                                                            if (currentSelectIndex_1 != -1) {
                                                                                dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            } else {
                                                                                dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            }
                                                                        }
                                                                        if (currentSelectIndex_3 != -1) {
                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            } else {
                                                                                dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            }
                                                                        }
                                                                        if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                                            intent.putExtra("dropItemID", dropItemIDStr);
                                                                        }
                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                                        intent.putExtra("contentItemID", list);

                                                                        startActivity(intent);
                                                                    }
                                                                    @Override
                                                                    public void onAdd(int position) {
                                                                        currentAddIndex = position;
                                                                        addRank();
                                                                    }
                                                                }));
                                                                // The collapsed chart matches the collapsed score
                                                                // list.
                                                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList.subList(0, 5), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                                                    @Override
                                                                    public void onMore(int position) {
                                                                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());
                                                                        String dropItemIDStr = "";

                                                                        if (currentSelectIndex_1 != -1) {
                                                                            dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                        }
                                                                        if (currentSelectIndex_2 != -1) {
                                                                            if (currentSelectIndex_1 != -1) {
                                                                                dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            } else {
                                                                                dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            }
                                                                        }
                                                                        if (currentSelectIndex_3 != -1) {
                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            } else {
                                                                                dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            }
                                                                        }
                                                                        if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                                            intent.putExtra("dropItemID", dropItemIDStr);
                                                                        }
                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                                        intent.putExtra("contentItemID", list);

                                                                        startActivity(intent);
                                                                    }
                                                                    @Override
                                                                    public void onAdd(int position) {
                                                                        currentAddIndex = position;
                                                                        addRank();
                                                                    }
                                                                }));
                                                                tvMore.setText("查看更多");
                                                                llMore.setVisibility(View.VISIBLE);
                                                            } else {
                                                                // Five or fewer entries are shown in full.
                                                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList));
                                                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList, rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                                                    @Override
                                                                    public void onMore(int position) {
                                                                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());
                                                                        String dropItemIDStr = "";

                                                                        if (currentSelectIndex_1 != -1) {
                                                                            dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                        }
                                                                        if (currentSelectIndex_2 != -1) {
                                                                            if (currentSelectIndex_1 != -1) {
                                                                                dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            } else {
                                                                                dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            }
                                                                        }
                                                                        if (currentSelectIndex_3 != -1) {
                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            } else {
                                                                                dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            }
                                                                        }
                                                                        if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                                            intent.putExtra("dropItemID", dropItemIDStr);
                                                                        }
                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                                        intent.putExtra("contentItemID", list);

                                                                        startActivity(intent);
                                                                    }
                                                                    @Override
                                                                    public void onAdd(int position) {
                                                                        currentAddIndex = position;
                                                                        addRank();
                                                                    }
                                                                }));
                                                                // The full chart list uses the tapped column's
                                                                // index.
                                                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                                                    @Override
                                                                    public void onMore(int position) {
                                                                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());
                                                                        String dropItemIDStr = "";

                                                                        if (currentSelectIndex_1 != -1) {
                                                                            dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                        }
                                                                        if (currentSelectIndex_2 != -1) {
                                                                            if (currentSelectIndex_1 != -1) {
                                                                                dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            } else {
                                                                                dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            }
                                                                        }
                                                                        if (currentSelectIndex_3 != -1) {
                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            } else {
                                                                                dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            }
                                                                        }
                                                                        if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                                            intent.putExtra("dropItemID", dropItemIDStr);
                                                                        }
                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                                        intent.putExtra("contentItemID", list);

                                                                        startActivity(intent);
                                                                    }
                                                                    @Override
                                                                    public void onAdd(int position) {
                                                                        currentAddIndex = position;
                                                                        addRank();
                                                                    }
                                                                }));
                                                                // The label and the hidden toggle match a list that
                                                                // is shown in full.
                                                                tvMore.setText("收起列表");
                                                                llMore.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                            llTopTitle.addView(tvTag);
                                        }
                                        // When no score column is selected, the remarks line is
                                        // cleared.
                                        if (currentTagIndex != 0) {
                                            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 15) {
                                                SpannableStringBuilder ssb = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 15) + "... 查看全部描述>>");
                                                ssb.setSpan(new ClickableSpan() {
                                                    @Override
                                                    public void onClick(@NonNull View widget) {
                                                        // This expanded form puts the arrows after the
                                                        // label, still eight characters covered by the span.
                                                        SpannableStringBuilder moreSSB = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim() + " 收起全部描述<<");
                                                        moreSSB.setSpan(new ClickableSpan() {
                                                            @Override
                                                            public void onClick(@NonNull View widget) {
                                                                tvKeyword.setText(ssb);
                                                            }
                                                        }, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        moreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        tvKeyword.setText(moreSSB);
                                                    }
                                                }, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                tvKeyword.setText(ssb);
                                            } else {
                                                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                            }
                                        } else {
                                            // An empty remarks line shows that no column is
                                            // selected.
                                            tvKeyword.setText("");
                                        }
                                    }

                                    // The table is rebuilt at once with the stored ads; no new ad
                                    // request is made.
                                    if ((ttFeedAdArrayList == null || ttFeedAdArrayList.isEmpty()) || rankDataList == null || rankDataList.isEmpty()) {
                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, new ArrayList<>()));
                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, new ArrayList<>(), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                            @Override
                                            public void onMore(int position) {
                                                Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                // This list is empty, so the callback never runs.
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());
                                                String dropItemIDStr = "";

                                                if (currentSelectIndex_1 != -1) {
                                                    dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                }
                                                if (currentSelectIndex_2 != -1) {
                                                    if (currentSelectIndex_1 != -1) {
                                                        dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    } else {
                                                        dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    }
                                                }
                                                if (currentSelectIndex_3 != -1) {
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                    intent.putExtra("dropItemID", dropItemIDStr);
                                                }
                                                intent.putExtra("titleItemID", rankItemGroup);

                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                intent.putExtra("contentItemID", list);

                                                startActivity(intent);
                                            }
                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                            }
                                        }));
                                        // The chart is cleared with index currentTagIndex - 1,
                                        // which is -1 when no column is selected.
                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, new ArrayList<>(), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                            @Override
                                            public void onMore(int position) {
                                                Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());
                                                String dropItemIDStr = "";

                                                if (currentSelectIndex_1 != -1) {
                                                    dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                }
                                                if (currentSelectIndex_2 != -1) {
                                                    if (currentSelectIndex_1 != -1) {
                                                        dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    } else {
                                                        dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    }
                                                }
                                                if (currentSelectIndex_3 != -1) {
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                    intent.putExtra("dropItemID", dropItemIDStr);
                                                }
                                                intent.putExtra("titleItemID", rankItemGroup);

                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                intent.putExtra("contentItemID", list);

                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                            }
                                        }));
                                        tvMore.setText("收起列表");
                                        llMore.setVisibility(View.GONE);
                                    } else {
                                        // sort descending by the score of the selected tag
                                        for (int i = 0; currentTagIndex != 0 && i < rankDataList.size() - 1; i++) {
                                            for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                                float front = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0f : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                                                float last = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0f : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                                                if (front < last) {
                                                    RankDetailContentBean.RankDetailContentItemBean bean = rankDataList.get(j);
                                                    rankDataList.set(j, rankDataList.get(j + 1));
                                                    rankDataList.set(j + 1, bean);
                                                }
                                            }
                                        }

                                        // The rows are copied before ads are added, so
                                        // rankDataList itself never holds an ad.
                                        dataArrayList = new ArrayList<>(rankDataList);
                                        for (TTFeedAd ttFeedAd : ttFeedAdArrayList) {
                                            ttFeedAd.setActivityForDownloadApp(RankDetailActivity_v2.this);
                                            dataArrayList.add((int) (Math.random() * dataArrayList.size()), ttFeedAd);
                                        }

                                        // The collapsed or full choice follows the same five-entry
                                        // threshold as the first build.
                                        if (dataArrayList.size() > 5) {
                                            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList.subList(0, 5)));
                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList.subList(0, 5), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                                @Override
                                                public void onMore(int position) {
                                                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    String dropItemIDStr = "";

                                                    if (currentSelectIndex_1 != -1) {
                                                        dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2 != -1) {
                                                        if (currentSelectIndex_1 != -1) {
                                                            dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        } else {
                                                            dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3 != -1) {
                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                            dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        } else {
                                                            dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                        intent.putExtra("dropItemID", dropItemIDStr);
                                                    }
                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", list);

                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onAdd(int position) {
                                                    currentAddIndex = position;
                                                    addRank();
                                                }
                                            }));
                                            // The chart follows the new column choice and the
                                            // first five entries.
                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList.subList(0, 5), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                                @Override
                                                public void onMore(int position) {
                                                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    String dropItemIDStr = "";

                                                    if (currentSelectIndex_1 != -1) {
                                                        dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2 != -1) {
                                                        if (currentSelectIndex_1 != -1) {
                                                            dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        } else {
                                                            dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3 != -1) {
                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                            dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        } else {
                                                            dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                        intent.putExtra("dropItemID", dropItemIDStr);
                                                    }
                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", list);

                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onAdd(int position) {
                                                    currentAddIndex = position;
                                                    addRank();
                                                }
                                            }));
                                            tvMore.setText("查看更多");
                                            llMore.setVisibility(View.VISIBLE);
                                        } else {
                                            // Five or fewer entries are shown in full.
                                            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList));
                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList, rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                                @Override
                                                public void onMore(int position) {
                                                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    String dropItemIDStr = "";

                                                    if (currentSelectIndex_1 != -1) {
                                                        dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2 != -1) {
                                                        if (currentSelectIndex_1 != -1) {
                                                            dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        } else {
                                                            dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3 != -1) {
                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                            dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        } else {
                                                            dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                        intent.putExtra("dropItemID", dropItemIDStr);
                                                    }
                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", list);

                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onAdd(int position) {
                                                    currentAddIndex = position;
                                                    addRank();
                                                }
                                            }));
                                            // The full chart list draws the first selected column,
                                            // or gets -1 when no column is selected.
                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                                @Override
                                                public void onMore(int position) {
                                                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    String dropItemIDStr = "";

                                                    if (currentSelectIndex_1 != -1) {
                                                        dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2 != -1) {
                                                        if (currentSelectIndex_1 != -1) {
                                                            dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        } else {
                                                            dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3 != -1) {
                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                            dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        } else {
                                                            dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                        intent.putExtra("dropItemID", dropItemIDStr);
                                                    }
                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", list);

                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onAdd(int position) {
                                                    currentAddIndex = position;
                                                    addRank();
                                                }
                                            }));
                                            tvMore.setText("收起列表");
                                            llMore.setVisibility(View.GONE);
                                        }
                                    }
                                    // The drawer closes only after the header and the table have
                                    // been rebuilt.
                                    dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_select_rank;
                    }
                }).show();
    }

    /**
     * Nothing is read; the body is empty and calling it has no effect.
     */
    private void getSharedPreferencesData() {
    }

    /**
     * The remaining base-class hooks do nothing on this screen.
     */
    @Override
    protected void addView() {
    }

    @Override
    protected void findView() {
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
     * This shows group 1's items below its label. Picking a different item stores the index,
     * updates the label and reloads the rows. Picking the same item again does nothing, and no
     * choice clears the filter back to -1.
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
                        public void onShow() {
                            // The arrow turns while the list is open and turns back when it
                            // closes.
                            ivSelect1.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                        }

                        @Override
                        public void onDismiss() {
                            ivSelect1.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                        }

                        @Override
                        public void beforeShow() {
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
                                    // Comparing with the stored index avoids reloading the same
                                    // rows.
                                    if (currentSelectIndex_1 != position) {
                                        currentSelectIndex_1 = position;
                                        tvSelect1.setText(select1s[currentSelectIndex_1]);

                                        // Only the rows are reloaded; the header and the column
                                        // choice stay as they are.
                                        getRankDetailContentData();
                                    }
                                }
                            })
                    .show();
        }
    }

    /**
     * This works like select1 for the second group, anchored below its own label.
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
                        public void onShow() {
                            ivSelect2.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                        }

                        @Override
                        public void onDismiss() {
                            ivSelect2.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                        }

                        @Override
                        public void beforeShow() {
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
                                    // A new position updates the label and reloads the rows with
                                    // the new drops string.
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
     * This works like select1 for the third group, which also holds any group beyond the third.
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
                        public void onShow() {
                            ivSelect3.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                        }

                        @Override
                        public void onDismiss() {
                            ivSelect3.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                        }

                        @Override
                        public void beforeShow() {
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
                                    // The index stays set for later reloads and for the screens
                                    // opened from here.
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
     * A new popup is created on each tap, anchored below the right button and aligned to its start
     * edge. This activity handles its clicks in onClick.
     */
    private void share() {
        mWindow = new SharePop(this, this);
        PopupWindowCompat.showAsDropDown(mWindow, llRight, 0, 0, Gravity.START);
    }

    /**
     * This toggles the chart list and shows the new state on the text, icon and container. Each
     * selected value is read from the visibility that was just set.
     */
    private void chart() {
        // The chart list's adapter is built with every table rebuild, so showing it needs no new
        // data.
        rvContentChart.setVisibility(rvContentChart.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        tvChart.setTypeface(rvContentChart.getVisibility() == View.VISIBLE ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ivChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        llChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
