package com.dorrivik.shenshupaiming.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.banner.CommentBannerAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.CommentAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.GoodCommentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.bean.ResultBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.SuperXRView;
import com.dorrivik.shenshupaiming.view.SyncHorizontalScrollView;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

@EnableDragToClose
public class RankDetailActivity_v5 extends BaseActivity {

    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;
    @BindView(R.id.shsv_topTitle)
    SyncHorizontalScrollView shsvTopTitle;
    @BindView(R.id.rv_leftTitle)
    RecyclerView rvLeftTitle;
    @BindView(R.id.shsv_content)
    SyncHorizontalScrollView shsvContent;
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.commentBanner)
    Banner commentBanner;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;

    List<RankDetailTitleBean.RankDetailTitleTopBean> chartRankList;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_ad)
    RecyclerView rvAd;

    private int currentTagIndex;


    //排序
    private int currentOrderType;

    private String rankID;

    private String clazzID;

    private String rankItemId;


    private EditText et_comment;
    //评论页面
    private int currentCommentIndex;
    private SuperXRView sxrv_refresh;

    //点赞
    private int currentGoodIndex;

    private void getRankDetailFromLocal() {
        WindowUtils.darkThemeBar(this);

        getBundleData();
        getSharedPreferencesData();

        xrvContent.setPullRefreshEnable(false);
        xrvContent.setPullLoadEnable(true);

        rvAd.setHasFixedSize(true);
        rvAd.setNestedScrollingEnabled(false);
        rvAd.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        rvAd.setOnFlingListener(null);

        LinearSnapHelper pagerSnapHelper = new LinearSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvAd);

        rvAd.addOnScrollListener(new PagerSnapListener(pagerSnapHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        }));


        rvAbout.setHasFixedSize(true);
        rvAbout.setNestedScrollingEnabled(false);
        rvAbout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvAbout.setOnFlingListener(null);


        rvArticle.setHasFixedSize(true);
        rvArticle.setNestedScrollingEnabled(false);
        rvArticle.setLayoutManager(new GridLayoutManager(this, 2));
        rvArticle.setOnFlingListener(null);

        LinearSnapHelper pagerSnapHelper2 = new LinearSnapHelper();
        pagerSnapHelper2.attachToRecyclerView(rvArticle);

        rvArticle.addOnScrollListener(new PagerSnapListener(pagerSnapHelper2, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        }));

        //  Tab 选项  1： 严选最新 2：一周排名 3：当月排名
        currentOrderType = 1;

        xtlArticle.removeAllTabs();

        xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
        xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
        xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));


        rvLeftTitle.setHasFixedSize(true);
        rvLeftTitle.setNestedScrollingEnabled(false);
        rvLeftTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvLeftTitle.setOnFlingListener(null);

        LinearSnapHelper pagerSnapHelper3 = new LinearSnapHelper();
        pagerSnapHelper3.attachToRecyclerView(rvLeftTitle);
        rvLeftTitle.addOnScrollListener(new PagerSnapListener(pagerSnapHelper3, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


            }
        }));


        rvContent.setHasFixedSize(true);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContent.setOnFlingListener(null);

        LinearSnapHelper pagerSnapHelper4 = new LinearSnapHelper();
        pagerSnapHelper4.attachToRecyclerView(rvContent);
        rvContent.addOnScrollListener(new PagerSnapListener(pagerSnapHelper4, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


            }
        }));


        rvContentChart.setHasFixedSize(true);
        rvContentChart.setNestedScrollingEnabled(false);
        rvContentChart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContentChart.setOnFlingListener(null);

        LinearSnapHelper pagerSnapHelper5 = new LinearSnapHelper();
        pagerSnapHelper5.attachToRecyclerView(rvContentChart);
        rvContentChart.addOnScrollListener(new PagerSnapListener(pagerSnapHelper5, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


            }
        }));

        shsvTopTitle.setScrollView(shsvContent);
        shsvContent.setScrollView(shsvTopTitle);

        llTopTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

    }

    private void getBundleData() {
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            rankID = bundle.getString("rankID", null);
            clazzID = bundle.getString("clazzID", null);
        }
    }

    private void getRankDetailTitleData() {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("mid", BaseApplication.getInstance().getUserID());
        mapData.put("rankId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankDropList", mapData, new SpotsCallBack<RankDetailTitleBean>(this) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, RankDetailTitleBean bean) {
                if (bean != null) {
                    setRankDetailTitleData(bean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });


    }


    /**
     * 获取某个标签某一项的评论列表
     */
    private void getRankCommentPage(String rankItemId) {
        this.rankItemId = rankItemId;

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("mid", BaseApplication.getInstance().getUserID());
        stringMap.put("rankItemId", rankItemId);
        stringMap.put("pageSize", "3");
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankCommentPage", stringMap, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                tvCommentNum.setText(chartRankList.get(currentTagIndex - 1).getName() + "评论(" + bean.totalCount + ")");
                if (bean.dataList != null && bean.dataList.size() > 0) {
                    tvNo.setVisibility(View.GONE);
                    commentBanner.addBannerLifecycleObserver(RankDetailActivity_v5.this).setAdapter(new CommentBannerAdapter(RankDetailActivity_v5.this, bean.dataList)).setIndicator(new RectangleIndicator(RankDetailActivity_v5.this)).start();
                } else {
                    tvNo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }
        });

    }

    /**
     * 选择评论页面
     */

    private void showComment() {

        View view = this.getCurrentFocus();

        if (view != null) {
            //关闭软键盘
            InputMethodManager systemService = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            systemService.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        new XPopup.Builder(this).hasShadowBg(true).dismissOnTouchOutside(true).dismissOnBackPressed(true).setPopupCallback(new XPopupCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                View view = getCurrentFocus();

                if (view != null) {
                    //关闭软键盘
                    InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    systemService.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            @Override
            public void beforeShow() {

            }

            @Override
            public boolean onBackPressed() {
                return false;
            }

            @Override
            public void onCreated() {

            }
        }).asCustom(new BottomPopupView(this) {
            @Override
            protected void onCreate() {
                super.onCreate();
                TextView tv_comment = findViewById(R.id.tv_comment);

                sxrv_refresh = findViewById(R.id.sxrv_refresh);

                LinearLayout ll_comment = findViewById(R.id.ll_comment);

                et_comment = findViewById(R.id.et_comment);

                TextView tv_send = findViewById(R.id.tv_send);

                if (null != tv_comment) {
                    tv_comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != ll_comment) {
                                ll_comment.setVisibility(View.VISIBLE);
                                if (null != et_comment) {
                                    et_comment.setHint("评论");
                                    et_comment.setText("");
                                }
                            }
                        }
                    });
                }

                if (null != tv_send) {
                    tv_send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != et_comment) {
                                if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                                    et_comment.requestFocus();
                                    et_comment.startAnimation(BaseApplication.getInstance().getShakeAnimation());
                                } else {
                                    switch (et_comment.getHint().toString().trim()) {

                                        case "请输入评论内容":
                                            comment();
                                            break;
                                        case "评论视频":
                                            comment();
                                            break;
                                        case "评论":
                                        case "评论内容":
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
                    sxrv_refresh.init(true,
                            true,
                            true,
                            new LinearLayoutManager(RankDetailActivity_v5.this),
                            false,
                            new CommentAdapter(R.layout.item_comment, new ArrayList<>()),
                            BaseQuickAdapter.AnimationType.SlideInBottom,
                            false,
                            true,
                            new int[]{
                                    R.id.ll_good,
                                    R.id.tv_comment,
                            },
                            new SuperXRView.SuperXRCallback() {
                                @Override
                                public void onGetData(int pageNo) {
                                    Map<String, String> stringMap = new HashMap<>();
                                    stringMap.put("mid", BaseApplication.getInstance().getUserID());
                                    stringMap.put("rankItemId", rankItemId);
                                    stringMap.put("pageNo", String.valueOf(pageNo));
                                    stringMap.put("pageSize", String.valueOf(10));
                                    sxrv_refresh.getDataByPost("http://203.0.113.1/api/service/rankCommentPage", stringMap);
                                }

                                @Override
                                public void onRefresh() {

                                }

                                @Override
                                public void onLoadMore(int pageIndex) {

                                }


                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    BaseListDataBean item = (BaseListDataBean) adapter.getItem(position);

                                    int id = view.getId();
                                    if (id == R.id.ll_good) {
                                        // 点赞
                                        currentGoodIndex = position;
                                        goodComment();
                                    } else if (id == R.id.tv_comment) {
                                        currentCommentIndex = position;
                                        if (null != ll_comment) {
                                            ll_comment.setVisibility(View.VISIBLE);
                                            if (null != et_comment) {
                                                et_comment.setHint("回复 " + item.getNickname().trim() + " ：");
                                                et_comment.setText("");
                                            }
                                        }
                                    }
                                }

                                @Override
                                public <T> void onSuccess(@NotNull T results) {

                                }

                                @Override
                                public void onSuccess(@NotNull BaseListBean baseListBean) {

                                }

                                @Override
                                public void onPageSelected(int position) {

                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                                }

                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                                }
                            });
                    sxrv_refresh.startRefresh();
                }

            }

            @Override
            protected int getImplLayoutId() {
                return R.layout.pop_comment_list;
            }

        }).show();


    }

    /**
     * 回复评论
     */
    private void replyComment() {
        if (null != this.sxrv_refresh && null != et_comment) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("mid", BaseApplication.getInstance().getUserID());
            stringMap.put("rankItemId", rankItemId);
            stringMap.put("commentId", ((BaseListDataBean) this.sxrv_refresh.getAdapter().getItem(currentCommentIndex)).getId());
            stringMap.put("content", et_comment.getText().toString().trim());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankCommentAdd", stringMap, new SpotsCallBack<BaseBean>(this) {
                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }

                @Override
                public void onSuccess(Response response, BaseBean bean) {
                    if (bean != null) {
                        setReplyCommentData(bean);
                        getRankCommentPage(rankItemId);
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        }
    }

    private void setReplyCommentData(BaseBean bean) {
        if (null != et_comment) {
            et_comment.setHint("评论");
            et_comment.setText("");
        }
        if (null != sxrv_refresh) {
            sxrv_refresh.startRefresh();
        }
    }

    /**
     * 评论
     */
    private void comment() {
        if (null != et_comment) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("mid", BaseApplication.getInstance().getUserID());
            stringMap.put("rankItemId", rankItemId);
            stringMap.put("content", et_comment.getText().toString().trim());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankCommentAdd", stringMap, new SpotsCallBack<BaseBean>(this) {
                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }

                @Override
                public void onSuccess(Response response, BaseBean bean) {
                    if (bean != null) {
                        setCommentData(bean);
                        getRankCommentPage(rankItemId);

                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        }
    }

    private void setCommentData(BaseBean bean) {
        if (null != et_comment) {
            et_comment.setHint("评论内容");
            et_comment.setText("");
        }
        if (null != sxrv_refresh) {
            sxrv_refresh.startRefresh();
        }
    }

    /**
     * 点赞
     */

    private void goodComment() {
        if (null != sxrv_refresh) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("mid", BaseApplication.getInstance().getUserID());
            stringMap.put("commentId", ((BaseListDataBean) this.sxrv_refresh.getAdapter().getItem(currentGoodIndex)).getId());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleCommentLike", stringMap, new SpotsCallBack<GoodCommentBean>(this) {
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

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        }
    }

    private void setGoodCommentData(GoodCommentBean bean) {
        if (null != this.sxrv_refresh) {
            BaseListDataBean item = (BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentGoodIndex);
            item.setLiked(bean.getLiked());
            if (!TextUtils.isEmpty(item.getLiked()) && "1".equals(item.getLiked())) {

                item.setLikedCount(TextUtils.isEmpty(item.getLikedCount()) || TextUtils.isEmpty(item.getLikedCount().trim()) ? "1" : (Integer.parseInt(item.getLikedCount().trim()) + 1) + "");
            } else {
                item.setLikedCount(TextUtils.isEmpty(item.getLikedCount()) || TextUtils.isEmpty(item.getLikedCount().trim()) ? "0" : (Integer.parseInt(item.getLikedCount().trim()) - 1) + "");

            }
            this.sxrv_refresh.getAdapter().notifyItemChanged(currentGoodIndex, 10086);
        }
    }
}
