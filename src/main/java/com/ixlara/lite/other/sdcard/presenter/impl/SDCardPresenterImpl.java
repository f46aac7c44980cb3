/*
 * Presenter for the local-file screen. It reads file entries from the imread.db database and hands
 * them to LocalFileView, saves checked entries, and runs the scan and sort dialogs. Several
 * package-visible fields are state shared with helper classes. ScanHandler updates the scan
 * counters and dismisses dialog, the sort listeners write sortOrder, and SortConfirmListener
 * passes it to the view. A scan starts in showReloadDialog and ends through ScanHandler's
 * completion message or the stop button. Either path reloads the list in the order that was in
 * force when the scan began.
 */
package com.ixlara.lite.other.sdcard.presenter.impl;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.AiLocalEntity;
import com.ixlara.lite.bean.HandlerEntity;
import com.ixlara.lite.other.sdcard.adapter.SDCardAdapter;
import com.ixlara.lite.other.sdcard.local.LocalFileView;
import com.ixlara.lite.other.sdcard.presenter.SDCardPresenter;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.widget.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SDCardPresenterImpl implements SDCardPresenter {

    private Activity activity;
    /**
     * Package-visible so SortConfirmListener can call changeOrderBy on it.
     */
    LocalFileView view;
    /**
     * The current scan dialog. ScanHandler dismisses it if it is still showing and sets it to null
     * when it receives the completion message.
     */
    CustomDialog dialog;
    /**
     * The order string picked in the sort dialog, one of the four strings showSortDialog tests
     * for; showSortDialog does not set it from the current order.
     */
    String sortOrder;
    /**
     * Running totals for the current scan, reset in showReloadDialog and incremented by
     * ScanHandler.
     */
    int scannedTxtCount = 0;
    int scannedEpubCount = 0;
    private DatabaseManager database;

    public SDCardPresenterImpl(Activity activity, LocalFileView view) {
        this.activity = activity;
        this.view = view;
        database = DatabaseManager.create(activity, "imread.db");
    }

    /**
     * Sorts the given list in place, ascending by size, with FileSizeComparator.
     */
    private void sortByFileSize(ArrayList arrayList) {
        Collections.sort(arrayList, new FileSizeComparator(this));
    }

    @Override
    public final void initData(String orderBy) {
        // Passes " name " as the grouping column and the caller's orderBy as the ordering clause.
        // An empty result switches the view to its empty state.
        List<AiLocalEntity> aiLocalEntities = database.findAllGroupBy(AiLocalEntity.class, " name ", orderBy);
        if (aiLocalEntities.size() > 0) {
            view.showList(aiLocalEntities);
        } else {
            view.showEmptyFile();
        }
    }

    @Override
    public final void saveToShelf(SDCardAdapter adapter) {
        // A null adapter or an empty list does nothing.
        if (adapter != null && adapter.getList().size() > 0) {
            ArrayList<AiLocalEntity> arrayList = adapter.getList();
            // This sorts the adapter's own backing list, so the rows it shows are reordered and
            // checked files are saved from smallest to largest.
            sortByFileSize(arrayList);
            for (AiLocalEntity file : arrayList) {
                // Only entries that are checked and whose isExit is 0 are saved.
                if (file.getIsCheck() == 1 && file.getIsExit() == 0) {
                    AdHelper.saveTempLocalBook(file.getName(), file.getPath(), file.getFileSize());
                }
            }

        }
    }

    @Override
    public final void searchLocalFile(String key) {
        // escape single quotes so the search text cannot break out of the SQL literal
        String escapedKey = key == null ? null : key.replace("'", "''");
        // For the key ab the clause is " name like '%ab%'", which matches names containing ab
        // anywhere.
        String findByWhere = " name like '%" + escapedKey + "%'";
        // Search results are always ordered newest lastModified first, whatever order initData was
        // given.
        List<AiLocalEntity> aiLocalEntities = database.findAllByWhere(AiLocalEntity.class, findByWhere, " name ", "lastModified desc ");
        if (aiLocalEntities.size() > 0) {
            view.showList(aiLocalEntities);
        } else {
            view.showEmptyFile();
        }
    }

    @Override
    public final void showReloadDialog(String orderBy) {
        View reloadView = LayoutInflater.from(activity).inflate(R.layout.dialog_sd_card_reload, null, false);

        TextView fileDetailText = (TextView) reloadView.findViewById(R.id.txt_file_detail);
        TextView txtCountText = (TextView) reloadView.findViewById(R.id.txt_txt_count);
        TextView epubCountText = (TextView) reloadView.findViewById(R.id.txt_epub_count);

        // The counters restart for each scan, so the dialog shows only this scan's totals.
        scannedTxtCount = 0;
        scannedEpubCount = 0;

        // The handler gets the dialog's three text views, so it can show progress. It also gets
        // the current orderBy, so it can reload the list in that order when the scan ends.
        ScanHandler scanHandler = new ScanHandler(this, orderBy, fileDetailText, txtCountText, epubCountText);
        HandlerEntity scanTask = new HandlerEntity(scanHandler, true, 50L);
        // Starts the scan task. StopScanListener later calls setContinue(false) on this same
        // HandlerEntity to stop it.
        AdHelper.FindLocalFileInThread(scanTask);

        // The dialog is stored in the shared field so ScanHandler can find it. Its only button
        // stops the scan.
        dialog = new CustomDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.dialog_scan_title)).setView(reloadView)
                .setPositiveButton(activity.getResources().getString(R.string.str_btn_stop), new StopScanListener(this, scanTask, orderBy)).create();
        dialog.show();
    }

    @Override
    public final void showSortDialog(String orderBy) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(activity);
        customBuilder.setTitle(activity.getResources().getString(R.string.dialog_sort_title));
        customBuilder.setCancelable(true);
        customBuilder.setStyle(R.style.customDialog);
        View sortView = LayoutInflater.from(activity).inflate(R.layout.layout_sd_card_sort_type, null);
        customBuilder.setView(sortView);

        ImageView timeSortIcon, nameSortIcon, sizeSortIcon, exitSortIcon;
        timeSortIcon = (ImageView) sortView.findViewById(R.id.img_sort_1);
        nameSortIcon = (ImageView) sortView.findViewById(R.id.img_sort_2);
        sizeSortIcon = (ImageView) sortView.findViewById(R.id.img_sort_3);
        exitSortIcon = (ImageView) sortView.findViewById(R.id.img_sort_4);
        timeSortIcon.setImageDrawable(AdHelper.getCheckBoxDrawable(activity));
        nameSortIcon.setImageDrawable(AdHelper.getCheckBoxDrawable(activity));
        sizeSortIcon.setImageDrawable(AdHelper.getCheckBoxDrawable(activity));
        exitSortIcon.setImageDrawable(AdHelper.getCheckBoxDrawable(activity));

        // These strings must match exactly, trailing space included, the values the sort listeners
        // write. Any other orderBy leaves no option selected.
        if (orderBy.equals("lastModified desc ")) {
            timeSortIcon.setSelected(true);
        } else if (orderBy.equals("name ")) {
            nameSortIcon.setSelected(true);
        } else if (orderBy.equals("fileSize desc ")) {
            sizeSortIcon.setSelected(true);
        } else if (orderBy.equals("isExit ")) {
            exitSortIcon.setSelected(true);
        }

        // Each option listener only records sortOrder and moves the selection. The list changes
        // only when the positive button runs SortConfirmListener.
        sortView.findViewById(R.id.btn_sort_1).setOnClickListener(new SortByTimeListener(this, timeSortIcon, nameSortIcon, sizeSortIcon, exitSortIcon));
        sortView.findViewById(R.id.btn_sort_2).setOnClickListener(new SortByNameListener(this, timeSortIcon, nameSortIcon, sizeSortIcon, exitSortIcon));
        sortView.findViewById(R.id.btn_sort_3).setOnClickListener(new SortBySizeListener(this, timeSortIcon, nameSortIcon, sizeSortIcon, exitSortIcon));
        sortView.findViewById(R.id.btn_sort_4).setOnClickListener(new SortByExitListener(this, timeSortIcon, nameSortIcon, sizeSortIcon, exitSortIcon));
        customBuilder.setPositiveButton(activity.getResources().getString(R.string.sure), new SortConfirmListener(this));
        // Cancel only closes the dialog and leaves the view's order unchanged.
        customBuilder.setNegativeButton(activity.getResources().getString(R.string.cancel), null);
        customBuilder.create().show();
    }

    @Override
    public final void start() {

    }
}
