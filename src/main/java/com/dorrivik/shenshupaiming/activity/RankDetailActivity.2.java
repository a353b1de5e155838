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

import butterknife.BindView;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;

/**
 * Rank detail screen: a fixed name column on the left, one column per tag on the right, and up to
 * three dropdown filters. Tapping a tag header re-sorts the rows by that tag's score.
 */
@EnableDragToClose
public class RankDetailActivity extends BaseActivity {
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.ll_select1)
    LinearLayout llSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    @BindView(R.id.ll_select3)
    LinearLayout llSelect3;
    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * -1 means no option chosen in that dropdown. Any other value indexes into
     * dropList.get(n).getData() for the matching dropdown.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    /**
     * Stays null when the matching dropdown has no options.
     */
    private String[] select1s;
    private String[] select2s;
    private String[] select3s;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    /**
     * Index into rankItemList. 0 is the prepended name column, so the score for the tag at index i
     * is read at i - 1.
     */
    private int currentTagIndex;
    /**
     * Reordered in place when a tag is tapped. Adapter positions index straight into this list.
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;

    private int currentAddIndex;

    /**
     * 设置全部标签数据
     *
     * @param data
     */
    private void setRankDetailTitleData(RankDetailTitleBean data) {
        DataUtils.setStringData(tvCompare, data.getCompareCount());
        dropList = data.getDropList();
        if (dropList != null && !dropList.isEmpty()) {
            // Entry 0 fills the first dropdown and entry 1 the second. Every entry from the third
            // on goes to the third dropdown, so later entries overwrite earlier ones there.
            for (int i = 0; i < dropList.size(); i++) {
                if (i == 0) {
                    tvSelect1.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> data1 = dropList.get(i).getData();
                    // A dropdown is made visible only when it has at least one option; otherwise
                    // its layout is left as it was.
                    if (data1 != null && !data1.isEmpty()) {
                        select1s = new String[data1.size()];
                        for (int j = 0; j < data1.size(); j++) {
                            select1s[j] = data1.get(j).getName();
                        }
                        llSelect1.setVisibility(View.VISIBLE);
                    }
                } else if (i == 1) {
                    tvSelect2.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> data1 = dropList.get(i).getData();
                    if (data1 != null && !data1.isEmpty()) {
                        select2s = new String[data1.size()];
                        for (int j = 0; j < data1.size(); j++) {
                            select2s[j] = data1.get(j).getName();
                        }
                        llSelect2.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvSelect3.setText(dropList.get(i).getName());
                    ArrayList<RankDetailTitleBean.RankDetailTitleDropItemBean> data1 = dropList.get(i).getData();
                    if (data1 != null && !data1.isEmpty()) {
                        select3s = new String[data1.size()];
                        for (int j = 0; j < data1.size(); j++) {
                            select3s[j] = data1.get(j).getName();
                        }
                        llSelect3.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        rankItemList = data.getRankItemList();
        // The name tag is inserted into the list returned by data itself, so passing the same bean
        // in twice adds a second name column.
        if (rankItemList != null && !rankItemList.isEmpty()) {
            //在所有标签集合的最前面加上名称标签
            rankItemList.add(0, new RankDetailTitleBean().new RankDetailTitleTopBean(null, "名称", null, null, true));
            // The list held at least one entry before the name tag went in, so it now has at least
            // two. The loop below moves currentTagIndex to 1, the first real tag.
            currentTagIndex = 0;
            // Header views are rebuilt from scratch in list order, so child j of llTopTitle always
            // matches rankItemList.get(j). The click handler relies on this when it re-bolds the
            // headers.
            llTopTitle.removeAllViews();
            for (int i = 0; i < rankItemList.size(); i++) {
                RankDetailTitleBean.RankDetailTitleTopBean rankDetailTitleTopBean = rankItemList.get(i);
                // Every tag starts selected, including the name tag.
                rankDetailTitleTopBean.setSelected(true);
                // Only true at i == 1, since currentTagIndex is nonzero from then on.
                if (currentTagIndex == 0 && i != 0) {
                    currentTagIndex = i;
                }
                final TextView tv = new TextView(RankDetailActivity.this);
                tv.setText(rankDetailTitleTopBean.getName().trim());
                tv.setTextSize(14);
                tv.setTextColor(getResources().getColor(R.color.dark_AA));
                // The name column is 125 dp wide and the tag columns are 75 dp.
                tv.setWidth(DisplayUtils.dip2px(RankDetailActivity.this, i == 0 ? 125F : 75F));
                // This runs after the index update above, so the tag at index 1 is drawn bold on
                // first load. The name column is never bold.
                tv.setTypeface(currentTagIndex != 0 && i == currentTagIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                tv.setSingleLine();
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setGravity(Gravity.CENTER);
                // The name column gets no click listener because it has no score to sort by.
                if (i != 0) {
                    final int click = i;
                    tv.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("ResourceType")
                        @Override
                        public void onClick(View v) {
                            currentTagIndex = click;
                            for (int j = 0; j < rankItemList.size(); j++) {
                                ((TextView) llTopTitle.getChildAt(j)).setTypeface(j == currentTagIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            }
                            //设置关键词
                            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 15) {
                                // Worked offsets: 15 kept characters + "..." (3) + a space = 19,
                                // and "查看全部描述>>" is 8 characters, so the link covers 19 to 27.
                                // Changing either text means changing both numbers.
                                String ss = rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 15) + "... 查看全部描述>>";
                                final SpannableStringBuilder ssb = new SpannableStringBuilder(ss);
                                ClickableSpan clickableSpan = new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // The full text is followed by a space and an 8-character
                                        // collapse label, so the link runs from length + 1 to
                                        // length + 9. For example, remarks of 20 characters give
                                        // 21 to 29.
                                        SpannableStringBuilder ssbAll = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim() + " <<收起全部描述");
                                        ClickableSpan clickableSpan = new ClickableSpan() {
                                            @Override
                                            public void onClick(@NonNull View widget) {
                                                // Collapsing reuses the same truncated builder, with
                                                // its spans still attached.
                                                tvKeyword.setText(ssb);
                                            }
                                        };
                                        ssbAll.setSpan(clickableSpan, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.appColor));
                                        ssbAll.setSpan(colorSpan, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        tvKeyword.setText(ssbAll);
                                    }
                                };
                                ssb.setSpan(clickableSpan, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.appColor));
                                ssb.setSpan(colorSpan, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvKeyword.setText(ssb);
                            } else {
                                // Remarks of 15 characters or fewer are shown whole, with no link.
                                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                            }

                            //标签切换时重新排序
                            if (rankDataList != null && !rankDataList.isEmpty()) {
                                // Bubble sort, highest score first. The strict < keeps rows with
                                // equal scores in their previous order, and n rows take n - 1
                                // passes. Rows are only re-sorted here, on a tag tap, not on first
                                // load.
                                for (int j = 0; j < rankDataList.size() - 1; j++) {
                                    for (int k = 0; k < rankDataList.size() - 1 - j; k++) {
                                        // An empty score counts as 0, and a non-numeric one makes
                                        // Float.parseFloat throw NumberFormatException. Scores are
                                        // read at currentTagIndex - 1 because the name column has
                                        // no score entry.
                                        float num1 = TextUtils.isEmpty(rankDataList.get(k).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(k).getScores().get(currentTagIndex - 1).getScore());
                                        float num2 = TextUtils.isEmpty(rankDataList.get(k + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(k + 1).getScores().get(currentTagIndex - 1).getScore());
                                        //倒序排列，如果前一个小于后一个则替换位置
                                        if (num1 < num2) {
                                            RankDetailContentBean.RankDetailContentItemBean tempData = rankDataList.get(k);
                                            rankDataList.set(k, rankDataList.get(k + 1));
                                            rankDataList.set(k + 1, tempData);
                                        }
                                    }
                                }

                                // The button text carries the list state. "查看更多" means collapsed,
                                // showing the first five rows, and "收起列表" means expanded, showing
                                // all rows. Any other text skips the refresh. New adapters are set
                                // so the new order is drawn.
                                switch (tvMore.getText().toString().trim()) {
                                    case "查看更多":
                                        // subList(0, 5) needs at least five rows in rankDataList.
                                        // Because the view starts at 0, adapter positions 0 to 4
                                        // equal rankDataList indices, which the callbacks use.
                                        int showCount = 5;
                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter(RankDetailActivity.this, R.layout.item_rank_tag, showCount));
                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(RankDetailActivity.this, R.layout.item_rank, rankDataList.subList(0, showCount), rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                                            @Override
                                            public void onMore(int position) {
                                                // Opens another detail screen for the tapped row,
                                                // carrying the current filters.
                                                Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                intent.putExtra("rankID", rankDataList.get(position).getId());
                                                intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());
                                                // Chosen option ids are joined with commas in
                                                // dropdown order, skipping unset dropdowns. For
                                                // example, only dropdowns 2 and 3 set, with ids "7"
                                                // and "12", gives "7,12". The extra is left out when
                                                // nothing is chosen.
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
                                                // rankItemGroup is passed along with its selection
                                                // flags.
                                                intent.putExtra("titleItemID", rankItemGroup);
                                                // The tapped row is sent as a one-element list.
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemIDList = new ArrayList<>();
                                                contentItemIDList.add(rankDataList.get(position));
                                                intent.putExtra("contentItemID", contentItemIDList);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                            }
                                        }));
                                        // The chart adapter gets the same rows plus the score
                                        // column currentTagIndex - 1. Its callbacks build the same
                                        // intent as the content adapter's.
                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(RankDetailActivity.this, R.layout.item_rank_chart, rankDataList.subList(0, showCount), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                                            @Override
                                            public void onMore(int position) {
                                                Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                intent.putExtra("rankID", rankDataList.get(position).getId());
                                                intent.putExtra("isAdd", rankDataList.get(position).getCompared());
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
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemIDList = new ArrayList<>();
                                                contentItemIDList.add(rankDataList.get(position));
                                                intent.putExtra("contentItemID", contentItemIDList);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                            }
                                        }));
                                        break;
                                    case "收起列表":
                                        // Expanded state: the left column is sized to the full row
                                        // count, and positions cover all of rankDataList.
                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter(RankDetailActivity.this, R.layout.item_rank_tag, rankDataList.size()));
                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(RankDetailActivity.this, R.layout.item_rank, rankDataList, rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                                            @Override
                                            public void onMore(int position) {
                                                Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                intent.putExtra("rankID", rankDataList.get(position).getId());
                                                intent.putExtra("isAdd", rankDataList.get(position).getCompared());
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
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemIDList = new ArrayList<>();
                                                contentItemIDList.add(rankDataList.get(position));
                                                intent.putExtra("contentItemID", contentItemIDList);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                            }
                                        }));
                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(RankDetailActivity.this, R.layout.item_rank_chart, rankDataList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                                            @Override
                                            public void onMore(int position) {
                                                Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                intent.putExtra("rankID", rankDataList.get(position).getId());
                                                intent.putExtra("isAdd", rankDataList.get(position).getCompared());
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
                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> contentItemIDList = new ArrayList<>();
                                                contentItemIDList.add(rankDataList.get(position));
                                                intent.putExtra("contentItemID", contentItemIDList);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                            }
                                        }));
                                        break;
                                }
                            }
                        }
                    });
                }
                llTopTitle.addView(tv);
            }

            //设置关键词
            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 15) {
                String ss = rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 15) + "... 查看全部描述>>";
                final SpannableStringBuilder ssb = new SpannableStringBuilder(ss);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // This collapse label ends in "<<", while the tap handler's version starts
                        // with it. Both are 8 characters, so the same +1 to +9 offsets apply.
                        SpannableStringBuilder ssbAll = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim() + " 收起全部描述<<");
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                tvKeyword.setText(ssb);
                            }
                        };
                        ssbAll.setSpan(clickableSpan, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.appColor));
                        ssbAll.setSpan(colorSpan, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvKeyword.setText(ssbAll);
                    }
                };
                ssb.setSpan(clickableSpan, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.appColor));
                ssb.setSpan(colorSpan, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvKeyword.setText(ssb);
            } else {
                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
            }

            // rankItemGroup is only refreshed when rankItemList has entries. Otherwise it keeps
            // its previous value, and that value is what the row callbacks send as titleItemID.
            rankItemGroup = data.getRankItemGroup();
            if (rankItemGroup != null && !rankItemGroup.isEmpty()) {
                for (RankDetailTitleBean.RankDetailTitleSelectBean rankDetailTitleSelectBean :
                        rankItemGroup) {
                    ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = rankDetailTitleSelectBean.getList();
                    if (list != null && !list.isEmpty()) {
                        for (RankDetailTitleBean.RankDetailTitleSelectItemBean rankDetailTitleSelectItemBean :
                                list) {
                            // Every option in every group starts selected.
                            rankDetailTitleSelectItemBean.setSelected(true);
                        }
                    }
                }
            }
        }
    }
}
