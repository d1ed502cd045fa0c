package com.quarizo.oskzay.mvp.ui.cashin.map;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.utils.AppConstants;
import com.quarizo.oskzay.utils.AppInitialize;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Client of the directions web service (Google Directions JSON form) at AppConstants.DIRECTIONS_URL:
 * asks for a route from origin to destination, through the optional waypoints, and hands back the
 * route's encoded overview polyline. The result arrives on an OkHttp worker thread, not the UI
 * thread.
 */
public class GoogleDirectionsAPI {

    private static final String API_KEY_META = "com.google.android.geo.API_KEY";
    private static OkHttpClient client;

    private final Context context;
    private final LatLng origin;
    private final LatLng destination;
    private final List<LatLng> waypoints;
    private final OnDirectionResult onDirectionResult;

    public GoogleDirectionsAPI(Context context, LatLng origin, LatLng destination, List<LatLng> waypoints, OnDirectionResult onDirectionResult) {
        this.context = context;
        this.origin = origin;
        this.destination = destination;
        this.waypoints = waypoints;
        this.onDirectionResult = onDirectionResult;
    }

    public void requestAPI() {
        HttpUrl.Builder url = HttpUrl.get(AppConstants.DIRECTIONS_URL + "json").newBuilder()
                .addQueryParameter("origin", toParam(origin))
                .addQueryParameter("destination", toParam(destination))
                .addQueryParameter("mode", "driving");
        if (waypoints != null && !waypoints.isEmpty()) {
            StringBuilder via = new StringBuilder();
            for (LatLng point : waypoints) {
                if (via.length() > 0) {
                    via.append('|');
                }
                via.append(toParam(point));
            }
            url.addQueryParameter("waypoints", via.toString());
        }
        String key = apiKey();
        if (key != null) {
            url.addQueryParameter("key", key);
        }

        getClient().newCall(new Request.Builder().url(url.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                onDirectionResult.onFailure(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        onDirectionResult.onFailure(new IOException("Directions HTTP " + response.code()));
                        return;
                    }
                    DirectionsResponse directions = AppInitialize.getGsonSingleton().fromJson(body.charStream(), DirectionsResponse.class);
                    if (directions == null || !"OK".equals(directions.status) || directions.routes == null
                            || directions.routes.isEmpty() || directions.routes.get(0).overviewPolyline == null) {
                        onDirectionResult.onFailure(new IOException("No route: " + (directions == null ? null : directions.status)));
                        return;
                    }
                    onDirectionResult.onSuccess(new PlaceApiResult(directions.routes.get(0).overviewPolyline.points));
                } catch (Exception e) {
                    onDirectionResult.onFailure(e);
                }
            }
        });
    }

    private static String toParam(LatLng latLng) {
        return String.format(Locale.ENGLISH, "%f,%f", latLng.latitude, latLng.longitude);
    }

    /**
     * The Maps key from the manifest meta-data, or null when the app declares none.
     */
    private String apiKey() {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(API_KEY_META);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public interface OnDirectionResult {
        void onSuccess(PlaceApiResult result);

        void onFailure(Throwable t);
    }

    /**
     * The route found: its overview path in the encoded polyline format PolylineEncoding decodes.
     */
    public static class PlaceApiResult {
        private final String encodedPolyline;

        public PlaceApiResult(String encodedPolyline) {
            this.encodedPolyline = encodedPolyline;
        }

        public String getEncodedPolyline() {
            return encodedPolyline;
        }
    }

    static class DirectionsResponse {
        @SerializedName("status")
        @Expose
        String status;
        @SerializedName("routes")
        @Expose
        List<Route> routes;
    }

    static class Route {
        @SerializedName("overview_polyline")
        @Expose
        OverviewPolyline overviewPolyline;
    }

    static class OverviewPolyline {
        @SerializedName("points")
        @Expose
        String points;
    }
}
