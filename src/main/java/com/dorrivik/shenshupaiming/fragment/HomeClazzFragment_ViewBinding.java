/*
 * Connects a HomeClazzFragment to its inflated layout. The constructor finds each required view by
 * id under the source view and stores it in a field of the fragment. It also attaches debounced
 * click listeners to six LinearLayouts, and all six forward to the fragment's single
 * onViewClicked. unbind reverses this: it nulls every field the constructor set and detaches those
 * listeners, and it can succeed only once per binding. The constructor must run on the UI thread
 * once the layout exists, and unbind must run before the fragment lets go of its view.
 */
package com.dorrivik.shenshupaiming.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.XRefreshView;
import com.dorrivik.shenshupaiming.R;
import com.youth.banner.Banner;

public class HomeClazzFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private HomeClazzFragment target;

  /**
   * The binding keeps its own references to the clickable views because unbind nulls the
   * fragment's fields first and still needs these views afterwards to remove their listeners.
   */
  private View llCityClickView;
  private View llCityMoreClickView;
  private View llVideoClickView;
  private View llOfficeClickView;
  private View llVideoTagClickView;
  private View llOfficeTagClickView;

  @UiThread
  public HomeClazzFragment_ViewBinding(final HomeClazzFragment target, View source) {
    this.target = target;

    // One variable is reused for every clickable view. Each view is looked up untyped so the same
    // instance can be cast into the fragment field, kept for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has another type. A layout change that drops or retypes one of these views
    // therefore fails during binding instead of leaving a null field.
    target.xrvRefresh = Utils.findRequiredViewAsType(source, R.id.xrv_refresh, "field 'xrvRefresh'", XRefreshView.class);
    target.bnAD = Utils.findRequiredViewAsType(source, R.id.bn_AD, "field 'bnAD'", Banner.class);
    target.rvClazz = Utils.findRequiredViewAsType(source, R.id.rv_clazz, "field 'rvClazz'", RecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityClickView = view;
    // Every listener here calls the same onViewClicked, so the fragment has to tell the cases
    // apart by the clicked view. The debouncing base class ignores extra taps that arrive before
    // the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cityMore, "field 'llCityMore' and method 'onViewClicked'");
    target.llCityMore = Utils.castView(view, R.id.ll_cityMore, "field 'llCityMore'", LinearLayout.class);
    llCityMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.xtlArticle = Utils.findRequiredViewAsType(source, R.id.xtl_article, "field 'xtlArticle'", XTabLayout.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_office, "field 'llOffice' and method 'onViewClicked'");
    target.llOffice = Utils.castView(view, R.id.ll_office, "field 'llOffice'", LinearLayout.class);
    llOfficeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    target.xtlArticleTag = Utils.findRequiredViewAsType(source, R.id.xtl_articleTag, "field 'xtlArticleTag'", XTabLayout.class);
    target.tvVideoTag = Utils.findRequiredViewAsType(source, R.id.tv_videoTag, "field 'tvVideoTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_videoTag, "field 'llVideoTag' and method 'onViewClicked'");
    target.llVideoTag = Utils.castView(view, R.id.ll_videoTag, "field 'llVideoTag'", LinearLayout.class);
    llVideoTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOfficeTag = Utils.findRequiredViewAsType(source, R.id.tv_officeTag, "field 'tvOfficeTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_officeTag, "field 'llOfficeTag' and method 'onViewClicked'");
    target.llOfficeTag = Utils.castView(view, R.id.ll_officeTag, "field 'llOfficeTag'", LinearLayout.class);
    llOfficeTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llArticleTag = Utils.findRequiredViewAsType(source, R.id.ll_articleTag, "field 'llArticleTag'", LinearLayout.class);
    // The two CardViews are bound without a listener, so they have no matching click-view field
    // and unbind only nulls them.
    target.cvClazz = Utils.findRequiredViewAsType(source, R.id.cv_clazz, "field 'cvClazz'", CardView.class);
    target.cvCity = Utils.findRequiredViewAsType(source, R.id.cv_city, "field 'cvCity'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields can still be reset after the
    // guard.
    HomeClazzFragment target = this.target;
    // A repeated call fails here instead of reaching the already-null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment outlive its view without keeping the old view tree
    // reachable.
    target.xrvRefresh = null;
    target.bnAD = null;
    target.rvClazz = null;
    target.tvCity = null;
    target.llCity = null;
    target.llCityMore = null;
    target.rvCity = null;
    target.nsvContent = null;
    target.xtlArticle = null;
    target.tvVideo = null;
    target.llVideo = null;
    target.tvOffice = null;
    target.llOffice = null;
    target.rvArticle = null;
    target.llArticle = null;
    target.xtlArticleTag = null;
    target.tvVideoTag = null;
    target.llVideoTag = null;
    target.tvOfficeTag = null;
    target.llOfficeTag = null;
    target.llArticleTag = null;
    target.cvClazz = null;
    target.cvCity = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from holding
    // it. Nulling each field afterwards drops the binding's own hold on the views.
    llCityClickView.setOnClickListener(null);
    llCityClickView = null;
    llCityMoreClickView.setOnClickListener(null);
    llCityMoreClickView = null;
    llVideoClickView.setOnClickListener(null);
    llVideoClickView = null;
    llOfficeClickView.setOnClickListener(null);
    llOfficeClickView = null;
    llVideoTagClickView.setOnClickListener(null);
    llVideoTagClickView = null;
    llOfficeTagClickView.setOnClickListener(null);
    llOfficeTagClickView = null;
  }
}
