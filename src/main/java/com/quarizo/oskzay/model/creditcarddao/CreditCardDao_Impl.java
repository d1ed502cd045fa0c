/*
 * Stores and reads card details in the cardDetailTable SQLite table through Room. The constructor
 * builds two statement adapters on the shared database: one for INSERT OR REPLACE and one for an
 * UPDATE keyed on userId, each binding the six model fields in column order. insertCardDetails and
 * updateCardDetails run their adapter inside a transaction. getCardDetails runs a one-row query
 * and maps the cursor back into a CardDetailModel. All three methods run synchronously on the
 * calling thread.
 */
package com.quarizo.oskzay.model.creditcarddao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CreditCardDao_Impl implements CreditCardDao {
    /**
     * Shared by both adapters and the query; it owns the connection and the transaction state that
     * each method begins and ends.
     */
    private final RoomDatabase db;

    private final EntityInsertionAdapter<CardDetailModel> __insertionAdapterOfCardDetailModel;

    private final EntityDeletionOrUpdateAdapter<CardDetailModel> __updateAdapterOfCardDetailModel;

    public CreditCardDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfCardDetailModel = new EntityInsertionAdapter<CardDetailModel>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing key is replaced rather than
                // making the insert fail.
                return "INSERT OR REPLACE INTO `cardDetailTable` (`userId`,`cardHolderName`,`cardNumber`,`cardCvv`,`cardExpMonth`,`cardExpYear`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CardDetailModel value) {
                // Bind indexes are 1-based and follow the column list above. A null Integer userId
                // binds SQL NULL; unboxing it with bindLong would throw.
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getUserId());
                }
                if (value.getCardHolderName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCardHolderName());
                }
                if (value.getCardNumber() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCardNumber());
                }
                if (value.getCardCvv() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCardCvv());
                }
                if (value.getCardExpMonth() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCardExpMonth());
                }
                if (value.getCardExpYear() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCardExpYear());
                }
            }
        };
        this.__updateAdapterOfCardDetailModel = new EntityDeletionOrUpdateAdapter<CardDetailModel>(__db) {
            @Override
            public String createQuery() {
                // userId appears twice: index 1 sets the new value and index 7 selects the row, so
                // the update targets the row whose userId equals the model's own.
                return "UPDATE OR ABORT `cardDetailTable` SET `userId` = ?,`cardHolderName` = ?,`cardNumber` = ?,`cardCvv` = ?,`cardExpMonth` = ?,`cardExpYear` = ? WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CardDetailModel value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getUserId());
                }
                if (value.getCardHolderName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCardHolderName());
                }
                if (value.getCardNumber() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCardNumber());
                }
                if (value.getCardCvv() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCardCvv());
                }
                if (value.getCardExpMonth() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCardExpMonth());
                }
                if (value.getCardExpYear() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCardExpYear());
                }
                // If userId is null the WHERE clause becomes userId = NULL, which SQL never treats
                // as true, so no row is updated and handle returns 0.
                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getUserId());
                }
            }
        };
    }

    @Override
    public void insertCardDetails(CardDetailModel cardDetailModel) {
        // Room check that throws if this blocking call is made while a suspending transaction is
        // active.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfCardDetailModel.insert(cardDetailModel);
            // Reached only when insert did not throw. endTransaction in the finally block then
            // commits; without this call it rolls back.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int updateCardDetails(CardDetailModel cardDetailModel) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle returns the number of rows changed: 0 when no row has that userId, 1 for a
            // single match, and more if several rows share it.
            int _total = 0 + this.__updateAdapterOfCardDetailModel.handle(cardDetailModel);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public CardDetailModel getCardDetails() {
        // Sorting by userId descending with Limit 1 picks the row with the largest userId; the
        // query takes zero bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From cardDetailTable order by userId desc Limit 1 ", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column indexes are looked up once by name, and getColumnIndexOrThrow throws if the
            // table lacks a column.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolderName");
            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
            final int _cursorIndexOfCardCvv = CursorUtil.getColumnIndexOrThrow(_cursor, "cardCvv");
            final int _cursorIndexOfCardExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpMonth");
            final int _cursorIndexOfCardExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpYear");
            final CardDetailModel _result;
            if(_cursor.moveToFirst()) {
                _result = new CardDetailModel();
                final Integer _tmpUserId;
                // getInt would return 0 for a NULL column, so isNull is checked first to keep null
                // distinct from a userId of 0.
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                _result.setCardHolderName(_cursor.getString(_cursorIndexOfCardHolderName));
                _result.setCardNumber(_cursor.getString(_cursorIndexOfCardNumber));
                _result.setCardCvv(_cursor.getString(_cursorIndexOfCardCvv));
                _result.setCardExpMonth(_cursor.getString(_cursorIndexOfCardExpMonth));
                _result.setCardExpYear(_cursor.getString(_cursorIndexOfCardExpYear));
            } else {
                // An empty table yields null, so callers must check the result before using it.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released back to Room's pool even when an
            // exception occurs; the statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }
}
