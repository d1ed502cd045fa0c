package com.quarizo.oskzay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.service.PreferenceService;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first run picks a language and a township; later starts go straight on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void firstRunPicksLanguageAndTownshipThenGoesOnToTheMainScreen() {
        TownShipActivity activity = Robolectric.buildActivity(TownShipActivity.class).setup().get();
        RecyclerView towns = activity.findViewById(R.id.city_list);
        TestServer.waitFor(() -> towns.getAdapter() != null && towns.getAdapter().getItemCount() == 3);

        activity.findViewById(R.id.englishLang).performClick();
        // the language switch restarts the screen in English
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals("en", PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE));
        TownShipActivity english = Robolectric.buildActivity(TownShipActivity.class, restart).setup().get();
        RecyclerView list = english.findViewById(R.id.city_list);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        english.findViewById(R.id.rel_town).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder sanchaung = list.findViewHolderForAdapterPosition(1);
        assertNotNull(sanchaung);
        sanchaung.itemView.performClick();
        // ButterKnife's click listeners take one click per main-thread turn
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sanchaung", ((TextView) english.findViewById(R.id.txt_township)).getText().toString());

        english.findViewById(R.id.btn_addtoCart).performClick();
        Dialog minimumOrder = ShadowDialog.getLatestDialog();
        TextView content = minimumOrder.findViewById(R.id.txt_content);
        assertEquals("Congratulations! The township you live in is on the Free Delivery list for orders of at least 8,000 MMK",
                content.getText().toString().trim());
        // OK shows after two seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, minimumOrder.findViewById(R.id.btn_ok).getVisibility());
        minimumOrder.findViewById(R.id.btn_ok).performClick();

        assertTrue(PreferenceService.getInstance().GetPreferenceValue(PreferenceService.SELECTED_MODEl).contains("Sanchaung"));
        Intent splash = shadowOf(english).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        SplashScreenActivity splashScreen = Robolectric.buildActivity(SplashScreenActivity.class, splash).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splashScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLaterStartGoesStraightOn() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        TownShipActivity activity = Robolectric.buildActivity(TownShipActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
