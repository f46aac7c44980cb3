/*
 * Upgrade listener for the database setup; its onUpgrade leaves the database untouched for every
 * version change.
 */
package com.ixlara.lite.util;

import android.database.sqlite.SQLiteDatabase;

import com.ixlara.corelibrary.db.DbUpgradeListener;

final class EmptyDatabaseUpgrader implements DbUpgradeListener {
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // no schema migrations
    }
}
