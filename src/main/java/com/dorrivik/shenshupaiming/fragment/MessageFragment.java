/*
 * Shows the signed-in user's message list, loads it page by page from the server, and when a
 * message is tapped either opens it at once or puts a full-screen video ad in front of it. A tap
 * stores the row position in currentReadIndex. Type "1" goes straight to readMessage, and the
 * other handled types call checkRight, whose reply chooses between readMessage and a confirm
 * dialog that leads to loadAD. Watching the video to the end runs overAD, which reports to the
 * server and then repeats checkRight. readMessage marks the row read and opens a screen chosen by
 * message and article type.
 */
package com.dorrivik.shenshupaiming.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.ArticleDetailActivity;
import com.dorrivik.shenshupaiming.activity.SingleRankDetailActivity;
import com.dorrivik.shenshupaiming.activity.VideoDetailActivity;
import com.dorrivik.shenshupaiming.activity.WebActivity;
import com.dorrivik.shenshupaiming.adapter.beantype.MessageAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.base.BaseFragment;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * <p>文件描述：消息页<p>
 */
public class MessageFragment extends BaseFragment {

    //<editor-fold desc="变量" defaultstate="collapsed">
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Bound in onCreateView and nulled by unbind. It holds the list and its adapter, and every
     * later step reads the tapped row through getAdapter().getItem(currentReadIndex).
     */
    @BindView(R.id.sxrv_refresh)
    SuperXRView sxrvRefresh;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound views.
     */
    private Unbinder unbinder;
    /**
     * Stays null until loadWM runs. That happens from initMessageFromServer when the "isshenhe"
     * preference is false, or on demand from loadAD.
     */
    private TTAdNative ttAdNative;
    /**
     * Position of the last tapped message row. checkRight, overAD, readMessage and
     * setReadMessageData all look the row up again at this position after network replies, so they
     * assume the adapter still holds the same row there when the reply arrives.
     */
    private int currentReadIndex;

    // adshow
    private AdSlot adSlotFull;
    //</editor-fold>

    //<editor-fold desc="系统方法" defaultstate="collapsed">
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned without being added to container.
        View contentView = inflater.inflate(R.layout.fragment_message, container, false);
        return contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to happen before initMessage below, because initMessage calls methods on
        // sxrvRefresh. The views are searched for inside the view returned by super.onCreateView.
        unbinder = ButterKnife.bind(this, view);
        //监听器
        setListener();

        //初始化TopBar
        initTopBar();

        // Local setup runs first because initMessageFromServer calls startRefresh on the list that
        // initMessageFromLocal initialises.
        initMessage();
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if onCreateView never bound the views. unbind nulls tvTitle and
        // sxrvRefresh, so nothing may touch them after this point.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected void reSetAdapter() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes hidden during a pull-to-refresh or a load-more, both are stopped.
        // The null check covers calls made before binding or after unbind.
        if (!isVisibleToUser && null != sxrvRefresh) {
            if (sxrvRefresh.getXrv_refresh().mPullRefreshing || sxrvRefresh.getXrv_refresh().mPullLoading) {
                sxrvRefresh.getXrv_refresh().stopRefresh(false);
                sxrvRefresh.getXrv_refresh().stopLoadMore(true);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    //</editor-fold>

    //<editor-fold desc="自定义方法" defaultstate="collapsed">
    /**
     * @function 监听器
     */
    private void setListener() {
    }

    private void getBundleData() {

    }

    private void getSharedPreferencesData() {
    }

    private void initTopBar() {
    }

    /**
     * 消息
     */
    private void initMessage() {
        // 加载本地
        initMessageFromLocal();

        // 加载网络
        initMessageFromServer();

    }

    /**
     * 请求接口获取事物
     */
    private void initMessageFromServer() {
        // Relies on sxrvRefresh.init having already run in initMessageFromLocal.
        sxrvRefresh.startRefresh();


        // The ad client is prepared only when "isshenhe" is stored as false. With no stored value
        // the default true skips it, and loadAD then calls loadWM itself.
        if (!(boolean) SPUtils.get(getContext(), "isshenhe", true)) {
            loadWM();
        }
    }

    private void loadWM() {
        //重要： 请在合适时机调用 TTAdSdk.getAdManager().requestPermissionIfNecessary 传入必要的权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

        // Builds the full-screen video ad request: deep links are allowed, images are 640x320, and
        // the express view is as wide as the screen in dp with height 0.
        adSlotFull = new AdSlot.Builder()
                .setCodeId("YOUR_FULL_SCREEN_AD_CODE_ID")
                .setSupportDeepLink(true)
                //设置图片接受的大小,
                .setImageAcceptedSize(640, 320)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(context), 0)
                .setOrientation(2)
                .build();
    }

    /**
     * 加载本地数据
     */
    private void initMessageFromLocal() {
        WindowUtils.darkThemeBar(context);

        //获取意图传参
        getBundleData();

        //获取缓存数据
        getSharedPreferencesData();


        // Sets up the list with an empty MessageAdapter that uses item_message rows.
        // R.id.ll_message is also the child id that onItemChildClick checks for. Only onGetData
        // and onItemChildClick have bodies; the other callbacks are empty.
        sxrvRefresh.init(true, true, true, new LinearLayoutManager(context), true, new MessageAdapter(R.layout.item_message, new ArrayList<>()), BaseQuickAdapter.AnimationType.SlideInBottom, true, false, R.id.ll_message, new SuperXRView.SuperXRCallback() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onGetData(int faceType) {
                // Builds a page request in which faceType becomes pageNo. For example, a call with
                // 3 asks messagePage for page "3" with pageSize "10" for the current user id, and
                // getDataByPost handles the reply.
                Map<String, String> map = new HashMap<>();
                map.put("mid", BaseApplication.getInstance().getUserID());
                map.put("pageNo", String.valueOf(faceType));
                map.put("pageSize", String.valueOf(10));
                //请求接口
                sxrvRefresh.getDataByPost("http://203.0.113.1/api/service/messagePage", map);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onLoadMore(int faceType) {

            }

            @Override
            public <T> void onSuccess(@NotNull T t) {

            }

            @Override
            public void onSuccess(@NotNull BaseListBean listBean) {

            }

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only taps on the ll_message child count. The type is compared as a string, so it
                // must be exactly "1" to "5". "1" skips the rights check and is marked read at
                // once, "2" to "5" ask the server first, and any other value does nothing.
                if (view.getId() == R.id.ll_message) {
                    currentReadIndex = position;

                    BaseListDataBean inside = (BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentReadIndex);
                    switch (inside.getMessageType()) {
                        case "1":
                            // 系统消息 无判定

                            // 消息已读
                            readMessage();
                            break;
                        case "2":
                            // 榜单消息
                            checkRight();
                            break;
                        case "3":
                            // 图文消息
                            checkRight();
                            break;
                        case "4":
                            // 视频消息
                            checkRight();
                            break;
                        case "5":
                            checkRight();
                            break;
                    }
                }
            }

        });
    }

    /**
     * 查询权限
     */
    private void checkRight() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());

        // Posts only the user id. A non-null CheckRightBean is passed to setCheckRightData.
        // onError is empty, and onFailure defers to SpotsCallBack.
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/advertising", map, new SpotsCallBack<CheckRightBean>(context) {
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
                super.onFailure(request, e);
            }
        });
    }

    private void setCheckRightData(CheckRightBean checkRightBean) {
        // Looks the tapped row up again and picks the deciding flag by its type: rankAdvertising
        // for "2", articleAdvertising for "3" to "5". Only the exact string "0" opens the message.
        // Null, empty or any other value shows a toast and a confirm dialog whose confirm starts
        // loadAD and whose cancel does nothing. For example, type "4" with articleAdvertising "0"
        // goes to readMessage, while "1" brings up the dialog. Type "1" and unknown types do
        // nothing here.
        BaseListDataBean inside = (BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentReadIndex);

        switch (inside.getMessageType()) {
            case "1":
                // 系统消息 无判定
                break;
            case "2":
                // 榜单消息
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
                    // 消息已读
                    readMessage();
                } else {
                    // 自动拉起广告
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
            case "3":
            case "4":
            case "5":
                // 图文消息
                if (!TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && "0".equals(checkRightBean.getArticleAdvertising())) {
                    readMessage();
                } else {
                    // 自动拉起广告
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
        }

    }

    /**
     * 加载广告
     */
    private void loadAD() {
        // On the first run this page is made before MainActivity's checkState answers, so loadWM has not run yet
        if (ttAdNative == null) {
            // loadWM sets both ttAdNative and adSlotFull, so both are ready before the request
            // below.
            loadWM();
        }
        // The load answers asynchronously. On error the SDK's code and message are logged and the
        // message is shown as a toast.
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError][code]" + code + "[message]" + message);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad][ttFullScreenVideoAd]" + ad);
                // Of these callbacks, only onVideoComplete moves the flow on, by calling overAD.
                // Showing, bar clicks and closing only log.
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
                        // 观看完毕  -> 打开消息内容
                        overAD();

                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]跳过");
                        // A skipped video gives no credit: overAD is not called, the message is
                        // not opened, and a new tap starts again from checkRight.
                        Toast.makeText(context, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();

                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    // Per-ad flag so the "downloading" toast appears once, while later progress
                    // callbacks only log.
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
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(context, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(context, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(context, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }
                });
                // The ad is shown as soon as it loads, without waiting for
                // onFullScreenVideoCached. context must be a BaseActivity, otherwise the cast
                // throws ClassCastException.
                ad.showFullScreenVideoAd((BaseActivity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
            }
        });
    }

    /**
     * 广告看完
     */
    private void overAD() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        // Reports a fully watched ad. advertisingType is "1" for a type "2" message and "2" for
        // types "3" to "5". For type "1" or an unknown type only mid is sent.
        BaseListDataBean inside = (BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentReadIndex);

        switch (inside.getMessageType()) {
            case "1":

                break;
            case "2":
                // 榜单消息
                map.put("advertisingType", "1");
                break;
            case "3":
            case "4":
            case "5":
                // 图文消息
                map.put("advertisingType", "2");
                break;
        }

        // On a non-null reply setOverADData runs. onError is empty and onFailure defers to
        // SpotsCallBack.
        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/advertisingOver", map, new SpotsCallBack<BaseBean>(context) {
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
     * 广告看完  数据拉取成功
     *
     * @param baseBean
     */
    private void setOverADData(BaseBean baseBean) {
        // Asks the server again instead of opening the message directly, so setCheckRightData
        // decides afresh. If the flag is still not "0", the confirm dialog appears again.
        checkRight();
    }

    /**
     * 消息已读
     */
    private void readMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        // Sends the user id and the tapped row's id to messageRead. Nothing opens until a non-null
        // reply reaches setReadMessageData.
        map.put("msgId", ((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentReadIndex)).getId());

        OkHttpHelper.getInstance().post(context, "http://203.0.113.1/api/service/messageRead", map, new SpotsCallBack<BaseBean>(context) {
            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean != null) {
                    setReadMessageData(baseBean);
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
     * 消息已读  数据拉取成功
     *
     * @param baseBean
     */
    private void setReadMessageData(BaseBean baseBean) {
        BaseListDataBean inside = (BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentReadIndex);
        // The row is marked read locally before any screen opens, so the list shows it as read on
        // return.
        inside.setUnread("0");
        // A non-null payload in notifyItemChanged lets a RecyclerView adapter rebind only part of
        // the row instead of the whole item.
        sxrvRefresh.getAdapter().notifyItemChanged(currentReadIndex, 10086);

        // Type "1" opens WebActivity with the row's url, and "2" opens SingleRankDetailActivity
        // with correlation as rankID. Types "3" to "5" branch on the article type. Any other
        // message type only updates the row.
        switch (inside.getMessageType()) {
            case "1":
                // 内部跳转
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "系统消息");
                intent.putExtra("url", inside.getUrl());
                startActivity(intent);
                break;
            case "2":
                // 榜单消息
                intent = new Intent(context, SingleRankDetailActivity.class);
                intent.putExtra("rankID", inside.getCorrelation());
                startActivity(intent);
                break;
            case "3":
            case "4":
            case "5":
                // 按文章类型跳转 1:文章 2:视频
                switch (inside.getArticleType()) {
                    case "1":
                        // 文章
                        intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("articleID", inside.getCorrelation());
                        startActivity(intent);
                        break;
                    case "2":
                        // 视频
                        intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("videoID", inside.getCorrelation());
                        startActivity(intent);
                        break;
                }
                break;
        }
    }
    //</editor-fold>
}
