/*
 * Shows a title, a body and one labelled button from dialog_hint. The strings are kept from
 * construction and applied in onCreate, which runs when the dialog is first created, usually on
 * its first show.
 */
package com.dorrivik.shenshupaiming.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dorrivik.shenshupaiming.R;

/**
 * 提示弹窗：标题、内容和一个关闭按钮（如榜单的“排名标准”说明）
 * cancelable 为 true 时返回键和点击弹窗外部也能关闭
 */
public class HintDialog extends Dialog {

    private final String content;
    private final String title;
    private final String button;

    public HintDialog(Context context, String content, String title, String button, boolean cancelable) {
        super(context);
        this.content = content;
        this.title = title;
        this.button = button;
        setCancelable(cancelable);
        // The back key and outside taps both follow the same flag.
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint);
        Window window = getWindow();
        if (window != null) {
            // 宽度为屏幕宽度的80%
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            // At a 1080 px screen width the dialog is (int)(1080 * 0.8) = 864 px wide, and its
            // height follows the content.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText(button);
        // The button only dismisses the dialog; no result or callback reaches the caller.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
