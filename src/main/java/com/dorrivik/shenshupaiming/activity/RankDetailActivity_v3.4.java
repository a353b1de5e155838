package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentLeftTitleRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentRVAdapter_v3;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.resource.ConstantResources;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;

/**
 * Shows one ranking in three RecyclerViews: titles on the left, a content list and a chart list.
 * All three are fed the same sorted items.
 */
@EnableDragToClose
public class RankDetailActivity_v3 extends BaseActivity {

    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * One-based tag index. Every use subtracts 1 to get the position in an item's scores list and
     * in maxScores, so it must be at least 1 before the list is sorted.
     */
    private int currentTagIndex;
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    private ArrayList<String> maxScores;
    /**
     * Selected option index for each of the three dropdowns. -1 means no selection.
     */
    private int currentSelectIndex_1 = -1;
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    /**
     * Holds the full sorted list even when fewer items are shown, and onMore reads items from it
     * by position.
     */
    private ArrayList<Object> dataArrayList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;

    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;


    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;

    private int currentAddIndex;

    /**
     * Sets the title, sorts the items by the current tag and fills the three lists. A list longer
     * than RANK_ITEM_COUNT is shown only up to that count. A null or empty list gives three empty
     * lists with the more button hidden.
     */
    @SuppressLint("ResourceType")
    private void setRankDetailContentData(RankDetailContentBean data) {

        DataUtils.setStringData(tvTitle,data.getName());
        //获取到最大值数组
        maxScores = data.getMaxScores();
        if (maxScores!=null&&!maxScores.isEmpty()){

        }

        //创建数据并加载
        rankDataList = data.getRankDataList();
        //对数据按当前标签分数从高到低排序
        if (rankDataList!=null&&!rankDataList.isEmpty()){
            // Bubble sort, highest score first, keyed on the score at index currentTagIndex - 1 of
            // each item. An empty score counts as 0, so those items sink to the bottom. The swap
            // only happens on a strict "<", so items with equal scores keep the order the server
            // sent. For example, scores "3", "", "5" end up as "5", "3", "". Every item must have
            // at least currentTagIndex scores. A score that is not a number makes Float.parseFloat
            // throw.
            for (int i = 0; i < rankDataList.size() - 1; i++) {
                for (int j = 0; j < rankDataList.size() - 1 - i; j++) {
                    // An item whose score is empty is compared as 0.
                    float f_1 = TextUtils.isEmpty(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore())?0:
                            Float.parseFloat(rankDataList.get(j).getScores().get(currentTagIndex - 1).getScore());
                    float f_2 = TextUtils.isEmpty(rankDataList.get(j+1).getScores().get(currentTagIndex - 1).getScore())?0:
                            Float.parseFloat(rankDataList.get(j+1).getScores().get(currentTagIndex - 1).getScore());
                    if (f_1 < f_2){
                        RankDetailContentBean.RankDetailContentItemBean temp = rankDataList.get(j);
                        rankDataList.set(j,rankDataList.get(j+1));
                        rankDataList.set(j+1,temp);

                    }
                }
            }
            // The sorted items are copied into a new list, and dataArrayList points at that same
            // list. The adapters below get subList views of it. Any structural change to
            // dataArrayList after this point invalidates those views.
            ArrayList dataList = new ArrayList<RankDetailContentBean.RankDetailContentItemBean>(rankDataList);
            dataArrayList = dataList;
            // Above RANK_ITEM_COUNT, only the first RANK_ITEM_COUNT items are shown and the more
            // button is made visible. At or below it, the whole list is shown and the button is
            // hidden.
            if (dataList.size()>ConstantResources.RANK_ITEM_COUNT){

                        rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(this, R.layout.item_rank_tag, dataList.subList(0,ConstantResources.RANK_ITEM_COUNT)));
                        // All eight onAdd/onMore callbacks in this method do the same thing. A
                        // change to one has to be repeated in every copy.
                        rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(this, R.layout.item_rank, dataList.subList(0,ConstantResources.RANK_ITEM_COUNT),rankItemList, new RankDetailContentRightContentRVAdapter_v3.Callback() {
                            @Override
                            public void onAdd(int position) {
                                // The position is relative to the shown rows, which begin at the
                                // top of the sorted list.
                                currentAddIndex = position;
                                addRank();
                                MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");

                            }

                            @Override
                            public void onMore(int position) {
                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                //进入榜单详情
                                Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                // The adapter position is used directly as an index into
                                // dataArrayList. This works because every list handed to the
                                // adapters starts at index 0 of the sorted list.
                                intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                // Passes the trimmed text of the compare counter as it is shown on
                                // screen.
                                intent.putExtra("count",tvCompare.getText().toString().trim());
                                // Joins the ids of the selected options with commas. Only the
                                // selected ones are included, with no leading or trailing comma.
                                // For example, if the first and third dropdowns are chosen, the
                                // result is "idA,idC".
                                String dropItemID = "";
                                // dropList entry 0 pairs with currentSelectIndex_1, entry 1 with
                                // _2 and entry 2 with _3. A value of -1 means that dropdown has
                                // nothing chosen.
                                if (currentSelectIndex_1!=-1){
                                    dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                }
                                if (currentSelectIndex_2!=-1){
                                    if (currentSelectIndex_1!=-1){
                                        dropItemID+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                    }else {
                                        dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                    }
                                }
                                if (currentSelectIndex_3!=-1){
                                    // Only when neither of the first two is selected does the
                                    // third id start the string. Otherwise it is appended after a
                                    // comma.
                                    if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                        dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                    }else {
                                        dropItemID+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                    }
                                }
                                // When no dropdown option is selected, the "dropItemID" extra is
                                // left off entirely rather than sent empty.
                                if (!TextUtils.isEmpty(dropItemID)){
                                    intent.putExtra("dropItemID",dropItemID);
                                }
                                // The single tapped item is passed as a one-element list under
                                // "contentItemID".
                                intent.putExtra("titleItemID",rankItemGroup);
                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> beans = new ArrayList<>();
                                beans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                intent.putExtra("contentItemID",beans);
                                startActivity(intent);
                            }
                        }));
                        // The chart gets the same zero-based tag index that the sort used,
                        // currentTagIndex - 1. The column it draws is the one the rows are ordered
                        // by.
                        rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart, dataList.subList(0,ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                            @Override
                            public void onAdd(int position) {
                                currentAddIndex = position;
                                addRank();
                                MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                            }

                            @Override
                            public void onMore(int position) {
                                MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                                //进入榜单详情
                                Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                                intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                                intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                                intent.putExtra("count",tvCompare.getText().toString().trim());
                                String dropItemID = "";
                                if (currentSelectIndex_1!=-1){
                                    dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                                }
                                if (currentSelectIndex_2!=-1){
                                    if (currentSelectIndex_1!=-1){
                                        dropItemID+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                    }else {
                                        dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                                    }
                                }
                                if (currentSelectIndex_3!=-1){
                                    if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                        dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                    }else {
                                        dropItemID+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                                    }
                                }
                                if (!TextUtils.isEmpty(dropItemID)){
                                    intent.putExtra("dropItemID",dropItemID);
                                }
                                intent.putExtra("titleItemID",rankItemGroup);
                                ArrayList<RankDetailContentBean.RankDetailContentItemBean> beans = new ArrayList<>();
                                beans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                                intent.putExtra("contentItemID",beans);
                                startActivity(intent);
                            }
                        }));
                        // With the list cut at RANK_ITEM_COUNT, the button offers to show more.
                        tvMore.setText("查看更多");
                        //显示更多按钮
                        llMore.setVisibility(View.VISIBLE);



            }else {

                rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(this, R.layout.item_rank_tag, dataList));
                rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(this, R.layout.item_rank, dataList, rankItemList,new RankDetailContentRightContentRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {
                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                        //进入榜单详情
                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                        intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        String dropItemID = "";
                        if (currentSelectIndex_1!=-1){
                            dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2!=-1){
                            if (currentSelectIndex_1!=-1){
                                dropItemID+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }else {
                                dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3!=-1){
                            if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }else {
                                dropItemID+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropItemID)){
                            intent.putExtra("dropItemID",dropItemID);
                        }
                        intent.putExtra("titleItemID",rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> beans = new ArrayList<>();
                        beans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID",beans);
                        startActivity(intent);
                    }
                }));
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart,dataList, maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int position) {
                        currentAddIndex = position;
                        addRank();
                        MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                    }

                    @Override
                    public void onMore(int position) {
                        MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                        //进入榜单详情
                        Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                        intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                        intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                        intent.putExtra("count",tvCompare.getText().toString().trim());
                        String dropItemID = "";
                        if (currentSelectIndex_1!=-1){
                            dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                        }
                        if (currentSelectIndex_2!=-1){
                            if (currentSelectIndex_1!=-1){
                                dropItemID+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }else {
                                dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                            }
                        }
                        if (currentSelectIndex_3!=-1){
                            if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                                dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }else {
                                dropItemID+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                            }
                        }
                        if (!TextUtils.isEmpty(dropItemID)){
                            intent.putExtra("dropItemID",dropItemID);
                        }
                        intent.putExtra("titleItemID",rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> beans = new ArrayList<>();
                        beans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                        intent.putExtra("contentItemID",beans);
                        startActivity(intent);
                    }
                }));
                // With everything shown, the button text is set to collapse the list, but the
                // button itself is hidden.
                tvMore.setText("收起列表");
                //隐藏更多按钮
                llMore.setVisibility(View.GONE);
            }
        } else {
            // There is no data, so the three lists get new empty lists. maxScores is passed as it
            // came, which may be null or empty.
            rvLeftTitle.setAdapter(new RankDetailContentLeftTitleRVAdapter_v3(this, R.layout.item_rank_tag, new ArrayList<>()));
            rvContent.setAdapter(new RankDetailContentRightContentRVAdapter_v3(this, R.layout.item_rank, new ArrayList<>(), rankItemList,new RankDetailContentRightContentRVAdapter_v3.Callback() {
                @Override
                public void onAdd(int position) {
                    currentAddIndex = position;
                    addRank();
                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                }

                @Override
                public void onMore(int position) {
                    MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                    //进入榜单详情
                    Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                    intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count",tvCompare.getText().toString().trim());
                    String dropItemID = "";
                    if (currentSelectIndex_1!=-1){
                        dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2!=-1){
                        if (currentSelectIndex_1!=-1){
                            dropItemID+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }else {
                            dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                    }
                    if (currentSelectIndex_3!=-1){
                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                            dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }else {
                            dropItemID+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                    }
                    if (!TextUtils.isEmpty(dropItemID)){
                        intent.putExtra("dropItemID",dropItemID);
                    }
                    intent.putExtra("titleItemID",rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> beans = new ArrayList<>();
                    beans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID",beans);
                    startActivity(intent);
                }
            }));
            // The chart still receives currentTagIndex - 1 with no items to draw.
            rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart, new ArrayList<>(), maxScores, currentTagIndex - 1, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                @Override
                public void onAdd(int position) {
                    currentAddIndex = position;
                    addRank();
                    MobclickAgent.onEvent(RankDetailActivity_v3.this, "Rankingpagename_addcontrastclick");
                }

                @Override
                public void onMore(int position) {
                    MobclickAgent.onEvent(RankDetailActivity_v3.this,"Rankingpagename_contenttotalclick");
                    //进入榜单详情
                    Intent intent = new Intent(RankDetailActivity_v3.this, RankInforActivity.class);
                    intent.putExtra("rankID",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getId());
                    intent.putExtra("isAdd",((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position)).getCompared());
                    intent.putExtra("count",tvCompare.getText().toString().trim());
                    String dropItemID = "";
                    if (currentSelectIndex_1!=-1){
                        dropItemID = dropList.get(0).getData().get(currentSelectIndex_1).getId();
                    }
                    if (currentSelectIndex_2!=-1){
                        if (currentSelectIndex_1!=-1){
                            dropItemID+=","+dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }else {
                            dropItemID = dropList.get(1).getData().get(currentSelectIndex_2).getId();
                        }
                    }
                    if (currentSelectIndex_3!=-1){
                        if (currentSelectIndex_1==-1&&currentSelectIndex_2==-1){
                            dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }else {
                            dropItemID+=","+dropList.get(2).getData().get(currentSelectIndex_3).getId();
                        }
                    }
                    if (!TextUtils.isEmpty(dropItemID)){
                        intent.putExtra("dropItemID",dropItemID);
                    }
                    intent.putExtra("titleItemID",rankItemGroup);
                    ArrayList<RankDetailContentBean.RankDetailContentItemBean> beans = new ArrayList<>();
                    beans.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(position));
                    intent.putExtra("contentItemID",beans);
                    startActivity(intent);
                }
            }));
            tvMore.setText("收起列表");
            //隐藏更多按钮
            llMore.setVisibility(View.GONE);
        }
    }
}
