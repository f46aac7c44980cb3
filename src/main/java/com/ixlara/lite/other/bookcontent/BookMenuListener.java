/*
 * Handles the reader's bottom-menu actions for the open book: opening its detail, sharing it and
 * opening the settings dialog. Each action reads the activity's bookDetail, so that must be loaded
 * before the menu is used.
 */
package com.ixlara.lite.other.bookcontent;

import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.ShareHelper;
import com.ixlara.lite.widget.dialog.LocalBookDetailDialog;
import com.ixlara.lite.widget.dialog.ReadBottomSetListener;

final class BookMenuListener implements ReadBottomSetListener {
    final BookContentActivity activity;

    BookMenuListener(BookContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBookDetailClick(final int type) {
        // 去 书籍详情
        if (type == 0) {
            // Type 0 opens the detail screen through a ContentEntity that carries only the book id
            // and type 1. Any other type shows the local detail dialog for the same bookDetail.
            ContentEntity content = new ContentEntity();
            content.setContent_id(activity.bookDetail.getBook_id());
            content.setType(1);
            ActivityNavigator.navigatorForContentView(activity, 0, 0, 0, content, null);
        } else {
            LocalBookDetailDialog detailDialog = new LocalBookDetailDialog(activity);
            detailDialog.show(activity.bookDetail, false, null);
        }
    }

    @Override
    public void onShareClick() {
        // The share content comes from the book's name, brief, large cover and share URL.
        ShareHelper shareHelper = new ShareHelper(activity, "5", activity.bookDetail.getBook_id());
        shareHelper.shareMethods(activity.bookDetail.getBook_name(), activity.bookDetail.getBook_brief(),
                activity.bookDetail.getBig_coverlogo(), activity.bookDetail.getShare_url());
    }

    @Override
    public void onShowLockDialogClick() {
        activity.showSettingsDialog();
    }
}
