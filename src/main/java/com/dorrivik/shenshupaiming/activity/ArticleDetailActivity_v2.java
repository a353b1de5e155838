/*
 * Shows one article in an embedded web view, with its like count, comment count and comments, and
 * lets the user like, comment, reply and share. The article id arrives as an Intent extra and
 * `getArticleData` fetches the detail. `setArticleDetailData` then fills the header and loads the
 * article URL into AgentWeb. The first time the page reports full progress, the inline comment
 * list is requested. The bottom comment popup owns a second paged list (`sxrv_refresh`) and the
 * input box. Its like, comment and reply requests write back into that list through the shared
 * position fields `currentGoodIndex` and `currentCommentIndex`.
 */
package com.dorrivik.shenshupaiming.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.dorrivik.shenshupaiming.view.SuperXRView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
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

import org.jetbrains.annotations.NotNull;

/**
 * Activity for a single article. Every network call posts form fields built in a fresh map, and
 * most send the current user id as "mid". Results are handled in `SpotsCallBack` callbacks that
 * update views directly.
 */
@EnableDragToClose
public class ArticleDetailActivity_v2 extends BaseActivity {
    /**
     * These views are injected by `ButterKnife.bind` in `onCreate`, which runs after
     * `setContentView`, so they are null before that call.
     */
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_titleSub)
    TextView tvTitleSub;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_agentWeb)
    LinearLayout llAgentWeb;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_commentTag)
    LinearLayout llCommentTag;
    @BindView(R.id.rv_comment)
    MyRecyclerView rvComment;
    @BindView(R.id.ll_right2)
    LinearLayout llRight2;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    /**
     * Set only when the comment popup's `onCreate` runs, and replaced each time a new popup is
     * built. Until the popup has been opened once, this is null, so the methods that read it check
     * for null first.
     */
    private SuperXRView sxrv_refresh;
    /**
     * Comment input inside the popup; its hint text decides whether Send posts a new comment or a
     * reply.
     */
    private EditText et_comment;

    /**
     * Total page count of the inline comment list, parsed from the comment endpoint's `totalPage`
     * field.
     */
    private int maxIndex;
    /**
     * Page number sent for the inline comment list. It is set to 1 just before the first request,
     * and the `setDataList*` methods treat page 1 as "replace the whole list".
     */
    private int currentIndex;

    /**
     * Starts false and flips to true the first time the web page reaches 100% progress. This keeps
     * the comment request from firing again when progress reaches 100 more than once.
     */
    private boolean isFirstLoad;

    /**
     * Null until the article detail returns a non-empty URL, so the back, key and lifecycle
     * handlers all check it before use.
     */
    private AgentWeb agentWeb;

    /**
     * Article id from the Intent extra "articleID"; it is sent with every article-level request.
     */
    private String articleID;

    /**
     * Adapter positions saved at click time and read again in the async success callbacks, so the
     * response updates the item that was clicked.
     */
    private int currentCommentIndex, currentGoodIndex;

    /**
     * `url`, `title`, `tag` and `image` come from the article detail response and are reused later
     * to build the share card.
     */
    private String url;
    private String title;
    private String tag;
    private String image;

    /**
     * Adapter for the inline comment list `rvComment`; the popup list creates its own separate
     * `CommentAdapter`.
     */
    private CommentAdapter commentAdapter;

    /**
     * Binds the layout and views, then hands off to `BaseActivity.initView`.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail_v2);
        // Must run after `setContentView` so the `@BindView` ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Views are obtained through ButterKnife, so this hook is left empty.
     */
    @Override
    protected void findView() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sets the fixed top-bar title, then starts the setup and the article request.
     */
    @Override
    protected void getData() {
        initTopBar();
        initArticleDetail();
    }

    /**
     * The local setup also kicks off the article detail request, through `getBundleData`. The
     * "server" step that follows only records an analytics event.
     */
    private void initArticleDetail() {
        getArticleDetailFromLocal();
        getArticleDetailFromServer();
    }

    /**
     * Sends the Umeng analytics event for the detail page being shown; no data is fetched here.
     */
    private void getArticleDetailFromServer() {
        MobclickAgent.onEvent(this, "Articledetailpagedisplay");
    }

    /**
     * Prepares the inline comment list before `getBundleData` starts the article request, so the
     * adapter exists by the time any comment response arrives.
     */
    private void getArticleDetailFromLocal() {
        WindowUtils.darkThemeBar(this);

        // Fixed size lets RecyclerView skip re-measuring the list when item contents change.
        rvComment.setHasFixedSize(true);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(R.layout.item_comment, new ArrayList<>());
        commentAdapter.setAnimationEnable(true);
        commentAdapter.setAnimationFirstOnly(false);
        commentAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // Only clicks on these two child ids in each row reach the listener below.
        commentAdapter.addChildClickViewIds(R.id.ll_good, R.id.tv_comment);
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BaseListDataBean item = (BaseListDataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_good:
                        // Both like paths run here. `goodComment` acts on the popup list and does
                        // nothing while `sxrv_refresh` is null, while `goodComment_v2` acts on
                        // this inline list.
                        currentGoodIndex = position;
                        goodComment();

                        goodComment_v2();
                        break;
                    case R.id.tv_comment:
                        // Only the position is saved; this list has no reply input of its own.
                        currentCommentIndex = position;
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
     * Toggles the like on an inline-list comment. It sends the comment id found at
     * `currentGoodIndex` and lets the server report the new liked state.
     */
    private void goodComment_v2() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        // The id is read from the inline adapter at the saved position, so that position must
        // still be valid in this adapter.
        map.put("commentId", ((CommentAdapter) rvComment.getAdapter()).getItem(currentGoodIndex).getId());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/articleCommentLike", map, new SpotsCallBack<GoodCommentBean>(ArticleDetailActivity_v2.this) {
            @Override
            public void onSuccess(Response response, GoodCommentBean bean) {
                // A null bean leaves the row as it was; this `onError` override does nothing
                // either.
                if (null != bean) {
                    setGoodCommentData_v2(bean);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Applies the server's liked flag to the row and adjusts the count locally instead of
     * refetching it. For example, count "5" with liked "1" becomes "6", and with any other value
     * it becomes "4". A blank count becomes "1" or "0". A count that is not a number makes
     * `Integer.parseInt` throw.
     */
    private void setGoodCommentData_v2(GoodCommentBean bean) {
        BaseListDataBean item = ((CommentAdapter) rvComment.getAdapter()).getItem(currentGoodIndex);
        item.setLiked(bean.getLiked());
        // Only the exact string "1" counts as liked; null, empty or any other value takes the
        // decrement branch.
        if (!TextUtils.isEmpty(item.getLiked()) && "1".equals(item.getLiked())) {
            item.setLikedCount(!TextUtils.isEmpty(item.getLikedCount()) && !TextUtils.isEmpty(item.getLikedCount().trim()) ? String.valueOf(Integer.parseInt(item.getLikedCount().trim()) + 1) : "1");
        } else {
            item.setLikedCount(!TextUtils.isEmpty(item.getLikedCount()) && !TextUtils.isEmpty(item.getLikedCount().trim()) ? String.valueOf(Integer.parseInt(item.getLikedCount().trim()) - 1) : "0");
        }
        // Passes a non-null payload, which RecyclerView hands to the adapter's payload-aware bind
        // so the row can update in place.
        rvComment.getAdapter().notifyItemChanged(currentGoodIndex, Integer.valueOf(10086));
    }

    /**
     * With no extras, or an empty "articleID", no request is made and the page stays blank.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The default is null, so a missing key takes the same path as an empty id.
            articleID = bundle.getString("articleID", null);
            if (!TextUtils.isEmpty(articleID)) {
                getArticleData();
            }
        }
    }

    /**
     * Fetches comments for the inline list using `currentIndex` as the page number.
     */
    private void getCommentData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("articleId", articleID);
        map.put("pageNo", String.valueOf(currentIndex));
        // `Integer.MAX_VALUE` as the page size asks for every comment in one page.
        map.put("pageSize", String.valueOf(Integer.MAX_VALUE));
        OkHttpHelper.getInstance().post(ArticleDetailActivity_v2.this, "http://203.0.113.10/api/service/articleCommentPage", map, new SpotsCallBack<BaseListBean>(ArticleDetailActivity_v2.this) {
            @Override
            public void onSuccess(Response response, BaseListBean bean) {
                if (null != bean) {
                    setArticleCommentData(bean);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void setArticleCommentData(BaseListBean bean) {
        String totalPage = bean.getTotalPage();
        // An empty `totalPage` gives 0; a value that is not a number throws
        // `NumberFormatException`.
        maxIndex = TextUtils.isEmpty(totalPage) ? 0 : Integer.parseInt(totalPage);
        setDataListData_v2(bean);
    }

    /**
     * Handles the comment page for the inline list.
     */
    private void setDataListData_v2(BaseListBean bean) {
        ArrayList<BaseListDataBean> dataList = bean.getDataList();
        // A null or empty page clears the list only when it is page 1. When comments are present,
        // this method leaves the adapter unchanged and only logs the web container's layout
        // params.
        if (!(null != dataList && !dataList.isEmpty())) {
            if (currentIndex == 1) {
                ((BaseQuickAdapter) rvComment.getAdapter()).setList(new ArrayList<>());
            }
        } else {
            ViewGroup.LayoutParams layoutParams = llAgentWeb.getLayoutParams();
            LogUtils.e("[setDataListData_v2]", "[layoutParams]" + layoutParams + "[width]" + layoutParams.width + "[height]" + layoutParams.height);
        }
    }

    /**
     * Page 1 replaces the adapter contents and later pages are appended. An empty page 1 clears
     * the list, while an empty later page leaves it untouched.
     */
    private void setDataListData(BaseListBean bean) {
        ArrayList<BaseListDataBean> dataList = bean.getDataList();
        if (null != dataList && !dataList.isEmpty()) {
            if (currentIndex == 1) {
                ((BaseQuickAdapter) rvComment.getAdapter()).setList(dataList);
            } else {
                ((BaseQuickAdapter) rvComment.getAdapter()).addData(dataList);
            }
        } else {
            if (currentIndex == 1) {
                ((BaseQuickAdapter) rvComment.getAdapter()).setList(new ArrayList<>());
            }
        }
    }

    /**
     * Requests the article detail for `articleID`; a non-null response is applied by
     * `setArticleDetailData`.
     */
    private void getArticleData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("articleId", articleID);
        OkHttpHelper.getInstance().post(ArticleDetailActivity_v2.this, "http://203.0.113.10/api/service/articleDetail", map, new SpotsCallBack<ArticleDetailBean>(ArticleDetailActivity_v2.this) {
            @Override
            public void onSuccess(Response response, ArticleDetailBean bean) {
                if (null != bean) {
                    setArticleDetailData(bean);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Fills the header counts and like state, and keeps the title, tag and image for sharing. When
     * a URL is present, it builds an AgentWeb inside `llAgentWeb` and loads the page.
     */
    private void setArticleDetailData(ArticleDetailBean bean) {
        // Stored in fields because `share` reads them later, after the share request returns.
        title = bean.getTitle();
        tag = bean.getTag();
        image = bean.getImage();
        DataUtils.setStringData(tvTitleSub, title);
        // An empty title hides the subtitle instead of leaving a blank line.
        tvTitleSub.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        url = bean.getUrl();
        // With an empty URL no web view is created, so `agentWeb` stays null and the comments are
        // never requested by the progress callback.
        if (!TextUtils.isEmpty(url)) {
            agentWeb = AgentWeb.with(ArticleDetailActivity_v2.this)
                    .setAgentWebParent(llAgentWeb, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                            LogUtils.e("[AgentWeb]", "[onProgressChanged][view]" + view + "[newProgress]" + newProgress);
                            // Progress can reach 100 more than once, for example after in-page
                            // navigation, so the `isFirstLoad` flag lets only the first time
                            // through.
                            if (newProgress == 100 && !isFirstLoad) {
                                isFirstLoad = true;
                                LogUtils.e("[AgentWeb]", "[onProgressChanged][view]" + view + "[newProgress]" + newProgress);
                                LogUtils.e("[AgentWeb]", "[onProgressChanged][view][getHeight]" + view.getHeight() + "[getMeasuredHeight]" + view.getMeasuredHeight() + "[getContentHeight]" + view.getContentHeight());
                                // Resets paging to the first page so the comment response
                                // replaces, not appends, the inline list.
                                currentIndex = 1;
                                getCommentData();
                            }
                        }
                    })
                    .setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            LogUtils.e("[AgentWeb]", "[onPageStarted][view]" + view + "[url]" + url + "[favicon]" + favicon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            LogUtils.e("[AgentWeb]", "[onPageFinished][view]" + view + "[url]" + url);
                            LogUtils.e("[AgentWeb]", "[onPageFinished][view][getHeight]" + view.getHeight() + "[getMeasuredHeight]" + view.getMeasuredHeight() + "[getContentHeight]" + view.getContentHeight());
                        }
                    })
                    .createAgentWeb()
                    .ready()
                    .go(url);
        }
        // Only "1" marks the article as liked.
        ivGood.setSelected(!TextUtils.isEmpty(bean.getLiked()) && "1".equals(bean.getLiked()));
        DataUtils.setStringData(tvGood, bean.getLikedCount());
        DataUtils.setStringData(tvComment, bean.getCommentCount());
        // Builds a label like "共 12 条评论" (12 comments in total); an empty count shows 0.
        DataUtils.setStringData(tvCount, new StringBuilder().append("共 ").append(TextUtils.isEmpty(bean.getCommentCount()) ? 0 : bean.getCommentCount()).append(" 条评论").toString());
    }

    private void initTopBar() {
        tvTitle.setText("文章详情");
    }

    /**
     * Click handler for the bar and header controls; the right button and the share button take
     * the same path.
     */
    @OnClick({R.id.ll_left, R.id.ll_right, R.id.ll_comment, R.id.ll_good, R.id.ll_share, R.id.ll_commentTag, R.id.ll_right2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // Steps back in the web view's history first, and leaves the activity only when
                // there is no web view or no history to go back to.
                if (null == agentWeb || !(agentWeb.back())) {
                    onBackPressed();
                }
                break;
            // Sharing first reports the share to the server, and the share board opens only after
            // that request succeeds.
            case R.id.ll_right:
                gotoShare();
                break;
            case R.id.ll_comment:
            case R.id.ll_commentTag:
                showComment();
                break;
            case R.id.ll_good:
                good();
                break;
            case R.id.ll_share:
                gotoShare();
                break;
            case R.id.ll_right2:
                right2();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a small menu under `ivRight2` with two entries, share and report.
     */
    private void right2() {
        new XPopup.Builder(ArticleDetailActivity_v2.this)
                .atView(ivRight2/*{View} 依附于指定的View显示*/)
                .hasShadowBg(false) // 去掉半透明背景
                .popupPosition(PopupPosition.Bottom) //手动指定弹窗的位置
                .popupType(PopupType.Center) //设置弹窗的类型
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
                .asAttachList(new String[]{"分享", "举报"}, null/*{int[]} 每个item的图标*/,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Position 0 takes the normal share path. Position 1 opens the
                                // feedback screen for reporting, and it passes no article id.
                                switch (position) {
                                    case 0:
                                        gotoShare();
                                        break;
                                    case 1:
                                        Intent intent = new Intent(ArticleDetailActivity_v2.this, FeedbackActivity.class);
                                        startActivity(intent);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                .show();
    }

    /**
     * Reports the share for this article, then calls `setShareData`, which opens the share board.
     * A null bean or a failed request means no board appears.
     */
    private void gotoShare() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("articleId", articleID);
        OkHttpHelper.getInstance().post(ArticleDetailActivity_v2.this, "http://203.0.113.10/api/service/articleShare", map, new SpotsCallBack<BaseBean>(ArticleDetailActivity_v2.this) {
            @Override
            public void onSuccess(Response response, BaseBean bean) {
                if (null != bean) {
                    setShareData(bean);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * The response body is not used; a non-null bean is enough to go on and share.
     */
    private void setShareData(BaseBean bean) {
        share();
    }

    /**
     * Asks for the storage permissions at runtime before building the share. On refusal it only
     * shows a toast asking for permission.
     */
    private void share() {
        ArticleDetailActivity_v2 activity = ArticleDetailActivity_v2.this;
        AndPermission.with(ArticleDetailActivity_v2.this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                               @Override
                               public void onAction(List<String> permissions) {
                                   // Storage permission are allowed.

                                   MobclickAgent.onEvent(activity, "ArticleDetailsPage_ShareClick");
                                   // With no article URL loaded there is nothing to share, so the
                                   // board is not opened.
                                   if (TextUtils.isEmpty(url)) {
                                       return;
                                   }
                                   // Marks the shared link by adding the "isShare=1" query to the
                                   // article URL.
                                   UMWeb web = new UMWeb(url + "?isShare=1");
                                   web.setTitle(title);
                                   // Uses the article tag as the card description, and falls back
                                   // to "分享文章" (share article) when the tag is empty.
                                   web.setDescription(TextUtils.isEmpty(tag) ? "分享文章" : tag);
                                   web.setThumb(new UMImage(ArticleDetailActivity_v2.this, image));

                                   // Only WeChat and WeChat Moments are offered on the board; the
                                   // result callbacks are left empty.
                                   ShareAction shareAction = new ShareAction(activity).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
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

                                   // Share board with no background shape behind the platform
                                   // icons.
                                   ShareBoardConfig config = new ShareBoardConfig();
                                   config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);

                                   shareAction.open(config);
                               }
                           }


                )
                .onDenied(new Action<List<String>>() {
                              @Override
                              public void onAction(List<String> permissions) {
                                  // Storage permission are not allowed.
                                  Toast.makeText(ArticleDetailActivity_v2.this, "授予相关权限，方可分享文章", Toast.LENGTH_SHORT).show();
                              }
                          }

                )
                .start();
    }

    /**
     * Opens the bottom popup that holds the paged comment list and the comment input. It hides the
     * soft keyboard first so the popup does not open behind it.
     */
    private void showComment() {
        // 隐藏软键盘
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // A new popup is built on every call, so `sxrv_refresh` and `et_comment` are reassigned
        // each time it opens.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true) //点击外部时关闭弹窗
                .dismissOnBackPressed(true) //按下返回键时取消弹窗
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

                    // Hides the keyboard again on dismiss, because the input box inside the popup
                    // may still have focus.
                    @Override
                    public void onDismiss() {
                        // 隐藏软键盘
                        View view = getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asCustom(new BottomPopupView(ArticleDetailActivity_v2.this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_comment_list;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();

                        // Views are looked up in the popup's own layout, and each one is
                        // null-checked before use.
                        TextView commentTag = (TextView) findViewById(R.id.tv_comment);
                        LinearLayout ll_refresh = (LinearLayout) findViewById(R.id.ll_refresh);
                        sxrv_refresh = (SuperXRView) findViewById(R.id.sxrv_refresh);
                        LinearLayout ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
                        et_comment = (EditText) findViewById(R.id.et_comment);
                        TextView send = (TextView) findViewById(R.id.tv_send);
                        // Tapping the comment tag shows the input row in article-comment mode; the
                        // hint set here later routes Send to `comment`.
                        if (null != commentTag) {
                            commentTag.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (null != ll_comment) {
                                        ll_comment.setVisibility(View.VISIBLE);
                                        if (null != et_comment) {
                                            et_comment.setHint("评论文章");
                                            et_comment.setText("");
                                        }
                                    }
                                }
                            });
                        }
                        if (null != et_comment) {
                            et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    // Shrinks the list area to 225dp while the input has focus,
                                    // and restores it to 450dp when focus leaves.
                                    if (null != ll_refresh) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_refresh.getLayoutParams();
                                        layoutParams.height = DisplayUtils.dip2px(ArticleDetailActivity_v2.this, hasFocus ? 225 : 450);
                                        ll_refresh.setLayoutParams(layoutParams);
                                    }
                                }
                            });
                        }
                        if (null != send) {
                            send.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (null != et_comment) {
                                        // Blank input is not sent; it focuses the box and plays
                                        // the shared shake animation instead.
                                        if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                                            et_comment.requestFocus();
                                            et_comment.startAnimation(BaseApplication.getInstance().getShakeAnimation());
                                        } else {
                                            // The hint decides the action. Either article-comment
                                            // hint posts a new comment, and any other hint, such
                                            // as the "回复 name ：" set for a reply, posts a reply to
                                            // the comment at `currentCommentIndex`.
                                            switch (et_comment.getHint().toString().trim()) {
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
                        if (null != sxrv_refresh) {
                            // The popup list gets its own `CommentAdapter`. Child clicks on the
                            // like and comment ids are forwarded to `onItemChildClick` below.
                            sxrv_refresh.init(true, true, true, new LinearLayoutManager(ArticleDetailActivity_v2.this), false, new CommentAdapter(R.layout.item_comment, new ArrayList<>()), BaseQuickAdapter.AnimationType.SlideInBottom, false, true, new int[]{R.id.ll_good, R.id.tv_comment}, new SuperXRView.SuperXRCallback() {
                                @Override
                                public void onRefresh() {

                                }

                                @Override
                                public void onLoadMore(int index) {

                                }

                                @Override
                                public void onGetData(int index) {
                                    // Builds the page request for the given index and lets
                                    // `SuperXRView` post it and load the result.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("mid", BaseApplication.getInstance().getUserID());
                                    map.put("articleId", articleID);
                                    map.put("pageNo", String.valueOf(index));
                                    // The popup pages 10 comments at a time, unlike the inline
                                    // list, which asks for everything at once.
                                    map.put("pageSize", String.valueOf(10));
                                    sxrv_refresh.getDataByPost("http://203.0.113.10/api/service/articleCommentPage", map);
                                }

                                @Override
                                public void onSuccess(@NotNull BaseListBean bean) {

                                }

                                @Override
                                public <T> void onSuccess(@NotNull T bean) {

                                }

                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    BaseListDataBean item = (BaseListDataBean) adapter.getItem(position);
                                    switch (view.getId()) {
                                        case R.id.ll_good:
                                            // Saves the position so that `setGoodCommentData`
                                            // updates this row when the response arrives.
                                            currentGoodIndex = position;
                                            goodComment();
                                            break;
                                        case R.id.tv_comment:
                                            currentCommentIndex = position;
                                            if (null != ll_comment) {
                                                ll_comment.setVisibility(View.VISIBLE);
                                                if (null != et_comment) {
                                                    // Switches the input to reply mode by putting the
                                                    // comment author's trimmed nickname in the hint; a
                                                    // null nickname here would throw.
                                                    et_comment.setHint("回复 " + item.getNickname().trim() + " ：");
                                                    et_comment.setText("");
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                @Override
                                public void onPageSelected(int position) {

                                }

                                @Override
                                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                                }

                                @Override
                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                                }
                            });

                            // Starts a refresh of the popup list as soon as the popup is created.
                            sxrv_refresh.startRefresh();
                        }
                    }
                })
                .show();
    }

    /**
     * Posts a reply to the comment at `currentCommentIndex` in the popup list. It uses the same
     * add endpoint as a new comment, with an extra `commentId`, and sends only when both the popup
     * list and the input exist.
     */
    private void replyComment() {
        if (null != sxrv_refresh && null != et_comment) {
            Map<String, String> map = new HashMap<>();
            map.put("mid", BaseApplication.getInstance().getUserID());
            map.put("articleId", articleID);
            // The position must still be valid in the popup adapter, since it was saved when the
            // reply was started.
            map.put("commentId", ((BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentCommentIndex)).getId());
            map.put("content", et_comment.getText().toString().trim());
            OkHttpHelper.getInstance().post(ArticleDetailActivity_v2.this, "http://203.0.113.10/api/service/articleCommentAdd", map, new SpotsCallBack<BaseBean>(ArticleDetailActivity_v2.this) {
                @Override
                public void onSuccess(Response response, BaseBean bean) {
                    if (null != bean) {
                        setReplyCommentData(bean);
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        }
    }

    /**
     * After a reply succeeds, the input goes back to article-comment mode and is cleared. The
     * header comment count is then bumped locally and the popup list refreshed so the new reply
     * shows up.
     */
    private void setReplyCommentData(BaseBean bean) {
        if (null != et_comment) {
            et_comment.setHint("评论文章");
            et_comment.setText("");
        }
        // Blank text becomes "1", otherwise the number goes up by one, so "7" becomes "8". Text
        // that is not a number makes the parse throw.
        tvComment.setText(TextUtils.isEmpty(tvComment.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvComment.getText().toString().trim()) + 1));
        if (null != sxrv_refresh) {
            sxrv_refresh.startRefresh();
        }
    }

    /**
     * Posts a new top-level comment with the trimmed input text, and does nothing if the popup has
     * never been opened.
     */
    private void comment() {
        if (null != et_comment) {
            Map<String, String> map = new HashMap<>();
            map.put("mid", BaseApplication.getInstance().getUserID());
            map.put("articleId", articleID);
            map.put("content", et_comment.getText().toString().trim());
            OkHttpHelper.getInstance().post(ArticleDetailActivity_v2.this, "http://203.0.113.10/api/service/articleCommentAdd", map, new SpotsCallBack<BaseBean>(ArticleDetailActivity_v2.this) {
                @Override
                public void onSuccess(Response response, BaseBean bean) {
                    if (null != bean) {
                        setCommentData(bean);
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        }
    }

    /**
     * Same follow-up as a reply: the input is reset to article-comment mode, the header count is
     * bumped and the popup list refreshed.
     */
    private void setCommentData(BaseBean bean) {
        if (null != et_comment) {
            et_comment.setHint("评论文章");
            et_comment.setText("");
        }
        tvComment.setText(TextUtils.isEmpty(tvComment.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvComment.getText().toString().trim()) + 1));
        if (null != sxrv_refresh) {
            sxrv_refresh.startRefresh();
        }
    }

    /**
     * Toggles the like on a comment in the popup list. It does nothing while `sxrv_refresh` is
     * null, which is the case before the popup has been opened.
     */
    private void goodComment() {
        if (null != sxrv_refresh) {
            Map<String, String> map = new HashMap<>();
            map.put("mid", BaseApplication.getInstance().getUserID());
            // The comment id is read from the popup adapter at the saved position.
            map.put("commentId", ((BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentGoodIndex)).getId());
            OkHttpHelper.getInstance().post(ArticleDetailActivity_v2.this, "http://203.0.113.10/api/service/articleCommentLike", map, new SpotsCallBack<GoodCommentBean>(ArticleDetailActivity_v2.this) {
                @Override
                public void onSuccess(Response response, GoodCommentBean bean) {
                    if (null != bean) {
                        setGoodCommentData(bean);
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        }
    }

    /**
     * Same counting rule as `setGoodCommentData_v2`, applied to the popup list. For example, "3"
     * with liked "1" becomes "4", and with any other value it becomes "2".
     */
    private void setGoodCommentData(GoodCommentBean bean) {
        if (null != sxrv_refresh) {
            BaseListDataBean item = (BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentGoodIndex);
            item.setLiked(bean.getLiked());
            if (!TextUtils.isEmpty(item.getLiked()) && "1".equals(item.getLiked())) {
                item.setLikedCount(!TextUtils.isEmpty(item.getLikedCount()) && !TextUtils.isEmpty(item.getLikedCount().trim()) ? String.valueOf(Integer.parseInt(item.getLikedCount().trim()) + 1) : "1");
            } else {
                item.setLikedCount(!TextUtils.isEmpty(item.getLikedCount()) && !TextUtils.isEmpty(item.getLikedCount().trim()) ? String.valueOf(Integer.parseInt(item.getLikedCount().trim()) - 1) : "0");
            }
            // The row is refreshed in place with a payload instead of reloading the page.
            sxrv_refresh.getAdapter().notifyItemChanged(currentGoodIndex, Integer.valueOf(10086));
        }
    }

    /**
     * Toggles the like on the article; the server's reply decides the new state.
     */
    private void good() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("articleId", articleID);
        OkHttpHelper.getInstance().post(ArticleDetailActivity_v2.this, "http://203.0.113.10/api/service/articleLike", map, new SpotsCallBack<GoodArticleBean>(ArticleDetailActivity_v2.this) {
            @Override
            public void onSuccess(Response response, GoodArticleBean bean) {
                if (null != bean) {
                    setGoodArticleData(bean);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Sets the like icon from the returned flag and adjusts the displayed count by one. For
     * example, "12" becomes "13" when liked and "11" otherwise. An empty label becomes "1" or "0".
     */
    private void setGoodArticleData(GoodArticleBean bean) {
        if (!TextUtils.isEmpty(bean.getLiked()) && "1".equals(bean.getLiked())) {
            ivGood.setSelected(true);
            // The current label text is parsed back into a number, so the label must hold only
            // digits.
            tvGood.setText(TextUtils.isEmpty(tvGood.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvGood.getText().toString().trim()) + 1));
        } else {
            ivGood.setSelected(false);
            tvGood.setText(TextUtils.isEmpty(tvGood.getText().toString().trim()) ? "0" : String.valueOf(Integer.parseInt(tvGood.getText().toString().trim()) - 1));
        }
    }


    /**
     * The web view is paused before the activity's own pause; `onResume` mirrors this, and the
     * null check covers pages that never loaded a URL.
     */
    @Override
    protected void onPause() {
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    /**
     * Releases the web view through AgentWeb before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Lets AgentWeb consume the key first, for example the back key stepping back through web
     * history. Only unhandled keys reach the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (null != agentWeb) {
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards activity results to the Umeng share SDK, which needs them to complete shares that
     * return through another app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called during setup but holds no work.
     */
    private void getSharedPreferencesData() {

    }

    /**
     * The remaining `BaseActivity` hooks below have no work in this screen.
     */
    @Override
    protected void addView() {

    }

    @Override
    protected void reGetData() {

    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void startService() {

    }

}
