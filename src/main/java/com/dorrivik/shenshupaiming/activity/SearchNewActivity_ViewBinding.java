/*
 * Connects SearchNewActivity to its layout. The constructor finds the back button, the search
 * field, the search button and the tip list by id, stores them in the activity's fields, and
 * routes clicks on both buttons to the activity's onViewClicked, which tells them apart by the
 * view it receives. unbind reverses every step. Each lookup throws if its id is missing or the
 * view has another type, so the layout must contain all four views.
 */
package com.dorrivik.shenshupaiming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.shenshupaiming.R;

public class SearchNewActivity_ViewBinding implements Unbinder {
  private SearchNewActivity target;

  private View llLeftView;

  private View tvSearchView;

  @UiThread
  public SearchNewActivity_ViewBinding(SearchNewActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNewActivity_ViewBinding(final SearchNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // This reference is kept only so unbind can detach the listener later. The activity's own
    // llLeft field is cleared there too, but that does not remove the listener.
    llLeftView = view;
    // The listener captures the final target parameter, not the field. Clearing this.target in
    // unbind does not release the activity while the listener stays on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvTip = Utils.findRequiredViewAsType(source, R.id.lv_tip, "field 'lvTip'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing. this.target is cleared
    // before any view is touched, so every later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.lvTip = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
