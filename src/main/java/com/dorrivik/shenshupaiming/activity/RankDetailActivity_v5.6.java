package com.dorrivik.shenshupaiming.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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
import com.dorrivik.shenshupaiming.adapter.HomeMenuAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.ArticleAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseCallback;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

@EnableDragToClose
public class RankDetailActivity_v5 extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;

    SharePop mWindow;
    // 首次的数据
    private boolean isArticleAdded = false;

    // 其他数据
    private int currentIndex;    // 当前页数

    private int maxIndex;   // 最大页数

    private int currentDetailType = -1;   // 当前点击的item类型：4 ｜ 文章列表  5 ｜ 相关排名
    private int currentDetailIndex;   // 当前点击的item的index

    private int currentOrderType;  // 当前排序方式
    private boolean isVideoOnly = false;   // false｜综合(视频/文章)  true｜视频
    private boolean isOfficeOnly = false;   // false｜综合(官方/普通用户)  true｜官方

    private String rankID;      // ID
    private AdSlot adSlotFull; // 全屏视频广告
    private TTAdNative ttAdNative;

    private void initTopBar() {
        tvTitle.setText("排名详情");
    }

    @Override
    protected void setAdapter() {
        /** 相关排名 **/
        HomeMenuAdapter_v2 aboutAdapter = new HomeMenuAdapter_v2(this, R.layout.item_home_menu, new ArrayList<>(), 4,
                new HomeMenuAdapter_v2.Callback() {
                    @Override
                    public void onClick(int position) {
                        currentDetailType = 5;
                        currentDetailIndex = position;
                        checkRight();
                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_relatedrecommendation_iconnameclick");
                    }
                });
        aboutAdapter.setAnimationEnable(false);
        rvAbout.setAdapter(aboutAdapter);

        /** 文章列表 **/
        ArticleAdapter resultAdapter = new ArticleAdapter(R.layout.item_search_content, new ArrayList<>(), rvArticle.getLayoutManager(), false);
        resultAdapter.setAnimationEnable(true);
        resultAdapter.setAnimationFirstOnly(false);
        resultAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        resultAdapter.addChildClickViewIds(R.id.ll_content, R.id.v_video);
        resultAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_content:
                    case R.id.v_video:
                        currentDetailType = 4;
                        currentDetailIndex = position;
                        checkRight();
                        break;
                }
            }
        });
        rvArticle.setAdapter(resultAdapter);
    }

    // 检查是否需要观看广告
    private void checkRight() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertising", params, new SpotsCallBack<CheckRightBean>(this) {

            @Override
            public void onSuccess(Response response, CheckRightBean checkRightBean) {
                if (null != checkRightBean) {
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

    private void setCheckRightData(CheckRightBean checkRightBean) {
        switch (currentDetailType) {
            case 4:
                if (!TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && "0".equals(checkRightBean.getArticleAdvertising())) { // 跳转
                    BaseListDataBean detailBean = ((ArticleAdapter) rvArticle.getAdapter()).getItem(currentDetailIndex);
                    switch (detailBean.getArticleType()) {
                        case "1":
                            // 跳转文字详情页
                            Intent intent1 = new Intent(this, ArticleDetailActivity.class);
                            intent1.putExtra("articleID", detailBean.getId());
                            startActivity(intent1);
                            break;
                        case "2":
                            // 跳转视频详情
                            Intent intent2 = new Intent(this, VideoSlideActivity_v2.class);
                            intent2.putExtra("videoBean", detailBean);
                            intent2.putExtra("rankID", rankID);
                            startActivity(intent2);
                            break;
                    }
                } else {    // 唤起广告
                    Toast.makeText(this, "请观看广告", Toast.LENGTH_SHORT).show();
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
            case 5: // 跳转对应详情界面
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
                    BaseListDataBean detailBean = ((HomeMenuAdapter_v2) rvAbout.getAdapter()).getItem(currentDetailIndex);
                    Intent intent = new Intent(this, SingleRankDetailActivity.class);
                    intent.putExtra("rankID", detailBean.getId());
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请观看广告", Toast.LENGTH_SHORT).show();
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

    /**
     * 加载广告
     */
    private void loadAD() {
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError][code]" + code + "[message]" + message);
                Toast.makeText(RankDetailActivity_v5.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad][ttFullScreenVideoAd]" + ttFullScreenVideoAd);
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
                        Toast.makeText(RankDetailActivity_v5.this, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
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
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onDownloadActive][appName]" + appName + "[fileName]" + fileName
                                + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(RankDetailActivity_v5.this, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName
                                + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RankDetailActivity_v5.this, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName
                                + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RankDetailActivity_v5.this, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RankDetailActivity_v5.this, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RankDetailActivity_v5.this, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });
                ttFullScreenVideoAd.showFullScreenVideoAd(RankDetailActivity_v5.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]" + "加载成功");
            }
        });
    }

    /**
     * 完成观看视频
     */
    private void overAD() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        switch (currentDetailType) {
            case 4:
                params.put("advertisingType", "2");
                break;
            case 5:
                params.put("advertisingType", "1");
                break;
        }
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertisingOver", params, new SpotsCallBack<BaseBean>(this) {

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (null != baseBean) {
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

    @RequiresApi(api = 23)
    @Override
    protected void setListener() {
        xrvContent.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(rankID)) {
                    getRankDetailTitleData();
                }
            }

            @Override
            public void onLoadMore(boolean isSlience) { // 文章列表
                currentIndex += 1;
                if (currentIndex <= maxIndex) {
                    getArticleData();
                } else {
                    xrvContent.stopLoadMore(true);
                    Toast.makeText(RankDetailActivity_v5.this, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onRelease(float direction) {

            }
        });

        // 文章列表的排序
        xtlArticle.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (currentOrderType != (tab.getPosition() + 1)) {
                    currentOrderType = tab.getPosition() + 1;
                    switch (tab.getPosition()) {
                        case 0:
                            if (rvArticle.getAdapter() != null) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(false);
                            }
                            break;
                        case 1:
                        case 2:
                            if (rvArticle.getAdapter() != null) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(true);
                            }
                            break;
                        default:
                    }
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

            }
        });
    }

    // 文章列表
    private void getArticleData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("pageNo", String.valueOf(currentIndex));
        params.put("pageSize", String.valueOf(10));
        params.put("orderBy", String.valueOf(currentOrderType));    // 排序方式
        params.put("video", isVideoOnly ? "1" : "0");     // 是否只看视频
        params.put("official", isOfficeOnly ? "1" : "0"); // 是否只看官方
        params.put("rankId", rankID);

        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/articlePage", params, new BaseCallback<BaseListBean>() {
            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                xrvContent.stopRefresh(true);
                xrvContent.stopLoadMore(true);
                if (null != baseListBean) {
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
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }
        });
    }

    private void setArticleData(BaseListBean baseListBean) {
        maxIndex = TextUtils.isEmpty(baseListBean.getTotalPage()) ? 0 : Integer.parseInt(baseListBean.getTotalPage());

        if (currentIndex == 1) {
            ((ArticleAdapter) rvArticle.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList());

            if (((ArticleAdapter) rvArticle.getAdapter()).getData() == null || ((ArticleAdapter) rvArticle.getAdapter()).getData().isEmpty()) {
                isArticleAdded = false;
                llArticle.setVisibility(View.GONE);
                rvArticle.setVisibility(View.GONE);
            } else {
                isArticleAdded = true;
                llArticle.setVisibility(View.VISIBLE);
                rvArticle.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != baseListBean.getDataList() && !baseListBean.getDataList().isEmpty()) {
                ((ArticleAdapter) rvArticle.getAdapter()).addData(baseListBean.getDataList());
            }
        }
    }

    // 相关排名
    private void getAboutData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("noPage", "1");
        params.put("rankDataId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankPage", params, new BaseCallback<BaseListBean>() {
            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                if (null != baseListBean) {
                    setAboutData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }

    private void setAboutData(BaseListBean baseListBean) {
        ((HomeMenuAdapter_v2) rvAbout.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShare:
                sharePicture();
                mWindow.dismiss();
                break;
            case R.id.tvReport:
                startActivity(new Intent(this, FeedbackActivity.class));
                mWindow.dismiss();
                break;

        }
    }
}
