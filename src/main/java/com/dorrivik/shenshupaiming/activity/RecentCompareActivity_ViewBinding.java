/*
 * Connects RecentCompareActivity's annotated fields to views found in a root view and routes taps
 * on the back area to onViewClicked. unbind reverses this so the views stop referencing the
 * activity.
 */
package com.dorrivik.shenshupaiming.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.view.SuperXRView;

public class RecentCompareActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RecentCompareActivity target;

  private View view7f0801a6;

  @UiThread
  public RecentCompareActivity_ViewBinding(RecentCompareActivity target) {
    // When given only the activity, the binding searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentCompareActivity_ViewBinding(final RecentCompareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f0801a6 = view;
    // The debounced listener drops a tap that arrives while a previous tap is still being handled,
    // and forwards the others to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.sxrvRefresh = Utils.findRequiredViewAsType(source, R.id.sxrv_refresh, "field 'sxrvRefresh'", SuperXRView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentCompareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.sxrvRefresh = null;

    // The listener is removed from the saved view so the view no longer keeps the activity
    // reachable.
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
  }
}
