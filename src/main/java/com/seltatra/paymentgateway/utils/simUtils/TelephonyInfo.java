package com.seltatra.paymentgateway.utils.simUtils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

/** Dual-SIM state (slot 0 = SIM 1, slot 1 = SIM 2), read live from the platform on every call. */
public class TelephonyInfo {

    private static volatile TelephonyInfo instance;

    private final Context context;

    private TelephonyInfo(Context context) {
        this.context = context;
    }

    public static TelephonyInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (TelephonyInfo.class) {
                if (instance == null) {
                    Context appContext = context.getApplicationContext();
                    instance = new TelephonyInfo(appContext != null ? appContext : context);
                }
            }
        }
        return instance;
    }

    public boolean isSIM1Ready() {
        return isSlotReady(0);
    }

    public boolean isSIM2Ready() {
        return isSlotReady(1);
    }

    /** Number of slots whose SIM is ready, not the number of slots on the device. */
    public int getSimCount() {
        int count = 0;
        int slots = getSlotCount();
        for (int slot = 0; slot < slots; slot++) {
            if (isSlotReady(slot)) {
                count++;
            }
        }
        return count;
    }

    private TelephonyManager getTelephonyManager() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private int getSlotCount() {
        TelephonyManager telephonyManager = getTelephonyManager();
        if (telephonyManager == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            return telephonyManager.getActiveModemCount();
        }
        if (Build.VERSION.SDK_INT >= 23) {
            return telephonyManager.getPhoneCount();
        }
        if (Build.VERSION.SDK_INT >= 22) {
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            return Math.max(1, subscriptionManager.getActiveSubscriptionInfoCountMax());
        }
        return 1;
    }

    /** Before API 26 getSimState(int) is hidden: reflection, then an active subscription, then slot 0's state. */
    private boolean isSlotReady(int slot) {
        TelephonyManager telephonyManager = getTelephonyManager();
        if (telephonyManager == null) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                return telephonyManager.getSimState(slot) == TelephonyManager.SIM_STATE_READY;
            }
            try {
                Method method = TelephonyManager.class.getMethod("getSimState", int.class);
                Object state = method.invoke(telephonyManager, slot);
                if (state instanceof Integer) {
                    return (Integer) state == TelephonyManager.SIM_STATE_READY;
                }
            } catch (Exception ignored) {
                // hidden method missing on this build: fall through
            }
            if (Build.VERSION.SDK_INT >= 22 && ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slot) != null;
            }
            return slot == 0 && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
        } catch (SecurityException e) {
            return false;
        }
    }
}
