package com.dorrivik.shenshupaiming.activity;

import android.os.Bundle;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.dorrivik.shenshupaiming.view.SyncHorizontalScrollView;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

@EnableDragToClose
public class RankDetailActivity_v2 extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_videoTag)
    LinearLayout llVideoTag;
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.ll_officeTag)
    LinearLayout llOfficeTag;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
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
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R.id.iv_select2)
    ImageView ivSelect2;
    @BindView(R.id.iv_select3)
    ImageView ivSelect3;
    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.ll_select1)
    LinearLayout llSelect1;
    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;
    @BindView(R.id.ll_select3)
    LinearLayout llSelect3;
    @BindView(R.id.iv_chart)
    ImageView ivChart;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.shsv_content)
    SyncHorizontalScrollView shsvContent;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;
    @BindView(R.id.shsv_topTitle)
    SyncHorizontalScrollView shsvTopTitle;
    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.xtl_articleTag)
    XTabLayout xtlArticleTag;


    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    private ArrayList<Object> dataArrayList;
    SharePop mWindow;

    private int currentAddIndex;
    private int currentDetailIndex;
    private int currentIndex;
    private int currentTagIndex;
    private int maxIndex;
    private boolean isOfficeOnly;
    private boolean isVideoOnly;
    private String[] select1s;
    private String[] select2s;
    private String[] select3s;

    private String rankID;
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes every time the screen returns to the foreground, including the first time
        // after onCreate.
        xrvContent.startRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_detail_v2);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The top bar is set up before the rank detail. Inside the rank detail, local views and state
     * are prepared before the server step.
     */
    @Override
    protected void getData() {
        initTopBar();
        initRankDetail();
    }

    private void initRankDetail(){
        getRankDetailFromLocal();
        getRankDetailFromServer();
    }

    private void getRankDetailFromServer() {
        loadWM();
    }

    private TTAdNative ttAdNative;
    private AdSlot adSlotFeed;

    private void loadWM(){
        // The permission request comes before the ad native and slot are created from this
        // activity.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(RankDetailActivity_v2.this);

        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);

        // Asks for up to three feed ads with 640x320 images.
        adSlotFeed = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(3)
                .build();

    }

    private List<TTFeedAd> ttFeedAdArrayList;

    private void getRankDetailFromLocal() {
        WindowUtils.darkThemeBar(this);

        // This must run before any request that sends rankId, because that is where rankID is
        // read.
        getBundleData();

        getSharedPreferencesData();
        /*
         * 配置XRefreshView
         * */
        xrvContent.setPullRefreshEnable(true);
        xrvContent.setPullLoadEnable(true);


        rvAbout.setHasFixedSize(true);
        // The outer NestedScrollView does the vertical scrolling, so this list does not take part
        // in nested scrolling. The same applies to the lists below.
        rvAbout.setNestedScrollingEnabled(false);
        rvAbout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, /*reverse = */false));
        // attachToRecyclerView throws IllegalStateException if the RecyclerView already has a
        // fling listener. Clearing it first lets the snap helper attach. The same order is used
        // for every list below.
        rvAbout.setOnFlingListener(null);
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
        rvAbout.addOnScrollListener(new PagerSnapListener(aboutLinearSnapHelper, aboutOnPagerSnapChangeListener));

        rvArticle.setHasFixedSize(true);
        rvArticle.setNestedScrollingEnabled(false);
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
        rvArticle.addOnScrollListener(new PagerSnapListener(articleLinearSnapHelper, articleOnPagerSnapChangeListener));

        // Set before the tabs are rebuilt.
        currentOrderType = 1;
        // Clearing first keeps each tab bar at exactly three tabs if this setup runs again. Both
        // bars get the same labels in the same order, so a tab index means the same thing in
        // either bar.
        xtlArticle.removeAllTabs();
        xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
        xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
        xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));
        xtlArticleTag.removeAllTabs();
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("严选最新"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("一周排名"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("当月排名"));


        rvLeftTitle.setHasFixedSize(true);
        rvLeftTitle.setNestedScrollingEnabled(false);
        rvLeftTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, /*reverse = */false));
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
        rvLeftTitle.addOnScrollListener(new PagerSnapListener(leftTitleLinearSnapHelper, leftTitleOnPagerSnapChangeListener));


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
        rvContent.addOnScrollListener(new PagerSnapListener(contentLinearSnapHelper, contentOnPagerSnapChangeListener));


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
        rvContentChart.addOnScrollListener(new PagerSnapListener(contentChartLinearSnapHelper, contentChartOnPagerSnapChangeListener));

        //设置两个SyncHorizontalScrollView同步滚动
        shsvTopTitle.setScrollView(shsvContent);
        shsvContent.setScrollView(shsvTopTitle);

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
                // Only DOWN and UP are handled. MOVE, CANCEL and other actions fall through to
                // false, so the TextView's own handling and its parents still get them.
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Turns the touch point into layout coordinates by removing the padding and
                    // adding the current scroll. For example, x = 120 with 16 px total left
                    // padding and scrollX = 0 gives 104.
                    int tvW = x - widget.getTotalPaddingLeft() + widget.getScrollX();
                    int tvH = y - widget.getTotalPaddingTop() + widget.getScrollY();

                    Layout layout = widget.getLayout();
                    // Maps the adjusted point to a line and then to a character offset, so the tap
                    // can be tested against the spans at that offset.
                    int line = layout.getLineForVertical(tvH);
                    int off = layout.getOffsetForHorizontal(line, tvW);

                    // A zero-length range returns every ClickableSpan that covers the tapped
                    // character. When spans overlap, only the first one returned is used.
                    ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                    if (links.length > 0) {
                        // DOWN only highlights the span's range and UP fires the click, so a
                        // single tap triggers onClick exactly once.
                        if (action == MotionEvent.ACTION_UP) {
                            links[0].onClick(widget);
                        } else if (action == MotionEvent.ACTION_DOWN) {
                            Selection.setSelection(
                                    buffer,
                                    buffer.getSpanStart(links[0]),
                                    buffer.getSpanEnd(links[0]));
                        }
                        // Returning true consumes the event only when a link was hit. Touches
                        // elsewhere return false so they are not swallowed.
                        return true;
                    } else {
                        // A touch outside any link clears the highlight left by an earlier DOWN.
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
        llTopTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    /**
     * Starts at -1, which lies outside any list index.
     */
    private int currentDetailType=-1;
    private int currentOrderType;
    /**
     * rankID stays null when there are no extras or the key is absent. HashMap accepts that null
     * as the "rankId" value later.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            rankID = bundle.getString("rankID",null);
        }
    }

    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    private void getRankDetailTitleData() {
        Map<String, String> params = new HashMap<>();
        // Sends the current user ID as "mid" together with the rank ID.
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankDropList", params, new SpotsCallBack<RankDetailTitleBean>(this) {

            @Override
            public void onSuccess(Response response, RankDetailTitleBean bean) {
                // A null body is ignored, and the title data is left as it was.
                if (bean != null) {
                    setRankDetailTitleData(bean);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            // Errors reported here are not passed to the superclass and nothing is shown on
            // screen. Failures, by contrast, go to SpotsCallBack's default handling.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Each selector index starts at -1, outside any array position.
     */
    private int currentSelectIndex_1 = -1, currentSelectIndex_2 = -1, currentSelectIndex_3 = -1;

}
