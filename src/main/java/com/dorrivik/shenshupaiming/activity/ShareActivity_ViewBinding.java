/*
 * Binds ShareActivity's layout: nine views go into activity fields, and eight clickable views each
 * forward to the one onViewClicked(View), which tells them apart by the view passed in. Two of the
 * clickables, ll_xgd and ll_share, get no activity field. They are reachable only through the
 * references kept here, which unbind uses to detach all eight listeners after nulling the fields.
 * Each lookup throws if the layout lacks the id or the view has the wrong type.
 */
package com.dorrivik.shenshupaiming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.shenshupaiming.R;
import androidx.core.widget.NestedScrollView;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View llLeftView;
  private View tvRightView;
  private View llRedView;
  private View llSelectView;
  private View llModeView;
  private View ivImageView;
  private View llXgdView;
  private View llShareView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances. A click
    // that arrives before the previous click's posted re-enable has run on the main thread is
    // dropped, so a quick double tap on any of these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nsvContent is stored but gets no listener. It is one of the field-only bindings that unbind
    // just nulls.
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_red, "field 'llRed' and method 'onViewClicked'");
    target.llRed = Utils.castView(view, R.id.ll_red, "field 'llRed'", LinearLayout.class);
    llRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mode, "field 'llMode' and method 'onViewClicked'");
    target.llMode = Utils.castView(view, R.id.ll_mode, "field 'llMode'", LinearLayout.class);
    llModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivMode gets no listener. Taps in this area reach the activity through the ll_mode container,
    // not through the image.
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because this view is never stored on the activity. A
    // missing ll_xgd therefore reports as a missing method binding.
    view = Utils.findRequiredView(source, R.id.ll_xgd, "method 'onViewClicked'");
    llXgdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like ll_xgd, this view is held only here. Clearing llShareView without first removing its
    // listener would leave a listener that still references the activity.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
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
    ShareActivity target = this.target;
    // A second unbind throws. this.target is nulled before anything else, so the check is
    // reliable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.nsvContent = null;
    target.llRed = null;
    target.llSelect = null;
    target.llMode = null;
    target.ivMode = null;
    target.ivImage = null;

    // Each listener captures the final target parameter, so nulling the activity's fields alone
    // would not release it. Every one of the eight kept views must be detached here.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llRedView.setOnClickListener(null);
    llRedView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    llModeView.setOnClickListener(null);
    llModeView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    llXgdView.setOnClickListener(null);
    llXgdView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
