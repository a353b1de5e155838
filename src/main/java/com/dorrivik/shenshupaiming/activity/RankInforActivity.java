/*
 * Shows the detail page for one ranking entry as a single nested scroll view with three stacked
 * sections: grouped score rows, a horizontal strip of related rankings, and a paged two-column
 * grid of articles and videos. A section tab bar both follows the scroll position and drives it.
 * Intent extras supply the entry id, the compare id and count, and a share payload.
 * getRankInforFromServer starts the refresh view, and the onRefresh handler set in setListener
 * issues the detail, related-list and first-article-page requests. A tap on a related ranking or
 * an article first asks the server whether it may open. If it may not, a full-screen video ad is
 * offered; finishing the ad reports back and re-runs the check. The tapped type and index are kept
 * in fields across these asynchronous steps.
 */
package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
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
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.HomeMenuAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.ArticleAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankInforRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.bean.EditRankCompareBean;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.bean.RankInforBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseCallback;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

@EnableDragToClose()
public class RankInforActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.llContent)
    LinearLayout llContentAll;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_right2)
    LinearLayout llRight2;
    @BindView(R.id.ll_articleTag)
    LinearLayout llArticleTag;
    @BindView(R.id.tv_articleTag)
    TextView tvArticleTag;
    @BindView(R.id.xtl_articleTag)
    XTabLayout xtlArticleTag;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    @BindView(R.id.tv_rankTag)
    TextView tvRankTag;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_aboutTag)
    TextView tvAboutTag;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.xtl_tag)
    XTabLayout xtlTag;
    @BindView(R.id.ll_officeTag)
    LinearLayout llOfficeTag;
    @BindView(R.id.tv_officeTag)
    TextView tvOfficeTag;
    @BindView(R.id.ll_videoTag)
    LinearLayout llVideoTag;
    @BindView(R.id.tv_videoTag)
    TextView tvVideoTag;

    /**
     * The orderBy value sent with article requests. It is always the selected ordering tab
     * position plus one, so 1 to 3, and it starts at 1 in getRankInforFromLocal.
     */
    private int currentOrderType;
    /**
     * currentIndex is the 1-based article page being requested. maxIndex is the total page count
     * from the latest article response, and onLoadMore compares the two before fetching.
     */
    private int currentIndex, maxIndex;
    /**
     * drops comes from the intent and is handed unchanged to the share screen. ShareId is null
     * until the detail response sets it from the server id.
     */
    private String drops, rankID, compareId, ShareId;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> titleItemList;
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemList;
    /**
     * The two filter toggles are sent as "1" or "0" with every article request. isArticleAdded is
     * true only when the last first-page article load returned items, and it gates the pinned
     * article bar.
     */
    private boolean isVideoOnly, isOfficeOnly, isArticleAdded;
    /**
     * currentDetailType is 4 for an article-grid tap, 5 for a related-ranking tap and -1 before
     * any tap. currentDetailIndex is the adapter position. Both are read later by
     * setCheckRightData and overAD after network and ad callbacks, so a second tap before those
     * finish overwrites them. currentTagIndex is the section (0, 1 or 2) the tab bar last moved
     * to.
     */
    private int currentDetailIndex, currentTagIndex, currentDetailType = -1;
    /**
     * Created together with adSlotFull in loadWM; both stay null until that runs.
     */
    private TTAdNative ttAdNative;
    private AdSlot adSlotFull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_infor);
        // Binding has to happen before initView and the later setup, which all dereference the
        // bound view fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void getData() {
        initTopBar();
        initRankInfor();
        MobclickAgent.onEvent(this, "Singlerankingnamedisplay");
    }

    private void initRankInfor() {
        // Local setup runs first so the extras, layout managers and tabs are in place before the
        // refresh starts requests that fill them.
        getRankInforFromLocal();
        getRankInforFromServer();
    }

    private void getRankInforFromServer() {
        MobclickAgent.onEvent(this, "Rankingpagename_mycomparisonclick");
        xrvContent.startRefresh();
        // The flag defaults to true when never stored, and in that case no ad objects are built
        // here; loadAD builds them on first use instead.
        boolean isshenhe = (boolean) SPUtils.get(this, "isshenhe", true);
        if (!isshenhe) {
            loadWM();
        }
    }

    private void loadWM() {
        // Prepares the ad loader and a full-screen video slot. Width is the screen width in dp
        // with height 0, and orientation value 2 is passed to the builder.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        //创建TTAdNative对象
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //创建拉全屏视频广告的AdSlot对象
        adSlotFull = new AdSlot.Builder()
                .setCodeId("945499231")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 0)
                .setOrientation(2)
                .build();
    }

    private void getRankInforFromLocal() {
        // Reads the intent extras before the lists are built; getSharedPreferencesData currently
        // does nothing.
        WindowUtils.darkThemeBar(this);
        getBundleData();
        getSharedPreferencesData();
        //设置是否支持下拉刷新
        xrvContent.setPullRefreshEnable(true);
        //设置是否支持上拉加载
        xrvContent.setPullLoadEnable(true);
        // Nested scrolling is off on each list so the outer NestedScrollView does all vertical
        // scrolling and the lists lay out at full height inside it.
        rvRank.setHasFixedSize(true);
        rvRank.setNestedScrollingEnabled(false);
        rvRank.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Clearing the fling listener first matters because SnapHelper.attachToRecyclerView throws
        // IllegalStateException when an OnFlingListener is already set.
        rvRank.setOnFlingListener(null);
        LinearSnapHelper rankHelper = new LinearSnapHelper();
        rankHelper.attachToRecyclerView(rvRank);
        rvRank.addOnScrollListener(new PagerSnapListener(rankHelper, new OnPagerSnapChangeListener() {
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
        // Related rankings scroll sideways, snapping to the nearest item.
        rvAbout.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvAbout.setOnFlingListener(null);
        LinearSnapHelper aboutHelper = new LinearSnapHelper();
        aboutHelper.attachToRecyclerView(rvAbout);
        rvAbout.addOnScrollListener(new PagerSnapListener(aboutHelper, new OnPagerSnapChangeListener() {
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
        // Two-column grid; this same layout manager is handed to ArticleAdapter in setAdapter.
        rvArticle.setLayoutManager(new GridLayoutManager(this, 2));
        rvArticle.setOnFlingListener(null);
        LinearSnapHelper articleHelper = new LinearSnapHelper();
        articleHelper.attachToRecyclerView(rvArticle);
        rvArticle.addOnScrollListener(new PagerSnapListener(articleHelper, new OnPagerSnapChangeListener() {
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
        // Resets ordering to 1 to match the first tab, which is selected after the tabs are
        // rebuilt below.
        currentOrderType = 1;
        // The same three ordering tabs exist twice: inline in the article section and in the
        // pinned bar (xtlArticleTag). Listeners in setListener keep their selection and horizontal
        // scroll in step.
        xtlArticle.removeAllTabs();
        xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
        xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
        xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));
        xtlArticleTag.removeAllTabs();
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("严选最新"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("一周排名"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("当月排名"));
        // Section tabs for rank, related and articles. setArticleData rebuilds them and adds the
        // third tab only when articles exist.
        xtlTag.removeAllTabs();
        xtlTag.addTab(xtlTag.newTab().setText("排名"));
        xtlTag.addTab(xtlTag.newTab().setText("相关推荐"));
        xtlTag.addTab(xtlTag.newTab().setText("文章和视频"));
    }

    private void getBundleData() {
        // Without extras every field here stays null and both add buttons keep their layout
        // visibility.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rankID = bundle.getString("rankID", null);
            compareId = bundle.getString("compareId", null);
            String isAdd = bundle.getString("isAdd", null);
            // isAdd equal to "1" hides llRight and shows llRight2; any other value, or no value,
            // does the reverse. setAddRankData toggles the same pair from the server status.
            llRight.setVisibility(!TextUtils.isEmpty(isAdd) && "1".equals(isAdd) ? View.GONE : View.VISIBLE);
            llRight2.setVisibility(!TextUtils.isEmpty(isAdd) && "1".equals(isAdd) ? View.VISIBLE : View.GONE);
            String count = bundle.getString("count", null);
            // The count is kept only as the text of tvCompare; gotoCompare and setAddRankData
            // parse that text back to an int.
            DataUtils.setStringData(tvCompare, count);
            drops = bundle.getString("dropItemID", null);
            // Unchecked casts of serializable extras; they are null when absent and are forwarded
            // to ShareActivity as they are.
            titleItemList = (ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean>) bundle.getSerializable("titleItemID");
            contentItemList = (ArrayList<RankDetailContentBean.RankDetailContentItemBean>) bundle.getSerializable("contentItemID");
        }
    }

    private void initTopBar() {
        tvTitle.setText("排名详情");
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

    @Override
    protected void addView() {

    }

    @Override
    protected void setAdapter() {
        // A related-ranking tap does not open the item directly. It records type 5 and the index,
        // then runs the server check, which decides between opening and offering an ad.
        HomeMenuAdapter_v2 aboutAdapter = new HomeMenuAdapter_v2(this, R.layout.item_home_menu, new ArrayList<>(), 4, new HomeMenuAdapter_v2.Callback() {
            @Override
            public void onClick(int index) {
                currentDetailType = 5;
                currentDetailIndex = index;
                checkRight();
                MobclickAgent.onEvent(RankInforActivity.this, "Singlerankingname_relatedrecommendation_iconnameclick");
                MobclickAgent.onEvent(RankInforActivity.this, "Rankingpagename_relatedrecommendation_iconnameclick");
            }
        });
        // Related items appear without animation, while the article grid below slides each item in
        // from the bottom every time it binds.
        aboutAdapter.setAnimationEnable(false);
        rvAbout.setAdapter(aboutAdapter);
        ArticleAdapter videoAdapter = new ArticleAdapter(R.layout.item_search_content, new ArrayList<BaseListDataBean>(), rvArticle.getLayoutManager(), false);
        videoAdapter.setAnimationEnable(true);
        videoAdapter.setAnimationFirstOnly(false);
        videoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // Both the card body and the video area route to the same gated open, recorded as type 4.
        videoAdapter.addChildClickViewIds(R.id.ll_content, R.id.v_video);
        videoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter QuickAdapter, @NonNull View view, int position) {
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
        rvArticle.setAdapter(videoAdapter);
    }

    /**
     * Posts the user id to the advertising-check endpoint. Only a successful, non-null response
     * goes on to setCheckRightData; errors and failures are dropped, so the tap then has no
     * visible effect.
     */
    private void checkRight() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertising", map, new BaseCallback<CheckRightBean>() {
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

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void setCheckRightData(CheckRightBean checkRightBean) {
        // Opens the item only when the flag for the tapped type is exactly "0". Example: type 4
        // with articleAdvertising "0" opens the article, while "1", empty or null shows the toast
        // and the watch-ad dialog. A type other than 4 or 5 does nothing.
        switch (currentDetailType) {
            case 4:
                if (!TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && "0".equals(checkRightBean.getArticleAdvertising())) {
                    BaseListDataBean item = (BaseListDataBean) ((BaseQuickAdapter) rvArticle.getAdapter()).getItem(currentDetailIndex);
                    // articleType "1" opens the article screen by id, "2" opens the video slider
                    // with the whole item, and any other value does nothing.
                    switch (item.getArticleType()) {
                        case "1":
                            Intent intent = new Intent(RankInforActivity.this, ArticleDetailActivity.class);
                            intent.putExtra("articleID", item.getId());
                            startActivity(intent);
                            break;
                        case "2":
                            Intent intent1 = new Intent(RankInforActivity.this, VideoSlideActivity_v2.class);
                            intent1.putExtra("videoBean", item);
                            startActivity(intent1);
                            break;
                        default:
                            break;
                    }
                } else {
                    Toast.makeText(this, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(this, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true,
                            true, true, true,
                            new ShowUtils.ConfirmCallback() {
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
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
                    // Reads the related item at the remembered position and opens its ranking
                    // detail by id.
                    BaseListDataBean item = (BaseListDataBean) ((BaseQuickAdapter) rvAbout.getAdapter()).getItem(currentDetailIndex);
                    Intent intent = new Intent(RankInforActivity.this, SingleRankDetailActivity.class);
                    intent.putExtra("rankID", item.getId());
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(this, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true,
                            true, true, true,
                            new ShowUtils.ConfirmCallback() {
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
        // Builds the loader and slot here when getRankInforFromServer skipped loadWM because of
        // the stored flag.
        if (ttAdNative == null) {
            loadWM();
        }
        //请求广告
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError][code]" + code + "[message]" + message);
                Toast.makeText(RankInforActivity.this, message, Toast.LENGTH_SHORT).show();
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

                    // Only a fully watched video reports to the server through overAD. A skip only
                    // toasts, and a close only logs.
                    @Override
                    public void onVideoComplete() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onVideoComplete]完毕");
                        //广告观看完毕后上报
                        overAD();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]跳过");
                        Toast.makeText(RankInforActivity.this, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }
                });
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    // Per loaded ad, so the download-in-progress toast appears once however many
                    // progress callbacks arrive.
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
                            Toast.makeText(RankInforActivity.this, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RankInforActivity.this, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RankInforActivity.this, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RankInforActivity.this, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RankInforActivity.this, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });
                //在获取到广告后展示
                ttFullScreenVideoAd.showFullScreenVideoAd(RankInforActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);//Activity以及场景id
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
            }
        });
    }

    /**
     * Reports a finished ad for the remembered tap type: type 4 sends advertisingType "2", type 5
     * sends "1", and any other type sends no advertisingType. A non-null success then re-runs
     * checkRight, so with the type and index still set the item opens if the server now returns
     * "0".
     */
    private void overAD() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        switch (currentDetailType) {
            case 4:
                map.put("advertisingType", "2");
                break;
            case 5:
                map.put("advertisingType", "1");
                break;
        }
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertisingOver", map, new BaseCallback<BaseBean>() {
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

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * The response content is not inspected; any non-null response re-runs the permission check.
     */
    private void setOverADData(BaseBean baseBean) {
        checkRight();
    }

    @Override
    protected void setListener() {
        // A refresh reloads the detail only when a rankID was passed, but always reloads the
        // related list and page 1 of the articles. currentIndex is reset before getArticleData
        // reads it.
        xrvContent.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(rankID)) {
                    getRankInforData();
                }
                getAboutData();
                currentIndex = 1;
                getArticleData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Increments before comparing. Example: with maxIndex 3 and currentIndex 3 it
                // becomes 4, which is greater than 3, so loading stops with a toast and
                // currentIndex stays at 4 until the next refresh or filter change resets it to 1.
                currentIndex++;
                if (currentIndex <= maxIndex) {
                    getArticleData();
                } else {
                    xrvContent.stopLoadMore(true);
                    Toast.makeText(RankInforActivity.this, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }
        });
        // Tapping a section tab scrolls to that section. The currentTagIndex guard stops a second
        // scroll when the scroll listener below selects the tab itself. Example: tvAbout at y 1200
        // with tvRankTag 80 high scrolls to 1120.
        xtlTag.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        if (currentTagIndex != 0) {
                            currentTagIndex = 0;
                            nsvContent.scrollTo(0, (int) tvRank.getY());
                        }
                        break;
                    case 1:
                        if (currentTagIndex != 1) {
                            currentTagIndex = 1;
                            nsvContent.scrollTo(0, (int) (tvAbout.getY() - tvRankTag.getHeight()));
                        }
                        break;
                    case 2:
                        if (currentTagIndex != 2) {
                            currentTagIndex = 2;
                            nsvContent.scrollTo(0, (int) (tvArticle.getY() - tvRankTag.getHeight() - tvAboutTag.getHeight()));
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        xtlArticle.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Mirrors the selection into the pinned bar. The currentOrderType comparison means
                // a reload happens only when the order really changes, even as the two bars echo
                // selections back to each other.
                xtlArticleTag.getTabAt(tab.getPosition()).select();
                if (currentOrderType != tab.getPosition() + 1) {
                    currentOrderType = tab.getPosition() + 1;
                    // Position 0 turns the adapter's order mode off; positions 1 and 2 turn it on.
                    // Example: selecting position 2 sets orderBy 3 and reloads from page 1.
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
        // Keeps the two ordering tab strips scrolled to the same horizontal offset in both
        // directions.
        xtlArticle.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                xtlArticleTag.scrollTo(scrollX, scrollY);
            }
        });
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
        // Only logs drag events. Returning false to ACTION_DRAG_STARTED means this view gets no
        // further events for that drag.
        nsvContent.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        LogUtils.e("[onDrag]", "[ACTION_DRAG_STARTED]");
                        break;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        LogUtils.e("[onDrag]", "[ACTION_DRAG_ENTERED]");
                        break;
                    case DragEvent.ACTION_DRAG_LOCATION:
                        LogUtils.e("[onDrag]", "[ACTION_DRAG_LOCATION]");
                        break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        LogUtils.e("[onDrag]", "[ACTION_DRAG_EXITED]");
                        break;
                    case DragEvent.ACTION_DROP:
                        LogUtils.e("[onDrag]", "[ACTION_DROP]");
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        LogUtils.e("[onDrag]", "[ACTION_DRAG_ENDED]");
                        break;
                }
                return false;
            }
        });
        // The pinned article bar shows only when articles exist and the scroll has passed the top
        // of llArticle. Sections are tested from the deepest up. Example: scrollY 1500 with
        // tvArticle at 1400 selects tab 2. Setting currentTagIndex before select() makes the tab
        // listener's guard skip a scroll.
        nsvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.e("[nsvContent]", "[setOnScrollChangeListener][x]" + scrollX + "[y]" + scrollY + "[oldX]" + oldScrollX + "[oldY]" + oldScrollY);
                LogUtils.e("[nsvContent]", "[llArticle][x]" + llArticle.getX() + "[y]" + llArticle.getY() + "[getScrollX]" + llArticle.getScrollX() + "[getScrollY]" + llArticle.getScrollY() + "[getPivotX]" + llArticle.getPivotX() + "[getPivotY]" + llArticle.getPivotY());
                llArticleTag.setVisibility(isArticleAdded && scrollY > llArticle.getY() ? View.VISIBLE : View.GONE);
                // isShown is checked because tvArticle is GONE when there are no articles, and its
                // position then must not claim the third section.
                if (tvArticle.isShown() && scrollY >= tvArticle.getY()) {
                    if (currentTagIndex != 2) {
                        currentTagIndex = 2;
                        xtlTag.getTabAt(currentTagIndex).select();
                    }
                } else if (scrollY >= tvAbout.getY()) {
                    if (currentTagIndex != 1) {
                        currentTagIndex = 1;
                        xtlTag.getTabAt(currentTagIndex).select();
                    }
                } else if (scrollY >= tvRank.getY()) {
                    if (currentTagIndex != 0) {
                        currentTagIndex = 0;
                        xtlTag.getTabAt(currentTagIndex).select();
                    }
                }
            }
        });
    }

    /**
     * Requests 10 items of page currentIndex with the current order and both filter flags. On
     * error or failure the page number rolls back. Example: a failed page 3 sets it to 2, so the
     * next load more asks for page 3 again; page 1 never goes below 1.
     */
    private void getArticleData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("pageNo", String.valueOf(currentIndex));
        map.put("pageSize", String.valueOf(10));
        map.put("orderBy", String.valueOf(currentOrderType));
        map.put("video", isVideoOnly ? "1" : "0");
        map.put("official", isOfficeOnly ? "1" : "0");
        map.put("rankDataId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/articlePage", map, new BaseCallback<BaseListBean>() {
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
                if (currentIndex > 1) {
                    currentIndex--;
                }
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (currentIndex > 1) {
                    currentIndex--;
                }
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void setArticleData(BaseListBean baseListBean) {
        // An empty total page count gives 0, so any later load-more stops at once.
        maxIndex = TextUtils.isEmpty(baseListBean.getTotalPage()) ? 0 : Integer.parseInt(baseListBean.getTotalPage());
        // Page 1 replaces the list and rebuilds the section tabs, adding the third tab and showing
        // the article views only if the new list is non-empty. Later pages only append non-empty
        // results.
        if (currentIndex == 1) {
            ((BaseQuickAdapter) rvArticle.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList());
            xtlTag.removeAllTabs();
            xtlTag.addTab(xtlTag.newTab().setText("排名"));
            xtlTag.addTab(xtlTag.newTab().setText("相关推荐"));
            if (((BaseQuickAdapter) rvArticle.getAdapter()).getData() != null && !((BaseQuickAdapter) rvArticle.getAdapter()).getData().isEmpty()) {
                isArticleAdded = true;
                tvArticle.setVisibility(View.VISIBLE);
                llArticle.setVisibility(View.VISIBLE);
                rvArticle.setVisibility(View.VISIBLE);
                xtlTag.addTab(xtlTag.newTab().setText("文章和视频"));
            } else {
                isArticleAdded = false;
                tvArticle.setVisibility(View.GONE);
                llArticle.setVisibility(View.GONE);
                rvArticle.setVisibility(View.GONE);
                llArticleTag.setVisibility(View.GONE);
            }
        } else {
            if (baseListBean.getDataList() != null && !baseListBean.getDataList().isEmpty()) {
                ((BaseQuickAdapter) rvArticle.getAdapter()).addData(baseListBean.getDataList());
            }
        }
    }

    /**
     * noPage "1" is sent with the rankDataId. Errors are ignored, so the previous related list
     * stays.
     */
    private void getAboutData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("noPage", "1");
        map.put("rankDataId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankPage", map, new BaseCallback<BaseListBean>() {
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

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void setAboutData(BaseListBean baseListBean) {
        ((BaseQuickAdapter) rvAbout.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList());
    }

    private void getRankInforData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("rankDataId", rankID);
        // Success stops both refresh indicators and shows the whole content block, even when the
        // body is null. Failure and error stop them with the failed state.
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankDataDetail", map, new SpotsCallBack<RankInforBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }

            @Override
            public void onSuccess(Response response, RankInforBean rankInforBean) {
                xrvContent.stopRefresh(true);
                xrvContent.stopLoadMore(true);
                llContentAll.setVisibility(View.VISIBLE);
                if (rankInforBean != null) {
                    setRankInforData(rankInforBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }
        });
    }

    @SuppressLint("ResourceType")
    private void setRankInforData(RankInforBean rankInforBean) {
        // Falls back to the default title when the name is empty.
        DataUtils.setStringData(tvTitle, rankInforBean.getRankDataName(), "排名详情");
        ShareId = rankInforBean.getId();
        // Tags become a synthetic first group named for info. Each key becomes a row name, each
        // value a score, and rank is set to the marker "tag". Example: 2 tags and 3 server groups
        // give 4 groups with the tag group at index 0. The insert goes into the bean's own list,
        // so the fatherPosition values in onMore match what the adapter shows.
        if (rankInforBean.getTags() != null && !rankInforBean.getTags().isEmpty()) {
            RankInforBean bean = new RankInforBean();
            RankInforBean.DataListBean dataListBean = bean.new DataListBean();
            dataListBean.setName("信息");
            ArrayList<RankInforBean.DataListItemBean> rankInforItemBeans = new ArrayList<>();
            for (int i = 0; i < rankInforBean.getTags().size(); i++) {
                RankInforBean rankInforBeans = new RankInforBean();
                RankInforBean.DataListItemBean dataListItemBean = rankInforBeans.new DataListItemBean();
                dataListItemBean.setName(rankInforBean.getTags().get(i).getKey());
                dataListItemBean.setScore(rankInforBean.getTags().get(i).getValue());
                dataListItemBean.setRank("tag");
                rankInforItemBeans.add(dataListItemBean);
            }
            dataListBean.setData(rankInforItemBeans);
            if (rankInforBean.getRankDataGroup() == null) {
                rankInforBean.setRankDataGroup(new ArrayList<>());
            }
            rankInforBean.getRankDataGroup().add(0, dataListBean);
        }
        if (rankInforBean.getRankDataGroup() != null && !rankInforBean.getRankDataGroup().isEmpty()) {
            rvRank.setAdapter(new RankInforRVAdapter(this, R.layout.item_rank_infor, rankInforBean.getRankDataGroup(), new RankInforRVAdapter.Callback() {
                @Override
                public void onMore(int fatherPosition, int childPosition) {
                    // Opens a row's link in the web screen only when the URL is non-empty and does
                    // not start with "@".
                    if (!TextUtils.isEmpty(rankInforBean.getRankDataGroup().get(fatherPosition).getData().get(childPosition).getUrl()) && !rankInforBean.getRankDataGroup().get(fatherPosition).getData().get(childPosition).getUrl().startsWith("@")) {
                        Intent intent = new Intent(RankInforActivity.this, WebActivity.class);
                        intent.putExtra("title", rankInforBean.getRankDataGroup().get(fatherPosition).getData().get(childPosition).getName());
                        intent.putExtra("url", rankInforBean.getRankDataGroup().get(fatherPosition).getData().get(childPosition).getUrl());
                        startActivity(intent);
                    }
                }
            }));
        } else {
            rvRank.setAdapter(new RankInforRVAdapter(this, R.layout.item_rank_infor, new ArrayList<>(), new RankInforRVAdapter.Callback() {
                @Override
                public void onMore(int fatherPosition, int childPosition) {
                    if (!TextUtils.isEmpty(rankInforBean.getRankDataGroup().get(fatherPosition).getData().get(childPosition).getUrl()) && !rankInforBean.getRankDataGroup().get(fatherPosition).getData().get(childPosition).getUrl().startsWith("@")) {
                        Intent intent = new Intent(RankInforActivity.this, WebActivity.class);
                        intent.putExtra("title", rankInforBean.getRankDataGroup().get(fatherPosition).getData().get(childPosition).getName());
                        intent.putExtra("url", rankInforBean.getRankDataGroup().get(fatherPosition).getData().get(childPosition).getUrl());
                        startActivity(intent);
                    }
                }
            }));
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Paired inline and pinned controls share one handler, so the two copies always act the same.
     */
    @OnClick({R.id.ll_left, R.id.tv_share, R.id.ll_compare, R.id.ll_right, R.id.ll_right2, R.id.tv_articleTag, R.id.tv_rankTag, R.id.tv_aboutTag, R.id.ll_video, R.id.ll_office, R.id.ll_videoTag, R.id.ll_officeTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_share:
                share();
                break;
            case R.id.ll_compare:
                gotoCompare();
                break;
            case R.id.ll_right:
            case R.id.ll_right2:
                addRank();
                break;
            case R.id.tv_articleTag:
                articleTag();
                break;
            case R.id.tv_rankTag:
                rankTag();
                break;
            case R.id.tv_aboutTag:
                aboutTag();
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

    private void gotoCompare() {
        // Comparison needs at least two added items in the count text. Example: "1" or empty shows
        // the toast, and "3" opens the compare screen.
        if (TextUtils.isEmpty(tvCompare.getText().toString().trim()) || Integer.parseInt(tvCompare.getText().toString().trim()) < 2) {
            Toast.makeText(this, "请至少添加 2 个排名项", Toast.LENGTH_SHORT).show();
        } else {
            compare();
        }
    }

    /**
     * Uses the same offsets as the section tab listener but does not select a tab; the scroll
     * listener does that once the scroll lands.
     */
    private void articleTag() {
        if (currentTagIndex != 2) {
            currentTagIndex = 2;
            nsvContent.scrollTo(0, (int) (tvArticle.getY() - tvRankTag.getHeight() - tvAboutTag.getHeight()));
        }
    }

    private void aboutTag() {
        if (currentTagIndex != 1) {
            currentTagIndex = 1;
            nsvContent.scrollTo(0, (int) (tvAbout.getY() - tvRankTag.getHeight()));
        }
    }

    private void rankTag() {
        if (currentTagIndex != 0) {
            currentTagIndex = 0;
            nsvContent.scrollTo(0, (int) (tvRank.getY()));
        }
    }

    private void share() {
        MobclickAgent.onEvent(this, "Singlerankingname_Shareimageclick");
        Intent intent = new Intent(RankInforActivity.this, ShareActivity.class);
        // ShareId is null if the detail has not loaded yet.
        intent.putExtra("rankID", ShareId);
        intent.putExtra("dropItemID", drops);
        intent.putExtra("titleItemID", titleItemList);
        intent.putExtra("contentItemID", contentItemList);
        intent.putExtra("shareType", 1);
        startActivity(intent);
    }

    private void compare() {
        MobclickAgent.onEvent(this, "Singlerankingname_mycomparisonclick");
        Intent intent = new Intent(RankInforActivity.this, MyCompareActivity.class);
        // The compare id from the intent is sent under the rankID key.
        intent.putExtra("rankID", compareId);
        startActivity(intent);
    }

    private void office() {
        // Flips the filter, updates both the inline and pinned controls to match, and reloads
        // articles from page 1.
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

    private void addRank() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("rankDataId", rankID);
        // Each press sends the same request. The server's returned status decides whether the
        // entry now counts as added or removed.
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankCompareEdit", map, new SpotsCallBack<EditRankCompareBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, EditRankCompareBean editRankCompareBean) {
                if (editRankCompareBean != null) {
                    setAddRankData(editRankCompareBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void setAddRankData(EditRankCompareBean editRankCompareBean) {
        // Status "1" means added: it shows llRight2, toasts success and adds one to the count. Any
        // other non-empty status means removed and subtracts one. Example: "2" becomes "3" on add;
        // an empty count becomes "1" on add or "0" on remove. An empty status changes only the
        // buttons.
        llRight.setVisibility(!TextUtils.isEmpty(editRankCompareBean.getStatus()) && "1".equals(editRankCompareBean.getStatus()) ? View.GONE : View.VISIBLE);
        llRight2.setVisibility(!TextUtils.isEmpty(editRankCompareBean.getStatus()) && "1".equals(editRankCompareBean.getStatus()) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(editRankCompareBean.getStatus())) {
            if ("1".equals(editRankCompareBean.getStatus())) {
                Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                tvCompare.setText(TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvCompare.getText().toString().trim()) + 1));
            } else {
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                tvCompare.setText(TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? "0" : String.valueOf(Integer.parseInt(tvCompare.getText().toString().trim()) - 1));
            }
        }
    }

    @Override
    protected void findView() {

    }

    private void getSharedPreferencesData() {

    }
}
