/*
 * Fills SelectCityActivity's four view fields from its layout and sends back-button clicks to
 * onViewClicked, where the ll_left case handles them. unbind clears the fields and detaches that
 * single listener. A missing id, or a view of the wrong type, makes the constructor throw with the
 * quoted field description.
 */
package com.dorrivik.shenshupaiming.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.shenshupaiming.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  private View llLeftView;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // The search starts at the decor view, so this constructor works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // Kept so unbind can remove the listener. The listener captures the final target parameter and
    // would otherwise keep the activity reachable from the view.
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.lvChar = Utils.findRequiredViewAsType(source, R.id.lv_char, "field 'lvChar'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // Unbinding twice throws. Because this.target is cleared first, every later call fails here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.rvCity = null;
    target.lvChar = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
