package com.quarizo.oskzay.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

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

/** The home page's featured products viewed all, sorted, then filtered by price. */
@RunWith(RobolectricTestRunner.class)
public class FeatureViewAllTest {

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
    public void featuredProductsSortByPriceThenFilterToAPriceRange() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView featured = main.findViewById(R.id.rv_home_featured);
        TestServer.waitFor(() -> featured.getAdapter() != null && featured.getAdapter().getItemCount() == 6);
        main.findViewById(R.id.txt_view_all_featured).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof FeatureViewAllFragment);
        RecyclerView all = shown.getView().findViewById(R.id.rv_view_all);
        TestServer.waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 6);

        shown.getView().findViewById(R.id.rl_sortby).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView sorts = shown.getView().findViewById(R.id.lv_sortby);
        sorts.performItemClick(null, 3, 3); // Price: Low to High
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Shan Noodles Pack (5)", SearchTest.nameAt(all, 0));

        SearchTest.filter(main, shown.getView(), 10); // the first tenth of the price range: 3,500 to 48,150 MMK

        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals("Shan Noodles Pack (5)", SearchTest.nameAt(all, 0));
        assertEquals("Shwe Bo Paw San Rice 8 Kg", SearchTest.nameAt(all, 2));

        // The filtered products sort by their dates too: Z to A first, then the newest first.
        sort(shown, 2);
        assertEquals("Shwe Bo Paw San Rice 8 Kg", SearchTest.nameAt(all, 0));
        sort(shown, 5);
        assertEquals("Shan Noodles Pack (5)", SearchTest.nameAt(all, 0));
        assertEquals("Shwe Bo Paw San Rice 8 Kg", SearchTest.nameAt(all, 2));
    }

    private static void sort(Fragment shown, int position) {
        shown.getView().findViewById(R.id.rl_sortby).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) shown.getView().findViewById(R.id.lv_sortby)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
