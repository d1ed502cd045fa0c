package com.quarizo.oskzay.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import org.robolectric.RuntimeEnvironment;

import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.contacts.ContactsService;
import com.quarizo.oskzay.contacts.OneStopCustomerListener;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.update.LiveDataHelper;
import com.quarizo.oskzay.utils.AppConstants;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Contacts sync into the app's provider, and the background update download. */
@RunWith(RobolectricTestRunner.class)
public class DeviceServicesTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void township() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
    }

    private static void contact(ContentResolver resolver, String name, String phone, String email) {
        long raw = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));
        data(resolver, raw, StructuredName.CONTENT_ITEM_TYPE, name);
        if (phone != null) data(resolver, raw, Phone.CONTENT_ITEM_TYPE, phone);
        if (email != null) data(resolver, raw, Email.CONTENT_ITEM_TYPE, email);
    }

    private static void data(ContentResolver resolver, long raw, String type, String value) {
        ContentValues v = new ContentValues();
        v.put(Data.RAW_CONTACT_ID, raw);
        v.put(Data.MIMETYPE, type);
        v.put(Data.DATA1, value);
        resolver.insert(Data.CONTENT_URI, v);
    }

    @Test
    public void theDevicesContactsReachTheAppsProviderOnceReadContactsIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        ContentResolver resolver = app.getContentResolver();
        contact(resolver, "Aung Aung", "09 420-123-456", "aung@example.com");
        contact(resolver, "Mya Mya", "+95 9 777 888 999", null);
        contact(resolver, "No Number", null, "none@example.com");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Contacts are asked once the location question is answered.
        main.onRequestPermissionsResult(501, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        main.onRequestPermissionsResult(7001, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{0});
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ContactsService.class.getName(), started.getComponent().getClassName());
        boolean[] synced = {false};
        main.getMapper().registerDataSyncReceiver(() -> synced[0] = true);
        Robolectric.buildService(ContactsService.class, started).create().startCommand(0, 1);

        // Another app reads the synced rows through the provider's contract.
        String[] columns = {OneStopCustomerListener.Contacts.NAME, OneStopCustomerListener.Contacts.MOBILE_NUMBER, OneStopCustomerListener.Contacts.EMAIL};
        TestServer.waitFor(() -> synced[0]);
        assertEquals(2, count(resolver, columns));
        try (Cursor c = resolver.query(OneStopCustomerListener.Contacts.CONTENT_URI, columns, null, null, "name")) {
            c.moveToFirst();
            assertEquals("Aung Aung", c.getString(0));
            assertEquals("aung@example.com-", c.getString(2));
            c.moveToNext();
            assertEquals("Mya Mya", c.getString(0));
            assertEquals("00959777888999", c.getString(1));
        }
    }

    private static int count(ContentResolver resolver, String[] columns) {
        try (Cursor c = resolver.query(OneStopCustomerListener.Contacts.CONTENT_URI, columns, null, null, null)) {
            return c == null ? -1 : c.getCount();
        }
    }

    @Test
    public void aLaterReleaseIsDownloadedInTheBackgroundWithItsProgress() throws Exception {
        TestServer.get().data.list("AppReleases").add(com.google.gson.JsonParser.parseString(
                "{\"VersionCode\":13,\"VersionName\":\"1.3\",\"Size\":40000,\"Message\":\"New checkout\",\"Force\":false,\"Background\":true}"));
        try {
            File apk = new File(AppConstants.APkFilePath, AppConstants.LATEST_APK_NAME);
            apk.delete();
            Robolectric.buildActivity(MainActivity.class).setup();
            TestServer.waitFor(() -> apk.length() == 40000);
            TestServer.waitFor(() -> Integer.valueOf(100).equals(LiveDataHelper.getInstance().observePercentage().getValue()));
            byte[] bytes = Files.readAllBytes(apk.toPath());
            assertEquals(40000, bytes.length);
            assertEquals('P', bytes[0]);
            assertEquals((byte) (2 * 31 + 13), bytes[2]);
        } finally {
            TestServer.get().data.list("AppReleases").remove(1);
        }
    }
}
