/*
 * Shows the app's contact email and public QR code, with actions to enlarge the QR code, copy the
 * email and open an info popup. The data comes from a MineBean passed in the intent extras under
 * "userBean", or from the info endpoint when the extras exist but hold no bean. setMineData fills
 * the email view and stores the QR address in qr, and the click handlers read that state. The QR
 * and popup actions are refused with a shake animation until qr is non-empty, and copy is refused
 * the same way until the email text is non-empty.
 */
package com.dorrivik.shenshupaiming.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.MineBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.ShowUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

@EnableDragToClose
public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_email)
    TextView tvEmail;

    @BindView(R.id.tv_copy)
    TextView tvCopy;

    @BindView(R.id.iv_qr)
    ImageView ivQr;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * QR image address from the last MineBean applied; it stays null until data arrives, and
     * gotoQR and gotoSubmit check it.
     */
    private String qr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);

        initView();

    }

    @Override
    protected void getData() {
        initTopBar();

        initContactUs();
    }

    private void initContactUs() {
        initContactUsFromLocal();
        initContactUsFromServer();
    }

    private void initContactUsFromLocal() {
        WindowUtils.darkThemeBar(this);
        getBundleData();
        getSharedPreferencesData();
    }

    private void initContactUsFromServer() {
    }

    /**
     * With no extras at all, neither branch runs, so the email and QR code stay empty and the
     * QR-based actions keep shaking.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            MineBean bean = (MineBean) bundle.getSerializable("userBean");
            if (bean == null) {
                getMineData();
            } else {
                setMineData(bean);
            }
        }
    }

    private void getMineData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", BaseApplication.getInstance().getUserID());
        // Fetches the user's info by id; only a non-null success body is applied, and the empty
        // onError leaves the screen as it is.
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/info", map, new SpotsCallBack<MineBean>(this) {
            @Override
            public void onSuccess(Response response, MineBean baseBean) {
                if (baseBean != null) {
                    setMineData(baseBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }
        });
    }

    private void setMineData(MineBean baseBean) {
        // Sets the email text and stores the QR address before asking DataUtils to load it, so
        // later clicks see the same value that was loaded.
        DataUtils.setStringData(tvEmail, baseBean.getEmail());
        qr = baseBean.getPubQRCode();
        DataUtils.setImageData(this, ivQr, qr);
    }

    private void initTopBar() {
        tvTitle.setText("联系我们");
    }

    @Override
    protected void reGetData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void startService() {

    }

    @Override
    protected void registerReceiver() {

    }

    /**
     * Routes back, QR, copy and submit clicks; each action checks that its data is present before
     * running.
     */
    @OnClick({R.id.ll_left, R.id.tv_copy, R.id.tv_submit, R.id.iv_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                //返回
                onBackPressed();
                break;
            case R.id.iv_qr:
                gotoQR();
                break;
            case R.id.tv_copy:
                gotoCopy();
                break;
            case R.id.tv_submit:
                gotoSubmit();
                break;
            default:
                break;
        }
    }

    private void gotoQR() {
        // A missing QR address draws attention to the empty image with a shake instead of opening
        // a viewer.
        if (TextUtils.isEmpty(qr)) {
            ivQr.requestFocus();
            ivQr.startAnimation(BaseApplication.getInstance().getShakeAnimation());
        } else {
            qr();
        }
    }

    private void qr() {
        ShowUtils.showImage(this, qr, ivQr);
    }

    private void gotoCopy() {
        // The check uses the trimmed text, so an email made only of spaces counts as empty and
        // nothing is copied.
        if (TextUtils.isEmpty(tvEmail.getText().toString().trim())) {
            tvEmail.requestFocus();
            tvEmail.startAnimation(BaseApplication.getInstance().getShakeAnimation());
        } else {
            copy();
        }
    }

    private void copy() {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

// 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("email",tvEmail.getText().toString().trim());

// 把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);
        Toast.makeText(this,"复制成功",Toast.LENGTH_SHORT).show();
    }

    private void gotoSubmit() {
        // Checks qr, not the email, so the popup opens only after the QR data has loaded.
        if (TextUtils.isEmpty(qr)) {
            ivQr.requestFocus();
            ivQr.startAnimation(BaseApplication.getInstance().getShakeAnimation());
        } else {
            submit();
        }
    }

    private void submit() {
        // Shows a centered popup that a touch outside or the back key cannot dismiss; its cancel,
        // confirm and close controls each just dismiss it.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new CenterPopupView(this) {
                    @Override
                    protected void onCreate() {
                        super.onCreate();

                        TextView tvContent = findViewById(R.id.tv_content);
                        // Each view is null-checked because it is looked up by id in the
                        // pop_confirm_delete layout, and a missing view is simply skipped.
                        if (tvContent != null) {
                            tvContent.setText("微信搜索神树排名App");
                        }
                        TextView tvCancel = findViewById(R.id.tv_cancel);
                        if (tvCancel != null) {
                            tvCancel.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                        }
                        TextView tvConfirm = findViewById(R.id.tv_confirm);
                        if (tvConfirm != null) {
                            tvConfirm.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                        }
                        ImageView ivDelete = findViewById(R.id.iv_delete);
                        if (ivDelete != null) {
                            ivDelete.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_confirm_delete;
                    }
                }).show();
    }

    private void getSharedPreferencesData() {
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void addView() {

    }

    @Override
    public void onClick(View v) {

    }
}
