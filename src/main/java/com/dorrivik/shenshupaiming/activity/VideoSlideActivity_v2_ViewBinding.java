/*
 * Binds VideoSlideActivity_v2's layout. Nine views, including the SuperXRView refresh list, are
 * stored in activity fields. Seven views forward clicks to onViewClicked(View), which tells them
 * apart by the view passed in. Five of those (ll_left, ll_share, ll_right, ll_good and
 * ll_commentTag) get no activity field and are reachable only through the references kept here.
 * unbind nulls the nine fields and then uses all seven references to detach the listeners. A
 * missing id or a wrongly typed view makes the constructor throw.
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

public class VideoSlideActivity_v2_ViewBinding implements Unbinder {
  private VideoSlideActivity_v2 target;

  private View tvBindRanksNameView;
  private View llCommentView;
  private View llLeftView;
  private View llShareView;
  private View llRightView;
  private View llGoodView;
  private View llCommentTagView;

  @UiThread
  public VideoSlideActivity_v2_ViewBinding(VideoSlideActivity_v2 target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSlideActivity_v2_ViewBinding(final VideoSlideActivity_v2 target, View source) {
    this.target = target;

    View view;
    target.sxrvRefresh = Utils.findRequiredViewAsType(source, R.id.sxrv_refresh, "field 'sxrvRefresh'", SuperXRView.class);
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
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // The description names only the method because no field is assigned. The activity cannot
    // reach this back view through its own fields.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_good is click-only here, while iv_good and tv_good are stored as fields. Code that
    // updates the like state uses those fields, not this container.
    view = Utils.findRequiredView(source, R.id.ll_good, "method 'onViewClicked'");
    llGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    VideoSlideActivity_v2 target = this.target;
    // Unbinding twice throws. this.target is nulled before anything else, so every later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sxrvRefresh = null;
    target.tvBindRanksName = null;
    target.ivGood = null;
    target.ivIcon = null;
    target.llComment = null;
    target.tvComment = null;
    target.tvContent = null;
    target.tvGood = null;
    target.tvNickname = null;

    // All seven listeners capture the final target parameter, so each must be detached to release
    // the activity. The five click-only views can be reached only through these references.
    tvBindRanksNameView.setOnClickListener(null);
    tvBindRanksNameView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llGoodView.setOnClickListener(null);
    llGoodView = null;
    llCommentTagView.setOnClickListener(null);
    llCommentTagView = null;
  }
}
