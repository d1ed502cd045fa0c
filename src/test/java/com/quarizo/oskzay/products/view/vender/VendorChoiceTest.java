package com.quarizo.oskzay.products.view.vender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.products.view.ProductListFragment;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** A category sold by vendors asks One Stop or vendor; the vendor list and its network watch. */
@RunWith(RobolectricTestRunner.class)
public class VendorChoiceTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void township() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
        TestServer.clicksOn();
    }

    @Test
    public void aCategorysVendorShowsItsProductsOfThatCategoryInAList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = main.findViewById(R.id.expandList);
        TestServer.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() >= 3);
        shown(categories, 1).itemView.findViewById(R.id.subName).performClick(); // Fashion, sold by vendors
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment sheet = list.getChildFragmentManager().findFragmentByTag(VenderSelctionBottomSheet.class.getSimpleName());
        sheet.getView().findViewById(R.id.txt_vender).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment popUp = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(popUp instanceof VenderListPopUp);
        RecyclerView vendors = popUp.getView().findViewById(R.id.rel_vender_list);
        TestServer.waitFor(() -> vendors.getAdapter() != null && vendors.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = shown(vendors, 0);
        assertEquals("Bogyoke Market Store", ((TextView) row.itemView.findViewById(R.id.txt_name)).getText().toString());
        row.itemView.findViewById(R.id.card_view_vender).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment vendorList = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(vendorList instanceof ProductListFragment);
        RecyclerView products = vendorList.getView().findViewById(R.id.rv_filter_list);
        TestServer.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 4);
        vendorList.getView().findViewById(R.id.grid_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((GridLayoutManager) products.getLayoutManager()).getSpanCount());
    }

    @Test
    public void theVendorQuestionStillAnswersAfterTheActivityIsRestored() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView categories = controller.get().findViewById(R.id.expandList);
        TestServer.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() >= 3);
        shown(categories, 1).itemView.findViewById(R.id.subName).performClick(); // Fashion, sold by vendors
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // One sheet, the restored list's own, and it answers.
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.container);
        long sheets = list.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof VenderSelctionBottomSheet).count();
        assertEquals(1, sheets);
        Fragment sheet = list.getChildFragmentManager().findFragmentByTag(VenderSelctionBottomSheet.class.getSimpleName());
        sheet.getView().findViewById(R.id.txt_vender).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VenderListPopUp);
    }

    @Test
    public void aLostConnectionIsToldOnceAndTheVendorsReloadOnReturn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tvSearchByVendor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment popUp = main.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView vendors = popUp.getView().findViewById(R.id.rel_vender_list);
        TestServer.waitFor(() -> vendors.getAdapter() != null && vendors.getAdapter().getItemCount() == 3);
        RecyclerView.Adapter<?> before = vendors.getAdapter();

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, offline(ConnectivityManager.TYPE_WIFI));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, offline(ConnectivityManager.TYPE_MOBILE));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(main.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceService.getInstance().getInternetChecking());

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        controller.pause().resume();
        TestServer.waitFor(() -> vendors.getAdapter() != before && vendors.getAdapter().getItemCount() == 3);
        assertTrue(PreferenceService.getInstance().getInternetChecking());
        assertNotSame(before, vendors.getAdapter());
    }

    private static NetworkInfo offline(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED);
    }

    private static RecyclerView.ViewHolder shown(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position);
    }
}
