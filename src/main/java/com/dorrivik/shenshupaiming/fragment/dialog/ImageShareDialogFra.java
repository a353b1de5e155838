/*
 * Shows a bottom dialog with three share options and a cancel row, and reports the chosen option
 * as an int code to a listener set through the chainable setTypeClickListener. The dialog is
 * dismissed before the listener runs, and cancel dismisses without reporting. The codes produced
 * are 0, 1 and 3; no option here produces 2.
 */
package com.dorrivik.shenshupaiming.fragment.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorrivik.shenshupaiming.R;

/**
 * 分享图片的底部菜单：微信（0）、朋友圈（1）、保存图片（3）、取消。
 * 点一项后把类型交给 TypeClickListener 并关闭；取消只关闭。
 */
public class ImageShareDialogFra extends DialogFragment implements View.OnClickListener {

    /**
     * May be null, in which case choosing an option only dismisses. It is a plain field, so a copy
     * of the dialog that the system re-creates on its own starts without a listener.
     */
    private TypeClickListener typeClickListener;

    public ImageShareDialogFra setTypeClickListener(TypeClickListener typeClickListener) {
        this.typeClickListener = typeClickListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_image_share, container, false);
        view.findViewById(R.id.tv_wx).setOnClickListener(this);
        view.findViewById(R.id.tv_pyq).setOnClickListener(this);
        view.findViewById(R.id.tv_save).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 贴在屏幕底部，占满宽度
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Only the four ids bound in onCreateView reach this switch; any other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.tv_wx:
                choose(0);
                break;
            case R.id.tv_pyq:
                choose(1);
                break;
            case R.id.tv_save:
                choose(3);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void choose(int type) {
        // dismiss runs before the callback, so the listener runs with this dialog already on its
        // way off screen.
        dismiss();
        if (typeClickListener != null) {
            typeClickListener.onClick(type);
        }
    }

    public interface TypeClickListener {
        void onClick(int type);
    }
}
