/*
 * Creates the database file imread.db through the core library, supplying an upgrader that
 * performs no migrations.
 */
package com.ixlara.lite.util;

import android.content.Context;

import com.ixlara.corelibrary.db.DatabaseManager;

public final class DatabaseUpdater {

    public static void updatedDB(Context context) {
        DatabaseManager.create(context, "imread.db", true, 1, new EmptyDatabaseUpgrader());
    }
}
