/*
 * Fills a RankInforActivity's view fields from its layout and sends clicks on twelve of those
 * views to the activity's single onViewClicked method, then undoes both when asked. The
 * constructor looks up each view by id under a source view, casts it to the field's type and
 * stores it on the target. Clickable views also get a debouncing listener, and this object keeps
 * its own reference to each of them. unbind later nulls the 33 view fields on the activity and
 * detaches the 12 listeners, and it can succeed only once per binding.
 */
package com.dorrivik.shenshupaiming.activity;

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

public class RankInforActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It stays set until unbind, which nulls it first so that
   * a second unbind call can be detected and rejected.
   */
  private RankInforActivity target;

  /**
   * Each ...ClickView field holds its own reference to a view that got a listener. unbind clears
   * the activity's fields before it detaches listeners, so it can no longer reach those views
   * through the activity.
   */
  private View llLeftClickView;
  private View llRightClickView;
  private View llRight2ClickView;
  private View llVideoClickView;
  private View llOfficeClickView;
  private View llCompareClickView;
  private View tvShareClickView;
  private View tvRankTagClickView;
  private View tvAboutTagClickView;
  private View tvArticleTagClickView;
  private View llVideoTagClickView;
  private View llOfficeTagClickView;

  @UiThread
  public RankInforActivity_ViewBinding(RankInforActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set. Otherwise the first required lookup finds nothing and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field in one pass, in the order written. Each lookup is required, so a missing id
   * or a wrong view type throws at that point: fields bound earlier stay set and later ones are
   * never touched.
   */
  @UiThread
  public RankInforActivity_ViewBinding(final RankInforActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message if ll_left is absent. It names
    // both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // Debounced: after one such listener handles a click, ButterKnife ignores clicks on every
    // debouncing listener until the main thread runs its next posted task. A quick double tap
    // therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this file forwards to this same method and passes the view that
        // was clicked. That argument is the only thing that tells the twelve buttons apart.
        target.onViewClicked(clicked);
      }
    });
    // Views without a listener use findRequiredViewAsType, which looks up and casts in one call
    // and keeps no extra reference in this object.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right2, "field 'llRight2' and method 'onViewClicked'");
    target.llRight2 = Utils.castView(view, R.id.ll_right2, "field 'llRight2'", LinearLayout.class);
    llRight2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.xtlTag = Utils.findRequiredViewAsType(source, R.id.xtl_tag, "field 'xtlTag'", XTabLayout.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.rvAbout = Utils.findRequiredViewAsType(source, R.id.rv_about, "field 'rvAbout'", RecyclerView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.xtlArticle = Utils.findRequiredViewAsType(source, R.id.xtl_article, "field 'xtlArticle'", XTabLayout.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_office, "field 'llOffice' and method 'onViewClicked'");
    target.llOffice = Utils.castView(view, R.id.ll_office, "field 'llOffice'", LinearLayout.class);
    llOfficeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    // llContent is bound from ll_content. llContentAll, at the end of the constructor, comes from
    // the separate id llContent, so the two fields refer to different views.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.xrvContent = Utils.findRequiredViewAsType(source, R.id.xrv_content, "field 'xrvContent'", XRefreshView.class);
    target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tv_compare, "field 'tvCompare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_compare, "field 'llCompare' and method 'onViewClicked'");
    target.llCompare = Utils.castView(view, R.id.ll_compare, "field 'llCompare'", LinearLayout.class);
    llCompareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rankTag, "field 'tvRankTag' and method 'onViewClicked'");
    target.tvRankTag = Utils.castView(view, R.id.tv_rankTag, "field 'tvRankTag'", TextView.class);
    tvRankTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutTag, "field 'tvAboutTag' and method 'onViewClicked'");
    target.tvAboutTag = Utils.castView(view, R.id.tv_aboutTag, "field 'tvAboutTag'", TextView.class);
    tvAboutTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_articleTag, "field 'tvArticleTag' and method 'onViewClicked'");
    target.tvArticleTag = Utils.castView(view, R.id.tv_articleTag, "field 'tvArticleTag'", TextView.class);
    tvArticleTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.xtlArticleTag = Utils.findRequiredViewAsType(source, R.id.xtl_articleTag, "field 'xtlArticleTag'", XTabLayout.class);
    target.tvVideoTag = Utils.findRequiredViewAsType(source, R.id.tv_videoTag, "field 'tvVideoTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_videoTag, "field 'llVideoTag' and method 'onViewClicked'");
    target.llVideoTag = Utils.castView(view, R.id.ll_videoTag, "field 'llVideoTag'", LinearLayout.class);
    llVideoTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOfficeTag = Utils.findRequiredViewAsType(source, R.id.tv_officeTag, "field 'tvOfficeTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_officeTag, "field 'llOfficeTag' and method 'onViewClicked'");
    target.llOfficeTag = Utils.castView(view, R.id.ll_officeTag, "field 'llOfficeTag'", LinearLayout.class);
    llOfficeTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llArticleTag = Utils.findRequiredViewAsType(source, R.id.ll_articleTag, "field 'llArticleTag'", LinearLayout.class);
    // As an example of the lookup rule, if the layout lacks the llContent id, this last call
    // throws after the 32 earlier fields and all 12 listeners are already in place.
    target.llContentAll = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContentAll'", LinearLayout.class);
  }

  /**
   * Releases what the constructor set up. A subclass that overrides it must call this version, as
   * CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankInforActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than
    // touching any views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeat call is still rejected even if a later step here
    // threw.
    this.target = null;

    // After these 33 assignments the activity no longer reaches the view tree through its fields,
    // and any later read of them in the activity yields null.
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.llRight2 = null;
    target.xtlTag = null;
    target.tvRank = null;
    target.rvRank = null;
    target.tvAbout = null;
    target.rvAbout = null;
    target.tvArticle = null;
    target.xtlArticle = null;
    target.tvVideo = null;
    target.llVideo = null;
    target.tvOffice = null;
    target.llOffice = null;
    target.llArticle = null;
    target.rvArticle = null;
    target.llContent = null;
    target.nsvContent = null;
    target.xrvContent = null;
    target.tvCompare = null;
    target.llCompare = null;
    target.tvShare = null;
    target.tvRankTag = null;
    target.tvAboutTag = null;
    target.tvArticleTag = null;
    target.xtlArticleTag = null;
    target.tvVideoTag = null;
    target.llVideoTag = null;
    target.tvOfficeTag = null;
    target.llOfficeTag = null;
    target.llArticleTag = null;
    target.llContentAll = null;

    // Each listener is an anonymous class that holds the activity. Detaching it stops views that
    // are still alive from keeping the activity reachable. Each ClickView field is then nulled so
    // this object drops the view as well; the pairs are independent of one another.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;
    llRight2ClickView.setOnClickListener(null);
    llRight2ClickView = null;
    llVideoClickView.setOnClickListener(null);
    llVideoClickView = null;
    llOfficeClickView.setOnClickListener(null);
    llOfficeClickView = null;
    llCompareClickView.setOnClickListener(null);
    llCompareClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
    tvRankTagClickView.setOnClickListener(null);
    tvRankTagClickView = null;
    tvAboutTagClickView.setOnClickListener(null);
    tvAboutTagClickView = null;
    tvArticleTagClickView.setOnClickListener(null);
    tvArticleTagClickView = null;
    llVideoTagClickView.setOnClickListener(null);
    llVideoTagClickView = null;
    llOfficeTagClickView.setOnClickListener(null);
    llOfficeTagClickView = null;
  }
}
