/*
 * Runs the search screen: it shows saved search history and server-supplied hot keywords, asks the
 * server for grouped suggestions while the user types, and on a search shows two result blocks,
 * rankings in a horizontal snapping list and content items in a grid. Opening any result first
 * asks the server whether the user may view it. If not, it offers a full-screen video ad. A
 * completed ad is reported to the server, and the same selection is checked again. The chosen
 * result is kept in currentDetailType and currentDetailIndex between these asynchronous steps, so
 * they must be set before checkRight is called.
 */
package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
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

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.HomeMenuAdapter_v2;
import com.dorrivik.shenshupaiming.adapter.beantype.SearchContentAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.SearchHistoryAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.SearchHotAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.SearchTipAdapter2;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.CheckRightBean;
import com.dorrivik.shenshupaiming.bean.DataListBean;
import com.dorrivik.shenshupaiming.bean.HotKeywordBean;
import com.dorrivik.shenshupaiming.bean.SearchBean;
import com.dorrivik.shenshupaiming.bean.SearchTipBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.BaseCallback;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.DensityUtil;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.util.UIUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyGridView;
import com.dorrivik.shenshupaiming.view.SuperXRView;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Activity behind the search screen, with views bound by ButterKnife and the BaseActivity hooks
 * overridden below; most of the hooks are left empty, and the work sits in getData, setAdapter and
 * setListener.
 */
@EnableDragToClose()
public class SearchActivity extends BaseActivity {

    /**
     * The search box; its trimmed text is the keyword for both suggestion requests and full
     * searches.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    @BindView(R.id.gv_history)
    MyGridView gvHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.v_history)
    View vHistory;
    @BindView(R.id.gv_hot)
    MyGridView gvHot;
    @BindView(R.id.gv_content)
    MyGridView gvContent;
    @BindView(R.id.tv_noDataRank)
    TextView tvNoDataRank;
    @BindView(R.id.tv_noDataContent)
    TextView tvNoDataContent;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.lv_tip)
    RecyclerView lvTip;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lbv_history)
    LabelsView lbvHistory;
    @BindView(R.id.ll_historyHot)
    LinearLayout llHistoryHot;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;

    /**
     * Flattened suggestion items shared by reference between searchTipAdapter2 and the sticky
     * header decoration; setSearchTipData refills this same list instance instead of replacing it,
     * so both keep seeing current data.
     */
    private ArrayList<DataListBean.RankDataListBean> searchTipList;
    SearchTipAdapter2 searchTipAdapter2;
    /**
     * One-shot flag set just before the code itself puts a keyword into etSearch, so the resulting
     * onTextChanged skips the suggestion request; the first text change clears it again.
     */
    private boolean isKeyword;
    private int currentDetailType;// 4内容 5排行榜
    /**
     * Position of the tapped item inside the adapter selected by currentDetailType, kept because
     * the rights check and the ad flow finish asynchronously.
     */
    private int currentDetailIndex;

    // 穿山甲
    private TTAdNative ttAdNative;
    /**
     * Full-screen ad request settings built in loadWM; null until loadWM has run.
     */
    private AdSlot adSlotFull;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Views must be bound before initView so that the @BindView fields used by the hooks are
        // non-null.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void getData() {
        // Sets the title, then loads local history and hot keywords.
        initTopBar();
        initSearch();
    }

    @Override
    protected void addView() {

    }

    @Override
    protected void setAdapter() {
        // History keywords are read from preferences for both the grid and the label view, and the
        // history header and divider are hidden when there is none.
        gvHistory.setAdapter(new SearchHistoryAdapter(SearchActivity.this, R.layout.item_keyword, SPUtils.getKeyword(SearchActivity.this)));
        lbvHistory.setLabels(SPUtils.getKeyword(SearchActivity.this));
        llHistory.setVisibility(SPUtils.getKeyword(SearchActivity.this).isEmpty() ? View.GONE : View.VISIBLE);
        vHistory.setVisibility(SPUtils.getKeyword(SearchActivity.this).isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setListener() {
        // A search-key press on an empty box is consumed (returns true) so nothing happens; any
        // other IME action returns false and keeps the default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the raw text is tested here, so "   " gets through; gotoSearch trims it and
                // treats it as empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        return true;
                    }
                    gotoSearch();
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The change caused by a history or hot keyword tap only resets the flag; it does
                // not fetch suggestions, because gotoSearch runs straight after.
                if (isKeyword) {
                    isKeyword = false;
                } else if (TextUtils.isEmpty(s.toString())) {
                    // Clearing the box, by typing or through the tv_search button, hides the
                    // suggestion panel.
                    llTip.setVisibility(View.GONE);
                } else {
                    // Each edit sends one request with the trimmed text; searchTip drops replies
                    // that no longer match the box.
                    searchTip(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sticky headers for the suggestion list: each item's header text is its stamped group
        // name plus " >", and clicking a header opens that group's ranking.
        final StickyDecoration.Builder builder = StickyDecoration.Builder.init(new GroupListener() {

            @Override
            public String getGroupName(int position) {
                //获取群组名
                if (searchTipList.size() > position && position > -1) {
                    return searchTipList.get(position).getGroupName() + " >";
                }
                return null;
            }
        })
                //背景颜色
                .setGroupBackground(Color.parseColor("#ffffff"))
                //群组高度
                .setGroupHeight(DensityUtil.dip2px(this, 35))
                //分割线颜色
                .setDivideColor(getResources().getColor(R.color.white_99))
                //分割线高度
                .setDivideHeight(DensityUtil.dip2px(this, 0.2f))
                //字体颜色
                .setGroupTextColor(getResources().getColor(R.color.black_main))
                //字体大小
                .setGroupTextSize(DensityUtil.dip2px(this, 22))
                //左边距
                .setTextSideMargin(DensityUtil.dip2px(this, 10))
                //点击事件
                .setOnClickListener(new OnGroupClickListener() {
                    // groupPosition is used directly as an index into searchTipList, and the
                    // rankId stamped by setSearchTipData is sent to the ranking detail screen.
                    @Override
                    public void onClick(int groupPosition, int childPosition) {
                        Intent intent = new Intent(SearchActivity.this, SingleRankDetailActivity.class);
                        intent.putExtra("rankID", searchTipList.get(groupPosition).getRankId());
                        startActivity(intent);
                    }
                });
        // The list is created before the adapter is built so the adapter and the decoration share
        // the same instance.
        searchTipList = new ArrayList<>();
        final StickyDecoration decoration = builder.build();
        lvTip.addItemDecoration(decoration);
        searchTipAdapter2 = new SearchTipAdapter2(this, searchTipList);
        lvTip.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));//纵向,列表从上到下
        lvTip.setAdapter(searchTipAdapter2);

        // Tapping a suggestion closes the keyboard, logs an analytics event and opens the ranking
        // info screen with the item's id and fixed "0" values for isAdd and count.
        searchTipAdapter2.setOnItemClickListener(new SearchTipAdapter2.OnItemClickListener() {
            @Override
            public void OnItemClick(int index) {
                WindowUtils.closeKeyboard(SearchActivity.this, etSearch);
                isKeyword = false;
                MobclickAgent.onEvent(SearchActivity.this, "Rankingpagename_contenttotalclick");
                Intent intent = new Intent(SearchActivity.this, RankInforActivity.class);
                intent.putExtra("rankID", searchTipList.get(index).getId());
                intent.putExtra("isAdd", "0");
                intent.putExtra("count", "0");
                startActivity(intent);
            }
        });

        // Tapping a history keyword fills the box with it (isKeyword stops the suggestion
        // request), moves the cursor to the end and searches at once.
        gvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isKeyword = true;
                etSearch.setText(((String) gvHistory.getAdapter().getItem(position)));
                etSearch.setSelection(((String) gvHistory.getAdapter().getItem(position)).length());
                gotoSearch();
            }
        });
        // The label view reads its keyword by position from gvHistory's adapter; both were built
        // from the same saved keyword list in setAdapter.
        lbvHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                isKeyword = true;
                etSearch.setText(((String) gvHistory.getAdapter().getItem(position)));
                etSearch.setSelection(((String) gvHistory.getAdapter().getItem(position)).length());
                gotoSearch();
            }
        });

        // Same fill-and-search flow for hot keywords, plus an analytics event after the search
        // request is sent.
        gvHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isKeyword = true;
                etSearch.setText(((String) gvHot.getAdapter().getItem(position)));
                etSearch.setSelection(((String) gvHot.getAdapter().getItem(position)).length());
                gotoSearch();
                MobclickAgent.onEvent(SearchActivity.this, "Home_Search_TopSearchClick");
            }
        });

        // Content taps record type 4 and the grid position, then go through the rights check
        // before anything opens.
        gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentDetailType = 4;
                currentDetailIndex = position;
                checkRight();
            }
        });
    }

    private void initTopBar() {
        tvTitle.setText("搜索");
    }

    /**
     * Local UI setup runs before the server requests.
     */
    private void initSearch() {
        initSearchFromLocal();
        initSearchFromServer();
    }

    private void initSearchFromServer() {
        getHotData();

        // The "isshenhe" preference defaults to true, so ad objects are prepared here only when it
        // is stored as false; otherwise loadAD creates them on first use.
        if (!(boolean) SPUtils.get(SearchActivity.this, "isshenhe", true)) {
            loadWM();
        }
    }

    /**
     * Requests ad permissions if needed, creates the ad loader and builds the full-screen slot:
     * 640x320 images, template width equal to the screen width in dp with height 0, and horizontal
     * video orientation.
     */
    private void loadWM() {
        //创建TTAdNative对象
        TTAdSdk.getAdManager().requestPermissionIfNecessary(SearchActivity.this);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);

        adSlotFull = new AdSlot.Builder().setCodeId("YOUR_PANGLE_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                //期望模板广告的大小,单位dp
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 0)
                .setOrientation(TTAdConstant.HORIZONTAL)//期望视频的播放方向
                .build();
    }

    /**
     * Hot keywords are fetched with the current user id; failures are passed to SpotsCallBack's
     * own handling and errors are ignored.
     */
    private void getHotData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/hotList", params, new SpotsCallBack<HotKeywordBean>(SearchActivity.this) {
            @Override
            public void onFailure(okhttp3.Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, HotKeywordBean hotKeywordBean) {
                // A null parsed bean leaves the hot grid without an adapter.
                if (hotKeywordBean != null) {
                    setHotKeywordData(hotKeywordBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });

    }

    private void setHotKeywordData(HotKeywordBean hotKeywordBean) {
        ArrayList<String> dataList = hotKeywordBean.getDataList();
        // A null keyword list becomes an empty list so the adapter always gets a non-null list.
        gvHot.setAdapter(new SearchHotAdapter(SearchActivity.this, R.layout.item_hotword, dataList == null ? new ArrayList<>() : dataList));
    }


    private void initSearchFromLocal() {
        WindowUtils.darkThemeBar(SearchActivity.this);
        getBundleData();
        getSharedPreferencesData();

        // The ranking results scroll horizontally and snap item by item.
        rvRank.setHasFixedSize(true);
        rvRank.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // LinearSnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so
        // any existing one is removed first.
        rvRank.setOnFlingListener(null);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvRank);
        // The pager-snap listener is attached with empty callbacks; snapping itself comes from
        // snapHelper.
        rvRank.addOnScrollListener(new SuperXRView(SearchActivity.this).new PagerSnapListener(snapHelper, new SuperXRView.OnPagerSnapChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onPageSelected(int snapPosition) {
            }
        }));
        // Starting state: history and hot keywords shown, results hidden until setSearchData runs.
        llResult.setVisibility(View.GONE);
        llHistoryHot.setVisibility(View.VISIBLE);
        // The keyboard is opened 500 ms later on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                WindowUtils.openKeyboard(SearchActivity.this, etSearch);
            }
        }, 500);
    }

    @Override
    protected void startService() {

    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void reGetData() {

    }


    private void getBundleData() {
    }

    private void getSharedPreferencesData() {

    }

    /**
     * Handles the back button, the clear-text button and the clear-history button.
     */
    @OnClick({R.id.ll_left, R.id.tv_search, R.id.ll_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_search:
                // Setting empty text also fires onTextChanged, which hides the tips as well,
                // unless isKeyword is still pending.
                llTip.setVisibility(View.GONE);
                etSearch.setText("");
                break;
            case R.id.ll_clear:
                gotoClear();
                break;
        }
    }

    // 搜索
    private void gotoSearch() {
        // An empty or spaces-only keyword does not search: the page scrolls to the top, the search
        // bar is focused and shaken, and the keyboard reopens.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            nsvContent.smoothScrollTo(0, 0);
            llSearch.requestFocus();
            llSearch.startAnimation(BaseApplication.getInstance().getShakeAnimation());
            WindowUtils.openKeyboard(SearchActivity.this, etSearch);
        } else {
            search();
        }
    }

    private void search() {
        // The keyword is saved to history before the request goes out, so it is kept even if the
        // search fails.
        SPUtils.saveKeyword(SearchActivity.this, etSearch.getText().toString().trim());
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("keyword", etSearch.getText().toString().trim());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/search", params,
                new SpotsCallBack<SearchBean>(SearchActivity.this) {

                    @Override
                    public void onFailure(okhttp3.Request request, Exception e) {
                        super.onFailure(request, e);
                    }

                    @Override
                    public void onSuccess(Response response, SearchBean searchBean) {
                        if (searchBean != null) {
                            setSearchData(searchBean);
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }
                });
    }

    @SuppressLint("ResourceType")
    private void setSearchData(SearchBean searchBean) {
        // Ranking results are copied into BaseListDataBean items holding only id, image and name;
        // a null or empty list gives an empty adapter.
        ArrayList<BaseListDataBean> rankList = new ArrayList<>();
        ArrayList<SearchBean.RankBean> arrayRank = searchBean.getRankList();
        if (arrayRank != null && !arrayRank.isEmpty()) {
            for (SearchBean.RankBean info : arrayRank) {
                BaseListDataBean data = new BaseListDataBean();
                data.setId(info.getId());
                data.setImage(info.getImage());
                data.setName(info.getName());
                rankList.add(data);
            }
        }
        // Tapping a ranking records type 5 and its position, then runs the rights check.
        HomeMenuAdapter_v2 quickTypeAdapter = new HomeMenuAdapter_v2(SearchActivity.this,
                R.layout.item_home_menu, rankList, 4, new HomeMenuAdapter_v2.Callback() {
            @Override
            public void onClick(int position) {
                currentDetailType = 5;
                currentDetailIndex = position;
                checkRight();
            }
        });
        // Item animations are turned off for this list.
        quickTypeAdapter.setAnimationEnable(false);
        rvRank.setAdapter(quickTypeAdapter);
        // Either the ranking list or its "no data" text is shown, never both.
        if (arrayRank != null && !arrayRank.isEmpty()) {
            tvNoDataRank.setVisibility(View.GONE);
            rvRank.setVisibility(View.VISIBLE);
        } else {
            rvRank.setVisibility(View.GONE);
            tvNoDataRank.setVisibility(View.VISIBLE);
        }

        ArrayList<SearchBean.ArticleBean> contentList = searchBean.getArticleList();
        // A null article list becomes an empty list; the adapter's "more" callback records type 4
        // like a grid tap.
        gvContent.setAdapter(new SearchContentAdapter(SearchActivity.this, R.layout.item_search_content, contentList == null ? new ArrayList<>() : contentList, new SearchContentAdapter.Callback() {
            @Override
            public void onMore(int position) {
                currentDetailType = 4;
                currentDetailIndex = position;
                checkRight();
            }
        }));
        // Either the content grid or its "no data" text is shown, never both.
        if (contentList != null && !contentList.isEmpty()) {
            tvNoDataContent.setVisibility(View.GONE);
            gvContent.setVisibility(View.VISIBLE);
        } else {
            gvContent.setVisibility(View.GONE);
            tvNoDataContent.setVisibility(View.VISIBLE);
        }

        // Switches to the result layout, hiding both the suggestions and the history/hot block.
        llTip.setVisibility(View.GONE);
        llHistoryHot.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
    }

    /**
     * History is cleared only after the user confirms in the dialog.
     */
    private void gotoClear() {
        ShowUtils.showConfirm(SearchActivity.this, "是否确认清空历史搜索？", true, true, true, true, new ShowUtils.ConfirmCallback() {
            @Override
            public void onConfirm() {
                clear();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Wipes the saved keywords, empties the history grid and hides its header and divider.
     */
    private void clear() {
        SPUtils.clearKeyword(SearchActivity.this);
        gvHistory.setAdapter(new SearchHistoryAdapter(SearchActivity.this, R.layout.item_keyword, new ArrayList<>()));
        llHistory.setVisibility(View.GONE);
        vHistory.setVisibility(View.GONE);
    }


    /**
     * Suggestion requests send only the keyword, not the user id, and every failure and error is
     * ignored.
     */
    private void searchTip(final String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        OkHttpHelper.getInstance().post(SearchActivity.this, "http://203.0.113.10/api/service/searchTips2", params, new BaseCallback<SearchTipBean>() {
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, SearchTipBean searchTipBean) {
                // Stale replies are dropped: if the user types "a" then "ab" and the reply for "a"
                // arrives last, "a" no longer equals the box text, so the list is not changed.
                if (searchTipBean != null && keyword.equals(etSearch.getText().toString().trim())) {
                    setSearchTipData(searchTipBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Flattens the grouped reply: every item of group i is stamped with that group's ranks name
     * and id, then all items are appended in order, so groups A (2 items) and B (1 item) become 3
     * entries named A, A, B for the header decoration.
     */
    private void setSearchTipData(SearchTipBean searchTipBean) {
        searchTipList.clear();
        for (int i = 0; i < searchTipBean.getDataList().size(); i++) {
            for (int j = 0; j < searchTipBean.getDataList().get(i).getRankDataList().size(); j++) {
                searchTipBean.getDataList().get(i).getRankDataList().get(j).setGroupName(searchTipBean.getDataList().get(i).getRanks().getName());
                searchTipBean.getDataList().get(i).getRankDataList().get(j).setRankId(searchTipBean.getDataList().get(i).getRanks().getId());
            }
            searchTipList.addAll(searchTipBean.getDataList().get(i).getRankDataList());
        }
        // The panel is shown only when at least one suggestion item exists.
        if (searchTipList == null || searchTipList.isEmpty()) {
            llTip.setVisibility(View.GONE);
        } else {
            llTip.setVisibility(View.VISIBLE);
        }
        // The shared list was changed in place, so the adapter must be notified; the decoration
        // reads the same list.
        searchTipAdapter2.notifyDataSetChanged();
    }

    /**
     * Asks the server, per user, whether viewing is allowed; the reply is handled by
     * setCheckRightData using the stored selection.
     */
    private void checkRight() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertising", params,
                new SpotsCallBack<CheckRightBean>(SearchActivity.this) {
                    @Override
                    public void onFailure(okhttp3.Request request, Exception e) {
                        super.onFailure(request, e);
                    }

                    @Override
                    public void onSuccess(Response response, CheckRightBean checkRightBean) {
                        if (checkRightBean != null) {
                            setCheckRightData(checkRightBean);
                        }
                    }


                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                    }
                });
    }

    /**
     * For both types, only an exact "0" in the matching field opens the item directly; any other
     * value, including empty or null, shows a toast and a dialog offering the ad.
     */
    private void setCheckRightData(CheckRightBean checkRightBean) {
        switch (currentDetailType) {
            case 4:
                if (!TextUtils.isEmpty(checkRightBean.getArticleAdvertising()) && "0".equals(checkRightBean.getArticleAdvertising())) {
                    // The item is taken from the content adapter at the stored position;
                    // articleType "1" opens the article screen, "2" the video screen, and any
                    // other type does nothing.
                    SearchBean.ArticleBean item = (SearchBean.ArticleBean) gvContent.getAdapter().getItem(currentDetailIndex);
                    switch (item.getArticleType()) {
                        case "1": {
                            Intent intent = new Intent(SearchActivity.this, ArticleDetailActivity_v3.class);
                            intent.putExtra("articleID", item.getId());
                            startActivity(intent);
                            break;
                        }
                        case "2": {
                            Intent intent = new Intent(SearchActivity.this, VideoDetailActivity.class);
                            intent.putExtra("videoID", item.getId());
                            startActivity(intent);
                            break;
                        }
                    }
                } else {
                    Toast.makeText(SearchActivity.this, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(SearchActivity.this, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            loadAD();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case 5:
                if (!TextUtils.isEmpty(checkRightBean.getRankAdvertising()) && "0".equals(checkRightBean.getRankAdvertising())) {
                    // The ranking adapter is cast to BaseQuickAdapter to read the BaseListDataBean
                    // built in setSearchData, whose id is passed on as rankID.
                    BaseListDataBean item = (BaseListDataBean) ((BaseQuickAdapter) rvRank.getAdapter()).getItem(currentDetailIndex);
                    Intent intent = new Intent(SearchActivity.this, SingleRankDetailActivity.class);
                    intent.putExtra("rankID", item.getId());
                    startActivity(intent);
                } else {
                    Toast.makeText(SearchActivity.this, "请观看广告", Toast.LENGTH_SHORT).show();
                    ShowUtils.showConfirm(SearchActivity.this, "观看完整广告即可免费查看相关数据，是否确认观看广告？", true, true, true, true, new ShowUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            loadAD();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
        }
    }

    // 全屏视频广告
    private void loadAD() {
        // When loadWM was skipped in initSearchFromServer, the loader and slot are created here
        // before the request.
        if (ttAdNative == null) {
            loadWM();
        }
        //请求广告
        ttAdNative.loadFullScreenVideoAd(adSlotFull, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are logged and their message is shown to the user.
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onError][code]" + code + "[message]" + message);
                Toast.makeText(SearchActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoAdLoad][ttFullScreenVideoAd]" + ttFullScreenVideoAd);
                // Only a fully watched video continues to overAD; a skipped video shows a message,
                // and closing the ad does nothing more.
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdShow]展示");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdVideoBarClick]点击");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onAdClose]关闭");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onVideoComplete]完毕");
                        overAD();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("[loadAD]", "[setFullScreenVideoAdInteractionListener][onSkippedVideo]跳过");
                        Toast.makeText(SearchActivity.this, "尚未观看完毕，此次观看无效", Toast.LENGTH_SHORT).show();
                    }
                });
                // Download callbacks for ads that install an app; the flag limits the
                // "downloading" toast to once per loaded ad.
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    private boolean mHasShowDownloadActive = false;

                    @Override
                    public void onIdle() {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onIdle]");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[loadAD]", "[setDownloadListener][TTAppDownloadListener][onDownloadActive][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        // The flag belongs to this listener object, so each new ad load shows the
                        // toast again.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(SearchActivity.this, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(SearchActivity.this, "下载已暂停，点击继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadPaused][appName]" + appName + "[fileName]" + fileName + "[totalBytes]" + totalBytes + "[currBytes]" + currBytes);
                        Toast.makeText(SearchActivity.this, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onInstalled][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(SearchActivity.this, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("[TTFeedAd]", "[smallADViewHolder][TTAppDownloadListener][onDownloadFinished][appName]" + appName + "[fileName]" + fileName);
                        Toast.makeText(SearchActivity.this, "下载成功，点击安装", Toast.LENGTH_SHORT).show();
                    }
                });
                //在获取到广告后展示
                ttFullScreenVideoAd.showFullScreenVideoAd(SearchActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e("[loadAD]", "[loadFullScreenVideoAd][onFullScreenVideoCached]加载成功");
            }
        });
    }

    /**
     * Tells the server the ad was completed for the current type: content (4) sends
     * advertisingType "2", ranking (5) sends "1", and any other type sends no advertisingType.
     */
    private void overAD() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        switch (currentDetailType) {
            case 4:
                params.put("advertisingType", "2");
                break;
            case 5:
                params.put("advertisingType", "1");
                break;
        }
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/advertisingOver", params,
                new SpotsCallBack<BaseBean>(this) {

                    @Override
                    public void onFailure(okhttp3.Request request, Exception e) {
                        super.onFailure(request, e);
                    }

                    @Override
                    public void onSuccess(Response response, BaseBean baseBean) {
                        if (baseBean != null) {
                            setOverADData(baseBean);
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }
                });
    }

    /**
     * The reply's content is not used; checkRight runs again with the same stored type and index,
     * and if the server now answers "0" the chosen item opens.
     */
    private void setOverADData(BaseBean baseBean) {
        checkRight();
    }
}
