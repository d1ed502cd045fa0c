/*
 * Builds the app's contact table from the device address book. Each start compares the rows
 * already in ContactDb, a saved address-book count and a saved sync flag to decide whether a sync
 * is needed. If it is, GetAllContacts runs on a background thread: it reads device contacts (all
 * of them, or only recently updated ones), merges them with the stored rows, and folds duplicates
 * into newData plus a parallel contentValueArrayList. It then replaces the provider table with
 * that list. newData and contentValueArrayList are instance fields rebuilt by removeDuplicatets
 * and read by both task callbacks, so the two lists must stay index-aligned. On success the
 * preferences record the sync and the counts, a package-scoped broadcast goes out, and the service
 * stops itself.
 */
package com.quarizo.oskzay.contacts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.contacts.model.ConstactModel;
import com.quarizo.oskzay.service.PreferenceService;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ContactsService  extends Service{

    private static final String TAG = "ContactsService";
    /** Broadcast in the app once a sync is recorded (BaseActivityMapper.registerDataSyncReceiver). */
    public static final String ACTION_DATA_SYNCED = "com.quarizo.oskzay.DATA_SYNCED";
    /**
     * Deduplicated contacts; entry i always corresponds to contentValueArrayList entry i, because
     * both lists are only changed together by addDataContentValue and setDataContentValue.
     */
    private ArrayList<ConstactModel> newData;
    private ArrayList<ContentValues> contentValueArrayList;

    static boolean flag=false;
    /**
     * Scans the whole list and keeps the index of the last entry whose name and mobile number both
     * equal the arguments, returning -1 when the list is empty or nothing matches. For example,
     * [A/1, B/2, A/1] searched for A/1 gives 2.
     */
    private static int validateDataIsPresentOrNot(ArrayList<ConstactModel> getLoacalPhoneContactDetails, String name, String mobileNo) {
        int flags = -1;
        if (!getLoacalPhoneContactDetails.isEmpty()) {
            for (int i = 0; i < getLoacalPhoneContactDetails.size(); i++) {
                if (getLoacalPhoneContactDetails.get(i).getName().equals(name) && getLoacalPhoneContactDetails.get(i).getMobileNo().equals(mobileNo)) {
                    flags = i;
                }
            }
        }
        return flags;
    }

    //getContactsCount
    private int getContactCount() {
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        Cursor cursor =null;
        try{
            Uri uri = ContactsContract.Contacts.CONTENT_URI;
            ContentResolver contentResolver = MyApplication.getAppContext().getContentResolver();
            cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor == null)
            {
                return 0;
            }
            else
            {
                return cursor.getCount();
            }

        }catch (Exception e){
            return 0;
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * With updateBool false, every contact is read, sorted by display name descending. With true,
     * only recently updated contacts are read. Without permission an empty list is returned. Any
     * exception is printed and the contacts collected up to that point are returned.
     */
    private ArrayList<ConstactModel> ReadLocalDeviceContacts(boolean updateBool) {
        ArrayList<ConstactModel> getLoacalPhoneContactDetails = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return getLoacalPhoneContactDetails;
        }

        String phoneNumber;
        Cursor phoneCursor ;
        String photoUriAvtar ;
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = MyApplication.getAppContext().getContentResolver();

            if(!updateBool){
                //For Displaying Address Book Contact Names in Sorted Order.
                cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name DESC ");
            }else {
                int totalSync;
                int totalCursorSync= 0;

                // The limit is the gap between the current count and the one saved after the last
                // sync. Saved 120 with current 123 gives 3, saved 125 with current 123 gives 2,
                // and equal counts give 5, so the limit is never 0 here.
                totalSync= getContactCount();
                int totalCursorContactSync = PreferenceService.getInstance().getTotalPhoneCursorContact(MyApplication.getAppContext());

                if(totalCursorContactSync > totalSync){
                    totalCursorSync = totalCursorContactSync - totalSync;
                }

                if(totalSync > totalCursorContactSync){
                    totalCursorSync  = totalSync - totalCursorContactSync;
                }

                if(totalSync  == totalCursorContactSync){
                    totalCursorSync  =  5;
                }

                String queryString = "";

                String[] selectionArgs = {queryString};
                // On API 18 and above, the selection keeps contacts whose update timestamp is
                // later than now minus 86,400,000 ms, newest first. LIMIT and OFFSET are appended
                // to the sort-order argument. Older APIs fall back to reading the full list.
                if (Build.VERSION.SDK_INT >= 18) {
                    queryString = String.valueOf(System.currentTimeMillis() - 24 * 60 * 60 * 1000); // Last 24 hours
                    selectionArgs = new String[]{queryString};

                    String ascOrder = ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP + " DESC LIMIT " + totalCursorSync + " OFFSET 0";
                    cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null,ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP + " > ? ", selectionArgs, ascOrder);
                }else{
                    cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name DESC ");
                }
            }

            //Moving Counter To First Position.
            if(cursor.getCount() > 0){
                if (cursor != null && cursor.moveToFirst()) {
                    do{

                        // For each contact row, the id drives the email and phone sub-queries and
                        // the has-phone flag decides whether the contact is kept.
                        String contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        String customerName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        Integer hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                        // Read for every contact and passed to formatMobileNumber to build the
                        // international form.
                        String countryCode = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.USER_COUNTRY_CODE);
                        Uri emailContentUri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;

                        //Querying the table ContactsContract.CommonDataKinds.Email To Retrieve All The Email Addresses Associated With The Current Contact.
                        Cursor emailCursor =  contentResolver.query(emailContentUri, null,ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactID}, null);
                        String email="";
                        if( emailCursor != null)
                            if (emailCursor.moveToFirst()) {
                                do {
                                    email= email+emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))+"-"; // fetch email
                                } while (emailCursor.moveToNext());
                            }

                        if(emailCursor!=null)
                            if(!emailCursor.isClosed())
                                emailCursor.close();

                        // Contacts with no phone number are skipped entirely and never reach the
                        // result list.
                        if (hasPhoneNumber > 0) {
                            Uri phoneContentUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                            phoneCursor = contentResolver.query(phoneContentUri, null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactID}, null);

                            if(phoneCursor != null)
                                if (phoneCursor.moveToFirst()) {
                                    // Taken once from the first phone row and reused for every
                                    // number of the same contact.
                                    photoUriAvtar = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
                                    do {
                                        phoneNumber= phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)); // fetch phone number
                                        String lookupKey = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY));

                                        // The lookup key gives a vCard URI per phone row, stored
                                        // as the record's vcfUri.
                                        Uri idVcfUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey); // vCard URI for the contact's lookup key

                                        // Strip spaces, dashes and commas from the number.
                                        if(TextUtils.isEmpty(phoneNumber) == false){
                                            if(phoneNumber.contains(" ")){
                                                phoneNumber = phoneNumber.replaceAll(" ","");
                                            }
                                            if(phoneNumber.contains("-")){
                                                phoneNumber = phoneNumber.replaceAll("-","");
                                            }
                                            if(phoneNumber.contains(",")){
                                                phoneNumber = phoneNumber.replaceAll(",","");
                                            }

                                            if(photoUriAvtar == null){
                                                photoUriAvtar = "";
                                            }

                                            String mobileNo = ContactsUtils.formatMobileNumber(countryCode, phoneNumber);

                                            ConstactModel contactPojo = new ConstactModel();
                                            Pattern pattern = Pattern.compile("[0-9]");
                                            // Falls back to the formatted number when the display
                                            // name is null, the literal text "null" or empty; that
                                            // fallback then sends the contact to "#" below.
                                            String name = customerName == null ||customerName.equals("null") ||customerName.equals("")?mobileNo:customerName;

                                            if(name.equals(mobileNo) || pattern.matcher(name.substring(0,1)).matches() || name.equals("+") ){ // Names without letters are grouped under "#"
                                                name = "#";
                                            }

                                            // Every "+" becomes "00", so "+441234" is stored as
                                            // "00441234"; this is the form later compared during
                                            // merging.
                                            mobileNo = mobileNo.replace("+","00");

                                            contactPojo.setName(name);
                                            contactPojo.setMobileNo(mobileNo);
                                            contactPojo.setEmail(email);
                                            contactPojo.setPhotoUrl(photoUriAvtar);
                                            // Flags are stored as the strings "true"/"false"; a
                                            // fresh device record starts all three at "false"
                                            // until merging with stored rows overrides them.
                                            contactPojo.setId("false");
                                            contactPojo.setIsContactUpload("false");
                                            contactPojo.setVcfUri(idVcfUri.toString());
                                            contactPojo.setIsVerified("false");

                                            // A repeat of the same name and number within this
                                            // read replaces the earlier entry in place. If the new
                                            // email is empty, the earlier entry's email is kept.
                                            if(!getLoacalPhoneContactDetails.isEmpty()) {
                                                int valid = validateDataIsPresentOrNot(getLoacalPhoneContactDetails,name,mobileNo);
                                                if(valid != -1) {

                                                    if (!email.equals("")) {
                                                        contactPojo.setEmail(email);
                                                    } else {
                                                        if(!getLoacalPhoneContactDetails.get(valid).getEmail().equals("")) {
                                                            contactPojo.setEmail(getLoacalPhoneContactDetails.get(valid).getEmail());
                                                        }
                                                    }
                                                    getLoacalPhoneContactDetails.set(valid,contactPojo);
                                                } else {
                                                    getLoacalPhoneContactDetails.add(contactPojo);
                                                }

                                            } else {
                                                getLoacalPhoneContactDetails.add(contactPojo);
                                            }

                                        }
                                    } while (phoneCursor.moveToNext());
                                }

                            if(phoneCursor!=null)
                                if(!phoneCursor.isClosed())
                                    phoneCursor.close();
                        }
                    } while (cursor.moveToNext());
                }
            }

            if(cursor!=null)
                if(!cursor.isClosed())
                    cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return getLoacalPhoneContactDetails;
    }

    /**
     * The caller passes stored DB rows first and device rows second. The result starts as a copy
     * of the device list, so its length and order match it, and DB-only rows are not added. For
     * each device entry with the same mobile number as a DB row, a combined record replaces it at
     * the same index. Name, email and photo come from the device unless that value is empty, in
     * which case the DB value is used. Id, _id, upload and verified flags come from the DB row. If
     * several DB rows share the number, the last one wins. Exceptions are printed and the partial
     * result is returned.
     */
    public ArrayList<ConstactModel> mergeLocalAndDbContacts(ArrayList<ConstactModel> getPhoneServerContactDetails,ArrayList<ConstactModel> getLoacalPhoneContactDetails) {
        ArrayList<ConstactModel> mergeArray = new ArrayList<>();
        mergeArray.addAll(getLoacalPhoneContactDetails);
        try {
            if (getPhoneServerContactDetails.size() > 0) {
                for (int i = 0; i < getLoacalPhoneContactDetails.size(); i++) {


                    for (int j = 0; j < getPhoneServerContactDetails.size(); j++) {

                        if (getLoacalPhoneContactDetails.get(i).getMobileNo().equals(getPhoneServerContactDetails.get(j).getMobileNo())) {
                            ConstactModel contactPojo = new ConstactModel();

                            ConstactModel ServerPhoneDetails = getLoacalPhoneContactDetails.get(i).getName().equalsIgnoreCase("") ? getPhoneServerContactDetails.get(j) : getLoacalPhoneContactDetails.get(i);

                            contactPojo.setName(ServerPhoneDetails.getName());
                            contactPojo.setMobileNo(getLoacalPhoneContactDetails.get(i).getMobileNo());
                            contactPojo.setEmail((getLoacalPhoneContactDetails.get(i).getEmail().equalsIgnoreCase("") ? getPhoneServerContactDetails.get(j) : getLoacalPhoneContactDetails.get(i)).getEmail());
                            contactPojo.setPhotoUrl((getLoacalPhoneContactDetails.get(i).getPhotoUrl().equalsIgnoreCase("") ? getPhoneServerContactDetails.get(j) : getLoacalPhoneContactDetails.get(i)).getPhotoUrl());
                            contactPojo.setId(getPhoneServerContactDetails.get(j).getId());
                            contactPojo.set_id(getPhoneServerContactDetails.get(j).get_id());
                            contactPojo.setIsContactUpload(getPhoneServerContactDetails.get(j).getIsContactUpload());
                            contactPojo.setVcfUri(getLoacalPhoneContactDetails.get(i).getVcfUri());
                            contactPojo.setIsVerified(getPhoneServerContactDetails.get(j).getIsVerified());
                            mergeArray.set(i, contactPojo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mergeArray;
    }

    /**
     * Concatenates DB rows first, then the merged device rows, copies each and folds those with
     * the same name and number into one slot of newData. For a repeat, email, photo and vcfUri
     * take the incoming value when it is non-empty and keep the stored one otherwise. The id,
     * upload and verified flags become "true" if either side is "true". Example: a DB row {email
     * "", upload "true"} followed by a device row {email "x", upload "false"} yields email "x" and
     * upload "true".
     */
    private void removeDuplicatets(ArrayList<ConstactModel> getLoacalPhoneContactDetails, ArrayList<ConstactModel> getPhoneServerContactDetails) {

        //List with no duplicates.
        Log.d(TAG, " mergeLocalAndServerContacts  " + getLoacalPhoneContactDetails.size() + " , DB Contacts  " + getPhoneServerContactDetails.size());

        ArrayList<ConstactModel> mergeArr = new ArrayList<>();
        // Both output lists are recreated here, so each call replaces the previous run's results
        // rather than adding to them.
        newData = new ArrayList<>();
        contentValueArrayList = new ArrayList<>();

        try {
            //Merging All List
            mergeArr.addAll(getPhoneServerContactDetails);
            mergeArr.addAll(getLoacalPhoneContactDetails);
            Log.i(TAG, " merge array size " + mergeArr.size());

            if (!mergeArr.isEmpty()) {
                for (ConstactModel data : mergeArr) {
                    ConstactModel contactPojo = new ConstactModel();
                    contactPojo.setName(data.getName());
                    contactPojo.setMobileNo(data.getMobileNo());
                    contactPojo.setEmail(data.getEmail());
                    contactPojo.setPhotoUrl(data.getPhotoUrl());
                    contactPojo.setId(data.getId());
                    contactPojo.setIsContactUpload(data.getIsContactUpload());
                    contactPojo.setVcfUri(data.getVcfUri());
                    contactPojo.setIsVerified(data.getIsVerified());

                    if (!newData.isEmpty()) {
                        int flag = validateDataIsPresentOrNot(newData,data.getName(),data.getMobileNo());
                        if (flag != -1) {

                            if (!data.getEmail().equals("")) {
                                contactPojo.setEmail(data.getEmail());
                            } else {
                                if (!newData.get(flag).getEmail().equals("")) {
                                    contactPojo.setEmail(newData.get(flag).getEmail());
                                }
                            }

                            if (!data.getPhotoUrl().equals("")) {
                                contactPojo.setPhotoUrl(data.getPhotoUrl());
                            } else {
                                if (!newData.get(flag).getPhotoUrl().equals("")) {
                                    contactPojo.setPhotoUrl(newData.get(flag).getPhotoUrl());
                                }
                            }

                            if (!data.getVcfUri().equals("")) {
                                contactPojo.setVcfUri(data.getVcfUri());
                            } else {
                                if (!newData.get(flag).getVcfUri().equals("")) {
                                    contactPojo.setVcfUri(newData.get(flag).getVcfUri());
                                }
                            }

                            // The id flag is kept "true" once either record has it, checking the
                            // stored record first.
                            if (newData.get(flag).getId().equals("true")) {
                                contactPojo.setId("true");
                            } else {
                                if (data.getId().equals("true")) {
                                    contactPojo.setId("true");
                                } else {
                                    contactPojo.setId("false");
                                }
                            }

                            if (data.getIsContactUpload().equals("true")) {
                                contactPojo.setIsContactUpload("true");
                            } else {
                                if (newData.get(flag).getIsContactUpload().equals("true")) {
                                    contactPojo.setIsContactUpload("true");
                                } else {
                                    contactPojo.setIsContactUpload("false");
                                }
                            }

                            if (data.getIsVerified().equals("true")) {
                                contactPojo.setIsVerified("true");
                            } else {
                                if (newData.get(flag).getIsVerified().equals("true")) {
                                    contactPojo.setIsVerified("true");
                                } else {
                                    contactPojo.setIsVerified("false");
                                }
                            }

                            // Overwrites the matched slot instead of appending, so the list keeps
                            // one entry per name and number pair.
                            setDataContentValue(contactPojo, flag);

                        } else {
                            addDataContentValue(contactPojo);

                        }

                    } else {
                        addDataContentValue(contactPojo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends to newData and contentValueArrayList together so their indexes stay aligned. The
     * ContentValues keys are the provider's column names.
     */
    private void addDataContentValue(ConstactModel dataValue) {
        newData.add(dataValue);
        ContentValues values = new ContentValues();
        values.put("name", dataValue.getName());
        values.put("email", dataValue.getEmail());
        values.put("id", dataValue.getId());
        values.put("photourl", dataValue.getPhotoUrl());
        values.put("mobileNumber", dataValue.getMobileNo());
        values.put("isContactUpload", dataValue.getIsContactUpload());
        values.put("vcfUri", dataValue.getVcfUri());
        values.put("IsVerify", dataValue.getIsVerified());
        contentValueArrayList.add(values);
    }

    /**
     * Replaces index i in both lists; i comes from validateDataIsPresentOrNot over newData, and
     * because both lists always grow together it is valid for contentValueArrayList too.
     */
    private void setDataContentValue(ConstactModel dataValue, int i) {
        newData.set(i, dataValue);
        ContentValues values = new ContentValues();
        values.put("name", dataValue.getName());
        values.put("email", dataValue.getEmail());
        values.put("id", dataValue.getId());
        values.put("photourl", dataValue.getPhotoUrl());
        values.put("mobileNumber", dataValue.getMobileNo());
        values.put("isContactUpload", dataValue.getIsContactUpload());
        values.put("vcfUri", dataValue.getVcfUri());
        values.put("IsVerify", dataValue.getIsVerified());
        contentValueArrayList.set(i, values);
    }

    /**
     * Every start command runs the sync check, and START_STICKY lets the system restart the
     * service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        validateContacts( intent);

        return START_STICKY;
    }


    /**
     * An empty stored table triggers a full read. A saved address-book count that differs from the
     * current count triggers a recent-only read. When the counts match, the service stops if the
     * saved sync flag is set and otherwise does a recent-only read.
     */
    private void validateContacts(Intent intent) {

        if(ContactDb.getInstance(getApplicationContext()).getContactsDetailsDB().isEmpty()){

            new GetAllContacts().execute(false);
        }else{
            if (PreferenceService.getInstance().getTotalPhoneCursorContact(MyApplication.getAppContext()) != getContactCount()) {
                new GetAllContacts().execute(true);

            }else {
                if (PreferenceService.getInstance().getTotalContactSync()){
                    stopSelf();
                }else{
                    new GetAllContacts().execute(true);
                }
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The Boolean parameter is passed straight to ReadLocalDeviceContacts as updateBool.
     */
    @SuppressLint("StaticFieldLeak")
    class GetAllContacts extends AsyncTask<Boolean, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Boolean... params) {

            try {
                // Runs in order: read device contacts, merge them with the stored rows, then fold
                // duplicates against the stored rows again. ContactDb is queried twice here.
                removeDuplicatets(mergeLocalAndDbContacts( ContactDb.getInstance(getApplicationContext()).getContactsDetailsDB(), ReadLocalDeviceContacts(params[0])),ContactDb.getInstance(getApplicationContext()).getContactsDetailsDB());
                // The provider table is cleared only when there is something to insert, so an
                // empty result leaves the existing rows in place.
                if(newData!=null && newData.size() > 0 &&  contentValueArrayList != null  && contentValueArrayList.size() > 0){
                    // Deleting every row and then bulk-inserting the whole list makes each
                    // successful sync a full replacement of the table.
                    getContentResolver().delete(OneStopCustomerListener.Contacts.CONTENT_URI,null,null);
                    Log.d(TAG, " data " + newData.size());
                    ContentValues[] contentValues = new ContentValues[contentValueArrayList.size()];
                    ContentValues[] updatesArray = contentValueArrayList.toArray(contentValues);

                    getContentResolver().bulkInsert(OneStopCustomerListener.Contacts.CONTENT_URI, updatesArray);

                }

            }catch (Exception e){
                e.printStackTrace();
                return false;
            }
            // The task reports false after an exception, so onPostExecute records a finished sync
            // only when every step succeeded.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean value) {
            super.onPostExecute(value);
            if (!value) {
                stopSelf();
                return;
            }
            Log.d(TAG, " Saved In Local Db ");
            PreferenceService.getInstance().setTotalContactSync(MyApplication.getAppContext(),true);
            PreferenceService.getInstance().setTotalPhoneContact(MyApplication.getAppContext(),newData.size());
            PreferenceService.getInstance().setTotalPhoneCursorContact(MyApplication.getAppContext(),getContactCount());
            // setPackage limits delivery to receivers inside this app.
            sendBroadcast(new Intent(ACTION_DATA_SYNCED).setPackage(getPackageName()));
            stopSelf();
        }
    }

}
