package com.quarizo.oskzay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.service.PreferenceService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen with its drawer and home page, and the language switch. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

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
    public void theMainScreenShowsTheServersCategoriesAndFeaturedProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = main.findViewById(R.id.expandList);
        RecyclerView featured = main.findViewById(R.id.rv_home_featured);
        TestServer.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() >= 3
                && featured.getAdapter() != null && featured.getAdapter().getItemCount() == 6);

        featured.measure(0, 0);
        featured.layout(0, 0, 4000, 1000);
        RecyclerView.ViewHolder first = featured.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        assertEquals("Shwe Bo Paw San Rice 8 kg", ((TextView) first.itemView.findViewById(R.id.tv_productName)).getText().toString());
        assertNotNull(main.findViewById(R.id.menu_cart));
    }

    @Test
    public void theDrawersLanguageSwitchRestartsInEitherLanguage() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "mm");
        MainActivity myanmar = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("ဗားရှင်း 1.2", ((TextView) myanmar.findViewById(R.id.tvAppVersion)).getText().toString());
        MainActivity english = restartFromTheDrawer(myanmar, R.id.txt_choose_lang, "en");
        assertEquals("Search by vendor", ((TextView) english.findViewById(R.id.tvSearchByVendor)).getText().toString());
        MainActivity again = restartFromTheDrawer(english, R.id.txt_choose_bur, "mm");
        assertEquals("ဆိုင်အလိုက် ရှာဖွေရန်", ((TextView) again.findViewById(R.id.tvSearchByVendor)).getText().toString());
        again.findViewById(R.id.menu_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ငွေရှင်းရန်", ((TextView) again.findViewById(R.id.btn_proceed_to_Checkout)).getText().toString());
    }

    private static MainActivity restartFromTheDrawer(MainActivity main, int button, String lang) {
        main.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(lang, PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, restart).setup().get();
    }
}
