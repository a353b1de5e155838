/*
 * Runs the launch screen. On first run it shows an agreement dialog and records acceptance, and it
 * requests location permission to get a single city fix, which is stored on the application
 * object. getData builds a one-page local splash with an indicator dot. After 2 s it either moves
 * on directly or loads a splash ad, depending on a stored flag. The next button, ad errors, the ad
 * timeout, skip and countdown end all call onViewClicked, which opens MainActivity and finishes.
 * The shared mHandler holds the delayed task, and onViewClicked clears it so a late timer cannot
 * start a second navigation.
 */
package com.dorrivik.shenshupaiming.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.SplashViewPageAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.UserStateUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.AgreementDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.fl_ad)
    FrameLayout flAD;
    @BindView(R.id.vp_splash)
    ViewPager vpSplash;
    @BindView(R.id.ll_dots)
    LinearLayout llDots;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.fl_dots)
    FrameLayout flDots;
    private ArrayList<View> viewList;
    /**
     * Drawable ids, one per splash page; the length also sets the dot count and the offsets used
     * in the indicator maths.
     */
    private int[] images;
    /**
     * Pixel gap between the left edges of adjacent dots, measured once after layout; it stays 0
     * with fewer than two dots, which keeps the white dot from moving.
     */
    private int distance;
    @BindView(R.id.tv_next)
    TextView tvNext;
    AgreementDialog agreementDialog;
    /**
     * Created on the thread that constructs the activity and used only for the delayed splash
     * task, whose queue onViewClicked clears.
     */
    private final Handler mHandler = new Handler();

    //声明mLocationOption对象
    AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only error code 0 counts as a fix; null or failed results leave the stored city
            // unchanged.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    Log.e("onLocationChanged", aMapLocation.getCity());
                    BaseApplication.getInstance().setUserCity(aMapLocation.getCity());
                }
            }
        }
    };
    //声明AMapLocationClient类对象
    AMapLocationClient mLocationClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Defaults to true, so a missing preference is treated as a first run and the agreement
        // dialog is shown.
        boolean isNew = (boolean) SPUtils.get(this, "isNew", true);
        agreementDialog = new AgreementDialog(this, new AgreementDialog.onRightClickListener() {
            @Override
            public void onRightClickListener() {
                // Stored before initView so the dialog is skipped on later launches.
                SPUtils.put(SplashActivity.this, "isNew", false);
                initView();
            }

            @Override
            public void onLeftClickListener() {
                // Declining closes the screen without opening MainActivity.
                finish();
            }
        });
        if (isNew) {
            agreementDialog.show();
        } else {
            initView();
        }
        // Must run before either startLocation call below, because it creates mLocationClient;
        // without it the permission callback or the direct start would use a null client.
        initLocation();
        // From API 23 location is started from onGranted; below it permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(this).runtime().permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                   ).onGranted(permissions -> {
                //权限授权成功后开始定位
                mLocationClient.startLocation();
            }).onDenied(permissions -> {
                //权限授权失败
                Toast.makeText(SplashActivity.this, "定位权限授权失败", Toast.LENGTH_SHORT).show();
            }).start();
        } else {
            mLocationClient.startLocation();
        }
    }

    /**
     * Only configures the client: high-accuracy mode, a single fix, and results delivered to
     * mLocationListener. Starting it is left to onCreate.
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void startService() {

    }

    @Override
    protected void registerReceiver() {

    }

    private void getBundleData() {

    }

    private void getSharedPreferencesData() {

    }

    @Override
    protected void getData() {
        // initTopBar is empty, so this builds the local splash and schedules the ad step.
        initTopBar();
        initSplash();
    }

    private void initSplash() {
        // Local pages are built first so the pager is on screen during the 2 s wait and while the
        // ad loads.
        initSplashFromLocal();
        initSplashFromServer();
    }

    private void initSplashFromServer() {
        //停留2s
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag defaults to true: without a stored value the ad is skipped and
                // navigation happens right after the delay.
                if ((boolean) SPUtils.get(SplashActivity.this, "isshenhe", true)) {
                    onViewClicked();
                } else {
                    loadWM();
                }
            }
        }, 2000);
    }

    /**
     * Requests a splash ad for a 1080x1920 image slot and shows it inside fl_ad. The trailing 3000
     * ms argument bounds how long loading may take before onTimeout is called. Load errors, the
     * timeout, skipping and the end of the ad all lead to onViewClicked.
     */
    private void loadWM() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager(); //创建TTAdManager对象
        TTAdNative mTTAdNative = ttAdManager.createAdNative(SplashActivity.this);//创建TTAdNative对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("887383801")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        //加载开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                // Shows the SDK's error message, then moves on so the user is not held on the
                // splash.
                Toast.makeText(SplashActivity.this, message, Toast.LENGTH_SHORT).show();
                onViewClicked();
            }

            @MainThread
            @Override
            public void onTimeout() {
                Toast.makeText(SplashActivity.this, "广告加载超时", Toast.LENGTH_SHORT).show();
                onViewClicked();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.e("[loadSplashAd]", "[onSplashAdLoad][ttSplashAd]"+ad);
                // A null ad returns here without calling onViewClicked.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // Navigates at once if there is no view to show, no container, or the activity is
                // already closing; in the closing case the guard in onViewClicked turns the call
                // into a no-op.
                if (view == null || flAD == null || isFinishing()) {
                    onViewClicked();
                }else {
                    // Clears fl_ad first so only this ad's view sits in the container.
                    flAD.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    flAD.addView(view);
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.e("[loadSplashAd]", "[setSplashInteractionListener][onAdClicked][点击]");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.e("[loadSplashAd]", "[setSplashInteractionListener][onAdShow][展示]");

                    }

                    @Override
                    public void onAdSkip() {
                        LogUtils.e("[loadSplashAd]", "[setSplashInteractionListener][onAdSkip][跳过]");
                        // Skip and countdown end both leave the splash screen; click and show only
                        // log.
                        onViewClicked();
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtils.e("[loadSplashAd]", "[setSplashInteractionListener][onAdTimeOver][结束]");
                        onViewClicked();
                    }
                });
                //下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Per-listener flag, so the progress callback logs only the first time it
                        // fires.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {
                            LogUtils.e("[loadSplashAd]", "[setDownloadListener][onIdle]");
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                LogUtils.e("[loadSplashAd]", "[setDownloadListener][onDownloadActive][下载中]");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.e("[loadSplashAd]", "[setDownloadListener][onDownloadActive][下载暂停]");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.e("[loadSplashAd]", "[setDownloadListener][onDownloadFailed][下载失败]");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            LogUtils.e("[loadSplashAd]", "[setDownloadListener][onDownloadFinished][下载完成]");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            LogUtils.e("[loadSplashAd]", "[setDownloadListener][onDownloadFinished][安装完成]");
                        }
                    });
                }
            }
        }, 3000);
    }

    private void initSplashFromLocal() {
        WindowUtils.darkThemeBar(this);
        getBundleData();
        getSharedPreferencesData();
        // A single page. With one image, distance is 0, and page 0 is also the last page, so the
        // next button is shown on it.
        images = new int[]{R.mipmap.ggpm};
        initImages();
        initDots();
        // Set to true on each launch that reaches the local splash.
        SPUtils.put(this, "isNewOpen", true);
    }

    private void initImages() {
        viewList = new ArrayList();
        for (int i = 0; i < images.length; i++) {
            // One item_splash page per image, in array order, so the page index matches the images
            // index.
            View view = View.inflate(this, R.layout.item_splash, null);
            ((ImageView) view.findViewById(R.id.iv_image)).setImageResource(images[i]);
            viewList.add(view);
        }
        vpSplash.setAdapter(new SplashViewPageAdapter(viewList));
    }

    private void initDots() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 50 px on each side, so the left edges of neighbouring dots are one dot width
        // plus 100 px apart; distance later measures this gap.
        params.setMargins(50, 0, 50, 0);
        for (int i = 0; i < images.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.bg_circle_dark_10);
            // Copy of i for the listener, so tapping dot i jumps to page i.
            int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vpSplash.setCurrentItem(finalI);
                }
            });
            llDots.addView(imageView, params);
        }
        //布局完成之后才能得到各圆点的确切位置
        //获取初始白点位置
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs once, after the first layout pass. Example: 4 dots 120 px apart give distance
            // 120 and leftMargin -(120 × 1.5) = -180. 3 dots give -(120 × 1) = -120, because
            // integer division makes 3/2 = 1. With one dot, distance is 0 and the margin stays 0.
            @Override
            public void onGlobalLayout() {
                //相邻两个圆点之间的距离
                distance = llDots.getChildCount() > 1 ? llDots.getChildAt(1).getLeft() - llDots.getChildAt(0).getLeft() : 0;
                //只需得到一次，之后界面出现的改变与这里就没关系
                ivDot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //修改白点左边距,使其位于第一个圆点上
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivDot.getLayoutParams();
                //圆点居中排列,白点向左移动到第一个圆点：偶数个时移动 n/2-0.5 个间距,奇数个时移动 n/2 个间距
                layoutParams.leftMargin = (int) (-(distance * (images.length % 2 == 0 ? (images.length / 2 - 0.5f) : images.length / 2)));
                //修改完布局后重新设置
                ivDot.setLayoutParams(layoutParams);
            }
        });

        /**滑动过程中的监听**/
        //position：当前页面，positionOffset：滑动比例，positionOffsetPixels：滑动距离
        vpSplash.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Moves the white dot with the same centring offset as the initial margin, plus the
            // swipe fraction. Example: 3 dots, distance 120, position 1, offset 0.5 gives 120 ×
            // ((1 − 1) + 0.5) = 60 px, halfway between the middle and right dots. The next button
            // shows only while position is the last index and hides again when the user scrolls
            // back.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //依据当前页和滑动比例计算白点位置
                float left = distance * ((images.length % 2 == 0 ? (position - (images.length / 2 - 0.5f)) : position - images.length / 2) + positionOffset);
                //修改白点位置
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivDot.getLayoutParams();
                layoutParams.leftMargin = (int) left;
                ivDot.setLayoutParams(layoutParams);
                if (position == images.length - 1) {
                    tvNext.setVisibility(View.VISIBLE);
                } else {
                    if (tvNext.getVisibility() == View.VISIBLE) {
                        tvNext.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void reGetData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reached from the button, the 2 s timer, and every ad exit path; the first call opens
     * MainActivity and finishes this one, later calls return at once.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        if (isFinishing()) {
            return;
        }
        // Drops the pending 2 s task so it cannot run after navigation has started here, for
        // example when the button is tapped before the timer fires.
        mHandler.removeCallbacksAndMessages(null);
        // Logged-in users get a fresh loginTimestamp. Other users get uid "0", written to
        // preferences and to the application object before MainActivity opens.
        if (UserStateUtils.isLogin(this)) {
            SPUtils.put(this, "loginTimestamp", System.currentTimeMillis());
            startActivity(new Intent(this, MainActivity.class));
        } else {
            SPUtils.put(this, "uid", "0");
            BaseApplication.getInstance().setUserID("0");
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops updates and releases the location client before the base class tears down.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    private void initTopBar() {

    }

    @Override
    protected void addView() {

    }

    @Override
    protected void setAdapter() {

    }
}
