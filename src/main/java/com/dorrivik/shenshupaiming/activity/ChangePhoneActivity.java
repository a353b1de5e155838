/*
 * Lets the signed-in user change the bound phone number in two steps: tapping get-code posts the
 * typed number to getAuthCode, and tapping submit posts the user id, number and code to
 * changeMobile. Each path first checks that the fields it needs are not blank. It then disables
 * its own button while the request runs. When changeMobile succeeds with a non-null body, the new
 * number is written to SPUtils and BaseApplication, announced over EventBus as a Bundle, and the
 * screen closes.
 */
package com.dorrivik.shenshupaiming.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改绑定的手机号：获取验证码（getAuthCode），提交新手机号和验证码（changeMobile）。
 */
@EnableDragToClose
public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks each bound id up in the
        // layout that setContentView inflates.
        setContentView(R.layout.activity_change_phone);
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
        // Sets the title text and the status bar style; the bound views already exist here because
        // binding happened in onCreate.
        initTopBar();
        WindowUtils.darkThemeBar(this);
    }

    private void initTopBar() {
        tvTitle.setText("修改手机号");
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

    /**
     * Dispatches the bound clicks by view id; an id not listed here falls to the no-op default.
     */
    @OnClick({R.id.ll_left, R.id.tv_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_get_code:
                gotoGetCode();
                break;
            case R.id.tv_submit:
                gotoSubmit();
                break;
            default:
                break;
        }
    }

    private void gotoGetCode() {
        // Input that is blank or only spaces, e.g. "  ", trims to empty: the field takes focus and
        // shakes, and no request is sent.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            etPhone.requestFocus();
            etPhone.startAnimation(BaseApplication.getInstance().getShakeAnimation());
            return;
        }
        getCode();
    }

    private void getCode() {
        // Disabled before posting so repeated taps cannot send several code requests; onFailure,
        // onSuccess and onError below each turn it back on.
        tvGetCode.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString().trim());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/getAuthCode", params, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                // The base callback's own failure handling runs first, then the button is restored
                // so the user can retry.
                super.onFailure(request, e);
                tvGetCode.setEnabled(true);
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                tvGetCode.setEnabled(true);
                Toast.makeText(ChangePhoneActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                super.onError(response, code, e);
                tvGetCode.setEnabled(true);
            }
        });
    }

    /**
     * The phone is checked before the code, so with both fields blank only the phone field shakes.
     */
    private void gotoSubmit() {
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            etPhone.requestFocus();
            etPhone.startAnimation(BaseApplication.getInstance().getShakeAnimation());
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            etCode.requestFocus();
            etCode.startAnimation(BaseApplication.getInstance().getShakeAnimation());
            return;
        }
        submit();
    }

    private void submit() {
        // Re-enabled only by onFailure and onError; on a successful reply with a body,
        // setChangePhoneData finishes the screen instead.
        tvSubmit.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        // mid identifies the account and is read from BaseApplication at submit time, alongside
        // the typed mobile and code.
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("code", etCode.getText().toString().trim());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/changeMobile", params, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                tvSubmit.setEnabled(true);
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                // A null body is not treated as success, so nothing is stored, posted or closed.
                if (baseBean != null) {
                    setChangePhoneData();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                super.onError(response, code, e);
                tvSubmit.setEnabled(true);
            }
        });
    }

    private void setChangePhoneData() {
        String userPhone = etPhone.getText().toString().trim();
        // The number goes to SPUtils and then to BaseApplication, so both hold the same value
        // before any subscriber is told about the change.
        SPUtils.put(this, "userPhone", userPhone);
        BaseApplication.getInstance().setUserPhone(userPhone);
        // UserInforActivity.onEvent 收到 requestCode 1002 时显示新手机号
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 1002);
        bundle.putString("userPhone", userPhone);
        // Posted as a plain Bundle, so subscribers must tell this event apart by its requestCode
        // key rather than by its type.
        EventBus.getDefault().post(bundle);
        Toast.makeText(this, "手机号修改成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Unused here; clicks on the bound views are routed through onViewClicked instead.
     */
    @Override
    public void onClick(View v) {

    }
}
