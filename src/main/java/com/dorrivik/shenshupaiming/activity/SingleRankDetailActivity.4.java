package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.resource.ConstantResources;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.umeng.analytics.MobclickAgent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SingleRankDetailActivity extends BaseActivity {

    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_compare)
    TextView tvCompare;//对比
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_more)
    TextView tvMore;

    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;

    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    private int currentTagIndex;
    private int currentAddIndex;
    List<RankDetailTitleBean.RankDetailTitleTopBean> chartRankList;
    List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList1 = new ArrayList<>();

    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;

    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataListAll;
    private ArrayList<Object> dataArrayList;
    private String rankID;

    private ArrayList<String> maxScores;

    private int page = 1;
    private int totalPage = 1;


    /**
     * Rebuilds the chart from a freshly received content bean: it copies, filters, sorts and
     * labels the rows, then picks the full or truncated adapter.
     */
    @SuppressLint("ResourceType")
    private void setRankDetailContentData(RankDetailContentBean rankDetailContentBean) {
        // Each new content load starts again from page 1.
        page=1;
        DataUtils.setStringData(tvTitle, rankDetailContentBean.getName());

        maxScores = rankDetailContentBean.getMaxScores();
        if (maxScores == null || maxScores.isEmpty()) {
        }


        rankDataList.clear();
        rankDataListAll.clear();

        // Two separate lists, so the sort below reorders only rankDataList while rankDataListAll
        // keeps the order as received.
        rankDataList.addAll(deepCopy(rankDetailContentBean.getRankDataList()));
        rankDataListAll.addAll(deepCopy(rankDetailContentBean.getRankDataList()));

        //maxpage
        if (rankDataList.size()<=ConstantResources.RANK_ITEM_COUNT){
            // RANK_ITEM_COUNT is a shared static that this method rewrites on every load. It
            // shrinks to the list size when the list fits and otherwise goes back to 10. For
            // example, at 10 with 7 items it becomes 7; a later load of 12 items sets it to 10
            // again.
            ConstantResources.RANK_ITEM_COUNT=rankDataList.size();
        }else {
            ConstantResources.RANK_ITEM_COUNT=10;

        }
        // an empty list leaves the item count at 0
        totalPage=ConstantResources.RANK_ITEM_COUNT > 0 ? rankDataList.size()/ConstantResources.RANK_ITEM_COUNT : 1;
        // With no rows, an empty adapter is set, the more bar is hidden, and the method returns
        // before filtering and sorting.
        if (rankDataList == null || rankDataList.isEmpty()) {
            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart, new ArrayList<>(), maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                @Override
                public void onAdd(int position) {
                    // currentAddIndex holds the tapped position by the time addRank() runs.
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
                    // Joins the selected dropdown IDs with commas; -1 means nothing is chosen in
                    // that dropdown. dropList entries 0..2 pair with currentSelectIndex_1..3. For
                    // example, choosing only the first and third gives "id1,id3".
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

                    // The extra is left out entirely when no dropdown has a selection.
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
            // "收起列表" (collapse list) is set even though the bar is hidden, so the label is already
            // in its collapsed state.
            tvMore.setText("收起列表");
            llMore.setVisibility(View.GONE);
            return;
        }
        // Keeps only the scores whose tab in rankItemList1 is selected. Score positions must line
        // up with rankItemList1 indexes, and every item needs at least rankItemList1.size()
        // scores. From here on, currentTagIndex indexes the filtered scores.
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

        // Bubble sort, descending by the rank under currentTagIndex. An empty rank counts as 0,
        // and a non-numeric rank throws NumberFormatException. Equal values are never swapped.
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
        // Reversing makes the order ascending. For example, ranks 3,1,2 sort to 3,2,1 and then
        // become 1,2,3, so rank 1 comes first. Ties come out in the reverse of their received
        // order.
        Collections.reverse(rankDataList);
        // The adapter gets this list or its head, so adapter positions in the callbacks index
        // straight into dataArrayList. The copy holds the same item objects, so the about1/about2
        // values set below still show.
        dataArrayList = new ArrayList<>(rankDataList);

        if (chartRankList.size() > 1) {

            for (int i = 0; i < rankDataList.size(); i++) {
                // about1 and about2 come from the next two tabs, wrapping around. With 3 tabs and
                // currentTagIndex 2, they use tabs 0 and 1. With 2 tabs, about2 wraps back to the
                // current tab. Every item needs at least chartRankList.size() scores.
                rankDataList.get(i).setAbout1(chartRankList.get((currentTagIndex + 1) % chartRankList.size()).getName() + rankDataList.get(i).getScores().get((currentTagIndex + 1) % chartRankList.size()).getScore());
                rankDataList.get(i).setAbout2(chartRankList.get((currentTagIndex + 2) % chartRankList.size()).getName() + rankDataList.get(i).getScores().get((currentTagIndex + 2) % chartRankList.size()).getScore());
            }
        }



        // Only the first RANK_ITEM_COUNT rows are shown here. subList is a view backed by
        // dataArrayList, not a copy. The bar offers "查看更多" (view more).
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
                    // Same joining rule as in the empty-list callback.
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
            // Everything fits in one page, so the full list is shown and the more bar is hidden.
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
                    // Same joining rule as in the empty-list callback.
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

    private void initTopBar() {
        tvTitle.setText("排名详情");
    }
}
