package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.SelectRankRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.resource.ConstantResources;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;

/**
 * Ranking table screen. llTopTitle holds one header TextView per rankItemList entry, in the same
 * order. The left title list, content list and chart list are rebound together whenever the chosen
 * column or the set of shown columns changes. Column 0 is a fixed leading column. Column i from 1
 * on reads score slot i - 1 of each row.
 */
@EnableDragToClose
public class RankDetailActivity_v3 extends BaseActivity {

    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.tv_compare)
    TextView tvCompare;

    /**
     * Header columns. Index 0 is the leading column: the drawer never toggles it and it gets no
     * click handler. Entry i ≥ 1 pairs with getScores().get(i - 1) of every row.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    /**
     * Chosen entry indices in dropList groups 0, 1 and 2. -1 means nothing is chosen in that
     * group. They are joined into the "dropItemID" extra when a row is opened.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    /**
     * Rows, sorted in place by the chosen column's score. The order therefore carries over from
     * one column choice to the next.
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    /**
     * Groups shown in the filter drawer. Their items pair with rankItemList entries by equal id.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    /**
     * Row position from the latest onAdd callback. It is set just before addRank() runs.
     */
    private int currentAddIndex;
    /**
     * Header column whose score drives sorting and the chart. 0 means no column is chosen, because
     * column 0 has no score slot.
     */
    private int currentTagIndex;
    /**
     * Copy of rankDataList taken after sorting. Every onMore callback reads this field at click
     * time, so its order must match the list the adapters were given (the whole copy or its
     * leading subList).
     */
    private ArrayList<Object> dataArrayList;
    /**
     * Passed unchanged to every chart adapter.
     */
    private ArrayList<String> maxScores;

    /**
     * Opens a right-side drawer for choosing which header columns show. Toggles in the drawer
     * change rankItemGroup and rankItemList directly. Cancel rolls rankItemList back from header
     * visibility; confirm rebuilds the header and rebinds the lists. With no groups, only a toast
     * is shown and no drawer opens.
     */
    private void select() {
        if (rankItemGroup == null || rankItemGroup.isEmpty()) {
            Toast.makeText(this, "暂无筛选项", Toast.LENGTH_SHORT).show();
            return;
        }

        // getCurrentFocus() is null when no view has focus; then there is no keyboard window to
        // hide.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Touching outside or pressing back dismisses without running the cancel handler. Toggles
        // made in the drawer then stay in rankItemGroup and rankItemList, and the next confirm
        // applies them.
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
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(false)
                .asCustom(new DrawerPopupView(this) {
                    @SuppressLint("ResourceType")
                    @Override
                    protected void onCreate() {
                        super.onCreate();

                        // These lookups run on the popup itself, inside pop_select_rank.
                        // rv_content here is the drawer's list, not the activity's rvContent. Each
                        // view is null-checked, so the layout may leave any of them out.
                        RecyclerView recyclerView = findViewById(R.id.rv_content);
                        LinearLayout ll_all = findViewById(R.id.ll_all);
                        TextView tv_all = findViewById(R.id.tv_all);
                        ImageView iv_all = findViewById(R.id.iv_all);

                        if (recyclerView != null) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(RankDetailActivity_v3.this, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(new SelectRankRVAdapter(RankDetailActivity_v3.this,
                                    R.layout.item_select_rank,
                                    rankItemGroup,
                                    new SelectRankRVAdapter.Callback() {
                                        // groupCount and childCount are used as indices: a group
                                        // in rankItemGroup and an item in that group's list. The
                                        // drawer item is flipped, then the rankItemList entry with
                                        // the same id is flipped too. Only the first match from
                                        // index 1 on changes.
                                        @Override
                                        public void onMore(int groupCount, int childCount) {
                                            if (rankItemGroup == null || rankItemGroup.isEmpty()) {
                                                return;
                                            }
                                            rankItemGroup.get(groupCount).getList().get(childCount).setSelected(!rankItemGroup.get(groupCount).getList().get(childCount).isSelected());

                                            if (rankItemList != null && !rankItemList.isEmpty()) {
                                                // The loop starts at 1, so the leading column can
                                                // never be switched off from the drawer.
                                                for (int rankItemListI = 1; rankItemListI < rankItemList.size(); rankItemListI++) {
                                                    if (rankItemGroup.get(groupCount).getList().get(childCount).getId().equals(rankItemList.get(rankItemListI).getId())) {
                                                        rankItemList.get(rankItemListI).setSelected(!rankItemList.get(rankItemListI).isSelected());
                                                        break;
                                                    }
                                                }
                                            }

                                            if (recyclerView != null) {
                                                // Only the toggled group's row is redrawn.
                                                recyclerView.getAdapter().notifyItemChanged(groupCount);
                                            }

                                            // With no rankItemList entries, the "all" indicator
                                            // keeps its previous state.
                                            if (rankItemList == null || rankItemList.isEmpty()) {
                                                return;
                                            }
                                            // "All" is lit only when every rankItemList entry is
                                            // selected, including index 0. The loop stops at the
                                            // first unselected entry.
                                            boolean isAll = true;
                                            for (RankDetailTitleBean.RankDetailTitleTopBean rankOverviewBean : rankItemList) {
                                                isAll = isAll && rankOverviewBean.isSelected();
                                                if (!isAll) {
                                                    break;
                                                }
                                            }
                                            if (ll_all != null) {
                                                ll_all.setSelected(isAll);
                                            }
                                            if (tv_all != null) {
                                                tv_all.setSelected(isAll);
                                            }
                                            if (iv_all != null) {
                                                iv_all.setSelected(isAll);
                                            }
                                        }
                                    }));
                        }

                        // Sets the indicator's starting state when the drawer opens, using the
                        // same rule as after a toggle.
                        if (ll_all != null) {
                            if (rankItemList != null && !rankItemList.isEmpty()) {
                                boolean isAll = true;
                                for (RankDetailTitleBean.RankDetailTitleTopBean rankOverviewBean : rankItemList) {
                                    isAll = isAll && rankOverviewBean.isSelected();
                                    if (!isAll) {
                                        break;
                                    }
                                }
                                if (ll_all != null) {
                                    ll_all.setSelected(isAll);
                                }
                                if (tv_all != null) {
                                    tv_all.setSelected(isAll);
                                }
                                if (iv_all != null) {
                                    iv_all.setSelected(isAll);
                                }
                            }
                            // Marks every item in every group and every rankItemList entry as
                            // selected, index 0 included. A second tap does the same thing;
                            // nothing here clears the selection.
                            ll_all.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (rankItemGroup == null || rankItemGroup.isEmpty()) {
                                        return;
                                    }
                                    for (RankDetailTitleBean.RankDetailTitleSelectBean rankItemGroupBean : rankItemGroup) {
                                        ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = rankItemGroupBean.getList();
                                        if (list == null || list.isEmpty()) {
                                            continue;
                                        }
                                        for (RankDetailTitleBean.RankDetailTitleSelectItemBean rankOverviewBean : list) {
                                            rankOverviewBean.setSelected(true);
                                        }
                                    }
                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        for (RankDetailTitleBean.RankDetailTitleTopBean rankOverviewBean : rankItemList) {
                                            rankOverviewBean.setSelected(true);
                                        }
                                    }

                                    if (recyclerView != null) {
                                        // The whole list is redrawn because every group may have
                                        // changed.
                                        recyclerView.getAdapter().notifyDataSetChanged();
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
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel rolls rankItemList back to what the header shows:
                                    // entry i is selected exactly when header child i is VISIBLE.
                                    // This requires llTopTitle to hold one child per rankItemList
                                    // entry, in the same order.
                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        for (int rankItemListI = 1; rankItemListI < rankItemList.size(); rankItemListI++) {
                                            // Index 0 is skipped, matching the drawer, which never
                                            // changes it.
                                            rankItemList.get(rankItemListI).setSelected(llTopTitle.getChildAt(rankItemListI).getVisibility() == View.VISIBLE);

                                            if (rankItemGroup == null || rankItemGroup.isEmpty()) {
                                                continue;
                                            }
                                            // Each restored value goes to the first drawer item
                                            // with the same id across all groups. isAbleBreak ends
                                            // the group scan once that item is found, so a
                                            // repeated id in a later group keeps its toggled
                                            // value.
                                            boolean isAbleBreak = false;
                                            for (RankDetailTitleBean.RankDetailTitleSelectBean rankItemGroupBean : rankItemGroup) {
                                                if (isAbleBreak) {
                                                    break;
                                                }
                                                ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = rankItemGroupBean.getList();
                                                if (list == null || list.isEmpty()) {
                                                    continue;
                                                }
                                                for (RankDetailTitleBean.RankDetailTitleSelectItemBean rankOverviewBean : list) {
                                                    if (rankItemList.get(rankItemListI).getId().equals(rankOverviewBean.getId())) {
                                                        rankOverviewBean.setSelected(rankItemList.get(rankItemListI).isSelected());
                                                        isAbleBreak = true;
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

                        TextView tv_confirm = findViewById(R.id.tv_confirm);
                        if (tv_confirm != null) {
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirm rebuilds the header from rankItemList, picks the
                                    // sort column and refreshes the description, then rebinds all
                                    // three lists. With an empty rankItemList, the header and
                                    // description stay as they were, but the lists are still
                                    // rebound below.
                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        // currentTagIndex is reset to 0, then set to the first
                                        // selected entry at index 1 or later. For example,
                                        // selected flags [true, false, true, true] give 2. A
                                        // selected entry 0 only assigns 0 again, so it never wins.
                                        // If no entry from 1 on is selected, the value stays 0: no
                                        // column is bold, no sort runs and the description is
                                        // cleared.
                                        currentTagIndex = 0;
                                        llTopTitle.removeAllViews();
                                        for (int rankItemListI = 0; rankItemListI < rankItemList.size(); rankItemListI++) {
                                            RankDetailTitleBean.RankDetailTitleTopBean rankOverviewBean = rankItemList.get(rankItemListI);
                                            if (currentTagIndex == 0 && rankOverviewBean.isSelected()) {
                                                currentTagIndex = rankItemListI;
                                            }
                                            // Header views are added in rankItemList order, so
                                            // child i belongs to entry i. Cancel and the column
                                            // click handler both index children that way.
                                            TextView textView = new TextView(RankDetailActivity_v3.this);
                                            textView.setText(rankOverviewBean.getName().trim());
                                            textView.setTextSize(14);
                                            textView.setTextColor(getResources().getColor(R.color.dark_AA));

                                            // The leading column is 125dp wide; every other column
                                            // is 75dp.
                                            textView.setWidth(DisplayUtils.dip2px(RankDetailActivity_v3.this, rankItemListI == 0 ? 125 : 75));
                                            // Only the chosen column is bold. The chosen index is
                                            // found during this same loop, so entries before it
                                            // are built while currentTagIndex is still 0 and get
                                            // the default face. That is correct, since they come
                                            // before the first selected entry.
                                            if (currentTagIndex == 0) {
                                                textView.setTypeface(Typeface.DEFAULT);
                                            } else {
                                                if (rankItemListI == currentTagIndex) {
                                                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                                                } else {
                                                    textView.setTypeface(Typeface.DEFAULT);
                                                }
                                            }
                                            textView.setSingleLine();
                                            textView.setMaxLines(1);
                                            textView.setEllipsize(TextUtils.TruncateAt.END);
                                            textView.setGravity(Gravity.CENTER);
                                            // Unselected columns become GONE rather than being
                                            // left out, which keeps child indices aligned with
                                            // rankItemList.
                                            textView.setVisibility(rankOverviewBean.isSelected() ? View.VISIBLE : View.GONE);
                                            // Column 0 gets no click handler. A click can
                                            // therefore never set currentTagIndex to 0, and the
                                            // score slot currentTagIndex - 1 below is at least 0.
                                            if (rankItemListI != 0) {
                                                // A per-column copy, so each listener picks its own
                                                // index.
                                                int finalRankItemListI = rankItemListI;
                                                textView.setOnClickListener(new View.OnClickListener() {
                                                    @SuppressLint("ResourceType")
                                                    @Override
                                                    public void onClick(View v) {
                                                        currentTagIndex = finalRankItemListI;
                                                        // Iterates rankItemList.size() children and casts
                                                        // each to TextView. The header must contain exactly
                                                        // these TextViews.
                                                        for (int j = 0; j < rankItemList.size(); j++) {
                                                            ((TextView) llTopTitle.getChildAt(j)).setTypeface(j == currentTagIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                                        }
                                                        // Remarks longer than 45 characters after trimming
                                                        // are cut to 45 and followed by a tappable tail.
                                                        // Remarks of 45 characters or fewer are shown whole.
                                                        if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 45) {
                                                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 45) + "... 查看全部描述>>");
                                                            // The two spans cover characters 49 to 57 of the
                                                            // built text. 45 kept characters plus "..." (3) and
                                                            // a space (1) put the start at 45 + 3 + 1 = 49. The
                                                            // 8-character tail "查看全部描述>>" then ends at 49 + 8 =
                                                            // 57, the full text length. If the cut length of 45
                                                            // or the tail text changes, both offsets here and on
                                                            // the colour span must be recomputed.
                                                            spannableStringBuilder.setSpan(new ClickableSpan() {
                                                                @Override
                                                                public void onClick(@NonNull View widget) {
                                                                    // currentTagIndex is read when the tail is tapped,
                                                                    // not when the span was built. The full remarks
                                                                    // replace the truncated text, and the span goes with
                                                                    // it.
                                                                    tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                                                }
                                                            }, 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            tvKeyword.setText(spannableStringBuilder);
                                                        } else {
                                                            tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                                        }
                                                        // With no rows, all three lists are bound to empty
                                                        // lists. The more control is hidden, and its label
                                                        // is set to "收起列表".
                                                        if (rankDataList == null || rankDataList.isEmpty()) {
                                                            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                                    R.layout.item_rank_tag,
                                                                    new ArrayList<>()));
                                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                                    R.layout.item_rank,
                                                                    new ArrayList<>(),
                                                                    rankItemList,
                                                                    new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                                        @Override
                                                                        public void onMore(int count) {
                                                                            // The analytics event is logged before the detail
                                                                            // screen starts.
                                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                            // Extras: "rankID" and "isAdd" come from the tapped
                                                                            // row, and "count" is tvCompare's trimmed text.
                                                                            // count is a position in the adapter's list. It is
                                                                            // looked up in the dataArrayList field as it is at
                                                                            // tap time.
                                                                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                            intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                            // Joins the chosen ids of dropList groups 0, 1 and
                                                                            // 2, in that order, with commas, skipping groups at
                                                                            // -1. Example: indices (2, -1, 0) give the id of
                                                                            // dropList[0] data[2], a comma, then the id of
                                                                            // dropList[2] data[0]. (-1, -1, -1) leaves the
                                                                            // string empty.
                                                                            String strDropItemID = "";
                                                                            if (currentSelectIndex_1 != -1) {
                                                                                strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                            }
                                                                            if (currentSelectIndex_2 != -1) {
                                                                                if (currentSelectIndex_1 != -1) {
                                                                                    strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                } else {
                                                                                    strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }
                                                                            }
                                                                            if (currentSelectIndex_3 != -1) {
                                                                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                    strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                } else {
                                                                                    strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }
                                                                            }
                                                                            // When no group has a choice, the "dropItemID" extra
                                                                            // is not put at all.
                                                                            if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                intent.putExtra("dropItemID", strDropItemID);
                                                                            }

                                                                            // The whole drawer group list goes along, including
                                                                            // the current selection flags.
                                                                            intent.putExtra("titleItemID", rankItemGroup);

                                                                            // A one-element list holding only the tapped row.
                                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                            rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                            intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                            startActivity(intent);
                                                                        }

                                                                        @Override
                                                                        public void onAdd(int count) {
                                                                            // The tapped position is stored before addRank()
                                                                            // runs, so the field already holds it during that
                                                                            // call.
                                                                            currentAddIndex = count;
                                                                            addRank();
                                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                        }
                                                                    }));
                                                            // The chart gets score slot currentTagIndex - 1. A
                                                            // column click only sets indices from 1 up, so this
                                                            // is at least 0 here.
                                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                                    R.layout.item_rank_chart,
                                                                    new ArrayList<>(),
                                                                    maxScores,
                                                                    currentTagIndex - 1,
                                                                    new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                        // Same navigation as the content list's onMore.
                                                                        // count is a position in the chart list, which holds
                                                                        // the same rows in the same order.
                                                                        @Override
                                                                        public void onMore(int count) {
                                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                            intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                            String strDropItemID = "";
                                                                            if (currentSelectIndex_1 != -1) {
                                                                                strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                            }
                                                                            if (currentSelectIndex_2 != -1) {
                                                                                if (currentSelectIndex_1 != -1) {
                                                                                    strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                } else {
                                                                                    strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }
                                                                            }
                                                                            if (currentSelectIndex_3 != -1) {
                                                                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                    strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                } else {
                                                                                    strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }
                                                                            }
                                                                            if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                intent.putExtra("dropItemID", strDropItemID);
                                                                            }

                                                                            intent.putExtra("titleItemID", rankItemGroup);

                                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                            rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                            intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                            startActivity(intent);
                                                                        }

                                                                        @Override
                                                                        public void onAdd(int count) {
                                                                            currentAddIndex = count;
                                                                            addRank();
                                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                        }
                                                                    }));
                                                            // The label is set to "收起列表" so that a later rebind
                                                            // with more than RANK_ITEM_COUNT rows binds the full
                                                            // list.
                                                            tvMore.setText("收起列表");
                                                            llMore.setVisibility(View.GONE);
                                                        } else {
                                                            // Bubble sort, descending by the score in slot
                                                            // currentTagIndex - 1. An empty score counts as 0. A
                                                            // non-empty score must parse as a float, or
                                                            // Float.parseFloat throws NumberFormatException.
                                                            // Every row needs at least currentTagIndex score
                                                            // entries. Rows swap only when strictly smaller, so
                                                            // ties keep their previous order. Example: scores
                                                            // "3", "", "5" become [3, 5, 0] after pass one and
                                                            // [5, 3, 0] after pass two.
                                                            for (int i = 0; i < rankDataList.size() - 1; i++) {
                                                                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                                                    if ((TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore())) < (TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()))) {
                                                                        RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                                                                        rankDataList.set(j, rankDataList.get(j + 1));
                                                                        rankDataList.set(j + 1, temp);
                                                                    }
                                                                }
                                                            }
                                                            // The copy is taken after sorting, so dataArrayList
                                                            // positions match the rows handed to the adapters.
                                                            dataArrayList = new ArrayList<>(rankDataList);

                                                            // With more than RANK_ITEM_COUNT rows, tvMore's
                                                            // label decides whether all rows or only the leading
                                                            // RANK_ITEM_COUNT are bound. With RANK_ITEM_COUNT
                                                            // rows or fewer, all rows are bound and the more
                                                            // control is hidden.
                                                            if (dataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                                                                // The label doubles as the expanded/collapsed state.
                                                                // "收起列表" binds every row. "查看更多" binds the first
                                                                // RANK_ITEM_COUNT rows and scrolls to the content.
                                                                // Any other label matches neither case, so the lists
                                                                // keep their previous adapters.
                                                                switch (tvMore.getText().toString().trim()) {
                                                                    case "收起列表":
                                                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                                                R.layout.item_rank_tag,
                                                                                dataArrayList));
                                                                        // Same callbacks as the empty-list case. Only the
                                                                        // bound rows differ.
                                                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                                                R.layout.item_rank,
                                                                                dataArrayList,
                                                                                rankItemList,
                                                                                new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                                                    @Override
                                                                                    public void onMore(int count) {
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                                        String strDropItemID = "";
                                                                                        if (currentSelectIndex_1 != -1) {
                                                                                            strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                                        }
                                                                                        if (currentSelectIndex_2 != -1) {
                                                                                            if (currentSelectIndex_1 != -1) {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            } else {
                                                                                                strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            }
                                                                                        }
                                                                                        if (currentSelectIndex_3 != -1) {
                                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                                strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            } else {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            }
                                                                                        }
                                                                                        if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                            intent.putExtra("dropItemID", strDropItemID);
                                                                                        }

                                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                                        rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                                        intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                                        startActivity(intent);
                                                                                    }

                                                                                    @Override
                                                                                    public void onAdd(int count) {
                                                                                        currentAddIndex = count;
                                                                                        addRank();
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                                    }
                                                                                }));
                                                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                                                R.layout.item_rank_chart,
                                                                                dataArrayList,
                                                                                maxScores,
                                                                                currentTagIndex - 1,
                                                                                new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                                    @Override
                                                                                    public void onMore(int count) {
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                                        String strDropItemID = "";
                                                                                        if (currentSelectIndex_1 != -1) {
                                                                                            strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                                        }
                                                                                        if (currentSelectIndex_2 != -1) {
                                                                                            if (currentSelectIndex_1 != -1) {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            } else {
                                                                                                strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            }
                                                                                        }
                                                                                        if (currentSelectIndex_3 != -1) {
                                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                                strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            } else {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            }
                                                                                        }
                                                                                        if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                            intent.putExtra("dropItemID", strDropItemID);
                                                                                        }

                                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                                        rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                                        intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                                        startActivity(intent);
                                                                                    }

                                                                                    @Override
                                                                                    public void onAdd(int count) {
                                                                                        currentAddIndex = count;
                                                                                        addRank();
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                                    }
                                                                                }));
                                                                        break;
                                                                    case "查看更多":
                                                                        // subList is a view over this dataArrayList
                                                                        // instance, not a copy. It starts at 0, so an
                                                                        // adapter position equals the dataArrayList index
                                                                        // that onMore reads.
                                                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                                                R.layout.item_rank_tag,
                                                                                dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT)));
                                                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                                                R.layout.item_rank,
                                                                                dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT),
                                                                                rankItemList,
                                                                                new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                                                    @Override
                                                                                    public void onMore(int count) {
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                                        String strDropItemID = "";
                                                                                        if (currentSelectIndex_1 != -1) {
                                                                                            strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                                        }
                                                                                        if (currentSelectIndex_2 != -1) {
                                                                                            if (currentSelectIndex_1 != -1) {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            } else {
                                                                                                strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            }
                                                                                        }
                                                                                        if (currentSelectIndex_3 != -1) {
                                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                                strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            } else {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            }
                                                                                        }
                                                                                        if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                            intent.putExtra("dropItemID", strDropItemID);
                                                                                        }

                                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                                        rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                                        intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                                        startActivity(intent);
                                                                                    }

                                                                                    @Override
                                                                                    public void onAdd(int count) {
                                                                                        currentAddIndex = count;
                                                                                        addRank();
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                                    }
                                                                                }));
                                                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                                                R.layout.item_rank_chart,
                                                                                dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT),
                                                                                maxScores,
                                                                                currentTagIndex - 1,
                                                                                new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                                    @Override
                                                                                    public void onMore(int count) {
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                                        String strDropItemID = "";
                                                                                        if (currentSelectIndex_1 != -1) {
                                                                                            strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                                        }
                                                                                        if (currentSelectIndex_2 != -1) {
                                                                                            if (currentSelectIndex_1 != -1) {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            } else {
                                                                                                strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                            }
                                                                                        }
                                                                                        if (currentSelectIndex_3 != -1) {
                                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                                strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            } else {
                                                                                                strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                            }
                                                                                        }
                                                                                        if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                            intent.putExtra("dropItemID", strDropItemID);
                                                                                        }

                                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                                        rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                                        intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                                        startActivity(intent);
                                                                                    }

                                                                                    @Override
                                                                                    public void onAdd(int count) {
                                                                                        currentAddIndex = count;
                                                                                        addRank();
                                                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                                    }
                                                                                }));
                                                                        // Scrolls the scroll view so llContent is in view
                                                                        // after the list shrinks.
                                                                        WindowUtils.smoothScrollToView(nsvContent, llContent);
                                                                        break;
                                                                }
                                                            } else {
                                                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                                        R.layout.item_rank_tag,
                                                                        dataArrayList));
                                                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                                        R.layout.item_rank,
                                                                        dataArrayList,
                                                                        rankItemList,
                                                                        new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                                            @Override
                                                                            public void onMore(int count) {
                                                                                MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                                Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                                intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                                String strDropItemID = "";
                                                                                if (currentSelectIndex_1 != -1) {
                                                                                    strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                                }
                                                                                if (currentSelectIndex_2 != -1) {
                                                                                    if (currentSelectIndex_1 != -1) {
                                                                                        strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                    } else {
                                                                                        strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                    }
                                                                                }
                                                                                if (currentSelectIndex_3 != -1) {
                                                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                        strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                    } else {
                                                                                        strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                    }
                                                                                }
                                                                                if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                    intent.putExtra("dropItemID", strDropItemID);
                                                                                }

                                                                                intent.putExtra("titleItemID", rankItemGroup);

                                                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                                rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                                intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                                startActivity(intent);
                                                                            }

                                                                            @Override
                                                                            public void onAdd(int count) {
                                                                                currentAddIndex = count;
                                                                                addRank();
                                                                                MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                            }
                                                                        }));
                                                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                                        R.layout.item_rank_chart,
                                                                        dataArrayList,
                                                                        maxScores,
                                                                        currentTagIndex - 1,
                                                                        new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                            @Override
                                                                            public void onMore(int count) {
                                                                                MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                                Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                                intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                                String strDropItemID = "";
                                                                                if (currentSelectIndex_1 != -1) {
                                                                                    strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                                }
                                                                                if (currentSelectIndex_2 != -1) {
                                                                                    if (currentSelectIndex_1 != -1) {
                                                                                        strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                    } else {
                                                                                        strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                    }
                                                                                }
                                                                                if (currentSelectIndex_3 != -1) {
                                                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                        strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                    } else {
                                                                                        strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                    }
                                                                                }
                                                                                if (!TextUtils.isEmpty(strDropItemID)) {
                                                                                    intent.putExtra("dropItemID", strDropItemID);
                                                                                }

                                                                                intent.putExtra("titleItemID", rankItemGroup);

                                                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                                rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                                intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                                startActivity(intent);
                                                                            }

                                                                            @Override
                                                                            public void onAdd(int count) {
                                                                                currentAddIndex = count;
                                                                                addRank();
                                                                                MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                            }
                                                                        }));
                                                                // All rows fit, so the more control is hidden and
                                                                // the label is set to the expanded value.
                                                                tvMore.setText("收起列表");
                                                                llMore.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                            llTopTitle.addView(textView);
                                        }


                                        // The description follows the chosen column, truncated by
                                        // the same rule as on column click. It is cleared when no
                                        // column is chosen.
                                        if (currentTagIndex != 0) {
                                            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 45) {
                                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 45) + "... 查看全部描述>>");
                                                // Same offsets as in the column click handler: 45
                                                // kept characters + "..." + a space = 49, and the
                                                // 8-character tail ends at 57. Changing the cut
                                                // length or the tail text means recomputing both
                                                // spans.
                                                spannableStringBuilder.setSpan(new ClickableSpan() {
                                                    @Override
                                                    public void onClick(@NonNull View widget) {
                                                        // The full remarks of the column chosen at tap time
                                                        // replace the truncated text.
                                                        tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                                    }
                                                }, 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 49, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                tvKeyword.setText(spannableStringBuilder);
                                            } else {
                                                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                            }
                                        } else {
                                            tvKeyword.setText("");
                                        }
                                    }

                                    // This runs even when rankItemList was empty and the header
                                    // was left unchanged.
                                    if (rankDataList == null || rankDataList.isEmpty()) {
                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                R.layout.item_rank_tag,
                                                new ArrayList<>()));
                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                R.layout.item_rank,
                                                new ArrayList<>(),
                                                rankItemList,
                                                new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                    @Override
                                                    public void onMore(int count) {
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                        String strDropItemID = "";
                                                        if (currentSelectIndex_1 != -1) {
                                                            strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                        }
                                                        if (currentSelectIndex_2 != -1) {
                                                            if (currentSelectIndex_1 != -1) {
                                                                strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            } else {
                                                                strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            }
                                                        }
                                                        if (currentSelectIndex_3 != -1) {
                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            } else {
                                                                strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(strDropItemID)) {
                                                            intent.putExtra("dropItemID", strDropItemID);
                                                        }

                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                        rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                        intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                        startActivity(intent);
                                                    }

                                                    @Override
                                                    public void onAdd(int count) {
                                                        currentAddIndex = count;
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                    }
                                                }));
                                        // Here currentTagIndex can be 0, so the chart may receive
                                        // -1 as its score slot.
                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                R.layout.item_rank_chart,
                                                new ArrayList<>(),
                                                maxScores,
                                                currentTagIndex - 1,
                                                new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                    @Override
                                                    public void onMore(int count) {
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                        intent.putExtra("count", tvCompare.getText().toString().trim());

                                                        String strDropItemID = "";
                                                        if (currentSelectIndex_1 != -1) {
                                                            strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                        }
                                                        if (currentSelectIndex_2 != -1) {
                                                            if (currentSelectIndex_1 != -1) {
                                                                strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            } else {
                                                                strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                            }
                                                        }
                                                        if (currentSelectIndex_3 != -1) {
                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            } else {
                                                                strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(strDropItemID)) {
                                                            intent.putExtra("dropItemID", strDropItemID);
                                                        }

                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                        rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                        intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                        startActivity(intent);
                                                    }

                                                    @Override
                                                    public void onAdd(int count) {
                                                        currentAddIndex = count;
                                                        addRank();
                                                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                    }
                                                }));
                                        tvMore.setText("收起列表");
                                        llMore.setVisibility(View.GONE);
                                    } else {
                                        // Sorting needs a chosen column. With currentTagIndex 0,
                                        // slot -1 would be out of range, so rows keep their
                                        // current order.
                                        if (currentTagIndex != 0) {
                                            for (int i = 0; i < rankDataList.size() - 1; i++) {
                                                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                                    if ((TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore())) < (TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()))) {
                                                        RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                                                        rankDataList.set(j, rankDataList.get(j + 1));
                                                        rankDataList.set(j + 1, temp);
                                                    }
                                                }
                                            }
                                        }
                                        // The copy is taken after any sort, as in the column click
                                        // handler.
                                        dataArrayList = new ArrayList<>(rankDataList);

                                        if (dataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                                            // Same expand/collapse rule as in the column click
                                            // handler, driven by tvMore's label.
                                            switch (tvMore.getText().toString().trim()) {
                                                case "收起列表":
                                                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                            R.layout.item_rank_tag,
                                                            dataArrayList));
                                                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                            R.layout.item_rank,
                                                            dataArrayList,
                                                            rankItemList,
                                                            new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                                @Override
                                                                public void onMore(int count) {
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                    Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                    intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                    String strDropItemID = "";
                                                                    if (currentSelectIndex_1 != -1) {
                                                                        strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                    }
                                                                    if (currentSelectIndex_2 != -1) {
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        } else {
                                                                            strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        }
                                                                    }
                                                                    if (currentSelectIndex_3 != -1) {
                                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                            strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        } else {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        }
                                                                    }
                                                                    if (!TextUtils.isEmpty(strDropItemID)) {
                                                                        intent.putExtra("dropItemID", strDropItemID);
                                                                    }

                                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                    rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                    intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void onAdd(int count) {
                                                                    currentAddIndex = count;
                                                                    addRank();
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                }
                                                            }));
                                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                            R.layout.item_rank_chart,
                                                            dataArrayList,
                                                            maxScores,
                                                            currentTagIndex - 1,
                                                            new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                @Override
                                                                public void onMore(int count) {
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                    Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                    intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                    String strDropItemID = "";
                                                                    if (currentSelectIndex_1 != -1) {
                                                                        strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                    }
                                                                    if (currentSelectIndex_2 != -1) {
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        } else {
                                                                            strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        }
                                                                    }
                                                                    if (currentSelectIndex_3 != -1) {
                                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                            strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        } else {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        }
                                                                    }
                                                                    if (!TextUtils.isEmpty(strDropItemID)) {
                                                                        intent.putExtra("dropItemID", strDropItemID);
                                                                    }

                                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                    rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                    intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void onAdd(int count) {
                                                                    currentAddIndex = count;
                                                                    addRank();
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                }
                                                            }));
                                                    break;
                                                case "查看更多":
                                                    // subList view of the first RANK_ITEM_COUNT rows.
                                                    // Adapter positions equal dataArrayList indices.
                                                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                            R.layout.item_rank_tag,
                                                            dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT)));
                                                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                            R.layout.item_rank,
                                                            dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT),
                                                            rankItemList,
                                                            new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                                @Override
                                                                public void onMore(int count) {
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                    Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                    intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                    String strDropItemID = "";
                                                                    if (currentSelectIndex_1 != -1) {
                                                                        strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                    }
                                                                    if (currentSelectIndex_2 != -1) {
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        } else {
                                                                            strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        }
                                                                    }
                                                                    if (currentSelectIndex_3 != -1) {
                                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                            strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        } else {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        }
                                                                    }
                                                                    if (!TextUtils.isEmpty(strDropItemID)) {
                                                                        intent.putExtra("dropItemID", strDropItemID);
                                                                    }

                                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                    rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                    intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void onAdd(int count) {
                                                                    currentAddIndex = count;
                                                                    addRank();
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                }
                                                            }));
                                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                            R.layout.item_rank_chart,
                                                            dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT),
                                                            maxScores,
                                                            currentTagIndex - 1,
                                                            new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                                @Override
                                                                public void onMore(int count) {
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                                    Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                                    intent.putExtra("count", tvCompare.getText().toString().trim());

                                                                    String strDropItemID = "";
                                                                    if (currentSelectIndex_1 != -1) {
                                                                        strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                    }
                                                                    if (currentSelectIndex_2 != -1) {
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        } else {
                                                                            strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        }
                                                                    }
                                                                    if (currentSelectIndex_3 != -1) {
                                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                            strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        } else {
                                                                            strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        }
                                                                    }
                                                                    if (!TextUtils.isEmpty(strDropItemID)) {
                                                                        intent.putExtra("dropItemID", strDropItemID);
                                                                    }

                                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                                    rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                                    intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void onAdd(int count) {
                                                                    currentAddIndex = count;
                                                                    addRank();
                                                                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                                }
                                                            }));
                                                    // The collapsed view scrolls back to the content
                                                    // block.
                                                    WindowUtils.smoothScrollToView(nsvContent, llContent);
                                                    break;
                                            }
                                        } else {
                                            // RANK_ITEM_COUNT rows or fewer: every row is bound
                                            // and the more control is hidden.
                                            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this,
                                                    R.layout.item_rank_tag,
                                                    dataArrayList));
                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this,
                                                    R.layout.item_rank,
                                                    dataArrayList,
                                                    rankItemList,
                                                    new RankDetailContentRightContentRVAdapter_v3.Callback() {
                                                        @Override
                                                        public void onMore(int count) {
                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                            intent.putExtra("count", tvCompare.getText().toString().trim());

                                                            String strDropItemID = "";
                                                            if (currentSelectIndex_1 != -1) {
                                                                strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                            }
                                                            if (currentSelectIndex_2 != -1) {
                                                                if (currentSelectIndex_1 != -1) {
                                                                    strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                } else {
                                                                    strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                }
                                                            }
                                                            if (currentSelectIndex_3 != -1) {
                                                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                    strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                } else {
                                                                    strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                }
                                                            }
                                                            if (!TextUtils.isEmpty(strDropItemID)) {
                                                                intent.putExtra("dropItemID", strDropItemID);
                                                            }

                                                            intent.putExtra("titleItemID", rankItemGroup);

                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                            rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                            intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                            startActivity(intent);
                                                        }

                                                        @Override
                                                        public void onAdd(int count) {
                                                            currentAddIndex = count;
                                                            addRank();
                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                        }
                                                    }));
                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this,
                                                    R.layout.item_rank_chart,
                                                    dataArrayList,
                                                    maxScores,
                                                    currentTagIndex - 1,
                                                    new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                                                        @Override
                                                        public void onMore(int count) {
                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                                                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getId());
                                                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)).getCompared());
                                                            intent.putExtra("count", tvCompare.getText().toString().trim());

                                                            String strDropItemID = "";
                                                            if (currentSelectIndex_1 != -1) {
                                                                strDropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                            }
                                                            if (currentSelectIndex_2 != -1) {
                                                                if (currentSelectIndex_1 != -1) {
                                                                    strDropItemID = strDropItemID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                } else {
                                                                    strDropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                }
                                                            }
                                                            if (currentSelectIndex_3 != -1) {
                                                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                    strDropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                } else {
                                                                    strDropItemID = strDropItemID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                }
                                                            }
                                                            if (!TextUtils.isEmpty(strDropItemID)) {
                                                                intent.putExtra("dropItemID", strDropItemID);
                                                            }

                                                            intent.putExtra("titleItemID", rankItemGroup);

                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDetailContentItemBeanArrayList = new ArrayList<>();
                                                            rankDetailContentItemBeanArrayList.add(((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(count)));
                                                            intent.putExtra("contentItemID", rankDetailContentItemBeanArrayList);

                                                            startActivity(intent);
                                                        }

                                                        @Override
                                                        public void onAdd(int count) {
                                                            currentAddIndex = count;
                                                            addRank();
                                                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                                                        }
                                                    }));
                                            tvMore.setText("收起列表");
                                            llMore.setVisibility(View.GONE);
                                        }
                                    }
                                    // The drawer closes only after the header and lists are
                                    // rebuilt.
                                    dismiss();
                                }
                            });
                        }
                    }

                    // Layout that holds rv_content, ll_all, tv_all, iv_all, tv_cancel and
                    // tv_confirm looked up in onCreate.
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_select_rank;
                    }
                })
                .show();
    }
}
