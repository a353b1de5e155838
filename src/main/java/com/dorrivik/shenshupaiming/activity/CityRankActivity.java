/*
 * Lists city rankings for one category in a four-column paged grid, and puts each entry's detail
 * screen behind a server check. Tapping an entry stores its position and asks the advertising
 * endpoint whether the user may open it. A rankAdvertising value of "0" opens
 * SingleRankDetailActivity; any other value offers a full-screen video ad through a confirm
 * dialog. Finishing the video reports to the advertisingOver endpoint, and that reply runs the
 * same check again. The ad loader and slot are built in getData only when the stored "isshenhe"
 * flag is false, and loadAD relies on both.
 */
package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.CityRankAdapter;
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

@EnableDragToClose
public class CityRankActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.sxrv_refresh)
    SuperXRView sxrvRefresh;

    /**
     * Category sent with every page request; getData replaces it with the "rankCategoryId" intent
     * extra, which is null when the extra is absent.
     */
    private String rankCategoryId="0";
    /**
     * Grid position of the last tapped entry, read later in setCheckRightData once the permission
     * reply arrives, so it must stay valid until then.
     */
    private int currentIndex;
    /**
     * Set only by loadWM; loadAD calls methods on it and on adSlotFull, so both must be built
     * before an ad is requested.
     */
    private TTAdNative ttAdNative;
    private AdSlot adSlotFull;

    @Override
    protected void onResume() {
        super.onResume();

        // Asks the list to refresh each time the activity comes back to the foreground, which runs
        // onGetData for a fresh first page.
        sxrvRefresh.startRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_rank);
        ButterKnife.bind(this);

        initView();

    }

    @Override
    protected void getData() {
        // Must run before initCityRank, because onGetData puts this value into every page request.
        rankCategoryId=getIntent().getStringExtra("rankCategoryId");

        initTopBar();

        initCityRank();
    }

    private void initCityRank() {
        initCityRankFromLocal();
        initCityRankFromServer();
    }

    private void initCityRankFromServer() {

        // The flag defaults to true when nothing is stored, so no ad objects exist until a stored
        // false value says otherwise.
        boolean isShenHe= (boolean) SPUtils.get(this, "isshenhe", true);
        if (isShenHe){
            return;
        }
        //穿山甲全屏视频广告
        loadWM();
    }

    private void loadWM() {

        // Asks for the ad SDK's permissions, then builds the loader and the full-screen slot that
        // loadAD reuses for every request on this screen.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        // 创建TTAdNative对象
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // The accepted express width is the screen width in dp taken from UIUtils; the code id and
        // other sizes are passed as given.
        adSlotFull = new AdSlot.Builder()
                .setCodeId("945499231")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 0)
                .setOrientation(2)
                .build();
    }

    @SuppressLint("ResourceType")
    private void initCityRankFromLocal() {
        WindowUtils.darkThemeBar(this);
        getBundleData();
        getSharedPreferencesData();

        // The adapter starts with an empty list, and rows are filled by the requests that
        // onGetData issues. Item child clicks are reported for the ll_rank view, which is the only
        // id handled in onItemChildClick below.
        sxrvRefresh.init(true,
                true,
                true,
                new GridLayoutManager(this, 4),
                true,
                new CityRankAdapter(R.layout.item_search_rank,new ArrayList<BaseListDataBean>()),
                BaseQuickAdapter.AnimationType.SlideInBottom,
                false,
                true,
                R.id.ll_rank, new SuperXRView.SuperXRCallback() {
                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onLoadMore(int page) {

                    }

                    @Override
                    public void onSuccess(@NotNull BaseListBean listBean) {

                    }

                    @Override
                    public <T> void onSuccess(@NotNull T bean) {

                    }

                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        // Only taps on the ll_rank child act. The position is saved before the
                        // network check because the check's reply is handled in another callback.
                        switch (view.getId()){
                            case R.id.ll_rank:
                                currentIndex=position;
                                checkRight();
                                break;
                        }
                    }

                    @Override
                    public void onGetData(int mPage) {
                        // Builds one page request. For mPage 2 the map holds pageNo "2" and
                        // pageSize "10", plus the user id, the category and the city.
                        Map<String, String> map = new HashMap<>();
                        map.put("mid", BaseApplication.getInstance().getUserID());
                        map.put("pageNo", String.valueOf(mPage));
                        map.put("pageSize", String.valueOf(10));
                        map.put("rankCategoryId",rankCategoryId);
                        // An empty or null stored city falls back to the fixed name 郑州市, the same
                        // fallback initTopBar uses for the title.
                        map.put("city", TextUtils.isEmpty(BaseApplication.getInstance().getUserCity())?"郑州市":BaseApplication.getInstance().getUserCity());
                        sxrvRefresh.getDataByPost("http://203.0.113.1/api/service/rankPage",map);
                    }

        });
    }

    /**
     * Asks the server whether the user may open the tapped entry now. Only a non-null success body
     * goes on to setCheckRightData; onError is empty, so an error reply leaves the screen
     * unchanged.
     */
    private void checkRight() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/advertising", map, new SpotsCallBack<CheckRightBean>(this) {
            @Override
            public void onSuccess(Response response, CheckRightBean bean) {
                if (bean != null) {
                    setCheckRightData(bean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }
        });
    }

    private void setCheckRightData(CheckRightBean bean) {
        // Only the exact string "0" grants access. Null, empty or any other value leads to the ad
        // prompt.
        if (!TextUtils.isEmpty(bean.getRankAdvertising())&&"0".equals(bean.getRankAdvertising())){
            // Looks up the tapped entry by the stored position and casts it, so the adapter's
            // items must be BaseListDataBean instances.
            BaseListDataBean baseListDataBean= (BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentIndex);
            Intent intent=new Intent(CityRankActivity.this,SingleRankDetailActivity.class);
            intent.putExtra("rankID",baseListDataBean.getId());
            startActivity(intent);
        }else {
            Toast.makeText(this,"请观看广告",Toast.LENGTH_SHORT).show();
            // A toast and a confirm dialog are shown together. Only confirming starts an ad load;
            // cancelling does nothing.
            ShowUtils.showConfirm(CityRankActivity.this,
                    "观看完整广告即可免费查看相关数据，是否确认观看广告？",
                    true,
                    true,
                    true, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            //全屏视频广告
                            loadAD();
                        }

                        @Override
                        public void onCancel() {

                        }

                    });
        }
    }

    /**
     * Loads one full-screen video with the shared slot and shows it as soon as it arrives. A load
     * error is logged and its message shown as a toast.
     */
    private void loadAD() {
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError][code]" + code + "[message]" + message);
                Toast.makeText(CityRankActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad][ttFullScreenVideoAd]" + ttFullScreenVideoAd);
                // Of the playback callbacks, only onVideoComplete moves the flow forward. Closing
                // or skipping never reports to the server, so the entry stays locked.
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

                        // Reports the finished video; the reply re-runs checkRight, which opens
                        // the detail screen if the server now returns "0".
                        overAD();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]跳过");
                        Toast.makeText(CityRankActivity.this, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }
                });
                // Handles download progress for ads that offer an app, showing a toast for each
                // stage.
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onIdle]");
                    }

                    // Belongs to this listener instance, so the "downloading" toast appears once
                    // per loaded ad even though progress callbacks repeat.
                    private boolean mHasShowDownloadActive = false;

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onDownloadActive][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(CityRankActivity.this, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);

                        Toast.makeText(CityRankActivity.this, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);

                        Toast.makeText(CityRankActivity.this, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(CityRankActivity.this, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][appName]" + appName + "[fileName]" + fileName);

                        Toast.makeText(CityRankActivity.this, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });
                // Shows the ad right after both listeners are attached, so no callbacks are
                // missed.
                ttFullScreenVideoAd.showFullScreenVideoAd(CityRankActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
            }
        });
    }

    /**
     * Tells the server that a video was fully watched, sending advertisingType "1" with the user
     * id. Error replies are ignored, as in checkRight.
     */
    private void overAD() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("advertisingType", "1");
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/advertisingOver", map, new SpotsCallBack<BaseBean>(this) {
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
                super.onFailure(request, e);
            }
        });
    }

    /**
     * Ignores the reply body and runs the permission check again, so the server decides whether
     * the stored entry can now open.
     */
    private void setOverADData(BaseBean baseBean) {
        checkRight();
    }

    private void initTopBar() {
        // Title is the user's city, or 郑州市 when empty, followed by 排名.
        tvTitle.setText((TextUtils.isEmpty(BaseApplication.getInstance().getUserCity())?"郑州市":BaseApplication.getInstance().getUserCity())+"排名");
    }

    /**
     * The remaining base-class hooks are left empty; setup happens in getData and in the list
     * callbacks.
     */
    @Override
    protected void reGetData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void startService() {

    }

    @Override
    protected void registerReceiver() {

    }

    /**
     * Bound through CityRankActivity_ViewBinding; only ll_left is routed here, and it closes the
     * screen as the back key would.
     */
    @OnClick({R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                //返回
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void getBundleData() {
    }

    private void getSharedPreferencesData() {
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void addView() {

    }

    @Override
    public void onClick(View v) {

    }
}
