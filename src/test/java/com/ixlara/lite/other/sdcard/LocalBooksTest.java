package com.ixlara.lite.other.sdcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.AiLocalEntity;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.other.sdcard.adapter.SDCardAdapter;
import com.ixlara.lite.service.AnalysisTxtService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

public class LocalBooksTest extends AppTestCase {

    private static DatabaseManager database() {
        return DatabaseManager.create(RuntimeEnvironment.getApplication(), "imread.db");
    }

    private static File write(String name, String text) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "books");
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
        return file;
    }

    /** Two TXT files on the SD card, found by the import screen's scan. */
    public static SDCardActivity scanned() throws Exception {
        write("短篇.txt", "第一章 开始\n正文。\n第二章 结束\n正文。\n");
        write("长篇小说.txt", "第一章 开始\n很长很长的正文，很长很长的正文。\n第二章 结束\n正文。\n");
        final SDCardActivity activity = start(SDCardActivity.class, new Intent());
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        Toolbar.OnMenuItemClickListener menu = ReflectionHelpers.getField(toolbar, "mOnMenuItemClickListener");
        menu.onMenuItemClick(new RoboMenuItem(R.id.action_reload));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return database().findAll(AiLocalEntity.class).size() == 2;
            }
        });
        activity.changeOrderBy("name ");
        return activity;
    }

    private static List<AiLocalEntity> listed(SDCardActivity activity) {
        return ((SDCardAdapter) ((RecyclerView) activity.findViewById(R.id.bookRecyclerView)).getAdapter()).getList();
    }

    @Test
    public void scanListsTheFilesSortedAndImportsTheChosenOnesToTheShelf() throws Exception {
        SDCardActivity activity = scanned();
        assertEquals("2", ((TextView) activity.findViewById(R.id.txt_file_count)).getText().toString());
        activity.changeOrderBy("fileSize desc ");
        assertEquals("长篇小说", listed(activity).get(0).getName());
        click(activity, R.id.btn_all_choose);
        activity.saveToShelf();
        List<BookShelfEntity> shelf = database().findAll(BookShelfEntity.class);
        assertEquals(2, shelf.size());
        assertEquals(1, shelf.get(0).getIsLocal());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void analysisSplitsAnImportedTxtIntoChapters() throws Exception {
        File txt = write("短篇.txt", "第一章 开始\n正文。\n第二章 中间\n正文。\n第三章 结束\n正文。\n");
        com.ixlara.lite.util.AdHelper.saveTempLocalBook("短篇", txt.getAbsolutePath(), txt.length());
        BookShelfEntity book = database().findAll(BookShelfEntity.class).get(0);
        Intent analyse = new Intent(RuntimeEnvironment.getApplication(), AnalysisTxtService.class)
                .setAction("com.ixlara.lite.intentservice.action.ACTION_ANALYSIS_BOOK_TXT").putExtra("intent_entity", book);
        ReflectionHelpers.callInstanceMethod(Robolectric.buildIntentService(AnalysisTxtService.class, analyse).create().get(),
                "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, analyse));
        BookShelfEntity analysed = database().findAll(BookShelfEntity.class).get(0);
        assertEquals(0, analysed.getIsTemp());
        assertEquals(3, analysed.getCount());
    }

    @Test
    public void localSearchFindsAFileByPartOfItsName() throws Exception {
        scanned();
        SDCardSearchActivity search = start(SDCardSearchActivity.class, new Intent());
        type(search, R.id.search_view, "");
        type(search, R.id.search_view, "小说");
        settle();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.bookRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
