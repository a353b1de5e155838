/*
 * Shows the signed-in user's avatar and nickname from stored preferences and sends four clickable
 * rows to other screens. ButterKnife binds the fields to the view returned by the base class's
 * onCreateView and unbinds them in onDestroyView. The header is filled in initData and again in
 * every onResume, so returning from another screen shows the current stored values. Every click
 * first checks the login state and opens the login screen instead of the requested page when
 * signed out.
 */
package com.dorrivik.shenshupaiming.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.ContactUsActivity;
import com.dorrivik.shenshupaiming.activity.LoginActivity;
import com.dorrivik.shenshupaiming.activity.RecentCompareActivity;
import com.dorrivik.shenshupaiming.activity.UserInforActivity;
import com.dorrivik.shenshupaiming.base.BaseFragment;
import com.dorrivik.shenshupaiming.bean.MineBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.UserStateUtils;

/**
 * <p>文件描述：我的<p>
 * 显示登录用户的头像和昵称，以及个人资料、最近对比、联系我们三个入口；未登录时都打开登录页。
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_infor)
    LinearLayout llInfor;
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    private Unbinder unbinder;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_mine, container, false);
        return contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before initTopBar, which uses tvTitle; until bind runs that field is
        // null.
        unbinder = ButterKnife.bind(this, view);
        initTopBar();
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setUserData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从登录页、个人资料页回来时刷新
        setUserData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because unbinder is only assigned once onCreateView has run.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected void reSetAdapter() {

    }

    private void initTopBar() {
        tvTitle.setText("我的");
    }

    /**
     * 头像和昵称取登录时保存的 userIcon、userNickname
     */
    private void setUserData() {
        // Stored values are read on each call rather than cached, so changes saved to preferences
        // elsewhere appear on the next refresh; "" is passed as the default for each key.
        if (UserStateUtils.isLogin(context)) {
            DataUtils.setCircleImageData(context, ivIcon, (String) SPUtils.get(context, "userIcon", ""));
            DataUtils.setStringData(tvName, (String) SPUtils.get(context, "userNickname", ""));
        } else {
            // Signed out, the placeholder icon and the login prompt replace any earlier user's
            // data, so a logout clears the header on the next resume.
            DataUtils.setCircleImageData(context, ivIcon, R.mipmap.default_icon);
            tvName.setText("点击登录");
        }
    }

    @OnClick({R.id.ll_user, R.id.ll_infor, R.id.ll_compare, R.id.ll_contact})
    public void onViewClicked(View view) {
        // The login check runs before the switch, so no row opens its own screen while signed out.
        if (!UserStateUtils.isLogin(context)) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.ll_user:
            // Tapping the header and tapping the profile row open the same screen.
            case R.id.ll_infor:
                // The (MineBean) cast tells the compiler which putExtra overload to use, since a
                // bare null would be ambiguous; the intent then carries the userBean key with a
                // null value.
                Intent infor = new Intent(context, UserInforActivity.class);
                // 个人资料页只在有 Bundle 时加载；userBean 为空时它自己请求 info
                infor.putExtra("userBean", (MineBean) null);
                startActivity(infor);
                break;
            case R.id.ll_compare:
                startActivity(new Intent(context, RecentCompareActivity.class));
                break;
            case R.id.ll_contact:
                // Like the profile intent, it carries the userBean key with a null value, using
                // the same cast to pick the overload.
                Intent contact = new Intent(context, ContactUsActivity.class);
                // 同上：userBean 为空时联系我们页自己请求 info
                contact.putExtra("userBean", (MineBean) null);
                startActivity(contact);
                break;
            default:
                break;
        }
    }
}
