package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;

/**
 * The annotation enables drag-to-close for this screen.
 */
@EnableDragToClose
public class RankDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    /**
     * 1-based index of the score tag in use. Subtract 1 to index a row's score list.
     */
    private int currentTagIndex;
    /**
     * A value of -1 means nothing is selected in that drop group. Otherwise it is the index into
     * that group's data.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    private int currentAddIndex;

    @SuppressLint("ResourceType")
    private void setRankDetailContentData(RankDetailContentBean rankDetailContentBean) {
        DataUtils.setStringData(tvTitle, rankDetailContentBean.getName());
        // The callbacks below read this field when a row is tapped, not when they are created. A
        // later call that replaces the list changes what every existing callback sees.
        rankDataList = rankDetailContentBean.getRankDataList();
        if (rankDataList != null && !rankDataList.isEmpty()) {
            //按当前分数从高到低冒泡排序
            for (int i = 0; i < rankDataList.size() - 1; i++) {
                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                    // currentTagIndex is 1-based, so the score column read is currentTagIndex - 1.
                    // It must be at least 1 whenever rows exist, or get(-1) throws. An empty or
                    // null score sorts as 0, while a non-numeric score throws
                    // NumberFormatException.
                    float scoreFront = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                    float scoreBack = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                    if (scoreFront < scoreBack) {
                        RankDetailContentBean.RankDetailContentItemBean tempBean = rankDataList.get(j);
                        rankDataList.set(j, rankDataList.get(j + 1));
                        rankDataList.set(j + 1, tempBean);
                    }
                }
            }
            // Only the first five rows are shown when there are more than five. For example, 8
            // rows show 5 entries and the "查看更多" toggle. With 5 or fewer rows, everything is shown
            // and the toggle is hidden.
            if (rankDataList.size() > 5) {
                // The left tag column is sized by a count, so it must match the number of rows
                // given to the two right-hand adapters.
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter(this, R.layout.item_rank_tag, 5));
                // subList(0, 5) is a view over the first five entries of rankDataList, so adapter
                // position p is the same index p in rankDataList. This lets onMore look the row up
                // in the full list.
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(this, R.layout.item_rank, rankDataList.subList(0, 5), rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                    @Override
                    public void onAdd(int index) {
                        // onAdd only records which row to add before addRank runs. addRank reads
                        // currentAddIndex, so the assignment must come first.
                        currentAddIndex = index;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        // Tapping "more" on a row opens another instance of this same screen for
                        // that row. It carries over the current drop selections, title groups and
                        // compare count.
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        // The compare count is passed as the trimmed text currently shown in
                        // tvCompare, not as a number.
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        // This builds a comma-separated id list from the selected drop groups
                        // only, always in group order 1, 2, 3, with commas only between present
                        // ids. For example, with group 1 unselected, group 2 at index 2 and group
                        // 3 at index 0, the result is "<group2 id>,<group3 id>". Each selected
                        // group must exist in dropList at the same position.
                        String dtdropIDs = "";
                        //需要的栏目参数id集合字符串
                        if (currentSelectIndex_1 != -1)
                            dtdropIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        if (currentSelectIndex_2 != -1)
                            if (currentSelectIndex_1 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            else
                                dtdropIDs = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        if (currentSelectIndex_3 != -1)
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            else
                                dtdropIDs = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        // When no drop group is selected, the extra is left out entirely rather
                        // than sent as an empty string.
                        if (!TextUtils.isEmpty(dtdropIDs))
                            intent.putExtra("dropItemID", dtdropIDs);

                        // putExtra with an ArrayList resolves to the Serializable overload, so
                        // every element must be serializable for the intent to be delivered.
                        intent.putExtra("titleItemID", rankItemGroup);

                        // The compare list passed on holds only the tapped row.
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> compareList = new ArrayList<>();
                        compareList.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", compareList);
                        startActivity(intent);
                    }
                }));
                // The chart uses the same score column (currentTagIndex - 1) as the sort, so bar
                // order and list order agree.
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(this, R.layout.item_rank_chart, rankDataList.subList(0, 5), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                    @Override
                    public void onAdd(int index) {
                        currentAddIndex = index;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dtdropIDs = "";
                        //需要的栏目参数id集合字符串
                        if (currentSelectIndex_1 != -1)
                            dtdropIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        if (currentSelectIndex_2 != -1)
                            if (currentSelectIndex_1 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            else
                                dtdropIDs = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        if (currentSelectIndex_3 != -1)
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            else
                                dtdropIDs = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        if (!TextUtils.isEmpty(dtdropIDs))
                            intent.putExtra("dropItemID", dtdropIDs);

                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> compareList = new ArrayList<>();
                        compareList.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", compareList);
                        startActivity(intent);
                    }
                }));
                tvMore.setText("查看更多");
                llMore.setVisibility(View.VISIBLE);
            } else {

                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter(this, R.layout.item_rank_tag, rankDataList.size()));
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(this, R.layout.item_rank, rankDataList, rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                    @Override
                    public void onAdd(int index) {
                        currentAddIndex = index;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dtdropIDs = "";
                        //需要的栏目参数id集合字符串
                        if (currentSelectIndex_1 != -1)
                            dtdropIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        if (currentSelectIndex_2 != -1)
                            if (currentSelectIndex_1 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            else
                                dtdropIDs = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        if (currentSelectIndex_3 != -1)
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            else
                                dtdropIDs = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        if (!TextUtils.isEmpty(dtdropIDs))
                            intent.putExtra("dropItemID", dtdropIDs);
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> compareList = new ArrayList<>();
                        compareList.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", compareList);
                        startActivity(intent);
                    }
                }));
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(this, R.layout.item_rank_chart, rankDataList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                    @Override
                    public void onAdd(int index) {
                        currentAddIndex = index;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dtdropIDs = "";
                        //需要的栏目参数id集合字符串
                        if (currentSelectIndex_1 != -1)
                            dtdropIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        if (currentSelectIndex_2 != -1)
                            if (currentSelectIndex_1 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            else
                                dtdropIDs = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        if (currentSelectIndex_3 != -1)
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dtdropIDs = dtdropIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            else
                                dtdropIDs = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        if (!TextUtils.isEmpty(dtdropIDs))
                            intent.putExtra("dropItemID", dtdropIDs);
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> compareList = new ArrayList<>();
                        compareList.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", compareList);
                        startActivity(intent);
                    }
                }));
                // With all rows visible, the toggle text is set to the collapse label, but the
                // toggle itself is hidden.
                tvMore.setText("收起列表");
                llMore.setVisibility(View.GONE);
            }
        } else {
            // With a null or empty list, all three lists get zero rows and the toggle is hidden.
            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter(this, R.layout.item_rank_tag, 0));
            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(this, R.layout.item_rank, new ArrayList<>(), rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                @Override
                public void onAdd(int index) {
                    currentAddIndex = index;
                    addRank();
                }

                @Override
                public void onMore(int position) {
                    Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                    intent.putExtra("rankID", rankDataList.get(position).getId());
                    intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                    intent.putExtra("count", tvCompare.getText().toString().trim());
                    String dtdropIDs = "";
                    //需要的栏目参数id集合字符串
                    if (currentSelectIndex_1 != -1)
                        dtdropIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    if (currentSelectIndex_2 != -1)
                        if (currentSelectIndex_1 != -1)
                            dtdropIDs = dtdropIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        else
                            dtdropIDs = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                    if (currentSelectIndex_3 != -1)
                        if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                            dtdropIDs = dtdropIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        else
                            dtdropIDs = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                    if (!TextUtils.isEmpty(dtdropIDs))
                        intent.putExtra("dropItemID", dtdropIDs);
                    intent.putExtra("titleItemID", rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> compareList = new ArrayList<>();
                    compareList.add(rankDataList.get(position));
                    intent.putExtra("contentItemID", compareList);
                    startActivity(intent);
                }
            }));
            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(this, R.layout.item_rank_chart, new ArrayList<>(), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                @Override
                public void onAdd(int index) {
                    currentAddIndex = index;
                    addRank();
                }

                @Override
                public void onMore(int position) {
                    Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                    intent.putExtra("rankID", rankDataList.get(position).getId());
                    intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                    intent.putExtra("count", tvCompare.getText().toString().trim());
                    String dtdropIDs = "";
                    //需要的栏目参数id集合字符串
                    if (currentSelectIndex_1 != -1)
                        dtdropIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    if (currentSelectIndex_2 != -1)
                        if (currentSelectIndex_1 != -1)
                            dtdropIDs = dtdropIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        else
                            dtdropIDs = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                    if (currentSelectIndex_3 != -1)
                        if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                            dtdropIDs = dtdropIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        else
                            dtdropIDs = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                    if (!TextUtils.isEmpty(dtdropIDs))
                        intent.putExtra("dropItemID", dtdropIDs);
                    intent.putExtra("titleItemID", rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> compareList = new ArrayList<>();
                    compareList.add(rankDataList.get(position));
                    intent.putExtra("contentItemID", compareList);
                    startActivity(intent);
                }
            }));
            tvMore.setText("收起列表");
            llMore.setVisibility(View.GONE);
        }
    }
}
