/*
 * Binds VideoDetailActivity's layout. Fourteen views are stored in activity fields, including the
 * video player, which must be a MyJzvdStd. Seven views get a debounced click listener that
 * forwards to onViewClicked(View), which tells the clicks apart by the view passed in.
 * ll_commentTag is clickable without any activity field. unbind nulls all fourteen fields and then
 * detaches the seven listeners, which is what releases the activity from the views. Any missing id
 * or wrongly typed view makes the constructor throw with the quoted description.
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
import com.dorrivik.shenshupaiming.view.MyJzvdStd;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  private View llCommentView;
  private View llLeftView;
  private View llGoodView;
  private View llShareView;
  private View llRightView;
  private View llCommentTagView;
  private View tvBindRanksNameView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the whole window as the search root, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup fails if the view at jz_video is not a MyJzvdStd or one of its subclasses,
    // so that player class must stay in the layout.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
    // llComment is both stored on the activity and clickable. The local view reference is reused
    // for each clickable lookup, and its value is copied into a dedicated field so unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This id is camelCase, unlike the rest, so the layout must declare exactly tvBindRanksName or
    // the lookup throws.
    view = Utils.findRequiredView(source, R.id.tvBindRanksName, "field 'tvBindRanksName' and method 'onViewClicked'");
    target.tvBindRanksName = Utils.castView(view, R.id.tvBindRanksName, "field 'tvBindRanksName'", TextView.class);
    tvBindRanksNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text, icon and count views below are field-only. They receive no listener and are only
    // nulled in unbind.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'onViewClicked'");
    target.llGood = Utils.castView(view, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    llGoodView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field is set here. The view is kept only in llCommentTagView, so that reference
    // is the only way unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_commentTag, "method 'onViewClicked'");
    llCommentTagView = view;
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
    VideoDetailActivity target = this.target;
    // Unbinding twice throws. this.target is cleared before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.llComment = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvTitle = null;
    target.tvBindRanksName = null;
    target.tvContent = null;
    target.ivGood = null;
    target.tvGood = null;
    target.tvComment = null;
    target.llLeft = null;
    target.llGood = null;
    target.llShare = null;
    target.llRight = null;

    // Each kept view's listener captures the final target parameter, so each one must be removed
    // for the activity to be released. The order of these removals does not matter.
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llGoodView.setOnClickListener(null);
    llGoodView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llCommentTagView.setOnClickListener(null);
    llCommentTagView = null;
    tvBindRanksNameView.setOnClickListener(null);
    tvBindRanksNameView = null;
  }
}
