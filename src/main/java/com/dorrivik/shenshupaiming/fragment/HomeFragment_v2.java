/*
 * Builds the home screen. Once the view is bound it registers for EventBus and requests home data,
 * whose category list becomes a ViewPager of per-category fragments linked to a tab strip. On a
 * fresh open it also requests a popup ad; tapping it opens a web page or runs a rights check,
 * which may require a full-screen video ad before repeating the check. A version check can start
 * an update download, controlled by "fag" commands sent to DownloadService and tracked by a
 * registered DownloadReceiver. Fields such as currentDetailType, downloadURL and the dialog
 * references carry state between these asynchronous callbacks.
 */
package com.dorrivik.shenshupaiming.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.SearchActivity;
import com.dorrivik.shenshupaiming.activity.SingleRankDetailActivity;
import com.dorrivik.shenshupaiming.activity.WebActivity;
import com.dorrivik.shenshupaiming.adapter.MyFragmentPagerAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.base.BaseFragment;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.bean.HomeBean;
import com.dorrivik.shenshupaiming.bean.IndexBean;
import com.dorrivik.shenshupaiming.bean.VersionBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseCallback;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.receiver.DownloadReceiver;
import com.dorrivik.shenshupaiming.service.DownloadService;
import com.dorrivik.shenshupaiming.util.AppUtils;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyJzvdStd;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//首页
public class HomeFragment_v2 extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView; a tap on it reaches onViewClicked, which opens the
     * search screen.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Category tab strip; setClazzData rebuilds its tabs from the pager adapter's titles through
     * setupWithViewPager.
     */
    @BindView(R.id.xtl_clazz)
    XTabLayout xtlClazz;
    /**
     * Pager holding one HomeClazzFragment_v2 per category; its adapter is replaced on every
     * successful home response that carries categories.
     */
    @BindView(R.id.vp_clazz)
    ViewPager vpClazz;


    //穿山甲
    //穿山甲加载广告
    private TTAdNative ttAdNative;
    //全屏广告
    private AdSlot adSlotFull;

    /**
     * Tab layout handed in through the second constructor and passed on to every category
     * fragment; it stays null when the no-argument constructor is used.
     */
    private XTabLayout xtlMain;
    /**
     * Categories from the latest home response. The first response's own list becomes this field;
     * later responses clear that same list and copy their entries into it, so the first HomeBean's
     * list is the one being mutated.
     */
    private ArrayList<HomeBean.RankCategoryBean> clazzList;
    /**
     * Position of the most recently selected category tab, kept current by the listener installed
     * in setListener.
     */
    private int currentClazzIndex;
    /**
     * Built in setClazzData from the category titles and fragments, then handed to vpClazz.
     */
    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    //下载进度条
    ProgressBar pbDownload;
    //下载进度条弹窗
    BasePopupView pvDownload;
    //广播监听
    DownloadReceiver downloadReceiver;
    //重新下载弹窗
    BasePopupView pvReStart;


    /**
     * The four popup-ad fields are filled in setIndexData and read later by the popup's click
     * handler and by setCheckRightData, so they have to outlive the request callback.
     */
    private String homeAdStatus;    //类型（1链接转换 2排行榜）
    private String homeAdImage;     //图片路径
    private String homeAdUrl;       //完整链接
    /**
     * Also serves as the show-once key stored under "ShowDialog" and as the rankID extra passed to
     * SingleRankDetailActivity.
     */
    private String homeAdRankId;    //排行榜ID
    //首页弹窗广告
    private BasePopupView popADPicture;

    //当前查看权限的类型，6为总排名
    private int currentDetailType = -1;

    //下载地址
    String downloadURL;
    //终止更新弹框
    private BasePopupView pvTerminate;

    /**
     * No-argument constructor that the framework uses when it recreates the fragment; in that case
     * xtlMain is never set.
     */
    public HomeFragment_v2() {
    }

    /**
     * Lets the host share its tab layout with the category fragments that setClazzData creates
     * later.
     */
    public HomeFragment_v2(XTabLayout xtlMain) {
        this.xtlMain = xtlMain;
    }

    /**
     * Base-class hook left empty; this fragment builds its adapter only in setClazzData.
     */
    @Override
    protected void reSetAdapter() {

    }

    /**
     * Sends a pause command to DownloadService each time the fragment pauses, whether or not an
     * update download was ever started.
     */
    @Override
    public void onPause() {
        super.onPause();

        //app进入后台
        //暂停下载任务
        if (pvTerminate == null || pvTerminate.isDismiss()) {
            // Skipped while the terminate or restart dialog is open, because those dialogs set the
            // download state themselves and decide whether it continues; a lifecycle pause or
            // resume must not override that choice.
            if (pvReStart == null || pvReStart.isDismiss()) {
                Intent intent = new Intent(context, DownloadService.class);
                intent.putExtra("fag", "pause");
                // From API 26 the service is started with startForegroundService, which obliges
                // the started service to call startForeground soon afterwards; older versions use
                // plain startService.
                if (Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            }
        }

        MyJzvdStd.releaseAllVideos();

    }

    /**
     * Mirror of onPause. It sends resume under the same two dialog conditions, so a download
     * paused when the app left the foreground continues when it returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        //app恢复
        //继续下载任务
        if (pvTerminate == null || pvTerminate.isDismiss()) {
            if (pvReStart == null || pvReStart.isDismiss()) {
                Intent intent = new Intent(context, DownloadService.class);
                intent.putExtra("fag", "resume");
                if (Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            }
        }
    }

    /**
     * Kept so that onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    private Unbinder unbinder;

    /**
     * Takes the view from the base implementation and binds it first. Binding has to come before
     * setListener, which dereferences xtlClazz, and before any home response reaches setClazzData,
     * which uses vpClazz.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        //初始化
        initTopBar();
        initHome();
        //设置监听
        setListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers an instance whose bindings were never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Supplies this fragment's layout. attachToRoot is false because the fragment machinery
     * attaches the returned view to the container.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_v2, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Local setup (status bar, EventBus registration, device logging) runs before the server
     * requests are issued.
     */
    private void initHome() {

        //获取数据：本地
        initHomeFromLocal();
        //获取数据：服务器
        initHomeFromServer();
    }

    /**
     * Issues up to three independent requests. Home data is always requested, the popup ad only
     * while the stored "isNewOpen" flag is true, and the version check only if the user has not
     * chosen to ignore updates.
     */
    private void initHomeFromServer() {
        LogUtils.e("[HomeFragment_v2]", "[initHomeFromServer]");
        //穿山甲
        boolean isshenhe = (boolean) SPUtils.get(getContext(), "isshenhe", true);//是否是审核状态
        // "isshenhe" defaults to true when it was never stored, so the ad loader is created here
        // only after a false value has been stored; otherwise loadAD creates it on demand.
        if (!isshenhe) {
            loadWM();
        }

        //首页数据
        getHomeData();
        //广告弹窗数据
        //判断是否是新开app
        //进入app弹出广告，屏幕刷新以及覆盖app再进入不弹出
        if ((boolean) SPUtils.get(context, "isNewOpen", true)) {
            // "isNewOpen" defaults to true and setHomeData sets it to false. After one successful
            // home response, later calls skip this request for as long as the stored value stays
            // false.
            getIndexData();
        }

        //版本更新
        //如果用户没忽略过版本更新才会检测版本更新
        if (!BaseApplication.getInstance().isIgnoreVersionUpdate()) {
            // The application-level flag is set by the update dialog's cancel button, so after one
            // refusal the check is skipped while that flag remains set.
            getVersionData();
        }
    }

    //首页加载广告
    private void loadWM() {

        // Prepares what loadAD relies on. It asks for the SDK's permissions if needed, creates the
        // native ad loader and builds the full-screen video slot; both are kept in fields and
        // reused by every later loadAD call.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
        //创建TTAdNative对象
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

        //全屏画面
        adSlotFull = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(context), 0)
                .setOrientation(2)
                .build();
    }

    //获取广告弹窗数据
    private void getIndexData() {
        // Posts with no parameters. A non-null body goes to setIndexData, a failure goes to
        // SpotsCallBack's own handling, and an error response is dropped, so no popup appears.
        Map<String, String> map = new HashMap<>();
        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/homeAd", map, new SpotsCallBack<IndexBean>(context) {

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
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //设置广告弹窗数据
    @SuppressLint("ResourceType")
    private void setIndexData(IndexBean indexBean) {

        // The fields are stored before the show decision, so the popup's click handler and
        // setCheckRightData later read this response's values even when no popup is shown.
        homeAdStatus = indexBean.getHomeAdStatus();
        homeAdImage = indexBean.getHomeAdImage();
        homeAdUrl = indexBean.getHomeAdUrl();
        homeAdRankId = indexBean.getHomeAdRankId();

        // Nothing is shown unless both the type and the image path are present.
        if (!TextUtils.isEmpty(homeAdStatus) && !TextUtils.isEmpty(homeAdImage)) {

            // Shows the popup once per rank ID: it appears when nothing is stored yet or when the
            // stored value differs, and the new ID is stored before showing. Example: with "12"
            // stored, a response with "12" is skipped, while "13" stores "13" and shows. An empty
            // stored string always shows, so a response whose rank ID is an empty string shows
            // every time.
            if (TextUtils.isEmpty((String) SPUtils.get(context, "ShowDialog", "")) || !((String) SPUtils.get(context, "ShowDialog", "")).equals(homeAdRankId)) {
                SPUtils.put(context, "ShowDialog", homeAdRankId);
                showADPicture();
            }
        }
    }

    //广告弹窗
    private void showADPicture() {

        // Hides the soft keyboard of the focused view before the popup appears. The cast requires
        // the host activity to be a BaseActivity.
        View view = ((BaseActivity) context).getCurrentFocus();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Outside touches and the back button cannot close this popup; it closes only through the
        // ad image, the close icon or the five-second timer started in onShow.
        popADPicture = new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                        // Starts the 5000 ms auto-close once the popup is visible. The isShow
                        // check stops the timer from dismissing a popup the user has already
                        // closed.
                        new Handler().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (popADPicture != null && popADPicture.isShow()) {
                                            popADPicture.dismiss();
                                        }
                                    }
                                }, 5000);
                    }

                    @Override
                    public void onDismiss() {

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
                .asCustom(new CenterPopupView(context) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_ad_picture;
                    }

                    @SuppressLint("ResourceType")
                    @Override
                    protected void onCreate() {
                        super.onCreate();

                        //广告图片
                        ImageView iv_ad = findViewById(R.id.iv_ad);
                        //高度设为与宽度相同
                        ViewGroup.LayoutParams params = iv_ad.getLayoutParams();
                        // Copies the declared width into the height to make the image square.
                        // Example: a width of 600 px gives a height of 600; a MATCH_PARENT (-1) or
                        // WRAP_CONTENT (-2) width copies that constant instead of a pixel size.
                        int width = params.width;
                        params.height = width;
                        iv_ad.setLayoutParams(params);

                        if (iv_ad != null) {
                            DataUtils.setImageData(HomeFragment_v2.this.context, iv_ad, homeAdImage, R.mipmap.logo);
                            iv_ad.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Closes the popup before acting, so the web page or rights
                                    // check does not start with the popup still on top.
                                    dismiss();

                                    // Type "1" opens the stored URL in WebActivity when one is
                                    // present. Type "2" starts the rights check for the advertised
                                    // ranking. Any other value only closes the popup. The
                                    // analytics event below is logged for every image tap.
                                    switch (homeAdStatus) {
                                        //判断类型（1链接转换 2排行榜）
                                        case "1":
                                            if (!TextUtils.isEmpty(homeAdUrl)) {
                                                Intent intent = new Intent(HomeFragment_v2.this.context, WebActivity.class);
                                                intent.putExtra("title", "浏览器");
                                                intent.putExtra("url", homeAdUrl);
                                                startActivity(intent);
                                            }

                                            break;
                                        case "2":

                                            if (!TextUtils.isEmpty(homeAdRankId)) {

                                                // currentDetailType must be set before checkRight,
                                                // because both setCheckRightData and overAD switch
                                                // on it; the value 6 selects the branch that opens
                                                // SingleRankDetailActivity with homeAdRankId.
                                                currentDetailType = 6;
                                                checkRight();
                                            }
                                            break;
                                    }

                                    MobclickAgent.onEvent(HomeFragment_v2.this.context, "Home_clickonpopup");
                                }
                            });
                        }

                        ImageView iv_delete = findViewById(R.id.iv_delete);
                        if (iv_delete != null) {
                            iv_delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The close icon only dismisses the popup; it logs no event
                                    // and opens no screen.
                                    dismiss();
                                }
                            });
                        }
                    }
                })
                .show();
    }

    //获取版本检测信息
    private void getVersionData() {
        Map<String, String> map = new HashMap<>();
        // Posts with no parameters. Only a non-null body is processed, so a failed or error
        // response leaves no update prompt.
        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/versionUpdate", map, new SpotsCallBack<VersionBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, VersionBean versionBean) {
                if (versionBean != null) {
                    setVersionData(versionBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //设置版本检测信息
    private void setVersionData(VersionBean versionBean) {
        versionBean.getAndroidUrl();
        //获取新下载地址
        downloadURL = versionBean.getAndroidFile();
        // downloadURL has already been stored even if no prompt follows. "num" must parse as a
        // decimal integer, because Integer.parseInt throws NumberFormatException otherwise. The
        // prompt appears only for a strictly larger code: "15" against installed code 14 prompts,
        // while "14" does not.
        if (!TextUtils.isEmpty(versionBean.getNum()) && Integer.parseInt(versionBean.getNum()) > AppUtils.getVersionCode(context)) {
            //弹框提醒
            pvDownload = ShowUtils.showProgressBar(
                    context,
                    null,
                    "温馨提示",
                    "检测到新版本：\n\n版本号：" + versionBean.getVersion() + "\n更新内容：" + versionBean.getRemarks() + "\n更新日期：" + versionBean.getCreateDate() + "\n\n是否确认更新？",
                    "检测到新版本：\n\n版本号：" + versionBean.getVersion() + "\n更新内容：" + versionBean.getRemarks() + "\n更新日期：" + versionBean.getCreateDate(),
                    100,
                    0,
                    false,
                    true,
                    false,
                    false,
                    true, false, new ShowUtils.ProgressBarCallback() {
                        @Override
                        public void onCancel() {
                            // Declining stores the ignore flag in SharedPreferences and on the
                            // application object; initHomeFromServer consults the application flag
                            // before calling getVersionData.
                            SPUtils.put(context, "isIgnoreVersionUpdate", true);
                            BaseApplication.getInstance().setIgnoreVersionUpdate(true);
                        }

                        @Override
                        public void onConfirm(ProgressBar pbDownload) {
                            // The progress bar from the dialog is kept so that DownloadReceiver's
                            // onProgress callback can update it.
                            HomeFragment_v2.this.pbDownload = pbDownload;
                            // Without a URL nothing can be downloaded, so the dialog is closed
                            // after the toast; otherwise updateVersion first asks for storage
                            // permission.
                            if (TextUtils.isEmpty(downloadURL)) {
                                Toast.makeText(context, "更新链接有误", Toast.LENGTH_SHORT).show();
                                if (pvDownload != null) {
                                    pvDownload.dismiss();
                                }
                            } else {
                                updateVersion();
                            }
                        }

                        // Pauses the download before asking, so nothing is written while the
                        // question is open. Cancel resumes the download and confirm ends it. While
                        // this dialog is open, pvTerminate makes onPause and onResume leave the
                        // service alone.
                        @Override
                        public void onTerminate() {
                            //先暂停下载任务
                            Intent intent = new Intent(context, DownloadService.class);
                            intent.putExtra("fag", "pause");
                            if (Build.VERSION.SDK_INT >= 26) {
                                context.startForegroundService(intent);
                            } else {
                                context.startService(intent);
                            }

                            //询问是否终止更新
                            pvTerminate = ShowUtils.showConfirm(
                                    context,
                                    "是否确认终止更新？",
                                    true,
                                    false,
                                    false,
                                    true,
                                    new ShowUtils.ConfirmCallback() {
                                        @Override
                                        public void onCancel() {
                                            //恢复下载任务
                                            Intent intent = new Intent(context, DownloadService.class);
                                            intent.putExtra("fag", "resume");
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                context.startForegroundService(intent);
                                            } else {
                                                context.startService(intent);
                                            }
                                        }

                                        @Override
                                        public void onConfirm() {

                                            // Tears down in order: close the progress dialog, stop
                                            // listening for broadcasts, then tell the service to
                                            // stop. The receiver reference stays set, which is why
                                            // onDestroy's unregister tolerates
                                            // IllegalArgumentException.
                                            if (pvDownload != null) {
                                                pvDownload.dismiss();
                                            }
                                            if (downloadReceiver != null) {
                                                context.unregisterReceiver(downloadReceiver);
                                            }

                                            Intent intent = new Intent(context, DownloadService.class);
                                            intent.putExtra("fag", "stop");
                                            if (Build.VERSION.SDK_INT >= 26) {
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

    //版本更新处理逻辑
    private void updateVersion() {
        // Asks at runtime for both storage permissions. The download starts only in the granted
        // branch; denial shows a toast and does not dismiss the progress dialog here.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    // A new receiver is built on each grant. Its callbacks update the progress bar
                    // captured in onConfirm, install the file on success, or ask whether to
                    // restart on failure.
                    downloadReceiver = new DownloadReceiver(new DownloadReceiver.Callback() {
                        @Override
                        public void onProgress(int progress) {
                            if (pbDownload != null) {
                                pbDownload.setProgress(progress);
                            }
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The dialog is closed before the downloaded file is handed to
                            // AppUtils.installApp.
                            if (pvDownload != null) {
                                pvDownload.dismiss();
                            }

                            AppUtils.installApp(context, file);
                        }

                        @Override
                        public void onFail() {
                            // pvReStart is kept so that onPause and onResume send no pause or
                            // resume commands while the user decides.
                            pvReStart = ShowUtils.showConfirm(
                                    context,
                                    "更新失败，是否确认重启更新？",
                                    true,
                                    false,
                                    false,
                                    true,
                                    new ShowUtils.ConfirmCallback() {
                                        @Override
                                        public void onCancel() {
                                            // Giving up after a failure tears down the same way as
                                            // the terminate path: dialog, then receiver, then a
                                            // stop command.
                                            if (pvDownload != null) {
                                                pvDownload.dismiss();
                                            }
                                            if (downloadReceiver != null) {
                                                context.unregisterReceiver(downloadReceiver);
                                            }

                                            Intent intent = new Intent(context, DownloadService.class);
                                            intent.putExtra("fag", "stop");
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                context.startForegroundService(intent);
                                            } else {
                                                context.startService(intent);
                                            }
                                        }

                                        @Override
                                        public void onConfirm() {
                                            // Retrying sends a fresh start command with the same
                                            // downloadURL. The receiver is still registered, so
                                            // progress flows into the same bar.
                                            Intent intent = new Intent(context, DownloadService.class);
                                            intent.putExtra("fag", "start");
                                            intent.putExtra("url", downloadURL);
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                context.startForegroundService(intent);
                                            } else {
                                                context.startService(intent);
                                            }
                                        }
                                    });
                        }
                    });

                    // Listens for the three download actions. Registering before the start command
                    // below means the earliest broadcasts after the download begins already have a
                    // receiver.
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("downloadProgress");
                    intentFilter.addAction("downloadSuccess");
                    intentFilter.addAction("downloadFail");
                    context.registerReceiver(downloadReceiver, intentFilter);

                    // "fag" carries the command (start, pause, resume and stop are the values used
                    // in this class) and "url" the file to fetch.
                    Intent intent = new Intent(context, DownloadService.class);
                    intent.putExtra("fag", "start");
                    intent.putExtra("url", downloadURL);
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                })
                .onDenied(permissions -> {
                    Toast.makeText(context, "授予相关权限，方可升级版本", Toast.LENGTH_SHORT).show();
                })
                .start();
    }

    /**
     * Empty hook, called from initHomeFromLocal.
     */
    private void getBundleData() {
    }

    /**
     * Empty hook, called from initHomeFromLocal.
     */
    private void getSharedPreferencesData() {
    }

    /**
     * Empty hook, called first in onCreateView.
     */
    private void initTopBar() {
    }

    private void initHomeFromLocal() {

        WindowUtils.darkThemeBar(context);

        getBundleData();
        getSharedPreferencesData();

        // The guard matters because onCreateView can run again for the same instance while the
        // registration lasts until onDestroy, and EventBus throws if a subscriber that is already
        // registered registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The device brand, model and ANDROID_ID are written to the log each time the view is
        // created.
        LogUtils.e("[HomeFragment_v2]", "[品牌][BRAND]" + Build.BRAND);
        LogUtils.e("[HomeFragment_v2]", "[型号][MODEL]" + Build.MODEL);
        LogUtils.e("[HomeFragment_v2]", "[序列号][ANDROID_ID]" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    private void setListener() {

        // The listener only records the selected position; the page switch itself comes from
        // setupWithViewPager in setClazzData.
        xtlClazz.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Writes only when the position actually changes.
                if (currentClazzIndex != tab.getPosition()) {
                    currentClazzIndex = tab.getPosition();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    //获取首页数据
    private void getHomeData() {
        // Sends the user ID, "first" as "1" while the stored isNewOpen flag is true and "0" after
        // that, a fixed phoneTerminal of "1", and the device model.
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("first", (boolean) SPUtils.get(context, "isNewOpen", true) ? "1" : "0");

        map.put("phoneTerminal", "1");
        map.put("phoneModel", Build.MODEL);

        // Only onSuccess acts. The error and failure callbacks are empty, so a failed request
        // leaves whatever tabs already exist, or none on a first load.
        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/home", map, new BaseCallback<HomeBean>() {

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, HomeBean homeBean) {

                if (homeBean != null) {
                    setHomeData(homeBean);
                }

            }


            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }

    //设置标签数据
    private void setHomeData(HomeBean homeBean) {

        // Cleared on the first successful home response, so later initHomeFromServer calls send
        // first=0 and skip the popup request while the stored value remains false.
        SPUtils.put(context, "isNewOpen", false);

        setClazzData(homeBean);
    }

    private void setClazzData(HomeBean homeBean) {
        // A null or empty category list returns early and leaves the existing tabs and pages
        // unchanged.
        if (homeBean.getRankCategoryList() == null || homeBean.getRankCategoryList().isEmpty()) {
            return;
        }
        if (clazzList == null) {
            clazzList = homeBean.getRankCategoryList();
        } else {
            clazzList.clear();
            clazzList.addAll(homeBean.getRankCategoryList());
        }

        // Builds the titles and fragments in step, one per category, giving each fragment its
        // index and the shared tab layout. Example: three categories give titles[0..2] and
        // fragments for indices 0, 1 and 2.
        String[] titles = new String[clazzList.size()];
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < clazzList.size(); i++) {
            titles[i] = clazzList.get(i).getName();
            fragments.add(new HomeClazzFragment_v2(i, xtlMain));
        }

        // The adapter uses the activity's fragment manager, so the cast requires a BaseActivity
        // host.
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(((BaseActivity) context).getSupportFragmentManager(), titles, fragments);
        vpClazz.setAdapter(myFragmentPagerAdapter);
        // Keeping as many offscreen pages as there are categories means every category page stays
        // alive once created; with three categories the limit is 3.
        vpClazz.setOffscreenPageLimit(clazzList.size());
        // Old tabs are removed before setupWithViewPager recreates them from the new adapter's
        // titles.
        xtlClazz.removeAllTabs();
        xtlClazz.setupWithViewPager(vpClazz);
    }

    //判断标签权限
    private void checkRight() {
        // Sends only the user ID. setCheckRightData then uses the response to decide whether the
        // content opens or an ad must be watched first.
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());

        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/advertising", map, new SpotsCallBack<CheckRightBean>(context) {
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
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //设置接口返回的查看权限结果
    private void setCheckRightData(CheckRightBean checkRightBean) {
        // Every branch shows the watch-ad prompt unless its flag equals "0". Cases 0, 2, 3 and 6
        // read getRankAdvertising, while cases 1 and 4 read getArticleAdvertising. Any other type,
        // including the initial -1, does nothing.
        switch (currentDetailType) {
            case 0:
                //语句免费查看
                if (TextUtils.isEmpty(checkRightBean.getRankAdvertising()) || !"0".equals(checkRightBean.getRankAdvertising())) {
                    // The toast appears together with the confirm dialog; only confirming loads
                    // the ad, and cancelling does nothing.
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    //是否观看广告
                    ShowUtils.showConfirm(
                            context,
                            "观看完整广告即可免费查看相关数据，是否确认观看广告？",
                            true,
                            true,
                            true,
                            true,
                            new ShowUtils.ConfirmCallback() {
                                @Override
                                public void onConfirm() {

                                    //加载广告
                                    loadAD();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
                break;

            case 1:
                //段落免费查看
                if (!TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && "0".equals(checkRightBean.getArticleAdvertising())) {

                } else {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    //是否观看广告
                    ShowUtils.showConfirm(
                            context,
                            "观看完整广告即可免费查看相关数据，是否确认观看广告？",
                            true,
                            true,
                            true,
                            true,
                            new ShowUtils.ConfirmCallback() {
                                @Override
                                public void onConfirm() {

                                    //加载广告
                                    loadAD();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
                break;

            case 2:
                //质量免费查看
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {

                } else {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    //是否观看广告
                    ShowUtils.showConfirm(
                            context,
                            "观看完整广告即可免费查看相关数据，是否确认观看广告？",
                            true,
                            true,
                            true,
                            true,
                            new ShowUtils.ConfirmCallback() {
                                @Override
                                public void onConfirm() {

                                    //加载广告
                                    loadAD();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
                break;

            case 3:
                //错别字免费查看
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {

                } else {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    //是否观看广告
                    ShowUtils.showConfirm(
                            context,
                            "观看完整广告即可免费查看相关数据，是否确认观看广告？",
                            true,
                            true,
                            true,
                            true,
                            new ShowUtils.ConfirmCallback() {
                                @Override
                                public void onConfirm() {

                                    //加载广告
                                    loadAD();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
                break;

            case 4:
                //全文免费查看
                if (!TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && "0".equals(checkRightBean.getArticleAdvertising())) {

                } else {
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    //是否观看广告
                    ShowUtils.showConfirm(
                            context,
                            "观看完整广告即可免费查看相关数据，是否确认观看广告？",
                            true,
                            true,
                            true,
                            true,
                            new ShowUtils.ConfirmCallback() {
                                @Override
                                public void onConfirm() {

                                    //加载广告
                                    loadAD();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
                break;

            case 6:
                //总排名
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
                    // With the rank flag at "0", the overall-ranking detail opens directly for the
                    // rank ID taken from the popup ad.
                    Intent intent = new Intent(context, SingleRankDetailActivity.class);
                    intent.putExtra("rankID", homeAdRankId);
                    startActivity(intent);
                } else {
                    // Otherwise the user is asked to watch an ad. After a complete viewing, overAD
                    // reports it and checkRight runs again, so this branch is reached again if the
                    // flag is still not "0".
                    Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
                    //是否观看广告
                    ShowUtils.showConfirm(
                            context,
                            "观看完整广告即可免费查看相关数据，是否确认观看广告？",
                            true,
                            true,
                            true,
                            true,
                            new ShowUtils.ConfirmCallback() {
                                @Override
                                public void onConfirm() {

                                    //加载广告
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

    //加载广告
    private void loadAD() {
        //首次打开时首页先于审核状态（checkState）建好，广告加载器还没有创建
        if (ttAdNative == null) {
            // loadWM also rebuilds adSlotFull, so the slot exists whenever the loader does.
            loadWM();
        }
        // Requests a full-screen video for adSlotFull. A load error is logged and its message
        // shown as a toast; a loaded ad gets its listeners and is shown at once.
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError][code]" + i + "[message]" + s);
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad][ttFullScreenVideoAd]" + ttFullScreenVideoAd);

                // Only a completed video leads to overAD and the rights re-check. Skipping shows a
                // toast, and showing, clicking or closing the ad is only logged.
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    //广告展示
                    public void onAdShow() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdShow]展示");

                    }

                    @Override
                    //广告点击
                    public void onAdVideoBarClick() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdVideoBarClick]点击");
                    }

                    @Override
                    //广告关闭
                    public void onAdClose() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdClose]关闭");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onVideoComplete]完毕");
                        //广告观看完毕
                        overAD();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]跳过");
                        // A skipped video is not reported, so the user's viewing rights stay as
                        // they were.
                        Toast.makeText(context, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }
                });

                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    //是否已提示下载中
                    private boolean mHasShowDownloadActive = false;

                    @Override
                    public void onIdle() {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onIdle]");
                    }

                    @Override
                    //点击开始下载广告
                    public void onDownloadActive(long l, long l1, String s, String s1) {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onDownloadActive][appName]" + s1 + "[fileName]" + s + "[totalBytes]" + l + "[currBytes]" + l1);

                        // The flag belongs to this listener instance, so the downloading toast
                        // appears once per loaded ad rather than on every progress callback.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(context, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    //下载暂停
                    public void onDownloadPaused(long l, long l1, String s, String s1) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + s1 + "[fileName]" + s + "[totalBytes]" + l + "[currBytes]" + l1);

                        Toast.makeText(context, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    //下载失败
                    public void onDownloadFailed(long l, long l1, String s, String s1) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + s1 + "[fileName]" + s + "[totalBytes]" + l + "[currBytes]" + l1);

                        Toast.makeText(context, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    //下载完成
                    public void onDownloadFinished(long l, String s, String s1) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][appName]" + s1 + "[fileName]" + s);

                        Toast.makeText(context, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    //安装完成
                    public void onInstalled(String s, String s1) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][appName]" + s1 + "[fileName]" + s);

                        Toast.makeText(context, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });

                //展示广告，并传入广告展示的场景
                ttFullScreenVideoAd.showFullScreenVideoAd((BaseActivity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
            }
        });
    }

    //视频观看结束
    private void overAD() {
        // Reports the completed video with the user ID and an advertisingType derived from
        // currentDetailType.
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        //advertisingType（1标签激励，2句子激励）
        switch (currentDetailType) {
            // Types 0, 2, 3 and 6 map to "1" and types 1 and 4 map to "2", matching
            // setCheckRightData's use of the rank flag and the article flag. Any other type sends
            // no advertisingType. Example: the popup path sets 6, so "1" is sent.
            case 0:
                map.put("advertisingType", "1");
                break;
            case 1:
                map.put("advertisingType", "2");
                break;
            case 2:
                map.put("advertisingType", "1");
                break;
            case 3:
            case 6:
                map.put("advertisingType", "1");
                break;
            case 4:
                map.put("advertisingType", "2");
                break;
        }

        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/advertisingOver", map, new SpotsCallBack<BaseBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {

                if (baseBean != null) {
                    // Any non-null body, whatever its content, triggers the re-check in
                    // setOverADData.
                    setOverADData(baseBean);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    //广告观看结束返回
    private void setOverADData(BaseBean baseBean) {
        //再次查询是否可以查看标签
        checkRight();
    }

    /**
     * ButterKnife wires this method to the search bar; the switch lets more IDs share the same
     * annotation.
     */
    @OnClick({R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                search();
                break;

        }
    }

    //搜索
    private void search() {

        // Logs the analytics event before opening SearchActivity.
        MobclickAgent.onEvent(context, "Home_SearchClick");

        Intent intent = new Intent(context, SearchActivity.class);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(Bundle bundle) {

        bundle.getInt("requestCode", -1);
    }

    @Override
    public void onDestroy() {
        // Unregisters first so that no events reach a fragment being destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // The package-manager query below only writes the matching receivers to the log; it
        // changes nothing.
        if (downloadReceiver != null) {
            //查看正在监听Action的广播接受者的包名
            Intent intent = new Intent();
            intent.setAction("downloadProgress");
            intent.setAction("downloadSuccess");
            intent.setAction("downloadFail");
            intent.putExtra("path", context.getPackageName());

            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> resolveInfos = packageManager.queryBroadcastReceivers(intent, 0);
            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                for (ResolveInfo resolveInfo : resolveInfos) {
                    LogUtils.e("[resolveInfo]", "[resolveInfo][toString]" + resolveInfo.toString());
                    LogUtils.e("[resolveInfo]", "[resolveInfo][resolvePackageName]" + resolveInfo.resolvePackageName);
                }
            }

            // The terminate and failure paths may already have unregistered this receiver; Android
            // then throws IllegalArgumentException, which is ignored here.
            try {
                context.unregisterReceiver(downloadReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }

        // The base class is torn down last, after EventBus and the receiver have been released.
        super.onDestroy();
    }
}
