/*
 * Binds the chapter name, lock icon and clickable area of ChapterAdapter's row holder to the views
 * with matching ids, and clears them on unbind. Each lookup throws when its id is missing from the
 * row, so a layout lacking one of these views fails at bind time.
 */
package com.ixlara.lite.widget.bookmenu.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class ChapterAdapter$ViewHolder$$ViewBinder<T extends ChapterAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.chapterName = finder.castView((View) finder.findRequiredView(source, R.id.chapter_name, "field 'chapterName'"), R.id.chapter_name, "field 'chapterName'");
        target.chapterLock = finder.castView((View) finder.findRequiredView(source, R.id.chapter_lock, "field 'chapterLock'"), R.id.chapter_lock, "field 'chapterLock'");
        target.btnChapter = finder.castView((View) finder.findRequiredView(source, R.id.btn_chapter, "field 'btnChapter'"), R.id.btn_chapter, "field 'btnChapter'");
    }

    @Override
    public void unbind(T target) {
        target.chapterName = null;
        target.chapterLock = null;
        target.btnChapter = null;
    }
}
