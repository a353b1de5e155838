/*
 * Wires HomeFragment_v2's views from an inflated layout and later undoes that wiring. The
 * constructor finds the search row, tab layout and view pager by id inside source, failing if any
 * is missing or of the wrong type, stores each on the target, and routes clicks on the search row
 * to target.onViewClicked through a debounced listener. unbind clears the target's fields and that
 * click listener, and calling it a second time throws IllegalStateException.
 */
package com.dorrivik.shenshupaiming.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorrivik.shenshupaiming.R;

public class HomeFragment_v2_ViewBinding implements Unbinder {
  private HomeFragment_v2 target;

  /**
   * Keeps the search row so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view7f0801b8;

  @UiThread
  public HomeFragment_v2_ViewBinding(final HomeFragment_v2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view7f0801b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xtlClazz = Utils.findRequiredViewAsType(source, R.id.xtl_clazz, "field 'xtlClazz'", XTabLayout.class);
    target.vpClazz = Utils.findRequiredViewAsType(source, R.id.vp_clazz, "field 'vpClazz'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment_v2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.xtlClazz = null;
    target.vpClazz = null;

    view7f0801b8.setOnClickListener(null);
    view7f0801b8 = null;
  }
}
