/*
 * Receives SMS-retriever broadcasts from Google Play services or Huawei HMS and turns them into
 * OTP callbacks. onReceive picks the provider by the intent action and passes a flag to
 * getSMSListener, which reads that provider's status and message extras. A success status fires
 * the static OtpListener set by bindData when the SMS contains the bound text. A timeout status
 * goes to the per-instance AutoReadSMSListener instead. bindData must therefore run before the
 * broadcast for an OTP to be reported.
 */
package com.quarizo.oskzay.SmsSendAndReadWithoutPermission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.client.Status;
import com.quarizo.oskzay.listener.OtpListener;
import com.quarizo.oskzay.service.PreferenceService;

public class AutoReadIncomingSmsReceiver extends BroadcastReceiver {

    /**
     * Instance listener used for the timeout case. It is set through setListener or directly,
     * since the field is public.
     */
    public AutoReadSMSListener listener;
    /**
     * Static, so the text and listener set by bindData reach whichever receiver instance gets the
     * broadcast.
     */
    private static String otpMessage = "";
    private static OtpListener otpListener;

    public interface AutoReadSMSListener {
        void onReadSMS(String code);

        void onTimeOutReadSms(String msg);
    }

    /**
     * Stores the listener and the text an incoming SMS must contain, and also saves that text in
     * preferences under OTP_MESSAGE. A later call replaces both.
     */
    public static void bindData(OtpListener oListener, String message) {
        otpListener = oListener;
        otpMessage = message;
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.OTP_MESSAGE, otpMessage);
        Log.e("AutoReomingReceiver", "--### bindData--otpMessage----------: " + otpMessage);
    }

    public void setListener(AutoReadSMSListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        // Any other action is ignored. The boolean tells getSMSListener which provider's extra
        // keys to read.
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            getSMSListener(intent, false);
        } else if ("com.huawei.hms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            getSMSListener(intent, true);
        }
    }

    /**
     * Does nothing when the intent has no extras or the provider's status extra is missing.
     */
    void getSMSListener(Intent intent, boolean isHuaweiMobie) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            com.google.android.gms.common.api.Status gmsStatus = null;
            Status huaweiStatus = null;

            // Only the active provider's status object is read, so at most one of the two is
            // non-null below.
            if (isHuaweiMobie) {
                huaweiStatus = extras.getParcelable("com.huawei.hms.auth.api.phone.EXTRA_STATUS");
            } else {
                gmsStatus = (com.google.android.gms.common.api.Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            }

            // Status codes other than 0 and 15 fall through with no callback.
            if (gmsStatus != null || huaweiStatus != null) {
                // 0 = success, 15 = timeout
                if ((gmsStatus != null && gmsStatus.getStatusCode() == 0) || (huaweiStatus != null && huaweiStatus.getStatusCode() == 0)) {

                    // The message extra is cast to String. A null message skips the OTP callback.
                    String message;
                    if (isHuaweiMobie) {
                        message = (String) extras.get("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    } else {
                        message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    }
                    Log.e("AutoRemingReceiver", "--### --onReceive----------");

                    // The OTP callback needs the static otpListener armed by bindData and an SMS
                    // containing the bound text. The SIM slot is saved first, as -1 when the
                    // extra is absent.
                    if (otpListener != null) {
                        int slot = extras.getInt("slot", -1);
                        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SLOT_NAME, slot);
                        // The slot is saved even when the message does not match, so it reflects
                        // the last successful retrieval while a listener is bound.
                        if ((otpListener != null) && (message != null) && message.contains(otpMessage))
                            otpListener.otpReceived();
                    }

                } else if ((gmsStatus != null && gmsStatus.getStatusCode() == 15) || (huaweiStatus != null && huaweiStatus.getStatusCode() == 15)) {

                    // The timeout goes to the instance listener, not the static OtpListener, and
                    // passes null as the message.
                    if (listener != null)
                        listener.onTimeOutReadSms(null);
                }
            }

        }
    }
}
