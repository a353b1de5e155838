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
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v3;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.resource.ConstantResources;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;

/**
 * Rank detail screen. Three lists are shown side by side: rvLeftTitle, rvContent and
 * rvContentChart. The screen can be closed by dragging.
 */
@EnableDragToClose
public class RankDetailActivity_v3 extends BaseActivity {

    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;

    /**
     * Entries are typed as Object, but onMore casts every clicked entry to
     * RankDetailContentItemBean. An entry of any other type would throw ClassCastException on
     * click.
     */
    private ArrayList<Object> dataArrayList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;

    private int currentTagIndex;
    /**
     * A value of -1 means nothing is chosen in that dropdown. currentSelectIndex_n indexes
     * dropList.get(n - 1).getData(), so a value other than -1 needs dropList to reach that slot.
     */
    private int currentSelectIndex_1 = -1, currentSelectIndex_2 = -1, currentSelectIndex_3 = -1;
    private int currentAddIndex;
    private ArrayList<String> maxScores;


    /**
     * Switches the rank list between its full and collapsed states.
     */
    @SuppressLint("ResourceType")
    private void more() {
        // The label text is the only record of the list state. Any text other than the two
        // literals below matches no case, and the method then does nothing.
        String title = tvMore.getText().toString().trim();
        switch (title) {
            case "查看更多":
                // With a null or empty list the label, the arrow and the adapters all stay as they
                // are.
                if (dataArrayList != null && !dataArrayList.isEmpty()) {
                    tvMore.setText("收起列表");
                    ivMore.startAnimation(BaseApplication.getInstance().getClockwiseRotateAnimation());
                    // All three adapters are rebuilt over the same list, so their rows stay
                    // aligned position by position.
                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_tag, dataArrayList));
                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank, dataArrayList, rankItemList, new RankDetailContentRightContentRVAdapter_v3.Callback() {
                        @Override
                        public void onAdd(int position) {
                            // The position is stored before addRank() is called.
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                            // This click handler is repeated in all four adapter callbacks in this
                            // method. A change to the extras must be made in every copy, or the
                            // two list states will open RankInforActivity with different data.
                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                            //把ID传过去
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            //是否加入对比的状态code值
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            // The compare label text is passed on as a trimmed string, not as a
                            // number.
                            intent.putExtra("count", tvCompare.getText().toString().trim());

                            //选择的下拉栏ID值
                            String currentRankDropCondition = "";
                            // The chosen dropdown ids are joined with commas in dropdown order,
                            // and unset dropdowns are skipped. For example, with dropdowns 1 and 3
                            // set to ids "a" and "c" the result is "a,c". With only dropdown 2 set
                            // it is just its id, with no leading comma.
                            if (currentSelectIndex_1 != -1) {
                                currentRankDropCondition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    currentRankDropCondition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    currentRankDropCondition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                // A comma is written only when an earlier dropdown already added
                                // an id.
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    currentRankDropCondition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    currentRankDropCondition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }

                            // When no dropdown is set, "dropItemID" is left out of the intent
                            // entirely rather than sent as an empty string.
                            if (!TextUtils.isEmpty(currentRankDropCondition)) {
                                intent.putExtra("dropItemID", currentRankDropCondition);
                            }
                            // The whole selected-group list is sent under one key, so its element
                            // type must be serializable for the intent.
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> itemArrayList = new ArrayList<>();
                            // A one-element list is sent, holding only the clicked item.
                            itemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", itemArrayList);
                            startActivity(intent);
                        }
                    }));
                    // The chart adapter receives currentTagIndex reduced by one, unlike the other
                    // two adapters, which do not take it.
                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_chart, dataArrayList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                            //把ID传过去
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            //是否加入对比的状态code值
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());

                            //选择的下拉栏ID值
                            String currentRankDropCondition = "";
                            if (currentSelectIndex_1 != -1) {
                                currentRankDropCondition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    currentRankDropCondition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    currentRankDropCondition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    currentRankDropCondition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    currentRankDropCondition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }

                            if (!TextUtils.isEmpty(currentRankDropCondition)) {
                                intent.putExtra("dropItemID", currentRankDropCondition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> itemArrayList = new ArrayList<>();
                            itemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", itemArrayList);
                            startActivity(intent);
                        }
                    }));
                }
                break;
            case "收起列表":
                if (dataArrayList != null && !dataArrayList.isEmpty()) {
                    tvMore.setText("查看更多");
                    ivMore.startAnimation(BaseApplication.getInstance().getAntiClockwiseRotateAnimation());
                    // subList(0, RANK_ITEM_COUNT) throws IndexOutOfBoundsException when
                    // dataArrayList holds fewer than RANK_ITEM_COUNT entries. The collapsed state
                    // therefore relies on the list having at least that many. The sublist is a
                    // view backed by dataArrayList, not a copy.
                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_tag, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT)));
                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), rankItemList, new RankDetailContentRightContentRVAdapter_v3.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            // The sublist starts at index 0, so an adapter position equals the
                            // same index in dataArrayList. Reading dataArrayList.get(position)
                            // therefore returns the clicked row.
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                            //把ID传过去
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            //是否加入对比的状态code值
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());

                            //选择的下拉栏ID值
                            String currentRankDropCondition = "";
                            if (currentSelectIndex_1 != -1) {
                                currentRankDropCondition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    currentRankDropCondition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    currentRankDropCondition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    currentRankDropCondition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    currentRankDropCondition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }

                            if (!TextUtils.isEmpty(currentRankDropCondition)) {
                                intent.putExtra("dropItemID", currentRankDropCondition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> itemArrayList = new ArrayList<>();
                            itemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", itemArrayList);
                            startActivity(intent);
                        }
                    }));
                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v3.this, R.layout.item_rank_chart, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                            //把ID传过去
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            //是否加入对比的状态code值
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());

                            //选择的下拉栏ID值
                            String currentRankDropCondition = "";
                            if (currentSelectIndex_1 != -1) {
                                currentRankDropCondition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    currentRankDropCondition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    currentRankDropCondition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    currentRankDropCondition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    currentRankDropCondition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }

                            if (!TextUtils.isEmpty(currentRankDropCondition)) {
                                intent.putExtra("dropItemID", currentRankDropCondition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> itemArrayList = new ArrayList<>();
                            itemArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", itemArrayList);
                            startActivity(intent);
                        }
                    }));
                    // Only collapsing scrolls the view. Expanding leaves the scroll position where
                    // it was.
                    WindowUtils.smoothScrollToView(nsvContent, llContent);
                }
                break;
        }
    }
}
