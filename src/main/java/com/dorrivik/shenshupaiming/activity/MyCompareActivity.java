/*
 * Shows a comparison table for one ranking whose id arrives in the launching intent's "rankID"
 * extra. The table has a vertical list of group titles on the left, a horizontally scrolling
 * header row with one column per compared item, and a content list built from both lists.
 * getMyCompareData posts the user id and rankID, and setMyCompareData rebuilds all three areas
 * from the reply. onResume repeats this fetch whenever rankID is set, so the table reloads on each
 * return to the screen. Deleting runs from a header button through a confirmation to deleteRank
 * and setDeleteData, which drops the entry locally and redraws without refetching.
 */
package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.MyCompareLeftTitleRVAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.MyCompareRightContentRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.EditRankCompareBean;
import com.dorrivik.shenshupaiming.bean.MyCompareBean_v2;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.DisplayUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.dorrivik.shenshupaiming.view.SyncHorizontalScrollView;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 类的描述：我的对比
 */
@EnableDragToClose()
public class MyCompareActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_topTitle)
    LinearLayout llTopTitle;
    @BindView(R.id.shsv_topTitle)
    SyncHorizontalScrollView shsvTopTitle;
    @BindView(R.id.rv_leftTitle)
    MyRecyclerView rvLeftTitle;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.shsv_content)
    SyncHorizontalScrollView shsvContent;
    @BindView(R.id.rv_contentChart)
    MyRecyclerView rvContentChart;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Ranking whose comparison is shown; it is read from the intent extras and sent with every
     * fetch and with the share and add screens. While it is null or empty, neither onResume nor a
     * refresh makes a request.
     */
    private String rankID;

    /**
     * Lists from the latest successful fetch. The order of rankDataList matches the header
     * columns, which is what lets a header index identify the item to delete.
     */
    private ArrayList<MyCompareBean_v2.MyCompareTitleBean> rankGroupList;
    private ArrayList<MyCompareBean_v2.MyCompareContentBean> rankDataList;
    /**
     * Position in rankDataList of the item whose delete button was last tapped. It is set before
     * the confirmation dialog, then read when building the delete request and again when removing
     * the entry after success.
     */
    private int currentDeleteIndex;

    /**
     * Runs after onCreate and on every return to the foreground, so the table is fetched on first
     * display and again after the user comes back from adding items.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(rankID)) {
            getMyCompareData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_compare_v2);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets the title, then runs the local setup, which is where rankID is read from the intent.
     */
    @Override
    protected void getData() {
        initTopBar();
        initMyCompare();
    }

    /**
     * 初始化我的对比
     */
    private void initMyCompare() {
        initMyCompareFromLocal();
        initMyCompareFromServer();
    }

    @Override
    protected void addView() {

    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void reGetData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {
        // On refresh, the data is fetched again only when a ranking id is known; the other
        // callbacks are left empty.
        xrvContent.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(rankID)) {
                    getMyCompareData();
                }
            }

            @Override
            public void onRefresh(boolean isPullDown) {}

            @Override
            public void onLoadMore(boolean isSilence) {}

            @Override
            public void onRelease(float direction) {}

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {}
        });
    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    protected void startService() {

    }

    /**
     * 初始化我的对比-从本地获得初始数据
     */
    private void initMyCompareFromLocal() {
        // 白色主题状态栏
        WindowUtils.darkThemeBar(this);

        getBundleData();
        getSharedPreferencesData();

        // Pull-to-refresh and load-more are both switched off here.
        xrvContent.setPullLoadEnable(false);
        xrvContent.setPullRefreshEnable(false);

        // 左侧排名组
        rvLeftTitle.setHasFixedSize(true);
        rvLeftTitle.setNestedScrollingEnabled(false);
        rvLeftTitle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvLeftTitle.setOnFlingListener(null);

        // 右侧内容排名项
        rvContent.setHasFixedSize(true);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Clears any fling listener first, because RecyclerView holds a single OnFlingListener and
        // a SnapHelper refuses to attach when one is already present.
        rvContent.setOnFlingListener(null);

        // LinearSnapHelper settles a fling with the nearest item aligned to the center;
        // PagerSnapListener wraps it with callbacks that are all left empty.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvContent);
        rvContent.addOnScrollListener(new PagerSnapListener(snapHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {}

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {}

            @Override
            public void onPageSelected(int position) {}
        }));

        // Each horizontal scroller is given the other, so the link runs in both directions between
        // the header row and the content area.
        shsvTopTitle.setScrollView(shsvContent);
        shsvContent.setScrollView(shsvTopTitle);

        // Header columns are packed from the left and centered vertically.
        llTopTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    /**
     * 获得Bundle传递的数据
     */
    private void getBundleData() {
        // With no extras, rankID stays as it was (null on a fresh activity), and no fetch is made.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rankID = bundle.getString("rankID", null);
        }
    }

    /**
     * 初始化顶部标题栏
     */
    private void initTopBar() {
        tvTitle.setText("我的对比");
    }

    /**
     * 获得SharedPreferences保存的数据
     */
    private void getSharedPreferencesData() {

    }

    /**
     * 初始化我的对比-从服务器获得数据
     */
    private void initMyCompareFromServer() {

    }

    /**
     * 获取我的对比数据
     */
    private void getMyCompareData() {
        // Request body holds the current user's id under "mid" and the ranking id under "rankId".
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("rankId", this.rankID);

        // SpotsCallBack delivers the parsed MyCompareBean_v2. Every outcome stops the refresh
        // indicator, passing true only on success.
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankCompares", params, new SpotsCallBack<MyCompareBean_v2>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }

            @Override
            public void onSuccess(Response response, MyCompareBean_v2 myCompareBean) {
                xrvContent.stopRefresh(true);
                xrvContent.stopLoadMore(true);
                // A null parse result leaves the current table as it is.
                if (myCompareBean != null) {
                    setMyCompareData(myCompareBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                xrvContent.stopRefresh(false);
                xrvContent.stopLoadMore(true);
            }
        });
    }

    /**
     * 设置我的对比数据
     */
    @SuppressLint("ResourceType")
    private void setMyCompareData(MyCompareBean_v2 myCompareBean) {
        // Three outcomes are possible: no groups, groups with no items, or both. Each one replaces
        // the left column, the header row and the content adapter.
        rankGroupList = myCompareBean.getRankGroupList();
        // With no groups, all three areas are emptied. rankDataList is reset to an empty list in
        // this branch.
        if (rankGroupList == null || rankGroupList.isEmpty()) {
            rankDataList = new ArrayList<>();
            MyCompareLeftTitleRVAdapter myCompareLeftTitleRVAdapter = new MyCompareLeftTitleRVAdapter(MyCompareActivity.this, R.layout.item_my_compare_left_title, new ArrayList<MyCompareBean_v2.MyCompareTitleBean>());
            rvLeftTitle.setAdapter(myCompareLeftTitleRVAdapter);

            llTopTitle.removeAllViews();

            MyCompareRightContentRVAdapter myCompareRightContentRVAdapter = new MyCompareRightContentRVAdapter(MyCompareActivity.this, R.layout.item_my_compare, new ArrayList<MyCompareBean_v2.MyCompareTitleBean>(), new ArrayList<MyCompareBean_v2.MyCompareContentBean>(), true);
            rvContent.setAdapter(myCompareRightContentRVAdapter);
        } else {
            // Groups exist, so the left column is filled whether or not any items came back.
            MyCompareLeftTitleRVAdapter myCompareLeftTitleRVAdapter = new MyCompareLeftTitleRVAdapter(MyCompareActivity.this, R.layout.item_my_compare_left_title, rankGroupList);
            rvLeftTitle.setAdapter(myCompareLeftTitleRVAdapter);

            rankDataList = myCompareBean.getRankDataList();
            // The header row is cleared before either branch, so old columns never remain.
            llTopTitle.removeAllViews();
            if (rankDataList == null || rankDataList.isEmpty()) {
                MyCompareRightContentRVAdapter myCompareRightContentRVAdapter = new MyCompareRightContentRVAdapter(MyCompareActivity.this, R.layout.item_my_compare, new ArrayList<MyCompareBean_v2.MyCompareTitleBean>(), new ArrayList<MyCompareBean_v2.MyCompareContentBean>(), true);
                rvContent.setAdapter(myCompareRightContentRVAdapter);
            } else {
                // One header column is built per item, in list order; for example, three items
                // give columns for indices 0, 1 and 2.
                for (int i = 0; i < rankDataList.size(); i++) {
                    MyCompareBean_v2.MyCompareContentBean myCompareContentBean = rankDataList.get(i);
                    View rankItemTopTitle = View.inflate(this, R.layout.item_my_compare_top_title_v2, null);
                    // 图标
                    ImageView ivIcon = rankItemTopTitle.findViewById(R.id.iv_icon);
                    if (ivIcon != null) {
                        // An empty image address hides the icon; otherwise the image is loaded
                        // with a corner value of 5 and shown.
                        if (TextUtils.isEmpty(myCompareContentBean.getImage())) {
                            ivIcon.setVisibility(View.GONE);
                        } else {
                            DataUtils.setCornerImageData(this, ivIcon, myCompareContentBean.getImage(), 5);
                            ivIcon.setVisibility(View.VISIBLE);
                        }
                    }

                    // 名称
                    TextView tvName = rankItemTopTitle.findViewById(R.id.tv_name);
                    if (tvName != null) {
                        DataUtils.setStringData(tvName, myCompareContentBean.getName());
                    }

                    LinearLayout llDelete = rankItemTopTitle.findViewById(R.id.ll_delete);
                    if (llDelete != null) {
                        // Copies the loop index into an effectively final local so each button's
                        // listener remembers its own column; tapping the third column sets
                        // currentDeleteIndex to 2.
                        int finalI = i;
                        llDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                currentDeleteIndex = finalI;
                                gotoDeleteRank();
                            }
                        });
                    }

                    // Every column gets a fixed width of 125 dp converted to pixels, and its
                    // height follows its content.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(this, 125), LinearLayout.LayoutParams.WRAP_CONTENT);
                    rankItemTopTitle.setLayoutParams(layoutParams);

                    llTopTitle.addView(rankItemTopTitle);
                }

                // The content adapter receives both lists; the final true is passed to every
                // content adapter built in this class.
                MyCompareRightContentRVAdapter myCompareRightContentRVAdapter = new MyCompareRightContentRVAdapter(MyCompareActivity.this, R.layout.item_my_compare, rankGroupList, rankDataList, true);
                rvContent.setAdapter(myCompareRightContentRVAdapter);
            }
        }
    }

    /**
     * 前往删除排名
     */
    private void gotoDeleteRank() {
        // Only a confirmation calls deleteRank. Cancel does nothing, so currentDeleteIndex simply
        // stays set until the next tap.
        ShowUtils.showConfirm(this, "是否确认删除所选对比项？", true, true, true, true, new ShowUtils.ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteRank();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 删除排名
     */
    private void deleteRank() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        // Reads the item id at currentDeleteIndex from the current list, so the index must still
        // point at the tapped column when the user confirms.
        params.put("rankDataId", rankDataList.get(currentDeleteIndex).getId());

        // A success with a non-null reply applies the deletion locally, while failure and error
        // leave the table untouched.
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/rankCompareEdit", params, new SpotsCallBack<EditRankCompareBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, EditRankCompareBean editRankCompareBean) {
                if (editRankCompareBean != null) {
                    setDeleteData(editRankCompareBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 设置删除后数据
     */
    @SuppressLint("ResourceType")
    private void setDeleteData(EditRankCompareBean editRankCompareBean) {
        // The entry is removed and the content adapter rebuilt only when both lists are non-empty;
        // the left group column is not touched.
        if (rankGroupList != null && !rankGroupList.isEmpty()) {
            if (rankDataList != null && !rankDataList.isEmpty()) {
                rankDataList.remove(currentDeleteIndex);

                MyCompareRightContentRVAdapter myCompareRightContentRVAdapter = new MyCompareRightContentRVAdapter(MyCompareActivity.this, R.layout.item_my_compare, rankGroupList, rankDataList, true);
                rvContent.setAdapter(myCompareRightContentRVAdapter);
            }
        }

        // Header columns are rebuilt from the shortened list so their indices again match
        // rankDataList; for example, deleting index 1 of three items leaves two columns at 0 and
        // 1.
        refreshView();

        // The message depends on the reply status: the first text when the status is "1", the
        // second for any other or empty status.
        Toast.makeText(this, !TextUtils.isEmpty(editRankCompareBean.getStatus()) && "1".equals(editRankCompareBean.getStatus()) ? "添加成功" : "删除成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 刷新整个TOP
     */
    private void refreshView() {
        // Applies the same column-building steps as setMyCompareData to the current rankDataList;
        // a null or empty list leaves the header row blank.
        llTopTitle.removeAllViews();

        if (rankDataList != null && !rankDataList.isEmpty()) {
            for (int i = 0; i < rankDataList.size(); i++) {
                MyCompareBean_v2.MyCompareContentBean myCompareContentBean = rankDataList.get(i);
                View rankItemTopTitle = View.inflate(this, R.layout.item_my_compare_top_title_v2, null);
                // 图标
                ImageView ivIcon = rankItemTopTitle.findViewById(R.id.iv_icon);
                if (ivIcon != null) {
                    if (TextUtils.isEmpty(myCompareContentBean.getImage())) {
                        ivIcon.setVisibility(View.GONE);
                    } else {
                        DataUtils.setCornerImageData(this, ivIcon, myCompareContentBean.getImage(), 5);
                        ivIcon.setVisibility(View.VISIBLE);
                    }
                }

                // 名称
                TextView tvName = rankItemTopTitle.findViewById(R.id.tv_name);
                if (tvName != null) {
                    DataUtils.setStringData(tvName, myCompareContentBean.getName());
                }

                LinearLayout llDelete = rankItemTopTitle.findViewById(R.id.ll_delete);
                if (llDelete != null) {
                    // Indices are recomputed on every rebuild, so after a deletion the later
                    // columns report positions shifted down by one.
                    int finalI = i;
                    llDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            currentDeleteIndex = finalI;
                            gotoDeleteRank();
                        }
                    });
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(this, 125), LinearLayout.LayoutParams.WRAP_CONTENT);
                rankItemTopTitle.setLayoutParams(layoutParams);

                llTopTitle.addView(rankItemTopTitle);
            }
        }
    }

    /**
     * ButterKnife routes the four clickable views here by id.
     */
    @OnClick({R.id.ll_left, R.id.tv_add, R.id.tv_mode, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_add:
                add();
                break;
            case R.id.tv_mode:
                mode();
                break;
            case R.id.tv_share:
                share();
                break;
        }
    }

    private void share() {
        // Logs an analytics event before opening the share screen.
        MobclickAgent.onEvent(this, "ComparePageName_ShareClick");
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("rankID", rankID);
        // Both lists travel as Serializable extras, so their elements must serialize when the
        // intent is delivered; a null list is sent as a null extra.
        intent.putExtra("titleItemID", rankGroupList);
        intent.putExtra("contentItemID", rankDataList);
        intent.putExtra("shareType", 2);
        startActivity(intent);
    }

    private void mode() {
        // Does nothing before the first adapter has been set.
        if (rvContent.getAdapter() != null) {
            // The label is chosen from the mode before it is flipped. When score mode is on, the
            // label becomes "分值模式" and the adapter then switches score mode off.
            tvMode.setText(((MyCompareRightContentRVAdapter) rvContent.getAdapter()).isScoreMode() ? "分值模式" : "排名模式");

            ((MyCompareRightContentRVAdapter) rvContent.getAdapter()).setScoreMode(!((MyCompareRightContentRVAdapter) rvContent.getAdapter()).isScoreMode());

            // A full rebind redraws every row in the new mode.
            rvContent.getAdapter().notifyDataSetChanged();
        }
    }

    private void add() {
        MobclickAgent.onEvent(this, "Comparisonpagename_Addcomparisonclick");
        // Only the ranking id is passed; this screen's table is refreshed by onResume when the
        // user comes back.
        Intent intent = new Intent(this, AddCompareActivity.class);
        intent.putExtra("rankID", rankID);
        startActivity(intent);
    }
}
