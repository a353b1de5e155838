/*
 * Attaches a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id under the source view, writes it into the fragment, and gives seven LinearLayouts debounced
 * click listeners that all call onViewClicked. The search row is among those seven. unbind undoes
 * every assignment and listener and marks the binding as cleared. Binding happens on the UI
 * thread, and unbind must be called exactly once afterwards.
 */
package com.dorrivik.shenshupaiming.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.XRefreshView;
import com.dorrivik.shenshupaiming.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Clearing it is what makes any later unbind call
   * throw.
   */
  private HomeFragment target;

  /**
   * These fields keep the views that received listeners. They are needed because unbind clears the
   * fragment's copies before it detaches the listeners.
   */
  private View llSearchClickView;
  private View llCityClickView;
  private View llCityMoreClickView;
  private View llVideoClickView;
  private View llOfficeClickView;
  private View llVideoTagClickView;
  private View llOfficeTagClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup so one found view can serve as the typed fragment field,
    // the stored click view and the listener's host.
    View view;
    // A missing id or a wrong view type throws here with the quoted field name, so the layout must
    // contain every one of these ids.
    target.xrvRefresh = Utils.findRequiredViewAsType(source, R.id.xrv_refresh, "field 'xrvRefresh'", XRefreshView.class);
    // The search row is bound as a plain view first and then cast. The cast fails with the same
    // field name if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchClickView = view;
    // Like every listener in this class, it forwards to one shared onViewClicked, which has to
    // switch on the clicked view. Debouncing ignores further taps until the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The tab layouts and lists are only assigned. Any listeners they need would have to be
    // attached by the fragment itself.
    target.xtlClazz = Utils.findRequiredViewAsType(source, R.id.xtl_clazz, "field 'xtlClazz'", XTabLayout.class);
    target.bnAD = Utils.findRequiredViewAsType(source, R.id.bn_AD, "field 'bnAD'", Banner.class);
    target.rvClazz = Utils.findRequiredViewAsType(source, R.id.rv_clazz, "field 'rvClazz'", RecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityClickView = view;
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
    // llArticleTag is the last lookup. It is bound without a listener, so the fragment's fields
    // are all set before the constructor returns.
    target.llArticleTag = Utils.findRequiredViewAsType(source, R.id.ll_articleTag, "field 'llArticleTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy survives the next line's reset, so the fields can still be cleared through
    // it.
    HomeFragment target = this.target;
    // A second unbind throws here with a clear message instead of failing on the nulled click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the view tree the fragment would otherwise keep
    // after its view is gone.
    target.xrvRefresh = null;
    target.llSearch = null;
    target.xtlClazz = null;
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

    // The listeners hold the fragment through the captured target, so each is removed before its
    // stored view reference is dropped.
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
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
