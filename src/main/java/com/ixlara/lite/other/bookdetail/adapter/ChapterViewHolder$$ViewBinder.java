/*
 * ButterKnife binder for ChapterViewHolder. bind looks up the three @Bind views by id in the row
 * and casts them into the holder's fields, and unbind clears those fields again.
 */
package com.ixlara.lite.other.bookdetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class ChapterViewHolder$$ViewBinder<T extends ChapterViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, final Object source) {
    // findRequiredView fails with the quoted field name if the id is absent, so lt_chapter_item
    // must contain chapter_name, chapter_lock and btn_chapter.
    target.chapterName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.chapter_name, "field 'chapterName'"), R.id.chapter_name, "field 'chapterName'");
    target.chapterLock = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.chapter_lock, "field 'chapterLock'"), R.id.chapter_lock, "field 'chapterLock'");
    target.btnChapter = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_chapter, "field 'btnChapter'"), R.id.btn_chapter, "field 'btnChapter'");
  }

  @Override
  public void unbind(final T target) {
    target.chapterName = null;
    target.chapterLock = null;
    target.btnChapter = null;
  }
}
