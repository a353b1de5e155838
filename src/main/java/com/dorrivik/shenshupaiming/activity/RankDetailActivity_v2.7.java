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
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.SelectRankRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

@EnableDragToClose()
public class RankDetailActivity_v2 extends BaseActivity {
    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;

    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;

    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;

    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;

    @BindView(R.id.tv_compare)
    TextView tvCompare;

    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.ll_more)
    LinearLayout llMore;

    /**
     * Up to three drop-down filter lists. Slot k is read with currentSelectIndex_(k+1), so index 0
     * pairs with currentSelectIndex_1.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    /**
     * Header tags. Entry 0 is the fixed name column, and entry i ≥ 1 reads score slot i - 1 of
     * each content item.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    /**
     * Filter groups shown in the drawer. Their items are matched to rankItemList by id.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    /**
     * Content rows, sorted in place by the current tag's score.
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    /**
     * Rows handed to the three adapters: rankDataList plus ads at random positions. Callbacks
     * index into this list.
     */
    private ArrayList<Object> dataArrayList;

    /**
     * Header index of the current tag. 0 means none, because entry 0 is the name column.
     */
    private int currentTagIndex;
    private int currentAddIndex;

    private List<TTFeedAd> ttFeedAdArrayList;

    /**
     * -1 means no option is chosen in that drop-down slot.
     */
    private int currentSelectIndex_1 = -1, currentSelectIndex_2 = -1, currentSelectIndex_3 = -1;

    /**
     * Opens the right-side filter drawer. Cancel rolls tag selection back to the last applied
     * header, and confirm rebuilds the header and the three row lists.
     */
    private void select() {
        // With no filter groups there is nothing to show, so a toast appears and the drawer is not
        // opened.
        if (rankItemGroup == null || rankItemGroup.isEmpty()) {
            Toast.makeText(this, "暂无筛选项", Toast.LENGTH_SHORT).show();
            return;
        }
        // The soft keyboard is hidden before the drawer opens, using whichever view currently
        // holds focus. When nothing has focus there is no window token, and this step is skipped.
        View view1 = getCurrentFocus();
        if (view1 != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
                    public boolean onBackPressed() {
                        // Returning false does not consume the back press, which leaves closing to
                        // the dismissOnBackPressed(true) setting above.
                        return false;
                    }

                    @Override
                    public void onDismiss() {

                    }
                })
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(false)
                .asCustom(new DrawerPopupView(this) {

                    @SuppressLint("ResourceType")
                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        // Inside the drawer, findViewById searches the popup's own layout.
                        // R.id.rv_content here is the drawer's list, not the activity's rvContent.
                        RecyclerView rvRank = findViewById(R.id.rv_content);
                        LinearLayout llAll = findViewById(R.id.ll_all);
                        TextView tvAll = findViewById(R.id.tv_all);
                        ImageView ivAll = findViewById(R.id.iv_all);
                        // Each view lookup is null-checked, so a layout without one of these ids
                        // just skips the matching behaviour.
                        if (rvRank != null) {
                            rvRank.setLayoutManager(new LinearLayoutManager(RankDetailActivity_v2.this, RecyclerView.VERTICAL, false));
                            rvRank.setAdapter(new SelectRankRVAdapter(RankDetailActivity_v2.this, R.layout.item_select_rank, rankItemGroup, new SelectRankRVAdapter.Callback() {
                                @Override
                                public void onMore(int groupPosition, int itemPosition) {
                                    if (rankItemGroup == null || rankItemGroup.isEmpty())
                                        return;
                                    // Flips the drawer item's own flag first. The matching header
                                    // tag is then flipped to the same toggle below, so the two
                                    // stay in step as long as they started equal.
                                    rankItemGroup.get(groupPosition).getList().get(itemPosition).setSelected(!rankItemGroup.get(groupPosition).getList().get(itemPosition).isSelected());
                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        // Starts at 1, so the name column entry at index 0 is
                                        // never toggled from the drawer. The first tag whose id
                                        // matches is flipped, and the loop stops there.
                                        for (int i = 1; i < rankItemList.size(); i++) {
                                            if (rankItemGroup.get(groupPosition).getList().get(itemPosition).getId().equals(rankItemList.get(i).getId())) {
                                                rankItemList.get(i).setSelected(!rankItemList.get(i).isSelected());
                                                break;
                                            }
                                        }
                                    }
                                    if (rvRank != null) {
                                        // The changed item lives inside a group row, so the whole
                                        // group row at groupPosition is redrawn.
                                        rvRank.getAdapter().notifyItemChanged(groupPosition);
                                    }

                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        // "All" counts as selected only if every rankItemList
                                        // entry is selected, including the name column at index 0.
                                        // The loop stops at the first unselected entry.
                                        boolean allSelected = true;
                                        for (RankDetailTitleBean.RankDetailTitleTopBean topBean : rankItemList) {
                                            allSelected = (allSelected && topBean.isSelected());
                                            if (!allSelected)
                                                break;
                                        }
                                        if (llAll != null) {
                                            llAll.setSelected(allSelected);
                                        }
                                        if (tvAll != null) {
                                            tvAll.setSelected(allSelected);
                                            tvAll.setTypeface(allSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                        }
                                        if (ivAll != null) {
                                            ivAll.setSelected(allSelected);
                                        }
                                    }
                                }
                            }));
                        }
                        if (llAll != null) {

                            if (rankItemList != null && !rankItemList.isEmpty()) {
                                // On opening, the "all" row's state comes from the same rule as
                                // after a toggle: every entry, index 0 included, must be selected.
                                boolean allSelected = true;
                                for (RankDetailTitleBean.RankDetailTitleTopBean topBean : rankItemList) {
                                    allSelected = (allSelected && topBean.isSelected());
                                    if (!allSelected)
                                        break;
                                }
                                if (llAll != null) {
                                    llAll.setSelected(allSelected);
                                }
                                if (tvAll != null) {
                                    tvAll.setSelected(allSelected);
                                    tvAll.setTypeface(allSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                }
                                if (ivAll != null) {
                                    ivAll.setSelected(allSelected);
                                }

                            }
                            llAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (rankItemGroup == null || rankItemGroup.isEmpty())
                                        return;
                                    // Groups with a null or empty list are skipped. Every other
                                    // item is marked selected, whatever it was before.
                                    for (RankDetailTitleBean.RankDetailTitleSelectBean selectBean : rankItemGroup) {
                                        ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = selectBean.getList();
                                        if (list == null || list.isEmpty())
                                            continue;
                                        for (RankDetailTitleBean.RankDetailTitleSelectItemBean itemBean : list) {
                                            // The "all" row only ever selects; clicking it again
                                            // leaves everything selected rather than clearing it.
                                            itemBean.setSelected(true);
                                        }
                                    }
                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        // The header tags are set too, index 0 included, so the
                                        // all-selected check above becomes true.
                                        for (RankDetailTitleBean.RankDetailTitleTopBean topBean : rankItemList) {
                                            topBean.setSelected(true);
                                        }
                                    }
                                    if (rvRank != null) {
                                        // Every group may have changed, so the whole list is
                                        // redrawn instead of a single row.
                                        rvRank.getAdapter().notifyDataSetChanged();
                                    }

                                    if (llAll != null) {
                                        llAll.setSelected(true);
                                    }
                                    if (tvAll != null) {
                                        tvAll.setSelected(true);
                                        tvAll.setTypeface(Typeface.DEFAULT_BOLD);
                                    }
                                    if (ivAll != null) {
                                        ivAll.setSelected(true);
                                    }
                                }
                            });

                        }
                        TextView tvCancel = findViewById(R.id.tv_cancel);
                        if (tvCancel != null) {
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (rankItemList != null && !rankItemList.isEmpty()) {
                                        // Index 0 is skipped, so the name column entry keeps
                                        // whatever flag it has. Only the selectable tags are
                                        // rolled back.
                                        for (int i = 1; i < rankItemList.size(); i++) {
                                            RankDetailTitleBean.RankDetailTitleTopBean bean = rankItemList.get(i);
                                            // Cancel rebuilds each tag's selected flag from the
                                            // header row as last applied: a visible header view
                                            // means the tag was selected at the last confirm. This
                                            // relies on llTopTitle having one child per
                                            // rankItemList entry at the same index, which confirm
                                            // keeps by adding every entry, hidden or not.
                                            int visibility = llTopTitle.getChildAt(i).getVisibility();
                                            bean.setSelected(visibility == View.VISIBLE);
                                            boolean isBreak = false;
                                            if (rankItemGroup != null && !rankItemGroup.isEmpty()) {
                                                for (RankDetailTitleBean.RankDetailTitleSelectBean selectBean : rankItemGroup) {
                                                    if (isBreak)
                                                        break;
                                                    ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list1 = selectBean.getList();

                                                    if (list1 == null || list1.isEmpty())
                                                        continue;
                                                    for (RankDetailTitleBean.RankDetailTitleSelectItemBean itemBean : list1) {
                                                        // Each tag is matched to its drawer item by id. Once
                                                        // one match is found, isBreak stops the scan of the
                                                        // remaining groups, so each id is expected once
                                                        // across all groups.
                                                        if (rankItemList.get(i).getId().equals(itemBean.getId())) {
                                                            itemBean.setSelected(rankItemList.get(i).isSelected());
                                                            isBreak = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Cancel closes the drawer without rebuilding the header or
                                    // the lists; only the flags are rolled back.
                                    dismiss();
                                }
                            });
                        }
                        TextView tvConfirm = findViewById(R.id.tv_confirm);
                        if (tvConfirm != null) {
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (!(rankItemList == null || rankItemList.isEmpty())) {
                                        // Reset to 0, meaning no tag is current. The loop then
                                        // picks the first selected entry at index 1 or later.
                                        currentTagIndex = 0;
                                        // The header is rebuilt from scratch on every confirm, so
                                        // its children always match the current rankItemList one
                                        // for one.
                                        llTopTitle.removeAllViews();
                                        for (int i = 0; i < rankItemList.size(); i++) {
                                            RankDetailTitleBean.RankDetailTitleTopBean bean = rankItemList.get(i);
                                            // Entry 0 never becomes current. Even when it is
                                            // selected, currentTagIndex stays 0 and the next
                                            // selected entry takes the slot. For example, flags
                                            // [true, false, true, true] give currentTagIndex 2.
                                            if (currentTagIndex == 0 && bean.isSelected()) {
                                                currentTagIndex = i;
                                            }
                                            TextView tvTag = new TextView(RankDetailActivity_v2.this);
                                            tvTag.setText(bean.getName().trim());
                                            tvTag.setTextSize(14);
                                            tvTag.setTextColor(getResources().getColor(R.color.dark_AA));
                                            // The first column is 125 dp wide and every tag column
                                            // is 75 dp, converted to pixels for the current screen
                                            // density.
                                            tvTag.setWidth(DisplayUtils.dip2px(RankDetailActivity_v2.this, i == 0 ? 125 : 75));
                                            // Only the current tag is bold. The header entry at 0
                                            // is never bold, because the test requires
                                            // currentTagIndex != 0.
                                            tvTag.setTypeface((currentTagIndex != 0 && i == currentTagIndex) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                            tvTag.setSingleLine();
                                            tvTag.setMaxLines(1);
                                            tvTag.setEllipsize(TextUtils.TruncateAt.END);
                                            tvTag.setGravity(Gravity.CENTER);
                                            // Unselected tags are set to GONE instead of being
                                            // left out, so child i of llTopTitle always matches
                                            // rankItemList entry i. Cancel and the tag click
                                            // handler both index children by that position.
                                            tvTag.setVisibility(bean.isSelected() ? View.VISIBLE : View.GONE);

                                            // The name column at index 0 has no click handler, so
                                            // it can never become the current tag.
                                            if (i != 0) {
                                                int finalI1 = i;
                                                tvTag.setOnClickListener(new View.OnClickListener() {
                                                    @SuppressLint("ResourceType")
                                                    @Override
                                                    public void onClick(View v) {
                                                        // A tag click makes that tag current and repeats
                                                        // what confirm does afterwards: rebolding the
                                                        // header, showing its remarks, re-sorting by its
                                                        // score and rebuilding the three lists.
                                                        currentTagIndex = finalI1;
                                                        // Every child is cast to TextView. That holds
                                                        // because confirm fills llTopTitle only with
                                                        // TextViews, one per rankItemList entry, so the loop
                                                        // bound matches the child count.
                                                        for (int i = 0; i < rankItemList.size(); i++) {
                                                            ((TextView) llTopTitle.getChildAt(i)).setTypeface(i == currentTagIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                                        }

                                                        // Only remarks longer than 15 characters get the
                                                        // collapsed form. That guarantees substring(0, 15)
                                                        // has enough characters; exactly 15 characters fall
                                                        // through to the plain text branch.
                                                        if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 15) {
                                                            SpannableStringBuilder ssb = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 15) + "... 查看全部描述>>");
                                                            ssb.setSpan(new ClickableSpan() {
                                                                @Override
                                                                public void onClick(@NonNull View widget) {
                                                                    SpannableStringBuilder moreSSB = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim() + " <<收起全部描述");
                                                                    moreSSB.setSpan(new ClickableSpan() {
                                                                        @Override
                                                                        public void onClick(@NonNull View widget) {
                                                                            // Collapsing reuses the ssb captured from the
                                                                            // enclosing scope rather than rebuilding it. Expand
                                                                            // and collapse therefore swap between two fixed
                                                                            // spannables for the tag that was current when they
                                                                            // were built.
                                                                            tvKeyword.setText(ssb);
                                                                        }
                                                                    }, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                    moreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                    tvKeyword.setText(moreSSB);
                                                                }
                                                            }, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            tvKeyword.setText(ssb);
                                                        } else {
                                                            tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                                        }
                                                        // No ads or no content both lead to clearing all
                                                        // three lists, with the "查看更多" control hidden. The
                                                        // sort branch below therefore always has at least
                                                        // one ad and at least one content row to work with.
                                                        if ((ttFeedAdArrayList == null || ttFeedAdArrayList.isEmpty()) || rankDataList == null || rankDataList.isEmpty()) {
                                                            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, new ArrayList<>()));
                                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, new ArrayList<>(), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                                                @Override
                                                                public void onMore(int position) {
                                                                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                                    // position indexes dataArrayList, the list the
                                                                    // adapters were built from, which holds content
                                                                    // items and ads mixed together.
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                                    // The current text of the compare counter is passed
                                                                    // through as the "count" extra.
                                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                                    String dropItemIDStr = "";

                                                                    // The chosen drop-down options are joined with
                                                                    // commas in order 1, 2, 3, and each index of -1 is
                                                                    // left out. For example, indices -1, 3, 0 give "<id
                                                                    // of option 3 in list 1>,<id of option 0 in list
                                                                    // 2>". With all three at -1 the string stays empty
                                                                    // and the extra is not sent.
                                                                    if (currentSelectIndex_1 != -1) {
                                                                        dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                    }
                                                                    if (currentSelectIndex_2 != -1) {
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        } else {
                                                                            dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        }
                                                                    }
                                                                    if (currentSelectIndex_3 != -1) {
                                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                            dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        } else {
                                                                            dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        }
                                                                    }
                                                                    if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                                        intent.putExtra("dropItemID", dropItemIDStr);
                                                                    }
                                                                    // The whole filter group list is passed, with its
                                                                    // current selection flags.
                                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                                    // The tapped row is sent as a one-element list under
                                                                    // "contentItemID".
                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                                    intent.putExtra("contentItemID", list);

                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void onAdd(int position) {
                                                                    // The tapped position is stored before addRank runs,
                                                                    // so addRank can read which row asked for it.
                                                                    currentAddIndex = position;
                                                                    addRank();
                                                                }
                                                            }));
                                                            // The chart adapter gets the score slot of the
                                                            // selected tag, the header index minus 1. With no
                                                            // tag selected, currentTagIndex is 0 and the value
                                                            // passed is -1.
                                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, new ArrayList<>(), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                                                @Override
                                                                public void onMore(int position) {
                                                                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                                    String dropItemIDStr = "";

                                                                    // Same joining rule as the other handlers: chosen
                                                                    // drop-down ids in order, separated by commas, with
                                                                    // -1 entries skipped.
                                                                    if (currentSelectIndex_1 != -1) {
                                                                        dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                    }
                                                                    if (currentSelectIndex_2 != -1) {
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        } else {
                                                                            dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                        }
                                                                    }
                                                                    if (currentSelectIndex_3 != -1) {
                                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                            dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        } else {
                                                                            dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                        }
                                                                    }
                                                                    if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                                        intent.putExtra("dropItemID", dropItemIDStr);
                                                                    }
                                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                                    intent.putExtra("contentItemID", list);

                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void onAdd(int position) {
                                                                    currentAddIndex = position;
                                                                    addRank();
                                                                }
                                                            }));
                                                            tvMore.setText("收起列表");
                                                            // Every row is already shown, so the toggle reads
                                                            // "收起列表" and its container is hidden.
                                                            llMore.setVisibility(View.GONE);
                                                        } else {
                                                            // sort descending by the score of the selected tag
                                                            for (int i = 0; i < rankDataList.size() - 1; i++) {
                                                                // Bubble sort, highest score first. After pass i,
                                                                // the last i + 1 slots hold the smallest scores, so
                                                                // the inner bound shrinks by one each pass.
                                                                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                                                    // Tag i in the header maps to score slot i - 1,
                                                                    // because header entry 0 is the fixed name column
                                                                    // and has no score. An empty score string sorts as
                                                                    // 0. Any other text must parse as a float, or
                                                                    // Float.parseFloat throws NumberFormatException.
                                                                    float front = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0f : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                                                                    float last = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0f : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                                                                    // Swapping only on a strict less-than keeps rows
                                                                    // with equal scores in their current order. The sort
                                                                    // also rewrites rankDataList itself, so the next tag
                                                                    // switch starts from this order, and ties inherit
                                                                    // it.
                                                                    if (front < last) {
                                                                        RankDetailContentBean.RankDetailContentItemBean bean = rankDataList.get(j);
                                                                        rankDataList.set(j, rankDataList.get(j + 1));
                                                                        rankDataList.set(j + 1, bean);
                                                                    }
                                                                }
                                                            }

                                                            // A fresh copy, so the ads added next go into
                                                            // dataArrayList only and rankDataList stays a list
                                                            // of content items for later sorts.
                                                            dataArrayList = new ArrayList<>(rankDataList);
                                                            for (TTFeedAd ttFeedAd : ttFeedAdArrayList) {
                                                                ttFeedAd.setActivityForDownloadApp(RankDetailActivity_v2.this);
                                                                // Each ad goes at a random index from 0 to size - 1
                                                                // of the list as it stands. For example, with 3 rows
                                                                // the first ad lands at 0, 1 or 2, and the next ad
                                                                // then picks from 0 to 3. Because the index is
                                                                // always below the current size, an ad is never
                                                                // appended after the last row.
                                                                dataArrayList.add((int) (Math.random() * dataArrayList.size()), ttFeedAd);
                                                            }

                                                            // The threshold counts ads as well as content rows.
                                                            // For example, 4 items plus 2 ads give 6 rows, so
                                                            // only the first 5 are shown and the "查看更多" control
                                                            // appears.
                                                            if (dataArrayList.size() > 5) {
                                                                // subList(0, 5) is a view backed by dataArrayList,
                                                                // not a copy. All three adapters here get their own
                                                                // view of the same first five rows, and those views
                                                                // follow dataArrayList as long as it is not
                                                                // structurally changed.
                                                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList.subList(0, 5)));
                                                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList.subList(0, 5), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                                                    @Override
                                                                    public void onMore(int position) {
                                                                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());
                                                                        String dropItemIDStr = "";

                                                                        // Up to three drop-down ids are joined in order with
                                                                        // commas, and unchosen slots at -1 are skipped.
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                        }
                                                                        if (currentSelectIndex_2 != -1) {
                                                                            if (currentSelectIndex_1 != -1) {
                                                                                dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            } else {
                                                                                dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            }
                                                                        }
                                                                        if (currentSelectIndex_3 != -1) {
                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            } else {
                                                                                dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            }
                                                                        }
                                                                        if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                                            intent.putExtra("dropItemID", dropItemIDStr);
                                                                        }
                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                                        intent.putExtra("contentItemID", list);

                                                                        startActivity(intent);
                                                                    }
                                                                    @Override
                                                                    public void onAdd(int position) {
                                                                        currentAddIndex = position;
                                                                        addRank();
                                                                    }
                                                                }));
                                                                // The chart gets the same five-row view as the name
                                                                // column and content, plus the score slot
                                                                // currentTagIndex - 1 of the tag just clicked.
                                                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList.subList(0, 5), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                                                    @Override
                                                                    public void onMore(int position) {
                                                                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());
                                                                        String dropItemIDStr = "";

                                                                        // Chosen drop-down ids are joined in the order 1, 2,
                                                                        // 3, and -1 slots are left out.
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                        }
                                                                        if (currentSelectIndex_2 != -1) {
                                                                            if (currentSelectIndex_1 != -1) {
                                                                                dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            } else {
                                                                                dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            }
                                                                        }
                                                                        if (currentSelectIndex_3 != -1) {
                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            } else {
                                                                                dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            }
                                                                        }
                                                                        if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                                            intent.putExtra("dropItemID", dropItemIDStr);
                                                                        }
                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                                        intent.putExtra("contentItemID", list);

                                                                        startActivity(intent);
                                                                    }
                                                                    @Override
                                                                    public void onAdd(int position) {
                                                                        currentAddIndex = position;
                                                                        addRank();
                                                                    }
                                                                }));
                                                                // Only five rows are shown, so the container is
                                                                // visible with the "查看更多" label.
                                                                tvMore.setText("查看更多");
                                                                llMore.setVisibility(View.VISIBLE);
                                                            } else {
                                                                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList));
                                                                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList, rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                                                    @Override
                                                                    public void onMore(int position) {
                                                                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());
                                                                        String dropItemIDStr = "";

                                                                        // The comma-joined ids of the chosen drop-down
                                                                        // options, in slot order, with -1 slots omitted.
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                        }
                                                                        if (currentSelectIndex_2 != -1) {
                                                                            if (currentSelectIndex_1 != -1) {
                                                                                dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            } else {
                                                                                dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            }
                                                                        }
                                                                        if (currentSelectIndex_3 != -1) {
                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            } else {
                                                                                dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            }
                                                                        }
                                                                        if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                                            intent.putExtra("dropItemID", dropItemIDStr);
                                                                        }
                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                                        intent.putExtra("contentItemID", list);

                                                                        startActivity(intent);
                                                                    }
                                                                    @Override
                                                                    public void onAdd(int position) {
                                                                        currentAddIndex = position;
                                                                        addRank();
                                                                    }
                                                                }));
                                                                // Full list for the chart, matching the name column
                                                                // and content, with score slot currentTagIndex - 1.
                                                                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                                                    @Override
                                                                    public void onMore(int position) {
                                                                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                                        intent.putExtra("count", tvCompare.getText().toString().trim());
                                                                        String dropItemIDStr = "";

                                                                        // Drop-down ids are joined as in every other onMore
                                                                        // handler here.
                                                                        if (currentSelectIndex_1 != -1) {
                                                                            dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                        }
                                                                        if (currentSelectIndex_2 != -1) {
                                                                            if (currentSelectIndex_1 != -1) {
                                                                                dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            } else {
                                                                                dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                            }
                                                                        }
                                                                        if (currentSelectIndex_3 != -1) {
                                                                            if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                                                dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            } else {
                                                                                dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                            }
                                                                        }
                                                                        if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                                            intent.putExtra("dropItemID", dropItemIDStr);
                                                                        }
                                                                        intent.putExtra("titleItemID", rankItemGroup);

                                                                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                                        intent.putExtra("contentItemID", list);

                                                                        startActivity(intent);
                                                                    }
                                                                    @Override
                                                                    public void onAdd(int position) {
                                                                        currentAddIndex = position;
                                                                        addRank();
                                                                    }
                                                                }));
                                                                // All rows fit, so the toggle is labelled "收起列表" and
                                                                // hidden.
                                                                tvMore.setText("收起列表");
                                                                llMore.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                            llTopTitle.addView(tvTag);
                                        }
                                        if (currentTagIndex != 0) {
                                            // Same rule as the tag-click handler: more than 15
                                            // trimmed characters get a collapsed preview with an
                                            // expand link, and anything shorter is shown as is.
                                            if (rankItemList.get(currentTagIndex).getRemarks().trim().length() > 15) {
                                                SpannableStringBuilder ssb = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0, 15) + "... 查看全部描述>>");
                                                ssb.setSpan(new ClickableSpan() {
                                                    @Override
                                                    public void onClick(@NonNull View widget) {
                                                        SpannableStringBuilder moreSSB = new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim() + " 收起全部描述<<");
                                                        moreSSB.setSpan(new ClickableSpan() {
                                                            @Override
                                                            public void onClick(@NonNull View widget) {
                                                                // Collapsing restores the short spannable built just
                                                                // above, so the expand link inside it works again
                                                                // without rebuilding anything.
                                                                tvKeyword.setText(ssb);
                                                            }
                                                        }, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        moreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), rankItemList.get(currentTagIndex).getRemarks().trim().length() + 1, rankItemList.get(currentTagIndex).getRemarks().trim().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        tvKeyword.setText(moreSSB);
                                                    }
                                                }, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)), 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                tvKeyword.setText(ssb);
                                            } else {
                                                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                            }
                                        } else {
                                            // With no current tag there are no remarks to show, so
                                            // the keyword line is cleared.
                                            tvKeyword.setText("");
                                        }
                                    }

                                    // Either an empty ad list or empty content clears the name
                                    // column, content list and chart together, so the three stay
                                    // the same length.
                                    if ((ttFeedAdArrayList == null || ttFeedAdArrayList.isEmpty()) || rankDataList == null || rankDataList.isEmpty()) {
                                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, new ArrayList<>()));
                                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, new ArrayList<>(), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                            @Override
                                            public void onMore(int position) {
                                                Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());
                                                String dropItemIDStr = "";

                                                // With indices 0, -1, 2 this gives "<list 0
                                                // id>,<list 2 id>". An all -1 state leaves it empty.
                                                if (currentSelectIndex_1 != -1) {
                                                    dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                }
                                                if (currentSelectIndex_2 != -1) {
                                                    if (currentSelectIndex_1 != -1) {
                                                        dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    } else {
                                                        dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    }
                                                }
                                                if (currentSelectIndex_3 != -1) {
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                    intent.putExtra("dropItemID", dropItemIDStr);
                                                }
                                                intent.putExtra("titleItemID", rankItemGroup);

                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                intent.putExtra("contentItemID", list);

                                                startActivity(intent);
                                            }
                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                            }
                                        }));
                                        // Score slot for the chart is currentTagIndex - 1. After
                                        // confirm with no selected tag this is -1.
                                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, new ArrayList<>(), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                            @Override
                                            public void onMore(int position) {
                                                Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                intent.putExtra("count", tvCompare.getText().toString().trim());
                                                String dropItemIDStr = "";

                                                // Same joining of chosen drop-down ids; the extra is
                                                // sent only when at least one slot is set.
                                                if (currentSelectIndex_1 != -1) {
                                                    dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                }
                                                if (currentSelectIndex_2 != -1) {
                                                    if (currentSelectIndex_1 != -1) {
                                                        dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    } else {
                                                        dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                    }
                                                }
                                                if (currentSelectIndex_3 != -1) {
                                                    if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                        dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    } else {
                                                        dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                    intent.putExtra("dropItemID", dropItemIDStr);
                                                }
                                                intent.putExtra("titleItemID", rankItemGroup);

                                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                intent.putExtra("contentItemID", list);

                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdd(int position) {
                                                currentAddIndex = position;
                                                addRank();
                                            }
                                        }));
                                        tvMore.setText("收起列表");
                                        llMore.setVisibility(View.GONE);
                                    } else {
                                        // sort descending by the score of the selected tag
                                        for (int i = 0; i < rankDataList.size() - 1; i++) {
                                            // Bubble sort in place on rankDataList, highest score
                                            // first. Each pass pushes the smallest remaining score
                                            // to the end of the unsorted range.
                                            for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                                                // Header tag i reads score slot i - 1, because entry
                                                // 0 is the name column. Empty score text counts as
                                                // 0f, and non-empty text must be a parseable float.
                                                float front = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0f : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                                                float last = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0f : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                                                // Strict less-than means ties are never swapped, so
                                                // equal scores keep the order rankDataList already
                                                // had. That order includes any earlier re-sort,
                                                // because the list is sorted in place.
                                                if (front < last) {
                                                    RankDetailContentBean.RankDetailContentItemBean bean = rankDataList.get(j);
                                                    rankDataList.set(j, rankDataList.get(j + 1));
                                                    rankDataList.set(j + 1, bean);
                                                }
                                            }
                                        }

                                        // Copying first keeps the ads out of rankDataList. The
                                        // bubble sort above and later re-sorts only ever see
                                        // content items.
                                        dataArrayList = new ArrayList<>(rankDataList);
                                        for (TTFeedAd ttFeedAd : ttFeedAdArrayList) {
                                            ttFeedAd.setActivityForDownloadApp(RankDetailActivity_v2.this);
                                            // (int)(Math.random() * size) yields 0 to size - 1.
                                            // With 4 rows an ad is placed before row 0, 1, 2 or 3,
                                            // never after the last one. rankDataList is non-empty
                                            // here, so size is at least 1 and the index is never
                                            // negative.
                                            dataArrayList.add((int) (Math.random() * dataArrayList.size()), ttFeedAd);
                                        }

                                        // More than 5 combined rows, ads included, switches to the
                                        // collapsed view showing the first 5 rows.
                                        if (dataArrayList.size() > 5) {
                                            // The three adapters share views of the same first
                                            // five rows of dataArrayList. The name column, content
                                            // and chart therefore stay row-aligned.
                                            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList.subList(0, 5)));
                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList.subList(0, 5), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                                @Override
                                                public void onMore(int position) {
                                                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    String dropItemIDStr = "";

                                                    // Chosen drop-down ids joined with commas in slot
                                                    // order, -1 skipped.
                                                    if (currentSelectIndex_1 != -1) {
                                                        dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2 != -1) {
                                                        if (currentSelectIndex_1 != -1) {
                                                            dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        } else {
                                                            dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3 != -1) {
                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                            dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        } else {
                                                            dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                        intent.putExtra("dropItemID", dropItemIDStr);
                                                    }
                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", list);

                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onAdd(int position) {
                                                    currentAddIndex = position;
                                                    addRank();
                                                }
                                            }));
                                            // Same five-row view as the other two lists, and the
                                            // score slot of the current tag.
                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList.subList(0, 5), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                                @Override
                                                public void onMore(int position) {
                                                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    String dropItemIDStr = "";

                                                    // Same drop-down id joining as above.
                                                    if (currentSelectIndex_1 != -1) {
                                                        dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2 != -1) {
                                                        if (currentSelectIndex_1 != -1) {
                                                            dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        } else {
                                                            dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3 != -1) {
                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                            dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        } else {
                                                            dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                        intent.putExtra("dropItemID", dropItemIDStr);
                                                    }
                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", list);

                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onAdd(int position) {
                                                    currentAddIndex = position;
                                                    addRank();
                                                }
                                            }));
                                            tvMore.setText("查看更多");
                                            llMore.setVisibility(View.VISIBLE);
                                        } else {
                                            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList));
                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList, rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                                                @Override
                                                public void onMore(int position) {
                                                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    String dropItemIDStr = "";

                                                    // Joined ids of the chosen drop-down options, in
                                                    // order, skipping -1.
                                                    if (currentSelectIndex_1 != -1) {
                                                        dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2 != -1) {
                                                        if (currentSelectIndex_1 != -1) {
                                                            dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        } else {
                                                            dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3 != -1) {
                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                            dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        } else {
                                                            dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                        intent.putExtra("dropItemID", dropItemIDStr);
                                                    }
                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", list);

                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onAdd(int position) {
                                                    currentAddIndex = position;
                                                    addRank();
                                                }
                                            }));
                                            // Full dataArrayList for the chart as well, so all
                                            // three lists show the same rows.
                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                                                @Override
                                                public void onMore(int position) {
                                                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                                                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                                    intent.putExtra("count", tvCompare.getText().toString().trim());
                                                    String dropItemIDStr = "";

                                                    // Same joining rule; an empty result means no
                                                    // "dropItemID" extra is put.
                                                    if (currentSelectIndex_1 != -1) {
                                                        dropItemIDStr = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2 != -1) {
                                                        if (currentSelectIndex_1 != -1) {
                                                            dropItemIDStr += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        } else {
                                                            dropItemIDStr = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3 != -1) {
                                                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                                            dropItemIDStr = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        } else {
                                                            dropItemIDStr += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(dropItemIDStr)) {
                                                        intent.putExtra("dropItemID", dropItemIDStr);
                                                    }
                                                    intent.putExtra("titleItemID", rankItemGroup);

                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                                    intent.putExtra("contentItemID", list);

                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onAdd(int position) {
                                                    currentAddIndex = position;
                                                    addRank();
                                                }
                                            }));
                                            tvMore.setText("收起列表");
                                            llMore.setVisibility(View.GONE);
                                        }
                                    }
                                    // The drawer closes only after the header and the lists have
                                    // been rebuilt.
                                    dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    protected int getImplLayoutId() {
                        // The drawer content comes from this layout, and the view ids looked up in
                        // onCreate above must exist in it.
                        return R.layout.pop_select_rank;
                    }
                }).show();
    }

}
