/*
 * Shows the ranking categories as a selectable title list beside a scrolling content list, both
 * filled from one list fetched from the server. Tapping a title scrolls the content list to the
 * same position. Tapping "more" in the content starts a rights check. If the server grants access,
 * the chosen rank's detail screen opens; otherwise the user is offered a full-screen video ad.
 * Finishing the ad is reported to the server, and then the check runs again. The positions the
 * user picked are kept in fields because each step finishes in an asynchronous callback.
 */
package com.dorrivik.shenshupaiming.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.SearchActivity;
import com.dorrivik.shenshupaiming.activity.SingleRankDetailActivity;
import com.dorrivik.shenshupaiming.adapter.beantype.ClazzContentAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.ClazzTitleAdapter_v2;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.base.BaseFragment;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.ListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Its views are bound by ButterKnife in onCreateView and released again in onDestroyView.
 */
public class ClazzFragment_v2 extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.lv_clazz)
    ListView lvClazz;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;


    /**
     * Handle returned by ButterKnife.bind, used later to null the bound view fields.
     */
    private Unbinder unbinder;
    /**
     * Position of the highlighted title; it is reset to 0 when a non-empty list arrives and is
     * also the target when scrolling the content list.
     */
    private int currentIndex;
    /**
     * Category and rank positions from the last "more" tap, kept because setCheckRightData reads
     * them only after the asynchronous rights check returns.
     */
    private int currentClazzIndex;
    private int currentRankIndex;

    /**
     * 全屏视频广告
     */
    private TTAdNative ttAdNative;
    /**
     * Built together with ttAdNative in loadWM; both stay null until that method runs.
     */
    private AdSlot adSlotFull;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before setListener and initClazz, since both read the bound views
        // and would otherwise meet null fields.
        unbinder = ButterKnife.bind(this, view);



        setListener();
        initTopBar();
        initClazz();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so the fragment holds no destroyed views; they stay null
        // until the next onCreateView binds again.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_clazz_v2, container, false);
    }

    private void initClazz() {
        // Local setup runs first so the content list already has its layout manager when the
        // server response sets the adapters.
        initClazzFromLocal();
        initClazzFromServer();
    }

    private void initClazzFromServer() {
        getClazzData();
        // The flag defaults to true, so the ad objects are prepared here only after a false value
        // has been stored; otherwise loadAD creates them on first use.
        boolean isShenHe = (boolean) SPUtils.get(getContext(), "isshenhe", true);
        if (!isShenHe) {
            loadWM();
        }
    }

    private void loadWM() {
        // Creates the ad loader and describes the requested slot: a fixed slot id, deep links
        // allowed, a 640x320 pixel image and an express view as wide as the screen in dp.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);

        // 创建TTAdNative对象,用于调用广告请求接口
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        adSlotFull = new AdSlot.Builder()
                // 广告位id
                .setCodeId("945499231")
                //支持跳转到三方落地页
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)          //单位像素
                         /*
                 设置广告view的宽高
                 float expressViewWidth 宽 单位dp
                 float expressViewHeight，高传入0，内部高度自适应
                 */
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(context),0)
                .setOrientation(2)
                .build();

    }

    private void initClazzFromLocal() {
        // Applies the window styling, runs the bundle and preference hooks (both empty) and gives
        // the content list a vertical linear layout.
        WindowUtils.darkThemeBar(context);
        getBundleData();
        getSharedPreferencesData();

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // relayout of its parent.
        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(context));
    }


    /**
     * Posts the user id; only a non-null parsed response fills the lists, so on failure or error
     * both lists stay without adapters.
     */
    private void getClazzData() {

        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/rankCategoryList", map, new SpotsCallBack<BaseListBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, BaseListBean bean) {
                if (bean != null) {
                    setClazzData(bean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void setClazzData(BaseListBean bean) {
        ArrayList<BaseListDataBean> dataList = bean.getDataList();
        // Example: with three categories, item 0 is flagged selected and currentIndex becomes 0,
        // so the first title shows highlighted; a null or empty list only shows a "no categories"
        // toast.
        if (dataList != null && !dataList.isEmpty()) {
            currentIndex = 0;
            dataList.get(currentIndex).setSelected(true);
        } else {
            Toast.makeText(context, "暂无排名分类", Toast.LENGTH_SHORT).show();
        }
        // Both adapters get the same list object, so title n and content section n are the same
        // bean, which the title click listener relies on when scrolling; a null list becomes a new
        // empty list for each adapter.
        lvClazz.setAdapter(new ClazzTitleAdapter_v2(context, R.layout.item_clazz, dataList == null ? new ArrayList<BaseListDataBean>() : dataList));
        rvContent.setAdapter(new ClazzContentAdapter_v2(R.layout.item_clazz_content_v2, dataList == null ? new ArrayList<BaseListDataBean>() : dataList, new ClazzContentAdapter_v2.Callback() {
            @Override
            public void onMore(int clazzIndex, int rankIndex) {
                // Stores which category and which rank inside it was tapped, then asks the server
                // whether the detail may be opened.
                currentClazzIndex = clazzIndex;
                currentRankIndex = rankIndex;
                checkRight();
                MobclickAgent.onEvent(context, "Categorytabdirectoryclick");
            }
        }));
    }

    /**
     * Only a non-null response reaches setCheckRightData, so a failed request shows neither the ad
     * prompt nor the detail.
     */
    private void checkRight() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/advertising", map, new SpotsCallBack<CheckRightBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, CheckRightBean bean) {
                if (bean != null) {
                    setCheckRightData(bean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void setCheckRightData(CheckRightBean bean) {
        // Only the exact string "0" opens the detail; null, empty or any other value, such as "1",
        // leads to the ad prompt.
        if (TextUtils.isEmpty(bean.getRankAdvertising()) || !"0".equals(bean.getRankAdvertising())) {
            Toast.makeText(context, "请观看广告", Toast.LENGTH_SHORT).show();
            // Cancelling does nothing, so the user simply stays on the list.
            ShowUtils.showConfirm(context, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true,true, new ShowUtils.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    loadAD();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // Looks up the tapped entry through the content adapter using the stored positions;
            // for example, category 2 and rank 0 pass the id of the first rank of the third
            // category along with that category's id.
            BaseListDataBean item = (BaseListDataBean) ((BaseQuickAdapter) rvContent.getAdapter()).getItem(currentClazzIndex);
            Intent intent = new Intent(context, SingleRankDetailActivity.class);
            intent.putExtra("rankID", ((ListDataBean) item.getRankList().get(currentRankIndex)).getId());
            intent.putExtra("clazzID", item.getId());
            startActivity(intent);
        }
    }

    /**
     * Loads a full-screen video ad and shows it once it has loaded. Only a completed video reports
     * back to the server; a skipped one only shows a toast.
     */
    private void loadAD() {
        // On the first run this page is made before MainActivity's checkState answers, so loadWM has not run yet
        if (ttAdNative == null) {
            loadWM();
        }
        // A load error shows the SDK's message as a toast and ends the flow there.
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadAD]","[loadFullScreenVideoAd][onError]"+"[code]"+code+"[message]"+message);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.e("[loadAD]","[loadFullScreenVideoAd][onFullScreenVideoAdLoad]"+"[ttFullScreenVideoAd]"+ttFullScreenVideoAd);
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.e("[loadAD]","[setFullScreenVideoAdInteractionListener][onAdShow]"+"展示");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.e("[loadAD]","[setFullScreenVideoAdInteractionListener][onAdVideoBarClick]"+"点击");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.e("[loadAD]","[setFullScreenVideoAdInteractionListener][onAdClose]"+"关闭");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.e("[loadAD]","[setFullScreenVideoAdInteractionListener][onVideoComplete]"+"完毕");
                        // Completion is the only path that leads on: overAD tells the server,
                        // which then triggers a fresh rights check.
                        overAD();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]","[setFullScreenVideoAdInteractionListener][onSkippedVideo]"+"跳过");
                        Toast.makeText(context, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }
                });
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    // Makes the "downloading" toast appear once per loaded ad, even though
                    // onDownloadActive fires repeatedly with progress.
                    private boolean mHasShowDownloadActive = false;

                    @Override
                    public void onIdle() {

                        LogUtils.e("[loadAD]","[setDownloadListener][TTAppDownloadListener][onIdle]");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[loadAD]","[setDownloadListener][TTAppDownloadListener][onDownloadActive]"+"[appName]"+appName+"[fileName]"+fileName+"[totalBytes]"+totalBytes+"[currBytes]"+currBytes);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(context, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]","[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]"+"[appName]"+appName+"[fileName]"+fileName+"[totalBytes]"+totalBytes+"[currBytes]"+currBytes);
                        Toast.makeText(context, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]","[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]"+"[appName]"+appName+"[fileName]"+fileName+"[totalBytes]"+totalBytes+"[currBytes]"+currBytes);
                        Toast.makeText(context, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]","[smallADViewHolder][TTAppDownloadListener][onInstalled]"+"[appName]"+appName+"[fileName]"+fileName);
                        Toast.makeText(context, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]","[smallADViewHolder][TTAppDownloadListener][onDownloadFinished]"+"[appName]"+appName+"[fileName]"+fileName);
                        Toast.makeText(context, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }
                });
                //展示广告，并传入广告展示的场景
                ttFullScreenVideoAd.showFullScreenVideoAd((BaseActivity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]","[loadFullScreenVideoAd][onFullScreenVideoCached]"+"加载成功");
            }
        });
    }



    /**
     * Reports a finished ad with advertisingType "1". A non-null response re-runs checkRight, so
     * if the server now returns "0" the detail opens for the positions still stored.
     */
    private void overAD() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("advertisingType", "1");
        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/advertisingOver", map, new SpotsCallBack<BaseBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, BaseBean bean) {
                if (bean != null) {
                    setOverADData(bean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * The response body is not read; its arrival alone triggers the new check.
     */
    private void setOverADData(BaseBean bean) {
        checkRight();
    }

    /**
     * Connects title taps to the content list and logs the content list's scroll state.
     */
    private void setListener() {
        lvClazz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the title that is already highlighted does nothing. Otherwise the old
                // item is unflagged, the new one flagged, the titles redrawn and the content
                // scrolled; for example, tapping 3 while 0 is selected scrolls the content to
                // section 3.
                if (currentIndex != position) {
                    ((BaseListDataBean) lvClazz.getAdapter().getItem(currentIndex)).setSelected(false);
                    currentIndex = position;
                    ((BaseListDataBean) lvClazz.getAdapter().getItem(currentIndex)).setSelected(true);
                    ((ClazzTitleAdapter_v2) lvClazz.getAdapter()).notifyDataSetChanged();
                    rvContent.smoothScrollToPosition(currentIndex);
                }
            }
        });

        // Only logs the new state and first visible position; scrolling the content does not move
        // the title highlight.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.e("[onScrollStateChanged]","[newState]"+newState+"[findFirstVisibleItemPosition]"+((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Left empty; all setup happens in onCreateView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void reSetAdapter() {

    }
    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        MobclickAgent.onEvent(context, "Home_SearchClick");
        startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * Empty hook called from initClazzFromLocal, as is getSharedPreferencesData below.
     */
    private void getBundleData() {
    }

    private void getSharedPreferencesData() {
    }

    private void initTopBar() {

    }
}
