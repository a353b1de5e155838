/*
 * Finds the views of the rank detail screen by resource id inside a given root view, stores each
 * one into a field of the RankDetailActivity_v4 instance, and wires fourteen of them so that
 * clicks reach that activity's onViewClicked method. The constructor does all lookups and listener
 * setup in one pass, so the layout must already be inflated when it runs. unbind reverses the
 * work: it nulls every assigned activity field, then detaches every listener it attached. The
 * object moves one way only, from bound to unbound, and a second unbind call fails.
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
import com.dorrivik.shenshupaiming.view.SyncHorizontalScrollView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding can later release every view
 * reference and click listener through one unbind call.
 */
public class RankDetailActivity_v4_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null doubles as the marker that the bindings were
   * already cleared.
   */
  private RankDetailActivity_v4 target;

  /**
   * The clickable views are also kept in this binding's own fields, so unbind can still reach them
   * to remove listeners after it has nulled the matching activity fields.
   */
  private View clickLlLeft;

  private View clickLlRight;

  private View clickLlSelect1;

  private View clickLlSelect2;

  private View clickLlSelect3;

  private View clickLlChart;

  private View clickLlSelect;

  private View clickLlMore;

  private View clickLlVideo;

  private View clickLlOffice;

  private View clickLlCompare;

  private View clickTvShare;

  private View clickLlVideoTag;

  private View clickLlOfficeTag;

  @UiThread
  public RankDetailActivity_v4_ViewBinding(RankDetailActivity_v4 target) {
    // Uses the window's decor view as the search root, so any id in the activity's window can be
    // found; the content view must already be set, otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankDetailActivity_v4_ViewBinding(final RankDetailActivity_v4 target, View source) {
    // Stored before any lookup so that unbind later knows which activity's fields to clear.
    this.target = target;

    // Scratch variable reused by every clickable view: it holds the raw lookup result that is then
    // cast, remembered and given a listener.
    View view;
    // findRequiredView throws an IllegalStateException naming the field and method in this
    // description when the id is missing from the layout, so a renamed or removed id fails here
    // rather than later as a NullPointerException.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws if the layout declares
    // another type at this id.
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // Kept so unbind can remove the listener set on the next line.
    clickLlLeft = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before its posted reset
    // runs, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickLlLeft) {
        // Every click listener in this class forwards to the same activity method and passes the
        // clicked view, so the view it receives is the only thing that tells the sources apart.
        target.onViewClicked(clickLlLeft);
      }
    });
    // Views that only need a field and no click handling use the single call that finds and
    // type-checks in one step; nothing extra is kept for them in unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    clickLlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickLlRight) {
        target.onViewClicked(clickLlRight);
      }
    });
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'ivSelect1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select1, "field 'llSelect1' and method 'onViewClicked'");
    // Unlike most of the clickable containers, this one is cast to FrameLayout, so the layout must
    // declare a FrameLayout or a subclass at ll_select1; the same holds for ll_select2 and
    // ll_select3.
    target.llSelect1 = Utils.castView(view, R.id.ll_select1, "field 'llSelect1'", FrameLayout.class);
    clickLlSelect1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickLlSelect1) {
        target.onViewClicked(clickLlSelect1);
      }
    });
    target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'ivSelect2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select2, "field 'llSelect2' and method 'onViewClicked'");
    target.llSelect2 = Utils.castView(view, R.id.ll_select2, "field 'llSelect2'", FrameLayout.class);
    clickLlSelect2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickLlSelect2) {
        target.onViewClicked(clickLlSelect2);
      }
    });
    target.tvSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_select3, "field 'tvSelect3'", TextView.class);
    target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_select3, "field 'ivSelect3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select3, "field 'llSelect3' and method 'onViewClicked'");
    target.llSelect3 = Utils.castView(view, R.id.ll_select3, "field 'llSelect3'", FrameLayout.class);
    clickLlSelect3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickLlSelect3) {
        target.onViewClicked(clickLlSelect3);
      }
    });
    // Here the clickable container is bound before its text and icon children, while the select
    // groups above bind their children first; the order has no effect, since each lookup is
    // independent.
    view = Utils.findRequiredView(source, R.id.ll_chart, "field 'llChart' and method 'onViewClicked'");
    target.llChart = Utils.castView(view, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
    clickLlChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickLlChart) {
        target.onViewClicked(clickLlChart);
      }
    });
    target.tvChart = Utils.findRequiredViewAsType(source, R.id.tv_chart, "field 'tvChart'", TextView.class);
    target.ivChart = Utils.findRequiredViewAsType(source, R.id.iv_chart, "field 'ivChart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    clickLlSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickLlSelect) {
        target.onViewClicked(clickLlSelect);
      }
    });
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_topTitle, "field 'llTopTitle'", LinearLayout.class);
    // Bound as the app's own SyncHorizontalScrollView; replacing that widget in the layout with a
    // plain HorizontalScrollView would make this cast throw. The same applies to shsvContent
    // below.
    target.shsvTopTitle = Utils.findRequiredViewAsType(source, R.id.shsv_topTitle, "field 'shsvTopTitle'", SyncHorizontalScrollView.class);
    target.rvLeftTitle = Utils.findRequiredViewAsType(source, R.id.rv_leftTitle, "field 'rvLeftTitle'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rvContentChart = Utils.findRequiredViewAsType(source, R.id.rv_contentChart, "field 'rvContentChart'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.shsvContent = Utils.findRequiredViewAsType(source, R.id.shsv_content, "field 'shsvContent'", SyncHorizontalScrollView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    clickLlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickLlMore) {
        target.onViewClicked(clickLlMore);
      }
    });
    target.rvAbout = Utils.findRequiredViewAsType(source, R.id.rv_about, "field 'rvAbout'", RecyclerView.class);
    // Tab strip from the XTabLayout library; its type must match exactly as declared in the
    // layout.
    target.xtlArticle = Utils.findRequiredViewAsType(source, R.id.xtl_article, "field 'xtlArticle'", XTabLayout.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    clickLlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickLlVideo) {
        target.onViewClicked(clickLlVideo);
      }
    });
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_office, "field 'llOffice' and method 'onViewClicked'");
    target.llOffice = Utils.castView(view, R.id.ll_office, "field 'llOffice'", LinearLayout.class);
    clickLlOffice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickLlOffice) {
        target.onViewClicked(clickLlOffice);
      }
    });
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Bound as an XRefreshView, so the layout element at xrv_content must be that class or a
    // subclass.
    target.xrvContent = Utils.findRequiredViewAsType(source, R.id.xrv_content, "field 'xrvContent'", XRefreshView.class);
    target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tv_compare, "field 'tvCompare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_compare, "field 'llCompare' and method 'onViewClicked'");
    target.llCompare = Utils.castView(view, R.id.ll_compare, "field 'llCompare'", LinearLayout.class);
    clickLlCompare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickLlCompare) {
        target.onViewClicked(clickLlCompare);
      }
    });
    // A plain TextView registered for clicks, unlike the other clickable views here, which are all
    // layout containers.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    clickTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickTvShare) {
        target.onViewClicked(clickTvShare);
      }
    });
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
    target.flBnAD = Utils.findRequiredViewAsType(source, R.id.fl_bnAD, "field 'flBnAD'", FrameLayout.class);
    target.xtlArticleTag = Utils.findRequiredViewAsType(source, R.id.xtl_articleTag, "field 'xtlArticleTag'", XTabLayout.class);
    // Second set of video and office controls bound to ids ending in Tag, each with its own
    // listener, separate from ll_video and ll_office above.
    view = Utils.findRequiredView(source, R.id.ll_videoTag, "field 'llVideoTag' and method 'onViewClicked'");
    target.llVideoTag = Utils.castView(view, R.id.ll_videoTag, "field 'llVideoTag'", LinearLayout.class);
    clickLlVideoTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickLlVideoTag) {
        target.onViewClicked(clickLlVideoTag);
      }
    });
    target.tvVideoTag = Utils.findRequiredViewAsType(source, R.id.tv_videoTag, "field 'tvVideoTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_officeTag, "field 'llOfficeTag' and method 'onViewClicked'");
    target.llOfficeTag = Utils.castView(view, R.id.ll_officeTag, "field 'llOfficeTag'", LinearLayout.class);
    clickLlOfficeTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickLlOfficeTag) {
        target.onViewClicked(clickLlOfficeTag);
      }
    });
    target.tvOfficeTag = Utils.findRequiredViewAsType(source, R.id.tv_officeTag, "field 'tvOfficeTag'", TextView.class);
    target.llArticleTag = Utils.findRequiredViewAsType(source, R.id.ll_articleTag, "field 'llArticleTag'", LinearLayout.class);
    // The id here is llContent, which is a different id from ll_content bound to llContent above;
    // llContentAll therefore refers to a separate view.
    target.llContentAll = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContentAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the activity's fields are still
    // reachable for nulling.
    RankDetailActivity_v4 target = this.target;
    // Calling unbind twice is a usage error; the check relies on the field being set to null on
    // the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call, even one made after an exception partway through, hits the
    // check above.
    this.target = null;

    // Nulling the activity's view fields drops its strong references to the view tree, so the
    // views can be collected even if the activity object itself stays alive longer.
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
    target.ivMore = null;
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
    target.xtlArticleTag = null;
    target.llVideoTag = null;
    target.tvVideoTag = null;
    target.llOfficeTag = null;
    target.tvOfficeTag = null;
    target.llArticleTag = null;
    target.llContentAll = null;

    // Each anonymous listener captures the final target parameter, so a view that kept its
    // listener would keep the activity reachable; detaching it breaks that chain. These click
    // fields are set unconditionally in the constructor, so none is null here on the first unbind.
    clickLlLeft.setOnClickListener(null);
    clickLlLeft = null;
    clickLlRight.setOnClickListener(null);
    clickLlRight = null;
    clickLlSelect1.setOnClickListener(null);
    clickLlSelect1 = null;
    clickLlSelect2.setOnClickListener(null);
    clickLlSelect2 = null;
    clickLlSelect3.setOnClickListener(null);
    clickLlSelect3 = null;
    clickLlChart.setOnClickListener(null);
    clickLlChart = null;
    clickLlSelect.setOnClickListener(null);
    clickLlSelect = null;
    clickLlMore.setOnClickListener(null);
    clickLlMore = null;
    clickLlVideo.setOnClickListener(null);
    clickLlVideo = null;
    clickLlOffice.setOnClickListener(null);
    clickLlOffice = null;
    clickLlCompare.setOnClickListener(null);
    clickLlCompare = null;
    clickTvShare.setOnClickListener(null);
    clickTvShare = null;
    clickLlVideoTag.setOnClickListener(null);
    clickLlVideoTag = null;
    clickLlOfficeTag.setOnClickListener(null);
    clickLlOfficeTag = null;
  }
}
