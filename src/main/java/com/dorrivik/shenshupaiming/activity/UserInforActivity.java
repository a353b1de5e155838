/*
 * Shows and edits the signed-in user's profile (avatar, nickname, phone and birthday), and offers
 * logout plus links to the user agreement and privacy pages. getData sets the title and fills the
 * fields. It uses a serialized MineBean from the intent extras, or a server request when the
 * extras hold none. A new avatar goes through a permission check, the picture selector and an
 * upload, and the returned path is kept in the shared icon field. gotoSubmit later checks that
 * field and the text views before submit posts them. The activity registers with EventBus while
 * loading so phone changes can reach tvPhone, and unregisters in onDestroy.
 */
package com.dorrivik.shenshupaiming.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.request.RequestOptions;
import com.contrarywind.view.WheelView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.bean.MineBean;
import com.dorrivik.shenshupaiming.bean.UploadFilesBean;
import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.OkHttpHelper;
import com.dorrivik.shenshupaiming.http.SpotsCallBack;
import com.dorrivik.shenshupaiming.listener.MyPictureSelectorCallback;
import com.dorrivik.shenshupaiming.manager.MyActivityManager;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.GlideUtils;
import com.dorrivik.shenshupaiming.util.PictureSelectorUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.WindowUtils;
import com.yanzhenjie.permission.AndPermission;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用户信息
 */
@EnableDragToClose
public class UserInforActivity extends BaseActivity {

    /**
     * The views below are assigned by ButterKnife.bind in onCreate and are null until that call
     * has run.
     */
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;

    /**
     * These two rows open WebActivity with a title and a page address to show the agreement and
     * privacy pages.
     */
    @BindView(R.id.llYhxy)
    LinearLayout llYhxy;
    @BindView(R.id.llYszc)
    LinearLayout llYszc;


    /**
     * Avatar path as the server returns it, without the host prefix that setIcon adds only for
     * display. setMineData sets it from the profile and setIcon replaces it after an upload.
     * gotoSubmit will not submit while it is empty, and submit sends it unchanged as "avatar".
     */
    private String icon;//头像地址

    /**
     * ButterKnife.bind must follow setContentView, because the annotated ids are looked up in the
     * layout that setContentView inflates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_infor);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void addView() {

    }

    /**
     * The title is set first, then the profile fields are filled and the EventBus subscription is
     * made.
     */
    @Override
    protected void getData() {
        initTopBar();
        initUserInfor();
    }

    /**
     * Runs the local step first because it reads the extras and registers this activity for
     * EventBus events. The server step follows.
     */
    private void initUserInfor() {
        initUserInforFromLocal();
        initUserInforFromServer();
    }

    //初始化本地用户信息
    private void initUserInforFromLocal() {
        // Darkens the status bar, loads the profile from the extras, and subscribes to EventBus.
        // The isRegistered check is needed because EventBus throws if the same subscriber
        // registers twice, which a repeated load would otherwise do.
        WindowUtils.darkThemeBar(this);
        getBundleData();
        getSharedPreferencesData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Receives every Bundle posted on the default EventBus but acts only on those whose
     * requestCode is 1002. A bundle without that key reads as -1 and is ignored. A null or empty
     * userPhone leaves the shown number unchanged.
     */
    @Subscribe
    public void onEvent(Bundle bundle) {
        int requestCode = bundle.getInt("requestCode", -1);
        if (requestCode == 1002) {
            String userPhone = bundle.getString("userPhone", null);
            if (!TextUtils.isEmpty(userPhone)) {
                tvPhone.setText(userPhone);
            }
        }
    }

    /**
     * A "userBean" extra is shown at once without a request, and a missing one triggers
     * getMineData. When the intent carries no extras at all, neither path runs and the fields keep
     * their layout defaults.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            MineBean mineBean = (MineBean) bundle.getSerializable("userBean");
            if (mineBean == null) {
                getMineData();
            } else {
                setMineData(mineBean);
            }
        }
    }

    /**
     * Posts the current user id as "mid" to the profile service. Only a successful call with a
     * non-null bean fills the fields. onError is left empty, and onFailure keeps SpotsCallBack's
     * own handling.
     */
    private void getMineData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/info", params, new SpotsCallBack<MineBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onSuccess(Response response, MineBean mineBean) {
                if (mineBean != null) {
                    setMineData(mineBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Copies the avatar into icon as well as the image view. A later submit then resends the
     * existing avatar when the user picks no new one, and gotoSubmit does not stop on an empty
     * icon. The DataUtils setters also take the default icon for the avatar.
     */
    @SuppressLint("ResourceType")
    private void setMineData(MineBean mineBean) {
        icon = mineBean.getAvatar();
        DataUtils.setCircleImageData(this, ivIcon, icon, R.mipmap.default_icon);
        DataUtils.setStringData(etName, mineBean.getNickname());
        DataUtils.setStringData(tvPhone, mineBean.getMobile());
        DataUtils.setStringData(tvBirthday, mineBean.getBirthday());
    }

    private void initTopBar() {
        tvTitle.setText("个人资料");
    }

    @Override
    protected void registerReceiver() {

    }

    @Override
    protected void findView() {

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

    /**
     * ll_logout and llZx fall through to the same branch, so both open the logout confirmation
     * that calls the server before local data is cleared.
     */
    @OnClick({R.id.ll_left, R.id.ll_icon, R.id.ll_logout, R.id.tv_phone, R.id.tv_birthday, R.id.tv_submit,R.id.llZx,
            R.id.llYhxy,R.id.llYszc})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_icon:
                icon();
                break;
            case R.id.llYhxy:
                Intent yinsi = new Intent(this, WebActivity.class);
                yinsi.putExtra("title", "用户协议");
                yinsi.putExtra("url", "http://203.0.113.1/api/service/protocol");
                startActivity(yinsi);
                break;
            case R.id.llYszc:
                Intent yszc = new Intent(this, WebActivity.class);
                yszc.putExtra("title", "隐私政策");
                yszc.putExtra("url", "http://203.0.113.1/api/service/privacy");
                startActivity(yszc);
                break;
            case R.id.ll_logout:
            case R.id.llZx:

                gotoLogout();
                break;
            case R.id.tv_phone:
                phone();
                break;
            case R.id.tv_birthday:
                birthday();
                break;
            case R.id.tv_submit:
                gotoSubmit();
                break;
        }
    }


    /**
     * Asks for the same confirmation as gotoLogout, but its confirm button calls setLogoutData
     * directly. That clears the local session and returns to login without any server request.
     */
    private void gotoZx() {

        // Closes the soft keyboard held by the focused view, if there is one, before the popup
        // opens. Without a focused view there is nothing to hide.
        View focusView = getCurrentFocus();
        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Touching outside and pressing back are both turned off, so the popup closes only through
        // its cancel, confirm or delete-icon views. Each lookup below is null-checked, so a layout
        // without one of these views simply lacks that action.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new CenterPopupView(this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_confirm_delete;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        TextView tvContent = findViewById(R.id.tv_content);
                        if (tvContent != null) {
                            tvContent.setText("确认要注销账号吗？");
                        }
                        TextView tvCancel = findViewById(R.id.tv_cancel);
                        if (tvCancel != null) {
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                        }
                        TextView tvExit = findViewById(R.id.tv_confirm);
                        if (tvExit != null) {
                            tvExit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                    setLogoutData();
                                }
                            });
                        }
                        ImageView ivDelete = findViewById(R.id.iv_delete);
                        if (ivDelete != null) {
                            ivDelete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                        }
                    }
                })
                .show();
    }
/**
 * Same confirmation popup as gotoZx with a logout prompt. Confirm dismisses the popup and then
 * calls logout, so the session is cleared only after the server has answered.
 */
private void gotoLogout() {

        View focusView = getCurrentFocus();
        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new CenterPopupView(this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_confirm_delete;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        TextView tvContent = findViewById(R.id.tv_content);
                        if (tvContent != null) {
                            tvContent.setText("确认退出登录吗？");
                        }
                        TextView tvCancel = findViewById(R.id.tv_cancel);
                        if (tvCancel != null) {
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                        }
                        TextView tvExit = findViewById(R.id.tv_confirm);
                        if (tvExit != null) {
                            tvExit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                    logout();
                                }
                            });
                        }
                        ImageView ivDelete = findViewById(R.id.iv_delete);
                        if (ivDelete != null) {
                            ivDelete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                        }
                    }
                })
                .show();
    }

    /**
     * Disables the logout row while the request is pending so repeated taps cannot send more
     * requests. onFailure and onError enable it again. Only a success with a non-null body goes on
     * to clear the local session.
     */
    private void logout() {
        llLogout.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/logout", params, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                llLogout.setEnabled(true);
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean != null) {
                    setLogoutData();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                llLogout.setEnabled(true);
            }
        });
    }

    /**
     * Resets the stored login state: uid becomes empty, the in-memory user id null, loginTimestamp
     * -1, and both first-run flags true. finishAllActivity runs before LoginActivity is started,
     * so the new login screen is not among the activities it finishes. The finish call then closes
     * this one.
     */
    private void setLogoutData() {
        SPUtils.put(this, "uid", "");
        BaseApplication.getInstance().setUserID(null);
        SPUtils.put(this, "loginTimestamp", -1L);
        SPUtils.put(this, "isNew", true);
        SPUtils.put(this, "isNewOpen", true);
        MyActivityManager.getInstance().finishAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Hides the keyboard, then opens a wheel picker that starts at today and shows only year,
     * month and day; setType turns off the three time wheels. A date after the current moment is
     * rejected with a toast. Any other date is written as yyyy-MM-dd, so 5 March 1990 shows as
     * "1990-03-05".
     */
    private void birthday() {
        View focusView = getCurrentFocus();
        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is compared with the present moment, not with today's date at
                // midnight.
                if (date.after(new Date())) {
                    Toast.makeText(UserInforActivity.this, "生日不可晚于当前时间", Toast.LENGTH_SHORT).show();
                } else {
                    tvBirthday.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
                }
            }
        });
        timePickerBuilder.setTitleText("选择生日")
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.dark_88))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.appColor))
                .setSubCalSize(15)
                .setContentTextSize(18)
                .setTextColorCenter(getResources().getColor(R.color.appColor))
                .setTextColorOut(getResources().getColor(R.color.dark_88))
                .setDividerType(WheelView.DividerType.FILL)
                .setDividerColor(getResources().getColor(R.color.translate))
                .setBgColor(Color.WHITE)
                .setOutSideColor(Color.WHITE)
                .setDate(Calendar.getInstance())
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年 ", "月 ", "日  ", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .isCenterLabel(true)
                .setLunarCalendar(false)
                .setOutSideCancelable(true)
                .setGravity(Gravity.CENTER)
                .isCyclic(true)
                .isDialog(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build()
                .show();

    }

    /**
     * Opens the phone-change screen without waiting for a result. tvPhone changes only through
     * onEvent or setMineData.
     */
    private void phone() {
        startActivity(new Intent(this, ChangePhoneActivity.class));
    }

    /**
     * Requests storage and camera permissions at runtime. Once they are granted, it opens the
     * picture-selection menu and passes a non-empty result to uploadIcon. Cancelling the picker
     * does nothing. A denial only shows a toast, and the avatar stays as it was.
     */
    private void icon() {
        AndPermission.with(this).runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .onGranted(permissions -> {
                    PictureSelectorUtils.selectMenuPicture(this, 1, new MyPictureSelectorCallback(new MyPictureSelectorCallback.MyCallback<LocalMedia>() {
                        @Override
                        public void onMyResult(List<LocalMedia> result) {
                            if (result != null && !result.isEmpty()) {
                                uploadIcon(result);
                            }
                        }

                        @Override
                        public void onMyCancel() {

                        }
                    }));
                })
                .onDenied(permissions -> {
                    Toast.makeText(this, "授予相关权限，方可选取图片", Toast.LENGTH_SHORT).show();
                })
                .start();
    }

    //上传头像
    final void uploadIcon(List<LocalMedia> result) {
        // Uploads only the first picked item. On Android Q and later it takes the selector's
        // Android Q path rather than getPath, because a java.io.File is built from the path string
        // next.
        List<String> pathList = new ArrayList<>();
        if (SdkVersionUtils.checkedAndroid_Q()) {
            pathList.add(result.get(0).getAndroidQToPath());
        } else {
            pathList.add(result.get(0).getPath());
        }
        List<File> fileList = new ArrayList<>();
        for (String path : pathList) {
            fileList.add(new File(path));
        }
        if (!fileList.isEmpty()) {
            Map<String, List<File>> params = new HashMap<>();
            params.put("file", fileList);
            // Sends the files under the single key "file". A success with a non-null body moves on
            // to setIcon, while onError is left empty, so a failed upload keeps the previous
            // avatar and icon value.
            OkHttpHelper.getInstance().post_file(this, "http://203.0.113.1/api/service/fileUpload", params, new SpotsCallBack<UploadFilesBean>(this) {
                @Override
                public void onSuccess(Response response, UploadFilesBean uploadFilesBean) {
                    if (uploadFilesBean != null) {
                        setIcon(uploadFilesBean);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                }
            });
        } else {
            Toast.makeText(this, "上传图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty urls value leaves both icon and the image unchanged. Otherwise icon keeps the raw
     * value for submit, and only the loaded image gets the server host prepended when the value
     * does not start with "http". A value "/a.jpg" is therefore stored as "/a.jpg" but loaded from
     * the host plus "/a.jpg". circleCrop keeps the round look that setMineData gives.
     */
    private void setIcon(UploadFilesBean uploadFilesBean) {
        String urls = uploadFilesBean.getUrls();
        if (!TextUtils.isEmpty(urls)) {
            icon = urls;
            GlideUtils.getInstance().glideLoad(this, icon.startsWith("http") ? icon : "http://203.0.113.1" + icon, ivIcon, new RequestOptions().circleCrop().autoClone());
        }
    }

    /**
     * Checks the avatar, name, phone and birthday in that order and stops at the first empty one.
     * It scrolls that field into view, focuses it and plays the shared shake animation. The avatar
     * case scrolls to the very top instead. Text is trimmed, so a name made only of spaces counts
     * as empty. Only when all four pass does submit run.
     */
    private void gotoSubmit() {
        if (TextUtils.isEmpty(icon)) {
            nsvContent.smoothScrollTo(0, 0);
            ivIcon.requestFocus();
            ivIcon.startAnimation(BaseApplication.getInstance().getShakeAnimation());
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            WindowUtils.smoothScrollToView(nsvContent, etName);
            etName.requestFocus();
            etName.startAnimation(BaseApplication.getInstance().getShakeAnimation());
            return;
        }
        if (TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
            WindowUtils.smoothScrollToView(nsvContent, tvPhone);
            tvPhone.requestFocus();
            tvPhone.startAnimation(BaseApplication.getInstance().getShakeAnimation());
            return;
        }
        if (TextUtils.isEmpty(tvBirthday.getText().toString().trim())) {
            WindowUtils.smoothScrollToView(nsvContent, tvBirthday);
            tvBirthday.requestFocus();
            tvBirthday.startAnimation(BaseApplication.getInstance().getShakeAnimation());
            return;
        }
        submit();
    }

    /**
     * Disables the submit button until the request ends, and onFailure or onError enable it again.
     * The body holds the user id, the trimmed nickname, the raw icon path and the birthday text.
     * The phone number is not sent here.
     */
    private void submit() {
        tvSubmit.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("mid", BaseApplication.getInstance().getUserID());
        params.put("nickname", etName.getText().toString().trim());
        params.put("avatar", icon);
        params.put("birthday", tvBirthday.getText().toString().trim());
        OkHttpHelper.getInstance().post(this, "http://203.0.113.1/api/service/changeInfo", params, new SpotsCallBack<BaseBean>(this) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                tvSubmit.setEnabled(true);
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean != null) {
                    setUserInforData(baseBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                tvSubmit.setEnabled(true);
            }
        });
    }

    /**
     * Saves the displayed phone to SharedPreferences and to the application object so other
     * screens read the current number. It then leaves this screen through onBackPressed, which is
     * why the submit button is not enabled again on success.
     */
    private void setUserInforData(BaseBean baseBean) {
        SPUtils.put(this, "userPhone", tvPhone.getText().toString().trim());
        ((BaseApplication) getApplicationContext()).setUserPhone(tvPhone.getText().toString().trim());
        onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void reGetData() {

    }

    /**
     * Unregisters from EventBus so the bus no longer holds this destroyed activity or delivers
     * events to its views. The isRegistered check skips the call when registration never happened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void getSharedPreferencesData() {

    }

    private void initUserInforFromServer() {
    }
}
