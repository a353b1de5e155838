/*
 * Shows one video article. The article ID from the launching intent drives a detail request, and
 * its response sets up the player, author, title, ranking link and the like and comment counters.
 * Taps go through onViewClicked to one of three flows: a bottom popup with a paged comment list
 * and an input box, a like toggle for the article, or a share flow. The share flow records the
 * share with the server, then asks for storage permissions and opens the share board. The popup's
 * list and input box are kept in fields so the comment, reply and comment-like responses can
 * update them later. An EventBus subscription hides and re-shows the bottom comment bar as the
 * player's state changes.
 */
package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import anet.channel.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.CommentAdapter;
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
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyJzvdStd;
import com.dorrivik.shenshupaiming.view.SuperXRView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@EnableDragToClose()
public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvBindRanksName)
    TextView tvBindRanksName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * Read from the "videoID" extra and sent as articleId by the detail, comment, like and share
     * requests; when the extra is missing or empty, no detail request is sent.
     */
    private String articleID;//文章ID
    /**
     * Set from the detail response. share() uses it as the shared link, and gotoShare() returns at
     * once while it is empty, which is the case before a detail response with a video arrives.
     */
    private String video;//视频链接
    /**
     * Set only when the response has a non-blank rank name, which is also the only case where the
     * rank label is visible and tappable; it is passed as "rankID" to SingleRankDetailActivity.
     */
    private String bindRanksId;//绑定的排名ID

    /**
     * The comment list inside the popup, assigned in the popup's onCreate. It stays null until the
     * comment popup has been shown once, and the null checks in the reply, like and refresh paths
     * depend on that.
     */
    private SuperXRView sxrv_refresh;
    /**
     * Input box inside the popup, assigned with the list. Its hint also acts as the send mode:
     * "评论视频" or "请输入评论内容" sends a new comment, and any other hint sends a reply.
     */
    private EditText et_comment;

    /**
     * Adapter position of the comment whose like button was tapped last. goodComment() reads it to
     * build the request, and setGoodCommentData() reads it to find the row to update.
     */
    private int currentGoodIndex;
    /**
     * Adapter position of the comment chosen for a reply; replyComment() looks up that row's ID
     * when sending.
     */
    private int currentCommentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // Binding must follow setContentView so the @BindView targets exist in the inflated
        // layout.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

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
    protected void setListener() {

    }

    /**
     * Loading entry point: the top bar first, then the video detail from the intent and the
     * server.
     */
    @Override
    protected void getData() {
        initTopBar();
        initVideoDetail();
    }

    @Override
    protected void reGetData() {

    }

    @Override
    protected void startService() {

    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Releases every Jzvd player before pausing, so playback stops whenever this screen leaves the
     * foreground.
     */
    @Override
    protected void onPause() {
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press (for example to leave full screen), the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Results coming back from share targets must be passed on to UMShareAPI so it can report them
     * to the listener set in share().
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**分享结果回调**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initTopBar() {

    }

    /**
     * The local step runs first because it reads articleID, which every later request needs.
     */
    private void initVideoDetail() {
        initVideoDetailFromLocal();
        initVideoDetailFromServer();
    }

    private void initVideoDetailFromLocal() {
        WindowUtils.darkThemeBar(this);

        getSharedPreferencesData();

        getBundleData();

    }

    private void getSharedPreferencesData() {

    }

    /**
     * Starts the detail request only for a non-empty ID. With no extras, or an empty ID, the views
     * keep their layout defaults.
     */
    private void getBundleData() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            articleID = data.getString("videoID", null);
            if (!TextUtils.isEmpty(articleID)) {
                getArticleData();
            }
        }
    }

    /**
     * Posts the user ID and article ID to the detail endpoint. A null body in onSuccess is
     * ignored, so the views keep their current contents.
     */
    private void getArticleData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("articleId", articleID);
        OkHttpHelper.getInstance().post(VideoDetailActivity.this, "http://203.0.113.1/api/service/articleDetail", params, new SpotsCallBack<ArticleDetailBean>(this) {

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, ArticleDetailBean bean) {
                if (bean != null) {
                    setArticleDetailData(bean);
                }
            }
        });
    }

    /**
     * State 1 hides the bottom comment bar. After 2.5 seconds, if the bar is still not shown, it
     * makes the bar visible and switches the player to its clear playing UI. Any other state shows
     * the bar straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoChangeEvent(VideoStateChangeEvent event) {
        if (event.getState() == 1) {
            llComment.setVisibility(View.INVISIBLE);
            // The Handler is created on the main thread because the MAIN thread mode delivers this
            // event there, so the delayed task also runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If another event made the bar visible during the 2.5 s delay, this check
                    // skips both showing the bar and clearing the player UI.
                    if (!llComment.isShown()) {
                        llComment.setVisibility(View.VISIBLE);
                        jzVideo.changeUiToPlayingClear();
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
     * Fills the screen from a detail response; the player is set up and started only for a
     * non-empty video URL.
     */
    @SuppressLint("ResourceType")
    private void setArticleDetailData(ArticleDetailBean bean) {
        video = bean.getVideo();
        if (!TextUtils.isEmpty(video)) {
            jzVideo.setUp(video, "", 0);
            // The start and back buttons get listeners that call startVideo() and Jzvd.backPress()
            // directly.
            jzVideo.startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jzVideo.startVideo();
                }
            });
            jzVideo.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Jzvd.backPress();
                }
            });
            // Playback starts automatically as soon as the URL is set.
            jzVideo.startVideo();
        }
        // A non-blank rank name "X" is shown as "相关排名 · X>"; a blank or null name hides the label
        // entirely with GONE.
        if (!StringUtils.isBlank(bean.getBindRanksName())) {
            tvBindRanksName.setVisibility(View.VISIBLE);
            tvBindRanksName.setText("相关排名 · " + bean.getBindRanksName() + ">");
            bindRanksId = bean.getBindRanksId();
        } else {
            tvBindRanksName.setVisibility(View.GONE);
        }
        DataUtils.setCircleImageData(this, ivIcon, bean.getAvatar(), R.mipmap.default_icon);
        DataUtils.setStringData(tvNickname, bean.getNickname());
        DataUtils.setStringData(tvContent, bean.getTitle());
        // The like icon is selected only when liked is exactly "1"; null, empty or any other value
        // leaves it unselected.
        ivGood.setSelected(!TextUtils.isEmpty(bean.getLiked()) && "1".equals(bean.getLiked()));
        // Counts are shown as plain text. The like and comment handlers later parse these same
        // strings to add or subtract one.
        DataUtils.setStringData(tvGood, bean.getLikedCount());
        DataUtils.setStringData(tvComment, bean.getCommentCount());
    }

    private void initVideoDetailFromServer() {

    }

    /**
     * ll_commentTag and ll_comment both open the comment popup. ll_share and ll_right both start
     * the share flow.
     */
    @OnClick({R.id.ll_left, R.id.ll_good, R.id.ll_commentTag, R.id.ll_comment, R.id.ll_right, R.id.ll_share, R.id.tvBindRanksName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tvBindRanksName:
                Intent intent = new Intent(this, SingleRankDetailActivity.class);
                intent.putExtra("rankID", bindRanksId);
                startActivity(intent);
                break;
            case R.id.ll_commentTag:
            case R.id.ll_comment:
                showComment();
                break;
            case R.id.ll_good:
                good();
                break;
            case R.id.ll_share:
            case R.id.ll_right:
                gotoShare();
                break;

        }
    }

    /**
     * Hides the keyboard of whatever view has focus, then builds and shows a bottom popup with the
     * comment list and the input row.
     */
    private void showComment() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The popup closes on an outside tap or a back press. Its onDismiss hides the keyboard
        // again so it does not stay up after the popup is gone.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        View view1 = getCurrentFocus();
                        if (view1 != null) {
                            InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            manager.hideSoftInputFromWindow(view1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }

                    @Override
                    public boolean onBackPressed() {
                        // Returning false leaves the back press unconsumed by this callback.
                        return false;
                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onCreated() {

                    }
                })
                .asCustom(new BottomPopupView(this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_comment_list;
                    }

                    // Runs when the popup's layout is built. It stores the list and input box in
                    // the activity's fields, which is what lets comment(), replyComment() and the
                    // response handlers reach them.
                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        TextView tvComment = findViewById(R.id.tv_comment);
                        sxrv_refresh = findViewById(R.id.sxrv_refresh);
                        LinearLayout ll_comment = findViewById(R.id.ll_comment);
                        et_comment = findViewById(R.id.et_comment);
                        TextView tv_send = findViewById(R.id.tv_send);

                        // Tapping the comment label shows the input row in new-comment mode: the
                        // hint becomes "评论视频" and the text is cleared.
                        if (tvComment != null) {
                            tvComment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
                        // An empty or whitespace-only input is not sent; the box takes focus and
                        // plays the shake animation instead.
                        if (tv_send != null) {
                            tv_send.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (et_comment != null) {
                                        if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                                            et_comment.requestFocus();
                                            et_comment.startAnimation(BaseApplication.getInstance().getShakeAnimation());
                                        } else {
                                            // The hint decides the request. "评论视频" or "请输入评论内容"
                                            // posts a new comment, and any other hint, such as "回复
                                            // name ：", posts a reply to the row at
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
                        // Configures the list with a vertical linear layout, a CommentAdapter that
                        // starts empty and a slide-in-from-bottom animation. The IDs ll_good and
                        // tv_comment match the child views handled in onItemChildClick below.
                        if (sxrv_refresh != null) {
                            sxrv_refresh.init(true, true, true, new LinearLayoutManager(VideoDetailActivity.this), false, new CommentAdapter(R.layout.item_comment, new ArrayList<BaseListDataBean>()), BaseQuickAdapter.AnimationType.SlideInBottom, false, true, new int[]{R.id.ll_good, R.id.tv_comment}, new SuperXRView.SuperXRCallback() {

                                @Override
                                public void onRefresh() {

                                }

                                // Requests one page of 10 comments for the given page number by
                                // passing the URL and parameters to the list's getDataByPost.
                                @Override
                                public void onGetData(int pageNo) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("mid", BaseApplication.getInstance().getUserID());
                                    params.put("articleId", articleID);
                                    params.put("pageNo", String.valueOf(pageNo));
                                    params.put("pageSize", String.valueOf(10));
                                    sxrv_refresh.getDataByPost("http://203.0.113.1/api/service/articleCommentPage", params);
                                }

                                @Override
                                public void onLoadMore(int pageNo) {

                                }

                                @Override
                                public void onSuccess(@NotNull BaseListBean listBean) {

                                }

                                @Override
                                public <T> void onSuccess(@NotNull T bean) {

                                }

                                // The tapped position is saved before any request so the response
                                // handler updates that same row. A like tap calls goodComment(); a
                                // comment tap switches the input row to reply mode.
                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    BaseListDataBean bean = (BaseListDataBean) adapter.getItem(position);
                                    switch (view.getId()) {
                                        case R.id.ll_good:
                                            currentGoodIndex = position;
                                            goodComment();
                                            break;
                                        case R.id.tv_comment:
                                            currentCommentIndex = position;
                                            if (ll_comment != null) {
                                                ll_comment.setVisibility(View.VISIBLE);
                                                if (et_comment != null) {
                                                    // For a nickname " Ann " the hint becomes "回复 Ann
                                                    // ：". Because it no longer matches the new-comment
                                                    // hints, the send button treats the next send as a
                                                    // reply.
                                                    et_comment.setHint("回复 " + bean.getNickname().trim() + " ：");
                                                    et_comment.setText("");
                                                }
                                            }
                                            break;
                                    }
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
                            });
                            // Triggers the list's first load once it is configured.
                            sxrv_refresh.startRefresh();
                        }
                    }
                })
                .show();
    }

    /**
     * Posts a reply to the comment at currentCommentIndex, sending that row's ID as commentId and
     * the trimmed input as content. It uses the same add endpoint as new comments.
     */
    private void replyComment() {
        if (sxrv_refresh != null) {
            if (et_comment != null) {
                Map<String, String> params = new HashMap<>();
                params.put("mid", BaseApplication.getInstance().getUserID());
                params.put("articleId", articleID);
                params.put("commentId", ((BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentCommentIndex)).getId());
                params.put("content", et_comment.getText().toString().trim());
                OkHttpHelper.getInstance().post(VideoDetailActivity.this, "http://203.0.113.1/api/service/articleCommentAdd", params, new SpotsCallBack<BaseBean>(this) {

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        super.onFailure(request, e);
                    }

                    @Override
                    public void onSuccess(Response response, BaseBean bean) {
                        if (bean != null) {
                            setReplyCommentData(bean);
                        }
                    }
                });
            }
        }
    }

    /**
     * After a reply is accepted, this resets the input to new-comment mode, adds one to the
     * article's comment count and reloads the list.
     */
    private void setReplyCommentData(BaseBean bean) {
        if (et_comment != null) {
            et_comment.setHint("评论视频");
            et_comment.setText("");
        }
        // The count is parsed from the label text: an empty label becomes "1", and "12" becomes
        // "13".
        tvComment.setText(TextUtils.isEmpty(tvComment.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvComment.getText().toString().trim()) + 1));
        if (sxrv_refresh != null) {
            sxrv_refresh.startRefresh();
        }
    }

    /**
     * Posts a new top-level comment with the trimmed input; unlike replyComment() it sends no
     * commentId.
     */
    private void comment() {
        if (et_comment != null) {
            Map<String, String> params = new HashMap<>();
            params.put("mid", BaseApplication.getInstance().getUserID());
            params.put("articleId", articleID);
            params.put("content", et_comment.getText().toString().trim());
            OkHttpHelper.getInstance().post(VideoDetailActivity.this, "http://203.0.113.1/api/service/articleCommentAdd", params, new SpotsCallBack<BaseBean>(this) {

                @Override
                public void onError(Response response, int code, Exception e) {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }

                @Override
                public void onSuccess(Response response, BaseBean bean) {
                    if (bean != null) {
                        setCommentData(bean);
                    }
                }
            });
        }
    }

    /**
     * Same update as after a reply: the hint goes back to "评论视频", the text is cleared, the shown
     * comment count rises by one and the list reloads from its first load.
     */
    private void setCommentData(BaseBean bean) {
        if (et_comment != null) {
            et_comment.setHint("评论视频");
            et_comment.setText("");
        }
        tvComment.setText(TextUtils.isEmpty(tvComment.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvComment.getText().toString().trim()) + 1));
        if (sxrv_refresh != null) {
            sxrv_refresh.startRefresh();
        }
    }

    /**
     * Sends a like request for the comment at currentGoodIndex. The liked value in the response,
     * not this call, decides whether the row ends up liked or unliked.
     */
    private void goodComment() {
        if (sxrv_refresh != null) {
            Map<String, String> params = new HashMap<>();
            params.put("mid", BaseApplication.getInstance().getUserID());
            params.put("commentId", ((BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentGoodIndex)).getId());
            OkHttpHelper.getInstance().post(VideoDetailActivity.this, "http://203.0.113.1/api/service/articleCommentLike", params, new SpotsCallBack<GoodCommentBean>(this) {

                @Override
                public void onError(Response response, int code, Exception e) {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }

                @Override
                public void onSuccess(Response response, GoodCommentBean bean) {
                    if (bean != null) {
                        setGoodCommentData(bean);
                    }
                }
            });
        }
    }

    /**
     * Copies the returned liked flag into the row's bean and adjusts its like count locally
     * instead of reloading. With liked "1", "4" becomes "5" and a blank count becomes "1"; with
     * any other value, "4" becomes "3" and a blank count becomes "0".
     */
    private void setGoodCommentData(GoodCommentBean bean) {
        if (sxrv_refresh != null) {
            BaseListDataBean dataBean = (BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentGoodIndex);
            dataBean.setLiked(bean.getLiked());
            if (!TextUtils.isEmpty(dataBean.getLiked()) && "1".equals(dataBean.getLiked())) {
                dataBean.setLikedCount((TextUtils.isEmpty(dataBean.getLikedCount()) || TextUtils.isEmpty(dataBean.getLikedCount().trim())) ? "1" : String.valueOf(Integer.parseInt(dataBean.getLikedCount().trim()) + 1));
            } else {
                dataBean.setLikedCount((TextUtils.isEmpty(dataBean.getLikedCount()) || TextUtils.isEmpty(dataBean.getLikedCount().trim())) ? "0" : String.valueOf(Integer.parseInt(dataBean.getLikedCount().trim()) - 1));
            }
            // Notifying with a payload lets RecyclerView rebind only part of that row; how the
            // payload is used is up to CommentAdapter.
            sxrv_refresh.getAdapter().notifyItemChanged(currentGoodIndex, 10086);
        }
    }

    /**
     * Sends the article like request. The icon and count change only after a non-null response
     * arrives.
     */
    private void good() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("articleId", articleID);
        OkHttpHelper.getInstance().post(VideoDetailActivity.this, "http://203.0.113.1/api/service/articleLike", params, new SpotsCallBack<GoodArticleBean>(this) {

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, GoodArticleBean bean) {
                if (bean != null) {
                    setGoodArticleData(bean);
                }
            }
        });
    }

    /**
     * Sets the icon from the returned liked flag and moves the shown count by one. With liked "1",
     * "7" becomes "8" and an empty label becomes "1"; otherwise "7" becomes "6" and an empty label
     * becomes "0".
     */
    private void setGoodArticleData(GoodArticleBean bean) {
        if (!TextUtils.isEmpty(bean.getLiked()) && "1".equals(bean.getLiked())) {
            ivGood.setSelected(true);
            tvGood.setText(TextUtils.isEmpty(tvGood.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvGood.getText().toString().trim()) + 1));
        } else {
            ivGood.setSelected(false);
            tvGood.setText(TextUtils.isEmpty(tvGood.getText().toString().trim()) ? "0" : String.valueOf(Integer.parseInt(tvGood.getText().toString().trim()) - 1));
        }
    }

    /**
     * Sharing needs a video URL, so nothing happens before the detail response supplies one. The
     * share is first recorded on the server, and the share board opens only after a non-null
     * response.
     */
    private void gotoShare() {
        if (TextUtils.isEmpty(video)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("articleId", articleID);
        OkHttpHelper.getInstance().post(VideoDetailActivity.this, "http://203.0.113.1/api/service/articleShare", params, new SpotsCallBack<BaseBean>(this) {

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, BaseBean bean) {
                if (bean != null) {
                    setShareData(bean);
                }
            }
        });
    }

    /**
     * The response body is not read; any non-null response leads straight to share().
     */
    private void setShareData(BaseBean bean) {
        share();
    }

    /**
     * Asks for storage read and write permissions at runtime. On grant, it builds a web link card
     * for the video URL and opens a share board limited to WeChat chat and Moments, reporting to
     * ShareCallback. On denial, a toast asks the user to grant the permissions.
     */
    private void share() {
        // Kept in a local because inside the anonymous Action classes "this" is the Action, while
        // the share APIs need the activity.
        VideoDetailActivity activity = this;
        AndPermission.with(this).runtime().permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // The card uses the app name as its title, a fixed description and the app logo as
                // its thumbnail.
                UMWeb web = new UMWeb(video);
                web.setTitle(getString(R.string.app_name));//标题
                web.setDescription("分享视频");//描述
                web.setThumb(new UMImage(activity, R.mipmap.logo));//缩略图
                ShareAction action = new ShareAction(activity)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new ShareCallback(activity));
                ShareBoardConfig config = new ShareBoardConfig();
                // The share board items are drawn without a background shape.
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                action.open(config);
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                //存储权限被拒绝
                Toast.makeText(activity, "授予相关权限，方可分享视频", Toast.LENGTH_SHORT).show();
            }
        })
                .start();

    }
}
