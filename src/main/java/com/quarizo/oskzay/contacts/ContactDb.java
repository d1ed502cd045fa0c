package com.quarizo.oskzay.contacts;

import android.content.Context;
import android.database.Cursor;

import com.quarizo.oskzay.contacts.model.ConstactModel;
import com.quarizo.oskzay.data.sqldb.DBHelper;

import java.util.ArrayList;

/**
 * Reads the app's stored contacts (the Contacts table that OneStopCustomerProvider serves), the
 * list ContactsService merges the device's contacts into.
 */
public class ContactDb {

    private static ContactDb instance;
    private final Context context;

    private ContactDb(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ContactDb getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ContactDb(context);
        }
        return instance;
    }

    /** Every stored contact in row order; empty when the table is empty or cannot be read. */
    public ArrayList<ConstactModel> getContactsDetailsDB() {
        ArrayList<ConstactModel> contacts = new ArrayList<>();
        Cursor cursor = DBHelper.getDataHelper(context).rawQuery("SELECT * FROM Contacts ORDER BY _id", null);
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                contacts.add(new ConstactModel(cursor));
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }
}
