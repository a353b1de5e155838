/*
 * Vertical, page-by-page video feed built on a SuperXRView list, with a rewarded full-screen ad
 * gating playback. The video passed in the launching intent is prepended to the first page of
 * videos fetched by POST. Selecting a page stores its position in currentVideoIndex, clears
 * isCanPlay and fetches the article details. Those details decide whether tapping the player plays
 * at once or first asks the user to watch the ad. Every like, comment, reply and share request
 * reads its article id from the item at currentVideoIndex. The comment popup stores its list and
 * input views in fields that the comment, reply and comment-like methods read back later.
 */
package com.dorrivik.shenshupaiming.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.CommentAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.VideoAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.ArticleDetailBean;
import com.dorrivik.shenshupaiming.bean.GoodArticleBean;
import com.dorrivik.shenshupaiming.bean.GoodCommentBean;
import com.dorrivik.shenshupaiming.event.VideoStateChangeEvent;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.UserStateUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyJzvdStd;
import com.dorrivik.shenshupaiming.view.SuperXRView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.yanzhenjie.permission.AndPermission;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@EnableDragToClose
public class VideoSlideActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.sxrv_refresh)
    SuperXRView sxrvRefresh;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * Video handed over in the intent extras under "videoBean"; onSuccess inserts it at position 0
     * when the first page arrives.
     */
    private BaseListDataBean videoBean;
    /**
     * Position of the page currently shown in the outer video list; every article-level request
     * uses the item at this position.
     */
    int currentVideoIndex;
    /**
     * Page number most recently requested by onGetData; onSuccess compares it with 1 to tell
     * whether the first page just arrived.
     */
    int currentIndex;
    /**
     * List inside the comment popup. It stays null until the popup is first created and then keeps
     * pointing at the last popup's list, so the comment methods check it for null before use.
     */
    private SuperXRView sxrv_refresh;
    /**
     * Input box inside the comment popup. Its hint text, not a separate flag, decides whether
     * sending posts a new comment or a reply.
     */
    private EditText et_comment;
    /**
     * Position in the popup list of the comment being replied to; set when the reply button of a
     * row is tapped and read by replyComment.
     */
    private int currentCommentIndex;
    /**
     * Position in the popup list of the comment being liked; it is read again when the like
     * response arrives, to update that row.
     */
    private int currentGoodIndex;

    @Override
    protected void startService() {

    }

    @Override
    protected void registerReceiver() {

    }

    private void getSharedPreferencesData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_slide);
        // Views must be bound after setContentView has inflated the layout, or every @BindView
        // field stays null. The EventBus registration that follows is paired with the unregister
        // in onDestroy.
        ButterKnife.bind(this);

        //注册到事件
        EventBus.getDefault().register(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only when the list holds nothing, so coming back from another screen keeps the
        // pages and position already loaded.
        if (sxrvRefresh.getAdapter().getData().isEmpty()) {
            sxrvRefresh.startRefresh();
        }
    }

    private void initTopBar() {

    }

    @Override
    protected void getData() {
        // The top bar step is empty here, so the real work is setting up the video list.
        initTopBar();

        initVideoSlide();
    }

    private void initVideoSlide() {
        // The list and its callbacks are set up first, so the ad objects created by the server
        // step are never needed before the list exists.
        initVideoSlideFromLocal();

        initVideoSlideFromServer();
    }

    private void initVideoSlideFromServer() {
        //审核中
        Boolean isshenhe = (Boolean) SPUtils.get(this, "isshenhe", true);
        // The stored flag defaults to true when absent, so the ad SDK objects are only created
        // early once the flag has been saved as false; loadAD creates them on demand otherwise.
        if (isshenhe) return;

        loadWM();
    }

    /**
     * Ad loader created by loadWM; null until loadWM has run.
     */
    private TTAdNative ttAdNative;
    /**
     * Request settings for the full-screen ad, built together with ttAdNative so the two are
     * always set up as a pair.
     */
    private AdSlot adSlotFull;
    /**
     * Player the user last tapped while playback was locked. It is started again when an ad
     * finishes, and it is cleared to the idle UI after the delayed event handling.
     */
    private MyJzvdStd currentMyJzvdStdView;
    /**
     * Whether the current page may play without an ad. onPageSelected clears it and
     * setArticleDetailData sets it from the server response.
     */
    private boolean isCanPlay;

    /**
     * Asks the ad SDK for the permissions it needs, creates the ad loader and builds the
     * full-screen request. The accepted express-view width is the screen width in dp.
     */
    private void loadWM() {
        //申请部分权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        //创建TTAdNative对象
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //创建全屏广告请求参数AdSlot
        adSlotFull = new AdSlot.Builder()
                .setCodeId("945499231")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 0)//期望个性化模板广告view的size,单位dp
                .setOrientation(2)
                .build();
    }

    private void loadAD() {
        // Lazy setup for the case where initVideoSlideFromServer returned early, so adSlotFull is
        // also built before it is used below.
        if (ttAdNative == null) {
            loadWM();
        }
        // Loads one full-screen ad per call; each confirm in the play prompt triggers a new load.
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError][code]" + code + "[message]" + message);

                // Shows the SDK's error message directly, so the user sees why no ad appeared and
                // playback stays locked.
                Toast.makeText(VideoSlideActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad][ttFullScreenVideoAd]" + ttFullScreenVideoAd);

                // The interaction and download listeners are attached before
                // showFullScreenVideoAd, so no show, close or completion event is missed.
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

                        // Watching the ad to the end starts the locked player. isCanPlay itself is
                        // not changed here, so a later tap on this page shows the prompt again.
                        if (currentMyJzvdStdView != null) {
                            currentMyJzvdStdView.startVideo();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]跳过");

                        // A skipped ad only shows a toast; the video is not started.
                        Toast.makeText(VideoSlideActivity.this, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }
                });
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    // Per-ad flag so the "downloading" toast appears once, not on every progress
                    // update.
                    private boolean mHasShowDownloadActive = false;

                    @Override
                    public void onIdle() {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onIdle]");

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onDownloadActive]" +
                                "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);

                        // onDownloadActive fires repeatedly as bytes arrive; the flag limits the
                        // toast to the first call.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(VideoSlideActivity.this, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]" +
                                "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);

                        Toast.makeText(VideoSlideActivity.this, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]" +
                                "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);

                        Toast.makeText(VideoSlideActivity.this, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled]" +
                                "[appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(VideoSlideActivity.this, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished]" +
                                "[appName]" + appName + "[fileName]" + fileName);

                        Toast.makeText(VideoSlideActivity.this, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });
                // Shows the ad as soon as it loads, over this activity.
                ttFullScreenVideoAd.showFullScreenVideoAd(VideoSlideActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

            }
        });
    }

    private void initVideoSlideFromLocal() {
        WindowUtils.darkThemeBar(this);

        // Reads the intent extras before the list is set up, so videoBean is ready by the time the
        // first page arrives.
        getBundleData();

        getSharedPreferencesData();

        // Sets up the paging video list; of the child ids registered here, only jz_video is
        // handled in onItemChildClick.
        sxrvRefresh.init(true, true, true,
                new LinearLayoutManager(this), true,
                new VideoAdapter(R.layout.item_video, new ArrayList<>(), new VideoAdapter.Callback() {
                    @Override
                    public void onPlay(int position) {
                        // Plays at once only when the current article needs no ad. Otherwise it
                        // asks for confirmation, and confirming loads the ad, whose completion
                        // starts currentMyJzvdStdView.
                        if (isCanPlay) {
                            if (currentMyJzvdStdView != null) {
                                currentMyJzvdStdView.startVideo();
                            }
                        } else {
                            Toast.makeText(VideoSlideActivity.this, "请观看广告", Toast.LENGTH_SHORT).show();
                            // The same confirm-then-loadAD prompt as in onItemChildClick; its text
                            // offers free viewing after a full ad.
                            ShowUtils.showConfirm(VideoSlideActivity.this, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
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
                }), BaseQuickAdapter.AnimationType.SlideInBottom, false, false,
                new int[]{R.id.ll_video, R.id.jz_video}, new SuperXRView.SuperXRCallback() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(int page) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each new page starts locked until its details arrive. For example, swiping to
                // position 3 clears isCanPlay, then fetches the details for item 3, which may
                // unlock it again.
                currentVideoIndex = position;
                //重置
                isCanPlay = false;
                //获取文章详情
                getArticleData();
            }

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A tap on the player plays it directly when allowed. Otherwise the tapped player
                // is remembered so that onVideoComplete can start it after the ad.
                switch (view.getId()) {
                    case R.id.jz_video:
                        if (isCanPlay) {
                            MyJzvdStd jzVideo = (MyJzvdStd) view;
                            jzVideo.startVideo();
                        } else {
                            // Stored before the prompt, because the ad callbacks run later and
                            // have no other way to reach the tapped view.
                            currentMyJzvdStdView = (MyJzvdStd) view;

                            Toast.makeText(VideoSlideActivity.this, "请观看广告", Toast.LENGTH_SHORT).show();
                            ShowUtils.showConfirm(VideoSlideActivity.this, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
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

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onGetData(int currentIndex) {
                // Saves the requested page number for onSuccess, then requests pages of 10
                // entries, with the video parameter set to "1".
                VideoSlideActivity.this.currentIndex = currentIndex;

                Map<String, String> params = new HashMap<>();
                params.put("mid", BaseApplication.getInstance().getUserID());
                params.put("pageNo", String.valueOf(VideoSlideActivity.this.currentIndex));
                params.put("pageSize", String.valueOf(10));
                params.put("video", "1");
                sxrvRefresh.getDataByPost("http://203.0.113.1/api/service/articlePage", params);
            }

            @Override
            public <T> void onSuccess(@NotNull T responseBean) {
            }

            @Override
            public void onSuccess(@NotNull BaseListBean responseBean) {
                // On page 1 the video from the intent is inserted at the top;
                // notifyItemInserted(0) keeps the adapter in step with the list.
                if (currentIndex == 1) {
                    sxrvRefresh.getAdapter().getData().add(0, videoBean);
                    sxrvRefresh.getAdapter().notifyItemInserted(0);
                }
            }
        });
    }

    /**
     * Fetches the details of the article at currentVideoIndex. The response fills the author row
     * and counters and decides isCanPlay.
     */
    private void getArticleData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        // Uses the item at the selected position; onPageSelected stores that position before
        // calling this.
        params.put("articleId", ((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentVideoIndex)).getId());

        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleDetail", params, new SpotsCallBack<ArticleDetailBean>(this) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ArticleDetailBean articleDetailBean) {
                // A null body leaves the previous page's header and isCanPlay as they were.
                if (articleDetailBean != null) {
                    setArticleDetailData(articleDetailBean);
                }
            }
        });
    }

    private void setArticleDetailData(ArticleDetailBean articleDetailBean) {
        // Only the exact string "0" unlocks playback. For example, "0" gives true, while "1", an
        // empty string or null gives false, so the ad is required.
        isCanPlay = !TextUtils.isEmpty(articleDetailBean.getArticleAdvertising())
                && "0".equals(articleDetailBean.getArticleAdvertising());

        DataUtils.setCircleImageData(this, ivIcon, articleDetailBean.getAvatar());
        DataUtils.setStringData(tvNickname, articleDetailBean.getNickname());
        DataUtils.setStringData(tvContent, articleDetailBean.getTitle());
        // The like icon is selected only when liked is exactly "1".
        ivGood.setSelected(!TextUtils.isEmpty(articleDetailBean.getLiked()) && "1".equals(articleDetailBean.getLiked()));
        DataUtils.setStringData(tvGood, articleDetailBean.getLikedCount());
        DataUtils.setStringData(tvComment, articleDetailBean.getCommentCount());
    }

    @Override
    protected void findView() {

    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Left null when the activity was started without extras.
            videoBean = (BaseListDataBean) bundle.getSerializable("videoBean");
        }
    }

    @Override
    protected void addView() {

    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void reGetData() {

    }

    /**
     * One handler for the top bar and the action column; back, share, like and comment are routed
     * by view id.
     */
    @OnClick({R.id.ll_left, R.id.ll_right, R.id.ll_good, R.id.ll_comment, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_right:
            // The right top-bar button and the share button lead to the same share flow.
            case R.id.ll_share:
                gotoShare();
                break;
            case R.id.ll_good:
                // Continues to the like request only when UserStateUtils.isNeedLogin returns true;
                // otherwise it returns without sending anything.
                if (!UserStateUtils.isNeedLogin(this)) {
                    return;
                }

                good();
                break;
            case R.id.ll_comment:
                if (!UserStateUtils.isNeedLogin(this)) {
                    return;
                }

                showComment();
                break;
        }
    }

    /**
     * Runs on the main thread. State 1 hides the comment button and brings it back 2.5 s later;
     * any other state shows it again at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoChangeEvent(VideoStateChangeEvent videoStateChangeEvent) {
        if (videoStateChangeEvent.getState() == 1) {
            llComment.setVisibility(View.INVISIBLE);

            // Created on the main thread (ThreadMode.MAIN), so the delayed task runs on the UI
            // thread and may touch views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Acts only if the button is still hidden, so an earlier non-1 event that
                    // already showed it stops the player UI reset.
                    if (!llComment.isShown()) {
                        llComment.setVisibility(View.VISIBLE);
                        if (currentMyJzvdStdView != null) {
                            currentMyJzvdStdView.changeUiToPlayingClear();
                        }
                    }
                }
            }, 2500);
        } else {
            if (!llComment.isShown()) {
                llComment.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens a bottom sheet with the comment list and an input row. The keyboard is hidden before
     * it opens and again after it closes.
     */
    private void showComment() {
        //关闭键盘，不显示
        View view = getCurrentFocus();
        // getCurrentFocus is null when no view has focus; there is then no window token to hide
        // the keyboard from.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // The popup closes on an outside touch or on back, and it shows a dimmed background.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onShow() {

                    }

                    // After the popup closes, the keyboard opened for typing would otherwise stay
                    // on screen.
                    @Override
                    public void onDismiss() {
                        //关闭键盘，不显示
                        View view = getCurrentFocus();
                        if (view != null) {
                            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }

                    // Returning false does not consume the back press, so it is left to the
                    // popup's own handling.
                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asCustom(new BottomPopupView(this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_comment_list;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();

                        // Views of the popup layout; the list and input box are kept in fields for
                        // the request methods outside the popup.
                        TextView tvCommentOpen = findViewById(R.id.tv_comment);
                        sxrv_refresh = findViewById(R.id.sxrv_refresh);
                        LinearLayout ll_comment = findViewById(R.id.ll_comment);
                        et_comment = findViewById(R.id.et_comment);
                        TextView tv_send = findViewById(R.id.tv_send);

                        // Each popup view is null-checked because findViewById returns null when
                        // the id is missing from the layout.
                        if (tvCommentOpen != null) {
                            tvCommentOpen.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opening the input for a new comment sets the hint that
                                    // routes the send button to comment().
                                    if (ll_comment != null) {
                                        ll_comment.setVisibility(View.VISIBLE);

                                        if (et_comment != null) {
                                            et_comment.setHint("评论视频");
                                            et_comment.setText("");
                                        }
                                    }
                                }
                            });
                        }
                        if (tv_send != null) {
                            tv_send.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (et_comment != null) {
                                        // An empty or blank entry is not sent; the box gets focus
                                        // and shakes instead.
                                        if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                                            et_comment.requestFocus();
                                            et_comment.startAnimation(BaseApplication.getInstance().getShakeAnimation());
                                        } else {
                                            // Routes by the current hint. The two comment hints
                                            // post a new comment; any other hint, such as the "回复
                                            // name ：" set for a reply, posts a reply to
                                            // currentCommentIndex.
                                            switch (et_comment.getHint().toString().trim()) {
                                                case "评论视频":
                                                case "请输入评论内容":
                                                    comment();
                                                    break;
                                                default:
                                                    replyComment();
                                                    break;
                                            }
                                        }
                                    }
                                }
                            });
                        }

                        if (sxrv_refresh != null) {
                            // Comment list with two child buttons per row, like and reply, handled
                            // in onItemChildClick below.
                            sxrv_refresh.init(true, true, true,
                                    new LinearLayoutManager(VideoSlideActivity.this), false,
                                    new CommentAdapter(R.layout.item_comment, new ArrayList<>()),
                                    BaseQuickAdapter.AnimationType.SlideInBottom, false, true,
                                    new int[]{R.id.ll_good, R.id.tv_comment}, new SuperXRView.SuperXRCallback() {
                                @Override
                                public void onRefresh() {

                                }

                                @Override
                                public void onLoadMore(int page) {

                                }

                                @Override
                                public void onPageSelected(int position) {

                                }

                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    // The row's bean supplies the nickname for the reply hint.
                                    BaseListDataBean commentBean = (BaseListDataBean) adapter.getItem(position);
                                    switch (view.getId()) {
                                        case R.id.ll_good:
                                            // The position is stored so that setGoodCommentData
                                            // updates the same row once the response returns.
                                            currentGoodIndex = position;
                                            goodComment();
                                            break;
                                        case R.id.tv_comment:
                                            currentCommentIndex = position;

                                            if (ll_comment != null) {
                                                ll_comment.setVisibility(View.VISIBLE);
                                                if (et_comment != null) {
                                                    // The reply hint embeds the trimmed nickname, which
                                                    // makes it differ from both comment hints and so
                                                    // sends the next post through replyComment.
                                                    et_comment.setHint("回复 " + commentBean.getNickname().trim() + " ：");
                                                    et_comment.setText("");
                                                }
                                            }
                                            break;
                                    }
                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                                }

                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                                }

                                @Override
                                public void onGetData(int currentIndex) {
                                    // Comment pages of 10, tied to the article at
                                    // currentVideoIndex in the outer video list, not to anything
                                    // in the popup.
                                    Map<String, String> params = new HashMap<>();
                                    params.put("mid", BaseApplication.getInstance().getUserID());
                                    params.put("articleId", ((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentVideoIndex)).getId());
                                    params.put("pageNo", String.valueOf(currentIndex));
                                    params.put("pageSize", String.valueOf(10));
                                    sxrv_refresh.getDataByPost("http://203.0.113.1/api/service/articleCommentPage", params);
                                }

                                @Override
                                public <T> void onSuccess(@NotNull T responseBean) {

                                }

                                @Override
                                public void onSuccess(@NotNull BaseListBean responseBean) {

                                }
                            });

                            // Loads the first comment page as soon as the popup is built.
                            sxrv_refresh.startRefresh();
                        }
                    }
                }).show();
    }

    /**
     * Posts a reply to the comment at currentCommentIndex. It uses the same endpoint as comment()
     * but adds commentId.
     */
    private void replyComment() {
        // Both popup views are needed: the list for the target comment and the box for the text.
        if (sxrv_refresh == null || et_comment == null) return;

        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("articleId", ((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentVideoIndex)).getId());
        // The target comment is read from the popup list at the stored position, so the list must
        // not have changed since the reply button was tapped.
        params.put("commentId", ((BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentCommentIndex)).getId());
        params.put("content", et_comment.getText().toString().trim());

        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleCommentAdd", params, new SpotsCallBack<BaseBean>(this) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean != null) {
                    setReplyCommentData(baseBean);
                }
            }
        });
    }

    /**
     * A successful reply resets the input to plain comment mode, adds one to the header count and
     * reloads the comment list.
     */
    private void setReplyCommentData(BaseBean baseBean) {
        if (et_comment != null) {
            et_comment.setHint("评论视频");
            et_comment.setText("");
        }
        // The counter is updated locally rather than refetched. For example, "7" becomes "8", and
        // an empty text becomes "1".
        tvComment.setText(TextUtils.isEmpty(tvComment.getText().toString().trim()) ? "1"
                : String.valueOf(Integer.parseInt(tvComment.getText().toString().trim()) + 1));
        // Reloads from page one so that the new reply appears.
        if (sxrv_refresh != null) {
            sxrv_refresh.startRefresh();
        }
    }

    /**
     * Posts a new top-level comment on the current video with the trimmed text from the popup box.
     */
    private void comment() {
        if (et_comment == null) return;

        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("articleId", ((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentVideoIndex)).getId());
        params.put("content", et_comment.getText().toString().trim());

        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleCommentAdd", params, new SpotsCallBack<BaseBean>(this) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean != null) {
                    setCommentData(baseBean);
                }
            }
        });
    }

    /**
     * Same handling as a reply: the hint goes back to comment mode, the counter rises by one and
     * the list reloads.
     */
    private void setCommentData(BaseBean baseBean) {
        if (et_comment != null) {
            et_comment.setHint("评论视频");
            et_comment.setText("");
        }
        tvComment.setText(TextUtils.isEmpty(tvComment.getText().toString().trim()) ? "1"
                : String.valueOf(Integer.parseInt(tvComment.getText().toString().trim()) + 1));
        if (sxrv_refresh != null) {
            sxrv_refresh.startRefresh();
        }
    }

    /**
     * Toggles the like on the comment at currentGoodIndex; the server's answer tells which state
     * it is in now.
     */
    private void goodComment() {
        if (sxrv_refresh == null) return;

        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        // The comment id is read at send time; the same index is read again when the response
        // arrives.
        params.put("commentId", ((BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentGoodIndex)).getId());

        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleCommentLike", params, new SpotsCallBack<GoodCommentBean>(this) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onSuccess(Response response, GoodCommentBean goodCommentBean) {
                if (goodCommentBean != null) {
                    setGoodCommentData(goodCommentBean);
                }
            }
        });
    }

    /**
     * Applies the server's liked value to the stored row and adjusts its count locally, without
     * reloading the list.
     */
    private void setGoodCommentData(GoodCommentBean goodCommentBean) {
        if (sxrv_refresh != null) {
            BaseListDataBean bean = (BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentGoodIndex);
            // The bean is changed in place, so the adapter's data already holds the new state
            // before the redraw.
            bean.setLiked(goodCommentBean.getLiked());
            // Anything other than "1" counts as unliked. For example, a count of "5" becomes "4"
            // when unliked or "6" when liked; a blank count becomes "0" or "1".
            if (TextUtils.isEmpty(bean.getLiked()) || !"1".equals(bean.getLiked())) {
                bean.setLikedCount(TextUtils.isEmpty(bean.getLikedCount()) || TextUtils.isEmpty(bean.getLikedCount().trim()) ? "0"
                        : String.valueOf(Integer.parseInt(bean.getLikedCount().trim()) - 1));
            } else {
                bean.setLikedCount(TextUtils.isEmpty(bean.getLikedCount()) || TextUtils.isEmpty(bean.getLikedCount().trim()) ? "1"
                        : String.valueOf(Integer.parseInt(bean.getLikedCount().trim()) + 1));
            }

            // Redraws only this row; the payload 10086 is passed on to the adapter's payload-aware
            // bind.
            sxrv_refresh.getAdapter().notifyItemChanged(currentGoodIndex, 10086);
        }
    }

    /**
     * Toggles the like on the current video; the result is shown by setGoodArticleData.
     */
    private void good() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("articleId", ((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentVideoIndex)).getId());

        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleLike", params, new SpotsCallBack<GoodArticleBean>(this) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onSuccess(Response response, GoodArticleBean goodArticleBean) {
                if (goodArticleBean != null) {
                    setGoodArticleData(goodArticleBean);
                }
            }
        });
    }

    /**
     * Follows the server's liked value and moves the counter by one from its shown text. For
     * example, "12" becomes "13" when liked or "11" when not; an empty text becomes "1" or "0".
     */
    private void setGoodArticleData(GoodArticleBean goodArticleBean) {
        if (TextUtils.isEmpty(goodArticleBean.getLiked()) || !"1".equals(goodArticleBean.getLiked())) {
            ivGood.setSelected(false);
            tvGood.setText(TextUtils.isEmpty(tvGood.getText().toString().trim()) ? "0"
                    : String.valueOf(Integer.parseInt(tvGood.getText().toString().trim()) - 1));
        } else {
            ivGood.setSelected(true);
            tvGood.setText(TextUtils.isEmpty(tvGood.getText().toString().trim()) ? "1"
                    : String.valueOf(Integer.parseInt(tvGood.getText().toString().trim()) + 1));
        }
    }

    /**
     * Records the share for the current article first; the share board opens only after that
     * request succeeds with a body.
     */
    private void gotoShare() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("articleId", ((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentVideoIndex)).getId());

        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleShare", params, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean != null) {
                    setShareData(baseBean);
                }
            }
        });
    }

    /**
     * The response body is not read; success alone opens the share board.
     */
    private void setShareData(BaseBean baseBean) {
        share();
    }

    /**
     * Asks for storage read/write permission, then opens the share board; if the permission is
     * denied, only a toast is shown.
     */
    private void share() {
        AndPermission.with(this).runtime().permission(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE").onGranted(permissions -> {

            // The shared link is the video address of the current item, with the app name as title
            // and the app logo as thumbnail.
            final UMWeb web = new UMWeb(((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentVideoIndex)).getVideo());
            web.setTitle(getString(R.string.app_name));//标题
            web.setDescription("分享视频");//描述
            UMImage image = new UMImage(this, R.mipmap.logo);
            web.setThumb(image);  //缩略图
            // The board offers WeChat chat and Moments only; results go to VideoShareListener.
            ShareAction shareAction = new ShareAction(this)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(new VideoShareListener(this));
            // Removes the background shape behind the board's menu items.
            ShareBoardConfig config = new ShareBoardConfig();
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
            shareAction
                    .open(config);
        }).onDenied(permissions -> {
            Toast.makeText(this, "授予相关权限，方可分享视频", Toast.LENGTH_SHORT).show();
        }).start();
    }

    @Override
    protected void onPause() {
        // Stops and releases every player when the screen leaves the foreground, so audio does not
        // continue in the background.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate; without it the EventBus would keep a reference to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player handles the back press first (for example, leaving fullscreen); the activity
        // closes only if the player did not handle it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK, which needs them to finish shares that open
        // other apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
