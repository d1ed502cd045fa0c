package com.quarizo.oskzay.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarizo.oskzay.networking.NetworkUtil;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.AccountEndpoints;

/** Phone login with the OTP the SMS brings, a foreign number registered then known, the profile the token opens, registration by e-mail, and a wrong OTP. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String NUMBER = "09420000001";

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void township() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
    }

    /** Opens a drawer item as its row's click does, and lets the fragment start. */
    public static void drawer(MainActivity main, int item) {
        ((CategoryNewFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_drawer_container)).onItemClick(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks for the OTP of NUMBER on the login screen the drawer opened; the server's code. */
    static String requestOtp(MainActivity main) {
        ((EditText) main.findViewById(R.id.edt_login_phone)).setText(NUMBER);
        main.findViewById(R.id.btn_login_get_otp).performClick();
        View otp = main.findViewById(R.id.lin_login_otp);
        TestServer.waitFor(() -> otp.getVisibility() == View.VISIBLE);
        return AccountEndpoints.otpOf("00959" + NUMBER.substring(2));
    }

    @Test
    public void logInByPhoneWithTheSmsOtpThenEditTheProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, CategoryNewFragment.MENU_PROFILE);
        String otp = requestOtp(main);

        // The SMS Retriever's broadcast with the server's message.
        Intent sms = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(0))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "<#> Your OTP is " + otp);
        main.sendBroadcast(sms);
        TestServer.waitFor(() -> main.isLoggedIn()
                && !(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment));

        drawer(main, CategoryNewFragment.MENU_PROFILE);
        TextView name = main.findViewById(R.id.customer_name);
        TestServer.waitFor(() -> "Aye Aye Aye Aye".equals(name.getText().toString()));
        assertEquals("aye@example.com", ((TextView) main.findViewById(R.id.customer_email)).getText().toString());

        ((EditText) main.findViewById(R.id.et_customer_email)).setText("aye.new@example.com");
        main.findViewById(R.id.btn_save).performClick();
        TestServer.waitFor(() -> "aye.new@example.com".equals(TestServer.get().data.byId("Customers", 1).get("Email").getAsString()));
    }

    /** Searches the open country list for Thailand and picks it. */
    private static void pickThailand(MainActivity main) {
        ((EditText) main.findViewById(R.id.edt_search_country)).setText("thai");
        RecyclerView countries = main.findViewById(R.id.rel_country_list);
        countries.measure(0, 0);
        countries.layout(0, 0, 1000, 2000);
        countries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_county_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks Thailand in the country list, asks for the OTP of a Thai number as Thais write it and types the code; the register panel. */
    private static View thaiOtp(MainActivity main) {
        drawer(main, CategoryNewFragment.MENU_LOGIN);
        main.findViewById(R.id.lin_login_country).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickThailand(main);
        ((EditText) main.findViewById(R.id.edt_login_phone)).setText("0812345678");
        main.findViewById(R.id.btn_login_get_otp).performClick();
        View otp = main.findViewById(R.id.lin_login_otp);
        TestServer.waitFor(() -> otp.getVisibility() == View.VISIBLE);
        View register = main.findViewById(R.id.lin_login_register);
        ((EditText) main.findViewById(R.id.edt_login_otp)).setText(AccountEndpoints.otpOf("0066812345678"));
        main.findViewById(R.id.btn_login_verify_otp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return register;
    }

    @Test
    public void theCountryListPicksForTheLoginAfterTheActivityIsRestored() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        drawer(controller.get(), CategoryNewFragment.MENU_LOGIN);
        controller.get().findViewById(R.id.lin_login_country).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        pickThailand(main);
        assertEquals("+66", ((TextView) main.findViewById(R.id.txt_login_country_code)).getText().toString());
    }

    @Test
    public void aForeignNumberRegisteredOnceLogsStraightInTheNextTime() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        thaiOtp(main);
        ((EditText) main.findViewById(R.id.edt_login_name)).setText("Somchai Jaidee");
        main.findViewById(R.id.btn_login_register).performClick();
        TestServer.waitFor(main::isLoggedIn);
        drawer(main, CategoryNewFragment.MENU_LOGOUT);
        assertFalse(main.isLoggedIn());

        assertEquals(View.GONE, thaiOtp(main).getVisibility());
        TestServer.waitFor(main::isLoggedIn);
        int registered = 0;
        for (JsonElement e : TestServer.get().data.list("Customers")) {
            String username = e.getAsJsonObject().get("Username").getAsString();
            if (username.endsWith("812345678")) {
                registered++;
                assertEquals("0066812345678", username);
            }
        }
        assertEquals(1, registered);
    }

    @Test
    public void registerWithNameAndEmailThenLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, CategoryNewFragment.MENU_LOGIN);
        main.findViewById(R.id.txt_login_register_email).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) main.findViewById(R.id.et_customer_first_name)).setText("Mya");
        ((EditText) main.findViewById(R.id.et_customer_last_name)).setText("Thida");
        ((EditText) main.findViewById(R.id.et_customer_email)).setText("mya@example.com");
        ((EditText) main.findViewById(R.id.et_customer_username)).setText("mya.thida");
        main.findViewById(R.id.btn_save).performClick();
        TestServer.waitFor(main::isLoggedIn);

        JsonObject registered = null;
        for (JsonElement e : TestServer.get().data.list("Customers")) {
            if (e.getAsJsonObject().get("Username").getAsString().equals("mya.thida")) registered = e.getAsJsonObject();
        }
        assertEquals("mya@example.com", registered.get("Email").getAsString());
        assertFalse(NetworkUtil.getToken().isEmpty());
    }

    @Test
    public void aWrongNumberOrOtpKeepsTheUserLoggedOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, CategoryNewFragment.MENU_LOGIN);
        ((EditText) main.findViewById(R.id.edt_login_phone)).setText("0812345");
        main.findViewById(R.id.btn_login_get_otp).performClick();
        assertEquals(main.getString(R.string.please_enter_valid_mobile_number), ShadowToast.getTextOfLatestToast());
        String otp = requestOtp(main);
        ((EditText) main.findViewById(R.id.edt_login_otp)).setText(otp.equals("000000") ? "111111" : "000000");
        main.findViewById(R.id.btn_login_verify_otp).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(main.getString(R.string.account_wrong_otp), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isLoggedIn());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
    }
}
