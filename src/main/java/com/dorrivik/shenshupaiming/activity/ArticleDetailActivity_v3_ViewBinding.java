/*
 * Binds the third article detail screen's views into ArticleDetailActivity_v3 and gives eight
 * clickable containers debouncing listeners that all call the activity's onViewClicked. Unlike the
 * other two detail bindings it looks up no llAgentWeb container. Instead it adds a MyWebView for
 * content, the comment count and list, a separate comment container, a ranks name and image, and
 * an extra clickable llAboutRank. The constructor binds everything in one pass. Unbind, allowed
 * once, nulls all twenty-one activity fields and then removes the eight listeners.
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
import com.dorrivik.shenshupaiming.view.MyWebView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ArticleDetailActivity_v3_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null and refuses to run again once it is null.
   */
  private ArticleDetailActivity_v3 target;

  /**
   * Clickable views are stored here as well as in the activity so that unbind can detach their
   * listeners after the activity fields are gone.
   */
  private View llLeftView;

  private View llRightView;

  private View llShareView;

  private View llGoodView;

  private View llCommentView;

  private View llCommentTagView;

  private View llRight2View;

  /**
   * Eighth clickable view, only in this binding; unbind has to detach its listener along with the
   * other seven.
   */
  private View llAboutRankView;

  /**
   * Takes the lookup root from the window's decor view, which holds the views only once the
   * activity has set its content view.
   */
  @UiThread
  public ArticleDetailActivity_v3_ViewBinding(ArticleDetailActivity_v3 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup that misses or finds the wrong type throws IllegalStateException naming the
   * field, so a layout missing any of these ids fails at bind time.
   */
  @UiThread
  public ArticleDetailActivity_v3_ViewBinding(final ArticleDetailActivity_v3 target, View source) {
    this.target = target;

    View view;
    // Found untyped, then cast, so that one instance serves as the activity field, the binding's
    // reference and the listener's host.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Each clickable view forwards the clicked view to the same onViewClicked; the debouncing
    // listener suppresses rapid repeated clicks.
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
    // No agent web container is looked up between ll_right and ll_share, so this binding does not
    // require that id in the layout.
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
    // The cast succeeds only if the view at wv_content is a MyWebView or a subclass of it.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", MyWebView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", MyRecyclerView.class);
    // This field is bound from R.id.llComment, a different resource id from R.id.ll_comment used
    // for the llComment field above, so the two fields refer to different views.
    target.llCommentAll = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llCommentAll'", LinearLayout.class);
    target.tvBindRanksName = Utils.findRequiredViewAsType(source, R.id.tvBindRanksName, "field 'tvBindRanksName'", TextView.class);
    // Also routed to onViewClicked, giving that handler eight possible sources in this binding.
    view = Utils.findRequiredView(source, R.id.llAboutRank, "field 'llAboutRank' and method 'onViewClicked'");
    target.llAboutRank = Utils.castView(view, R.id.llAboutRank, "field 'llAboutRank'", LinearLayout.class);
    llAboutRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Typed as the rounded image view from the makeramen library, so the layout must use that
    // class or a subclass at ivBindRanksImage.
    target.ivBindRanksImage = Utils.findRequiredViewAsType(source, R.id.ivBindRanksImage, "field 'ivBindRanksImage'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and clearing the field first means a second unbind throws at the next
    // line rather than nulling fields twice.
    ArticleDetailActivity_v3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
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
    target.wvContent = null;
    target.tvCount = null;
    target.rvComment = null;
    target.llCommentAll = null;
    target.tvBindRanksName = null;
    target.llAboutRank = null;
    target.ivBindRanksImage = null;

    // Detaching through the binding's own references works even though the activity fields for
    // these views were nulled just above.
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
    // The eighth listener, present only in this binding, is removed last.
    llAboutRankView.setOnClickListener(null);
    llAboutRankView = null;
  }
}
