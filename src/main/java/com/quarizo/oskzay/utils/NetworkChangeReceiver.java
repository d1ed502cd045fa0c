package com.quarizo.oskzay.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.service.PreferenceService;

/**
 * Watches connectivity for the vendor list (VenderListPopUp registers it for
 * CONNECTIVITY_ACTION). Losing the connection clears the stored "internet checking" flag, so the
 * list reloads on its next resume once the connection is back.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        if (!AppUtils.isConnectedToInternet(context)) {
            PreferenceService.getInstance().setInternetChecking(context, false);
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
