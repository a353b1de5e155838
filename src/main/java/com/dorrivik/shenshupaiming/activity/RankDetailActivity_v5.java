package com.dorrivik.shenshupaiming.activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.annotation.SuppressLint;
import android.widget.Toast;
import android.graphics.Typeface;
import androidx.core.widget.NestedScrollView;
import androidx.core.widget.PopupWindowCompat;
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
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.ChartRankAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.banner.CommentBannerAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.CommentAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v4;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v4;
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
import com.dorrivik.shenshupaiming.view.SyncHorizontalScrollView;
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
import com.youngfeng.snake.annotations.EnableDragToClose;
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
 * Rank detail screen: a row of column tabs built from the rank items, a content list that can be
 * re-sorted by the chosen column, up to three filter menus, and a chart view of the same rows.
 */
/**********************
 * 排行详情页
 *
 */
/**
 * This screen lists a ranking's items ordered by one score column, with add-to-compare and item
 * detail links. The annotation enables drag-to-close.
 */
/**
 * Rank detail screen: dropdown filters, office and video filters, chart toggle, share, compare and
 * search.
 */
/**
 * Rank detail screen. Three RecyclerViews (left titles, content, chart) are always rebound
 * together from the same leading slice of dataArrayList, so row N in each refers to the same item.
 */
/**
 * Ranking detail screen. The same rows are shown as a name column, a score table and a chart,
 * under a header row of score columns that the right-hand drawer chooses. The annotation enables
 * drag-to-close.
 */
/**
 * 榜单详情页
 * 版本：5
 */
/**
 * Detail screen for one ranking. The annotation lets the user close it by dragging.
 */
@EnableDragToClose()
public class RankDetailActivity_v5 extends BaseActivity
 {
    /**
     * Its text is the expand state that the sort code switches on: "查看更多" means collapsed and
     * "收起列表" means everything is shown.
     */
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

    // ID
    private String rankID;
    private String rankItemId;
    /**
     * 排名项列表
     */
    /**
     * Headers, with the name column at position 0. Position j of 1 or more reads score slot j - 1.
     * After confirm it holds only selected entries, in orginRankItemList order.
     */
    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;

    /**
     * Its selected state is the chart mode flag, and the name-column adapter receives its inverse.
     */
    @BindView(R.id.iv_chart)
    ImageView ivChart;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    /**
     * Its visible text is forwarded to the detail screen as "count".
     */
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    //头部标题
    /**
     * Name column. It gets a new adapter on each sort and always shows the same rows as the table
     * and the chart.
     */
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
    //右边内容
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;


    private List<TTNativeExpressAd> ttNativeExpressAdArrayList;

    // 首次的数据
    // false｜综合(视频/文章)  true｜视频
    // false｜综合(官方/普通用户)  true｜官方
    /**
     * 当前标签下是否只看机构 / 只看视频
     */
    private boolean isOfficeOnly, isArticleAdded, isVideoOnly;
    private String  clazzID;


    private Context context;
    /**
     * Entry 0 feeds menu 1, entry 1 feeds menu 2, and every later entry feeds menu 3.
     */
    /**
     * Dropdown groups. Positions 0, 1 and 2 pair with currentSelectIndex_1, _2 and _3.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    @BindView(R.id.gvChart)
    MyGridView gvChart;
    /**
     * Drawer groups. Each item has an id and a selected flag and is matched to a header by id. The
     * whole list is also passed to the detail screen.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    //内容
    //右边内容
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    /**
     * Keyword panel views. Their visibility is set per article type of the current column.
     */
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


    /**
     * The real rank items without the "名称" header, at most 8; entry k here is the same item as tab
     * k + 1 in rankItemList.
     */
    /**
     * Holds the same header objects as rankItemList, without the name header, after each confirm.
     */
    List<RankDetailTitleBean.RankDetailTitleTopBean> chartRankList;

    /**
     * Its select position is a chart index, which is the tab index minus one because the chart
     * list has no header entry.
     */
    /**
     * Draws chartRankList, which confirm refills from rankItemList.
     */
    ChartRankAdapter chartRankAdapter;
    SharePop mWindow;

    // 最大页数
    private int maxIndex;
    /**
     * Passed unchanged to every chart adapter built below.
     */
    /**
     * Replaced on every load from the bean and passed to every chart adapter. The load code checks
     * it for null.
     */
    /**
     * Passed to the chart adapter unchanged.
     */
    private ArrayList<String> maxScores;
    /**
     * 当前选中的排名项索引
     */
    /**
     * Used as an index into rankItemList directly, and into chartRankList minus one.
     */
    /**
     * Header position of the sort column. 0 means the name column and no sort.
     */
    private int currentTagIndex;
    /**
     * 当前显示的排名内容列表
     */
    /**
     * Copy of rankDataList handed to the adapters, and the list that onMore positions index into.
     * Its elements are typed Object, so callers cast them back to rows.
     */
    /**
     * Holds content rows and native express ads together. onDestroy scans this list to find the
     * ads it must destroy.
     */
    private ArrayList<Object> dataArrayList;
    /**
     * Hidden once every row is shown.
     */
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    /**
     * Header row. Child positions match rankItemList positions, and child 0 is the hidden name
     * header. Cancel reads the children's visibility to restore flags.
     */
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
    // 全屏视频广告
    private AdSlot adSlotFull;
    private AdSlot adSlotBanner;

    /**
     * 排名详情内容集合
     */
    /**
     * Rows currently shown, in the current sort order. They are rebuilt on confirm and re-sorted
     * in place on header taps.
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    /**
     * Rows as loaded. Confirm rebuilds rankDataList from this list, so it must keep every score
     * column.
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataListAll;

    // 其他数据
    // 当前页数
    private int currentIndex;
    private SuperXRView sxrv_refresh;

    private boolean isBNADShowDownloadActive;


    /**
     * Menu labels, built in the same order as the matching drop data, so a chosen position also
     * indexes getData().
     */
    //第一列下拉选择
    private String[] select1s;
    private String[] select2s;
    private String[] select3s;
    //当前选中下拉菜单1、2、3的索引
    /**
     * The three currentSelectIndex values use -1 for "nothing selected". page and totalPage start
     * at 1.
     */
    /**
     * 当前弹框中所选项
     */
    /**
     * -1 means nothing is chosen in the first drop group (dropList index 0). The next two fields
     * do the same for groups 1 and 2.
     */
    /**
     * -1 means nothing is picked in the first dropdown. Any other value must be a valid position
     * in dropList entry 0's data.
     */
    /**
     * Starting at -1, below any list position, makes the first pick in each dropdown always count
     * as a change and trigger a content reload.
     */
    /**
     * -1 means nothing is chosen in that selector. Any other value indexes into the matching
     * dropList entry's data.
     */
    private int currentSelectIndex_1 = -1;
    /**
     * -1 means nothing is chosen in that menu; any other value indexes dropList.get(1).getData().
     */
    /**
     * -1 means nothing is picked in the second dropdown, which reads dropList entry 1.
     */
    private int currentSelectIndex_2 = -1;
    /**
     * -1 means nothing is chosen in that menu; any other value indexes dropList.get(2).getData().
     */
    /**
     * -1 means nothing is picked in the third dropdown, which reads dropList entry 2.
     */
    private int currentSelectIndex_3 = -1;

    // 当前点击的item的index
    private int currentDetailIndex;
    //评论页面
    private int currentCommentIndex;
    //点赞
    private int currentGoodIndex;
    private int currentSubIndex;
    /**
     * Filled from the server list before the header is inserted and before the list is cut to 8
     * items; each title response replaces it.
     */
    /**
     * Full header list and the source of header order. Its objects are shared with rankItemList,
     * so flag changes appear in both.
     */
    private List<RankDetailTitleBean.RankDetailTitleTopBean> orginRankItemList;
    // 当前点击的item类型：4 ｜ 文章列表  5 ｜ 相关排名
    private int currentDetailType = -1;
    /**
     * Number of RANK_ITEM_COUNT-sized blocks currently shown. It starts at 1 and never goes above
     * totalPage.
     */
    //数据页数
    private int page = 1;
    //数据总页数
    private int totalPage = 1;
    //排序
    // 当前排序方式
    private int currentOrderType;
    /**
     * Guards loadBannerAD() so the banner loads at most once per activity instance, however often
     * the title data is set.
     */
    private boolean isFirstLoadBannerAD;
    /**
     * Row position of the last "add to compare" tap; it is stored here ahead of addRank(), which
     * takes no position argument.
     */
    /**
     * Position of the row whose add action was tapped last. It is written just before addRank() is
     * called.
     */
    /**
     * Position of the last tapped add, within the list of the adapter that reported it.
     */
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
                List<Object> shownList = dataArrayList.subList(0, Math.min(dataArrayList.size(), ConstantResources.RANK_ITEM_COUNT));
                RankDetailContentRightContentChartRVAdapter_v3.Callback chartCallback = new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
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
                };
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, shownList, maxScores, currentTagIndex - 1, chartCallback));
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, shownList, !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                    @Override
                    public void onAdd(int index) {
                        chartCallback.onAdd(index);
                    }

                    @Override
                    public void onMore(int index) {
                        chartCallback.onMore(index);
                    }
                }));
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, shownList, rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                    @Override
                    public void onAdd(int index) {
                        chartCallback.onAdd(index);
                    }

                    @Override
                    public void onMore(int index) {
                        chartCallback.onMore(index);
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

    private void getRankDetailFromLocal() {
        WindowUtils.darkThemeBar(this);

        getBundleData();
        getSharedPreferencesData();

        xrvContent.setPullRefreshEnable(false);
        xrvContent.setPullLoadEnable(true);

        rvAd.setHasFixedSize(true);
        rvAd.setNestedScrollingEnabled(false);
        rvAd.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        rvAd.setOnFlingListener(null);

        LinearSnapHelper pagerSnapHelper = new LinearSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvAd);

        rvAd.addOnScrollListener(new PagerSnapListener(pagerSnapHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        }));


        rvAbout.setHasFixedSize(true);
        rvAbout.setNestedScrollingEnabled(false);
        rvAbout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvAbout.setOnFlingListener(null);


        rvArticle.setHasFixedSize(true);
        rvArticle.setNestedScrollingEnabled(false);
        rvArticle.setLayoutManager(new GridLayoutManager(this, 2));
        rvArticle.setOnFlingListener(null);

        LinearSnapHelper pagerSnapHelper2 = new LinearSnapHelper();
        pagerSnapHelper2.attachToRecyclerView(rvArticle);

        rvArticle.addOnScrollListener(new PagerSnapListener(pagerSnapHelper2, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        }));

        //  Tab 选项  1： 严选最新 2：一周排名 3：当月排名
        currentOrderType = 1;

        xtlArticle.removeAllTabs();

        xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
        xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
        xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));


        rvLeftTitle.setHasFixedSize(true);
        rvLeftTitle.setNestedScrollingEnabled(false);
        rvLeftTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvLeftTitle.setOnFlingListener(null);

        LinearSnapHelper pagerSnapHelper3 = new LinearSnapHelper();
        pagerSnapHelper3.attachToRecyclerView(rvLeftTitle);
        rvLeftTitle.addOnScrollListener(new PagerSnapListener(pagerSnapHelper3, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


            }
        }));


        rvContent.setHasFixedSize(true);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContent.setOnFlingListener(null);

        LinearSnapHelper pagerSnapHelper4 = new LinearSnapHelper();
        pagerSnapHelper4.attachToRecyclerView(rvContent);
        rvContent.addOnScrollListener(new PagerSnapListener(pagerSnapHelper4, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


            }
        }));


        rvContentChart.setHasFixedSize(true);
        rvContentChart.setNestedScrollingEnabled(false);
        rvContentChart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContentChart.setOnFlingListener(null);

        LinearSnapHelper pagerSnapHelper5 = new LinearSnapHelper();
        pagerSnapHelper5.attachToRecyclerView(rvContentChart);
        rvContentChart.addOnScrollListener(new PagerSnapListener(pagerSnapHelper5, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


            }
        }));

        shsvTopTitle.setScrollView(shsvContent);
        shsvContent.setScrollView(shsvTopTitle);

        llTopTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

    }

    private void getBundleData() {
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            rankID = bundle.getString("rankID", null);
            clazzID = bundle.getString("clazzID", null);
        }
    }

    private void getRankDetailTitleData() {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("mid", BaseApplication.getInstance().getUserID());
        mapData.put("rankId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankDropList", mapData, new SpotsCallBack<RankDetailTitleBean>(this) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, RankDetailTitleBean bean) {
                if (bean != null) {
                    setRankDetailTitleData(bean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });


    }

    /**
     * 获取某个标签某一项的评论列表
     */
    private void getRankCommentPage(String rankItemId) {
        this.rankItemId = rankItemId;

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("mid", BaseApplication.getInstance().getUserID());
        stringMap.put("rankItemId", rankItemId);
        stringMap.put("pageSize", "3");
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankCommentPage", stringMap, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                tvCommentNum.setText(chartRankList.get(currentTagIndex - 1).getName() + "评论(" + bean.totalCount + ")");
                if (bean.dataList != null && bean.dataList.size() > 0) {
                    tvNo.setVisibility(View.GONE);
                    commentBanner.addBannerLifecycleObserver(RankDetailActivity_v5.this).setAdapter(new CommentBannerAdapter(RankDetailActivity_v5.this, bean.dataList)).setIndicator(new RectangleIndicator(RankDetailActivity_v5.this)).start();
                } else {
                    tvNo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }
        });

    }

    /**
     * 选择评论页面
     */

    private void showComment() {

        View view = this.getCurrentFocus();

        if (view != null) {
            //关闭软键盘
            InputMethodManager systemService = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            systemService.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        new XPopup.Builder(this).hasShadowBg(true).dismissOnTouchOutside(true).dismissOnBackPressed(true).setPopupCallback(new XPopupCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                View view = getCurrentFocus();

                if (view != null) {
                    //关闭软键盘
                    InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    systemService.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            @Override
            public void beforeShow() {

            }

            @Override
            public boolean onBackPressed() {
                return false;
            }

            @Override
            public void onCreated() {

            }
        }).asCustom(new BottomPopupView(this) {
            @Override
            protected void onCreate() {
                super.onCreate();
                TextView tv_comment = findViewById(R.id.tv_comment);

                sxrv_refresh = findViewById(R.id.sxrv_refresh);

                LinearLayout ll_comment = findViewById(R.id.ll_comment);

                et_comment = findViewById(R.id.et_comment);

                TextView tv_send = findViewById(R.id.tv_send);

                if (null != tv_comment) {
                    tv_comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != ll_comment) {
                                ll_comment.setVisibility(View.VISIBLE);
                                if (null != et_comment) {
                                    et_comment.setHint("评论");
                                    et_comment.setText("");
                                }
                            }
                        }
                    });
                }

                if (null != tv_send) {
                    tv_send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != et_comment) {
                                if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                                    et_comment.requestFocus();
                                    et_comment.startAnimation(BaseApplication.getInstance().getShakeAnimation());
                                } else {
                                    switch (et_comment.getHint().toString().trim()) {

                                        case "请输入评论内容":
                                            comment();
                                            break;
                                        case "评论视频":
                                            comment();
                                            break;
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
                if (null != sxrv_refresh) {
                    sxrv_refresh.init(true,
                            true,
                            true,
                            new LinearLayoutManager(RankDetailActivity_v5.this),
                            false,
                            new CommentAdapter(R.layout.item_comment, new ArrayList<>()),
                            BaseQuickAdapter.AnimationType.SlideInBottom,
                            false,
                            true,
                            new int[]{
                                    R.id.ll_good,
                                    R.id.tv_comment,
                            },
                            new SuperXRView.SuperXRCallback() {
                                @Override
                                public void onGetData(int pageNo) {
                                    Map<String, String> stringMap = new HashMap<>();
                                    stringMap.put("mid", BaseApplication.getInstance().getUserID());
                                    stringMap.put("rankItemId", rankItemId);
                                    stringMap.put("pageNo", String.valueOf(pageNo));
                                    stringMap.put("pageSize", String.valueOf(10));
                                    sxrv_refresh.getDataByPost("http://203.0.113.1/api/service/rankCommentPage", stringMap);
                                }

                                @Override
                                public void onRefresh() {

                                }

                                @Override
                                public void onLoadMore(int pageIndex) {

                                }


                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    BaseListDataBean item = (BaseListDataBean) adapter.getItem(position);

                                    int id = view.getId();
                                    if (id == R.id.ll_good) {
                                        // 点赞
                                        currentGoodIndex = position;
                                        goodComment();
                                    } else if (id == R.id.tv_comment) {
                                        currentCommentIndex = position;
                                        if (null != ll_comment) {
                                            ll_comment.setVisibility(View.VISIBLE);
                                            if (null != et_comment) {
                                                et_comment.setHint("回复 " + item.getNickname().trim() + " ：");
                                                et_comment.setText("");
                                            }
                                        }
                                    }
                                }

                                @Override
                                public <T> void onSuccess(@NotNull T results) {

                                }

                                @Override
                                public void onSuccess(@NotNull BaseListBean baseListBean) {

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

            @Override
            protected int getImplLayoutId() {
                return R.layout.pop_comment_list;
            }

        }).show();


    }

    /**
     * 回复评论
     */
    private void replyComment() {
        if (null != this.sxrv_refresh && null != et_comment) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("mid", BaseApplication.getInstance().getUserID());
            stringMap.put("rankItemId", rankItemId);
            stringMap.put("commentId", ((BaseListDataBean) this.sxrv_refresh.getAdapter().getItem(currentCommentIndex)).getId());
            stringMap.put("content", et_comment.getText().toString().trim());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankCommentAdd", stringMap, new SpotsCallBack<BaseBean>(this) {
                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }

                @Override
                public void onSuccess(Response response, BaseBean bean) {
                    if (bean != null) {
                        setReplyCommentData(bean);
                        getRankCommentPage(rankItemId);
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        }
    }

    private void setReplyCommentData(BaseBean bean) {
        if (null != et_comment) {
            et_comment.setHint("评论");
            et_comment.setText("");
        }
        if (null != sxrv_refresh) {
            sxrv_refresh.startRefresh();
        }
    }

    /**
     * 评论
     */
    private void comment() {
        if (null != et_comment) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("mid", BaseApplication.getInstance().getUserID());
            stringMap.put("rankItemId", rankItemId);
            stringMap.put("content", et_comment.getText().toString().trim());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankCommentAdd", stringMap, new SpotsCallBack<BaseBean>(this) {
                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }

                @Override
                public void onSuccess(Response response, BaseBean bean) {
                    if (bean != null) {
                        setCommentData(bean);
                        getRankCommentPage(rankItemId);

                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        }
    }

    private void setCommentData(BaseBean bean) {
        if (null != et_comment) {
            et_comment.setHint("评论内容");
            et_comment.setText("");
        }
        if (null != sxrv_refresh) {
            sxrv_refresh.startRefresh();
        }
    }

    /**
     * 点赞
     */

    private void goodComment() {
        if (null != sxrv_refresh) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("mid", BaseApplication.getInstance().getUserID());
            stringMap.put("commentId", ((BaseListDataBean) this.sxrv_refresh.getAdapter().getItem(currentGoodIndex)).getId());
            OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/articleCommentLike", stringMap, new SpotsCallBack<GoodCommentBean>(this) {
                @Override
                public void onFailure(Request request, Exception e) {
                    super.onFailure(request, e);
                }

                @Override
                public void onSuccess(Response response, GoodCommentBean bean) {
                    if (bean != null) {
                        setGoodCommentData(bean);
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        }
    }

    private void setGoodCommentData(GoodCommentBean bean) {
        if (null != this.sxrv_refresh) {
            BaseListDataBean item = (BaseListDataBean) sxrv_refresh.getAdapter().getItem(currentGoodIndex);
            item.setLiked(bean.getLiked());
            if (!TextUtils.isEmpty(item.getLiked()) && "1".equals(item.getLiked())) {

                item.setLikedCount(TextUtils.isEmpty(item.getLikedCount()) || TextUtils.isEmpty(item.getLikedCount().trim()) ? "1" : (Integer.parseInt(item.getLikedCount().trim()) + 1) + "");
            } else {
                item.setLikedCount(TextUtils.isEmpty(item.getLikedCount()) || TextUtils.isEmpty(item.getLikedCount().trim()) ? "0" : (Integer.parseInt(item.getLikedCount().trim()) - 1) + "");

            }
            this.sxrv_refresh.getAdapter().notifyItemChanged(currentGoodIndex, 10086);
        }
    }

    /**
     * 设置排名详情标题数据
     */
    private void setRankDetailTitleData(RankDetailTitleBean beans) {
        DataUtils.setStringData(tvCompare, beans.getCompareCount());
        dropList = beans.getDropList();
        if (dropList != null && !dropList.isEmpty()) {
            // INVISIBLE rather than GONE keeps each menu's space in the row, so the menus keep
            // their positions when one of them has no options.
            llSelect1.setVisibility(View.INVISIBLE);
            llSelect2.setVisibility(View.INVISIBLE);
            llSelect3.setVisibility(View.INVISIBLE);
            // Entries are mapped by position: 0 to menu 1, 1 to menu 2, and every entry from 2 on
            // to menu 3, so with four entries the fourth one replaces the third menu's label and
            // options.
            for (int i = 0; i < dropList.size(); i++) {
                if (i == 0) {
                    // The menu title is set even when its option list is empty; only the container
                    // stays hidden.
                    tvSelect1.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> dataList = dropList.get(i).getData();
                    if (dataList == null || dataList.isEmpty()) {
                        // An empty option list skips the loop and the VISIBLE call, so this menu
                        // stays hidden and select1s keeps whatever it held before.
                        continue;
                    }
                    // A fresh array sized to the options, so select1s[j] is the label of
                    // getData().get(j).
                    select1s = new String[dataList.size()];
                    for (int j = 0; j < dataList.size(); j++) {
                        select1s[j] = dataList.get(j).getName();
                    }
                    // Only a menu with at least one option is shown.
                    llSelect1.setVisibility(View.VISIBLE);
                    if (currentSelectIndex_1 != -1) {
                        tvSelect1.setText(select1s[currentSelectIndex_1]);
                    }
                } else if (i == 1) {
                    tvSelect2.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> dataList = dropList.get(i).getData();
                    if (dataList == null || dataList.isEmpty()) {
                        // An empty option list leaves menu 2 hidden and select2s unchanged.
                        continue;
                    }
                    select2s = new String[dataList.size()];
                    for (int jj = 0; jj < dataList.size(); jj++) {
                        select2s[jj] = dataList.get(jj).getName();
                    }
                    llSelect2.setVisibility(View.VISIBLE);
                    if (currentSelectIndex_2 != -1) {
                        tvSelect2.setText(select2s[currentSelectIndex_2]);
                    }
                } else {
                    tvSelect3.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> dataList = dropList.get(i).getData();
                    if (dataList == null || dataList.isEmpty()) {
                        // An empty option list leaves menu 3 hidden and select3s unchanged.
                        continue;
                    }
                    select3s = new String[dataList.size()];
                    for (int jjj = 0; jjj < dataList.size(); jjj++) {
                        select3s[jjj] = dataList.get(jjj).getName();
                    }
                    llSelect3.setVisibility(View.VISIBLE);
                    if (currentSelectIndex_3 != -1) {
                        tvSelect3.setText(select3s[currentSelectIndex_3]);
                    }
                }
            }
        }
        rankItemGroup = beans.getRankItemGroup();
        // Total number of selectable items across all groups; for example, groups of 3 and 5 items
        // show "8项排名".
        int allRanks = 0;
        for (int i = 0; i < rankItemGroup.size(); i++) {
            allRanks = allRanks + rankItemGroup.get(i).getList().size();
        }
        tvSelect.setText(String.format("%s项排名", allRanks));
        rankItemList = beans.getRankItemList();
        // This copy is taken before the header insert and the 8-item cut below, so it holds every
        // item the server sent. It is cleared first, as the title reloads on every resume.
        orginRankItemList.clear();
        if (beans.getRankItemList() != null) {
            orginRankItemList.addAll(beans.getRankItemList());
        }
        // Marks a group item as selected when its id matches one of the first 8 rank items, the
        // ones that become tabs; with 12 rank items, items 9 to 12 are never marked.
        if (rankItemGroup != null && !rankItemGroup.isEmpty() && rankItemList != null) {
            for (RankDetailTitleBean.RankDetailTitleSelectBean entity : rankItemGroup) {
                if (entity.getList() == null || entity.getList().isEmpty()) {
                    continue;
                }
                ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = entity.getList();
                for (int i = 0; i < list.size(); i++) {
                    // Capped at 8 to match the at most 8 tabs kept below; this check runs before
                    // the header is inserted.
                    for (int j = 0; j < (rankItemList.size() >= 8 ? 8 : rankItemList.size()); j++) {
                        if (rankItemList.get(j).getId().equals(list.get(i).getId())) {
                            list.get(i).setSelected(true);
                        }
                    }
                }
            }
        }
        if (rankItemList != null && !rankItemList.isEmpty()) {
            // Inserts a header column "名称" at index 0 so that tab indices count from 1 for real
            // items; content scores are then read at index tab − 1.
            rankItemList.add(0, new RankDetailTitleBean().new RankDetailTitleTopBean(null, "名称", null, null, true));
            // 0 means no real column is current yet; the tab loop below moves it to 1.
            currentTagIndex = 0;
            // Removes tab views from an earlier call so that child j of llTopTitle keeps matching
            // rankItemList.get(j).
            llTopTitle.removeAllViews();
            chartRankList.clear();
            // More than 9 entries means more than 8 real items; for example, 12 items plus the
            // header make 13, cut to 9 (header plus 8), and the chart list gets the 8 real ones.
            if (rankItemList.size() > 9) {
                // subList returns a view that is reassigned here; later reads of rankItemList see
                // only these 9 entries.
                rankItemList = rankItemList.subList(0, 9);
                chartRankList.addAll(rankItemList.subList(1, 9));
            } else {
                // Skips the header, so chartRankList always has one entry fewer than rankItemList.
                chartRankList.addAll(rankItemList.subList(1, rankItemList.size()));
            }
            chartRankAdapter.notifyDataSetChanged();
            // With currentTagIndex still 0, this loads comments for chart entry 0, which is the
            // same item as tab 1 that the loop below makes current.
            getRankCommentPage(chartRankList.get(currentTagIndex).getId());
            for (int i = 0; i < rankItemList.size(); i++) {
                RankDetailTitleBean.RankDetailTitleTopBean bean = rankItemList.get(i);
                // Every tab bean is flagged selected, including the header.
                bean.setSelected(true);
                // Runs only at i == 1, so after the loop currentTagIndex is 1 whenever there is at
                // least one real item.
                if (currentTagIndex == 0 && i != 0) {
                    currentTagIndex = i;
                }
                // One TextView per entry, added in list order, so the child index in llTopTitle
                // equals the index in rankItemList.
                final TextView textView = new TextView(this);
                textView.setText(bean.getName().trim());
                textView.setTextSize(14);
                // The header is 135dp wide and each real tab is 75dp.
                textView.setWidth(DisplayUtils.dip2px(this, i == 0 ? 135 : 75));
                // The header is never highlighted, because currentTagIndex != 0 excludes it; on
                // the first pass only tab 1 gets appColor.
                if (currentTagIndex != 0 && i == currentTagIndex) {
                    textView.setTextColor(getResources().getColor(R.color.appColor));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.dark_AA));
                }
                // Single line with an end ellipsis keeps long names inside the fixed 75dp width.
                textView.setSingleLine();
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                // The header gets no click listener, so currentTagIndex is set only to values of 1
                // or more after this point.
                if (i != 0) {
                    // finalI captures this tab's index for the listener, because i keeps changing
                    // as the loop runs.
                    int finalI = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("ResourceType")
                        @Override
                        public void onClick(View view) {
                            currentTagIndex = finalI;
                            // The chart adapter and chartRankList index without the header, hence
                            // the − 1.
                            chartRankAdapter.setSelectPosition(currentTagIndex - 1);
                            getRankCommentPage(chartRankList.get(currentTagIndex - 1).getId());
                            // Works because child j is the view for rankItemList.get(j); the
                            // hidden header at child 0 is simply recolored gray.
                            for (int j = 0; j < rankItemList.size(); j++) {
                                if (j == currentTagIndex) {
                                    (((TextView) (llTopTitle.getChildAt(j)))).setTextColor(getResources().getColor(R.color.appColor));
                                } else {
                                    (((TextView) (llTopTitle.getChildAt(j)))).setTextColor(getResources().getColor(R.color.dark_AA));
                                }
                            }
                            // The remarks and the image follow the tapped tab.
                            tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks());
                            // The layout mode is taken from the tapped tab.
                            String type = rankItemList.get(currentTagIndex).getArticleType();
                            switch (type) {
                                case "1":
                                    // Type "1": picture with an article title, no video badge and
                                    // no time.
                                    tvKeyword.setVisibility(View.GONE);
                                    flKeyword.setVisibility(View.VISIBLE);
                                    tvArticleTitle.setVisibility(View.VISIBLE);
                                    tvTime.setVisibility(View.GONE);
                                    ivVideo.setVisibility(View.GONE);
                                    DataUtils.setCornerImageData(RankDetailActivity_v5.this, ivKeyword, rankItemList.get(currentTagIndex).getArticleImage(), R.mipmap.default_icon, 10);
                                    break;
                                // Type "2": picture with a video badge and a duration.
                                case "2":
                                    tvKeyword.setVisibility(View.GONE);
                                    flKeyword.setVisibility(View.VISIBLE);
                                    tvArticleTitle.setVisibility(View.VISIBLE);
                                    ivVideo.setVisibility(View.VISIBLE);
                                    // A null length leaves tvTime with its earlier text; the
                                    // visibility of tvTime is not touched in this branch.
                                    if (rankItemList.get(currentTagIndex).getVideoLength() != null) {
                                        tvTime.setText(rankItemList.get(currentTagIndex).getVideoLength());
                                    }
                                    DataUtils.setCornerImageData(RankDetailActivity_v5.this, ivKeyword, rankItemList.get(currentTagIndex).getArticleImage(), R.mipmap.default_icon, 10);
                                    break;
                                case "3":
                                    // Type "3": plain remark text only, no picture block.
                                    tvKeyword.setVisibility(View.VISIBLE);
                                    flKeyword.setVisibility(View.GONE);
                                    tvArticleTitle.setVisibility(View.GONE);
                                    break;
                                // Any other type keeps the visibilities from the last call.
                                default:
                                    break;
                            }
                            // No content rows: every list is reset to an empty adapter, and the
                            // expand state is reset below.
                            if (rankDataList == null || rankDataList.isEmpty()) {
                                // The flag passed to the left-column adapter is the inverse of the
                                // chart toggle ivChart.
                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, new ArrayList<>(), !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                                    @Override
                                    public void onAdd(int position) {
                                        //添加对比
                                        currentAddIndex = position;
                                        addRank();
                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                    }

                                    @Override
                                    public void onMore(int position) {
                                        //查看更多
                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                        // position is looked up in dataArrayList, so it must match
                                        // the order of that list.
                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                        intent.putExtra("count", tvCompare.getText().toString().trim());
                                        // Joins the chosen option ids of menus 1, 2 and 3 in that
                                        // order with commas and skips unset menus; for example,
                                        // menus 1 and 3 set give "a,c", and only menu 2 set gives
                                        // "b".
                                        String dropItemID = "";
                                        // Each set index requires dropList to hold that menu's
                                        // entry, with getData() long enough to contain the index.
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
                                            // Prefixes a comma only when an earlier menu already
                                            // added an id.
                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                            } else {
                                                dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                            }
                                        }
                                        // The extra is left out entirely when no menu is chosen,
                                        // rather than sent as an empty string.
                                        if (!TextUtils.isEmpty(dropItemID)) {
                                            intent.putExtra("dropItemID", dropItemID);
                                        }
                                        // Sends the whole group list, including the selected flags
                                        // set when the title data arrived.
                                        intent.putExtra("titleItemID", rankItemGroup);
                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> data = new ArrayList<>();
                                        data.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                        // The tapped row is sent as a one-element ArrayList.
                                        intent.putExtra("contentItemID", data);
                                        startActivity(intent);
                                    }
                                }));
                                // This adapter gets the tab list with the header and the tab index
                                // counting the header, unlike the chart adapter, which gets the
                                // index minus one.
                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, new ArrayList<>(), rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                                    @Override
                                    public void onAdd(int position) {
                                        //添加对比
                                        currentAddIndex = position;
                                        addRank();
                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                    }

                                    @Override
                                    public void onMore(int position) {
                                        //查看更多
                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                        intent.putExtra("count", tvCompare.getText().toString().trim());
                                        // Same join rule as the left column: ids of menus 1, 2 and
                                        // 3 in order, unset ones skipped.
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
                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> data = new ArrayList<>();
                                        data.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                        intent.putExtra("contentItemID", data);
                                        startActivity(intent);
                                    }
                                }));
                                // The chart adapter gets the score column as tab − 1; for example,
                                // tab 1 gives column 0.
                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, new ArrayList<>(), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                    @Override
                                    public void onAdd(int position) {
                                        //添加对比
                                        currentAddIndex = position;
                                        addRank();
                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                    }

                                    @Override
                                    public void onMore(int position) {
                                        //查看更多
                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                        intent.putExtra("count", tvCompare.getText().toString().trim());
                                        // Same join rule: ids of menus 1, 2 and 3 in order, unset
                                        // menus skipped.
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
                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> data = new ArrayList<>();
                                        data.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                        intent.putExtra("contentItemID", data);
                                        startActivity(intent);
                                    }
                                }));
                                // With no rows, the label is reset to the expanded text and the
                                // toggle row is hidden.
                                tvMore.setText("收起列表");
                                llMore.setVisibility(View.GONE);
                            } else {
                                // Inside this listener currentTagIndex is at least 1, so the sort
                                // always runs on a tab tap.
                                if (currentTagIndex != 0) {
                                    // Bubble sort on the score column (tab − 1); it swaps only on
                                    // a strict "less than", so equal ranks keep their relative
                                    // order during this pass.
                                    for (int i = 0; i < rankDataList.size() - 1; i++) {
                                        for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                            //降序，由大到小，空值按0计
                                            String rank = rankDataList.get(j).getScores().get(currentTagIndex - 1).getRank();
                                            // Every content item must have at least
                                            // currentTagIndex scores, or get() throws.
                                            String nextRank = rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getRank();
                                            // An empty rank counts as 0; a non-empty rank that is
                                            // not a number makes Float.parseFloat throw
                                            // NumberFormatException.
                                            float current = TextUtils.isEmpty(rank) ? 0.0F : Float.parseFloat(rank);
                                            float next = TextUtils.isEmpty(nextRank) ? 0.0F : Float.parseFloat(nextRank);
                                            // A larger value moves toward the front, so after the
                                            // loop the rows run from high to low.
                                            if (current < next) {
                                                // The sort works on rankDataList itself, so the next
                                                // tap starts from this order rather than from the
                                                // server order.
                                                RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                                                rankDataList.set(j, rankDataList.get(j + 1));
                                                rankDataList.set(j + 1, temp);
                                            }
                                        }
                                    }
                                    // Flips the high-to-low result, so the final order runs from
                                    // low to high; ranks "3", "" and "1" end as "", "1", "3", and
                                    // equal ranks end in reverse of their earlier order.
                                    Collections.reverse(rankDataList);
                                }
                                // A separate copy, so the adapters and the onMore lookups see this
                                // order even if rankDataList changes later.
                                dataArrayList = new ArrayList<>(rankDataList);
                                //数据条数超过 RANK_ITEM_COUNT 时按展开状态显示
                                if (dataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                                    // The label carries the expand state: "收起列表" means expanded
                                    // and shows every row, "查看更多" means collapsed and shows the
                                    // first RANK_ITEM_COUNT rows; any other label leaves the
                                    // adapters unchanged.
                                    switch (tvMore.getText().toString().trim()) {
                                        case "收起列表":
                                            // Expanded: all rows of dataArrayList.
                                            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, dataArrayList, !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                                                @Override
                                                public void onAdd(int position) {
                                                    //添加对比
                                                    currentAddIndex = position;
                                                    addRank();
                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                }

                                                @Override
                                                public void onMore(int position) {
                                                    //查看更多
                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    // Same join rule: ids of menus 1, 2 and 3 in order,
                                                    // unset menus skipped.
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
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> data = new ArrayList<>();
                                                    data.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", data);
                                                    startActivity(intent);
                                                }
                                            }));
                                            // Expanded content list: all rows, the tab list with
                                            // the header, and the tab index counting the header.
                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, dataArrayList, rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                                                @Override
                                                public void onAdd(int position) {
                                                    //添加对比
                                                    currentAddIndex = position;
                                                    addRank();
                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                }

                                                @Override
                                                public void onMore(int position) {
                                                    //查看更多
                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    // Same join rule: ids of menus 1, 2 and 3 in order,
                                                    // unset menus skipped.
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
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> data = new ArrayList<>();
                                                    data.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", data);
                                                    startActivity(intent);
                                                }
                                            }));
                                            // Expanded chart: all rows, with the score column at
                                            // tab − 1.
                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, dataArrayList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                @Override
                                                public void onAdd(int position) {
                                                    //添加对比
                                                    currentAddIndex = position;
                                                    addRank();
                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                }

                                                @Override
                                                public void onMore(int position) {
                                                    //查看更多
                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    // Same join rule: ids of menus 1, 2 and 3 in order,
                                                    // unset menus skipped.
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
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> data = new ArrayList<>();
                                                    data.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", data);
                                                    startActivity(intent);
                                                }
                                            }));
                                            break;
                                        case "查看更多":
                                            // Collapsed: a subList view of the first
                                            // RANK_ITEM_COUNT rows, so a row position here is the
                                            // same index in dataArrayList.
                                            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                                                @Override
                                                public void onAdd(int position) {
                                                    //添加对比
                                                    currentAddIndex = position;
                                                    addRank();
                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                }

                                                @Override
                                                public void onMore(int position) {
                                                    //查看更多
                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                    // Safe to index the full list because collapsed
                                                    // positions never exceed RANK_ITEM_COUNT − 1.
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    // Same join rule: ids of menus 1, 2 and 3 in order,
                                                    // unset menus skipped.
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
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> data = new ArrayList<>();
                                                    data.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", data);
                                                    startActivity(intent);
                                                }
                                            }));
                                            // Collapsed content list, cut to the same
                                            // RANK_ITEM_COUNT rows as the left column so the rows
                                            // line up.
                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                                                @Override
                                                public void onAdd(int position) {
                                                    //添加对比
                                                    currentAddIndex = position;
                                                    addRank();
                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                }

                                                @Override
                                                public void onMore(int position) {
                                                    //查看更多
                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    // Same join rule: ids of menus 1, 2 and 3 in order,
                                                    // unset menus skipped.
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
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> data = new ArrayList<>();
                                                    data.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", data);
                                                    startActivity(intent);
                                                }
                                            }));
                                            // Collapsed chart, cut to the same RANK_ITEM_COUNT
                                            // rows, with the score column at tab − 1.
                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                @Override
                                                public void onAdd(int position) {
                                                    //添加对比
                                                    currentAddIndex = position;
                                                    addRank();
                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                }

                                                @Override
                                                public void onMore(int position) {
                                                    //查看更多
                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    // Same join rule: ids of menus 1, 2 and 3 in order,
                                                    // unset menus skipped.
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
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> data = new ArrayList<>();
                                                    data.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", data);
                                                    startActivity(intent);
                                                }
                                            }));
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    // RANK_ITEM_COUNT rows or fewer: always shown in full, and the
                                    // toggle row is hidden below.
                                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, dataArrayList, !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                                        @Override
                                        public void onAdd(int position) {
                                            //添加对比
                                            currentAddIndex = position;
                                            addRank();
                                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                        }

                                        @Override
                                        public void onMore(int position) {
                                            //查看更多
                                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                            intent.putExtra("count", tvCompare.getText().toString().trim());
                                            // Same join rule: ids of menus 1, 2 and 3 in order,
                                            // unset menus skipped.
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
                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> data = new ArrayList<>();
                                            data.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                            intent.putExtra("contentItemID", data);
                                            startActivity(intent);
                                        }
                                    }));
                                    // Full content list with the tab list including the header and
                                    // the tab index counting the header.
                                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, dataArrayList, rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                                        @Override
                                        public void onAdd(int position) {
                                            //添加对比
                                            currentAddIndex = position;
                                            addRank();
                                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                        }

                                        @Override
                                        public void onMore(int position) {
                                            //查看更多
                                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                            intent.putExtra("count", tvCompare.getText().toString().trim());
                                            // Same join rule: ids of menus 1, 2 and 3 in order,
                                            // unset menus skipped.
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
                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> data = new ArrayList<>();
                                            data.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                            intent.putExtra("contentItemID", data);
                                            startActivity(intent);
                                        }
                                    }));
                                    // Full chart with the score column at tab − 1.
                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, dataArrayList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                        @Override
                                        public void onAdd(int position) {
                                            //添加对比
                                            currentAddIndex = position;
                                            addRank();
                                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                        }

                                        @Override
                                        public void onMore(int position) {
                                            //查看更多
                                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                            intent.putExtra("count", tvCompare.getText().toString().trim());
                                            // Same join rule: ids of menus 1, 2 and 3 in order,
                                            // unset menus skipped.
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
                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> data = new ArrayList<>();
                                            data.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                            intent.putExtra("contentItemID", data);
                                            startActivity(intent);
                                        }
                                    }));
                                    // With no overflow, the label is set to the expanded text, so
                                    // a later, longer list opens in full.
                                    tvMore.setText("收起列表");
                                    llMore.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
                // The header view is added but GONE, so it takes no space while still keeping
                // child indices equal to list indices.
                textView.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                llTopTitle.addView(textView);
            }
            // The loop has made currentTagIndex 1 at this point, so the first real column's
            // remarks and picture are shown.
            tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks());
            // As in the tap handler, the layout mode comes from the current tab, which is tab 1 here.
            switch (rankItemList.get(1).getArticleType()) {
                case "1":
                    tvKeyword.setVisibility(View.GONE);
                    flKeyword.setVisibility(View.VISIBLE);
                    tvArticleTitle.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.GONE);
                    ivVideo.setVisibility(View.GONE);
                    DataUtils.setCornerImageData(this, ivKeyword, rankItemList.get(currentTagIndex).getArticleImage(), R.mipmap.default_icon, 10);
                    break;
                case "2":
                    tvKeyword.setVisibility(View.GONE);
                    flKeyword.setVisibility(View.VISIBLE);
                    tvArticleTitle.setVisibility(View.VISIBLE);
                    ivVideo.setVisibility(View.VISIBLE);
                    // A null length leaves tvTime unchanged.
                    if (rankItemList.get(currentTagIndex).getVideoLength() != null) {
                        tvTime.setText(rankItemList.get(currentTagIndex).getVideoLength());
                    }
                    DataUtils.setCornerImageData(this, ivKeyword, rankItemList.get(currentTagIndex).getArticleImage(), R.mipmap.default_icon, 10);
                    break;
                case "3":
                    tvKeyword.setVisibility(View.VISIBLE);
                    flKeyword.setVisibility(View.GONE);
                    tvArticleTitle.setVisibility(View.GONE);
                    break;
                // Any other type keeps the visibilities set earlier.
                default:
                    break;
            }
            // Content is requested only after the header is inserted and the tabs exist, and only
            // when there is at least one rank item.
            getRankDetailContentData();
        }
        // Runs even when there are no rank items, but only on the first call.
        if (isFirstLoadBannerAD == false) {
            //加载banner广告
            isFirstLoadBannerAD = true;
            loadBannerAD();
        }

    }

    /***************************************
     * 加载 Banner 广告
     ***************************************/
    private void loadBannerAD() {
        if (ttAdNative == null) {
            return;
        }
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
                ttNativeExpressAdArrayList = ads;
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

    // Fills the title and binds the left title, right content and chart lists to the loaded rank content
    @SuppressLint("ResourceType")
    private void setRankDetailContentData(RankDetailContentBean rankDetailContentBean) {
        // Each new load starts again from the first page.
        page = 1;
        DataUtils.setStringData(tvTitle, rankDetailContentBean.getName());
        maxScores = rankDetailContentBean.getMaxScores();
        if (maxScores != null && !maxScores.isEmpty()) {
        }


        // Both lists are cleared first so a reload replaces the previous contents instead of
        // appending to them. Both must already be non-null, because this method does not create
        // them.
        rankDataList.clear();
        rankDataListAll.clear();
        // Only rankDataList is sorted below. rankDataListAll is filled from a separate deepCopy
        // call and keeps the order the bean returned.
        rankDataList.addAll(deepCopy(rankDetailContentBean.getRankDataList()));
        rankDataListAll.addAll(deepCopy(rankDetailContentBean.getRankDataList()));

        // Rounded up: 25 items with a page size of 10 give 3, the last page holding the rest.
        // Sorting does not change the size, so computing this before the sort gives the
        // same value.
        totalPage = (rankDataList.size() + ConstantResources.RANK_ITEM_COUNT - 1) / ConstantResources.RANK_ITEM_COUNT;

        if (rankDataList != null && !rankDataList.isEmpty()) {
            //按所选分类进行排序
            for (int i = 0; currentTagIndex != 0 && i < rankDataList.size() - 1; i++) {
                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                    // The sort key is the score at currentTagIndex - 1, so currentTagIndex must be
                    // at least 1 and must fall inside every item's score list, or get() throws. An
                    // empty rank counts as 0. Any other text must parse as a float, or parseFloat
                    // throws NumberFormatException.
                    float rank1 = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getRank()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getRank());
                    float rank2 = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getRank()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getRank());
                    if (rank1 < rank2) {
                        RankDetailContentBean.RankDetailContentItemBean rankDetailContentItemBean = rankDataList.get(j);
                        rankDataList.set(j, rankDataList.get(j + 1));
                        rankDataList.set(j + 1, rankDetailContentItemBean);
                    }
                }
            }
            // After reversing, items with equal ranks appear in the opposite of their incoming
            // order.
            Collections.reverse(rankDataList);

            // The callbacks read this field at tap time, not the list their adapter was given.
            // Reassigning it changes which item a position resolves to.
            dataArrayList = new ArrayList<>(rankDataList);
            // With exactly RANK_ITEM_COUNT items or fewer, the else branch runs: the whole list is
            // shown and the more bar is hidden.
            if (dataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                // Each adapter gets a subList view starting at 0, so an adapter position equals
                // the index in dataArrayList. The views are backed by dataArrayList, so adding to
                // it or removing from it makes later access to them throw
                // ConcurrentModificationException.
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                    @Override
                    public void onAdd(int position) {
                        // The tapped row is stored first, so the field already holds it when
                        // addRank() runs.
                        currentAddIndex = position;
                        addRank();

                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {

                        //友盟统计点击回调
                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                        //skip
                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        // Passes the compare label's current text, trimmed, as a string.
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        // Selected drop options are joined with commas in group order 1, 2, 3, and
                        // -1 means no choice in that group. For example, choices in groups 1 and 3
                        // give "<id1>,<id3>" with no empty slot for group 2. dropList needs an
                        // entry at index 0, 1 or 2 for each group that has a choice.
                        String dropID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        // With no choice in any group, the extra is left out rather than sent as
                        // an empty string.
                        if (!TextUtils.isEmpty(dropID)) {
                            intent.putExtra("dropItemID", dropID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        // The tapped item is sent wrapped in a one-element list.
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));

                // Same add and detail callbacks as the left list, reading the same fields at tap
                // time.
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();

                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {

                        //友盟统计点击回调
                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                        //skip
                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        String dropID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropID)) {
                            intent.putExtra("dropItemID", dropID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // The chart adapter takes the zero-based score index (currentTagIndex - 1), the
                // same one the sort uses. The content adapter above gets currentTagIndex
                // unchanged.
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();

                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {

                        //友盟统计点击回调
                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                        //skip
                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        String dropID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropID)) {
                            intent.putExtra("dropItemID", dropID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // More rows remain beyond the first page, so the bar is shown with its view-more
                // label.
                tvMore.setText("查看更多");
                llMore.setVisibility(View.VISIBLE);
            } else {
                // This passes the whole dataArrayList rather than a view, so positions again match
                // its indexes directly.
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, dataArrayList, !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();

                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {

                        //友盟统计点击回调
                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                        //skip
                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        String dropID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropID)) {
                            intent.putExtra("dropItemID", dropID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, dataArrayList, rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {

                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();

                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {

                        //友盟统计点击回调
                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                        //skip
                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        String dropID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropID)) {
                            intent.putExtra("dropItemID", dropID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, dataArrayList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();

                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {

                        //友盟统计点击回调
                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                        //skip
                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        String dropID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropID)) {
                            intent.putExtra("dropItemID", dropID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // Every row is already shown, so the bar is hidden and its label is preset to the
                // collapse text.
                tvMore.setText("收起列表");
                llMore.setVisibility(View.GONE);
            }
        } else {
            // With an empty list, all three views get fresh empty adapters and dataArrayList keeps
            // what it held before. With no rows there is nothing to tap, so these callbacks report
            // no position.
            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, new ArrayList<>(), !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {

                @Override
                public void onAdd(int position) {
                    currentAddIndex = position;
                    addRank();

                    MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                }

                @Override
                public void onMore(int position) {

                    //友盟统计点击回调
                    MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                    //skip
                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count",tvCompare.getText().toString().trim());
                    String dropID = "";
                    if (currentSelectIndex_1 != -1) {
                        dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2 != -1) {
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        } else {
                            dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                    }
                    if (currentSelectIndex_3 != -1) {
                        if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                            dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        } else {
                            dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                    }
                    if (!TextUtils.isEmpty(dropID)) {
                        intent.putExtra("dropItemID", dropID);
                    }
                    intent.putExtra("titleItemID", rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID", list);
                    startActivity(intent);
                }
            }));
            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, new ArrayList<>(), rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                @Override
                public void onAdd(int position) {
                    currentAddIndex = position;
                    addRank();

                    MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                }

                @Override
                public void onMore(int position) {

                    //友盟统计点击回调
                    MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                    //skip
                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count",tvCompare.getText().toString().trim());
                    String dropID = "";
                    if (currentSelectIndex_1 != -1) {
                        dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2 != -1) {
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        } else {
                            dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                    }
                    if (currentSelectIndex_3 != -1) {
                        if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                            dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        } else {
                            dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                    }
                    if (!TextUtils.isEmpty(dropID)) {
                        intent.putExtra("dropItemID", dropID);
                    }
                    intent.putExtra("titleItemID", rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID", list);
                    startActivity(intent);
                }
            }));
            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, new ArrayList<>(), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                @Override
                public void onAdd(int position) {
                    currentAddIndex = position;
                    addRank();

                    MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                }

                @Override
                public void onMore(int position) {

                    //友盟统计点击回调
                    MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                    //skip
                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count",tvCompare.getText().toString().trim());
                    String dropID = "";
                    if (currentSelectIndex_1 != -1) {
                        dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2 != -1) {
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        } else {
                            dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                    }
                    if (currentSelectIndex_3 != -1) {
                        if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                            dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        } else {
                            dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                    }
                    if (!TextUtils.isEmpty(dropID)) {
                        intent.putExtra("dropItemID", dropID);
                    }
                    intent.putExtra("titleItemID", rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID", list);
                    startActivity(intent);
                }
            }));
            tvMore.setText("收起列表");
            llMore.setVisibility(View.GONE);
        }
    }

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
        if (ttAdNative == null) {
            loadWM();
        }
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

    @OnClick({2131231142, 2131231156, 2131231162, 2131231163, 2131231164, 2131231114, 2131231161, 2131231146,
            2131231171, 2131231172, 2131231147, 2131231148, 2131231125, 2131231724, 2131231625, 2131231617, 2131231033,
            2131231683, 2131231618, 2131231043})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tvComment:
            case R.id.tvAllComment:
                // The comment dialog opens only when isNeedLogin returns true.
                if (!UserStateUtils.isNeedLogin(this)) return;
                showComment();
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
            case R.id.ll_office:
                office();
                break;
            case R.id.ll_video:
                video();
                break;
            case R.id.ll_compare:
                gotoCompare();
                break;
            case R.id.tvArticleTitle:
            case R.id.tv_keyword:
                new HintDialog(this, rankItemList.get(currentTagIndex).getRemarks(), "排名标准", "确定", true).show();
                break;
            case R.id.ivKeyword:
                // chartRankList is indexed one below rankItemList, so currentTagIndex must be at
                // least 1 here. Article type "1" opens an article, "2" a video, and any other type
                // does nothing.
                switch (chartRankList.get(currentTagIndex - 1).getArticleType()) {
                    case "1":
                        Intent intent = new Intent(this, ArticleDetailActivity_v3.class);
                        intent.putExtra("articleID", chartRankList.get(currentTagIndex - 1).getArticleId());
                        startActivity(intent);
                        break;
                    case "2":
                        Intent intent0 = new Intent(this, VideoDetailActivity.class);
                        intent0.putExtra("videoID", chartRankList.get(currentTagIndex - 1).getArticleId());
                        startActivity(intent0);
                        break;
                }
                break;
            case R.id.tv_share:
                sharePicture();
                break;
            case R.id.ll_more:
                more();
                break;
            case R.id.ll_right:
                share();
                break;
            case R.id.iv_chart:
                search();
                break;
            case R.id.ll_chart:
                // The label flips between the two texts, and any other text becomes "切换表格". The
                // label is set before chart() runs.
                if (tvChart.getText().toString().equals("切换表格"))
                    tvChart.setText("切换列表");
                else
                    tvChart.setText("切换表格");
                chart();
                break;
            case R.id.ll_select:
                select();
                break;
        }
    }

    // 搜索跳转
    private void search() {
        MobclickAgent.onEvent(context, "Home_SearchClick");
        Intent searchIntent = new Intent(context, SearchNewActivity.class);
        // The key is "rankId" here, unlike "rankID" in the share and compare intents. The
        // receiving screen reads each key exactly as spelled.
        searchIntent.putExtra("rankId", rankID);
        startActivity(searchIntent);
    }

    private void gotoCompare() {
        // The empty check keeps parseInt off blank text. Any other non-integer text makes parseInt
        // throw. Comparing needs a count of at least 2.
        if (TextUtils.isEmpty(tvCompare.getText().toString().trim()) || Integer.parseInt(tvCompare.getText().toString().trim()) < 2) {
            Toast.makeText(this, "请先添加对比项", Toast.LENGTH_SHORT).show();
        } else {
            compare();
        }
    }

    // 分享图片
    private void sharePicture() {
        MobclickAgent.onEvent(this, "RankingPageName_ShareClick");
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("rankID", rankID);
        // -1 means nothing is picked in that dropdown. dropList slots 0, 1 and 2 belong to
        // dropdowns 1, 2 and 3. Example: picks in dropdowns 1 and 3 give "id1,id3", with no
        // leading or doubled comma.
        String dropItemID = "";
        // 按已选的下拉项拼接 id，以逗号分隔
        if (currentSelectIndex_1 != -1)
            dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(0).getData().get(currentSelectIndex_1)).getId();

        if (currentSelectIndex_2 != -1)
            if (currentSelectIndex_1 != -1)
                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
            else
                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();

        if (currentSelectIndex_3 != -1) {
            // Only prepend a comma when an earlier dropdown already wrote an id.
            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
            else
                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
        }
        // When nothing is picked, the extra is left out rather than sent empty.
        if (!TextUtils.isEmpty(dropItemID))
            intent.putExtra("dropItemID", dropItemID);

        intent.putExtra("titleItemID", rankItemGroup);
        intent.putExtra("contentItemID", rankDataList);
        intent.putExtra("shareType", 1);
        startActivity(intent);
    }

    private void compare() {
        Intent intent = new Intent(this, MyCompareActivity.class);
        intent.putExtra("rankID", rankID);
        startActivity(intent);
    }

    private void office() {
        // The flag, the layout and text selection, and the bold typeface change together. The
        // office and video filters toggle independently, so both can be on.
        isOfficeOnly = !isOfficeOnly;
        llOffice.setSelected(isOfficeOnly);
        tvOffice.setSelected(isOfficeOnly);
        tvOffice.setTypeface(isOfficeOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // A filter change restarts from index 1 before reloading the data.
        currentIndex = 1;
        getArticleData();
    }

    private void video() {
        isVideoOnly = !isVideoOnly;
        llVideo.setSelected(isVideoOnly);
        tvVideo.setSelected(isVideoOnly);
        tvVideo.setTypeface(isVideoOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Same reset as the office filter: index 1, then reload.
        currentIndex = 1;
        getArticleData();
    }

    /**
     * Expands or collapses the ranking list. The current label of tvMore is the only state that
     * decides which action runs.
     */
    @SuppressLint("ResourceType")
    private void more() {
        String text = tvMore.getText().toString().trim();
        // The labels must match these literals exactly after trimming. Any other text makes the
        // click do nothing.
        switch (text) {
            case "查看更多":
                // With a null or empty list the click is ignored, and the label is left as it is.
                if (dataArrayList != null && !dataArrayList.isEmpty()) {
                    // The label flips only on the click after the last page was reached. For
                    // example, with totalPage 3 the first two clicks show pages 2 and 3, and the
                    // third click keeps 3 pages but changes the label to the collapse text.
                    if (page < totalPage) {
                        page++;
                    } else {
                        tvMore.setText("收起列表");
                    }
                    // subList returns a view starting at index 0, of RANK_ITEM_COUNT * page items
                    // or, on the last page, all of them.
                    // Because it is a view, a structural change to dataArrayList makes later reads
                    // through these adapters throw ConcurrentModificationException. true ^
                    // isSelected() is the same as !isSelected(), so the left adapter gets true
                    // while the chart toggle is not selected.
                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(this, R.layout.item_rank_tag_v2, dataArrayList.subList(0, Math.min(ConstantResources.RANK_ITEM_COUNT * page, dataArrayList.size())), true ^ ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                        @Override
                        public void onAdd(int position) {
                            // Storing the position in a field lets addRank() work without
                            // parameters.
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");

                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                            // Adapter positions can be used directly as dataArrayList indices only
                            // because the shown slice always starts at index 0.
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            // Passes the compare counter as the displayed, trimmed text, not as a
                            // number.
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            // Builds a comma-joined list of the chosen drop item ids, in group
                            // order 1, 2, 3, skipping groups left at -1. For example, choosing
                            // groups 1 and 3 gives "idOfGroup1,idOfGroup3", with no leading or
                            // doubled comma. dropList must hold a group at index k whenever index
                            // k+1 is set.
                            String condition = "";
                            if (currentSelectIndex_1 != -1) {
                                condition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    condition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    condition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                // A comma is added only when an earlier group already put an id
                                // into condition. Otherwise the string starts fresh.
                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                    condition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    condition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            // With no filters chosen the "dropItemID" extra is left out, not sent
                            // as an empty string.
                            if (!TextUtils.isEmpty(condition)) {
                                intent.putExtra("dropItemID", condition);
                            }
                            // The whole rankItemGroup list goes through the Serializable overload
                            // of putExtra, so its elements must be serializable when the Intent is
                            // marshalled.
                            intent.putExtra("titleItemID", rankItemGroup);
                            // The tapped item is wrapped in a one-element ArrayList so that it
                            // travels through the same Serializable overload as a list.
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contents = new ArrayList<>();
                            contents.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", contents);
                            startActivity(intent);
                        }
                    }));
                    // The content adapter gets the same slice as the titles, keeping rows aligned.
                    // It receives currentTagIndex unchanged.
                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(this, R.layout.item_rank, dataArrayList.subList(0, Math.min(ConstantResources.RANK_ITEM_COUNT * page, dataArrayList.size())), rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                        @Override
                        public void onAdd(int position) {
                            // Same add handling as the title list, so tapping add in any of the
                            // three lists behaves the same way.
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            // Same navigation as the title list's onMore, building the same extras
                            // from the same selection state.
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String condition = "";
                            if (currentSelectIndex_1 != -1) {
                                condition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    condition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    condition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                    condition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    condition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(condition)) {
                                intent.putExtra("dropItemID", condition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contents = new ArrayList<>();
                            contents.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", contents);
                            startActivity(intent);
                        }
                    }));
                    // The chart adapter gets currentTagIndex - 1, one less than the content
                    // adapter. A currentTagIndex of 0 therefore reaches it as -1.
                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart, dataArrayList.subList(0, Math.min(ConstantResources.RANK_ITEM_COUNT * page, dataArrayList.size())), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String condition = "";
                            if (currentSelectIndex_1 != -1) {
                                condition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    condition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    condition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                    condition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    condition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(condition)) {
                                intent.putExtra("dropItemID", condition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contents = new ArrayList<>();
                            contents.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", contents);
                            startActivity(intent);
                        }
                    }));
                }
                break;
            case "收起列表":
                // Collapsing also needs a non-empty list. Otherwise the label stays on the
                // collapse text.
                if (dataArrayList != null && !dataArrayList.isEmpty()) {
                    // Resets to the first block, so the next expand starts again from page 2.
                    page = 1;
                    tvMore.setText("查看更多");
                    // Rebuilds all three adapters with the first RANK_ITEM_COUNT items only.
                    // dataArrayList must hold at least RANK_ITEM_COUNT items, or subList throws.
                    // The callbacks repeat the expand branch exactly, so a change to one copy must
                    // be made in all six.
                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(this, R.layout.item_rank_tag_v2, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), true ^ ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");

                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String condition = "";
                            if (currentSelectIndex_1 != -1) {
                                condition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    condition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    condition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                    condition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    condition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(condition)) {
                                intent.putExtra("dropItemID", condition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contents = new ArrayList<>();
                            contents.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", contents);
                            startActivity(intent);
                        }
                    }));
                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(this, R.layout.item_rank, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String condition = "";
                            if (currentSelectIndex_1 != -1) {
                                condition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    condition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    condition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                    condition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    condition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(condition)) {
                                intent.putExtra("dropItemID", condition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contents = new ArrayList<>();
                            contents.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", contents);
                            startActivity(intent);
                        }
                    }));
                    // Keeps the same currentTagIndex - 1 offset as the expanded chart.
                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String condition = "";
                            if (currentSelectIndex_1 != -1) {
                                condition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    condition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    condition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                    condition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    condition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(condition)) {
                                intent.putExtra("dropItemID", condition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contents = new ArrayList<>();
                            contents.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", contents);
                            startActivity(intent);
                        }
                    }));
                }
                break;
        }
    }

    /**
     * Opens the right-hand filter drawer. Confirm rebuilds the rows, the headers and all three
     * lists, and cancel restores the flags. Closing the drawer by back or by an outside tap runs
     * neither, so any toggled drawer flags stay as they are.
     */
    private void select() {

        // With no filter groups, a toast is shown and the drawer is not opened.
        if (rankItemGroup == null || rankItemGroup.isEmpty()) {
            Toast.makeText(RankDetailActivity_v5.this, "暂无筛选项", Toast.LENGTH_SHORT).show();
            return;
        }

        // Hides the soft keyboard of whichever view has focus before the drawer slides in. With no
        // focused view there is nothing to hide.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // The popup dismisses on an outside tap or on back, and its lifecycle callbacks do
        // nothing.
        new XPopup.Builder(RankDetailActivity_v5.this)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }

                    @Override
                    public void onCreated() {

                    }
                })
                .popupPosition(PopupPosition.Right)//右边
                .hasStatusBarShadow(false)//是否有状态栏阴影
                .asCustom(new DrawerPopupView(RankDetailActivity_v5.this) {
                    // A new drawer is built on every select() call. Its checked state therefore
                    // comes from the flags in rankItemGroup each time, not from earlier views.
                    @SuppressLint("ResourceType")
                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        // findViewById here is the popup's own and searches pop_select_rank.
                        // rv_content is therefore the drawer's list, even though the activity
                        // binds rvContent to the same id.
                        RecyclerView rv_content = findViewById(R.id.rv_content);
                        LinearLayout ll_all = findViewById(R.id.ll_all);
                        TextView tv_all = findViewById(R.id.tv_all);
                        ImageView iv_all = findViewById(R.id.iv_all);
                        if (rv_content != null) {
                            rv_content.setLayoutManager(new LinearLayoutManager(RankDetailActivity_v5.this, RecyclerView.VERTICAL, false));
                            rv_content.setAdapter(new SelectRankRVAdapter(RankDetailActivity_v5.this, R.layout.item_select_rank, rankItemGroup, new SelectRankRVAdapter.Callback() {
                                @Override
                                public void onMore(int index, int position) {
                                    // The count from getSelectNum() is checked before toggling. A
                                    // tap that would deselect an item is always allowed, and only
                                    // a ninth selection is refused. When refused, the group row is
                                    // redrawn so it keeps showing the unchanged state.
                                    if (getSelectNum() >= 8 && !rankItemGroup.get(index).getList().get(position).isSelected()) {
                                        Toast.makeText(RankDetailActivity_v5.this, "最多筛选八个选项", Toast.LENGTH_SHORT).show();
                                        rv_content.getAdapter().notifyItemChanged(index);
                                        return;
                                    }

                                    LogUtils.e("[select]", "[onMore][index]" + index + "[position]" + position);
                                    if (rankItemGroup != null && !rankItemGroup.isEmpty()) {
                                        // Toggles only the drawer item. Headers, rows and
                                        // rankItemList change only on confirm, as the note below
                                        // says.
                                        rankItemGroup.get(index).getList().get(position).setSelected(!rankItemGroup.get(index).getList().get(position).isSelected());
                                        if (rv_content != null) {
                                            LogUtils.e("[select]", "[onMore][notifyItemChanged][index]" + index);
                                            rv_content.getAdapter().notifyItemChanged(index);
                                            //选中和取消选中都不要动右边排名

                                        }

                                        // The "all" indicator is derived from the flags in
                                        // rankItemList, including position 0, not from the drawer
                                        // items. With an empty rankItemList the indicator is left
                                        // as it was.
                                        if (rankItemList != null && !rankItemList.isEmpty()) {

                                            boolean isTopAll = true;
                                            // The indicator is on only when every drawer option
                                            // is selected.
                                            for (RankDetailTitleBean.RankDetailTitleSelectBean group : rankItemGroup) {
                                                for (RankDetailTitleBean.RankDetailTitleSelectItemBean itemBean : group.getList()) {
                                                    isTopAll = (isTopAll && itemBean.isSelected());
                                                }
                                            }
                                            if (ll_all != null) {
                                                ll_all.setSelected(isTopAll);
                                            }
                                            if (tv_all != null) {
                                                tv_all.setSelected(isTopAll);
                                            }
                                            if (iv_all != null) {
                                                iv_all.setSelected(isTopAll);
                                            }
                                        }
                                    }
                                }
                            }));
                        }
                        // Sets the indicator when the drawer is created, by the same rule used
                        // after each toggle.
                        if (ll_all != null) {
                            if (rankItemList != null && !rankItemList.isEmpty()) {
                                boolean isTopAll = true;
                                for (RankDetailTitleBean.RankDetailTitleTopBean itemBean : rankItemList) {
                                    isTopAll = (isTopAll && itemBean.isSelected());
                                    if (!isTopAll) {
                                        break;
                                    }
                                }

                                if (ll_all != null) {
                                    ll_all.setSelected(isTopAll);
                                }
                                if (tv_all != null) {
                                    tv_all.setSelected(isTopAll);
                                }
                                if (iv_all != null) {
                                    iv_all.setSelected(isTopAll);
                                }
                            }
                            // "All" only selects. Every drawer item and every header flag is set
                            // to true, and nothing here clears them, so a second tap changes
                            // nothing.
                            ll_all.setOnClickListener(view -> {
                                if (rankItemGroup != null && !rankItemGroup.isEmpty()) {

                                    for (RankDetailTitleBean.RankDetailTitleSelectBean groupItemBean : rankItemGroup) {
                                        ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> itemList = groupItemBean.getList();
                                        if (itemList != null && !itemList.isEmpty()) {
                                            for (RankDetailTitleBean.RankDetailTitleSelectItemBean itemBean : itemList) {
                                                itemBean.setSelected(true);
                                            }

                                        }
                                    }
                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        for (RankDetailTitleBean.RankDetailTitleTopBean itemBean : rankItemList) {
                                            itemBean.setSelected(true);
                                        }
                                    }
                                    // Redraws every group, because all items may have changed, not
                                    // just the tapped row.
                                    if (rv_content != null) {
                                        rv_content.getAdapter().notifyDataSetChanged();
                                        //选中和取消选中都不要动右边排名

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
                        TextView tv_cancel = findViewById(R.id.tv_cancel);
                        if (tv_cancel != null) {
                            tv_cancel.setOnClickListener(v -> {
                                // Cancel only rewrites selection flags. rankDataList, the header
                                // views and all three adapters stay exactly as they were.
                                if (rankItemList != null && !rankItemList.isEmpty()) {
                                    //左边列表已有的tag选项
                                    for (int j = 1; j < rankItemList.size(); j++) {
                                        // Restores each header's flag from whether its header view
                                        // is currently visible. It then copies that flag to the
                                        // first drawer item with the same id, which undoes any
                                        // toggles made on those ids since the drawer opened.
                                        // Drawer items whose id matches no header keep whatever
                                        // was toggled. Position 0, the name column, is not
                                        // touched. llTopTitle needs a child at every rankItemList
                                        // position here, because getChildAt returns null past the
                                        // last child.
                                        rankItemList.get(j).setSelected(llTopTitle.getChildAt(j).getVisibility() == View.VISIBLE ? true : false);
                                        boolean isSetSelect = false;
                                        if (rankItemGroup != null && !rankItemGroup.isEmpty()) {
                                            for (RankDetailTitleBean.RankDetailTitleSelectBean groupItemBean : rankItemGroup) {
                                                if (isSetSelect) {
                                                    break;
                                                }
                                                ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> itemList = groupItemBean.getList();
                                                if (itemList != null && !itemList.isEmpty()) {
                                                    for (RankDetailTitleBean.RankDetailTitleSelectItemBean itemBean : itemList) {
                                                        // Header ids are compared with equals on the header
                                                        // side, so every header reached here needs a
                                                        // non-null id.
                                                        if (rankItemList.get(j).getId().equals(itemBean.getId())) {
                                                            itemBean.setSelected(rankItemList.get(j).isSelected());
                                                            isSetSelect = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                dismiss();
                            });
                        }
                        TextView tv_confirm = findViewById(R.id.tv_confirm);
                        if (tv_confirm != null) {
                            tv_confirm.setOnClickListener(view -> {
                                if (rankItemList != null && !rankItemList.isEmpty()) {
                                    // Rows are rebuilt from rankDataListAll through deepCopy on
                                    // every confirm. The column step below removes entries from
                                    // each row's own score list, so the rows edited here must not
                                    // be the ones held in rankDataListAll, or the columns removed
                                    // now would be missing on the next confirm.
                                    rankDataList.clear();
                                    //重置
                                    rankDataList.addAll(deepCopy(rankDataListAll));
                                    // Reset to 0 so the header loop below can pick the first
                                    // selected data column. While it is 0, the column sort inside
                                    // this block does not run.
                                    currentTagIndex = 0;

                                    // Collects every header that matches a drawer item, selected
                                    // or not, in orginRankItemList order. It is used only to
                                    // decide which score positions to remove.
                                    ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> originTopBeanList = new ArrayList<>();
                                    rankItemList.clear();
                                    // The name column always goes first, so data columns start at
                                    // position 1 and read score slot position - 1.
                                    rankItemList.add(0, new RankDetailTitleBean().new RankDetailTitleTopBean(null, "名称", null, "", true));
                                    // With no rows, the header rebuild, the column removal and the
                                    // header views are all skipped. rankItemList then holds only
                                    // the name column, while llTopTitle keeps its previous views.
                                    if (rankDataList != null && !rankDataList.isEmpty()) {
                                        //比较字段时根据当前有哪些字段选中重新比较，哪一列默认降序都要根据currentTagIndex
                                        if (currentTagIndex != 0) {

                                            //比较指定列的排名
                                            for (int i = 0; i < rankDataList.size() - 1; i++) {
                                                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                                    if ((TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getRank()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getRank())) < (TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getRank()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getRank()))) {
                                                        RankDetailContentBean.RankDetailContentItemBean changeBean = rankDataList.get(j);
                                                        rankDataList.set(j, rankDataList.get(j + 1));
                                                        rankDataList.set(j + 1, changeBean);
                                                    }
                                                }
                                            }
                                            Collections.reverse(rankDataList);
                                        }

                                        // Rebuilds rankItemList in the order of orginRankItemList,
                                        // not in drawer order. Only headers whose id matches a
                                        // selected drawer item are kept. A header with no matching
                                        // drawer item is left out of both rankItemList and
                                        // originTopBeanList. An id that appears in several
                                        // selected drawer items is appended once per match. The
                                        // work grows with the number of headers times the number
                                        // of drawer items.
                                        for (int j = 0; j < orginRankItemList.size(); j++) {
                                            for (int k = 0; k < rankItemGroup.size(); k++) {
                                                for (int l = 0; l < rankItemGroup.get(k).getList().size(); l++) {
                                                    //现在选中
                                                    if (rankItemGroup.get(k).getList().get(l).isSelected() && rankItemGroup.get(k).getList().get(l).getId().equals(orginRankItemList.get(j).getId())) {
                                                        rankItemList.add(orginRankItemList.get(j));
                                                    }

                                                    // Every drawer item with this header's id, selected
                                                    // or not, copies its flag onto the header object and
                                                    // records the header in originTopBeanList. That list
                                                    // therefore also holds the unselected columns, which
                                                    // the removal loop below strips from the rows. The
                                                    // header objects appended to rankItemList are the
                                                    // same objects as in orginRankItemList, so the flag
                                                    // written here shows in both lists.
                                                    if (rankItemGroup.get(k).getList().get(l).getId().equals(orginRankItemList.get(j).getId())) {
                                                        if (rankItemGroup.get(k).getList().get(l).isSelected()) {
                                                            orginRankItemList.get(j).setSelected(true);
                                                        } else {
                                                            orginRankItemList.get(j).setSelected(false);
                                                        }
                                                        originTopBeanList.add(orginRankItemList.get(j));
                                                    }
                                                }
                                            }
                                        }
                                        // The old header views are removed first, so child indexes
                                        // start at 0 again and match the tags assigned below.
                                        llTopTitle.removeAllViews();

                                        // Position j in originTopBeanList is taken as position j
                                        // in every row's score list, with no offset for the name
                                        // column. The size check skips any row that has j or fewer
                                        // scores instead of failing on it. Removing from the end
                                        // keeps the positions still to visit in place.
                                        for (int j = originTopBeanList.size() - 1; j >= 0; j--) {
                                            if (!originTopBeanList.get(j).isSelected()) {
                                                for (int k = 0; k < rankDataList.size(); k++) {
                                                    if (rankDataList.get(k).getScores().size() > j) {
                                                        rankDataList.get(k).getScores().remove(j);
                                                    }
                                                }
                                            }

                                        }
                                        // Reverses the rows before the forced sort on column 1
                                        // further down. That sort keeps ties in input order and
                                        // then reverses them. As a result, rows with equal rank
                                        // come out in the order they had before this line, while
                                        // all other rows are placed by rank alone.
                                        Collections.reverse(rankDataList);

                                        // Refilled in place rather than reassigned, then
                                        // chartRankAdapter is told to redraw everything.
                                        chartRankList.clear();
                                        chartRankList.addAll(rankItemList.subList(1, rankItemList.size()));
                                        chartRankAdapter.notifyDataSetChanged();

                                        // Adds one header view per selected entry. The view tag
                                        // counts only the views actually added, so it equals the
                                        // child's index in llTopTitle. The click handler uses that
                                        // tag both as a child index and as a rankItemList
                                        // position. Both match only while the check below skips no
                                        // entry of rankItemList.
                                        for (int j = 0, tag = 0; j < rankItemList.size(); j++) {
                                            RankDetailTitleBean.RankDetailTitleTopBean rankItemBean = rankItemList.get(j);
                                            if (!rankItemBean.isSelected()) {
                                                continue;
                                            }

                                            // Picks the first selected column. A selected name
                                            // column at position 0 sets the index to 0 again, so
                                            // the next selected data column still replaces it.
                                            // Example: with the name column and two data columns
                                            // selected, currentTagIndex ends at 1, and only header
                                            // 1 is drawn bold.
                                            if (currentTagIndex == 0 && rankItemBean.isSelected()) {
                                                currentTagIndex = j;
                                            }
                                            final TextView tvTitle = new TextView(RankDetailActivity_v5.this);
                                            tvTitle.setText(rankItemBean.getName().trim());
                                            tvTitle.setTextSize(14);
                                            tvTitle.setTextColor(getResources().getColor(R.color.dark_AA));
                                            // The name column is 135dp wide and each data column
                                            // is 75dp, converted to pixels for this screen.
                                            tvTitle.setWidth(DisplayUtils.dip2px(RankDetailActivity_v5.this, j == 0 ? 135 : 75));
                                            // Only the current sort column is bold. When
                                            // currentTagIndex is 0, no header is bold.
                                            tvTitle.setTypeface(((currentTagIndex != 0 && j == currentTagIndex) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT));
                                            tvTitle.setSingleLine();
                                            tvTitle.setMaxLines(1);
                                            tvTitle.setTag(tag);
                                            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                                            tvTitle.setGravity(Gravity.CENTER);
                                            if (j != 0) {
                                                tvTitle.setOnClickListener(new View.OnClickListener() {
                                                    @SuppressLint("ResourceType")
                                                    @Override
                                                    public void onClick(View view) {
                                                        // The tag is this header's child index, used here
                                                        // both to pick the highlighted child and as the
                                                        // rankItemList position. Child 0 is the hidden name
                                                        // header and never gets a listener, so the value is
                                                        // at least 1.
                                                        currentTagIndex = (int) view.getTag();

                                                        // The tapped header gets the app color and every
                                                        // other header is reset. The loop covers children
                                                        // only, so rankItemList must not be shorter than the
                                                        // child count.
                                                        for (int i = 0; i < llTopTitle.getChildCount(); i++) {
                                                            if (i == currentTagIndex) {
                                                                ((TextView) llTopTitle.getChildAt(i)).setTextColor(getResources().getColor(R.color.appColor));
                                                            } else {
                                                                ((TextView) llTopTitle.getChildAt(i)).setTextColor(getResources().getColor(R.color.dark_AA));
                                                            }
                                                        }
                                                        // The keyword panel follows the newly chosen column.
                                                        tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks());

                                                        // Switching on a null article type throws
                                                        // NullPointerException. A value other than "1", "2"
                                                        // or "3" leaves the panel's visibility as it was.
                                                        switch (rankItemList.get(currentTagIndex).getArticleType()) {
                                                            // Article: shows the image frame and title, and
                                                            // hides the duration text and the play icon.
                                                            case "1":
                                                                //文章的时候默认图片+标题
                                                                tvKeyword.setVisibility(View.GONE);
                                                                flKeyword.setVisibility(View.VISIBLE);
                                                                tvArticleTitle.setVisibility(View.VISIBLE);

                                                                ivKeyword.setVisibility(View.VISIBLE);
                                                                tvTime.setVisibility(View.GONE);
                                                                ivVideo.setVisibility(View.GONE);
                                                                DataUtils.setCornerImageData(RankDetailActivity_v5.this, ivKeyword, rankItemList.get(currentTagIndex).getArticleImage(), R.mipmap.default_icon, 10);
                                                                break;
                                                            // Video: the duration text is replaced only when a
                                                            // length is present, so a null length leaves the
                                                            // previous text. tvTime's visibility is not changed
                                                            // here.
                                                            case "2":
                                                                //视频的时候默认三个都有显示
                                                                tvKeyword.setVisibility(View.GONE);
                                                                flKeyword.setVisibility(View.VISIBLE);
                                                                tvArticleTitle.setVisibility(View.VISIBLE);

                                                                ivKeyword.setVisibility(View.VISIBLE);
                                                                if (rankItemList.get(currentTagIndex).getVideoLength() != null) {
                                                                    tvTime.setText(rankItemList.get(currentTagIndex).getVideoLength());
                                                                }
                                                                ivVideo.setVisibility(View.VISIBLE);
                                                                DataUtils.setCornerImageData(RankDetailActivity_v5.this, ivKeyword, rankItemList.get(currentTagIndex).getArticleImage(), R.mipmap.default_icon, 10);
                                                                break;
                                                            // Keyword: hides the image frame and the title. The
                                                            // image is not reloaded, so the frame keeps its last
                                                            // picture for the next time it is shown.
                                                            case "3":
                                                                //关键字的时候默认只显示关键字
                                                                tvKeyword.setVisibility(View.VISIBLE);
                                                                flKeyword.setVisibility(View.GONE);
                                                                tvArticleTitle.setVisibility(View.GONE);
                                                                break;
                                                        }

                                                        // Sorts rankDataList in place, so the new order
                                                        // stays for the next header tap. The next confirm
                                                        // rebuilds the rows from rankDataListAll and drops
                                                        // it.
                                                        if (rankDataList != null && !rankDataList.isEmpty()) {
                                                            //比较字段时根据当前有哪些字段选中重新比较，哪一列默认降序都要根据currentTagIndex
                                                            if (currentTagIndex != 0) {

                                                                //比较指定列的排名
                                                                for (int k = 0; k < rankDataList.size() - 1; k++) {
                                                                    for (int l = 0; l < rankDataList.size() - 1 - k; l++) {
                                                                        if ((TextUtils.isEmpty(rankDataList.get(l).getScores().get(currentTagIndex - 1).getRank()) ? 0 : Float.parseFloat(rankDataList.get(l).getScores().get(currentTagIndex - 1).getRank())) < (TextUtils.isEmpty(rankDataList.get(l + 1).getScores().get(currentTagIndex - 1).getRank()) ? 0 : Float.parseFloat(rankDataList.get(l + 1).getScores().get(currentTagIndex - 1).getRank()))) {
                                                                            RankDetailContentBean.RankDetailContentItemBean changeBean = rankDataList.get(l);
                                                                            rankDataList.set(l, rankDataList.get(l + 1));
                                                                            rankDataList.set(l + 1, changeBean);
                                                                        }
                                                                    }
                                                                }
                                                                Collections.reverse(rankDataList);
                                                            }

                                                            // A fresh list, so the adapters created below hold a
                                                            // list separate from the one earlier adapters hold.
                                                            // The row objects themselves are shared.
                                                            dataArrayList = new ArrayList<>(rankDataList);

                                                            // Only lists longer than RANK_ITEM_COUNT can be
                                                            // collapsed. At or below that size, the else branch
                                                            // shows every row and switches tvMore to "收起列表".
                                                            if (dataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                                                                // tvMore's text doubles as the expand state. "查看更多"
                                                                // means only the first RANK_ITEM_COUNT rows are
                                                                // shown, and "收起列表" means all rows are shown. Any
                                                                // other text matches neither case and leaves the
                                                                // three lists as they were. Changing either string
                                                                // means changing every switch that reads it.
                                                                switch (tvMore.getText().toString().trim()) {
                                                                    case "查看更多":

                                                                        // Collapsed state: the three adapters get the same
                                                                        // first RANK_ITEM_COUNT rows, so position i is the
                                                                        // same row in the name column, the table and the
                                                                        // chart. subList returns a view backed by
                                                                        // dataArrayList, and changing dataArrayList's size
                                                                        // afterwards makes that view throw
                                                                        // ConcurrentModificationException. The re-sorts here
                                                                        // assign a new dataArrayList and leave the old one
                                                                        // unchanged. The last argument is the inverse of
                                                                        // ivChart's selected state.
                                                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                                                                            @Override
                                                                            public void onAdd(int index) {
                                                                                // currentAddIndex is set before addRank() is called,
                                                                                // so the field already holds the tapped position
                                                                                // when addRank() runs.
                                                                                currentAddIndex = index;
                                                                                //添加排名
                                                                                addRank();

                                                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                                            }

                                                                            @Override
                                                                            public void onMore(int index) {
                                                                                //查看排名总文详情
                                                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                                                // index is a position in this adapter's list, which
                                                                                // is either dataArrayList or a prefix of it, so it
                                                                                // can index dataArrayList directly. "count" forwards
                                                                                // the visible text of tvCompare. "titleItemID"
                                                                                // passes the whole drawer group list, so its
                                                                                // elements must be serializable for the Intent to be
                                                                                // delivered.
                                                                                Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
                                                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getCompared());
                                                                                intent.putExtra("count", tvCompare.getText().toString().trim());
                                                                                // Joins the ids picked in up to three dropdowns with
                                                                                // commas, in dropdown order, and leaves out any
                                                                                // dropdown whose index is -1. The result never
                                                                                // starts or ends with a comma. Example: indexes -1,
                                                                                // 0, 2 give the id of dropList entry 1 item 0, then
                                                                                // a comma, then the id of dropList entry 2 item 2.
                                                                                // When nothing is picked, the extra is not added at
                                                                                // all. dropList must hold an entry at each position
                                                                                // whose index is not -1.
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
                                                                                if (!TextUtils.isEmpty(dropItemID))
                                                                                    intent.putExtra("dropItemID", dropItemID);
                                                                                intent.putExtra("titleItemID", rankItemGroup);
                                                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                                                bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                                                // The tapped row travels as a one-element list under
                                                                                // "contentItemID", so the same serializability rule
                                                                                // applies to the row type.
                                                                                intent.putExtra("contentItemID", bean);
                                                                                startActivity(intent);
                                                                            }
                                                                        }));

                                                                        // The table adapter receives the headers and the
                                                                        // header position of the sort column alongside the
                                                                        // rows.
                                                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                                                                            @Override
                                                                            public void onAdd(int index) {
                                                                                currentAddIndex = index;
                                                                                //添加排名
                                                                                addRank();
                                                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                                            }

                                                                            @Override
                                                                            public void onMore(int index) {
                                                                                //查看排名总文详情
                                                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                                                Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                                                if (!TextUtils.isEmpty(dropItemID))
                                                                                    intent.putExtra("dropItemID", dropItemID);
                                                                                intent.putExtra("titleItemID", rankItemGroup);
                                                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                                                bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                                                intent.putExtra("contentItemID", bean);
                                                                                startActivity(intent);
                                                                            }
                                                                        }));
                                                                        // The chart adapter takes a score slot,
                                                                        // currentTagIndex - 1, not a header position, so a
                                                                        // currentTagIndex of 0 reaches it as -1. maxScores
                                                                        // is handed over as it is.
                                                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                            @Override
                                                                            public void onAdd(int index) {
                                                                                currentAddIndex = index;
                                                                                //添加排名
                                                                                addRank();
                                                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                                            }

                                                                            @Override
                                                                            public void onMore(int index) {
                                                                                //查看排名总文详情
                                                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                                                Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                                                if (!TextUtils.isEmpty(dropItemID))
                                                                                    intent.putExtra("dropItemID", dropItemID);
                                                                                intent.putExtra("titleItemID", rankItemGroup);
                                                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                                                bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                                                intent.putExtra("contentItemID", bean);
                                                                                startActivity(intent);
                                                                            }
                                                                        }));
                                                                        break;
                                                                    case "收起列表":
                                                                        // Expanded state: all three adapters get the whole
                                                                        // dataArrayList, in the same order.
                                                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, dataArrayList, !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                                                                            @Override
                                                                            public void onAdd(int index) {
                                                                                currentAddIndex = index;
                                                                                //添加排名
                                                                                addRank();

                                                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                                            }

                                                                            @Override
                                                                            public void onMore(int index) {
                                                                                //查看排名总文详情
                                                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                                                Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                                                if (!TextUtils.isEmpty(dropItemID))
                                                                                    intent.putExtra("dropItemID", dropItemID);
                                                                                intent.putExtra("titleItemID", rankItemGroup);
                                                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                                                bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                                                intent.putExtra("contentItemID", bean);
                                                                                startActivity(intent);
                                                                            }
                                                                        }));
                                                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, dataArrayList, rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                                                                            @Override
                                                                            public void onAdd(int index) {
                                                                                currentAddIndex = index;
                                                                                //添加排名
                                                                                addRank();
                                                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                                            }

                                                                            @Override
                                                                            public void onMore(int index) {
                                                                                //查看排名总文详情
                                                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                                                Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                                                if (!TextUtils.isEmpty(dropItemID))
                                                                                    intent.putExtra("dropItemID", dropItemID);
                                                                                intent.putExtra("titleItemID", rankItemGroup);
                                                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                                                bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                                                intent.putExtra("contentItemID", bean);
                                                                                startActivity(intent);
                                                                            }
                                                                        }));
                                                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, dataArrayList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                            @Override
                                                                            public void onAdd(int index) {
                                                                                currentAddIndex = index;
                                                                                //添加排名
                                                                                addRank();
                                                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                                            }

                                                                            @Override
                                                                            public void onMore(int index) {
                                                                                //查看排名总文详情
                                                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                                                Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                                                if (!TextUtils.isEmpty(dropItemID))
                                                                                    intent.putExtra("dropItemID", dropItemID);
                                                                                intent.putExtra("titleItemID", rankItemGroup);
                                                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                                                bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                                                intent.putExtra("contentItemID", bean);
                                                                                startActivity(intent);
                                                                            }
                                                                        }));
                                                                        break;
                                                                }
                                                            } else {
                                                                // The list fits within RANK_ITEM_COUNT: all rows are
                                                                // shown, and the expand state is set to "收起列表" after
                                                                // the adapters are bound.
                                                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, dataArrayList, !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                                                                    @Override
                                                                    public void onAdd(int index) {
                                                                        currentAddIndex = index;
                                                                        //添加排名
                                                                        addRank();

                                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                                    }

                                                                    @Override
                                                                    public void onMore(int index) {
                                                                        //查看排名总文详情
                                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                                        if (!TextUtils.isEmpty(dropItemID))
                                                                            intent.putExtra("dropItemID", dropItemID);
                                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                                        bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                                        intent.putExtra("contentItemID", bean);
                                                                        startActivity(intent);
                                                                    }
                                                                }));
                                                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, dataArrayList, rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                                                                    @Override
                                                                    public void onAdd(int index) {
                                                                        currentAddIndex = index;
                                                                        //添加排名
                                                                        addRank();
                                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                                    }

                                                                    @Override
                                                                    public void onMore(int index) {
                                                                        //查看排名总文详情
                                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                                        if (!TextUtils.isEmpty(dropItemID))
                                                                            intent.putExtra("dropItemID", dropItemID);
                                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                                        bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                                        intent.putExtra("contentItemID", bean);
                                                                        startActivity(intent);
                                                                    }
                                                                }));
                                                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, dataArrayList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                    @Override
                                                                    public void onAdd(int index) {
                                                                        currentAddIndex = index;
                                                                        //添加排名
                                                                        addRank();
                                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                                    }

                                                                    @Override
                                                                    public void onMore(int index) {
                                                                        //查看排名总文详情
                                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                                        if (!TextUtils.isEmpty(dropItemID))
                                                                            intent.putExtra("dropItemID", dropItemID);
                                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                                        bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                                        intent.putExtra("contentItemID", bean);
                                                                        startActivity(intent);
                                                                    }
                                                                }));
                                                                // Marks the list as fully shown and hides the more
                                                                // bar. A later sort with a longer list then lands in
                                                                // the "收起列表" case and keeps showing every row.
                                                                tvMore.setText("收起列表");
                                                                llMore.setVisibility(View.GONE);
                                                            }

                                                        } else {
                                                            // No rows: every adapter gets its own empty list, so
                                                            // these callbacks have no row to fire for, and the
                                                            // state becomes "收起列表" with the more bar hidden.
                                                            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, new ArrayList<>(), !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                                                                @Override
                                                                public void onAdd(int index) {
                                                                    currentAddIndex = index;
                                                                    //添加排名
                                                                    addRank();
                                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                                }

                                                                @Override
                                                                public void onMore(int index) {
                                                                    //查看排名总文详情
                                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                                    if (!TextUtils.isEmpty(dropItemID))
                                                                        intent.putExtra("dropItemID", dropItemID);
                                                                    intent.putExtra("titleItemID", rankItemGroup);
                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                                    bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                                    intent.putExtra("contentItemID", bean);
                                                                    startActivity(intent);
                                                                }
                                                            }));
                                                            // The empty table still receives the current headers
                                                            // and column.
                                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, new ArrayList<>(), rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                                                                @Override
                                                                public void onAdd(int index) {
                                                                    currentAddIndex = index;
                                                                    //添加排名
                                                                    addRank();
                                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                                }

                                                                @Override
                                                                public void onMore(int index) {
                                                                    //查看排名总文详情
                                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                                    if (!TextUtils.isEmpty(dropItemID))
                                                                        intent.putExtra("dropItemID", dropItemID);
                                                                    intent.putExtra("titleItemID", rankItemGroup);
                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                                    bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                                    intent.putExtra("contentItemID", bean);
                                                                    startActivity(intent);
                                                                }
                                                            }));
                                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, new ArrayList<>(), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                @Override
                                                                public void onAdd(int index) {
                                                                    currentAddIndex = index;
                                                                    //添加排名
                                                                    addRank();
                                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                                }

                                                                @Override
                                                                public void onMore(int index) {
                                                                    //查看排名总文详情
                                                                    MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                                    if (!TextUtils.isEmpty(dropItemID))
                                                                        intent.putExtra("dropItemID", dropItemID);
                                                                    intent.putExtra("titleItemID", rankItemGroup);
                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                                    bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                                    intent.putExtra("contentItemID", bean);
                                                                    startActivity(intent);
                                                                }
                                                            }));
                                                            tvMore.setText("收起列表");
                                                            llMore.setVisibility(View.GONE);
                                                        }
                                                    }
                                                });
                                            }
                                            // The name header is built but kept GONE rather than
                                            // left out. Leaving it out would shift every child
                                            // index by one against rankItemList, and the click
                                            // handler and the cancel button both rely on those
                                            // positions matching.
                                            tvTitle.setVisibility((j == 0 || !rankItemList.get(j).isSelected()) ? View.GONE : View.VISIBLE);

                                            llTopTitle.addView(tvTitle);
                                            // Counts only headers that were added, so each tag
                                            // equals the child index of its view.
                                            tag++;
                                        }


                                        // A snapshot taken after the reverse. It is replaced again
                                        // after the forced sort below.
                                        dataArrayList = new ArrayList<>(rankDataList);

                                        // The keyword panel follows the column picked by the
                                        // header loop. With no rows this block is skipped, and the
                                        // panel keeps its previous content.
                                        tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks());
                                        switch (rankItemList.get(currentTagIndex).getArticleType() == null ? "" : rankItemList.get(currentTagIndex).getArticleType()) {
                                            case "1":
                                                //文章的时候默认图片+标题
                                                tvKeyword.setVisibility(View.GONE);
                                                flKeyword.setVisibility(View.VISIBLE);
                                                tvArticleTitle.setVisibility(View.VISIBLE);

                                                tvTime.setVisibility(View.GONE);
                                                ivVideo.setVisibility(View.GONE);
                                                DataUtils.setCornerImageData(RankDetailActivity_v5.this, ivKeyword, rankItemList.get(currentTagIndex).getArticleImage(), R.mipmap.default_icon, 10);
                                                break;
                                            case "2":
                                                //视频的时候默认三个都有显示
                                                tvKeyword.setVisibility(View.GONE);
                                                flKeyword.setVisibility(View.VISIBLE);
                                                tvArticleTitle.setVisibility(View.VISIBLE);

                                                if (rankItemList.get(currentTagIndex).getVideoLength() != null) {
                                                    tvTime.setText(rankItemList.get(currentTagIndex).getVideoLength());
                                                }
                                                ivVideo.setVisibility(View.VISIBLE);
                                                DataUtils.setCornerImageData(RankDetailActivity_v5.this, ivKeyword, rankItemList.get(currentTagIndex).getArticleImage(), R.mipmap.default_icon, 10);
                                                break;
                                            case "3":
                                                //关键字的时候默认只显示关键字
                                                tvKeyword.setVisibility(View.VISIBLE);
                                                flKeyword.setVisibility(View.GONE);
                                                tvArticleTitle.setVisibility(View.GONE);
                                                break;
                                        }
                                    }

                                    // Forces the sort to the first data column, overriding the
                                    // index chosen while the headers were built. The bold header
                                    // and keyword panel set above follow the earlier choice. With
                                    // two or more rows, every row needs at least one score left
                                    // after the column removal, because the sort reads score slot
                                    // 0.
                                    if (rankItemList.size() > 1) currentTagIndex = 1;//模拟选择第一项

                                    // Sorts the rows by the rank in score slot currentTagIndex -
                                    // 1, because position 0 of rankItemList is the name column and
                                    // has no score. The inner loop swaps while the left rank is
                                    // smaller, which gives descending ranks. The reverse that
                                    // follows puts rank 1 first. A blank rank counts as 0, so it
                                    // ends up ahead of rank 1. Example: ranks "3", "", "1", "2"
                                    // become 3, 2, 1, blank after the passes, then blank, 1, 2, 3
                                    // after the reverse. With zero or one row the outer loop never
                                    // runs, so no score is read and no rank is parsed.
                                    if (currentTagIndex != 0) {

                                        //比较指定列的排名
                                        for (int j = 0; j < rankDataList.size() - 1; j++) {
                                            for (int k = 0; k < rankDataList.size() - 1 - j; k++) {
                                                // Equal ranks are never swapped, so tied rows keep
                                                // their input order through the passes and are then
                                                // flipped by the reverse. A non-empty rank that
                                                // Float.parseFloat cannot read throws
                                                // NumberFormatException out of this click handler. A
                                                // row with no score at slot currentTagIndex - 1
                                                // throws IndexOutOfBoundsException.
                                                if ((TextUtils.isEmpty(rankDataList.get(k).getScores().get(currentTagIndex - 1).getRank()) ? 0 : Float.parseFloat(rankDataList.get(k).getScores().get(currentTagIndex - 1).getRank())) < (TextUtils.isEmpty(rankDataList.get(k + 1).getScores().get(currentTagIndex - 1).getRank()) ? 0 : Float.parseFloat(rankDataList.get(k + 1).getScores().get(currentTagIndex - 1).getRank()))) {
                                                    RankDetailContentBean.RankDetailContentItemBean changeBean = rankDataList.get(k);
                                                    rankDataList.set(k, rankDataList.get(k + 1));
                                                    rankDataList.set(k + 1, changeBean);
                                                }
                                            }
                                        }
                                        Collections.reverse(rankDataList);
                                    }
                                    // Takes a new copy after the forced sort. The adapters below
                                    // read this list, and onMore positions index into it.
                                    dataArrayList = new ArrayList<>(rankDataList);

                                    // Same collapse rule as in the header tap handler, here using
                                    // column 1.
                                    if (dataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                                        switch (tvMore.getText().toString().trim()) {
                                            // Collapsed: all three adapters share the first
                                            // RANK_ITEM_COUNT rows of dataArrayList.
                                            case "查看更多":
                                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                                                    @Override
                                                    public void onAdd(int index) {
                                                        currentAddIndex = index;
                                                        //添加排名
                                                        addRank();

                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                    }

                                                    @Override
                                                    public void onMore(int index) {
                                                        //查看排名总文详情
                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                        if (!TextUtils.isEmpty(dropItemID))
                                                            intent.putExtra("dropItemID", dropItemID);
                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                        bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                        intent.putExtra("contentItemID", bean);
                                                        startActivity(intent);
                                                    }
                                                }));
                                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                                                    @Override
                                                    public void onAdd(int index) {
                                                        currentAddIndex = index;
                                                        //添加排名
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                    }

                                                    @Override
                                                    public void onMore(int index) {
                                                        //查看排名总文详情
                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                        if (!TextUtils.isEmpty(dropItemID))
                                                            intent.putExtra("dropItemID", dropItemID);
                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                        bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                        intent.putExtra("contentItemID", bean);
                                                        startActivity(intent);
                                                    }
                                                }));
                                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                    @Override
                                                    public void onAdd(int index) {
                                                        currentAddIndex = index;
                                                        //添加排名
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                    }

                                                    @Override
                                                    public void onMore(int index) {
                                                        //查看排名总文详情
                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                        if (!TextUtils.isEmpty(dropItemID))
                                                            intent.putExtra("dropItemID", dropItemID);
                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                        bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                        intent.putExtra("contentItemID", bean);
                                                        startActivity(intent);
                                                    }
                                                }));
                                                break;
                                            case "收起列表":
                                                // Expanded: all three adapters share the whole
                                                // dataArrayList.
                                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, dataArrayList, !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                                                    @Override
                                                    public void onAdd(int index) {
                                                        currentAddIndex = index;
                                                        //添加排名
                                                        addRank();

                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                    }

                                                    @Override
                                                    public void onMore(int index) {
                                                        //查看排名总文详情
                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                        if (!TextUtils.isEmpty(dropItemID))
                                                            intent.putExtra("dropItemID", dropItemID);
                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                        bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                        intent.putExtra("contentItemID", bean);
                                                        startActivity(intent);
                                                    }
                                                }));
                                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, dataArrayList, rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                                                    @Override
                                                    public void onAdd(int index) {
                                                        currentAddIndex = index;
                                                        //添加排名
                                                        addRank();

                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                    }

                                                    @Override
                                                    public void onMore(int index) {
                                                        //查看排名总文详情
                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                        if (!TextUtils.isEmpty(dropItemID))
                                                            intent.putExtra("dropItemID", dropItemID);
                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                        bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                        intent.putExtra("contentItemID", bean);
                                                        startActivity(intent);
                                                    }
                                                }));
                                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, dataArrayList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                    @Override
                                                    public void onAdd(int index) {
                                                        currentAddIndex = index;
                                                        //添加排名
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                                    }

                                                    @Override
                                                    public void onMore(int index) {
                                                        //查看排名总文详情
                                                        MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                        if (!TextUtils.isEmpty(dropItemID))
                                                            intent.putExtra("dropItemID", dropItemID);
                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                        bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                        intent.putExtra("contentItemID", bean);
                                                        startActivity(intent);
                                                    }
                                                }));
                                                break;
                                        }
                                    } else {
                                        // Fits within RANK_ITEM_COUNT: every row is shown, then
                                        // the state is set to "收起列表".
                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, dataArrayList, !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                                            @Override
                                            public void onAdd(int index) {
                                                currentAddIndex = index;
                                                //添加排名
                                                addRank();

                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                            }

                                            @Override
                                            public void onMore(int index) {
                                                //查看排名总文详情
                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                if (!TextUtils.isEmpty(dropItemID))
                                                    intent.putExtra("dropItemID", dropItemID);
                                                intent.putExtra("titleItemID", rankItemGroup);
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                intent.putExtra("contentItemID", bean);
                                                startActivity(intent);
                                            }
                                        }));
                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, dataArrayList, rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                                            @Override
                                            public void onAdd(int index) {
                                                currentAddIndex = index;
                                                //添加排名
                                                addRank();
                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                            }

                                            @Override
                                            public void onMore(int index) {
                                                //查看排名总文详情
                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                if (!TextUtils.isEmpty(dropItemID))
                                                    intent.putExtra("dropItemID", dropItemID);
                                                intent.putExtra("titleItemID", rankItemGroup);
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                intent.putExtra("contentItemID", bean);
                                                startActivity(intent);
                                            }
                                        }));
                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, dataArrayList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                            @Override
                                            public void onAdd(int index) {
                                                currentAddIndex = index;
                                                //添加排名
                                                addRank();
                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                            }

                                            @Override
                                            public void onMore(int index) {
                                                //查看排名总文详情
                                                MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                                Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                                if (!TextUtils.isEmpty(dropItemID))
                                                    intent.putExtra("dropItemID", dropItemID);
                                                intent.putExtra("titleItemID", rankItemGroup);
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                                bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                                intent.putExtra("contentItemID", bean);
                                                startActivity(intent);
                                            }
                                        }));
                                        tvMore.setText("收起列表");
                                        llMore.setVisibility(View.GONE);
                                    }

                                } else {
                                    // rankItemList is null or empty, so nothing is rebuilt. All
                                    // three lists are emptied and the state is set to "收起列表", so a
                                    // later sort of a longer list shows every row.
                                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, new ArrayList<>(), !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                                        @Override
                                        public void onAdd(int index) {
                                            currentAddIndex = index;
                                            //添加排名
                                            addRank();
                                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                        }

                                        @Override
                                        public void onMore(int index) {
                                            //查看排名总文详情
                                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                            if (!TextUtils.isEmpty(dropItemID))
                                                intent.putExtra("dropItemID", dropItemID);
                                            intent.putExtra("titleItemID", rankItemGroup);
                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                            bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                            intent.putExtra("contentItemID", bean);
                                            startActivity(intent);
                                        }
                                    }));
                                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, new ArrayList<>(), rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                                        @Override
                                        public void onAdd(int index) {
                                            currentAddIndex = index;
                                            //添加排名
                                            addRank();
                                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                        }

                                        @Override
                                        public void onMore(int index) {
                                            //查看排名总文详情
                                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                            if (!TextUtils.isEmpty(dropItemID))
                                                intent.putExtra("dropItemID", dropItemID);
                                            intent.putExtra("titleItemID", rankItemGroup);
                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                            bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                            intent.putExtra("contentItemID", bean);
                                            startActivity(intent);
                                        }
                                    }));
                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, new ArrayList<>(), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                        @Override
                                        public void onAdd(int index) {
                                            currentAddIndex = index;
                                            //添加排名
                                            addRank();
                                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                                        }

                                        @Override
                                        public void onMore(int index) {
                                            //查看排名总文详情
                                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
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
                                            if (!TextUtils.isEmpty(dropItemID))
                                                intent.putExtra("dropItemID", dropItemID);
                                            intent.putExtra("titleItemID", rankItemGroup);
                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> bean = new ArrayList<>();
                                            bean.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                                            intent.putExtra("contentItemID", bean);
                                            startActivity(intent);
                                        }
                                    }));
                                    tvMore.setText("收起列表");
                                    llMore.setVisibility(View.GONE);
                                }
                                // Dismisses only after the headers and all three lists have been
                                // rebound.
                                dismiss();
                            });
                        }

                    }

                    @Override
                    protected int getImplLayoutId() {
                        // Layout of the drawer. The views that onCreate looks up by id come from
                        // it.
                        return R.layout.pop_select_rank;
                    }
                })
                .show();

    }

    /**有 几个 选择 项*/
    private int getSelectNum() {
        // Counts selected items across every group. Each inner element is cast to
        // RankDetailTitleSelectItemBean, so any other element type throws ClassCastException.
        // rankItemGroup must be set before this is called. With no groups or no selected items the
        // result is 0.
        int hasSelectNum = 0;
        for (int i = 0; i < rankItemGroup.size(); i++) {
            for (int j = 0; j < rankItemGroup.get(i).getList().size(); j++) {
                RankDetailTitleBean.RankDetailTitleSelectItemBean bean = (RankDetailTitleBean.RankDetailTitleSelectItemBean) rankItemGroup.get(i).getList().get(j);
                if (bean.isSelected()) {
                    hasSelectNum++;
                }
            }
        }
        return hasSelectNum;
    }

    /**
     * 图表
     */
    private void chart() {
        // Visibility is flipped first. The lines after it read the new state, so the chart tab
        // turns selected and bold exactly when the chart list becomes visible.
        rvContentChart.setVisibility(rvContentChart.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        tvChart.setTypeface(rvContentChart.getVisibility() == View.VISIBLE ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ivChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        llChart.setSelected(rvContentChart.getVisibility() == View.VISIBLE);
        // llTitle and gvChart each flip their own current state rather than following
        // rvContentChart. They stay in step with it only while their starting visibilities match
        // it.
        llTitle.setVisibility(llTitle.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        gvChart.setVisibility(gvChart.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // The analytics event is sent on every toggle, both entering and leaving chart mode.
        MobclickAgent.onEvent(this, "Rankingpagename_clickinchartmode");
    }

    /**
     * 第3个 下拉选项
     */
    private void select3() {
        // With null or empty options no popup is shown and the arrow does not rotate.
        if (select3s != null && select3s.length > 0) {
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
                            // The arrow turns clockwise when the list opens and back anticlockwise
                            // on dismiss, so its direction always mirrors whether the popup is
                            // open.
                            ivSelect3.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                        }

                        @Override
                        public void onDismiss() {
                            ivSelect3.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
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
                                    // Picking the entry that is already chosen does nothing, so no
                                    // repeated content request is sent.
                                    if (currentSelectIndex_3 != position) {
                                        currentSelectIndex_3 = position;
                                        // The popup was built from this same array, so position
                                        // always indexes inside it.
                                        tvSelect3.setText(select3s[currentSelectIndex_3]);
                                        //重新获取内容数据
                                        getRankDetailContentData();
                                    }
                                }
                            })
                    .show();
        }
    }

    /**
     * 第二个 下拉选项
     */
    private void select2() {
        if (select2s != null && select2s.length > 0) {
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
                            ivSelect2.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                        }

                        @Override
                        public void onDismiss() {
                            ivSelect2.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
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
                                        //重新获取内容数据
                                        getRankDetailContentData();
                                    }
                                }
                            })
                    .show();
        }
    }

    /**
     * 第一个 下拉选项
     */
    private void select1() {
        if (select1s != null && select1s.length > 0) {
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
                            ivSelect1.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                        }

                        @Override
                        public void onDismiss() {
                            ivSelect1.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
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
                                        //重新获取内容数据
                                        getRankDetailContentData();
                                    }
                                }
                            })
                    .show();
        }
    }

    /**
     * 分享
     */
    private void share() {
        // A new popup is built on every call and replaces the previous mWindow. Clicks inside it
        // are handled by this activity's onClick.
        mWindow = new SharePop(this, this::onClick);
        // Shows the popup below llRight, aligned to its start edge, with no offset.
        PopupWindowCompat.showAsDropDown(mWindow, llRight, 0, 0, Gravity.START);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void addView() {

    }

    private void getSharedPreferencesData() {

    }

    @Override
    protected void reGetData() {

    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    protected void startService() {

    }

    @Override
    protected void onDestroy() {
        // The list mixes content rows with TTNativeExpressAd objects, and only the ads are
        // destroyed. This runs before super.onDestroy so each ad is released before the base class
        // finishes tearing down the activity. A null or empty list skips the loop.
        if (dataArrayList != null && !dataArrayList.isEmpty())
            for (Object data : dataArrayList) {
                if (data instanceof TTNativeExpressAd)
                    ((TTNativeExpressAd) data).destroy();
            }
        if (ttNativeExpressAdArrayList != null)
            for (TTNativeExpressAd ad : ttNativeExpressAdArrayList)
                ad.destroy();
        super.onDestroy();
    }
}
