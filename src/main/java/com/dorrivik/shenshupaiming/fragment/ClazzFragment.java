/*
 * Shows a list of ranking categories fetched from the server beside a three-column grid of the
 * selected category's ranked items, shown in a SuperXRView. initData first attaches the category
 * click listener, then initClazz configures the grid locally before posting for the category list.
 * When categories arrive, the first one is marked selected and the grid is refreshed. Each grid
 * request in onGetData reads currentClazzIndex and the ListView adapter to build a paged request,
 * so that index is the state shared between list and grid. Tapping the search area opens
 * SearchActivity.
 */
package com.dorrivik.shenshupaiming.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.SearchActivity;
import com.dorrivik.shenshupaiming.adapter.beantype.ClazzContentAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.ClazzTitleAdapter;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.base.BaseFragment;
import com.dorrivik.shenshupaiming.bean.HomeBean;
import com.dorrivik.shenshupaiming.http.BaseListBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.SuperXRView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class ClazzFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.lv_clazz)
    ListView lvClazz;
    @BindView(R.id.sxrv_refresh)
    SuperXRView sxrvRefresh;
    private Unbinder unbinder;
    /**
     * Position of the selected category in lvClazz's adapter; it stays -1 until setClazzData
     * receives a non-empty list, and onGetData refuses to request while it is negative.
     */
    private int currentClazzIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clazz, container, false);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setListener();

        initTopBar();

        // initClazz runs sxrvRefresh.init before the category request is posted, so the grid is
        // configured by the time setClazzData starts a refresh.
        initClazz();

    }

    private void initClazz() {

        initClazzFromLocal();

        initClazzFromServer();

    }

    private void initClazzFromServer() {


        getClazzData();


    }

    private void getClazzData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        // Sends the user ID as mid; only a non-null HomeBean reaches setClazzData, while failures
        // and errors leave the category list without an adapter.
        OkHttpHelper.getInstance().post(context, "http://203.0.113.10/api/service/home", params, new SpotsCallBack<HomeBean>(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, HomeBean homeBean) {
                if (homeBean != null) {
                    setClazzData(homeBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void setClazzData(HomeBean homeBean) {
        // The first item is flagged selected before the adapter is built so its row renders
        // selected from the start. For example, with three categories, currentClazzIndex becomes 0
        // and later grid requests carry the first category's id.
        ArrayList<HomeBean.RankCategoryBean> rankCategoryList = homeBean.getRankCategoryList();
        if (rankCategoryList != null && !rankCategoryList.isEmpty()) {
            //默认第一个
            currentClazzIndex = 0;
            rankCategoryList.get(currentClazzIndex).setSelected(true);
            lvClazz.setAdapter(new ClazzTitleAdapter(context, R.layout.item_clazz, rankCategoryList));

            //分类列表变化，请求相应的列表
            sxrvRefresh.startRefresh();
        } else {
            // In this branch no adapter is set and currentClazzIndex stays -1, so any later grid
            // request is stopped early in onGetData.
            Toast.makeText(context, "暂无排名分类", Toast.LENGTH_SHORT).show();
        }

    }

    private void initClazzFromLocal() {
        //设置白色状态栏
        WindowUtils.darkThemeBar(context);

        getBundleData();

        getSharedPreferencesData();

        //设置上拉刷新下拉加载
        sxrvRefresh.init(true, true, true,
                new GridLayoutManager(context, 3), true,
                new ClazzContentAdapter(R.layout.item_clazz_content, new ArrayList<>()),
                BaseQuickAdapter.AnimationType.SlideInBottom, false, true,
                R.id.ll_content, new SuperXRView.SuperXRCallback() {
                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onLoadMore(int id) {

                    }

                    @Override
                    public void onGetData(int id) {
                        // Builds a page request: id becomes pageNo with a fixed pageSize of 10,
                        // and rankCategoryId is the id of the adapter item at currentClazzIndex.
                        // For example, page 2 of a category with id 7 sends pageNo=2, pageSize=10,
                        // rankCategoryId=7.
                        Map<String, String> superXRVParams = new HashMap<>();
                        superXRVParams.put("mid", BaseApplication.getInstance().getUserID());
                        // Before categories load there is neither an index nor an adapter, so
                        // failure is reported to the grid instead of posting a request with no
                        // category id.
                        if (currentClazzIndex < 0 || lvClazz.getAdapter() == null) {
                            sxrvRefresh.onFailure(null, null);
                            return;
                        }
                        //设置选中分类id
                        HomeBean.RankCategoryBean currentBean = (HomeBean.RankCategoryBean) lvClazz.getAdapter().getItem(currentClazzIndex);
                        superXRVParams.put("rankCategoryId", String.valueOf(currentBean.getId()));

                        //设置pageNo pageSize
                        superXRVParams.put("pageNo", String.valueOf(id));
                        superXRVParams.put("pageSize", String.valueOf(10));

                        //根据分类，刷新相应的数据
                        sxrvRefresh.getDataByPost("http://203.0.113.10/api/service/rankPage", superXRVParams);

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                    }

                    @Override
                    public void onSuccess(@NotNull BaseListBean baseListBean) {

                    }

                    @Override
                    public <T> void onSuccess(@NotNull T t) {

                    }

                    @Override
                    public void onPageSelected(int id) {

                    }
                });

    }

    private void getSharedPreferencesData() {
    }


    private void getBundleData() {
    }


    @Override
    protected void reSetAdapter() {

    }

    private void initTopBar() {

    }


    private void setListener() {


        // Moves the selection: it clears the flag on the previous item, sets it on the clicked
        // one, redraws the rows with notifyDataSetChanged, and refreshes the grid so the next
        // request uses the new currentClazzIndex.
        lvClazz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //前一项取消选中
                HomeBean.RankCategoryBean oldBean = (HomeBean.RankCategoryBean) lvClazz.getAdapter().getItem(currentClazzIndex);
                oldBean.setSelected(false);

                //新项设为选中
                currentClazzIndex = position;
                HomeBean.RankCategoryBean newBean = (HomeBean.RankCategoryBean) lvClazz.getAdapter().getItem(currentClazzIndex);
                newBean.setSelected(true);

                //改变适配器数据
                ClazzTitleAdapter clazzAdapter = (ClazzTitleAdapter) lvClazz.getAdapter();
                clazzAdapter.notifyDataSetChanged();

                //内容刷新
                sxrvRefresh.startRefresh();

            }
        });


    }

    /**
     * The click is wired by ClazzFragment_ViewBinding through a debouncing listener, not by an
     * explicit listener here.
     */
    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        Intent intent = new Intent(context, SearchActivity.class);
        startActivity(intent);
    }

}
