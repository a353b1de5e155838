/*
 * Supplies a ViewPager with a fixed list of BaseFragment pages and their tab titles, both passed
 * to the constructor and read by position. getItem, getCount and getPageTitle index the same
 * position, so titles needs at least as many entries as the fragment list. A Bundle can be stored
 * and read back through its getter and setter.
 */
package com.dorrivik.shenshupaiming.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import com.dorrivik.shenshupaiming.base.BaseFragment;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private ArrayList<BaseFragment> fragmentArrayList;

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    private Bundle bundle;




    public MyFragmentPagerAdapter(FragmentManager fragmentManager, String[] titles, ArrayList<BaseFragment> fragmentArrayList) {
        super(fragmentManager);
        this.titles = titles;
        this.fragmentArrayList = fragmentArrayList;

    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array directly, so a titles array shorter than the fragment list throws
        // ArrayIndexOutOfBoundsException for the later pages.
        return titles[position];
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the stored instance rather than building a new one.
        BaseFragment fragment = fragmentArrayList.get(i);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentArrayList.size();
    }

    class ViewHolder {

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
