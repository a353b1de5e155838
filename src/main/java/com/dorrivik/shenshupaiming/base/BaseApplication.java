/*
 * Process-wide application object that keeps the user profile and a few shared animations in
 * memory and starts the third-party SDKs once per process. attachBaseContext installs MultiDex
 * before onCreate. initData then sets the static instance, loads the cached fields from SPUtils,
 * builds the animations, runs the SDK setup steps and registers the object on the default
 * EventBus. The getters and setters read and write only these in-memory fields. The video cache
 * proxy is created lazily on its first request.
 */
package com.dorrivik.shenshupaiming.base;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.danikula.videocache.HttpProxyCacheServer;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.youngfeng.snake.Snake;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseApplication extends Application {

    //application实例
    private static BaseApplication application;

    /**
     * Returns null until onCreate has reached initData and assigned the instance, so callers that
     * run earlier see no application.
     */
    public static BaseApplication getInstance() {
        return application;
    }

    /**
     * Created on the first getProxy call and kept for the life of the process, so every caller
     * shares one cache server.
     */
    private HttpProxyCacheServer proxy;

    /**
     * The "0" default only lasts until initData, which replaces it with the stored "uid" value, or
     * with an empty string when nothing is stored.
     */
    private String userID = "0";

    /**
     * Profile fields loaded from SPUtils in initData. The setters change only these copies and
     * write nothing back to storage.
     */
    private String userPhone;
    private String userNickname;
    private String userIcon;
    private String userCity;

    /**
     * Loaded from the "kefuTel" key, with an empty-string default.
     */
    private String servicePhone;
    private boolean isIgnoreVersionUpdate;

    /**
     * Built once in initData. Each getter returns the same shared instance, so a change one screen
     * makes to it affects every other user.
     */
    private Animation shakeAnimation;
    private Animation clockwiseRotateAnimation;
    private Animation antiClockwiseRotateAnimation;
    private SlideInUpAnimator slideInUpAnimator;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public boolean isIgnoreVersionUpdate() {
        return isIgnoreVersionUpdate;
    }

    public void setIgnoreVersionUpdate(boolean ignoreVersionUpdate) {
        isIgnoreVersionUpdate = ignoreVersionUpdate;
    }

    public Animation getShakeAnimation() {
        return shakeAnimation;
    }

    public void setShakeAnimation(Animation shakeAnimation) {
        this.shakeAnimation = shakeAnimation;
    }

    public Animation getClockwiseRotateAnimation() {
        return clockwiseRotateAnimation;
    }

    public void setClockwiseRotateAnimation(Animation clockwiseRotateAnimation) {
        this.clockwiseRotateAnimation = clockwiseRotateAnimation;
    }

    public Animation getAntiClockwiseRotateAnimation() {
        return antiClockwiseRotateAnimation;
    }

    public void setAntiClockwiseRotateAnimation(Animation antiClockwiseRotateAnimation) {
        this.antiClockwiseRotateAnimation = antiClockwiseRotateAnimation;
    }

    public SlideInUpAnimator getSlideInUpAnimator() {
        return slideInUpAnimator;
    }

    public void setSlideInUpAnimator(SlideInUpAnimator slideInUpAnimator) {
        this.slideInUpAnimator = slideInUpAnimator;
    }

    /**
     * Runs before onCreate, so the secondary dex files are installed before any class that may
     * live in them is loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 分包
        initMultiDex();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initView();
        initData();
    }

    private void initView() {

    }

    private void initData() {
        // Set first so that getInstance works during the SDK setup below; initWM passes this
        // static field to TTAdSdk.init.
        application = this;

        // Each cast assumes the stored value has the same type as the default passed in.
        userID = (String) SPUtils.get(this, "uid", "");
        userPhone = (String) SPUtils.get(this, "userPhone", "");
        userNickname = (String) SPUtils.get(this, "userNickname", "");
        userIcon = (String) SPUtils.get(this, "userIcon", "");
        userCity = (String) SPUtils.get(this, "userCity", "");

        servicePhone = (String) SPUtils.get(this, "kefuTel", "");

        isIgnoreVersionUpdate = (boolean) SPUtils.get(this, "isIgnoreVersionUpdate", false);

        // Horizontal move from 0 to 10 px. CycleInterpolator(3) turns it into 3 sine cycles across
        // the 500 ms, about 167 ms per swing from -10 to +10 px.
        shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
        shakeAnimation.setInterpolator(new CycleInterpolator(3));
        shakeAnimation.setDuration(500);

        clockwiseRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_clockwise);
        antiClockwiseRotateAnimation =
                AnimationUtils.loadAnimation(this, R.anim.anim_rotate_anti_clockwise);

        // An overshoot tension of 1 makes items pass slightly beyond their target before they
        // settle. All four item animations last 250 ms.
        slideInUpAnimator = new SlideInUpAnimator(new OvershootInterpolator(1f));
        slideInUpAnimator.setAddDuration(250);
        slideInUpAnimator.setRemoveDuration(250);
        slideInUpAnimator.setMoveDuration(250);
        slideInUpAnimator.setChangeDuration(250);

        // 放宽文件Uri暴露检测
        initStrictMode();
        // 友盟
        initUM();
        // 极光推送
        initJPush();
        // 滑动返回
        initSnake();
        // 初始化穿山甲
        initWM();

        // The guard avoids registering twice, which EventBus rejects with an exception. register
        // also needs at least one @Subscribe method, and onEvent is that method.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 视频缓存代理
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The application context must be a BaseApplication, otherwise the cast throws. The first
        // call stores a new server in app.proxy, and later calls return the same one.
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        HttpProxyCacheServer proxy = app.proxy;
        return proxy == null ? (app.proxy = app.newProxy()) : proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    /**
     * 初始化穿山甲
     */
    private void initWM() {
        // Logs the SDK version before initialization.
        LogUtils.e("[initWM]", "[SDKVersion]" + TTAdSdk.getAdManager().getSDKVersion());
        // Runs after initData has set the application field, so the static instance passed here is
        // not null.
        TTAdSdk.init(
                application,
                new TTAdConfig.Builder()
                        .appId("YOUR_PANGLE_APP_ID")
                        .appName(getString(R.string.app_name))
                        .titleBarTheme(1)
                        .allowShowNotify(true) // 是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) // 是否在锁屏场景支持展示广告落地页
                        .useTextureView(false) // 是否使用TextureView控件播放视频
                        .directDownloadNetworkType(4, 5) // 允许直接下载的网络状态集合
                        .supportMultiProcess(false) // 是否支持多进程
                        .debug(false) // 调试模式
                        .build()
        );
    }

    /**
     * 滑动返回
     */
    private void initSnake() {
        Snake.init(this);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so on a device the
        // EventBus registration lasts until the process dies.
        super.onTerminate();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives every Bundle posted to the default EventBus on the posting thread and reads
     * "requestCode", which defaults to -1 when absent.
     */
    @Subscribe
    public void onEvent(Bundle event) {
        event.getInt("requestCode", -1);
    }

    /**
     * 放宽文件Uri暴露检测
     */
    private void initStrictMode() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VmPolicy built with no detections, which replaces the process policy and so
        // relaxes the file Uri exposure check.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * 分包
     */
    private void initMultiDex() {
        MultiDex.install(this);
    }

    /**
     * 极光推送
     */
    private void initJPush() {
        // Debug mode is switched on before init so that JPush logs its startup.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * 友盟
     */
    private void initUM() {
        UMConfigure.setLogEnabled(true);

        // Uses the channel name "umeng" and an empty push secret.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", 1, "");

        //设置微信appId、appSecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //设置qq分享/授权时使用的appID，AppKey。
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        // AUTO mode makes Umeng collect page views itself, with no manual page start or end calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        UMConfigure.setProcessEvent(true);
    }
}
