package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v4;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v4;
import com.dorrivik.shenshupaiming.adapter.beantype.SelectRankRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.resource.ConstantResources;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Ranking detail screen. The same rows are shown as a name column, a score table and a chart,
 * under a header row of score columns that the right-hand drawer chooses. The annotation enables
 * drag-to-close.
 */
@EnableDragToClose()
public class RankDetailActivity_v5 extends BaseActivity {

    /**
     * Drawer groups. Each item has an id and a selected flag and is matched to a header by id. The
     * whole list is also passed to the detail screen.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;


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
    /**
     * Copy of rankDataList handed to the adapters, and the list that onMore positions index into.
     * Its elements are typed Object, so callers cast them back to rows.
     */
    private ArrayList<Object> dataArrayList;
    /**
     * Headers, with the name column at position 0. Position j of 1 or more reads score slot j - 1.
     * After confirm it holds only selected entries, in orginRankItemList order.
     */
    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    /**
     * Full header list and the source of header order. Its objects are shared with rankItemList,
     * so flag changes appear in both.
     */
    private List<RankDetailTitleBean.RankDetailTitleTopBean> orginRankItemList;
    /**
     * Dropdown groups. Positions 0, 1 and 2 pair with currentSelectIndex_1, _2 and _3.
     */
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    /**
     * Passed to the chart adapter unchanged.
     */
    private ArrayList<String> maxScores;
    /**
     * Header position of the sort column. 0 means the name column and no sort.
     */
    private int currentTagIndex;
    /**
     * -1 means nothing is picked in the first dropdown. Any other value must be a valid position
     * in dropList entry 0's data.
     */
    private int currentSelectIndex_1 = -1;
    /**
     * -1 means nothing is picked in the second dropdown, which reads dropList entry 1.
     */
    private int currentSelectIndex_2 = -1;
    /**
     * -1 means nothing is picked in the third dropdown, which reads dropList entry 2.
     */
    private int currentSelectIndex_3 = -1;

    /**
     * Header row. Child positions match rankItemList positions, and child 0 is the hidden name
     * header. Cancel reads the children's visibility to restore flags.
     */
    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;
    /**
     * Name column. It gets a new adapter on each sort and always shows the same rows as the table
     * and the chart.
     */
    @BindView(R.id.rv_leftTitle)
    RecyclerView rvLeftTitle;
    //右边内容
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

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
                                            // Stops at the first unselected header. The indicator
                                            // is on only when every header, the name column
                                            // included, is selected.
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
                                        // scores instead of failing on it.
                                        for (int j = 0; j < originTopBeanList.size(); j++) {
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
                                        chartRankList.addAll(rankItemList);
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
                                        switch (rankItemList.get(currentTagIndex).getArticleType()) {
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
                                    currentTagIndex = 1;//模拟选择第一项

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

    /**
     * Its text is the expand state that the sort code switches on: "查看更多" means collapsed and
     * "收起列表" means everything is shown.
     */
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Hidden once every row is shown.
     */
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    /**
     * Draws chartRankList, which confirm refills from rankItemList.
     */
    ChartRankAdapter chartRankAdapter;
    //右边内容
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;

    /**
     * Position of the last tapped add, within the list of the adapter that reported it.
     */
    private int currentAddIndex;

    /**
     * Holds the same header objects as rankItemList after each confirm.
     */
    List<RankDetailTitleBean.RankDetailTitleTopBean> chartRankList;


    /**
     * Its selected state is the chart mode flag, and the name-column adapter receives its inverse.
     */
    @BindView(R.id.iv_chart)
    ImageView ivChart;

    /**
     * Keyword panel views. Their visibility is set per article type of the current column.
     */
    @BindView(R.id.tvArticleTitle)
    TextView tvArticleTitle;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.flKeyword)
    FrameLayout flKeyword;

    @BindView(R.id.ivKeyword)
    ImageView ivKeyword;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    /**
     * Its visible text is forwarded to the detail screen as "count".
     */
    @BindView(R.id.tv_compare)
    TextView tvCompare;


}
