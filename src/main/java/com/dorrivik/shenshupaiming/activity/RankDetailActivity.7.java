package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.SelectRankRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;

/**
 * 排名详情页面
 */

@EnableDragToClose
public class RankDetailActivity extends BaseActivity{

    @BindView(R.id.tv_keyword) TextView tvKeyword;
    @BindView(R.id.tv_more) TextView tvMore;
    @BindView(R.id.tv_compare) TextView tvCompare;
    @BindView(R.id.rv_leftTitle) MyRecyclerView rvLeftTitle;
    @BindView(R.id.rv_content) MyRecyclerView rvContent;
    @BindView(R.id.rv_contentChart) MyRecyclerView rvContentChart;

    // 标签列表数据
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    // 标签分组数据
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    // 排名列表数据
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    // 标签标题容器
    @BindView(R.id.ll_topTitle) LinearLayout llTopTitle;
    // 当前选中标签索引
    private int currentTagIndex;

    // 筛选项数据
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    /**
     * These hold the chosen entry in dropList groups 0, 1 and 2. -1 means nothing is chosen in
     * that group, and the group is then left out of dropItemID.
     */
    private int currentSelectIndex_1=-1;
    private int currentSelectIndex_2=-1;
    private int currentSelectIndex_3=-1;

    // 要添加的对比对应的索引
    private int currentAddIndex;

    /**
     * Opens the right-hand filter drawer over rankItemGroup. Cancel restores the selection from
     * the visible header, and confirm rebuilds the header, the description and the ranked lists
     * from the new selection.
     */
    private void select() {
        // With no filter groups only a hint is shown and the drawer is not opened.
        if (rankItemGroup==null||rankItemGroup.isEmpty()){
            Toast.makeText(this, "暂无筛选项", Toast.LENGTH_SHORT).show();
            return;
        }
        // 显示筛选界面前先隐藏软键盘
        View focusView = getCurrentFocus();
        // The keyboard is hidden only when a view has focus, because the window token comes from
        // that view.
        if(focusView!=null){
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focusView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The drawer has a dimmed background, slides in from the right, and closes on an outside
        // tap or the back key.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {}
                    @Override
                    public void onDismiss() {
                    }
                    @Override
                    public boolean onBackPressed() {
                        // Returning false does not consume the back key.
                        return false;
                    }
                    @Override
                    public void onCreated() {}
                    @Override
                    public void beforeShow() {}
                })
                .popupPosition(PopupPosition.Right)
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
                        // These views come from pop_select_rank, and each one is null-checked
                        // before use.
                        RecyclerView rv_content = findViewById(R.id.rv_content);
                        LinearLayout ll_all = findViewById(R.id.ll_all);
                        TextView tv_all = findViewById(R.id.tv_all);
                        ImageView iv_all = findViewById(R.id.iv_all);
                        if (rv_content!=null) {
                            rv_content.setLayoutManager(new LinearLayoutManager(RankDetailActivity.this, RecyclerView.VERTICAL, false));
                            rv_content.setAdapter(new SelectRankRVAdapter(RankDetailActivity.this, R.layout.item_select_rank, rankItemGroup, new SelectRankRVAdapter.Callback() {
                                @Override
                                public void onMore(int i, int j) {
                                    if (rankItemGroup==null||rankItemGroup.isEmpty()) return;
                                    // This toggles the tapped item inside rankItemGroup, the same
                                    // list the adapter holds and the list later sent as
                                    // titleItemID, so all of them see the change.
                                    rankItemGroup.get(i).getList().get(j).setSelected(!rankItemGroup.get(i).getList().get(j).isSelected());
                                    if (rankItemList!=null&&! rankItemList.isEmpty()){
                                        // The loop starts at 1 because position 0 is the fixed
                                        // first header column, which no drawer item stands for.
                                        // Only the first header entry with the same id is toggled.
                                        for (int k = 1; k < rankItemList.size(); k++) {
                                            if (rankItemGroup.get(i).getList().get(j).getId().equals(rankItemList.get(k).getId())){
                                                rankItemList.get(k).setSelected(!rankItemList.get(k).isSelected());
                                                break;
                                            }
                                        }
                                    }
                                    if (rv_content!=null){
                                        // Only group row i changed, so only that row is redrawn.
                                        rv_content.getAdapter().notifyItemChanged(i);
                                    }
                                    if (rankItemList!=null&&! rankItemList.isEmpty()){
                                        // "All" lights up only when every entry of rankItemList,
                                        // position 0 included, is selected, and the loop stops at
                                        // the first unselected one. When the list is empty the
                                        // three indicators keep whatever state they had.
                                        boolean show=true;
                                        for (RankDetailTitleBean.RankDetailTitleTopBean bean:rankItemList) {
                                            show=show&&bean.isSelected();
                                            if (! show) break;
                                        }
                                        if (ll_all!=null){
                                            ll_all.setSelected(show);
                                        }
                                        if (tv_all!=null){
                                            tv_all.setSelected(show);
                                            tv_all.setTypeface(show?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
                                        }
                                        if (iv_all!=null){
                                            iv_all.setSelected(show);
                                        }
                                    }
                                }
                            }));
                        }
                        if (ll_all!=null){
                            if (rankItemList!=null&&! rankItemList.isEmpty()){
                                // This is the same "all" rule as after a tap, applied once while
                                // the drawer is built so it opens showing the current state.
                                boolean show=true;
                                for (RankDetailTitleBean.RankDetailTitleTopBean bean:rankItemList) {
                                    show=show&&bean.isSelected();
                                    if (! show) break;
                                }
                                if (ll_all!=null){
                                    ll_all.setSelected(show);
                                }
                                if (tv_all!=null){
                                    tv_all.setSelected(show);
                                    tv_all.setTypeface(show?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
                                }
                                if (iv_all!=null){
                                    iv_all.setSelected(show);
                                }
                            }
                            ll_all.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (rankItemGroup==null||rankItemGroup.isEmpty()) return;
                                    // Select-all only ever sets flags to true, and tapping it
                                    // again does not clear them. Both the group items and every
                                    // header entry, position 0 included, are set, so the "all"
                                    // check stays true afterwards.
                                    for (RankDetailTitleBean.RankDetailTitleSelectBean bean:rankItemGroup) {
                                        ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> beans = bean.getList();
                                        if (beans!=null&&! beans.isEmpty()){
                                            for (RankDetailTitleBean.RankDetailTitleSelectItemBean ben:beans) {
                                                ben.setSelected(true);
                                            }
                                        }
                                    }
                                    if (rankItemList!=null&&! rankItemList.isEmpty()){
                                        for (RankDetailTitleBean.RankDetailTitleTopBean b:rankItemList) {
                                            b.setSelected(true);
                                        }
                                    }
                                    if (rv_content!=null){
                                        // Every group row may have changed, so the whole list is
                                        // refreshed instead of a single item.
                                        rv_content.getAdapter().notifyDataSetChanged();
                                    }
                                    if (ll_all!=null){
                                        ll_all.setSelected(true);
                                    }
                                    if (tv_all!=null){
                                        tv_all.setSelected(true);
                                        tv_all.setTypeface(Typeface.DEFAULT_BOLD);
                                    }
                                    if (iv_all!=null){
                                        iv_all.setSelected(true);
                                    }
                                }
                            });
                        }
                        TextView tv_cancel = findViewById(R.id.tv_cancel);
                        if (tv_cancel!=null){
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (rankItemList!=null&&! rankItemList.isEmpty()){
                                        for (int j = 1; j < rankItemList.size(); j++) {
                                            RankDetailTitleBean.RankDetailTitleTopBean bean = rankItemList.get(j);
                                            // A tag counts as selected again exactly when its
                                            // header view is visible. This reverts drawer changes
                                            // made since the last confirm, but position 0 is not
                                            // restored. It needs llTopTitle to hold a child for
                                            // every entry of rankItemList.
                                            boolean selected = llTopTitle.getChildAt(j).getVisibility()==View.VISIBLE;
                                            bean.setSelected(selected);
                                            if (rankItemGroup!=null&&! rankItemGroup.isEmpty()){
                                                boolean show=false;
                                                for (RankDetailTitleBean.RankDetailTitleSelectBean b:rankItemGroup) {
                                                    // show records that the matching group item has been
                                                    // found. The search stops at the first match across
                                                    // all groups, so each id is looked up once.
                                                    if (show) break;
                                                    ArrayList<RankDetailTitleBean.RankDetailTitleSelectItemBean> list = b.getList();
                                                    if (list!=null&&! list.isEmpty()){
                                                        for (RankDetailTitleBean.RankDetailTitleSelectItemBean beans:list) {
                                                            if (rankItemList.get(j).getId().equals(beans.getId())){
                                                                beans.setSelected(rankItemList.get(j).isSelected());
                                                                show=true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Cancel closes the drawer without rebuilding the header or
                                    // the lists.
                                    dismiss();
                                }
                            });
                        }
                        TextView tv_confirm = findViewById(R.id.tv_confirm);
                        if (tv_confirm!=null){
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @SuppressLint("ResourceType")
                                @Override
                                public void onClick(View view) {
                                    if (rankItemList!=null&&! rankItemList.isEmpty()){
                                        // The index is reset before the scan so that the first
                                        // selected entry wins.
                                        currentTagIndex=0;
                                        // The header is rebuilt from scratch in list order, which
                                        // keeps child indices equal to list indices.
                                        llTopTitle.removeAllViews();
                                        for (int i = 0; i < rankItemList.size(); i++) {
                                            RankDetailTitleBean.RankDetailTitleTopBean bean = rankItemList.get(i);
                                            // currentTagIndex ends as the first selected entry
                                            // after position 0, or stays 0 when there is none, so
                                            // 0 means "no current tag". Whether position 0 itself
                                            // is selected makes no difference. Example: selected
                                            // flags false, false, true, true give 2.
                                            if (currentTagIndex==0&&bean.isSelected()) currentTagIndex=i;
                                            TextView textView = new TextView(RankDetailActivity.this);
                                            textView.setText(bean.getName().trim());
                                            textView.setTextSize(14);
                                            textView.setTextColor(getResources().getColor(R.color.dark_AA));
                                            // The first column is 125dp wide and each tag column
                                            // is 75dp.
                                            textView.setWidth(i==0? DisplayUtils.dip2px(RankDetailActivity.this,125):DisplayUtils.dip2px(RankDetailActivity.this,75));
                                            // Only the current tag is bold. Position 0 never is,
                                            // and nothing is bold when currentTagIndex is 0.
                                            textView.setTypeface(currentTagIndex!=0&&i==currentTagIndex?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
                                            textView.setSingleLine();
                                            textView.setMaxLines(1);
                                            textView.setEllipsize(TextUtils.TruncateAt.END);
                                            textView.setGravity(Gravity.CENTER);
                                            // Unselected tags are added as GONE instead of being
                                            // left out, so child j of llTopTitle always matches
                                            // entry j of rankItemList. The cancel handler reads
                                            // visibility by that index, and the tag click handler
                                            // casts each child by it.
                                            textView.setVisibility(bean.isSelected()?View.VISIBLE:View.GONE);
                                            // Position 0 gets no click listener, so it can never
                                            // become the current tag.
                                            if (i!=0){
                                                final int finalI = i;
                                                textView.setOnClickListener(new View.OnClickListener() {
                                                    @SuppressLint("ResourceType")
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Clicking makes this tag current and re-bolds the
                                                        // header by child index, which relies on every child
                                                        // being a TextView.
                                                        currentTagIndex=finalI;
                                                        for (int j = 0; j < rankItemList.size(); j++) {
                                                            ((TextView)llTopTitle.getChildAt(j)).setTypeface(j==currentTagIndex?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
                                                        }
                                                        if (rankItemList.get(currentTagIndex).getRemarks().trim().length()>15){
                                                            // The collapsed text is the first 15 trimmed
                                                            // characters plus "... 查看全部描述>>". The link therefore
                                                            // starts at 15 + 3 dots + 1 space = 19, and its 8
                                                            // characters end at 27 (exclusive), so the whole
                                                            // string is 27 characters long. Changing the
                                                            // 15-character cut or the suffix means changing 19
                                                            // and 27 as well.
                                                            SpannableStringBuilder moreSSB=new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0,15)+"... 查看全部描述>>");
                                                            moreSSB.setSpan(new ClickableSpan() {
                                                                @Override
                                                                public void onClick(@NonNull View view) {
                                                                    // The expanded text is the trimmed remarks, one
                                                                    // space, then an 8-character link, so the span runs
                                                                    // from length+1 to length+9. For remarks of 20
                                                                    // characters that is 21 to 29. The offsets use the
                                                                    // trimmed length, so they only line up because the
                                                                    // text itself is built from the same trimmed string.
                                                                    SpannableStringBuilder builder=new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim()+" <<收起全部描述");
                                                                    builder.setSpan(new ClickableSpan() {
                                                                        @Override
                                                                        public void onClick(@NonNull View view) {
                                                                            // Clicking the collapse link puts back the collapsed
                                                                            // builder captured above. The two texts switch back
                                                                            // and forth without either one being rebuilt.
                                                                            tvKeyword.setText(moreSSB);
                                                                        }
                                                                    },rankItemList.get(currentTagIndex).getRemarks().trim().length()+1,rankItemList.get(currentTagIndex).getRemarks().trim().length()+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)),rankItemList.get(currentTagIndex).getRemarks().trim().length()+1,rankItemList.get(currentTagIndex).getRemarks().trim().length()+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                    tvKeyword.setText(builder);
                                                                }
                                                            },19,27,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            moreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)),19,27,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            tvKeyword.setText(moreSSB);
                                                        }else {
                                                            tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                                        }
                                                        // With no rows there is nothing to sort or show, so
                                                        // the adapters are left as they were.
                                                        if (rankDataList!=null&&! rankDataList.isEmpty()){
                                                            // This is an in-place bubble sort with the highest
                                                            // score first. Swapping only on a strict "less than"
                                                            // keeps rows with equal scores in their previous
                                                            // order. Example: scores "3", "", "7" are read as 3,
                                                            // 0, 7 and end as 7, 3, 0.
                                                            for (int j = 0; j < rankDataList.size()-1; j++) {
                                                                for (int k = 0; k < rankDataList.size()-1-j; k++) {
                                                                    // Scores are read at currentTagIndex-1 because
                                                                    // header position 0 is the fixed first column with
                                                                    // no score of its own, so tag 1 reads scores[0]. An
                                                                    // empty score counts as 0, and any other non-numeric
                                                                    // score makes Float.parseFloat throw.
                                                                    float targetScore = TextUtils.isEmpty(rankDataList.get(k).getScores().get(currentTagIndex-1).getScore())? 0f :Float.parseFloat(rankDataList.get(k).getScores().get(currentTagIndex-1).getScore());
                                                                    float compareScore = TextUtils.isEmpty(rankDataList.get(k+1).getScores().get(currentTagIndex-1).getScore())? 0f : Float.parseFloat(rankDataList.get(k+1).getScores().get(currentTagIndex-1).getScore());
                                                                    if (targetScore<compareScore){
                                                                        RankDetailContentBean.RankDetailContentItemBean bean=rankDataList.get(k);
                                                                        rankDataList.set(k,rankDataList.get(k+1));
                                                                        rankDataList.set(k+1,bean);
                                                                    }
                                                                }
                                                            }
                                                            // The branch follows tvMore's label: "查看更多" means
                                                            // the list is collapsed and shows five rows, and
                                                            // "收起列表" means it is expanded and shows all of them.
                                                            // Any other label leaves all three adapters as they
                                                            // were.
                                                            String s = tvMore.getText().toString().trim();
                                                            switch (s){
                                                                case "查看更多":// 查看列表状态, 详细信息只显示5条
                                                                    RankDetailContentLeftTitleRVAdapter contentLeftTitleRVAdapter_3 = new RankDetailContentLeftTitleRVAdapter(RankDetailActivity.this, R.layout.item_rank_tag, 5);
                                                                    rvLeftTitle.setAdapter(contentLeftTitleRVAdapter_3);
                                                                    // The row position handed to onAdd and onMore
                                                                    // indexes rankDataList directly; in the five-row
                                                                    // view those positions are the same as in the full
                                                                    // list.
                                                                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(RankDetailActivity.this, R.layout.item_rank, rankDataList.subList(0,5), rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                                                                        @Override
                                                                        public void onAdd(int i) {
                                                                            // The row index is stored before addRank() runs.
                                                                            currentAddIndex =i;
                                                                            addRank();
                                                                        }
                                                                        @Override
                                                                        public void onMore(int i) {
                                                                            // 跳转详情页面
                                                                            Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                                            intent.putExtra("rankID",rankDataList.get(i).getId());
                                                                            intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                                            // count passes the compare counter's displayed text
                                                                            // unchanged.
                                                                            intent.putExtra("count",tvCompare.getText().toString().trim());
                                                                            // dropItemID joins the ids of the chosen dropdown
                                                                            // entries in group order 0, 1, 2, skipping groups at
                                                                            // -1 and putting a comma only between ids that are
                                                                            // present. Example: indices -1, 3, 0 give the id of
                                                                            // group 1 item 3, a comma, then the id of group 2
                                                                            // item 0. When nothing is chosen the extra is not
                                                                            // added at all.
                                                                            String s="";
                                                                            if (currentSelectIndex_1!=-1){
                                                                                s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                            }
                                                                            if (currentSelectIndex_2!=-1){
                                                                                if (currentSelectIndex_1!=-1){
                                                                                    s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }else {
                                                                                    s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }
                                                                            }
                                                                            if (currentSelectIndex_3!=-1){
                                                                                // The third id starts the string only when neither
                                                                                // earlier group is chosen; otherwise it is appended
                                                                                // after a comma.
                                                                                if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                                                    s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }else {
                                                                                    s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }
                                                                            }
                                                                            if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                                            // ArrayList extras go in through the Serializable
                                                                            // overload of putExtra, so the beans inside must be
                                                                            // serializable for the launch to succeed.
                                                                            intent.putExtra("titleItemID", rankItemGroup);
                                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                            list.add(rankDataList.get(i));
                                                                            // The opened page receives only this one row,
                                                                            // wrapped in a one-element list.
                                                                            intent.putExtra("contentItemID", list);
                                                                            startActivity(intent);
                                                                        }
                                                                    }));
                                                                    // The chart shows score column currentTagIndex-1,
                                                                    // the same column the rows were just sorted by.
                                                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(RankDetailActivity.this, R.layout.item_rank_chart, rankDataList.subList(0,5), currentTagIndex-1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                                                                        @Override
                                                                        public void onAdd(int i) {
                                                                            currentAddIndex =i;
                                                                            addRank();
                                                                        }
                                                                        @Override
                                                                        public void onMore(int i) {
                                                                            // 跳转详情页面
                                                                            Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                                            intent.putExtra("rankID",rankDataList.get(i).getId());
                                                                            intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                                            intent.putExtra("count",tvCompare.getText().toString().trim());
                                                                            String s="";
                                                                            if (currentSelectIndex_1!=-1){
                                                                                s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                            }
                                                                            if (currentSelectIndex_2!=-1){
                                                                                if (currentSelectIndex_1!=-1){
                                                                                    s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }else {
                                                                                    s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }
                                                                            }
                                                                            if (currentSelectIndex_3!=-1){
                                                                                if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                                                    s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }else {
                                                                                    s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }
                                                                            }
                                                                            if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                                            intent.putExtra("titleItemID", rankItemGroup);
                                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                            list.add(rankDataList.get(i));
                                                                            intent.putExtra("contentItemID", list);
                                                                            startActivity(intent);
                                                                        }
                                                                    }));
                                                                    break;
                                                                case "收起列表":// 显示全部
                                                                    RankDetailContentLeftTitleRVAdapter contentLeftTitleRVAdapter_1 = new RankDetailContentLeftTitleRVAdapter(RankDetailActivity.this, R.layout.item_rank_tag, rankDataList.size());
                                                                    rvLeftTitle.setAdapter(contentLeftTitleRVAdapter_1);
                                                                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(RankDetailActivity.this, R.layout.item_rank, rankDataList, rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                                                                        @Override
                                                                        public void onAdd(int i) {
                                                                            currentAddIndex =i;
                                                                            addRank();
                                                                        }
                                                                        @Override
                                                                        public void onMore(int i) {
                                                                            // 跳转详情页面
                                                                            Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                                            intent.putExtra("rankID",rankDataList.get(i).getId());
                                                                            intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                                            intent.putExtra("count",tvCompare.getText().toString().trim());
                                                                            String s="";
                                                                            if (currentSelectIndex_1!=-1){
                                                                                s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                            }
                                                                            if (currentSelectIndex_2!=-1){
                                                                                if (currentSelectIndex_1!=-1){
                                                                                    s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }else {
                                                                                    s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }
                                                                            }
                                                                            if (currentSelectIndex_3!=-1){
                                                                                if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                                                    s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }else {
                                                                                    s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }
                                                                            }
                                                                            if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                                            intent.putExtra("titleItemID", rankItemGroup);
                                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                            list.add(rankDataList.get(i));
                                                                            intent.putExtra("contentItemID", list);
                                                                            startActivity(intent);
                                                                        }
                                                                    }));
                                                                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(RankDetailActivity.this, R.layout.item_rank_chart, rankDataList, currentTagIndex-1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                                                                        @Override
                                                                        public void onAdd(int i) {
                                                                            currentAddIndex =i;
                                                                            addRank();
                                                                        }
                                                                        @Override
                                                                        public void onMore(int i) {
                                                                            // 跳转详情页面
                                                                            Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                                            intent.putExtra("rankID",rankDataList.get(i).getId());
                                                                            intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                                            intent.putExtra("count",tvCompare.getText().toString().trim());
                                                                            String s="";
                                                                            if (currentSelectIndex_1!=-1){
                                                                                s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                                            }
                                                                            if (currentSelectIndex_2!=-1){
                                                                                if (currentSelectIndex_1!=-1){
                                                                                    s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }else {
                                                                                    s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                                                }
                                                                            }
                                                                            if (currentSelectIndex_3!=-1){
                                                                                if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                                                    s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }else {
                                                                                    s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                                                }
                                                                            }
                                                                            if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                                            intent.putExtra("titleItemID", rankItemGroup);
                                                                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                                            list.add(rankDataList.get(i));
                                                                            intent.putExtra("contentItemID", list);
                                                                            startActivity(intent);
                                                                        }
                                                                    }));
                                                                    break;
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                            llTopTitle.addView(textView);
                                        }
                                        // With no current tag the description is cleared.
                                        if (currentTagIndex!=0){
                                            // 显示关键字和描述
                                            if (rankItemList.get(currentTagIndex).getRemarks().trim().length()>15){
                                                // The same layout as in the tag click handler: 15
                                                // characters, three dots and a space put the
                                                // 8-character link at 19 to 27. The cut, the suffix
                                                // and both offsets have to change together.
                                                SpannableStringBuilder moreSSB=new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim().substring(0,15)+"... 查看全部描述>>");
                                                moreSSB.setSpan(new ClickableSpan() {
                                                    @Override
                                                    public void onClick(@NonNull View view) {
                                                        // This expanded text puts the arrows after the label
                                                        // instead of before it. The link is still the 8
                                                        // characters after the space, so length+1 to
                                                        // length+9 covers it either way.
                                                        SpannableStringBuilder builder=new SpannableStringBuilder(rankItemList.get(currentTagIndex).getRemarks().trim()+" 收起全部描述<<");
                                                        builder.setSpan(new ClickableSpan() {
                                                            @Override
                                                            public void onClick(@NonNull View view) {
                                                                tvKeyword.setText(moreSSB);
                                                            }
                                                        },rankItemList.get(currentTagIndex).getRemarks().trim().length()+1,rankItemList.get(currentTagIndex).getRemarks().trim().length()+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)),rankItemList.get(currentTagIndex).getRemarks().trim().length()+1,rankItemList.get(currentTagIndex).getRemarks().trim().length()+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        tvKeyword.setText(builder);
                                                    }
                                                },19,27,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                moreSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)),19,27,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                tvKeyword.setText(moreSSB);
                                            }else {
                                                // Remarks of 15 characters or fewer are shown in
                                                // full, without a link.
                                                tvKeyword.setText(rankItemList.get(currentTagIndex).getRemarks().trim());
                                            }
                                        }else {
                                            tvKeyword.setText("");
                                        }
                                    }
                                    if (currentTagIndex!=0) {
                                        // rankDataList is read here without a null check, so it
                                        // must already be set when confirm is tapped.
                                        for (int j = 0; j < rankDataList.size()-1; j++) {
                                            for (int k = 0; k < rankDataList.size()-1-j; k++) {
                                                // This is the same descending, in-place bubble sort
                                                // as in the tag click handler, keyed on
                                                // scores[currentTagIndex-1]. It only runs when a tag
                                                // is current, so index -1 is never read here.
                                                float targetScore = TextUtils.isEmpty(rankDataList.get(k).getScores().get(currentTagIndex-1).getScore())? 0f :Float.parseFloat(rankDataList.get(k).getScores().get(currentTagIndex-1).getScore());
                                                float compareScore = TextUtils.isEmpty(rankDataList.get(k+1).getScores().get(currentTagIndex-1).getScore())? 0f : Float.parseFloat(rankDataList.get(k+1).getScores().get(currentTagIndex-1).getScore());
                                                if (targetScore<compareScore){
                                                    RankDetailContentBean.RankDetailContentItemBean bean=rankDataList.get(k);
                                                    rankDataList.set(k,rankDataList.get(k+1));
                                                    rankDataList.set(k+1,bean);
                                                }
                                            }
                                        }
                                    }
                                    String s = tvMore.getText().toString().trim();
                                    switch (s){
                                        case "查看更多":// 查看列表状态, 详细信息只显示5条
                                            // In collapsed mode the tag column is sized to five
                                            // rows to match the five data rows.
                                            RankDetailContentLeftTitleRVAdapter contentLeftTitleRVAdapter_3 = new RankDetailContentLeftTitleRVAdapter(RankDetailActivity.this, R.layout.item_rank_tag, 5);
                                            rvLeftTitle.setAdapter(contentLeftTitleRVAdapter_3);
                                            // subList(0,5) needs at least five entries. It is a
                                            // view over rankDataList, so later in-place sorts also
                                            // reorder what these adapters show.
                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(RankDetailActivity.this, R.layout.item_rank, rankDataList.subList(0,5), rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                                                @Override
                                                public void onAdd(int i) {
                                                    currentAddIndex =i;
                                                    addRank();
                                                }
                                                @Override
                                                public void onMore(int i) {
                                                    // 跳转详情页面
                                                    Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                    intent.putExtra("rankID",rankDataList.get(i).getId());
                                                    intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                    intent.putExtra("count",tvCompare.getText().toString().trim());
                                                    String s="";
                                                    if (currentSelectIndex_1!=-1){
                                                        s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2!=-1){
                                                        if (currentSelectIndex_1!=-1){
                                                            s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }else {
                                                            s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3!=-1){
                                                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                            s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }else {
                                                            s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                    intent.putExtra("titleItemID", rankItemGroup);
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add(rankDataList.get(i));
                                                    intent.putExtra("contentItemID", list);
                                                    startActivity(intent);
                                                }
                                            }));
                                            // Here currentTagIndex may be 0, in which case the
                                            // chart receives column -1 and the rows keep their
                                            // previous order.
                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(RankDetailActivity.this, R.layout.item_rank_chart, rankDataList.subList(0,5), currentTagIndex-1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                                                @Override
                                                public void onAdd(int i) {
                                                    currentAddIndex =i;
                                                    addRank();
                                                }
                                                @Override
                                                public void onMore(int i) {
                                                    // 跳转详情页面
                                                    Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                    intent.putExtra("rankID",rankDataList.get(i).getId());
                                                    intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                    intent.putExtra("count",tvCompare.getText().toString().trim());
                                                    String s="";
                                                    if (currentSelectIndex_1!=-1){
                                                        s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2!=-1){
                                                        if (currentSelectIndex_1!=-1){
                                                            s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }else {
                                                            s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3!=-1){
                                                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                            s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }else {
                                                            s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                    intent.putExtra("titleItemID", rankItemGroup);
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add(rankDataList.get(i));
                                                    intent.putExtra("contentItemID", list);
                                                    startActivity(intent);
                                                }
                                            }));
                                            break;
                                        case "收起列表":// 显示全部
                                            // In expanded mode every row is shown, and the tag
                                            // column is given the full row count.
                                            RankDetailContentLeftTitleRVAdapter contentLeftTitleRVAdapter_1 = new RankDetailContentLeftTitleRVAdapter(RankDetailActivity.this, R.layout.item_rank_tag, rankDataList.size());
                                            rvLeftTitle.setAdapter(contentLeftTitleRVAdapter_1);
                                            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(RankDetailActivity.this, R.layout.item_rank, rankDataList, rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                                                @Override
                                                public void onAdd(int i) {
                                                    currentAddIndex =i;
                                                    addRank();
                                                }
                                                @Override
                                                public void onMore(int i) {
                                                    // 跳转详情页面
                                                    Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                    intent.putExtra("rankID",rankDataList.get(i).getId());
                                                    intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                    intent.putExtra("count",tvCompare.getText().toString().trim());
                                                    String s="";
                                                    if (currentSelectIndex_1!=-1){
                                                        s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2!=-1){
                                                        if (currentSelectIndex_1!=-1){
                                                            s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }else {
                                                            s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3!=-1){
                                                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                            s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }else {
                                                            s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                    intent.putExtra("titleItemID", rankItemGroup);
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add(rankDataList.get(i));
                                                    intent.putExtra("contentItemID", list);
                                                    startActivity(intent);
                                                }
                                            }));
                                            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(RankDetailActivity.this, R.layout.item_rank_chart, rankDataList, currentTagIndex-1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                                                @Override
                                                public void onAdd(int i) {
                                                    currentAddIndex =i;
                                                    addRank();
                                                }
                                                @Override
                                                public void onMore(int i) {
                                                    // 跳转详情页面
                                                    Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                                                    intent.putExtra("rankID",rankDataList.get(i).getId());
                                                    intent.putExtra("isAdd",rankDataList.get(i).getCompared());
                                                    intent.putExtra("count",tvCompare.getText().toString().trim());
                                                    String s="";
                                                    if (currentSelectIndex_1!=-1){
                                                        s = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                                    }
                                                    if (currentSelectIndex_2!=-1){
                                                        if (currentSelectIndex_1!=-1){
                                                            s += ","+ dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }else {
                                                            s = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                                        }
                                                    }
                                                    if (currentSelectIndex_3!=-1){
                                                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                                            s = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }else {
                                                            s += ","+ dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(s)) intent.putExtra("dropItemID",s);
                                                    intent.putExtra("titleItemID", rankItemGroup);
                                                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                                                    list.add(rankDataList.get(i));
                                                    intent.putExtra("contentItemID", list);
                                                    startActivity(intent);
                                                }
                                            }));
                                            break;
                                    }
                                    // The drawer closes only after the header, the description and
                                    // the lists have been rebuilt.
                                    dismiss();
                                }
                            });
                        }
                    }
                })
                .show();
    }
}
