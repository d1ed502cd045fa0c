/*
 * Keeps one process-wide SQLite connection in static fields: dm is the DatabaseHelper, and db is
 * the writable database opened from it with write-ahead logging. getDataHelper creates the single
 * instance lazily. The raw query, insert and delete wrappers first call validateDbInstance, which
 * reopens a closed db through dm; when no database is available they return null or -1.
 * Notifications are stored one per row in notify_msg_storage, with the message written as
 * toString() text and parsed back into a key-value map when the inbox is read.
 */
package com.quarizo.oskzay.data.sqldb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.quarizo.oskzay.model.NotificationMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DBHelper implements DBConstant {
    /**
     * Public and static so OneStopCustomerProvider can copy it; it is closed and replaced whenever
     * the constructor runs again.
     */
    public static DatabaseHelper dm;
    private static SQLiteDatabase db;
    private static DBHelper instance;
    private Context mContext = null;

    /**
     * Sets instance, so a direct call replaces the singleton that getDataHelper returns. It closes
     * the previous helper and connection before building new ones, leaving only the new pair open
     * through the statics.
     */
    public DBHelper(Context context) {
        instance = this;

        if (dm != null) {
            dm.close();
            dm = null;
        }
        if (db != null && db.isOpen())
            db.close();

        dm = new DatabaseHelper(context);
        mContext = context;
        open();
    }

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static DBHelper getDataHelper(Context context) {
        if (instance == null) {
            instance = new DBHelper(context);
        }
        return instance;
    }


    /**
     * Returns false only when db was never opened, or when it is closed and dm is null; a closed
     * db with a helper present is reopened in writable mode.
     */
    private boolean validateDbInstance() {
        if (db != null) {
            if (!db.isOpen() && dm != null) {
                db = dm.getWritableDatabase();
                return true;
            }
            if (db.isOpen())
                return true;
        }
        return false;
    }

    private DBHelper open() throws SQLException {

        // Write-ahead logging is turned on only when a new connection is opened here.
        if (db == null || !db.isOpen()) {
            db = dm.getWritableDatabase();
            dm.setWriteAheadLoggingEnabled(true);
        }

        return this;

    }


    /**
     * Returns null when no database is available; otherwise the caller owns the cursor and must
     * close it.
     */
    public Cursor rawQuery(String query, String[] selTabl) {
        boolean ret = validateDbInstance();
        if (!ret)
            return null;

        return db.rawQuery(query, selTabl);
    }

    /**
     * Returns -1 when no database is available, otherwise the number of rows removed; a null where
     * clause removes every row.
     */
    public int rawDelete(String dataBaseName, String left, String[] right) {
        boolean ret = validateDbInstance();
        if (!ret)
            return -1;
        return db.delete(dataBaseName, left, right);
    }

    public void insertNotificationData(NotificationMessage notification) {
        try{
            ContentValues values = new ContentValues();
            // The message is stored as its toString() text, which getNotificationMessageList
            // expects in the {key=value, ...} form.
            values.put(KEY_NOTIFY_MSG, notification.getMessage().toString());
            values.put(KEY_NOTIFY_DATE, notification.getDateAndTime());
            values.put(KEY_NOTIFY_TYPE, notification.getType());
            values.put(KEY_SERVER_MSG, notification.getMsg());
            values.put(KEY_SERVER_TITLE, notification.getTitle());
            // Writes through db directly without validateDbInstance; any failure, including a null
            // message or a closed database, is swallowed and nothing is stored.
            db.insert(DBConstant.DATABASE_TABLE_NOTIFICATION_MSG_STORAGE, null, values);
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Returns -1 both when no database is available and when SQLiteDatabase.insert itself fails,
     * so callers cannot tell the two apart.
     */
    public long rawInsert(String query, String str, ContentValues values) {
        boolean ret = validateDbInstance();
        if (!ret)
            return -1;
        return db.insert(query, str, values);
    }

    /**
     * With no database or no rows the result is an empty list. No ORDER BY is given, so rows come
     * back in whatever order SQLite chooses.
     */
    public ArrayList<NotificationMessage> getNotificationMessageList(){
        ArrayList<NotificationMessage> notificationMessageArrayList = new ArrayList<>(0);
        String sql = "SELECT * FROM " + DATABASE_TABLE_NOTIFICATION_MSG_STORAGE;
        Cursor cursor = rawQuery(sql, null);
        NotificationMessage notificationMessage;

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                notificationMessageArrayList = new ArrayList<>(cursor.getCount());
                do {
                    notificationMessage = new NotificationMessage();
                    // Sno holds the _id as text, the form deleteNotification takes.
                    notificationMessage.setSno(cursor.getString(cursor.getColumnIndex(COLUMN_PRIMARY_KEY_ID)));

                    try{

                        // stored message is a Map.toString() form: "{key=value, key=value}"
                        Map<String,String> strm = new HashMap<>();
                        // A NULL stored message leaves data null, which throws inside this try as
                        // well and leaves that row's message unset.
                        String data = cursor.getString(cursor.getColumnIndex(KEY_NOTIFY_MSG));
                        // Example: "{a=1, b=2}" becomes "a=1, b=2", then the pairs "a=1" and
                        // "b=2", giving the keys "a" and "b". An empty map gives no pairs. A value
                        // containing ',' or '=' splits wrongly. A pair without '=' throws, which
                        // leaves that row's message unset while its other fields are still read.
                        if(data.contains("{")) {
                            data = data.replaceAll("\\{","");
                        }
                        if(data.contains("}")){
                            data = data.replaceAll("\\}","");
                        }String pairs[] = data.isEmpty() ? new String[0] : data.split(", ");
                        String pairsInside;

                        for(int i=0;i<pairs.length;i++){
                            pairsInside =pairs[i];
                            System.out.println("pairsInside:"+pairsInside);
                            String pairsInn[] = pairsInside.split("=");
                            strm.put(pairsInn[0],pairsInn[1]);
                        }

                        notificationMessage.setMessage(strm);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notificationMessage.setDateAndTime(cursor.getString(cursor.getColumnIndex(KEY_NOTIFY_DATE)));
                    notificationMessage.setType(cursor.getString(cursor.getColumnIndex(KEY_NOTIFY_TYPE)));
                    notificationMessage.setMsg(cursor.getString(cursor.getColumnIndex(KEY_SERVER_MSG)));
                    notificationMessage.setTitle(cursor.getString(cursor.getColumnIndex(KEY_SERVER_TITLE)));
                    notificationMessageArrayList.add(notificationMessage);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return notificationMessageArrayList;
    }

    public ArrayList<NotificationMessage> getNotificationMessagePaymentList(){
        @SuppressWarnings("MismatchedQueryAndUpdateOfCollection") ArrayList<NotificationMessage> notificationMessageArrayList = new ArrayList<>(0);
        // Selects rows whose notify_type is exactly 'Payment', newest first by the stored
        // notify_date value.
        String sql = "SELECT * FROM " + DATABASE_TABLE_NOTIFICATION_MSG_STORAGE+" "+"WHERE"+" "+KEY_NOTIFY_TYPE+" = 'Payment' ORDER BY "+KEY_NOTIFY_DATE+" DESC ";

        Cursor cursor = rawQuery(sql, null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                notificationMessageArrayList = new ArrayList<>(cursor.getCount());
                do {
                    cursor.getString(cursor.getColumnIndex(COLUMN_PRIMARY_KEY_ID));
                    cursor.getString(cursor.getColumnIndex(KEY_NOTIFY_MSG));
                    cursor.getString(cursor.getColumnIndex(KEY_NOTIFY_DATE));
                    cursor.getString(cursor.getColumnIndex(KEY_NOTIFY_TYPE));
                } while (cursor.moveToNext());
            }
        } else {
            // Returns null when no database is available, unlike getNotificationMessageList, which
            // returns an empty list.
            return null;
        }
        cursor.close();
        return notificationMessageArrayList;
    }

    public boolean deleteNotification(String Sno) {
        // True only when at least one row was deleted; false for an unmatched id or when rawDelete
        // returns -1. A null Sno becomes the text "null", which matches no row.
        return rawDelete(DATABASE_TABLE_NOTIFICATION_MSG_STORAGE, COLUMN_PRIMARY_KEY_ID + "=?", new String[]{String.valueOf(Sno)}) > 0;
    }

    /**
     * Empties the inbox. Returns the number of rows removed, or -1 when no usable database exists.
     */
    public int deleteAllNotifications() {
        return rawDelete(DATABASE_TABLE_NOTIFICATION_MSG_STORAGE, null, null);
    }

}
