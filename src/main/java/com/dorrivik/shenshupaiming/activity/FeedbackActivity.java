/*
 * Sends the typed report text, together with the user id, to the feedback endpoint and closes on
 * success. The submit button first checks that the text is not blank. It then disables itself for
 * the request and is re-enabled only when the request fails or errors.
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
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 举报（意见反馈）：把输入的内容提交到 feedback 后关闭。
 */
@EnableDragToClose
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the layout already inflated by setContentView, so the order of
        // these two calls matters.
        setContentView(R.layout.activity_feedback);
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
        // Sets the title text and the status bar style, using views bound in onCreate.
        initTopBar();
        WindowUtils.darkThemeBar(this);
    }

    private void initTopBar() {
        tvTitle.setText("举报");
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
     * Dispatches the two bound clicks by id; unlisted ids do nothing.
     */
    @OnClick({R.id.ll_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_submit:
                gotoSubmit();
                break;
            default:
                break;
        }
    }

    private void gotoSubmit() {
        // Text such as "   " trims to empty, so the field takes focus and shakes and nothing is
        // sent.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            etContent.requestFocus();
            etContent.startAnimation(BaseApplication.getInstance().getShakeAnimation());
            return;
        }
        submit();
    }

    private void submit() {
        // Disabled so repeated taps cannot post the same report twice while the request is open.
        tvSubmit.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("content", etContent.getText().toString().trim());
        // The payload is mid from BaseApplication plus the trimmed text, so leading and trailing
        // spaces never reach the server.
        OkHttpHelper.getInstance().post(this, "http://203.0.113.10/api/service/feedback", params, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                tvSubmit.setEnabled(true);
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                // onSuccess does not inspect the body: any success callback, even one with a null
                // bean, shows the thanks toast and closes.
                Toast.makeText(FeedbackActivity.this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                super.onError(response, code, e);
                tvSubmit.setEnabled(true);
            }
        });
    }

    /**
     * Unused; bound clicks arrive through onViewClicked.
     */
    @Override
    public void onClick(View v) {

    }
}
