/*
 * Supplies CREATE TABLE text for Contacts and notify_msg_storage; columns after _id have no
 * declared type, so SQLite keeps each value's own type.
 */
package com.quarizo.oskzay.data.sqldb;

class DbTables {


    String getContactTb() {
        // This column order fixes the positions bound in OneStopCustomerProvider.bulkInsert.
        return "CREATE TABLE IF NOT EXISTS Contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,name, email, id, photourl, mobileNumber, isContactUpload, vcfUri, IsVerify);";
    }

    String getNotifyMsgTb() {
        return " CREATE TABLE notify_msg_storage ( _id INTEGER PRIMARY KEY AUTOINCREMENT, notify_type, notify_message, notify_date,KEY_SERVER_MSG,KEY_SERVER_TITLE );";
    }

}
