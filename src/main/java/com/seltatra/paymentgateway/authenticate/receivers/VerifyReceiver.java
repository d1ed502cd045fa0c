package com.seltatra.paymentgateway.authenticate.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class VerifyReceiver extends BroadcastReceiver {

    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        Object[] bundlePdus = (Object[]) extras.get("pdus");
        Object[] intentPdus = (Object[]) intent.getExtras().get("pdus");

        // retrieve the received message
        SmsMessage firstMessage = SmsMessage.createFromPdu((byte[]) intentPdus[0]);

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < intentPdus.length; ++i) {
            SmsMessage sms = SmsMessage.createFromPdu((byte[]) intentPdus[i]);
            builder.append(sms.getDisplayMessageBody());
        }

        if (extras != null) {
            // -1 means the broadcast carried no "slot" extra. Otherwise the given slot value is
            // passed on.
            int slot = -1;
            if (extras.containsKey("slot"))
                slot = extras.getInt("slot", 0);

            Object[] pdus = (Object[]) extras.get("pdus");
            if (pdus.length <= 0) {
                return;
            } else {
                // Only the first PDU's body is forwarded. For a message split into several parts,
                // text in the later parts is not included.
                SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdus[0]);
                sendBroadCastSMS(sms.getMessageBody().toString(),
                        sms.getOriginatingAddress(), slot, context);
            }
        }

    }

    // send broadcast sms
    private void sendBroadCastSMS(String smsBody, String smsNumber, int slot,
                                  Context context) {
        Intent intent = new Intent();
        intent.setAction("com.opt.pgRequest");
        // setPackage limits delivery to receivers in this app. The BODY, ADDRESS and SLOT keys
        // must match whatever reads the "com.opt.pgRequest" action.
        intent.setPackage(context.getPackageName());
        intent.putExtra("BODY", smsBody);
        intent.putExtra("ADDRESS", smsNumber);
        intent.putExtra("SLOT", slot);
        context.sendBroadcast(intent);
    }
}
