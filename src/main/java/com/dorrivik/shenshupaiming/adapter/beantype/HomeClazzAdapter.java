/*
 * Grid of home categories that flips each tile in 3D when new data arrives. Two lists hold the
 * current and the incoming data, and setNewData alternates which one is filled and shown using the
 * isFade flag. Each getView builds the tile's animations, starts the first half-turn, and loads
 * both face images. When that half-turn ends, the listener swaps which face is visible per isFade
 * and plays the second half-turn. The animation fields are shared and rebuilt on every getView, so
 * the one started is always the one just built for that tile.
 */
package com.dorrivik.shenshupaiming.adapter.beantype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.util.DataUtils;
import com.dorrivik.shenshupaiming.util.Rotate3dAnimation;

import java.util.ArrayList;
import java.util.List;

public class HomeClazzAdapter extends ArrayAdapter<BaseListDataBean> {

    private Context context;

    private int layout_item;

    /**
     * The list behind the ivFade face; it is also the list handed to ArrayAdapter.
     */
    private List<BaseListDataBean> fadeList;
    /**
     * The list behind the ivReverse face; it starts empty and is filled on every other setNewData
     * call.
     */
    private List<BaseListDataBean> reverseList;

    /**
     * Rebuilt for each bound tile and started at once in getView.
     */
    private Rotate3dAnimation openAnimation;//开门动画
    private Rotate3dAnimation closeAnimation;//关门动画

    /**
     * Pivot and depth values passed to every Rotate3dAnimation built here.
     */
    private int centerX = 120;
    private int centerY = 120;
    private int depthZ = 0;

    /**
     * Milliseconds for each half-turn, so a full flip takes about 1000 ms.
     */
    private int duration = 500;//默认时间
    /**
     * True while fadeList is the list being shown; setNewData flips it.
     */
    private boolean isFade = true;

    public HomeClazzAdapter(@NonNull Context context, @LayoutRes int layout_item, List<BaseListDataBean> fadeList) {
        super(context, layout_item, fadeList);
        this.context = context;
        this.layout_item = layout_item;
        this.fadeList = fadeList;
        reverseList = new ArrayList<>();
    }

    public void setNewData(List<BaseListDataBean> data) {
        // Toggling first means the new data goes into the list that is not currently shown. For
        // example, starting with isFade true and 6 items, a call with 4 items sets isFade false,
        // fills reverseList with 4 items, and the count becomes 4.
        isFade = !isFade;
        if (!isFade) {
            reverseList.clear();
            reverseList.addAll(data);
        } else {
            fadeList.clear();
            fadeList.addAll(data);
        }
        // Makes every visible tile rebind, and so flip.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count follows only the active list, even if the other list is longer.
        return isFade ? fadeList.size() : reverseList.size();
    }

    @Nullable
    @Override
    public BaseListDataBean getItem(int position) {
        if (isFade) {
            return fadeList.get(position);
        }
        return reverseList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        BaseListDataBean item = getItem(position);

        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout_item, parent, false);

            mHolder = new ViewHolder();
            mHolder.ivFade = convertView.findViewById(R.id.ivFade);
            mHolder.ivReverse = convertView.findViewById(R.id.ivReverse);
            mHolder.tv_title = convertView.findViewById(R.id.tv_title);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        initAnim(convertView);
        convertView.startAnimation(openAnimation);
        // Both faces are loaded when their list covers this position, so the hidden face is ready
        // when the flip reveals it.
        if (fadeList.size() > position) {
            DataUtils.setImageData(getContext(), mHolder.ivFade, fadeList.get(position).getImage(), R.mipmap.logo);
        }
        if (reverseList.size() > position) {
            DataUtils.setImageData(getContext(), mHolder.ivReverse, reverseList.get(position).getImage(), R.mipmap.logo);
        }

        // The title always comes from the active list, which getCount keeps in range.
        if (isFade) {
            DataUtils.setStringData(mHolder.tv_title, fadeList.get(position).getName());
        } else {
            DataUtils.setStringData(mHolder.tv_title, reverseList.get(position).getName());
        }

        return convertView;
    }

    private void initOpenAnim(View v) {
        // First half-turn with arguments 0 to 90; fill-after holds the end pose until the second
        // half starts.
        openAnimation = new Rotate3dAnimation(0.0f, 90.0f, centerX, centerY, depthZ, false);
        openAnimation.setDuration(duration);
        openAnimation.setFillAfter(true);
        openAnimation.setInterpolator(new AccelerateInterpolator());

        View ivFade = v.findViewById(R.id.ivFade);
        View ivReverse = v.findViewById(R.id.ivReverse);

        openAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs after the tile is turned edge-on, so swapping faces here is not visible;
                // the face shown depends on isFade at the moment the animation ends.
                ivFade.setVisibility(isFade ? View.VISIBLE : View.GONE);
                ivReverse.setVisibility(isFade ? View.GONE : View.VISIBLE);

                // Second half-turn with arguments 270 to 360, slowing down as it finishes the
                // flip.
                Rotate3dAnimation rotateAnimation = new Rotate3dAnimation(270.0f, 360.0f, centerX, centerY, depthZ, false);
                rotateAnimation.setDuration(duration);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());
                v.startAnimation(rotateAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initCloseAnim(View v) {
        // Mirror of the open sequence, with arguments 360 to 270, then 90 to 0 with the last flag
        // true.
        closeAnimation = new Rotate3dAnimation(360.0f, 270.0f, centerX, centerY, depthZ, false);
        closeAnimation.setDuration(duration);
        closeAnimation.setFillAfter(true);
        closeAnimation.setInterpolator(new AccelerateInterpolator());

        View ivFade = v.findViewById(R.id.ivFade);
        View ivReverse = v.findViewById(R.id.ivReverse);

        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Same face swap as the open sequence, driven by isFade when the animation ends.
                ivFade.setVisibility(isFade ? View.VISIBLE : View.GONE);
                ivReverse.setVisibility(isFade ? View.GONE : View.VISIBLE);

                Rotate3dAnimation rotateAnimation = new Rotate3dAnimation(90.0f, 0.0f, centerX, centerY, depthZ, true);
                rotateAnimation.setDuration(duration);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());
                v.startAnimation(rotateAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Logs the tile's bounds, then builds the close and open animations for this view; getView
     * starts only the open one.
     */
    private void initAnim(View v) {
        Log.e("right", "right--->" + v.getRight());
        Log.e("left", "left--->" + v.getLeft());
        Log.e("Bottom", "Bottom--->" + v.getBottom());
        Log.e("Top", "Top--->" + v.getTop());
        initCloseAnim(v);
        initOpenAnim(v);
    }

    private class ViewHolder {
        ImageView ivFade;
        ImageView ivReverse;
        TextView tv_title;
    }

}
