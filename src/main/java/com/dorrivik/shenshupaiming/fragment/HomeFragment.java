/*
 * Drives the home tab. Setup wires three RecyclerViews and two mirrored article tab rows, then
 * fires independent POST requests: version check, launch ad, home page, same-city ranks and the
 * first article page. Their callbacks fill the banner, the category tabs and the lists.
 * Pull-to-refresh repeats those requests, and load-more advances a page counter bounded by the
 * total page count from the latest article response. A tap that opens a rank, article or video
 * detail first records its source in currentDetailType and currentDetailIndex, then asks the
 * server whether an ad must be watched; the detail opens directly, or a full-screen video ad plays
 * and its completion is reported before the check runs again. A separate flow downloads an app
 * update through DownloadService and a broadcast receiver, and pauses or resumes it with the
 * fragment's lifecycle.
 */
package com.dorrivik.shenshupaiming.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.ArticleDetailActivity;
import com.dorrivik.shenshupaiming.activity.CityRankActivity;
import com.dorrivik.shenshupaiming.activity.RankDetailActivity_v3;
import com.dorrivik.shenshupaiming.activity.SearchActivity;
import com.dorrivik.shenshupaiming.activity.SelectCityActivity;
import com.dorrivik.shenshupaiming.activity.VideoDetailActivity;
import com.dorrivik.shenshupaiming.activity.VideoSlideActivity_v2;
import com.dorrivik.shenshupaiming.activity.WebActivity;
import com.dorrivik.shenshupaiming.adapter.beantype.ArticleAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.ClazzContentAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.base.BaseFragment;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.bean.HomeBean;
import com.dorrivik.shenshupaiming.bean.IndexBean;
import com.dorrivik.shenshupaiming.bean.VersionBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.receiver.DownloadReceiver;
import com.dorrivik.shenshupaiming.service.DownloadService;
import com.dorrivik.shenshupaiming.util.AppUtils;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.GlideUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyJzvdStd;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*首页*/
public class HomeFragment extends BaseFragment {
    private Unbinder unbinder;
    //顶部工具栏
    @BindView(R.id.ll_city)//城市切换按钮
            LinearLayout llCity;
    @BindView(R.id.tv_city)//城市名称
            TextView tvCity;
    @BindView(R.id.ll_search)//搜索按钮
            LinearLayout llSearch;
    //内容区
    @BindView(R.id.xrv_refresh)//刷新控件
            XRefreshView xrvRefresh;
    @BindView(R.id.nsv_content)//滚动布局
            NestedScrollView nsvContent;
    @BindView(R.id.bn_AD)//轮播图
            Banner bnAD;
    //导航栏
    @BindView(R.id.xtl_clazz)//榜单分类
            XTabLayout xtlClazz;
    @BindView(R.id.rv_clazz)//榜单分类列表
            RecyclerView rvClazz;
    @BindView(R.id.ll_cityMore)//同城更多
            LinearLayout llCityMore;
    @BindView(R.id.rv_city)//同城榜列表
            RecyclerView rvCity;
    @BindView(R.id.ll_article)//文章区
            LinearLayout llArticle;
    @BindView(R.id.xtl_article)//文章排名
            XTabLayout xtlArticle;
    /**
     * Made visible by the nsvContent scroll listener once the content scrolls past llArticle. Its
     * tab row is kept in step with xtlArticle through paired selection and scroll listeners, so
     * the article ordering tabs stay reachable after the in-page row scrolls away.
     */
    @BindView(R.id.ll_articleTag)//文章区吸顶栏
            LinearLayout llArticleTag;
    @BindView(R.id.xtl_articleTag)//文章排名-吸顶栏
            XTabLayout xtlArticleTag;
    @BindView(R.id.rv_article)//文章列表
            RecyclerView rvArticle;
    //筛选栏
    @BindView(R.id.ll_office)//仅公办
            LinearLayout llOffice;
    @BindView(R.id.tv_office)//仅公办
            TextView tvOffice;
    /**
     * Each filter exists twice, an in-page copy and a sticky-bar copy. office() and video() set
     * the selected state and the bold typeface on both copies together, so either copy shows the
     * same filter state whichever one was tapped.
     */
    @BindView(R.id.ll_officeTag)//仅公办-吸顶栏
            LinearLayout llOfficeTag;
    @BindView(R.id.tv_officeTag)//仅公办-吸顶栏
            TextView tvOfficeTag;
    @BindView(R.id.ll_video)//仅视频
            LinearLayout llVideo;
    @BindView(R.id.tv_video)//仅视频
            TextView tvVideo;
    @BindView(R.id.ll_videoTag)//仅视频-吸顶栏
            LinearLayout llVideoTag;
    @BindView(R.id.tv_videoTag)//仅视频-吸顶栏
            TextView tvVideoTag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the base class and is bound immediately, so none of the @BindView
        // fields can be used before this line has run.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus is unregistered both here and in onDestroy. The isRegistered check means the
        // second of the two calls does nothing instead of unregistering a subscriber that is no
        // longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /*设置视图*/
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself; attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    /*初始化数据*/
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Listeners are attached last. The tab rows built inside initHome therefore cannot fire
        // the tab-selection handlers, which would otherwise start extra article or rank requests
        // while the page is still being set up.
        initTopBar();
        initHome();
        setListener();
    }

    private void initHome() {
        // The local setup must come first. getCityData reads the city label, and getArticleData
        // reads currentOrderType; both are set in initHomeFromLocal before any request is built
        // from them.
        initHomeFromLocal();
        initHomeFromServer();
    }

    private void initHomeFromServer() {
        LogUtils.e("[HomeFragment]", "[initHomeFromServer]");
        //版本更新
        if (!BaseApplication.getInstance().isIgnoreVersionUpdate()) {
            getVersionData();
        }
        //启动广告
        if ((boolean) SPUtils.get(context, "isNewOpen", true)) {
            getIndexData();
        }
        //首页数据
        getHomeData();
        //同城数据
        getCityData();
        // The page counter is reset before the article request so that setArticleData sees page 1
        // and replaces the list instead of appending to it.
        currentIndex = 1;
        //文章数据
        getArticleData();
        //初始化穿山甲广告
        loadWM();

    }

    /**
     * Posts an empty form to the launch-ad endpoint. A non-null bean goes to setIndexData.
     * Failures keep only the base callback's handling, and errors are ignored, so no popup
     * appears.
     */
    private void getIndexData() {
        Map<String, String> map = new HashMap<>();
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/homeAd", map, new SpotsCallBack<IndexBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, IndexBean indexBean) {
                if (indexBean != null) {
                    setIndexData(indexBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * The four launch-ad values are kept in fields because the popup's click handler and
     * setCheckRightData case 6 read them later, after this request's callback has returned.
     */
    private String homeAdStatus;
    private String homeAdImage;
    private String homeAdUrl;
    private String homeAdRankId;

    @SuppressLint("ResourceType")
    private void setIndexData(IndexBean indexBean) {
        homeAdStatus = indexBean.getHomeAdStatus();
        homeAdImage = indexBean.getHomeAdImage();
        homeAdUrl = indexBean.getHomeAdUrl();
        homeAdRankId = indexBean.getHomeAdRankId();
        // The popup appears only when both the status and the image are non-empty. For example,
        // status "1" with an empty image shows nothing, and the URL and rank id are simply stored.
        if (!TextUtils.isEmpty(homeAdStatus) && !TextUtils.isEmpty(homeAdImage)) {
            showADPicture();
        }
    }

    private void showADPicture() {
        // Hides the soft keyboard of whichever view holds focus in the host activity before the
        // popup opens. The cast requires the fragment's context to be a BaseActivity.
        View view = ((BaseActivity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Touching outside and pressing back are both disabled, so the popup closes only through
        // the delete icon or a tap on the image, which dismisses it before acting.
        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new CenterPopupView(context) {

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_ad_picture;
                    }

                    @Override
                    @SuppressLint("ResourceType")
                    protected void onCreate() {
                        super.onCreate();
                        ImageView img = findViewById(R.id.iv_ad);
                        if (img != null) {
                            // Loads the ad image into the popup, passing the app logo resource to
                            // DataUtils together with the image address.
                            DataUtils.setImageData(HomeFragment.this.context, img, homeAdImage, R.mipmap.logo);
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                    // Status "1" opens the stored URL in WebActivity if it is
                                    // non-empty. Status "2" goes through the ad-access check with
                                    // type 6 so a rank detail can open. Any other status just
                                    // closes the popup.
                                    switch (homeAdStatus) {
                                        case "1"://1.跳转网页
                                            if (!TextUtils.isEmpty(homeAdUrl)) {
                                                Intent intent = new Intent(HomeFragment.this.context, WebActivity.class);
                                                intent.putExtra("title", "浏览器");
                                                intent.putExtra("url", homeAdUrl);
                                                startActivity(intent);
                                            }
                                            break;
                                        case "2"://2.跳转排行榜详情
                                            if (!TextUtils.isEmpty(homeAdRankId)) {
                                                // The type is set before the asynchronous check
                                                // because setCheckRightData reads it only when the
                                                // response arrives; case 6 then opens homeAdRankId.
                                                currentDetailType = 6;
                                                checkRight();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        }
                        ImageView delete = findViewById(R.id.iv_delete);
                        if (delete != null) {
                            delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                        }
                    }
                }).show();
    }

    private void getVersionData() {
        Map<String, String> map = new HashMap<>();
        // Besides the update check, this callback ends the pull-refresh and load-more indicators,
        // because onRefresh fires it alongside the home and article requests. Whichever of them
        // answers first closes the indicator; success passes true and failures pass false to
        // stopRefresh.
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/versionUpdate", map, new SpotsCallBack<VersionBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                //关闭刷新和加载
                xrvRefresh.stopRefresh(false);
                xrvRefresh.stopLoadMore(true);
            }

            @Override
            public void onSuccess(Response response, VersionBean versionBean) {
                //关闭刷新和加载
                xrvRefresh.stopRefresh(true);
                xrvRefresh.stopLoadMore(true);
                if (versionBean != null) {
                    setVersionData(versionBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                //关闭刷新和加载
                xrvRefresh.stopRefresh(false);
                xrvRefresh.stopLoadMore(true);
            }
        });
    }

    /**
     * Set from the version response's file field. It is read by the confirm handler's empty check
     * and sent as the "url" extra on both the first download start and the restart.
     */
    String downloadURL;

    private void setVersionData(VersionBean versionBean) {
        versionBean.getAndroidUrl();
        downloadURL = versionBean.getAndroidFile();
        // Compares the server's version number with the installed version code. For example, num
        // "12" with installed code 11 shows the dialog, while "11" or an empty num shows nothing.
        if (!TextUtils.isEmpty(versionBean.getNum()) && Integer.parseInt(versionBean.getNum()) > AppUtils.getVersionCode(context)) {
            // The same release text is passed twice, once with and once without the closing
            // confirmation question, and the progress bar starts at 0 with a maximum of 100. The
            // callback's three hooks handle declining, starting the download, and stopping a
            // running one.
            pvDownload = ShowUtils.showProgressBar(context, null, "温馨提示", "检测到新版本：\n\n版本号：" + versionBean.getVersion() + "\n更新内容：" + versionBean.getRemarks() + "\n更新日期：" + versionBean.getCreateDate() + "\n\n是否确认更新？", "检测到新版本：\n\n版本号：" + versionBean.getVersion() + "\n更新内容：" + versionBean.getRemarks() + "\n更新日期：" + versionBean.getCreateDate(), 100, 0, false, true, false, false, true, false, new ShowUtils.ProgressBarCallback() {
                @Override
                public void onCancel() {
                    // Declining marks the update as ignored on the application object. Later
                    // refreshes in this session skip getVersionData for as long as that object
                    // holds the flag.
                    BaseApplication.getInstance().setIgnoreVersionUpdate(true);
                }

                @Override
                public void onConfirm(ProgressBar progressBar) {
                    // Keeps the dialog's ProgressBar so that the DownloadReceiver progress
                    // callback set up in updateVersion can move it.
                    pbDownload = progressBar;
                    // With an empty download address, the dialog is closed with a toast and no
                    // permission request or download is started.
                    if (TextUtils.isEmpty(downloadURL)) {
                        Toast.makeText(context, "更新链接有误", Toast.LENGTH_SHORT).show();
                        if (pvDownload != null) {
                            pvDownload.dismiss();
                        }
                    } else {
                        updateVersion();
                    }
                }

                @Override
                public void onTerminate() {
                    // Terminating first pauses the service and then asks for confirmation.
                    // Confirming dismisses the progress dialog, unregisters the receiver and stops
                    // the service; cancelling resumes the download. pvTerminate lets onResume and
                    // onPause hold back while this question is open.
                    Intent intent = new Intent(context, DownloadService.class);
                    intent.putExtra("fag", "pause");
                    // From Android O onward, an app in the background may not call startService,
                    // so startForegroundService is used there. The service then has to promote
                    // itself to the foreground within a few seconds. The same branch is repeated
                    // at every service call in this class.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                    pvTerminate = ShowUtils.showConfirm(context, "是否确认终止更新？", true, false, false, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            if (pvDownload != null) {
                                pvDownload.dismiss();
                            }
                            if (downloadReceiver != null) {
                                // The receiver is nulled after unregistering so that onDestroy and
                                // a later updateVersion do not try to unregister the same instance
                                // a second time.
                                context.unregisterReceiver(downloadReceiver);
                                downloadReceiver = null;
                            }
                            Intent intent = new Intent(context, DownloadService.class);
                            intent.putExtra("fag", "stop");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(intent);
                            } else {
                                context.startService(intent);
                            }
                        }

                        @Override
                        public void onCancel() {
                            Intent intent = new Intent(context, DownloadService.class);
                            intent.putExtra("fag", "resume");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(intent);
                            } else {
                                context.startService(intent);
                            }
                        }
                    });
                }
            });
        }
    }

    //下载中、重启更新、终止更新
    BasePopupView pvDownload, pvReStart;
    /**
     * pvTerminate and pvReStart are checked by onResume and onPause. While either confirmation
     * dialog is showing, lifecycle changes send no pause or resume to the service, leaving it in
     * the state the dialog chose.
     */
    private BasePopupView pvTerminate;
    ProgressBar pbDownload;

    /*下载新版本*/
    private void updateVersion() {
        // Requests the two storage runtime permissions through AndPermission. Only on grant is a
        // fresh receiver registered and the service started with "start" and downloadURL; on
        // denial a toast explains that the update needs the permissions, and nothing starts.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> {//获取相应权限
                    // A receiver left from an earlier attempt is unregistered before being
                    // replaced. Otherwise two receivers would both act on the same broadcasts, and
                    // the first one could never be unregistered.
                    if (downloadReceiver != null) {
                        context.unregisterReceiver(downloadReceiver);
                    }
                    downloadReceiver = new DownloadReceiver(new DownloadReceiver.Callback() {
                        @Override
                        public void onProgress(int progress) {
                            if (pbDownload != null) {
                                pbDownload.setProgress(progress);
                            }
                        }

                        @Override
                        public void onSuccess(File file) {
                            if (pvDownload != null) {
                                pvDownload.dismiss();
                            }
                            // On success, the progress dialog is closed before the downloaded file
                            // is handed to AppUtils.installApp.
                            AppUtils.installApp(context, file);
                        }

                        @Override
                        public void onFail() {
                            // On failure, the user can retry. Confirming sends "start" again with
                            // the same URL while the current receiver stays registered. Cancelling
                            // tears everything down the same way as a confirmed termination.
                            pvReStart = ShowUtils.showConfirm(context, "更新失败，是否确认重启更新？", true, false, false, true, new ShowUtils.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(context, DownloadService.class);
                                    intent.putExtra("fag", "start");
                                    intent.putExtra("url", downloadURL);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        context.startForegroundService(intent);
                                    } else {
                                        context.startService(intent);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    if (pvDownload != null) {
                                        pvDownload.dismiss();
                                    }
                                    if (downloadReceiver != null) {
                                        context.unregisterReceiver(downloadReceiver);
                                        downloadReceiver = null;
                                    }
                                    Intent intent = new Intent(context, DownloadService.class);
                                    intent.putExtra("fag", "stop");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        context.startForegroundService(intent);
                                    } else {
                                        context.startService(intent);
                                    }
                                }
                            });
                        }
                    });
                    // The receiver is registered for exactly these three actions, so the download
                    // service's broadcasts must use the same action strings to reach the progress,
                    // success and failure callbacks.
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("downloadProgress");
                    intentFilter.addAction("downloadSuccess");
                    intentFilter.addAction("downloadFail");
                    context.registerReceiver(downloadReceiver, intentFilter);//注册广播
                    //启动下载服务
                    Intent intent = new Intent(context, DownloadService.class);
                    intent.putExtra("fag", "start");
                    intent.putExtra("url", downloadURL);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                }).onDenied(permissions -> {//权限被拒绝
            Toast.makeText(context, "授予相关权限，方可升级版本", Toast.LENGTH_SHORT).show();
        }).start();
    }

    /**
     * Held so that the terminate path, the restart-cancel path, a repeated updateVersion and
     * onDestroy can unregister the same instance that updateVersion registered on the context.
     */
    DownloadReceiver downloadReceiver;

    /**
     * Both ad objects are built once by loadWM at the end of the initial server load and reused by
     * every loadAD call. loadAD therefore depends on that load having run.
     */
    private AdSlot adSlotFull;
    private TTAdNative ttAdNative;

    /**
     * Asks the ad SDK to request whatever permissions it needs, then creates the native ad loader
     * and the full-screen slot. The slot is built with a 640 by 320 image size, deep links
     * enabled, and an express width equal to the screen width in dp with a height of 0.
     */
    private void loadWM() {
        //创建TTAdNative对象
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        adSlotFull = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")//广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(context), 0)
                .setOrientation(2)//期望视频的播放方向
                .build();
    }

    private void initHomeFromLocal() {
        WindowUtils.darkThemeBar(context);
        getBundleData();
        getSharedPreferencesData();
        // Both gestures are enabled so that the XRefreshView listener installed in setListener
        // receives onRefresh and onLoadMore.
        xrvRefresh.setPullRefreshEnable(true);
        xrvRefresh.setPullLoadEnable(true);
        rvClazz.setHasFixedSize(true);
        // Nested scrolling is turned off on all three lists because they sit inside nsvContent.
        // The outer scroll view then handles vertical scrolling for the whole page instead of each
        // list scrolling by itself.
        rvClazz.setNestedScrollingEnabled(false);
        // Categories use a two-row horizontal grid, so items fill columns two at a time and the
        // list scrolls sideways.
        rvClazz.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        // Clears any fling listener first, because LinearSnapHelper.attachToRecyclerView throws
        // IllegalStateException when a different OnFlingListener is already set. The same step
        // comes before each of the three snap helpers.
        rvClazz.setOnFlingListener(null);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rvClazz);
        // PagerSnapListener wraps the snap helper and reports page changes; all three callbacks
        // here, and in the two lists below, only write to the log.
        rvClazz.addOnScrollListener(new PagerSnapListener(linearSnapHelper, new OnPagerSnapChangeListener() {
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
        // The same-city ranks appear in one horizontal row, with the same snapping set up as the
        // category list.
        rvCity.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvCity.setOnFlingListener(null);
        LinearSnapHelper linearSnapHelper1 = new LinearSnapHelper();
        linearSnapHelper1.attachToRecyclerView(rvCity);
        rvCity.addOnScrollListener(new PagerSnapListener(linearSnapHelper1, new OnPagerSnapChangeListener() {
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
        // Articles use a two-column vertical grid. With nested scrolling off, further pages arrive
        // through the XRefreshView load-more callback rather than through the list's own
        // scrolling.
        rvArticle.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        rvArticle.setOnFlingListener(null);
        LinearSnapHelper linearSnapHelper2 = new LinearSnapHelper();
        linearSnapHelper2.attachToRecyclerView(rvArticle);
        rvArticle.addOnScrollListener(new PagerSnapListener(linearSnapHelper2, new OnPagerSnapChangeListener() {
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
        // Order type 1 matches the first tab. The tab listener maps position p to p + 1, so the
        // third tab at position 2 sends orderBy 3 from getArticleData.
        currentOrderType = 1;//默认严选最新
        // Both rows get identical tabs in the same order, because their listeners select each
        // other's tabs purely by position.
        xtlArticle.removeAllTabs();
        xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
        xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
        xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));
        xtlArticleTag.removeAllTabs();
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("严选最新"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("一周排名"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("当月排名"));
        // The label shows the stored user city, or a fixed default name when that is empty.
        // getCityData sends this text as the "city" parameter.
        tvCity.setText(TextUtils.isEmpty(BaseApplication.getInstance().getUserCity()) ? "郑州市" : BaseApplication.getInstance().getUserCity());
        // EventBus throws if the same subscriber is registered twice, hence the check.
        // Unregistering happens in onDestroyView and in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // Writes the device brand, model and secure Android ID to the log.
        LogUtils.e("[HomeFragment]", "[品牌][BRAND]" + Build.BRAND);
        LogUtils.e("[HomeFragment]", "[型号][MODEL]" + Build.MODEL);
        LogUtils.e("[HomeFragment]", "[序列号][ANDROID_ID]" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    private void setListener() {
        // A pull-down repeats the same requests as the initial server load, except that the ad
        // loader is not rebuilt.
        xrvRefresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                //版本更新
                if (!BaseApplication.getInstance().isIgnoreVersionUpdate()) {
                    getVersionData();
                }
                //启动广告
                if ((boolean) SPUtils.get(context, "isNewOpen", true)) {
                    getIndexData();
                }
                //首页数据
                getHomeData();
                //同城数据
                getCityData();
                currentIndex = 1;
                //文章数据
                getArticleData();
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                // The page counter is incremented before the comparison. With maxIndex 3 and pages
                // 1 to 3 loaded, the next pull makes it 4, which exceeds 3, so only the load-more
                // indicator closes and a toast appears. If totalPage was empty, maxIndex is 0 and
                // the first pull already stops.
                currentIndex += 1;
                if (currentIndex <= maxIndex) {
                    getArticleData();
                } else {
                    //关闭刷新和加载
                    xrvRefresh.stopLoadMore(true);
                    Toast.makeText(context, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        xtlClazz.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Selecting a different category reloads both the category ranks and the same-city
                // ranks for it. Selecting the current position again changes nothing and makes no
                // request.
                if (currentClazzIndex != tab.getPosition()) {
                    currentClazzIndex = tab.getPosition();
                    getRankData();
                    getCityData();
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
                // The sticky row's listener selects back by position without fetching. The fetch
                // happens only here, guarded by the order-type comparison, so one tap on either
                // row gives a single article request from page 1.
                XTabLayout.Tab tabAt = xtlArticleTag.getTabAt(tab.getPosition());
                tabAt.select();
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
        // Horizontal scroll offsets are copied between the two tab rows so both show the same
        // tabs. View.setOnScrollChangeListener exists only from API level 23.
        xtlArticle.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                xtlArticleTag.scrollTo(scrollX, scrollY);
            }
        });
        xtlArticleTag.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                XTabLayout.Tab tabAt = xtlArticle.getTabAt(tab.getPosition());
                tabAt.select();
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
                LogUtils.e("[nsvContent]", "[llArticle][x]" + llArticle.getX() + "[y]" + llArticle.getY() + "[getScrollX]" +
                        llArticle.getScrollX() + "[getScrollY]" + llArticle.getScrollY() + "[getPivotX]" + llArticle.getPivotX() + "[getPivotY]" + llArticle.getPivotY());
                // The sticky bar appears once nsvContent's scrollY exceeds llArticle.getY(), its
                // position inside its parent. For example, with the article section at y 1200 px,
                // the bar shows from scrollY 1201 and hides again at 1200 or below.
                llArticleTag.setVisibility(scrollY > llArticle.getY() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Requests the first page of ranks for the selected category. It reads clazzList at
     * currentClazzIndex, so it is called only from setClazzData and the category tab listener,
     * after the categories exist.
     */
    private void getRankData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("noPage", String.valueOf(1));
        map.put("rankCategoryId", clazzList.get(currentClazzIndex).getId());
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/rankPage", map, new SpotsCallBack<BaseListBean>(context) {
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

    private void setRankListData(BaseListBean baseListBean) {
        // setList replaces the whole list, and a null data list becomes empty, which clears the
        // row. The cast expects reSetAdapter to have installed the adapter.
        BaseQuickAdapter adapter = (BaseQuickAdapter) rvClazz.getAdapter();
        List<BaseListDataBean> addList = baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList();
        adapter.setList(addList);
    }

    private void getArticleData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        // The page number comes from currentIndex and the page size is fixed at 10. The ordering
        // and both filters are read from the current tab and the two toggles at request time.
        map.put("pageNo", String.valueOf(currentIndex));
        map.put("pageSize", String.valueOf(10));
        map.put("orderBy", String.valueOf(currentOrderType));//1.最新 2.周排名 3.月排名
        map.put("video", isVideoOnly ? "1" : "0");//0.不限制视频 1.只显示视频文章
        map.put("official", isOfficeOnly ? "1" : "0");//0.不限制办学属性 1.只显示公办学校
        // This callback also ends the refresh and load-more indicators; a failure ends the refresh
        // as unsuccessful but still closes load-more.
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/articlePage", map, new SpotsCallBack<BaseListBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                //关闭刷新和加载
                xrvRefresh.stopRefresh(false);
                xrvRefresh.stopLoadMore(true);
            }

            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                //关闭刷新和加载
                xrvRefresh.stopRefresh(true);
                xrvRefresh.stopLoadMore(true);
                if (baseListBean != null) {
                    setArticleData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                //关闭刷新和加载
                xrvRefresh.stopRefresh(false);
                xrvRefresh.stopLoadMore(true);
            }
        });
    }

    /*当前文章页码*/
    private int currentIndex;

    private void setArticleData(BaseListBean baseListBean) {
        // maxIndex is recomputed from every article response, with 0 when totalPage is empty. The
        // load-more bound therefore follows the most recent ordering and filters.
        maxIndex = TextUtils.isEmpty(baseListBean.getTotalPage()) ? 0 : Integer.parseInt(baseListBean.getTotalPage());
        // Page 1, whether from a refresh, a tab change or a filter toggle, replaces the list.
        // Later pages are appended, and a null or empty later page leaves the list unchanged.
        if (currentIndex == 1) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) rvArticle.getAdapter();
            List<BaseListDataBean> addList = baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList();
            adapter.setList(addList);
        } else {
            if (baseListBean.getDataList() != null && !baseListBean.getDataList().isEmpty()) {
                BaseQuickAdapter adapter = (BaseQuickAdapter) rvArticle.getAdapter();
                adapter.addData(baseListBean.getDataList());
            }
        }
    }

    private void getCityData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("noPage", String.valueOf(1));
        // On the first load clazzList is still null, because only setClazzData fills it, so that
        // request goes without rankCategoryId. Calls made after the home response include the
        // selected category.
        if (clazzList != null && !clazzList.isEmpty()) {
            map.put("rankCategoryId", clazzList.get(currentClazzIndex).getId());
        }
        map.put("city", tvCity.getText().toString().trim());
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/rankPage", map, new SpotsCallBack<BaseListBean>(context) {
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
        BaseQuickAdapter adapter = (BaseQuickAdapter) rvCity.getAdapter();
        List<BaseListDataBean> addList = baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList();
        adapter.setList(addList);
    }

    /**
     * "first" is sent as "1" until setHomeData stores isNewOpen as false, and as "0" afterwards.
     * The terminal code and the device model are sent with every home request.
     */
    private void getHomeData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("first", (boolean) SPUtils.get(context, "isNewOpen", true) ? "1" : "0");
        map.put("phoneTerminal", "1");
        map.put("phoneModel", Build.MODEL);
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/home", map, new SpotsCallBack<HomeBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                //关闭刷新和加载
                xrvRefresh.stopRefresh(false);
                xrvRefresh.stopLoadMore(true);
            }

            @Override
            public void onSuccess(Response response, HomeBean homeBean) {
                //关闭刷新和加载
                xrvRefresh.stopRefresh(true);
                xrvRefresh.stopLoadMore(true);
                if (homeBean != null) {
                    setHomeData(homeBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                //关闭刷新和加载
                xrvRefresh.stopRefresh(false);
                xrvRefresh.stopLoadMore(true);
            }
        });
    }


    private void setHomeData(HomeBean homeBean) {
        // Storing false here is what stops getIndexData from running on later refreshes and later
        // starts.
        SPUtils.put(context, "isNewOpen", false);//标记为非首次启动
        setADData(homeBean);
        setClazzData(homeBean);
    }

    /**
     * Each list first takes the server's list object, then is cleared and refilled on later
     * responses. The banner adapter, the tab loop and the click handlers all keep reading the same
     * instance. A null or empty server list leaves the previous contents and views untouched.
     */
    private ArrayList<HomeBean.CarouselBean> bannerList;
    private ArrayList<HomeBean.RankCategoryBean> clazzList;

    private void setClazzData(HomeBean homeBean) {
        if (homeBean.getRankCategoryList() != null && !homeBean.getRankCategoryList().isEmpty()) {
            if (clazzList == null) {
                clazzList = homeBean.getRankCategoryList();
            } else {
                clazzList.clear();
                clazzList.addAll(homeBean.getRankCategoryList());
            }
            // Tabs are rebuilt from the category names; the index is reset to the first category,
            // and its ranks are fetched.
            xtlClazz.removeAllTabs();
            for (HomeBean.RankCategoryBean bean : clazzList) {
                xtlClazz.addTab(xtlClazz.newTab().setText(bean.getName()));
            }
            currentClazzIndex = 0;
            getRankData();
        }
    }

    private void setADData(HomeBean homeBean) {
        if (homeBean.getCarouselList() != null && !homeBean.getCarouselList().isEmpty()) {
            if (bannerList == null) {
                bannerList = homeBean.getCarouselList();
            } else {
                bannerList.clear();
                bannerList.addAll(homeBean.getCarouselList());
            }
            bnAD.setAdapter(new BannerImageAdapter<HomeBean.CarouselBean>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, HomeBean.CarouselBean data, int position, int size) {
                    String image = data.getImage();
                    // Image paths that do not start with "http" are prefixed with the server's
                    // base address, so a relative path like "/a.jpg" becomes a full URL. Glide
                    // then center-crops the image and rounds its corners with a 10 pixel radius.
                    GlideUtils.getInstance().glideLoad((BaseActivity) context, !image.startsWith("http") ? "http://203.0.113.1" + image : image, holder.imageView, new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)));
                }
            }).addBannerLifecycleObserver(this).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object o, int position) {
                    // The click position indexes bannerList. Type "1" opens the web page directly,
                    // with no ad check. Type "2" uses detail type 0, and types "3" and "4" share
                    // detail type 1, which picks article or video again from carouselType.
                    HomeBean.CarouselBean carouselBean = bannerList.get(position);
                    switch (carouselBean.getCarouselType()) {
                        case "1"://1.跳转网页
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("title", "浏览器");
                            intent.putExtra("url", carouselBean.getUrl());
                            startActivity(intent);
                            break;
                        case "2"://2.跳转排行榜详情
                            currentDetailType = 0;
                            currentDetailIndex = position;
                            checkRight();
                            break;
                        case "3"://3.跳转文章详情
                        case "4"://4.跳转视频详情
                            currentDetailType = 1;
                            currentDetailIndex = position;
                            checkRight();
                            break;
                        default:
                            break;
                    }
                    //友盟统计
                    MobclickAgent.onEvent(context, "Home_Tagname_bannertotalclicks");

                }
            }).setIndicator(new CircleIndicator(getContext())).start();
        }
    }

    /*当前选中的分类与排序*/
    private int currentClazzIndex;
    private int currentOrderType;
    private int currentCityIndex;
    private int currentArticleIndex;
    /**
     * Total page count from the latest article response, used as the upper bound in onLoadMore.
     */
    private int maxIndex;

    /**
     * Installs all three adapters with empty lists. The set*ListData methods and setCheckRightData
     * cast getAdapter() to BaseQuickAdapter, so this must have run before any list response or
     * item tap.
     */
    @Override
    protected void reSetAdapter() {
        //分类adapter
        ClazzContentAdapter clazzContentAdapter = new ClazzContentAdapter(R.layout.item_search_rank, new ArrayList<>());
        clazzContentAdapter.setAnimationEnable(true);
        clazzContentAdapter.setAnimationFirstOnly(false);
        clazzContentAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        // Only taps on the ll_rank child are reported. They start the ad check with detail type 2
        // and the tapped position.
        clazzContentAdapter.addChildClickViewIds(R.id.ll_rank);
        clazzContentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_rank) {
                    currentDetailType = 2;
                    currentDetailIndex = position;
                    checkRight();
                }
            }
        });
        rvClazz.setAdapter(clazzContentAdapter);
        //当地同城榜
        ClazzContentAdapter cityContentAdapter = new ClazzContentAdapter(R.layout.item_search_rank, new ArrayList<>());
        cityContentAdapter.setAnimationEnable(true);
        cityContentAdapter.setAnimationFirstOnly(false);
        cityContentAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        cityContentAdapter.addChildClickViewIds(R.id.ll_rank);
        cityContentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_rank) {
                    currentDetailType = 3;
                    currentDetailIndex = position;
                    checkRight();
                }
            }
        });
        rvCity.setAdapter(cityContentAdapter);
        //文章adapter
        ArticleAdapter articleAdapter = new ArticleAdapter(R.layout.item_search_content, new ArrayList<>(), rvArticle.getLayoutManager(), false);
        articleAdapter.setAnimationEnable(true);
        articleAdapter.setAnimationFirstOnly(false);
        articleAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // Both the content body and the video view lead to detail type 4; setCheckRightData later
        // chooses article or video from the item's articleType.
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
                    default:
                        break;
                }
            }
        });
        rvArticle.setAdapter(articleAdapter);
    }

    /**
     * Posts the user id to the advertising endpoint. setCheckRightData interprets the answer using
     * the type and index saved before this call. Failures and errors go no further, so the tap has
     * no visible effect.
     */
    private void checkRight() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/advertising", map, new SpotsCallBack<CheckRightBean>(context) {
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
     * -1 until the first detail tap; setCheckRightData and overAD both switch on these codes, and
     * their default branches ignore -1.
     */
    private int currentDetailType = -1;//0.Banner 1.BannerContent 2.clazz 3.clazzCity 4.Content 6.启动广告

    /**
     * A position in bannerList or in the relevant adapter. It is read only when the check response
     * arrives, against the list contents at that moment.
     */
    private int currentDetailIndex;

    /**
     * Access is granted when the matching flag is exactly "0". Rank types 0, 2, 3 and 6 use the
     * rank flag, and article types 1 and 4 use the article flag. Any other value, including empty,
     * prompts for an ad. For example, rank flag "0" on a same-city tap opens RankDetailActivity_v3
     * with that item's id.
     */
    private void setCheckRightData(CheckRightBean checkRightBean) {
        switch (currentDetailType) {
            case 0:
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
                    HomeBean.CarouselBean carouselBean = bannerList.get(currentDetailIndex);
                    Intent intent = new Intent(context, RankDetailActivity_v3.class);
                    intent.putExtra("rankID", carouselBean.getRanksId());
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    // Confirming loads and shows the full-screen video ad; cancelling does
                    // nothing, so the detail stays closed.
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
            case 1:
                if (!TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && "0".equals(checkRightBean.getArticleAdvertising())) {
                    HomeBean.CarouselBean carouselBean = bannerList.get(currentDetailIndex);
                    // Types "1" and "2" do nothing here, because banner clicks of those kinds
                    // never set detail type 1.
                    switch (carouselBean.getCarouselType()) {
                        case "1"://1.跳转网页
                            break;
                        case "2"://2.跳转排行榜详情
                            break;
                        case "3"://3.跳转文章详情
                            Intent intent = new Intent(context, ArticleDetailActivity.class);
                            intent.putExtra("articleID", carouselBean.getArticleId());
                            startActivity(intent);
                            break;
                        case "4"://4.跳转视频详情
                            // A video banner passes its article id as the "videoID" extra.
                            Intent intent1 = new Intent(context, VideoDetailActivity.class);
                            intent1.putExtra("videoID", carouselBean.getArticleId());
                            startActivity(intent1);
                            break;
                        default:
                            break;
                    }
                } else {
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
            case 2:
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
                    BaseQuickAdapter adapter = (BaseQuickAdapter) rvClazz.getAdapter();
                    BaseListDataBean item = (BaseListDataBean) adapter.getItem(currentDetailIndex);
                    Intent intent = new Intent(context, RankDetailActivity_v3.class);
                    intent.putExtra("rankID", item.getId());
                    startActivity(intent);
                } else {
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
            case 3:
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
                    BaseQuickAdapter adapter = (BaseQuickAdapter) rvCity.getAdapter();
                    BaseListDataBean item = (BaseListDataBean) adapter.getItem(currentDetailIndex);
                    Intent intent = new Intent(context, RankDetailActivity_v3.class);
                    intent.putExtra("rankID", item.getId());
                    startActivity(intent);
                } else {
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
            case 4:
                if (!TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && "0".equals(checkRightBean.getArticleAdvertising())) {
                    BaseQuickAdapter adapter = (BaseQuickAdapter) rvArticle.getAdapter();
                    BaseListDataBean item = (BaseListDataBean) adapter.getItem(currentDetailIndex);
                    // articleType "1" opens ArticleDetailActivity by id. Type "2" passes the whole
                    // item as "videoBean", which putExtra accepts because the bean is Serializable
                    // or Parcelable. Other types open nothing.
                    switch (item.getArticleType()) {
                        case "1"://文章
                            Intent intent = new Intent(context, ArticleDetailActivity.class);
                            intent.putExtra("articleID", item.getId());
                            startActivity(intent);
                            break;
                        case "2"://视频
                            Intent intent1 = new Intent(context, VideoSlideActivity_v2.class);
                            intent1.putExtra("videoBean", item);
                            startActivity(intent1);
                            break;
                        default:
                            break;
                    }
                } else {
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
            case 6:
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
                    Intent intent1 = new Intent(context, RankDetailActivity_v3.class);
                    intent1.putExtra("rankID", homeAdRankId);
                    startActivity(intent1);
                } else {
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
     * Loads the ad asynchronously, sets its listeners and shows it as soon as it arrives. Only
     * onVideoComplete leads to overAD; skipping shows a toast and grants nothing, and closing
     * early has no effect.
     */
    private void loadAD() {
        //请求全屏视频广告
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError][code]" + code + "[message]" + message);
                // A load failure shows the ad SDK's own message, and no ad is shown.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad][ttFullScreenVideoAd]" + ad);
                //在获取到广告后展示
                //设置广告互动监听回调
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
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
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onIdle]");
                    }

                    // Each loaded ad gets a new listener instance, so the "downloading" toast
                    // appears at most once per ad.
                    private boolean mHasShowDownloadActive = false;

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
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(context, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(context, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });
                // Shown over the host activity, which must be a BaseActivity, using the
                // GAME_GIFT_BONUS scene and no custom scene name.
                ad.showFullScreenVideoAd(((BaseActivity) context), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
            }
        });
    }

    /**
     * Reports a fully watched ad. advertisingType is "1" for rank types 0, 2, 3 and 6 and "2" for
     * article types 1 and 4, matching the flags read in setCheckRightData. Type -1 sends no type
     * at all.
     */
    private void overAD() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        switch (currentDetailType) {
            case 0://0.Banner
                map.put("advertisingType", "1");
                break;
            case 1://1.BannerContent
                map.put("advertisingType", "2");
                break;
            case 2://2.clazz
                map.put("advertisingType", "1");
                break;
            case 3://3.clazzCity
                map.put("advertisingType", "1");
                break;
            case 4://4.Content
                map.put("advertisingType", "2");
                break;
            case 6://6.启动广告
                map.put("advertisingType", "1");
                break;
            default:
                break;
        }
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/advertisingOver", map, new SpotsCallBack<BaseBean>(context) {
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

    private void setOverADData(BaseBean baseBean) {
        // After the server records the ad, the check runs again with the same saved type and
        // index. If the flag now reads "0", the detail opens without another tap.
        checkRight();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Unless the terminate or restart question is showing, every resume sends "resume" to the
        // download service.
        if ((pvTerminate != null && !pvTerminate.isDismiss()) || (pvReStart != null && !pvReStart.isDismiss())) {

        } else {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("fag", "resume");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unless one of the two download questions is open, pausing sends "pause" to the service.
        // All video players are released on every pause.
        if ((pvTerminate != null && !pvTerminate.isDismiss()) || (pvReStart != null && !pvReStart.isDismiss())) {

        } else {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("fag", "pause");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
        MyJzvdStd.releaseAllVideos();
    }

    /**
     * The in-page and sticky copies of each filter share one handler, so both raise the same
     * toggle.
     */
    @OnClick({R.id.ll_city, R.id.ll_cityMore, R.id.ll_search, R.id.ll_office, R.id.ll_officeTag, R.id.ll_video, R.id.ll_videoTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city://城市切换按钮
                city();
                break;
            case R.id.ll_cityMore:
                gotoCityMore();
                break;
            case R.id.ll_office: //仅公办
            case R.id.ll_officeTag://仅公办-吸顶栏
                office();
                break;
            case R.id.ll_video: //仅视频
            case R.id.ll_videoTag://仅视频-吸顶栏
                video();
                break;
            case R.id.ll_search:
                search();
                break;
            default:
                break;
        }
    }

    private void initTopBar() {
    }

    /*公办*/
    private boolean isOfficeOnly;

    /**
     * Toggles the filter, mirrors it onto both copies, and reloads articles from page 1. The first
     * tap sends official "1" and the second sends "0".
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

    /*视频*/
    private boolean isVideoOnly;

    /**
     * Same pattern as office(): the video filter flips, both copies are updated, and page 1 is
     * requested with video "1" or "0".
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
     * With an empty city label, the city button takes focus and shakes instead of opening the
     * same-city list.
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
     * 更多同城榜
     */
    private void cityMore() {
        //同城榜更多
        startActivity(new Intent(context, CityRankActivity.class));
    }

    /**
     * 城市切换按钮
     */
    private void city() {
        //城市列表
        startActivity(new Intent(context, SelectCityActivity.class));
    }

    /**
     * 搜索按钮
     */
    private void search() {
        //搜索按钮
        startActivity(new Intent(context, SearchActivity.class));
    }

    private void getBundleData() {
    }

    private void getSharedPreferencesData() {

    }

    /**
     * 接收切换城市事件
     *
     * @param bundle
     */
    @Subscribe
    public void onEvent(Bundle bundle) {
        // EventBus delivers every posted Bundle, but only those with requestCode 1033 are handled.
        // With no thread mode given, delivery happens on the posting thread, so setText here needs
        // the event posted from the main thread.
        if (bundle.getInt("requestCode", -1) == 1033) {
            //用户选择城市
            tvCity.setText(bundle.getString("userCity", "郑州市"));
            // Only the same-city ranks are refetched for the new city; the category ranks and the
            // articles stay as they are.
            getCityData();
        }
    }

    @Override
    public void onDestroy() {
        // Guarded by isRegistered because onDestroyView may already have unregistered this
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (downloadReceiver != null) {
            // Unregisters a receiver still held from an unfinished download, so the context no
            // longer delivers broadcasts to this fragment after it is destroyed.
            context.unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }

}
