/*
 * Shows one ranking as a table of rows scored across several columns, with drop filters, a column
 * drawer, related ranks, articles and a comment preview. When the activity resumes with a rankID,
 * the title request fills the drop filters, the drawer's option groups and the column tags, then
 * asks for the comment preview and the rows; the rows handler then loads related ranks and the
 * first article page. Rows are deep-copied from the response, pruned to the selected columns,
 * bubble-sorted by the rank of the column at currentTagIndex and paged by the shared
 * ConstantResources.RANK_ITEM_COUNT. Every row adapter's callbacks use its positions as indexes
 * into dataArrayList. Opening a related rank or article first asks the server whether an ad must
 * be watched, and a finished full-screen ad is reported before asking again.
 */
package com.dorrivik.shenshupaiming.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.XRefreshView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.ChartRankAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.banner.CommentBannerAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.CommentAdapter;
import com.dorrivik.shenshupaiming.adapter.HomeMenuAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.ArticleAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.SelectRankRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.bean.GoodCommentBean;
import com.dorrivik.shenshupaiming.bean.ResultBean;
import com.dorrivik.shenshupaiming.bean.EditRankCompareBean;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.resource.ConstantResources;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.ScreenUtil;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.util.UserStateUtils;
import com.dorrivik.shenshupaiming.view.MyGridView;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.dorrivik.shenshupaiming.view.SuperXRView;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.http.BaseCallback;
import com.dorrivik.shenshupaiming.view.HintDialog;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.youth.banner.indicator.RectangleIndicator;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnSelectListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import okhttp3.Request;
import okhttp3.Response;
import org.jetbrains.annotations.NotNull;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 单榜排名详情
 */
public class SingleRankDetailActivity extends BaseActivity {

    //*****************************************************
    //榜单信息区 ↓
    //*****************************************
    //title部分控件
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shows the video length of the current column's linked item; the type "2" branches fill it
     * and the type "1" branches hide it.
     */
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Toggle area for the video-only article filter; video() keeps its selected state equal to
     * isVideoOnly.
     */
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    /**
     * Row holding the page control tvMore; it is hidden when the rows fit in a single page and
     * shown when setRankDetailContentData finds more rows than RANK_ITEM_COUNT.
     */
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    /**
     * Play marker drawn over ivKeyword; made visible for columns whose article type is "2" and
     * hidden for type "1".
     */
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    /**
     * Its text is the paging state as well as a label: more() switches on it to expand or
     * collapse, and the drawer's confirm reads it to decide whether to show the first page or
     * every row.
     */
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Text of the video-only toggle; selected and bold while isVideoOnly is true.
     */
    @BindView(R.id.tv_video)
    TextView tvVideo;
    //对比
    @BindView(R.id.tv_compare)
    TextView tvCompare;

    /**
     * Text of the office-only toggle; selected and bold while isOfficeOnly is true, as set by
     * office().
     */
    @BindView(R.id.tv_office)
    TextView tvOffice;

    /**
     * Back button area; onViewClicked routes it to onBackPressed().
     */
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    /**
     * Opens the comparison screen through gotoCompare(), which refuses while tvCompare shows a
     * count below 2.
     */
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    /**
     * Opens RankDetailActivity_v5 for the same rankID.
     */
    @BindView(R.id.ll_chart)
    LinearLayout llChart;

    //排行total部分控件
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Outer content block; it is made visible only after a rows response with a non-null body has
     * been applied.
     */
    @BindView(R.id.llContent)
    LinearLayout llContentAll;
    /**
     * Cover image of the article linked to the current column; getData() sizes it to the screen
     * width less 20dp and to 0.43 of that width in height, and tapping it opens the linked article
     * or video.
     */
    @BindView(R.id.ivKeyword)
    ImageView ivKeyword;
    /**
     * Shows the remarks of the current column; it is visible for article type "3", while the cover
     * block takes its place for types "1" and "2".
     */
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    /**
     * Frame around ivKeyword, ivVideo and tvTime; shown for article types "1" and "2" and hidden
     * for "3".
     */
    @BindView(R.id.flKeyword)
    FrameLayout flKeyword;
    //查看更多
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;
    /**
     * Share button; sharePicture() starts ShareActivity with the current drop choices, column
     * groups and rows.
     */
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Grid of column tags backed by chartRankList; a tap re-sorts the rows already held by that
     * column and reloads only the comment preview.
     */
    @BindView(R.id.gvChart)
    MyGridView gvChart;
    //榜单信息区 ↑

    //*****************************************************


    //*****************************************************
    //相关榜单 ↓
    //*********************************
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    //相关排名
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    //*********************************
    //相关榜单 ↑
    //*****************************************************


    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    /**
     * Heading over the cover; visible together with flKeyword, and tapping it opens the same
     * remarks dialog as tvKeyword.
     */
    @BindView(R.id.tvArticleTitle)
    TextView tvArticleTitle;
    /**
     * Three order tabs added in getRankDetailFromLocal(); setListener() maps tab position p to the
     * article request's orderBy value p + 1.
     */
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    //相关文章
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;


    //*****************************************************
    //串词 ↓
    //*********************************
    @BindView(R.id.ll_select1)
    FrameLayout llSelect1;
    /**
     * Label of the first drop filter: the group name until an option is picked, then that option's
     * name, restored from currentSelectIndex_1 on every title response.
     */
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    /**
     * Second drop filter; it stays invisible unless the second drop group has options.
     */
    @BindView(R.id.ll_select2)
    FrameLayout llSelect2;
    /**
     * Label of the second drop filter, handled like tvSelect1 with currentSelectIndex_2.
     */
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    /**
     * Third drop filter; every drop group after the second is written into this one slot.
     */
    @BindView(R.id.ll_select3)
    FrameLayout llSelect3;
    /**
     * Label of the third drop filter; with more than three drop groups the last group's name and
     * options win.
     */
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    /**
     * Opens SearchNewActivity scoped to this rankID.
     */
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    /**
     * Placeholder shown instead of commentBanner when the preview request returns a null or empty
     * item list.
     */
    @BindView(R.id.tvNo)
    TextView tvNo;
    /**
     * Page-level refresh container; getRankDetailFromLocal() turns pull-to-refresh off and
     * load-more on, and load-more fetches the next article page.
     */
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    /**
     * Scroll container of the whole page; its scroll listener in setListener() only logs
     * positions.
     */
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;

    /**
     * -1 means no option is selected in that filter. Indices 1 to 3 map to dropList entries 0 to
     * 2.
     */
    //筛选项
    private int currentSelectIndex_1 = -1;
    /**
     * Chosen option index in the second drop group's data, or -1; it is set only by select2() and
     * read wherever drop ids are joined.
     */
    private int currentSelectIndex_2 = -1;
    /**
     * Chosen option index for the third slot, set only by select3(); once set it never goes back
     * to -1 in this class.
     */
    private int currentSelectIndex_3 = -1;

    /**
     * Option names of the first drop group, rebuilt from each title response; while null or empty
     * select1() does nothing, and a response without options for that group leaves the previous
     * array in place.
     */
    private String[] select1s;
    /**
     * Option names for the second slot, filled and used like select1s.
     */
    private String[] select2s;
    /**
     * Option names for the third slot, filled and used like select1s.
     */
    private String[] select3s;

    /**
     * Opens the column drawer built in select().
     */
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    /**
     * Shows how many options rankItemGroup holds in total; for example, groups with 3 and 4
     * options give "7项排名".
     */
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    //评论窗口
    private EditText et_comment;
    /**
     * Opens the comment popup once UserStateUtils.isNeedLogin lets the user through.
     */
    @BindView(R.id.tvAllComment)
    TextView tvAllComment;
    /**
     * Second entry point to the same comment popup.
     */
    @BindView(R.id.tvComment)
    TextView tvComment;
    /**
     * Shows the current column's name with the total comment count from the preview response.
     */
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    /**
     * Carousel of the comment preview, which asks for at most 3 comments of the current column's
     * item.
     */
    @BindView(R.id.commentBanner)
    Banner commentBanner;
    //加载评论页面
    private SuperXRView sxrv_refresh;
    //*********************************
    //串词 ↑
    //*****************************************************


    private int currentDetailType = -1;


    //列表数据
    //清单list
    List<RankDetailTitleBean.RankDetailTitleTopBean> chartRankList;
    /**
     * Created in getData(); onResume() and the drawer's confirm call setSelectPosition on it, so
     * both depend on getData() having run first.
     */
    ChartRankAdapter chartRankAdapter;
    //当前标签位置
    private int currentTagIndex = 0;


    //分享弹窗
    //title部分
    SharePop mWindow;
    /**
     * Page 1 means replace the article list, and any higher page means append.
     */
    //文章当前页
    private int currentIndex;
    private Context context;

    //榜单ID
    //基础排名信息id，显示内容时传
    private String rankID;
    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    //与筛选项对应的排名项
    List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList1 = new ArrayList<>();


    //热词筛选
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;


    /**
     * Adapter position of the comment whose like control was tapped; goodComment() sends that
     * item's id and setGoodCommentData() updates the item at the same position.
     */
    private int currentGoodIndex;
    private int currentSubIndex;
    //文章总页数
    private int maxIndex;
    private ArrayList<Object> dataArrayList;
    /**
     * Adapter position of the comment being answered; replyComment() reads the parent comment id
     * from the popup list at this position.
     */
    private int currentCommentIndex;
    /**
     * Number of RANK_ITEM_COUNT-sized pages currently shown; setRankDetailContentData() and the
     * collapse case of more() put it back to 1.
     */
    private int page = 1;
    /**
     * Page count of the rows: the ceiling of row count divided by RANK_ITEM_COUNT, or 1 when that
     * count is 0.
     */
    private int totalPage = 1;


    /**
     * Row position last passed to onAdd.
     */
    //当前添加列表的index
    private int currentAddIndex;
    //当前排列方式
    private int currentOrderType;
    /**
     * Position, in rvArticle for type 4 or in rvAbout for type 5, of the item whose detail waits
     * for the ad-right answer.
     */
    private int currentDetailIndex;
    /**
     * True after a first article page that had items; set false when the first page comes back
     * empty.
     */
    private boolean isArticleAdded;
    //只看创始人入驻作为
    private boolean isOfficeOnly;
    /**
     * Stays null until loadWM() runs, which happens when the stored "isshenhe" flag is false or
     * when loadAD() needs it; while it is null no banner is requested.
     */
    private TTAdNative ttAdNative;
    private AdSlot adSlotExpress;
    private List<TTNativeExpressAd> ttNativeExpressAdArrayList;
    /**
     * Slot for the full-screen video shown by loadAD(): horizontal, with the screen width in dp as
     * its express width.
     */
    private AdSlot adSlotFull;
    /**
     * Unpruned deep copy of the rows from the last rows response; the drawer's confirm copies it
     * back into rankDataList so that pruning starts from full score lists.
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataListAll;
    /**
     * Working copy of the rows: pruned to the selected columns, sorted, given about1/about2 texts,
     * and passed to ShareActivity by sharePicture().
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    //筛选条件
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    //分类ID
    private String clazzID;
    /**
     * Item id of the column whose comments are shown; set first in getRankCommentPage() and reused
     * by the popup's paging, comment() and replyComment().
     */
    private String rankItemId;
    /**
     * Slot for the 640 by 100 banner that loadBannerAD() requests at most once per activity.
     */
    private AdSlot adSlotBanner;
    // 是否首次加载banner广告
    private boolean isFirstLoadBannerAD;
    /**
     * Holder of the banner view; filled on render success, and cleared and hidden on load error or
     * when the user dislikes the ad.
     */
    @BindView(R.id.fl_bnAD)
    FrameLayout flBnAD;


    /**
     * Every column from the last title response before the 12-column cap, in server order; the
     * drawer's confirm rebuilds rankItemList and rankItemList1 from it.
     */
    private List<RankDetailTitleBean.RankDetailTitleTopBean> orginRankItemList;

    /**
     * Reverse-ordered horizontal list with a LinearSnapHelper attached in
     * getRankDetailFromLocal().
     */
    @BindView(R.id.rv_ad)
    RecyclerView rvAd;
    //只看视频
    private boolean isVideoOnly;

    /**
     * Makes the banner's download-active log line appear once per activity.
     */
    private boolean isBNADShowDownloadActive;
    /**
     * Last loaded banner ad, kept so onDestroy() can destroy it.
     */
    private TTNativeExpressAd bannerAD;
    /**
     * Maximum scores from the rows response, handed to every row adapter built afterwards; a tag
     * tap reuses the value from the last response.
     */
    private ArrayList<String> maxScores;

    /**
     * Reloads the title data each time the activity comes back to the foreground with a rankID, so
     * the whole page is rebuilt from the server, starting again on the first column.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // rankID is assigned only in getBundleData(), which getData() reaches after creating
        // chartRankAdapter, so once rankID is set the adapter call below cannot meet null.
        if(!TextUtils.isEmpty(rankID)){
            getRankDetailTitleData();
            // Highlights the first tag straight away; setRankDetailTitleData() also resets
            // currentTagIndex to 0 when the response has columns, keeping highlight and sort
            // column in step.
            chartRankAdapter.setSelectPosition(0);
            currentTagIndex=0;

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view binding must come before initView() and before any @BindView field is
        // read.
        setContentView(R.layout.activity_rank_detail_single);
        ButterKnife.bind(this);
        context = this;
        initView();
        // These lists are filled only from server callbacks or later taps, so creating them after
        // initView() is early enough for the uses shown here.
        orginRankItemList = new ArrayList<>();
        rankDataListAll = new ArrayList<>();
        rankDataList = new ArrayList<>();


    }


    /**
     * One-time setup: sizes the cover, wires the column grid, sets the placeholder title and
     * configures the lists before initRankDetail() reads the intent.
     */
    @Override
    protected void getData() {


//给像素界面宽高
        ViewGroup.LayoutParams ivPicLayoutParams = ivKeyword.getLayoutParams();
        // Example: a 1080px-wide screen at density 3 gives 1080 − 60 = 1020px wide and (int)(1020
        // × 0.43) = 438px high.
        ivPicLayoutParams.width = ScreenUtil.getScreenWidth(context) - DisplayUtils.dip2px(context, 20);
        ivPicLayoutParams.height = (int) (ivPicLayoutParams.width * 0.43);
        ivKeyword.setLayoutParams(ivPicLayoutParams);

        // The adapter keeps this list object; later code clears and refills the same object and
        // calls notifyDataSetChanged(), so assigning a new list here later would leave the grid
        // showing the old one.
        chartRankList = new ArrayList<>();
        chartRankAdapter = new ChartRankAdapter(this, chartRankList);
        gvChart.setAdapter(chartRankAdapter);

        // A tag tap re-sorts the rows already held without a new rows request; only the comment
        // preview is fetched for the newly chosen column.
        gvChart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chartRankAdapter.setSelectPosition(position);
                //只需要这个榜单的内容排榜就好了，相关推荐不变，直接改变内容
                currentTagIndex = position;

                // After a title response chartRankList is a copy of rankItemList in the same
                // order, so the same index picks the tapped column in both.
                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks());

                //请求
                getRankCommentPage(chartRankList.get(position).getId());

                //排榜：按当前标签的名次冒泡排序（降序），再反转为升序
                for (int i = 0; i < rankDataList.size() - 1; i++) {
                    for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                        // Every row's getScores() must have an entry at currentTagIndex; a rank
                        // that is not a number makes Float.parseFloat throw NumberFormatException
                        // out of this click handler.
                        float score1 = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex).getRank()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex).getRank());
                        float score2 = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex).getRank()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex).getRank());
                        if (score1 < score2) {
                            RankDetailContentBean.RankDetailContentItemBean bean = rankDataList.get(j);
                            rankDataList.set(j, rankDataList.get(j + 1));
                            rankDataList.set(j + 1, bean);
                        }
                    }
                }

                // Turns the descending order into ascending rank order, so rank 1 comes before
                // rank 2.
                Collections.reverse(rankDataList);

                // about1 and about2 name the next two columns after the tapped one, wrapping
                // around, each followed by the row's score there. Example: with three tags, a tap
                // on index 2 uses column 0 for about1 and column 1 for about2; with two tags and
                // index 0 they use columns 1 and 0, the second being the tapped column itself.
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


                // A new list holding the same row objects, so adapter positions index it directly
                // while rankDataList can be reordered by a later sort.
                dataArrayList = new ArrayList<>(rankDataList);

                // RANK_ITEM_COUNT is a shared static: it drops to the row count when the rows fit
                // in it and otherwise goes back to 10. Example: from 10, four rows make it 4;
                // later, seven rows are more than 4, so it becomes 10 again.
                if (dataArrayList.size() <= ConstantResources.RANK_ITEM_COUNT) {
                    ConstantResources.RANK_ITEM_COUNT = dataArrayList.size();
                } else {
                    ConstantResources.RANK_ITEM_COUNT = 10;
                }


                // Shows only the first RANK_ITEM_COUNT rows after a tag tap; page and tvMore keep
                // whatever values they had.
                RankDetailContentRightContentChartRVAdapter_v3 contentChartRVAdapter = new RankDetailContentRightContentChartRVAdapter_v3(SingleRankDetailActivity.this, R.layout.item_rank_chart, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int position) {
                        // Adapter positions start at index 0 of dataArrayList, so addRank() can
                        // read the row at this same index.
                        currentAddIndex = position;
                        addRank();
                        MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {
                        MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_contenttotalclick");

                        // The detail screen gets the rank id as "compareId", the row id as
                        // "rankID", the row's compare flag and the current compare count text.
                        Intent intent = new Intent(SingleRankDetailActivity.this, RankInforActivity.class);
                        intent.putExtra("compareId", rankID);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());

                        // Joins the chosen drop option ids in group order with commas; with option
                        // "x" in group one and "z" in group three it gives "x,z", and with no
                        // choices the extra is left out.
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
                        if (!TextUtils.isEmpty(dropItemIds)) {
                            intent.putExtra("dropItemID", dropItemIds);
                        }
                        // rankItemGroup goes along as a Serializable ArrayList, with a one-element
                        // list holding the tapped row.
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


        // Sets the placeholder title that the rows response later replaces.
        initTopBar();

        // Reads the intent and sets up the lists and ad slots; the first data request comes from
        // onResume().
        initRankDetail();


    }

    /**
     * The local step runs first because it reads rankID and clazzID from the intent and configures
     * the lists the responses will fill.
     */
    private void initRankDetail() {
        getRankDetailFromLocal();
        getRankDetailFromServer();
    }

    /**
     * Sends no data request: it logs the display event and sets up the ad SDK unless the stored
     * "isshenhe" flag is true, which is also its value when nothing has been stored.
     */
    private void getRankDetailFromServer() {
        MobclickAgent.onEvent(this, "Rankingpagenamedisplay");

        boolean isShenhe = (boolean) SPUtils.get(this, "isshenhe", true);
        if (!isShenhe) {
            loadWM();
        }
    }

    /**
     * Asks the ad SDK for permissions, creates ttAdNative and builds three slots without loading
     * any ad. The express slot is 90% of the screen width in dp, for example 360 × 9 / 10 = 324 on
     * a 360dp screen.
     */
    private void loadWM() {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);

        LogUtils.e("[adSlotExpress]", "[getScreenWidthDp]" + UIUtils.getScreenWidthDp(this));
        adSlotExpress = new AdSlot.Builder()
                .setCodeId("YOUR_EXPRESS_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this) * 9 / 10, 0)
                .setAdCount(1)
                .build();

        adSlotFull = new AdSlot.Builder()
                .setCodeId("YOUR_FULL_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 0)
                .setOrientation(TTAdConstant.HORIZONTAL)
                .build();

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


    /**
     * Local setup only: status bar theme, intent extras, refresh switches and list settings; no
     * request is sent.
     */
    private void getRankDetailFromLocal() {
        WindowUtils.darkThemeBar(this);
        getBundleData();
        //下拉刷新设置
        xrvContent.setPullRefreshEnable(false);
        xrvContent.setPullLoadEnable(true);
        rvAd.setHasFixedSize(true);
        rvAd.setNestedScrollingEnabled(false);
        rvAd.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
        // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView already
        // has an OnFlingListener, so any existing one is cleared first; the same pattern repeats
        // for each snapping list below.
        rvAd.setOnFlingListener(null);
        LinearSnapHelper linearSnapHelper3 = new LinearSnapHelper();
        linearSnapHelper3.attachToRecyclerView(rvAd);
        // The pager callbacks are empty, so page changes in this list trigger nothing.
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
        // Related ranks scroll horizontally with no snap helper; nested scrolling is off so the
        // outer NestedScrollView handles vertical scrolling.
        rvAbout.setHasFixedSize(true);
        rvAbout.setNestedScrollingEnabled(false);
        rvAbout.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvAbout.setOnFlingListener(null);
        rvArticle.setHasFixedSize(true);
        rvArticle.setNestedScrollingEnabled(false);
        // Articles use a two-column grid with a LinearSnapHelper and no nested scrolling.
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
        // Tabs are rebuilt on each call; currentOrderType was just set to 1, the value for tab 0,
        // so onTabSelected() does not refetch for that tab.
        xtlArticle.removeAllTabs();
        xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
        xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
        xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));
        rvContentChart.setHasFixedSize(true);
        rvContentChart.setNestedScrollingEnabled(false);
        // The rows list is vertical, non-nested and snapping; its adapter is replaced rather than
        // updated whenever the rows change.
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

    /**
     * Reads "rankID" and "clazzID" from the intent; without extras both stay null and onResume()
     * loads nothing.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rankID = bundle.getString("rankID", null);
            clazzID = bundle.getString("clazzID", null);
        }
    }

    //获取榜单详情标题
    private void getRankDetailTitleData() {
        // Sends the user id and rankID; a null body is ignored and errors are swallowed, so the
        // page keeps its previous content.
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

    /**
     * Stores the item id before the request, so the popup's paging and posting use this item even
     * if the request fails.
     */
    private void getRankCommentPage(String rankItemId) {
        this.rankItemId = rankItemId;
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("rankItemId", rankItemId);
        // Only three comments are asked for, for the preview carousel; the popup list pages ten at
        // a time.
        map.put("pageSize", "3");
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankCommentPage", map, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The label uses the column at currentTagIndex when the reply arrives, together
                // with the server's total count.
                tvCommentNum.setText(chartRankList.get(currentTagIndex).getName() + "评论(" + resultBean.totalCount + ")");
                if (resultBean.dataList != null && resultBean.dataList.size() > 0) {
                    commentBanner.setVisibility(View.VISIBLE);
                    tvNo.setVisibility(View.GONE);
                    // A new adapter is built and the carousel restarted for each reply.
                    CommentBannerAdapter commentBannerAdapter = new CommentBannerAdapter(SingleRankDetailActivity.this, resultBean.dataList);
                    commentBanner
                            .addBannerLifecycleObserver(SingleRankDetailActivity.this)
                            .setAdapter(commentBannerAdapter)
                            .setIndicator(new RectangleIndicator(SingleRankDetailActivity.this))
                            .start();
                } else {
                    // An empty or null item list swaps the carousel for the placeholder.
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

    /**
     * Hides the keyboard and opens a bottom popup listing this item's comments with an input row.
     * The popup's onCreate stores et_comment and sxrv_refresh in fields, which comment(),
     * replyComment() and goodComment() need; those fields keep their views after the popup closes.
     */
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
                        // Hides the keyboard again if a view still has focus when the popup
                        // closes.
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
                // This local tvComment is the popup's button, not the activity field of the same
                // name.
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
                                // Opening the input with the hint "评论" selects the new-comment
                                // path when sending.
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
                                // Blank input shakes the field, focuses it and sends nothing.
                                if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                                    et_comment.requestFocus();
                                    et_comment.startAnimation(BaseApplication.getInstance().getShakeAnimation());
                                    return;
                                } else {
                                    //提示文字区分发表评论和回复评论
                                    switch (et_comment.getHint().toString().trim()) {
                                        // The hint text decides the action: the four new-comment
                                        // hints post a comment, and any other hint, such as the
                                        // "回复 name ：" set for a reply, posts a reply.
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
                    // Child taps on ll_good and tv_comment go to onItemChildClick, and onGetData
                    // supplies each page request.
                    sxrv_refresh.init(true, true, true,
                            new LinearLayoutManager(SingleRankDetailActivity.this), false,
                            new CommentAdapter(R.layout.item_comment, new ArrayList<>()),
                            BaseQuickAdapter.AnimationType.SlideInBottom, false, true,
                            new int[]{R.id.ll_good, R.id.tv_comment},
                            new SuperXRView.SuperXRCallback() {

                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    // Items are BaseListDataBean; the nickname is read for the
                                    // reply hint.
                                    BaseListDataBean commentBean = (BaseListDataBean) adapter.getItem(position);
                                    switch (view.getId()) {
                                        case R.id.ll_good:
                                            // The position is kept so the like reply can update
                                            // this same item.
                                            currentGoodIndex = position;
                                            goodComment();
                                            break;
                                        case R.id.tv_comment:
                                            currentCommentIndex = position;
                                            if (ll_comment != null) {
                                                ll_comment.setVisibility(View.VISIBLE);
                                                if (et_comment != null) {
                                                    // The reply hint leads the send button to
                                                    // replyComment(), which reads the parent comment at
                                                    // currentCommentIndex.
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
                                    // Pages come ten at a time for the item in rankItemId at the
                                    // moment of the request.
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
                    // Loads the first page as soon as the popup is built.
                    sxrv_refresh.startRefresh();
                }
            }
        };

        builder.asCustom(bottomPopupView).show();
    }

    //回复评论
    private void replyComment() {
        // Both popup views are required, since the parent comment id and the text come from them.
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
                        // On success the input resets, the popup list reloads and the preview
                        // carousel is fetched again.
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
        // Posts a new comment for rankItemId with the trimmed input; the send handler has already
        // refused blank text.
        if (et_comment != null) {
            Map<String, String> map = new HashMap<>();
            map.put("mid", BaseApplication.getInstance().getUserID());
            map.put("rankItemId", rankItemId);
            map.put("content", et_comment.getText().toString().trim());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankCommentAdd", map, new SpotsCallBack<BaseBean>(this) {
                @Override
                public void onSuccess(Response response, BaseBean baseBean) {
                    if (baseBean != null) {
                        // On success the input resets, the popup list reloads and the preview
                        // carousel is fetched again.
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

    //点赞
    private void goodComment() {
        // Sends the id of the comment at currentGoodIndex; only the liked flag is used from the
        // reply.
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

    /**
     * Applies the server's liked flag and adjusts the count locally: "1" adds one and any other
     * value subtracts one. Example: "5" becomes "6" when liked and "4" otherwise; a blank count
     * becomes "1" or "0", and a non-numeric count throws NumberFormatException.
     */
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
            // Rebinds only that item, with a payload so the adapter can update part of its view
            // instead of the whole row.
            sxrv_refresh.getAdapter().notifyItemChanged(currentGoodIndex, 10086);
        }
    }

    /**
     * Applies a title response: compare count, up to three drop filters, the drawer's option
     * groups and the column tags, then asks for the comment preview and the rows. With no columns,
     * no rows request is sent.
     */
    private void setRankDetailTitleData(RankDetailTitleBean body) {
        DataUtils.setStringData(tvCompare, body.getCompareCount());

        dropList = body.getDropList();
        if (dropList != null && !dropList.isEmpty()) {
            // INVISIBLE keeps each slot's space; a slot becomes visible only when its group has
            // options.
            llSelect1.setVisibility(View.INVISIBLE);
            llSelect2.setVisibility(View.INVISIBLE);
            llSelect3.setVisibility(View.INVISIBLE);
            // Group 0 fills slot 1, group 1 fills slot 2 and every later group fills slot 3, so
            // with four groups slot 3 ends up with the fourth.
            for (int i = 0; i < dropList.size(); i++) {
                if (i == 0) {
                    tvSelect1.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> data = dropList.get(i).getData();
                    if (data != null && !data.isEmpty()) {
                        select1s = new String[data.size()];
                        for (int j = 0; j < data.size(); j++) {
                            select1s[j] = data.get(j).getName();
                        }
                        llSelect1.setVisibility(View.VISIBLE);
                        // Keeps a choice made before this response; the stored index is taken to
                        // still fit the new options.
                        if (currentSelectIndex_1 != -1) {
                            tvSelect1.setText(select1s[currentSelectIndex_1]);
                        }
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
                        if (currentSelectIndex_2 != -1) {
                            tvSelect2.setText(select2s[currentSelectIndex_2]);
                        }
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
                        if (currentSelectIndex_3 != -1) {
                            tvSelect3.setText(select3s[currentSelectIndex_3]);
                        }
                    }
                }
            }
        }

        // The drawer's data; its option flags are edited in place by the marking pass below and by
        // the drawer itself.
        rankItemGroup = body.getRankItemGroup();
        // Counts options in every group; a group with a null list counts 0.
        int selectCount = 0;
        if (rankItemGroup != null) {
            for (int i = 0; i < rankItemGroup.size(); i++) {
                if (rankItemGroup.get(i).getList() != null) {
                    selectCount += rankItemGroup.get(i).getList().size();
                }
            }
        }
        tvSelect.setText(selectCount + "项排名");

        // Full column list of this response; it may be cut to 12 further down.
        rankItemList = body.getRankItemList();
        // orginRankItemList must already exist. It is cleared first so a repeated response
        // replaces the old list instead of adding to it; the column choice of an earlier confirm
        // (rankItemList1) goes with it, as every column is shown again.
        orginRankItemList.clear();
        if (body.getRankItemList() != null) {
            orginRankItemList.addAll(body.getRankItemList());
        }
        rankItemList1.clear();
        // Marks an option selected when its id matches one of the first 12 columns; nothing is
        // unmarked, so an option selected earlier stays selected. Example: with 15 columns, an
        // option for column 13 is not marked by this pass.
        if (rankItemGroup == null || rankItemGroup.isEmpty() || rankItemList == null) {
            // 该分组没有关键词
        } else {
            for (RankDetailTitleBean.RankDetailTitleSelectBean selectBean : rankItemGroup) {
                ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = selectBean.getList();
                if (list == null || list.isEmpty()) {
                    // 该分组没有关键词
                } else {
                    // 前12项排名中出现的条目标记为选中
                    for (int i = 0; i < list.size(); i++) {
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
            // A new response starts on the first column.
            currentTagIndex = 0;

            chartRankList.clear();
            // Caps the columns at 12; rankItemList becomes a view of the first 12 entries of the
            // response list, while orginRankItemList still holds all of them.
            if (rankItemList.size() > 12) {
                rankItemList = rankItemList.subList(0, 12);
                chartRankList.addAll(rankItemList.subList(0, 12));
            } else {
                chartRankList.addAll(rankItemList.subList(0, rankItemList.size()));
            }
            chartRankAdapter.notifyDataSetChanged();

            // Loads the comment preview for the first column.
            getRankCommentPage(chartRankList.get(currentTagIndex).getId());

            // Every shown column is flagged selected; the drawer reads these flags for its initial
            // all-selected state.
            for (int i = 0; i < rankItemList.size(); i++) {
                rankItemList.get(i).setSelected(true);
            }

            tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks());
            // The cover block follows the first column's article type: "1" shows an article cover,
            // "2" a video cover with its length, "3" the remarks text; any other or null type
            // leaves the views as they were.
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

            // Rows are requested only when there is at least one column, since sorting needs a
            // column index.
            getRankDetailContentData();
        }

        // The banner is requested once per activity, and only when loadWM() has created
        // ttAdNative.
        if (!isFirstLoadBannerAD && ttAdNative != null) {
            isFirstLoadBannerAD = true;
            loadBannerAD();
        }
    }

    /**
     * Loads one express banner; its view reaches flBnAD only when rendering succeeds, and a load
     * error hides the holder.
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
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first returned ad is used; it is kept for onDestroy().
                TTNativeExpressAd ad = ads.get(0);
                bannerAD = ad;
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
                    ad.render();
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
                ad.render();
            }
        });
    }

    /**
     * Toggles the compare mark of the row at currentAddIndex on the server; the reply's status
     * tells whether it was added or removed.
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

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Stores the new status on the row and rebinds it, then moves the compare count by one.
     * Example: "2" becomes "3" on status "1" and "1" otherwise; an empty count becomes "1" or "0".
     * A null or empty status updates the row but leaves the count and shows no toast.
     */
    private void setAddRankData(EditRankCompareBean body) {
        ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(currentAddIndex)).setCompared(body.getStatus());
        // currentAddIndex is a position in the current adapter, which starts at index 0 of
        // dataArrayList, so the same index names the row in both.
        rvContentChart.getAdapter().notifyItemChanged(currentAddIndex);

        if (!TextUtils.isEmpty(body.getStatus())) {
            if ("1".equals(body.getStatus())) {
                Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                tvCompare.setText(TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? "1" : String.valueOf(Integer.parseInt(tvCompare.getText().toString().trim()) + 1));
            } else {
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                tvCompare.setText(TextUtils.isEmpty(tvCompare.getText().toString().trim()) ? "0" : String.valueOf(Integer.parseInt(tvCompare.getText().toString().trim()) - 1));
            }
        }
    }

    /**
     * Requests the rows for rankID under the chosen drop options and, on success, applies them and
     * loads related ranks and the first article page.
     */
    private void getRankDetailContentData() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("mid", BaseApplication.getInstance().getUserID());
        paramMap.put("rankId", rankID);

        // 已选筛选项的id，以逗号分隔
        String ids = "";
        // Example: option "x" in group one and "z" in group three give drops "x,z"; with nothing
        // chosen the parameter is left out.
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
        if (!TextUtils.isEmpty(ids)) {
            paramMap.put("drops", ids);
        }

        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankDetails", paramMap, new SpotsCallBack<RankDetailContentBean>(this) {

            @Override
            public void onSuccess(Response response, RankDetailContentBean rankDetailContentBean) {
                // A null body leaves the current rows and llContentAll as they were.
                if (rankDetailContentBean != null) {
                    setRankDetailContentData(rankDetailContentBean);

                    getAboutData();

                    // Page 1 makes setArticleData() replace the article list.
                    currentIndex = 1;
                    getArticleData();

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
     * Copies a list through Java serialization, so every element must be Serializable. Any failure
     * is printed and yields an empty list, which callers then treat as no rows. Copies are needed
     * because rows are changed in place: their scores get pruned and their about texts rewritten.
     */
    public static <E> List<E> deepCopy(List<E> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);//将列表序列化到字节流
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @SuppressLint("ResourceType")
    private void setRankDetailContentData(RankDetailContentBean rankDetailContentBean) {
        // A new response starts again on page 1.
        page=1;
        DataUtils.setStringData(tvTitle, rankDetailContentBean.getName());

        maxScores = rankDetailContentBean.getMaxScores();
        if (maxScores == null || maxScores.isEmpty()) {
        }


        rankDataList.clear();
        rankDataListAll.clear();

        // Two separate copies: rankDataList is pruned and sorted, rankDataListAll keeps the full
        // rows for the drawer.
        rankDataList.addAll(deepCopy(rankDetailContentBean.getRankDataList()));
        rankDataListAll.addAll(deepCopy(rankDetailContentBean.getRankDataList()));

        //maxpage
        if (rankDataList.size()<=ConstantResources.RANK_ITEM_COUNT){
            // Rows that fit set the count to their number; for example, 7 rows give 7 and
            // totalPage (7 + 6) / 7 = 1.
            ConstantResources.RANK_ITEM_COUNT=rankDataList.size();
        }else {
            // With more rows than the current count, the count resets to 10; for example, 23 rows
            // give totalPage (23 + 9) / 10 = 3.
            ConstantResources.RANK_ITEM_COUNT=10;

        }
        // an empty list leaves the item count at 0
        totalPage=ConstantResources.RANK_ITEM_COUNT > 0 ? (rankDataList.size()+ConstantResources.RANK_ITEM_COUNT-1)/ConstantResources.RANK_ITEM_COUNT : 1;
        // rankDataList is created in onCreate() and is never null here; an empty result gets an
        // empty adapter, the collapse label and a hidden page control.
        if (rankDataList == null || rankDataList.isEmpty()) {
            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart, new ArrayList<>(), maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                @Override
                public void onAdd(int position) {
                    currentAddIndex=position;
                    addRank();
                    MobclickAgent.onEvent(SingleRankDetailActivity.this,"Rankingpagename_addcontrastclick");
                }

                @Override
                public void onMore(int position) {
                    MobclickAgent.onEvent(SingleRankDetailActivity.this,"Rankingpagename_contenttotalclick");
                    Intent intent=new Intent(SingleRankDetailActivity.this,RankInforActivity.class);
                    intent.putExtra("compareId",rankID);
                    intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count",tvCompare.getText().toString().trim());
                    String dropItemIDs = "";
                    if (currentSelectIndex_1!=-1){
                        dropItemIDs=dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2!=-1){
                        if (currentSelectIndex_1!=-1){
                            dropItemIDs+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }else {
                            dropItemIDs=dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }

                    }
                    if (currentSelectIndex_3!=-1){
                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                            dropItemIDs=dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }else {
                            dropItemIDs+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }

                    }

                    if (!TextUtils.isEmpty(dropItemIDs)){
                        intent.putExtra("dropItemID", dropItemIDs);
                    }
                    intent.putExtra("titleItemID",rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list=new ArrayList<>();
                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID",list);
                    startActivity(intent);

                }
            }));
            tvMore.setText("收起列表");
            llMore.setVisibility(View.GONE);
            return;
        }
        // Applies while rankItemList1 holds entries from the last drawer confirm: each row keeps
        // the scores whose rankItemList1 entry is selected, position for position. Example: flags
        // true, false, true keep scores 0 and 2.
        if (rankItemList1.size() > 0) {
            for (int i = 0; i <  rankDataList.size(); i++) {
                ArrayList<RankDetailContentBean.RankDetailContentItemScoreBean> chartBeans = new ArrayList<>();
                for (int j = 0; j < rankItemList1.size(); j++) {
                    if (rankItemList1.get(j).isSelected()) {
                        chartBeans.add(rankDataList.get(i).getScores().get(j));
                    }
                }
                rankDataList.get(i).setScores(chartBeans);
            }
        }

        // Same bubble sort as the tag tap, on the column at currentTagIndex as it stands when the
        // response arrives; a drop change does not reset that index.
        for (int i = 0; i < rankDataList.size() - 1; i++) {
            for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                //从大到小
                float value_before = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex).getRank()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex).getRank());
                float value_next = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex).getRank()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex).getRank());
                if (value_before < value_next) {
                    RankDetailContentBean.RankDetailContentItemBean beanBefore = rankDataList.get(j);
                    RankDetailContentBean.RankDetailContentItemBean beanNext = rankDataList.get(j + 1);
                    rankDataList.set(j, beanNext);
                    rankDataList.set(j + 1, beanBefore);
                }
            }
        }
        // Turns the descending order into ascending rank order.
        Collections.reverse(rankDataList);
        // Taken before about1/about2 are set, but it holds the same objects, so the texts appear
        // here too.
        dataArrayList = new ArrayList<>(rankDataList);

        if (chartRankList.size() > 1) {

            for (int i = 0; i < rankDataList.size(); i++) {
                rankDataList.get(i).setAbout1(chartRankList.get((currentTagIndex + 1) % chartRankList.size()).getName() + rankDataList.get(i).getScores().get((currentTagIndex + 1) % chartRankList.size()).getScore());
                rankDataList.get(i).setAbout2(chartRankList.get((currentTagIndex + 2) % chartRankList.size()).getName() + rankDataList.get(i).getScores().get((currentTagIndex + 2) % chartRankList.size()).getScore());
            }
        }



        // More rows than one page: show the first page and the page control; otherwise show every
        // row and hide the control.
        if (dataArrayList.size()>ConstantResources.RANK_ITEM_COUNT){
            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart, dataArrayList.subList(0,ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                @Override
                public void onAdd(int position) {
                    currentAddIndex=position;
                    addRank();
                    MobclickAgent.onEvent(SingleRankDetailActivity.this,"Rankingpagename_addcontrastclick");
                }

                @Override
                public void onMore(int position) {
                    MobclickAgent.onEvent(SingleRankDetailActivity.this,"Rankingpagename_contenttotalclick");
                    Intent intent=new Intent(SingleRankDetailActivity.this,RankInforActivity.class);
                    intent.putExtra("compareId",rankID);
                    intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count",tvCompare.getText().toString().trim());
                    String dropItemIDs = "";
                    if (currentSelectIndex_1!=-1){
                        dropItemIDs=dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2!=-1){
                        if (currentSelectIndex_1!=-1){
                            dropItemIDs+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }else {
                            dropItemIDs=dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }

                    }
                    if (currentSelectIndex_3!=-1){
                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                            dropItemIDs=dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }else {
                            dropItemIDs+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }

                    }

                    if (!TextUtils.isEmpty(dropItemIDs)){
                        intent.putExtra("dropItemID", dropItemIDs);
                    }
                    intent.putExtra("titleItemID",rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list=new ArrayList<>();
                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID",list);
                    startActivity(intent);

                }
            }));
            tvMore.setText("查看更多");
            llMore.setVisibility(View.VISIBLE);
        }else {
            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart, dataArrayList, maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                @Override
                public void onAdd(int position) {
                    currentAddIndex=position;
                    addRank();
                    MobclickAgent.onEvent(SingleRankDetailActivity.this,"Rankingpagename_addcontrastclick");
                }

                @Override
                public void onMore(int position) {
                    MobclickAgent.onEvent(SingleRankDetailActivity.this,"Rankingpagename_contenttotalclick");
                    Intent intent=new Intent(SingleRankDetailActivity.this,RankInforActivity.class);
                    intent.putExtra("compareId",rankID);
                    intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count",tvCompare.getText().toString().trim());
                    String dropItemIDs = "";
                    if (currentSelectIndex_1!=-1){
                        dropItemIDs=dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2!=-1){
                        if (currentSelectIndex_1!=-1){
                            dropItemIDs+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }else {
                            dropItemIDs=dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }

                    }
                    if (currentSelectIndex_3!=-1){
                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                            dropItemIDs=dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }else {
                            dropItemIDs+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }

                    }

                    if (!TextUtils.isEmpty(dropItemIDs)){
                        intent.putExtra("dropItemID", dropItemIDs);
                    }
                    intent.putExtra("titleItemID",rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list=new ArrayList<>();
                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID",list);
                    startActivity(intent);

                }
            }));
            tvMore.setText("收起列表");
            llMore.setVisibility(View.GONE);


        }



    }

    /**
     * Placeholder; setRankDetailContentData() later writes the rank name into tvTitle.
     */
    private void initTopBar() {
        tvTitle.setText("排名详情");
    }

    /**
     * Installs empty adapters for related ranks and articles, which setAboutData() and
     * setArticleData() fill. Taps on either go through checkRight(), with currentDetailType 5 for
     * ranks and 4 for articles.
     */
    @Override
    protected void setAdapter() {
        HomeMenuAdapter_v2 homeMenuAdapter_v2 = new HomeMenuAdapter_v2(this, R.layout.item_home_menu, new ArrayList<>(), 4, new HomeMenuAdapter_v2.Callback() {
            @Override
            public void onClick(int position) {
                currentDetailType = 5;
                currentDetailIndex = position;
                checkRight();
                MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_relatedrecommendation_iconnameclick");
            }
        });
        homeMenuAdapter_v2.setAnimationEnable(false);
        rvAbout.setAdapter(homeMenuAdapter_v2);

        // Taps on ll_content and v_video are child clicks; rows animate in from the bottom on
        // every bind, not only the first.
        ArticleAdapter articleAdapter = new ArticleAdapter(R.layout.item_search_content, new ArrayList<>(), rvArticle.getLayoutManager(), false);
        articleAdapter.setAnimationEnable(true);
        articleAdapter.setAnimationFirstOnly(false);
        articleAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        articleAdapter.addChildClickViewIds(R.id.ll_content, R.id.v_video);
        articleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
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
        rvArticle.setAdapter(articleAdapter);
    }

    /**
     * 查询是否可免费查看详情（"0"可直接查看，否则需观看广告）
     */
    private void checkRight() {
        // Only the user id is sent; what to open is held in currentDetailType and
        // currentDetailIndex until the answer arrives.
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/advertising", map, new SpotsCallBack<CheckRightBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, CheckRightBean checkRightBean) {
                if (null != checkRightBean) {
                    setCheckRightData(checkRightBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Opens the pending detail when the matching flag is "0" and otherwise prompts for a
     * full-screen ad. Type 4 reads the article flag and opens by article type, "1" in
     * ArticleDetailActivity and "2" in VideoSlideActivity_v2; type 5 reads the rank flag.
     */
    private void setCheckRightData(CheckRightBean checkRightBean) {
        switch (currentDetailType) {
            case 4:
                if (!TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && ("0").equals(checkRightBean.getArticleAdvertising())) {
                    BaseListDataBean baseListDataBean = (BaseListDataBean) ((BaseQuickAdapter) rvArticle.getAdapter()).getItem(currentDetailIndex);
                    // Article types other than "1" and "2" open nothing.
                    switch (baseListDataBean.getArticleType()) {
                        case ("1"):
                            Intent intentArticle = new Intent(this, ArticleDetailActivity.class);
                            intentArticle.putExtra("articleID", baseListDataBean.getId());
                            startActivity(intentArticle);
                            break;
                        case ("2"):
                            Intent intentVideo = new Intent(this, VideoSlideActivity_v2.class);
                            // The whole item bean goes to the video screen along with this rankID.
                            intentVideo.putExtra("videoBean", baseListDataBean);
                            intentVideo.putExtra("rankID", rankID);
                            startActivity(intentVideo);
                            break;
                    }
                } else {
                    Toast.makeText(this, "请观看广告", Toast.LENGTH_SHORT).show();
                    // Confirming starts loadAD(); cancelling does nothing.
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
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && ("0").equals(checkRightBean.getRankAdvertising())) {
                    BaseListDataBean baseListDataBean = (BaseListDataBean) ((BaseQuickAdapter) rvAbout.getAdapter()).getItem(currentDetailIndex);
                    // A related rank opens another instance of this same activity, with the
                    // related item's id as its rankID.
                    Intent intentRank = new Intent(this, SingleRankDetailActivity.class);
                    intentRank.putExtra("rankID", baseListDataBean.getId());
                    startActivity(intentRank);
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
     * Creates the ad setup if it is missing, whatever the stored flag says, then loads a
     * full-screen video and shows it as soon as it loads. Only onVideoComplete reports the view
     * through overAD(); a skip shows a toast and grants nothing.
     */
    private void loadAD() {
        if (ttAdNative == null) {
            loadWM();
        }
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError][code]" + code + "[message]" + message);
                Toast.makeText(SingleRankDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad][ttFullScreenVideoAd]" + ttFullScreenVideoAd);
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdShow]展示");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdVideoBarClick]点击");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdClose]关闭");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onVideoComplete]完毕");
                        // Reporting the finished ad leads, through setOverADData(), to a new right
                        // check.
                        overAD();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]跳过");
                        Toast.makeText(SingleRankDetailActivity.this, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }

                });
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    // Per-ad flag, so the download-active toast appears once for each loaded ad.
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
                            Toast.makeText(SingleRankDetailActivity.this, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(SingleRankDetailActivity.this, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(SingleRankDetailActivity.this, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(SingleRankDetailActivity.this, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(SingleRankDetailActivity.this, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });
                ttFullScreenVideoAd.showFullScreenVideoAd(SingleRankDetailActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    /**
     * Reports a finished ad: advertisingType "2" for an article and "1" for a rank; any other type
     * sends the user id alone.
     */
    private void overAD() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        switch (currentDetailType) {
            case 4:
                map.put("advertisingType", "2");
                break;
            case 5:
                map.put("advertisingType", "1");
                break;
        }
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/advertisingOver", map, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (null != baseBean) {
                    setOverADData(baseBean);

                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Asks for the right again, so a "0" answer now opens the pending detail and anything else
     * shows the ad prompt again.
     */
    private void setOverADData(BaseBean baseBean) {
        checkRight();
    }

    /**
     * View.setOnScrollChangeListener exists from API 23, hence the Build.VERSION_CODES.M
     * requirement; this also wires article paging and the order tabs.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void setListener() {
        xrvContent.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Refetches title data, which leads on to rows, related ranks and articles.
                if (!TextUtils.isEmpty(rankID)) {
                    getRankDetailTitleData();
                }
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Increments first and compares with the page count of the last article response.
                // Example: with maxIndex 3, a call at currentIndex 3 makes it 4, which ends
                // loading with a toast; a fresh page-1 fetch resets the counter.
                ++currentIndex;
                if (currentIndex <= maxIndex) {
                    getArticleData();
                } else {
                    xrvContent.stopLoadMore(true);
                    Toast.makeText(SingleRankDetailActivity.this, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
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
                // Reselecting the current order does nothing. Tab position p becomes orderBy p +
                // 1; tab 0 turns the adapter's order mode off, tabs 1 and 2 turn it on, and the
                // list reloads from page 1.
                if (currentOrderType != tab.getPosition() + 1) {
                    currentOrderType = tab.getPosition() + 1;
                    switch (tab.getPosition()) {
                        case 0:
                            if (null != rvArticle.getAdapter()) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(false);
                            }
                            break;
                        case 1:
                            if (null != rvArticle.getAdapter()) {
                                ((ArticleAdapter) rvArticle.getAdapter()).setOrderMode(true);
                            }
                            break;
                        case 2:
                            if (null != rvArticle.getAdapter()) {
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
            }
        });

        nsvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.e("[nsvContent]", "[setOnScrollChangeListener][x]" + scrollX + "[y]" + scrollY + "[oldX]" + oldScrollX + "[oldY]" + oldScrollY);
                // Only logs the scroll values and the article section's position; nothing on the
                // page changes.
                LogUtils.e("[nsvContent]", "[llArticle][x]" + llArticle.getX() + "[y]" + llArticle.getY() + "[getScrollX]" + llArticle.getScrollX() + "[getScrollY]" + llArticle.getScrollY() + "[getPivotX]" + llArticle.getPivotX() + "[getPivotY]" + llArticle.getPivotY());
            }
        });

    }

    /**
     * Requests one article page of 10 for this rank, using the order, video-only and office-only
     * settings, and stops both refresh indicators on success, error or failure.
     */
    private void getArticleData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("pageNo", String.valueOf(currentIndex));
        map.put("pageSize", String.valueOf(10));
        map.put("orderBy", String.valueOf(currentOrderType));
        map.put("video", isVideoOnly ? "1" : "0");
        map.put("official", isOfficeOnly ? "1" : "0");
        map.put("rankId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articlePage", map, new BaseCallback<BaseListBean>() {
            @Override
            public void onFailure(Request request, Exception e) {
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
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
            public void onError(Response response, int errorCode, Exception e) {
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * A null list becomes empty, clearing the related section.
     */
    private void setAboutData(BaseListBean baseListBean) {
        ((BaseQuickAdapter) rvAbout.getAdapter())
                .setList(baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList());
    }

    /**
     * Sends "noPage" "1" with rankDataId set to rankID; a null body, errors and failures are
     * ignored.
     */
    private void getAboutData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());//用户id
        map.put("noPage", "1");
        map.put("rankDataId", rankID);

        OkHttpHelper.getInstance().post(SingleRankDetailActivity.this, "http://203.0.113.10/api/service/rankPage", map, new BaseCallback<BaseListBean>() {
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
            public void onResponse(Response response) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }
    /**
     * maxIndex comes from the response's totalPage, 0 when blank; a non-numeric value throws
     * NumberFormatException. Page 1 replaces the list and shows or hides the section; later pages
     * append non-empty results.
     */
    private void setArticleData(BaseListBean baseListBean) {
        maxIndex = TextUtils.isEmpty(baseListBean.getTotalPage()) ? 0 : Integer.parseInt(baseListBean.getTotalPage());
        if (currentIndex == 1) {
            ((BaseQuickAdapter) rvArticle.getAdapter())
                    .setList(baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList());
            if (((BaseQuickAdapter) rvArticle.getAdapter()).getData() != null && !((BaseQuickAdapter) rvArticle.getAdapter()).getData().isEmpty()) {
                isArticleAdded = true;
                llArticle.setVisibility(View.VISIBLE);
                rvArticle.setVisibility(View.VISIBLE);
            } else {
                isArticleAdded = false;
                llArticle.setVisibility(View.GONE);
                rvArticle.setVisibility(View.GONE);
            }
        } else {
            if (baseListBean.getDataList() != null && !baseListBean.getDataList().isEmpty()) {
                ((BaseQuickAdapter) rvArticle.getAdapter()).addData(baseListBean.getDataList());
            }
        }

    }

    /**
     * Handles the two actions of the share popup mWindow and dismisses it afterwards.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvReport:
                //举报
                startActivity(new Intent(this, FeedbackActivity.class));
                mWindow.dismiss();
                break;
            case R.id.tvShare:
                //分享-生成图片分享

                sharePicture();

                mWindow.dismiss();
                break;
        }
    }

    @OnClick({2131231142, 2131231162, 2131231163, 2131231164, 2131231114, 2131231161, 2131231146, 2131231171,
            2131231147, 2131231125, 2131231724, 2131231625, 2131231617, 2131231033, 2131231683, 2131231618, 2131230970})
    public void onViewClicked(View view) {
        // Dispatch for the views bound by @OnClick.
        switch (view.getId()) {
            case R.id.tvArticleTitle:
            case R.id.tv_keyword:
                // Shows the current column's remarks in a HintDialog with fixed title and button
                // text.
                new HintDialog(this, rankItemList.get(currentTagIndex).getRemarks(), "\u6392\u540d\u6807\u51c6", "\u786e\u5b9a", true).show();
                break;
            case R.id.ll_left:
                //返回键
                onBackPressed();
                break;
            case R.id.flSearch:
                //搜索
                search();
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
            case R.id.ll_compare:
                //对比
                gotoCompare();
                break;
            case R.id.tv_share:
                //分享图片
                sharePicture();
                break;
            case R.id.ll_officeTag:
            case R.id.ll_office:
                //创始人入驻
                office();
                break;
            case R.id.ll_video:
                //只看视频
                video();
                break;
            case R.id.ll_more:
                //查看更多
                more();
                break;
            case R.id.tvComment:
            case R.id.tvAllComment:
                //评论
                if (!UserStateUtils.isNeedLogin(this)) return;
                showComment();
                break;
            case R.id.ll_chart:
                //排行榜
                Intent chartIntent = new Intent(this, RankDetailActivity_v5.class);
                chartIntent.putExtra("rankID", rankID);
                startActivity(chartIntent);
                break;
            case R.id.ivKeyword:
                // Opens the article or video linked to the current column according to its type;
                // other types do nothing.
                switch (chartRankList.get(currentTagIndex).getArticleType()) {
                    case "1":
                        Intent articleIntent = new Intent(this, ArticleDetailActivity_v3.class);
                        articleIntent.putExtra("articleID", chartRankList.get(currentTagIndex).getArticleId());
                        startActivity(articleIntent);
                        break;
                    case "2":
                        Intent videoIntent = new Intent(this, VideoDetailActivity.class);
                        videoIntent.putExtra("videoID", chartRankList.get(currentTagIndex).getArticleId());
                        startActivity(videoIntent);
                        break;
                }
                break;
        }
    }

    //搜索
    private void search() {
        MobclickAgent.onEvent(context,"Home_SearchClick" );
        Intent intent = new Intent(context, SearchNewActivity.class);
        intent.putExtra("rankId", rankID);
        startActivity(intent);
    }

    /**
     * Opens the comparison screen only when the count in tvCompare is at least 2. Example: "1" or
     * an empty text shows a toast, "3" opens MyCompareActivity; non-numeric text throws
     * NumberFormatException.
     */
    private void gotoCompare() {
        if (TextUtils.isEmpty(tvCompare.getText().toString().trim()) || Integer.parseInt(tvCompare.getText().toString().trim()) < 2) {
            Toast.makeText(this, "\u8bf7\u5148\u6dfb\u52a0\u5bf9\u6bd4\u9879", Toast.LENGTH_SHORT).show();
        } else {
            compare();
        }
    }

    //分享
    private void sharePicture() {
        // Sends ShareActivity the rank id, the joined drop ids, the column groups and the working
        // rows in their current order, with share type 1.
        MobclickAgent.onEvent(SingleRankDetailActivity.this, "RankingPageName_ShareClick");

        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("rankID", rankID);
        String dropItemID = "";
        if (currentSelectIndex_1 != -1) {
            dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
        }
        if (currentSelectIndex_2 != -1) {
            if (currentSelectIndex_1 != -1) {
                dropItemID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
            } else {
                dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
            }
        }
        if (currentSelectIndex_3 != -1) {
            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
            } else {
                dropItemID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
            }
        }
        if (!TextUtils.isEmpty(dropItemID)) {
            intent.putExtra("dropItemID", dropItemID);
        }
        intent.putExtra("titleItemID", rankItemGroup);
        // The working list itself goes along, with its current order and pruned scores.
        intent.putExtra("contentItemID", rankDataList);
        intent.putExtra("shareType", 1);//分享类型
        startActivity(intent);
    }

    //排名对比
    private void compare() {
        Intent intent = new Intent(this, MyCompareActivity.class);
        intent.putExtra("rankID", rankID);
        startActivity(intent);
    }

    //创始人入驻
    private void office() {
        // Flips the office-only filter, updates the toggle's look and reloads articles from page
        // 1.
        isOfficeOnly = !isOfficeOnly;
        llOffice.setSelected(isOfficeOnly);
        tvOffice.setSelected(isOfficeOnly);
        tvOffice.setTypeface(isOfficeOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        currentIndex = 1;
        getArticleData();
    }

    //只看视频
    private void video() {
        // Flips the video-only filter the same way and reloads articles from page 1.
        isVideoOnly = !isVideoOnly;
        llVideo.setSelected(isVideoOnly);
        tvVideo.setSelected(isVideoOnly);
        tvVideo.setTypeface(isVideoOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        currentIndex = 1;
        getArticleData();
    }

    //更多
    @SuppressLint("ResourceType")
    private void more() {
        // Each case sets tvMore to the other case's label, so the text itself is the expand or
        // collapse state; both cases return early when there are no rows.
        switch (tvMore.getText().toString().trim()) {
            case "\u67e5\u770b\u66f4\u591a":
                if (dataArrayList == null || dataArrayList.isEmpty()) return;
                // Example with totalPage 3: the first tap shows page 2, the second page 3, and the
                // third keeps 3 pages but switches the label, so the next tap runs the other case.
                if (page < totalPage) {
                    page++;
                } else {
                    tvMore.setText("\u6536\u8d77\u5217\u8868");
                }
                // Page n shows the first RANK_ITEM_COUNT × n items, the last page the rest; for
                // example, page 3 shows items 0 to 3×RANK_ITEM_COUNT−1. The list always starts at
                // 0, so an adapter position is also an index into dataArrayList, which onAdd and
                // onMore rely on.
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart,
                        dataArrayList.subList(0, Math.min(ConstantResources.RANK_ITEM_COUNT * page, dataArrayList.size())), maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int index) {
                        currentAddIndex = index;
                        addRank();
                        MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_addcontrastclick");

                    }

                    @Override
                    public void onMore(int index) {
                        MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_contenttotalclick");

                        Intent intent = new Intent(SingleRankDetailActivity.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
                        intent.putExtra("compareId", rankID);
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dropItemID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropItemID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropItemID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropItemID)) {
                            intent.putExtra("dropItemID", dropItemID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList = new ArrayList<>();
                        rankDataList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                        intent.putExtra("contentItemID", rankDataList);
                        startActivity(intent);
                    }
                }));
                break;
            case "\u6536\u8d77\u5217\u8868":
                if (dataArrayList == null || dataArrayList.isEmpty()) return;
                // Collapses to the first page; page returns to 1, so the next expansion starts
                // from page 2.
                page = 1;
                tvMore.setText("\u67e5\u770b\u66f4\u591a");
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart,
                        dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int index) {
                        currentAddIndex = index;
                        addRank();
                        MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_addcontrastclick");

                    }

                    @Override
                    public void onMore(int index) {
                        MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_contenttotalclick");

                        Intent intent = new Intent(SingleRankDetailActivity.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
                        intent.putExtra("compareId", rankID);
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dropItemID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropItemID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropItemID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropItemID)) {
                            intent.putExtra("dropItemID", dropItemID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList = new ArrayList<>();
                        rankDataList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                        intent.putExtra("contentItemID", rankDataList);
                        startActivity(intent);
                    }
                }));
                break;
        }
    }

    /**
     * Opens a right-side drawer listing rankItemGroup, where taps flip option flags in place.
     * Cancel clears column flags and dismisses; confirm rebuilds columns and rows from the flags,
     * so changes reach the table only on confirm.
     */
    private void select() {
        if (rankItemGroup == null || rankItemGroup.isEmpty()) {
            Toast.makeText(this, "暂无筛选项", Toast.LENGTH_SHORT).show();
            return;
        }
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        new XPopup.Builder(this)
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
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .popupPosition(PopupPosition.Right)//右边
                .hasStatusBarShadow(false)
                .asCustom(new DrawerPopupView(this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_select_rank;
                    }

                    @SuppressLint("ResourceType")
                    @Override
                    protected void onCreate() {
                        super.onCreate();

                        final RecyclerView rv_content = findViewById(R.id.rv_content);
                        final LinearLayout ll_all = findViewById(R.id.ll_all);
                        final TextView tv_all = findViewById(R.id.tv_all);
                        final ImageView iv_all = findViewById(R.id.iv_all);

                        if (rv_content != null) {
                            rv_content.setLayoutManager(new LinearLayoutManager(SingleRankDetailActivity.this, RecyclerView.VERTICAL, false));
                            rv_content.setAdapter(new SelectRankRVAdapter(SingleRankDetailActivity.this, R.layout.item_select_rank, rankItemGroup, new SelectRankRVAdapter.Callback() {

                                @Override
                                public void onMore(int index, int position) {

                                    //至少保留一个筛选项
                                    if (getSelectNum() < 2 && rankItemGroup.get(index).getList().get(position).isSelected()) {
                                        Toast.makeText(SingleRankDetailActivity.this, "至少保留一个筛选项", Toast.LENGTH_SHORT).show();
                                        rv_content.getAdapter().notifyItemChanged(index);
                                        return;
                                    }

                                    //判断筛选是否已达12个
                                    if (getSelectNum() >= 12 && !rankItemGroup.get(index).getList().get(position).isSelected()) {
                                        Toast.makeText(SingleRankDetailActivity.this, "最多筛选12个选项", Toast.LENGTH_SHORT).show();
                                        rv_content.getAdapter().notifyItemChanged(index);
                                        return;
                                    }

                                    LogUtils.e("[select]", "[onMore][index]" + index + "[position]" + position);

                                    if (rankItemGroup == null || rankItemGroup.isEmpty()) {
                                        return;
                                    }

                                    // Flips the tapped option and redraws its group row, whose
                                    // position is the group index.
                                    rankItemGroup.get(index).getList().get(position).setSelected(!rankItemGroup.get(index).getList().get(position).isSelected());
                                    if (rv_content != null) {
                                        LogUtils.e("[select]", "[onMore][notifyItemChanged][index]" + index);
                                        rv_content.getAdapter().notifyItemChanged(index);
                                    }

                                    if (rankItemList == null || rankItemList.isEmpty()) {
                                        return;
                                    }
                                    // All-selected is true only when every option in rankItemGroup
                                    // is selected. The three "all" views share that state.
                                    boolean isSelectAll = true;
                                    for (RankDetailTitleBean.RankDetailTitleSelectBean group : rankItemGroup) {
                                        for (RankDetailTitleBean.RankDetailTitleSelectItemBean item : group.getList()) {
                                            if (!item.isSelected()) {
                                                isSelectAll = false;
                                            }
                                        }
                                    }
                                    if (ll_all != null) {
                                        ll_all.setSelected(isSelectAll);
                                    }
                                    if (tv_all != null) {
                                        tv_all.setSelected(isSelectAll);
                                    }
                                    if (iv_all != null) {
                                        iv_all.setSelected(isSelectAll);
                                    }
                                }
                            }));
                        }

                        //全选
                        if (ll_all != null) {
                            // Sets the initial "all" state when the drawer opens, from the
                            // rankItemList entries.
                            if (rankItemList != null && !rankItemList.isEmpty()) {
                                boolean isSelectAll = true;
                                for (RankDetailTitleBean.RankDetailTitleTopBean item : rankItemList) {
                                    // Any entry with a false flag makes the state false; the loop
                                    // stops at the first such entry.
                                    if (isSelectAll && item.isSelected()) {
                                        isSelectAll = true;
                                    } else {
                                        isSelectAll = false;
                                    }
                                    if (!isSelectAll) {
                                        break;
                                    }
                                }
                                if (ll_all != null) {
                                    ll_all.setSelected(isSelectAll);
                                }
                                if (tv_all != null) {
                                    tv_all.setSelected(isSelectAll);
                                }
                                if (iv_all != null) {
                                    iv_all.setSelected(isSelectAll);
                                }
                            }
                            // Selects every option and every column entry at once, which can go
                            // past the 12 options that single taps allow.
                            ll_all.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (rankItemGroup == null || rankItemGroup.isEmpty()) {
                                        return;
                                    }
                                    for (RankDetailTitleBean.RankDetailTitleSelectBean item : rankItemGroup) {
                                        ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> innerList = item.getList();
                                        if (innerList == null || innerList.isEmpty()) {
                                            continue;
                                        }
                                        for (RankDetailTitleBean.RankDetailTitleSelectItemBean innerItem : innerList) {
                                            innerItem.setSelected(true);
                                        }
                                    }

                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        for (RankDetailTitleBean.RankDetailTitleTopBean item : rankItemList) {
                                            item.setSelected(true);
                                        }
                                    }

                                    if (rv_content != null) {
                                        rv_content.getAdapter().notifyDataSetChanged();
                                    }
                                    if (ll_all != null) {
                                        ll_all.setSelected(true);
                                    }
                                    if (tv_all != null) {
                                        tv_all.setSelected(true);
                                    }
                                    if (iv_all != null) {
                                        iv_all.setSelected(true);
                                    }
                                }
                            });
                        }

                        //取消
                        TextView tv_cancel = findViewById(R.id.tv_cancel);
                        if (tv_cancel != null) {
                            // Clears the flag of every column entry from index 1 on and copies
                            // that false onto the first option with the same id, then closes;
                            // entry 0 and its option keep their state, and option taps that match
                            // no entry stay as made.
                            tv_cancel.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        for (int i = 1; i < rankItemList.size(); i++) {
                                            rankItemList.get(i).setSelected(false);
                                            // Ends the group scan after the first option with a
                                            // matching id.
                                            boolean isSame = false;
                                            if (rankItemGroup == null || rankItemGroup.isEmpty()) {
                                                continue;
                                            }
                                            for (RankDetailTitleBean.RankDetailTitleSelectBean item : rankItemGroup) {
                                                if (isSame) {
                                                    break;
                                                }
                                                ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> innerList = item.getList();
                                                if (innerList == null || innerList.isEmpty()) {
                                                    continue;
                                                }
                                                for (RankDetailTitleBean.RankDetailTitleSelectItemBean innerItem : innerList) {
                                                    if (rankItemList.get(i).getId().equals(innerItem.getId())) {
                                                        innerItem.setSelected(rankItemList.get(i).isSelected());
                                                        isSame = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    dismiss();
                                }
                            });
                        }

                        //确定
                        TextView tv_confirm = findViewById(R.id.tv_confirm);
                        if (tv_confirm != null) {
                            // With no columns the table is emptied; otherwise rows are restored,
                            // pruned to the selected columns and re-sorted.
                            tv_confirm.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    if (rankItemList == null || rankItemList.isEmpty()) {
                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(SingleRankDetailActivity.this, R.layout.item_rank_chart, new ArrayList<>(), maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {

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
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                intent.putExtra("compareId", rankID);
                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());
                                                String dropItemID = "";
                                                if (currentSelectIndex_1 != -1) {
                                                    dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                }
                                                if (currentSelectIndex_2 != -1) {
                                                    if (currentSelectIndex_1 != -1) {
                                                        dropItemID = dropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    } else {
                                                        dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    }
                                                }
                                                if (currentSelectIndex_3 != -1) {
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }

                                                if (!TextUtils.isEmpty(dropItemID)) {
                                                    intent.putExtra("dropItemID", dropItemID);
                                                }
                                                intent.putExtra("titleItemID", rankItemGroup);
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                intent.putExtra("contentItemID", bean);
                                                startActivity(intent);
                                            }
                                        }));
                                        tvMore.setText("收起列表");
                                        llMore.setVisibility(View.GONE);
                                    } else {
                                        //排名iTem数据处理
                                        rankDataList.clear();
                                        rankDataList.addAll(deepCopy(rankDataListAll));
                                        rankItemList1.clear();

                                        // rankItemList is emptied and refilled below only when
                                        // rows exist; currentTagIndex and the highlight go back to
                                        // the first tag.
                                        rankItemList.clear();
                                        currentTagIndex = 0;
                                        chartRankAdapter.setSelectPosition(0);

                                        if (rankDataList != null && !rankDataList.isEmpty()) {

                                            //降序排序
                                            for (int i = 0; i < rankDataList.size() - 1; i++) {
                                                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                                    if ((TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex).getRank()) ? 0f : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex).getRank())) < (TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex).getRank()) ? 0f : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex).getRank()))) {
                                                        RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                                                        rankDataList.set(j, rankDataList.get(j + 1));
                                                        rankDataList.set(j + 1, temp);
                                                    }
                                                }
                                            }
                                            Collections.reverse(rankDataList);

                                            //更新标题
                                            for (int i = 0; i < orginRankItemList.size(); i++) {
                                                for (int j = 0; j < rankItemGroup.size(); j++) {
                                                    for (int k = 0; k < rankItemGroup.get(j).getList().size(); k++) {
                                                        if (rankItemGroup.get(j).getList().get(k).isSelected() && rankItemGroup.get(j).getList().get(k).getId().equals(orginRankItemList.get(i).getId())) {
                                                            rankItemList.add(orginRankItemList.get(i));
                                                        }

                                                        if (rankItemGroup.get(j).getList().get(k).getId().equals(orginRankItemList.get(i).getId())) {
                                                            if (rankItemGroup.get(j).getList().get(k).isSelected()) {
                                                                orginRankItemList.get(i).setSelected(true);
                                                            } else {
                                                                orginRankItemList.get(i).setSelected(false);
                                                            }

                                                            rankItemList1.add(orginRankItemList.get(i));
                                                        }
                                                    }
                                                }
                                            }

                                            //更新数据
                                            for (int i = 0; i < rankDataList.size(); i++) {
                                                // Keeps score j when rankItemList1 entry j is
                                                // selected; in the example above scores 0 and 2
                                                // survive.
                                                ArrayList<RankDetailContentBean.RankDetailContentItemScoreBean> scores = new ArrayList<>();
                                                for (int j = 0; j < rankItemList1.size(); j++) {
                                                    if (rankItemList1.get(j).isSelected()) {
                                                        scores.add(rankDataList.get(i).getScores().get(j));
                                                    }
                                                }
                                                rankDataList.get(i).setScores(scores);
                                            }
                                            // Undoes the order of the first pass before the final
                                            // sort further down.
                                            Collections.reverse(rankDataList);
                                            // The tag grid now shows only the selected columns;
                                            // chartRankList is refilled in place so its adapter
                                            // sees the change.
                                            chartRankList.clear();
                                            chartRankList.addAll(rankItemList);
                                            chartRankAdapter.notifyDataSetChanged();

                                            dataArrayList = new ArrayList<>(rankDataList);
                                            // The remarks shown are those of the first selected
                                            // column.
                                            tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks());
                                            // A null type matches no case and leaves the views as
                                            // they were; type "2" here also makes tvTime visible.
                                            switch (rankItemList.get(currentTagIndex).getArticleType() == null ? "" : rankItemList.get(currentTagIndex).getArticleType()) {
                                                case "3":
                                                    tvKeyword.setVisibility(View.VISIBLE);
                                                    flKeyword.setVisibility(View.GONE);
                                                    tvArticleTitle.setVisibility(View.GONE);
                                                    break;
                                                case "2":
                                                    tvKeyword.setVisibility(View.GONE);
                                                    flKeyword.setVisibility(View.VISIBLE);
                                                    tvArticleTitle.setVisibility(View.VISIBLE);
                                                    ivVideo.setVisibility(View.VISIBLE);
                                                    tvTime.setVisibility(View.VISIBLE);
                                                    if (rankItemList.get(currentTagIndex).getVideoLength() != null) {
                                                        tvTime.setText(rankItemList.get(currentTagIndex).getVideoLength());
                                                    }
                                                    DataUtils.setCornerImageData(SingleRankDetailActivity.this, ivKeyword, rankItemList.get(currentTagIndex).getArticleImage(), R.mipmap.default_icon, 10);
                                                    break;
                                                case "1":
                                                    tvKeyword.setVisibility(View.GONE);
                                                    flKeyword.setVisibility(View.VISIBLE);
                                                    tvArticleTitle.setVisibility(View.VISIBLE);
                                                    tvTime.setVisibility(View.GONE);
                                                    ivVideo.setVisibility(View.GONE);
                                                    DataUtils.setCornerImageData(SingleRankDetailActivity.this, ivKeyword, rankItemList.get(currentTagIndex).getArticleImage(), R.mipmap.default_icon, 10);
                                                    break;
                                            }
                                        }
                                        //降序排序
                                        for (int i = 0; i < rankDataList.size() - 1; i++) {
                                            for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                                if ((TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex).getRank()) ? 0f : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex).getRank())) < (TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex).getRank()) ? 0f : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex).getRank()))) {
                                                    RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                                                    rankDataList.set(j, rankDataList.get(j + 1));
                                                    rankDataList.set(j + 1, temp);
                                                }
                                            }
                                        }
                                        Collections.reverse(rankDataList);
                                        //对比关键词个数赋值
                                        if (chartRankList.size() > 1) {
                                            for (int i = 0; i < rankDataList.size(); i++) {
                                                rankDataList.get(i).setAbout1(chartRankList.get((currentTagIndex + 1) % chartRankList.size()).getName() + rankDataList.get(i).getScores().get((currentTagIndex + 1) % chartRankList.size()).getScore());
                                                rankDataList.get(i).setAbout2(chartRankList.get((currentTagIndex + 2) % chartRankList.size()).getName() + rankDataList.get(i).getScores().get((currentTagIndex + 2) % chartRankList.size()).getScore());
                                            }
                                        }
                                        dataArrayList = new ArrayList<>(rankDataList);
                                        // Same shared count rule as elsewhere; page is left
                                        // unchanged here.
                                        if (dataArrayList.size() <= ConstantResources.RANK_ITEM_COUNT) {
                                            ConstantResources.RANK_ITEM_COUNT = dataArrayList.size();
                                        } else {
                                            ConstantResources.RANK_ITEM_COUNT = 10;
                                        }
                                        if (dataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                                            // Keeps the current paging label: "查看更多" shows the
                                            // first page and "收起列表" every row; any other label
                                            // leaves the old adapter in place.
                                            switch (tvMore.getText().toString().trim()) {
                                                case "查看更多":
                                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(SingleRankDetailActivity.this, R.layout.item_rank_chart, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {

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
                                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                            intent.putExtra("compareId", rankID);
                                                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                            intent.putExtra("count", tvCompare.getText().toString().trim());
                                                            String dropItemID = "";
                                                            if (currentSelectIndex_1 != -1) {
                                                                dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                            }
                                                            if (currentSelectIndex_2 != -1) {
                                                                if (currentSelectIndex_1 != -1) {
                                                                    dropItemID = dropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                } else {
                                                                    dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                }
                                                            }
                                                            if (currentSelectIndex_3 != -1) {
                                                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                    dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                } else {
                                                                    dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                }
                                                            }

                                                            if (!TextUtils.isEmpty(dropItemID)) {
                                                                intent.putExtra("dropItemID", dropItemID);
                                                            }
                                                            intent.putExtra("titleItemID", rankItemGroup);
                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                            bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                            intent.putExtra("contentItemID", bean);
                                                            startActivity(intent);
                                                        }
                                                    }));
                                                    break;
                                                case "收起列表":
                                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(SingleRankDetailActivity.this, R.layout.item_rank_chart, dataArrayList, maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {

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
                                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                            intent.putExtra("compareId", rankID);
                                                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                            intent.putExtra("count", tvCompare.getText().toString().trim());
                                                            String dropItemID = "";
                                                            if (currentSelectIndex_1 != -1) {
                                                                dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                            }
                                                            if (currentSelectIndex_2 != -1) {
                                                                if (currentSelectIndex_1 != -1) {
                                                                    dropItemID = dropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                } else {
                                                                    dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                }
                                                            }
                                                            if (currentSelectIndex_3 != -1) {
                                                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                    dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                } else {
                                                                    dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                }
                                                            }

                                                            if (!TextUtils.isEmpty(dropItemID)) {
                                                                intent.putExtra("dropItemID", dropItemID);
                                                            }
                                                            intent.putExtra("titleItemID", rankItemGroup);
                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                            bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                            intent.putExtra("contentItemID", bean);
                                                            startActivity(intent);
                                                        }
                                                    }));
                                                    break;
                                            }
                                        } else {
                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(SingleRankDetailActivity.this, R.layout.item_rank_chart, dataArrayList, maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {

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
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("compareId", rankID);
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    String dropItemID = "";
                                                    if (currentSelectIndex_1 != -1) {
                                                        dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2 != -1) {
                                                        if (currentSelectIndex_1 != -1) {
                                                            dropItemID = dropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        } else {
                                                            dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3 != -1) {
                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                            dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        } else {
                                                            dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }

                                                    if (!TextUtils.isEmpty(dropItemID)) {
                                                        intent.putExtra("dropItemID", dropItemID);
                                                    }
                                                    intent.putExtra("titleItemID", rankItemGroup);
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                    bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", bean);
                                                    startActivity(intent);
                                                }
                                            }));
                                            tvMore.setText("收起列表");
                                            llMore.setVisibility(View.GONE);
                                        }

                                    }
                                    // The drawer closes after either branch.
                                    dismiss();
                                }
                            });
                        }
                    }
                }).show();
    }

    @Override
    protected void startService() {

    }

    @Override
    protected void findView() {

    }

    /**
     * Counts selected options over every group; used to keep between 1 and 12 selections when
     * single options are tapped.
     */
    private int getSelectNum() {
        int selectNum = 0;
        for (int i = 0; i < rankItemGroup.size(); i++) {
            for (int j = 0; j < rankItemGroup.get(i).getList().size(); j++) {
                if (rankItemGroup.get(i).getList().get(j).isSelected()) {
                    selectNum = selectNum + 1;
                }
            }
        }
        return selectNum;
    }

    /**
     * Opens a list attached under the third filter; picking a different option stores its index,
     * updates the label and refetches rows, while picking the same option does nothing.
     */
    private void select3() {
        if (select3s == null || select3s.length <= 0) {
            return;
        }
        new XPopup.Builder(this)
                .atView(llSelect3)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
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

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asAttachList(select3s, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (currentSelectIndex_3 != position) {
                                    currentSelectIndex_3 = position;
                                    tvSelect3.setText(select3s[currentSelectIndex_3]);
                                    getRankDetailContentData();
                                }
                            }
                        })
                .show();
    }

    /**
     * Same as select3() for the second filter.
     */
    private void select2() {
        if (select2s == null || select2s.length <= 0) {
            return;
        }
        new XPopup.Builder(this)
                .atView(llSelect2)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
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

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asAttachList(select2s, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (currentSelectIndex_2 != position) {
                                    currentSelectIndex_2 = position;
                                    tvSelect2.setText(select2s[currentSelectIndex_2]);
                                    getRankDetailContentData();
                                }
                            }
                        })
                .show();
    }

    /**
     * Same as select3() for the first filter.
     */
    private void select1() {
        if (select1s == null || select1s.length <= 0) {
            return;
        }
        new XPopup.Builder(this)
                .atView(llSelect1)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.Center)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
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

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asAttachList(select1s, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (currentSelectIndex_1 != position) {
                                    currentSelectIndex_1 = position;
                                    tvSelect1.setText(select1s[currentSelectIndex_1]);
                                    getRankDetailContentData();
                                }
                            }
                        })
                .show();
    }

    /**
     * Destroys any express ads found among the shown rows and the banner ad before the base class
     * tears down.
     */
    @Override
    protected void onDestroy() {
        if (dataArrayList != null && !dataArrayList.isEmpty()) {
            for (Object object : dataArrayList) {
                if (object instanceof TTNativeExpressAd) {
                    TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd) object;
                    ttNativeExpressAd.destroy();
                }
            }
        }
        if (bannerAD != null) {
            bannerAD.destroy();
            bannerAD = null;
        }
        super.onDestroy();
    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    protected void reGetData() {

    }

    @Override
    protected void addView() {

    }
}
