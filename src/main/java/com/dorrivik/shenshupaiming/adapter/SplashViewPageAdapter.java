/*
 * Pages through a fixed list of prebuilt views. The view for a position is added to the pager's
 * container when the page is instantiated and removed when it is destroyed. The view itself serves
 * as the page key, which isViewFromObject checks by identity.
 */
package com.dorrivik.shenshupaiming.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class SplashViewPageAdapter extends PagerAdapter {

    private ArrayList<View> viewList;

    public SplashViewPageAdapter(ArrayList<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must remove it before the same position
        // is instantiated again.
        View view = viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Defers to PagerAdapter, which supplies no title.
        return super.getPageTitle(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
