/*
 * Supplies a FragmentPagerAdapter with two parallel lists, so page i shows fragments.get(i) under
 * titles.get(i). The page count comes from the fragment list alone, so the title list may be
 * absent or shorter.
 */
package com.ixlara.lite.store.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import java.util.ArrayList;

public class StoreListPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<String> titles = new ArrayList<String>();


    public StoreListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public StoreListPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments,
                                 ArrayList<String> titles) {
        super(fm);
        // Both lists are kept by reference rather than copied, so the caller's later edits show up
        // here.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, page 2 is labelled "position2". With two titles, page 3 is labelled
        // "title3".
        if (titles != null && titles.size() != 0) {
            return position < titles.size() ? titles.get(position) : ("title" + position);
        } else {
            return "position" + position;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page view matches an object only when it is that fragment's root view.
        return view == ((Fragment) object).getView();
    }
}
