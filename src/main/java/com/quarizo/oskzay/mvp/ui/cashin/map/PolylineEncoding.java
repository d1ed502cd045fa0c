/*
 * Converts between lists of LatLng and the encoded polyline text format. Each point is stored as
 * its latitude and longitude difference from the previous point, scaled by 1e5 and written in
 * 5-bit chunks as printable characters. decode reads these values in pairs and keeps running sums,
 * while encode rounds the coordinates and writes the differences.
 */
package com.quarizo.oskzay.mvp.ui.cashin.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PolylineEncoding {

    /**
     * Decodes an encoded polyline string into a list of points.
     */
    public static List<LatLng> decode(String encodedPolyline) {
        int len = encodedPolyline.length();
        List<LatLng> path = new ArrayList<>(len / 2);
        int index = 0;
        int lat = 0;
        int lng = 0;

        while (index < len) {
            // Starting at 1 and subtracting 64 per character instead of 63 cancel each other out.
            // Continuation chunks add an extra 31 per 5-bit place, and together with the closing
            // chunk's -1 these extras sum to -1, which offsets the starting 1.
            int result = 1;
            int shift = 0;
            int b;
            do {
                // Input that ends in the middle of a value makes charAt throw
                // StringIndexOutOfBoundsException.
                b = encodedPolyline.charAt(index++) - 63 - 1;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f);
            // The low bit marks a negative value. For a decoded 3, result>>1 is 1 and ~1 gives -2,
            // while a 4 gives +2.
            lat += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

            result = 1;
            shift = 0;
            do {
                b = encodedPolyline.charAt(index++) - 63 - 1;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f);
            lng += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            double p = 1E-5;
            // Coordinates are integer multiples of 1e-5 degrees, so a running total of 3785
            // becomes 0.03785.
            double latD = lat * p;
            double lngD = lng * p;
            LatLng g = new LatLng(latD, lngD);
            path.add(g);
        }

        return path;
    }

    public static String encode(LatLng[] path) {
        return encode(Arrays.asList(path));
    }

    public static String encode(List<LatLng> path) {
        long lastLat = 0;
        long lastLng = 0;

        StringBuffer result = new StringBuffer();

        for (LatLng point : path) {
            // Rounding to 1e-5 degrees drops finer precision, so decoding an encoded path matches
            // the input only to five decimal places.
            long lat = Math.round(point.latitude * 1e5);
            long lng = Math.round(point.longitude * 1e5);

            long dLat = lat - lastLat;
            long dLng = lng - lastLng;

            encode(dLat, result);
            encode(dLng, result);

            lastLat = lat;
            lastLng = lng;
        }

        return result.toString();
    }

    private static void encode(long v, StringBuffer result) {
        // The sign moves into the low bit, so -2 becomes ~(-4) = 3 and +2 becomes 4. Then 5-bit
        // groups are written lowest first, each with 0x20 set except the last, plus 63.
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            result.append(Character.toChars((int) ((0x20 | (v & 0x1f)) + 63)));
            v >>= 5;
        }
        result.append(Character.toChars((int) (v + 63)));
    }
}
