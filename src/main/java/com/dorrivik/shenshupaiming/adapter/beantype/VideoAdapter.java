/*
 * Binds video rows in a BaseQuickAdapter list, each row holding a MyJzvdStd player set up with the
 * row's video source. A full bind sets up the player, sends start-button presses to the Callback,
 * and makes the back button call Jzvd.backPress(). A partial bind with a matching payload sets up
 * the player again, also loads the row's image into the poster view, and rewires both buttons.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.view.View;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.view.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VideoAdapter extends BaseQuickAdapter<BaseListDataBean, BaseViewHolder> {

    public VideoAdapter(int layoutResId, @Nullable ArrayList<BaseListDataBean> data, Callback callback) {
        super(layoutResId, data);
        this.callback = callback;
    }
    /**
     * Given by the constructor. When it is null, a start-button press reports nothing.
     */
    private Callback callback;
    /**
     * setOnClickListener replaces any listener the start button already had. After a full bind,
     * pressing start only notifies the callback.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, BaseListDataBean bean) {
        ((MyJzvdStd) baseViewHolder.findView(R.id.jz_video)).setUp(bean.getVideo(), "", 0);
        ((MyJzvdStd) baseViewHolder.findView(R.id.jz_video)).startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null){
                    // The layout position is read when the press happens, not when the row is
                    // bound. The index therefore matches the row's current place even after items
                    // above it are inserted or removed.
                    callback.onPlay(baseViewHolder.getLayoutPosition());
                }
            }
        });
        ((MyJzvdStd) baseViewHolder.findView(R.id.jz_video)).backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A static call, so it is not tied to this row's player instance.
                Jzvd.backPress();
            }
        });
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull BaseListDataBean data, @NotNull List<?> payloads) {
        super.convert(holder, data, payloads);
        // After the superclass call, null or empty payloads end the method, so only payload-driven
        // updates run below.
        if (null == payloads || payloads.isEmpty())return;
        // Each payload is compared in turn; other values are ignored. A payload repeated in the
        // list repeats the rebind.
        for (Integer payload : (List<Integer>)payloads){
            // Payload 10086 rebinds the player with its poster image
            if (payload == 10086){
                ((MyJzvdStd) holder.findView(R.id.jz_video)).setUp(data.getVideo(), "", 0);
                // The poster comes from getImage() and the video from getVideo(). The full bind in
                // the two-argument convert never sets the poster.
                DataUtils.setImageData(getContext(),((MyJzvdStd) holder.findView(R.id.jz_video)).posterImageView,data.getImage(), R.mipmap.logo );
                ((MyJzvdStd) holder.findView(R.id.jz_video)).startButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                ((MyJzvdStd) holder.findView(R.id.jz_video)).backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Jzvd.backPress();
                    }
                });
            }
        }
    }

    public interface Callback{
        /**
         * pos is the holder's layout position at the moment start is pressed.
         */
        void onPlay(int pos);
    }
}
