/*
 * Searches within one ranking. Every change to the search text either clears the tip list when
 * blank, or posts the trimmed keyword with rankId to searchTips3. A reply is applied only if its
 * keyword still matches the field, and its grouped rows are flattened into one list. Tapping a row
 * opens RankInforActivity for that entry. setListener relies on the adapter that setAdapter
 * creates.
 */
package com.dorrivik.shenshupaiming.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.SearchTipAdapter2;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.bean.DataListBean;
import com.dorrivik.shenshupaiming.bean.SearchTipBean;
import com.dorrivik.shenshupaiming.http.BaseCallback;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 在一个排名里搜索：输入的文字一变就用 searchTips3（keyword + rankId）查询，列出这个排名里匹配的条目，
 * 点一条打开它的详情（RankInforActivity）。rankId 由启动的 Intent 给出。
 */
@EnableDragToClose
public class SearchNewActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_tip)
    RecyclerView lvTip;

    /**
     * Read from the launching Intent's "rankId" extra and sent with every query; getStringExtra
     * gives null when the extra is absent.
     */
    private String rankId;
    /**
     * Backing list for the tips, cleared and refilled in place by setSearchTipData and read by
     * index when an item is clicked.
     */
    private ArrayList<DataListBean.RankDataListBean> searchTipList;
    private SearchTipAdapter2 searchTipAdapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_new);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void addView() {

    }

    @Override
    protected void getData() {
        // Sets the status bar style, then reads rankId before any text can be typed.
        WindowUtils.darkThemeBar(this);
        getBundleData();
    }

    private void getBundleData() {
        rankId = getIntent().getStringExtra("rankId");
    }

    @Override
    protected void setAdapter() {
        // The list and adapter are created here and used by setListener, so that method needs this
        // one to have run first.
        searchTipList = new ArrayList<>();
        searchTipAdapter2 = new SearchTipAdapter2(this, searchTipList);
        lvTip.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lvTip.setAdapter(searchTipAdapter2);
    }

    @Override
    protected void setListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank text clears the tips locally without a request; any other change sends one
                // request per edit, using the trimmed text.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    searchTipList.clear();
                    searchTipAdapter2.notifyDataSetChanged();
                } else {
                    searchTip(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchTipAdapter2.setOnItemClickListener(new SearchTipAdapter2.OnItemClickListener() {
            @Override
            public void OnItemClick(int index) {
                WindowUtils.closeKeyboard(SearchNewActivity.this, etSearch);
                Intent intent = new Intent(SearchNewActivity.this, RankInforActivity.class);
                // index is looked up in searchTipList, so the adapter must show the same entries
                // in the same order.
                intent.putExtra("rankID", searchTipList.get(index).getId());
                intent.putExtra("isAdd", "0");
                intent.putExtra("count", "0");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    protected void startService() {

    }

    @Override
    protected void reGetData() {

    }

    @OnClick({R.id.ll_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_search:
                // Clearing the field triggers onTextChanged with empty text, which then empties
                // the tip list through the watcher above.
                etSearch.setText("");
                break;
        }
    }

    private void searchTip(final String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("rankId", rankId);
        // Failures and errors are ignored, so the list keeps whatever it last showed.
        OkHttpHelper.getInstance().post(SearchNewActivity.this, "http://203.0.113.10/api/service/searchTips3", params, new BaseCallback<SearchTipBean>() {
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, SearchTipBean searchTipBean) {
                // Drops stale replies: after typing "ab" then "abc", a late reply for "ab" no
                // longer matches the field's "abc" and is discarded; after clearing the field, no
                // reply matches at all.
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
     * Replaces rather than appends. Each group's rank rows are added in order, e.g. groups with 2
     * and 3 rows give 5 tips, and groups with a null row list are skipped.
     */
    private void setSearchTipData(SearchTipBean searchTipBean) {
        searchTipList.clear();
        if (searchTipBean.getDataList() != null) {
            for (DataListBean dataListBean : searchTipBean.getDataList()) {
                if (dataListBean.getRankDataList() != null) {
                    searchTipList.addAll(dataListBean.getRankDataList());
                }
            }
        }
        // Notifies once after all groups are added, so an empty reply still shows an empty list.
        searchTipAdapter2.notifyDataSetChanged();
    }

    /**
     * Unused; clicks come through onViewClicked and the adapter's item listener.
     */
    @Override
    public void onClick(View v) {

    }
}
