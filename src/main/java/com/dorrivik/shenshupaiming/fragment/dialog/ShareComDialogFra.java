/*
 * Collects a line of text in a bottom dialog. When send is tapped, it dismisses the dialog and
 * then hands the trimmed text to a listener. The input field takes focus when the view is built,
 * and onStart asks for the soft keyboard, so the keyboard opens together with the dialog. Empty
 * input is still passed on, as an empty string.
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
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorrivik.shenshupaiming.R;

/**
 * 分享图片上的文字输入框：点发送把输入的文字交给 CommentClickListener 并关闭。
 */
public class ShareComDialogFra extends DialogFragment {

    /**
     * May be null; then send only closes the dialog. Like any plain field, it is not restored when
     * the system re-creates the fragment.
     */
    private CommentClickListener commentClickListener;

    public ShareComDialogFra setCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_com, container, false);
        final EditText etContent = view.findViewById(R.id.et_content);
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before dismiss; trim turns "  hi " into "hi" and input of
                // spaces only into "".
                String content = etContent.getText().toString().trim();
                dismiss();
                if (commentClickListener != null) {
                    commentClickListener.onCommentClick(content);
                }
            }
        });
        // Focusing here gives the soft input mode set in onStart a focused field to open the
        // keyboard for.
        etContent.requestFocus();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 贴在屏幕底部，占满宽度，弹出键盘
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // SOFT_INPUT_STATE_VISIBLE asks the system to show the keyboard when this window gains
        // focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public interface CommentClickListener {
        void onCommentClick(String content);
    }
}
