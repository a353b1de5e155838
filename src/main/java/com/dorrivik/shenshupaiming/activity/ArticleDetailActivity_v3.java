/*
 * Shows one article by ID: it loads the article page into a WebView, shows like and comment
 * counts, and lists the article's comments. Users can like the article or a comment, post a
 * comment, reply to one, share the article or open a report screen. getBundleData reads the
 * article ID from the launching Intent and starts the detail and comment requests. Each write
 * request (like, comment, reply, share record) only updates the screen in its onSuccess callback.
 * After a comment or reply succeeds, the comment list is fetched again from page 1. The two
 * comment popups share one et_comment field, which later request methods read from.
 */
package com.dorrivik.shenshupaiming.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import anet.channel.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.dorrivik.shenshupaiming.util.UserStateUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.LoadingDialog;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.dorrivik.shenshupaiming.view.MyWebView;
import com.makeramen.roundedimageview.RoundedImageView;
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

/**
 * Taps on the article's like, comment and share views, on the title-bar buttons, and on the rank
 * link go through onViewClicked. Taps on a like or reply view inside a comment row go through the
 * adapter listener set up in getArticleDetailFromLocal.
 */
@EnableDragToClose()
public class ArticleDetailActivity_v3 extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_titleSub)
    TextView tvTitleSub;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.wv_content)
    MyWebView wvContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_comment)
    MyRecyclerView rvComment;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.ll_commentTag)
    LinearLayout llCommentTag;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.ll_right2)
    LinearLayout llRight2;
    @BindView(R.id.tvBindRanksName)
    TextView tvBindRanksName;
    @BindView(R.id.ivBindRanksImage)
    RoundedImageView ivBindRanksImage;
    @BindView(R.id.llAboutRank)
    LinearLayout llAboutRank;
    @BindView(R.id.llComment)
    LinearLayout llCommentAll;
    @BindView(R.id.ll_good)
    LinearLayout llGood;


    /**
     * Article ID from the "articleID" Intent extra; every request in this screen sends it. If the
     * extra is missing or empty, no data is loaded.
     */
    private String articleID;
    /**
     * Page address from the detail response, made absolute in setArticleDetailData; share() reads
     * it, and an empty value blocks sharing.
     */
    private String url;
    /**
     * Page number sent as pageNo. It is reset to 1 before every comment fetch, which makes
     * setDataListData replace the list rather than append to it.
     */
    private int currentIndex;
    private int maxIndex;
    private CommentAdapter commentAdapter;
    /**
     * Adapter position of the comment being replied to. It is set on tap, then read when the reply
     * popup builds its hint and again when replyComment sends the commentId.
     */
    private int currentCommentIndex;
    /**
     * Input box of whichever comment popup was built most recently; comment() and replyComment()
     * read its text after the popup is dismissed.
     */
    private EditText et_comment;
    /**
     * Adapter position of the comment whose like view was tapped. goodComment reads it to build
     * the request, and setGoodCommentData reads it again to update and refresh that row.
     */
    private int currentGoodIndex;
    /**
     * title, tag and image are copied from the detail response so that share() can build the share
     * card later.
     */
    private String title;
    private String tag;
    private String image;
    /**
     * Rank ID from the detail response, set only when a bound rank name is present; it is passed
     * to SingleRankDetailActivity as "rankID".
     */
    private String bindRanksId;
    /**
     * Loading dialog shown in onCreate; it closes when page progress passes 90 or when the detail
     * request reports an error.
     */
    Dialog mDialog;

    @Override
    public void onClick(View v) {

    }

    /**
     * The loading dialog is shown before initView so that it covers the screen while the first
     * requests run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail_v3);
        ButterKnife.bind(this);
        mDialog = new LoadingDialog(this);
        mDialog.show();
        initView();



    }

    @Override
    protected void findView() {

    }

    @Override
    protected void addView() {

    }

    /**
     * Sets the title bar text, starts the article and comment loading, and sends an analytics
     * event each time this runs.
     */
    @Override
    protected void getData() {





        initTopBar();
        // 文章详情
        initArticleDetail();

        //统计
        MobclickAgent.onEvent(this, "Articledetailpagedisplay");


    }

    @Override
    protected void startService() {

    }

    @Override
    protected void reGetData() {

    }

    /**
     * The "local" step does more than its name says: it prepares the comment list and starts both
     * network requests.
     */
    private void initArticleDetail() {

        getArticleDetailFromLocal();

        getArticleDetailFromServer();

    }

    private void getArticleDetailFromServer() {

    }

    /**
     * The adapter has to be attached before getBundleData runs, because setDataListData casts
     * rvComment.getAdapter() to CommentAdapter when the comment response arrives.
     */
    private void getArticleDetailFromLocal() {
        WindowUtils.darkThemeBar(this);



        rvComment.setHasFixedSize(true);
        rvComment.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts empty; rows arrive through setList or addData in setDataListData.
        commentAdapter = new CommentAdapter(R.layout.item_comment, new ArrayList<>());
        commentAdapter.setAnimationEnable(true);
        // With first-only turned off, the slide-in animation plays every time a row is bound,
        // including rows scrolled back into view.
        commentAdapter.setAnimationFirstOnly(false);
        commentAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // Only these two child views inside a comment row raise onItemChildClick; taps elsewhere
        // in the row are not handled here.
        commentAdapter.addChildClickViewIds(R.id.ll_good,R.id.tv_comment);
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                BaseListDataBean item = (BaseListDataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_good:
                    {
                        //这里需要登录
                        if (!UserStateUtils.isNeedLogin(ArticleDetailActivity_v3.this)) {
                            return;
                        }
                        // The tapped position is stored in a field because goodComment and its
                        // response callback both need it after this listener has returned.
                        currentGoodIndex = position;
                        goodComment();
                    }
                    break;

                    case R.id.tv_comment:
                    {
                        //这里需要登录
                        if (!UserStateUtils.isNeedLogin(ArticleDetailActivity_v3.this)) {
                            return;
                        }
                        // The position is stored before the popup opens, because the popup's
                        // onCreate uses it to put the author's nickname in the hint.
                        currentCommentIndex = position;
                        showReplyComment();
                    }

                    break;

                    default:
                        break;

                }
            }
        });
        rvComment.setAdapter(commentAdapter);


        getBundleData();
        getSharedPreferencesData();

    }



    /**
     * Hides any open keyboard first, then opens a bottom popup with the pop_comment layout. The
     * keyboard is raised on the input box once the popup is showing and lowered again when it
     * closes.
     */
    private void showReplyComment() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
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

                    // et_comment has been assigned by the popup's onCreate before onShow runs, so
                    // the keyboard attaches to this popup's input box.
                    @Override
                    public void onShow() {
                        WindowUtils.openKeyboard(ArticleDetailActivity_v3.this, et_comment);
                    }

                    // Hides the keyboard for whatever view currently has focus and also for
                    // et_comment, covering focus that moved away from the input box.
                    @Override
                    public void onDismiss() {
                        View v = getCurrentFocus();
                        if (null != v) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        WindowUtils.closeKeyboard(ArticleDetailActivity_v3.this, et_comment);
                    }

                    // Returning false leaves back handling to the popup; since
                    // dismissOnBackPressed(true) is set, the popup closes.
                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asCustom(new BottomPopupView(this) {
                    @Override
                    protected void onCreate() {
                        super.onCreate();

                        LinearLayout ll_comment = findViewById(R.id.ll_comment);
                        // This overwrites the shared field, so replyComment reads the text from
                        // this popup's box.
                        et_comment = findViewById(R.id.et_comment);
                        TextView tv_send = findViewById(R.id.tv_send);
                        if (et_comment != null) {

                            // The hint reads "回复：" followed by the nickname of the comment at
                            // currentCommentIndex, so that field must still point at a row in the
                            // adapter.
                            String s = commentAdapter.getItem(currentCommentIndex).getNickname();
                            et_comment.setHint("回复："+s);
                        }
                        if (tv_send != null) {
                            tv_send.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //这里需要登录
                                    if (!UserStateUtils.isNeedLogin(ArticleDetailActivity_v3.this)) {
                                        return;
                                    }
                                    if (et_comment != null) {
                                        String s = et_comment.getText().toString().trim();
                                        // Trimmed input that ends up empty (for example, only
                                        // spaces) shows a toast, and nothing is sent.
                                        if (TextUtils.isEmpty(s)) {
                                            Toast.makeText(ArticleDetailActivity_v3.this, "请输入回复内容", Toast.LENGTH_SHORT).show();
                                        } else {
                                            //评论
                                            dismiss();
                                            replyComment();
                                        }
                                    }
                                }
                            });
                        }

                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_comment;
                    }
                })
                .show();
    }

    /**
     * 回复评论
     */
    private void replyComment() {

        // Sends the same request as comment() plus a commentId naming the comment at
        // currentCommentIndex. The text is read from et_comment after the popup has been
        // dismissed.
        if (et_comment != null) {

            Map<String, String> params = new HashMap<>();
            params.put("mid", BaseApplication.getInstance().getUserID());
            params.put("articleId", articleID);
            params.put("commentId", commentAdapter.getItem(currentCommentIndex).getId());
            params.put("content", et_comment.getText().toString().trim());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleCommentAdd", params, new SpotsCallBack<BaseBean>(this) {
                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }

                // A null body is ignored, so the counter and the list only change on a parsed
                // response.
                @Override
                public void onSuccess(Response response, BaseBean baseBean) {
                    if (baseBean != null) {
                        setReplyCommentData(baseBean);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {

                }
            });

        }

    }

    /**
     * Adds one to the comment counter label; an empty label becomes "1", and "7" becomes "8". The
     * label must hold a plain integer, because parseInt throws on anything else. The comment list
     * is then fetched again from page 1.
     */
    private void setReplyCommentData(BaseBean baseBean) {
        //评论个数+1
        tvComment.setText(TextUtils.isEmpty(tvComment.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvComment.getText().toString().trim()) + 1));
        currentIndex = 1;
        getCommentData();

    }

    /**
     * Toggles the like on the comment at currentGoodIndex. The server response says whether it is
     * now liked, and setGoodCommentData applies that to the row.
     */
    private void goodComment() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("commentId", commentAdapter.getItem(currentGoodIndex).getId());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleCommentLike", params, new SpotsCallBack<GoodCommentBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, GoodCommentBean goodCommentBean) {
                if (goodCommentBean != null) {
                    setGoodCommentData(goodCommentBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * The server's liked flag decides the direction of the change. If the flag is "1" the count
     * goes up ("4" becomes "5", empty becomes "1"); otherwise it goes down ("4" becomes "3", empty
     * becomes "0"). The new values are written into the row's bean, and then only that row is
     * refreshed.
     */
    private void setGoodCommentData(GoodCommentBean goodCommentBean) {

        //刷新指定条目，不闪屏
        BaseListDataBean item = commentAdapter.getItem(currentGoodIndex);

        item.setLiked(goodCommentBean.getLiked());
        // An empty or null liked value counts as not liked, and so does any value other than "1".
        if (TextUtils.isEmpty(item.getLiked()) || !"1".equals(item.getLiked())) {
            item.setLikedCount(TextUtils.isEmpty(item.getLikedCount()) || TextUtils.isEmpty(item.getLikedCount().trim()) ? "0" : String.valueOf(Integer.parseInt(item.getLikedCount().trim()) - 1));
        } else {
            item.setLikedCount(TextUtils.isEmpty(item.getLikedCount()) || TextUtils.isEmpty(item.getLikedCount().trim()) ? "1" : String.valueOf(Integer.parseInt(item.getLikedCount().trim()) + 1));
        }

        // 局部刷新用的payload
        rvComment.getAdapter().notifyItemChanged(currentGoodIndex, 10086);

    }

    private void getSharedPreferencesData() {

    }

    /**
     * Comments are only requested when the article ID is non-empty. currentIndex is set to 1
     * first, so the response replaces any rows already in the list.
     */
    private void getBundleData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            articleID = bundle.getString("articleID", null);

            if (!TextUtils.isEmpty(articleID)) {
                getArticleData();

                currentIndex = 1;
                getCommentData();//获取评论
            }

        }

    }

    /**
     * Because pageSize is Integer.MAX_VALUE, a single request with pageNo 1 returns every comment
     * the server will give.
     */
    private void getCommentData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("articleId", articleID);
        params.put("pageNo", String.valueOf(currentIndex));
        params.put("pageSize", String.valueOf(Integer.MAX_VALUE));

        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleCommentPage", params, new SpotsCallBack<BaseListBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                if (baseListBean != null) {
                    setArticleCommentData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * An empty totalPage is stored as 0, and "3" is stored as 3. A non-numeric value makes
     * parseInt throw before the list is updated.
     */
    private void setArticleCommentData(BaseListBean baseListBean) {
        String totalPage = baseListBean.getTotalPage();
        maxIndex = TextUtils.isEmpty(totalPage) ? 0 : Integer.parseInt(totalPage);
        setDataListData(baseListBean);
    }

    /**
     * On page 1 the list is replaced, and an empty or null result on page 1 clears it. On later
     * pages, new rows are appended, and an empty result leaves the list unchanged.
     */
    private void setDataListData(BaseListBean baseListBean) {
        ArrayList<BaseListDataBean> dataList = baseListBean.getDataList();
        if (dataList != null && !dataList.isEmpty()) {

            if (currentIndex == 1) {
                ((CommentAdapter) rvComment.getAdapter()).setList(dataList);
            } else {
                ((CommentAdapter) rvComment.getAdapter()).addData(dataList);
            }

        } else {
            if (currentIndex == 1) {
                ((CommentAdapter) rvComment.getAdapter()).setList(new ArrayList<>());

            }
        }

    }

    /**
     * Requests the article detail. On success, setArticleDetailData fills the page; on error, only
     * the loading dialog is closed.
     */
    private void getArticleData() {

        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("articleId", articleID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleDetail", params, new SpotsCallBack<ArticleDetailBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, ArticleDetailBean baseBean) {
                if (baseBean != null) {
                    setArticleDetailData(baseBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                mDialog.dismiss();
            }
        });


    }

    /**
     * Fills the header and counters and, when a url is present, sets up and loads the WebView. The
     * comment section and the rank link are only revealed once the page has nearly finished
     * loading.
     */
    @SuppressLint("JavascriptInterface")
    private void setArticleDetailData(ArticleDetailBean articleDetailBean) {

        //加载网页
        title = articleDetailBean.getTitle();
        tag = articleDetailBean.getTag();
        image = articleDetailBean.getImage();
        DataUtils.setStringData(tvTitleSub, title);
        tvTitleSub.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        // When the url is empty, no WebView setup or load happens, but the counters below are
        // still filled.
        url = articleDetailBean.getUrl();
        if (!TextUtils.isEmpty(url)) {

            wvContent.setWebViewClient(new WebViewClient() {



                @Override
                public void onPageFinished(WebView view, String url) {
                    Log.e("[wvContent]", "[onPageFinished]");
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    Log.e("[wvContent]", "[onPageStarted]");
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });

            // The chrome client handles JavaScript alerts and uses load progress to decide when to
            // reveal the rest of the screen.
            wvContent.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {


                    // The message is shown in a native dialog that cannot be cancelled and has one
                    // "确定" button.
                    AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                    b.setMessage(message).setPositiveButton("确定",
                            null);
                    b.setCancelable(false);
                    AlertDialog dialog = b.create();
                    dialog.show();

                    // The result is confirmed right away, without waiting for the button, so the
                    // page's script continues while the dialog is still on screen.
                    result.confirm();


                    // Returning true tells the WebView that the alert has been handled, so it does
                    // not show one of its own.
                    return true;
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);

                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    Log.e("[wvContent]", "[setWebChromeClient][onProgressChanged][newProgress]" + newProgress);

                    // Progress above 90 can be reported more than once per load (for example 95,
                    // then 100). Each time, the same views are shown and the dialog is dismissed
                    // again, which leaves the same state.
                    if (newProgress > 90) {
                        llCommentAll.setVisibility(View.VISIBLE);
                        mDialog.dismiss();
                        // The rank link stays hidden when the bound rank name is null, empty or
                        // whitespace; bindRanksId is only set in this branch.
                        if(!StringUtils.isBlank(articleDetailBean.getBindRanksName())){
                            llAboutRank.setVisibility(View.VISIBLE);
                            tvBindRanksName.setText(articleDetailBean.getBindRanksName());
                            DataUtils.setImageData(ArticleDetailActivity_v3.this,ivBindRanksImage,articleDetailBean.getBindRanksImage());
                            bindRanksId=articleDetailBean.getBindRanksId();
                        }
                    }
                }


            });


            WebSettings webSettings = wvContent.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // LOAD_NO_CACHE makes every load fetch the page from the network instead of the cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setSupportZoom(true);//网页可缩放
            webSettings.setBuiltInZoomControls(true);//网页可缩放
            webSettings.setDisplayZoomControls(false);//隐藏控件

            // A url that does not start with "http" is treated as a path on the API host: for
            // example, "/a/1.html" becomes that host followed by "/a/1.html".
            if (!url.startsWith("http")) {
                url = "http://203.0.113.1" + url;
            }

            wvContent.loadUrl(url);

        }

        // The like icon is selected only when the liked flag is exactly "1".
        ivGood.setSelected(TextUtils.isEmpty(articleDetailBean.getLiked()) || !"1".equals(articleDetailBean.getLiked()) ? false : true);
        DataUtils.setStringData(tvGood, articleDetailBean.getLikedCount());//点赞的个数
        DataUtils.setStringData(tvComment, articleDetailBean.getCommentCount());//评论个数
        // An empty comment count is shown as 0, so the label reads "共 0 条评论" instead of leaving a
        // blank.
        DataUtils.setStringData(tvCount, "共 " + (TextUtils.isEmpty(articleDetailBean.getCommentCount()) ? 0 : articleDetailBean.getCommentCount()) + " 条评论");


    }


    private void initTopBar() {

        tvTitle.setText("文章详情");
    }

    /**
     * Both like and comment taps return early when UserStateUtils.isNeedLogin returns false. The
     * share button and the right-hand button both lead to gotoShare.
     */
    @OnClick({R.id.ll_left, R.id.ll_share, R.id.ll_right, R.id.ll_commentTag, R.id.ll_comment, R.id.ll_right2, R.id.ll_good,R.id.llAboutRank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The bound rank's ID is passed as "rankID"; it is null if the rank link was never
            // shown.
            case R.id.llAboutRank:
                {
                    Intent intent = new Intent(this, SingleRankDetailActivity.class);
                    intent.putExtra("rankID", bindRanksId);
                    startActivity(intent);
                }
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_share:
            case R.id.ll_right:
                gotoShare();
                break;
            case R.id.ll_right2:
                right2();
                break;
            case R.id.ll_good:

                //这里需要登录
                if (!UserStateUtils.isNeedLogin(ArticleDetailActivity_v3.this)) {
                    return;
                }
                good();
                break;
            case R.id.ll_commentTag:
            case R.id.ll_comment:

                //这里需要登录
                if (!UserStateUtils.isNeedLogin(ArticleDetailActivity_v3.this)) {
                    return;
                }
                showComment();
                //统计-文章详情页评论点击
                MobclickAgent.onEvent(this, "Articledetailspage_commentclick");

                break;

            default:
                break;
        }
    }

    /**
     * Opens a drop-down list under ivRight2. Entry 0 ("分享") starts sharing; entry 1 ("举报") opens
     * FeedbackActivity after the same login check used elsewhere.
     */
    private void right2() {

        new XPopup.Builder(this)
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
                })
                .asAttachList(new String[]{"分享", "举报"},
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // position is the index into the String array passed to
                                // asAttachList, so the cases must follow that array's order.
                                switch (position) {

                                    case 0:
                                        gotoShare();
                                        break;
                                    case 1:
                                    {
                                        //这里需要登录
                                        if (!UserStateUtils.isNeedLogin(ArticleDetailActivity_v3.this)) {
                                            return;
                                        }
                                        Intent intent = new Intent(ArticleDetailActivity_v3.this, FeedbackActivity.class);
                                        startActivity(intent);

                                    }


                                    break;

                                    default:
                                        break;
                                }
                            }
                        })
                .show();
    }

    /**
     * Records the share on the server first. The share panel only opens from onSuccess with a
     * non-null body, so a failed request means no panel.
     */
    private void gotoShare() {

        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("articleId", articleID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleShare", params, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean != null) {
                    setShareData(baseBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    private void setShareData(BaseBean baseBean) {
        share();
    }

    /**
     * 分享
     */
    private void share() {

        // Read and write storage permissions are requested before the panel opens; if they are
        // denied, the user only sees a toast.
        ArticleDetailActivity_v3 activity = this;
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    MobclickAgent.onEvent(activity, "ArticleDetailsPage_ShareClick");

                    // url is set by setArticleDetailData, so a share started before the detail
                    // response arrives stops here with a toast.
                    if (TextUtils.isEmpty(url)) {
                        Toast.makeText(activity, "文章尚未加载完成", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    UMWeb web = new UMWeb(url + "?isShare=1");
                    web.setTitle(title);
                    // If the article has no tag, the description falls back to "分享文章".
                    web.setDescription(TextUtils.isEmpty(tag) ? "分享文章" : tag);
                    // The card thumbnail comes from the article's image value stored from the
                    // detail response.
                    UMImage localImage = new UMImage(activity, image);
                    web.setThumb(localImage);

                    // The panel offers only the two SHARE_MEDIA targets listed; the share
                    // listener's callbacks do nothing.
                    ShareAction shareAction = new ShareAction(activity)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    //分享开始回调


                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    //分享成功回调

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    //分享失败回调

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    //分享取消回调

                                }
                            });


                    //分享面板样式自定义
                    ShareBoardConfig config = new ShareBoardConfig();
                    // BG_SHAPE_NONE removes the background shape behind each item in the panel.
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                    shareAction.open(config);

                })
                .onDenied(permissions -> Toast.makeText(activity, "授予相关权限，方可分享文章", Toast.LENGTH_SHORT).show())
                .start();
    }

    /**
     * Works like showReplyComment, but its hint asks for a new comment and its send button has no
     * login check, since the tap that opened it already passed one.
     */
    private void showComment() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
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
                        WindowUtils.openKeyboard(ArticleDetailActivity_v3.this, et_comment);
                    }

                    @Override
                    public void onDismiss() {
                        View v = getCurrentFocus();
                        if (null != v) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        WindowUtils.closeKeyboard(ArticleDetailActivity_v3.this, et_comment);
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asCustom(new BottomPopupView(this) {
                    @Override
                    protected void onCreate() {
                        super.onCreate();

                        LinearLayout ll_comment = findViewById(R.id.ll_comment);
                        // This overwrites the shared et_comment field, which comment() later
                        // reads.
                        et_comment = findViewById(R.id.et_comment);
                        TextView tv_send = findViewById(R.id.tv_send);
                        if (et_comment != null) {
                            et_comment.setHint("请输入评论内容");
                        }
                        if (tv_send != null) {
                            tv_send.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Input that is empty after trimming shows a toast. Otherwise
                                    // the popup is dismissed and comment() reads the text from
                                    // et_comment.
                                    if (et_comment != null) {
                                        String s = et_comment.getText().toString().trim();
                                        if (TextUtils.isEmpty(s)) {
                                            Toast.makeText(ArticleDetailActivity_v3.this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                                        } else {
                                            //评论
                                            dismiss();
                                            comment();
                                        }
                                    }
                                }
                            });
                        }

                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_comment;
                    }
                })
                .show();

    }

    /**
     * Posts a top-level comment; it sends the same parameters as replyComment except for
     * commentId.
     */
    private void comment() {

        if (et_comment != null) {

            Map<String, String> params = new HashMap<>();
            params.put("mid", BaseApplication.getInstance().getUserID());
            params.put("articleId", articleID);
            params.put("content", et_comment.getText().toString().trim());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleCommentAdd", params, new SpotsCallBack<BaseBean>(this) {
                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }

                @Override
                public void onSuccess(Response response, BaseBean baseBean) {
                    if (baseBean != null) {
                        setCommentData(baseBean);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {

                }
            });

        }

    }

    /**
     * Uses the same counter rule as setReplyCommentData: empty becomes "1", "7" becomes "8". The
     * full comment list is then fetched again from page 1.
     */
    private void setCommentData(BaseBean baseBean) {
        //评论个数+1
        tvComment.setText(TextUtils.isEmpty(tvComment.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvComment.getText().toString().trim()) + 1));
        currentIndex = 1;
        getCommentData();
    }

    /**
     * Toggles the like on the article itself; setGoodArticleData applies the liked flag returned
     * by the server.
     */
    private void good() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("articleId", articleID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleLike", params, new SpotsCallBack<GoodArticleBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, GoodArticleBean goodArticleBean) {
                if (goodArticleBean != null) {
                    setGoodArticleData(goodArticleBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    private void setGoodArticleData(GoodArticleBean goodArticleBean) {

        // Liked "1" selects the icon and adds one to the label ("9" becomes "10", empty becomes
        // "1"). Any other value deselects it and subtracts one ("9" becomes "8", empty becomes
        // "0").
        if (!TextUtils.isEmpty(goodArticleBean.getLiked()) && "1".equals(goodArticleBean.getLiked())) {

            ivGood.setSelected(true);
            tvGood.setText(TextUtils.isEmpty(tvGood.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvGood.getText().toString().trim()) + 1));

        } else {
            ivGood.setSelected(false);
            tvGood.setText(TextUtils.isEmpty(tvGood.getText().toString().trim()) ? "0" : String.valueOf(Integer.parseInt(tvGood.getText().toString().trim()) - 1));
        }

    }



    /**
     * While the WebView has history, the back key goes back one page inside it; only when there is
     * no history does the key reach the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (wvContent.canGoBack()
                && keyCode == KeyEvent.KEYCODE_BACK) {
            wvContent.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    protected void setAdapter() {

    }

    /**
     * UMShareAPI needs this result so that its share callbacks run when the user returns from the
     * target app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The WebView is destroyed before super.onDestroy, while the activity is still being torn
     * down.
     */
    @Override
    protected void onDestroy() {
        wvContent.destroy();
        super.onDestroy();
    }


}
