/*
 * Callbacks for actions on selected text in a chapter; every call gets the chapter id and drawn
 * areas, copy and share add the text, and color calls add a highlight entity.
 */
package com.ixlara.lite.widget.bookmenu;

import com.ixlara.reader.model.book.HighLightTextEntity;
import com.ixlara.reader.model.draw.DrawArea;

import java.util.List;

public interface HighlightMenuListener {
    void onClearColor(String chapterId, List<DrawArea> areas, HighLightTextEntity highLightTextEntity);

    void onCopy(String chapterId, String text, List<DrawArea> areas);

    void onDrawColor(String chapterId, List<DrawArea> areas, int color, HighLightTextEntity highLightTextEntity);

    void onShare(String chapterId, String text, List<DrawArea> areas);
}
