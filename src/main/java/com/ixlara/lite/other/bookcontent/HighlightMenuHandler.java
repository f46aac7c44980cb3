/*
 * Handles the text-selection popup in the reader: clearing and setting highlight colours, and
 * copying or sharing the selected words. Highlights are kept both in the page view and in the
 * activity's database. After each database change the handler reloads the chapter's highlight list
 * from the presenter and repaints, so the view matches what is stored. Every action does nothing
 * when readContentView is null.
 */
package com.ixlara.lite.other.bookcontent;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.R;
import com.ixlara.lite.util.BitmapLoader;
import com.ixlara.lite.util.ShareHelper;
import com.ixlara.lite.util.SqlBuilder;
import com.ixlara.lite.widget.bookmenu.HighlightMenuListener;
import com.ixlara.reader.model.book.HighLightTextEntity;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.WordArea;

import java.util.List;

final class HighlightMenuHandler implements HighlightMenuListener {
    final BookContentActivity activity;

    HighlightMenuHandler(BookContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClearColor(String chapterId, List<DrawArea> areas, HighLightTextEntity entity) {
        if (activity.readContentView != null) {
            Logger.w("onClearColor");
            // The stored highlight is deleted by book, chapter and the first area's global index,
            // so it is found by where it starts. With an empty area list, start stays 0.
            int start = 0;
            for (int i = 0; i < areas.size(); i++) {
                DrawArea area = areas.get(i);
                if (i == 0) {
                    start = area.getGlobalIndex();
                }
                // Only word areas carry colour in the view; other areas are skipped.
                if (area instanceof WordArea) {
                    WordArea word = (WordArea) area;
                    activity.readContentView.clearSelectColor(word);
                }
            }
            activity.database.deleteByWhere(HighLightTextEntity.class, SqlBuilder.sqlDelHighLight
                    (activity.bookDetail.getBook_id(), chapterId, start));
            activity.readContentView.updateHighLightList(activity.presenter.getHighLightList(chapterId));
            activity.readContentView.repaint();
            activity.selectedPopupWindow.dismiss();
        }
    }

    @Override
    public void onCopy(String chapterId, String chapterName, List<DrawArea> areas) {
        if (activity.readContentView != null) {
            activity.selectedPopupWindow.dismiss();
            String text = BookContentActivity.extractText(areas);
            BitmapLoader.copy(activity.context, text, activity.getResources().getString(R.string.bookcontent_copy_ok));
            activity.readContentView.updateOfPopupDismiss();
        }
    }

    @Override
    public void onDrawColor(String chapterId, List<DrawArea> areas, int color, HighLightTextEntity entity) {
        if (activity.readContentView != null) {
            String text = BookContentActivity.extractText(areas);
            HighLightTextEntity textEntity;
            boolean flag = true;
            // With no entity from the popup, an existing row with exactly the same text is reused,
            // so a repeated highlight updates that row instead of adding a duplicate. The equals
            // check keeps only rows whose text matches character for character, and if several
            // match, the last one wins.
            if (entity == null) {
                textEntity = new HighLightTextEntity();
                Logger.w("oldEntity init new ");
                List<HighLightTextEntity> listEntity = activity.database.findAllByWhere(HighLightTextEntity.class, SqlBuilder.sqlWhereWithText(text));
                flag = false;
                for (HighLightTextEntity ent : listEntity) {
                    if (ent.getText().equals(text)) {
                        textEntity = ent;
                        flag = true;
                    }
                }
            } else {
                // A passed-in entity leaves flag true, so it is always updated rather than saved.
                textEntity = entity;
            }

            textEntity.setBook_id(activity.bookDetail.getBook_id());
            textEntity.setChapter_id(chapterId);
            textEntity.setColor(color);
            textEntity.setTimestemp(System.currentTimeMillis());
            textEntity.setText(BookContentActivity.extractText(areas));

            // Start and end come from the first and last areas, and a single area sets both to the
            // same index. For example, areas at 120, 121 and 122 store start 120 and end 122.
            for (int i = 0; i < areas.size(); i++) {
                DrawArea area = areas.get(i);
                if (i == 0) {
                    textEntity.setStart_index(area.getGlobalIndex());
                }
                if (i == areas.size() - 1) {
                    textEntity.setEnd_index(area.getGlobalIndex());
                }
                if (area instanceof WordArea) {
                    WordArea word = (WordArea) area;
                    activity.readContentView.setHighlightColor(word, color);
                }
            }

            // The update is matched by the selected text, not by id.
            if (flag) {
                activity.database.update(textEntity, SqlBuilder.sqlWhereWithText(text));
            } else {
                activity.database.save(textEntity);
            }
            activity.readContentView.updateHighLightList(activity.presenter.getHighLightList(chapterId));
            // Here the selection handles are cleared instead of dismissing the popup.
            activity.readContentView.clearHandWords();
            activity.readContentView.repaint();
        }
    }

    @Override
    public void onShare(String chapterId, String chapterName, List<DrawArea> areas) {
        if (activity.readContentView != null) {
            activity.selectedPopupWindow.dismiss();
            String text = BookContentActivity.extractText(areas);
            ShareHelper share = new ShareHelper(activity, "5", activity.bookDetail.getBook_id());
            share.shareMethods(chapterName, text, activity.bookDetail.getBig_coverlogo(), activity.bookDetail.getShare_url());
            activity.readContentView.updateOfPopupDismiss();
        }
    }

}
