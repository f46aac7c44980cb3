/*
 * Supplies the picture viewer pager with one page per image URL of the current chapter. The widget
 * builds each page view, the adapter adds it to the pager, and it is removed when the pager
 * discards it.
 */
package com.ixlara.reader.widget;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * 图片查看的 PagerAdapter
 */
class ReaderWidget$PicAdapter extends PagerAdapter {

    final ReaderWidget widget;

    ReaderWidget$PicAdapter(ReaderWidget reader) {
        widget = reader;
    }

    @Override
    public int getCount() {
        return widget.pageImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so identity comparison matches them.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = widget.createPicPage(position);

        view.setTag(position);
        ((ViewPager) container).addView(view);
        return view;
    }
}
