package com.dorrivik.shenshupaiming.activity;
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
import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;
import com.dorrivik.shenshupaiming.bean.RankDetailTitleBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.view.SharePop;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

@EnableDragToClose
public class RankDetailActivity_v3 extends BaseActivity {

    /***********
     * header *
     ***********/
    @BindView(R.id.tv_compare)
    TextView tvCompare;

    // article filter
    private boolean isVideoOnly; // 是否只显示视频文章; true:是
    private boolean isOfficeOnly; // 是否是官方认证文章; true:是
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_officeTag)
    LinearLayout llOfficeTag;
    @BindView(R.id.tv_officeTag)
    TextView tvOfficeTag;
    @BindView(R.id.ll_videoTag)
    LinearLayout llVideoTag;
    @BindView(R.id.tv_videoTag)
    TextView tvVideoTag;

    /********
     * body *
     ********/
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.ll_articleTag)
    LinearLayout llArticleTag;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;

    /**
     * currentIndex is the page being requested, and maxIndex is the last total page count reported
     * by the server.
     */
    private int currentIndex; // 当前加载到的页面(数据)
    private int maxIndex; // 可以加载的最大页面(数据)

    // 参数
    private String rankID;
    private int currentOrderType; // 当前排序方式
    private boolean isArticleAdded; // true : 加载过列表数据

    // 当前筛选条件
    private int currentSelectIndex_1 = -1; // 默认没有选中项
    private int currentSelectIndex_2 = -1;
    private int currentSelectIndex_3 = -1;
    private ArrayList<RankDetailTitleBean.RankDetailTitleDropBean> dropList; // 所有下拉列表
    private ArrayList<RankDetailTitleBean.RankDetailTitleSelectBean> rankItemGroup; // 分享上传的参数
    private ArrayList<RankDetailContentBean.RankDetailContentItemBean> rankDataList; // 分享时上传的参数

    /**
     * 获取文章列表
     */
    private void getArticleData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        // The page number is 1-based, and the page size is fixed at 10.
        map.put("pageNo", String.valueOf(currentIndex));
        map.put("pageSize", String.valueOf(10));
        map.put("orderBy", String.valueOf(currentOrderType));
        // Filter flags are sent as "1" when on and "0" when off.
        map.put("video", isVideoOnly ? "1" : "0");
        map.put("official", isOfficeOnly ? "1" : "0"); // 0:非官方认证文章 1:官方认证文章
        map.put("rankId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/articlePage", map, new SpotsCallBack<BaseListBean>(this) {

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                // Both indicators are stopped on every outcome, so no spinner keeps running.
                // stopRefresh gets true only on success.
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }

            @Override
            public void onSuccess(Response response, BaseListBean baseListBean) {
                xrvContent.stopRefresh(true);
                xrvContent.stopLoadMore(true);
                // A null body leaves the current list and paging values unchanged.
                if (baseListBean != null) {
                    setArticleData(baseListBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }
        });
    }

    /**
     * 获取文章列表返回数据
     */
    private void setArticleData(BaseListBean bean) {
        // An empty or null total page count gives 0, and "5" gives 5. This is only stored here and
        // is not checked against currentIndex in this file.
        maxIndex = TextUtils.isEmpty(bean.getTotalPage()) ? 0 : Integer.parseInt(bean.getTotalPage());

        // Page 1 replaces the whole list, and later pages are appended. Callers that change a
        // filter must reset currentIndex to 1 first, or the new results would be added onto the
        // old ones.
        if (currentIndex == 1) {
            ((BaseQuickAdapter) rvArticle.getAdapter()).setList(bean.getDataList() == null ? new ArrayList<>() : bean.getDataList());
            // If page 1 comes back empty, the article section and its tag bar are hidden and
            // isArticleAdded is cleared. Otherwise the section is shown again.
            if (((BaseQuickAdapter) rvArticle.getAdapter()).getData() == null
                    || ((BaseQuickAdapter) rvArticle.getAdapter()).getData().isEmpty()) {
                isArticleAdded = false;
                llArticle.setVisibility(View.GONE);
                rvArticle.setVisibility(View.GONE);
                llArticleTag.setVisibility(View.GONE);
            } else {
                isArticleAdded = true;
                llArticle.setVisibility(View.VISIBLE);
                rvArticle.setVisibility(View.VISIBLE);
            }
        } else if (bean.getDataList() != null
                && !bean.getDataList().isEmpty()) {
            ((BaseQuickAdapter) rvArticle.getAdapter()).addData(bean.getDataList());
        }
    }

    /*************
     * 其他排名页面 *
     *************/
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;

    /**
     * 获取看了此排行的人还看了什么
     */
    private void getAboutData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("noPage", "1");
        map.put("rankDataId", rankID);
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankPage", map, new SpotsCallBack<BaseListBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, BaseListBean object) {
                if (object != null) {
                    setAboutData(object);
                }
            }

            // Errors are ignored here, so the related list keeps whatever it showed before.
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 获取看了此排行的人还看了什么返回数据
     */
    private void setAboutData(BaseListBean bean) {
        ((BaseQuickAdapter) rvAbout.getAdapter()).setList(bean.getDataList() == null ? new ArrayList<>() : bean.getDataList());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShare:
                sharePicture();
                // The popup is dismissed after the next screen is started.
                mWindow.dismiss();
                break;
            case R.id.tvReport:
                Intent intent = new Intent(RankDetailActivity_v3.this, FeedbackActivity.class);
                startActivity(intent);
                mWindow.dismiss();
                break;
        }
    }

    SharePop mWindow;

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.ll_compare, R.id.ll_select, R.id.ll_select1, R.id.ll_select2, R.id.ll_select3, R.id.ll_more, R.id.ll_chart, R.id.tv_share, R.id.ll_office, R.id.ll_video, R.id.ll_officeTag, R.id.ll_videoTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_compare:
                gotoCompare();
                break;
            case R.id.ll_right:
                share();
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
            case R.id.ll_more:
                more();
                break;
            case R.id.ll_chart:
                chart();
                break;
            case R.id.tv_share:
                sharePicture();
                break;
            case R.id.ll_office:
                office();
                break;
            case R.id.ll_video:
                video();
                break;
            // The tag copies of the filters act exactly like the header ones.
            case R.id.ll_officeTag:
                office();
                break;
            case R.id.ll_videoTag:
                video();
                break;
        }
    }

    private void gotoCompare() {
        // An empty count shows the toast. At least 2 items are needed to open the compare page.
        if (!TextUtils.isEmpty(tvCompare.getText().toString().trim())
                && Integer.parseInt(tvCompare.getText().toString().trim()) >= 2) {
            compare();
        } else {
            Toast.makeText(this, "请至少添加 2 个排名项", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享在线排名
     */
    private void sharePicture() {
        MobclickAgent.onEvent(this, "RankingPageName_ShareClick");
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("rankID", rankID);
        String dropItemID = "";
        // Each selected dropdown adds the id of its chosen item, in the order 1, 2, 3, joined by
        // commas. For example, if only dropdowns 1 and 3 are set, the result is "idA,idC" with no
        // empty slot. A comma is added only when an earlier id is already present.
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
            if (currentSelectIndex_1 != -1
                    || currentSelectIndex_2 != -1) {
                dropItemID += "," + dropList.get(2).getData().get(currentSelectIndex_3).getId();
            } else {
                dropItemID = dropList.get(2).getData().get(currentSelectIndex_3).getId();
            }
        }
        // When nothing is selected, the extra is left out entirely rather than sent as an empty
        // string.
        if (!TextUtils.isEmpty(dropItemID)) intent.putExtra("dropItemID", dropItemID);
        // 1.标题参数
        intent.putExtra("titleItemID", rankItemGroup);
        // 2.内容参数
        intent.putExtra("contentItemID", rankDataList);
        intent.putExtra("shareType", 1);

        startActivity(intent);
    }

    /**
     * 开始对比
     */
    private void compare() {
        MobclickAgent.onEvent(this, "Singlerankingnamedisplay");
        Intent intent = new Intent(this, MyCompareActivity.class); // 跳转到对比页面
        intent.putExtra("rankID", rankID);
        startActivity(intent);
    }

    /**
     * 官方
     */
    private void office() {
        // Each click toggles the filter. The header control and its tag copy are kept in the same
        // selected and bold state.
        isOfficeOnly = !isOfficeOnly;

        llOffice.setSelected(isOfficeOnly);
        tvOffice.setSelected(isOfficeOnly);
        tvOffice.setTypeface(isOfficeOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        llOfficeTag.setSelected(isOfficeOnly);
        tvOfficeTag.setSelected(isOfficeOnly);
        tvOfficeTag.setTypeface(isOfficeOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // This restarts at page 1 so the filtered result replaces the list instead of being
        // appended.
        currentIndex = 1;
        getArticleData();
    }

    /**
     * 视频
     */
    private void video() {
        isVideoOnly = !isVideoOnly;

        llVideo.setSelected(isVideoOnly);
        tvVideo.setSelected(isVideoOnly);
        tvVideo.setTypeface(isVideoOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        llVideoTag.setSelected(isVideoOnly);
        tvVideoTag.setSelected(isVideoOnly);
        tvVideoTag.setTypeface(isVideoOnly ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // This restarts at page 1 so the filtered result replaces the list instead of being
        // appended.
        currentIndex = 1;
        getArticleData();
    }

}
