/*
 * Binds the four view fields of BookmarkAdapter's row holder to the views with matching ids in an
 * inflated bookmark row, and clears them again on unbind. ButterKnife reaches this class when the
 * holder calls ButterKnife.bind.
 */
package com.ixlara.lite.widget.bookmenu.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class BookmarkAdapter$ViewHolder$$ViewBinder<T extends BookmarkAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from source, so a layout without this view
        // fails here at bind time; the string names the field in that error.
        target.chapterName = finder.castView((View) finder.findRequiredView(source, R.id.chapter_name, "field 'chapterName'"), R.id.chapter_name, "field 'chapterName'");
        target.chapterTxt = finder.castView((View) finder.findRequiredView(source, R.id.chapter_txt, "field 'chapterTxt'"), R.id.chapter_txt, "field 'chapterTxt'");
        target.chapterTime = finder.castView((View) finder.findRequiredView(source, R.id.chapter_time, "field 'chapterTime'"), R.id.chapter_time, "field 'chapterTime'");
        target.btnChapter = finder.castView((View) finder.findRequiredView(source, R.id.btn_chapter, "field 'btnChapter'"), R.id.btn_chapter, "field 'btnChapter'");
    }

    @Override
    public void unbind(T target) {
        target.chapterName = null;
        target.chapterTxt = null;
        target.chapterTime = null;
        target.btnChapter = null;
    }
}
