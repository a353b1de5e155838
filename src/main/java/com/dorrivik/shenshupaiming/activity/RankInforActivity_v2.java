/*
 * Shows the detail screen for one ranking item, whose id comes from the "rankID" extra, inside one
 * pull-to-refresh scroll view with three sections: the rank groups, a horizontal list of related
 * rankings, and a two-column grid of articles and videos loaded page by page. A refresh, started
 * in code at load time or by pulling down, sends up to three server requests whose responses fill
 * the three lists. Page number, page count, sort order and the official-only and video-only
 * filters are fields shared by the refresh, load-more, tab and toggle handlers, and every one of
 * them funnels into getArticleData. currentTagIndex keeps the section tab bar and the outer scroll
 * position in step, so neither handler re-triggers the other. Tapping a list item first asks the
 * server whether the user may open it, and only the response decides whether a detail screen is
 * launched.
 */
package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.ArticleAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.ClazzContentAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.RankInforRVAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.bean.EditRankCompareBean;
import com.dorrivik.shenshupaiming.bean.RankInforBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.listener.OnPagerSnapChangeListener;
import com.dorrivik.shenshupaiming.listener.PagerSnapListener;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

@EnableDragToClose()
public class RankInforActivity_v2 extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    @BindView(R.id.xtl_tag)
    XTabLayout xtlTag;
    @BindView(R.id.tv_rankTag)
    TextView tvRankTag;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_aboutTag)
    TextView tvAboutTag;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;
    @BindView(R.id.tv_articleTag)
    TextView tvArticleTag;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    @BindView(R.id.xtl_articleTag)
    XTabLayout xtlArticleTag;
    @BindView(R.id.ll_articleTag)
    LinearLayout llArticleTag;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.xtl_article)
    XTabLayout xtlArticle;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    @BindView(R.id.xrv_content)
    XRefreshView xrvContent;
    @BindView(R.id.ll_officeTag)
    LinearLayout llOfficeTag;
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.ll_videoTag)
    LinearLayout llVideoTag;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    /**
     * Kind of item last tapped: -1 before any tap, 4 for the article grid, 5 for the
     * related-ranking list; setCheckRightData reads it when the asynchronous permission response
     * arrives.
     */
    private int currentDetailType = -1;
    /**
     * Adapter position of the tapped item, read back in setCheckRightData once the permission
     * check answers.
     */
    private int currentDetailIndex;
    /**
     * Section the tab bar currently points at: 0 ranking, 1 related, 2 articles. Each scroll or
     * tab handler writes it before acting, so a change made by one handler is not repeated by the
     * other.
     */
    private int currentTagIndex;
    /**
     * Toggled by the official buttons and sent as "official" = "1" or "0" with every article page
     * request.
     */
    private boolean isOfficeOnly;
    /**
     * Toggled by the video buttons and sent as "video" = "1" or "0" with every article page
     * request.
     */
    private boolean isVideoOnly;
    /**
     * One-based sort order sent as "orderBy", equal to the selected sort tab position plus one
     * (tab 0 gives 1, tab 2 gives 3).
     */
    private int currentOrderType;
    /**
     * Article page number to request. Page 1 replaces the grid's contents and any higher page
     * appends to them.
     */
    private int currentIndex;
    /**
     * Total article pages reported by the last successful article response; it is 0 until one
     * arrives, so load-more stops at once before then.
     */
    private int maxIndex;
    /**
     * Rank id from the launching intent. It stays null when the extra is missing, and the detail
     * request is then skipped on refresh.
     */
    private String rankID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_infor);
        // Binding must come after setContentView, because the @BindView fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void startService() {

    }

    @Override
    protected void addView() {

    }

    @Override
    protected void getData() {
        // Sets the title and logs the screen-view analytics event before the lists are configured
        // and the first refresh is started.
        initTopBar();
        initRankInfor();
    }

    private void initRankInfor() {
        // Runs first so the intent extras are read and all three lists and tab bars are set up
        // before the refresh fills them.
        getRankInforFromLocal();
        getRankInforFromServer();
    }

    private void getRankInforFromServer() {
        // Starting the refresh in code hands the loading to the XRefreshView listener installed in
        // setListener, so the first load follows the same path as a manual pull.
        xrvContent.startRefresh();
    }

    private void getRankInforFromLocal() {
        WindowUtils.darkThemeBar(this);

        getBundleData();
        getSharedPreferencesData();

        // Enables both pull-down refresh, which reloads every section, and load-more at the
        // bottom, which fetches the next article page.
        xrvContent.setPullRefreshEnable(true);
        xrvContent.setPullLoadEnable(true);

        rvRank.setHasFixedSize(true);
        // Nested scrolling is off so this list moves with the outer NestedScrollView, whose scroll
        // offset drives the pinned headers and the section tabs.
        rvRank.setNestedScrollingEnabled(false);
        rvRank.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Clears any fling listener first, because attaching a SnapHelper to a RecyclerView that
        // already has one throws IllegalStateException.
        rvRank.setOnFlingListener(null);
        LinearSnapHelper rankSnapHelper = new LinearSnapHelper();
        rankSnapHelper.attachToRecyclerView(rvRank);
        rvRank.addOnScrollListener(new PagerSnapListener(rankSnapHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        }));

        rvAbout.setHasFixedSize(true);
        rvAbout.setNestedScrollingEnabled(false);
        // Related rankings scroll sideways, one row, with a snap helper settling the nearest item
        // after a fling.
        rvAbout.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvAbout.setOnFlingListener(null);
        LinearSnapHelper aboutSnapHelper = new LinearSnapHelper();
        aboutSnapHelper.attachToRecyclerView(rvAbout);
        rvAbout.addOnScrollListener(new PagerSnapListener(aboutSnapHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        }));

        rvArticle.setHasFixedSize(true);
        rvArticle.setNestedScrollingEnabled(false);
        // Articles and videos are shown two per row; the same layout manager is later handed to
        // ArticleAdapter.
        rvArticle.setLayoutManager(new GridLayoutManager(this, 2));
        rvArticle.setOnFlingListener(null);
        LinearSnapHelper articleSnapHelper = new LinearSnapHelper();
        articleSnapHelper.attachToRecyclerView(rvArticle);
        rvArticle.addOnScrollListener(new PagerSnapListener(articleSnapHelper, new OnPagerSnapChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        }));

        // Starts at sort order 1 to match the first sort tab, which is the one selected after the
        // tabs below are rebuilt.
        currentOrderType = 1;
        // Two sort tab bars get identical labels: xtlArticle sits in the content and xtlArticleTag
        // is the pinned copy inside llArticleTag. Listeners in setListener keep their selection
        // and horizontal scroll mirrored.
        xtlArticle.removeAllTabs();
        xtlArticle.addTab(xtlArticle.newTab().setText("严选最新"));
        xtlArticle.addTab(xtlArticle.newTab().setText("一周排名"));
        xtlArticle.addTab(xtlArticle.newTab().setText("当月排名"));
        xtlArticleTag.removeAllTabs();
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("严选最新"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("一周排名"));
        xtlArticleTag.addTab(xtlArticleTag.newTab().setText("当月排名"));

        // Section tabs for ranking, related recommendations, and articles and videos; their
        // positions 0 to 2 are the values of currentTagIndex.
        xtlTag.removeAllTabs();
        xtlTag.addTab(xtlTag.newTab().setText("排名"));
        xtlTag.addTab(xtlTag.newTab().setText("相关推荐"));
        xtlTag.addTab(xtlTag.newTab().setText("文章和视频"));
    }

    private void getBundleData() {
        // getExtras returns null when the activity was started with no extras; rankID then stays
        // null and the add button keeps its layout visibility.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rankID = bundle.getString("rankID", null);
            String isAdd = bundle.getString("isAdd", null);
            // The add button shows unless isAdd is exactly "1". For example, "1" hides it, while a
            // missing value or "0" shows it.
            llRight.setVisibility(TextUtils.isEmpty(isAdd) || !"1".equals(isAdd) ? View.VISIBLE : View.GONE);
        }
    }

    private void initTopBar() {
        tvTitle.setText("排名详情");

        // Records a screen-display event with the analytics library each time data setup runs.
        MobclickAgent.onEvent(this, "Singlerankingnamedisplay");
    }

    @Override
    protected void setAdapter() {
        // Despite its name this adapter serves the related-ranking list rvAbout; it starts empty
        // and setAboutData fills it.
        ClazzContentAdapter rankAdapter = new ClazzContentAdapter(R.layout.item_search_rank, new ArrayList<BaseListDataBean>());
        rankAdapter.setAnimationEnable(true);
        // Animation runs every time an item is bound, not only the first time it appears.
        rankAdapter.setAnimationFirstOnly(false);
        rankAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        rankAdapter.addChildClickViewIds(R.id.ll_rank);
        rankAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_rank) {
                    // Records which list and position were tapped; the actual navigation happens
                    // only in setCheckRightData after the server answers.
                    currentDetailType = 5;
                    currentDetailIndex = position;

                    checkRight();
                }
            }
        });
        rvAbout.setAdapter(rankAdapter);

        // Grid adapter for articles and videos, starting empty and filled by setArticleData one
        // page at a time.
        ArticleAdapter articleAdapter = new ArticleAdapter(R.layout.item_search_content, new ArrayList<BaseListDataBean>(),
                rvArticle.getLayoutManager(), false);
        articleAdapter.setAnimationEnable(true);
        articleAdapter.setAnimationFirstOnly(false);
        articleAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        articleAdapter.addChildClickViewIds(R.id.ll_content);
        articleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_content) {
                    // Type 4 tells setCheckRightData to read the item from the article grid.
                    currentDetailType = 4;
                    currentDetailIndex = position;

                    checkRight();
                }
            }
        });
        rvArticle.setAdapter(articleAdapter);
    }

    /**
     * Posts only the user id. The reply carries separate flags for articles and rankings, and
     * currentDetailType decides which one is checked.
     */
    private void checkRight() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());

        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertising", map,
                new SpotsCallBack<CheckRightBean>(this) {
                    @Override
                    public void onSuccess(Response response, CheckRightBean checkRightBean) {
                        // A null response leaves the user where they are, without navigating and
                        // without showing a toast.
                        if (checkRightBean != null) {
                            setCheckRightData(checkRightBean);
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        super.onFailure(request, e);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
    }

    private void setCheckRightData(CheckRightBean checkRightBean) {
        // A type of -1, meaning no tap has been recorded yet, matches no case and nothing happens.
        switch (currentDetailType) {
            case 4://文章
                // Only an articleAdvertising value of exactly "0" opens the item; an empty value,
                // "1" or any other string shows the toast asking the user to watch an
                // advertisement.
                if (!TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && "0".equals(checkRightBean.getArticleAdvertising())) {
                    // The item is fetched at the stored position when the response arrives, so it
                    // reflects the grid's contents at that moment rather than at tap time.
                    BaseListDataBean baseListDataBean = (BaseListDataBean) ((BaseQuickAdapter) rvArticle.getAdapter()).getItem(currentDetailIndex);

                    // Type "1" opens the article screen with just the id; type "2" passes the
                    // whole bean to the video screen; any other type does nothing.
                    switch (baseListDataBean.getArticleType()) {
                        case "1":
                            Intent intent = new Intent(this, ArticleDetailActivity.class);
                            intent.putExtra("articleID", baseListDataBean.getId());
                            startActivity(intent);
                            break;
                        case "2"://视频
                            intent = new Intent(this, VideoSlideActivity_v2.class);
                            intent.putExtra("videoBean", baseListDataBean);
                            startActivity(intent);

                            break;
                    }
                } else {
                    Toast.makeText(RankInforActivity_v2.this, "请观看广告", Toast.LENGTH_SHORT).show();
                }

                break;
            case 5://排名
                // Same rule as for articles, using rankAdvertising: only "0" opens the tapped
                // related ranking by its id.
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
                    BaseListDataBean baseListDataBean = (BaseListDataBean) ((BaseQuickAdapter) rvAbout.getAdapter()).getItem(currentDetailIndex);

                    Intent intent = new Intent(RankInforActivity_v2.this, RankDetailActivity_v3.class);
                    intent.putExtra("rankID", baseListDataBean.getId());
                    startActivity(intent);
                } else {
                    Toast.makeText(RankInforActivity_v2.this, "请观看广告", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    protected void reGetData() {

    }

    @Override
    protected void setListener() {
        xrvContent.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            // Pull-down or startRefresh reloads all three sections at once; the detail request is
            // sent only when a rank id is present.
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(rankID)) {
                    getRankInforData();
                }

                getAboutData();

                // Resetting to page 1 makes setArticleData replace the grid instead of appending
                // to it.
                currentIndex = 1;
                getArticleData();
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page number is advanced before the check. With maxIndex 3 and currentIndex
                // 3, it becomes 4, which exceeds 3, so loading stops with the last-item toast. A
                // later refresh resets the page number to 1.
                currentIndex++;
                if (currentIndex <= maxIndex) {
                    getArticleData();
                } else {
                    xrvContent.stopLoadMore(true);

                    Toast.makeText(RankInforActivity_v2.this, "已加载最后一条数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });

        xtlTag.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // The scroll listener sets currentTagIndex before calling select(), so
                        // when the user scrolls into a section, this check stops the tab callback
                        // from scrolling again.
                        if (currentTagIndex != 0) {
                            currentTagIndex = 0;

                            WindowUtils.smoothScrollToView(nsvContent, tvRank);
                        }

                        break;
                    case 1:
                        if (currentTagIndex != 1) {
                            currentTagIndex = 1;

                            // Subtracts the pinned ranking header's height so the related section
                            // lands just below it. For example, tvAbout at y 1200 and a header 100
                            // tall scroll to 1100.
                            nsvContent.smoothScrollTo(0, (int) (tvAbout.getY() - tvRankTag.getHeight()));
                        }

                        break;
                    case 2:
                        if (currentTagIndex != 2) {
                            currentTagIndex = 2;

                            // Subtracts both pinned header heights stacked above the article
                            // section.
                            nsvContent.smoothScrollTo(0, (int) (tvArticle.getY() - tvRankTag.getHeight() - tvAboutTag.getHeight()));
                        }

                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        xtlArticle.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Mirrors the selection into the pinned copy. Sort order is position plus one, so
                // the weekly tab (position 1) sends 2, and the grid is refetched from page 1 only
                // when the order actually changes.
                xtlArticleTag.getTabAt(tab.getPosition()).select();

                if (currentOrderType != tab.getPosition() + 1) {
                    currentOrderType = tab.getPosition() + 1;

                    currentIndex = 1;
                    getArticleData();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        xtlArticle.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                                       int oldScrollY) {
                // Keeps the pinned sort bar scrolled horizontally in step with the in-content one;
                // the listener at 519 does the reverse.
                xtlArticleTag.scrollTo(scrollX, scrollY);
            }
        });

        xtlArticleTag.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Selecting in the pinned bar forwards to xtlArticle, whose listener performs the
                // sort change and the reload.
                xtlArticle.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        xtlArticleTag.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                                       int oldScrollY) {
                xtlArticle.scrollTo(scrollX, scrollY);
            }
        });

        nsvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.e("[nsvContent]", "[setOnScrollChangeListener]" +
                        "[x]" + scrollX +
                        "[y]" + scrollY +
                        "[oldX]" + oldScrollX +
                        "[oldY]" + oldScrollY);
                LogUtils.e("[nsvContent]", "[llArticle]" +
                        "[x]" + llArticle.getX() +
                        "[y]" + llArticle.getY() +
                        "[getScrollX]" + llArticle.getScrollX() +
                        "[getScrollY]" + llArticle.getScrollY() +
                        "[getPivotX]" + llArticle.getPivotX() +
                        "[getPivotY]" + llArticle.getPivotY());


                // Each pinned header appears once the scroll offset passes its section's top,
                // minus the heights of the headers already pinned above it. With tvRank at y 300,
                // a scrollY of 301 shows tvRankTag.
                tvRankTag.setVisibility(scrollY > tvRank.getY() ? View.VISIBLE : View.GONE);
                tvAboutTag.setVisibility(scrollY > tvAbout.getY() - tvRankTag.getHeight() ? View.VISIBLE : View.GONE);
                tvArticleTag.setVisibility(scrollY > tvArticle.getY() - tvAboutTag.getHeight() - tvRankTag.getHeight() ? View.VISIBLE : View.GONE);
                // The pinned sort and filter bar appears once the in-content one would slide under
                // the three stacked section headers.
                llArticleTag.setVisibility(scrollY > llArticle.getY() - tvArticleTag.getHeight() - tvAboutTag.getHeight() - tvRankTag.getHeight() ? View.VISIBLE : View.GONE);

                // Checks run from the deepest section upward and the first match wins. Above
                // tvRank no branch matches, so the selected section tab stays unchanged.
                if (scrollY >= llArticle.getY() - llArticle.getHeight() - tvArticle.getHeight()) {
                    if (currentTagIndex != 2) {
                        currentTagIndex = 2;

                        xtlTag.getTabAt(currentTagIndex).select();
                    }
                } else if (scrollY >= tvAbout.getY() - tvAbout.getHeight()) {
                    if (currentTagIndex != 1) {
                        currentTagIndex = 1;

                        xtlTag.getTabAt(currentTagIndex).select();
                    }
                } else if (scrollY >= tvRank.getY()) {
                    if (currentTagIndex != 0) {
                        currentTagIndex = 0;

                        xtlTag.getTabAt(currentTagIndex).select();
                    }
                }
            }
        });
    }

    private void getArticleData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("pageNo", String.valueOf(currentIndex));
        // Fixed page size of 10. The sort order and both filter flags are sent with every page, so
        // changing any of them must restart from page 1.
        map.put("pageSize", String.valueOf(10));
        map.put("orderBy", String.valueOf(currentOrderType));
        map.put("video", isVideoOnly ? "1" : "0");
        map.put("official", isOfficeOnly ? "1" : "0");

        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/articlePage", map,
                new SpotsCallBack<BaseListBean>(this) {
                    @Override
                    public void onSuccess(Response response, BaseListBean baseListBean) {
                        // Either request's success ends both indicators, whether this call came
                        // from a refresh or from load-more.
                        xrvContent.stopRefresh(true);
                        xrvContent.stopLoadMore(true);

                        if (baseListBean != null) {
                            setArticleData(baseListBean);
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        super.onFailure(request, e);

                        // Rolls the page number back so the next load-more retries the same page,
                        // and never below 1. For example, a failed page 3 leaves currentIndex at
                        // 2, and the next load-more asks for 3 again.
                        if (currentIndex > 1) {
                            currentIndex--;
                        }
                        // stopRefresh(false) reports the refresh as failed to XRefreshView.
                        xrvContent.stopRefresh(false);
                        xrvContent.stopLoadMore(true);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        if (currentIndex > 1) {
                            currentIndex--;
                        }
                        xrvContent.stopRefresh(false);
                        xrvContent.stopLoadMore(true);
                    }
                });
    }

    private void setArticleData(BaseListBean baseListBean) {
        // An empty totalPage gives 0 pages, which makes the next load-more stop immediately.
        maxIndex = TextUtils.isEmpty(baseListBean.getTotalPage()) ? 0 : Integer.parseInt(baseListBean.getTotalPage());

        // Page 1 replaces the whole grid, and a null list clears it; a later page appends, but
        // only when it has items.
        if (currentIndex == 1) {
            ((BaseQuickAdapter) rvArticle.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<BaseListDataBean>() : baseListBean.getDataList());
        } else {
            if (baseListBean.getDataList() != null && !baseListBean.getDataList().isEmpty()) {
                ((BaseQuickAdapter) rvArticle.getAdapter()).addData(baseListBean.getDataList());
            }
        }
    }

    private void getAboutData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        // Asks for the related rankings as one unpaged list tied to the current rank id.
        map.put("noPage", "1");
        map.put("rankDataId", rankID);

        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankPage", map,
                new SpotsCallBack<BaseListBean>(this) {
                    @Override
                    public void onSuccess(Response response, BaseListBean baseListBean) {
                        if (baseListBean != null) {
                            setAboutData(baseListBean);
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        super.onFailure(request, e);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
    }

    private void setAboutData(BaseListBean baseListBean) {
        ((BaseQuickAdapter) rvAbout.getAdapter()).setList(baseListBean.getDataList() == null ? new ArrayList<BaseListDataBean>() : baseListBean.getDataList());
    }

    private void getRankInforData() {
        // Only called from a refresh when rankID is non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("rankDataId", rankID);

        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankDataDetail", map,
                new SpotsCallBack<RankInforBean>(this) {
                    @Override
                    public void onSuccess(Response response, RankInforBean rankInforBean) {
                        // The detail and article responses both stop the refresh, so whichever
                        // arrives first ends the indicator.
                        xrvContent.stopRefresh(true);
                        xrvContent.stopLoadMore(true);

                        if (rankInforBean != null) {
                            setRankInforData(rankInforBean);
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        super.onFailure(request, e);

                        xrvContent.stopRefresh(false);
                        xrvContent.stopLoadMore(true);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        xrvContent.stopRefresh(false);
                        xrvContent.stopLoadMore(true);
                    }
                });
    }

    @SuppressLint("ResourceType")
    private void setRankInforData(RankInforBean rankInforBean) {
        DataUtils.setStringData(tvTitle, rankInforBean.getRankDataName(), "排名详情");

        if (rankInforBean.getTags() != null && !rankInforBean.getTags().isEmpty()) {
            RankInforBean infoBean = new RankInforBean();
            RankInforBean.DataListBean dataListBean = infoBean.new DataListBean();
            dataListBean.setName("信息");
            ArrayList<RankInforBean.DataListItemBean> dataListItemBeans = new ArrayList<>();
            for (int i = 0; i < rankInforBean.getTags().size(); i++) {
                RankInforBean bean = new RankInforBean();
                RankInforBean.DataListItemBean dataListItemBean = bean.new DataListItemBean();
                dataListItemBean.setName(rankInforBean.getTags().get(i).getKey());
                dataListItemBean.setScore(rankInforBean.getTags().get(i).getValue());
                dataListItemBean.setRank("");

                dataListItemBeans.add(dataListItemBean);
            }
            dataListBean.setData(dataListItemBeans);
        }

        // With groups present, the adapter gets them. Otherwise it gets an empty list, which
        // replaces any groups shown before.
        if (rankInforBean.getRankDataGroup() != null && !rankInforBean.getRankDataGroup().isEmpty()) {
            rvRank.setAdapter(new RankInforRVAdapter(this, R.layout.item_rank_infor, rankInforBean.getRankDataGroup(), new RankInforRVAdapter.Callback() {
                @Override
                public void onMore(int outcome, int income) {
                    Intent intent = new Intent(RankInforActivity_v2.this, WebActivity.class);
                    intent.putExtra("title", rankInforBean.getRankDataGroup().get(outcome).getData().get(income).getName());
                    intent.putExtra("url", rankInforBean.getRankDataGroup().get(outcome).getData().get(income).getUrl());
                    startActivity(intent);
                }
            }));
        } else {
            rvRank.setAdapter(new RankInforRVAdapter(this, R.layout.item_rank_infor, new ArrayList<RankInforBean.DataListBean>(), new RankInforRVAdapter.Callback() {
                @Override
                public void onMore(int outcome, int income) {
                    Intent intent = new Intent(RankInforActivity_v2.this, WebActivity.class);
                    intent.putExtra("title", rankInforBean.getRankDataGroup().get(outcome).getData().get(income).getName());
                    intent.putExtra("url", rankInforBean.getRankDataGroup().get(outcome).getData().get(income).getUrl());
                    startActivity(intent);
                }
            }));
        }
    }

    @Override
    protected void registerReceiver() {

    }

    /**
     * Each filter has an in-content button and a pinned copy, and both ids route to the same
     * toggle so the two stay consistent.
     */
    @OnClick({R.id.ll_compare, R.id.ll_left, R.id.ll_office, R.id.ll_officeTag,
            R.id.ll_right, R.id.ll_video, R.id.ll_videoTag, R.id.tv_aboutTag,
            R.id.tv_articleTag, R.id.tv_rankTag, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_compare:
                compare();

                break;
            case R.id.ll_left:
                onBackPressed();

                break;
            case R.id.ll_office:
            case R.id.ll_officeTag:
                office();

                break;
            case R.id.ll_right:
                addRank();

                break;
            case R.id.ll_video:
            case R.id.ll_videoTag:
                video();

                break;
            case R.id.tv_aboutTag:
                aboutTag();

                break;
            case R.id.tv_articleTag:
                articleTag();

                break;
            case R.id.tv_rankTag:
                rankTag();

                break;
            case R.id.tv_share:
                share();

                break;
        }
    }

    private void articleTag() {
        if (currentTagIndex != 2) {
            currentTagIndex = 2;

            // Same offset as section tab 2: the article title minus the two pinned header heights.
            nsvContent.smoothScrollTo(0, (int) (tvArticle.getY() - tvRankTag.getHeight() - tvAboutTag.getHeight()));
        }
    }

    private void aboutTag() {
        if (currentTagIndex != 1) {
            currentTagIndex = 1;

            // Same offset as section tab 1: the related title minus the pinned ranking header
            // height.
            nsvContent.smoothScrollTo(0, (int) (tvAbout.getY() - tvRankTag.getHeight()));
        }
    }

    private void rankTag() {
        if (currentTagIndex != 0) {
            currentTagIndex = 0;

            // Does nothing when the ranking section is already marked current, even if the view
            // has since been scrolled elsewhere.
            nsvContent.smoothScrollTo(0, (int) tvRank.getY());
        }
    }

    private void office() {
        // Flips the filter, marks both buttons selected or unselected together, and reloads the
        // grid from page 1.
        isOfficeOnly = !isOfficeOnly;
        llOffice.setSelected(isOfficeOnly);
        llOfficeTag.setSelected(isOfficeOnly);

        currentIndex = 1;
        getArticleData();
    }

    private void video() {
        // Same toggle pattern as office(), but for the video-only flag.
        isVideoOnly = !isVideoOnly;
        llVideo.setSelected(isVideoOnly);
        llVideoTag.setSelected(isVideoOnly);

        currentIndex = 1;
        getArticleData();
    }

    private void addRank() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        map.put("rankDataId", rankID);

        // The server toggles the rank's membership in the comparison list; the status it returns
        // tells which way the toggle went.
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/rankCompareEdit", map,
                new SpotsCallBack<EditRankCompareBean>(this) {
                    @Override
                    public void onSuccess(Response response, EditRankCompareBean rankCompareBean) {
                        if (rankCompareBean != null) {
                            setAddRankData(rankCompareBean);
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        super.onFailure(request, e);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
    }

    private void setAddRankData(EditRankCompareBean editRankCompareBean) {
        // Status "1" means the rank was added, so the add button is hidden and "added
        // successfully" is shown. An empty or other status shows the button again with "deleted
        // successfully".
        llRight.setVisibility(TextUtils.isEmpty(editRankCompareBean.getStatus()) || !"1".equals(editRankCompareBean.getStatus()) ? View.VISIBLE : View.GONE);
        Toast.makeText(this, TextUtils.isEmpty(editRankCompareBean.getStatus()) || !"1".equals(editRankCompareBean.getStatus()) ? "删除成功" : "添加成功", Toast.LENGTH_SHORT).show();
    }

    private void compare() {

    }

    private void share() {

    }

    @Override
    public void onClick(View v) {

    }

    private void getSharedPreferencesData() {

    }
}
