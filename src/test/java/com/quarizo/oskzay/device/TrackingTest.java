package com.quarizo.oskzay.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationResult;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.more.MoreJobsTest;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.fragment.BillingAddressFragment;
import com.quarizo.oskzay.ui.fragment.CategoryNewFragment;
import com.quarizo.oskzay.utils.bluetooth.BluetoothModel;
import com.quarizo.oskzay.utils.location.CurrentLocationListener;
import com.quarizo.oskzay.utils.wifi.WifiModel;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A location, Wi-Fi and Bluetooth scan results and a network change reach the code that asked.
 * Robolectric has no Play services: their location-settings check never answers and their fused
 * provider never calls back. The tests give the answers Play services give on a phone: OK from the
 * switch-location-on dialog (LocationSettings' request 502) and fixes through the LocationCallback
 * that CurrentLocationListener registered with the fused provider.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    private static final int LOCATION_PERMISSION = 501;
    private static final int LOCATION_SETTINGS_DIALOG = 502;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void locationOn() {
        // The settings check is subscribed on the io scheduler; run it in place so its answer has a listener.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    @After
    public void schedulers() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void locationSwitchedOn(MainActivity main) {
        shadowOf(main).callOnActivityResult(LOCATION_SETTINGS_DIALOG, Activity.RESULT_OK, null);
        idle();
    }

    private static Location fix(MainActivity main, double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        CurrentLocationListener.Companion.getInstance(main).getMLocationCallback$oskzay()
                .onLocationResult(LocationResult.create(Collections.singletonList(location)));
        idle();
        return location;
    }

    @Test
    public void aFixReachesTheNearbyAgentsScreenThatAskedAndTheMainScreensLocation() {
        MainActivity main = MoreJobsTest.openFromDrawer(CategoryNewFragment.MENU_NEARBY_AGENTS);
        locationSwitchedOn(main);
        fix(main, 16.8100, 96.1310);

        RecyclerView agents = main.findViewById(R.id.rel_agent_list);
        TestServer.waitFor(() -> agents.getAdapter().getItemCount() > 0);
        assertEquals(3, agents.getAdapter().getItemCount());
        assertEquals(16.8100, main.getmLocation().getLatitude(), 1e-9);
        assertEquals(96.1310, main.getmLocation().getLongitude(), 1e-9);
    }

    /** The platform's geocoding service, which Robolectric's Geocoder shadow lets only its own instance answer. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        static final List<Address> ADDRESSES = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return ADDRESSES;
        }
    }

    @Test
    @Config(shadows = HostGeocoder.class)
    public void aFixPrefillsTheEmptyFirstLineOfANewAddressThenTrackingStops() {
        Address street = new Address(Locale.ENGLISH);
        street.setAddressLine(0, "No. 12, Pyay Road, Kamayut Township");
        street.setLatitude(16.8200);
        street.setLongitude(96.1300);
        HostGeocoder.ADDRESSES.clear();
        HostGeocoder.ADDRESSES.add(street);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opened as the cart opens it for a customer without an address.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new BillingAddressFragment()).addToBackStack(null).commit();
        idle();
        locationSwitchedOn(main);
        fix(main, 16.8200, 96.1300);

        EditText firstLine = main.findViewById(R.id.et_address1);
        assertEquals("No. 12, Pyay Road, Kamayut Township", firstLine.getText().toString());
        assertNull(main.getMapper().getMTracker().getLocationSettings());
    }

    @Test
    public void withoutThePermissionNoFixArrivesAndOnceGrantedEachComesWithItsDistanceFromTheFirst() {
        Application app = RuntimeEnvironment.getApplication();
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        shadowOf(app).denyPermissions(fine);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Double> distances = new ArrayList<>();
        main.getMapper().disbleTracking(main);
        main.getMapper().enableLocationTracking((location, first, distance) -> distances.add(distance));
        assertEquals(LOCATION_PERMISSION, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(LOCATION_PERMISSION, fine, new int[]{PackageManager.PERMISSION_DENIED});
        locationSwitchedOn(main);
        fix(main, 16.8000, 96.1300);
        assertTrue(distances.isEmpty());

        shadowOf(app).grantPermissions(fine);
        main.getMapper().disbleTracking(main);
        main.getMapper().enableLocationTracking((location, first, distance) -> distances.add(distance));
        locationSwitchedOn(main);
        Location first = fix(main, 16.8000, 96.1300);
        Location second = fix(main, 16.8100, 96.1300);
        fix(main, 16.8200, 96.1300);
        // The listener's cached fix first, then each new one measured from the session's first.
        assertEquals(first.distanceTo(second), distances.get(distances.size() - 2), 1e-3);
        assertEquals(2 * first.distanceTo(second), distances.get(distances.size() - 1), 5);
        assertEquals(16.82, main.getMapper().getMTracker().getLatestLocation().getLatitude(), 1e-9);
    }

    private static ScanResult network(String ssid, String bssid, int level, int frequency) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = level;
        result.frequency = frequency;
        result.capabilities = "[WPA2-PSK-CCMP][ESS]";
        return result;
    }

    private static void scanned(MainActivity main, ScanResult... results) {
        shadowOf((WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .setScanResults(Arrays.asList(results));
        main.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
    }

    @Test
    public void wifiScanResultsReachTheTrackerOncePerNetworkWithChannelAndDistance() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getMapper().enableWifiTracking();
        main.getMapper().enableLocationTracking(main);
        scanned(main, network("Home", "aa:bb:cc:00:00:01", -50, 2437), network("Shop", "aa:bb:cc:00:00:02", -70, 5180));
        scanned(main, network("Home", "aa:bb:cc:00:00:03", -40, 2412), network("Cafe", "aa:bb:cc:00:00:04", -60, 2462));

        List<WifiModel> networks = main.getMapper().getMTracker().getWifiScanResult();
        assertEquals(3, networks.size());
        WifiModel home = networks.get(0);
        assertEquals("Home", home.getSsid());
        assertEquals("aa:bb:cc:00:00:01", home.getBssid());
        assertEquals("6", home.getPrimaryChannel());
        assertEquals("-50", home.getStrength());
        // Free-space path loss: 10 ^ ((27.55 - 20 log10(2437) + 50) / 20) metres.
        assertEquals(3.095, Double.parseDouble(home.getDistance()), 0.005);
        assertEquals("Shop", networks.get(1).getSsid());
        assertEquals("36", networks.get(1).getPrimaryChannel());
        assertEquals("Cafe", networks.get(2).getSsid());
    }

    @Test
    public void aBluetoothDeviceFoundByTheLeScanReachesTheTracker() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getMapper().enableBluetoothTracking();
        main.getMapper().enableLocationTracking(main);
        TestServer.waitFor(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());

        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setType(BluetoothDevice.DEVICE_TYPE_LE);
        byte[] name = "Till printer".getBytes(StandardCharsets.US_ASCII);
        byte[] advertised = Arrays.copyOf(new byte[]{13, 0x09}, 17); // complete local name record
        System.arraycopy(name, 0, advertised, 2, name.length);
        advertised[14] = 2;
        advertised[15] = 0x0A; // Tx power level record
        advertised[16] = -59;
        android.bluetooth.le.ScanResult result =
                new android.bluetooth.le.ScanResult(printer, ScanRecord.parseFromBytes(advertised), -61, 1_000_000L);
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        idle();

        List<BluetoothModel> devices = main.getMapper().getMTracker().getBluetoothResult();
        assertEquals(1, devices.size());
        assertEquals("00:11:22:33:44:55", devices.get(0).getMac());
        assertEquals("Till printer", devices.get(0).getName());
        assertEquals("-61", devices.get(0).getCurrentRssi());
        assertEquals("-59", devices.get(0).getTxPower());
        assertEquals("true", devices.get(0).getIBeacon());
    }

    @Test
    public void aNetworkChangeReachesTheScreenThatAsked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean[] connected = {false};
        main.getMapper().registerNetworkBroadcast(isConnected -> connected[0] = isConnected);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(connected[0]);
    }
}
