/*
 * Binds a RankInforActivity_v2's view fields to the views of its layout and routes clicks on
 * eleven of those views into the activity's onViewClicked. The constructor resolves each id under
 * a source view, casts the result and assigns it to the activity. For clickable views it also
 * installs a debouncing listener and records the view here. unbind reverses this exactly once: it
 * nulls the 27 view fields on the activity, then removes the 11 listeners through the recorded
 * views.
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

public class RankInforActivity_v2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value marks a binding that
   * has already been released.
   */
  private RankInforActivity_v2 target;

  /**
   * These eleven fields let unbind reach each clickable view after the activity's own fields have
   * been cleared.
   */
  private View llLeftClickView;
  private View llRightClickView;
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
  public RankInforActivity_v2_ViewBinding(RankInforActivity_v2 target) {
    // Looks views up under the decor view, so it must run after the activity has set its content
    // view. An id that is not found makes the constructor throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankInforActivity_v2_ViewBinding(final RankInforActivity_v2 target, View source) {
    // Every lookup below is required, so the first missing id or mismatched type throws
    // immediately. Fields bound before it remain set and none after it are bound.
    this.target = target;

    View view;
    // If ll_left is missing, the description string names the field and onViewClicked in the
    // thrown message.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // Debouncing drops clicks on any debouncing listener until the main thread's next posted task
    // runs, so rapid taps on two buttons deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eleven listeners call this one method with the clicked view, so the activity must
        // decide what to do from that view alone.
        target.onViewClicked(clicked);
      }
    });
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
    // The tab layouts, recycler views, scroll view and refresh view that follow take no click
    // here. They are looked up and cast in one step and keep no reference in this object.
    target.xtlTag = Utils.findRequiredViewAsType(source, R.id.xtl_tag, "field 'xtlTag'", XTabLayout.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.rvAbout = Utils.findRequiredViewAsType(source, R.id.rv_about, "field 'rvAbout'", RecyclerView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.xtlArticle = Utils.findRequiredViewAsType(source, R.id.xtl_article, "field 'xtlArticle'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_videoTag, "field 'llVideoTag' and method 'onViewClicked'");
    target.llVideoTag = Utils.castView(view, R.id.ll_videoTag, "field 'llVideoTag'", LinearLayout.class);
    llVideoTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_officeTag, "field 'llOfficeTag' and method 'onViewClicked'");
    target.llOfficeTag = Utils.castView(view, R.id.ll_officeTag, "field 'llOfficeTag'", LinearLayout.class);
    llOfficeTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // For example, if ll_articleTag were absent, this final lookup would throw after 26 fields and
    // all 11 listeners had already been bound.
    target.llArticleTag = Utils.findRequiredViewAsType(source, R.id.ll_articleTag, "field 'llArticleTag'", LinearLayout.class);
  }

  /**
   * Undoes the constructor's work. Overriding classes must call through to this method, per
   * CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankInforActivity_v2 target = this.target;
    // Guards against a second unbind: the first call leaves target null, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before anything else keeps a repeat call rejected even if a later step
    // throws.
    this.target = null;

    // Clears all 27 view references on the activity. Code in the activity that reads these fields
    // afterwards gets null.
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.xtlTag = null;
    target.tvRank = null;
    target.rvRank = null;
    target.tvAbout = null;
    target.rvAbout = null;
    target.tvArticle = null;
    target.xtlArticle = null;
    target.llVideo = null;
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
    target.llVideoTag = null;
    target.llOfficeTag = null;
    target.llArticleTag = null;

    // Each removed listener held the activity, so removing it keeps surviving views from holding
    // the activity alive. Nulling the ClickView field then releases the view from this object too.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;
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
