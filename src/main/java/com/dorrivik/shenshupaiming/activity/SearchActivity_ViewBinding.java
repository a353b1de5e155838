/*
 * Binds SearchActivity's views by id within a root view: the title bar, search input, result lists
 * and grids, history and hot sections, the tip list and the empty-state texts. Three views, the
 * back area, search button and clear area, also forward taps through a debounced listener to
 * onViewClicked. unbind nulls every bound field, detaches those three listeners, and may be called
 * only once.
 */
package com.dorrivik.shenshupaiming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.view.MyGridView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run.
   */
  private SearchActivity target;

  /**
   * Each of these three fields keeps one clickable view so unbind can remove its listener.
   */
  private View view7f0801a6;

  private View view7f0803e3;

  private View view7f080190;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // When given only the activity, the binding searches its whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Holds each view that needs both a field and a click listener; plain views are looked up and
    // cast in a single call.
    View view;
    // findRequiredView throws, using the given description, if the id is missing. A layout lacking
    // one of these ids therefore fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The search button calls the same onViewClicked as the back area, passing the tapped view so
    // the activity can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0803e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
    target.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_content, "field 'gvContent'", MyGridView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    // The clear area is the third clickable view; it is stored so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    // vHistory is kept as a plain View, so no cast or type check is done for it.
    target.vHistory = Utils.findRequiredView(source, R.id.v_history, "field 'vHistory'");
    target.gvHistory = Utils.findRequiredViewAsType(source, R.id.gv_history, "field 'gvHistory'", MyGridView.class);
    target.lbvHistory = Utils.findRequiredViewAsType(source, R.id.lbv_history, "field 'lbvHistory'", LabelsView.class);
    target.gvHot = Utils.findRequiredViewAsType(source, R.id.gv_hot, "field 'gvHot'", MyGridView.class);
    target.llHistoryHot = Utils.findRequiredViewAsType(source, R.id.ll_historyHot, "field 'llHistoryHot'", LinearLayout.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    // The empty-state texts for rank and content results are bound like any other view; showing or
    // hiding them is up to the activity.
    target.tvNoDataRank = Utils.findRequiredViewAsType(source, R.id.tv_noDataRank, "field 'tvNoDataRank'", TextView.class);
    target.tvNoDataContent = Utils.findRequiredViewAsType(source, R.id.tv_noDataContent, "field 'tvNoDataContent'", TextView.class);
    target.lvTip = Utils.findRequiredViewAsType(source, R.id.lv_tip, "field 'lvTip'", RecyclerView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etSearch = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.rvRank = null;
    target.gvContent = null;
    target.llResult = null;
    target.llClear = null;
    target.llHistory = null;
    target.vHistory = null;
    target.gvHistory = null;
    target.lbvHistory = null;
    target.gvHot = null;
    target.llHistoryHot = null;
    target.nsvContent = null;
    target.tvNoDataRank = null;
    target.tvNoDataContent = null;
    target.lvTip = null;
    target.llTip = null;

    // Clearing the listeners breaks the path from these views back to the activity through their
    // click callbacks.
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
    view7f0803e3.setOnClickListener(null);
    view7f0803e3 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
  }
}
