package com.quarizo.oskzay.mvp.ui.cashin.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The route on the agent map is drawn from a polyline that PolylineEncoding decodes. */
@RunWith(RobolectricTestRunner.class)
public class PolylineEncodingTest {

    // The format's published example: (38.5, -120.2), (40.7, -120.95), (43.252, -126.453)
    private static final String ENCODED = "_p~iF~ps|U_ulLnnqC_mqNvxq`@";

    @Test
    public void decodesThePointsAsDeltasFromThePreviousPoint() {
        List<LatLng> path = PolylineEncoding.decode(ENCODED);
        assertEquals(3, path.size());
        assertEquals(38.5, path.get(0).latitude, 1e-9);
        assertEquals(-120.2, path.get(0).longitude, 1e-9);
        assertEquals(40.7, path.get(1).latitude, 1e-9);
        assertEquals(-120.95, path.get(1).longitude, 1e-9);
        assertEquals(43.252, path.get(2).latitude, 1e-9);
        assertEquals(-126.453, path.get(2).longitude, 1e-9);
    }

    @Test
    public void encodesWhatItDecodes() {
        List<LatLng> route = Arrays.asList(new LatLng(16.80528, 96.15611), new LatLng(16.77, 96.1), new LatLng(-0.00001, 0));
        assertEquals(ENCODED, PolylineEncoding.encode(PolylineEncoding.decode(ENCODED)));
        List<LatLng> back = PolylineEncoding.decode(PolylineEncoding.encode(route));
        for (int i = 0; i < route.size(); i++) {
            assertEquals(route.get(i).latitude, back.get(i).latitude, 1e-9);
            assertEquals(route.get(i).longitude, back.get(i).longitude, 1e-9);
        }
        assertTrue(PolylineEncoding.decode("").isEmpty());
    }

    @Test(expected = StringIndexOutOfBoundsException.class)
    public void aStringCutPartwayThroughAValueThrows() {
        PolylineEncoding.decode("_p~iF~ps|U_");
    }
}
