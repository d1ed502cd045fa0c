package com.quarizo.oskzay.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopData;

/** My orders from the drawer, an order's details with its notes, the invoice PDF and reorder. */
@RunWith(RobolectricTestRunner.class)
public class CustomerOrdersTest {

    /** The customer the OTP login of AccountTest's number names. */
    static final String CUSTOMER = "00959420000001";

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void township() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
    }

    /** The customer's cart and the guest's (which a login moves into it), emptied of what other tests left in them. */
    static ShopData emptyCart() {
        ShopData data = TestServer.get().data;
        while (data.cart(CUSTOMER).size() > 0) data.cart(CUSTOMER).remove(0);
        while (data.cart(CheckoutTest.guest()).size() > 0) data.cart(CheckoutTest.guest()).remove(0);
        return data;
    }

    /** An order the checkout would place: two bags of product 1 and one of product 2. */
    static JsonObject placeOrder() {
        ShopData data = emptyCart();
        data.addToCart(CUSTOMER, 1, 2, 28000, new JsonObject());
        data.addToCart(CUSTOMER, 2, 1, 52000, new JsonObject());
        return data.placeOrder(CUSTOMER);
    }

    /** MainActivity logged in by OTP from the drawer's "my orders", then "my orders" again. */
    static MainActivity myOrders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountTest.drawer(main, CategoryNewFragment.MENU_MY_ORDERS);
        if (!main.isLoggedIn()) {
            ((EditText) main.findViewById(R.id.edt_login_otp)).setText(AccountTest.requestOtp(main));
            main.findViewById(R.id.btn_login_verify_otp).performClick();
            TestServer.waitFor(() -> !(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment));
            AccountTest.drawer(main, CategoryNewFragment.MENU_MY_ORDERS);
        }
        return main;
    }

    static RecyclerView laidOut(MainActivity main, int id, int count) {
        RecyclerView list = main.findViewById(id);
        TestServer.waitFor(() -> list != null && list.isAttachedToWindow() && list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Taps the newest order of my orders and waits for its details. */
    static MainActivity openDetails(JsonObject order) {
        MainActivity main = myOrders();
        RecyclerView orders = laidOut(main, R.id.recycler_view_orders, TestServer.get().data.orders(CUSTOMER).size());
        TextView number = orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cutomer_order_number);
        assertTrue(number.getText().toString().endsWith(order.get("CustomOrderNumber").getAsString()));
        orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = main.findViewById(R.id.txt_order_details_number);
        TestServer.waitFor(() -> title.getText().toString().endsWith(order.get("CustomOrderNumber").getAsString()));
        return main;
    }

    @Test
    public void myOrdersThenDetailsInvoiceAndReorderIntoTheCart() throws IOException {
        JsonObject order = placeOrder();
        MainActivity main = openDetails(order);
        assertEquals("Total: 108,000 MMK", ((TextView) main.findViewById(R.id.txt_order_details_total)).getText().toString());
        laidOut(main, R.id.rv_order_details_products, 2);
        // The placing note's time (the order's) has no milliseconds; it still shows reformatted, as the order date does.
        RecyclerView notes = laidOut(main, R.id.rv_order_details_notes, 1);
        String when = ((TextView) notes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_status_date)).getText().toString();
        assertTrue(when, when.matches("\\w{3} \\d{2} \\w{3} \\d{4} \\d{2}:\\d{2}:\\d{2} [AP]M"));
        assertEquals("Ordered on " + when, ((TextView) main.findViewById(R.id.txt_order_details_date)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Written twice, as a user may: the second still names the order on its first product row.
        main.findViewById(R.id.btn_order_details_invoice).performClick();
        main.findViewById(R.id.btn_order_details_invoice).performClick();
        File pdf = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.kitchen_app_name)
                + "/" + order.get("CustomOrderNumber").getAsString() + "-" + order.get("CreatedOn").getAsString() + ".pdf");
        assertTrue(pdf.getPath(), pdf.length() > 1000);
        assertTrue(PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1).contains(order.get("CustomOrderNumber").getAsString()));

        main.findViewById(R.id.btn_order_details_reorder).performClick();
        JsonArray cart = TestServer.get().data.cart(CUSTOMER);
        TestServer.waitFor(() -> cart.size() == 2 && main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CartFragment);
        assertEquals(2, cart.get(0).getAsJsonObject().get("Quantity").getAsInt());
        assertEquals(2, cart.get(1).getAsJsonObject().get("ProductId").getAsInt());
    }

    @Test
    public void anOrderOfVanishedProductsIsNotReorderedAndNoInvoiceWithoutThePhonePermission() {
        ShopData data = emptyCart();
        data.addToCart(CUSTOMER, 999, 1, 1000, new JsonObject());
        JsonObject order = data.placeOrder(CUSTOMER);
        MainActivity main = openDetails(order);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        main.findViewById(R.id.btn_order_details_invoice).performClick();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        File pdf = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.kitchen_app_name)
                + "/" + order.get("CustomOrderNumber").getAsString() + "-" + order.get("CreatedOn").getAsString() + ".pdf");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.account_invoice_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(!pdf.exists());

        ShadowToast.reset();
        main.findViewById(R.id.btn_order_details_reorder).performClick();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("None of this order's products can be ordered any more."));
        assertEquals(0, data.cart(CUSTOMER).size());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CustomerOrderDetailsFragment);
    }
}
