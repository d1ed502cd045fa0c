/*
 * Names the database file after the package string at schema version 1 and builds both tables from
 * DbTables when the file is first created.
 */
package com.quarizo.oskzay.data.sqldb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app database and creates its tables.
 */

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String databaseName = "com.quarizo.oskzay";
    private static final int databaseVersion = 1;
    private DbTables dbTables;


    public DatabaseHelper(Context mContext) {
        super(mContext, databaseName, null, databaseVersion);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate only when the database file does not yet exist, so these
        // statements run once per new file.
        initTable();
        db.execSQL(dbTables.getContactTb());
        db.execSQL(dbTables.getNotifyMsgTb());
        dbTables = null;
    }

    private void initTable() {
        if (dbTables == null) {
            dbTables = new DbTables();
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        initTable();
        dbTables = null;
    }

}
