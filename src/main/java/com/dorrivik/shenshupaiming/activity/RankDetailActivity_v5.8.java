package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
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
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;
import java.util.ArrayList;
import java.util.List;

/**
 * Rank detail screen. Three RecyclerViews (left titles, content, chart) are always rebound
 * together from the same leading slice of dataArrayList, so row N in each refers to the same item.
 */
@EnableDragToClose()
public class RankDetailActivity_v5 extends BaseActivity {

    @BindView(R.id.rv_leftTitle)
    RecyclerView rvLeftTitle;//头部标题
    @BindView(R.id.rv_content)
    RecyclerView rvContent;//内容
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;
    @BindView(R.id.iv_chart)
    ImageView ivChart;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.tv_more)
    TextView tvMore;


    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;

    /**
     * Number of RANK_ITEM_COUNT-sized blocks currently shown. It starts at 1 and never goes above
     * totalPage.
     */
    private int page = 1;//数据页数
    private int totalPage = 1;//数据总页数

    /**
     * Position of the row whose add action was tapped last. It is written just before addRank() is
     * called.
     */
    private int currentAddIndex;
    private int currentTagIndex;
    /**
     * -1 means nothing is chosen in the first drop group (dropList index 0). The next two fields
     * do the same for groups 1 and 2.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;

    private ArrayList<Object> dataArrayList;
    private ArrayList<String> maxScores;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;

    /**
     * Expands or collapses the ranking list. The current label of tvMore is the only state that
     * decides which action runs.
     */
    @SuppressLint("ResourceType")
    private void more() {
        String text = tvMore.getText().toString().trim();
        // The labels must match these literals exactly after trimming. Any other text makes the
        // click do nothing.
        switch (text) {
            case "查看更多":
                // With a null or empty list the click is ignored, and the label is left as it is.
                if (dataArrayList != null && !dataArrayList.isEmpty()) {
                    // The label flips only on the click after the last page was reached. For
                    // example, with totalPage 3 the first two clicks show pages 2 and 3, and the
                    // third click keeps 3 pages but changes the label to the collapse text.
                    if (page < totalPage) {
                        page++;
                    } else {
                        tvMore.setText("收起列表");
                    }
                    // subList returns a view starting at index 0. dataArrayList must hold at least
                    // RANK_ITEM_COUNT * page items, or subList throws IndexOutOfBoundsException.
                    // Because it is a view, a structural change to dataArrayList makes later reads
                    // through these adapters throw ConcurrentModificationException. true ^
                    // isSelected() is the same as !isSelected(), so the left adapter gets true
                    // while the chart toggle is not selected.
                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(this, R.layout.item_rank_tag_v2, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT * page), true ^ ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                        @Override
                        public void onAdd(int position) {
                            // Storing the position in a field lets addRank() work without
                            // parameters.
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");

                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                            // Adapter positions can be used directly as dataArrayList indices only
                            // because the shown slice always starts at index 0.
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            // Passes the compare counter as the displayed, trimmed text, not as a
                            // number.
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            // Builds a comma-joined list of the chosen drop item ids, in group
                            // order 1, 2, 3, skipping groups left at -1. For example, choosing
                            // groups 1 and 3 gives "idOfGroup1,idOfGroup3", with no leading or
                            // doubled comma. dropList must hold a group at index k whenever index
                            // k+1 is set.
                            String condition = "";
                            if (currentSelectIndex_1 != -1) {
                                condition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    condition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    condition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                // A comma is added only when an earlier group already put an id
                                // into condition. Otherwise the string starts fresh.
                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                    condition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    condition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            // With no filters chosen the "dropItemID" extra is left out, not sent
                            // as an empty string.
                            if (!TextUtils.isEmpty(condition)) {
                                intent.putExtra("dropItemID", condition);
                            }
                            // The whole rankItemGroup list goes through the Serializable overload
                            // of putExtra, so its elements must be serializable when the Intent is
                            // marshalled.
                            intent.putExtra("titleItemID", rankItemGroup);
                            // The tapped item is wrapped in a one-element ArrayList so that it
                            // travels through the same Serializable overload as a list.
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contents = new ArrayList<>();
                            contents.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", contents);
                            startActivity(intent);
                        }
                    }));
                    // The content adapter gets the same slice as the titles, keeping rows aligned.
                    // It receives currentTagIndex unchanged.
                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(this, R.layout.item_rank, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT * page), rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                        @Override
                        public void onAdd(int position) {
                            // Same add handling as the title list, so tapping add in any of the
                            // three lists behaves the same way.
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            // Same navigation as the title list's onMore, building the same extras
                            // from the same selection state.
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String condition = "";
                            if (currentSelectIndex_1 != -1) {
                                condition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    condition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    condition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                    condition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    condition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(condition)) {
                                intent.putExtra("dropItemID", condition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contents = new ArrayList<>();
                            contents.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", contents);
                            startActivity(intent);
                        }
                    }));
                    // The chart adapter gets currentTagIndex - 1, one less than the content
                    // adapter. A currentTagIndex of 0 therefore reaches it as -1.
                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT * page), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String condition = "";
                            if (currentSelectIndex_1 != -1) {
                                condition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    condition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    condition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                    condition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    condition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(condition)) {
                                intent.putExtra("dropItemID", condition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contents = new ArrayList<>();
                            contents.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", contents);
                            startActivity(intent);
                        }
                    }));
                }
                break;
            case "收起列表":
                // Collapsing also needs a non-empty list. Otherwise the label stays on the
                // collapse text.
                if (dataArrayList != null && !dataArrayList.isEmpty()) {
                    // Resets to the first block, so the next expand starts again from page 2.
                    page = 1;
                    tvMore.setText("查看更多");
                    // Rebuilds all three adapters with the first RANK_ITEM_COUNT items only.
                    // dataArrayList must hold at least RANK_ITEM_COUNT items, or subList throws.
                    // The callbacks repeat the expand branch exactly, so a change to one copy must
                    // be made in all six.
                    rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v4(this, R.layout.item_rank_tag_v2, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), true ^ ivChart.isSelected(), new RankDetailContentLeftTitleRVAdapter_v4.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");

                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String condition = "";
                            if (currentSelectIndex_1 != -1) {
                                condition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    condition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    condition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                    condition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    condition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(condition)) {
                                intent.putExtra("dropItemID", condition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contents = new ArrayList<>();
                            contents.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", contents);
                            startActivity(intent);
                        }
                    }));
                    rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v4(this, R.layout.item_rank, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), rankItemList, currentTagIndex, new RankDetailContentRightContentRVAdapter_v4.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String condition = "";
                            if (currentSelectIndex_1 != -1) {
                                condition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    condition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    condition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                    condition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    condition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(condition)) {
                                intent.putExtra("dropItemID", condition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contents = new ArrayList<>();
                            contents.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", contents);
                            startActivity(intent);
                        }
                    }));
                    // Keeps the same currentTagIndex - 1 offset as the expanded chart.
                    rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart, dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                        @Override
                        public void onAdd(int position) {
                            currentAddIndex = position;
                            addRank();
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_addcontrastclick");
                        }

                        @Override
                        public void onMore(int position) {
                            MobclickAgent.onEvent(RankDetailActivity_v5.this, "Rankingpagename_contenttotalclick");
                            Intent intent = new Intent(RankDetailActivity_v5.this, RankInforActivity.class);
                            intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                            intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                            intent.putExtra("count", tvCompare.getText().toString().trim());
                            String condition = "";
                            if (currentSelectIndex_1 != -1) {
                                condition = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                            }
                            if (currentSelectIndex_2 != -1) {
                                if (currentSelectIndex_1 != -1) {
                                    condition += "," + dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                } else {
                                    condition = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                }
                            }
                            if (currentSelectIndex_3 != -1) {
                                if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1) {
                                    condition += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                } else {
                                    condition = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                }
                            }
                            if (!TextUtils.isEmpty(condition)) {
                                intent.putExtra("dropItemID", condition);
                            }
                            intent.putExtra("titleItemID", rankItemGroup);
                            ArrayList<RankDetailContentBean.RankDetailContentItemBean> contents = new ArrayList<>();
                            contents.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                            intent.putExtra("contentItemID", contents);
                            startActivity(intent);
                        }
                    }));
                }
                break;
        }
    }

}
