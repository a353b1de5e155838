package com.dorrivik.shenshupaiming.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.XRefreshView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.ArticleAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.ClazzContentAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Ranking detail screen: ad-gated navigation, the article and related-rank lists,
 * tab synchronisation and click handling.
 */
@EnableDragToClose()
public class RankDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;

    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.xtl_articleTag)
    XTabLayout xtlArticleTag;

    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.ll_articleTag)
    LinearLayout llArticleTag;
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;

    private int currentOrderType;
    private boolean isVideoOnly, isOfficeOnly;
    private int currentIndex, maxIndex;
    private int currentDetailType = -1, currentDetailIndex;

    private TTAdNative ttAdNative;
    private AdSlot adSlotFull;
    private String rankID;

    @Override
    protected void setAdapter() {
        ClazzContentAdapter adapterAbout = new ClazzContentAdapter(R.layout.item_search_rank, new ArrayList<>());
        adapterAbout.setAnimationEnable(true);
        adapterAbout.setAnimationFirstOnly(false);
        adapterAbout.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        adapterAbout.addChildClickViewIds(R.id.ll_rank);
        adapterAbout.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_rank) {
                    currentDetailType = 5;
                    currentDetailIndex = position;
                    checkRight();
                }
            }
        });
        rvAbout.setAdapter(adapterAbout);
        ArticleAdapter adapterArticle = new ArticleAdapter(R.layout.item_search_content, new ArrayList<>(), rvArticle.getLayoutManager(), true);
        adapterArticle.setAnimationEnable(true);
        adapterArticle.setAnimationFirstOnly(false);
        adapterArticle.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapterArticle.addChildClickViewIds(R.id.ll_content);
        adapterArticle.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_content) {
                    currentDetailType = 4;
                    currentDetailIndex = position;
                    checkRight();
                }
            }
        });
        rvArticle.setAdapter(adapterArticle);
    }

    private void initTopBar() {
        tvTitle.setText("排名详情");
    }

    private void checkRight() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertising", params, new SpotsCallBack<CheckRightBean>(this) {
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

    // Opens the chosen item directly when no ad is required ("0"); otherwise offers a full-screen ad first.
    private void setCheckRightData(CheckRightBean checkRightBean) {
        switch (currentDetailType) {
            case 4:
                if (!TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && "0".equals(checkRightBean.getArticleAdvertising())) {
                    BaseListDataBean bean = (BaseListDataBean) ((BaseQuickAdapter) rvArticle.getAdapter()).getItem(currentDetailIndex);
                    switch (bean.getArticleType()) {
                        case "1":
                            Intent intentArticle = new Intent(this, ArticleDetailActivity.class);
                            intentArticle.putExtra("articleID", bean.getId());
                            startActivity(intentArticle);
                            break;
                        case "2":
                            Intent intentVideo = new Intent(this, VideoDetailActivity.class);
                            intentVideo.putExtra("videoID", bean.getId());
                            startActivity(intentVideo);
                            break;
                    }
                } else {
                    Toast.makeText(RankDetailActivity.this, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(this, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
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
            case 5:
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
                    BaseListDataBean bean = (BaseListDataBean) ((BaseQuickAdapter) rvAbout.getAdapter()).getItem(currentDetailIndex);
                    Intent intentArticle = new Intent(this, RankDetailActivity.class);
                    intentArticle.putExtra("rankID", bean.getId());
                    startActivity(intentArticle);
                } else {
                    Toast.makeText(RankDetailActivity.this, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(this, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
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

    private void loadAD() {
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError]" + "[code]" + code + "[message]" + message);
                Toast.makeText(RankDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]" + "加载成功");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad]" + "[ttFullScreenVideoAd]" + ttFullScreenVideoAd);
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdShow]" + "展示");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdVideoBarClick]" + "点击");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdClose]" + "关闭");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onVideoComplete]" + "完毕");
                        overAD();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]" + "跳过");
                        Toast.makeText(RankDetailActivity.this, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }
                });
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    private boolean mHasShowDownloadActive = false;

                    @Override
                    public void onIdle() {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onIdle]");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onDownloadActive]" + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(RankDetailActivity.this, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]" + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RankDetailActivity.this, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused]" + "[appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RankDetailActivity.this, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled]" + "[appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RankDetailActivity.this, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished]" + "[appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RankDetailActivity.this, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });
                ttFullScreenVideoAd.showFullScreenVideoAd(RankDetailActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    private void overAD() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        switch (currentDetailType) {
            case 5:
                params.put("advertisingType", "1");
                break;
            case 4:
                params.put("advertisingType", "2");
                break;
        }

        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertisingOver", params, new SpotsCallBack<BaseBean>(this) {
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

    private void setOverADData(BaseBean baseBean) {
        checkRight();
    }

    @Override
    protected void setListener() {
        xrvContent.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(rankID)) {
                    getRankDetailTitleData();
                    getRankDetailContentData();
                }
                getAboutData();
                currentIndex = 1;
                getArticleData();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                currentIndex++;
                if (currentIndex <= maxIndex) {
                    getArticleData();
                } else {
                    xrvContent.stopLoadMore(true);
                    Toast.makeText(RankDetailActivity.this, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }
        });
        xtlArticle.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                xtlArticleTag.getTabAt(tab.getPosition()).select();
                if (currentOrderType != tab.getPosition() + 1) {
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
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                xtlArticleTag.scrollTo(scrollX, scrollY);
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
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                xtlArticle.scrollTo(scrollX, scrollY);
            }
        });
        nsvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.e("[nsvContent]", "[setOnScrollChangeListener]" + "[x]" + scrollX + "[y]" + scrollY + "[oldX]" + oldScrollX + "[oldY]" + oldScrollY);
                LogUtils.e("[nsvContent]", "[llArticle]" + "[x]" + llArticle.getX() + "[y]" + llArticle.getY() + "[getScrollX]" + llArticle.getScrollX() + "[getScrollY]" + llArticle.getScrollY() + "[getPivotX]" + llArticle.getPivotX() + "[getPivotY]" + llArticle.getPivotY());
                if (scrollY > llArticle.getY()) {
                    llArticleTag.setVisibility(View.VISIBLE);
                } else {
                    llArticleTag.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getArticleData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("pageNo", String.valueOf(currentIndex));
        params.put("pageSize", String.valueOf(10));
        params.put("orderBy", String.valueOf(currentOrderType));
        params.put("video", isVideoOnly ? "1" : "0");
        params.put("official", isOfficeOnly ? "1" : "0");

        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/articlePage", params, new SpotsCallBack<BaseListBean>(this) {
            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                xrvContent.stopRefresh(true);
                xrvContent.stopLoadMore(true);
                if (baseListBean != null) {
                    setArticleData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }
        });
    }

    private void setArticleData(BaseListBean baseListBean) {
        maxIndex = TextUtils.isEmpty(baseListBean.getTotalPage()) ? 0 : Integer.parseInt(baseListBean.getTotalPage());
        if (currentIndex == 1) {
            ((BaseQuickAdapter) rvArticle.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList());
        } else {
            if (baseListBean.getDataList() != null && !baseListBean.getDataList().isEmpty()) {
                ((BaseQuickAdapter) rvArticle.getAdapter()).addData(baseListBean.getDataList());
            }
        }
    }

    private void getAboutData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("noPage", "1");
        params.put("rankDataId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankPage", params, new SpotsCallBack<BaseListBean>(this) {
            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                if (baseListBean != null) {
                    setAboutData(baseListBean);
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

    private void setAboutData(BaseListBean baseListBean) {
        ((BaseQuickAdapter) rvAbout.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList());
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tvShare) {
            sharePicture();
            mWindow.dismiss();
        } else if (i == R.id.tvReport) {
            startActivity(new Intent(this, FeedbackActivity.class));
            mWindow.dismiss();
        }
    }

    SharePop mWindow;

}
