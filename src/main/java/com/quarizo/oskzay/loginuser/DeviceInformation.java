/*
 * Collects telephony, Wi-Fi, Bluetooth and connectivity readings into a DeviceInfo, built by
 * getDeviceInfo, the only public method, from the application context held by MyApplication. All
 * getters except the two connectivity ones wrap their system-service query in try/catch and fall
 * back to "", 0 or false, so a missing service or a failed call blanks one field rather than
 * aborting the snapshot. Two telephony getters return null instead when READ_PHONE_STATE is not
 * granted. The SIM and subscriber id fields branch on API 22, using AppUtils or getMsidNew, and
 * store the fixed string "123456" when that call throws. The class holds no fields, so the getters
 * can run in any order.
 */
package com.quarizo.oskzay.loginuser;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.loginuser.loginnewmodel.DeviceInfo;
import com.quarizo.oskzay.utils.AppUtils;

import java.lang.reflect.Method;

public class DeviceInformation {

    /**
     * Returns null, not "", when READ_PHONE_STATE is not granted. The DeviceInfo field can
     * therefore be null for a missing permission and "" for a thrown exception.
     */
    @SuppressLint("MissingPermission")
    private String
    getDeviceSoftwareVersion(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            return telephonyManager.getDeviceSoftwareVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Like the other plain telephony getters down to getSimOperatorName, any exception, such as
     * one from a null TelephonyManager, is logged and gives "".
     */
    private String getNetworkCountryIso(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getNetworkCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String getNetworkOperator(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getNetworkOperator();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String getNetworkOperatorName(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getNetworkOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String getNetworkType(Context context) {
        String str = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Maps the raw network type code by value: for example, 13 gives "4G" and 3 gives
            // "3G". Any code not listed, including 0, gives "Unknown", while an exception leaves
            // the initial "".
            switch (telephonyManager.getNetworkType()) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    str = "2G";
                    break;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    str = "3G";
                    break;
                case 13:
                    str = "4G";
                    break;
                default:
                    str = "Unknown";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    private String getPhoneType(Context context) {
        String str = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Only the four listed phone types get a label; any other value leaves str as "".
            int phoneType = telephonyManager.getPhoneType();
            if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
                str = "NONE";
            } else if (phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                str = "GSM";
            } else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                str = "CDMA";
            } else if (phoneType == TelephonyManager.PHONE_TYPE_SIP) {
                str = "SIP";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    private String getSimCountryIso(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSimCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String getSimOperator(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSimOperator();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String getSimOperatorName(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSimOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Follows the same permission rule as getDeviceSoftwareVersion: null without READ_PHONE_STATE,
     * and "" on an exception.
     */
    @SuppressLint("MissingPermission")
    private String getVoiceMailNumber(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            return telephonyManager.getVoiceMailNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private boolean isNetworkRoaming(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.isNetworkRoaming();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed read gives false, which looks the same as a device that is not roaming.
        return false;
    }

    private String getBSSID(Context context) {
        try {
            // The Wi-Fi getters below each read a fresh getConnectionInfo() and fall back to "", 0
            // or false when WifiManager or the info call throws.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo().getBSSID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    private String getMacAddress(Context context) {
        String mac = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A null MAC becomes "", and so does an exception, so this field is never null.
            mac = wifiInfo.getMacAddress() != null ? wifiInfo.getMacAddress() : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }

    private boolean getHiddenSSID(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // A failed read gives false, the same as a visible SSID.
            return wifiManager.getConnectionInfo().getHiddenSSID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private String getIpAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private int getLinkSpeed(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo().getLinkSpeed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed read returns 0, which the caller cannot tell apart from a reported speed of 0.
        return 0;
    }

    private int getNetworkId(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo().getNetworkId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback 0 can also be a real network id, so it does not by itself mean failure.
        return 0;
    }

    private String getSSID(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo().getSSID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private int getNetworkSignal(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // calculateSignalLevel with 5 levels buckets the RSSI into 0 to 4, so the failure
            // value 0 reads the same as the weakest level.
            return WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    @SuppressLint("HardwareIds")
    private String getBluetoothAddress(Context context) {
        try {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            // A device without a Bluetooth adapter gets "", and so does a null address; the name
            // getter below follows the same rule.
            if (bluetoothManager.getAdapter() != null) {
                return bluetoothManager.getAdapter().getAddress() != null ? bluetoothManager.getAdapter().getAddress() : "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    private String getBuletoothName(Context context) {
        try {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager.getAdapter() != null) {
                return bluetoothManager.getAdapter().getName() != null ? bluetoothManager.getAdapter().getName() : "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * simSlot is 1-based here (1 or 2) and is turned into a 0-based slot index with simSlot - 1.
     */
    @SuppressLint("HardwareIds")
    private String getMsidNew(Context context, int simSlot) {
        try {
            String number = "";
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // SubscriptionManager exists from API 22, so the per-slot lookup is attempted only
            // from that level.
            if (Build.VERSION.SDK_INT >= 22) {
                try {
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return "";
                    }

                    // getSubscriberId(int) is hidden, so it is looked up by reflection
                    Method getSubsId = TelephonyManager.class.getMethod("getSubscriberId", int.class);
                    SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    // With two or more active subscriptions, the result is "first,second" with
                    // only the requested slot filled: slot 1 gives "X," and slot 2 gives ",Y". A
                    // slot that TelephonyInfNew does not report as ready leaves its part empty, so
                    // slot 1 then gives ",".
                    if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoCount() >= 2) {
                        TelephonyInfNew telephonyInfNew = TelephonyInfNew.getInstance(context);
                        boolean isSim1Ready = telephonyInfNew.isSIM1Ready();
                        boolean isSim2Ready = telephonyInfNew.isSIM2Ready();
                        String firstMsid = "";
                        String secondMsid = "";
                        if (isSim1Ready && simSlot == 1) {
                            // The slot index is mapped to a subscription id, which the reflected
                            // getSubscriberId(int) then reads.
                            firstMsid = (String) getSubsId.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(simSlot - 1).getSubscriptionId());
                        }
                        if (isSim2Ready && simSlot == 2) {
                            secondMsid = (String) getSubsId.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(simSlot - 1).getSubscriptionId());
                            Log.d("cccc", firstMsid + "  " + "second");
                        }

                        number = firstMsid + "," + secondMsid;
                    } else {
                        // With fewer than two active subscriptions, only slot 1 gets an id, passed
                        // through AppUtils.cutNull; slot 2 returns "".
                        if (simSlot == 1) {
                            number = AppUtils.cutNull(telephonyManager.getSubscriberId());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure in this block returns "" rather than a partial value, including
                    // a slot that has no subscription info.
                    return "";
                }
                return number;

            } else {
                // Below API 22, the same default subscriber id is returned whatever simSlot asks
                // for.
                String sub = AppUtils.cutNull(telephonyManager.getSubscriberId());
                return sub;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @SuppressLint("MissingPermission")
    private boolean isNetworkConnected(Context context) {
        // Returns true whenever an active network is reported, without checking whether it is
        // connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null;
    }

    /**
     * Tries to get connected network type
     */

    private String getConnectedNetworkType(Context context) {
        // check WiFi
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        boolean mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected();

        // Wi-Fi is checked first, so a device connected to both Wi-Fi and mobile data reports
        // "WIFI"; with neither connected, the result is "".
        if (wifi)
            return "WIFI";
        if (mobile)
            return "NETWORK DATA";
        return "";
    }

    /**
     * Each field is filled by its own getter in turn, so one failing getter does not stop the
     * rest. The two connectivity getters have no try/catch, so their exceptions reach the caller
     * of this method.
     */
    public DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        // Uses the application context from MyApplication, so callers need no Context and every
        // reading comes from the same one.
        Context context = MyApplication.getAppContext();
        deviceInfo.setDeviceSoftwareVersion(getDeviceSoftwareVersion(context));
        deviceInfo.setNetworkCountryIso(getNetworkCountryIso(context));
        deviceInfo.setNetworkOperator(getNetworkOperator(context));
        deviceInfo.setNetworkOperatorName(getNetworkOperatorName(context));
        deviceInfo.setNetworkType(getNetworkType(context));
        deviceInfo.setPhoneType(getPhoneType(context));
        deviceInfo.setSIMCountryIso(getSimCountryIso(context));
        deviceInfo.setSIMOperator(getSimOperator(context));
        deviceInfo.setSIMOperatorName(getSimOperatorName(context));
        deviceInfo.setVoiceMailNo(getVoiceMailNumber(context));
        deviceInfo.setBSSID(getBSSID(context));
        deviceInfo.setMACAddress(getMacAddress(context));
        deviceInfo.setIPAddress(getIpAddress(context));
        deviceInfo.setHiddenSSID(getHiddenSSID(context));
        deviceInfo.setIsNetworkRoaming(isNetworkRoaming(context));
        deviceInfo.setLinkSpeed(getLinkSpeed(context));
        deviceInfo.setNetworkID(getNetworkId(context));
        deviceInfo.setSSID(getSSID(context));
        deviceInfo.setNetworkSignal(getNetworkSignal(context));
        deviceInfo.setBluetoothAddress(getBluetoothAddress(context));
        deviceInfo.setBluetoothName(getBuletoothName(context));
        deviceInfo.setConnectedNetworkType(getConnectedNetworkType(context));
        deviceInfo.setCellid(AppUtils.getDeviceId(context));
        deviceInfo.setInternetCheckin(isNetworkConnected(context));
        try {
            if (Build.VERSION.SDK_INT >= 22) {
                // SIM ids use 0-based slots 0 and 1 with AppUtils.getDualSimId on API 22 and up.
                // Below that level, both fields get the same AppUtils.getSimID value. If the call
                // throws, the fixed string "123456" is stored instead.
                deviceInfo.setSimid1(AppUtils.getDualSimId(context, 0));
            } else {
                deviceInfo.setSimid1(AppUtils.getSimID(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceInfo.setSimid1("123456");
        }

        try {
            if (Build.VERSION.SDK_INT >= 22) {
                deviceInfo.setSimid2(AppUtils.getDualSimId(context, 1));
            } else {
                deviceInfo.setSimid2(AppUtils.getSimID(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceInfo.setSimid2("123456");
        }
        try {
            if (Build.VERSION.SDK_INT >= 22) {
                // Unlike the SIM ids, getMsidNew takes 1-based slots. It catches its own
                // exceptions and returns "" instead, so the "123456" fallbacks below can come only
                // from AppUtils.getMsId.
                deviceInfo.setMsid1(getMsidNew(context, 1));
            } else {
                deviceInfo.setMsid1(AppUtils.getMsId(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceInfo.setMsid1("123456");
        }
        try {
            if (Build.VERSION.SDK_INT >= 22) {
                deviceInfo.setMsid2(getMsidNew(context, 2));
            } else {
                // Below API 22, both msid fields get the same AppUtils.getMsId value.
                deviceInfo.setMsid2(AppUtils.getMsId(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceInfo.setMsid2("123456");
        }
        return deviceInfo;
    }
}
