package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v2;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜详情页
 */
@EnableDragToClose()
public class RankDetailActivity_v2 extends BaseActivity {
    
    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.tv_more)
    TextView tvMore;

    
    private TTAdNative ttAdNative;
    private AdSlot adSlotFeed;
    private ArrayList<Object> dataArrayList;
    private List<TTFeedAd> ttFeedAdArrayList;
    private int currentAddIndex;
    /**
     * This is a one-based score column. The code reads scores at currentTagIndex - 1.
     */
    private int currentTagIndex;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    /**
     * Ranking items as received. They are sorted in place by score.
     */
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    
    
    /**
     * -1 means nothing is selected in drop-down group 1, 2 or 3. Any other value indexes into that
     * group's getData() list.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;

    @SuppressLint("ResourceType")
    private void setRankDetailContentData(RankDetailContentBean data){
        DataUtils.setStringData(tvTitle,data.getName());
        rankDataList = data.getRankDataList();
        // With no ranking data, all three lists get empty adapters, the "more" bar is hidden, and
        // no ad request is made.
        if (rankDataList == null || rankDataList.isEmpty()) {
            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(this,R.layout.item_rank_tag,new ArrayList<>()));
            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(this,R.layout.item_rank,new ArrayList<>(), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                @Override
                public void onAdd(int position) {
                    // The tapped position is stored before addRank() is called, so the field holds
                    // this tap's row for the whole call.
                    currentAddIndex = position;
                    addRank();
                }

                @Override
                public void onMore(int position) {
                    Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                    // position is used as an index into dataArrayList and cast to
                    // RankDetailContentItemBean. It must point at a ranking row, not an ad row, or
                    // the cast throws ClassCastException.
                    intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count", tvCompare.getText().toString().trim());
                    // This builds a comma-separated list of the selected ids from drop-down groups
                    // 0, 1 and 2, in that order, skipping any group left at -1. Selecting groups 1
                    // and 3 gives "id1,id3", and selecting only group 2 gives "id2". dropList must
                    // contain group k whenever index k is selected.
                    String dropString = "";
                    if (currentSelectIndex_1 != -1) {
                        dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2 != -1) {
                        if (currentSelectIndex_1 != -1) {
                            dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        } else {
                            dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                    }
                    if (currentSelectIndex_3 != -1) {
                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                            dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        } else {
                            dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                    }
                    // When nothing is selected, the "dropItemID" extra is left out entirely
                    // instead of being sent as an empty string.
                    if (!TextUtils.isEmpty(dropString)) {
                        intent.putExtra("dropItemID", dropString);
                    }
                    intent.putExtra("titleItemID", rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                    rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    // This is the one-element list of the tapped item. It goes through the
                    // Serializable overload of putExtra, so the item beans must be serializable
                    // when the intent is delivered.
                    intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                    startActivity(intent);
                }
            }));
            // The chart adapter gets the same zero-based score column that was used for sorting.
            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(this,R.layout.item_rank_chart,new ArrayList<>(), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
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
                    String dropString = "";
                    if (currentSelectIndex_1 != -1) {
                        dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2 != -1) {
                        if (currentSelectIndex_1 != -1) {
                            dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        } else {
                            dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                    }
                    if (currentSelectIndex_3 != -1) {
                        if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                            dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        } else {
                            dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                    }
                    if (!TextUtils.isEmpty(dropString)) {
                        intent.putExtra("dropItemID", dropString);
                    }
                    intent.putExtra("titleItemID", rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                    rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                    startActivity(intent);
                }
            }));
            // The button text is reset to its collapsed state even though the bar is hidden, so it
            // reads correctly if the bar is shown again.
            tvMore.setText("收起列表");
            llMore.setVisibility(View.GONE);
            return;
        }
        //排序
        for (int i = 0; i < rankDataList.size() - 1; i++) {
            for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                // The score column is currentTagIndex - 1, so currentTagIndex must be at least 1
                // and every item needs that many score entries, or get() throws. An empty score
                // counts as 0. Any other text that is not a number makes Float.parseFloat throw
                // NumberFormatException.
                float selfScore = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                float nextSelfScore = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                if (selfScore < nextSelfScore) {
                    RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                    rankDataList.set(j, rankDataList.get(j + 1));
                    rankDataList.set(j + 1, temp);
                }
            }
        }
        // The ad request is asynchronous. The callback reads the fields rankDataList,
        // currentTagIndex and the selection indexes when it runs, not when the request was made. A
        // second call to this method before the ads arrive therefore changes what this callback
        // shows.
        ttAdNative.loadFeedAd(adSlotFeed, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure only the message is logged and shown. The three lists keep whatever
                // adapters they already had.
                LogUtils.e("[loadFeedAd]", "[onError][code]" + code + "[message]" + message);
                Toast.makeText(RankDetailActivity_v2.this, message, Toast.LENGTH_SHORT).show();
            }

            @SuppressLint("ResourceType")
            @Override
            public void onFeedAdLoad(List<TTFeedAd> ttFeedAdList) {
                LogUtils.e("[loadFeedAd]", "[onFeedAdLoad][ttFeedAdList]" + ttFeedAdList + "[ttFeedAdList][size]" + ttFeedAdList.size());
                ttFeedAdArrayList = ttFeedAdList;
                // The ranking is only shown when at least one ad has arrived. A null or empty ad
                // list gives the same empty lists and hidden "more" bar as empty ranking data. The
                // rankDataList check is repeated because the field may have been replaced since
                // the request.
                if (ttFeedAdArrayList == null || ttFeedAdArrayList.isEmpty() || rankDataList == null || rankDataList.isEmpty()) {
                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank_tag,new ArrayList<>()));
                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank,new ArrayList<>(), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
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
                            String dropString = "";
                            if (currentSelectIndex_1 != -1) {
                                dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(dropString)) {
                                intent.putExtra("dropItemID", dropString);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                            rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                            startActivity(intent);
                        }
                    }));
                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank_chart,new ArrayList<>(), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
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
                            String dropString = "";
                            if (currentSelectIndex_1 != -1) {
                                dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(dropString)) {
                                intent.putExtra("dropItemID", dropString);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                            rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                            startActivity(intent);
                        }
                    }));
                    tvMore.setText("收起列表");
                    llMore.setVisibility(View.GONE);
                    return;
                }
                //排序数据
                for (int i = 0; i < rankDataList.size() - 1; i++) {
                    for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                        float selfScore = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                        float nextSelfScore = TextUtils.isEmpty(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore()) ? 0 : Float.parseFloat(rankDataList.get(j + 1).getScores().get(currentTagIndex - 1).getScore());
                        if (selfScore < nextSelfScore) {
                            RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                            rankDataList.set(j, rankDataList.get(j + 1));
                            rankDataList.set(j + 1, temp);
                        }
                    }
                }
                // The ads are inserted into a copy, so rankDataList keeps only ranking items.
                // dataArrayList mixes RankDetailContentItemBean and TTFeedAd entries, which is why
                // it is typed ArrayList<Object>.
                dataArrayList = new ArrayList<>(rankDataList);
                for (TTFeedAd ttFeedAd:ttFeedAdArrayList) {
                    // This ties the ad to this activity for any download the ad starts.
                    ttFeedAd.setActivityForDownloadApp(RankDetailActivity_v2.this);
                    // Each ad goes in at a random index from 0 to size-1 of the list as it stands,
                    // so an ad is never appended after the last row. The list grows with every
                    // insert, which widens the range for the next ad. With 3 items, the first ad
                    // lands at 0, 1 or 2, and the second at 0 to 3.
                    dataArrayList.add((int) (Math.random() * dataArrayList.size()), ttFeedAd);
                }
                // Only the first 5 rows are shown when there are more, and "查看更多" is offered. For
                // example, 4 items plus 2 ads give 6 rows, so 5 are shown. 3 items plus 2 ads give
                // 5 rows, so all are shown and the bar stays hidden.
                if (dataArrayList.size() > 5) {
                    // subList(0,5) is a view backed by dataArrayList. A structural change to
                    // dataArrayList after this point makes the view throw
                    // ConcurrentModificationException on its next use. All three adapters get the
                    // same rows so their positions line up.
                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank_tag,(List)dataArrayList.subList(0,5)));
                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank,(List)dataArrayList.subList(0,5), rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                        }

                        @Override
                        public void onMore(int position) {
                            Intent intent = new Intent(RankDetailActivity_v2.this, RankInforActivity.class);
                            // Positions reported by the 5-row adapters match dataArrayList
                            // indexes, because the sublist starts at 0.
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String dropString = "";
                            if (currentSelectIndex_1 != -1) {
                                dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(dropString)) {
                                intent.putExtra("dropItemID", dropString);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                            rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                            startActivity(intent);
                        }
                    }));
                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank_chart,(List)dataArrayList.subList(0,5), currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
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
                            String dropString = "";
                            if (currentSelectIndex_1 != -1) {
                                dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(dropString)) {
                                intent.putExtra("dropItemID", dropString);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                            rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                            startActivity(intent);
                        }
                    }));
                    tvMore.setText("查看更多");
                    llMore.setVisibility(View.VISIBLE);
                }else {
                    // Five rows or fewer all fit, so the full list is used and the "more" bar is
                    // hidden.
                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank_tag,dataArrayList));
                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank,dataArrayList, rankItemList, new RankDetailContentRightContentRVAdapter_v2.Callback() {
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
                            String dropString = "";
                            if (currentSelectIndex_1 != -1) {
                                dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(dropString)) {
                                intent.putExtra("dropItemID", dropString);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                            rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                            startActivity(intent);
                        }
                    }));
                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v2(RankDetailActivity_v2.this,R.layout.item_rank_chart,dataArrayList, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v2.Callback() {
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
                            String dropString = "";
                            if (currentSelectIndex_1 != -1) {
                                dropString = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    dropString += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    dropString = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 == -1 && currentSelectIndex_2 == -1) {
                                    dropString = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    dropString += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(dropString)) {
                                intent.putExtra("dropItemID", dropString);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankAddDetailYBeanArrayList = new ArrayList<>();
                            rankAddDetailYBeanArrayList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID",rankAddDetailYBeanArrayList);
                            startActivity(intent);
                        }
                    }));
                    tvMore.setText("收起列表");
                    llMore.setVisibility(View.GONE);
                }
            }
        });
    
    }
    
}
