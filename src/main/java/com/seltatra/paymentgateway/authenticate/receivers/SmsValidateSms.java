package com.seltatra.paymentgateway.authenticate.receivers;

/**
 * Results of one MySendSMS send: the message text to show and the SmsManager/Activity result
 * code. "Sending" is the sent report, "reading" the delivery report.
 */
public interface SmsValidateSms {

    void onSuccessSendingSms(String message, int resultCode);

    void onErrorSendingSms(String message, int resultCode);

    void onSuccessReadingSms(String message, int resultCode);

    void onErrorReadingSms(String message, int resultCode);
}
