/*
 * Connects MyCompareActivity's annotated fields to the views of its layout and routes clicks on
 * four of those views to onViewClicked. The constructor looks up each id under the given root and
 * checks that it exists and has the expected type. It keeps the four clickable views so that
 * unbind can detach their listeners. unbind then nulls every field and may run only once.
 */
package com.dorrivik.shenshupaiming.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.dorrivik.shenshupaiming.view.SyncHorizontalScrollView;

public class MyCompareActivity_ViewBinding implements Unbinder {
  private MyCompareActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View llLeftClickView;

  private View tvAddClickView;

  private View tvModeClickView;

  private View tvShareClickView;

  @UiThread
  public MyCompareActivity_ViewBinding(MyCompareActivity target) {
    // Uses the window's decor view as the search root, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCompareActivity_ViewBinding(final MyCompareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, putting this text in the
    // message; castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click bindings are looked up and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_topTitle, "field 'llTopTitle'", LinearLayout.class);
    target.shsvTopTitle = Utils.findRequiredViewAsType(source, R.id.shsv_topTitle, "field 'shsvTopTitle'", SyncHorizontalScrollView.class);
    target.rvLeftTitle = Utils.findRequiredViewAsType(source, R.id.rv_leftTitle, "field 'rvLeftTitle'", MyRecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MyRecyclerView.class);
    target.shsvContent = Utils.findRequiredViewAsType(source, R.id.shsv_content, "field 'shsvContent'", SyncHorizontalScrollView.class);
    target.rvContentChart = Utils.findRequiredViewAsType(source, R.id.rv_contentChart, "field 'rvContentChart'", MyRecyclerView.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.xrvContent = Utils.findRequiredViewAsType(source, R.id.xrv_content, "field 'xrvContent'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onViewClicked'");
    target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
    tvModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCompareActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvAdd = null;
    target.llTopTitle = null;
    target.shsvTopTitle = null;
    target.rvLeftTitle = null;
    target.rvContent = null;
    target.shsvContent = null;
    target.rvContentChart = null;
    target.nsvContent = null;
    target.xrvContent = null;
    target.tvMode = null;
    target.tvShare = null;

    // Listeners are removed so the views no longer reach the activity through the click callbacks.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    tvModeClickView.setOnClickListener(null);
    tvModeClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
  }
}
