package com.quarizo.oskzay.mvp.ui.filterupdatedui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A home manufacturer's products filtered by a specification value the server offers. */
@RunWith(RobolectricTestRunner.class)
public class SpecFilterTest {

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
    public void aChosenSpecValueLeavesTheProductsThatHaveIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView manufacturers = main.findViewById(R.id.rv_home_manufacturers);
        TestServer.waitFor(() -> manufacturers.getAdapter() != null && manufacturers.getAdapter().getItemCount() > 0);
        shown(manufacturers, 0).itemView.performClick(); // the rice and noodle maker: 8 products
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(list instanceof ProductListFragment);
        RecyclerView products = list.getView().findViewById(R.id.rv_filter_list);
        // The first page (6) and, as the list's end shows at once, the second (2).
        TestServer.waitFor(() -> products.getAdapter() != null && shown(products, 0) != null && products.getAdapter().getItemCount() == 8);

        list.getView().findViewById(R.id.rl_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent filterIntent = shadowOf(main).getNextStartedActivity();
        ActivityController<FilterMainActivityNew> filter = Robolectric.buildActivity(FilterMainActivityNew.class, filterIntent).setup();
        RecyclerView attributes = filter.get().findViewById(R.id.rv_cate);
        assertEquals("Weight", text(shown(attributes, 0), R.id.txt_cate));
        shown(attributes, 0).itemView.findViewById(R.id.txt_cate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView values = filter.get().findViewById(R.id.rv_cate_list);
        RecyclerView.ViewHolder twoKilos = null;
        for (int i = 0; i < values.getAdapter().getItemCount(); i++) {
            if ("2 kg".equals(text(shown(values, i), R.id.txt_sub_title))) twoKilos = shown(values, i);
        }
        twoKilos.itemView.findViewById(R.id.lin_full).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        filter.get().findViewById(R.id.btn_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).receiveResult(filterIntent, shadowOf(filter.get()).getResultCode(), shadowOf(filter.get()).getResultIntent());

        TestServer.waitFor(() -> products.getAdapter().getItemCount() == 2);
        assertEquals("Shan Sticky Rice 2 kg", text(shown(products, 0), R.id.tv_products_name));
        assertEquals("Broken Rice 2 kg", text(shown(products, 1), R.id.tv_products_name));
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static RecyclerView.ViewHolder shown(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }
}
