package com.dorrivik.shenshupaiming.activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.ArticleAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.ClazzContentAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

@EnableDragToClose
public class RankDetailActivity_v2 extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.xtl_articleTag)
    XTabLayout xtlArticleTag;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.ll_articleTag)
    LinearLayout llArticleTag;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_videoTag)
    TextView tvVideoTag;
    @BindView(R.id.ll_videoTag)
    LinearLayout llVideoTag;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.tv_officeTag)
    TextView tvOfficeTag;
    @BindView(R.id.ll_officeTag)
    LinearLayout llOfficeTag;
    SharePop mWindow;

    private String rankID;
    private int currentIndex, maxIndex;
    private int currentOrderType;//文章排序

    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    private boolean isVideoOnly, isOfficeOnly;

    private int currentSelectIndex_1 = -1,
            currentSelectIndex_2 = -1,
            currentSelectIndex_3 = -1;//第一项，第二项，第三项的选择
    private int currentDetailType = -1, currentDetailIndex;//文章 or 排名详情 根据RecyclerView的下标获取bean对象

    private void initTopBar() {
        tvTitle.setText("排名详情");
    }

    @Override
    protected void setAdapter() {
        ClazzContentAdapter aboutAdapter = new ClazzContentAdapter(R.layout.item_search_rank, new ArrayList<>());
        aboutAdapter.setAnimationEnable(true);
        aboutAdapter.setAnimationFirstOnly(false);
        aboutAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        aboutAdapter.addChildClickViewIds(R.id.ll_rank);
        aboutAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int viewId = view.getId();
                if (viewId == R.id.ll_rank) {
                    currentDetailType = 5;
                    currentDetailIndex = i;
                    checkRight();
                }
            }
        });
        rvAbout.setAdapter(aboutAdapter);

        ArticleAdapter articleAdapter = new ArticleAdapter(R.layout.item_search_content, new ArrayList<>(), rvArticle.getLayoutManager(), true);
        articleAdapter.setAnimationEnable(true);
        articleAdapter.setAnimationFirstOnly(false);
        articleAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        articleAdapter.addChildClickViewIds(R.id.ll_content);
        articleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int viewId = view.getId();
                if (viewId == R.id.ll_content) {
                    currentDetailType = 4;
                    currentDetailIndex = i;
                    checkRight();
                }
            }
        });
        rvArticle.setAdapter(articleAdapter);
    }

    private void checkRight() {
        Map<String, String> param = new HashMap<>();
        param.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this,
                "http://203.0.113.1/api/service/advertising",
                param, new SpotsCallBack<CheckRightBean>(this) {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        super.onFailure(request, e);
                    }

                    @Override
                    public void onSuccess(Response response, CheckRightBean baseBean) {
                        if (baseBean != null) {
                            setCheckRightData(baseBean);
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
    }

    private void setCheckRightData(CheckRightBean baseBean) {

        switch (currentDetailType) {
            case 4://文章
                if (!TextUtils.isEmpty(baseBean.getArticleAdvertising()) && "0".equals(baseBean.getArticleAdvertising())) {
                    BaseListDataBean bean = ((BaseListDataBean) ((BaseQuickAdapter) rvArticle.getAdapter()).getItem(currentDetailIndex));
                    switch (bean.getArticleType()) {//文章类型 1-文章 2-视频
                        case "1":
                            Intent i6 = new Intent(this, ArticleDetailActivity.class);
                            i6.putExtra("articleID", bean.getId());
                            startActivity(i6);
                            break;
                        case "2":
                            Intent i7 = new Intent(this, VideoDetailActivity.class);
                            i7.putExtra("videoID", bean.getId());
                            startActivity(i7);
                            break;
                        default:
                            break;
                    }
                } else {
                    Toast.makeText(this, "请观看广告", Toast.LENGTH_SHORT).show();
                }

                break;
            case 5://排名详情
                if (!TextUtils.isEmpty(baseBean.getRankAdvertising()) && "0".equals(baseBean.getRankAdvertising())) {
                    BaseListDataBean bean = ((BaseListDataBean) ((BaseQuickAdapter) rvAbout.getAdapter()).getItem(currentDetailIndex));
                    Intent i2 = new Intent(this, RankDetailActivity_v2.class);
                    i2.putExtra("rankID", bean.getId());
                    startActivity(i2);
                } else {
                    Toast.makeText(this, "请观看广告", Toast.LENGTH_SHORT).show();
                }


                break;
            default:
                break;
        }


    }

    @Override
    protected void setListener() {
        xrvContent.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(rankID)) {
                    getRankDetailTitleData();
                }
                getAboutData();

                currentIndex = 1;
                getArticleData();
            }

            @Override
            public void onRefresh(boolean b) {

            }

            @Override
            public void onLoadMore(boolean b) {
                currentIndex++;
                if (currentIndex <= maxIndex) {
                    getArticleData();
                } else {
                    xrvContent.stopLoadMore(true);
                    Toast.makeText(RankDetailActivity_v2.this, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRelease(float v) {

            }

            @Override
            public void onHeaderMove(double v, int i) {

            }
        });

        xtlArticle.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                xtlArticleTag.getTabAt(tab.getPosition()).select();

                if (currentOrderType != (tab.getPosition() + 1)) {
                    currentOrderType = tab.getPosition() + 1;
                    currentIndex = 1;
                    getArticleData();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        xtlArticle.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                xtlArticleTag.scrollTo(i, i1);
            }
        });
        xtlArticleTag.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                xtlArticle.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        xtlArticleTag.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                xtlArticle.scrollTo(i, i1);
            }
        });
        nsvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                LogUtils.e("[nsvContent]", "[setOnScrollChangeListener]" +
                        "[x]" + x +
                        "[y]" + y +
                        "[oldX]" + oldX +
                        "[oldY]" + oldY
                );
                LogUtils.e("[nsvContent]", "[llArticle]" +
                        "[x]" + llArticle.getX() +
                        "[y]" + llArticle.getY() +
                        "[getScrollX]" + llArticle.getScrollX() +
                        "[getScrollY]" + llArticle.getScrollY() +
                        "[getPivotX]" + llArticle.getPivotX() +
                        "[getPivotY]" + llArticle.getPivotY()
                );


                llArticleTag.setVisibility(y > llArticle.getY() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void getArticleData() {
        Map<String, String> param = new HashMap<>();
        param.put("mid", BaseApplication.getInstance().getUserID());
        param.put("pageNo", String.valueOf(currentIndex));
        param.put("pageSize", String.valueOf(10));
        param.put("orderBy", String.valueOf(currentOrderType));
        param.put("video", isVideoOnly ? "1" : "0");
        param.put("official", isOfficeOnly ? "1" : "0");
        OkHttpHelper.getInstance().post(this,
                "http://203.0.113.1/api/service/articlePage",
                param, new SpotsCallBack<BaseListBean>(this) {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        super.onFailure(request, e);
                        xrvContent.stopRefresh(false);
                        xrvContent.stopLoadMore(true);
                    }

                    @Override
                    public void onSuccess(Response response, BaseListBean baseBean) {
                        xrvContent.stopRefresh(true);
                        xrvContent.stopLoadMore(true);
                        if (baseBean != null) {
                            setArticleData(baseBean);
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        xrvContent.stopRefresh(false);
                        xrvContent.stopLoadMore(true);
                    }
                });
    }

    private void setArticleData(BaseListBean baseBean) {
        maxIndex = TextUtils.isEmpty(baseBean.getTotalPage()) ? 0 : Integer.parseInt(baseBean.getTotalPage());
        if (currentIndex == 1) {
            ((BaseQuickAdapter) rvArticle.getAdapter()).setList(baseBean.getDataList() == null ? new ArrayList<>() : baseBean.getDataList());
        } else {
            if (baseBean.getDataList() != null && !baseBean.getDataList().isEmpty()) {
                ((BaseQuickAdapter) rvArticle.getAdapter()).addData(baseBean.getDataList());
            }
        }
    }

    private void getAboutData() {
        Map<String, String> param = new HashMap<>();
        param.put("mid", BaseApplication.getInstance().getUserID());
        param.put("noPage", "1");
        param.put("rankDataId", rankID);
        OkHttpHelper.getInstance().post(this,
                "http://203.0.113.1/api/service/rankPage",
                param, new SpotsCallBack<BaseListBean>(this) {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        super.onFailure(request, e);
                    }

                    @Override
                    public void onSuccess(Response response, BaseListBean baseBean) {
                        if (baseBean != null) {
                            setAboutData(baseBean);
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
    }

    private void setAboutData(BaseListBean baseBean) {
        ((BaseQuickAdapter) rvAbout.getAdapter()).setList(baseBean.getDataList() == null ? new ArrayList<>() : baseBean.getDataList());
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvReport) {
            startActivity(new Intent(this, FeedbackActivity.class));
            mWindow.dismiss();
        } else if (viewId == R.id.tvShare) {
            sharePicture();
            mWindow.dismiss();
        }
    }

    @OnClick({R.id.ll_left, R.id.tv_share, R.id.ll_chart, R.id.ll_select, R.id.ll_more, R.id.ll_compare, R.id.ll_right, R.id.ll_select1, R.id.ll_select2, R.id.ll_select3, R.id.ll_video, R.id.ll_videoTag, R.id.ll_office, R.id.ll_officeTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_chart:
                chart();
                break;
            case R.id.ll_select:
                select();
                break;
            case R.id.ll_select1:
                select1();
                break;
            case R.id.ll_select2:
                select2();
                break;
            case R.id.ll_select3:
                select3();
                break;
            case R.id.tv_share:
                sharePicture();
                break;
            case R.id.ll_more:
                more();
                break;
            case R.id.ll_compare:
                compare();
                break;
            case R.id.ll_right:
                share();
                break;
            case R.id.ll_video:
            case R.id.ll_videoTag:
                video();
                break;
            case R.id.ll_office:
            case R.id.ll_officeTag:
                office();
                break;
        }
    }

    private void sharePicture() {
        Intent i3 = new Intent(this, ShareActivity.class);
        i3.putExtra("rankID", rankID);
        String dropItemIDs = "";
        if (currentSelectIndex_1 != -1) {
            dropItemIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
        }
        if (currentSelectIndex_2 != -1) {
            if (currentSelectIndex_1 != -1) {
                dropItemIDs += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
            } else {
                dropItemIDs = dropList.get(1).getData().get(currentSelectIndex_2).getId();
            }
        }
        if (currentSelectIndex_3 != -1) {
            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                dropItemIDs += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
            } else {
                dropItemIDs = dropList.get(2).getData().get(currentSelectIndex_3).getId();
            }
        }
        if (!TextUtils.isEmpty(dropItemIDs)) {
            i3.putExtra("dropItemID", dropItemIDs);
        }

        i3.putExtra("titleItemID", rankItemGroup);
        i3.putExtra("contentItemID", rankDataList);
        i3.putExtra("shareType", 1);
        startActivity(i3);
    }

    private void compare() {
        Intent i4 = new Intent(this, MyCompareActivity.class);
        i4.putExtra("rankID", rankID);
        startActivity(i4);
    }

    private void office() {
        isOfficeOnly = !isOfficeOnly;
        llOffice.setSelected(isOfficeOnly);
        tvOffice.setSelected(isOfficeOnly);
        tvOffice.setTypeface(isOfficeOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        llOfficeTag.setSelected(isOfficeOnly);
        tvOfficeTag.setSelected(isOfficeOnly);
        tvOfficeTag.setTypeface(isOfficeOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        currentIndex = 1;
        getArticleData();
    }

    private void video() {
        isVideoOnly = !isVideoOnly;

        llVideo.setSelected(isVideoOnly);
        tvVideo.setSelected(isVideoOnly);
        tvVideo.setTypeface(isVideoOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        llVideoTag.setSelected(isVideoOnly);
        tvVideoTag.setSelected(isVideoOnly);
        tvVideoTag.setTypeface(isVideoOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        currentIndex = 1;
        getArticleData();
    }

}
