package com.quarizo.oskzay.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarizo.oskzay.data.sqldb.DBConstant;
import com.quarizo.oskzay.data.sqldb.DBHelper;
import com.quarizo.oskzay.data.sqldb.DatabaseHelper;

import java.util.HashMap;

public class OneStopCustomerProvider extends ContentProvider {

    /**
     * Holds the helper that DBHelper.dm referenced when onCreate ran; being static, every provider
     * instance uses that one helper.
     */
    public static DatabaseHelper mOpenHelper;
    /**
     * Identity map over the nine Contacts columns: each name maps to itself, so these are the only
     * names a query projection may use.
     */
    private static HashMap<String, String> sContactsProjectionMap;
    private final static int CONTACTS = 1;
    private final static int MESSAGES = 2;
    private final static int BUS = 3;
    private final static int KICKBACK = 4;
    private final static int BANKCASHOUTNUMBER = 5;
    /**
     * Only the Contacts path is registered below, so any other URI yields NO_MATCH and falls to
     * the default branches.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        URI_MATCHER.addURI("onestopcustomer", "Contacts", CONTACTS);
        sContactsProjectionMap = new HashMap<String, String>();
        sContactsProjectionMap.put(DBConstant.COLUMN_PRIMARY_KEY_ID, DBConstant.COLUMN_PRIMARY_KEY_ID);
        sContactsProjectionMap.put(DBConstant.KEY_NAME, DBConstant.KEY_NAME);
        sContactsProjectionMap.put(DBConstant.KEY_EMAIL_ID, DBConstant.KEY_EMAIL_ID);
        sContactsProjectionMap.put(DBConstant.COLUMN_ID, DBConstant.COLUMN_ID);
        sContactsProjectionMap.put(DBConstant.COLUMN_PHOTO_URL, DBConstant.COLUMN_PHOTO_URL);
        sContactsProjectionMap.put(DBConstant.KEY_MOBILE_NUMBER, DBConstant.KEY_MOBILE_NUMBER);
        sContactsProjectionMap.put(DBConstant.KEY_ISCONTACT_UPLOAED, DBConstant.KEY_ISCONTACT_UPLOAED);
        sContactsProjectionMap.put(DBConstant.KEY_VCFURI, DBConstant.KEY_VCFURI);
        sContactsProjectionMap.put(DBConstant.KEY_IS_VERIFY, DBConstant.KEY_IS_VERIFY);


    }

    @Override
    public boolean onCreate() {
        // Creates the DBHelper singleton on first use, which builds DBHelper.dm and opens the
        // database with write-ahead logging; later calls reuse the existing singleton.
        DBHelper.getDataHelper(getContext());
        mOpenHelper = DBHelper.dm;
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // Strict mode makes a projection column missing from the map throw instead of passing
        // through; the catch below turns that into a null cursor.
        qb.setStrict(true);
        switch (URI_MATCHER.match(uri)) {

            case CONTACTS:
                qb.setTables("Contacts");
                qb.setProjectionMap(sContactsProjectionMap);
                break;
        }

        SQLiteDatabase db = mOpenHelper.getReadableDatabase();

        Cursor c = null;
        try {
            // A null projection selects every mapped column; group-by and having are always null
            // here. Any exception, including a malformed selection, is printed and the caller
            // receives null instead of a cursor.
            c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {

        String table;
        switch (URI_MATCHER.match(uri)) {
            case CONTACTS:
                table = "Contacts";

                break;

            case MESSAGES:
                table = "table_messages";
                break;

            case BUS:
                table = "BUSCITY";
                break;

            case KICKBACK:
                table = "viewkickback";
                break;

            case BANKCASHOUTNUMBER:
                table = "CashBankOutNumber";
                break;
            default:
                table = "";
        }

        // An unrecognised URI leaves table empty, so nothing is written and the caller gets its
        // own URI back unchanged.
        if (!TextUtils.isEmpty(table)) {
            long id = mOpenHelper.getWritableDatabase().insert(table, null, values);
            return ContentUris.withAppendedId(uri, id);
        }
        return uri;

    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {

        String table;
        switch (URI_MATCHER.match(uri)) {
            case CONTACTS:
                table = "Contacts";
                break;
            default:
                table = "";
        }

        int numVal = 0;

        // A null selection deletes every Contacts row; the result is the count removed, and
        // unmatched URIs return 0 without touching the database.
        if (!TextUtils.isEmpty(table)) {

            numVal = mOpenHelper.getWritableDatabase().delete(table, selection, selectionArgs);
        }
        return numVal;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        String table;
        switch (URI_MATCHER.match(uri)) {
            case CONTACTS:
                table = "Contacts";
                break;
            default:
                table = "";
        }
        int rowId = 0;
        // Returns the number of rows changed, not a row id; unmatched URIs return 0 without
        // opening the database.
        if (!TextUtils.isEmpty(table)) {
            rowId = mOpenHelper.getWritableDatabase().update(table, values, selection, selectionArgs);
        }
        return rowId;
    }


    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        SQLiteStatement statement;
        // The nine placeholders follow the column order of the Contacts CREATE TABLE (_id, name,
        // email, id, photourl, mobileNumber, isContactUpload, vcfUri, IsVerify), so any change to
        // that order must be mirrored in the bind indexes below.
        String SQL_INSERT_CASE = "" +
                "" +
                "INSERT INTO Contacts VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        switch (URI_MATCHER.match(uri)) {
            case CONTACTS:
                statement = db.compileStatement(SQL_INSERT_CASE);
                // One transaction around all rows commits them together at endTransaction rather
                // than one implicit transaction per row.
                db.beginTransaction();
                for (ContentValues v : values) {
                    try {
                        // index 1 (_id) is left unbound so it is auto-generated
                        statement.clearBindings();
                        // bindString throws on a null value, so a ContentValues lacking any of
                        // these keys is skipped by the catch below while the remaining rows are
                        // still inserted.
                        statement.bindString(2, v.getAsString(DBConstant.KEY_NAME));
                        statement.bindString(3, v.getAsString(DBConstant.KEY_EMAIL_ID));
                        statement.bindString(4, v.getAsString(DBConstant.COLUMN_ID));
                        statement.bindString(5, v.getAsString(DBConstant.COLUMN_PHOTO_URL));
                        statement.bindString(6, v.getAsString(DBConstant.KEY_MOBILE_NUMBER));
                        statement.bindString(7, v.getAsString(DBConstant.KEY_ISCONTACT_UPLOAED));
                        statement.bindString(8, v.getAsString(DBConstant.KEY_VCFURI));
                        statement.bindString(9, v.getAsString(DBConstant.KEY_IS_VERIFY));

                        statement.execute();
                    }catch (Exception e){

                    }
                }
                // Marked successful unconditionally, so every row that executed is committed even
                // when others were skipped.
                db.setTransactionSuccessful();
                db.endTransaction();
                statement.close();
                break;

            default:
                break;
        }
        // Returns 0 whatever the URI or the number of rows inserted.
        return 0;
    }
}
