/*
 * A plain dialog that shows the dialog_loading layout; its title feature is removed in the
 * constructor before the content is set, as the window requires.
 */
package com.dorrivik.shenshupaiming.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.dorrivik.shenshupaiming.R;

/**
 * 加载中的对话框：一个转圈的进度条和"加载中..."文字（layout/dialog_loading）。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
    }
}
