/*
 * Callbacks the reading menu's helper listeners invoke through the widget's menuItemListener field
 * to hand user actions to the host: navigation, chapter and progress changes, display settings
 * such as theme, font, text size, brightness and flip type, bookmarks, download, comments,
 * sharing, listening and ads.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;
import android.widget.SeekBar;

import com.ixlara.lite.bean.BookMarkEntity;

public interface BookMenuListener {
    void onAdClick(View view, String redirectUrl);

    void onAutoReadClick(View view);

    void onBackClick(View view);

    void onBookDetailClick(View view);

    void onBookmarkClick(View view, BookMarkEntity bookMarkEntity);

    void onBookmarkNeedLogin(View view);

    void onBrightChange(SeekBar seekBar, int progress, boolean fromUser);

    void onBtnCommentClick(View view);

    void onBtnMoreClick(View view);

    void onChapterClick(View view, String chapterId, int index, boolean fromUser);

    void onChapterProgressChange(SeekBar seekBar, int progress, boolean fromUser);

    /**
     * startChapter is the current chapter index plus one, or 0 when no current chapter is known,
     * as DownloadClickListener computes it.
     */
    void onDownloadClick(View view, int startChapter);

    void onFlipTypeChange(View view, int flipType);

    void onFontChange(View view, int font);

    void onListenClick(View view);

    void onMarkClick(View view, boolean isMarked, String markId);

    void onNextChapterClick(View view);

    void onPaibanChange(View view, int layoutType);

    void onPreChapterClick(View view);

    void onShareClick(View view);

    void onTextSizeChange(SeekBar seekBar, int progress, boolean fromUser);

    void onThemeClick(View view, int theme);

    void onThemeEditClick(View view);
}
