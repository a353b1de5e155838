package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;

@EnableDragToClose
public class RankDetailActivity extends BaseActivity {

    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.ll_officeTag)
    LinearLayout llOfficeTag;
    @BindView(R.id.tv_officeTag)
    TextView tvOfficeTag;
    @BindView(R.id.ll_videoTag)
    LinearLayout llVideoTag;
    @BindView(R.id.tv_videoTag)
    TextView tvVideoTag;

    private String rankID;
    private boolean isOfficeOnly, isVideoOnly;
    /**
     * Each index is -1 until the user picks an entry in its drop list. Index _1 reads
     * dropList.get(0), _2 reads get(1) and _3 reads get(2).
     */
    private int currentSelectIndex_1 = -1, currentSelectIndex_2 = -1, currentSelectIndex_3 = -1;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    private int currentIndex, currentAddIndex, currentTagIndex;

    @OnClick({R.id.tv_share, R.id.ll_right, R.id.ll_left, R.id.ll_select, R.id.ll_compare, R.id.ll_office, R.id.ll_video, R.id.ll_select1, R.id.ll_select2, R.id.ll_select3, R.id.ll_chart, R.id.ll_more, R.id.ll_officeTag, R.id.ll_videoTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                sharePicture();
                break;
            case R.id.ll_more:
                more();
                break;
            case R.id.ll_select3:
                select3();
                break;
            case R.id.ll_select2:
                select2();
                break;
            case R.id.ll_select1:
                select1();
                break;
            case R.id.ll_chart:
                chart();
                break;
            case R.id.ll_office:
            // The header button and the tag button share one handler, so both rows always show the
            // same filter state.
            case R.id.ll_officeTag:
                office();
                break;
            case R.id.ll_video:
            case R.id.ll_videoTag:
                video();
                break;
            case R.id.ll_compare:
                compare();
                break;
            case R.id.ll_select:
                select();
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_right:
                share();
                break;
        }
    }

    // 展示分享图片
    private void sharePicture() {
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("rankID", rankID);
        // Joins the ids of the picked drop entries with commas, in list order, skipping lists left
        // at -1. For example, picks "a" in list 1 and "c" in list 3 with nothing in list 2 give
        // "a,c". Picking only "c" gives just "c", with no leading comma.
        String selectIDs = "";
        if (currentSelectIndex_1 != -1) {
            selectIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
        }
        if (currentSelectIndex_2 != -1) {
            selectIDs = currentSelectIndex_1 != -1 ? selectIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() : dropList.get(1).getData().get(currentSelectIndex_2).getId();
        }
        if (currentSelectIndex_3 != -1) {
            selectIDs = currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1 ? dropList.get(2).getData().get(currentSelectIndex_3).getId() : selectIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
        }
        // When no drop list has a pick, the extra is left out rather than sent as an empty string.
        if (!TextUtils.isEmpty(selectIDs)) {
            intent.putExtra("dropItemID", selectIDs);
        }
        // The lists go in as Serializable extras, so their bean elements must be serializable or
        // starting the activity fails.
        intent.putExtra("titleItemID", rankItemGroup);
        intent.putExtra("contentItemID", rankDataList);
        // ShareActivity gets shareType 1 from this page.
        intent.putExtra("shareType", 1);
        startActivity(intent);
    }

    // 我的竞品
    private void compare() {
        Intent intent = new Intent(this, MyCompareActivity.class);
        intent.putExtra("rankID", rankID);
        startActivity(intent);
    }

    private void office() {
        // Each tap flips the filter. Both the header copy and the tag copy are restyled so neither
        // falls out of step with the flag.
        isOfficeOnly = !isOfficeOnly;
        llOffice.setSelected(isOfficeOnly);
        tvOffice.setSelected(isOfficeOnly);
        tvOffice.setTypeface(isOfficeOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        llOfficeTag.setSelected(isOfficeOnly);
        tvOfficeTag.setSelected(isOfficeOnly);
        tvOfficeTag.setTypeface(isOfficeOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Set to 1 before reloading, so the reload does not keep the index reached under the
        // previous filter.
        currentIndex = 1;
        getArticleData();
    }

    private void video() {
        isVideoOnly = !isVideoOnly;
        llVideo.setSelected(isVideoOnly);
        tvVideo.setSelected(isVideoOnly);
        tvVideo.setTypeface(isVideoOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        llVideoTag.setSelected(isVideoOnly);
        tvVideoTag.setSelected(isVideoOnly);
        tvVideoTag.setTypeface(isVideoOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        currentIndex = 1;
        getArticleData();
    }

    // 展开或收起列表
    @SuppressLint("ResourceType")
    private void more() {
        // The visible label text is the expand/collapse state. Changing either string here without
        // changing the matching setText breaks the toggle.
        switch (tvMore.getText().toString().trim()) {
            case "查看更多":
                // With no rows, the label, the arrow and the lists are all left as they were.
                if (rankDataList == null || rankDataList.isEmpty()) {
                    return;
                }
                tvMore.setText("收起列表");
                ivMore.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                // The left rank column is sized to the full row count so its labels line up with
                // the expanded rows.
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter(this, R.layout.item_rank_tag, rankDataList.size()));
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(this, R.layout.item_rank, rankDataList, rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                    @Override
                    public void onAdd(int position) {
                        // The position is relative to this adapter's list, which here is the whole
                        // of rankDataList.
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        // Opens another detail page for the tapped row. It carries the current
                        // drop picks, the title group and a one-item list holding only that row.
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        // The compare count is passed as the label's text, not as a number.
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String selectIDs = "";
                        if (currentSelectIndex_1 != -1) {
                            selectIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            selectIDs = currentSelectIndex_1 != -1 ? selectIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() : dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            selectIDs = currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1 ? dropList.get(2).getData().get(currentSelectIndex_3).getId() : selectIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                        if (!TextUtils.isEmpty(selectIDs)) {
                            intent.putExtra("dropItemID", selectIDs);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // The chart list is rebuilt together with rvContent so both columns show the same
                // rows. Its callbacks behave the same way.
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(this, R.layout.item_rank_chart, rankDataList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        // Builds the same extras as the rvContent onMore above, so the opened page
                        // does not depend on which column was tapped.
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String selectIDs = "";
                        if (currentSelectIndex_1 != -1) {
                            selectIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            selectIDs = currentSelectIndex_1 != -1 ? selectIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() : dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            selectIDs = currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1 ? dropList.get(2).getData().get(currentSelectIndex_3).getId() : selectIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                        if (!TextUtils.isEmpty(selectIDs)) {
                            intent.putExtra("dropItemID", selectIDs);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                break;
            case "收起列表":
                // The same empty guard as the expand branch applies, so collapsing with no rows
                // changes nothing.
                if (rankDataList == null || rankDataList.isEmpty()) {
                    return;
                }
                tvMore.setText("查看更多");
                ivMore.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                // The collapsed view shows the first five rows. The left column is fixed at five
                // to match them.
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter(this, R.layout.item_rank_tag, 5));
                // subList(0, 5) needs at least five rows, otherwise it throws
                // IndexOutOfBoundsException. Because it is a view starting at 0, positions 0–4
                // from the callbacks still index rankDataList directly in onMore.
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter(this, R.layout.item_rank, rankDataList.subList(0, 5), rankItemList, new RankDetailContentRightContentRVAdapter.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String selectIDs = "";
                        if (currentSelectIndex_1 != -1) {
                            selectIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            selectIDs = currentSelectIndex_1 != -1 ? selectIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() : dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            selectIDs = currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1 ? dropList.get(2).getData().get(currentSelectIndex_3).getId() : selectIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                        if (!TextUtils.isEmpty(selectIDs)) {
                            intent.putExtra("dropItemID", selectIDs);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // The chart column is cut to the same five rows as rvContent so the two columns
                // stay aligned.
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter(this, R.layout.item_rank_chart, rankDataList.subList(0, 5), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity.this, RankDetailActivity.class);
                        intent.putExtra("rankID", rankDataList.get(position).getId());
                        intent.putExtra("isAdd", rankDataList.get(position).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String selectIDs = "";
                        if (currentSelectIndex_1 != -1) {
                            selectIDs = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            selectIDs = currentSelectIndex_1 != -1 ? selectIDs + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId() : dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            selectIDs = currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1 ? dropList.get(2).getData().get(currentSelectIndex_3).getId() : selectIDs + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                        if (!TextUtils.isEmpty(selectIDs)) {
                            intent.putExtra("dropItemID", selectIDs);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add(rankDataList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // Runs only on collapse. The list gets shorter, so scrolling back to it keeps the
                // user from being left below it.
                WindowUtils.smoothScrollToView(nsvContent, llContent);
                break;
        }
    }

}
