/*
 * Column and table names shared by the SQL in DbTables, the provider's projection map and the
 * model's cursor reads. The first group matches the Contacts columns and the second the
 * notify_msg_storage table.
 */
package com.quarizo.oskzay.data.sqldb;

public interface DBConstant {

    String PHONE = "Phone";
    String COLUMN_ID = "id";
    String KEY_EMAIL_ID = "email";
    String KEY_NAME = "name";
    String KEY_MOBILE_NUMBER = "mobileNumber";
    String COLUMN_PHOTO_URL = "photourl";
    String KEY_ISCONTACT_UPLOAED = "isContactUpload";
    String KEY_VCFURI = "vcfUri";
    String KEY_IS_VERIFY = "IsVerify";
    String COLUMN_PRIMARY_KEY_ID = "_id";

    String DATABASE_TABLE_NOTIFICATION_MSG_STORAGE = "notify_msg_storage";
    String KEY_NOTIFY_MSG = "notify_message";
    String KEY_NOTIFY_DATE = "notify_date";
    String KEY_NOTIFY_TYPE = "notify_type";

    String KEY_SERVER_MSG = "KEY_SERVER_MSG";
    String KEY_SERVER_TITLE = "KEY_SERVER_TITLE";
}
