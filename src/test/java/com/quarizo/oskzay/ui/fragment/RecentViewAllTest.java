package com.quarizo.oskzay.ui.fragment;

import static org.junit.Assert.assertEquals;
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

/** The products viewed on this device, from the home page's view all, with the wishlist heart. */
@RunWith(RobolectricTestRunner.class)
public class RecentViewAllTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void viewedBefore() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
        // As the product details page keeps them: the latest first.
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.RECENT_VIEW_PRODUCTS,
                "[{\"Id\":12,\"Name\":\"Xiaomi Redmi 13C\",\"ProductPrice\":{\"Price\":\"320,000 MMK\",\"PriceValue\":320000}},"
                        + "{\"Id\":9,\"Name\":\"Yaw Longyi\",\"ProductPrice\":{\"Price\":\"22,000 MMK\",\"PriceValue\":22000}}]");
    }

    @Test
    public void recentlyViewedProductsListAndTakeTheWishlistHeart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Yaw Longyi viewed again from home's row; Back shows home's title and Yaw Longyi first.
        RecyclerView row = main.findViewById(R.id.rv_home_recent);
        row.measure(0, 0);
        row.layout(0, 0, 4000, 1000);
        row.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_root).performClick();
        TestServer.waitFor(() -> {
            String viewed = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.RECENT_VIEW_PRODUCTS);
            return viewed.indexOf("\"Id\":9,") < viewed.indexOf("\"Id\":12,");
        });
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.start_home), main.getTitle().toString());
        main.findViewById(R.id.txt_view_all_recent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof RecentViewAllFragment);
        RecyclerView recent = shown.getView().findViewById(R.id.rv_view_all);
        assertEquals(2, recent.getAdapter().getItemCount());
        recent.measure(0, 0);
        recent.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder first = recent.findViewHolderForAdapterPosition(0);
        assertEquals("Yaw Longyi", ((TextView) first.itemView.findViewById(R.id.tv_productName)).getText().toString());

        first.itemView.findViewById(R.id.button_favorite_category).performClick();
        TestServer.waitFor(() -> ListEndpoints.WISHLISTS.values().stream().anyMatch(w -> w.contains(9))
                && PreferenceService.getInstance().GetPreferenceValue(PreferenceService.RECENT_VIEW_PRODUCTS).contains("\"IsWishList\":true"));
    }
}
