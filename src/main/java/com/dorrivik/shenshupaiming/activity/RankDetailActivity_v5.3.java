package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.ChartRankAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v4;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v4;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.resource.ConstantResources;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rank detail screen: a row of column tabs built from the rank items, a content list that can be
 * re-sorted by the chosen column, up to three filter menus, and a chart view of the same rows.
 */
@EnableDragToClose
public class RankDetailActivity_v5 extends BaseActivity {
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;
    @BindView(R.id.rv_leftTitle)
    RecyclerView rvLeftTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.ivKeyword)
    ImageView ivKeyword;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.flKeyword)
    FrameLayout flKeyword;
    @BindView(R.id.tvArticleTitle)
    TextView tvArticleTitle;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.ll_select1)
    FrameLayout llSelect1;
    @BindView(R.id.ll_select2)
    FrameLayout llSelect2;
    @BindView(R.id.ll_select3)
    FrameLayout llSelect3;
    @BindView(R.id.tvSelect)
    TextView tvSelect;

    /**
     * 排名项列表
     */
    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    /**
     * 当前选中的排名项索引
     */
    private int currentTagIndex;
    /**
     * Row position of the last "add to compare" tap; it is stored here ahead of addRank(), which
     * takes no position argument.
     */
    private int currentAddIndex;

    /**
     * 排名详情内容集合
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    /**
     * Its select position is a chart index, which is the tab index minus one because the chart
     * list has no header entry.
     */
    ChartRankAdapter chartRankAdapter;
    /**
     * The real rank items without the "名称" header, at most 8; entry k here is the same item as tab
     * k + 1 in rankItemList.
     */
    List<RankDetailTitleBean.RankDetailTitleTopBean> chartRankList;
    //当前选中下拉菜单1、2、3的索引
    private int currentSelectIndex_1 = -1;
    /**
     * -1 means nothing is chosen in that menu; any other value indexes dropList.get(1).getData().
     */
    private int currentSelectIndex_2 = -1;
    /**
     * -1 means nothing is chosen in that menu; any other value indexes dropList.get(2).getData().
     */
    private int currentSelectIndex_3 = -1;

    /**
     * Passed unchanged to every chart adapter built below.
     */
    private ArrayList<String> maxScores;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    /**
     * Menu labels, built in the same order as the matching drop data, so a chosen position also
     * indexes getData().
     */
    private String[] select1s, select2s, select3s;
    /**
     * Filled from the server list before the header is inserted and before the list is cut to 8
     * items; this method appends to it and does not clear it first.
     */
    private List<RankDetailTitleBean.RankDetailTitleTopBean> orginRankItemList;
    /**
     * Entry 0 feeds menu 1, entry 1 feeds menu 2, and every later entry feeds menu 3.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    /**
     * 当前显示的排名内容列表
     */
    private ArrayList<Object> dataArrayList;
    @BindView(R.id.iv_chart)
    ImageView ivChart;
    /**
     * Guards loadBannerAD() so the banner loads at most once per activity instance, however often
     * the title data is set.
     */
    private boolean isFirstLoadBannerAD;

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
        // item the server sent.
        orginRankItemList.addAll(beans.getRankItemList());
        // Marks a group item as selected when its id matches one of the first 8 rank items, the
        // ones that become tabs; with 12 rank items, items 9 to 12 are never marked.
        if (rankItemGroup != null && !rankItemGroup.isEmpty()) {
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
                            // The layout mode is always taken from tab 1, whichever tab was
                            // tapped.
                            String type = rankItemList.get(1).getArticleType();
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
            // As in the tap handler, the layout mode comes from tab 1.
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
}
