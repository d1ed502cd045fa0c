package com.seltatra.paymentgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.more.MoreJobsTest;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.fragment.CategoryNewFragment;
import com.seltatra.paymentgateway.authenticate.receivers.MySendSMS;
import com.seltatra.paymentgateway.authenticate.receivers.SmsValidateSms;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.AccountEndpoints;

/** Number validation and SIM detection as the login screen joins them, and the SMS relay on the host's broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PaymentGatewayJobsTest {

    /** An MPT SIM in slot 0 and an Ooredoo SIM in slot 1. */
    static final SubscriptionInfo MPT = SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0)
            .setIccId("8995010001234567890").setCarrierName("MPT").buildSubscriptionInfo();
    static final SubscriptionInfo OOREDOO = SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1)
            .setIccId("8995060009876543210").setCarrierName("Ooredoo").buildSubscriptionInfo();

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void township() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
    }

    /** The phone's SIMs as the platform reports them: these subscriptions, each in its slot ready, the other slots empty. */
    static void sims(SubscriptionInfo... inserted) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setActiveModemCount(2);
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_ABSENT);
        shadowOf(telephony).setSimState(1, TelephonyManager.SIM_STATE_ABSENT);
        for (SubscriptionInfo sim : inserted) {
            shadowOf(telephony).setSimState(sim.getSimSlotIndex(), TelephonyManager.SIM_STATE_READY);
        }
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(inserted);
    }

    static void askOtp(MainActivity main, String number) {
        ((EditText) main.findViewById(R.id.edt_login_phone)).setText(number);
        main.findViewById(R.id.btn_login_get_otp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLoginScreenChecksANumberAgainstItsOperatorsLength() {
        MainActivity main = MoreJobsTest.openFromDrawer(CategoryNewFragment.MENU_LOGIN);
        // Telenor numbers have 11 digits: one short is refused before any OTP is asked for.
        askOtp(main, "0977123456");
        assertEquals(main.getString(R.string.please_enter_valid_mobile_number), ShadowToast.getTextOfLatestToast());
        assertNull(AccountEndpoints.otpOf("0095977123456"));

        askOtp(main, "09771234567");
        View otp = main.findViewById(R.id.lin_login_otp);
        TestServer.waitFor(() -> otp.getVisibility() == View.VISIBLE);
        assertTrue(AccountEndpoints.otpOf("00959771234567") != null);
        assertEquals("Telenor", PreferenceService.getInstance().GetPreferenceValue(PreferenceService.OPERATOR_MOBILE_NUMBER));
    }

    @Test
    public void registeringByPhoneReportsTheSimOfTheNumbersOperator() {
        sims(MPT, OOREDOO);
        MainActivity main = MoreJobsTest.openFromDrawer(CategoryNewFragment.MENU_LOGIN);
        askOtp(main, "09971234567");
        View otp = main.findViewById(R.id.lin_login_otp);
        TestServer.waitFor(() -> otp.getVisibility() == View.VISIBLE);
        ((EditText) main.findViewById(R.id.edt_login_otp)).setText(AccountEndpoints.otpOf("00959971234567"));
        main.findViewById(R.id.btn_login_verify_otp).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A new number: name, then register; the password is the tail of the Ooredoo SIM's ICCID, not the first SIM's.
        ((EditText) main.findViewById(R.id.edt_login_name)).setText("Su Su");
        main.findViewById(R.id.btn_login_register).performClick();
        TestServer.waitFor(main::isLoggedIn);
        JsonObject customer = null;
        for (JsonElement e : TestServer.get().data.list("Customers")) {
            if (e.getAsJsonObject().get("Username").getAsString().equals("00959971234567")) customer = e.getAsJsonObject();
        }
        assertEquals("543210", customer.get("Password").getAsString());
        assertEquals("Su Su", customer.get("FirstName").getAsString());
    }

    @Test
    public void anSmsGoesOutItsStatusComesBackAndTheReplyIsRelayed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> told = new ArrayList<>();
        new MySendSMS(main, new Listener(told)).sendSMS("0095997123456", "PAY 5000");
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("+95997123456", sent.getDestinationAddress());
        assertEquals("PAY 5000", sent.getText());

        // The host reports the message sent, then delivered.
        sent.getSentIntent().send(main, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        sent.getDeliveryIntent().send(main, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("sent SMS sent", "delivered SMS sent"), told);

        // The reply arrives: the manifest's VerifyReceiver hands it on in-app.
        List<Intent> relayed = new ArrayList<>();
        main.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relayed.add(intent);
            }
        }, new IntentFilter("com.opt.pgRequest"));
        main.sendBroadcast(smsReceived(REPLY).putExtra("slot", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, relayed.size());
        assertEquals("How are you?", relayed.get(0).getStringExtra("BODY"));
        assertEquals("+31641600986", relayed.get(0).getStringExtra("ADDRESS"));
        assertEquals(1, relayed.get(0).getIntExtra("SLOT", -1));
    }

    /** A GSM SMS-DELIVER PDU: "How are you?" from +31641600986. */
    static final String REPLY = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";

    static Intent smsReceived(String pduHex) {
        byte[] pdu = new byte[pduHex.length() / 2];
        for (int i = 0; i < pdu.length; i++) pdu[i] = (byte) Integer.parseInt(pduHex.substring(2 * i, 2 * i + 2), 16);
        return new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp");
    }

    /** Writes down what MySendSMS tells its listener. */
    static final class Listener implements SmsValidateSms {
        private final List<String> told;

        Listener(List<String> told) {
            this.told = told;
        }

        @Override
        public void onSuccessSendingSms(String message, int code) {
            told.add("sent " + message);
        }

        @Override
        public void onErrorSendingSms(String message, int code) {
            told.add("not sent " + message + " " + code);
        }

        @Override
        public void onSuccessReadingSms(String message, int code) {
            told.add("delivered " + message);
        }

        @Override
        public void onErrorReadingSms(String message, int code) {
            told.add("not delivered " + code);
        }
    }
}
