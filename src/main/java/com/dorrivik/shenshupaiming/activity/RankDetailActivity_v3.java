package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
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
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.TTNativeExpressAdRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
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
 * 榜单页
 */
@EnableDragToClose
public class RankDetailActivity_v3 extends BaseActivity {

    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;

    @BindView(R.id.ll_officeTag)
    LinearLayout llOfficeTag;

    @BindView(R.id.ll_videoTag)
    LinearLayout llVideoTag;

    @BindView(R.id.ll_articleTag)
    LinearLayout llArticleTag;

    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;

    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;

    @BindView(R.id.xtl_articleTag)
    XTabLayout xtlArticleTag;

    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;

    private int currentDetailType = -1;

    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;

    @BindView(R.id.xrv_content)
    com.andview.refreshview.XRefreshView xrvContent;

    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;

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

    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_select1)
    TextView tvSelect1;

    @BindView(R.id.tv_select2)
    TextView tvSelect2;

    @BindView(R.id.tv_select3)
    TextView tvSelect3;

    @BindView(R.id.ll_select1)
    LinearLayout llSelect1;

    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;

    @BindView(R.id.ll_select3)
    LinearLayout llSelect3;

    @BindView(R.id.ll_select)
    LinearLayout llSelect;

    @BindView(R.id.iv_select1)
    ImageView ivSelect1;

    @BindView(R.id.iv_select2)
    ImageView ivSelect2;

    @BindView(R.id.iv_select3)
    ImageView ivSelect3;

    @BindView(R.id.tv_keyword)
    TextView tvKeyword;

    @BindView(R.id.rv_about)
    RecyclerView rvAbout;

    @BindView(R.id.tv_officeTag)
    TextView tvOfficeTag;

    @BindView(R.id.tv_videoTag)
    TextView tvVideoTag;

    @BindView(R.id.ll_office)
    LinearLayout llOffice;

    @BindView(R.id.tv_office)
    TextView tvOffice;

    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    @BindView(R.id.tv_video)
    TextView tvVideo;

    @BindView(R.id.ll_article)
    LinearLayout llArticle;

    @BindView(R.id.iv_chart)
    ImageView ivChart;

    @BindView(R.id.ll_chart)
    LinearLayout llChart;

    @BindView(R.id.rv_article)
    RecyclerView rvArticle;

    @BindView(R.id.ll_more)
    LinearLayout llMore;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.ll_compare)
    LinearLayout llCompare;

    @BindView(R.id.tv_compare)
    TextView tvCompare;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.rv_ad)
    RecyclerView rvAd;

    private int maxIndex;

    private int currentAddIndex;

    private String rankID;

    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;

    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;

    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;

    private ArrayList<String> maxScores;

    private ArrayList<Object> dataArrayList;

    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;

    private int currentIndex;

    private int currentSelectIndex_1 = -1;

    private int currentSelectIndex_2 = -1;

    private int currentSelectIndex_3 = -1;

    private boolean isArticleAdded;

    private String[] select1s;

    private String[] select2s;

    private String[] select3s;

    private int currentDetailIndex;

    private int currentTagIndex;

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

    private boolean isVideoOnly;

    private boolean isOfficeOnly;
    SharePop mWindow;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh starts every time the screen comes back to the foreground, not only on first
        // open.
        xrvContent.startRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_detail_v2);
        ButterKnife.bind(this);
        llRight.setVisibility(View.VISIBLE);

        initView();
    }

    @Override
    protected void getData() {
        initTopBar();
        initRankDetail();
    }

    /**
     * Local setup runs first so rvAd has its layout manager and snap helper before the async ad
     * load can attach an adapter.
     */
    private void initRankDetail() {
        getRankDetailFromLocal();
        getRankDetailFromServer();
    }

    private void getRankDetailFromServer() {

        // This counts an analytics event on every server load, not once per screen.
        MobclickAgent.onEvent(this, "Rankingpagenamedisplay");

        loadWM();
    }

    private void loadWM() {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(RankDetailActivity_v3.this);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        LogUtils.e("[adSlotExpress]", "[getScreenWidthDp]" + UIUtils.getScreenWidthDp(RankDetailActivity_v3.this));
        adSlotExpress = new AdSlot.Builder().setCodeId("YOUR_EXPRESS_AD_CODE_ID").setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(RankDetailActivity_v3.this) * 9.0f / 10.0f, 0)
                .setAdCount(1)
                .build();
        adSlotFull = new AdSlot.Builder().setCodeId("YOUR_FULL_AD_CODE_ID").setSupportDeepLink(true).setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(RankDetailActivity_v3.this), 0)
                .setOrientation(2)
                .build();
        LogUtils.e("[adSlotExpress]", "[UIUtils.getScreenWidthDp(this)]" + UIUtils.getScreenWidthDp(RankDetailActivity_v3.this));
        LogUtils.e("[adSlotExpress]", "[UIUtils.getScreenWidthDp(this) / 8 * 7]" + UIUtils.getScreenWidthDp(RankDetailActivity_v3.this) / 8.0f * 7.0f);
        // These widths read 0 if this runs before the first layout pass.
        LogUtils.e("[adSlotExpress]", "[flContent.getWidth()]" + flContent.getWidth());
        LogUtils.e("[adSlotExpress]", "[flContent.getMeasuredWidth()]" + flContent.getMeasuredWidth());
        LogUtils.e("[adSlotExpress]", "[DisplayUtils.px2dip(this, flContent.getWidth())]" + DisplayUtils.px2dip(RankDetailActivity_v3.this, shsvContent.getWidth()));
        //加载广告
        ttAdNative.loadNativeExpressAd(adSlotExpress, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadNativeExpressAd]", "[code]" + code + "[message]" + message);
                // Load failures are shown to the user with the SDK's own message text.
                Toast.makeText(RankDetailActivity_v3.this, message, Toast.LENGTH_SHORT).show();
            }

            //广告有可能返回一条或是多条
            @SuppressLint("ResourceType")
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAdList) {
                LogUtils.e("[loadNativeExpressAd]", "[onNativeExpressAdLoad][ttNativeExpressAdList]" + ttNativeExpressAdList + "[ttNativeExpressAdList][size]" + ttNativeExpressAdList.size());
                // With no ads the adapter is never set and rvAd keeps its layout-defined
                // visibility.
                if (ttNativeExpressAdList == null || ttNativeExpressAdList.isEmpty()) {
                    return;
                }
                rvAd.setAdapter(new TTNativeExpressAdRVAdapter(RankDetailActivity_v3.this, R.layout.item_ad, ttNativeExpressAdList, new TTNativeExpressAdRVAdapter.Callback() {
                    @Override
                    public void onMore(int position) {
                        LogUtils.e("[ttAdNative]", "[loadNativeExpressAd][onNativeExpressAdLoad][onMore][position]" + position);
                    }
                }));
                for (int i = 0; i < ttNativeExpressAdList.size(); i++) {
                    TTNativeExpressAd ttNativeExpressAd = ttNativeExpressAdList.get(i);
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
                            // Render callbacks can fire after the adapter is replaced or cleared,
                            // so there is nothing to refresh without one.
                            if (rvAd.getAdapter() == null) {
                                return;
                            }
                            // finalI is this ad's index in the list handed to the adapter, so only
                            // that row is rebound once its view exists. The ad row is only made
                            // visible once at least one ad has rendered.
                            rvAd.getAdapter().notifyItemChanged(finalI);
                            rvAd.setVisibility(View.VISIBLE);
                        }
                    });
                    // Each ad renders on its own, and its result comes back through the listener
                    // set just above.
                    ttNativeExpressAd.render();
                }
            }
        });


    }

    private void getRankDetailFromLocal() {
        WindowUtils.darkThemeBar(this);

        getBundleData();
        getSharedPreferencesData();

        // Both pull-to-refresh and pull-to-load-more are turned on for the content.
        xrvContent.setPullRefreshEnable(true);
        xrvContent.setPullLoadEnable(true);

        rvAd.setHasFixedSize(true);
        // The lists sit inside the outer NestedScrollView, so their own nested scrolling is off
        // and the outer view does the vertical scrolling.
        rvAd.setNestedScrollingEnabled(false);
        // With reverse layout on, the first ad is laid out at the far end of the row instead of
        // the start.
        rvAd.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        // LinearSnapHelper refuses to attach when the RecyclerView already has a fling listener,
        // so the listener is cleared first. The same pattern repeats for every list below.
        rvAd.setOnFlingListener(null);
        LinearSnapHelper adSnapHelper = new LinearSnapHelper();
        adSnapHelper.attachToRecyclerView(rvAd);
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

        rvArticle.setHasFixedSize(true);
        rvArticle.setNestedScrollingEnabled(false);
        // The article list is a two-column grid.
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

        currentOrderType = 1;
        // Tabs are cleared before they are added, so running this setup again does not stack
        // duplicate tabs. Both tab rows get the same three labels in the same order.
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
        shsvContent.setScrollView(shsvTopTitle);

        // 关键词中的可点击文字：按下时选中，抬起时触发点击
        tvKeyword.setMovementMethod(new MovementMethod() {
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
                    int offset = layout.getOffsetForHorizontal(line, x);
                    // An empty range at the touched character returns only the spans that cover
                    // that character.
                    ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
                    if (links.length > 0) {
                        // A press highlights the whole span and the release fires it, so a tap on
                        // a link shows it selected and then runs its onClick. Only the first span
                        // found is used when spans overlap.
                        if (action == MotionEvent.ACTION_UP) {
                            links[0].onClick(widget);
                        } else {
                            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                        }
                        return true;
                    }
                    // A touch that misses every span clears any earlier highlight and returns
                    // false, so the TextView handles the event itself. Move and cancel events are
                    // never consumed here and leave the selection as it is.
                    Selection.removeSelection(buffer);
                }
                return false;
            }

            @Override
            public boolean canSelectArbitrarily() {
                return false;
            }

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

        llTopTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // rankID stays null when there are no extras or no "rankID" key, and that null is then
            // sent as rankId in the title request.
            rankID = extras.getString("rankID", null);
        }
    }

    private void getRankDetailTitleData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("rankId", rankID);

        // The post result is handled by SpotsCallBack, which is given this activity as its
        // context.
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankDropList", map, new SpotsCallBack<RankDetailTitleBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                // The failure is left entirely to SpotsCallBack's default handling.
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, RankDetailTitleBean bean) {
                // A null bean is skipped, so the title data is only set from a parsed response.
                if (bean != null) {
                    setRankDetailTitleData(bean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
