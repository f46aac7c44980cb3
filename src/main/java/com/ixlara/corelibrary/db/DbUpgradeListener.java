package com.ixlara.corelibrary.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库版本升级时回调
 */
public interface DbUpgradeListener {
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
