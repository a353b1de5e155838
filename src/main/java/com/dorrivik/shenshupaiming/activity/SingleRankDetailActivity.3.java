package com.dorrivik.shenshupaiming.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.dorrivik.shenshupaiming.adapter.beantype.ChartRankAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.EditRankCompareBean;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;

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

/**
 * 单榜排名详情
 */
public class SingleRankDetailActivity extends BaseActivity {
    @BindView(R.id.ll_select1)
    FrameLayout llSelect1;
    @BindView(R.id.ll_select2)
    FrameLayout llSelect2;
    @BindView(R.id.ll_select3)
    FrameLayout llSelect3;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.ivKeyword)
    ImageView ivKeyword;
    @BindView(R.id.flKeyword)
    FrameLayout flKeyword;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.llContent)
    LinearLayout llContentAll;
    @BindView(R.id.tvArticleTitle)
    TextView tvArticleTitle;
    @BindView(R.id.fl_bnAD)
    FrameLayout flBnAD;


    private String rankID;
    ChartRankAdapter chartRankAdapter;
    List<RankDetailTitleBean.RankDetailTitleTopBean> chartRankList;
    List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList1 = new ArrayList<>();
    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    private List<RankDetailTitleBean.RankDetailTitleTopBean> orginRankItemList;
    private int currentIndex;
    private int currentTagIndex;
    private int currentAddIndex;
    private ArrayList<Object> dataArrayList;

    private String[] select1s;
    private String[] select2s;
    private String[] select3s;
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;

    /**
     * Fills the header from the title response: up to three filter dropdowns, the selected-ranking
     * count, the top-12 chart and the keyword preview. Order matters: orginRankItemList is copied
     * before rankItemList is cut down to 12, so it keeps the full list.
     */
    private void setRankDetailTitleData(RankDetailTitleBean body) {
        DataUtils.setStringData(tvCompare, body.getCompareCount());

        dropList = body.getDropList();
        // Filter slots start INVISIBLE, not GONE, so they keep their layout space. A slot turns
        // visible only when its group has options.
        if (dropList != null && !dropList.isEmpty()) {
            llSelect1.setVisibility(View.INVISIBLE);
            llSelect2.setVisibility(View.INVISIBLE);
            llSelect3.setVisibility(View.INVISIBLE);
            // Index 0 and 1 fill the first two slots. Every later index writes the third slot, so
            // with four groups the last one wins.
            for (int i = 0; i < dropList.size(); i++) {
                if (i == 0) {
                    tvSelect1.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> data = dropList.get(i).getData();
                    if (data != null && !data.isEmpty()) {
                        // Option names line up by index with dropList.get(n).getData(), which
                        // getRankDetailContentData reads through currentSelectIndex_n.
                        select1s = new String[data.size()];
                        for (int j = 0; j < data.size(); j++) {
                            select1s[j] = data.get(j).getName();
                        }
                        llSelect1.setVisibility(View.VISIBLE);
                    }
                } else if (i == 1) {
                    tvSelect2.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> data = dropList.get(i).getData();
                    if (data != null && !data.isEmpty()) {
                        select2s = new String[data.size()];
                        for (int j = 0; j < data.size(); j++) {
                            select2s[j] = data.get(j).getName();
                        }
                        llSelect2.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvSelect3.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> data = dropList.get(i).getData();
                    if (data != null && !data.isEmpty()) {
                        select3s = new String[data.size()];
                        for (int j = 0; j < data.size(); j++) {
                            select3s[j] = data.get(j).getName();
                        }
                        llSelect3.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        rankItemGroup = body.getRankItemGroup();
        // Groups with a null list count as zero. For example, groups of 3 and 5 items show "8项排名".
        int selectCount = 0;
        if (rankItemGroup != null) {
            for (int i = 0; i < rankItemGroup.size(); i++) {
                if (rankItemGroup.get(i).getList() != null) {
                    selectCount += rankItemGroup.get(i).getList().size();
                }
            }
        }
        tvSelect.setText(selectCount + "项排名");

        rankItemList = body.getRankItemList();
        // orginRankItemList must already exist. It is cleared first so a repeated response
        // replaces the old list instead of adding to it.
        orginRankItemList.clear();
        orginRankItemList.addAll(body.getRankItemList());
        if (rankItemGroup == null || rankItemGroup.isEmpty()) {
            // 该分组没有关键词
        } else {
            for (RankDetailTitleBean.RankDetailTitleSelectBean selectBean : rankItemGroup) {
                ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = selectBean.getList();
                if (list == null || list.isEmpty()) {
                    // 该分组没有关键词
                } else {
                    // 前12项排名中出现的条目标记为选中
                    for (int i = 0; i < list.size(); i++) {
                        // Only positions below min(size, 12) are checked. With 20 ranked items, a
                        // group entry counts as selected only if its id is among the first 12.
                        for (int j = 0; j < (rankItemList.size() >= 12 ? 12 : rankItemList.size()); j++) {
                            if (rankItemList.get(j).getId().equals(list.get(i).getId())) {
                                list.get(i).setSelected(true);
                            }
                        }
                    }
                }
            }
        }

        if (rankItemList != null && !rankItemList.isEmpty()) {
            // The first chart entry drives the comment page and the keyword preview below.
            currentTagIndex = 0;

            chartRankList.clear();
            // rankItemList becomes a subList view of the response list. chartRankList gets the
            // same element references, so setSelected below also marks the chart's items.
            if (rankItemList.size() > 12) {
                rankItemList = rankItemList.subList(0, 12);
                chartRankList.addAll(rankItemList.subList(0, 12));
            } else {
                chartRankList.addAll(rankItemList.subList(0, rankItemList.size()));
            }
            chartRankAdapter.notifyDataSetChanged();

            getRankCommentPage(chartRankList.get(currentTagIndex).getId());

            // Every shown item starts selected.
            for (int i = 0; i < rankItemList.size(); i++) {
                rankItemList.get(i).setSelected(true);
            }

            tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks());
            // The article type is read from item 0. Any value other than "1", "2" or "3" leaves
            // the preview views as they were.
            if (rankItemList.get(0).getArticleType() != null) {
                switch (rankItemList.get(0).getArticleType()) {
                    case "1":
                        tvKeyword.setVisibility(View.GONE);
                        flKeyword.setVisibility(View.VISIBLE);
                        tvArticleTitle.setVisibility(View.VISIBLE);

                        //初始化默认视频tag
                        tvTime.setVisibility(View.GONE);
                        ivVideo.setVisibility(View.GONE);

                        //设置图片
                        DataUtils.setCornerImageData(SingleRankDetailActivity.this, ivKeyword, rankItemList.get(currentTagIndex).getArticleImage(), R.mipmap.default_icon, 10);
                        break;
                    case "2":
                        tvKeyword.setVisibility(View.GONE);
                        flKeyword.setVisibility(View.VISIBLE);
                        tvArticleTitle.setVisibility(View.VISIBLE);
                        //初始化默认视频tag
                        ivVideo.setVisibility(View.VISIBLE);
                        // tvTime keeps its previous text when the length is null.
                        if (rankItemList.get(currentTagIndex).getVideoLength() != null) {
                            tvTime.setText(rankItemList.get(currentTagIndex).getVideoLength());
                        }

                        //设置图片
                        DataUtils.setCornerImageData(SingleRankDetailActivity.this, ivKeyword, rankItemList.get(currentTagIndex).getArticleImage(), R.mipmap.default_icon, 10);
                        break;
                    case "3":
                        tvKeyword.setVisibility(View.VISIBLE);
                        flKeyword.setVisibility(View.GONE);
                        tvArticleTitle.setVisibility(View.GONE);
                        break;
                }
            }

            // Content is requested only when the ranking list is non-empty, so an empty response
            // never shows llContentAll.
            getRankDetailContentData();
        }

        // The banner is requested once per activity instance. Later title responses reuse whatever
        // banner is already shown.
        if (!isFirstLoadBannerAD) {
            isFirstLoadBannerAD = true;
            loadBannerAD();
        }
    }

    // 是否首次加载banner广告
    private boolean isFirstLoadBannerAD;
    private AdSlot adSlotBanner;
    private TTAdNative ttAdNative;
    private boolean isBNADShowDownloadActive;
    /**
     * Loads one express banner into flBnAD. The container is filled only on render success and
     * cleared again on load error or dislike.
     */
    private void loadBannerAD() {
        LogUtils.e("[loadBannerAd]", "[loadBannerAD][开始加载]");
        ttAdNative.loadBannerExpressAd(adSlotBanner, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadBannerExpressAd]", "[onError][code]" + code + "[message]" + message);
                flBnAD.removeAllViews();
                flBnAD.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                LogUtils.e("[loadBannerExpressAd]", "[onNativeExpressAdLoad][ads]" + ads);
                // An empty result leaves the container as it is.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // 日志-事件监听
                ad.setSlideIntervalTime(30 * 1000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.e("[setExpressInteractionListener]", "[onAdClicked][广告被点击]");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.e("[setExpressInteractionListener]", "[onAdShow][广告展示]" + "[view]" + view + "[type]" + type);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.e("[setExpressInteractionListener]", "[onRenderFail][渲染失败]" + "[view]" + view + "[msg]" + msg + "[code]" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        LogUtils.e("[setExpressInteractionListener]", "[onRenderSuccess][渲染成功]" + "[view]" + view + "[width]" + width + "[height]" + height);
                        // Removing old views first keeps only one banner in the container when it
                        // renders again.
                        flBnAD.removeAllViews();
                        flBnAD.addView(view);
                        flBnAD.setVisibility(View.VISIBLE);
                    }
                });
                ad.setDislikeCallback(SingleRankDetailActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        LogUtils.e("[setDislikeCallback]", "[onSelected][position]" + position + "[value]" + value);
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
                // 仅下载类广告需要下载监听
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
                        // Logs only the first progress callback for this activity, not every
                        // progress tick.
                        if (!isBNADShowDownloadActive) {
                            isBNADShowDownloadActive = true;
                            LogUtils.e("[setDownloadListener]", "[onDownloadActive][下载中，点击图片暂停]");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][下载暂停，点击继续]" + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes + "[fileName]" + fileName + "[appName]" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][下载失败，点击重新下载]" + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes + "[fileName]" + fileName + "[appName]" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][安装完成，点击图片打开]" + "[fileName]" + fileName + "[appName]" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[setDownloadListener]", "[onDownloadPaused][下载完成，点击安装]" + "[totalBytes]" + totalBytes + "[fileName]" + fileName + "[appName]" + appName);
                    }
                });
                // Rendering is requested after the listeners are attached, so the render callbacks
                // find them in place.
                ad.render();
            }
        });
    }

    /**
     * Toggles the compare state of the row at currentAddIndex. That index must be set first, and
     * the element there must be a RankDetailContentItemBean or the cast throws.
     */
    private void addRank() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("mid", BaseApplication.getInstance().getUserID());
        paramMap.put("rankDataId", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).getId());

        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankCompareEdit", paramMap, new SpotsCallBack<EditRankCompareBean>(this) {

            @Override
            public void onSuccess(Response response, EditRankCompareBean editRankCompareBean) {
                if (editRankCompareBean != null) {
                    setAddRankData(editRankCompareBean);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            // Errors are ignored, so the row and the compare count keep their previous values.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * The row's compared flag takes the raw status, even an empty one. Only that row is redrawn.
     */
    private void setAddRankData(EditRankCompareBean body) {
        ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).setCompared(body.getStatus());
        rvContentChart.getAdapter().notifyItemChanged(currentAddIndex);

        if (!TextUtils.isEmpty(body.getStatus())) {
            // Status "1" means added. Any other non-empty status means removed.
            if ("1".equals(body.getStatus())) {
                Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                // Empty text counts as 0. For example, "5" becomes "6" on add and "4" on remove;
                // an empty count becomes "1" on add and "0" on remove.
                tvCompare.setText(TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvCompare.getText().toString().trim()) + 1));
            } else {
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                tvCompare.setText(TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? "0" : String.valueOf(Integer.parseInt(tvCompare.getText().toString().trim()) - 1));
            }
        }
    }

    /**
     * Requests the ranking content for rankID with the chosen filters.
     */
    private void getRankDetailContentData() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("mid", BaseApplication.getInstance().getUserID());
        paramMap.put("rankId", rankID);

        // 已选筛选项的id，以逗号分隔
        String ids = "";
        if (currentSelectIndex_1 != -1) {
            ids = dropList.get(0).getData().get(currentSelectIndex_1).getId();
        }
        if (currentSelectIndex_2 != -1) {
            if (currentSelectIndex_1 != -1) {
                ids += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
            } else {
                ids = dropList.get(1).getData().get(currentSelectIndex_2).getId();
            }
        }
        if (currentSelectIndex_3 != -1) {
            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                ids = dropList.get(2).getData().get(currentSelectIndex_3).getId();
            } else {
                ids += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
            }
        }
        // With no filter chosen, "drops" is left out of the request entirely.
        if (!TextUtils.isEmpty(ids)) {
            paramMap.put("drops", ids);
        }

        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankDetails", paramMap, new SpotsCallBack<RankDetailContentBean>(this) {

            @Override
            public void onSuccess(Response response, RankDetailContentBean rankDetailContentBean) {
                if (rankDetailContentBean != null) {
                    setRankDetailContentData(rankDetailContentBean);

                    // The follow-up loads run only after a non-null content response.
                    getAboutData();

                    // The article list restarts at page 1 for each new content load.
                    currentIndex = 1;
                    getArticleData();

                    // The content area is shown only after the first successful response.
                    llContentAll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Copies by Java serialization, so the list and every element must be Serializable. The copy
     * shares no objects with src. Any failure is printed and an empty ArrayList comes back, never
     * null.
     */
    public static <E> List<E> deepCopy(List<E> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);//将列表序列化到字节流
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            // The cast is unchecked: the element type is not verified here.
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
