package com.quarizo.oskzay.products.view.vender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The drawer's vendor search, then the chosen vendor's products. */
@RunWith(RobolectricTestRunner.class)
public class VendorSearchTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void township() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
    }

    @Test
    public void aVendorFoundByNameShowsItsProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Electronics first: its 4 phones and 2 subcategories are asked for again when the vendor list goes.
        RecyclerView categories = main.findViewById(R.id.expandList);
        TestServer.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() >= 3);
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 3000);
        categories.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.subName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tvSearchByVendor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment popUp = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(popUp instanceof VenderListPopUp);
        RecyclerView vendors = popUp.getView().findViewById(R.id.rel_vender_list);
        TestServer.waitFor(() -> vendors.getAdapter() != null && vendors.getAdapter().getItemCount() == 3);

        ((EditText) popUp.getView().findViewById(R.id.edtSearchShop)).setText("fresh");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.waitFor(() -> vendors.getAdapter().getItemCount() == 1);
        vendors.measure(0, 0);
        vendors.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = vendors.findViewHolderForAdapterPosition(0);
        assertEquals("Hledan Fresh Mart", ((TextView) row.itemView.findViewById(R.id.txt_name)).getText().toString());
        row.itemView.findViewById(R.id.card_view_vender).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof ProductListFragment);
        RecyclerView products = shown.getView().findViewById(R.id.rv_filter_list);
        RecyclerView panel = shown.getView().findViewById(R.id.rv_subcategory);
        TestServer.waitFor(() -> products.getAdapter() != null && panel.getAdapter().getItemCount() > 0);
        assertEquals(6, products.getAdapter().getItemCount());
        assertEquals(1, panel.getAdapter().getItemCount()); // its one category, Groceries
    }

    @Test
    public void aVendorPickedAfterTheActivityIsRestoredShowsItsProducts() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tvSearchByVendor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment popUp = main.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView vendors = popUp.getView().findViewById(R.id.rel_vender_list);
        TestServer.waitFor(() -> vendors.getAdapter() != null && vendors.getAdapter().getItemCount() == 3);
        vendors.measure(0, 0);
        vendors.layout(0, 0, 1000, 2000);
        vendors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_view_vender).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProductListFragment);
    }
}
