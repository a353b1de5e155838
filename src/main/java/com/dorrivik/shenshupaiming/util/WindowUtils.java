/*
 * Static helpers that act on an activity's window and on views: status bar look, showing and
 * hiding the soft keyboard through InputMethodManager, and smooth-scrolling a NestedScrollView to
 * one of its descendants.
 */
package com.dorrivik.shenshupaiming.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

/**
 * 状态栏、软键盘与滚动
 */
public class WindowUtils {

    private WindowUtils() {
    }

    /**
     * 沉浸式状态栏：状态栏透明，界面内容延伸到状态栏下面
     */
    public static void immersiveStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status is cleared and system bar background drawing is turned on, because
        // setStatusBarColor only takes effect with that flag and without translucent status.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This sets the visibility flags rather than ORing them in, so any earlier
        // light-status-bar flag is dropped; call darkThemeBar after this to keep dark icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏文字、图标改为深色（用于浅色背景）
     * context 不是 Activity 时没有窗口，不做处理
     */
    public static void darkThemeBar(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), so older versions keep light
        // icons; ORing keeps flags already set, such as the layout flags from immersiveStatusBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = ((Activity) context).getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 弹出软键盘，输入框获取焦点
     */
    public static void openKeyboard(Context context, EditText editText) {
        // The view is made focusable before requestFocus, which fails on a view that is not
        // focusable; SHOW_IMPLICIT is only a request that the input method may decline.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 收起软键盘
     */
    public static void closeKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit text's window token, so the view must be attached for the hide to reach a
        // window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 平滑滚动，使 view 的顶部对齐 NestedScrollView 的顶部
     * view 的位置按它到 NestedScrollView 的各层父布局的 top 相加得出
     */
    public static void smoothScrollToView(NestedScrollView nestedScrollView, View view) {
        // top adds up each ancestor's top offset until it reaches the scroll view: a view at top
        // 40 inside the scroll view's child at top 300 gives 340.
        int top = view.getTop();
        ViewParent parent = view.getParent();
        while (parent instanceof View && parent != nestedScrollView) {
            top += ((View) parent).getTop();
            parent = parent.getParent();
        }
        nestedScrollView.smoothScrollTo(0, top);
    }
}
