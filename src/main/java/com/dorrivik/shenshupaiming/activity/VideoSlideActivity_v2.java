/*
 * Shows a vertically paging, snap-to-page video feed and gates playback of each selected video
 * behind a server permission check that may ask the user to watch a full-screen ad first. Intent
 * extras supply the starting video and optional filters, and the list widget loads feed pages from
 * the server. Each load success or page change calls checkRight, which calls getArticleData, which
 * hands the detail to setArticleDetailData; that method finds the on-screen player and either
 * starts it or offers the ad. Finishing the ad calls overAD, which reports it and then starts the
 * player. Likes, comments (shown in a bottom popup with its own paged list) and sharing all act on
 * the feed item at currentVideoIndex, which every one of these requests reads.
 */
package com.dorrivik.shenshupaiming.activity;

import android.content.Intent;
import android.graphics.Rect;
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
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import anet.channel.util.StringUtils;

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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.CommentAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.VideoAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.ArticleDetailBean;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.bean.GoodArticleBean;
import com.dorrivik.shenshupaiming.bean.GoodCommentBean;
import com.dorrivik.shenshupaiming.event.VideoStateChangeEvent;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.listener.AutoPlayScrollListener;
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
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.yanzhenjie.permission.AndPermission;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * The annotation lets the drag-to-close library handle this activity, so it can be dismissed by
 * dragging as well as by the back button.
 */
@EnableDragToClose
public class VideoSlideActivity_v2 extends BaseActivity {

    /**
     * Feed item handed over by the previous screen. It must be present in the extras, because the
     * first successful load calls getId on it to move that video to the top of the list.
     */
    private BaseListDataBean videoBean;
    /**
     * clazzID and rankId are optional feed filters, sent only when non-null. bindRanksId comes
     * from the current video's detail and is passed on when the related-rank label is tapped.
     */
    private String clazzID, bindRanksId, rankId;//分类id 排名id
    /**
     * Reset to false before every permission check and set from the server's reply. Both onPlay
     * and setArticleDetailData read it to choose between starting the player and offering the ad.
     */
    private boolean isCanPlay; //是否可以播放视频

    /**
     * Feed list widget. It owns the RecyclerView, its adapter and the paging callbacks set up in
     * initVideoSlideFromLocal.
     */
    @BindView(R.id.sxrv_refresh)
    SuperXRView sxrvRefresh;

    /**
     * Shown only when the detail names a bound rank; tapping it opens the rank detail screen for
     * bindRanksId.
     */
    @BindView(R.id.tvBindRanksName)
    TextView tvBindRanksName;//绑定的排名名字

    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    /**
     * Last page number requested by onGetData. It is written there and nowhere else read.
     */
    int currentIndex;
    /**
     * Player inside the item view at currentVideoIndex, resolved in setArticleDetailData. It is
     * null when that position has no laid-out view, so every use of it is guarded, apart from the
     * overAD success path and the delayed runnable in videoChangeEvent.
     */
    private MyJzvdStd currentMyJzvdStdView;//当前的视图

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the feed from the server, which runs onGetData, then onSuccess, then
        // checkRight again. onPause releases all players, so coming back starts from a fresh list.
        sxrvRefresh.startRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, pairing with the register call in onCreate
        // so no event reaches this activity after its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_slide);
        // Views are bound before registering for events, because videoChangeEvent touches the
        // bound llComment as soon as an event arrives.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void getData() {
        initTopBar();
        // The top bar hook is empty; all setup happens in initVideoSlide.
        initVideoSlide();
    }

    private void initVideoSlide() {
        // Local setup must run first, because it reads the intent extras and builds the list whose
        // callbacks use them.
        initVideoSlideFromLocal();
        initVideoSlideFromServer();
    }

    private void initVideoSlideFromServer() {
        // The flag defaults to true when nothing is stored, so the ad loader is prepared here only
        // once false has been saved. loadAD still prepares it lazily if it is missing.
        boolean isshenhe = (boolean) SPUtils.get(this, "isshenhe", true);
        if (!isshenhe) {
            loadWM();
        }
    }


    /**
     * Ad loader and ad slot, created together by loadWM either here at startup or on the first
     * loadAD call.
     */
    private TTAdNative ttAdNative;
    private AdSlot adSlotFull;

    /**
     * Asks the ad SDK for the permissions it needs, creates the native loader and builds the slot.
     * The express view width is the screen width in dp, with a height of 0.
     */
    private void loadWM() {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // 广告位id
        adSlotFull = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 0)
                .setOrientation(2)
                .build();
    }

    /**
     * Sets up the dark status bar, reads the extras, then initialises the feed list with a video
     * adapter and a callback that drives loading, permission checks and pausing.
     */
    private void initVideoSlideFromLocal() {
        WindowUtils.darkThemeBar(this);
        getBundleData();
        getSharedPreferencesData();
        sxrvRefresh.init(true, true, true, new LinearLayoutManager(this), true, new VideoAdapter(R.layout.item_video, new ArrayList<>(), new VideoAdapter.Callback() {
            @Override
            public void onPlay(int position) {
                // The play button in an item starts the resolved player only when permission was
                // granted; otherwise it asks the user to confirm watching the ad and loads it on
                // confirm.
                if (isCanPlay) {
                    if (currentMyJzvdStdView != null) {
                        currentMyJzvdStdView.startVideo();
                    }
                } else {
                    Toast.makeText(VideoSlideActivity_v2.this, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(VideoSlideActivity_v2.this, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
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
        }), BaseQuickAdapter.AnimationType.SlideInBottom, false, false, new int[]{R.id.ll_video, R.id.jz_video}, new SuperXRView.SuperXRCallback() {
            @Override
            public void onSuccess(@NotNull BaseListBean baseListBean) {
                // When the list is non-empty and its first item is not the video that opened this
                // screen, the matching item is found by id and moved to the top. For ids [B, A, C]
                // with videoBean A, the loop skips B at i=0, matches at i=1, removes it, notifies
                // removal at 1, then inserts videoBean at 0, giving [A, B, C]. If no id matches,
                // the list is left as is.
                if (sxrvRefresh.getAdapter().getData() != null && !sxrvRefresh.getAdapter().getData().isEmpty() && !videoBean.getId().equals(((BaseListDataBean) sxrvRefresh.getAdapter().getData().get(0)).getId())) {
                    int i = 0;
                    for (Iterator<BaseListDataBean> iterator = sxrvRefresh.getAdapter().getData().iterator(); iterator.hasNext(); ) {
                        BaseListDataBean next = iterator.next();
                        if (videoBean.getId().equals(next.getId())) {
                            iterator.remove();
                            sxrvRefresh.getAdapter().notifyItemRemoved(i);
                            // The object inserted is the bean from the extras, not the list's own
                            // copy that was just removed.
                            sxrvRefresh.getAdapter().getData().add(0, videoBean);
                            sxrvRefresh.getAdapter().notifyItemInserted(0);
                            break;
                        }
                        i++;
                    }
                }
                // After each load that leaves data in the list, the screen treats position 0 as
                // current, revokes play permission and asks the server again.
                if (sxrvRefresh.getAdapter().getData() != null && !sxrvRefresh.getAdapter().getData().isEmpty()) {
                    currentVideoIndex = 0;
                    isCanPlay = false;
                    checkRight();
                }
            }

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                switch (view.getId()) {
                    case R.id.ll_video:
                        break;
                    case R.id.jz_video:
                        break;
                }
            }

            @Override
            public void onGetData(int pageNum) {
                // Builds the page request from the user id, the page number, a fixed page size of
                // 10 and the video flag. For pageNum 2 this sends pageNo "2" and pageSize "10",
                // and adds rankId and rankCategoryId only when those extras were supplied.
                currentIndex = pageNum;
                Map<String, String> map = new HashMap<>();
                map.put("mid", BaseApplication.getInstance().getUserID());
                map.put("pageNo", String.valueOf(currentIndex));
                map.put("pageSize", String.valueOf(10));
                map.put("video", "1");
                if (null != rankId) {
                    map.put("rankId", rankId);
                }
                if (null != clazzID) {
                    map.put("rankCategoryId", clazzID);
                }
                // The list widget posts the request itself and reports the result back through
                // onSuccess.
                sxrvRefresh.getDataByPost("http://203.0.113.1/api/service/articlePage", map);
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(int pageNum) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every snapped page change repeats the permission check for the new position
                // before anything plays, so permission granted for one video never carries over to
                // the next.
                currentVideoIndex = position;
                LogUtils.e("[sxrvRefresh]", "[onPageSelected][currentVideoIndex]" + currentVideoIndex);
                isCanPlay = false;
                checkRight();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state other than idle (dragging or settling) triggers the pause path
                // on the fully visible player.
                if (RecyclerView.SCROLL_STATE_IDLE != newState) {
                    autoPlayVideo(recyclerView, AutoPlayScrollListener.VideoTagEnum.TAG_PAUSE_VIDEO);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public <T> void onSuccess(@NotNull T t) {

            }
        });
        // Replaces the layout manager set by init and disables nested scrolling, so the list
        // scrolls by itself inside its parent.
        sxrvRefresh.getRv_content().setLayoutManager(new LinearLayoutManager(this));
        sxrvRefresh.getRv_content().setNestedScrollingEnabled(false);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The existing fling listener is cleared first, because
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when an
        // OnFlingListener is already set.
        sxrvRefresh.getRv_content().setOnFlingListener(null);
        // The snap helper makes each fling settle on exactly one item, and that produces the
        // page-by-page feed.
        snapHelper.attachToRecyclerView(sxrvRefresh.getRv_content());
    }

    /**
     * Looks for the first player whose whole height is on screen and passes it to handleVideo. The
     * loop visits child indexes 0 up to last−first−1; while two pages are on screen (first 3, last
     * 4), only child 0 is checked.
     */
    private void autoPlayVideo(RecyclerView recyclerView, AutoPlayScrollListener.VideoTagEnum tagEnum) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            for (int i = 0; i < (lastItemPosition - firstItemPosition); i++) {
                // getChildAt takes an index among the attached children, not an adapter position,
                // which is why the loop counts from 0.
                View view = recyclerView.getChildAt(i);
                MyJzvdStd myJzvdStd = view.findViewById(R.id.jz_video);
                Rect rect = new Rect();
                myJzvdStd.getLocalVisibleRect(rect);
                // getLocalVisibleRect fills the rect in the player's own coordinates, so a fully
                // visible player yields top 0 and a bottom equal to its height.
                int videoHeight = myJzvdStd.getHeight();
                // only a fully visible player is handled
                if (rect.top != 0 || rect.bottom != videoHeight) {
                    continue;
                }
                // Only the first fully visible player is handled, and the loop stops right after
                // it.
                handleVideo(tagEnum, myJzvdStd);
                break;
            }
        }
    }

    /**
     * The auto-play case starts the player unless its state is 5. The pause case taps the player's
     * start button unless its state is 6, reusing the player's own click handling instead of
     * calling a method on it.
     */
    private void handleVideo(AutoPlayScrollListener.VideoTagEnum tagEnum, MyJzvdStd myJzvdStd) {
        switch (tagEnum) {
            case TAG_AUTO_PLAY_VIDEO:
                if (myJzvdStd.state != 5) {
                    myJzvdStd.startVideo();
                }
                break;
            case TAG_PAUSE_VIDEO:
                if (myJzvdStd.state != 6) {
                    myJzvdStd.startButton.performClick();
                }
                break;
        }
    }

    private void loadAD() {
        // The loader may still be null when the stored flag stopped initVideoSlideFromServer from
        // preparing it, so it is created on demand.
        if (ttAdNative == null) {
            loadWM();
        }
        // Loads a full-screen video ad for the slot and shows it as soon as it arrives.
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad][ttFullScreenVideoAd]" + ttFullScreenVideoAd);
                // Of these callbacks, only onVideoComplete leads to playback; show, click and
                // close are only logged.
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
                        // overAD starts currentMyJzvdStdView when the server replies, so the
                        // report is sent only when a player was resolved.
                        if (null != currentMyJzvdStdView) {
                            overAD();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]跳过");
                        // Skipping shows a toast and sends no report, so the video stays locked.
                        Toast.makeText(VideoSlideActivity_v2.this, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }
                });
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    // Makes the active-download toast appear once per loaded ad, even though
                    // onDownloadActive fires repeatedly as bytes arrive.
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
                            Toast.makeText(VideoSlideActivity_v2.this, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(VideoSlideActivity_v2.this, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFailed][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(VideoSlideActivity_v2.this, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(VideoSlideActivity_v2.this, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(VideoSlideActivity_v2.this, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }
                });
                // Shows the ad immediately on load, with the gift-bonus scene constant and no
                // custom scene string.
                ttFullScreenVideoAd.showFullScreenVideoAd(VideoSlideActivity_v2.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError][code]" + code + "[message]" + message);
                // The SDK's error message is shown to the user as is, and no retry is made.
                Toast.makeText(VideoSlideActivity_v2.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
            }
        });
    }

    /**
     * Reports the completed ad with the user id and ad type. It leaves isCanPlay unchanged, so the
     * next page change still runs a fresh checkRight.
     */
    private void overAD() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("advertisingType", "2");
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/advertisingOver", params, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onSuccess(Response response, BaseBean result) {
                if (result != null) {
                    // Any non-null reply counts as success and starts the player directly.
                    currentMyJzvdStdView.startVideo();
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
     * Asks the server whether this user may play without an ad, then loads the current video's
     * detail.
     */
    private void checkRight() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/advertising", params, new SpotsCallBack<CheckRightBean>(this) {
            @Override
            public void onSuccess(Response response, CheckRightBean checkRightBean) {
                if (checkRightBean != null) {
                    // Playing is allowed only when the reply's field is exactly "0"; an empty or
                    // null value, or any other value, leaves it locked. For example, "0" gives
                    // true and "1" gives false.
                    isCanPlay = !TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && "0".equals(checkRightBean.getArticleAdvertising());
                    // The detail is fetched whatever the permission result, because the overlay
                    // text and the player lookup both come from it. On error nothing is fetched
                    // and the player stays unresolved.
                    getArticleData();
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

    @Override
    protected void addView() {
    }

    @Override
    protected void findView() {

    }

    @Override
    public void onBackPressed() {
        // The player's static backPress gets the first chance at the press; the activity closes
        // only when it reports that it did not handle it.
        if (!MyJzvdStd.backPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Runs on the main thread. State 1 hides the comment bar at once and schedules a check 2500 ms
     * later; any other state shows the bar right away if it is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoChangeEvent(VideoStateChangeEvent event) {
        if (event.getState() == 1) {
            llComment.setVisibility(View.INVISIBLE);
            // The Handler is created on the main thread, so the delayed runnable also runs there
            // and may touch views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // isShown also depends on ancestor visibility. The bar is restored only if
                    // nothing made it visible in the meantime, and the current player is then
                    // switched to its clear playing UI.
                    if (!llComment.isShown()) {
                        llComment.setVisibility(View.VISIBLE);
                        currentMyJzvdStdView.changeUiToPlayingClear();
                    }
                }
            }, 2500);
        } else if (!llComment.isShown()) {
            llComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void registerReceiver() {
    }

    @Override
    protected void startService() {
    }

    private void getArticleData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        // The article id comes from the feed item at currentVideoIndex, so this must run after
        // that index is set by onSuccess or onPageSelected.
        params.put("articleId", ((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentVideoIndex)).getId());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleDetail", params, new SpotsCallBack<ArticleDetailBean>(this) {
            @Override
            public void onSuccess(Response response, ArticleDetailBean result) {
                if (result != null) {
                    setArticleDetailData(result);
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
     * Cached from the last loaded detail and read later by share for the link title, description
     * and thumbnail.
     */
    private String title, tag, image;

    private void setArticleDetailData(ArticleDetailBean bean) {
        LogUtils.e("[sxrvRefresh]", "[onPageSelected][currentVideoIndex]" + currentVideoIndex);
        LogUtils.e("[sxrvRefresh]", "[onPageSelected][sxrvRefresh.getAdapter().getItemCount()]" + sxrvRefresh.getAdapter().getItemCount());
        // findViewByPosition returns null when the item at that position is not laid out yet, and
        // then no player is started.
        View itemView = sxrvRefresh.getRv_content().getLayoutManager().findViewByPosition(currentVideoIndex);
        LogUtils.e("[sxrvRefresh]", "[onPageSelected][sxrvRefresh.getRv_content().getLayoutManager().findViewByPosition(currentVideoIndex).findViewById(R.id.jz_video)]" + (itemView == null ? null : itemView.findViewById(R.id.jz_video)));
        currentMyJzvdStdView = itemView == null ? null : itemView.findViewById(R.id.jz_video);
        title = bean.getTitle();
        tag = bean.getTag();
        image = bean.getImage();
        // This is the same play-or-offer-ad choice as onPlay, made automatically once the detail
        // arrives.
        if (isCanPlay) {
            if (currentMyJzvdStdView != null) {
                currentMyJzvdStdView.startVideo();
            }
        } else {
            Toast.makeText(VideoSlideActivity_v2.this, "请观看广告", Toast.LENGTH_SHORT).show();
            ShowUtils.showConfirm(VideoSlideActivity_v2.this, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    loadAD();
                }

                @Override
                public void onCancel() {
                }
            });
        }
        // The related-rank label is shown only for a non-blank name. When it is hidden,
        // bindRanksId keeps whatever value it held before.
        if (!StringUtils.isBlank(bean.getBindRanksName())) {
            tvBindRanksName.setVisibility(View.VISIBLE);
            tvBindRanksName.setText("相关排名 · " + bean.getBindRanksName() + ">");
            bindRanksId = bean.getBindRanksId();
        } else {
            tvBindRanksName.setVisibility(View.GONE);
        }
        DataUtils.setCircleImageData(this, ivIcon, bean.getAvatar());
        // The nickname gets a leading "@"; the title fills the content text.
        DataUtils.setStringData(tvNickname, "@" + bean.getNickname());
        DataUtils.setStringData(tvContent, bean.getTitle());
        // The like icon is selected only when liked is exactly "1".
        ivGood.setSelected(!TextUtils.isEmpty(bean.getLiked()) && "1".equals(bean.getLiked()));
        DataUtils.setStringData(tvGood, bean.getLikedCount());
        DataUtils.setStringData(tvComment, bean.getCommentCount());
    }
    @Override
    protected void setAdapter() {
    }

    private void getBundleData() {
        // Missing extras leave all three fields null, which drops the optional filters from
        // onGetData.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            videoBean = (BaseListDataBean) bundle.getSerializable("videoBean");
            clazzID = bundle.getString("clazzID", null);
            // Note the extra key is "rankID", the same key used when opening the rank detail
            // screen.
            this.rankId = bundle.getString("rankID", null);
        }
    }

    /**
     * This hook and initTopBar have no body; this screen reads nothing from preferences and builds
     * no top bar.
     */
    private void getSharedPreferencesData() {
    }

    private void initTopBar() {
    }

    @Override
    protected void setListener() {
        // Watches item views leaving the window so that a player scrolled off screen does not keep
        // playing.
        sxrvRefresh.getRv_content().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NotNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NotNull View view) {
                MyJzvdStd jzVideoView = view.findViewById(R.id.jz_video);
                // The detached item is matched to the global current player by whether its data
                // source contains that player's current URL.
                if (jzVideoView != null && MyJzvdStd.CURRENT_JZVD != null && jzVideoView.jzDataSource.containsTheUrl(MyJzvdStd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // All players are released only when the current player's screen value is not
                    // 1.
                    if (MyJzvdStd.CURRENT_JZVD != null && MyJzvdStd.CURRENT_JZVD.screen != 1) {
                        MyJzvdStd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void reGetData() {

    }

    /**
     * Single handler for the overlay buttons; the left button reuses onBackPressed, so the player
     * can still consume it.
     */
    @OnClick({R.id.ll_left, R.id.ll_share, R.id.ll_comment, R.id.ll_right, R.id.ll_good, R.id.ll_commentTag, R.id.tvBindRanksName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            // The right button and the share button both start the same share flow.
            case R.id.ll_right:
            case R.id.ll_share:
                gotoShare();
                break;
            case R.id.ll_comment:
            case R.id.ll_commentTag:
                // Commenting and liking go ahead only when isNeedLogin returns true; otherwise the
                // case ends without any action.
                if (!UserStateUtils.isNeedLogin(this)) {
                    break;
                }
                showComment();
                break;
            case R.id.ll_good:
                if (!UserStateUtils.isNeedLogin(this)) {
                    break;
                }
                good();
                break;
            case R.id.tvBindRanksName:
                // Opens the rank detail for the rank bound to the current video, passing its id
                // under "rankID".
                Intent intent = new Intent(this, SingleRankDetailActivity.class);
                intent.putExtra("rankID", bindRanksId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Views from the comment popup, assigned when it is created and read by comment, replyComment
     * and goodComment. They keep their last values after the popup is dismissed.
     */
    private SuperXRView sxrv_refresh;
    private EditText et_comment;

    /**
     * Hides the keyboard, then opens a bottom popup holding the paged comment list for the current
     * video together with an input row.
     */
    private void showComment() {
        View currentFocus = this.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        XPopup.Builder popupDialog = new XPopup.Builder(this)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true) // 点击外部是否让弹窗消失
                .dismissOnBackPressed(true) // 按返回键是否让弹窗消失
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        // The keyboard is hidden again on dismiss so it does not stay open over
                        // the feed.
                        View currentFocus = VideoSlideActivity_v2.this.getCurrentFocus();
                        if (currentFocus != null) {
                            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        // Returns false, leaving the popup's own back handling
                        // (dismissOnBackPressed) in charge.
                        return false;
                    }

                    @Override
                    public void onCreated() {

                    }
                });
        popupDialog.asCustom(new BottomPopupView(this) {
            @Override
            protected int getImplLayoutId() {
                return R.layout.pop_comment_list;
            }

            @Override
            protected void onCreate() {
                super.onCreate();
                // Each popup view is looked up by id and null-checked before use, so a layout
                // without one of them just skips that feature.
                TextView tv_comment = findViewById(R.id.tv_comment);
                sxrv_refresh = findViewById(R.id.sxrv_refresh);
                LinearLayout ll_comment = findViewById(R.id.ll_comment);
                et_comment = findViewById(R.id.et_comment);
                TextView tv_send = findViewById(R.id.tv_send);
                if (tv_comment != null) {
                    tv_comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the comment label opens the input row in plain-comment mode
                            // by setting the default hint and clearing the text.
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
                        public void onClick(View view) {
                            if (et_comment != null) {
                                // Blank input only shakes the field and focuses it, without
                                // sending anything.
                                if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                                    et_comment.requestFocus();
                                    et_comment.startAnimation(BaseApplication.getInstance().getShakeAnimation());
                                } else {
                                    // any other hint means a reply to a comment
                                    switch (et_comment.getHint().toString().trim()) {
                                        // The hint decides where the text goes. The two plain
                                        // hints post a new comment, and any reply hint such as "回复
                                        // X ：" routes to replyComment.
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
                    // The comment list registers child clicks on each comment's like button and
                    // its reply label.
                    sxrv_refresh.init(true, true, true, new LinearLayoutManager(VideoSlideActivity_v2.this), false, new CommentAdapter(R.layout.item_comment, new ArrayList<>()), BaseQuickAdapter.AnimationType.SlideInBottom, false, true, new int[]{R.id.ll_good, R.id.tv_comment}, new SuperXRView.SuperXRCallback() {
                        @Override
                        public void onSuccess(@NotNull BaseListBean baseListBean) {
                        }

                        @Override
                        public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                            // The clicked comment is read by adapter position; its position is
                            // stored for the async request that follows.
                            BaseListDataBean item = (BaseListDataBean) baseQuickAdapter.getItem(i);
                            switch (view.getId()) {
                                case R.id.ll_good:
                                    currentGoodIndex = i;
                                    goodComment();
                                    break;
                                case R.id.tv_comment:
                                    currentCommentIndex = i;
                                    if (ll_comment != null) {
                                        ll_comment.setVisibility(View.VISIBLE);
                                        if (et_comment != null) {
                                            // The reply hint embeds the trimmed nickname, which
                                            // sends the next send through replyComment.
                                            et_comment.setHint("回复 " + item.getNickname().trim() + " ：");
                                            et_comment.setText("");
                                        }
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onGetData(int pageNum) {
                            Map<String, String> params = new HashMap<>();
                            params.put("mid", BaseApplication.getInstance().getUserID());
                            // Comments are paged for the feed item at currentVideoIndex, ten per
                            // page, using the page number the list widget passes in.
                            params.put("articleId", ((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentVideoIndex)).getId());
                            params.put("pageNo", String.valueOf(pageNum));
                            params.put("pageSize", String.valueOf(10));
                            sxrv_refresh.getDataByPost("http://203.0.113.1/api/service/articleCommentPage", params);
                        }

                        @Override
                        public void onRefresh() {

                        }

                        @Override
                        public void onLoadMore(int pageNum) {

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
                        public <T> void onSuccess(@NotNull T t) {

                        }
                    });
                    // Loads the first page of comments as soon as the popup is built.
                    sxrv_refresh.startRefresh();
                }
            }
        }).show();
    }

    /**
     * Adapter position of the comment being replied to, set by the reply label click and read by
     * replyComment.
     */
    private int currentCommentIndex;

    private void replyComment() {
        // Needs both popup views, because it reads the comment id from the popup list and the text
        // from the input field.
        if (sxrv_refresh != null && et_comment != null) {
            Map<String, String> params = new HashMap<>();
            params.put("mid", BaseApplication.getInstance().getUserID());
            params.put("articleId", ((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentVideoIndex)).getId());
            // The reply carries both the article id and the replied comment's id, and is posted to
            // the same add-comment service as comment.
            params.put("commentId", ((BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentCommentIndex)).getId());
            params.put("content", et_comment.getText().toString().trim());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleCommentAdd", params, new SpotsCallBack<BaseBean>(this) {
                @Override
                public void onSuccess(Response response, BaseBean result) {
                    if (result != null) {
                        setReplyCommentData(result);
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
    }

    private void setReplyCommentData(BaseBean bean) {
        if (null != et_comment) {
            // Resetting the hint returns the input to plain-comment mode, so the next send does
            // not reply again.
            et_comment.setHint("评论视频");
            et_comment.setText("");
        }
        // Bumps the visible comment count locally: an empty text becomes "1", otherwise the number
        // is parsed and incremented, so "12" becomes "13". Integer.parseInt throws
        // NumberFormatException for non-numeric text.
        tvComment.setText(TextUtils.isEmpty(tvComment.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvComment.getText().toString().trim()) + 1));
        if (null != sxrv_refresh) {
            // Reloads the comment list so the new entry appears.
            sxrv_refresh.startRefresh();
        }
    }

    /**
     * Posts a new top-level comment on the current video with the trimmed input text, without a
     * comment id.
     */
    private void comment() {
        if (et_comment != null) {
            Map<String, String> params = new HashMap<>();
            params.put("mid", BaseApplication.getInstance().getUserID());
            params.put("articleId", ((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentVideoIndex)).getId());
            params.put("content", et_comment.getText().toString().trim());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleCommentAdd", params, new SpotsCallBack<BaseBean>(this) {
                @Override
                public void onSuccess(Response response, BaseBean result) {
                    if (result != null) {
                        setCommentData(result);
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
    }

    /**
     * Same local update as setReplyCommentData: reset the hint, bump the count and reload the
     * list.
     */
    private void setCommentData(BaseBean bean) {
        if (null != et_comment) {
            et_comment.setHint("评论视频");
            et_comment.setText("");
        }
        tvComment.setText(TextUtils.isEmpty(tvComment.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvComment.getText().toString().trim()) + 1));
        if (null != sxrv_refresh) {
            sxrv_refresh.startRefresh();
        }
    }

    /**
     * Adapter position of the comment whose like button was tapped; setGoodCommentData reads it
     * once the server replies.
     */
    private int currentGoodIndex;

    private void goodComment() {
        if (sxrv_refresh != null) {
            Map<String, String> params = new HashMap<>();
            params.put("mid", BaseApplication.getInstance().getUserID());
            // Sends only the comment id and user id; the server decides the new liked state.
            params.put("commentId", ((BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentGoodIndex)).getId());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleCommentLike", params, new SpotsCallBack<GoodCommentBean>(this) {
                @Override
                public void onSuccess(Response response, GoodCommentBean result) {
                    if (result != null) {
                        setGoodCommentData(result);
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
    }

    /**
     * Stores the server's liked value on the item and adjusts its count. Liked "1" adds one,
     * anything else subtracts one, so "5" becomes "6" or "4", while an empty or blank count
     * becomes "1" or "0".
     */
    private void setGoodCommentData(GoodCommentBean bean) {
        if (sxrv_refresh != null) {
            BaseListDataBean item = (BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentGoodIndex);
            item.setLiked(bean.getLiked());
            if (!TextUtils.isEmpty(item.getLiked()) && "1".equals(item.getLiked())) {
                item.setLikedCount(TextUtils.isEmpty(item.getLikedCount()) || TextUtils.isEmpty(item.getLikedCount().trim()) ? "1" : String.valueOf(Integer.parseInt(item.getLikedCount().trim()) + 1));
            } else {
                item.setLikedCount(TextUtils.isEmpty(item.getLikedCount()) || TextUtils.isEmpty(item.getLikedCount().trim()) ? "0" : String.valueOf(Integer.parseInt(item.getLikedCount().trim()) - 1));
            }
            // Notifying with a payload lets the adapter rebind that row partially instead of
            // fully.
            sxrv_refresh.getAdapter().notifyItemChanged(currentGoodIndex, 10086);
        }
    }

    /**
     * Adapter position of the feed page on screen, set to 0 after each load and to the page's
     * position on each page change. Every per-video request reads it.
     */
    int currentVideoIndex;

    /**
     * Sends the like request for the current video; the reply carries the resulting liked state.
     */
    private void good() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("articleId", ((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentVideoIndex)).getId());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleLike", params, new SpotsCallBack<GoodArticleBean>(this) {
            @Override
            public void onSuccess(Response response, GoodArticleBean result) {
                if (result != null) {
                    setGoodArticleData(result);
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

    private void setGoodArticleData(GoodArticleBean bean) {
        // The icon follows the server's liked value, and the count text moves by one. For example
        // "8" becomes "9" when liked and "7" when not; an empty text becomes "1" or "0".
        if (!TextUtils.isEmpty(bean.getLiked()) && "1".equals(bean.getLiked())) {
            ivGood.setSelected(true);
            tvGood.setText(TextUtils.isEmpty(tvGood.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvGood.getText().toString().trim()) + 1));
        } else {
            ivGood.setSelected(false);
            tvGood.setText(TextUtils.isEmpty(tvGood.getText().toString().trim()) ? "0" : String.valueOf(Integer.parseInt(tvGood.getText().toString().trim()) - 1));
        }
    }

    /**
     * Records the share on the server first; the share board opens only after a non-null reply.
     */
    private void gotoShare() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("articleId", ((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentVideoIndex)).getId());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleShare", params, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onSuccess(Response response, BaseBean result) {
                if (result != null) {
                    setShareData(result);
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
     * The reply is not inspected; reaching this point is enough to open the share board.
     */
    private void setShareData(BaseBean bean) {
        share();
    }

    private void share() {
        // Storage permissions are requested at runtime before sharing; if they are denied, a toast
        // explains they are needed.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(data -> {
                    // The shared link is the current item's video URL. The title, description and
                    // thumbnail come from the last detail load, so they are null if no detail has
                    // arrived yet.
                    UMWeb web = new UMWeb(((BaseListDataBean) sxrvRefresh.getAdapter().getItem(currentVideoIndex)).getVideo());
                    web.setTitle(title);//标题
                    web.setDescription(tag);//描述
                    web.setThumb(new UMImage(VideoSlideActivity_v2.this, image));  //缩略图
                    // The board lists two share targets, and every share callback is left empty.
                    ShareAction sa = new ShareAction(VideoSlideActivity_v2.this)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            });

                    ShareBoardConfig config = new ShareBoardConfig();
                    // The board is opened with no background shape behind the menu items.
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                    sa.open(config);
                })
                .onDenied(data -> Toast.makeText(VideoSlideActivity_v2.this, "授予相关权限，方可分享视频", Toast.LENGTH_SHORT).show())
                .start();
    }

    @Override
    protected void onPause() {
        // Releases every player before pausing, so nothing keeps playing in the background;
        // onResume then reloads the feed.
        MyJzvdStd.releaseAllVideos();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share library so it receives the outcome from the apps
        // it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
