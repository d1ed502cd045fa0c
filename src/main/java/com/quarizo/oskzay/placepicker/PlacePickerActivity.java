package com.quarizo.oskzay.placepicker;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.quarizo.oskzay.AddressModel;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.BaseActivity;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;
import com.quarizo.oskzay.utils.callback.CurrentLocationCallback;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Map picker for a delivery address. The point under the centre marker is the pick: it starts at
 * the LatLng passed in "ADDRESS_INTENT", else at the device's position once tracking reports it,
 * else (when the location prompt is answered without a fix) at the city centre. Each point is
 * turned into an address line with the Geocoder. "Use this location" returns an AddressModel in
 * "ADDRESS_INTENT" with RESULT_OK.
 */
public class PlacePickerActivity extends BaseActivity implements OnMapReadyCallback, CurrentLocationCallback, Click {

    public static final String EXTRA_ADDRESS = "ADDRESS_INTENT";

    /** Yangon city centre, used when neither a start point nor a position is known. */
    private static final LatLng DEFAULT_CENTRE = new LatLng(16.8409, 96.1735);
    private static final float ZOOM = 16f;

    private GoogleMap googleMap;
    private CustomTextView pickedAddressView;
    private LatLng selectedLatLng;
    private String selectedAddress = "";
    /** Set once the customer moves the map; a later position fix then leaves the pick alone. */
    private boolean movedByUser = false;
    /** Counts geocoding requests so an older answer never overwrites a newer one. */
    private int geocodeRequest = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_picker);
        initDefaultActionBar(findViewById(R.id.rl_place_picker_root));
        setTitle(getString(R.string.checkout_pick_location));
        pickedAddressView = findViewById(R.id.tv_picked_address);
        findViewById(R.id.btn_select_location).setOnClickListener(v -> returnPick());

        LatLng start = getIntent().getParcelableExtra(EXTRA_ADDRESS);
        if (start != null) {
            movedByUser = true;
            selectPoint(start);
        } else {
            getMapper().setCancel(this);
            getMapper().enableLocationTracking(this);
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_container);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commitNow();
        }
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        LatLng centre = selectedLatLng != null ? selectedLatLng : DEFAULT_CENTRE;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, ZOOM));
        googleMap.setOnCameraMoveStartedListener(reason -> {
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                movedByUser = true;
            }
        });
        googleMap.setOnCameraIdleListener(() -> {
            if (movedByUser) {
                selectPoint(googleMap.getCameraPosition().target);
            }
        });
    }

    /**
     * The first fix moves the pick there, unless the customer already chose a point; tracking
     * stops after it.
     */
    @Override
    public void currentLocation(@NonNull Location location, @Nullable Location oldLocation, double distance) {
        getMapper().disbleTracking(this);
        if (movedByUser) {
            return;
        }
        LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
        selectPoint(here);
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(here, ZOOM));
        }
    }

    /**
     * Called when the location prompt returns. Without a point by then the picker starts at the
     * city centre, so the customer can move the map by hand; a fix that comes later still moves
     * it while the customer has not.
     */
    @Override
    public void click() {
        if (selectedLatLng == null) {
            selectPoint(DEFAULT_CENTRE);
        }
    }

    private void selectPoint(LatLng latLng) {
        selectedLatLng = latLng;
        selectedAddress = "";
        pickedAddressView.setText(R.string.checkout_finding_location);
        final int request = ++geocodeRequest;
        final Locale locale = new Locale(PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE)
                .equalsIgnoreCase("en") ? "en" : "my");
        new Thread(() -> {
            String line = addressLine(latLng, locale);
            runOnUiThread(() -> {
                if (request != geocodeRequest || isFinishing()) {
                    return;
                }
                selectedAddress = line;
                pickedAddressView.setText(line.isEmpty() ? coordinates(latLng) : line);
            });
        }).start();
    }

    /**
     * The first address line the Geocoder gives for the point, else its parts joined; "" when it
     * knows none or fails.
     */
    private String addressLine(LatLng latLng, Locale locale) {
        try {
            List<Address> addresses = new Geocoder(this, locale).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            if (!AppUtils.cutNull(address.getAddressLine(0)).isEmpty()) {
                return address.getAddressLine(0);
            }
            StringBuilder line = new StringBuilder();
            for (String part : new String[]{address.getFeatureName(), address.getThoroughfare(), address.getSubLocality(), address.getLocality(), address.getAdminArea()}) {
                if (!AppUtils.cutNull(part).isEmpty()) {
                    if (line.length() > 0) {
                        line.append(", ");
                    }
                    line.append(part);
                }
            }
            return line.toString();
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }

    private static String coordinates(LatLng latLng) {
        return String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude);
    }

    /**
     * Returns the pick; without an address line its coordinates stand in for the address.
     */
    private void returnPick() {
        if (selectedLatLng == null) {
            Toast.makeText(this, R.string.checkout_no_location, Toast.LENGTH_SHORT).show();
            return;
        }
        AddressModel addressModel = new AddressModel();
        addressModel.setLatLng(selectedLatLng);
        addressModel.setAddressStr(selectedAddress.isEmpty() ? coordinates(selectedLatLng) : selectedAddress);
        Intent result = new Intent();
        result.putExtra(EXTRA_ADDRESS, addressModel);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        getMapper().disbleTracking(this);
        super.onDestroy();
    }
}
