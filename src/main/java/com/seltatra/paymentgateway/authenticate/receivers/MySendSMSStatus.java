package com.seltatra.paymentgateway.authenticate.receivers;

import android.content.Intent;

/**
 * Implemented by the Context that sends through MySendSMS: told when the SMS has left the phone
 * and when the network reports it delivered (the delivery report intent, or null when there is
 * none to hand on).
 */
public interface MySendSMSStatus {

    void onSent();

    void onDelivered(Intent deliveryReport);
}
