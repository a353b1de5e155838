package com.dorrivik.shenshupaiming.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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
import com.dorrivik.shenshupaiming.adapter.HomeMenuAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.ArticleAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

@EnableDragToClose
public class RankDetailActivity_v3 extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.ll_articleTag)
    LinearLayout llArticleTag;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.xtl_articleTag)
    XTabLayout xtlArticleTag;

    private String rankID;
    private int currentIndex;
    private int maxIndex;
    private int currentOrderType;
    private boolean isArticleAdded;

    private TTAdNative ttAdNative;
    private AdSlot adSlotFull;
    private int currentDetailType = -1;
    private int currentDetailIndex;

    private void initTopBar() {
        tvTitle.setText("排名详情");
    }

    @Override
    protected void setAdapter() {
        HomeMenuAdapter_v2 adapter_v = new HomeMenuAdapter_v2(this, R.layout.item_home_menu, new ArrayList<>(), 4, new HomeMenuAdapter_v2.Callback() {
            @Override
            public void onClick(int position) {
                currentDetailType = 5;
                currentDetailIndex = position;
                checkRight();
                MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_relatedrecommendation_iconnameclick");
            }
        });
        adapter_v.setAnimationEnable(false);
        rvAbout.setAdapter(adapter_v);

        ArticleAdapter adapter = new ArticleAdapter(R.layout.item_search_content, new ArrayList<>(), rvArticle.getLayoutManager(), false);
        adapter.setAnimationEnable(true);
        adapter.setAnimationFirstOnly(false);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.addChildClickViewIds(R.id.ll_content, R.id.v_video);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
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
        rvArticle.setAdapter(adapter);
    }

    private void checkRight() {
        Map<String, String> map = new HashMap();
        map.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertising", map, new SpotsCallBack<CheckRightBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, CheckRightBean checkRightBean) {
                if (checkRightBean != null) {
                    setCheckRightData(checkRightBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void setCheckRightData(CheckRightBean checkRightBean) {
        switch (currentDetailType) {
            case 4:
                if (!TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && "0".equals(checkRightBean.getArticleAdvertising())) {
                    BaseListDataBean baseListDataBean = (BaseListDataBean) ((BaseQuickAdapter) rvArticle.getAdapter()).getItem(currentDetailIndex);
                    switch (baseListDataBean.getArticleType()) {
                        case "1":
                            //文章
                            Intent intent = new Intent(this, ArticleDetailActivity.class);
                            intent.putExtra("articleID", baseListDataBean.getId());
                            startActivity(intent);
                            break;
                        case "2":
                            //视频
                            Intent intent_v = new Intent(this, VideoSlideActivity_v2.class);
                            intent_v.putExtra("videoBean", baseListDataBean);
                            startActivity(intent_v);
                            break;
                        default:
                            break;
                    }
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
            case 5:
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
                    BaseListDataBean baseListDataBean = (BaseListDataBean) ((BaseQuickAdapter) rvAbout.getAdapter()).getItem(currentDetailIndex);
                    Intent intent = new Intent(this, RankDetailActivity_v3.class);
                    intent.putExtra("rankID", baseListDataBean.getId());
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
                Toast.makeText(RankDetailActivity_v3.this, message, Toast.LENGTH_SHORT).show();
            }


            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad][ttFullScreenVideoAd]" + ttFullScreenVideoAd);
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdShow]展示");
                    }

                    //视频广告点击回调
                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdVideoBarClick]点击");
                    }

                    //视频广告关闭回调
                    @Override
                    public void onAdClose() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdClose]关闭");
                    }

                    //视频广告播放完成回调
                    @Override
                    public void onVideoComplete() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onVideoComplete]完毕");
                        overAD();
                    }

                    //视频跳过回调
                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]跳过");
                        Toast.makeText(RankDetailActivity_v3.this, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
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
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onDownloadActive][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(RankDetailActivity_v3.this, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RankDetailActivity_v3.this, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFailed][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(RankDetailActivity_v3.this, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RankDetailActivity_v3.this, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(RankDetailActivity_v3.this, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });
                //获取到广告后展示
                ttFullScreenVideoAd.showFullScreenVideoAd(RankDetailActivity_v3.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    /**
     * 广告完毕查询查看权限
     */
    private void overAD() {
        Map<String, String> map = new HashMap();
        map.put("mid", BaseApplication.getInstance().getUserID());
        switch (currentDetailType) {
            case 4:
                map.put("advertisingType", "2");
                break;
            case 5:
                map.put("advertisingType", "1");
                break;
        }
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertisingOver", map, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean != null) {
                    setOverADData(baseBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void setOverADData(BaseBean baseBean) {
        checkRight();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void setListener() {
        xrvContent.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

            }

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
            public void onLoadMore(boolean isSilence) {
                currentIndex++;
                if (currentIndex <= maxIndex) {
                    getArticleData();
                } else {
                    xrvContent.stopLoadMore(true);
                    Toast.makeText(RankDetailActivity_v3.this, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });

        xtlArticle.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                xtlArticleTag.getTabAt(tab.getPosition()).select();
                if (currentOrderType != tab.getPosition() + 1) {
                    currentOrderType = tab.getPosition() + 1;
                    switch (tab.getPosition()) {
                        case 0:
                            if (rvArticle.getAdapter() != null) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(false);
                            }
                            break;
                        case 1:
                            if (rvArticle.getAdapter() != null) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(true);
                            }
                            break;
                        case 2:
                            if (rvArticle.getAdapter() != null) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(true);
                            }
                            break;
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
                LogUtils.e("[nsvContent]", "[setOnScrollChangeListener][x]" + scrollX + "[y]" + scrollY + "[oldX]" + oldScrollX + "[oldY]" + oldScrollY);
                LogUtils.e("[nsvContent]", "[llArticle][x]" + llArticle.getX() + "[y]" + llArticle.getY() + "[getScrollX]"
                        + llArticle.getScrollX() + "[getScrollY]" + llArticle.getScrollY() + "[getPivotX]" + llArticle.getPivotX() + "[getPivotY]" + llArticle.getPivotY());
                llArticleTag.setVisibility(isArticleAdded && scrollY > llArticle.getY() ? View.VISIBLE : View.GONE);
            }
        });
    }

}
