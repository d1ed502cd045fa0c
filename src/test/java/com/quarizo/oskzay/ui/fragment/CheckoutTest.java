package com.quarizo.oskzay.ui.fragment;

import static com.quarizo.oskzay.ui.fragment.CustomerOrdersTest.CUSTOMER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarizo.oskzay.AddressModel;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.model.creditcarddao.CardDetailModel;
import com.quarizo.oskzay.networking.NetworkUtil;
import com.quarizo.oskzay.mvp.ui.ratingandreview.RatingAndReviewFragment;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.table.AppDatabase;
import com.quarizo.oskzay.ui.activity.AuthorizeDotNetPaymentMethodActivity;
import com.quarizo.oskzay.paymentview.PaymentGateWay;
import com.quarizo.oskzay.placepicker.PlacePickerActivity;
import com.quarizo.oskzay.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.File;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.CheckoutEndpoints;
import shopserver.ShopData;

/** Delivery address, shipping, payment, confirm, receipt and invoice, for Aye Aye, logged in from the drawer or at checkout. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /** Who this device is to the server while no one is logged in: whose cart a guest fills. */
    static String guest() {
        return "device:" + NetworkUtil.getDeviceId();
    }

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void township() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
        // Each test starts from an empty cart and checkout on the server.
        CustomerOrdersTest.emptyCart().checkout(CUSTOMER).keySet().clear();
    }

    /** The main screen, logged in as Aye Aye by the OTP the server sent. */
    static MainActivity loggedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountTest.drawer(main, CategoryNewFragment.MENU_LOGIN);
        return logIn(main);
    }

    /** Logs in as Aye Aye on the login screen showing. */
    static MainActivity logIn(MainActivity main) {
        ((EditText) main.findViewById(R.id.edt_login_otp)).setText(AccountTest.requestOtp(main));
        main.findViewById(R.id.btn_login_verify_otp).performClick();
        TestServer.waitFor(() -> main.isLoggedIn() && !(screen(main) instanceof LoginFragment));
        return main;
    }

    static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void open(MainActivity main, Fragment fragment) {
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(MainActivity main, int id) {
        RecyclerView list = main.findViewById(id);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** The text of the snackbar showing last. */
    static String snackbar(MainActivity main) {
        TextView text = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * From the toolbar's cart through its proceed button to the confirm screen (a customer with a
     * saved address), on through the first shipping method to the payment method at row method.
     */
    static void toPaymentStep(MainActivity main, String total, int method) {
        click(main, R.id.menu_cart);
        View proceed = main.findViewById(R.id.btn_proceed_to_Checkout);
        TestServer.waitFor(() -> proceed.isShown() && ((RecyclerView) main.findViewById(R.id.rclv_cartList)).getAdapter() != null);
        click(main, R.id.btn_proceed_to_Checkout);
        assertTrue(screen(main) instanceof ConfirmOrderFragment);
        TextView totalText = main.findViewById(R.id.tv_Total);
        TestServer.waitFor(() -> totalText.getText().toString().contains(total));
        assertEquals("12 Bo Gyoke Road", ((TextView) main.findViewById(R.id.tv_addresss)).getText().toString());
        click(main, R.id.btn_continue);
        TestServer.waitFor(() -> screen(main) instanceof ShippingMethodFragment && ((RadioGroup) main.findViewById(R.id.rg_shipping_method)).getChildCount() == 2);
        ((RadioGroup) main.findViewById(R.id.rg_shipping_method)).check(1);
        click(main, R.id.btn_continue);
        TestServer.waitFor(() -> screen(main) instanceof CheckoutStepFragment);
        RecyclerView methods = list(main, R.id.rv_payment_methods);
        methods.findViewHolderForAdapterPosition(method).itemView.findViewById(R.id.rel_root).performClick();
        click(main, R.id.btn_continue);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aGuestsCartLogsInAtCheckoutAndIsPaidCashOnDeliveryToTheReceiptAndItsInvoice() {
        ShopData data = TestServer.get().data;
        NetworkUtil.setToken("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The home page's list: Shan Noodles has no old price, the Paso strikes its old one.
        RecyclerView featured = main.findViewById(R.id.rv_home_featured);
        TestServer.waitFor(() -> featured.getAdapter() != null && featured.getAdapter().getItemCount() == 6);
        featured.measure(0, 0);
        featured.layout(0, 0, 4000, 1000);
        View noodles = featured.findViewHolderForAdapterPosition(1).itemView;
        View paso = featured.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("3,500 MMK", text(noodles, R.id.tv_productPrice));
        assertEquals(View.GONE, noodles.findViewById(R.id.tv_productOldPrice).getVisibility());
        assertEquals("15,000 MMK", text(paso, R.id.tv_productPrice));
        assertEquals("18,000 MMK", text(paso, R.id.tv_productOldPrice));

        // The guest's cart asks for a login at checkout; the login brings its lines along.
        JsonObject sizeM = new JsonObject();
        sizeM.addProperty("product_attribute_7_1_701", "7011");
        data.addToCart(guest(), 4, 3, 3500, new JsonObject());
        data.addToCart(guest(), 7, 1, 15000, sizeM);
        click(main, R.id.menu_cart);
        View proceed = main.findViewById(R.id.btn_proceed_to_Checkout);
        TestServer.waitFor(proceed::isShown);
        click(main, R.id.btn_proceed_to_Checkout);
        assertTrue(screen(main) instanceof LoginFragment);
        logIn(main);
        assertEquals(0, data.cart(guest()).size());
        RecyclerView lines = list(main, R.id.rclv_cartList);
        assertEquals(2, lines.getAdapter().getItemCount());
        View pasoLine = lines.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Size: M", text(pasoLine, R.id.tvAttributes));
        assertEquals("18,000 MMK", text(pasoLine, R.id.tvOldPrice));

        toPaymentStep(main, "25,500", 0);
        TestServer.waitFor(() -> screen(main) instanceof ConfirmOrderFragment && ((TextView) main.findViewById(R.id.tv_Total)).getText().toString().contains("27,500"));
        pasoLine = list(main, R.id.rclv_chekoutProductList).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Size: M", text(pasoLine, R.id.tvAttributes));
        String day = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US));
        assertEquals(main.getString(R.string.delivered_on) + ": " + day, text(pasoLine, R.id.tv_delivery_date));
        click(main, R.id.btn_continue);

        TestServer.waitFor(() -> screen(main) instanceof PaymentDoneSuccessfullyFragment);
        JsonArray orders = data.orders(CUSTOMER);
        assertTrue(orders.size() >= 2);
        assertEquals(0, data.cart(CUSTOMER).size());
        assertEquals(4, orders.get(orders.size() - 2).getAsJsonObject().getAsJsonArray("Items").get(0).getAsJsonObject().get("ProductId").getAsInt());
        assertEquals(7, orders.get(orders.size() - 1).getAsJsonObject().getAsJsonArray("Items").get(0).getAsJsonObject().get("ProductId").getAsInt());
        RecyclerView groups = list(main, R.id.rv_order_group);
        String last = orders.get(orders.size() - 1).getAsJsonObject().get("CustomOrderNumber").getAsString();
        assertEquals("#" + last, ((TextView) groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvOrderNumber)).getText().toString());
        String first = orders.get(orders.size() - 2).getAsJsonObject().get("CustomOrderNumber").getAsString();
        File folder = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.kitchen_app_name));
        File[] pdfs = folder.listFiles((dir, name) -> name.startsWith(first + "-") && name.endsWith(".pdf"));
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].length() > 1000);
        assertEquals(0, Utility.cartCounter);

        // Share the invoice through the app's FileProvider, then rate the order.
        click(main, R.id.btnPDF);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.quarizo.onestopcustomer.share", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        click(main, R.id.btnDone);
        assertTrue(screen(main) instanceof RatingAndReviewFragment);
    }

    /** The card details step after choosing the card at the payment step, with the device's fingerprint reader. */
    static MainActivity toCardStep(ShopData data, boolean fingerprint) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager reader = Shadow.extract(app.getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(fingerprint);
        reader.setDefaultFingerprints(1);
        MainActivity main = loggedIn();
        data.addToCart(CUSTOMER, 7, 1, 15000, new JsonObject());
        toPaymentStep(main, "15,000", 1);
        TestServer.waitFor(() -> screen(main) instanceof CardDetailsFragment);
        return main;
    }

    @Test
    public void aCardKeptOnTheDeviceIsDeclinedByTheProcessor() {
        ShopData data = TestServer.get().data;
        MainActivity main = toCardStep(data, false);
        String pay = ((TextView) main.findViewById(R.id.btn_pay)).getText().toString();
        ((EditText) main.findViewById(R.id.etCardHolderName)).setText("AYE AYE");
        ((EditText) main.findViewById(R.id.etCardNumber)).setText("4111111111111111");
        ((Spinner) main.findViewById(R.id.spinner_month)).setSelection(4);
        ((Spinner) main.findViewById(R.id.spinner_year)).setSelection(3);
        ((EditText) main.findViewById(R.id.etCvvNumber)).setText("123");
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.btn_pay);
        CardDetailModel kept = AppDatabase.Companion.getInstance(main).cardDetails().getCardDetails();
        assertEquals("4111 1111 1111 1111", kept.getCardNumber());
        assertEquals("", kept.getCardCvv());

        // Confirm opens the Authorize.Net form, filled with the kept card but for its security code;
        // the processor declines it.
        TestServer.waitFor(() -> screen(main) instanceof ConfirmOrderFragment && ((TextView) main.findViewById(R.id.tv_Total)).getText().toString().contains("17,000"));
        assertEquals(main.getString(R.string.pay) + " " + ((TextView) main.findViewById(R.id.tv_Total)).getText(), pay);
        click(main, R.id.btn_continue);
        Intent form = shadowOf(main).getNextStartedActivity();
        AuthorizeDotNetPaymentMethodActivity card = Robolectric.buildActivity(AuthorizeDotNetPaymentMethodActivity.class, form).setup().get();
        assertEquals("AYE AYE", ((EditText) card.findViewById(R.id.et_card_holder_name)).getText().toString());
        ((Spinner) card.findViewById(R.id.spinner_credit_card)).setSelection(1);
        ((EditText) card.findViewById(R.id.et_card_code)).setText("123");
        card.findViewById(R.id.btn_continue).performClick();
        TestServer.waitFor(() -> card.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertTrue(((TextView) card.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString().contains("The card was declined"));
        assertFalse(card.isFinishing());
        assertEquals(1, data.cart(CUSTOMER).size());

        // Once the processor approves (test code only), the paid order is placed.
        CheckoutEndpoints.cardProcessorApproves = true;
        try {
            card.findViewById(R.id.btn_continue).performClick();
            TestServer.waitFor(card::isFinishing);
        } finally {
            CheckoutEndpoints.cardProcessorApproves = false;
        }
        shadowOf(main).receiveResult(form, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        TestServer.waitFor(() -> screen(main) instanceof PaymentDoneSuccessfullyFragment);
        JsonArray orders = data.orders(CUSTOMER);
        assertEquals("Paid", orders.get(orders.size() - 1).getAsJsonObject().get("PaymentStatus").getAsString());
    }

    @Test
    public void theWalletsUnpaidAnswerPlacesNoOrder() throws Exception {
        System.setProperty("oskzay.wallet.secretKey", "0123456789abcdef");
        System.setProperty("oskzay.wallet.iv", "fedcba9876543210");
        System.setProperty("oskzay.wallet.merchant", "00959420099999");
        ShopData data = TestServer.get().data;
        MainActivity main = loggedIn();
        data.addToCart(CUSTOMER, 9, 1, 22000, new JsonObject());
        toPaymentStep(main, "22,000", 2);
        TestServer.waitFor(() -> screen(main) instanceof ConfirmOrderFragment && ((TextView) main.findViewById(R.id.tv_Total)).getText().toString().contains("24,000"));
        int placed = data.orders(CUSTOMER).size();
        click(main, R.id.btn_continue);
        Intent checkout = shadowOf(main).getNextStartedActivity();
        assertEquals(24000.0, checkout.getDoubleExtra("amount", 0), 0);
        PaymentGateWay wallet = Robolectric.buildActivity(PaymentGateWay.class, checkout).setup().get();

        // The web view loads the wallet's page, whose script answers through the "Android" interface.
        HttpURLConnection page = (HttpURLConnection) new URL(TestServer.get().url() + "wallet/payment").openConnection();
        page.setRequestMethod("POST");
        page.setDoOutput(true);
        page.getOutputStream().write("requestToJson=x".getBytes(StandardCharsets.UTF_8));
        Matcher script = Pattern.compile("showToast\\('(.*)'\\)").matcher(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(script.find());
        Object android = shadowOf((WebView) wallet.findViewById(R.id.webview)).getJavascriptInterface("Android");
        Method showToast = android.getClass().getDeclaredMethod("showToast", String.class);
        showToast.setAccessible(true);
        showToast.invoke(android, script.group(1));
        assertTrue(wallet.isFinishing());

        shadowOf(main).receiveResult(checkout, shadowOf(wallet).getResultCode(), shadowOf(wallet).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(snackbar(main).contains(main.getString(R.string.checkout_payment_not_completed)));
        assertEquals(placed, data.orders(CUSTOMER).size());
        assertEquals(1, data.cart(CUSTOMER).size());
    }

    @Test
    public void aSavedCardIsRecalledBehindTheFingerprint() {
        ShopData data = TestServer.get().data;
        CardDetailModel saved = new CardDetailModel();
        saved.setCardHolderName("AYE AYE");
        saved.setCardNumber("5500 0000 0000 0004");
        saved.setCardCvv("321");
        saved.setCardExpMonth("7");
        saved.setCardExpYear(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 2));
        AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).cardDetails().insertCardDetails(saved);
        MainActivity main = toCardStep(data, true);
        ShadowFingerprintManager reader = Shadow.extract(main.getSystemService(FingerprintManager.class));

        // The dialog asks for a finger: a wrong one leaves the form empty, a matching one fills it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        reader.authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) main.findViewById(R.id.etCardNumber)).getText().toString());
        reader.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("5500 0000 0000 0004", ((EditText) main.findViewById(R.id.etCardNumber)).getText().toString());
        assertEquals("7", ((Spinner) main.findViewById(R.id.spinner_month)).getSelectedItem());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theAddressFormRefusesAPhoneNumberThatFailsValidationAndKeepsAValidOne() {
        ShopData data = TestServer.get().data;
        MainActivity main = loggedIn();
        data.addToCart(CUSTOMER, 4, 3, 3500, new JsonObject());
        // As CartFragment.getFragment() routes a customer without a saved address.
        open(main, new BillingAddressFragment());
        Spinner state = main.findViewById(R.id.spinner_state);
        TestServer.waitFor(() -> state.getAdapter() != null && state.getAdapter().getCount() == 3);
        state.setSelection(2);
        Spinner city = main.findViewById(R.id.spinner_city);
        TestServer.waitFor(() -> city.getAdapter() != null && city.getAdapter().getCount() == 2);
        city.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) main.findViewById(R.id.et_firstName)).setText("Aye Aye");

        // The map pick fills the first line with the picked place.
        click(main, R.id.img_pick);
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(PlacePickerActivity.class.getName(), picker.getComponent().getClassName());
        AddressModel picked = new AddressModel();
        picked.setLatLng(new LatLng(21.97, 96.08));
        picked.setAddressStr("35th Street, Chanayethazan");
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("ADDRESS_INTENT", picked));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("35th Street, Chanayethazan", ((EditText) main.findViewById(R.id.et_address1)).getText().toString());

        // "091..." is no mobile series: the field goes back to "09"; a 9-digit 0942 number is short of MPT's 11.
        EditText phone = main.findViewById(R.id.et_phone_number);
        phone.setText("0912345678");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("09", phone.getText().toString());
        phone.setText("094200001");
        click(main, R.id.btn_continue);
        assertEquals(main.getString(R.string.please_enter_valid_mobile_number), snackbar(main));
        assertFalse(data.checkout(CUSTOMER).has("BillingAddress"));

        phone.setText("09420000002");
        click(main, R.id.btn_continue);
        TestServer.waitFor(() -> data.checkout(CUSTOMER).has("BillingAddress"));
        JsonObject saved = data.checkout(CUSTOMER).getAsJsonObject("BillingAddress");
        assertEquals("00959420000002", saved.get("PhoneNumber").getAsString());
        assertEquals("Chanayethazan", saved.get("City").getAsString());
        assertEquals("35th Street, Chanayethazan", saved.get("Address1").getAsString());
    }
}
