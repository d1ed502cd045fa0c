package com.quarizo.oskzay.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts provider, which Robolectric lacks: raw contacts and their data rows
 * (name, phone, e-mail) go in as another app inserts them, and come out as the Contacts, Phone
 * and Email tables the phone's provider answers with.
 */
public class DeviceContacts extends ContentProvider {

    private final List<ContentValues> data = new ArrayList<>();
    private int rawContacts;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if ("raw_contacts".equals(uri.getPath().substring(1))) {
            return ContentUris.withAppendedId(uri, ++rawContacts);
        }
        data.add(values);
        return ContentUris.withAppendedId(uri, data.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String path = uri.getPath().substring(1);
        if (path.equals("contacts")) {
            MatrixCursor c = new MatrixCursor(new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
            for (long id = 1; id <= rawContacts; id++) {
                c.addRow(new Object[]{id, first(id, StructuredName.CONTENT_ITEM_TYPE), first(id, Phone.CONTENT_ITEM_TYPE) == null ? 0 : 1});
            }
            return c;
        }
        String type = path.equals("data/phones") ? Phone.CONTENT_ITEM_TYPE : Email.CONTENT_ITEM_TYPE;
        MatrixCursor c = new MatrixCursor(new String[]{Data.CONTACT_ID, Data.DATA1, Data.PHOTO_URI, Data.LOOKUP_KEY});
        long id = Long.parseLong(args[0]);
        for (ContentValues v : data) {
            if (v.getAsLong(Data.RAW_CONTACT_ID) == id && type.equals(v.getAsString(Data.MIMETYPE))) {
                c.addRow(new Object[]{id, v.getAsString(Data.DATA1), null, "lookup" + id});
            }
        }
        return c;
    }

    private String first(long id, String type) {
        for (ContentValues v : data) {
            if (v.getAsLong(Data.RAW_CONTACT_ID) == id && type.equals(v.getAsString(Data.MIMETYPE))) return v.getAsString(Data.DATA1);
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
