/*
 * Wires MessageFragment's title text and refresh list from an inflated layout. The constructor
 * finds each view by id in source and casts it, failing if either is missing or of the wrong type.
 * unbind nulls both fields and throws IllegalStateException if the bindings were already cleared.
 */
package com.dorrivik.shenshupaiming.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.view.SuperXRView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sxrvRefresh = Utils.findRequiredViewAsType(source, R.id.sxrv_refresh, "field 'sxrvRefresh'", SuperXRView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sxrvRefresh = null;
  }
}
