package com.quarizo.oskzay.products.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ListEndpoints;

/** A drawer category's products, a page at a time, with the wishlist heart. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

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
    public void aDrawerCategoryListsItsProductsAndTheNextPageOnScroll() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = main.findViewById(R.id.expandList);
        TestServer.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() >= 3);
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 3000);
        RecyclerView.ViewHolder groceries = categories.findViewHolderForAdapterPosition(0);
        TextView name = groceries.itemView.findViewById(R.id.subName);
        // Groceries (its name follows the device's language, which other tests may have switched).
        name.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof ProductListFragment);
        RecyclerView products = shown.getView().findViewById(R.id.rv_filter_list);
        TestServer.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() >= 6);
        products.measure(0, 0);
        products.layout(0, 0, 1000, 4000);
        products.scrollBy(0, 10);
        TestServer.waitFor(() -> products.getAdapter().getItemCount() == 8);

        products.layout(0, 0, 1000, 4000);
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_favorite_category).performClick();
        TestServer.waitFor(() -> ListEndpoints.WISHLISTS.values().stream().anyMatch(w -> w.contains(1)));
    }
}
