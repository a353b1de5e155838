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
import com.dorrivik.shenshupaiming.view.SyncHorizontalScrollView;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.youth.banner.Banner;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Detail screen for one ranking. The annotation lets the user close it by dragging.
 */
@EnableDragToClose()
public class RankDetailActivity_v5 extends BaseActivity
 {
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.ll_select1)
    FrameLayout llSelect1;
    @BindView(R.id.iv_select2)
    ImageView ivSelect2;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.ll_select2)
    FrameLayout llSelect2;
    @BindView(R.id.iv_select3)
    ImageView ivSelect3;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    @BindView(R.id.ll_select3)
    FrameLayout llSelect3;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    private EditText et_comment;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.tvAllComment)
    TextView tvAllComment;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String rankID;
    private String rankItemId;
    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;

    @BindView(R.id.iv_chart)
    ImageView ivChart;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.rv_leftTitle)
    RecyclerView rvLeftTitle;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.ivKeyword)
    ImageView ivKeyword;
    @BindView(R.id.flKeyword)
    FrameLayout flKeyword;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;


    private List<TTNativeExpressAd> ttNativeExpressAdArrayList;

    private boolean isOfficeOnly, isArticleAdded, isVideoOnly;
    private String  clazzID;


    private Context context;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    @BindView(R.id.gvChart)
    MyGridView gvChart;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.tvArticleTitle)
    TextView tvArticleTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;


    List<RankDetailTitleBean.RankDetailTitleTopBean> chartRankList;

    ChartRankAdapter chartRankAdapter;
    SharePop mWindow;

    private int maxIndex;
    private ArrayList<String> maxScores;
    private int currentTagIndex;
    private ArrayList<Object> dataArrayList;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;
    @BindView(R.id.shsv_topTitle)
    SyncHorizontalScrollView shsvTopTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.shsv_content)
    SyncHorizontalScrollView shsvContent;
    @BindView(R.id.llContent)
    LinearLayout llContentAll;
    @BindView(R.id.commentBanner)
    Banner commentBanner;
    @BindView(R.id.rv_ad)
    RecyclerView rvAd;
    @BindView(R.id.fl_bnAD)
    FrameLayout flBnAD;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    private TTAdNative ttAdNative;
    private AdSlot adSlotExpress;
    private AdSlot adSlotFull;
    private AdSlot adSlotBanner;

    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataListAll;

    private int currentIndex;
    private SuperXRView sxrv_refresh;

    private boolean isBNADShowDownloadActive;


    private String[] select1s;
    private String[] select2s;
    private String[] select3s;
    /**
     * -1 means nothing is chosen in that selector. Any other value indexes into the matching
     * dropList entry's data.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;

    private int currentDetailIndex;
    private int currentCommentIndex;
    private int currentGoodIndex;
    private int currentSubIndex;
    private List<RankDetailTitleBean.RankDetailTitleTopBean> orginRankItemList;
    private int currentDetailType = -1;
    private int page = 1;
    private int totalPage = 1;
    private int currentOrderType;
    private boolean isFirstLoadBannerAD;
    private int currentAddIndex;

    @Override
    protected void onResume() {
        super.onResume();
        // Title data is reloaded on every resume, including the first one after onCreate, but only
        // once a rank ID is known.
        if (!TextUtils.isEmpty(rankID))
            getRankDetailTitleData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_detail_v4);
        ButterKnife.bind(this);
        context = this;
        initView();

        orginRankItemList = new ArrayList<>();
        rankDataListAll = new ArrayList<>();
        rankDataList = new ArrayList<>();
    }

    @Override
    protected void getData() {
        // The keyword image spans the screen width less 20dp, with height at 0.43 of that width.
        // On a 1080px screen at density 3 this is 1080 - 60 = 1020px wide and (int) 438.6 = 438px
        // high.
        ViewGroup.LayoutParams layoutParams2 = ivKeyword.getLayoutParams();
        int sw = ScreenUtil.getScreenWidth(context);
        int dip2px = DisplayUtils.dip2px(context, 20);
        sw = sw - dip2px;
        layoutParams2.width = sw;
        layoutParams2.height = (int) (sw * 0.43);
        ivKeyword.setLayoutParams(layoutParams2);

        chartRankList = new ArrayList<>();
        chartRankAdapter = new ChartRankAdapter(this, chartRankList);
        gvChart.setAdapter(chartRankAdapter);
        gvChart.setOnItemClickListener(new AdapterView.OnItemClickListener() {//item点击
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置Adapter刷新对应的item改变那个item
                chartRankAdapter.setSelectPosition(position);
                // Tags are counted from 1 here and the score column read is always currentTagIndex
                // - 1, so tapping the first grid item (position 0) sets 1 and sorts by
                // getScores().get(0).
                currentTagIndex = position + 1;
                getRankCommentPage(chartRankList.get(position).getId());

                /////////// 横向排序，数据填充
                if (currentTagIndex != 0) {
                    // Bubble sort on the chosen tag's score, largest first. An empty rank string
                    // counts as 0, and a non-numeric one makes Float.parseFloat throw
                    // NumberFormatException. Lists of 0 or 1 items skip the loops. Swapping only
                    // on a strict "less than" keeps equal scores in their original order.
                    for (int i = 0; i < rankDataList.size() - 1; i++) {
                        for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                            float score1 = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getRank()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getRank());
                            float score2 = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getRank()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getRank());
                            if (score1 < score2) {
                                RankDetailContentBean.RankDetailContentItemBean tmp = rankDataList.get(j);
                                rankDataList.set(j, rankDataList.get(j + 1));
                                rankDataList.set(j + 1, tmp);
                            }
                        }
                    }
                    // Reversing turns the descending order into ascending, so the smallest rank
                    // value comes first. For ranks "3", "" and "1.5" the sort gives 3, 1.5, 0 and
                    // the reverse gives 0, 1.5, 3. Equal scores end up in reverse of their
                    // original order.
                    Collections.reverse(rankDataList);

                }


                // A new copy on every click, so later sorts of rankDataList do not reorder rows
                // already handed to an adapter. onMore reads this field, so its index refers to
                // the list from the most recent click.
                dataArrayList = new ArrayList<>(rankDataList);

                // Shows at most RANK_ITEM_COUNT rows. Math.min keeps subList in bounds when fewer
                // items exist. subList is a view backed by dataArrayList, not a copy.
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart,dataArrayList.subList(0, Math.min(dataArrayList.size(), ConstantResources.RANK_ITEM_COUNT)), maxScores,
                        currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int index) {
                        currentAddIndex = index;
                        addRank();
                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int index) {
                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");
                        Intent intent1 = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                        intent1.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean)dataArrayList.get(index)).getId());//机构Id
                        intent1.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean)dataArrayList.get(index)).getCompared());//是否添加对比
                        // The compare count is passed as the current text of tvCompare, not as a
                        // number.
                        intent1.putExtra("count", tvCompare.getText().toString().trim());//添加对比数量
                        // Joins the ids of the chosen dropdown entries with commas in the order 1,
                        // 2, 3, skipping any selector still at -1. With only selectors 1 and 3 set
                        // this gives "id1,id3". dropList entries 0, 1 and 2 belong to the three
                        // selectors.
                        String id="";
                        if (currentSelectIndex_1 != -1) {
                            id = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                id += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                id = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                id = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                id += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }

                        }
                        // The extra is only sent when at least one selector has a value.
                        if (!TextUtils.isEmpty(id)) {
                            intent1.putExtra("dropItemID", id);//右侧条件
                        }
                        intent1.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> arrayList=new ArrayList<>();
                        arrayList.add((RankDetailContentBean.RankDetailContentItemBean)dataArrayList.get(index));
                        intent1.putExtra("contentItemID",arrayList);//拿到点击的item
                        startActivity(intent1);
                    }
                }));

            }
        });

        initTopBar();
        initRankDetail();
    }

    private void initRankDetail() {
        // Local data is read before the server step, so something can show before any network
        // work.
        getRankDetailFromLocal();
        getRankDetailFromServer();
    }

    private void getRankDetailFromServer() {
        MobclickAgent.onEvent(this,"Rankingpagenamedisplay");
        // Ads load only when the stored "isshenhe" flag is false. The default of true means that
        // if the flag was never stored, no ads load.
        if (!(Boolean) SPUtils.get(RankDetailActivity_v5.this, "isshenhe", true)) {
            loadWM();
        }
    }

    private void loadWM() {
        //申请部分权限，并创建TTAdNative对象,banner广告context需要传入Activity对象
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);

        //创建广告请求参数AdSlot
        LogUtils.e("[adSlotExpress]", "[getScreenWidthDp]" + UIUtils.getScreenWidthDp(this));
        // The express ad asks for a width of 90% of the screen width in dp, so a 360dp screen
        // requests 324dp. The full-screen slot below asks for the whole width.
        adSlotExpress = new AdSlot.Builder()
                .setCodeId("YOUR_EXPRESS_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this) * 9.0F / 10.0F, 0) //期望模板广告view的size,单位dp
                .setAdCount(1) //请求广告数量
                .build();
        adSlotFull = new AdSlot.Builder()
                .setCodeId("YOUR_FULL_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)

                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 0) //期望模板广告view的size,单位dp
                .setOrientation(2)
                .build();
        adSlotBanner = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(640, 100) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 100)
                .setNativeAdType(1)
                .setOrientation(2)
                .build();
        LogUtils.e("[adSlotExpress]", "[UIUtils.getScreenWidthDp(this)]" + UIUtils.getScreenWidthDp(this));
        // These lines only log sizes. The ad requests do not use any of these values.
        LogUtils.e("[adSlotExpress]", "[UIUtils.getScreenWidthDp(this) / 8 * 7]" + UIUtils.getScreenWidthDp(this) / (float) 8 * (float) 7);
        LogUtils.e("[adSlotExpress]",
                "[flContent.getWidth()]" + flContent.getWidth());
        LogUtils.e("[adSlotExpress]",
                "[flContent.getMeasuredWidth()]" + flContent.getMeasuredWidth());
        LogUtils.e("[adSlotExpress]", "[DisplayUtils.px2dip(this, flContent.getWidth())]" + DisplayUtils.px2dip(this, shsvContent.getWidth()));

    }

}
