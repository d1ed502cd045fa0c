package com.seltatra.paymentgateway;

import static com.seltatra.paymentgateway.PaymentGatewayJobsTest.MPT;
import static com.seltatra.paymentgateway.PaymentGatewayJobsTest.OOREDOO;
import static com.seltatra.paymentgateway.PaymentGatewayJobsTest.sims;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.TextView;

import com.quarizo.oskzay.model.simUtils.SimModels;
import com.seltatra.paymentgateway.authenticate.receivers.MySendSMS;
import com.seltatra.paymentgateway.utils.mobileNumberValidation.MobileNumberValidation;
import com.seltatra.paymentgateway.utils.simUtils.SimUtils;
import com.seltatra.paymentgateway.utils.simUtils.TelephonyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rules that number validation and SIM detection rest on: operator prefixes and lengths, SIM states, and a message not sent or not delivered. */
@RunWith(RobolectricTestRunner.class)
public class PaymentGatewayRulesTest {

    /** What the validator reports for a number: "operator min-max", "invalid", or "other country". */
    private static String check(MobileNumberValidation validation, boolean fromEditText, String country, String number) {
        String[] said = {null};
        validation.validateMobileNumber(fromEditText, country, number, new MobileNumberValidation.MobileValidationListener() {
            @Override
            public void onSelectedOtherCountry(boolean isSet) {
                said[0] = "other country";
            }

            @Override
            public void onSetValidationLimit(boolean isValid, int min, int max, String operator, String color) {
                said[0] = isValid ? operator + " " + min + "-" + max : "invalid";
            }
        });
        return said[0];
    }

    @Test
    public void aMyanmarNumbersPrefixNamesItsOperatorAndLength() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MobileNumberValidation validation = MobileNumberValidation.getInstance(activity, "+95");
        assertEquals("Mpt 9-9", check(validation, true, "95", "0920123"));
        assertEquals("Mpt 10-10", check(validation, true, "95", "0941123"));
        assertEquals("Mpt 11-11", check(validation, true, "95", "0942000"));
        assertEquals("Telenor 11-11", check(validation, true, "95", "0977123"));
        assertEquals("Ooredoo 11-11", check(validation, true, "95", "0997123"));
        assertEquals("Mytel 11-11", check(validation, true, "95", "0969123"));
        // The longer MecTel prefixes come first: 0934 is an 11-digit number, 0931 a 10-digit one.
        assertEquals("MecTel 11-11", check(validation, true, "95", "0934123"));
        assertEquals("MecTel 10-10", check(validation, true, "95", "0931123"));
        // No series matches: an 11-digit Mpt number.
        assertEquals("Mpt 11-11", check(validation, true, "95", "0900123"));
        assertEquals(null, check(validation, true, "95", ""));
    }

    @Test
    public void anotherCountryIsLeftToItsOwnRulesAndMyanmarComesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MobileNumberValidation validation = MobileNumberValidation.getInstance(activity, "+66");
        // Typed in the field, another country's number is not checked here.
        assertEquals("other country", check(validation, true, "66", "0812345678"));
        // Checked for it, it may have 4 to 13 digits and no operator.
        assertEquals(" 4-13", check(validation, false, "66", "812345678"));
        // Myanmar again: the operator rules apply, not the other country's.
        validation = MobileNumberValidation.getInstance(activity, "+95");
        assertEquals("Telenor 11-11", check(validation, true, "95", "0977123"));
    }

    private static String simIds(List<SimModels> models) {
        List<String> ids = new ArrayList<>();
        for (SimModels m : models) ids.add(m.getOperator() + " " + m.getSimId());
        return ids.toString();
    }

    @Test
    public void theSimsThePhoneHas() {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyInfo info = TelephonyInfo.getInstance(context);

        sims();
        assertEquals("[]", simIds(SimUtils.getAllSimInfo(context)));
        assertEquals(0, SimUtils.getActiveSimCount(context));

        // One SIM, in the second slot.
        sims(OOREDOO);
        assertFalse(info.isSIM1Ready());
        assertTrue(info.isSIM2Ready());
        assertEquals(1, SimUtils.getActiveSimCount(context));
        assertEquals("[Ooredoo 8995060009876543210]", simIds(SimUtils.getAllSimInfo(context)));

        // Two SIMs: both, slot 0 first; an operator picks its own, none picks Mpt.
        sims(MPT, OOREDOO);
        assertEquals(2, SimUtils.getActiveSimCount(context));
        ArrayList<SimModels> both = SimUtils.getAllSimInfo(context);
        assertEquals("[MPT 8995010001234567890, Ooredoo 8995060009876543210]", simIds(both));
        assertEquals("[Ooredoo 8995060009876543210]", simIds(SimUtils.removeNoServiceOperator(both, "ooredoo")));
        assertEquals("[MPT 8995010001234567890]", simIds(SimUtils.removeNoServiceOperator(both, "")));
        both.get(1).setOperator("No service");
        assertEquals("[MPT 8995010001234567890]", simIds(SimUtils.removeNoServiceOperator(both)));

        // Without the phone-state permission nothing is read.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("[]", simIds(SimUtils.getAllSimInfo(context)));
        assertEquals("123456789", SimUtils.getSimID(context));
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.alertMsg)).getText().toString();
    }

    @Test
    public void aMessageNotSentOrNotDeliveredIsReportedOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> told = new ArrayList<>();
        MySendSMS sender = new MySendSMS(activity, new PaymentGatewayJobsTest.Listener(told));

        sender.sendSMS("0095977123456", "PAY 1");
        ShadowSmsManager.TextSmsParams first = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        first.getSentIntent().send(activity, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Something went wrong", toast());
        first.getDeliveryIntent().send(activity, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SMS not delivered", toast());
        // A repeated status finds no receiver left.
        first.getSentIntent().send(activity, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The same sender sends again; the radio is off.
        sender.sendSMS("0095977123456", "PAY 2");
        shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent().send(activity, SmsManager.RESULT_ERROR_RADIO_OFF, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Radio off", toast());
        assertEquals(List.of("not sent Something went wrong 1", "not delivered 0", "not sent Radio off 2"), told);
        sender.UnregisterBroadcast();
    }

    @Test
    public void aNumberGoesAsTypedAndOnlyThisAppReportsItsStatus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MySendSMS sender = new MySendSMS(activity, new PaymentGatewayJobsTest.Listener(new ArrayList<>()));
        sender.sendSMS("09500123456", "PAY 1");
        assertEquals("09500123456", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        // The status receivers are not exported: another app's broadcast of their action can't reach them.
        int found = 0;
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (receiver.getIntentFilter().hasAction("SMS_SENT") || receiver.getIntentFilter().hasAction("SMS_DELIVERED")) {
                assertEquals(Context.RECEIVER_NOT_EXPORTED, receiver.flags & Context.RECEIVER_NOT_EXPORTED);
                found++;
            }
        }
        assertEquals(2, found);
        sender.UnregisterBroadcast();
    }
}
