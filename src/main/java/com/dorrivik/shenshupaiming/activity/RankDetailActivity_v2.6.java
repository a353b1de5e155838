package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v2;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;

@EnableDragToClose
public class RankDetailActivity_v2 extends BaseActivity {

    /**
     * The rows are stored as Object and cast to RankDetailContentItemBean wherever they are read.
     */
    private ArrayList<Object> dataArrayList;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;
    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    private int currentAddIndex;
    private int currentTagIndex;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * A value of -1 means the matching dropdown has no selection. Otherwise it is an index into
     * that dropdown's data list.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;

    /**
     * Switches the rank list between showing the first five rows and the full list,
     * rebuilding the title, content and chart adapters for the new state.
     */
    @SuppressLint("ResourceType")
    private void more() {
        // The button's visible label is the only record of the expanded or collapsed state, so
        // these case strings must match the texts set below exactly.
        switch (tvMore.getText().toString().trim()) {
            case "收起列表":
                // Nothing is rebuilt and the label stays unchanged when there are no rows.
                if ((dataArrayList == null || dataArrayList.isEmpty())) {
                    return;
                }
                tvMore.setText("查看更多");
                ivMore.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                // The collapsed view shows rows 0 to 4, so subList(0, 5) needs at least five rows.
                // The sublist starts at 0, so an adapter position is also the row's index in
                // dataArrayList.
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList.subList(0, 5)));
                // All three adapters are rebuilt from the same rows so the left titles, content
                // and chart stay aligned row for row.
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList.subList(0, 5), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                    @Override
                    public void onAdd(int position) {
                        // The tapped row is stored before addRank() is called.
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                        // Every row in dataArrayList is cast to RankDetailContentItemBean, so the
                        // list may hold only that type.
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        // The compare count is passed as the trimmed label text, not as a number.
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        // This builds a comma-separated list of the chosen dropdown item ids, in
                        // dropdown order 1, 2, 3, skipping any dropdown still at -1. For example,
                        // with no choice in the first dropdown and ids 7 and 9 chosen in the
                        // second and third, the result is "7,9".
                        String dropItemID = "";
                        if (currentSelectIndex_1 != -1) {
                            // Index n of currentSelectIndex_n points into the data of dropList
                            // entry n-1, so dropList must hold an entry for each dropdown that has
                            // a selection.
                            dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(0).getData().get(currentSelectIndex_1)).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                        }
                        // When no dropdown is chosen, the extra is left out rather than sent as an
                        // empty string.
                        if (!TextUtils.isEmpty(dropItemID)) {
                            intent.putExtra("dropItemID", dropItemID);
                        }
                        // Every selected group is sent, not just the one for this row.
                        intent.putExtra("titleItemID", rankItemGroup);
                        // The tapped row is wrapped in a single-item list under "contentItemID".
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // The chart gets the same currentTagIndex - 1 offset in both states.
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_chart, dataArrayList.subList(0, 5), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        // This sends the same extras as the content adapter's onMore, so a change
                        // to one needs the same change in the other three copies.
                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dropItemID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(0).getData().get(currentSelectIndex_1)).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                        }
                        if (!TextUtils.isEmpty(dropItemID)) {
                            intent.putExtra("dropItemID", dropItemID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // Only collapsing scrolls back to the list container. Expanding leaves the scroll
                // position as it is.
                WindowUtils.smoothScrollToView(nsvContent, llContent);
                break;
            case "查看更多":
                if ((dataArrayList == null || dataArrayList.isEmpty())) {
                    return;
                }
                // The label flips first, so the next tap takes the collapse branch.
                tvMore.setText("收起列表");
                // The rotation direction is paired with the state: clockwise when expanding,
                // anticlockwise when collapsing.
                ivMore.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                // When expanded, the adapters are bound to the whole list. This is the same object
                // as the collapsed sublist's backing list, so positions index dataArrayList
                // directly.
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank_tag, dataArrayList));
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this, R.layout.item_rank, dataArrayList, rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                    }

                    @Override
                    public void onMore(int position) {
                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dropItemID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(0).getData().get(currentSelectIndex_1)).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                        }
                        if (!TextUtils.isEmpty(dropItemID)) {
                            intent.putExtra("dropItemID", dropItemID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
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
                        Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        String dropItemID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(0).getData().get(currentSelectIndex_1)).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                            else
                                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
                        }
                        if (!TextUtils.isEmpty(dropItemID)) {
                            intent.putExtra("dropItemID", dropItemID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                break;
            // Any other label text leaves the list unchanged.
            default:
                break;
        }
    }

}
