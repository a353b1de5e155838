package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.ChartRankAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.SelectRankRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.resource.ConstantResources;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Detail screen for one ranking. Each row holds one score per column, and those scores run
 * parallel to the column list. A right-side drawer lets the user choose which columns the chart
 * shows.
 */
public class SingleRankDetailActivity extends BaseActivity {

    /**
     * chartRankList holds the columns shown by chartRankAdapter; each confirm refills it from
     * rankItemList.
     */
    ChartRankAdapter chartRankAdapter;
    List<RankDetailTitleBean.RankDetailTitleTopBean> chartRankList;
    /**
     * Row position last passed to onAdd.
     */
    private int currentAddIndex;
    /**
     * Index of the current column, both in each item's scores and in chartRankList. Confirm resets
     * it to 0.
     */
    private int currentTagIndex;
    @BindView(R.id.ivKeyword)
    ImageView ivKeyword;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;
    @BindView(R.id.flKeyword)
    FrameLayout flKeyword;
    /**
     * The list that chart rows and onMore positions index into. It is replaced, never changed in
     * place, on each confirm.
     */
    private ArrayList<Object> dataArrayList;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.tvArticleTitle)
    TextView tvArticleTitle;
    /**
     * Passed unchanged to every chart adapter.
     */
    private ArrayList<String> maxScores;
    private String rankID;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    /**
     * The selected columns in orginRankItemList order. Cleared and refilled on each confirm.
     */
    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList1 = new ArrayList<>();//与筛选项对应的排名项
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    /**
     * The full column list. Its order must match the order of each item's scores in
     * rankDataListAll, because the score filter matches them by position.
     */
    private List<RankDetailTitleBean.RankDetailTitleTopBean> orginRankItemList;
    /**
     * The unfiltered rows, copied into rankDataList on each confirm.
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataListAll;
    /**
     * -1 means nothing is chosen. Otherwise each value indexes the data of dropList entry 0, 1 or
     * 2.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;

    /**
     * Opens the filter drawer from the right; with no groups it only shows a toast. Toggles inside
     * the drawer change rankItemGroup and rankItemList in place. Only the confirm button rebuilds
     * the chart.
     */
    private void select() {
        if (rankItemGroup == null || rankItemGroup.isEmpty()) {
            Toast.makeText(this, "暂无筛选项", Toast.LENGTH_SHORT).show();
            return;
        }
        // Hides the soft keyboard first so it does not stay over the drawer.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Touching outside or pressing back dismisses the drawer. Neither runs the cancel or
        // confirm handler, so any toggles made inside the drawer stay as they are.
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

                        // The drawer's views are looked up in pop_select_rank, and each one is
                        // null-checked before use.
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
                                        // Refuses to deselect an option while getSelectNum() is
                                        // below 2.
                                        Toast.makeText(SingleRankDetailActivity.this, "至少保留一个筛选项", Toast.LENGTH_SHORT).show();
                                        // Redraws the row from the unchanged model.
                                        rv_content.getAdapter().notifyItemChanged(index);
                                        return;
                                    }

                                    //判断筛选是否已达12个
                                    if (getSelectNum() >= 12 && !rankItemGroup.get(index).getList().get(position).isSelected()) {
                                        // Refuses to select a new option once getSelectNum() has
                                        // reached 12.
                                        Toast.makeText(SingleRankDetailActivity.this, "最多筛选12个选项", Toast.LENGTH_SHORT).show();
                                        rv_content.getAdapter().notifyItemChanged(index);
                                        return;
                                    }

                                    LogUtils.e("[select]", "[onMore][index]" + index + "[position]" + position);

                                    if (rankItemGroup == null || rankItemGroup.isEmpty()) {
                                        return;
                                    }

                                    // Toggles the option in rankItemGroup, then redraws only that
                                    // group's row.
                                    rankItemGroup.get(index).getList().get(position).setSelected(!rankItemGroup.get(index).getList().get(position).isSelected());
                                    if (rv_content != null) {
                                        LogUtils.e("[select]", "[onMore][notifyItemChanged][index]" + index);
                                        rv_content.getAdapter().notifyItemChanged(index);
                                    }

                                    if (rankItemList == null || rankItemList.isEmpty()) {
                                        return;
                                    }
                                    // All-selected is true only when every rankItemList entry is
                                    // selected; the loop stops at the first unselected one. The
                                    // three "all" views share that state.
                                    boolean isSelectAll = true;
                                    for (RankDetailTitleBean.RankDetailTitleTopBean item : rankItemList) {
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
                            }));
                        }

                        //全选
                        if (ll_all != null) {
                            // Sets the initial "all" state when the drawer opens, using the same
                            // rule as in onMore.
                            if (rankItemList != null && !rankItemList.isEmpty()) {
                                boolean isSelectAll = true;
                                for (RankDetailTitleBean.RankDetailTitleTopBean item : rankItemList) {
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
                            // Selects every option in every group and every rankItemList entry.
                            // Many rows change, so the whole list is refreshed.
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
                            tv_cancel.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Starts at 1, so the first rankItemList entry keeps its
                                    // selection. Every other entry is cleared, and the first
                                    // option with the same id takes its state before the search
                                    // stops.
                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        for (int i = 1; i < rankItemList.size(); i++) {
                                            rankItemList.get(i).setSelected(false);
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
                                    // Cancel closes the drawer without rebuilding the chart.
                                    dismiss();
                                }
                            });
                        }

                        //确定
                        TextView tv_confirm = findViewById(R.id.tv_confirm);
                        if (tv_confirm != null) {
                            tv_confirm.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    // With no columns, the chart shows an empty list, the button
                                    // reads "收起列表" and the more row is hidden.
                                    if (rankItemList == null || rankItemList.isEmpty()) {
                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(SingleRankDetailActivity.this, R.layout.item_rank_chart, new ArrayList<>(), maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {

                                            @Override
                                            public void onAdd(int position) {
                                                // Stored before addRank() runs, so the tapped
                                                // position is already in place.
                                                currentAddIndex = position;
                                                addRank();
                                                MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_addcontrastclick");
                                            }

                                            @Override
                                            public void onMore(int position) {
                                                MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_contenttotalclick");

                                                Intent intent = new Intent(SingleRankDetailActivity.this, RankInforActivity.class);
                                                // position indexes dataArrayList as it is when the
                                                // row is tapped, so it sees the list set by the
                                                // latest confirm.
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                intent.putExtra("compareId", rankID);
                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());
                                                // Joins the chosen ids of up to three drop lists
                                                // with commas. Lists left at -1 are skipped, so no
                                                // leading or doubled comma appears. Example: with
                                                // only the second and third lists chosen, the result
                                                // is their two ids separated by one comma.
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

                                                // With no drop choice, the extra is left out rather
                                                // than sent empty.
                                                if (!TextUtils.isEmpty(dropItemID)) {
                                                    intent.putExtra("dropItemID", dropItemID);
                                                }
                                                // rankItemGroup travels as a Serializable extra, so
                                                // its elements must be serializable when the intent
                                                // is sent.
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

                                        rankItemList.clear();
                                        // The column set is about to change, so the current column
                                        // and the tab highlight go back to the first one.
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
                                            // Reversing turns the descending order into ascending,
                                            // so the example above becomes empty, 1, 3.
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
                                                ArrayList<RankDetailContentBean.RankDetailContentItemScoreBean> scores = new ArrayList<>();
                                                // Keeps score j only when entry j of rankItemList1
                                                // is selected, so rankItemList1 must line up
                                                // one-to-one with each item's original scores.
                                                // Example: flags [true, false, true] over scores [a,
                                                // b, c] leave [a, c], which then line up with
                                                // rankItemList.
                                                for (int j = 0; j < rankItemList1.size(); j++) {
                                                    if (rankItemList1.get(j).isSelected()) {
                                                        scores.add(rankDataList.get(i).getScores().get(j));
                                                    }
                                                }
                                                rankDataList.get(i).setScores(scores);
                                            }
                                            // Undoes the reverse above before the sort runs again
                                            // on the filtered scores.
                                            Collections.reverse(rankDataList);
                                            chartRankList.clear();
                                            chartRankList.addAll(rankItemList);
                                            chartRankAdapter.notifyDataSetChanged();

                                            dataArrayList = new ArrayList<>(rankDataList);
                                            // get(0) needs at least one selected column. onMore
                                            // refuses to deselect an option while getSelectNum()
                                            // is below 2.
                                            tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks());
                                            // articleType "3" shows only the remarks text. "2"
                                            // shows the image, the video icon and the length. "1"
                                            // shows the image without the video icon or length.
                                            // Any other value leaves these views as they were.
                                            switch (rankItemList.get(currentTagIndex).getArticleType()) {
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
                                                    // Without a length, tvTime keeps its previous text.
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
                                        // The final order is ascending by the rank of the first
                                        // selected column.
                                        Collections.reverse(rankDataList);
                                        //对比关键词个数赋值
                                        if (chartRankList.size() > 1) {
                                            for (int i = 0; i < rankDataList.size(); i++) {
                                                rankDataList.get(i).setAbout1(chartRankList.get((currentTagIndex + 1) % chartRankList.size()).getName() + rankDataList.get(i).getScores().get((currentTagIndex + 1) % chartRankList.size()).getScore());
                                                rankDataList.get(i).setAbout2(chartRankList.get((currentTagIndex + 2) % chartRankList.size()).getName() + rankDataList.get(i).getScores().get((currentTagIndex + 2) % chartRankList.size()).getScore());
                                            }
                                        }
                                        dataArrayList = new ArrayList<>(rankDataList);
                                        // RANK_ITEM_COUNT is a static field, so the value set here
                                        // is seen by every later reader. It shrinks to the list
                                        // size when the list fits, and otherwise goes back to 10.
                                        // Example: a count of 10 with 7 items gives 7; a later
                                        // list of 8 then gives 10, and since 8 is not above 10 the
                                        // full list is shown.
                                        if (dataArrayList.size() <= ConstantResources.RANK_ITEM_COUNT) {
                                            ConstantResources.RANK_ITEM_COUNT = dataArrayList.size();
                                        } else {
                                            ConstantResources.RANK_ITEM_COUNT = 10;
                                        }
                                        // Only a list longer than RANK_ITEM_COUNT gets the
                                        // collapse toggle. Otherwise everything is shown, the
                                        // button reads "收起列表" and the more row is hidden.
                                        if (dataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                                            // The button text doubles as the expanded state.
                                            // "查看更多" shows the first RANK_ITEM_COUNT items and
                                            // "收起列表" shows all of them. Any other text leaves the
                                            // adapter unchanged.
                                            switch (tvMore.getText().toString().trim()) {
                                                case "查看更多":
                                                    // subList is a view that starts at 0, so row
                                                    // positions still index dataArrayList directly in
                                                    // onMore.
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
                                    dismiss();
                                }
                            });
                        }
                    }
                }).show();
    }
}
