/*
 * Finds the article detail screen's views by resource id under a given root view and stores them
 * in the activity's fields. It also wires seven clickable containers to the activity's single
 * onViewClicked handler through debouncing listeners. The constructor does all of this in one
 * pass, and unbind undoes it by nulling the activity's fields and detaching every listener. Unbind
 * may run only once. The binding keeps its own references to the clickable views so that detaching
 * the listeners does not depend on the activity fields it has already cleared.
 */
package com.dorrivik.shenshupaiming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.shenshupaiming.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that null is the only sign that the
   * bindings are already cleared.
   */
  private ArticleDetailActivity target;

  /**
   * The binding's own reference to a clickable view, one per listener set in the constructor;
   * unbind uses these, not the activity's fields, to remove listeners.
   */
  private View llLeftView;

  private View llRightView;

  private View llShareView;

  private View llGoodView;

  private View llCommentView;

  private View llCommentTagView;

  private View llRight2View;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, otherwise every required lookup below fails.
   */
  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is missing under
   * source or the view is not of the declared type. A layout that drops or retypes one of these
   * ids therefore fails at bind time rather than leaving a null field.
   */
  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is first found untyped so that the same instance can be cast for the
    // activity field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // All seven listeners call the same onViewClicked with the clicked view, so the activity has
    // to tell the sources apart itself, for example by id; the debouncing listener suppresses
    // rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAgentWeb = Utils.findRequiredViewAsType(source, R.id.ll_agentWeb, "field 'llAgentWeb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'onViewClicked'");
    target.llGood = Utils.castView(view, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    llGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_titleSub, "field 'tvTitleSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_commentTag, "field 'llCommentTag' and method 'onViewClicked'");
    target.llCommentTag = Utils.castView(view, R.id.ll_commentTag, "field 'llCommentTag'", LinearLayout.class);
    llCommentTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right2, "field 'llRight2' and method 'onViewClicked'");
    target.llRight2 = Utils.castView(view, R.id.ll_right2, "field 'llRight2'", LinearLayout.class);
    llRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy to a local before clearing so the rest of the method can still reach the activity;
    // clearing the field first makes a second unbind throw instead of working on nulled views.
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.llAgentWeb = null;
    target.llShare = null;
    target.ivGood = null;
    target.tvGood = null;
    target.llGood = null;
    target.tvComment = null;
    target.llComment = null;
    target.clContent = null;
    target.tvTitleSub = null;
    target.llCommentTag = null;
    target.llRight2 = null;
    target.ivRight2 = null;

    // These references are still set even though the matching activity fields were nulled above,
    // which is why the binding keeps them.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llGoodView.setOnClickListener(null);
    llGoodView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llCommentTagView.setOnClickListener(null);
    llCommentTagView = null;
    llRight2View.setOnClickListener(null);
    llRight2View = null;
  }
}
