package com.ixlara.corelibrary.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.util.SqlBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private static BookShelfEntity book(String contentId, String name) {
        BookShelfEntity entity = new BookShelfEntity();
        entity.setContent_id(contentId);
        entity.setName(name);
        return entity;
    }

    @Test
    public void keepsFindsUpdatesAndDeletesShelfBooks() {
        DatabaseManager db = DatabaseManager.create(RuntimeEnvironment.getApplication(), "imread.db");
        db.save(book("1001", "三体"));
        db.save(book("1002", "活着"));

        List<BookShelfEntity> found = db.findAllByWhere(BookShelfEntity.class, SqlBuilder.sqlWhereWithContentId("1002"));
        assertEquals(1, found.size());
        assertEquals("活着", found.get(0).getName());
        assertEquals(2, db.checkDataCount(BookShelfEntity.class));

        BookShelfEntity changed = found.get(0);
        changed.setName("活着（新版）");
        db.update(changed, SqlBuilder.sqlWhereWithContentId("1002"));
        assertEquals("活着（新版）", db.findById(changed.getId(), BookShelfEntity.class).getName());

        db.deleteByWhere(BookShelfEntity.class, SqlBuilder.sqlWhereWithContentId("1001"));
        assertFalse(db.checkDataExist(BookShelfEntity.class, SqlBuilder.sqlWhereWithContentId("1001")));
        assertTrue(db.checkDataExist(BookShelfEntity.class, SqlBuilder.sqlWhereWithContentId("1002")));
    }
}
