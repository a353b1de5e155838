package com.dorrivik.shenshupaiming.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class SingleRankDetailActivity extends BaseActivity {
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    @BindView(R.id.rv_ad)
    RecyclerView rvAd;
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.commentBanner)
    Banner commentBanner;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;
    private int currentOrderType;//当前排列方式
    private int currentTagIndex;//当前标签位置
    private String rankID;//榜单ID
    private String clazzID;//分类ID
    List<RankDetailTitleBean.RankDetailTitleTopBean> chartRankList;//列表数据

    private void getRankDetailFromLocal() {
        WindowUtils.darkThemeBar(this);
        getBundleData();
        //下拉刷新设置
        xrvContent.setPullRefreshEnable(false);
        xrvContent.setPullLoadEnable(true);
        rvAd.setHasFixedSize(true);
        rvAd.setNestedScrollingEnabled(false);
        rvAd.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
        rvAd.setOnFlingListener(null);
        LinearSnapHelper linearSnapHelper3 = new LinearSnapHelper();
        linearSnapHelper3.attachToRecyclerView(rvAd);
        rvAd.addOnScrollListener(new PagerSnapListener(linearSnapHelper3, new OnPagerSnapChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        }));
        rvAbout.setHasFixedSize(true);
        rvAbout.setNestedScrollingEnabled(false);
        rvAbout.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvAbout.setOnFlingListener(null);
        rvArticle.setHasFixedSize(true);
        rvArticle.setNestedScrollingEnabled(false);
        rvArticle.setLayoutManager(new GridLayoutManager(this, 2));
        rvArticle.setOnFlingListener(null);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rvArticle);
        rvArticle.addOnScrollListener(new PagerSnapListener(linearSnapHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        }));
        //标签
        currentOrderType = 1;
        xtlArticle.removeAllTabs();
        xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
        xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
        xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));
        rvContentChart.setHasFixedSize(true);
        rvContentChart.setNestedScrollingEnabled(false);
        rvContentChart.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvContentChart.setOnFlingListener(null);
        LinearSnapHelper linearSnapHelper1 = new LinearSnapHelper();
        linearSnapHelper1.attachToRecyclerView(rvContentChart);
        rvContentChart.addOnScrollListener(new PagerSnapListener(linearSnapHelper1, new OnPagerSnapChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        }));
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rankID = bundle.getString("rankID", null);
            clazzID = bundle.getString("clazzID", null);
        }
    }

    //获取榜单详情标题
    private void getRankDetailTitleData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("rankId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankDropList", map, new SpotsCallBack<RankDetailTitleBean>(this) {
            @Override
            public void onSuccess(Response response, RankDetailTitleBean rankDetailTitleBean) {
                if (rankDetailTitleBean != null) {
                    setRankDetailTitleData(rankDetailTitleBean);
                }
            }

            @Override
            public void onError(Response response, int i, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }
        });
    }

    //加载评论页面
    private SuperXRView sxrv_refresh;
    private String rankItemId;

    private void getRankCommentPage(String rankItemId) {
        this.rankItemId = rankItemId;
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("rankItemId", rankItemId);
        map.put("pageSize", "3");
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankCommentPage", map, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tvCommentNum.setText(chartRankList.get(currentTagIndex).getName() + "评论(" + resultBean.totalCount + ")");
                if (resultBean.dataList != null && resultBean.dataList.size() > 0) {
                    commentBanner.setVisibility(View.VISIBLE);
                    tvNo.setVisibility(View.GONE);
                    CommentBannerAdapter commentBannerAdapter = new CommentBannerAdapter(SingleRankDetailActivity.this, resultBean.dataList);
                    commentBanner
                            .addBannerLifecycleObserver(SingleRankDetailActivity.this)
                            .setAdapter(commentBannerAdapter)
                            .setIndicator(new RectangleIndicator(SingleRankDetailActivity.this))
                            .start();
                } else {
                    tvNo.setVisibility(View.VISIBLE);
                    commentBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int i, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }
        });
    }

    //评论窗口
    private EditText et_comment;

    private void showComment() {
        View view = getCurrentFocus();
        if (null != view) {//有焦点时隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//将软键盘隐藏
        }
        XPopup.Builder builder = new XPopup.Builder(this)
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

                    @Override
                    public void onDismiss() {
                        View v = getCurrentFocus();
                        if (null != v) {//有焦点时隐藏软键盘
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//将软键盘隐藏
                        }
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                });
        BottomPopupView bottomPopupView = new BottomPopupView(this) {

            @Override
            protected int getImplLayoutId() {
                return R.layout.pop_comment_list;
            }

            @Override
            protected void onCreate() {
                super.onCreate();
                TextView tvComment = findViewById(R.id.tv_comment);
                sxrv_refresh = findViewById(R.id.sxrv_refresh);
                LinearLayout ll_comment = findViewById(R.id.ll_comment);
                et_comment = findViewById(R.id.et_comment);
                TextView tv_send = findViewById(R.id.tv_send);
                if (tvComment != null) {
                    tvComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ll_comment != null) {
                                ll_comment.setVisibility(View.VISIBLE);
                                if (et_comment != null) {
                                    et_comment.setHint("评论");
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
                                if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                                    et_comment.requestFocus();
                                    et_comment.startAnimation(BaseApplication.getInstance().getShakeAnimation());
                                    return;
                                } else {
                                    //提示文字区分发表评论和回复评论
                                    switch (et_comment.getHint().toString().trim()) {
                                        case "请输入评论内容":
                                        case "评论视频":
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
                if (sxrv_refresh != null) {
                    sxrv_refresh.init(true, true, true,
                            new LinearLayoutManager(SingleRankDetailActivity.this), false,
                            new CommentAdapter(R.layout.item_comment, new ArrayList<>()),
                            BaseQuickAdapter.AnimationType.SlideInBottom, false, true,
                            new int[]{R.id.ll_good, R.id.tv_comment},
                            new SuperXRView.SuperXRCallback() {

                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    BaseListDataBean commentBean = (BaseListDataBean) adapter.getItem(position);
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
                                                    et_comment.setHint("回复 " + commentBean.getNickname().trim() + " ：");
                                                    et_comment.setText("");
                                                }
                                            }
                                            break;
                                    }
                                }

                                @Override
                                public void onSuccess(@NotNull BaseListBean baseListBean) {

                                }

                                @Override
                                public void onRefresh() {

                                }

                                @Override
                                public void onLoadMore(int pageNo) {

                                }

                                @Override
                                public <T> void onSuccess(@NotNull T t) {

                                }

                                @Override
                                public void onGetData(int pageNo) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("mid", BaseApplication.getInstance().getUserID());
                                    map.put("rankItemId", rankItemId);
                                    map.put("pageNo", String.valueOf(pageNo));
                                    map.put("pageSize", String.valueOf(10));
                                    sxrv_refresh.getDataByPost("http://203.0.113.10/api/service/rankCommentPage", map);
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
        };

        builder.asCustom(bottomPopupView).show();
    }

    private int currentCommentIndex;

    //回复评论
    private void replyComment() {
        if (sxrv_refresh != null && et_comment != null) {
            Map<String, String> map = new HashMap<>();
            map.put("mid", BaseApplication.getInstance().getUserID());
            map.put("rankItemId", rankItemId);
            map.put("commentId", ((BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentCommentIndex)).getId());
            map.put("content", et_comment.getText().toString().trim());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankCommentAdd", map, new SpotsCallBack<BaseBean>(this) {
                @Override
                public void onSuccess(Response response, BaseBean baseBean) {
                    if (baseBean != null) {
                        setReplyCommentData(baseBean);
                        getRankCommentPage(rankItemId);
                    }
                }

                @Override
                public void onError(Response response, int i, Exception e) {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }
            });
        }
    }

    //请求评论数据回调
    private void setReplyCommentData(BaseBean baseBean) {
        if (et_comment != null) {
            et_comment.setHint("评论");
            et_comment.setText("");
        }
        if (sxrv_refresh != null)
            sxrv_refresh.startRefresh();
    }

    //评论
    private void comment() {
        if (et_comment != null) {
            Map<String, String> map = new HashMap<>();
            map.put("mid", BaseApplication.getInstance().getUserID());
            map.put("rankItemId", rankItemId);
            map.put("content", et_comment.getText().toString().trim());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankCommentAdd", map, new SpotsCallBack<BaseBean>(this) {
                @Override
                public void onSuccess(Response response, BaseBean baseBean) {
                    if (baseBean != null) {
                        setCommentData(baseBean);
                        getRankCommentPage(rankItemId);
                    }
                }

                @Override
                public void onError(Response response, int i, Exception e) {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }
            });
        }
    }

    //请求评论数据回调
    private void setCommentData(BaseBean baseBean) {
        if (et_comment != null) {
            et_comment.setHint("评论内容");
            et_comment.setText("");
        }
        if (sxrv_refresh != null)
            sxrv_refresh.startRefresh();
    }

    private int currentGoodIndex;

    //点赞
    private void goodComment() {
        if (sxrv_refresh != null) {
            Map<String, String> map = new HashMap<>();
            map.put("mid", BaseApplication.getInstance().getUserID());
            map.put("commentId", ((BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentGoodIndex)).getId());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/articleCommentLike", map, new SpotsCallBack<GoodCommentBean>(this) {
                @Override
                public void onSuccess(Response response, GoodCommentBean goodCommentBean) {
                    if (goodCommentBean != null) {
                        setGoodCommentData(goodCommentBean);
                    }
                }

                @Override
                public void onError(Response response, int i, Exception e) {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }
            });
        }
    }

    private void setGoodCommentData(GoodCommentBean baseBean) {
        if (sxrv_refresh != null) {
            BaseListDataBean commentBean = (BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentGoodIndex);
            commentBean.setLiked(baseBean.getLiked());
            if (!TextUtils.isEmpty(commentBean.getLiked()) && "1".equals(commentBean.getLiked())) {
                commentBean.setLikedCount(!TextUtils.isEmpty(commentBean.getLikedCount()) && !TextUtils.isEmpty(commentBean.getLikedCount().trim()) ?
                        String.valueOf(Integer.parseInt(commentBean.getLikedCount().trim()) + 1) : "1");
            } else {
                commentBean.setLikedCount(!TextUtils.isEmpty(commentBean.getLikedCount()) && !TextUtils.isEmpty(commentBean.getLikedCount().trim()) ?
                        String.valueOf(Integer.parseInt(commentBean.getLikedCount().trim()) - 1) : "0");
            }
            sxrv_refresh.getAdapter().notifyItemChanged(currentGoodIndex, 10086);
        }
    }
}
