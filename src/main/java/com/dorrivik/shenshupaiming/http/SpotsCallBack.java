/*
 * Ties a LoadingDialog to one request. Constructing the callback shows the dialog at once, and
 * each of the three non-success callbacks closes it. Because onResponse runs before onSuccess, the
 * dialog is already closed when onSuccess runs.
 */
package com.dorrivik.shenshupaiming.http;

import android.content.Context;

import com.dorrivik.shenshupaiming.view.LoadingDialog;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 带加载框的回调：创建时（也就是发请求时）显示 LoadingDialog，收到应答或请求失败时关闭。
 * 子类只需实现 onSuccess；覆盖 onFailure/onError/onResponse 时通过 super 调用这里的实现。
 */
public abstract class SpotsCallBack<T> extends BaseCallback<T> {

    private LoadingDialog mDialog;

    public SpotsCallBack(Context context) {
        mDialog = new LoadingDialog(context);
        // Showing happens in the constructor, so the callback must be created on the main thread
        // with a context that can show a dialog.
        showDialog();
    }

    public void showDialog() {
        mDialog.show();
    }

    public void dismissDialog() {
        // The isShowing check means a second dismiss does nothing; on an error response, both
        // onResponse and onError call this.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
        dismissDialog();
    }

    @Override
    public void onResponse(Response response) {
        dismissDialog();
    }

    @Override
    public void onError(Response response, int code, Exception e) {
        dismissDialog();
    }
}
