/*
 * Binds the second article detail screen in the same way as ArticleDetailActivity_ViewBinding: the
 * same fifteen views, plus a comment count text view and a comment list. Each view is looked up by
 * id under one root and stored in a field of ArticleDetailActivity_v2. Seven of them are clickable
 * containers whose debouncing listeners all call the activity's onViewClicked. Unbind can run
 * once; it nulls the activity's fields and then detaches the listeners through references the
 * binding kept for itself.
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
import com.dorrivik.shenshupaiming.view.MyRecyclerView;

public class ArticleDetailActivity_v2_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; a null here means unbind has already run, and a further call
   * throws.
   */
  private ArticleDetailActivity_v2 target;

  /**
   * Kept alongside the activity field so unbind can still reach the view after it has nulled that
   * field.
   */
  private View llLeftView;

  private View llRightView;

  private View llShareView;

  private View llGoodView;

  private View llCommentView;

  private View llCommentTagView;

  private View llRight2View;

  /**
   * The decor view holds the whole window, so this form works only after the activity has set its
   * content view; before that, the first required lookup throws.
   */
  @UiThread
  public ArticleDetailActivity_v2_ViewBinding(ArticleDetailActivity_v2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and the first missing or mistyped id throws
   * IllegalStateException, so any later fields stay unset.
   */
  @UiThread
  public ArticleDetailActivity_v2_ViewBinding(final ArticleDetailActivity_v2 target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Every clickable container here forwards to the single onViewClicked, passing the view that
    // was clicked; debouncing suppresses rapid repeated clicks.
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
    // The count text and the comment list are bound last and get no listener. The cast accepts
    // MyRecyclerView or a subclass, so the layout must declare one of those at rv_comment.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the binding's reference before touching the fields so that a repeated call hits the
    // exception above rather than a half-cleared state.
    ArticleDetailActivity_v2 target = this.target;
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
    target.tvCount = null;
    target.rvComment = null;

    // Each listener is detached through the binding's own reference, so the nulling of the
    // activity's fields above does not get in the way.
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
