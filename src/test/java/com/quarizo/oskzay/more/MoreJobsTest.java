package com.quarizo.oskzay.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.fcm.MyFirebaseMessagingService;
import com.quarizo.oskzay.mvp.ui.cashin.NearByOk$ServiceFragment;
import com.quarizo.oskzay.mvp.ui.cashin.map.NearByAgentMapActivity;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.InboxActivity;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.fragment.AccountTest;
import com.quarizo.oskzay.ui.fragment.CategoryNewFragment;
import com.quarizo.oskzay.ui.fragment.shareyourinfo.ShareYourInfoFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Help and support, push messages and the inbox, share your info, nearby agents. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void township() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
    }

    /** MainActivity with the drawer's item id chosen, and the screen it opened. */
    public static MainActivity openFromDrawer(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountTest.drawer(main, item);
        return main;
    }

    static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void helpAndSupportListsTheServersContactsAndSendsAnSms() {
        MainActivity main = openFromDrawer(CategoryNewFragment.MENU_HELP_SUPPORT);
        RecyclerView contacts = main.findViewById(R.id.rvHelpSupport);
        TestServer.waitFor(() -> contacts.getAdapter() != null);
        assertEquals(6, contacts.getAdapter().getItemCount());

        RecyclerView.ViewHolder sms = row(contacts, 1);
        assertEquals("+959450002222", ((TextView) sms.itemView.findViewById(R.id.tvNumber)).getText().toString());
        sms.itemView.findViewById(R.id.btnCall).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("smsto:+959450002222", sent.getDataString());
    }

    @Test
    public void aPushMessageNotifiesOpensTheAppAndIsKeptInTheInbox() throws InterruptedException {
        RemoteMessage message = new RemoteMessage.Builder("shop@fcm.googleapis.com").addData("title", "Sale")
                .addData("message", "Rice is 10% off today").addData("body", "Rice is 10% off today").addData("itemId", "1").build();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Thread host = new Thread(() -> service.onMessageReceived(message)); // the host calls it off the main thread
        host.start();
        host.join();

        Context app = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("1", opens.getStringExtra("itemId"));

        MainActivity main = openFromDrawer(CategoryNewFragment.MENU_NOTIFICATIONS);
        Intent inboxIntent = shadowOf(main).getNextStartedActivity();
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class, inboxIntent).setup().get();
        ListView list = inbox.findViewById(R.id.rvInboxNotfy);
        assertEquals(1, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Sale", ((TextView) first.findViewById(R.id.txt_notification_message)).getText().toString());
        assertEquals("Rice is 10% off today", ((TextView) first.findViewById(R.id.txt_notification_itemId)).getText().toString());

        first.findViewById(R.id.img_notification_delete).performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.txt_no_notification).getVisibility());
    }

    @Test
    public void shareYourInfoFillsTheSizesFromABrandChart() {
        MainActivity main = openFromDrawer(CategoryNewFragment.MENU_SHARE_INFO);
        Fragment opened = screen(main);
        int depth = main.getSupportFragmentManager().getBackStackEntryCount();
        main.findViewById(R.id.rel_fav_brand_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView brands = main.findViewById(R.id.rv_brandes);
        row(brands, 0).itemView.findViewById(R.id.lin_root).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // The brand goes back to the screen that opened the list.
        ShareYourInfoFragment shown = (ShareYourInfoFragment) screen(main);
        assertSame(opened, shown);
        assertEquals(depth, main.getSupportFragmentManager().getBackStackEntryCount());
        View view = shown.getView();
        assertEquals("20 dreess", ((TextView) view.findViewById(R.id.txt_selete)).getText().toString());
        RecyclerView sizes = view.findViewById(R.id.rv_sizes);
        assertEquals(5, sizes.getAdapter().getItemCount());
        row(sizes, 1).itemView.findViewById(R.id.txt_size_guide).performClick();
        row(sizes, 1);
        RecyclerView manual = view.findViewById(R.id.rv_manually_sizes);
        RecyclerView.ViewHolder length = row(manual, 0);
        assertEquals("40", ((TextView) length.itemView.findViewById(R.id.edt_manual_size_value)).getText().toString());
    }

    @Test
    public void aBrandPickedAfterTheActivityIsRestoredReachesTheSizes() {
        TestServer.clicksOn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AccountTest.drawer(controller.get(), CategoryNewFragment.MENU_SHARE_INFO);
        controller.get().findViewById(R.id.rel_fav_brand_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        row(screen(main).getView().findViewById(R.id.rv_brandes), 0).itemView.findViewById(R.id.lin_root).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View view = screen(main).getView();
        assertEquals("20 dreess", ((TextView) view.findViewById(R.id.txt_selete)).getText().toString());
    }

    @Test
    public void nearbyAgentsAreListedFilteredAndOneOpensOnTheMapWithARoute() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = openFromDrawer(CategoryNewFragment.MENU_NEARBY_AGENTS);
        NearByOk$ServiceFragment nearby = (NearByOk$ServiceFragment) screen(main);
        Location here = new Location("gps");
        here.setLatitude(16.8100);
        here.setLongitude(96.1310);
        nearby.currentLocation(here, null, 0);
        RecyclerView agents = main.findViewById(R.id.rel_agent_list);
        TestServer.waitFor(() -> agents.getAdapter().getItemCount() > 0);
        assertEquals(3, agents.getAdapter().getItemCount());

        nearby.apiCall(false, true, false, false);
        TestServer.waitFor(() -> agents.getAdapter().getItemCount() == 2);

        row(agents, 0).itemView.findViewById(R.id.image_call).performClick();
        assertEquals("tel:09450010001", shadowOf(main).getNextStartedActivity().getDataString());
        row(agents, 0).itemView.performClick();
        Intent mapIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(NearByAgentMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        NearByAgentMapActivity map = Robolectric.buildActivity(NearByAgentMapActivity.class, mapIntent).setup().get();
        TestServer.waitFor(() -> route(map) != null);
        List<LatLng> route = route(map);
        assertEquals(3, route.size()); // along the latitude, then the longitude
        assertEquals(16.81, route.get(0).latitude, 1e-6);
        assertEquals(96.131, route.get(0).longitude, 1e-6);
        assertEquals(16.812, route.get(2).latitude, 1e-6);
        assertEquals(96.13, route.get(2).longitude, 1e-6);
    }

    @Test
    public void nearbyAsksForLocationAndWithNoAgentNearSaysNoRecordAndClearAllEmptiesTheInbox() throws InterruptedException {
        MainActivity main = openFromDrawer(CategoryNewFragment.MENU_NEARBY_AGENTS);
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        main.onRequestPermissionsResult(100, asked, new int[]{0, 0});
        NearByOk$ServiceFragment nearby = (NearByOk$ServiceFragment) screen(main);
        Location sea = new Location("gps");
        nearby.currentLocation(sea, null, 0);
        View noRecord = main.findViewById(R.id.txtNoRecord);
        TestServer.waitFor(() -> noRecord.getVisibility() == View.VISIBLE);

        for (String text : new String[]{"One", "Two"}) {
            RemoteMessage message = new RemoteMessage.Builder("shop@fcm.googleapis.com").addData("message", text).addData("body", text).build();
            MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
            Thread host = new Thread(() -> service.onMessageReceived(message));
            host.start();
            host.join();
        }
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        assertEquals(2, ((ListView) inbox.findViewById(R.id.rvInboxNotfy)).getAdapter().getCount());
        inbox.findViewById(R.id.txt_clear_all).performClick();
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.txt_no_notification).getVisibility());
    }

    @SuppressWarnings("unchecked")
    static List<LatLng> route(NearByAgentMapActivity map) {
        try {
            java.lang.reflect.Field f = NearByAgentMapActivity.class.getDeclaredField("route");
            f.setAccessible(true);
            return (List<LatLng>) f.get(map);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
