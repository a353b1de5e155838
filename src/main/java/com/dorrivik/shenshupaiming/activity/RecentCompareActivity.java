/*
 * Shows the user's recent comparisons as a paged, pull-to-refresh list and gates each entry's
 * detail screen behind a server-side rights check. The list fetches its pages through onGetData.
 * Tapping an item's compare area stores its position in currentIndex and calls checkRight. When
 * the server answers "0", the detail activity opens for that item; otherwise the user is offered a
 * full-screen video ad. A completed video is reported by overAD, which then repeats checkRight.
 * The ad objects in ttAdNative and adSlotFull are built by loadWM, either at setup when the stored
 * "isshenhe" flag is false or on the first ad request.
 */
package com.dorrivik.shenshupaiming.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RecentCompareAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.SuperXRView;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

@EnableDragToClose()
public class RecentCompareActivity extends BaseActivity {
    /**
     * Ad request client created in loadWM; it stays null until loadWM has run, which is why loadAD
     * checks it before use.
     */
    private TTAdNative ttAdNative;
    /**
     * Parameters for the full-screen video slot, built together with ttAdNative in loadWM and
     * passed unchanged to every ad load.
     */
    private AdSlot adSlotFull;
    /**
     * Adapter position of the last tapped item; written on tap and read later, after the
     * asynchronous rights check, to pick the item whose detail opens.
     */
    private int currentIndex;

    /**
     * Back area in the title bar; routed through onBackPressed so it behaves like the system back
     * key.
     */
    @OnClick({R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }

    /**
     * Reloads the list each time the screen becomes visible again, for example after returning
     * from the detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sxrvRefresh.startRefresh();
    }


    /**
     * Views filled by ButterKnife.bind in onCreate; they are null before that call and after
     * unbinding.
     */
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.sxrv_refresh)
    SuperXRView sxrvRefresh;

    /**
     * The layout must be set before ButterKnife.bind, because binding looks up each annotated view
     * in the inflated layout and fails if one is missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_compare);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Sets the title first, then builds the list and prepares the ad objects through
     * initRecentCompare.
     */
    @Override
    protected void getData() {

        initTopBar();
        initRecentCompare();
    }

    /**
     * 最近对比
     */
    private void initRecentCompare() {
        // The local step configures the list and its callbacks; the server step only decides
        // whether to create the ad client now.
        initRecentCompareFromLocal();
        initRecentCompareFromServer();
    }

    /**
     * 最近对比-数据从服务端获取
     */
    private void initRecentCompareFromServer() {
        // The stored flag defaults to true when absent; in that case no ad objects are created
        // here, and loadAD creates them on first use.
        boolean isshenhe = (boolean) SPUtils.get(this, "isshenhe", true);
        if (!isshenhe) {
            loadWM();
        }
    }

    /**
     * Creates the ad client and the full-screen slot description after asking the SDK for its
     * optional permissions; it requests no ad itself. Calling it again replaces both fields with
     * new instances.
     */
    private void loadWM() {
        //step1:获取广告管理对象
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //step2:申请部分权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        //step3:创建TTAdNative对象,用于调用广告请求接口
        ttAdNative = ttAdManager.createAdNative(this);


        //step4:创建全屏广告请求参数AdSlot
        adSlotFull = new AdSlot.Builder()
                .setCodeId("945499231") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 0)
                .setOrientation(2) //期望视频的播放方向
                .build();

    }

    /**
     * 最近对比-数据从本地获取
     */
    private void initRecentCompareFromLocal() {
        // The adapter starts with an empty list; rows come only from the pages the list view
        // fetches.
        final RecentCompareAdapter mAdapter = new RecentCompareAdapter(R.layout.item_recent_compare, new ArrayList<>());

        WindowUtils.darkThemeBar(this);
        getBundleData();
        getSharedPreferencesData();
        // Of the callbacks below, only onItemChildClick and onGetData have behaviour; the success,
        // scroll, page, load-more and refresh callbacks are left empty.
        sxrvRefresh.init(true, true, true, new LinearLayoutManager(this), true, mAdapter, BaseQuickAdapter.AnimationType.SlideInBottom, false, true, R.id.ll_compare, new SuperXRView.SuperXRCallback() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_compare:
                        // The position is saved before the request because the response arrives
                        // later, in another callback, and needs it to find the tapped item.
                        currentIndex = position;
                        checkRight();
                        break;
                }
            }

            @Override
            public void onSuccess(@NotNull BaseListBean data) {
            }

            @Override

            public <T> void onSuccess(@NotNull T data) {

            }


            @Override
            public void onGetData(int p) {
                // Each page request carries the user id, the page number supplied by the list and
                // a fixed page size of 10.
                Map<String, String> params = new HashMap<>();
                params.put("mid", BaseApplication.getInstance().getUserID());
                params.put("pageNo", String.valueOf(p));
                params.put("pageSize", String.valueOf(10));
                // The list view sends this request itself; this callback only builds the
                // parameters.
                sxrvRefresh.getDataByPost("http://203.0.113.1/api/service/myCompare", params);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onLoadMore(int totalItemCount) {

            }

            @Override
            public void onRefresh() {

            }
        });
    }


    /**
     * 校验权益
     */
    private void checkRight() {
        // Only the user id is sent; the server's reply alone decides whether details open directly
        // or the ad prompt appears.
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/advertising", params, new SpotsCallBack<CheckRightBean>(this) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, CheckRightBean checkRightBean) {
                // A null body is ignored, so the tap produces no visible reaction.
                if (checkRightBean != null) {
                    setCheckRightData(checkRightBean);
                }
            }

            // HTTP error responses get no handling here, while transport failures go to the base
            // callback's onFailure.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void setCheckRightData(CheckRightBean checkRightBean) {
        // Only the exact string "0" opens the detail screen; null, empty or any other value leads
        // to the ad prompt.
        if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
            // The tapped row is read back through currentIndex and cast to BaseListDataBean, and
            // its id becomes the rankID extra for SingleRankDetailActivity.
            BaseListDataBean baseBean = (BaseListDataBean) (sxrvRefresh.getAdapter().getItem(currentIndex));
            Intent intent = new Intent(this, SingleRankDetailActivity.class);
            intent.putExtra("rankID", baseBean.getId());
            startActivity(intent);
        } else {
            Toast.makeText(RecentCompareActivity.this, "请观看广告", Toast.LENGTH_SHORT).show();
            // A toast followed by a confirm dialog; only confirming starts loading the ad, and
            // cancelling does nothing.
            ShowUtils.showConfirm(this, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    loadAD();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * 展示广告
     */
    private void loadAD() {
        // Builds the client and slot on demand when setup skipped them because the stored isshenhe
        // flag was true.
        if (ttAdNative == null) {
            loadWM();
        }
        // Loading is asynchronous. The ad is shown from onFullScreenVideoAdLoad as soon as it
        // arrives, and a load error reaches the user as a toast with the SDK's message.
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError][code]" + code + "[message]" + message);
                Toast.makeText(RecentCompareActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad][ttFullScreenVideoAd]" + ttFullScreenVideoAd);
                //设置广告交互监听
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

                    // Only a completed video is reported back to the server; showing, clicking or
                    // closing the ad changes nothing about access.
                    @Override
                    public void onVideoComplete() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onVideoComplete]完毕");
                        overAD();
                    }

                    // A skipped video is not reported, so the next tap on the same item meets the
                    // ad prompt again.
                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]跳过");
                        Toast.makeText(RecentCompareActivity.this, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }
                });
                //设置下载监听
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    // Flag held by each listener instance, so the "downloading" toast appears once
                    // per loaded ad, on the first progress update only.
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
                            Toast.makeText(RecentCompareActivity.this, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RecentCompareActivity.this, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RecentCompareActivity.this, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RecentCompareActivity.this, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RecentCompareActivity.this, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });
                //展示广告，并传入广告展示的场景
                ttFullScreenVideoAd.showFullScreenVideoAd(RecentCompareActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            // This callback only logs; the ad is already shown from onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
            }
        });
    }

    /**
     * 广告观看完毕
     */
    private void overAD() {
        // Tells the server that a video was watched to the end; this screen always sends
        // advertisingType "1".
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("advertisingType", "1");
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/advertisingOver", params, new SpotsCallBack<BaseBean>(this) {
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
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void setOverADData(BaseBean baseBean) {
        // The reply's content is not inspected. Any non-null reply triggers a fresh rights check,
        // which opens the detail for currentIndex if the server now answers "0".
        checkRight();
    }

    /**
     * 标题栏
     */
    private void initTopBar() {
        tvTitle.setText("最近对比");
    }

    /**
     * Empty hooks: this screen reads no bundle extras or stored preferences.
     */
    private void getBundleData() {
    }

    private void getSharedPreferencesData() {

    }

    /**
     * These base-class hooks are unused here; clicks go through onViewClicked and loading goes
     * through getData.
     */
    @Override
    protected void findView() {

    }

    @Override
    protected void addView() {

    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void startService() {

    }

    /**
     * Nothing is reloaded here; onResume already refreshes the list.
     */
    @Override
    protected void reGetData() {

    }
}
