/*
 * Feeds a ViewPager a fixed list of fragments by position: getCount is the list's size and getItem
 * returns the fragment stored at that index.
 */
package com.ixlara.lite.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Fragment 适配器
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The list is kept by reference, not copied, so the caller must keep it in step with what the
     * pager has been told.
     */
    public BaseFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public int getItemPosition(Object object) {
        // Delegates unchanged; FragmentPagerAdapter's default reports every page as unchanged, so
        // existing fragments are not rebuilt on notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
