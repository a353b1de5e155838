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
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.dorrivik.shenshupaiming.view.SyncHorizontalScrollView;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Rank detail screen: binds the views, configures the lists, tabs and the clickable keyword
 * text, and requests the rank title data.
 */
@EnableDragToClose
public class RankDetailActivity extends BaseActivity {
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_videoTag)
    LinearLayout llVideoTag;

    @BindView(R.id.tv_select2)
    TextView tvSelect2;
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
    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    @BindView(R.id.shsv_content)
    SyncHorizontalScrollView shsvContent;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.shsv_topTitle)
    SyncHorizontalScrollView shsvTopTitle;
    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;


    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;

    @BindView(R.id.xtl_articleTag)
    XTabLayout xtlArticleTag;
    @BindView(R.id.tv_videoTag)
    TextView tvVideoTag;
    @BindView(R.id.tv_officeTag)
    TextView tvOfficeTag;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_select1)
    LinearLayout llSelect1;
    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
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
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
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
    @BindView(R.id.ll_articleTag)
    LinearLayout llArticleTag;

    SharePop mWindow;

    private String rankID;
    private TTAdNative ttAdNative;

    private int currentIndex;
    /**
     * Selection indices start at -1, outside any valid array position.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    private int currentDetailType = -1;
    private int currentOrderType;
    private int currentAddIndex;
    private int currentDetailIndex;
    private int currentTagIndex;
    private int maxIndex;
    private String[] select1s;
    private String[] select2s;
    private String[] select3s;

    private boolean isVideoOnly;
    private boolean isOfficeOnly;

    private AdSlot adSlotFull;

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh starts every time the screen comes to the foreground, including the first
        // showing right after onCreate.
        xrvContent.startRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // @BindView id in it.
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
     * Local setup runs first. It reads rankID from the intent extras, which the request parameters
     * depend on.
     */
    private void initRankDetail() {
        getRankDetailFromLocal();
        getRankDetailFromServer();
    }

    private void getRankDetailFromServer() {
        loadWM();
    }

    /**
     * Builds the ad client and the full-screen ad slot used by this screen.
     */
    private void loadWM() {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        adSlotFull = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 0)
                .setOrientation(2)
                .build();
    }

    private void getRankDetailFromLocal() {
        WindowUtils.darkThemeBar(this);
        // rankID is read before anything that sends it to the server.
        getBundleData();
        getSharedPreferencesData();

        xrvContent.setPullRefreshEnable(true);
        xrvContent.setPullLoadEnable(true);

        // Adapter changes are declared not to change this RecyclerView's own size, which lets
        // RecyclerView skip a full relayout on updates.
        rvAbout.setHasFixedSize(true);
        // This list sits inside the NestedScrollView, so nested scrolling is turned off and the
        // outer view does the vertical scrolling.
        rvAbout.setNestedScrollingEnabled(false);
        rvAbout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // LinearSnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
        // already has an OnFlingListener. Clearing it first keeps the attach from failing.
        rvAbout.setOnFlingListener(null);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rvAbout);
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

        rvArticle.setHasFixedSize(true);
        rvArticle.setNestedScrollingEnabled(false);
        // Articles are laid out in two columns.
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

        // Order type starts at 1, alongside the three ranking tabs built below.
        currentOrderType = 1;
        // Tabs are cleared before adding, so running this setup again does not stack duplicate
        // tabs.
        xtlArticle.removeAllTabs();
        xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
        xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
        xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));

        // This tab bar gets the same three labels in the same order as xtlArticle. Tab positions
        // in the two bars match only while both lists stay identical.
        xtlArticleTag.removeAllTabs();
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("严选最新"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("一周排名"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("当月排名"));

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

        // Each horizontal scroller is registered with the other, linking the top title row and the
        // content grid in both directions.
        shsvTopTitle.setScrollView(shsvContent);
        shsvContent.setScrollView(shsvTopTitle);

        // Lets clickable spans in the keyword text react to taps without making the text selectable
        tvKeyword.setMovementMethod(new MovementMethod() {
            @Override
            public void initialize(TextView tv, Spannable s) {

            }

            // Key events are never consumed here, so keys keep their default TextView handling.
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

            // Touch coordinates are relative to the view, while the Layout works in text
            // coordinates. Padding is subtracted and scroll is added: a tap at x=120 with 16px
            // left padding and scrollX 40 lands at layout x=144.
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    // A zero-width range at the touched offset returns every ClickableSpan
                    // covering that character. Only the first one is used.
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                    // DOWN highlights the span's range and UP fires its click. Returning true on a
                    // hit keeps the gesture in this TextView, so the UP arrives here.
                    if (link.length > 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        } else if (action == MotionEvent.ACTION_DOWN) {
                            Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                        }
                        return true;
                    } else {
                        // A touch outside any span clears the highlight and returns false, so the
                        // touch is passed on unconsumed.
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

            // Returning false keeps the keyword text from becoming freely selectable. Only the
            // span highlight set on DOWN is ever shown.
            @Override
            public boolean canSelectArbitrarily() {
                return false;
            }
        });
        // Title cells are centred vertically and packed to the left.
        llTopTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    /**
     * rankID stays null when the intent has no extras or no "rankID" entry.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rankID = bundle.getString("rankID", null);
        }
    }

    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;

    /**
     * Requests the rank's title and drop-down data for the current user and rankID.
     */
    private void getRankDetailTitleData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        // rankId goes into the map as-is, so it is null when no rankID was passed in.
        params.put("rankId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankDropList", params, new SpotsCallBack<RankDetailTitleBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                // Failure handling is left entirely to SpotsCallBack.
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, RankDetailTitleBean rankDetailTitleBean) {
                // Only a parsed, non-null bean reaches setRankDetailTitleData.
                if (rankDetailTitleBean != null) {
                    setRankDetailTitleData(rankDetailTitleBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
