package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup): the base of every popup.
 * The popup is a full-window FrameLayout added over the activity's content (android.R.id.content).
 * show() inflates getImplLayoutId() into the popup's content area and calls onCreate() the first
 * time, then the XPopupCallback's onCreated / beforeShow / onShow; dismiss() removes it and calls
 * onDismiss. findViewById on the popup finds the views of the inflated layout. A tap outside the
 * content area and the back key close it when the builder allows that.
 */
public class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    /** XPopup.Builder 收集的设置 */
    public PopupInfo popupInfo = new PopupInfo();

    /** 内容区域：实现布局加载到这里，位置由子类决定 */
    private final FrameLayout popupContentView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        popupContentView = new FrameLayout(context);
        // 内容区域自己消费触摸，只有落在外部的触摸才会到达弹窗本身
        popupContentView.setClickable(true);
        addView(popupContentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // 显示后取得焦点，返回键才会分发到弹窗
        setFocusableInTouchMode(true);
    }

    /**
     * 子类返回要显示的布局，0表示内容由代码创建
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * 第一次显示时、布局加载之后调用一次
     */
    protected void onCreate() {
    }

    /**
     * 实现布局所在的容器
     */
    protected FrameLayout getPopupContentView() {
        return popupContentView;
    }

    /**
     * 内容区域在整个窗口中的位置，默认居中
     */
    protected LayoutParams getPopupLayoutParams(ViewGroup host) {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /**
     * The library animates the popup in and calls onShow when that animation ends. This stub adds
     * the popup with no animation, so beforeShow and onShow both run before show() returns.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        ViewGroup host = findActivity(getContext()).findViewById(android.R.id.content);
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, popupContentView, true);
            }
            onCreate();
            if (callback != null) {
                callback.onCreated();
            }
        }
        if (callback != null) {
            callback.beforeShow();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        popupContentView.setLayoutParams(getPopupLayoutParams(host));
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (callback != null) {
            callback.onShow();
        }
        return this;
    }

    /**
     * The library plays a dismiss animation and calls onDismiss after it. This stub removes the
     * popup at once and calls onDismiss before dismiss() returns.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /**
     * 落在内容区域外的触摸：允许时关闭弹窗；弹窗下面的界面收不到触摸
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    /**
     * 返回键：回调返回true时由调用方处理，否则允许时关闭弹窗
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                XPopupCallback callback = popupInfo.xPopupCallback;
                boolean handled = callback != null && callback.onBackPressed();
                if (!handled && popupInfo.isDismissOnBackPressed) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
