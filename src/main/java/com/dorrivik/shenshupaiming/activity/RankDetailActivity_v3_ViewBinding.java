/*
 * Binds the views of the RankDetailActivity_v3 screen to that activity's fields and sends taps on
 * fourteen of them to the activity's single onViewClicked method. The constructor looks up each
 * view by resource id in a source tree and casts it to the field's declared type. Each clickable
 * view is also kept in a private field here, so unbind can still reach it after the activity's
 * fields are cleared. Create one instance once the layout is in place, and call unbind at most
 * once, because a second call throws.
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
import com.dorrivik.shenshupaiming.view.MyRecyclerView;
import com.dorrivik.shenshupaiming.view.SyncHorizontalScrollView;

/**
 * Holds the activity from construction until unbind. A null target is how unbind tells that the
 * bindings were already cleared.
 */
public class RankDetailActivity_v3_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind call. Afterwards it is null, which makes
   * any further unbind throw IllegalStateException.
   */
  private RankDetailActivity_v3 target;

  /**
   * Each of these View fields keeps its own reference to one clicked view, separate from the
   * activity field. unbind nulls the activity fields before it removes listeners, so without these
   * copies the listeners could not be detached.
   */
  private View llLeftView;

  private View llRightView;

  private View llSelect1View;

  private View llSelect2View;

  private View llSelect3View;

  private View llChartView;

  private View llSelectView;

  private View llMoreView;

  private View llVideoView;

  private View llOfficeView;

  private View llCompareView;

  /**
   * tvShare is the only clicked view here that is a TextView. The other thirteen listener-holding
   * fields refer to LinearLayouts.
   */
  private View tvShareView;

  private View llVideoTagView;

  private View llOfficeTagView;

  /**
   * Uses the activity window's decor view as the search root. It therefore only works after the
   * activity has set a layout that contains every id looked up below.
   */
  @UiThread
  public RankDetailActivity_v3_ViewBinding(RankDetailActivity_v3 target) {
    // Delegates to the two-argument constructor, so both entry points run the same lookups, casts
    // and listener setup.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree contains all the required ids. A lookup that finds no
   * view with an id throws, so the layout must provide every one of them.
   */
  @UiThread
  public RankDetailActivity_v3_ViewBinding(final RankDetailActivity_v3 target, View source) {
    this.target = target;

    // This one local is reused for every clicked view. Each pass looks it up, casts it into the
    // activity field, saves it in the matching private field and then attaches a listener.
    View view;
    // The lookup and the cast are two steps so the uncast View can be kept for listener removal.
    // The description string names both the field and the method, so a missing-view error points
    // at both uses of this id.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // A debouncing listener collapses rapid repeated taps, so one burst of taps does not start the
    // same action several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen listeners forward the tapped view to the same onViewClicked method. The
        // activity must therefore tell the sources apart, for example by the view's id.
        target.onViewClicked(v);
      }
    });
    // Views that only need a field, with no listener, use the combined find-and-cast call. If the
    // layout has a different view class under this id, binding fails here instead of at a later
    // use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of the three selector groups binds its label, icon and clickable container in that
    // order. ll_select1, ll_select2 and ll_select3 follow the same pattern.
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'ivSelect1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select1, "field 'llSelect1' and method 'onViewClicked'");
    target.llSelect1 = Utils.castView(view, R.id.ll_select1, "field 'llSelect1'", LinearLayout.class);
    llSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'ivSelect2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select2, "field 'llSelect2' and method 'onViewClicked'");
    target.llSelect2 = Utils.castView(view, R.id.ll_select2, "field 'llSelect2'", LinearLayout.class);
    llSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_select3, "field 'tvSelect3'", TextView.class);
    target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_select3, "field 'ivSelect3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select3, "field 'llSelect3' and method 'onViewClicked'");
    target.llSelect3 = Utils.castView(view, R.id.ll_select3, "field 'llSelect3'", LinearLayout.class);
    llSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llChart is bound and given its listener before its own label and icon (tvChart, ivChart).
    // Order here has no effect, since every lookup is independent of the others.
    view = Utils.findRequiredView(source, R.id.ll_chart, "field 'llChart' and method 'onViewClicked'");
    target.llChart = Utils.castView(view, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
    llChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChart = Utils.findRequiredViewAsType(source, R.id.tv_chart, "field 'tvChart'", TextView.class);
    target.ivChart = Utils.findRequiredViewAsType(source, R.id.iv_chart, "field 'ivChart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_topTitle, "field 'llTopTitle'", LinearLayout.class);
    // Two SyncHorizontalScrollView instances are bound, one for the top title row and one for the
    // content below it. The layout must use that custom class for both ids.
    target.shsvTopTitle = Utils.findRequiredViewAsType(source, R.id.shsv_topTitle, "field 'shsvTopTitle'", SyncHorizontalScrollView.class);
    // Three lists require the project's MyRecyclerView class: the left titles, the content and the
    // chart content. rvAbout, rvArticle and rvAd below only need a plain RecyclerView.
    target.rvLeftTitle = Utils.findRequiredViewAsType(source, R.id.rv_leftTitle, "field 'rvLeftTitle'", MyRecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MyRecyclerView.class);
    target.rvContentChart = Utils.findRequiredViewAsType(source, R.id.rv_contentChart, "field 'rvContentChart'", MyRecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.shsvContent = Utils.findRequiredViewAsType(source, R.id.shsv_content, "field 'shsvContent'", SyncHorizontalScrollView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvAbout = Utils.findRequiredViewAsType(source, R.id.rv_about, "field 'rvAbout'", RecyclerView.class);
    // Two XTabLayout fields are bound, xtlArticle here and xtlArticleTag further down. Both come
    // from the com.androidkun.xtablayout library, so those ids must use that tab view in the
    // layout.
    target.xtlArticle = Utils.findRequiredViewAsType(source, R.id.xtl_article, "field 'xtlArticle'", XTabLayout.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_office, "field 'llOffice' and method 'onViewClicked'");
    target.llOffice = Utils.castView(view, R.id.ll_office, "field 'llOffice'", LinearLayout.class);
    llOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // xrvContent must be an XRefreshView from the com.andview.refreshview library.
    target.xrvContent = Utils.findRequiredViewAsType(source, R.id.xrv_content, "field 'xrvContent'", XRefreshView.class);
    target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tv_compare, "field 'tvCompare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_compare, "field 'llCompare' and method 'onViewClicked'");
    target.llCompare = Utils.castView(view, R.id.ll_compare, "field 'llCompare'", LinearLayout.class);
    llCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The share control is the one TextView that gets a click listener. It follows the same
    // keep-the-uncast-view pattern as the LinearLayout containers.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
    target.xtlArticleTag = Utils.findRequiredViewAsType(source, R.id.xtl_articleTag, "field 'xtlArticleTag'", XTabLayout.class);
    // The video and office tag containers repeat the listener wiring of llVideo and llOffice. The
    // Tag versions are separate views with their own ids, and their labels tvVideoTag and
    // tvOfficeTag are bound after them.
    view = Utils.findRequiredView(source, R.id.ll_videoTag, "field 'llVideoTag' and method 'onViewClicked'");
    target.llVideoTag = Utils.castView(view, R.id.ll_videoTag, "field 'llVideoTag'", LinearLayout.class);
    llVideoTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVideoTag = Utils.findRequiredViewAsType(source, R.id.tv_videoTag, "field 'tvVideoTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_officeTag, "field 'llOfficeTag' and method 'onViewClicked'");
    target.llOfficeTag = Utils.castView(view, R.id.ll_officeTag, "field 'llOfficeTag'", LinearLayout.class);
    llOfficeTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOfficeTag = Utils.findRequiredViewAsType(source, R.id.tv_officeTag, "field 'tvOfficeTag'", TextView.class);
    target.llArticleTag = Utils.findRequiredViewAsType(source, R.id.ll_articleTag, "field 'llArticleTag'", LinearLayout.class);
  }

  /**
   * Releases everything the constructor set up. It must be called at most once per instance.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, because the field is nulled at once to mark the bindings as
    // cleared.
    RankDetailActivity_v3 target = this.target;
    // A repeated call finds null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the field to null before any clearing means a later call hits the guard even if
    // clearing stops partway.
    this.target = null;

    // Every view field set by the constructor is set to null, so the activity no longer refers to
    // these views after unbinding. That is 48 fields, counting the 14 clicked views.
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
    target.xtlArticleTag = null;
    target.llVideoTag = null;
    target.tvVideoTag = null;
    target.llOfficeTag = null;
    target.tvOfficeTag = null;
    target.llArticleTag = null;

    // Listeners are removed through the private copies, because the activity fields were nulled
    // above. Each pair detaches the listener and then drops the reference. None of these can be
    // null at this point, since the constructor required every view.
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
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llOfficeView.setOnClickListener(null);
    llOfficeView = null;
    llCompareView.setOnClickListener(null);
    llCompareView = null;
    // tvShareView goes through the same two steps as the LinearLayout containers, even though it
    // is a TextView.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    // The last two pairs clear the video and office tag containers, which completes the fourteen
    // listeners attached in the constructor.
    llVideoTagView.setOnClickListener(null);
    llVideoTagView = null;
    llOfficeTagView.setOnClickListener(null);
    llOfficeTagView = null;
  }
}
