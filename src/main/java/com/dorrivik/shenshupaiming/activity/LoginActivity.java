/*
 * Signs the user in through WeChat: tapping the WeChat button asks UMShareAPI for the platform
 * profile, and on completion the openid, name and icon URL are posted to the login endpoint. A
 * non-null reply is written to SPUtils and BaseApplication, a timestamp is saved, and the screen
 * finishes. Before finishing, it starts MainActivity if it is the root of its task. The WeChat
 * button stays disabled for the whole flow and is re-enabled on a cancel, an auth error, a request
 * failure or a request error. onActivityResult must forward to UMShareAPI for the authorization
 * callbacks to arrive.
 */
package com.dorrivik.shenshupaiming.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.LoginByThirdPartyBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.manager.MyActivityManager;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录：微信授权后用授权得到的 openid、昵称、头像请求 login，保存返回的用户（同 MainActivity.setLoginByThirdPartyData）后关闭。
 * UserStateUtils.forceLogin 传 "isForceLogin"=true：这时返回不回到需要用户的界面，而是关闭所有界面。
 */
@EnableDragToClose
public class LoginActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wx)
    TextView tvWx;

    /**
     * False unless the launching Intent sets it; read once in getBundleData and used only by
     * onBackPressed.
     */
    private boolean isForceLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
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
        initTopBar();
        // Sets the status bar style and reads the launch extras.
        initLogin();
    }

    private void initTopBar() {
        tvTitle.setText("登录");
    }

    private void initLogin() {
        WindowUtils.darkThemeBar(this);
        getBundleData();
    }

    private void getBundleData() {
        // getExtras can be null when the Intent carries no extras, hence the check; a missing key
        // also leaves the flag false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isForceLogin = bundle.getBoolean("isForceLogin", false);
        }
    }

    @Override
    protected void setAdapter() {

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

    @OnClick({R.id.ll_left, R.id.tv_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_wx:
                gotoLoginByWX();
                break;
            default:
                break;
        }
    }

    /**
     * 微信授权
     */
    private void gotoLoginByWX() {
        // Disabled so a second tap cannot start another authorization while the first is still
        // pending.
        tvWx.setEnabled(false);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The profile map is passed on as is; loginByWX picks out only the keys it needs.
                loginByWX(data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                tvWx.setEnabled(true);
                Toast.makeText(LoginActivity.this, "微信授权失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                tvWx.setEnabled(true);
                Toast.makeText(LoginActivity.this, "已取消微信授权", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loginByWX(Map<String, String> data) {
        // Renames the profile keys for the server: name becomes nickname and iconurl becomes
        // avatar; a key absent from data is put into the map as null.
        Map<String, String> map = new HashMap<>();
        map.put("openid", data.get("openid"));
        map.put("nickname", data.get("name"));
        map.put("avatar", data.get("iconurl"));
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/login", map, new SpotsCallBack<LoginByThirdPartyBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                tvWx.setEnabled(true);
            }

            @Override
            public void onSuccess(Response response, LoginByThirdPartyBean loginByThirdPartyBean) {
                // A null body leaves the session untouched and the screen open.
                if (loginByThirdPartyBean != null) {
                    setLoginByThirdPartyData(loginByThirdPartyBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                super.onError(response, code, e);
                tvWx.setEnabled(true);
            }
        });
    }

    /**
     * Each field is written to both SPUtils and BaseApplication so the two copies agree; changing
     * one store without the other would let them disagree.
     */
    private void setLoginByThirdPartyData(LoginByThirdPartyBean loginByThirdPartyBean) {
        SPUtils.put(LoginActivity.this, "uid", loginByThirdPartyBean.getUid());
        BaseApplication.getInstance().setUserID(loginByThirdPartyBean.getUid());

        SPUtils.put(LoginActivity.this, "userPhone", loginByThirdPartyBean.getMobile());
        BaseApplication.getInstance().setUserPhone(loginByThirdPartyBean.getMobile());

        SPUtils.put(LoginActivity.this, "userNickname", loginByThirdPartyBean.getNickname());
        BaseApplication.getInstance().setUserNickname(loginByThirdPartyBean.getNickname());

        SPUtils.put(LoginActivity.this, "userIcon", loginByThirdPartyBean.getAvatar());
        BaseApplication.getInstance().setUserIcon(loginByThirdPartyBean.getAvatar());

        // Stored as milliseconds from System.currentTimeMillis at the moment the reply is handled.
        SPUtils.put(LoginActivity.this, "loginTimestamp", System.currentTimeMillis());

        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        // 退出登录和"在别处登录"下线时，所有界面都已关闭，登录页是唯一的界面：登录后回到首页
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // When the task has other screens, finishing simply shows the screen that opened login.
        finish();
    }

    @Override
    public void onBackPressed() {
        // With the flag set, back calls finishAllActivity rather than returning to the previous
        // screen.
        if (isForceLogin) {
            MyActivityManager.getInstance().finishAllActivity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**授权结果回调**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unused; the bound clicks go to onViewClicked.
     */
    @Override
    public void onClick(View v) {

    }
}
