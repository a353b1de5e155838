package com.dorrivik.shenshupaiming.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.XRefreshView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.ChartRankAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.resource.ConstantResources;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.ScreenUtil;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.view.MyGridView;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.dorrivik.shenshupaiming.view.SuperXRView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SingleRankDetailActivity extends BaseActivity {

    //*****************************************************
    //榜单信息区 ↓
    //*****************************************
    //title部分控件
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_compare)
    TextView tvCompare;

    @BindView(R.id.tv_office)
    TextView tvOffice;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;

    //排行total部分控件
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.llContent)
    LinearLayout llContentAll;
    @BindView(R.id.ivKeyword)
    ImageView ivKeyword;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.flKeyword)
    FrameLayout flKeyword;
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.gvChart)
    MyGridView gvChart;
    //榜单信息区 ↑

    //*****************************************************


    //*****************************************************
    //相关榜单 ↓
    //*********************************
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    //*********************************
    //相关榜单 ↑
    //*****************************************************


    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.tvArticleTitle)
    TextView tvArticleTitle;
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;


    //*****************************************************
    //串词 ↓
    //*********************************
    @BindView(R.id.ll_select1)
    FrameLayout llSelect1;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.ll_select2)
    FrameLayout llSelect2;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.ll_select3)
    FrameLayout llSelect3;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;

    /**
     * -1 means nothing is picked in that dropdown; any other value indexes the data of the
     * matching dropList group (0, 1 or 2).
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;

    private String[] select1s;
    private String[] select2s;
    private String[] select3s;

    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    private EditText et_comment;
    @BindView(R.id.tvAllComment)
    TextView tvAllComment;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.commentBanner)
    Banner commentBanner;
    private SuperXRView sxrv_refresh;
    //*********************************
    //串词 ↑
    //*****************************************************


    private int currentDetailType = -1;


    //清单list
    List<RankDetailTitleBean.RankDetailTitleTopBean> chartRankList;
    ChartRankAdapter chartRankAdapter;
    private int currentTagIndex = 0;


    //title部分
    SharePop mWindow;
    private int currentIndex;
    private Context context;

    private String rankID;
    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList1 = new ArrayList<>();


    //热词筛选
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;


    private int currentGoodIndex;
    private int currentSubIndex;
    private int maxIndex;
    private ArrayList<Object> dataArrayList;
    private int currentCommentIndex;
    private int page = 1;
    private int totalPage = 1;


    //当前添加列表的index
    private int currentAddIndex;
    private int currentOrderType;
    private int currentDetailIndex;
    private boolean isArticleAdded;
    private boolean isOfficeOnly;
    private TTAdNative ttAdNative;
    private AdSlot adSlotExpress;
    private List<TTNativeExpressAd> ttNativeExpressAdArrayList;
    private AdSlot adSlotFull;
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataListAll;
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    private String clazzID;
    private String rankItemId;
    private AdSlot adSlotBanner;
    private boolean isFirstLoadBannerAD;
    @BindView(R.id.fl_bnAD)
    FrameLayout flBnAD;


    private List<RankDetailTitleBean.RankDetailTitleTopBean> orginRankItemList;

    @BindView(R.id.rv_ad)
    RecyclerView rvAd;
    private boolean isVideoOnly;

    private boolean isBNADShowDownloadActive;
    private ArrayList<String> maxScores;

    @Override
    protected void onResume() {
        super.onResume();

        // Only reload once a ranking id is known; the reload puts the tag selection back to the
        // first tag, so a tag picked before leaving the screen is not kept.
        if(!TextUtils.isEmpty(rankID)){
            getRankDetailTitleData();
            chartRankAdapter.setSelectPosition(0);
            currentTagIndex=0;

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_detail_single);
        ButterKnife.bind(this);
        context = this;
        initView();
        // These lists are created after initView(), so initView() must not use them.
        orginRankItemList = new ArrayList<>();
        rankDataListAll = new ArrayList<>();
        rankDataList = new ArrayList<>();


    }


    @Override
    protected void getData() {


//给像素界面宽高
        ViewGroup.LayoutParams ivPicLayoutParams = ivKeyword.getLayoutParams();
        // Keyword image spans the screen less 20dp and keeps a 0.43 height ratio, e.g. 1080px wide
        // at density 3 gives 1080 - 60 = 1020 wide and (int) 438.6 = 438 high.
        ivPicLayoutParams.width = ScreenUtil.getScreenWidth(context) - DisplayUtils.dip2px(context, 20);
        ivPicLayoutParams.height = (int) (ivPicLayoutParams.width * 0.43);
        ivKeyword.setLayoutParams(ivPicLayoutParams);

        chartRankList = new ArrayList<>();
        chartRankAdapter = new ChartRankAdapter(this, chartRankList);
        gvChart.setAdapter(chartRankAdapter);

        gvChart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chartRankAdapter.setSelectPosition(position);
                //只需要这个榜单的内容排榜就好了，相关推荐不变，直接改变内容
                currentTagIndex = position;

                // position indexes rankItemList and every item's score list as well as
                // chartRankList, so all of them must hold the same tags in the same order.
                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks());

                //请求
                getRankCommentPage(chartRankList.get(position).getId());

                //排榜：按当前标签的名次冒泡排序（降序），再反转为升序
                for (int i = 0; i < rankDataList.size() - 1; i++) {
                    for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                        float score1 = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex).getRank()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex).getRank());
                        float score2 = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex).getRank()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex).getRank());
                        if (score1 < score2) {
                            RankDetailContentBean.RankDetailContentItemBean bean = rankDataList.get(j);
                            rankDataList.set(j, rankDataList.get(j + 1));
                            rankDataList.set(j + 1, bean);
                        }
                    }
                }

                Collections.reverse(rankDataList);

                // With one tag there is nothing else to show. The next two tags are taken
                // round-robin, e.g. 3 tags with tag 2 selected give about1 from tag 0 and about2
                // from tag 1; with exactly 2 tags, about2 wraps back to the selected tag.
                if (chartRankList.size() > 1) {
                    for (int i = 0; i < rankDataList.size(); i++) {
                        rankDataList.get(i).setAbout1(
                                chartRankList.get((currentTagIndex + 1) % chartRankList.size()).getName()
                                        +rankDataList.get(i).getScores().get((currentTagIndex + 1) % chartRankList.size()).getScore()
                        );
                        rankDataList.get(i).setAbout2(
                                chartRankList.get((currentTagIndex + 2) % chartRankList.size()).getName()
                                        +rankDataList.get(i).getScores().get((currentTagIndex + 2) % chartRankList.size()).getScore()
                        );
                    }
                }


                // The copy, not rankDataList, backs the adapter, and onMore reads from the same
                // copy, so adapter positions line up with it.
                dataArrayList = new ArrayList<>(rankDataList);

                // RANK_ITEM_COUNT is a shared static, and subList needs it to be no larger than
                // the list. A shorter list lowers it to the list size, e.g. 7 items give 7; a
                // longer list sets it back to 10.
                if (dataArrayList.size() <= ConstantResources.RANK_ITEM_COUNT) {
                    ConstantResources.RANK_ITEM_COUNT = dataArrayList.size();
                } else {
                    ConstantResources.RANK_ITEM_COUNT = 10;
                }


                RankDetailContentRightContentChartRVAdapter_v3 contentChartRVAdapter = new RankDetailContentRightContentChartRVAdapter_v3(SingleRankDetailActivity.this, R.layout.item_rank_chart, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                        MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {
                        MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_contenttotalclick");

                        Intent intent = new Intent(SingleRankDetailActivity.this, RankInforActivity.class);
                        intent.putExtra("compareId", rankID);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());

                        // Ids of the picked dropdown values are joined with commas in group order
                        // 1, 2, 3, skipping unpicked ones, e.g. only groups 1 and 3 picked give
                        // "id1,id3".
                        String dropItemIds = "";


                        if (currentSelectIndex_1 != -1) {
                            dropItemIds += dropList.get(0).getData().get(currentSelectIndex_1).getId();

                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropItemIds += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropItemIds += dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                dropItemIds += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropItemIds += dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        // The extra is left out when nothing is picked, rather than sent as an
                        // empty string.
                        if (!TextUtils.isEmpty(dropItemIds)) {
                            intent.putExtra("dropItemID", dropItemIds);
                        }
                        // The item is wrapped in a one-element list so it travels in the same list
                        // shape as titleItemID.
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> beans = new ArrayList<>();
                        beans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", beans);
                        startActivity(intent);

                    }
                });
                rvContentChart.setAdapter(contentChartRVAdapter);

            }
        });


        initTopBar();

        initRankDetail();


    }

    /**
     * Local data is read first so the screen has content before the server step runs.
     */
    private void initRankDetail() {
        getRankDetailFromLocal();
        getRankDetailFromServer();
    }

    private void getRankDetailFromServer() {
        MobclickAgent.onEvent(this, "Rankingpagenamedisplay");

        // Ads load only when the stored "isshenhe" flag is false. A missing flag defaults to true,
        // so nothing loads until the flag is stored as false.
        boolean isShenhe = (boolean) SPUtils.get(this, "isshenhe", true);
        if (!isShenhe) {
            loadWM();
        }
    }

    private void loadWM() {
        // The ad manager is asked for its permissions before the native ad loader is created from
        // it.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);

        LogUtils.e("[adSlotExpress]", "[getScreenWidthDp]" + UIUtils.getScreenWidthDp(this));
        // The express ad is 90% of the screen width in dp, e.g. 360dp gives 324dp, with height
        // passed as 0.
        adSlotExpress = new AdSlot.Builder()
                .setCodeId("YOUR_EXPRESS_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this) * 9 / 10, 0)
                .setAdCount(1)
                .build();

        // The full-width slot uses the whole screen width in dp and horizontal orientation.
        adSlotFull = new AdSlot.Builder()
                .setCodeId("YOUR_FULL_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 0)
                .setOrientation(TTAdConstant.HORIZONTAL)
                .build();

        // The banner uses a fixed 640x100 size for both the express view and the image.
        adSlotBanner = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(640, 100)
                .setImageAcceptedSize(640, 100)
                .setNativeAdType(AdSlot.TYPE_BANNER)
                .setOrientation(TTAdConstant.HORIZONTAL)
                .build();
    }


}
