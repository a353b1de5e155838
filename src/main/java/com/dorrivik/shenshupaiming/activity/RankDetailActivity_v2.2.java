package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v2;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

@EnableDragToClose()
public class RankDetailActivity_v2 extends BaseActivity {

    @BindView(R.id.ll_select1)
    LinearLayout llSelect1;
    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;
    @BindView(R.id.ll_select3)
    LinearLayout llSelect3;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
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

    private List<TTFeedAd> ttFeedAdArrayList;

    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    /**
     * A value of -1 means no choice is made in the first dropdown. Any other value is an index
     * into select1s and into the matching dropList data.
     */
    private int currentSelectIndex_1 = -1;
    private String[] select1s;
    private int currentSelectIndex_2 = -1;
    private String[] select2s;
    private int currentSelectIndex_3 = -1;
    private String[] select3s;

    private int currentTagIndex;
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    /**
     * This holds content rows and TTFeedAd objects mixed together, in display order.
     */
    private ArrayList<Object> dataArrayList;
    private int currentAddIndex;


    /**
     * This fills the header from the title bean: the compare count, up to three dropdown filters,
     * the column tags with their description, and the selected state of rankItemGroup. It then
     * requests the content. The tag setup runs only when rankItemList is non-empty.
     */
    private void setRankDetailTitleData(RankDetailTitleBean bean) {
        // 比较数量
        DataUtils.setStringData(tvCompare, bean.getCompareCount());

        dropList = bean.getDropList();
        // Index 0 feeds the first dropdown and index 1 the second. Every later index goes to the
        // third, so with more than three entries the last one wins there.
        for (int i = 0; dropList != null && !dropList.isEmpty() && i < dropList.size(); i++) {
            if (i == 0) {
                tvSelect1.setText(dropList.get(i).getName());

                ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> dateList = dropList.get(i).getData();
                // A dropdown row is made visible only when its entry has items. With a null or
                // empty item list, the row keeps its earlier visibility, and its choice array
                // keeps its earlier value.
                if (dateList != null && !dateList.isEmpty()) {
                    // Positions in this array match positions in dropList.get(0).getData().
                    // currentSelectIndex_1 indexes both, which the id lookup in onMore relies on.
                    select1s = new String[dateList.size()];
                    for (int j = 0; j < dateList.size(); j++) {
                        select1s[j] = dateList.get(j).getName();
                    }
                    llSelect1.setVisibility(View.VISIBLE);
                }
            } else if (i == 1) {
                tvSelect2.setText(dropList.get(i).getName());

                ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> dateList = dropList.get(i).getData();
                if (dateList != null && !dateList.isEmpty()) {
                    select2s = new String[dateList.size()];
                    for (int j = 0; j < dateList.size(); j++) {
                        select2s[j] = dateList.get(j).getName();
                    }
                    llSelect2.setVisibility(View.VISIBLE);
                }
            } else {
                tvSelect3.setText(dropList.get(i).getName());

                ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> dateList = dropList.get(i).getData();
                if (dateList != null && !dateList.isEmpty()) {
                    select3s = new String[dateList.size()];
                    for (int j = 0; j < dateList.size(); j++) {
                        select3s[j] = dateList.get(j).getName();
                    }
                    llSelect3.setVisibility(View.VISIBLE);
                }
            }
        }

        rankItemList = bean.getRankItemList();
        if (rankItemList != null && !rankItemList.isEmpty()) {
            // 添加“名称”
            rankItemList.add(0, new RankDetailTitleBean().new RankDetailTitleTopBean(null, "\u540d\u79f0", null, null, true));
            currentTagIndex = 0;
            // Old tags are cleared so that the child index in llTopTitle equals the index in
            // rankItemList. The click handler relies on this when it restyles tags by j.
            llTopTitle.removeAllViews();
            for (int i = 0; i < rankItemList.size(); i++) {
                RankDetailTitleBean.RankDetailTitleTopBean item = rankItemList.get(i);
                // Every column, including the inserted header, is marked selected.
                item.setSelected(true);

                // The list had at least one real entry before the insert, so it now has at least
                // two entries. That means currentTagIndex always ends at 1 here, the first real
                // column, and the initial description below is read from that column.
                if (currentTagIndex == 0 && i != 0) {
                    currentTagIndex = i;
                }

                // The loop index is copied so the click listener can capture it, since lambdas and
                // inner classes need an effectively final value.
                int finalI = i;
                TextView tvTag = new TextView(RankDetailActivity_v2.this);
                tvTag.setText(item.getName().trim());
                tvTag.setTextSize(14);
                tvTag.setTextColor(getResources().getColor(R.color.dark_AA));
                // The header column is 125dp wide and each score column is 75dp wide. The same
                // widths must hold in the row layouts for the columns to line up.
                tvTag.setWidth(DisplayUtils.dip2px(this, i == 0 ? 125 : 75));
                // At i == 1 the line above has just set currentTagIndex to 1, so exactly the first
                // real column starts bold. The header tag never does, because of the
                // currentTagIndex != 0 guard.
                tvTag.setTypeface(currentTagIndex != 0 && i == currentTagIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                tvTag.setSingleLine();
                tvTag.setMaxLines(1);
                tvTag.setEllipsize(TextUtils.TruncateAt.END);
                tvTag.setGravity(Gravity.CENTER);
                // The inserted header tag at index 0 gets no click listener, so a click never sets
                // currentTagIndex to 0. If it did, currentTagIndex - 1 would be -1 and the score
                // lookup would fail.
                if (i != 0) {
                    tvTag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SuppressLint("ResourceType")
                        public void onClick(View v) {
                            currentTagIndex = finalI;

                            for (int j = 0; j < rankItemList.size(); j++) {
                                // This relies on the tags having been added in list order after
                                // removeAllViews. Child j is the tag for rankItemList entry j.
                                TextView tvTag = (TextView) llTopTitle.getChildAt(j);
                                tvTag.setTypeface(j == currentTagIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            }

                            // Remarks longer than 15 characters are shortened. The builder text is
                            // 15 characters, then "... " (4 characters), then an 8-character link,
                            // so the link spans 15 + 4 = 19 up to 19 + 8 = 27. If the suffix text
                            // or the 15 limit changes, the 19 and 27 below must change with it.
                            // getRemarks() must not be null for any real column.
                            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 15) {
                                String trim = rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 15) + "... 查看全部描述>>";
                                SpannableStringBuilder moreSSB = new SpannableStringBuilder(trim);
                                moreSSB.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View view) {
                                        SpannableStringBuilder dontMoreSSB = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim() + " <<收起全部描述");
                                        dontMoreSSB.setSpan(new ClickableSpan() {
                                            @Override
                                            public void onClick(@NonNull View view) {
                                                // This restores the same shortened builder that was
                                                // captured above, so collapsing and expanding can
                                                // repeat without rebuilding either text.
                                                tvKeyword.setText(moreSSB);
                                            }
                                        }, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        dontMoreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        tvKeyword.setText(dontMoreSSB);
                                    }
                                }, 19, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                moreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 19, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvKeyword.setText(moreSSB);
                            } else {
                                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                            }

                            if (ttFeedAdArrayList != null && !ttFeedAdArrayList.isEmpty() && rankDataList != null && !rankDataList.isEmpty()) {
                                // Sort descending by the score of the selected column, then mix the ads in at random positions
                                for (int i = 0; i < rankDataList.size() - 1; i++) {
                                    for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                        // An empty score counts as 0. A non-empty score must parse
                                        // as a float. Every row must have at least currentTagIndex
                                        // score entries, because the column index is shifted by
                                        // the inserted header.
                                        float rank1 = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                                        float rank2 = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                                        if (rank1 < rank2) {
                                            RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                                            rankDataList.set(j, rankDataList.get(j + 1));
                                            rankDataList.set(j + 1, temp);
                                        }
                                    }
                                }

                                // Ads go into a copy, so rankDataList stays a list of content rows
                                // only and can be sorted again on the next click.
                                dataArrayList = new ArrayList<>(rankDataList);
                                for (final TTFeedAd ttFeedAd : ttFeedAdArrayList) {
                                    // The ad is bound to this activity before it is placed in the
                                    // list the adapters render.
                                    ttFeedAd.setActivityForDownloadApp(RankDetailActivity_v2.this);
                                    // The insert index is taken from the size before the add, so
                                    // it falls in 0 to size - 1 and an ad never lands after the
                                    // current last element. For example, with 3 rows the first ad
                                    // goes at 0 to 2; the list then has 4 entries, so the second
                                    // ad goes at 0 to 3. The last content row therefore stays
                                    // last.
                                    dataArrayList.add((int) (Math.random() * dataArrayList.size()), ttFeedAd);
                                }

                                // The count includes ads. With 4 rows and 2 ads there are 6
                                // entries, so only the first 5 are shown and the "more" row
                                // appears. With 5 or fewer entries, everything is shown and the
                                // "more" row is hidden.
                                if (dataArrayList.size() > 5) {
                                    // subList(0, 5) is a view backed by dataArrayList, not a copy.
                                    // Any structural change to dataArrayList after this point
                                    // invalidates the view that all three adapters hold.
                                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList.subList(0, 5)));
                                    // The three adapters share the same rows in the same order, so
                                    // one position refers to the same entry in the title list, the
                                    // content list and the chart.
                                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList.subList(0, 5), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                        @Override
                                        public void onAdd(int position) {
                                            // The row position is stored before addRank() runs, so
                                            // it can read which row was added.
                                            currentAddIndex = position;
                                            addRank();
                                        }

                                        @Override
                                        public void onMore(int position) {
                                            Intent rankInfoActivity = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                            // position indexes dataArrayList, which mixes ads and
                                            // content rows. It must refer to a content row, or
                                            // this cast fails.
                                            rankInfoActivity.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                            rankInfoActivity.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                            rankInfoActivity.putExtra("count", tvCompare.getText().toString().trim());
                                            // Selected dropdown ids are joined with commas in
                                            // dropdown order, and unset ones (-1) are skipped, so
                                            // there is never a leading or doubled comma. For
                                            // example, with only the second and third set, the
                                            // result is "id2,id3". When nothing is selected, the
                                            // extra is not added.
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
                                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                                    dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                } else {
                                                    dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                }
                                            }
                                            if (!TextUtils.isEmpty(dropItemID)) {
                                                rankInfoActivity.putExtra("dropItemID", dropItemID);
                                            }
                                            // rankItemGroup is assigned after the tags are built,
                                            // but clicks only arrive after this method returns, so
                                            // it is set by then. It may still be null if the bean
                                            // had none.
                                            rankInfoActivity.putExtra("titleItemID", rankItemGroup);
                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemArrayList = new ArrayList<>();
                                            contentItemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                            rankInfoActivity.putExtra("contentItemID", contentItemArrayList);
                                            startActivity(rankInfoActivity);
                                        }
                                    }));
                                    // The chart draws the score at currentTagIndex - 1, which is
                                    // the same column the rows were just sorted by.
                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList.subList(0, 5), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                        @Override
                                        public void onAdd(int position) {
                                            currentAddIndex = position;
                                            addRank();
                                        }

                                        @Override
                                        public void onMore(int position) {
                                            Intent rankInfoActivity = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                            rankInfoActivity.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                            rankInfoActivity.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                            rankInfoActivity.putExtra("count", tvCompare.getText().toString().trim());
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
                                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                                    dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                } else {
                                                    dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                }
                                            }
                                            if (!TextUtils.isEmpty(dropItemID)) {
                                                rankInfoActivity.putExtra("dropItemID", dropItemID);
                                            }
                                            rankInfoActivity.putExtra("titleItemID", rankItemGroup);
                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemArrayList = new ArrayList<>();
                                            contentItemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                            rankInfoActivity.putExtra("contentItemID", contentItemArrayList);
                                            startActivity(rankInfoActivity);
                                        }
                                    }));
                                    tvMore.setText("查看更多");
                                    llMore.setVisibility(View.VISIBLE);
                                } else {
                                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList));
                                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList, rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                        @Override
                                        public void onAdd(int position) {
                                            currentAddIndex = position;
                                            addRank();
                                        }

                                        @Override
                                        public void onMore(int position) {
                                            Intent rankInfoActivity = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                            rankInfoActivity.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                            rankInfoActivity.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                            rankInfoActivity.putExtra("count", tvCompare.getText().toString().trim());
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
                                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                                    dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                } else {
                                                    dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                }
                                            }
                                            if (!TextUtils.isEmpty(dropItemID)) {
                                                rankInfoActivity.putExtra("dropItemID", dropItemID);
                                            }
                                            rankInfoActivity.putExtra("titleItemID", rankItemGroup);
                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemArrayList = new ArrayList<>();
                                            contentItemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                            rankInfoActivity.putExtra("contentItemID", contentItemArrayList);
                                            startActivity(rankInfoActivity);
                                        }
                                    }));
                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                        @Override
                                        public void onAdd(int position) {
                                            currentAddIndex = position;
                                            addRank();
                                        }

                                        @Override
                                        public void onMore(int position) {
                                            Intent rankInfoActivity = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                            rankInfoActivity.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                            rankInfoActivity.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                            rankInfoActivity.putExtra("count", tvCompare.getText().toString().trim());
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
                                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                                    dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                } else {
                                                    dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                }
                                            }
                                            if (!TextUtils.isEmpty(dropItemID)) {
                                                rankInfoActivity.putExtra("dropItemID", dropItemID);
                                            }
                                            rankInfoActivity.putExtra("titleItemID", rankItemGroup);
                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemArrayList = new ArrayList<>();
                                            contentItemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                            rankInfoActivity.putExtra("contentItemID", contentItemArrayList);
                                            startActivity(rankInfoActivity);
                                        }
                                    }));
                                    tvMore.setText("收起列表");
                                    llMore.setVisibility(View.GONE);
                                }
                            } else {
                                // Without ads or without rank data, all three lists get empty
                                // adapters and the "more" row is hidden.
                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, new ArrayList<Object>()));
                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, new ArrayList<Object>(), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                    @Override
                                    public void onAdd(int position) {
                                        currentAddIndex = position;
                                        addRank();
                                    }

                                    @Override
                                    public void onMore(int position) {
                                        Intent rankInfoActivity = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                        rankInfoActivity.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                        rankInfoActivity.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                        rankInfoActivity.putExtra("count", tvCompare.getText().toString().trim());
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
                                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                                dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                            } else {
                                                dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                            }
                                        }
                                        if (!TextUtils.isEmpty(dropItemID)) {
                                            rankInfoActivity.putExtra("dropItemID", dropItemID);
                                        }
                                        rankInfoActivity.putExtra("titleItemID", rankItemGroup);
                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemArrayList = new ArrayList<>();
                                        contentItemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                        rankInfoActivity.putExtra("contentItemID", contentItemArrayList);
                                        startActivity(rankInfoActivity);
                                    }
                                }));
                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, new ArrayList<Object>(), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                    @Override
                                    public void onAdd(int position) {
                                        currentAddIndex = position;
                                        addRank();
                                    }

                                    @Override
                                    public void onMore(int position) {
                                        Intent rankInfoActivity = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                        rankInfoActivity.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                        rankInfoActivity.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                        rankInfoActivity.putExtra("count", tvCompare.getText().toString().trim());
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
                                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                                dropItemID = dropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                            } else {
                                                dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                            }
                                        }
                                        if (!TextUtils.isEmpty(dropItemID)) {
                                            rankInfoActivity.putExtra("dropItemID", dropItemID);
                                        }
                                        rankInfoActivity.putExtra("titleItemID", rankItemGroup);
                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemArrayList = new ArrayList<>();
                                        contentItemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                        rankInfoActivity.putExtra("contentItemID", contentItemArrayList);
                                        startActivity(rankInfoActivity);
                                    }
                                }));
                                tvMore.setText("收起列表");
                                llMore.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                llTopTitle.addView(tvTag);
            }

            // This shows the description of the initially selected column, 1, using the same
            // shortening rule as a tag click.
            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 15) {
                String trim = rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 15) + "... 查看全部描述>>";
                SpannableStringBuilder moreSSB = new SpannableStringBuilder(trim);
                moreSSB.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        SpannableStringBuilder dontMoreSSB = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim() + " 收起全部描述<<");
                        dontMoreSSB.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                tvKeyword.setText(moreSSB);
                            }
                        }, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dontMoreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        RankDetailActivity_v2.this.tvKeyword.setText(dontMoreSSB);
                    }
                }, 19, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                moreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 19, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvKeyword.setText(moreSSB);
            } else {
                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
            }

            // All nested items of every group are marked selected, and this same list is later
            // passed on as "titleItemID".
            rankItemGroup = bean.getRankItemGroup();
            if (rankItemGroup != null && !rankItemGroup.isEmpty()) {
                rankItemGroup.forEach(rankDetailTitleSelectBean -> {
                    ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> rankDetailTitleSelectItemBeans = rankDetailTitleSelectBean.getList();
                    if (rankDetailTitleSelectItemBeans != null && !rankDetailTitleSelectItemBeans.isEmpty()) {
                        rankDetailTitleSelectItemBeans.forEach(rankDetailTitleSelectItemBean -> {
                            rankDetailTitleSelectItemBean.setSelected(true);
                        });
                    }
                });
            }

            // The content request runs only when rankItemList had entries, after currentTagIndex
            // and rankItemGroup are set.
            getRankDetailContentData();
        }
    }

}
