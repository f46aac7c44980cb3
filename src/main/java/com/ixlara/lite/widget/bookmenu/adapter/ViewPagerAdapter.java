/*
 * Supplies a ViewPager with a fixed list of page views and their titles, adding a page's view to
 * the container when the pager creates it and removing it when the pager destroys it.
 */
package com.ixlara.lite.widget.bookmenu.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    private ArrayList<View> views = new ArrayList<View>();
    private ArrayList<String> titles = new ArrayList<String>();

    public ViewPagerAdapter(ArrayList<View> views, ArrayList<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and re-create every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to "position" plus the index when there are no titles, and to "title" plus
        // the index past the last title, e.g. "title3" when there are three titles.
        if (titles == null || titles.size() == 0)
            return "position" + position;
        else if (position < titles.size())
            return titles.get(position);
        else
            return "title" + position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
