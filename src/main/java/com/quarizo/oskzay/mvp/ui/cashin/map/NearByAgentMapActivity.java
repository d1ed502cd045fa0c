/*
 * Shows an agent's location on a Google map with a marker and draws a driving route to it from the
 * user's coordinates. onCreate binds the views and calls iniUi, which reads the ContentItem passed
 * under "data", asks GoogleDirectionsAPI for the route at once and requests the map
 * asynchronously. The directions reply and onMapReady can arrive in either order. The decoded
 * points are kept in route and drawn only once googleMap is set, and initData draws a route that
 * arrived first. googleMap, route, markerAgentMobile and polylineDriverToDest are the state those
 * paths share.
 */
package com.quarizo.oskzay.mvp.ui.cashin.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.cashin.cashinresponsemodel.ContentItem;
import com.quarizo.oskzay.ui.activity.BaseActivity;

import java.util.List;

@SuppressLint("ValidFragment")
public class NearByAgentMapActivity extends BaseActivity implements OnMapReadyCallback {

    @BindView(R.id.tool_filter_map)
    Toolbar toolFilterMap;
    private GoogleMap googleMap;
    private Marker markerAgentMobile;

    private ContentItem intentProfile;
    private Polyline polylineDriverToDest;
    /** The route from the user to the agent, once the directions service has answered. */
    private List<LatLng> route;

    /**
     * onSuccess decodes the result's encoded polyline into route and draws it. onFailure does
     * nothing, so route stays null and no line appears.
     */
    GoogleDirectionsAPI.OnDirectionResult callbackDriverToDest =
            new GoogleDirectionsAPI.OnDirectionResult() {

                @Override
                public void onSuccess(GoogleDirectionsAPI.PlaceApiResult result) {
                    plotDriverToDestPath(result.getEncodedPolyline());
                }

                @Override
                public void onFailure(Throwable t) {

                }
            };
    private String TAG = NearByAgentMapActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cash_in_map);
        ButterKnife.bind(this);
        iniUi();
    }

    private void iniUi() {
        // This is null when the intent has no "data" extra. In that case no route is requested,
        // and initData logs an error instead of placing a marker.
        intentProfile = (ContentItem) getIntent().getSerializableExtra("data");
        // The route needs no map: it is asked for now and drawn once both it and the map are there.
        if (intentProfile != null) {
            // getDestLocation returns null when the profile has neither location, and then
            // plotPath sends no request.
            plotPath(new LatLng(intentProfile.getUserLatitude(), intentProfile.getUserLongitude()), getDestLocation());
        }
        try {

            // getMapAsync calls onMapReady later on the main thread, so the map cannot be used yet
            // when iniUi returns. A missing fragment leaves the map unset for good.
            SupportMapFragment mpF = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

            if (mpF != null) {
                mpF.getMapAsync(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();

        }
        toolFilterMap.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        toolFilterMap.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Stores the map, then enables the my-location layer and runs initData only when fine or
     * coarse location permission is granted.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        // With neither permission granted, the method returns before setMyLocationEnabled, which
        // would otherwise throw a SecurityException, and before initData, so no marker is placed.
        // A route that arrives later is still drawn, because googleMap is already set.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        this.googleMap.setMyLocationEnabled(true);
        initData();
    }

    private void initData() {
        try {
            if (googleMap == null) {
                showNormalToast(getString(R.string.please_update_play));
                finish();
            } else {
                // The route runs from the profile's user coordinates to the agent location chosen
                // by getDestLocation; it is drawn here when it came before the map.
                if (intentProfile != null) {
                    // Places the agent marker and centres the camera on it.
                    addMarker(getDestLocation());
                    if (route != null) {
                        plotDriverToDestPath(route);
                    }
                } else {
                    Log.e(TAG, "---------- SampleWallet Agent Location Lat Lng Not Found ---------------");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    /**
     * Starts a directions request only when both ends are known. The answer comes back through
     * callbackDriverToDest.
     */
    private void plotPath(LatLng latLngSource, LatLng latLngDest) {
        if (latLngSource != null && latLngDest != null) {
            new GoogleDirectionsAPI(this, latLngSource, latLngDest,
                    null, callbackDriverToDest).requestAPI();
        }
    }

    private void plotDriverToDestPath(String encodedPath) {
        // The points are stored in route before drawing so that, if the map is not ready yet,
        // initData can draw the same points once it is.
        route = PolylineEncoding.decode(encodedPath);
        plotDriverToDestPath(route);
    }

    private void plotDriverToDestPath(final List<LatLng> decodedPath) {

        // runOnUiThread runs the block at once when called on the main thread and posts it there
        // from any other thread. Map objects must be changed on the main thread.
        NearByAgentMapActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PolylineOptions polylineOptions = buildPolyline(decodedPath);
                // Nothing is drawn while the map is not ready. Any earlier route line is removed,
                // so only one is shown.
                if (googleMap != null && polylineOptions != null) {
                    if (polylineDriverToDest != null) {
                        polylineDriverToDest.remove();
                    }
                    polylineDriverToDest = googleMap.addPolyline(polylineOptions);
                }
            }
        });
    }

    /**
     * Builds a 10-pixel geodesic line through every point of path in the polyline_color colour. It
     * never returns null.
     */
    private PolylineOptions buildPolyline(List<LatLng> path) {
        PolylineOptions polyline = null;
        polyline = new PolylineOptions();
        polyline.addAll(path);
        polyline.width(10);
        polyline.geodesic(true);
        polyline.color(getResources().getColor(R.color.polyline_color));
        return polyline;
    }

    private void addMarker(LatLng toLatLng) {

        if (toLatLng == null) {
            return;
        }

        // Any earlier agent marker is taken off the map before the new options are built.
        if (markerAgentMobile != null) {
            markerAgentMobile.remove();
        }

        MarkerOptions options = new MarkerOptions();
        options.position(toLatLng);
        options.draggable(false);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_black));
        if (markerAgentMobile == null) {
            markerAgentMobile = googleMap.addMarker(options);
        }
        // Every call moves the camera to the agent position at zoom 16.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(toLatLng, 16));
    }

    /**
     * Prefers the agent's current location and falls back to its home location. It returns null
     * when there is no profile or neither location is set.
     */
    private LatLng getDestLocation() {

        if (intentProfile == null) {
            return null;
        } else {
            if (intentProfile.getCurrentLocation() != null) {
                return new LatLng(intentProfile.getCurrentLocation().getLatitude(), intentProfile.getCurrentLocation().getLongitude());
            } else if (intentProfile.getHomeLocation() != null) {

                return new LatLng(intentProfile.getHomeLocation().getLatitude(), intentProfile.getHomeLocation().getLongitude());
            }
        }

        return null;

    }

}
