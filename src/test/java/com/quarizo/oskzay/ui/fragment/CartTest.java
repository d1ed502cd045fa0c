package com.quarizo.oskzay.ui.fragment;

import static com.quarizo.oskzay.ui.fragment.CheckoutTest.loggedIn;
import static com.quarizo.oskzay.ui.fragment.CustomerOrdersTest.CUSTOMER;
import static com.quarizo.oskzay.ui.fragment.CheckoutTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import shopserver.ListEndpoints;
import shopserver.ShopData;

/** The cart from the toolbar icon, the wishlist from the drawer and the delivery choice. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void township() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
    }

    /** Empties the customer's cart (and the guest's, which the login moves into it), checkout and wishlist on the server. */
    private static ShopData emptied(String customer) {
        ShopData data = CustomerOrdersTest.emptyCart();
        data.checkout(customer).entrySet().clear();
        ListEndpoints.WISHLISTS.remove(customer);
        return data;
    }

    /** The app logged in as CUSTOMER, whose cart on the server holds two rice products and wishlist nothing. */
    private static MainActivity loggedInWithTwoProducts() {
        ShopData data = emptied(CUSTOMER);
        data.addToCart(CUSTOMER, 1, 2, 28000, new JsonObject());
        JsonObject weight = new JsonObject();
        weight.addProperty("Weight", "2 kg");
        data.addToCart(CUSTOMER, 3, 1, 7500, weight);
        return loggedIn();
    }

    /** Opens the cart from the toolbar's cart icon and waits for count lines. */
    private static RecyclerView openCart(MainActivity main, int count) {
        main.findViewById(R.id.menu_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(main) instanceof CartFragment);
        return lines(main, count);
    }

    private static RecyclerView lines(MainActivity main, int count) {
        RecyclerView list = main.findViewById(R.id.rclv_cartList);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static int quantity(int productId) {
        for (com.google.gson.JsonElement e : TestServer.get().data.cart(CUSTOMER)) {
            if (e.getAsJsonObject().get("ProductId").getAsInt() == productId) return e.getAsJsonObject().get("Quantity").getAsInt();
        }
        return 0;
    }

    @Test
    public void plusOnTwoRowsWithinThePauseSendsBothQuantities() {
        RecyclerView list = openCart(loggedInWithTwoProducts(), 2);
        row(list, 0, R.id.iv_up).performClick();
        row(list, 1, R.id.iv_up).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        TestServer.waitFor(() -> quantity(1) == 3 && quantity(3) == 2);
    }

    @Test
    public void aTabletWithoutAMobileRadioOpensTheCart() {
        MainActivity main = loggedInWithTwoProducts();
        shadowOf(main.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        openCart(main, 2);
    }

    @Test
    public void cartQuantityRemoveMoveToWishlistAndBack() {
        MainActivity main = loggedInWithTwoProducts();
        RecyclerView list = openCart(main, 2);
        assertEquals("Shwe Bo Paw San Rice 8 kg", ((TextView) row(list, 0, R.id.tv_productName)).getText().toString());
        assertEquals("Shan Sticky Rice 2 kg", ((TextView) row(list, 1, R.id.tv_productName)).getText().toString());
        assertEquals("63,500 MMK", text(main, R.id.tv_subtotal));
        assertEquals("63,500 MMK", text(main, R.id.tv_Total));

        // + on the second row: after the adapter's 1.5 s pause the server has 2 sticky rice.
        row(list, 1, R.id.iv_up).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        TestServer.waitFor(() -> quantity(3) == 2 && text(main, R.id.tv_Total).equals("71,000 MMK"));
        assertEquals(2, quantity(1));

        // Remove the first row, confirmed in the dialog.
        list = lines(main, 2);
        row(list, 0, R.id.tv_remove).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        list = lines(main, 1);
        assertEquals(0, quantity(1));
        assertEquals("15,000 MMK", text(main, R.id.tv_Total));

        // Move the sticky rice to the wishlist: the cart is empty.
        row(list, 0, R.id.tv_add_to_wishlish).performClick();
        View empty = main.findViewById(R.id.ll_noCartItemLayout);
        TestServer.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, TestServer.get().data.cart(CUSTOMER).size());

        // The drawer's wishlist shows it; its add-to-cart moves it back, and Back returns to the cart.
        AccountTest.drawer(main, CategoryNewFragment.MENU_WISHLIST);
        assertTrue(screen(main) instanceof WishListFragment);
        RecyclerView wishes = main.findViewById(R.id.rv_wish_list);
        TestServer.waitFor(() -> wishes.getAdapter() != null && wishes.getAdapter().getItemCount() == 1);
        wishes.measure(0, 0);
        wishes.layout(0, 0, 1000, 4000);
        assertEquals("Shan Sticky Rice 2 kg", ((TextView) row(wishes, 0, R.id.tvProductName)).getText().toString());
        row(wishes, 0, R.id.iconAddToCart).performClick();
        TestServer.waitFor(() -> quantity(3) == 1 && wishes.getVisibility() == View.GONE);

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(main) instanceof CartFragment);
        list = lines(main, 1);
        assertEquals("Shan Sticky Rice 2 kg", ((TextView) row(list, 0, R.id.tv_productName)).getText().toString());
    }

    @Test
    public void pickAPickupPointThenASavedAddressAndProceedToCheckout() {
        emptied(CUSTOMER).addToCart(CUSTOMER, 16, 1, 4000, new JsonObject());
        MainActivity main = loggedIn();
        RecyclerView list = openCart(main, 1);
        TestServer.waitFor(() -> text(main, R.id.tv_address).startsWith("12 Bo Gyoke Road"));

        // 4,000 MMK is below the minimum order of the address's township (Sanchaung, 8,000).
        main.findViewById(R.id.btn_proceed_to_Checkout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog minimum = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) minimum.findViewById(R.id.txt_content)).getText().toString().startsWith(main.getString(R.string.low_product_amount)));
        minimum.findViewById(R.id.btn_ok).performClick();
        row(list, 0, R.id.iv_up).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        TestServer.waitFor(() -> quantity(16) == 2 && text(main, R.id.tv_Total).equals("8,000 MMK"));

        // Pickup: the server's points; the second one is saved and shown in the cart.
        main.findViewById(R.id.rb_pickup_point).performClick();
        main.findViewById(R.id.btnPickupPointLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(main) instanceof PickupPointListFragment);
        RecyclerView points = main.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> points.getAdapter() != null && points.getAdapter().getItemCount() == 3);
        points.measure(0, 0);
        points.layout(0, 0, 1000, 4000);
        row(points, 1, R.id.ll_item).performClick();
        TestServer.waitFor(() -> screen(main) instanceof CartFragment);
        JsonObject checkout = TestServer.get().data.checkout(CUSTOMER);
        assertEquals(2, checkout.getAsJsonObject("PickupPoint").get("Id").getAsInt());
        TestServer.waitFor(() -> main.findViewById(R.id.ll_pickup_address).getVisibility() == View.VISIBLE);
        assertEquals("Junction City Locker", text(main, R.id.tv_pickup_name));

        // Door delivery again, by a saved address picked from the sheet the address opens.
        main.findViewById(R.id.ll_existing_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_address);
        sheet.measure(0, 0);
        sheet.layout(0, 0, 1000, 4000);
        assertEquals(main.getString(R.string.add_address), ((TextView) row(sheet, sheet.getAdapter().getItemCount() - 1, R.id.tv_address_name)).getText().toString());
        sheet.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_door_address)).isChecked());
        assertEquals("0", PreferenceService.getInstance().GetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS_ID));

        main.findViewById(R.id.btn_proceed_to_Checkout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(main) instanceof ConfirmOrderFragment);
        TestServer.waitFor(() -> !checkout.has("PickupPoint"));
    }

    @Test
    public void anAddressTheShopDoesNotDeliverToSendsTheCustomerToThePickupPoints() {
        emptied(CUSTOMER).addToCart(CUSTOMER, 2, 1, 52000, new JsonObject());
        JsonObject far = new JsonObject();
        far.addProperty("Id", 900);
        far.addProperty("Customer", CUSTOMER);
        far.addProperty("FirstName", "Ko Ko");
        far.addProperty("PhoneNumber", "09420000009");
        far.addProperty("Address1", "3 Thitsar Road");
        far.addProperty("StateProvinceName", "Yangon Region");
        far.addProperty("City", "Dagon Seikkan");
        TestServer.get().data.list("Addresses").add(far);
        try {
            MainActivity main = loggedIn();
            openCart(main, 1);
            TestServer.waitFor(() -> !text(main, R.id.tv_address).isEmpty());
            main.findViewById(R.id.ll_existing_address).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_address);
            sheet.measure(0, 0);
            sheet.layout(0, 0, 1000, 4000);
            for (int i = 0; i < sheet.getAdapter().getItemCount(); i++) {
                View row = sheet.findViewHolderForAdapterPosition(i).itemView;
                if (((TextView) row.findViewById(R.id.tv_address_name)).getText().toString().equals("Ko Ko")) row.performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(text(main, R.id.tv_address).startsWith("3 Thitsar Road"));

            main.findViewById(R.id.btn_proceed_to_Checkout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog popup = ShadowDialog.getLatestDialog();
            assertEquals(main.getString(R.string.delivery_not_available), ((TextView) popup.findViewById(R.id.txt_content)).getText().toString());
            popup.findViewById(R.id.btn_ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen(main) instanceof PickupPointListFragment);
        } finally {
            TestServer.get().data.list("Addresses").remove(far);
        }
    }

    @Test
    public void theWishlistAsksAGuestToLogInAndRemovesDownToItsEmptyState() {
        com.quarizo.oskzay.networking.NetworkUtil.setToken("");
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountTest.drawer(guest, CategoryNewFragment.MENU_WISHLIST);
        assertTrue(screen(guest) instanceof LoginFragment);

        emptied(CUSTOMER);
        MainActivity main = loggedIn();
        java.util.Set<Integer> wishlist = ListEndpoints.WISHLISTS.computeIfAbsent(CUSTOMER, c -> new java.util.LinkedHashSet<>());
        wishlist.add(7);
        wishlist.add(11);
        AccountTest.drawer(main, CategoryNewFragment.MENU_WISHLIST);
        RecyclerView wishes = main.findViewById(R.id.rv_wish_list);
        TestServer.waitFor(() -> wishes.getAdapter() != null && wishes.getAdapter().getItemCount() == 2);
        wishes.measure(0, 0);
        wishes.layout(0, 0, 1000, 4000);
        assertEquals("Samsung Galaxy A15", ((TextView) row(wishes, 1, R.id.tvProductName)).getText().toString());
        row(wishes, 0, R.id.iconRemove).performClick();
        TestServer.waitFor(() -> wishes.getAdapter().getItemCount() == 1);
        assertEquals(java.util.Set.of(11), wishlist);

        wishes.measure(0, 0);
        wishes.layout(0, 0, 1000, 4000);
        row(wishes, 0, R.id.iconRemove).performClick();
        View none = main.findViewById(R.id.txt_no_record);
        TestServer.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertTrue(wishlist.isEmpty());
    }
}
