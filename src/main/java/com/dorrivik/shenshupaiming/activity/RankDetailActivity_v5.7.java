package com.dorrivik.shenshupaiming.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.util.UserStateUtils;
import com.dorrivik.shenshupaiming.view.HintDialog;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;
import java.util.ArrayList;
import java.util.List;

/**
 * Rank detail screen: dropdown filters, office and video filters, chart toggle, share, compare and
 * search.
 */
@EnableDragToClose()
public class RankDetailActivity_v5 extends BaseActivity {
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    private Context context;

    private int currentIndex;
    /**
     * Used as an index into rankItemList directly, and into chartRankList minus one.
     */
    private int currentTagIndex;
    /**
     * 当前弹框中所选项
     */
    private int currentSelectIndex_1 = -1, currentSelectIndex_2 = -1, currentSelectIndex_3 = -1;
    /**
     * 当前标签下是否只看机构 / 只看视频
     */
    private boolean isOfficeOnly, isVideoOnly;
    private String rankID;

    private List<RankDetailTitleBean.RankDetailTitleTopBean> rankItemList;
    List<RankDetailTitleBean.RankDetailTitleTopBean> chartRankList;
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList;
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList;

    @OnClick({2131231142, 2131231156, 2131231162, 2131231163, 2131231164, 2131231114, 2131231161, 2131231146,
            2131231171, 2131231172, 2131231147, 2131231148, 2131231125, 2131231724, 2131231625, 2131231617, 2131231033,
            2131231683, 2131231618, 2131231043})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tvComment:
            case R.id.tvAllComment:
                // The comment dialog opens only when isNeedLogin returns true.
                if (!UserStateUtils.isNeedLogin(this)) return;
                showComment();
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
            case R.id.ll_office:
                office();
                break;
            case R.id.ll_video:
                video();
                break;
            case R.id.ll_compare:
                gotoCompare();
                break;
            case R.id.tvArticleTitle:
            case R.id.tv_keyword:
                new HintDialog(this, rankItemList.get(currentTagIndex).getRemarks(), "排名标准", "确定", true).show();
                break;
            case R.id.ivKeyword:
                // chartRankList is indexed one below rankItemList, so currentTagIndex must be at
                // least 1 here. Article type "1" opens an article, "2" a video, and any other type
                // does nothing.
                switch (chartRankList.get(currentTagIndex - 1).getArticleType()) {
                    case "1":
                        Intent intent = new Intent(this, ArticleDetailActivity_v3.class);
                        intent.putExtra("articleID", chartRankList.get(currentTagIndex - 1).getArticleId());
                        startActivity(intent);
                        break;
                    case "2":
                        Intent intent0 = new Intent(this, VideoDetailActivity.class);
                        intent0.putExtra("videoID", chartRankList.get(currentTagIndex - 1).getArticleId());
                        startActivity(intent0);
                        break;
                }
                break;
            case R.id.tv_share:
                sharePicture();
                break;
            case R.id.ll_more:
                more();
                break;
            case R.id.ll_right:
                share();
                break;
            case R.id.iv_chart:
                search();
                break;
            case R.id.ll_chart:
                // The label flips between the two texts, and any other text becomes "切换表格". The
                // label is set before chart() runs.
                if (tvChart.getText().toString().equals("切换表格"))
                    tvChart.setText("切换列表");
                else
                    tvChart.setText("切换表格");
                chart();
                break;
            case R.id.ll_select:
                select();
                break;
        }
    }


    // 搜索跳转
    private void search() {
        MobclickAgent.onEvent(context, "Home_SearchClick");
        Intent searchIntent = new Intent(context, SearchNewActivity.class);
        // The key is "rankId" here, unlike "rankID" in the share and compare intents. The
        // receiving screen reads each key exactly as spelled.
        searchIntent.putExtra("rankId", rankID);
        startActivity(searchIntent);
    }


    private void gotoCompare() {
        // The empty check keeps parseInt off blank text. Any other non-integer text makes parseInt
        // throw. Comparing needs a count of at least 2.
        if (TextUtils.isEmpty(tvCompare.getText().toString().trim()) || Integer.parseInt(tvCompare.getText().toString().trim()) < 2) {
            Toast.makeText(this, "请先添加对比项", Toast.LENGTH_SHORT).show();
        } else {
            compare();
        }
    }

    // 分享图片
    private void sharePicture() {
        MobclickAgent.onEvent(this, "RankingPageName_ShareClick");
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("rankID", rankID);
        // -1 means nothing is picked in that dropdown. dropList slots 0, 1 and 2 belong to
        // dropdowns 1, 2 and 3. Example: picks in dropdowns 1 and 3 give "id1,id3", with no
        // leading or doubled comma.
        String dropItemID = "";
        // 按已选的下拉项拼接 id，以逗号分隔
        if (currentSelectIndex_1 != -1)
            dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(0).getData().get(currentSelectIndex_1)).getId();

        if (currentSelectIndex_2 != -1)
            if (currentSelectIndex_1 != -1)
                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();
            else
                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(1).getData().get(currentSelectIndex_2)).getId();

        if (currentSelectIndex_3 != -1) {
            // Only prepend a comma when an earlier dropdown already wrote an id.
            if (currentSelectIndex_1 != -1 || currentSelectIndex_2 != -1)
                dropItemID += "," + ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
            else
                dropItemID = ((RankDetailTitleBean.RankDetailTitleDropItemBean) dropList.get(2).getData().get(currentSelectIndex_3)).getId();
        }
        // When nothing is picked, the extra is left out rather than sent empty.
        if (!TextUtils.isEmpty(dropItemID))
            intent.putExtra("dropItemID", dropItemID);

        intent.putExtra("titleItemID", rankItemGroup);
        intent.putExtra("contentItemID", rankDataList);
        intent.putExtra("shareType", 1);
        startActivity(intent);
    }

    private void compare() {
        Intent intent = new Intent(this, MyCompareActivity.class);
        intent.putExtra("rankID", rankID);
        startActivity(intent);
    }

    private void office() {
        // The flag, the layout and text selection, and the bold typeface change together. The
        // office and video filters toggle independently, so both can be on.
        isOfficeOnly = !isOfficeOnly;
        llOffice.setSelected(isOfficeOnly);
        tvOffice.setSelected(isOfficeOnly);
        tvOffice.setTypeface(isOfficeOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // A filter change restarts from index 1 before reloading the data.
        currentIndex = 1;
        getArticleData();
    }

    private void video() {
        isVideoOnly = !isVideoOnly;
        llVideo.setSelected(isVideoOnly);
        tvVideo.setSelected(isVideoOnly);
        tvVideo.setTypeface(isVideoOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Same reset as the office filter: index 1, then reload.
        currentIndex = 1;
        getArticleData();
    }


}
