/*
 * Binds views from the UserInforActivity layout to that activity's fields and sends clicks from
 * nine views to its one onViewClicked handler. unbind later undoes all of this. The constructor
 * looks up each view by resource id under a source view, casts it to the declared type and stores
 * it on the target. It also keeps each clickable view in a field of its own, so unbind can detach
 * the listeners. unbind works once; after it, the target's bound fields are null.
 */
package com.dorrivik.shenshupaiming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.shenshupaiming.R;

public class UserInforActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; null means the bindings are already
   * cleared.
   */
  private UserInforActivity target;

  /**
   * These nine fields keep every view that got a listener, including llZx, which has no field on
   * the target.
   */
  private View llLeftView;
  private View llIconView;
  private View tvPhoneView;
  private View tvBirthdayView;
  private View tvSubmitView;
  private View llLogoutView;
  private View llYszcView;
  private View llYhxyView;
  private View llZxView;

  @UiThread
  public UserInforActivity_ViewBinding(UserInforActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set;
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInforActivity_ViewBinding(final UserInforActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, then copied into the matching private field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener suppresses a click that follows another too closely, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onViewClicked with the clicked view, so that method
        // must tell the sources apart itself.
        target.onViewClicked(v);
      }
    });
    // tvTitle, tvRight and ivIcon are bound as fields only and get no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_icon, "field 'llIcon' and method 'onViewClicked'");
    target.llIcon = Utils.castView(view, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
    llIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast checks the found view against NestedScrollView; a different view type at this id
    // makes binding fail.
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYszc, "field 'llYszc' and method 'onViewClicked'");
    target.llYszc = Utils.castView(view, R.id.llYszc, "field 'llYszc'", LinearLayout.class);
    llYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYhxy, "field 'llYhxy' and method 'onViewClicked'");
    target.llYhxy = Utils.castView(view, R.id.llYhxy, "field 'llYhxy'", LinearLayout.class);
    llYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llZx is looked up only for its click listener; no target field is assigned, which is why
    // unbind clears llZxView but nothing on the target for it.
    view = Utils.findRequiredView(source, R.id.llZx, "method 'onViewClicked'");
    llZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInforActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes the guard above catch repeated calls.
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivIcon = null;
    target.llIcon = null;
    target.etName = null;
    target.tvPhone = null;
    target.tvBirthday = null;
    target.tvSubmit = null;
    target.nsvContent = null;
    target.llLogout = null;
    target.llYszc = null;
    target.llYhxy = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so these
    // views stop keeping it reachable after unbinding.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llIconView.setOnClickListener(null);
    llIconView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llYszcView.setOnClickListener(null);
    llYszcView = null;
    llYhxyView.setOnClickListener(null);
    llYhxyView = null;
    llZxView.setOnClickListener(null);
    llZxView = null;
  }
}
