/*
 * Shows one article: the id from the launching intent is posted with the user id to fetch the
 * detail, which fills the subtitle, like and comment counters and, when a url comes back, loads
 * that page into an AgentWeb view inside llAgentWeb. Taps on the title bar and bottom bar all go
 * through onViewClicked to liking, sharing, a report menu or a bottom sheet of comments. The
 * comment sheet stores its list view and input field in fields that the comment, reply and
 * comment-like requests later read, and the input's hint text decides whether sending posts a new
 * comment or a reply. Like and comment replies move the shown counters by one locally instead of
 * refetching them. The web view's pause, resume, destroy and key handling are passed to AgentWeb
 * only once it exists.
 */
package com.dorrivik.shenshupaiming.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.CommentAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.ArticleDetailBean;
import com.dorrivik.shenshupaiming.bean.GoodArticleBean;
import com.dorrivik.shenshupaiming.bean.GoodCommentBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.SuperXRView;
import com.umeng.analytics.MobclickAgent;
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
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the article's state in fields shared between the network callbacks, the share flow and the
 * comment sheet, so most methods below depend on an earlier request or popup having filled them.
 */
@EnableDragToClose()
/**
 * 文章详情页
 */
public class ArticleDetailActivity extends BaseActivity {


    /**
     * Passed as the payload of notifyItemChanged when a comment's like changes; RecyclerView hands
     * a non-null payload to the adapter's onBindViewHolder payload list instead of treating it as
     * a plain full change.
     */
    private static final int BASE_APP_VIEW_ID_MAIN_MESSAGE = 10086;

    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.ll_right2)
    LinearLayout llRight2;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;

    //网页框架相关
    @BindView(R.id.tv_titleSub)
    TextView tvTitleSub;
    /**
     * Parent for the AgentWeb view, which is added only after a detail reply carries a non-empty
     * url, filling this layout with -1 (MATCH_PARENT) in both directions.
     */
    @BindView(R.id.ll_agentWeb)
    LinearLayout llAgentWeb;
    /**
     * Its selected state shows whether the current user likes the article; set from the detail
     * reply and then from each like reply.
     */
    @BindView(R.id.iv_good)
    ImageView ivGood;


    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * Holds the article's comment count as text; posting a comment or a reply parses it and adds
     * one, so it must stay a plain integer or be empty.
     */
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_commentTag)
    LinearLayout llCommentTag;

    // 文章数据
    private String articleID;
    /**
     * title, tag and image are filled from the detail reply and read later by share() as the share
     * title, description and thumbnail.
     */
    private String title;
    private String tag;
    private String image;

    /**
     * Stays null until a detail reply has a url, so every use below checks for null first.
     */
    private AgentWeb agentWeb;


    /**
     * Set by the comment sheet's onCreate each time the sheet opens and read by the comment, reply
     * and comment-like methods; null until the sheet has been opened once, which those methods
     * guard against.
     */
    private SuperXRView sxrv_refresh;//与pop弹窗相关
    /**
     * The sheet's input field; besides the text, its hint is read on send to decide between a new
     * comment and a reply.
     */
    private EditText et_comment;
    /**
     * Adapter position of the comment being replied to, stored on a reply tap and read when the
     * reply is sent.
     */
    private int currentCommentIndex;
    /**
     * Adapter position of the comment being liked, read once to build the request and again when
     * the reply arrives to update that row.
     */
    private int currentGoodIndex;
    /**
     * Page url from the detail reply; share() refuses to open the share board while it is empty.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        // Binding has to follow setContentView, since ButterKnife looks up the @BindView ids in
        // the layout just inflated.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void reGetData() {

    }

    @Override
    protected void getData() {

        // The top-bar title is set before the detail load starts, so it shows even if the request
        // never returns.
        initTopBar();
        initArticleDetail();
    }

    /**
     * 接口1：文章详情
     * 用于获取文章的基本信息
     */
    private void initArticleDetail() {
        // The local step already starts the detail request through getBundleData; the server step
        // only logs an analytics event.
        getArticleDetailFromLocal();
        getArticleDetailFromServer();
    }

    private void getArticleDetailFromServer() {
        // Logs the page-view event to Umeng analytics; no article data is requested here.
        MobclickAgent.onEvent(ArticleDetailActivity.this, "Articledetailpagedisplay");

    }

    private void getArticleDetailFromLocal() {
        WindowUtils.darkThemeBar(this);
        // 获取bundle数据
        getBundleData();

        // 获取SP数据
        getSharedPreferencesData();
    }

    // 获取bundle数据
    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extras bundle or an empty id leaves articleID null and sends no detail
            // request, so the page keeps its empty views.
            articleID = extras.getString("articleID", null);
            if (!TextUtils.isEmpty(articleID)) {
                getArticleData();
            }
        }

    }

    private void getArticleData() {
        Map<String, String> map = new HashMap<>();
        // mid is the logged-in user's id from BaseApplication; it is sent with every request in
        // this class.
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("articleId", articleID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/articleDetail", map, new SpotsCallBack<ArticleDetailBean>(this) {

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ArticleDetailBean bean) {
                // A null bean is ignored and nothing on screen changes; failures are left to
                // SpotsCallBack's own onFailure, as in the other requests below.
                if (bean != null) {
                    setArticleDetailData(bean);
                }
            }


            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }
        });
    }

    private void setArticleDetailData(ArticleDetailBean bean) {
        title = bean.getTitle();
        tag = bean.getTag();
        image = bean.getImage();
        DataUtils.setStringData(tvTitleSub, title);
        // Hides the subtitle row when the title is null or empty instead of showing a blank line.
        tvTitleSub.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        url = bean.getUrl();
        // Without a url no AgentWeb is built, agentWeb stays null, and share() later answers with
        // its loading toast.
        if (!TextUtils.isEmpty(url)) {
            // useDefaultIndicator shows AgentWeb's own progress bar; the chrome and view clients
            // only call through to their defaults.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(llAgentWeb, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                        }
                    })
                    .setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }

                    })
                    .createAgentWeb()
                    .ready()
                    .go(url);
        }
        // Only the exact string "1" selects the like icon; null, empty or any other value leaves
        // it unselected.
        ivGood.setSelected(TextUtils.isEmpty(bean.getLiked())?false:"1".equals(bean.getLiked())?true:false);
        // Both counts are shown as the server's strings; later like and comment replies parse
        // these texts to add or subtract one.
        DataUtils.setStringData(tvGood,bean.getLikedCount());
        DataUtils.setStringData(tvComment,bean.getCommentCount());
    }

    private void initTopBar() {
        tvTitle.setText("文章详情");
    }

    private void getSharedPreferencesData() {

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * One handler for all the bound title-bar and bottom-bar views; ll_comment and ll_commentTag
     * both open the comment sheet.
     */
    @OnClick({R.id.ll_left, R.id.ll_right, R.id.ll_right2,R.id.ll_good,R.id.ll_comment,R.id.ll_commentTag,R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
            case R.id.ll_commentTag:
                showComment();
                break;
            case R.id.ll_good:
                good();
                break;
            case R.id.ll_left:
                // The back arrow first steps back in the web page's history; the activity is left
                // only when agentWeb is null or back() reports no page to return to.
                if ((agentWeb == null || !agentWeb.back())) {
                    onBackPressed();
                }
                break;
            // No break here: ll_right falls through to ll_share, so both start the same share
            // request.
            case R.id.ll_right:
                //分享
            case R.id.ll_share:
                gotoShare();
                break;
            case R.id.ll_right2:
                //列表
                right2();
                break;
            default:
                break;
        }
    }



    private void right2() {
        // Anchors a two-item list just under ivRight2, without a dimmed background.
        XPopup.Builder builder = new XPopup.Builder(this)
                .atView(ivRight2)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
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

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                });

        // Items are chosen by position: 0 runs the same share flow as the share button, 1 starts
        // FeedbackActivity with an Intent that carries no extras.
        builder.asAttachList(new String[]{"分享", "举报"}, null,
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                //分享
                                gotoShare();
                                break;
                            case 1:
                                //举报
                                Intent intent = new Intent(ArticleDetailActivity.this, FeedbackActivity.class);
                                ArticleDetailActivity.this.startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    private void gotoShare() {
        // The share board opens only after this request succeeds with a non-null bean; a failed or
        // errored request shows nothing.
        Map<String,String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("articleId", articleID);

        OkHttpHelper.getInstance().post(ArticleDetailActivity.this, "http://203.0.113.10/api/service/articleShare", map, new SpotsCallBack<BaseBean>(this) {


            // 请求失败处理
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            // 请求成功处理
            @Override
            public void onSuccess(Response response, BaseBean bean) {
                if (bean != null) {
                    setShareData(bean);
                }
            }

            // 请求出错
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * The bean's fields are not read; its arrival alone lets share() run.
     */
    private void setShareData(BaseBean bean) {
        share();

    }

    private void share() {
        // Storage read and write permissions are requested together; the share board is built only
        // in onGranted.
        AndPermission.with(this).runtime()
                //同时申请多个权限。
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(data -> {
                    MobclickAgent.onEvent(ArticleDetailActivity.this, "ArticleDetailsPage_ShareClick");
                    // The url is checked after the permission grant, because the detail reply that
                    // sets it may still be on its way.
                    if (TextUtils.isEmpty(url)) {
                        Toast.makeText(this, "文章加载中，请稍后分享", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The page url gets ?isShare=1 appended as it stands, e.g. a.html becomes
                    // a.html?isShare=1.
                    UMWeb web = new UMWeb(url +"?isShare=1");
                    web.setTitle(title);//标题
                    // An empty tag falls back to the fixed text 分享文章 as the description.
                    web.setDescription(TextUtils.isEmpty(tag) ? "分享文章" : tag);//描述
                    web.setThumb(new UMImage(this,image));
                    // Only the two WEIXIN targets are offered, and results are reported to
                    // ArticleDetailShareListener.
                    ShareAction shareAction = new ShareAction(this)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN,
                                    SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new ArticleDetailActivity.ArticleDetailShareListener(this));
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setMenuItemBackgroundShape(ShareBoardConfig. BG_SHAPE_NONE ); //分享面板菜单项不显示背景形状
                    shareAction.open(config);
                })
                .onDenied(data -> {
                    // On denial only a toast is shown; the share request already sent is not
                    // repeated.
                    Toast.makeText(this, "授予相关权限，方可分享文章", Toast.LENGTH_SHORT).show();
                })
                .start();
    }

    /**
     * Each call builds a new bottom sheet whose onCreate rebinds sxrv_refresh and et_comment, so
     * the comment methods below always work on the sheet opened last.
     */
    private void showComment() {
        //隐藏键盘
        View view = ArticleDetailActivity.this.getCurrentFocus();
        // Closes any keyboard left open before the sheet appears; with no focused view there is
        // nothing to hide.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) ArticleDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The sheet closes on an outside touch or on back, with a translucent background behind
        // it.
        XPopup.Builder builder = new XPopup.Builder(this)
                .hasShadowBg(true)// 显示半透明背景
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

                    // The sheet's input may still hold the keyboard when it closes, so it is
                    // hidden again here.
                    @Override
                    public void onDismiss() {
                        //隐藏键盘
                        View view = ArticleDetailActivity.this.getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) ArticleDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                });

        // findViewById inside the sheet searches its own pop_comment_list layout, so tv_comment
        // and ll_comment here are the sheet's views, not the activity's bound views with the same
        // ids.
        BottomPopupView pop = new BottomPopupView(this) {
            @Override
            protected void onCreate() {
                super.onCreate();
                TextView tv_openComment = findViewById(R.id.tv_comment);
                LinearLayout ll_refresh = findViewById(R.id.ll_refresh);
                sxrv_refresh = findViewById(R.id.sxrv_refresh);
                LinearLayout ll_comment = findViewById(R.id.ll_comment);
                et_comment = findViewById(R.id.et_comment);
                TextView tv_send = findViewById(R.id.tv_send);

                // Each lookup is null-checked; a view that is not found simply gets no listener.
                if (tv_openComment != null) {
                    tv_openComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //评论
                            if (ll_comment != null) {
                                ll_comment.setVisibility(View.VISIBLE);
                                if (et_comment != null) {
                                    // Puts the input into comment-the-article mode: this hint is
                                    // what the send button later reads to choose comment().
                                    et_comment.setHint("评论文章");
                                    et_comment.setText("");
                                }
                            }
                        }
                    });
                }

                if (et_comment != null) {
                    et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (ll_refresh != null) {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_refresh.getLayoutParams();
                                // While the input has focus the list area is 225dp tall, otherwise
                                // 450dp, converted to pixels for the screen's density.
                                layoutParams.height = DisplayUtils.dip2px(ArticleDetailActivity.this, hasFocus ? 225 : 450);
                                ll_refresh.setLayoutParams(layoutParams);
                            }
                        }
                    });
                }
                if (tv_send != null) {
                    tv_send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //评论内容为空时，输入框抖动
                            if (et_comment != null) {
                                // Blank or whitespace-only text sends nothing; the field takes
                                // focus and plays the app's shake animation instead.
                                if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                                    et_comment.requestFocus();
                                    et_comment.startAnimation(BaseApplication.getInstance().getShakeAnimation());
                                } else {
                                    //根据提示文字区分评论文章和回复评论
                                    switch (et_comment.getHint().toString().trim()) {
                                        // The hint doubles as the mode flag: 评论文章 or 请输入评论内容 post
                                        // a new comment, and any other hint, such as the 回复 hint
                                        // set on a reply tap, posts a reply; changing these
                                        // strings changes the routing.
                                        case "评论文章":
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
                //下拉刷新上拉加载更多控件
                if (sxrv_refresh != null) {
                    // The adapter starts with an empty list; ll_good and tv_comment are the item
                    // child ids passed in, and they are the two ids onItemChildClick handles
                    // below.
                    sxrv_refresh.init(true, true, true,
                            new LinearLayoutManager(ArticleDetailActivity.this), false,
                            new CommentAdapter(R.layout.item_comment, new ArrayList<>()),
                            BaseQuickAdapter.AnimationType.SlideInBottom, false, true,
                            new int[]{R.id.ll_good, R.id.tv_comment},
                            new SuperXRView.SuperXRCallback() {
                                @Override
                                public void onRefresh() {

                                }

                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    // The row's bean supplies the nickname for the reply hint; the
                                    // like branch reads its row again later by index.
                                    BaseListDataBean bean = (BaseListDataBean) adapter.getItem(position);
                                    switch (view.getId()) {
                                        case R.id.ll_good:
                                            //点赞评论
                                            currentGoodIndex = position;
                                            goodComment();
                                            break;
                                        case R.id.tv_comment:
                                            //回复
                                            currentCommentIndex = position;
                                            if (ll_comment != null) {
                                                ll_comment.setVisibility(View.VISIBLE);
                                                if (et_comment != null) {
                                                    // Puts the input into reply mode; this hint routes
                                                    // the send to replyComment, and currentCommentIndex
                                                    // tells it which row is answered.
                                                    et_comment.setHint("回复 " + bean.getNickname().trim() + " ：");
                                                    et_comment.setText("");
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                @Override
                                public void onPageSelected(int currentPager) {

                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int x, int y) {

                                }

                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                                }

                                @Override
                                public void onGetData(int requestPager) {
                                    // Asks for comments ten per page, using requestPager as the
                                    // page number SuperXRView supplies.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("mid", BaseApplication.getInstance().getUserID());
                                    map.put("articleId", articleID);
                                    map.put("pageNo", String.valueOf(requestPager));
                                    map.put("pageSize", String.valueOf(10));
                                    sxrv_refresh.getDataByPost("http://203.0.113.10/api/service/articleCommentPage",map);
                                }

                                @Override
                                public void onLoadMore(int requestPager) {

                                }

                                @Override
                                public <T> void onSuccess(@NotNull T t) {

                                }

                                @Override
                                public void onSuccess(@NotNull BaseListBean headBean) {

                                }
                            });
                    // startRefresh follows init, which is where the adapter, layout manager and
                    // callback are handed to the view.
                    sxrv_refresh.startRefresh();
                }
            }

            @Override
            protected int getImplLayoutId() {
                return R.layout.pop_comment_list;
            }
        };

        builder.asCustom(pop).show();

    }

    /**
     * Uses the same add-comment endpoint as comment(), adding the commentId of the row at
     * currentCommentIndex to make it a reply; nothing is sent until the sheet has set both fields.
     */
    private void replyComment() {
        if (sxrv_refresh != null && et_comment != null) {
            Map<String, String> map = new HashMap<>();
            map.put("mid", BaseApplication.getInstance().getUserID());
            map.put("articleId", articleID);
            // Reads the item at the remembered position from the list's current adapter.
            map.put("commentId",((BaseListDataBean)sxrv_refresh.getAdapter().getItem(currentCommentIndex)).getId());
            map.put("content", et_comment.getText().toString().trim());

            OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/articleCommentAdd", map, new SpotsCallBack<BaseBean>(this) {

                @Override
                public void onError(Response response, int code, Exception e) {

                }

                @Override
                public void onSuccess(Response response, BaseBean bean) {
                    if (bean != null) {
                        setReplyCommentData(bean);
                    }
                }


                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }
            });
        }
    }

    /**
     * Returns the input to comment mode, counts the reply in the article's comment total and
     * reloads the list.
     */
    private void setReplyCommentData(BaseBean bean) {
        if (et_comment != null) {
            et_comment.setHint("评论文章");
            et_comment.setText("");
        }
        // An empty count becomes 1, otherwise it is parsed and raised by one, e.g. 12 becomes 13;
        // parseInt needs the text to be a plain integer.
        tvComment.setText(TextUtils.isEmpty(tvComment.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvComment.getText().toString().trim()) + 1));
        if (sxrv_refresh != null) {
            //加载最新评论
            sxrv_refresh.startRefresh();
        }
    }

    /**
     * Posts a top-level comment for articleID with the trimmed input text; only runs once the
     * sheet has set et_comment.
     */
    private void comment() {
        if (et_comment != null) {
            Map<String, String> map = new HashMap<>();
            map.put("mid", BaseApplication.getInstance().getUserID());
            map.put("articleId", articleID);
            map.put("content", et_comment.getText().toString().trim());

            OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/articleCommentAdd", map, new SpotsCallBack<BaseBean>(this) {


                @Override
                public void onError(Response response, int code, Exception e) {

                }

                @Override
                public void onSuccess(Response response, BaseBean bean) {
                    if (bean != null) {
                        setCommentData(bean);
                    }
                }


                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }
            });
        }
    }

    /**
     * Same follow-up as a reply: input back to comment mode, count plus one, list reloaded.
     */
    private void setCommentData(BaseBean bean) {
        if (et_comment != null) {
            et_comment.setHint("评论文章");
            et_comment.setText("");
        }
        // Same counter rule as for replies: empty shows 1, e.g. 7 becomes 8.
        tvComment.setText(TextUtils.isEmpty(tvComment.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvComment.getText().toString().trim()) + 1));
        if (sxrv_refresh != null) {
            //加载最新评论
            sxrv_refresh.startRefresh();
        }
    }

    /**
     * Toggles the like on the comment at currentGoodIndex; the server reply says which state it is
     * now in.
     */
    private void goodComment() {
        if (sxrv_refresh != null) {
            Map<String, String> map = new HashMap<>();
            map.put("mid", BaseApplication.getInstance().getUserID());
            map.put("commentId",((BaseListDataBean)sxrv_refresh.getAdapter().getItem(currentGoodIndex)).getId());

            OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/articleCommentLike", map, new SpotsCallBack<GoodCommentBean>(this) {


                @Override
                public void onError(Response response, int code, Exception e) {

                }

                @Override
                public void onSuccess(Response response, GoodCommentBean bean) {
                    if (bean != null) {
                        setGoodCommentData(bean);
                    }
                }


                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }
            });
        }
    }

    private void setGoodCommentData(GoodCommentBean bean) {
        if (sxrv_refresh != null) {
            BaseListDataBean dataBean = ((BaseListDataBean)sxrv_refresh.getAdapter().getItem(currentGoodIndex));
            // The server's liked value is stored on the row first, then the count moves by one in
            // the matching direction.
            dataBean.setLiked(bean.getLiked());
            if (!TextUtils.isEmpty(dataBean.getLiked())&&"1".equals(dataBean.getLiked())){
                // Liked now: e.g. a count of 4 becomes 5, and an empty or blank count becomes 1.
                dataBean.setLikedCount(TextUtils.isEmpty(dataBean.getLikedCount()) || TextUtils.isEmpty(dataBean.getLikedCount().trim())?"1":String.valueOf(Integer.parseInt(dataBean.getLikedCount().trim())+1));
            }else {
                // Not liked now: e.g. 5 becomes 4, and an empty or blank count becomes 0.
                dataBean.setLikedCount(TextUtils.isEmpty(dataBean.getLikedCount()) || TextUtils.isEmpty(dataBean.getLikedCount().trim())?"0":String.valueOf(Integer.parseInt(dataBean.getLikedCount().trim())-1));
            }

            // Only the changed row is rebound, with the payload constant attached.
            sxrv_refresh.getAdapter().notifyItemChanged(currentGoodIndex,BASE_APP_VIEW_ID_MAIN_MESSAGE);
        }
    }

    /**
     * Toggles the current user's like on the article; the reply's liked value drives
     * setGoodArticleData.
     */
    private void good() {
        Map<String,String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("articleId", articleID);

        OkHttpHelper.getInstance().post(ArticleDetailActivity.this, "http://203.0.113.10/api/service/articleLike", map, new SpotsCallBack<GoodArticleBean>(this) {


            // 请求失败处理
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            // 请求成功处理
            @Override
            public void onSuccess(Response response, GoodArticleBean bean) {
                if (bean != null) {
                    setGoodArticleData(bean);
                }
            }

            // 请求出错
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * The icon follows the server's liked value, and the shown count moves by one without a
     * refetch.
     */
    private void setGoodArticleData(GoodArticleBean bean) {
        if (!TextUtils.isEmpty(bean.getLiked())&&"1".equals(bean.getLiked())){
            ivGood.setSelected(true);
            // Liked: e.g. 9 becomes 10, an empty count becomes 1; not liked: e.g. 10 becomes 9, an
            // empty count becomes 0.
            tvGood.setText(TextUtils.isEmpty(tvGood.getText().toString().trim())?"1":String.valueOf(Integer.parseInt(tvGood.getText().toString().trim())+1));
        }else {
            ivGood.setSelected(false);
            tvGood.setText(TextUtils.isEmpty(tvGood.getText().toString().trim())?"0":String.valueOf(Integer.parseInt(tvGood.getText().toString().trim())-1));
        }
    }


    @Override
    protected void startService() {

    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void addView() {

    }




    @Override
    protected void onPause() {
        // AgentWeb is paused before super.onPause and resumed before super.onResume; when no url
        // arrived, both calls are skipped.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the activity's own destroy runs, and only when it was
        // ever created.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, e.g. back can move through the page's history; an unhandled
        // key goes to the default handling.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI, which the Umeng share SDK uses to finish flows
        // it started through other activities.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

    //分享进程回调监听
    static class ArticleDetailShareListener implements UMShareListener {
        /**
         * The listener is static and reaches the activity only through this field, which it keeps
         * for as long as the listener itself is held.
         */
        final ArticleDetailActivity activity;

        ArticleDetailShareListener(ArticleDetailActivity activity){
            this.activity = activity;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

    }

}
