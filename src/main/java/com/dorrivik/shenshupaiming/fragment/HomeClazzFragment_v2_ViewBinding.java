/*
 * Binds a HomeClazzFragment_v2 to its layout. The constructor resolves every required view by id
 * under the source view, assigns it to a field of the fragment, and registers seven debounced
 * click listeners that all call the fragment's onViewClicked. Those seven are six LinearLayouts
 * plus the tvChange TextView. Views with no listener are only assigned. unbind is the single
 * teardown step: it clears the fragment reference, nulls all the fields and removes the seven
 * listeners. It throws if it is called a second time.
 */
package com.dorrivik.shenshupaiming.fragment;

import android.view.View;
import android.widget.FrameLayout;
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
import com.dorrivik.shenshupaiming.view.MyGridView;
import com.youth.banner.Banner;

public class HomeClazzFragment_v2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind. The null check in unbind depends on
   * this field being cleared there.
   */
  private HomeClazzFragment_v2 target;

  /**
   * The seven clickable views are stored here, apart from the fragment's fields, so unbind can
   * still reach them after those fields have been nulled.
   */
  private View llCityClickView;
  private View llCityMoreClickView;
  private View llVideoClickView;
  private View llOfficeClickView;
  private View llVideoTagClickView;
  private View llOfficeTagClickView;
  private View tvChangeClickView;

  @UiThread
  public HomeClazzFragment_v2_ViewBinding(final HomeClazzFragment_v2 target, View source) {
    this.target = target;

    // Shared by every clickable lookup: the untyped view is found once, cast into the fragment
    // field, remembered for unbind and given its listener.
    View view;
    // Each required lookup throws with the quoted field name in its message when the id is missing
    // from the layout or the view cannot be cast to the class given.
    target.xrvRefresh = Utils.findRequiredViewAsType(source, R.id.xrv_refresh, "field 'xrvRefresh'", XRefreshView.class);
    target.bnAD = Utils.findRequiredViewAsType(source, R.id.bn_AD, "field 'bnAD'", Banner.class);
    target.rvClazz = Utils.findRequiredViewAsType(source, R.id.rv_clazz, "field 'rvClazz'", RecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityClickView = view;
    // All seven listeners forward to one method, so onViewClicked must branch on the clicked view.
    // Debouncing drops taps that come in before the previous click has finished.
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
    // The views from here to flBnAD are bound with no listener and need nothing in unbind beyond
    // nulling the field.
    target.llCityRank = Utils.findRequiredViewAsType(source, R.id.ll_cityRank, "field 'llCityRank'", LinearLayout.class);
    target.llClazzTag = Utils.findRequiredViewAsType(source, R.id.ll_clazzTag, "field 'llClazzTag'", LinearLayout.class);
    // vClazzTag is looked up untyped, so any View class is accepted for this id and no cast can
    // fail.
    target.vClazzTag = Utils.findRequiredView(source, R.id.v_clazzTag, "field 'vClazzTag'");
    // MyGridView is this app's own view class, so the id must refer to that exact type or the cast
    // check throws.
    target.gvClazz = Utils.findRequiredViewAsType(source, R.id.gv_clazz, "field 'gvClazz'", MyGridView.class);
    target.flBnAD = Utils.findRequiredViewAsType(source, R.id.fl_bnAD, "field 'flBnAD'", FrameLayout.class);
    // tvChange is the only TextView given a click listener in this binding, and it is bound last.
    // Its listener is still set up in the constructor, before any click can occur.
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    tvChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fragment's fields can be reset after this.target is set to null.
    HomeClazzFragment_v2 target = this.target;
    // Guards against a double unbind. Without it, the listener removal below would dereference
    // click-view fields that were nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field lets the old views be collected while the fragment itself stays
    // alive.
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
    target.llCityRank = null;
    target.llClazzTag = null;
    target.vClazzTag = null;
    target.gvClazz = null;
    target.flBnAD = null;
    target.tvChange = null;

    // Each anonymous listener captured the fragment, so removing it breaks the view-to-fragment
    // link before the binding drops its own reference.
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
    // tvChange is the seventh clickable view. Adding another clickable view means adding a
    // matching field, assignment and removal pair like this one.
    tvChangeClickView.setOnClickListener(null);
    tvChangeClickView = null;
  }
}
