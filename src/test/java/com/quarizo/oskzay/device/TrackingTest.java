package com.quarizo.oskzay.device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J33: a network change reaches the screen that asked through its mapper. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void aNetworkChangeReachesTheScreenThatAsked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean[] connected = {false};
        main.getMapper().registerNetworkBroadcast(isConnected -> connected[0] = isConnected);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(connected[0]);
    }
}
