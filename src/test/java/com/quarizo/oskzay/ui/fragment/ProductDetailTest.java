package com.quarizo.oskzay.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.networking.NetworkUtil;
import com.quarizo.oskzay.priceanimation.TickerView;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.FullScreenImageActivity;
import com.quarizo.oskzay.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import de.greenrobot.event.EventBus;

import shopserver.ListEndpoints;
import shopserver.ProductEndpoints;

/** A product's details from the home page or a category list: attributes that re-price, cart, buy now, wishlist, notify me, share, the vendor, the review page, related products. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private ActivityController<MainActivity> controller;

    @Before
    public void township() throws ReflectiveOperationException {
        // Screens of earlier tests' activities are still started and subscribed: a fresh bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
        // A guest on this device, whatever an earlier test logged in.
        NetworkUtil.setToken("");
        JsonArray cart = cart();
        while (cart.size() > 0) cart.remove(0);
        Utility.cartCounter = 0;
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static String customer() {
        return "device:" + NetworkUtil.getDeviceId();
    }

    private static JsonArray cart() {
        return TestServer.get().data.cart(customer());
    }

    /** The details screen takes one click in 5 s; a phone's clock is long past that at the first. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /** Opens the home page's featured product at position (seed order 1, 4, 7, 8, 11, 13) and waits for its details. */
    static ProductDetailFragment openFeatured(MainActivity main, int position) {
        RecyclerView featured = main.findViewById(R.id.rv_home_featured);
        TestServer.waitFor(() -> featured.getAdapter() != null && featured.getAdapter().getItemCount() == 6);
        featured.measure(0, 0);
        featured.layout(0, 0, 4000, 1000);
        featured.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shown(main);
    }

    private static ProductDetailFragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(shown), shown instanceof ProductDetailFragment);
        View stock = shown.getView().findViewById(R.id.stock_count);
        TestServer.waitFor(() -> stock.getVisibility() == View.VISIBLE || shown.getView().findViewById(R.id.notifyLayout).getVisibility() == View.VISIBLE);
        return (ProductDetailFragment) shown;
    }

    /** Row'th attribute on the screen, laid out. */
    private static int square(View details, int position) {
        View square = attribute(details, 0).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_color_view);
        return ((GradientDrawable) square.getBackground()).getColor().getDefaultColor();
    }

    private static RecyclerView attribute(View details, int row) {
        ViewGroup rows = details.findViewById(R.id.include_Container_Layout);
        RecyclerView values = rows.getChildAt(row).findViewById(R.id.rv_product_attributes);
        values.measure(0, 0);
        values.layout(0, 0, 2000, 300);
        return values;
    }

    private static String text(View details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void aSizeRepricesTheProductAndTheQuantityGoesIntoTheCart() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.RECENT_VIEW_PRODUCTS, "");
        MainActivity main = start();
        View details = openFeatured(main, 2).getView();
        assertEquals("Men's Cotton Paso", text(details, R.id.tv_productName));
        TickerView price = details.findViewById(R.id.tv_productPrice);
        assertEquals("15,000", price.getText());
        assertEquals("18,000 MMK", text(details, R.id.tv_product_old_price));
        assertEquals("17 % off-Thingyan Sale", text(details, R.id.tv_price_off));
        assertEquals("Bogyoke Market Store", text(details, R.id.txt_vender_name_));

        // Size L costs 1,000 more, and brings its measurements.
        attribute(details, 0).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_size_view).performClick();
        TestServer.waitFor(() -> price.getText().equals("16,000"));
        RecyclerView measures = details.findViewById(R.id.rv_measure_view);
        assertEquals(View.VISIBLE, details.findViewById(R.id.measurement_view).getVisibility());
        assertEquals(2, measures.getAdapter().getItemCount());
        details.findViewById(R.id.img_add).performClick();
        assertEquals("32,000", price.getText());

        later();
        details.findViewById(R.id.btn_addtoCart).performClick();
        TestServer.waitFor(() -> Utility.cartCounter == 2);
        assertEquals("2", ((TextView) main.findViewById(R.id.hotlist_hot)).getText().toString());
        JsonObject line = cart().get(0).getAsJsonObject();
        assertEquals(7, line.get("ProductId").getAsInt());
        assertEquals(2, line.get("Quantity").getAsInt());
        assertEquals(16000, line.get("UnitPrice").getAsInt());
        assertEquals("7012", line.getAsJsonObject("Attributes").get("product_attribute_7_1_701").getAsString());
        // The first product viewed starts the recently viewed list; then the screen goes back.
        assertTrue(PreferenceService.getInstance().GetPreferenceValue(PreferenceService.RECENT_VIEW_PRODUCTS).contains("Cotton Paso"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomePageFragment);
    }

    @Test
    public void buyNowConfirmsTheChosenAmountAndOpensTheCart() {
        MainActivity main = start();
        View details = openFeatured(main, 4).getView();
        // Three pictures and a video, in the slider and the thumbnails.
        assertEquals(4, ((ViewPager) details.findViewById(R.id.slider_pager)).getAdapter().getCount());
        assertEquals(4, ((RecyclerView) details.findViewById(R.id.recyclerView_image)).getAdapter().getItemCount());
        // Color (its disabled Yellow left out) and Memory; the optional gift wrap is not a Primary attribute.
        assertEquals(2, ((ViewGroup) details.findViewById(R.id.include_Container_Layout)).getChildCount());
        assertEquals(2, attribute(details, 0).getAdapter().getItemCount());
        // Each square shows its own colour.
        assertEquals(0xFF222222, square(details, 0));
        assertEquals(0xFF9DC3E6, square(details, 1));

        // Light Blue shows its picture.
        attribute(details, 0).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_color_view).performClick();
        TestServer.waitFor(() -> ((ViewPager) details.findViewById(R.id.slider_pager)).getCurrentItem() == 1);
        attribute(details, 1).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_size_view).performClick();
        TickerView price = details.findViewById(R.id.tv_productPrice);
        TestServer.waitFor(() -> price.getText().equals("490,000"));
        later();
        details.findViewById(R.id.btn_buy_now).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_required_texts)).getText().toString().contains("490,000"));
        confirm.findViewById(R.id.tv_close).performClick();
        TestServer.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CartFragment);
        JsonObject line = cart().get(0).getAsJsonObject();
        assertEquals(490000, line.get("UnitPrice").getAsInt());
        assertEquals("11012", line.getAsJsonObject("Attributes").get("product_attribute_11_2_1101").getAsString());
        assertEquals("11022", line.getAsJsonObject("Attributes").get("product_attribute_11_3_1102").getAsString());
    }

    @Test
    public void theHeartPutsTheProductInTheWishlistAndTakesItOut() {
        MainActivity main = start();
        ToggleButton heart = openFeatured(main, 3).getView().findViewById(R.id.button_favorite);
        assertFalse(heart.isChecked());
        heart.performClick();
        TestServer.waitFor(() -> ListEndpoints.WISHLISTS.get(customer()).contains(8));

        // Opened again, the heart shows what the server keeps.
        main.onBackPressed();
        heart = openFeatured(main, 3).getView().findViewById(R.id.button_favorite);
        assertTrue(heart.isChecked());
        heart.performClick();
        TestServer.waitFor(() -> !ListEndpoints.WISHLISTS.get(customer()).contains(8));
    }

    @Test
    public void anOutOfStockProductFromACategoryListOffersNotifyMe() {
        MainActivity main = start();
        RecyclerView categories = main.findViewById(R.id.expandList);
        TestServer.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() >= 3);
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 3000);
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.subName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView products = main.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.rv_filter_list);
        TestServer.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() >= 6);
        products.measure(0, 0);
        products.layout(0, 0, 1000, 4000);
        // Groceries: rice 1-3, noodles 4-6; the Mandalay Mee Shay Kit (6) has none left.
        products.findViewHolderForAdapterPosition(5).itemView.performClick();
        View details = shown(main).getView();

        assertEquals("Mandalay Mee Shay Kit", text(details, R.id.tv_productName));
        assertEquals(View.VISIBLE, details.findViewById(R.id.notifyLayout).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.fixedLayout).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        later();
        details.findViewById(R.id.btn_nofify).performClick();
        TestServer.waitFor(() -> ProductEndpoints.NOTIFY_REQUESTS.getOrDefault(customer(), java.util.Set.of()).contains(6));
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("We will let you know when Mandalay Mee Shay Kit is back in stock.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareTheLinkCallTheVendorAndReadTheReviewPage() {
        MainActivity main = start();
        ProductDetailFragment fragment = openFeatured(main, 4);
        View details = fragment.getView();
        later();
        details.findViewById(R.id.img_sharing).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(TestServer.get().url() + "samsung-galaxy-a15?Pid=11", send.getStringExtra(Intent.EXTRA_TEXT));

        // Without the permission the sheet asks at once; denied there, Call asks again and places
        // the call once it is granted.
        details.findViewById(R.id.btn_chat_audio_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answer(main, PackageManager.PERMISSION_DENIED);
        // The first answer brings the shop's own request for the contacts, also denied.
        answer(main, PackageManager.PERMISSION_DENIED);
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        sheet.getDialog().findViewById(R.id.lin_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        answer(main, PackageManager.PERMISSION_GRANTED);
        assertEquals("tel:00959790556677", shadowOf(main).getNextStartedActivity().getDataString());
        Intent call = contact(main, details, R.id.lin_call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:00959790556677", call.getDataString());
        TestServer.waitFor(() -> ProductEndpoints.VENDOR_CONTACTS.getOrDefault(customer(), java.util.List.of()).contains("00959790556677"));
        Intent whatsApp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=00959790556677"));
        ComponentName conversation = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(conversation);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(conversation, links);
        assertEquals(whatsApp.getData(), contact(main, details, R.id.lin_whatsapp).getData());
        Intent viber = contact(main, details, R.id.lin_viber);
        assertEquals("com.viber.voip", viber.getComponent().getPackageName());
        assertEquals("tel:00959790556677", viber.getDataString());

        later();
        details.findViewById(R.id.tv_gsmreview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment review = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(review instanceof GsmFragment);
        WebView page = review.getView().findViewById(R.id.web_gsm);
        assertEquals("https://www.gsmarena.com/samsung_galaxy_a15-12637.php", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theVendorsSheetStillCallsAfterTheActivityIsRestored() {
        MainActivity main = start();
        View details = openFeatured(main, 4).getView();
        later();
        details.findViewById(R.id.btn_chat_audio_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        MainActivity restored = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(restored.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DialogFragment sheet = (DialogFragment) restored.getSupportFragmentManager().findFragmentByTag("dialog");
        sheet.getDialog().findViewById(R.id.lin_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:00959790556677", shadowOf(restored).getNextStartedActivity().getDataString());
    }

    /** The system's answer to the permission request that the screen started first: one result for each. */
    private static void answer(MainActivity main, int result) {
        Intent ask = shadowOf(main).getNextStartedActivity();
        String[] asked = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the vendor's contact sheet, picks the option; what it started. */
    private static Intent contact(MainActivity main, View details, int option) {
        details.findViewById(R.id.btn_chat_audio_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        sheet.getDialog().findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theGalleryOpensFullScreenAndARelatedProductReloadsTheDetails() {
        MainActivity main = start();
        View details = openFeatured(main, 2).getView();
        ViewPager slider = details.findViewById(R.id.slider_pager);
        slider.measure(0, 0);
        slider.layout(0, 0, 1000, 1000);
        slider.getChildAt(0).findViewById(R.id.layout).performClick();
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), gallery.getComponent().getClassName());
        FullScreenImageActivity full = Robolectric.buildActivity(FullScreenImageActivity.class, gallery).setup().get();
        assertEquals(3, ((ViewPager) full.findViewById(R.id.view_pager_slider)).getAdapter().getCount());

        RecyclerView related = details.findViewById(R.id.rclv_product_list);
        TestServer.waitFor(() -> related.getAdapter() != null && related.getAdapter().getItemCount() == 2);
        related.measure(0, 0);
        related.layout(0, 0, 2000, 600);
        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestServer.waitFor(() -> text(details, R.id.tv_productName).equals("Yaw Longyi"));
        assertEquals("22,000", ((TickerView) details.findViewById(R.id.tv_productPrice)).getText());
    }

    @Test
    public void theQuantityStopsAtTheOrderMaximumAndTheServerRefusesMore() {
        MainActivity main = start();
        View details = openFeatured(main, 4).getView();
        for (int i = 0; i < 3; i++) details.findViewById(R.id.img_add).performClick();
        assertEquals("2", text(details, R.id.txt_quantity));
        later();
        details.findViewById(R.id.btn_addtoCart).performClick();
        TestServer.waitFor(() -> Utility.cartCounter == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        details = openFeatured(main, 4).getView();
        later();
        details.findViewById(R.id.btn_addtoCart).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("At most 2 of this product can be ordered",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_required_text)).getText().toString());
        assertEquals(2, Utility.cartCounter);
        assertEquals(1, cart().size());
    }
}
