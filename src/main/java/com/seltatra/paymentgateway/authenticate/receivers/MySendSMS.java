package com.seltatra.paymentgateway.authenticate.receivers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;
import android.util.Log;

import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.utils.Utils;

/**
 * Sends one SMS and reports the sent and delivery results through two receivers registered at
 * runtime. The context must be able to register receivers and, for the success paths, implement
 * MySendSMSStatus.
 */
public class MySendSMS {

    /**
     * Static, so the value is shared by every instance. Each handled result resets it to 0.
     */
    public static int flag;
    private BroadcastReceiver sentReceiver = null;
    private BroadcastReceiver receiveReceiver = null;
    /**
     * True while sentReceiver and receiveReceiver are registered with the context.
     * UnregisterBroadcast acts only when it is set.
     */
    boolean flags = false;
    private Context context;
    SmsValidateSms smsValidateSms;

    /**
     * Without an SmsValidateSms, the null checks skip those callbacks, leaving only toasts and
     * MySendSMSStatus.
     */
    public MySendSMS(Context context) {
        this.context = context;
    }

    public MySendSMS(Context context, SmsValidateSms smsValidateSms) {
        this.context = context;
        this.smsValidateSms =  smsValidateSms;
    }


    @SuppressLint("NewApi")
    public void sendSMS(String phoneNumber, String message) {
        // The previous message's receivers go before the fields below are replaced (one of them
        // may have unregistered itself already).
        UnregisterBroadcast();

        // Request code 0 with FLAG_CANCEL_CURRENT means a later send cancels the earlier
        // PendingIntent for the same action, so only the newest message's status is broadcast.
        PendingIntent sentPI = PendingIntent.getBroadcast(context, 0,
                new Intent("SMS_SENT"), PendingIntent.FLAG_CANCEL_CURRENT);

        PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0,
                new Intent("SMS_DELIVERED"), PendingIntent.FLAG_CANCEL_CURRENT);

        // ---when the SMS has been sent---
        sentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Exception ex;
                // A result code not listed below matches no case and does not unregister, so the
                // receiver stays registered.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        MySendSMS.flag = 0;
                        try {
                            // The listener is told first. If the context does not implement
                            // MySendSMSStatus, the cast throws and the exception is caught, so the
                            // toast and the unregister after it are skipped and the receiver stays
                            // registered.
                            if(smsValidateSms!=null)
                                smsValidateSms.onSuccessSendingSms(MySendSMS.this.context.getString(R.string.sms_sent),Activity.RESULT_OK);

                            ((MySendSMSStatus) MySendSMS.this.context).onSent();
                            Utils.showCustomToastMsg(MySendSMS.this.context, R.string.sms_sent, true);
                            MySendSMS.this.context.unregisterReceiver(sentReceiver);
                            break;
                        } catch (Exception ex2) {
                            ex = ex2;
                        }
                        break;

                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:

                        MySendSMS.flag = 0;
                        try {
                            Utils.showCustomToastMsg(MySendSMS.this.context, R.string.generic_faluire,
                                    true);
                            if(smsValidateSms!=null)
                                smsValidateSms.onErrorSendingSms(MySendSMS.this.context.getString(R.string.generic_faluire),SmsManager.RESULT_ERROR_GENERIC_FAILURE);
                            MySendSMS.this.context.unregisterReceiver(sentReceiver);
                            break;
                        } catch (Exception ex3) {
                            ex = ex3;
                        }
                        break;

                    case SmsManager.RESULT_ERROR_RADIO_OFF:

                        MySendSMS.flag = 0;
                        try {
                            Utils.showCustomToastMsg(MySendSMS.this.context, R.string.sms_radio_off,
                                    true);

                            if(smsValidateSms!=null)
                                smsValidateSms.onErrorSendingSms(MySendSMS.this.context.getString(R.string.sms_radio_off),SmsManager.RESULT_ERROR_RADIO_OFF);

                            MySendSMS.this.context.unregisterReceiver(sentReceiver);
                            break;
                        } catch (Exception ex4) {
                            ex = ex4;
                        }
                        break;

                    case SmsManager.RESULT_ERROR_NULL_PDU:

                        MySendSMS.flag = 0;
                        try {
                            Utils.showCustomToastMsg(MySendSMS.this.context, R.string.sms_null, false);
                            if(smsValidateSms!=null)
                                smsValidateSms.onErrorSendingSms(MySendSMS.this.context.getString(R.string.sms_null),SmsManager.RESULT_ERROR_NULL_PDU);


                            // unregister the Broadcast Receivers
                            MySendSMS.this.context.unregisterReceiver(sentReceiver);
                            break;
                        } catch (Exception ex5) {
                            ex = ex5;
                        }
                        break;

                    case SmsManager.RESULT_ERROR_NO_SERVICE:

                        MySendSMS.flag = 0;
                        try {
                            Utils.showCustomToastMsg(MySendSMS.this.context, R.string.no_service_msg,
                                    true);

                            if(smsValidateSms!=null)
                                smsValidateSms.onErrorSendingSms(MySendSMS.this.context.getString(R.string.no_service_msg),SmsManager.RESULT_ERROR_NO_SERVICE);


                            // unregister the Broadcast Receivers
                            MySendSMS.this.context.unregisterReceiver(sentReceiver);
                            break;
                        } catch (Exception ex6) {
                            ex = ex6;
                        }
                        break;
                }
            }
        };

        // ---when the SMS has been delivered---
        receiveReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Exception ex;
                // A delivery report arrives only when the network supplies one. Until RESULT_OK or
                // RESULT_CANCELED comes in, this receiver stays registered.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        MySendSMS.flag = 0;
                        try {
                            if(smsValidateSms!=null)
                                smsValidateSms.onSuccessReadingSms(MySendSMS.this.context.getString(R.string.sms_sent), Activity.RESULT_OK);

                            ((MySendSMSStatus) MySendSMS.this.context).onDelivered(null);
                            // unregister the Broadcast Receivers
                            MySendSMS.this.context.unregisterReceiver(receiveReceiver);
                            break;
                        } catch (Exception ex2) {
                            ex = ex2;
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        MySendSMS.flag = 0;
                        try {
                            Utils.showCustomToastMsg(MySendSMS.this.context, R.string.sms_not_delivered,
                                    false);

                            if(smsValidateSms!=null)
                                smsValidateSms.onErrorReadingSms(MySendSMS.this.context.getString(R.string.sms_sent), Activity.RESULT_CANCELED);

                            // unregister the Broadcast Receivers
                            MySendSMS.this.context.unregisterReceiver(receiveReceiver);
                            break;
                        } catch (Exception ex3) {
                            ex = ex3;
                        }
                        break;
                }

            }
        };

        if (flags) {
            context.unregisterReceiver(sentReceiver);
            context.unregisterReceiver(receiveReceiver);
            flags = false;
        }

        if (!flags) {
            // These filter actions must match the Intents wrapped in sentPI and deliveredPI, or no
            // result is ever received. Not exported: only this app's own PendingIntents reach them,
            // never another app's broadcast of the same action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(sentReceiver, new IntentFilter(
                        "SMS_SENT"), Context.RECEIVER_NOT_EXPORTED);
                context.registerReceiver(receiveReceiver,
                        new IntentFilter("SMS_DELIVERED"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(sentReceiver, new IntentFilter(
                        "SMS_SENT"));
                context.registerReceiver(receiveReceiver,
                        new IntentFilter("SMS_DELIVERED"));
            }
            flags = true;
        }

        // replaceFirst swaps only a leading "00" for "+", e.g. "001234" becomes "+1234". A number
        // that does not start with "00" is sent unchanged.
        SmsManager.getDefault().sendTextMessage(
                phoneNumber.replaceFirst("^00", "+"), null, message, sentPI,
                deliveredPI);
        int flag = MySendSMS.flag;

    }

    /**
     * IllegalArgumentException means a receiver was already unregistered, for example by its own
     * onReceive. It is caught so the other receiver is still released. Clearing flags keeps a
     * repeat call from trying again.
     */
    public void UnregisterBroadcast() {
        if (context != null && sentReceiver != null && receiveReceiver != null && flags) {
            try {
                context.unregisterReceiver(sentReceiver);
            } catch (IllegalArgumentException e) {
            }
            try {
                context.unregisterReceiver(receiveReceiver);
            } catch (IllegalArgumentException e) {
                Log.e(getClass().getSimpleName(), e.getMessage());
            }
            flags = false;
        }
    }
}
