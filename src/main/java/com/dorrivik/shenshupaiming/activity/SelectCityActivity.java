/*
 * Shows the cities the server returns for the current user as groups in a RecyclerView, next to a
 * ListView of group labels. cityList and charList are filled in step, so a label's position is
 * also its group's position. Tapping a label scrolls that group to the top. Picking a city stores
 * it in the application object and in preferences, broadcasts it, and closes the screen.
 * setAdapter must create the two lists and adapters before the network response reaches
 * setCityData, which refills them in place.
 */
package com.dorrivik.shenshupaiming.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.beantype.CharAdapter;
import com.dorrivik.shenshupaiming.adapter.beantype.SelectCityAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.CityBean;
import com.dorrivik.shenshupaiming.bean.SelectCityBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.youngfeng.snake.annotations.EnableDragToClose;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 选择城市：热门城市一组在前，其后按字母分组；右侧字母索引，按下跳到对应的组。
 * 选中城市后保存为用户城市，用 EventBus 发出 Bundle（requestCode 1033，userCity），然后关闭。
 */
@EnableDragToClose
public class SelectCityActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null again after unbinding.
     * None of them may be used before binding.
     */
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.lv_char)
    ListView lvChar;

    // 城市列表的每一组（第一组为热门城市）
    private ArrayList<CityBean> cityList;
    // 字母索引，和 cityList 一一对应
    private ArrayList<String> charList;
    private SelectCityAdapter selectCityAdapter;
    private CharAdapter charAdapter;

    /**
     * Binding must follow setContentView, because the required lookups search the window's views
     * and throw if the layout is not there yet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void addView() {

    }

    /**
     * The request is sent asynchronously here. Until the response arrives, the lists set up in
     * setAdapter stay empty and both adapters show nothing.
     */
    @Override
    protected void getData() {
        initTopBar();
        WindowUtils.darkThemeBar(this);
        getCityData();
    }

    private void initTopBar() {
        tvTitle.setText("选择城市");
    }

    /**
     * Both adapters keep references to these list objects. setCityData clears and refills them in
     * place and then notifies the adapters. Assigning new lists here or later would leave the
     * adapters showing stale data.
     */
    @Override
    protected void setAdapter() {
        cityList = new ArrayList<>();
        charList = new ArrayList<>();
        selectCityAdapter = new SelectCityAdapter(R.layout.item_select_city, cityList, new SelectCityAdapter.Callback() {
            @Override
            public void onCitySelected(String city) {
                selectCity(city);
            }
        });
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        rvCity.setAdapter(selectCityAdapter);
        charAdapter = new CharAdapter(this, R.layout.item_char, charList, new CharAdapter.Callback() {
            @Override
            public void onTouch(int position) {
                // 按下字母，列表滚到这一组的开头
                ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });
        lvChar.setAdapter(charAdapter);
    }

    @Override
    protected void setListener() {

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

    /**
     * Only the back button is handled. Other ids fall through the switch and do nothing.
     */
    @OnClick({R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }

    /**
     * The request carries the current user id as "mid". The failure and error callbacks only defer
     * to the SpotsCallBack defaults, so on failure the lists keep their previous contents.
     */
    private void getCityData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/citys", params, new SpotsCallBack<SelectCityBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, SelectCityBean selectCityBean) {
                // A null parsed body is ignored, so a response the callback could not turn into a
                // SelectCityBean leaves the screen unchanged.
                if (selectCityBean != null) {
                    setCityData(selectCityBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                super.onError(response, code, e);
            }
        });
    }

    /**
     * Both lists are emptied first, so repeated responses replace the data instead of appending to
     * it.
     */
    private void setCityData(SelectCityBean selectCityBean) {
        cityList.clear();
        charList.clear();
        // The hot group is added only when the hot list is non-null and non-empty, so it never
        // appears as an empty group. For example, with 3 hot cities and groups A and B, cityList
        // has 3 entries and charList is ["热门","A","B"].
        if (selectCityBean.getHotCities() != null && !selectCityBean.getHotCities().isEmpty()) {
            // SelectCityAdapter 把标签为 "热门城市" 的组标成主题色
            cityList.add(new CityBean("热门城市", selectCityBean.getHotCities()));
            charList.add("热门");
        }
        // A null city list leaves only the hot group, or nothing at all if there are no hot
        // cities. Every group adds exactly one label, which keeps the two lists the same length.
        if (selectCityBean.getCitys() != null) {
            for (CityBean cityBean : selectCityBean.getCitys()) {
                cityList.add(cityBean);
                charList.add(cityBean.getCharTag());
            }
        }
        selectCityAdapter.notifyDataSetChanged();
        charAdapter.notifyDataSetChanged();
    }

    /**
     * The city is written both to the in-memory application object and to SharedPreferences under
     * "userCity". Both are set before the event is posted.
     */
    private void selectCity(String city) {
        BaseApplication.getInstance().setUserCity(city);
        SPUtils.put(this, "userCity", city);

        // 首页和分类页的 onEvent 按 requestCode 1033 读取 userCity
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 1033);
        bundle.putString("userCity", city);
        EventBus.getDefault().post(bundle);
        // The activity closes right after posting, so the result reaches other screens only
        // through the event, not through setResult.
        finish();
    }

    @Override
    public void onClick(View v) {

    }
}
