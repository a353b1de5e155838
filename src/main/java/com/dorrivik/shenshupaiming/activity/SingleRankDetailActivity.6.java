package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.RankDetailContentRightContentChartRVAdapter_v3;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.http.BaseCallback;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.resource.ConstantResources;
import com.dorrivik.shenshupaiming.util.UserStateUtils;
import com.dorrivik.shenshupaiming.view.HintDialog;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.umeng.analytics.MobclickAgent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class SingleRankDetailActivity extends BaseActivity {


    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.tv_more)
    TextView tvMore;


    private Context context;
    private String rankID;//基础排名信息id，显示内容时传
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    List<RankDetailTitleBean.RankDetailTitleTopBean> chartRankList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    /**
     * -1 means no option is selected in that filter. Indices 1 to 3 map to dropList entries 0 to
     * 2.
     */
    private int currentSelectIndex_1 = -1;//筛选项
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    private int currentTagIndex;//当前标签位置
    private boolean isOfficeOnly;//只看创始人入驻作为

    private int maxIndex;//文章总页数

    private boolean isVideoOnly;//只看视频

    //查看更多
    @BindView(R.id.rv_contentChart)
    RecyclerView rvContentChart;
    private ArrayList<Object> dataArrayList;
    private ArrayList<String> maxScores;
    /**
     * Shown chart page, starting from 1; the chart shows RANK_ITEM_COUNT items per page.
     */
    private int page = 1;
    private int totalPage = 1;

    /**
     * Page 1 means replace the article list, and any higher page means append.
     */
    private int currentIndex;//文章当前页
    private int currentAddIndex;

    //相关排名
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;


    //相关文章
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    private boolean isArticleAdded;
    /**
     * A null data list clears the adapter rather than keeping the previous related ranks.
     */
    private void setAboutData(BaseListBean baseListBean) {
        ((BaseQuickAdapter) rvAbout.getAdapter())
                .setList(baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList());
    }

    private void getAboutData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());//用户id
        map.put("noPage", "1");
        map.put("rankDataId", rankID);

        OkHttpHelper.getInstance().post(SingleRankDetailActivity.this, "http://203.0.113.10/api/service/rankPage", map, new BaseCallback<BaseListBean>() {
            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                // Only a successful, non-null response updates the list; errors and failures leave
                // the current list unchanged.
                if (baseListBean != null) {
                    setAboutData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }
    private void setArticleData(BaseListBean baseListBean) {
        // A blank total page count is read as 0 pages.
        maxIndex = TextUtils.isEmpty(baseListBean.getTotalPage()) ? 0 : Integer.parseInt(baseListBean.getTotalPage());
        // Page 1 replaces the list and decides whether the article section is shown at all. Later
        // pages only append, and an empty later page leaves the list and the visibility unchanged.
        if (currentIndex == 1) {
            ((BaseQuickAdapter) rvArticle.getAdapter())
                    .setList(baseListBean.getDataList() == null ? new ArrayList<>() : baseListBean.getDataList());
            if (((BaseQuickAdapter) rvArticle.getAdapter()).getData() != null && !((BaseQuickAdapter) rvArticle.getAdapter()).getData().isEmpty()) {
                isArticleAdded = true;
                llArticle.setVisibility(View.VISIBLE);
                rvArticle.setVisibility(View.VISIBLE);
            } else {
                isArticleAdded = false;
                llArticle.setVisibility(View.GONE);
                rvArticle.setVisibility(View.GONE);
            }
        } else {
            if (baseListBean.getDataList() != null && !baseListBean.getDataList().isEmpty()) {
                ((BaseQuickAdapter) rvArticle.getAdapter()).addData(baseListBean.getDataList());
            }
        }

    }

    //分享弹窗
    SharePop mWindow;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvReport:
                //举报
                startActivity(new Intent(this, FeedbackActivity.class));
                // The popup is closed after starting the report screen.
                mWindow.dismiss();
                break;
            case R.id.tvShare:
                //分享-生成图片分享

                sharePicture();

                // The popup is closed after the share screen is started.
                mWindow.dismiss();
                break;
        }
    }

    @OnClick({2131231142, 2131231162, 2131231163, 2131231164, 2131231114, 2131231161, 2131231146, 2131231171,
            2131231147, 2131231125, 2131231724, 2131231625, 2131231617, 2131231033, 2131231683, 2131231618, 2131230970})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvArticleTitle:
            case R.id.tv_keyword:
                // The rank criteria text comes from rankItemList at the current tag, while
                // ivKeyword below reads chartRankList at the same index.
                new HintDialog(this, rankItemList.get(currentTagIndex).getRemarks(), "\u6392\u540d\u6807\u51c6", "\u786e\u5b9a", true).show();
                break;
            case R.id.ll_left:
                //返回键
                onBackPressed();
                break;
            case R.id.flSearch:
                //搜索
                search();
                break;
            case R.id.ll_select:
                select();
                break;
            case R.id.ll_select1:
                select1();
                break;
            case R.id.ll_select2:
                select2();
                break;
            case R.id.ll_select3:
                select3();
                break;
            case R.id.ll_compare:
                //对比
                gotoCompare();
                break;
            case R.id.tv_share:
                //分享图片
                sharePicture();
                break;
            case R.id.ll_officeTag:
            case R.id.ll_office:
                //创始人入驻
                office();
                break;
            case R.id.ll_video:
                //只看视频
                video();
                break;
            case R.id.ll_more:
                //查看更多
                more();
                break;
            case R.id.tvComment:
            case R.id.tvAllComment:
                //评论
                if (!UserStateUtils.isNeedLogin(this)) return;
                showComment();
                break;
            case R.id.ll_chart:
                //排行榜
                Intent chartIntent = new Intent(this, RankDetailActivity_v5.class);
                chartIntent.putExtra("rankID", rankID);
                startActivity(chartIntent);
                break;
            case R.id.ivKeyword:
                // Type "1" opens an article, type "2" opens a video, and any other type does
                // nothing.
                switch (chartRankList.get(currentTagIndex).getArticleType()) {
                    case "1":
                        Intent articleIntent = new Intent(this, ArticleDetailActivity_v3.class);
                        articleIntent.putExtra("articleID", chartRankList.get(currentTagIndex).getArticleId());
                        startActivity(articleIntent);
                        break;
                    case "2":
                        Intent videoIntent = new Intent(this, VideoDetailActivity.class);
                        videoIntent.putExtra("videoID", chartRankList.get(currentTagIndex).getArticleId());
                        startActivity(videoIntent);
                        break;
                }
                break;
        }
    }

    //搜索
    private void search() {
        MobclickAgent.onEvent(context,"Home_SearchClick" );
        Intent intent = new Intent(context, SearchNewActivity.class);
        intent.putExtra("rankId", rankID);
        startActivity(intent);
    }

    private void gotoCompare() {
        // Comparison needs at least two items in the counter. The empty check comes first so that
        // parseInt is never reached on blank text.
        if (TextUtils.isEmpty(tvCompare.getText().toString().trim()) || Integer.parseInt(tvCompare.getText().toString().trim()) < 2) {
            Toast.makeText(this, "\u8bf7\u5148\u6dfb\u52a0\u5bf9\u6bd4\u9879", Toast.LENGTH_SHORT).show();
        } else {
            compare();
        }
    }

    //分享
    private void sharePicture() {
        MobclickAgent.onEvent(SingleRankDetailActivity.this, "RankingPageName_ShareClick");

        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("rankID", rankID);
        String dropItemID = "";
        // The ids are built the same way as for the detail page: comma-joined in filter order,
        // with unselected (-1) filters left out.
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
        // The dropItemID extra is left out entirely when no filter is selected, rather than sent
        // as an empty string.
        if (!TextUtils.isEmpty(dropItemID)) {
            intent.putExtra("dropItemID", dropItemID);
        }
        // The selected title group and the whole current content list are passed to the share
        // screen, along with share type 1.
        intent.putExtra("titleItemID", rankItemGroup);
        intent.putExtra("contentItemID", rankDataList);
        intent.putExtra("shareType", 1);//分享类型
        startActivity(intent);
    }


    //排名对比
    private void compare() {
        Intent intent = new Intent(this, MyCompareActivity.class);
        intent.putExtra("rankID", rankID);
        startActivity(intent);
    }

    //创始人入驻
    private void office() {
        isOfficeOnly = !isOfficeOnly;
        llOffice.setSelected(isOfficeOnly);
        tvOffice.setSelected(isOfficeOnly);
        tvOffice.setTypeface(isOfficeOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The page is reset to 1 so that the new filter result replaces the article list instead
        // of being appended to the old one.
        currentIndex = 1;
        getArticleData();
    }

    //只看视频
    private void video() {
        isVideoOnly = !isVideoOnly;
        llVideo.setSelected(isVideoOnly);
        tvVideo.setSelected(isVideoOnly);
        tvVideo.setTypeface(isVideoOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The page is reset to 1 so that the toggled result replaces the article list rather than
        // appending to it.
        currentIndex = 1;
        getArticleData();
    }

    //更多
    @SuppressLint("ResourceType")
    private void more() {
        // The visible label is the only record of whether the chart is expanded or collapsed, so
        // the two cases must match the texts set at 338 and 391 exactly. Any other text makes a
        // click do nothing.
        switch (tvMore.getText().toString().trim()) {
            case "\u67e5\u770b\u66f4\u591a":
                // With no chart data the click is ignored and the label keeps its current text.
                if (dataArrayList == null || dataArrayList.isEmpty()) return;
                // On the click that reaches totalPage, page is not incremented. The label switches
                // to the collapse text and the adapter is rebuilt with the same range.
                if (page < totalPage) {
                    page++;
                } else {
                    tvMore.setText("\u6536\u8d77\u5217\u8868");
                }
                // Page n shows the first RANK_ITEM_COUNT × n items; for example, page 3 shows
                // items 0 to 3×RANK_ITEM_COUNT−1. The list always starts at 0, so an adapter
                // position is also an index into dataArrayList, which onAdd and onMore rely on.
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart,
                        dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT * page), maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int index) {
                        currentAddIndex = index;
                        addRank();
                        MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_addcontrastclick");

                    }

                    @Override
                    public void onMore(int index) {
                        MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_contenttotalclick");

                        Intent intent = new Intent(SingleRankDetailActivity.this, RankInforActivity.class);
                        // The index is the position in the full dataArrayList, not in the shown
                        // sub-list; the two are equal because the sub-list begins at 0.
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
                        intent.putExtra("compareId", rankID);
                        intent.putExtra("isAdd", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getCompared());
                        intent.putExtra("count", tvCompare.getText().toString().trim());
                        // The selected filter ids are joined with commas in filter order 1, 2, 3,
                        // and a filter left at -1 is skipped. With filters 1 and 3 set, the result
                        // is "id1,id3". The n-th filter always reads from dropList entry n.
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
                        if (!TextUtils.isEmpty(dropItemID)) {
                            intent.putExtra("dropItemID", dropItemID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        // Only the tapped item is passed as content, in a new one-element list
                        // that shadows the field.
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList = new ArrayList<>();
                        rankDataList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                        intent.putExtra("contentItemID", rankDataList);
                        startActivity(intent);
                    }
                }));
                break;
            case "\u6536\u8d77\u5217\u8868":
                if (dataArrayList == null || dataArrayList.isEmpty()) return;
                // Collapsing resets paging so that the next expand starts again from the second
                // page.
                page = 1;
                tvMore.setText("\u67e5\u770b\u66f4\u591a");
                rvContentChart.setAdapter(new RankDetailContentRightContentChartRVAdapter_v3(this, R.layout.item_rank_chart,
                        dataArrayList.subList(0, ConstantResources.RANK_ITEM_COUNT), maxScores, currentTagIndex, new RankDetailContentRightContentChartRVAdapter_v3.Callback() {
                    @Override
                    public void onAdd(int index) {
                        currentAddIndex = index;
                        addRank();
                        MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_addcontrastclick");

                    }

                    @Override
                    public void onMore(int index) {
                        MobclickAgent.onEvent(SingleRankDetailActivity.this, "Rankingpagename_contenttotalclick");

                        Intent intent = new Intent(SingleRankDetailActivity.this, RankInforActivity.class);
                        intent.putExtra("rankID", ((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index)).getId());
                        intent.putExtra("compareId", rankID);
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
                        if (!TextUtils.isEmpty(dropItemID)) {
                            intent.putExtra("dropItemID", dropItemID);
                        }
                        intent.putExtra("titleItemID", rankItemGroup);
                        ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList = new ArrayList<>();
                        rankDataList.add((RankDetailContentBean.RankDetailContentItemBean) dataArrayList.get(index));
                        intent.putExtra("contentItemID", rankDataList);
                        startActivity(intent);
                    }
                }));
                break;
        }
    }
}
