/*
 * Builds one home-screen tab for a rank category, made of an image carousel, a grid of at most
 * eight ranks, a horizontal city rank strip and a paged two-column article list with order tabs
 * and official/video filters. Creation binds the views, sets up the lists and tab bars locally,
 * then requests home data. Once the category list arrives, setClazzData fans out the carousel,
 * city, rank and article requests and a banner express ad. A click on any item stores
 * currentDetailType and currentDetailIndex, then checkRight asks the server whether viewing is
 * unlocked, and setCheckRightData either opens the detail screen or offers a full-screen video ad
 * whose completion loops back through overAD into checkRight.
 */
package com.dorrivik.shenshupaiming.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.ArticleDetailActivity;
import com.dorrivik.shenshupaiming.activity.ArticleDetailActivity_v3;
import com.dorrivik.shenshupaiming.activity.CityRankActivity;
import com.dorrivik.shenshupaiming.activity.SelectCityActivity;
import com.dorrivik.shenshupaiming.activity.SingleRankDetailActivity;
import com.dorrivik.shenshupaiming.activity.VideoDetailActivity;
import com.dorrivik.shenshupaiming.activity.VideoSlideActivity_v2;
import com.dorrivik.shenshupaiming.activity.WebActivity;
import com.dorrivik.shenshupaiming.adapter.HomeMenuAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.ArticleAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.HomeClazzAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.base.BaseFragment;
import com.dorrivik.shenshupaiming.bean.ADBean;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.bean.HomeBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseCallback;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.util.GlideUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.ScreenUtil;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyGridView;
import com.dorrivik.shenshupaiming.view.MyJzvdStd;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页主体-分类
 */
public class HomeClazzFragment_v2 extends BaseFragment {
    @BindView(R.id.bn_AD)
    Banner bnAD;//广告
    @BindView(R.id.xrv_refresh)
    XRefreshView xrvRefresh;//下拉刷新
    @BindView(R.id.rv_clazz)
    RecyclerView rvClazz;//榜单
    @BindView(R.id.ll_articleTag)
    LinearLayout llArticleTag;//严选最新、一周排名、当月排名
    @BindView(R.id.ll_clazzTag)
    LinearLayout llClazzTag;//榜单下导航点
    @BindView(R.id.v_clazzTag)
    View vClazzTag;//榜单下导航点游标
    @BindView(R.id.xtl_articleTag)
    XTabLayout xtlArticleTag;//严选最新、一周排名、当月排名
    @BindView(R.id.ll_city)
    LinearLayout llCity;//同城
    @BindView(R.id.tv_city)
    TextView tvCity;//当前区域
    @BindView(R.id.ll_cityMore)
    LinearLayout llCityMore;//同城-更多
    @BindView(R.id.ll_cityRank)
    LinearLayout llCityRank;//同城榜单区域
    @BindView(R.id.rv_city)
    RecyclerView rvCity;//同城榜单
    @BindView(R.id.ll_article)
    LinearLayout llArticle;//文章
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;//严选最新、一周排名、当月排名
    @BindView(R.id.gv_clazz)
    MyGridView gvClazz;//分类榜单
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;//文章榜单
    @BindView(R.id.ll_officeTag)
    LinearLayout llOfficeTag;//官方
    @BindView(R.id.tv_officeTag)
    TextView tvOfficeTag;//官方
    @BindView(R.id.ll_videoTag)
    LinearLayout llVideoTag;//视频
    @BindView(R.id.tv_videoTag)
    TextView tvVideoTag;//视频
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;//滚动内容
    @BindView(R.id.ll_office)
    LinearLayout llOffice;//官方
    @BindView(R.id.tv_office)
    TextView tvOffice;//官方
    @BindView(R.id.ll_video)
    LinearLayout llVideo;//视频
    @BindView(R.id.tv_video)
    TextView tvVideo;//视频
    @BindView(R.id.tvChange)
    TextView tvChange;//换一换
    @BindView(R.id.fl_bnAD)
    FrameLayout flBnAD;

    private Unbinder unbinder;

    /**
     * Categories from the home response. Every request builder reads the entry at
     * currentClazzIndex as the category id, so this list must be filled before those ids are sent.
     * On refresh it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<HomeBean.RankCategoryBean> clazzList;
    private ArrayList<HomeBean.CarouselBean> bannerList;
    /**
     * Carousel entries last received. The banner adapter is built on this same list, and both a
     * banner click position and currentDetailIndex for detail types 0 and 1 index into it.
     */
    private ArrayList<ADBean.CarouselBean> bannerList2;

    /**
     * Toggled by office(); sent as "official" = "1" or "0" with every article page request.
     */
    private boolean isOfficeOnly;
    /**
     * Toggled by video(); sent as "video" = "1" or "0" with every article page request.
     */
    private boolean isVideoOnly;
    private int currentOrderType;//排名类型：1-严选最新，2-一周排名，3-当月排名
    /**
     * Page number of the article list. It is reset to 1 whenever the query changes, so
     * setArticleData replaces the list. It is increased by load-more, so later pages are appended.
     */
    private int currentIndex;
    /**
     * Total article pages from the last article response. Load-more stops once currentIndex has
     * passed it.
     */
    private int maxIndex;

    private int currentDetailType = -1;//0-广告，1-文章，2-分类中心，3-同城热点，4-最热文章
    /**
     * Position within the list that currentDetailType points at. Both fields are read only when
     * the checkRight answer arrives, so a second click before that answer overwrites the pending
     * target.
     */
    private int currentDetailIndex;

    /**
     * Sentinel meaning the cursor's starting X has not been captured yet. setRankListData records
     * vClazzTag's X on its first call and resets the cursor to it on later calls.
     */
    private float startClazzTagX = Float.MIN_VALUE;

    private int currentClazzPagePosition;

    /**
     * Index into clazzList for this tab, taken from the constructor or restored from the
     * arguments. Index 0 also keeps the city strip visible and forces the carousel visible.
     */
    private int currentClazzIndex;
    /**
     * Grid adapter for gvClazz, built over dataList so the first rank response can be written
     * straight into that list.
     */
    HomeClazzAdapter clazzAdapter;
    /**
     * Backing list shared with clazzAdapter. setRankListData2 fills it directly only while it is
     * still empty.
     */
    private List<BaseListDataBean> dataList;
    /**
     * Stays null until the change button is tapped; from then on getRankData sends "random" = "1"
     * on every rank request for the life of this instance.
     */
    private String random;

    private TTAdNative ttAdNative;//广告加载器
    private AdSlot adSlotFull;//全屏视频
    private AdSlot adSlotFeed;//信息流
    private AdSlot adSlotBanner;//banner广告
    /**
     * Set on the first active-download callback of the banner ad so the log line prints once. It
     * is never reset, so later banner ads do not log it again.
     */
    private boolean isBNADShowDownloadActive;

    /**
     * Main tab bar of the host screen. The last grid cell selects its second tab.
     */
    private XTabLayout xtlMain;

    /**
     * No-argument constructor used when the system re-creates the fragment; currentClazzIndex then
     * comes from the arguments and xtlMain is looked up in onCreateView.
     */
    public HomeClazzFragment_v2() {
    }

    /**
     * The index is also written into the arguments bundle so it survives re-creation. The xtlMain
     * reference is held only in the field, which is why onCreateView can look it up again.
     */
    public HomeClazzFragment_v2(int currentClazzIndex, XTabLayout xtlMain) {
        this.currentClazzIndex = currentClazzIndex;
        this.xtlMain = xtlMain;
        Bundle args = new Bundle();
        args.putInt("currentClazzIndex", currentClazzIndex);
        setArguments(args);
    }

    /**
     * Calls MyJzvdStd.releaseAllVideos each time the tab leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        MyJzvdStd.releaseAllVideos();
    }

    /**
     * Logs the screen size in pixels and applies the dark status-bar style again each time the tab
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        LogUtils.e("[onResume]", "[heightPixels]" + height);
        LogUtils.e("[onResume]", "[width]" + width);
        WindowUtils.darkThemeBar(context);
    }

    /**
     * Left empty; setup happens in onCreateView instead.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void reSetAdapter() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        if (getArguments() != null) {
            // Restores the index after re-creation. When the two-argument constructor was used,
            // this reads back the same value.
            currentClazzIndex = getArguments().getInt("currentClazzIndex");
        }
        if (xtlMain == null) {
            // Falls back to the host activity's view tree when the fragment was made with the
            // no-argument constructor. It stays null if that layout has no such id, and the grid
            // click checks for that.
            xtlMain = getActivity().findViewById(R.id.xtl_main);
        }
        initTopBar();
        initHomeClazz();
        setListener();
        return inflate;
    }

    /**
     * Unregisters from EventBus when the view goes, because initHomeClazzFromLocal registers again
     * when a new view is created. onDestroy repeats the guarded unregister so either path leaves
     * the bus clean. Unbinding releases the ButterKnife view references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Inflates the tab layout without attaching it; the base class decides where it goes.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_clazz_v2, container, false);
    }

    private void initTopBar() {

    }

    /**
     * Sizes the carousel to the screen width minus 30 dp with a 2:1 ratio, for example a 1080 px
     * screen at density 3 gives 990 × 495 px. It then creates the grid adapter, configures the
     * views locally and finally starts the network loads.
     */
    private void initHomeClazz() {
        ViewGroup.LayoutParams layoutParams = bnAD.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(context) - GlideUtils.dip2px(context, 30);
        layoutParams.height = (int) (layoutParams.width * 0.5);
        bnAD.setLayoutParams(layoutParams);

        dataList = new ArrayList<>();
        clazzAdapter = new HomeClazzAdapter(context, R.layout.item_home_menu_item, dataList);
        gvClazz.setAdapter(clazzAdapter);
        initHomeClazzFromLocal();
        initHomeClazzFromServer();
    }

    /**
     * Ad slots and the loader are created only when the stored "isshenhe" flag is false. With no
     * stored value the default true skips them, so ttAdNative stays null and loadBannerAD returns
     * without requesting anything.
     */
    private void initHomeClazzFromServer() {
        LogUtils.e("[HomeClazzFragment]", "[initHomeClazzFromServer]");
        //审核状态下不加载广告
        if (!(boolean) SPUtils.get(getContext(), "isshenhe", true)) {
            loadWM();
        }

        getHomeData();
    }

    /**
     * 加载广告
     */
    private void loadBannerAD() {
        LogUtils.e("[loadBannerAd]", "[loadBannerAD][开始加载]");
        if (ttAdNative == null) {
            return;
        }
        ttAdNative.loadBannerExpressAd(adSlotBanner, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadBannerExpressAd]", "[onError][code]" + code + "[message]" + message);
                flBnAD.removeAllViews();
                flBnAD.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                LogUtils.e("[loadBannerExpressAd]", "[onNativeExpressAdLoad][ads]" + ads);
                // An empty or null result leaves the container as it was.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ttNativeExpressAd = ads.get(0);
                // Interval given in milliseconds: 30 × 1000 = 30 seconds between slides.
                ttNativeExpressAd.setSlideIntervalTime(30 * 1000);
                ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.e("[setExpressInteractionListener]", "[onAdClicked][广告被点击]");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.e("[setExpressInteractionListener]", "[onAdShow][广告展示][view]" + view + "[type]" + type);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.e("[setExpressInteractionListener]", "[onRenderFail][渲染失败][view]" + view + "[msg]" + msg + "[code]" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        LogUtils.e("[setExpressInteractionListener]", "[onRenderSuccess][渲染成功][view]" + view + "[width]" + width + "[height]" + height);
                        // Any earlier banner view is removed first, so a refresh that loads a new
                        // ad shows a single banner rather than stacking them.
                        flBnAD.removeAllViews();
                        flBnAD.addView(view);
                        flBnAD.setVisibility(View.VISIBLE);
                    }
                });

                // The dislike dialog needs an activity, so the host context is cast to
                // BaseActivity and the host must be one.
                ttNativeExpressAd.setDislikeCallback(((BaseActivity) context), new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        //用户选择不喜欢原因后，移除广告展示
                        LogUtils.e("[setDislikeCallback]", "[onSelected][position]" + position + "[value]" + value);

                        // Removing the view and hiding the container drops the ad for the rest of
                        // this view's life, until the next loadBannerAD call.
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

                // Ads with an interaction type other than 4 are rendered straight away. Type 4
                // first gets a download listener attached, then is rendered in the same way at the
                // end.
                if (ttNativeExpressAd.getInteractionType() != 4) {
                    ttNativeExpressAd.render();
                    return;
                }

                ttNativeExpressAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils.e("[setDownloadListener]", "[onIdle]");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Guarded by isBNADShowDownloadActive so the progress callback, which can
                        // fire many times, logs once.
                        if (!isBNADShowDownloadActive) {
                            isBNADShowDownloadActive = true;
                            LogUtils.e("[setDownloadListener]", "[onDownloadActive][下载中，点击图片暂停]");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][下载暂停，点击继续][totalBytes]" + totalBytes + "[currBytes]" + currBytes + "[fileName]" + fileName + "[appName]" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][下载失败，点击重新下载][totalBytes]" + totalBytes + "[currBytes]" + currBytes + "[fileName]" + fileName + "[appName]" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][安装完成，点击图片打开][fileName]" + fileName + "[appName]" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][下载完成，点击安装][totalBytes]" + totalBytes + "[fileName]" + fileName + "[appName]" + appName);
                    }
                });
                ttNativeExpressAd.render();
            }
        });
    }


    /**
     * 加载信息流广告
     */
    private void loadFeedAD() {
        ttAdNative.loadFeedAd(adSlotFeed, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadFeedAD]", "[FeedAdListener][onError][code]" + code + "[message]" + message);

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                LogUtils.e("[loadFeedAD]", "[FeedAdListener][onFeedAdLoad][code]" + ads.size());
            }
        });
    }


    /**
     * Creates the ad loader and the three slot configurations that later ad loads reuse. The
     * full-screen slot passes the screen width in dp with a height of 0. The feed slot passes the
     * screen width and height. The banner slot uses a fixed 640 × 100 size and asks for one ad.
     */
    private void loadWM() {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        adSlotFull = new AdSlot.Builder()
                .setCodeId("YOUR_FULL_SCREEN_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(context), 0)
                .setOrientation(2)
                .build();
        adSlotFeed = new AdSlot.Builder()
                .setCodeId("YOUR_FEED_AD_CODE_ID")
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(context), UIUtils.getHeight(((BaseActivity) context)))
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setNativeAdType(5)
                .setOrientation(2)
                .build();

        adSlotBanner = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(640, 100)
                .setImageAcceptedSize(640, 100)
                .setNativeAdType(1)
                .setOrientation(2)
                .build();
    }

    /**
     * Configures all three lists, both sets of order tabs and the city label before any data
     * arrives, then subscribes to EventBus so the city picker's result can reach onEvent.
     */
    private void initHomeClazzFromLocal() {
        WindowUtils.darkThemeBar(context);
        getBundleData();
        getSharedPreferencesData();
        // Turns on both pull-to-refresh and pull-up load-more; their handlers are installed in
        // setListener.
        xrvRefresh.setPullRefreshEnable(true);
        xrvRefresh.setPullLoadEnable(true);

        //榜单
        rvClazz.setHasFixedSize(true);
        rvClazz.setNestedScrollingEnabled(false);
        rvClazz.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // RecyclerView's SnapHelper.attachToRecyclerView throws if an OnFlingListener is already
        // set, so any existing one is cleared before the snap helper is attached.
        rvClazz.setOnFlingListener(null);
        LinearSnapHelper clazzHelper = new LinearSnapHelper();
        clazzHelper.attachToRecyclerView(rvClazz);
        // PagerSnapListener reports snapped page changes through onPageSelected, which is used
        // here to move the dot cursor under the rank strip.
        rvClazz.addOnScrollListener(new PagerSnapListener(clazzHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LogUtils.e("[addOnScrollListener]", "[onScrollStateChanged][newState]" + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LogUtils.e("[addOnScrollListener]", "[onScrolled][dx]" + dx + "[dy]" + dy);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.e("[addOnScrollListener]", "[onPageSelected][position]" + position);
                // The cursor moves one cursor width per page from its captured start. For example,
                // a start of 100 px, a width of 40 px and page 2 give 180 px.
                vClazzTag.setX(startClazzTagX + vClazzTag.getWidth() * position);
            }
        }));

        //同城
        rvCity.setHasFixedSize(true);
        rvCity.setNestedScrollingEnabled(false);
        rvCity.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvCity.setOnFlingListener(null);
        LinearSnapHelper cityHelper = new LinearSnapHelper();
        cityHelper.attachToRecyclerView(rvCity);
        // The city strip uses the same snap setup. Its page changes are only logged.
        rvCity.addOnScrollListener(new PagerSnapListener(cityHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LogUtils.e("[addOnScrollListener]", "[onScrollStateChanged][newState]" + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LogUtils.e("[addOnScrollListener]", "[onScrolled][dx]" + dx + "[dy]" + dy);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.e("[addOnScrollListener]", "[onPageSelected][position]" + position);
            }
        }));

        //文章
        rvArticle.setHasFixedSize(true);
        rvArticle.setNestedScrollingEnabled(false);
        // Two-column vertical grid. The same manager is passed to ArticleAdapter in setListener.
        rvArticle.setLayoutManager(new GridLayoutManager(context, 2));
        rvArticle.setOnFlingListener(null);
        LinearSnapHelper articleHelper = new LinearSnapHelper();
        articleHelper.attachToRecyclerView(rvArticle);
        rvArticle.addOnScrollListener(new PagerSnapListener(articleHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LogUtils.e("[addOnScrollListener]", "[onScrollStateChanged][newState]" + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LogUtils.e("[addOnScrollListener]", "[onScrolled][dx]" + dx + "[dy]" + dy);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.e("[addOnScrollListener]", "[onPageSelected][position]" + position);
            }
        }));

        // Order type 1 matches the first tab, so the initial article request and the selected tab
        // agree.
        currentOrderType = 1;
        // Both tab bars get the same three tabs in the same order because selections are mirrored
        // between them by position.
        xtlArticle.removeAllTabs();
        xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
        xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
        xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));

        xtlArticleTag.removeAllTabs();
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("严选最新"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("一周排名"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("当月排名"));

        // Falls back to a fixed city name when the application has no stored city. This text is
        // later sent as the "city" parameter by getCityData.
        tvCity.setText(TextUtils.isEmpty(BaseApplication.getInstance().getUserCity()) ? "北京市" : BaseApplication.getInstance().getUserCity());
        // The fragment instance can outlive its view, so registration is checked first, since
        // EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }

        LogUtils.e("[HomeClazzFragment]", "[品牌][BRAND]" + Build.BRAND);
        LogUtils.e("[HomeClazzFragment]", "[型号][MODEL]" + Build.MODEL);
        LogUtils.e("[HomeClazzFragment]", "[序列号][ANDROID_ID]" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    private void getSharedPreferencesData() {

    }

    private void getBundleData() {

    }

    /**
     * Installs adapters and listeners for every interactive part. Each item click path sets
     * currentDetailType and currentDetailIndex and then calls checkRight, and the answer decides
     * whether to open details or offer an ad.
     */
    private void setListener() {
        // Rank strip adapter starting from an empty list. Its clicks are treated as
        // category-centre details (type 2).
        HomeMenuAdapter_v2 homeMenuAdapter = new HomeMenuAdapter_v2(context, R.layout.item_home_menu, new ArrayList<>(), 8, new HomeMenuAdapter_v2.Callback() {
            @Override
            public void onClick(int position) {
                currentDetailType = 2;
                currentDetailIndex = position;
                checkRight();
                MobclickAgent.onEvent(context, "Home_tagname_iconnameclick");
            }
        });
        homeMenuAdapter.setAnimationEnable(false);
        rvClazz.setAdapter(homeMenuAdapter);

        // City strip adapter. Its clicks become type 3, and the position is later resolved against
        // rvCity's adapter.
        HomeMenuAdapter_v2 cityMenuAdapter = new HomeMenuAdapter_v2(context, R.layout.item_home_menu, new ArrayList<>(), 4, new HomeMenuAdapter_v2.Callback() {
            @Override
            public void onClick(int position) {
                currentDetailType = 3;
                currentDetailIndex = position;
                checkRight();
                MobclickAgent.onEvent(context, "Home_tagname_iconnameclick");
            }
        });
        cityMenuAdapter.setAnimationEnable(false);
        rvCity.setAdapter(cityMenuAdapter);

        ArticleAdapter articleAdapter = new ArticleAdapter(R.layout.item_search_content, new ArrayList<>(), rvArticle.getLayoutManager(), false);
        articleAdapter.setAnimationEnable(false);
        // The content area and the video area of an article card lead to the same detail flow. The
        // position is later resolved with getItem on rvArticle's adapter.
        articleAdapter.addChildClickViewIds(R.id.ll_content, R.id.v_video);
        articleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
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
        rvArticle.setAdapter(articleAdapter);

        // Pull-to-refresh reruns the whole home chain, so categories, carousel, city, ranks and
        // articles all reload.
        xrvRefresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                getHomeData();
            }

            @Override
            public void onRefresh(boolean b) {

            }

            // Example: with maxIndex 3 and currentIndex 3, the increment gives 4, which is past
            // the last page, so loading stops and a toast appears. currentIndex stays past
            // maxIndex, so further pulls also stop until a reset to page 1.
            @Override
            public void onLoadMore(boolean b) {
                currentIndex++;
                if (currentIndex <= maxIndex) {
                    getArticleData();
                } else {
                    xrvRefresh.stopLoadMore(true);
                    Toast.makeText(context, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRelease(float v) {

            }

            @Override
            public void onHeaderMove(double v, int i) {

            }
        });

        // Selecting a tab here selects the same position in the floating bar, whose listener
        // selects it back here. The currentOrderType check turns that echo into a no-op, so one
        // user selection fetches at most once.
        xtlArticle.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                xtlArticleTag.getTabAt(tab.getPosition()).select();
                // Tab position maps to orderBy as 0 → 1 (latest), 1 → 2 (week) and 2 → 3 (month).
                // The adapter is switched into order mode for the two ranking tabs only.
                if (currentOrderType != (tab.getPosition() + 1)) {
                    currentOrderType = tab.getPosition() + 1;
                    switch (tab.getPosition()) {
                        case 0:
                            if (rvArticle.getAdapter() != null) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(false);
                            }
                            MobclickAgent.onEvent(context, "Home_Tagname_Strictlyselectedlatestclick");
                            break;
                        case 1:
                            if (rvArticle.getAdapter() != null) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(true);
                            }
                            MobclickAgent.onEvent(context, "Home_tagname_oneweekrankingclick");
                            break;
                        case 2:
                            if (rvArticle.getAdapter() != null) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(true);
                            }
                            MobclickAgent.onEvent(context, "Home_Tagname_Currentmonthrankingclick");
                            break;
                        default:
                            break;
                    }
                    // Going back to page 1 makes setArticleData replace the list for the new order
                    // instead of appending.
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

        // Keeps the floating tab bar's horizontal scroll in step with this bar; the reverse
        // listener below does the opposite.
        xtlArticle.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                xtlArticleTag.scrollTo(scrollX, scrollY);
            }
        });

        // Forwards floating-bar selections to the main bar, whose listener performs the actual
        // order change and fetch.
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
        // llArticle.getY() is the article section's top within the scroll content, so comparing it
        // with scrollY tells whether that section's top has scrolled out. For example, a section
        // at 1200 px shows the floating bar from scrollY 1201 onward.
        nsvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.e("[nsvContent]", "[setOnScrollChangeListener]" + "[x]" + scrollX + "[y]" + scrollY + "[oldX]" + oldScrollX + "[oldY]" + oldScrollY);
                LogUtils.e("[nsvContent]", "[llArticle]" + "[x]" + llArticle.getX() + "[y]" + llArticle.getY() + "[getScrollX]" + llArticle.getScrollX() + "[getScrollY]" + llArticle.getScrollY() + "[getPivotX]" + llArticle.getPivotX() + "[getPivotY]" + llArticle.getPivotY());
                //滚过文章区域后显示悬浮的排序标签
                llArticleTag.setVisibility(scrollY > llArticle.getY() ? View.VISIBLE : View.GONE);
            }
        });
        // Positions 0 to 6 open rank details through the type 2 path. Because setRankListData2
        // keeps at most eight items, position 7 is the last cell when the grid is full.
        gvClazz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 7) {
                    currentDetailType = 2;
                    currentDetailIndex = position;
                    checkRight();
                    MobclickAgent.onEvent(context, "Home_tagname_iconnameclick");
                } else {
                    //最后一格切换到主导航的第二个标签
                    if (xtlMain != null) {
                        xtlMain.getTabAt(1).select();
                    }
                }

            }
        });
    }


    /**
     * 获取榜单数据
     */
    private void getRankData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("noPage", "1");
        if (random != null) {
            params.put("random", random);
        }
        if (clazzList != null && !clazzList.isEmpty()) {
            params.put("rankCategoryId", clazzList.get(currentClazzIndex).getId());
        }
        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/rankPage", params, new BaseCallback<BaseListBean>() {
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                if (baseListBean != null) {
                    setRankData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception error) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Delegates to setRankListData2, which fills the grid.
     */
    private void setRankData(BaseListBean rank) {
        setRankListData2(rank);
    }

    /**
     * Keeps at most the first eight ranks. For example, 12 items become subList(0, 8), 5 items are
     * kept whole and a null list becomes empty.
     */
    private void setRankListData2(BaseListBean rank) {
        List list;
        if (rank.getDataList() == null) {
            list = new ArrayList();
        } else {
            if (rank.getDataList().size() <= 8) {
                list = rank.getDataList();
            } else {
                list = rank.getDataList().subList(0, 8);
            }
        }
        // On the first fill the items go straight into dataList, the adapter's own backing list,
        // followed by a notify. Later fills hand the new list to the adapter's setNewData. If the
        // first response is empty, the next one still takes this first-fill path.
        if (dataList.size() == 0) {
            dataList.addAll(list);
            clazzAdapter.notifyDataSetChanged();
        } else {
            clazzAdapter.setNewData(list);
        }
    }

    /**
     * Fills the rank strip and fits the dot cursor to it. The cursor width is the dot row's width
     * divided by the item count, for example 320 px over 8 items gives 40 px per page.
     */
    private void setRankListData(BaseListBean rank) {
        ((BaseQuickAdapter) rvClazz.getAdapter()).setList(rank.getDataList() == null ? new ArrayList() : rank.getDataList());
        if (startClazzTagX == Float.MIN_VALUE) {
            startClazzTagX = vClazzTag.getX();
        } else {
            vClazzTag.setX(startClazzTagX);
        }
        LinearLayout.LayoutParams clazzTagParams = ((LinearLayout.LayoutParams) vClazzTag.getLayoutParams());
        clazzTagParams.width = ((FrameLayout.LayoutParams) llClazzTag.getLayoutParams()).width / rvClazz.getAdapter().getItemCount();
        vClazzTag.setLayoutParams(clazzTagParams);
        vClazzTag.setVisibility(View.VISIBLE);
    }

    /**
     * 获取文章数据
     */
    private void getArticleData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("pageNo", String.valueOf(currentIndex));
        params.put("pageSize", String.valueOf(10));
        params.put("orderBy", String.valueOf(currentOrderType));
        params.put("video", isVideoOnly ? "1" : "0");
        params.put("official", isOfficeOnly ? "1" : "0");
        if (clazzList != null && !clazzList.isEmpty()) {
            params.put("rankCategoryId", clazzList.get(currentClazzIndex).getId());
        }
        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/articlePage", params, new BaseCallback<BaseListBean>() {
            @Override
            public void onFailure(Request request, Exception e) {
                xrvRefresh.stopRefresh(false);
                xrvRefresh.stopLoadMore(true);
            }

            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                xrvRefresh.stopRefresh(true);
                xrvRefresh.stopLoadMore(true);
                if (baseListBean != null) {
                    setArticleData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception error) {
                xrvRefresh.stopRefresh(false);
                xrvRefresh.stopLoadMore(true);
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Reads the total page count, treating an empty value as 0. Page 1 replaces the list, with
     * null data becoming an empty list. Later pages append only when they bring items, so an empty
     * later page leaves the list unchanged.
     */
    private void setArticleData(BaseListBean article) {
        maxIndex = TextUtils.isEmpty(article.getTotalPage()) ? 0 : Integer.parseInt(article.getTotalPage());
        if (currentIndex == 1) {
            ((BaseQuickAdapter) rvArticle.getAdapter()).setList(article.getDataList() == null ? new ArrayList() : article.getDataList());
        } else if (article.getDataList() != null && !article.getDataList().isEmpty()) {
            ((BaseQuickAdapter) rvArticle.getAdapter()).addData(article.getDataList());
        }
    }

    /**
     * 获取同城数据
     */
    private void getCityData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("noPage", "1");
        if (clazzList != null && !clazzList.isEmpty()) {
            params.put("rankCategoryId", clazzList.get(currentClazzIndex).getId());
        }
        params.put("city", tvCity.getText().toString().trim());
        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/rankPage", params, new BaseCallback<BaseListBean>() {
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                if (baseListBean != null) {
                    setCityData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception error) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void setCityData(BaseListBean city) {
        setCityListData(city);
    }

    /**
     * Replaces the strip's items, then shows the city section only on category 0, whether or not
     * the list is empty.
     */
    private void setCityListData(BaseListBean city) {
        ((BaseQuickAdapter) rvCity.getAdapter()).setList(city.getDataList() == null ? new ArrayList() : city.getDataList());
        LogUtils.e("[setCityListData]", "[currentClazzIndex]" + currentClazzIndex);
        LogUtils.e("[setCityListData]", "[((BaseQuickAdapter) rvCity.getAdapter()).getData().isEmpty()]" + ((BaseQuickAdapter) rvCity.getAdapter()).getData().isEmpty());
        llCityRank.setVisibility(currentClazzIndex == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the category list and starts everything else through setHomeData. "first" is "1" while
     * the stored "isNewOpen" flag is true or absent. Both refresh indicators are stopped on every
     * outcome, with failure marked false.
     */
    private void getHomeData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("first", (boolean) SPUtils.get(context, "isNewOpen", true) ? "1" : "0");
        params.put("phoneTerminal", "1");
        params.put("phoneModel", Build.MODEL);
        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/home", params, new BaseCallback<HomeBean>() {
            @Override
            public void onFailure(Request request, Exception e) {
                xrvRefresh.stopRefresh(false);
                xrvRefresh.stopLoadMore(true);
            }

            @Override
            public void onSuccess(Response response, HomeBean homeBean) {
                xrvRefresh.stopRefresh(true);
                xrvRefresh.stopLoadMore(true);
                if (homeBean != null) {
                    setHomeData(homeBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception error) {
                xrvRefresh.stopRefresh(false);
                xrvRefresh.stopLoadMore(true);
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void setHomeData(HomeBean home) {
        setClazzData(home);
    }

    /**
     * A null or empty category list returns early, so none of the dependent requests start and the
     * tab keeps its old content. Otherwise the first response's list is kept as is and later ones
     * are copied into it. currentIndex is reset before the article request so page 1 replaces the
     * list, and the banner ad load comes last.
     */
    private void setClazzData(HomeBean home) {
        if (home.getRankCategoryList() == null || home.getRankCategoryList().isEmpty()) {
            return;
        }
        if (clazzList == null) {
            clazzList = home.getRankCategoryList();
        } else {
            clazzList.clear();
            clazzList.addAll(home.getRankCategoryList());
        }
        getADData();
        getCityData();
        getRankData();
        currentIndex = 1;
        getArticleData();
        loadBannerAD();
    }

    /**
     * Requests the carousel for the current category, sending its id under "rcid". Errors and
     * failures are ignored, so the carousel keeps its previous state.
     */
    private void getADData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        if (clazzList != null && !clazzList.isEmpty()) {
            params.put("rcid", clazzList.get(currentClazzIndex).getId());
        }
        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/carouselList", params, new BaseCallback<ADBean>() {
            @Override
            public void onSuccess(Response response, ADBean ad) {
                if (ad != null) {
                    setADData(ad);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception error) {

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
     * Hides the carousel when the list is empty. Otherwise it rebuilds the adapter on bannerList2,
     * with the click handler, indicator and lifecycle observer, and starts it.
     */
    private void setADData(ADBean ad) {
        if (ad.getCarouselList() == null || ad.getCarouselList().isEmpty()) {
            bnAD.setVisibility(View.GONE);
        } else {
            if (bannerList2 == null) {
                bannerList2 = ad.getCarouselList();
            } else {
                bannerList2.clear();
                bannerList2.addAll(ad.getCarouselList());
            }
            bnAD.setAdapter(new BannerImageAdapter<ADBean.CarouselBean>(bannerList2) {
                @Override
                public void onBindView(BannerImageHolder holder, ADBean.CarouselBean data, int position, int size) {
                    String url = data.getImage();
                    // Relative image paths get the server host put in front, while values starting
                    // with "http" (which includes https) are used as given. Images are
                    // centre-cropped with 10 px rounded corners.
                    GlideUtils.getInstance().glideLoad(((BaseActivity) context), !url.startsWith("http") ? "http://203.0.113.10" + url : url, holder.imageView, new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(10)));
                }
            }).addBannerLifecycleObserver(this).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    ADBean.CarouselBean carousel = bannerList2.get(position);
                    // Type "1" opens the link in WebActivity straight away with no unlock check.
                    // Type "2" goes through the rank unlock path (detail type 0). Types "3" and
                    // "4" go through the article unlock path (detail type 1). Unknown types do
                    // nothing but are still counted by the analytics event below.
                    switch (carousel.getCarouselType()) {
                        case "1":
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("title", "浏览器");
                            intent.putExtra("url", carousel.getUrl());
                            startActivity(intent);
                            break;
                        case "2":
                            currentDetailType = 0;
                            currentDetailIndex = position;
                            checkRight();
                            break;
                        case "3":
                        case "4":
                            currentDetailType = 1;
                            currentDetailIndex = position;
                            checkRight();
                            break;
                        default:
                            break;
                    }
                    MobclickAgent.onEvent(context, "Home_Tagname_bannertotalclicks");
                }
            }).setIndicator(new RectangleIndicator(getContext())).start();

            bnAD.setVisibility(View.VISIBLE);
        }
        // Runs after the branch above, so on category 0 the carousel stays visible even when the
        // list was empty and had just been hidden.
        if (currentClazzIndex == 0) {
            bnAD.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检测是否观看广告
     */
    private void checkRight() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/advertising", params, new BaseCallback<CheckRightBean>() {
            @Override
            public void onSuccess(Response response, CheckRightBean checkRight) {
                if (checkRight != null) {
                    setCheckRightData(checkRight);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception error) {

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
     * Types 0, 2, 3 and 6 check the rank flag, and types 1 and 4 check the article flag. Only the
     * exact string "0" unlocks; an empty or any other value shows a toast and a confirm dialog
     * whose confirm starts loadFullAD. When unlocked, the stored index is resolved against the
     * list that the type names.
     */
    private void setCheckRightData(CheckRightBean checkRight) {
        switch (currentDetailType) {
            case 0:
                if (TextUtils.isEmpty(checkRight.getRankAdvertising()) || !"0".equals(checkRight.getRankAdvertising())) {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(context, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            loadFullAD();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    // Banner rank entries open SingleRankDetailActivity with the carousel's
                    // ranksId.
                    ADBean.CarouselBean carousel = bannerList2.get(currentDetailIndex);
                    Intent intent = new Intent(context, SingleRankDetailActivity.class);
                    intent.putExtra("rankID", carousel.getRanksId());
                    startActivity(intent);
                }
                break;
            case 1:
                if (TextUtils.isEmpty(checkRight.getArticleAdvertising()) || !"0".equals(checkRight.getArticleAdvertising())) {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(context, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            loadFullAD();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    ADBean.CarouselBean carousel = bannerList2.get(currentDetailIndex);
                    // Types "3" and "4" both pass the carousel's articleId, as "articleID" to the
                    // article screen and as "videoID" to the video screen. Types "1" and "2" fall
                    // through with no action.
                    switch (carousel.getCarouselType()) {
                        case "1":
                            break;
                        case "2":
                            break;
                        case "3":
                            Intent intent = new Intent(context, ArticleDetailActivity.class);
                            intent.putExtra("articleID", carousel.getArticleId());
                            startActivity(intent);
                            break;
                        case "4":
                            Intent intent2 = new Intent(context, VideoDetailActivity.class);
                            intent2.putExtra("videoID", carousel.getArticleId());
                            startActivity(intent2);
                            break;
                        default:
                            break;
                    }

                }
                break;
            case 2:
                if (TextUtils.isEmpty(checkRight.getRankAdvertising()) || !"0".equals(checkRight.getRankAdvertising())) {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(context, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            loadFullAD();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // Resolves the grid cell through the grid's own adapter, so the index must
                    // still match the displayed cells when the answer comes back.
                    BaseListDataBean menu = ((HomeClazzAdapter) gvClazz.getAdapter()).getItem(currentDetailIndex);
                    Intent intent = new Intent(context, SingleRankDetailActivity.class);
                    intent.putExtra("rankID", menu.getId());
                    startActivity(intent);
                }
                break;
            case 3:
                if (TextUtils.isEmpty(checkRight.getRankAdvertising()) || !"0".equals(checkRight.getRankAdvertising())) {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(context, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            loadFullAD();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // Resolves the city strip item at the stored position and opens its rank
                    // detail by id.
                    BaseListDataBean rank = ((BaseQuickAdapter<BaseListDataBean, ?>) rvCity.getAdapter()).getItem(currentDetailIndex);
                    Intent intent = new Intent(context, SingleRankDetailActivity.class);
                    intent.putExtra("rankID", rank.getId());
                    startActivity(intent);
                }
                break;
            case 4:
                if (TextUtils.isEmpty(checkRight.getArticleAdvertising()) || !"0".equals(checkRight.getArticleAdvertising())) {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(context, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            loadFullAD();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    BaseListDataBean article = ((BaseQuickAdapter<BaseListDataBean, ?>) rvArticle.getAdapter()).getItem(currentDetailIndex);
                    // Article type "1" opens ArticleDetailActivity_v3 by id. Type "2" passes the
                    // whole item to VideoSlideActivity_v2, plus the current category id when
                    // categories are loaded. Other types do nothing.
                    switch (article.getArticleType()) {
                        case "1":
                            Intent intent = new Intent(context, ArticleDetailActivity_v3.class);
                            intent.putExtra("articleID", article.getId());
                            startActivity(intent);
                            break;
                        case "2":
                            Intent intent2 = new Intent(context, VideoSlideActivity_v2.class);
                            intent2.putExtra("videoBean", article);
                            if (clazzList != null && !clazzList.isEmpty()) {
                                intent2.putExtra("clazzID", clazzList.get(currentClazzIndex).getId());
                            }
                            startActivity(intent2);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 6:
                if (TextUtils.isEmpty(checkRight.getRankAdvertising()) || !"0".equals(checkRight.getRankAdvertising())) {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(context, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            loadFullAD();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads a full-screen video ad and shows it as soon as it loads. Only onVideoComplete leads
     * on, through overAD, to a fresh rights check. A skip shows a toast and reports nothing, and
     * closing the ad alone changes nothing. A load error shows the message it carries.
     */
    private void loadFullAD() {
        // On the first run this page is made before MainActivity's checkState answers, so loadWM has not run yet
        if (ttAdNative == null) {
            loadWM();
        }
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadFullAD]", "[loadFullScreenVideoAd][onError][code]" + code + "[message]" + message);

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.e("[loadFullAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad][ttFullScreenVideoAd]" + ttFullScreenVideoAd);
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.e("[loadFullAD]", "[setFullScreenVideoAdInteractionListener][onAdShow]展示");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.e("[loadFullAD]", "[setFullScreenVideoAdInteractionListener][onAdVideoBarClick]点击");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.e("[loadFullAD]", "[setFullScreenVideoAdInteractionListener][onAdClose]关闭");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.e("[loadFullAD]", "[setFullScreenVideoAdInteractionListener][onVideoComplete]完毕");
                        overAD();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadFullAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]跳过");

                        Toast.makeText(context, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }
                });
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    // Kept per ad instance, so the "downloading" toast appears once for each
                    // loaded ad rather than on every progress callback.
                    private boolean mHasShowDownloadActive = false;

                    @Override
                    public void onIdle() {
                        LogUtils.e("[loadFullAD]", "[setDownloadListener][TTAppDownloadListener][onIdle]");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[loadFullAD]", "[setDownloadListener][TTAppDownloadListener][onDownloadActive]"
                                + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;

                            Toast.makeText(context, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]"
                                + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);

                        Toast.makeText(context, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]"
                                + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);

                        Toast.makeText(context, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled]"
                                + "[appName]" + appName + "[fileName]" + fileName);

                        Toast.makeText(context, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished]"
                                + "[appName]" + appName + "[fileName]" + fileName);

                        Toast.makeText(context, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });
                // Shown on the host activity, again cast to BaseActivity.
                ttFullScreenVideoAd.showFullScreenVideoAd(((BaseActivity) context), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadFullAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
            }
        });
    }

    /**
     * Reports a finished ad. The advertisingType sent follows the same split as setCheckRightData:
     * types 0, 2 and 3 send "1" for the rank flag, and types 1 and 4 send "2" for the article
     * flag. Other types send none. Errors and failures are ignored.
     */
    private void overAD() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        switch (currentDetailType) {
            case 0:
                params.put("advertisingType", "1");
                break;
            case 1:
                params.put("advertisingType", "2");
                break;
            case 2:
                params.put("advertisingType", "1");
                break;
            case 3:
                params.put("advertisingType", "1");
                break;
            case 4:
                params.put("advertisingType", "2");
                break;
            default:
                break;
        }
        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/advertisingOver", params, new BaseCallback<BaseBean>() {
            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean != null) {
                    setOverADData(baseBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception error) {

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
     * Runs checkRight again for the same pending target, so that if the server now reports the
     * flag as "0" the item opens without another click.
     */
    private void setOverADData(BaseBean baseBean) {
        checkRight();
    }

    /**
     * The main and floating copies of the office and video buttons share one handler each, so both
     * copies stay in sync. The change button sets "random" and reloads the whole home chain.
     */
    @OnClick({R.id.ll_office, R.id.ll_video, R.id.ll_officeTag, R.id.ll_videoTag, R.id.ll_city, R.id.ll_cityMore, R.id.tvChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_office:
            case R.id.ll_officeTag:
                office();
                break;
            case R.id.ll_video:
            case R.id.ll_videoTag:
                video();
                break;
            case R.id.ll_city:
                city();
                break;
            case R.id.ll_cityMore:
                gotoCityMore();
                break;
            case R.id.tvChange:
                random = "1";
                getHomeData();
                break;
        }
    }

    /**
     * Flips the official-only filter and mirrors the selected state and bold typeface onto both
     * copies of the button. It then reloads articles from page 1 so the list is replaced.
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
        MobclickAgent.onEvent(context, "Home_Tagname_OfficialClick");
    }

    /**
     * Same pattern as office() for the video-only filter.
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
        MobclickAgent.onEvent(context, "Home_Tagname_Videoclick");
    }

    /**
     * Opens the city picker. The chosen city comes back as an EventBus Bundle handled in onEvent.
     */
    private void city() {
        Intent intent = new Intent(context, SelectCityActivity.class);
        startActivity(intent);
    }

    /**
     * Refuses to open the city rank list while the city label is blank, and shakes the city row
     * instead.
     */
    private void gotoCityMore() {
        if (TextUtils.isEmpty(tvCity.getText().toString().trim())) {
            llCity.requestFocus();
            llCity.startAnimation(BaseApplication.getInstance().getShakeAnimation());
        } else {
            cityMore();
        }
    }

    /**
     * Passes the current category id to CityRankActivity only when categories have been loaded.
     */
    private void cityMore() {
        Intent intent = new Intent(context, CityRankActivity.class);
        if (clazzList != null && !clazzList.isEmpty()) {
            intent.putExtra("rankCategoryId", clazzList.get(currentClazzIndex).getId());
        }
        startActivity(intent);
    }

    /**
     * Handles Bundles posted on EventBus. Request code 1033 sets the city label, falling back to a
     * fixed name when "userCity" is missing, and reloads the city strip. Other codes are ignored.
     */
    @Subscribe
    public void onEvent(Bundle bundle) {
        int requestCode = bundle.getInt("requestCode", -1);
        switch (requestCode) {
            case 1033:
                //选择定位城市
                tvCity.setText(bundle.getString("userCity", "郑州市"));
                getCityData();
                break;
        }
    }

    /**
     * Unregisters before super.onDestroy so no further events reach the fragment once it is gone;
     * the isRegistered guard covers the case where onDestroyView already did it.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
