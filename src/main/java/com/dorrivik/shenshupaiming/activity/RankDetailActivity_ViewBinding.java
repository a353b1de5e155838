/*
 * Looks up the views of a RankDetailActivity layout by id, stores them in the activity's fields,
 * and sends clicks from fourteen of them to the activity's single onViewClicked handler. The
 * constructor does all the lookups and attaches the listeners. unbind later clears the same fields
 * and detaches those listeners. The instance must be built on the UI thread after the activity's
 * content view exists. unbind may run only once per instance.
 */
package com.dorrivik.shenshupaiming.activity;

import android.view.View;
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
 * 榜单详情
 */
public class RankDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept so unbind can clear its fields. It is set to null in unbind, where it
   * also serves as the already-unbound flag.
   */
  private RankDetailActivity target;

  /**
   * References to each view that got a click listener, one per clickable id, so unbind can remove
   * exactly those listeners. Each holds the same object that was cast into the matching activity
   * field.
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
  private View tvShareView;
  private View llVideoTagView;
  private View llOfficeTagView;

  /**
   * Must run on the main thread because it touches views and installs listeners.
   */
  @UiThread
  public RankDetailActivity_ViewBinding(RankDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id anywhere in the window can be
    // found. setContentView must already have run, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankDetailActivity_ViewBinding(final RankDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views follow a three-step pattern: find the raw View, cast it into the typed
    // field, and keep the raw View here for unbind. The quoted description only appears in the
    // exception text when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops a second click that arrives before the main looper re-enables
    // clicks. That guard is shared by all such listeners, so a quick tap on another bound view is
    // ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method with the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use the combined find-and-cast call and keep no extra
    // reference, because unbind only needs to null their field.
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
    // Each of the three select slots binds a text view, an image view and a clickable container.
    // The select slots, chart and keyword rows read as a repeated header group.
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
    // These fields expect the app's own view classes. If the layout declares a plain scroll view
    // or RecyclerView under these ids, the cast throws instead of binding.
    target.shsvTopTitle = Utils.findRequiredViewAsType(source, R.id.shsv_topTitle, "field 'shsvTopTitle'", SyncHorizontalScrollView.class);
    target.rvLeftTitle = Utils.findRequiredViewAsType(source, R.id.rv_leftTitle, "field 'rvLeftTitle'", MyRecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MyRecyclerView.class);
    target.rvContentChart = Utils.findRequiredViewAsType(source, R.id.rv_contentChart, "field 'rvContentChart'", MyRecyclerView.class);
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
    // rvAbout and rvArticle are typed as the plain RecyclerView, unlike the content lists above,
    // which need the app's subclass.
    target.rvAbout = Utils.findRequiredViewAsType(source, R.id.rv_about, "field 'rvAbout'", RecyclerView.class);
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
    // The refresh container is bound like any other field; any refresh listener is left to the
    // activity.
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
    // This is the only clickable binding whose field is a TextView rather than a LinearLayout. The
    // layout element under this id must therefore be a TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tag row repeats the article tab, video and office controls with separate ids. The
    // activity receives clicks from both rows through the same handler.
    target.xtlArticleTag = Utils.findRequiredViewAsType(source, R.id.xtl_articleTag, "field 'xtlArticleTag'", XTabLayout.class);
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
   * Subclasses that override unbind must call this version, or the fields and listeners stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local variable before the field is cleared, so the rest of the
    // method can still reach the activity.
    RankDetailActivity target = this.target;
    // A second call fails loudly rather than running into null references on the listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as released, even if a later step throws.
    this.target = null;

    // After this block, any activity code that reads these fields gets null, so the activity must
    // not use them once unbound.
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
    target.xtlArticleTag = null;
    target.llVideoTag = null;
    target.tvVideoTag = null;
    target.llOfficeTag = null;
    target.tvOfficeTag = null;
    target.llArticleTag = null;

    // Each anonymous listener captures the activity, so leaving it on a view that outlives the
    // activity would keep the activity reachable. None of these references can be null here,
    // because the constructor either assigned all fourteen or threw.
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
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    llVideoTagView.setOnClickListener(null);
    llVideoTagView = null;
    llOfficeTagView.setOnClickListener(null);
    llOfficeTagView = null;
  }
}
