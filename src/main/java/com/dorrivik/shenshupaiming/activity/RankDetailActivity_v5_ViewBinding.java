/*
 * Looks up the views of a RankDetailActivity_v5 screen by resource id, stores them in the
 * activity's fields and wires click handling for some of them. Every click listener forwards to
 * the single target.onViewClicked(View), so that method must tell the sources apart by the clicked
 * view. The constructor fills the activity's fields, and unbind() empties them and detaches the
 * listeners, once. Construction needs the layout already inflated under the given root, because
 * each lookup is required and fails on a missing id or wrong view type.
 */
package com.dorrivik.shenshupaiming.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.dorrivik.shenshupaiming.view.SyncHorizontalScrollView;
import com.youth.banner.Banner;

/**
 * Holds the bound activity plus a second reference to each view that got a listener, so the
 * listeners can be removed later even after the activity's own fields have been cleared.
 */
public class RankDetailActivity_v5_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how unbind() detects that it
   * already ran.
   */
  private RankDetailActivity_v5 target;

  /**
   * This field and the other *View fields below keep the clicked views separately from the
   * activity's fields, because unbind() nulls the activity's fields first and only afterwards
   * clears the listeners through these references.
   */
  private View llLeftView;

  private View llRightView;

  private View llSelect1View;

  private View llSelect2View;

  private View llSelect3View;

  private View llChartView;

  private View ivChartView;

  private View llSelectView;

  private View tvKeywordView;

  private View llMoreView;

  private View llVideoView;

  private View llOfficeView;

  private View llCompareView;

  private View tvShareView;

  private View tvAllCommentView;

  private View ivKeywordView;

  private View tvCommentView;

  private View tvArticleTitleView;

  /**
   * Unlike most of the others, this view and llOfficeTagView are not stored on the activity at
   * all; this field is the only reference to them, kept solely so unbind() can remove their
   * listener.
   */
  private View llVideoTagView;

  private View llOfficeTagView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs or the first required lookup fails.
   */
  @UiThread
  public RankDetailActivity_v5_ViewBinding(RankDetailActivity_v5 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view; each lookup searches that root's hierarchy by id and
   * throws if the id is absent, so a layout change that drops or renames any of these ids breaks
   * construction.
   */
  @UiThread
  public RankDetailActivity_v5_ViewBinding(final RankDetailActivity_v5 target, View source) {
    this.target = target;

    // Reused for every clickable view: it is looked up once, cast into the activity's field, saved
    // in a *View field and then given its listener.
    View view;
    // The description string is used only in the exception message when the id is missing or has
    // the wrong type; it names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    // castView throws rather than returning null if the found view is not a LinearLayout, so the
    // field's declared type and the layout's widget type must agree.
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has processed
    // a posted reset, so a fast double tap, even across two different bound views, reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor makes this same call with the clicked view, so adding
        // a new clickable view here also needs a matching id case inside onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // Combines lookup and cast in one call; views bound this way get no listener and so have no
    // *View field to clear in unbind().
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'ivSelect1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select1, "field 'llSelect1' and method 'onViewClicked'");
    // The ll_select1 to ll_select3 containers are cast to FrameLayout, not LinearLayout, so the
    // layout must keep them as FrameLayout despite the ll prefix.
    target.llSelect1 = Utils.castView(view, R.id.ll_select1, "field 'llSelect1'", FrameLayout.class);
    llSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'ivSelect2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select2, "field 'llSelect2' and method 'onViewClicked'");
    target.llSelect2 = Utils.castView(view, R.id.ll_select2, "field 'llSelect2'", FrameLayout.class);
    llSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_select3, "field 'tvSelect3'", TextView.class);
    target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_select3, "field 'ivSelect3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select3, "field 'llSelect3' and method 'onViewClicked'");
    target.llSelect3 = Utils.castView(view, R.id.ll_select3, "field 'llSelect3'", FrameLayout.class);
    llSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chart, "field 'llChart' and method 'onViewClicked'");
    target.llChart = Utils.castView(view, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
    llChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChart = Utils.findRequiredViewAsType(source, R.id.tv_chart, "field 'tvChart'", TextView.class);
    // The chart icon has its own listener besides the one on ll_chart, so onViewClicked may
    // receive either id for chart clicks.
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
    target.ivChart = Utils.castView(view, R.id.iv_chart, "field 'ivChart'", ImageView.class);
    ivChartView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_keyword, "field 'tvKeyword' and method 'onViewClicked'");
    target.tvKeyword = Utils.castView(view, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    tvKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header row, left column, content grids and their synced horizontal scroll views are
    // bound without listeners; they are only stored for the activity to fill and scroll.
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_topTitle, "field 'llTopTitle'", LinearLayout.class);
    target.shsvTopTitle = Utils.findRequiredViewAsType(source, R.id.shsv_topTitle, "field 'shsvTopTitle'", SyncHorizontalScrollView.class);
    target.rvLeftTitle = Utils.findRequiredViewAsType(source, R.id.rv_leftTitle, "field 'rvLeftTitle'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rvContentChart = Utils.findRequiredViewAsType(source, R.id.rv_contentChart, "field 'rvContentChart'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.shsvContent = Utils.findRequiredViewAsType(source, R.id.shsv_content, "field 'shsvContent'", SyncHorizontalScrollView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAbout = Utils.findRequiredViewAsType(source, R.id.rv_about, "field 'rvAbout'", RecyclerView.class);
    target.xtlArticle = Utils.findRequiredViewAsType(source, R.id.xtl_article, "field 'xtlArticle'", XTabLayout.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_office, "field 'llOffice' and method 'onViewClicked'");
    target.llOffice = Utils.castView(view, R.id.ll_office, "field 'llOffice'", LinearLayout.class);
    llOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    // Bound from R.id.ll_content; a different id, R.id.llContent, is bound to llContentAll further
    // down, so the two ids are easy to confuse when editing the layout.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.xrvContent = Utils.findRequiredViewAsType(source, R.id.xrv_content, "field 'xrvContent'", XRefreshView.class);
    target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tv_compare, "field 'tvCompare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_compare, "field 'llCompare' and method 'onViewClicked'");
    target.llCompare = Utils.castView(view, R.id.ll_compare, "field 'llCompare'", LinearLayout.class);
    llCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
    target.flBnAD = Utils.findRequiredViewAsType(source, R.id.fl_bnAD, "field 'flBnAD'", FrameLayout.class);
    // Field name and id differ here: the id llContent (no underscore) goes into llContentAll, not
    // into llContent.
    target.llContentAll = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContentAll'", LinearLayout.class);
    target.gvChart = Utils.findRequiredViewAsType(source, R.id.gvChart, "field 'gvChart'", MyGridView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // The comment count label is display-only; tvAllComment, tvComment and ivKeyword below are the
    // clickable parts of this area.
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAllComment, "field 'tvAllComment' and method 'onViewClicked'");
    target.tvAllComment = Utils.castView(view, R.id.tvAllComment, "field 'tvAllComment'", TextView.class);
    tvAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentBanner = Utils.findRequiredViewAsType(source, R.id.commentBanner, "field 'commentBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ivKeyword, "field 'ivKeyword' and method 'onViewClicked'");
    target.ivKeyword = Utils.castView(view, R.id.ivKeyword, "field 'ivKeyword'", ImageView.class);
    ivKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvArticleTitle, "field 'tvArticleTitle' and method 'onViewClicked'");
    target.tvArticleTitle = Utils.castView(view, R.id.tvArticleTitle, "field 'tvArticleTitle'", TextView.class);
    tvArticleTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These remaining labels, the video image and the keyword frame have no listeners and are only
    // stored on the activity.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.flKeyword = Utils.findRequiredViewAsType(source, R.id.flKeyword, "field 'flKeyword'", FrameLayout.class);
    // The description mentions only the method because this view has no field on the activity; the
    // lookup still throws if ll_videoTag is missing.
    view = Utils.findRequiredView(source, R.id.ll_videoTag, "method 'onViewClicked'");
    llVideoTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_officeTag, "method 'onViewClicked'");
    llOfficeTagView = view;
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
    RankDetailActivity_v5 target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing, which
    // exposes double-unbind ordering errors.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a later call hits the check above even if clearing the
    // views below throws partway through.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so no bound views
    // remain reachable through these fields after unbind.
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.tvSelect1 = null;
    target.ivSelect1 = null;
    target.llSelect1 = null;
    target.tvSelect2 = null;
    target.ivSelect2 = null;
    target.llSelect2 = null;
    target.tvSelect3 = null;
    target.ivSelect3 = null;
    target.llSelect3 = null;
    target.llChart = null;
    target.tvChart = null;
    target.ivChart = null;
    target.llSelect = null;
    target.tvKeyword = null;
    target.llTopTitle = null;
    target.shsvTopTitle = null;
    target.rvLeftTitle = null;
    target.rvContent = null;
    target.rvContentChart = null;
    target.flContent = null;
    target.shsvContent = null;
    target.tvMore = null;
    target.llMore = null;
    target.rvAbout = null;
    target.xtlArticle = null;
    target.tvVideo = null;
    target.llVideo = null;
    target.tvOffice = null;
    target.llOffice = null;
    target.llArticle = null;
    target.rvArticle = null;
    target.nsvContent = null;
    target.llContent = null;
    target.xrvContent = null;
    target.tvCompare = null;
    target.llCompare = null;
    target.tvShare = null;
    target.rvAd = null;
    target.flBnAD = null;
    target.llContentAll = null;
    target.gvChart = null;
    target.llTitle = null;
    target.tvCommentNum = null;
    target.tvAllComment = null;
    target.commentBanner = null;
    target.ivKeyword = null;
    target.tvComment = null;
    target.tvArticleTitle = null;
    target.tvNo = null;
    target.tvSelect = null;
    target.ivVideo = null;
    target.tvTime = null;
    target.flKeyword = null;

    // Each anonymous listener captured the final target, so detaching it stops the view tree from
    // holding the activity through the listener; this relies on the *View fields still being set,
    // which holds because the constructor assigns every one of them.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llSelect1View.setOnClickListener(null);
    llSelect1View = null;
    llSelect2View.setOnClickListener(null);
    llSelect2View = null;
    llSelect3View.setOnClickListener(null);
    llSelect3View = null;
    llChartView.setOnClickListener(null);
    llChartView = null;
    ivChartView.setOnClickListener(null);
    ivChartView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    tvKeywordView.setOnClickListener(null);
    tvKeywordView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llOfficeView.setOnClickListener(null);
    llOfficeView = null;
    llCompareView.setOnClickListener(null);
    llCompareView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvAllCommentView.setOnClickListener(null);
    tvAllCommentView = null;
    ivKeywordView.setOnClickListener(null);
    ivKeywordView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvArticleTitleView.setOnClickListener(null);
    tvArticleTitleView = null;
    // The two tag views are released only here because the activity never had fields for them.
    llVideoTagView.setOnClickListener(null);
    llVideoTagView = null;
    llOfficeTagView.setOnClickListener(null);
    llOfficeTagView = null;
  }
}
