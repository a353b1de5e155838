/*
 * Binds AddCompareActivity's views from a root view. Required lookups fill its four view fields,
 * and the left layout gets a debounced click listener that forwards to onViewClicked. unbind
 * clears those fields and the listener, and may run only once.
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

public class AddCompareActivity_ViewBinding implements Unbinder {
  private AddCompareActivity target;

  private View view7f0801a6;

  @UiThread
  public AddCompareActivity_ViewBinding(AddCompareActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompareActivity_ViewBinding(final AddCompareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f0801a6 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks.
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
    AddCompareActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.sxrvRefresh = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // listener.
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
  }
}
