/*
 * Adapts the picture selector's result listener to the app's MyCallback, forwarding picked media
 * lists and cancellation. A null MyCallback turns both events into no-ops.
 */
package com.dorrivik.shenshupaiming.listener;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class MyPictureSelectorCallback implements OnResultCallbackListener {
    private MyCallback myCallback;

    public MyPictureSelectorCallback(MyCallback myCallback) {
        this.myCallback = myCallback;
    }

    @Override
    public void onResult(List result) {
        if (null != myCallback) {
            myCallback.onMyResult(result);
        }
    }

    @Override
    public void onCancel() {
        if (null != myCallback) {
            myCallback.onMyCancel();
        }
    }

    public interface MyCallback<T extends LocalMedia> {
        void onMyResult(List<T> result);

        void onMyCancel();
    }
}
