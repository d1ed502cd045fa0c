package com.quarizo.oskzay.ui.fragment.submenu;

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
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.fragment.ProductListFragmentFor3_8;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A drawer category's submenu, level by level, down to that category's products. */
@RunWith(RobolectricTestRunner.class)
public class SubMenuTest {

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
    public void aLongPressedCategoryOpensItsSubmenuDownToItsProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = main.findViewById(R.id.expandList);
        TestServer.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() >= 3);
        RecyclerView.ViewHolder fashion = shown(categories, 1);
        fashion.itemView.findViewById(R.id.subName).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddSubMenuFragment.class.getName(), intent.getComponent().getClassName());

        AddSubMenuFragment subMenu = Robolectric.buildActivity(AddSubMenuFragment.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView mainItems = top(subMenu).getView().findViewById(R.id.rv_categeries);
        assertEquals(5, mainItems.getAdapter().getItemCount());
        RecyclerView.ViewHolder clothing = shown(mainItems, 0);
        assertEquals("Clothing", ((TextView) clothing.itemView.findViewById(R.id.txt_title)).getText().toString());
        clothing.itemView.findViewById(R.id.txt_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView items = top(subMenu).getView().findViewById(R.id.rv_categeries);
        assertEquals(5, items.getAdapter().getItemCount());
        shown(items, 1).itemView.findViewById(R.id.txt_title).performClick(); // Sarees
        shadowOf(Looper.getMainLooper()).idle();

        Fragment list = top(subMenu);
        assertTrue(list instanceof ProductListFragmentFor3_8);
        RecyclerView products = list.getView().findViewById(R.id.rv_products);
        TestServer.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 4);
        assertEquals("Men's Cotton Paso", ((TextView) shown(products, 0).itemView.findViewById(R.id.tv_productName)).getText().toString());

        subMenu.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(subMenu) instanceof AddSubMenuFragmentChild);
        // Back from Clothing's level shows the first level, and Back there closes the submenu.
        subMenu.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(subMenu).getView().findViewById(R.id.rv_categeries) == mainItems);
        subMenu.onBackPressed();
        assertTrue(subMenu.isFinishing());
    }

    private static Fragment top(AddSubMenuFragment subMenu) {
        return subMenu.getSupportFragmentManager().findFragmentById(R.id.container_new);
    }

    private static RecyclerView.ViewHolder shown(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position);
    }
}
