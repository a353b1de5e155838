/*
 * Hosts the app's main screen: a four-page ViewPager of fragments driven by a custom tab bar, plus
 * a start-up request that stores a server check flag in preferences. getData builds the fragment
 * list, the icon and title arrays and blank tabs. setAdapter links them to the pager, and
 * reGetData gives each tab its icon-and-label view and a selection listener, so both depend on
 * getData having run. The fragment list, images and titles are read together by index and must
 * keep the same length and order. The activity also closes on any String EventBus event, passes
 * permission results to its fragments, and needs two back presses within two seconds to finish
 * every activity.
 */
package com.dorrivik.shenshupaiming.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.adapter.MyFragmentPagerAdapter;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.base.BaseFragment;
import com.dorrivik.shenshupaiming.bean.LoginByThirdPartyBean;
import com.dorrivik.shenshupaiming.fragment.ClazzFragment_v2;
import com.dorrivik.shenshupaiming.fragment.HomeFragment_v2;
import com.dorrivik.shenshupaiming.fragment.MessageFragment;
import com.dorrivik.shenshupaiming.fragment.MineFragment;
import com.dorrivik.shenshupaiming.http.BaseCallback;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.manager.MyActivityManager;
import com.dorrivik.shenshupaiming.util.LogUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.dorrivik.shenshupaiming.view.MyJzvdStd;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {


    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.xtl_main)
    XTabLayout xtlMain;

    /**
     * Pages in tab order: home, category, message, mine. Index i here is tab i, images[i] and
     * titles[i].
     */
    private ArrayList<BaseFragment> fragmentArrayList;
    private int[] images;
    /**
     * Passed to the pager adapter and used as the tab labels in reGetData.
     */
    private String[] titles;
    private final int REQUEST_CODE_QR_SCAN = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registration here is undone in onDestroy and on the final back press; the isRegistered
        // checks there keep the two paths from unregistering twice.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Any String posted on the default EventBus closes this screen, whatever its content; delivery
     * runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(String event) {
        finish();
    }

    @Override
    protected void getData() {
        // initTopBar is empty, so only initMain does work; its local part builds the tabs and
        // pages before the server request is sent.
        initTopBar();
        initMain();
    }

    private void initTopBar() {
    }

    private void initMain() {
        initMainFromLocal();
        initMainFromServer();
    }

    /**
     * 从网络请求数据
     */
    private void initMainFromServer() {
        getCheckState();
    }

    /**
     * Posts an empty parameter map; a non-null parsed bean is copied into preferences and the
     * application object, while failures and errors leave stored user data unchanged.
     */
    private void loginByWX() {
        HashMap<String, String> map =new HashMap<>();

        OkHttpHelper.getInstance().post(MainActivity.this, "http://203.0.113.1/api/service/login", map, new BaseCallback<LoginByThirdPartyBean>() {
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, LoginByThirdPartyBean loginByThirdPartyBean) {
                if (loginByThirdPartyBean!=null){
                    setLoginByThirdPartyData(loginByThirdPartyBean);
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

    private void getCheckState() {
        HashMap<String, String> map =new HashMap<>();
        // On success isshenhe is stored as false only when state is "1"; any other value, e.g.
        // "0", stores true.
        OkHttpHelper.getInstance().post(MainActivity.this,"http://203.0.113.1/api/service/common/checkState",map,new SpotsCallBack<LoginByThirdPartyBean>(MainActivity.this){
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, LoginByThirdPartyBean loginByThirdPartyBean) {
                if (loginByThirdPartyBean.state.equals("1")){
                    SPUtils.put(MainActivity.this,"isshenhe",false);
                }else {
                    SPUtils.put(MainActivity.this,"isshenhe",true);
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });


    }

    /**
     * Each user field is written twice: to preferences through SPUtils and to the BaseApplication
     * singleton. loginTimestamp records the save time in milliseconds.
     */
    private void setLoginByThirdPartyData(LoginByThirdPartyBean loginByThirdPartyBean) {
        SPUtils.put(MainActivity.this, "uid", loginByThirdPartyBean.getUid());
        BaseApplication.getInstance().setUserID(loginByThirdPartyBean.getUid());

        SPUtils.put(MainActivity.this, "userPhone", loginByThirdPartyBean.getMobile());
        BaseApplication.getInstance().setUserPhone(loginByThirdPartyBean.getMobile());

        SPUtils.put(MainActivity.this, "userNickname", loginByThirdPartyBean.getNickname());
        BaseApplication.getInstance().setUserNickname(loginByThirdPartyBean.getNickname());

        SPUtils.put(MainActivity.this, "userIcon", loginByThirdPartyBean.getAvatar());
        BaseApplication.getInstance().setUserIcon(loginByThirdPartyBean.getAvatar());

        SPUtils.put(MainActivity.this, "loginTimestamp", System.currentTimeMillis());
    }

    /**
     * 从本地加载数据
     */
    private void initMainFromLocal() {
        //修改状态栏颜色
        WindowUtils.darkThemeBar(this);

        //获取Bundle数据
        getBundleData();

        //获取SharedPreferences数据
        getSharedPreferencesData();

        //初始化几个fragment
        images = new int[]{
                R.drawable.sel_tad_home,
                R.drawable.sel_tad_clazz,
                R.drawable.sel_tad_message,
                R.drawable.sel_tad_mine,
        };
        titles = new String[]{"首页", "分类", "消息", "我的"};
        fragmentArrayList = new ArrayList<>();
        // The home page receives the tab layout itself.
        HomeFragment_v2 homeFragment = new HomeFragment_v2(xtlMain);
        fragmentArrayList.add(homeFragment);
        // The first tab is added selected and the other three unselected, so index 0 starts
        // active. Each addTab follows its fragment's add, keeping list and tab indexes aligned.
        xtlMain.addTab(xtlMain.newTab(), true);

        ClazzFragment_v2 listFragment = new ClazzFragment_v2();
        fragmentArrayList.add(listFragment);
        xtlMain.addTab(xtlMain.newTab(), false);

        MessageFragment messageFragment = new MessageFragment();
        fragmentArrayList.add(messageFragment);
        xtlMain.addTab(xtlMain.newTab(), false);

        MineFragment mineFragment = new MineFragment();
        fragmentArrayList.add(mineFragment);
        xtlMain.addTab(xtlMain.newTab(), false);

    }

    @Override
    protected void addView() {

    }

    private void getSharedPreferencesData() {
    }

    private void getBundleData() {

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void setAdapter() {
        // Titles and fragments go to the adapter in the same order.
        vpMain.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragmentArrayList));
        xtlMain.setupWithViewPager(vpMain);
        // With the list size (4) as the limit, every page stays alive once created, so switching
        // tabs does not rebuild any page.
        vpMain.setOffscreenPageLimit(fragmentArrayList.size());
    }

    @Override
    protected void reGetData() {
        //获取Tab_spec个数
        int tabCount = fragmentArrayList.size();
        // Needs getTabAt(i) to return a tab for every fragment index; setCustomView is called on
        // the result directly.
        for (int i = 0; i < tabCount; i++) {
            View view = View.inflate(this, R.layout.item_tab, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // WRAP_CONTENT with CENTER gravity centres the custom view inside its tab.
            lp.gravity = Gravity.CENTER;
            view.setLayoutParams(lp);

            final ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
            // images[i] and titles[i] must belong to the same page as fragment i.
            ivImage.setBackground(getResources().getDrawable(images[i]));

            TextView tvText = (TextView) view.findViewById(R.id.tv_text);
            tvText.setText(titles[i]);

            xtlMain.getTabAt(i).setCustomView(view);

            // Only tab 0 starts marked selected, matching the initial selection in
            // initMainFromLocal; the listener below is attached afterwards, so it does not mark
            // this one.
            if (i == 0) {
                ivImage.setSelected(true);
                tvText.setSelected(true);
            }
        }

        // Tab clicks drive the pager: setCurrentItem(..., false) jumps without a scroll animation,
        // and each position sends its own analytics event name.
        xtlMain.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull XTabLayout.Tab tab) {
                LogUtils.e("[setOnTabSelectedListener]", "[onTabSelected]" + "[getPosition]" + tab.getPosition() + "[getText]" + tab.getText());
                switch (tab.getPosition()) {
                    case 0:
                        LogUtils.e("[setOnTabSelectedListener]", "[onTabSelected]" + "[CURRENT_FRAGMENT_INDEX]" + 0);
                        vpMain.setCurrentItem(0, false);
                        MobclickAgent.onEvent(MainActivity.this, "Home_Tagname_Numberofimpressions");
                        break;
                    case 1:
                        LogUtils.e("[setOnTabSelectedListener]", "[onTabSelected]" + "[CURRENT_FRAGMENT_INDEX]" + 1);
                        vpMain.setCurrentItem(1, false);
                        MobclickAgent.onEvent(MainActivity.this, "Classificationtabdisplay");
                        break;
                    case 2:
                        LogUtils.e("[setOnTabSelectedListener]", "[onTabSelected]" + "[CURRENT_FRAGMENT_INDEX]" + 1);
                        vpMain.setCurrentItem(2, false);
                        MobclickAgent.onEvent(MainActivity.this, "Messagetabdisplay");
                        break;
                    case 3:
                        LogUtils.e("[setOnTabSelectedListener]", "[onTabSelected]" + "[CURRENT_FRAGMENT_INDEX]" + 1);
                        vpMain.setCurrentItem(3, false);
                        MobclickAgent.onEvent(MainActivity.this, "Mytabshows");
                        break;
                    // Positions outside 0 to 3 do nothing.
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(@NonNull XTabLayout.Tab tab) {
                LogUtils.e("[setOnTabSelectedListener]", "[onTabUnselected]" + "[getPosition]" + tab.getPosition() + "[getText]" + tab.getText());
                ImageView ivImage = (ImageView) tab.getCustomView().findViewById(R.id.iv_image);
                ivImage.setSelected(false);
                TextView tvText = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                tvText.setSelected(false);
            }

            @Override
            public void onTabReselected(@NonNull XTabLayout.Tab tab) {
                LogUtils.e("[setOnTabSelectedListener]", "[onTabReselected]" + "[getPosition]" + tab.getPosition() + "[getText]" + tab.getText());
                ImageView ivImage = (ImageView) tab.getCustomView().findViewById(R.id.iv_image);
                ivImage.setSelected(true);
                TextView tvText = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                tvText.setSelected(true);
            }
        });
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every page receives every result whatever its requestCode, so each fragment must check
        // the code itself; the null and empty check covers calls before the list is built.
        if (fragmentArrayList != null && !fragmentArrayList.isEmpty()) {
            for (Fragment fragment : fragmentArrayList) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops video playback whenever the screen leaves the foreground.
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long backTime;

    @Override
    public void onBackPressed() {
        // If the video player handles the press, nothing else happens.
        if (!MyJzvdStd.backPress()) {
            // Example: a press at t=10000 shows the hint and saves 10000; a press at 11500 (1500
            // ms later) exits, while one at 12500 shows the hint again.
            if (System.currentTimeMillis() - backTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                backTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
                if (EventBus.getDefault().isRegistered(this))
                    EventBus.getDefault().unregister(this);
                // Exiting also finishes every activity tracked by MyActivityManager, not just this
                // one.
                MyActivityManager.getInstance().finishAllActivity();
            }
        }
    }
}
