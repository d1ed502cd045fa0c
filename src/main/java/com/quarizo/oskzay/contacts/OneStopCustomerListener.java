package com.quarizo.oskzay.contacts;

import android.net.Uri;
import android.provider.BaseColumns;

import com.quarizo.oskzay.data.sqldb.DBConstant;

/**
 * Contract of OneStopCustomerProvider: its authority and the Contacts table other apps read and
 * ContactsService rewrites. The column names are those of DbTables' Contacts table.
 */
public final class OneStopCustomerListener {

    public static final String AUTHORITY = "onestopcustomer";
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    private OneStopCustomerListener() {
    }

    public static final class Contacts implements BaseColumns {

        public static final String PATH = "Contacts";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, PATH);

        public static final String NAME = DBConstant.KEY_NAME;
        public static final String EMAIL = DBConstant.KEY_EMAIL_ID;
        public static final String MOBILE_NUMBER = DBConstant.KEY_MOBILE_NUMBER;

        private Contacts() {
        }
    }
}
