package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v3;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.resource.ConstantResources;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;

/**
 * Ranking detail screen. Rows appear in three lists (left titles, right content, chart) that are
 * always given the same row list in the same order. The header strip picks which score column the
 * rows are sorted by, and long lists can be shown cut to RANK_ITEM_COUNT rows.
 */
@EnableDragToClose
public class RankDetailActivity_v3 extends BaseActivity {

    @BindView(R.id.ll_select1)
    LinearLayout llSelect1;
    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;
    @BindView(R.id.ll_select3)
    LinearLayout llSelect3;

    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;

    private String[] select1s;
    private String[] select2s;
    private String[] select3s;
    /**
     * Index of the chosen item in the matching drop-down's data, or -1 for none. An entry at -1 is
     * left out of the filter IDs passed on.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    /**
     * Entries 0, 1 and 2 match currentSelectIndex_1, _2 and _3.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    /**
     * Selected header column. Index 0 is the name placeholder, so the matching score index is
     * currentTagIndex - 1.
     */
    private int currentTagIndex;
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    private ArrayList<String> maxScores;
    /**
     * Rows as currently displayed, in sorted order. onMore positions index into it.
     */
    private ArrayList<Object> dataArrayList;
    /**
     * Row position of the last add request from any of the lists.
     */
    private int currentAddIndex;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

   /**
    * Fills the upper part of the screen from the title response: compare count, up to three
    * drop-down filters, the column header strip with its description, and the column groups. It
    * then requests the rows. Clicking a score header re-sorts the rows by that column and rebuilds
    * all three lists from the same row list.
    */
   private void setRankDetailTitleData(RankDetailTitleBean rankDetailTitleBean) {
        DataUtils.setStringData(tvCompare, rankDetailTitleBean.getCompareCount());

        dropList = rankDetailTitleBean.getDropList();
        if (dropList != null && !dropList.isEmpty()) {

            // All selectors are hidden first and shown only when their entry has items. If
            // dropList is null or empty, their visibility is left as it was.
            llSelect1.setVisibility(View.INVISIBLE);
            llSelect2.setVisibility(View.INVISIBLE);
            llSelect3.setVisibility(View.INVISIBLE);

            // Entry 0 fills the first selector and entry 1 the second. Every later entry writes
            // the third, so with more than three entries only the last one stays on it.
            for (int i = 0; i < dropList.size(); i++) {
                if (i == 0) {
                    tvSelect1.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> info = dropList.get(i).getData();
                    if (info != null && !info.isEmpty()) {
                        // The option array is replaced only when the entry has items. Otherwise
                        // the array from an earlier call stays.
                        select1s = new String[info.size()];
                        for (int j = 0; j < info.size(); j++) {
                            select1s[j] = info.get(j).getName();
                        }
                        llSelect1.setVisibility(View.VISIBLE);
                    }
                } else if (i == 1) {
                    tvSelect2.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> info = dropList.get(i).getData();
                    if (info != null && !info.isEmpty()) {
                        select2s = new String[info.size()];
                        for (int j = 0; j < info.size(); j++) {
                            select2s[j] = info.get(j).getName();
                        }
                        llSelect2.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvSelect3.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> info = dropList.get(i).getData();
                    if (info != null && !info.isEmpty()) {
                        select3s = new String[info.size()];
                        for (int j = 0; j < info.size(); j++) {
                            select3s[j] = info.get(j).getName();
                        }
                        llSelect3.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        rankItemList = rankDetailTitleBean.getRankItemList();
        if (rankItemList != null && !rankItemList.isEmpty()) {
            // A name-column placeholder is inserted at index 0, so header index i maps to score
            // index i - 1 everywhere below. The insert alters the list held by the bean, so
            // passing the same bean in again would add a second 名称 column.
            rankItemList.add(0, new RankDetailTitleBean().new RankDetailTitleTopBean(null, "名称", null, null, true));
            currentTagIndex = 0;
            // Old headers are removed so that child index and rankItemList index stay equal; the
            // click handler relies on that when it walks the strip.
            llTopTitle.removeAllViews();
            for (int i = 0; i < rankItemList.size(); i++) {
                RankDetailTitleBean.RankDetailTitleTopBean topBean = rankItemList.get(i);
                topBean.setSelected(true);
                // The first real column (i == 1) becomes the selected one. This runs before the
                // typeface is chosen, so that header is drawn bold. rankItemList has at least two
                // entries here, so currentTagIndex always ends the loop at 1.
                if (currentTagIndex == 0 && i != 0) {
                    currentTagIndex = i;
                }
                // i changes on every pass, so the listener captures this final copy instead.
                int finalI = i;
                TextView textView = new TextView(this);
                textView.setText(topBean.getName().trim());
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.dark_AA));
                // The name column is 125dp wide and each score column is 75dp.
                textView.setWidth(DisplayUtils.dip2px(this, i == 0 ? 125 : 75));
                textView.setTypeface(currentTagIndex != 0 && i == currentTagIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                textView.setSingleLine();
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                // Header 0 is the name placeholder and gets no listener, so it can never become
                // the selected column.
                if (i != 0) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("ResourceType")
                        @Override
                        public void onClick(View v) {
                            currentTagIndex = finalI;
                            for (int j = 0; j < rankItemList.size(); j++) {
                                // Child j of llTopTitle is the header for rankItemList entry j.
                                // This holds because the strip was cleared and refilled in list
                                // order. Only the clicked header is left bold.
                                TextView childAt = (TextView) llTopTitle.getChildAt(j);
                                childAt.setTypeface(j==currentTagIndex?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
                            }

                            // The cut keeps the first 45 characters and "... " adds 4, so the link
                            // text starts at 45 + 4 = 49. "查看全部描述>>" is 8 characters, so it ends
                            // at 57. Changing the 45 or the suffix means moving both span offsets.
                            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 45) {
                                String content = rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 45);
                                // characters 49 to 57 are the clickable "show all" link
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content + "... 查看全部描述>>");
                                spannableStringBuilder.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // The link replaces the cut text with the full remarks.
                                        // The full text carries no link back; the cut form returns
                                        // only when a header is clicked again.
                                        tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                    }
                                }, 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                int color = getResources().getColor(R.color.appColor);
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvKeyword.setText(spannableStringBuilder);
                            } else {
                                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                            }

                            // With no rows, all three lists get empty adapters and the sort is
                            // skipped. The label is set to the expanded state and the more control
                            // is hidden, since there is nothing to expand.
                            if (rankDataList == null || rankDataList.isEmpty()) {
                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_tag, new ArrayList<>()));
                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank, new ArrayList<>(), rankItemList,
                                        new RankDetailContentRightContentRVAdapter_v3.Callback() {

                                            @Override
                                            public void onAdd(int position) {
                                                // currentAddIndex is set before addRank() runs, so
                                                // it already holds this row during that call.
                                                currentAddIndex = position;
                                                addRank();
                                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                            }

                                            @Override
                                            public void onMore(int position) {
                                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                                Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                // Passes whatever tvCompare shows at click time.
                                                intent.putExtra("count", tvCompare.getText().toString().trim());

                                                // This builds a comma-joined string of the IDs
                                                // chosen in the three drop-downs, in drop-down
                                                // order, skipping any at -1. With the first and
                                                // third chosen (IDs a and c) it gives "a,c". With
                                                // one chosen it is that single ID. With none chosen
                                                // the "dropItemID" extra is left out.
                                                String rankID = "";
                                                if (currentSelectIndex_1 != -1) {
                                                    rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                }
                                                if (currentSelectIndex_2 != -1) {
                                                    if (currentSelectIndex_1 != -1) {
                                                        rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    } else {
                                                        rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    }
                                                }
                                                if (currentSelectIndex_3 != -1) {
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(rankID)) {
                                                    intent.putExtra("dropItemID", rankID);
                                                }

                                                intent.putExtra("titleItemID", rankItemGroup);
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                                rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                // The detail screen gets the clicked row wrapped in
                                                // a one-element list.
                                                intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                                startActivity(intent);
                                            }
                                        }));
                                // currentTagIndex - 1 is the score index of the selected column.
                                // Header 0 never gets a listener, so it is never below 0 here.
                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_chart, new ArrayList<>(), maxScores, currentTagIndex - 1,
                                        new RankDetailContentRightContentChartRVAdapter_v3.Callback() {

                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                            }

                                            @Override
                                            public void onMore(int position) {
                                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                                Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());

                                                // Same filter-ID joining as the other onMore
                                                // callbacks; every copy must stay in step.
                                                String rankID = "";
                                                if (currentSelectIndex_1 != -1) {
                                                    rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                }
                                                if (currentSelectIndex_2 != -1) {
                                                    if (currentSelectIndex_1 != -1) {
                                                        rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    } else {
                                                        rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    }
                                                }
                                                if (currentSelectIndex_3 != -1) {
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(rankID)) {
                                                    intent.putExtra("dropItemID", rankID);
                                                }
                                                intent.putExtra("titleItemID", rankItemGroup);
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                                rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                                startActivity(intent);
                                            }
                                        }));
                                tvMore.setText("收起列表");
                                llMore.setVisibility(View.GONE);
                                return;
                            }

                            // bubble sort, descending by the score of the selected column
                            if (currentTagIndex != 0) {
                                for (int i1 = 0; i1 < rankDataList.size() - 1; i1++) {
                                    for (int j = 0; j < rankDataList.size() - 1 - i1; j++) {
                                        // Scores are read at index currentTagIndex - 1 because
                                        // header 0 is the name placeholder. Every row needs a
                                        // score at that index. An empty score counts as 0, and
                                        // non-numeric text makes Float.parseFloat throw
                                        // NumberFormatException.
                                        float score = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                                        float nextScore = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                                        // The strict < leaves equal scores in their current order.
                                        // rankDataList is sorted in place, so ties keep the order
                                        // left by the column selected before.
                                        if (score < nextScore) {
                                            RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                                            rankDataList.set(j, rankDataList.get(j + 1));
                                            rankDataList.set(j + 1, temp);
                                        }
                                    }
                                }
                            }

                            // This is a fresh copy of the sorted rows. The callbacks read the
                            // field dataArrayList at click time, so a position always indexes the
                            // latest copy. In the collapsed case the adapters get a prefix subList
                            // of it, so their positions still match indexes here.
                            dataArrayList = new ArrayList<>(rankDataList);
                            if (dataArrayList.size() > ConstantResources.RANK_ITEM_COUNT){
                                // The label doubles as the list state. "查看更多" means the list is
                                // collapsed, so it is redrawn with the first RANK_ITEM_COUNT rows.
                                // "收起列表" means it is expanded, so it is redrawn in full. Any other
                                // label matches no case, and the three lists keep their previous
                                // adapters and rows.
                                switch (tvMore.getText().toString().trim()){
                                    case "查看更多":
                                        // subList(0, RANK_ITEM_COUNT) cannot go out of range,
                                        // since this branch runs only when the size exceeds
                                        // RANK_ITEM_COUNT. The subList is a view backed by
                                        // dataArrayList.
                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(
                                                RankDetailActivity_v3.this, R.layout.item_rank_tag, dataArrayList.subList(0,ConstantResources.RANK_ITEM_COUNT)));

                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(
                                                RankDetailActivity_v3.this, R.layout.item_rank, dataArrayList.subList(0,ConstantResources.RANK_ITEM_COUNT), rankItemList,
                                                new RankDetailContentRightContentRVAdapter_v3.Callback() {

                                                    @Override
                                                    public void onAdd(int position) {
                                                        currentAddIndex = position;
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                                    }

                                                    @Override
                                                    public void onMore(int position) {
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                        // Same filter-ID joining as the other onMore
                                                        // callbacks; every copy must stay in step.
                                                        String rankID = "";
                                                        if (currentSelectIndex_1 != -1) {
                                                            rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                        }
                                                        if (currentSelectIndex_2 != -1) {
                                                            if (currentSelectIndex_1 != -1) {
                                                                rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            } else {
                                                                rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            }
                                                        }
                                                        if (currentSelectIndex_3 != -1) {
                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            } else {
                                                                rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(rankID)) {
                                                            intent.putExtra("dropItemID", rankID);
                                                        }

                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                                        rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                                        startActivity(intent);
                                                    }
                                                }));
                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_chart,
                                                dataArrayList.subList(0,ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex - 1,
                                                new RankDetailContentRightContentChartRVAdapter_v3.Callback() {

                                                    @Override
                                                    public void onAdd(int position) {
                                                        currentAddIndex = position;
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                                    }

                                                    @Override
                                                    public void onMore(int position) {
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                        // Same filter-ID joining as the other onMore
                                                        // callbacks; every copy must stay in step.
                                                        String rankID = "";
                                                        if (currentSelectIndex_1 != -1) {
                                                            rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                        }
                                                        if (currentSelectIndex_2 != -1) {
                                                            if (currentSelectIndex_1 != -1) {
                                                                rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            } else {
                                                                rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            }
                                                        }
                                                        if (currentSelectIndex_3 != -1) {
                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            } else {
                                                                rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(rankID)) {
                                                            intent.putExtra("dropItemID", rankID);
                                                        }
                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                                        rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                                        startActivity(intent);
                                                    }
                                                }));
                                        // After the list is redrawn at its collapsed length, the
                                        // scroll view is moved so llContent is in view.
                                        WindowUtils.smoothScrollToView(nsvContent, llContent);
                                        break;
                                    case "收起列表":
                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(
                                                RankDetailActivity_v3.this, R.layout.item_rank_tag, dataArrayList));

                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(
                                                RankDetailActivity_v3.this, R.layout.item_rank, dataArrayList, rankItemList,
                                                new RankDetailContentRightContentRVAdapter_v3.Callback() {

                                                    @Override
                                                    public void onAdd(int position) {
                                                        currentAddIndex = position;
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                                    }

                                                    @Override
                                                    public void onMore(int position) {
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                        // Same filter-ID joining as the other onMore
                                                        // callbacks; every copy must stay in step.
                                                        String rankID = "";
                                                        if (currentSelectIndex_1 != -1) {
                                                            rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                        }
                                                        if (currentSelectIndex_2 != -1) {
                                                            if (currentSelectIndex_1 != -1) {
                                                                rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            } else {
                                                                rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            }
                                                        }
                                                        if (currentSelectIndex_3 != -1) {
                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            } else {
                                                                rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(rankID)) {
                                                            intent.putExtra("dropItemID", rankID);
                                                        }

                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                                        rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                        intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                                        startActivity(intent);
                                                    }
                                                }));

                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_chart,
                                                dataArrayList, maxScores, currentTagIndex - 1,
                                                new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                    @Override
                                                    public void onAdd(int position) {
                                                        currentAddIndex = position;
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                                    }

                                                    @Override
                                                    public void onMore(int position) {
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                        // Same filter-ID joining as the other onMore
                                                        // callbacks; every copy must stay in step.
                                                        String rankID = "";
                                                        if (currentSelectIndex_1 != -1) {
                                                            rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                        }
                                                        if (currentSelectIndex_2 != -1) {
                                                            if (currentSelectIndex_1 != -1) {
                                                                rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            } else {
                                                                rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            }
                                                        }
                                                        if (currentSelectIndex_3 != -1) {
                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            } else {
                                                                rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(rankID)) {
                                                            intent.putExtra("dropItemID", rankID);
                                                        }
                                                        intent.putExtra("titleItemID", rankItemGroup);
                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                                        rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                        intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                                        startActivity(intent);
                                                    }
                                                }));
                                        break;
                                }
                            }else {
                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_tag, dataArrayList));
                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank, dataArrayList, rankItemList,
                                        new RankDetailContentRightContentRVAdapter_v3.Callback() {

                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                            }

                                            @Override
                                            public void onMore(int position) {
                                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                                Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());

                                                // Same filter-ID joining as the other onMore
                                                // callbacks; every copy must stay in step.
                                                String rankID = "";
                                                if (currentSelectIndex_1 != -1) {
                                                    rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                }
                                                if (currentSelectIndex_2 != -1) {
                                                    if (currentSelectIndex_1 != -1) {
                                                        rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    } else {
                                                        rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    }
                                                }
                                                if (currentSelectIndex_3 != -1) {
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(rankID)) {
                                                    intent.putExtra("dropItemID", rankID);
                                                }

                                                intent.putExtra("titleItemID", rankItemGroup);
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                                rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                                startActivity(intent);
                                            }
                                        }));
                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_chart,
                                        dataArrayList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {

                                    @Override
                                    public void onAdd(int position) {
                                        currentAddIndex = position;
                                        addRank();
                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_addcontrastclick");
                                    }

                                    @Override
                                    public void onMore(int position) {
                                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                        // Same filter-ID joining as the other onMore callbacks;
                                        // every copy must stay in step.
                                        String rankID = "";
                                        if (currentSelectIndex_1 != -1) {
                                            rankID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                        }
                                        if (currentSelectIndex_2 != -1) {
                                            if (currentSelectIndex_1 != -1) {
                                                rankID += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                            } else {
                                                rankID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                            }
                                        }
                                        if (currentSelectIndex_3 != -1) {
                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                rankID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                            } else {
                                                rankID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                            }
                                        }
                                        if (!TextUtils.isEmpty(rankID)) {
                                            intent.putExtra("dropItemID", rankID);
                                        }
                                        intent.putExtra("titleItemID", rankItemGroup);
                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeans = new ArrayList<>();
                                        rankDetailContentItemBeans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                        intent.putExtra("contentItemID", rankDetailContentItemBeans);
                                        startActivity(intent);
                                    }
                                }));
                                // The whole list fits within RANK_ITEM_COUNT, so it is shown in
                                // full and labelled as expanded. The more control is hidden
                                // because there is nothing to expand.
                                tvMore.setText("收起列表");
                                llMore.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                llTopTitle.addView(textView);
            }

            // This uses the same 45-character cut and 49 to 57 offsets as the click handler, so
            // both copies must change together. Here currentTagIndex is 1: the list had at least
            // one entry before the placeholder was inserted, so the loop above moved the index off
            // 0. The first real column's description is shown, not the placeholder's.
            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 45) {
                String content = rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 45);
                // characters 49 to 57 are the clickable "show all" link
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content + "... 查看全部描述>>");
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                    }
                }, 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                int color = getResources().getColor(R.color.appColor);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvKeyword.setText(spannableStringBuilder);
            } else {
                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
            }

            rankItemGroup = rankDetailTitleBean.getRankItemGroup();
            // Every option in every group starts selected. This group is what the onMore callbacks
            // pass on as "titleItemID".
            if (rankItemGroup != null && !rankItemGroup.isEmpty()) {
                for (RankDetailTitleBean.RankDetailTitleSelectBean selectBean : rankItemGroup) {
                    ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = selectBean.getList();
                    if (list != null && !list.isEmpty()) {
                        for (RankDetailTitleBean.RankDetailTitleSelectItemBean itemBean : list) {
                            itemBean.setSelected(true);
                        }
                    }
                }
            }

            // Rows are requested only after the columns, the selected index and the groups are set
            // up. They are requested only when there is at least one column; without columns
            // nothing is fetched.
            getRankDetailContentData();
        }
    }

}
