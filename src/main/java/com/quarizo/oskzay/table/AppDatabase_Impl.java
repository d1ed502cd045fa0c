/*
 * Implements a Room database for a single table, cardDetailTable, which createOpenHelper builds,
 * checks and opens through a RoomOpenHelper delegate at schema version 1. On first creation the
 * delegate issues the CREATE TABLE statements and records an identity hash in room_master_table.
 * On later opens, Room compares the stored hash, and onValidateSchema compares the live table
 * against the expected columns. The invalidation tracker watches the same table, clearAllTables
 * empties it, and cardDetails lazily builds the one CreditCardDao_Impl bound to this database.
 */
package com.quarizo.oskzay.table;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quarizo.oskzay.model.creditcarddao.CreditCardDao;
import com.quarizo.oskzay.model.creditcarddao.CreditCardDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class AppDatabase_Impl extends AppDatabase {
    // Volatile so that the unsynchronized read in cardDetails sees a fully built DAO published by
    // another thread.
    private volatile CreditCardDao _creditCardDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 here is the schema version. The first hash string passed after the delegate
        // matches the one written into room_master_table, and the second is Room's legacy hash;
        // Room checks these against what the database file stores when it opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // userId is an INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so SQLite
                // assigns a fresh id when a row is inserted with a null id; every other column
                // rejects nulls.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cardDetailTable` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT, `cardHolderName` TEXT NOT NULL, `cardNumber` TEXT NOT NULL, `cardCvv` TEXT NOT NULL, `cardExpMonth` TEXT NOT NULL, `cardExpYear` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps exactly one row, so re-running
                // creation overwrites the hash instead of adding a second one.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cda68f7f78c33eecff2d506fb496500')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the table first, then tells each registered callback that a destructive
                // migration wiped the data.
                _db.execSQL("DROP TABLE IF EXISTS `cardDetailTable`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables, letting registered callbacks seed or inspect the
                // fresh schema.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before internalInitInvalidationTracker, because the
                // tracker installs its bookkeeping through this open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's full-text-search sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsCardDetailTable = new HashMap<String, TableInfo.Column>(6);
                // The Column arguments are name, SQL type, notNull and primary-key position:
                // userId is nullable with position 1, and each TEXT column is notNull with
                // position 0, meaning it is not part of the key.
                _columnsCardDetailTable.put("userId", new TableInfo.Column("userId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCardDetailTable.put("cardHolderName", new TableInfo.Column("cardHolderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCardDetailTable.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCardDetailTable.put("cardCvv", new TableInfo.Column("cardCvv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCardDetailTable.put("cardExpMonth", new TableInfo.Column("cardExpMonth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCardDetailTable.put("cardExpYear", new TableInfo.Column("cardExpYear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCardDetailTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCardDetailTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCardDetailTable = new TableInfo("cardDetailTable", _columnsCardDetailTable, _foreignKeysCardDetailTable, _indicesCardDetailTable);
                // Reads the actual table layout; any difference, such as a column losing NOT NULL,
                // yields an invalid result whose message shows Expected and Found, and Room then
                // refuses to open the database.
                final TableInfo _existingCardDetailTable = TableInfo.read(_db, "cardDetailTable");
                if (!_infoCardDetailTable.equals(_existingCardDetailTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "cardDetailTable(com.quarizo.oskzay.model.creditcarddao.CardDetailModel).\n"
                            + " Expected:\n" + _infoCardDetailTable + "\n"
                            + " Found:\n" + _existingCardDetailTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1cda68f7f78c33eecff2d506fb496500", "3734173557b1836370b4cb460adb4d20");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because this schema has no full-text-search shadow tables and no
        // views, so only cardDetailTable is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cardDetailTable");
    }

    @Override
    public void clearAllTables() {
        // Fails fast if called on the main thread, since deleting and vacuuming block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs inside a transaction so that observers are notified once, when it
            // commits.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `cardDetailTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after endTransaction, because SQLite rejects VACUUM
            // inside an open transaction; the inTransaction check skips it when an outer
            // transaction is still active.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CreditCardDao cardDetails() {
        // Fast path without a lock. The synchronized re-check below stops two threads that both
        // saw null from creating two DAO instances.
        if (_creditCardDao != null) {
            return _creditCardDao;
        } else {
            synchronized(this) {
                if(_creditCardDao == null) {
                    _creditCardDao = new CreditCardDao_Impl(this);
                }
                return _creditCardDao;
            }
        }
    }
}
