package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v4;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v4;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.resource.ConstantResources;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This screen lists a ranking's items ordered by one score column, with add-to-compare and item
 * detail links. The annotation enables drag-to-close.
 */
@EnableDragToClose
public class RankDetailActivity_v5 extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_chart)
    ImageView ivChart;
    @BindView(R.id.rv_leftTitle)
    RecyclerView rvLeftTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_compare)
    TextView tvCompare;

    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList, rankDataListAll;
    /**
     * The three currentSelectIndex values use -1 for "nothing selected". page and totalPage start
     * at 1.
     */
    private int currentSelectIndex_1 = -1, currentSelectIndex_2 = -1, currentSelectIndex_3 = -1, currentTagIndex, page = 1, totalPage = 1, currentAddIndex;
    private ArrayList<Object> dataArrayList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    /**
     * Replaced on every load from the bean and passed to every chart adapter. The load code checks
     * it for null.
     */
    private ArrayList<String> maxScores;

    // Fills the title and binds the left title, right content and chart lists to the loaded rank content
    @SuppressLint("ResourceType")
    private void setRankDetailContentData(RankDetailContentBean rankDetailContentBean) {
        // Each new load starts again from the first page.
        page = 1;
        DataUtils.setStringData(tvTitle, rankDetailContentBean.getName());
        maxScores = rankDetailContentBean.getMaxScores();
        if (maxScores != null && !maxScores.isEmpty()) {
        }


        // Both lists are cleared first so a reload replaces the previous contents instead of
        // appending to them. Both must already be non-null, because this method does not create
        // them.
        rankDataList.clear();
        rankDataListAll.clear();
        // Only rankDataList is sorted below. rankDataListAll is filled from a separate deepCopy
        // call and keeps the order the bean returned.
        rankDataList.addAll(deepCopy(rankDetailContentBean.getRankDataList()));
        rankDataListAll.addAll(deepCopy(rankDetailContentBean.getRankDataList()));

        // Integer division: 25 items with a page size of 10 give 2, and fewer items than one page
        // give 0. Sorting does not change the size, so computing this before the sort gives the
        // same value.
        totalPage = rankDataList.size() / ConstantResources.RANK_ITEM_COUNT;

        if (rankDataList != null && !rankDataList.isEmpty()) {
            //按所选分类进行排序
            for (int i = 0; i < rankDataList.size() - 1; i++) {
                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                    // The sort key is the score at currentTagIndex - 1, so currentTagIndex must be
                    // at least 1 and must fall inside every item's score list, or get() throws. An
                    // empty rank counts as 0. Any other text must parse as a float, or parseFloat
                    // throws NumberFormatException.
                    float rank1 = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getRank()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getRank());
                    float rank2 = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getRank()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getRank());
                    if (rank1 < rank2) {
                        RankDetailContentBean.RankDetailContentItemBean rankDetailContentItemBean = rankDataList.get(j);
                        rankDataList.set(j, rankDataList.get(j + 1));
                        rankDataList.set(j + 1, rankDetailContentItemBean);
                    }
                }
            }
            // After reversing, items with equal ranks appear in the opposite of their incoming
            // order.
            Collections.reverse(rankDataList);

            // The callbacks read this field at tap time, not the list their adapter was given.
            // Reassigning it changes which item a position resolves to.
            dataArrayList = new ArrayList<>(rankDataList);
            // With exactly RANK_ITEM_COUNT items or fewer, the else branch runs: the whole list is
            // shown and the more bar is hidden.
            if (dataArrayList.size() > ConstantResources.RANK_ITEM_COUNT) {
                // Each adapter gets a subList view starting at 0, so an adapter position equals
                // the index in dataArrayList. The views are backed by dataArrayList, so adding to
                // it or removing from it makes later access to them throw
                // ConcurrentModificationException.
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                    @Override
                    public void onAdd(int position) {
                        // The tapped row is stored first, so the field already holds it when
                        // addRank() runs.
                        currentAddIndex = position;
                        addRank();

                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {

                        //友盟统计点击回调
                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                        //skip
                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        // Passes the compare label's current text, trimmed, as a string.
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        // Selected drop options are joined with commas in group order 1, 2, 3, and
                        // -1 means no choice in that group. For example, choices in groups 1 and 3
                        // give "<id1>,<id3>" with no empty slot for group 2. dropList needs an
                        // entry at index 0, 1 or 2 for each group that has a choice.
                        String dropID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        // With no choice in any group, the extra is left out rather than sent as
                        // an empty string.
                        if (!TextUtils.isEmpty(dropID)) {
                            intent.putExtra("dropItemID", dropID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        // The tapped item is sent wrapped in a one-element list.
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));

                // Same add and detail callbacks as the left list, reading the same fields at tap
                // time.
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();

                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {

                        //友盟统计点击回调
                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                        //skip
                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        String dropID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropID)) {
                            intent.putExtra("dropItemID", dropID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // The chart adapter takes the zero-based score index (currentTagIndex - 1), the
                // same one the sort uses. The content adapter above gets currentTagIndex
                // unchanged.
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();

                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {

                        //友盟统计点击回调
                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                        //skip
                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        String dropID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropID)) {
                            intent.putExtra("dropItemID", dropID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // More rows remain beyond the first page, so the bar is shown with its view-more
                // label.
                tvMore.setText("查看更多");
                llMore.setVisibility(View.VISIBLE);
            } else {
                // This passes the whole dataArrayList rather than a view, so positions again match
                // its indexes directly.
                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, dataArrayList, !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();

                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {

                        //友盟统计点击回调
                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                        //skip
                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        String dropID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropID)) {
                            intent.putExtra("dropItemID", dropID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, dataArrayList, rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {

                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();

                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {

                        //友盟统计点击回调
                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                        //skip
                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        String dropID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropID)) {
                            intent.putExtra("dropItemID", dropID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, dataArrayList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();

                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {

                        //友盟统计点击回调
                        MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                        //skip
                        Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        String dropID = "";
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2 != -1) {
                            if (currentSelectIndex_1 != -1) {
                                dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            } else {
                                dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3 != -1) {
                            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            } else {
                                dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropID)) {
                            intent.putExtra("dropItemID", dropID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                        list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID", list);
                        startActivity(intent);
                    }
                }));
                // Every row is already shown, so the bar is hidden and its label is preset to the
                // collapse text.
                tvMore.setText("收起列表");
                llMore.setVisibility(View.GONE);
            }
        } else {
            // With an empty list, all three views get fresh empty adapters and dataArrayList keeps
            // what it held before. With no rows there is nothing to tap, so these callbacks report
            // no position.
            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank_tag_v2, new ArrayList<>(), !ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {

                @Override
                public void onAdd(int position) {
                    currentAddIndex = position;
                    addRank();

                    MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                }

                @Override
                public void onMore(int position) {

                    //友盟统计点击回调
                    MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                    //skip
                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count",tvCompare.getText().toString().trim());
                    String dropID = "";
                    if (currentSelectIndex_1 != -1) {
                        dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2 != -1) {
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        } else {
                            dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                    }
                    if (currentSelectIndex_3 != -1) {
                        if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                            dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        } else {
                            dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                    }
                    if (!TextUtils.isEmpty(dropID)) {
                        intent.putExtra("dropItemID", dropID);
                    }
                    intent.putExtra("titleItemID", rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID", list);
                    startActivity(intent);
                }
            }));
            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(RankDetailActivity_v5.this, R.layout.item_rank, new ArrayList<>(), rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                @Override
                public void onAdd(int position) {
                    currentAddIndex = position;
                    addRank();

                    MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                }

                @Override
                public void onMore(int position) {

                    //友盟统计点击回调
                    MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                    //skip
                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count",tvCompare.getText().toString().trim());
                    String dropID = "";
                    if (currentSelectIndex_1 != -1) {
                        dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2 != -1) {
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        } else {
                            dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                    }
                    if (currentSelectIndex_3 != -1) {
                        if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                            dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        } else {
                            dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                    }
                    if (!TextUtils.isEmpty(dropID)) {
                        intent.putExtra("dropItemID", dropID);
                    }
                    intent.putExtra("titleItemID", rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID", list);
                    startActivity(intent);
                }
            }));
            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(RankDetailActivity_v5.this, R.layout.item_rank_chart, new ArrayList<>(), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                @Override
                public void onAdd(int position) {
                    currentAddIndex = position;
                    addRank();

                    MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_addcontrastclick");
                }

                @Override
                public void onMore(int position) {

                    //友盟统计点击回调
                    MobclickAgent.onEvent(RankDetailActivity_v5.this,"Rankingpagename_contenttotalclick");

                    //skip
                    Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count",tvCompare.getText().toString().trim());
                    String dropID = "";
                    if (currentSelectIndex_1 != -1) {
                        dropID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2 != -1) {
                        if (currentSelectIndex_1 != -1) {
                            dropID = dropID + "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        } else {
                            dropID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                    }
                    if (currentSelectIndex_3 != -1) {
                        if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                            dropID = dropID + "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        } else {
                            dropID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                    }
                    if (!TextUtils.isEmpty(dropID)) {
                        intent.putExtra("dropItemID", dropID);
                    }
                    intent.putExtra("titleItemID", rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> list = new ArrayList<>();
                    list.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID", list);
                    startActivity(intent);
                }
            }));
            tvMore.setText("收起列表");
            llMore.setVisibility(View.GONE);
        }
    }
}
