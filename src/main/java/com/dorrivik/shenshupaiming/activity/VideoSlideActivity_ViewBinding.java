/*
 * Binds VideoSlideActivity's layout. Fourteen views are stored in activity fields, and five
 * containers (left, right, good, comment and share) get debounced click listeners that forward to
 * onViewClicked(View), which tells them apart by the view passed in. The constructor throws if any
 * id is missing or any view has the wrong type. unbind nulls the fields and then detaches the five
 * listeners.
 */
package com.dorrivik.shenshupaiming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.view.SuperXRView;

public class VideoSlideActivity_ViewBinding implements Unbinder {
  private VideoSlideActivity target;

  private View llLeftView;
  private View llRightView;
  private View llGoodView;
  private View llCommentView;
  private View llShareView;

  @UiThread
  public VideoSlideActivity_ViewBinding(VideoSlideActivity target) {
    // The decor view is searched, so this is valid only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSlideActivity_ViewBinding(final VideoSlideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops a click that comes before the previous debounced click's
    // re-enable runs on the main thread, so rapid repeats reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRight is stored without a listener. Clicks in that corner are handled through the ll_right
    // container bound next.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The typed lookup requires the view at sxrv_refresh to be a SuperXRView. Any other class
    // makes the constructor throw.
    target.sxrvRefresh = Utils.findRequiredViewAsType(source, R.id.sxrv_refresh, "field 'sxrvRefresh'", SuperXRView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'onViewClicked'");
    target.llGood = Utils.castView(view, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    llGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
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
    VideoSlideActivity target = this.target;
    // A second unbind throws. this.target is cleared first, so the check holds for every repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvRight = null;
    target.llRight = null;
    target.sxrvRefresh = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivGood = null;
    target.tvGood = null;
    target.llGood = null;
    target.tvComment = null;
    target.llComment = null;
    target.llShare = null;

    // The listeners capture the final target parameter, so these five removals are what release
    // the activity from the views. Nulling the fields alone would not.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llGoodView.setOnClickListener(null);
    llGoodView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
