/*
 * Holds one contact's fields as strings and can be filled from a Contacts cursor row, from a JSON
 * object, or directly from name, number and email. Each field starts at a default, "" for most and
 * "false" for the verification flag. A field keeps that default when the source lacks the matching
 * column or key. Instances are Serializable and can carry a list of nested contacts built up
 * through setmCantactModel.
 */
package com.quarizo.oskzay.contacts.model;

import android.database.Cursor;

import com.quarizo.oskzay.data.sqldb.DBConstant;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ConstactModel implements Serializable {

    String Name = "";
    String PhoneNumber = "";
    String EmailID = "";
    String PhotoUri = "";
    String IsSeltaTraAcc = "";
    String isContactUpload = "";
    String VcardUri = "";
    String isVerified = "false";
    boolean expand = false;
    int _id = 0;
    /**
     * Child contacts of this same type, so serialising a model also serialises every nested
     * contact.
     */
    ArrayList<ConstactModel> mContactModel = new ArrayList<>();
    private int type = 0;

    public ConstactModel() {

    }

    /**
     * Reads the cursor's current row, so the cursor must already be positioned on a row. A column
     * is read only if it is in the projection, so a cursor over a subset of columns leaves the
     * rest at their defaults. A SQL NULL in a present text column replaces the default with null.
     */
    public ConstactModel(Cursor cursor) {

        if (checkColumnExist(DBConstant.COLUMN_PRIMARY_KEY_ID, cursor))
            set_id(cursor.getInt(cursor.getColumnIndex(DBConstant.COLUMN_PRIMARY_KEY_ID)));

        if (checkColumnExist(DBConstant.KEY_NAME, cursor))
            setName(cursor.getString(cursor.getColumnIndex(DBConstant.KEY_NAME)));

        if (checkColumnExist(DBConstant.KEY_MOBILE_NUMBER, cursor))
            setMobileNo(cursor.getString(cursor.getColumnIndex(DBConstant.KEY_MOBILE_NUMBER)));

        if (checkColumnExist(DBConstant.KEY_EMAIL_ID, cursor))
            setEmail(cursor.getString(cursor.getColumnIndex(DBConstant.KEY_EMAIL_ID)));

        // The "id" column is stored in IsSeltaTraAcc through setId/getId.
        if (checkColumnExist(DBConstant.COLUMN_ID, cursor))
            setId(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_ID)));

        if (checkColumnExist(DBConstant.COLUMN_PHOTO_URL, cursor))
            setPhotoUrl(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_PHOTO_URL)));

        if (checkColumnExist(DBConstant.KEY_ISCONTACT_UPLOAED, cursor))
            setIsContactUpload(cursor.getString(cursor.getColumnIndex(DBConstant.KEY_ISCONTACT_UPLOAED)));

        if (checkColumnExist(DBConstant.KEY_VCFURI, cursor))
            setVcfUri(cursor.getString(cursor.getColumnIndex(DBConstant.KEY_VCFURI)));

        if (checkColumnExist(DBConstant.KEY_IS_VERIFY, cursor))
            setIsVerified(cursor.getString(cursor.getColumnIndex(DBConstant.KEY_IS_VERIFY)));

    }



    public ConstactModel(String name, String MobileNo, String emailId) {
        setName(name);
        setMobileNo(MobileNo);
        setEmail(emailId);
    }

    /**
     * Only the keys Name, PhoneNumber and EmailID are read; absent keys keep the empty defaults
     * and any other keys are ignored.
     */
    public ConstactModel(JSONObject obj) throws JSONException {

        if (obj.has("Name"))
            setName(obj.getString("Name"));

        if (obj.has("PhoneNumber"))
            setMobileNo(obj.getString("PhoneNumber"));

        if (obj.has("EmailID"))
            setEmail(obj.getString("EmailID"));

    }


    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVcfUri() {
        return VcardUri;
    }

    public void setVcfUri(String vcfUri) {
        this.VcardUri = vcfUri;
    }

    public String getIsContactUpload() {
        return isContactUpload;
    }

    public void setIsContactUpload(String isContactUpload) {
        this.isContactUpload = isContactUpload;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getMobileNo() {
        return PhoneNumber;
    }

    public void setMobileNo(String mobileNo) {
        this.PhoneNumber = mobileNo;
    }

    public String getEmail() {
        return EmailID;
    }

    public void setEmail(String email) {
        this.EmailID = email;
    }

    public String getPhotoUrl() {
        return PhotoUri;
    }

    public void setPhotoUrl(String photoUrl) {
        this.PhotoUri = photoUrl;
    }

    public String getId() {
        return IsSeltaTraAcc;
    }

    public void setId(String id) {
        this.IsSeltaTraAcc = id;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this model.
     */
    public ArrayList<ConstactModel> getmTransationModel() {
        return mContactModel;
    }

    /**
     * Appends one contact rather than replacing the list; passing the same object twice stores it
     * twice.
     */
    public void setmCantactModel(ConstactModel mTransationModel) {
        this.mContactModel.add(mTransationModel);
    }

    /**
     * getColumnIndex returns -1 for a column absent from the cursor, so any index of 0 or more
     * means present; a null cursor counts as having no columns.
     */
    public boolean checkColumnExist(String columnName, Cursor cursor) {
        boolean isExist = false;
        if (cursor != null) {
            if (cursor.getColumnIndex(columnName) >= 0) {
                isExist = true;
            }
        }
        return isExist;
    }


}
