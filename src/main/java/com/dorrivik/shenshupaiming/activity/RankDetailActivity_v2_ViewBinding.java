/*
 * Connects the views of a RankDetailActivity_v2 layout to the activity's fields and sends clicks
 * on fourteen of them to the activity's single onViewClicked method. The constructor looks up each
 * view by resource id under a root view, casts it to the field's declared type, and stores it in
 * the activity. For each clickable view it also keeps a private reference so unbind can detach the
 * listener later. unbind clears the activity fields and listeners and may run only once per
 * binding; a second call throws.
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

public class RankDetailActivity_v2_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs. unbind sets it back to null, and that null is
     * how a repeated unbind is detected.
     */
    private RankDetailActivity_v2 target;

    /**
     * Private copies of the fourteen clickable views, kept apart from the activity's fields.
     * unbind nulls the activity fields first and still needs these copies afterwards to remove
     * each click listener.
     */
    private View viewLlLeft;
    private View viewLlRight;
    private View viewLlSelect1;
    private View viewLlSelect2;
    private View viewLlSelect3;
    private View viewLlChart;
    private View viewLlSelect;
    private View viewLlMore;
    private View viewLlVideo;
    private View viewLlOffice;
    private View viewLlCompare;
    private View viewTvShare;
    private View viewLlVideoTag;
    private View viewLlOfficeTag;

    /**
     * Uses the window's decor view as the search root, so every id is looked up in the whole
     * window hierarchy. The lookups only succeed once the activity's content layout has been set.
     */
    @UiThread
    public RankDetailActivity_v2_ViewBinding(RankDetailActivity_v2 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id makes the required-view lookup throw, and a view of the wrong class makes the
     * cast throw. The quoted field description is carried into that error message, so binding
     * either fills every field here or fails outright.
     */
    @UiThread
    public RankDetailActivity_v2_ViewBinding(final RankDetailActivity_v2 target, View source) {
        this.target = target;

        // Reused as a scratch holder for each clickable view between lookup, cast, storing the
        // private copy and attaching the listener.
        View view;
        // Clickable views are looked up and cast in two separate steps. The uncast view is what
        // gets stored for listener removal, while the cast one goes into the activity field.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        viewLlLeft = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled and re-enabled on the main thread, so a fast double tap reaches the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener in this class calls this same method, so the activity has to tell
                // the sources apart from the view it receives.
                target.onViewClicked(clickedView);
            }
        });
        // Non-clickable views use the combined lookup-and-cast call and need no private copy,
        // because nothing has to be detached from them later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        viewLlRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Each of the three select groups binds a label, an icon and a clickable container. Only
        // the container gets a listener, so taps on the label or icon reach the handler through
        // their parent.
        target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
        target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'ivSelect1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_select1, "field 'llSelect1' and method 'onViewClicked'");
        target.llSelect1 = Utils.castView(view, R.id.ll_select1, "field 'llSelect1'", LinearLayout.class);
        viewLlSelect1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
        target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'ivSelect2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_select2, "field 'llSelect2' and method 'onViewClicked'");
        target.llSelect2 = Utils.castView(view, R.id.ll_select2, "field 'llSelect2'", LinearLayout.class);
        viewLlSelect2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_select3, "field 'tvSelect3'", TextView.class);
        target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_select3, "field 'ivSelect3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_select3, "field 'llSelect3' and method 'onViewClicked'");
        target.llSelect3 = Utils.castView(view, R.id.ll_select3, "field 'llSelect3'", LinearLayout.class);
        viewLlSelect3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chart, "field 'llChart' and method 'onViewClicked'");
        target.llChart = Utils.castView(view, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
        viewLlChart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvChart = Utils.findRequiredViewAsType(source, R.id.tv_chart, "field 'tvChart'", TextView.class);
        target.ivChart = Utils.findRequiredViewAsType(source, R.id.iv_chart, "field 'ivChart'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
        target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        viewLlSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
        target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_topTitle, "field 'llTopTitle'", LinearLayout.class);
        // These are the project's custom view classes. The cast fails at bind time if the layout
        // declares a different class for this id.
        target.shsvTopTitle = Utils.findRequiredViewAsType(source, R.id.shsv_topTitle, "field 'shsvTopTitle'", SyncHorizontalScrollView.class);
        // The left title list and the two content lists share the MyRecyclerView type. The chart
        // list is bound alongside the plain content list, so both exist at once and the activity
        // picks which to use.
        target.rvLeftTitle = Utils.findRequiredViewAsType(source, R.id.rv_leftTitle, "field 'rvLeftTitle'", MyRecyclerView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MyRecyclerView.class);
        target.rvContentChart = Utils.findRequiredViewAsType(source, R.id.rv_contentChart, "field 'rvContentChart'", MyRecyclerView.class);
        target.shsvContent = Utils.findRequiredViewAsType(source, R.id.shsv_content, "field 'shsvContent'", SyncHorizontalScrollView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
        target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        viewLlMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rvAbout and rvArticle are plain RecyclerViews, unlike the custom lists above, so code
        // relying on MyRecyclerView behaviour cannot be moved to them without changing the layout
        // class.
        target.rvAbout = Utils.findRequiredViewAsType(source, R.id.rv_about, "field 'rvAbout'", RecyclerView.class);
        target.xtlArticle = Utils.findRequiredViewAsType(source, R.id.xtl_article, "field 'xtlArticle'", XTabLayout.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
        target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        viewLlVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_office, "field 'llOffice' and method 'onViewClicked'");
        target.llOffice = Utils.castView(view, R.id.ll_office, "field 'llOffice'", LinearLayout.class);
        viewLlOffice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
        target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
        target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // The refresh container is bound like any other view here; any refresh listener on it has
        // to be attached by the activity.
        target.xrvContent = Utils.findRequiredViewAsType(source, R.id.xrv_content, "field 'xrvContent'", XRefreshView.class);
        target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tv_compare, "field 'tvCompare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_compare, "field 'llCompare' and method 'onViewClicked'");
        target.llCompare = Utils.castView(view, R.id.ll_compare, "field 'llCompare'", LinearLayout.class);
        viewLlCompare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The share control is a TextView rather than a container, but it follows the same lookup,
        // cast, store and listen steps as the clickable layouts.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The tag tab layout and its video and office entries repeat the article section's
        // structure under separate ids, each with its own listener.
        target.xtlArticleTag = Utils.findRequiredViewAsType(source, R.id.xtl_articleTag, "field 'xtlArticleTag'", XTabLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_videoTag, "field 'llVideoTag' and method 'onViewClicked'");
        target.llVideoTag = Utils.castView(view, R.id.ll_videoTag, "field 'llVideoTag'", LinearLayout.class);
        viewLlVideoTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvVideoTag = Utils.findRequiredViewAsType(source, R.id.tv_videoTag, "field 'tvVideoTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_officeTag, "field 'llOfficeTag' and method 'onViewClicked'");
        target.llOfficeTag = Utils.castView(view, R.id.ll_officeTag, "field 'llOfficeTag'", LinearLayout.class);
        viewLlOfficeTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvOfficeTag = Utils.findRequiredViewAsType(source, R.id.tv_officeTag, "field 'tvOfficeTag'", TextView.class);
        target.llArticleTag = Utils.findRequiredViewAsType(source, R.id.ll_articleTag, "field 'llArticleTag'", LinearLayout.class);
    }

    /**
     * The annotation requires overriding versions to call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before any other work, so a second unbind
        // hits the null check instead of clearing fields twice.
        RankDetailActivity_v2 target = this.target;
        // A second call, or a call on an already cleared binding, fails here with
        // IllegalStateException and leaves everything unchanged.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each activity field drops the activity's references to the view tree. Activity
        // code that reads these fields after unbind gets null.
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

        // The anonymous listeners capture the activity, so removing them breaks the link from the
        // views back to the activity. This relies on every stored view being non-null, which holds
        // only after the constructor completed.
        viewLlLeft.setOnClickListener(null);
        viewLlLeft = null;
        viewLlRight.setOnClickListener(null);
        viewLlRight = null;
        viewLlSelect1.setOnClickListener(null);
        viewLlSelect1 = null;
        viewLlSelect2.setOnClickListener(null);
        viewLlSelect2 = null;
        viewLlSelect3.setOnClickListener(null);
        viewLlSelect3 = null;
        viewLlChart.setOnClickListener(null);
        viewLlChart = null;
        viewLlSelect.setOnClickListener(null);
        viewLlSelect = null;
        viewLlMore.setOnClickListener(null);
        viewLlMore = null;
        viewLlVideo.setOnClickListener(null);
        viewLlVideo = null;
        viewLlOffice.setOnClickListener(null);
        viewLlOffice = null;
        viewLlCompare.setOnClickListener(null);
        viewLlCompare = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewLlVideoTag.setOnClickListener(null);
        viewLlVideoTag = null;
        viewLlOfficeTag.setOnClickListener(null);
        // Nulling the last stored view completes the reset; this object is not meant to be reused
        // for a new bind.
        viewLlOfficeTag = null;
    }
}
