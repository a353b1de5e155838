package com.dorrivik.shenshupaiming.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.EditRankCompareBean;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**********************
 * 排行详情页
 *
 */
@EnableDragToClose
public class RankDetailActivity_v5 extends BaseActivity {
    @BindView(R.id.fl_bnAD)
    FrameLayout flBnAD;

    private TTAdNative ttAdNative;
    private AdSlot adSlotBanner;
    private boolean isBNADShowDownloadActive;

    private String rankID;

    @BindView(R.id.tv_compare)
    TextView tvCompare;

    @BindView(R.id.llContent)
    LinearLayout llContentAll;

    @BindView(R.id.rv_leftTitle)
    RecyclerView rvLeftTitle;
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;
    private int currentAddIndex;
    private ArrayList<Object> dataArrayList;

    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;

    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;

    private int currentIndex;

    /***************************************
     * 加载 Banner 广告
     ***************************************/
    private void loadBannerAD() {
        LogUtils.e("[loadBannerAd]", "[loadBannerAD][开始加载]");
        ttAdNative.loadBannerExpressAd(adSlotBanner, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("[loadBannerExpressAd]", "[onError][code]" + i + "[message]" + s);
                flBnAD.removeAllViews();
                flBnAD.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                LogUtils.e("[loadBannerExpressAd]", "[onNativeExpressAdLoad][ads]" + ads);
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // 轮播间隔 30 秒
                ad.setSlideIntervalTime(30 * 1000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        LogUtils.e("[setExpressInteractionListener]", "[onAdClicked][广告被点击]");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        LogUtils.e("[setExpressInteractionListener]", "[onAdShow][广告展示][view]" + view + "[type]" + i);
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        LogUtils.e("[setExpressInteractionListener]", "[onRenderFail][渲染失败][view]" + view + "[msg]" + s + "[code]" + i);
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        LogUtils.e("[setExpressInteractionListener]", "[onRenderSuccess][渲染成功][view]" + view + "[width]" + v + "[height]" + v1);
                        flBnAD.removeAllViews();
                        flBnAD.addView(view);
                        flBnAD.setVisibility(View.VISIBLE);
                    }
                });
                ad.setDislikeCallback(RankDetailActivity_v5.this, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String s) {
                        LogUtils.e("[setDislikeCallback]", "[onSelected][position]" + i + "[value]" + s);
                        flBnAD.removeAllViews();
                        flBnAD.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.e("[setDislikeCallback]", "[onCancel]");
                    }

                    @Override
                    public void onRefuse() {
                        LogUtils.e("[setDislikeCallback]", "[onRefuse]");
                    }
                });
                if (ad.getInteractionType() != 4) {
                    return;
                }
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils.e("[setDownloadListener]", "[onIdle]");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!isBNADShowDownloadActive) {
                            isBNADShowDownloadActive = true;
                            LogUtils.e("[setDownloadListener]", "[onDownloadActive][下载中，点击图片暂停]");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][下载暂停，点击继续][totalBytes]" + totalBytes + "[currBytes]" + currBytes + "[fileName]" + fileName + "[appName]" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][下载失败，点击重新下载][totalBytes]" + totalBytes + "[currBytes]" + currBytes + "[fileName]" + fileName + "[appName]" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][安装完成，点击图片打开][fileName]" + fileName + "[appName]" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][下载完成，点击安装][totalBytes]" + totalBytes + "[fileName]" + fileName + "[appName]" + appName);
                    }
                });
                ad.render();
            }
        });
    }

    /*****************************************
     *******  对比数据  *******
     *****************************************/
    private void addRank() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankDataId", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).getId());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankCompareEdit", params, new SpotsCallBack<EditRankCompareBean>(this) {

            @Override
            public void onSuccess(Response response, EditRankCompareBean editRankCompareBean) {
                if (editRankCompareBean != null) {
                    setAddRankData(editRankCompareBean);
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

    private void setAddRankData(EditRankCompareBean editRankCompareBean) {
        ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).setCompared(editRankCompareBean.getStatus());

        rvLeftTitle.getAdapter().notifyItemChanged(currentAddIndex);
        rvContentChart.getAdapter().notifyItemChanged(currentAddIndex);

        if (TextUtils.isEmpty(editRankCompareBean.getStatus())) {
            return;
        }

        if ("1".equals(editRankCompareBean.getStatus())) {
            Toast.makeText(RankDetailActivity_v5.this, "添加成功", Toast.LENGTH_SHORT).show();
            tvCompare.setText(TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? ("1") : (String.valueOf(Integer.parseInt(tvCompare.getText().toString().trim()) + 1)));
        } else {
            Toast.makeText(RankDetailActivity_v5.this, "删除成功", Toast.LENGTH_SHORT).show();
            tvCompare.setText(TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? ("0") : (String.valueOf(Integer.parseInt(tvCompare.getText().toString().trim()) - 1)));
        }
    }

    /*****************************************
     *******  排行详情内容  *******
     *****************************************/
    private void getRankDetailContentData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankId", rankID);
        String dropIds = "";
        if (currentSelectIndex_1 != -1) {
            dropIds = dropList.get(0).getData().get(currentSelectIndex_1).getId();
        }
        if (currentSelectIndex_2 != -1) {
            dropIds = (currentSelectIndex_1 != -1) ? (dropIds + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId()) : dropList.get(1).getData().get(currentSelectIndex_2).getId();
        }
        if (currentSelectIndex_3 != -1) {
            dropIds = ((currentSelectIndex_1 == -1) && (currentSelectIndex_2 == -1)) ? dropList.get(2).getData().get(currentSelectIndex_3).getId() : (dropIds + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId());
        }
        if (!TextUtils.isEmpty(dropIds)) {
            params.put("drops", dropIds);
        }
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankDetails", params, new SpotsCallBack<RankDetailContentBean>(this) {

            @Override
            public void onSuccess(Response response, RankDetailContentBean rankDetailContentBean) {
                if (rankDetailContentBean != null) {
                    setRankDetailContentData(rankDetailContentBean);
                    getAboutData();
                    currentIndex = 1;
                    getArticleData();

                    llContentAll.setVisibility(View.VISIBLE);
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

    public static <E> List<E> deepCopy(List<E> list) {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bout);
            out.writeObject(list);

            ByteArrayInputStream bin = new ByteArrayInputStream(bout.toByteArray());
            ObjectInputStream input = new ObjectInputStream(bin);
            return (List<E>) input.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

}
