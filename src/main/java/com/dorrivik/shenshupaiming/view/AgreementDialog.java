/*
 * Builds the first-run agreement dialog from dialog_agreement at 85% of the screen width. Both of
 * its buttons are forwarded to one callback object supplied at construction.
 */
package com.dorrivik.shenshupaiming.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorrivik.shenshupaiming.R;

/**
 * 首次启动时的用户协议与隐私政策弹窗
 * 右边按钮“同意”回调 onRightClickListener()，左边按钮“不同意”回调 onLeftClickListener()；
 * 点哪个都会先关闭弹窗。弹窗不能用返回键或点外部关闭，必须选一个
 */
public class AgreementDialog extends Dialog {

    /**
     * Both click handlers call this without a null check, so a null listener throws on the first
     * click.
     */
    private final onRightClickListener listener;

    public AgreementDialog(Context context, onRightClickListener listener) {
        super(context);
        this.listener = listener;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, otherwise the window throws;
        // removing the title lets the layout fill the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_agreement);
        Window window = getWindow();
        if (window != null) {
            // 宽度为屏幕宽度的85%
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            // Set after setContentView so this width replaces the default dialog width, while the
            // height wraps the layout; a 1080 px wide screen gives (int)(1080 * 0.85) = 918 px.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closing if the callback finishes
                // the activity or opens another screen.
                dismiss();
                listener.onLeftClickListener();
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the left button: dismiss, then notify, so the callback never runs
                // with the dialog still showing.
                dismiss();
                listener.onRightClickListener();
            }
        });
    }

    /**
     * 按钮点击回调
     */
    public interface onRightClickListener {
        /**
         * 同意
         */
        void onRightClickListener();

        /**
         * 不同意
         */
        void onLeftClickListener();
    }
}
