/*
 * Builds one category page of a home screen: a carousel, a horizontally paged rank grid for the
 * chosen category, a city rank row, and a paged article feed with order tabs and official/video
 * filters. After local setup, the home request returns the category list, and that response drives
 * the carousel, city and category rank requests, each keyed by clazzList.get(currentClazzIndex).
 * Article paging shares currentIndex, maxIndex, currentOrderType and the two filter flags across
 * refresh, load-more, tab and filter handlers. A tap on a banner or list item stores
 * currentDetailType and currentDetailIndex, then checkRight asks the server whether an ad must be
 * watched first; a fully watched ad is reported by overAD, which runs checkRight again for the
 * same stored selection. A city chosen on another screen arrives as an EventBus Bundle and
 * refetches only the city ranks.
 */
package com.dorrivik.shenshupaiming.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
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
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.ArticleDetailActivity;
import com.dorrivik.shenshupaiming.activity.CityRankActivity;
import com.dorrivik.shenshupaiming.activity.RankDetailActivity_v3;
import com.dorrivik.shenshupaiming.activity.SelectCityActivity;
import com.dorrivik.shenshupaiming.activity.VideoDetailActivity;
import com.dorrivik.shenshupaiming.activity.VideoSlideActivity_v2;
import com.dorrivik.shenshupaiming.activity.WebActivity;
import com.dorrivik.shenshupaiming.adapter.beantype.ArticleAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.ClazzContentAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.base.BaseFragment;
import com.dorrivik.shenshupaiming.bean.ADBean;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.bean.HomeBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.util.GlideUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyJzvdStd;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页，类别fragment
 */
public class HomeClazzFragment extends BaseFragment {
    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView once the
     * view hierarchy goes away.
     */
    private Unbinder unbinder;

    @BindView(R.id.xrv_refresh)
    XRefreshView xrvRefresh;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.bn_AD)
    Banner bnAD;
    @BindView(R.id.cv_clazz)
    CardView cvClazz;
    @BindView(R.id.rv_clazz)
    RecyclerView rvClazz;
    @BindView(R.id.cv_city)
    CardView cvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_cityMore)
    LinearLayout llCityMore;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;

    /**
     * Second copy of the article tab and filter bar, shown by the scroll listener in setListener
     * once the page scrolls past llArticle; its tabs and toggles are kept in step with the first
     * copy by mirrored listeners and by office() and video().
     */
    @BindView(R.id.ll_articleTag)
    LinearLayout llArticleTag;
    @BindView(R.id.xtl_articleTag)
    XTabLayout xtlArticleTag;
    @BindView(R.id.ll_officeTag)
    LinearLayout llOfficeTag;
    @BindView(R.id.tv_officeTag)
    TextView tvOfficeTag;
    @BindView(R.id.ll_videoTag)
    LinearLayout llVideoTag;
    @BindView(R.id.tv_videoTag)
    TextView tvVideoTag;

    /**
     * Category list from the home response; currentClazzIndex indexes into it for the rank, city
     * and carousel requests. After the first load the same list object is cleared and refilled,
     * not replaced.
     */
    private ArrayList<HomeBean.RankCategoryBean> clazzList;
    /**
     * Filled only by setADData(HomeBean), while bannerList2 is filled by the carousel response and
     * read again in setCheckRightData for detail types 0 and 1 at currentDetailIndex.
     */
    private ArrayList<HomeBean.CarouselBean> bannerList;
    private ArrayList<ADBean.CarouselBean> bannerList2;

    /**
     * One-based page number sent as pageNo; reset to 1 on refresh, order change and filter toggle
     * so setArticleData replaces the list, and raised by load-more. maxIndex holds the server's
     * total page count for the bound check in onLoadMore.
     */
    private int currentIndex;
    private int maxIndex;
    /**
     * The orderBy value, always tab position plus one, so the three tabs map to 1, 2 and 3.
     */
    private int currentOrderType;
    private boolean isOfficeOnly;//仅官方
    private boolean isVideoOnly;//仅视频
    private int currentClazzIndex;//当前栏目位置，0全部，其余正常
    /**
     * Both detail fields are written just before checkRight and read again when its response
     * arrives and in overAD, so a second tap before the response replaces the first selection.
     */
    private int currentDetailType = -1;//当前要查看的详情的类别，0，榜单，1，顶部轮播，2，榜单列表（全国），3，榜单列表（当前城市），4，热门文章列表
    private int currentDetailIndex;//当前要查看的详情的下标

    public HomeClazzFragment() {
    }

    /**
     * The index is stored in the arguments as well, so when the system recreates the fragment
     * through the no-argument constructor, onCreateView can restore it from the Bundle.
     */
    public HomeClazzFragment(int currentClazzIndex) {
        this.currentClazzIndex = currentClazzIndex;
        Bundle args = new Bundle();
        args.putInt("currentClazzIndex", currentClazzIndex);
        setArguments(args);
    }

    @Override
    public void onPause() {
        super.onPause();
        MyJzvdStd.releaseAllVideos();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // Arguments win over the field, so the value put there by the one-argument constructor
        // survives recreation.
        if (getArguments() != null) {
            currentClazzIndex = getArguments().getInt("currentClazzIndex");
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering is guarded because onDestroy runs the same step, and either may find the
        // fragment already removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_clazz, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Local setup (layout managers, tabs, city label, EventBus registration) runs before the
        // network requests and listener wiring that depend on those views.
        initTopBar();
        initHomeClazz();
        setListener();
    }

    private void initHomeClazz() {
        initHomeClazzFromLocal();
        initHomeClazzFromServer();
    }

    private void initHomeClazzFromServer() {
        LogUtils.e("[HomeClazzFragment]", "[initHomeClazzFromServer]");

        // Prepares ttAdNative and adSlotFull now, because loadAD uses both later without creating
        // them.
        loadWM();

        // Page 1 makes setArticleData replace the feed rather than append to it.
        currentIndex = 1;
        getArticleData();
        getHomeData();
    }


    /**
     * Built once in loadWM and reused for every full-screen video load in loadAD.
     */
    private AdSlot adSlotFull;

    //加载穿山甲广告数据
    private void loadWM() {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);//动态申请权限
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // The accepted width comes from the screen width in dp; the height is passed as 0.
        adSlotFull = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(context), 0)
                .setOrientation(2)//期望视频的播放方向
                .build();
    }

    private void initHomeClazzFromLocal() {
        WindowUtils.darkThemeBar(context);

        getBundleData();
        getSharedPreferencesData();

        // Pull-down runs onRefresh and pull-up runs onLoadMore in setListener.
        xrvRefresh.setPullRefreshEnable(true);
        xrvRefresh.setPullLoadEnable(true);

        rvClazz.setHasFixedSize(true);
        rvClazz.setNestedScrollingEnabled(false);

        // Two rows laid out horizontally: items fill columns of two and the grid scrolls sideways.
        rvClazz.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false));
        // LinearSnapHelper.attachToRecyclerView throws IllegalStateException when the view already
        // has an OnFlingListener, so any existing one is cleared first.
        rvClazz.setOnFlingListener(null);//解决RecyclerView，LinearSnapHelper共存的BUG
        LinearSnapHelper clazzSnapHelper = new LinearSnapHelper();
        clazzSnapHelper.attachToRecyclerView(rvClazz);
        // The page-snap callbacks here only log; no state changes when a page is selected.
        rvClazz.addOnScrollListener(new PagerSnapListener(clazzSnapHelper, new OnPagerSnapChangeListener() {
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

        rvCity.setHasFixedSize(true);
        rvCity.setNestedScrollingEnabled(false);

        // Single-row horizontal list for the city ranks, with the same snap setup as the category
        // grid.
        rvCity.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvCity.setOnFlingListener(null);//解决RecyclerView，LinearSnapHelper共存的BUG
        LinearSnapHelper cityRankSnapHelper = new LinearSnapHelper();
        cityRankSnapHelper.attachToRecyclerView(rvCity);
        rvClazz.addOnScrollListener(new PagerSnapListener(cityRankSnapHelper, new OnPagerSnapChangeListener() {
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

        rvArticle.setHasFixedSize(true);
        rvArticle.setNestedScrollingEnabled(false);

        // Two-column vertical grid for articles; pages from load-more are appended to it.
        rvArticle.setLayoutManager(new GridLayoutManager(context, 2));
        rvArticle.setOnFlingListener(null);//解决RecyclerView，LinearSnapHelper共存的BUG
        LinearSnapHelper articleSnapHelper = new LinearSnapHelper();
        articleSnapHelper.attachToRecyclerView(rvArticle);
        rvArticle.addOnScrollListener(new PagerSnapListener(articleSnapHelper, new OnPagerSnapChangeListener() {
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

        // The default order 1 matches the first tab. Both tab bars get the same three tabs in the
        // same order so a position means the same order in each.
        currentOrderType = 1;//默认严选最新
        xtlArticle.removeAllTabs();
        xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
        xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
        xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));

        xtlArticleTag.removeAllTabs();
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("严选最新"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("一周排名"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("当月排名"));

        // Falls back to a default city name when the user city is empty; this label's text is what
        // getCityData sends as the city parameter.
        tvCity.setText(TextUtils.isEmpty(BaseApplication.getInstance().getUserCity()) ? "郑州市" : BaseApplication.getInstance().getUserCity());

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        LogUtils.e("[HomeClazzFragment]", "[品牌][BRAND]" + Build.BRAND);
        LogUtils.e("[HomeClazzFragment]", "[型号][MODEL]" + Build.MODEL);
        LogUtils.e("[HomeClazzFragment]", "[序列号][ANDROID_ID]" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    private void setListener() {
        // A pull-down reloads page 1 of the articles and the home data; the home response then
        // triggers the carousel, city and rank requests.
        xrvRefresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                currentIndex = 1;
                getArticleData();
                getHomeData();
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is raised before the bound check. With maxIndex 3 and currentIndex 3, a
                // pull makes it 4, which fails 4 <= 3, so loading stops with a toast; currentIndex
                // stays past the end until a refresh, tab change or filter toggle resets it to 1.
                currentIndex++;
                if (currentIndex <= maxIndex) {
                    getArticleData();
                } else {
                    xrvRefresh.stopLoadMore(true);
                    Toast.makeText(context, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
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
                // Mirrors the selection onto the sticky copy, whose listener selects back on this
                // bar. Whether or not that echo re-enters this method, the comparison below lets
                // only one pass change the order and fetch.
                xtlArticleTag.getTabAt(tab.getPosition()).select();

                if (currentOrderType != (tab.getPosition() + 1)) {
                    currentOrderType = tab.getPosition() + 1;
                    // The first tab turns the adapter's order mode off and the two ranking tabs
                    // turn it on; the adapter null check covers a tab change before reSetAdapter
                    // has set one.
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
                    // A new order restarts at page 1 so the old order's pages are replaced, not
                    // mixed in.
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
                // Keeps both tab strips at the same horizontal offset, so the sticky copy looks
                // the same as the bar it stands in for.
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

        nsvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.e("[nsvContent]", "[setOnScrollChangeListener][x]" + scrollX + "[y]" + scrollY + "[oldX]" + oldScrollX + "[oldY]" + oldScrollY);
                LogUtils.e("[nsvContent]", "[llArticle][x]" + llArticle.getX() + "[y]" + llArticle.getY() + "[getScrollX]" + llArticle.getScrollX() + "[getScrollY]" + llArticle.getScrollY() + "[getPivotX]" + llArticle.getPivotX() + "[getPivotY]" + llArticle.getPivotY());

                // Shows the sticky bar once the scroll offset passes the top of llArticle within
                // the scroll content. For llArticle at y 800, scrollY 801 shows it and 800 hides
                // it again.
                if (scrollY > llArticle.getY()) {
                    llArticleTag.setVisibility(View.VISIBLE);
                } else {
                    llArticleTag.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches the ranks for the current category. It is called only from setClazzData after
     * clazzList has been filled with a non-empty list, so the index lookup has data.
     */
    private void getRankData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("noPage", "1");
        params.put("rankCategoryId", clazzList.get(currentClazzIndex).getId());
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/rankPage", params, new SpotsCallBack<BaseListBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                if (baseListBean != null) {
                    setRankData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void setRankData(BaseListBean baseListBean) {
        setRankListData(baseListBean);
    }

    /**
     * A null data list becomes an empty one, so the grid is cleared instead of keeping the
     * previous category's ranks.
     */
    private void setRankListData(BaseListBean baseListBean) {
        ((ClazzContentAdapter) rvClazz.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<BaseListDataBean>() : baseListBean.getDataList());
    }

    /**
     * Sends page, a fixed page size of 10, the order and the two filters as "1" or "0". Success,
     * failure and error all end both the refresh and load-more indicators so neither stays
     * spinning.
     */
    private void getArticleData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("pageNo", String.valueOf(currentIndex));
        params.put("pageSize", String.valueOf(10));
        params.put("orderBy", String.valueOf(currentOrderType));
        params.put("video", isVideoOnly ? "1" : "0");
        params.put("official", isOfficeOnly ? "1" : "0");
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/articlePage", params, new SpotsCallBack<BaseListBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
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
            public void onError(Response response, int errorCode, Exception e) {
                xrvRefresh.stopRefresh(false);
                xrvRefresh.stopLoadMore(true);
            }
        });
    }


    private void setArticleData(BaseListBean baseListBean) {
        // totalPage arrives as a string; empty gives 0, so any later load-more fails the page
        // bound. A value of "5" allows pages up to 5.
        maxIndex = TextUtils.isEmpty(baseListBean.getTotalPage()) ? 0 : Integer.parseInt(baseListBean.getTotalPage());

        // Page 1 replaces the whole feed, including with an empty list; later pages append, and an
        // empty or null later page leaves the feed as it is.
        if (currentIndex == 1) {
            ((ArticleAdapter) rvArticle.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<BaseListDataBean>() : baseListBean.getDataList());
        } else {
            if (baseListBean.getDataList() != null && !baseListBean.getDataList().isEmpty()) {
                ((ArticleAdapter) rvArticle.getAdapter()).addData(baseListBean.getDataList());
            }
        }
    }


    private void getCityData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("noPage", "1");
        // The category is sent only once categories are loaded; onEvent can call this before the
        // home data arrives, in which case the request goes out without a category.
        if (clazzList != null && !clazzList.isEmpty()) {
            params.put("rankCategoryId", clazzList.get(currentClazzIndex).getId());
        }
        // The city comes from the label text, set either to the default name, the user city or the
        // city from the event.
        params.put("city", tvCity.getText().toString().trim());
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/rankPage", params, new SpotsCallBack<BaseListBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                if (baseListBean != null) {
                    setCityData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    private void setCityData(BaseListBean baseListBean) {
        setCityListData(baseListBean);
    }

    private void setCityListData(BaseListBean baseListBean) {
        ((ClazzContentAdapter) rvCity.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<BaseListDataBean>() : baseListBean.getDataList());

        LogUtils.e("[setCityListData]", "[currentClazzIndex]" + currentClazzIndex);
        LogUtils.e("[setCityListData]", "[((BaseQuickAdapter) rvCity.getAdapter()).getData().isEmpty()]" + ((ClazzContentAdapter) rvCity.getAdapter()).getData().isEmpty());

        // An empty result hides the city card, except on index 0 (the all-categories page), where
        // it stays. A non-empty result always shows the card again.
        if (((ClazzContentAdapter) rvCity.getAdapter()).getData().isEmpty()) {
            if (currentClazzIndex != 0) {//全部栏目中的城市排名不隐藏
                cvCity.setVisibility(View.GONE);
            }
        } else {
            cvCity.setVisibility(View.VISIBLE);
        }
    }


    private void getHomeData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        // The first flag comes from the isNewOpen preference, defaulting to true and sent as "1";
        // nothing in this class writes that key.
        params.put("first", (Boolean) SPUtils.get(context, "isNewOpen", true) ? "1" : "0");
        params.put("phoneTerminal", "1");
        params.put("phoneModel", android.os.Build.MODEL);
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/home", params, new SpotsCallBack<HomeBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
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
            public void onError(Response response, int errorCode, Exception e) {
                xrvRefresh.stopRefresh(false);
                xrvRefresh.stopLoadMore(true);
            }
        });
    }

    private void setHomeData(HomeBean homeBean) {
        setClazzData(homeBean);
    }

    private void setClazzData(HomeBean homeBean) {
        // An empty or missing category list skips the whole chain, so the carousel, city and rank
        // sections keep their previous data.
        if (homeBean.getRankCategoryList() != null && !homeBean.getRankCategoryList().isEmpty()) {
            if (clazzList == null) {
                clazzList = homeBean.getRankCategoryList();
            } else {
                clazzList.clear();
                clazzList.addAll(homeBean.getRankCategoryList());
            }

            // These three requests read clazzList.get(currentClazzIndex), so they are issued only
            // after the list has been refilled.
            getADData();
            getCityData();
            getRankData();
        }
    }

    private void getADData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        if (clazzList != null && !clazzList.isEmpty()) {
            params.put("rcid", clazzList.get(currentClazzIndex).getId());
        }
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/carouselList", params, new SpotsCallBack<ADBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, ADBean adBean) {
                if (adBean != null) {
                    setADData(adBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void setADData(ADBean adBean) {
        // An empty carousel hides the banner, but the check at the end forces it visible again on
        // index 0 even with no items.
        if (adBean.getCarouselList() == null || adBean.getCarouselList().isEmpty()) {
            bnAD.setVisibility(View.GONE);
        } else {
            // The first response's list is kept and later responses are copied into it; a new
            // adapter is set either way.
            if (bannerList2 == null) {
                bannerList2 = adBean.getCarouselList();
            } else {
                bannerList2.clear();
                bannerList2.addAll(adBean.getCarouselList());
            }
            bnAD.setAdapter(new BannerImageAdapter<ADBean.CarouselBean>(bannerList2) {
                @Override
                public void onBindView(BannerImageHolder holder, ADBean.CarouselBean data, int position, int size) {
                    String url = data.getImage();
                    // Relative image paths get the server base prepended, while paths starting
                    // with http are used as is. The context cast requires the host activity to be
                    // a BaseActivity.
                    GlideUtils.getInstance().glideLoad((BaseActivity) context, url.startsWith("http") ? url : "http://203.0.113.1" + url, holder.imageView, new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(10)));
                }
            }).addBannerLifecycleObserver(this).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Type "1" opens the page in WebActivity straight away without checkRight; "2"
                    // stores detail type 0 and "3" or "4" store type 1 before checkRight; any
                    // other type only logs the analytics event.
                    ADBean.CarouselBean bannerBean = bannerList2.get(position);
                    switch (bannerBean.getCarouselType()) {
                        case "1":
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("title", "浏览器");
                            intent.putExtra("url", bannerBean.getUrl());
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
            }).setIndicator(new CircleIndicator(getContext()));
            bnAD.start();
            bnAD.setVisibility(View.VISIBLE);
        }

        if (currentClazzIndex == 0) {
            bnAD.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as the ADBean version, but for the home response's carousel items, which are held
     * in bannerList.
     */
    private void setADData(HomeBean homeBean) {
        if (homeBean.getCarouselList() == null || homeBean.getCarouselList().isEmpty()) {
            bnAD.setVisibility(View.GONE);
        } else {
            if (bannerList == null) {
                bannerList = homeBean.getCarouselList();
            } else {
                bannerList.clear();
                bannerList.addAll(homeBean.getCarouselList());
            }
            bnAD.setAdapter(new BannerImageAdapter<HomeBean.CarouselBean>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, HomeBean.CarouselBean data, int position, int size) {
                    String url = data.getImage();
                    GlideUtils.getInstance().glideLoad((BaseActivity) context, url.startsWith("http") ? url : "http://203.0.113.1" + url, holder.imageView, new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(10)));
                }
            }).addBannerLifecycleObserver(this).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    HomeBean.CarouselBean bannerBean = bannerList.get(position);
                    switch (bannerBean.getCarouselType()) {
                        case "1":
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("title", "浏览器");
                            intent.putExtra("url", bannerBean.getUrl());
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
            }).setIndicator(new CircleIndicator(getContext()));
            bnAD.start();
            bnAD.setVisibility(View.VISIBLE);
        }

        if (currentClazzIndex == 0) {
            bnAD.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void reSetAdapter() {
        // Builds the three list adapters with empty lists. The set methods and setCheckRightData
        // cast getAdapter() to these types, so they rely on these adapters being in place before
        // any response or tap.
        ClazzContentAdapter clazzContentAdapter = new ClazzContentAdapter(R.layout.item_search_rank, new ArrayList<BaseListDataBean>());
        clazzContentAdapter.setAnimationEnable(true);
        clazzContentAdapter.setAnimationFirstOnly(false);
        clazzContentAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        clazzContentAdapter.addChildClickViewIds(R.id.ll_rank);
        clazzContentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_rank:
                        // Type 2 marks the category rank grid and type 3, below, the city row;
                        // setCheckRightData reads the tapped item back from the matching adapter
                        // at currentDetailIndex.
                        currentDetailType = 2;
                        currentDetailIndex = position;
                        checkRight();

                        MobclickAgent.onEvent(context, "Home_tagname_iconnameclick");
                        break;
                    default:
                        break;
                }
            }
        });
        rvClazz.setAdapter(clazzContentAdapter);

        ClazzContentAdapter clazzContentAdapter2 = new ClazzContentAdapter(R.layout.item_search_rank, new ArrayList<BaseListDataBean>());
        clazzContentAdapter2.setAnimationEnable(true);
        clazzContentAdapter2.setAnimationFirstOnly(false);
        clazzContentAdapter2.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        clazzContentAdapter2.addChildClickViewIds(R.id.ll_rank);
        clazzContentAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_rank:
                        currentDetailType = 3;
                        currentDetailIndex = position;
                        checkRight();

                        MobclickAgent.onEvent(context, "Home_tagname_iconnameclick");
                        break;
                    default:
                        break;
                }
            }
        });
        rvCity.setAdapter(clazzContentAdapter2);

        ArticleAdapter articleContentAdapter = new ArticleAdapter(R.layout.item_search_content, new ArrayList<BaseListDataBean>(), rvArticle.getLayoutManager(), false);
        articleContentAdapter.setAnimationEnable(true);
        articleContentAdapter.setAnimationFirstOnly(false);
        articleContentAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // Both the content area and the video view take the same path, detail type 4, through
        // checkRight.
        articleContentAdapter.addChildClickViewIds(R.id.ll_content, R.id.v_video);
        articleContentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_content:
                    case R.id.v_video:
                        currentDetailType = 4;
                        currentDetailIndex = position;
                        checkRight();
                        break;
                    default:
                        break;
                }
            }
        });
        rvArticle.setAdapter(articleContentAdapter);
    }


    /**
     * Sends only the user id; the response decides whether the stored selection can open now or
     * needs an ad first, and setCheckRightData reads currentDetailType and currentDetailIndex as
     * they stand when it arrives.
     */
    private void checkRight() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/advertising", params, new SpotsCallBack<CheckRightBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, CheckRightBean rightBean) {
                if (rightBean != null) {
                    setCheckRightData(rightBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void setCheckRightData(CheckRightBean rightBean) {
        switch (currentDetailType) {
            case 0:
                // Access is granted only when rankAdvertising is exactly "0"; null, empty or any
                // other value, such as "1", shows the toast and confirm dialog. Rank types 0, 2
                // and 3 test rankAdvertising, article types 1 and 4 test articleAdvertising.
                if (TextUtils.isEmpty(rightBean.getRankAdvertising()) || !"0".equals(rightBean.getRankAdvertising())) {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    // Confirming starts loadAD; cancelling does nothing, so the detail is not
                    // opened.
                    ShowUtils.showConfirm(context, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            loadAD();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // Type 0 came from a banner, so the rank id is taken from the carousel item at
                    // the stored position.
                    ADBean.CarouselBean bannerBean = bannerList2.get(currentDetailIndex);
                    Intent intent = new Intent(context, RankDetailActivity_v3.class);
                    intent.putExtra("rankID", bannerBean.getRanksId());
                    startActivity(intent);
                }
                break;
            case 1:
                if (TextUtils.isEmpty(rightBean.getArticleAdvertising()) || !"0".equals(rightBean.getArticleAdvertising())) {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(context, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            loadAD();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    ADBean.CarouselBean bannerBean = bannerList2.get(currentDetailIndex);
                    // Only carousel types "3" and "4" lead anywhere here, both passing the item's
                    // article id: "3" to the article screen and "4" to the video screen.
                    switch (bannerBean.getCarouselType()) {
                        case "1":
                        case "2":
                            break;
                        case "3":
                            Intent intent2 = new Intent(context, ArticleDetailActivity.class);
                            intent2.putExtra("articleID", bannerBean.getArticleId());
                            startActivity(intent2);
                            break;
                        case "4":
                            Intent intent3 = new Intent(context, VideoDetailActivity.class);
                            intent3.putExtra("videoID", bannerBean.getArticleId());
                            startActivity(intent3);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 2:
                if (TextUtils.isEmpty(rightBean.getRankAdvertising()) || !"0".equals(rightBean.getRankAdvertising())) {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(context, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            loadAD();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // The tapped item is read back from the category grid's adapter by the stored
                    // position.
                    BaseListDataBean dataBean = ((ClazzContentAdapter) rvClazz.getAdapter()).getItem(currentDetailIndex);
                    Intent intent2 = new Intent(context, RankDetailActivity_v3.class);
                    intent2.putExtra("rankID", dataBean.getId());
                    startActivity(intent2);
                }
                break;
            case 3:
                if (TextUtils.isEmpty(rightBean.getRankAdvertising()) || !"0".equals(rightBean.getRankAdvertising())) {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(context, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            loadAD();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    BaseListDataBean dataBean = ((ClazzContentAdapter) rvCity.getAdapter()).getItem(currentDetailIndex);
                    Intent intent2 = new Intent(context, RankDetailActivity_v3.class);
                    intent2.putExtra("rankID", dataBean.getId());
                    startActivity(intent2);
                }
                break;
            case 4:
                if (TextUtils.isEmpty(rightBean.getArticleAdvertising()) || !"0".equals(rightBean.getArticleAdvertising())) {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(context, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            loadAD();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    BaseListDataBean dataBean = ((ArticleAdapter) rvArticle.getAdapter()).getItem(currentDetailIndex);
                    // Article type "1" opens the article screen by id; type "2" opens the slide
                    // video screen with the whole bean as an extra; other types do nothing.
                    switch (dataBean.getArticleType()) {
                        case "1":
                            Intent intent2 = new Intent(context, ArticleDetailActivity.class);
                            intent2.putExtra("articleID", dataBean.getId());
                            startActivity(intent2);
                            break;
                        case "2":
                            Intent intent3 = new Intent(context, VideoSlideActivity_v2.class);
                            intent3.putExtra("videoBean", dataBean);
                            startActivity(intent3);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 6:
                if (TextUtils.isEmpty(rightBean.getRankAdvertising()) || !"0".equals(rightBean.getRankAdvertising())) {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(context, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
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
            default:
                break;
        }
    }


    /**
     * Created in loadWM; loadAD calls it directly, so loadWM must have run before any ad is
     * requested.
     */
    private TTAdNative ttAdNative;

    private void loadAD() {
        // Loads a full-screen video with adSlotFull, attaches interaction and download listeners,
        // then shows it. Only onVideoComplete calls overAD; skipping only shows a toast and
        // closing only logs, so neither one grants access.
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError][code]" + code + "[message]" + message);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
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

                        overAD();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]跳过");

                        Toast.makeText(context, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }
                });
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {

                    // Per-ad flag so the downloading toast appears once, not on every progress
                    // callback.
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
                            Toast.makeText(context, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(context, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(context, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(context, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(context, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }
                });
                // The ad is shown as soon as it loads, without waiting for
                // onFullScreenVideoCached.
                ttFullScreenVideoAd.showFullScreenVideoAd((BaseActivity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    private void overAD() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());

        // Rank types 0, 2 and 3 send advertisingType "1" and article types 1 and 4 send "2"; any
        // other type sends no advertisingType.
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
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/advertisingOver", params, new SpotsCallBack<BaseBean>(context) {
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
     * The body is not read; checkRight runs again for the same stored selection, opening the
     * detail if the server now returns "0" or prompting for another ad if not.
     */
    private void setOverADData(BaseBean baseBean) {
        checkRight();
    }


    /**
     * Each filter and its sticky copy share one handler, so both views toggle the same flag.
     */
    @OnClick({R.id.ll_city, R.id.ll_cityMore, R.id.ll_office, R.id.ll_officeTag, R.id.ll_video, R.id.ll_videoTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                city();
                break;
            case R.id.ll_cityMore:
                gotoCityMore();
                break;
            case R.id.ll_office:
            case R.id.ll_officeTag:
                office();
                break;
            case R.id.ll_video:
            case R.id.ll_videoTag:
                video();
                break;
            default:
                break;
        }
    }

    private void office() {
        // Updates the normal and sticky views together so they match, then reloads page 1 with the
        // new official flag.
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

    private void video() {
        // Same toggle pattern as office(), for the video-only filter.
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

    private void gotoCityMore() {
        // An empty city label makes the city selector shake and take focus instead of opening the
        // city ranking screen.
        if (TextUtils.isEmpty(tvCity.getText().toString().trim())) {
            llCity.requestFocus();
            llCity.startAnimation(BaseApplication.getInstance().getShakeAnimation());
        } else {
            cityMore();
        }
    }

    private void cityMore() {
        Intent intent = new Intent(context, CityRankActivity.class);
        startActivity(intent);
    }

    private void city() {
        Intent intent = new Intent(context, SelectCityActivity.class);
        startActivity(intent);
    }

    private void getBundleData() {

    }

    private void getSharedPreferencesData() {

    }


    /**
     * Only Bundles with requestCode 1033 carry a chosen city; others are ignored. A missing
     * userCity falls back to the default name, and only the city ranks are refetched.
     */
    @Subscribe
    public void onEvent(Bundle bundle) {
        //选择城市后刷新城市排名
        if (bundle.getInt("requestCode", -1) == 1033) {
            tvCity.setText(bundle.getString("userCity", "郑州市"));

            getCityData();
        }
    }

    private void initTopBar() {

    }

    @Override
    public void onDestroy() {
        // Same guarded unregister as in onDestroyView, for a fragment destroyed without that step
        // having unregistered it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
