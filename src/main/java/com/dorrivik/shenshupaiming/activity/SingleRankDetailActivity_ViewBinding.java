/*
 * Wires a detail screen's views to fields of SingleRankDetailActivity and routes taps to it, using
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id under a root
 * view, stores it in the activity's field, and for seventeen of them installs a click listener
 * that forwards to target.onViewClicked. The private *View fields keep those seventeen clickable
 * views so unbind can detach their listeners later. Calls must run in order: construct once after
 * the layout exists, then call unbind exactly once, since a second call throws.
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
import com.youth.banner.Banner;

public class SingleRankDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled by unbind, which uses the null as its
   * "already cleared" marker.
   */
  private SingleRankDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; each of the following *View fields plays
   * the same role for one clickable view.
   */
  private View llLeftView;

  private View llSelect1View;

  private View llSelect2View;

  private View llSelect3View;

  private View llChartView;

  private View flSearchView;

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
   * Uses the window's decor view as the search root, so the whole window hierarchy is searched; it
   * must run after the content view is set, or the required lookups fail.
   */
  @UiThread
  public SingleRankDetailActivity_ViewBinding(SingleRankDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class raises an exception
   * whose message carries the quoted description, so the layout and these ids must stay in step.
   * Lookups run in a fixed order and the first failure aborts the rest, leaving later fields
   * unset.
   */
  @UiThread
  public SingleRankDetailActivity_ViewBinding(final SingleRankDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, the field assignment and the
    // listener setup.
    View view;
    // findRequiredView alone is used for clickable views because the raw View is needed twice, for
    // the typed field via castView and for the listener and saved reference.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, which guards against double taps launching an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All clickable views share one handler, so onViewClicked must tell them apart by the
        // clicked view's id; adding a listener here without a matching case there leaves the tap
        // with no effect.
        target.onViewClicked(clicked);
      }
    });
    // Non-clickable views go through findRequiredViewAsType, which finds and type-checks in one
    // call and keeps no separate reference, since unbind has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    // The select containers are bound as FrameLayout while their labels tvSelect1 to tvSelect3 are
    // bound separately as TextView; changing a container's class in the layout breaks the cast.
    view = Utils.findRequiredView(source, R.id.ll_select1, "field 'llSelect1' and method 'onViewClicked'");
    target.llSelect1 = Utils.castView(view, R.id.ll_select1, "field 'llSelect1'", FrameLayout.class);
    llSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select2, "field 'llSelect2' and method 'onViewClicked'");
    target.llSelect2 = Utils.castView(view, R.id.ll_select2, "field 'llSelect2'", FrameLayout.class);
    llSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_select3, "field 'tvSelect3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select3, "field 'llSelect3' and method 'onViewClicked'");
    target.llSelect3 = Utils.castView(view, R.id.ll_select3, "field 'llSelect3'", FrameLayout.class);
    llSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chart, "field 'llChart' and method 'onViewClicked'");
    target.llChart = Utils.castView(view, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
    llChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This id has no underscore, unlike the ll_* ids above; the layout mixes both naming styles,
    // so each id must be copied exactly.
    view = Utils.findRequiredView(source, R.id.flSearch, "field 'flSearch' and method 'onViewClicked'");
    target.flSearch = Utils.castView(view, R.id.flSearch, "field 'flSearch'", FrameLayout.class);
    flSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvKeyword is both a stored field and a click target, and the same holds for ivKeyword
    // further down.
    view = Utils.findRequiredView(source, R.id.tv_keyword, "field 'tvKeyword' and method 'onViewClicked'");
    target.tvKeyword = Utils.castView(view, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    tvKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // RecyclerViews are only located here; adapters and layout managers have to be attached by the
    // activity after binding.
    target.rvContentChart = Utils.findRequiredViewAsType(source, R.id.rv_contentChart, "field 'rvContentChart'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_office, "field 'llOffice' and method 'onViewClicked'");
    target.llOffice = Utils.castView(view, R.id.ll_office, "field 'llOffice'", LinearLayout.class);
    llOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The refresh container is bound only as a field; any refresh listener belongs to the
    // activity.
    target.xrvContent = Utils.findRequiredViewAsType(source, R.id.xrv_content, "field 'xrvContent'", XRefreshView.class);
    target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tv_compare, "field 'tvCompare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_compare, "field 'llCompare' and method 'onViewClicked'");
    target.llCompare = Utils.castView(view, R.id.ll_compare, "field 'llCompare'", LinearLayout.class);
    llCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
    target.flBnAD = Utils.findRequiredViewAsType(source, R.id.fl_bnAD, "field 'flBnAD'", FrameLayout.class);
    // Id llContent is bound to the field llContentAll, while id ll_content above is bound to the
    // field llContent, so field name and id do not match for these two.
    target.llContentAll = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContentAll'", LinearLayout.class);
    // MyGridView is the app's own grid class; the cast requires the layout to declare exactly that
    // class or a subclass.
    target.gvChart = Utils.findRequiredViewAsType(source, R.id.gvChart, "field 'gvChart'", MyGridView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAllComment, "field 'tvAllComment' and method 'onViewClicked'");
    target.tvAllComment = Utils.castView(view, R.id.tvAllComment, "field 'tvAllComment'", TextView.class);
    tvAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The Banner is found here but gets no images or listeners; the activity must configure it.
    target.commentBanner = Utils.findRequiredViewAsType(source, R.id.commentBanner, "field 'commentBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ivKeyword, "field 'ivKeyword' and method 'onViewClicked'");
    target.ivKeyword = Utils.castView(view, R.id.ivKeyword, "field 'ivKeyword'", ImageView.class);
    ivKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvArticleTitle is the last clickable view; the views after it are plain fields only.
    view = Utils.findRequiredView(source, R.id.tvArticleTitle, "field 'tvArticleTitle' and method 'onViewClicked'");
    target.tvArticleTitle = Utils.castView(view, R.id.tvArticleTitle, "field 'tvArticleTitle'", TextView.class);
    tvArticleTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // Last lookup; by this point every field assigned above is non-null for as long as the binding
    // stays active.
    target.flKeyword = Utils.findRequiredViewAsType(source, R.id.flKeyword, "field 'flKeyword'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing so the field can be nulled first and the activity's
    // fields still reset through the local.
    SingleRankDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound; code in the activity that reads them
    // after unbind gets null.
    target.llLeft = null;
    target.tvTitle = null;
    target.tvSelect1 = null;
    target.llSelect1 = null;
    target.tvSelect2 = null;
    target.llSelect2 = null;
    target.tvSelect3 = null;
    target.llSelect3 = null;
    target.llChart = null;
    target.flSearch = null;
    target.llSelect = null;
    target.tvKeyword = null;
    target.rvContentChart = null;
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

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the
    // activity through its captured target, so a view that outlives the activity does not keep it
    // alive. The saved reference is nulled next.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llSelect1View.setOnClickListener(null);
    llSelect1View = null;
    llSelect2View.setOnClickListener(null);
    llSelect2View = null;
    llSelect3View.setOnClickListener(null);
    llSelect3View = null;
    llChartView.setOnClickListener(null);
    llChartView = null;
    flSearchView.setOnClickListener(null);
    flSearchView = null;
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
    // Last of the seventeen saved views; a clickable view added to the constructor needs its own
    // field and a matching pair of lines here.
    tvArticleTitleView.setOnClickListener(null);
    tvArticleTitleView = null;
  }
}
