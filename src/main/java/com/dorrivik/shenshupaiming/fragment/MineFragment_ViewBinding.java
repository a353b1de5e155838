/*
 * Binds the views of a MineFragment layout to the fragment's fields and sends clicks on four row
 * layouts to its onViewClicked, then undoes all of it in unbind. The constructor looks up each
 * view in source by id. ButterKnife's required lookups throw when an id is missing or has the
 * wrong type, so the layout must contain every one of them. The four clickable rows are also kept
 * in this object's own fields, because unbind clears the fragment's fields first and still has to
 * detach their listeners. unbind works once; a second call throws.
 */
package com.dorrivik.shenshupaiming.fragment;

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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Each clickable row is held here as well as in the fragment, so unbind can reach it after
   * target's fields are nulled.
   */
  private View llUserView;

  private View llInforView;

  private View llCompareView;

  private View llContactView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    llUserView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself after
    // a previous click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows share one handler; the fragment tells them apart by the id of the clicked
        // view p0.
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_infor, "field 'llInfor' and method 'onViewClicked'");
    target.llInfor = Utils.castView(view, R.id.ll_infor, "field 'llInfor'", LinearLayout.class);
    llInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_compare, "field 'llCompare' and method 'onViewClicked'");
    target.llCompare = Utils.castView(view, R.id.ll_compare, "field 'llCompare'", LinearLayout.class);
    llCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onViewClicked'");
    target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    llContactView = view;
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
    MineFragment target = this.target;
    // The check comes before any clearing, so a second unbind fails at once instead of calling
    // setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llUser = null;
    target.ivIcon = null;
    target.tvName = null;
    target.llInfor = null;
    target.llCompare = null;
    target.llContact = null;

    // Detaching the listeners drops the anonymous classes, and with them their reference to the
    // fragment, from views that may outlive it.
    llUserView.setOnClickListener(null);
    llUserView = null;
    llInforView.setOnClickListener(null);
    llInforView = null;
    llCompareView.setOnClickListener(null);
    llCompareView = null;
    llContactView.setOnClickListener(null);
    llContactView = null;
  }
}
