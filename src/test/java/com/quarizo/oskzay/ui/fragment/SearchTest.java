package com.quarizo.oskzay.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.FilterMainActivityNew;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shopserver.ListEndpoints;
import shopserver.SearchEndpoints;

/** Keyword search from the toolbar (paged, sorted, filtered, to a product), its rules, and the suggestion variant. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void township() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
    }

    @After
    public void close() {
        // Its screens stop listening for the server's answers, which the next tests' screens get.
        controller.pause().stop().destroy();
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Opens a search screen from the toolbar's menu item. */
    private static Fragment open(MainActivity main, int item) {
        shadowOf(main).clickMenuItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The device searched "rice" before; opens the toolbar's search once it shows that recent keyword. */
    private static Fragment openSearch(MainActivity main) throws IOException {
        HashMap<String, Object> body = new HashMap<>();
        body.put("q", "rice");
        RetroClient.getApi().productSearch("1", body).execute();
        Fragment search = open(main, R.id.action_search);
        assertTrue(search instanceof SearchFragment);
        RecyclerView recent = search.getView().findViewById(R.id.lin_add_view);
        TestServer.waitFor(() -> recent.getVisibility() == View.VISIBLE);
        layout(recent);
        assertEquals("rice", ((TextView) recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt)).getText().toString());
        return search;
    }

    @Test
    public void searchFromTheToolbarPagesSortsFiltersAndOpensAProduct() throws IOException {
        MainActivity main = start();
        Fragment search = openSearch(main);
        View screen = search.getView();
        // "an" is in 7 product names: a page of 6, then the 7th when the list's end is shown.
        ((EditText) screen.findViewById(R.id.edt_search_text)).setText("an");
        RecyclerView results = screen.findViewById(R.id.rv_product_list);
        TestServer.waitFor(() -> results.getAdapter().getItemCount() == 6);
        layout(results);
        TestServer.waitFor(() -> results.getAdapter().getItemCount() == 7);
        assertTrue(SearchEndpoints.RECENT_KEYWORDS.values().stream().anyMatch(k -> k.get(0).equals("an")));

        screen.findViewById(R.id.rl_sortby).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) screen.findViewById(R.id.lv_sortby)).performItemClick(null, 3, 3); // Price: Low to High
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Shan Noodles Pack (5)", nameAt(results, 0));

        // The lowest 30% of 3,500-65,000 MMK: 3,500 to 21,950, the second page's 19,000 among them.
        filter(main, screen, 30);
        assertEquals(5, results.getAdapter().getItemCount());
        assertEquals("Shan Noodles Pack (5)", nameAt(results, 0));
        assertEquals("Pathein Paw San Rice 5 kg", nameAt(results, 4));

        results.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.button_favorite_category).performClick();
        TestServer.waitFor(() -> ListEndpoints.WISHLISTS.values().stream().anyMatch(w -> w.contains(15)));
        layout(results); // the heart's answer may have changed the row since
        results.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.card_total).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProductDetailFragment);
        assertEquals(15, ProductDetailFragment.productModel.getId());

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) == search);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.abbBar).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.app_bar_layout).getVisibility());
    }

    @Test
    public void theDrawerOpensOverASearchScreenThatWasRestored() throws IOException {
        // Restored, the screen is built before the window is attached, as after the app is brought back.
        openSearch(start());
        controller.recreate();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment search = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(search instanceof SearchFragment);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void shortQueriesSendNothingAndAnUnknownWordShowsNoRecords() throws InterruptedException, IOException {
        MainActivity main = start();
        View screen = openSearch(main).getView();
        EditText field = screen.findViewById(R.id.edt_search_text);
        int asked = SearchEndpoints.QUERIES.size();
        field.setText("a");
        Thread.sleep(2500); // past the 2 s debounce
        shadowOf(Looper.getMainLooper()).idle();
        field.setText("");
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked, SearchEndpoints.QUERIES.size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_add_view).getVisibility()); // the recent keywords again

        // A double space is taken out of the field and "o a" searched once, so all 8 rows page in.
        field.setText("o  a");
        RecyclerView found = screen.findViewById(R.id.rv_product_list);
        TestServer.waitFor(() -> found.getAdapter().getItemCount() == 6);
        layout(found);
        TestServer.waitFor(() -> found.getAdapter().getItemCount() == 8);

        field.setText("zzz");
        TestServer.waitFor(() -> field.isEnabled() && SearchEndpoints.QUERIES.contains("zzz"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_no_record).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rv_product_list).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.sub_filter).getVisibility());

        // The search action again clears the field and shows the recent keywords; a later screen still searches.
        open(main, R.id.action_search);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("", field.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_add_view).getVisibility());
        open(main, R.id.action_search_suggestions);
        RecyclerView results = open(main, R.id.action_search).getView().findViewById(R.id.rv_product_list);
        assertNotNull(results.getAdapter());
    }

    @Test
    public void theOverflowsSuggestionSearchOffersRecentKeywordsAndPagesOnItsOwn() throws IOException {
        MainActivity main = start();
        HashMap<String, Object> body = new HashMap<>();
        body.put("q", "an");
        RetroClient.getApi().productSearch("1", body).execute(); // an earlier search of this device
        Fragment search = open(main, R.id.action_search_suggestions);
        assertTrue(search instanceof SearchFragmentOnOptionMenu);
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView keywords = popup.getContentView().findViewById(R.id.rv_serach);
        layout(keywords);
        TextView first = keywords.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt);
        assertEquals("an", first.getText().toString());

        first.performClick();
        RecyclerView results = search.getView().findViewById(R.id.rv_product_list);
        TestServer.waitFor(() -> results.getAdapter().getItemCount() == 6);
        layout(results);
        TestServer.waitFor(() -> results.getAdapter().getItemCount() == 7);
        assertEquals("Pathein Paw San Rice 5 kg", nameAt(results, 6));

        // Its filter sees both pages: 3,500 to 21,950 MMK keeps the second page's 19,000.
        filter(main, search.getView(), 30);
        assertEquals(5, results.getAdapter().getItemCount());
        assertEquals("Pathein Paw San Rice 5 kg", nameAt(results, 4));
    }

    /** Opens the filter screen, keeps the lowest percent of the price range, applies it. */
    static void filter(MainActivity main, View screen, int percent) {
        screen.findViewById(R.id.rl_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent filterIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(FilterMainActivityNew.class.getName(), filterIntent.getComponent().getClassName());
        ActivityController<FilterMainActivityNew> filter = Robolectric.buildActivity(FilterMainActivityNew.class, filterIntent).setup();
        ((RangeSeekBar) filter.get().findViewById(R.id.range_seek_bar)).setValue(0, percent);
        filter.get().findViewById(R.id.btn_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).receiveResult(filterIntent, shadowOf(filter.get()).getResultCode(), shadowOf(filter.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 8000);
    }

    static String nameAt(RecyclerView list, int position) {
        layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_productName)).getText().toString();
    }
}
