/*
 * Static helpers shared across the app: text input filters, permission and connectivity checks,
 * SIM, subscription and account lookups, amount and phone-number formatting, date helpers,
 * per-language strings and fonts, and lookups in bundled JSON assets. Nearly all methods take what
 * they need as arguments or read the application context through MyApplication, so they can be
 * called in any order. Two static fields carry state between calls: prevLenght remembers the last
 * length seen by isValidForAutoFire, and screenFontSize is written by setScreenSize and read by
 * getMMKString, so setScreenSize should run first for density-based sizing. The SIM readers hand
 * their lists through removeNullData, and removeNoServiceOperator narrows such a list further;
 * validateOKAppLogin is the one instance method.
 */
package com.quarizo.oskzay.utils;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.model.seltatra.SeltaTraLoginInfo;
import com.quarizo.oskzay.model.simUtils.SimModels;
import com.quarizo.oskzay.networking.NetworkUtil;
import com.quarizo.oskzay.service.PreferenceService;
import com.seltatra.paymentgateway.utils.simUtils.TelephonyInfo;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    public static String TAG = "AppUtils";
    /**
     * Length passed on the previous isValidForAutoFire call. Being static, it is one value shared
     * by every caller, so two phone fields feeding the method in turn see each other's lengths.
     */
    private static int prevLenght = 0;
    public static InputFilter removeSpecialCharacter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole inserted text is searched as a substring of the character list, so a
            // single typed '#' is dropped while a paste such as "a#" passes because "a#" is not a
            // substring. An empty source, as on deletion, also matches; returning "" then changes
            // nothing. Returning null keeps the insert as typed.
            if (source != null && "~;[]{}:#^|$%&*!?+".contains("" + source)) {
                return "";
            } else {
                return null;
            }
        }
    };

    /**
     * Rejects the entire inserted chunk if any char in start..end is a UTF-16 surrogate, that is
     * half of a character outside the basic plane, where most emoji sit; returning null keeps the
     * input unchanged.
     */
    public static InputFilter removeEmoji = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest, int dstart, int dend) {

            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        }
    };

    public static boolean isValidEmail(CharSequence target) {
        return target != null && !TextUtils.isEmpty(target)
                && Patterns.EMAIL_ADDRESS.matcher(target)
                .matches();
    }


    /**
     * uri is used as a package name. A resolved package means installed; NameNotFoundException
     * means not installed, and any other exception propagates to the caller.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

        }

        return false;
    }

    /**
     * Returns true on the first network that getAllNetworkInfo reports in the CONNECTED state, so
     * it reflects link state rather than a reachability probe. It reads the application context,
     * letting callers without a Context use it.
     */
    public static boolean isReallyConnectedToInternet() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo ni : allNetworkInfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The layout is inflated with no parent. The title row is shown only when cutNull(title) is
     * non-empty, so a null, blank or "null" title hides it. The toast is centred and short.
     */
    @SuppressLint("InflateParams")
    public static void showCustomToastMsg(Context context, String title, String body, Boolean isSuccess) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.toast_layout_app, null);
        ((TextView) layout.findViewById(R.id.alertMsg)).setText(body);
        if (!AppUtils.cutNull(title).isEmpty()) {
            (layout.findViewById(R.id.appTitle)).setVisibility(View.VISIBLE);
            ((TextView) layout.findViewById(R.id.appTitle)).setText(title);
        } else {
            (layout.findViewById(R.id.appTitle)).setVisibility(View.GONE);
        }

        Toast mCustomToast = new Toast(context);
        mCustomToast.setView(layout);
        mCustomToast.setGravity(Gravity.CENTER, 0, 0);
        mCustomToast.setDuration(Toast.LENGTH_SHORT);
        mCustomToast.show();
    }

    public static String randomGeneratorNumber() {
        long start = 10000L;
        long end = 999999999999999L;
        // random lands in 10000 .. 999999999999999, so tempRef has 5 to 15 digits.
        long random = start + (long) (Math.random() * (end - start));
        String tempRef = "" + random;
        // The same variable is reused as a cut length from 5 to 15. Example: tempRef
        // "48213377190452" (14 digits) with cut 9 gives "482133771"; a 6-digit tempRef with cut 12
        // is returned whole.
        random = 5 + (int) (Math.random() * 11);
        if ((int) (tempRef.length()) < random)
            return tempRef;
        else
            return tempRef.substring(0, (int) random);
    }


    /**
     * The loop visits every entry without stopping early; the result is true only when all are
     * granted, and an empty array gives true.
     */
    public static boolean chekcPermission(String[] permissions, Activity ctx) {
        boolean flag = false;
        for (String per : permissions) {
            if (ContextCompat.checkSelfPermission(ctx, per) != PackageManager.PERMISSION_GRANTED) {
                flag = true;
            }
        }
        return !flag;
    }

    public static boolean shouldShowPermissionRationale(String[] permissions, Activity ctx) {

        // Returns true at the first permission with a rationale to show (asked before and
        // declined); an empty array gives false.
        for (String per : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(ctx, per)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null context or null array skips the check and returns true; otherwise it stops at the
     * first permission not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Null, text that is blank after trim, and "null" in any case all map to ""; anything else
     * comes back as toString() untrimmed. Example: "  abc " stays "  abc ", while " NULL " becomes
     * "".
     */
    public static String cutNull(Object noNull) {
        String Null = "";
        if (noNull == null || (noNull != null && (noNull.toString().trim()).equalsIgnoreCase("")) || (noNull != null && (noNull.toString().trim()).equalsIgnoreCase("null"))) {
            Null = "";
        } else {
            Null = noNull.toString();
        }

        return Null;
    }

    public static void goToSettings(Activity ctx) {
        // Opens this app's own details page in system settings; request code 111 is what the
        // activity's onActivityResult will receive.
        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + ctx.getPackageName()));
        mIntent.addCategory(Intent.CATEGORY_DEFAULT);
        ctx.startActivityForResult(mIntent, 111);
    }


    /**
     * Builds the two-character prefix "09" with each digit in its own black span; TextUtils.concat
     * keeps the spans on the joined text.
     */
    public static CharSequence getMyanmarNumber() {
        // 0 (zero)
        SpannableString spannableString_Zero = new SpannableString("0");
        spannableString_Zero.setSpan(
                new ForegroundColorSpan(Color.BLACK),
                0, spannableString_Zero.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 9 (nine)
        SpannableString spannableString_Nine = new SpannableString("9");
        spannableString_Nine.setSpan(
                new ForegroundColorSpan(Color.BLACK),
                0, spannableString_Nine.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return TextUtils.concat(spannableString_Zero, spannableString_Nine);
    }

    /**
     * Fires only when the typed length reaches a target length for the given prefix and has grown
     * since the previous call; every call stores the new length, even when returning false.
     * Example for "+95", which accepts 7, 8, 9 and 10: typing 6 then 7 fires; calling again at 7
     * does not; 8 fires; deleting back to 7 gives false and stores 7, so retyping to 8 fires
     * again.
     */
    public static boolean isValidForAutoFire(int length, String countrycode, String type) {
        if (length == 10 && countrycode.equals("+95") && prevLenght < length) {
            prevLenght = length;
            return true;
        } else if (length == 7 && countrycode.equals("+95") && prevLenght < length) {
            prevLenght = length;
            return true;
        } else if (length == 8 && countrycode.equals("+95") && prevLenght < length) {
            prevLenght = length;
            return true;
        } else if (length == 9 && countrycode.equals("+95") && prevLenght < length) {
            prevLenght = length;
            return true;
        } else if (length == 9 && countrycode.equals("+95") && prevLenght < length && type.contains("CDMA")) {
            prevLenght = length;
            return true;
        } else if (length == 8 && countrycode.equals("+65") && prevLenght < length) {
            prevLenght = length;
            return true;
        } else if (length == 9 && countrycode.equals("+66") && prevLenght < length) {
            prevLenght = length;
            return true;
        } else if (length == 9 && countrycode.equals("+60") && prevLenght < length) {
            prevLenght = length;
            return true;
        } else if (length == 10 && countrycode.equals("+91") && prevLenght < length) {
            prevLenght = length;
            return true;
        } else if (length == 11 && countrycode.equals("+86") && prevLenght < length) {
            prevLenght = length;
            return true;
        } else if (length == 10 && countrycode.equals("+1") && prevLenght < length) {
            prevLenght = length;
            return true;
        } else {
            prevLenght = length;
            return false;
        }
    }


    /**
     * getSimOperator returns the default SIM's numeric MCC+MNC code; any exception, such as a null
     * service, gives "".
     */
    public static String getSimOperater(Context context) {
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            return telephonyManager.getSimOperator();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * A missing asset throws IOException from open; read errors later are caught inside
     * streamToString, which returns whatever text was read.
     */
    public static String readTextFileFromAssets(Context context, String fileName) throws IOException {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = assetManager.open(fileName);
        return streamToString(inputStream);
    }

    /**
     * Decodes with the platform default charset in 10000-char chunks. The catch-all means a
     * failing read still returns the partial text, and the stream is closed in finally either way.
     */
    private static String streamToString(InputStream inputStream) {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        StringBuilder builder = new StringBuilder();
        try {
            char[] buffer = new char[10000];
            int length;
            while ((length = inputStreamReader.read(buffer)) != -1) {
                builder.append(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    public static void appLog(String tag, String str) {
        // cutNull turns null, blank or "null" tag and message into "" before logging.
        Log.d(cutNull(tag), cutNull(str));
    }

    public static String getDefaultEmail() {
        StringBuilder data = new StringBuilder();
        AccountManager mAccountManager = AccountManager.get(MyApplication.getAppContext());
        Account[] accounts = mAccountManager.getAccounts();
        for (Account account : accounts) {
            String possibleEmail = account.name;
            String type = account.type;
            if (isValidEmail(possibleEmail)) {
                data.append(possibleEmail).append(",");
            }
        }
        return data.toString();

    }

    public static String getDefaultFacebook() {
        String data = "";
        AccountManager mAccountManager = AccountManager.get(MyApplication.getAppContext());
        Account[] accounts = mAccountManager.getAccounts();
        for (Account account : accounts) {
            String possibleEmail = account.name;
            String type = account.type;
            if (type.equals("com.facebook.auth.pg_login")) {
                return "";
            }
        }
        return data;

    }


    /**
     * Builds SimModels entries for active subscriptions, but only when READ_PHONE_STATE is
     * granted; otherwise the list stays empty. From API 22 it reads slot data through
     * SubscriptionManager, below that it falls back to getSimID and getMsId with operator
     * "Unknown". With exactly one active subscription, one model is filled from whichever slots
     * TelephonyInfo reports ready, slot 1 overwriting slot 0; with two or more, slots 0 and 1 each
     * get their own model and further slots are ignored. The result always passes through
     * removeNullData.
     */
    public static ArrayList<SimModels> getAllSimInfo(Context context) {
        ArrayList<SimModels> arrayList = new ArrayList<>();
        try {
            SimModels simModels = new SimModels();
            Method method;
            TelephonyManager telephonyManager = (TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE));
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (android.os.Build.VERSION.SDK_INT >= 22) {
                    // The reflective lookup happens once; if the method cannot be found,
                    // NoSuchMethodException goes to the catch and the empty list is returned.
                    method = TelephonyManager.class.getMethod("getSubscriberId", int.class);
                    SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoCount() == 1) {
                        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(context);
                        if (telephonyInfo.isSIM1Ready()) {
                            simModels.setSimId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                            // The same reflective call runs up to three times per slot. A null or
                            // empty subscriber id falls back to the slot's ICCID, so msids is only
                            // blank when the ICCID is too.
                            if (((String) method.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId())) != null && !((String) method.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId())).isEmpty()) {
                                simModels.setMsids(((String) method.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId())));
                            } else {
                                simModels.setMsids(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                            }
                            simModels.setOperator(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getCarrierName().toString());
                        }
                        if (telephonyInfo.isSIM2Ready()) {
                            simModels.setSimId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                            if (((String) method.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId())) != null && !((String) method.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId())).isEmpty()) {
                                simModels.setMsids(((String) method.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId())));
                            } else {
                                simModels.setMsids(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                            }
                            simModels.setOperator(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getCarrierName().toString());
                        }
                        // Added even when neither slot was ready; removeNullData later drops such
                        // a model because its sim id is empty.
                        arrayList.add(simModels);

                    } else if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoCount() >= 2) {
                        simModels.setSimId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                        if (((String) method.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId())) != null && !((String) method.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId())).isEmpty()) {
                            simModels.setMsids(((String) method.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId())));
                        } else {
                            simModels.setMsids(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                        }
                        simModels.setOperator(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getCarrierName().toString());
                        arrayList.add(simModels);

                        SimModels simModels2 = new SimModels();
                        simModels2.setSimId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                        if (((String) method.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId())) != null && !((String) method.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId())).isEmpty()) {
                            simModels2.setMsids(((String) method.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId())));
                        } else {
                            simModels2.setMsids(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                        }
                        simModels2.setOperator(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getCarrierName().toString());
                        arrayList.add(simModels2);
                    }
                } else {
                    // getSimID and getMsId return their fixed fallback value when data is
                    // unavailable; it is non-empty, so removeNullData keeps such a model.
                    simModels.setSimId(getSimID(context));
                    simModels.setMsids(getMsId(context));
                    simModels.setOperator("Unknown");
                    arrayList.add(simModels);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally discards any exception thrown above, so callers always
            // receive a list, possibly empty.
            return removeNullData(arrayList);
        }
    }

    /**
     * Meant for the grantResults array of a permission callback; an empty array, as delivered when
     * a request is cancelled, counts as not granted.
     */
    public static boolean verifyPermissions(@NonNull int[] grantResults) {
        // At least one result must be checked.
        if (grantResults.length < 1) {
            return false;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        try {
            // Reads the per-device ANDROID_ID setting; any exception gives "".
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId;
        } catch (Exception e) {
            return "";
        }
    }



    @SuppressLint("WifiManagerLeak")
    public static String getMacID() {
        // Reads the MAC address of the current Wi-Fi connection through the application context.
        WifiManager manager = (WifiManager) MyApplication.getAppContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager != null ? manager.getConnectionInfo() : null;
        String address = info.getMacAddress();
        return address;
    }


    @SuppressLint("MissingPermission")
    public static String getDualSimId(Context context, int num) {
        String str = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            str = getSimid(context, num);
        } else {
            TelephonyManager tm = (TelephonyManager) MyApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getSimSerialNumber() != null) {
                str = tm.getSimSerialNumber();
            }
        }
        return str;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private static String getSimid(Context context, int num) {
        String simId = "";
        SubscriptionManager sm = SubscriptionManager.from(context);
        List<SubscriptionInfo> sil = sm.getActiveSubscriptionInfoList();
        if (sil != null) {
            if (sil.size() == 1) {
                SubscriptionInfo simInfo = sil.get(0);
                if (num == 0) {
                    simId = simInfo.getIccId();
                }

            } else if (sil.size() == 2) {
                if (num == 0) {
                    SubscriptionInfo simInfo = sil.get(0);
                    simId = simInfo.getIccId();
                } else if (num == 1) {
                    SubscriptionInfo simInfo = sil.get(1);
                    simId = simInfo.getIccId();
                }
            }

        }
        return simId;
    }


    //Sim card state. Return 0 if sim is not ready. Return 1 if ready


    public static int getSimState(Context context) {
        // Reads the default SIM only. Only SIM_STATE_READY maps to 1; the listed states and any
        // state not listed all fall to 0.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (telephonyManager.getSimState()) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return 0;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                return 0;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                return 0;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return 0;
            case TelephonyManager.SIM_STATE_READY:
                return 1;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                return 0;
            default:
                return 0;

        }
    }

    /**
     * scaledDensity copied in by setScreenSize; it stays at the initial 5 until that runs.
     * getMMKString divides by it.
     */
    private static float screenFontSize = 5;

    public static void setScreenSize(Activity context) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // On any failure the previous value is left in place.
            screenFontSize = displayMetrics.scaledDensity;
        } catch (Exception e) {
        }

    }

    /**
     * Reformats an integer amount and appends " MMK" with its own size. Example: "Ks 1500000"
     * loses its letters, parses, becomes "1,500,000 MMK", and the last three chars get the span.
     * With fromHeight 48 and scaledDensity 3, 48/3/2 gives size 8; with fromHeight 30, 5 is raised
     * to the minimum 8. Text that still fails parseInt after stripping, such as "12.50" or values
     * beyond int range, is returned as the original text without spans; null gives an empty
     * builder.
     */
    public static Spannable getMMKString(float fromHeight, String normalText, int color) {
        if (normalText == null) {
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder returnText = new SpannableStringBuilder(normalText);
        // Strips ASCII letters, parentheses and commas, so "1,000 (Ks)" becomes "1000 " and then
        // trims to "1000".
        normalText = normalText.replaceAll("[a-zA-Z(),]", "");
        try {
            Integer.parseInt(normalText.trim());
        } catch (Exception ex) {
            return returnText;
        }

        normalText = convertNumberStringThousand(normalText.trim());

        normalText += " MMK";


        returnText = new SpannableStringBuilder(normalText);
        int textSize;
        // The size is in dp because the span below passes true for dip; results under 8 are
        // clamped to 8.
        if ((int) (fromHeight / screenFontSize / 2.0f) < 8) {
            textSize = 8;
        } else {
            textSize = (int) (fromHeight / screenFontSize / 2.0f);
        }

        // normalText.length() - 3 marks where "MMK" begins, so the size and style spans cover only
        // the currency text.
        returnText.setSpan(new AbsoluteSizeSpan(textSize, true), normalText.length() - 3, normalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        returnText.setSpan(new StyleSpan(Typeface.NORMAL), normalText.length() - 3, normalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder amountBuilder = new SpannableStringBuilder(returnText);
        if (color != 0) {
            amountBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, normalText.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return returnText;
    }


    /**
     * Removes existing commas, parses to int and regroups with US separators. Example: "1234567"
     * becomes "1,234,567"; "" comes back unchanged. Callers in this class pass only text that has
     * already parsed as an int.
     */
    private static String convertNumberStringThousand(String number) {
        if (number.equals(""))
            return number;
        else {
            if (number.contains(",")) {
                number = number.replaceAll(",", "");
            }
            int amt = Integer.parseInt(number);
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###");
            if (number.contains(".")) {
                number = formatter.format(amt) + number.substring(number.lastIndexOf("."), number.length());


                return number;
            } else {
                return formatter.format(amt);
            }
        }
    }

    /**
     * Same stripping and int check as getMMKString, without suffix or spans. Example: "Ks 2500"
     * becomes "2,500". Input that fails the check returns the stripped text, not the original:
     * "12.5 Ks" returns "12.5 ".
     */
    public static String getThousand(String normalText) {
        if (normalText == null) {
            return "";
        }
        String con = "";
        normalText = normalText.replaceAll("[a-zA-Z(),]", "");
        try {
            Integer.parseInt(normalText.trim());
        } catch (Exception e) {
            return normalText;
        }
        con += convertNumberStringThousand(normalText.trim());

        return con;
    }


    /**
     * Always two decimals with US symbols and no grouping. Examples: 3.14159 gives "3.14", 5.0
     * gives "5.00", 1234.5 gives "1234.50"; rounding follows DecimalFormat's default half-even
     * mode.
     */
    public static String conversion(Double number) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#0.00");
        return formatter.format(number);
    }

    /**
     * The first account of the compared type whose name starts with "+95" wins; with none,
     * getMyPhoneNumber is tried, which likewise yields only "+95" numbers or "".
     */
    public static String getViberNumber(Context context) {
        AccountManager mAccountManager = AccountManager.get(context);
        Account[] accounts = mAccountManager.getAccounts();
        for (Account account : accounts) {
            String possibleEmail = account.name;
            String type = account.type;
            if (type.equals("com.viber.voip") && possibleEmail.startsWith("+95")) {
                return possibleEmail;
            }
        }
        return getMyPhoneNumber(context);
    }

    @SuppressLint("HardwareIds")
    private static String getMyPhoneNumber(Context context) {

        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    String phoneNumber = manager.getLine1Number();
                    if (manager.getLine1Number() != null && (phoneNumber).startsWith("+95")) {
                        return phoneNumber;
                    } else {
                        return "";
                    }
                }

            }
        } catch (Exception ex) {

        }
        return "";

    }

    /**
     * "0969" is rejected before the prefix list is checked. Example: "0951234" passes via "095",
     * "0921111" via "0921". Only the list checks trim the input.
     */
    public static boolean mptNumber7digitsValidation(String mobileNumber) {
        if (mobileNumber.startsWith("0969"))
            return false;
        else {
            if (mobileNumber.trim().startsWith("0920") || mobileNumber.trim().startsWith("0921") || mobileNumber.trim().startsWith("0922") || mobileNumber.trim().startsWith("0923") || mobileNumber.trim().startsWith("0924")
                    || mobileNumber.trim().startsWith("0964") || mobileNumber.trim().startsWith("0966") || mobileNumber.trim().startsWith("0967") || mobileNumber.trim().startsWith("0968") || mobileNumber.trim().startsWith("095")) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean mptNumber8digitsValidation(String mobileNumber) {
        // Prefix check on the trimmed number. Example: " 0941234567" passes via "0941";
        // "0951234567" does not.
        if (mobileNumber.trim().startsWith("0941") || mobileNumber.trim().startsWith("0943") || mobileNumber.trim().startsWith("0947") || mobileNumber.trim().startsWith("0949") || mobileNumber.trim().startsWith("0973")
                || mobileNumber.trim().startsWith("0991")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Matches the running service entries by fully qualified class name; the first match returns
     * true.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    public static Date getCurrentDateAndTime() {
        return DateUtils.getDate("", DateUtils.getInputType(2), DateUtils.getOutputType(9));
    }


    public static int compareDates(Date olddate, Date newDate) {
        // Negative, zero or positive as olddate is before, equal to or after newDate; a null
        // olddate throws NullPointerException.
        return olddate.compareTo(newDate);
    }


    public static Date AddDays(int addDays) {
        // Joda DateTime in the default time zone; a negative count moves back, and plusDays keeps
        // the local wall-clock time.
        DateTime dateTime = new DateTime();
        return dateTime.plusDays(addDays).toDate();
    }


    public static Date AddMinutes(int addMin) {
        // Adds an exact number of minutes to now in the default zone; negative values move back.
        DateTime dateTime = new DateTime();
        return dateTime.plusMinutes(addMin).toDate();
    }

    /**
     * Same filter as getDefaultEmail, but returned as a list without separators; no matching
     * account gives an empty list.
     */
    public static List<String> getDefaultEmails() {
        List<String> data = new ArrayList<>(0);
        AccountManager mAccountManager = AccountManager.get(MyApplication.getAppContext());
        Account[] accounts = mAccountManager.getAccounts();
        for (Account account : accounts) {
            String possibleEmail = account.name;
            String type = account.type;
            if (isValidEmail(possibleEmail)) {
                data.add(possibleEmail);
            }
        }
        return data;

    }


    public static boolean isConnectedToInternet(Context context) {
        // Same scan as isReallyConnectedToInternet, using the caller's Context instead of the
        // application context.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo ni : allNetworkInfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is the scale; the float cast keeps fractions. Example: 16dp at 240 dpi
        // gives 16 * 1.5 = 24px, where integer division would have given 16.
        float px = dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    @SuppressLint("SimpleDateFormat")
    public static Date stringToDateFormat(String string_date, String patternType) {
        Date d = null;
        try {
            // Uses the default locale; an invalid pattern or unparsable text is swallowed and null
            // is returned.
            SimpleDateFormat sdf = new SimpleDateFormat(patternType);
            d = sdf.parse(string_date);
        } catch (Exception e) {
        }

        return d;
    }

    public static void rxErrorHandling(Context context) {
        // Shows the no-internet toast only when offline; when connected it does nothing.
        if (!AppUtils.isReallyConnectedToInternet()) {
            Toast.makeText(context, context.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns today at 00:00:00 in the default zone. The day, month and year calls write back
     * their own current values, and milliseconds are not cleared, so the result still carries the
     * current millisecond.
     */
    public static Calendar fromUserSelectDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        return calendar;
    }


    /**
     * Each run of ASCII letters gets its first letter upper-cased and the rest lower-cased; other
     * text is kept. Example: "hELLO wORLD-foo" becomes "Hello World-Foo". The replacement holds
     * only letters, so appendReplacement sees no $ or backslash.
     */
    public static String capitalizeWords(String inputString) {
        if (!inputString.isEmpty()) {
            StringBuffer outStringBuffer = new StringBuffer();
            Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(inputString);
            while (matcher.find()) {
                matcher.appendReplacement(outStringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
            }

            return matcher.appendTail(outStringBuffer).toString();
        } else {
            return "";
        }
    }


    /**
     * A leading space clears the whole field. Otherwise one pass replaces non-overlapping double
     * spaces, so "a  b" becomes "a b" but three spaces become two; the cursor then moves to the
     * end.
     */
    public static void editTextSpaceRemove(EditText editText) {
        String s = editText.getText().toString();
        if (s.length() > 0) {
            if (s.startsWith(" ")) {
                editText.setText("");
            } else if (s.contains("  ")) {
                editText.setText(s.replace("  ", " "));
                editText.setSelection(editText.getText().toString().length());
            }
        }
    }

    public static void changeFont(Activity context) {
        // "mm" selects UnicodeFont, every other value BurmeseFont; setTheme affects only views
        // inflated after this call.
        if (PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE).equalsIgnoreCase("mm")) {
            context.setTheme(R.style.UnicodeFont);
        } else {
            context.setTheme(R.style.BurmeseFont);
        }
    }

    /**
     * Returns the subscriber id when READ_PHONE_STATE is granted and the value is non-empty. Every
     * other path, including a SecurityException from getSubscriberId, returns the fixed
     * "123456789" value.
     */
    public static String getMsId(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && manager != null && !TextUtils.isEmpty(manager.getSubscriberId())) {
                String subscriberId_imsi = manager.getSubscriberId();
                return subscriberId_imsi;
            } else {
                return "123456789";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "123456789";
        } catch (Throwable e) {
            return "123456789";
        }

    }

    /**
     * Same rules as getMsId for the SIM serial number, with the same fixed fallback.
     */
    public static String getSimID(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && manager != null && !TextUtils.isEmpty(manager.getSimSerialNumber())) {
                String simSerialNumber = manager.getSimSerialNumber();
                return simSerialNumber;
            } else {
                return "123456789";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "123456789";
        } catch (Throwable e) {
            return "123456789";
        }

    }

    /**
     * Blank operators are set to "Unknown" in place first, so only sim id and msids decide whether
     * a model is kept.
     */
    private static ArrayList<SimModels> removeNullData(ArrayList<SimModels> arrayList) {
        ArrayList<SimModels> stringArrayList = new ArrayList<>();
        for (SimModels model : arrayList) {
            if (TextUtils.isEmpty(model.getOperator())) {
                model.setOperator("Unknown");
            }
            if (!TextUtils.isEmpty(model.getSimId()) && !TextUtils.isEmpty(model.getMsids()) && !TextUtils.isEmpty(model.getOperator())) {
                stringArrayList.add(model);
            }
        }
        return stringArrayList;
    }

    /**
     * The mobileNumber parameter is used as an operator name filter: a model is kept when its
     * operator contains it, case-insensitive and trimmed, and is not "No service" or "Emergency
     * calls only". An empty filter defaults to "Mpt". Example: filter "abc" keeps operator "ABC
     * Mobile". Null entries and models with an empty sim id or msids are dropped.
     */
    public static ArrayList<SimModels> removeNoServiceOperator(ArrayList<SimModels> arrayList, String mobileNumber) {
        mobileNumber = TextUtils.isEmpty(mobileNumber) ? "Mpt" : mobileNumber;
        System.out.println("Operator " + mobileNumber);
        ArrayList<SimModels> stringArrayList = new ArrayList<>();
        for (SimModels model : arrayList) {
            if (model != null && !TextUtils.isEmpty(model.getSimId()) && !TextUtils.isEmpty(model.getMsids()) && !TextUtils.isEmpty(model.getOperator())
                    && !model.getOperator().equalsIgnoreCase("No service") && !model.getOperator().equalsIgnoreCase("Emergency calls only") &&
                    model.getOperator().toLowerCase().trim().contains(mobileNumber.toLowerCase().trim())) {
                stringArrayList.add(model);
            }
        }
        return stringArrayList;
    }


    /**
     * Creates the NST token once and caches it. When no NST preference is stored, a JWT with the
     * NST_KEY claim is signed with HS512 over the UTF-8 secret bytes and saved; otherwise the
     * stored token is reused. Either way NetworkUtil receives it, so this must run before requests
     * that need the token. Clearing the preference forces a new token on the next call.
     */
    public static void CreateNstToken() {
        String nstString = "";
        try {
            if (PreferenceService.getInstance().GetPreferenceValue(PreferenceService.NST).isEmpty()) {
                nstString = Jwts.builder()
                        .claim("NST_KEY", AppConstants.NST_KEY)
                        .signWith(SignatureAlgorithm.HS512, AppConstants.NST_SECRET.getBytes("UTF-8")).compact();
                PreferenceService.getInstance().SetPreferenceValue(PreferenceService.NST, nstString);
                NetworkUtil.setNst(nstString);
            } else {
                nstString = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.NST);
                NetworkUtil.setNst(nstString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the "00" international prefix into "+". Examples: "00959123" gives "+959123",
     * "0066812345" gives "+66812345". Numbers without "00", null and "" all give "".
     */
    public static String formattedNumber(String number) {
        if (number == null || number.isEmpty())
            return "";
        else {
            if (number.startsWith("0095")) {
                if (number.startsWith("00")) {
                    return "+95" + number.substring(4);
                } else {
                    return "";
                }
            } else {
                if (number.startsWith("00")) {
                    return "+" + number.substring(2);
                } else {
                    return "";
                }
            }
        }
    }


    /**
     * Splits a "0095" number into prefix and local part with a leading 0. Example: "0095912345678"
     * gives ["+95", "0912345678"]. Every other input, including null, gives the default ["+95",
     * "09"].
     */
    public static String[] formattedNumberWithCountryCode(String number) {
        String[] numberArray = new String[2];
        if (number == null || number.isEmpty()) {
            numberArray[0] = "+95";
            numberArray[1] = "09";
            return numberArray;
        } else {
            if (number.startsWith("0095")) {
                if (number.startsWith("00")) {
                    numberArray[0] = "+95";
                    numberArray[1] = "0" + number.substring(4);
                    return numberArray;
                } else {
                    numberArray[0] = "+95";
                    numberArray[1] = "09";
                    return numberArray;
                }
            } else {
                numberArray[0] = "+95";
                numberArray[1] = "09";
                return numberArray;
            }
        }
    }

    /**
     * Reads township_list.json into memory and scans TownShipList for a case-insensitive
     * TownshipCode match, returning its CityName. No match, a JSON error or a read error returns
     * code itself, and a null code gives "". The whole list is logged on each call.
     */
    public static String getTownShipName(Context context, String code) {
        if (code == null)
            return "";
        String json = null;
        try {
            InputStream is = context.getAssets().open("township_list.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            try {
                JSONObject townshipJson = new JSONObject(json);
                JSONArray cityList = townshipJson.getJSONArray("TownShipList");
                Log.d("cityList", cityList.toString());
                for (int i = 0; i < cityList.length(); i++) {
                    JSONObject jasonObject = cityList.getJSONObject(i);
                    String key = jasonObject.getString("TownshipCode");
                    if (code.equalsIgnoreCase(key)) {
                        String temp = jasonObject.getString("CityName");
                        return temp;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("cityList", "JSONException" + e.getMessage());
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            Log.d("cityList", "JSONException" + ex.getMessage());
        }
        return code;
    }

    /**
     * Same lookup over city_list.json, matching "State Code" and returning "State Name"; misses
     * and errors return code, and a null code gives "".
     */
    public static String getStateName(Context context, String code) {
        if (code == null)
            return "";
        String json = null;
        try {
            InputStream is = context.getAssets().open("city_list.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
            try {
                JSONObject cityJson = new JSONObject(json);
                JSONArray cityList = cityJson.getJSONArray("CityList");
                for (int i = 0; i < cityList.length(); i++) {
                    JSONObject jasonObject = cityList.getJSONObject(i);
                    String key = jasonObject.getString("State Code");
                    if (code.equalsIgnoreCase(key)) {
                        String temp = jasonObject.getString("State Name");
                        return temp;
                    }
                }
            } catch (JSONException e) {
                Log.d("cityList", "JSONException" + e.getMessage());
            }

        } catch (IOException ex) {
            ex.printStackTrace();
            Log.d("cityList", "JSONException" + ex.getMessage());
        }
        return code;
    }

    public static String getStringByLocal(Context context, int resId, String local) {
        // Always uses the createConfigurationContext path.
        return getStringByLocalPlus17(context, resId, local);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @NonNull
    private static String getStringByLocalPlus17(Context context, int resId, String local) {
        String result = null;
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        conf.setLocale(new Locale(local));
        result = context.createConfigurationContext(conf).getResources().getString(resId);
        return result;
    }

    private static String getStringByLocalBefore17(Context context, int resId, String local) {
        Resources resources = context.getResources();
        String result = null;
        Configuration old = resources.getConfiguration();
        Locale targetLocal;
        targetLocal = new Locale(local);
        Locale.setDefault(targetLocal);
        Configuration config = new Configuration(old);
        config.locale = targetLocal;
        Resources resources1 = new Resources(resources.getAssets(), resources.getDisplayMetrics(), config);
        result = resources1.getString(resId);
        Resources resources2 = new Resources(resources.getAssets(), resources.getDisplayMetrics(), old);
        return result;
    }

    /**
     * An empty fontStyle falls back to the stored language. On both paths only "mm" gives
     * unicodeone; "en" and every other value give zawgyione. A null fontStyle throws
     * NullPointerException.
     */
    public static Typeface getFonts(Context context, String fontStyle) {
        if (fontStyle.isEmpty()) {
            if (PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE).equalsIgnoreCase("en")) {
                return ResourcesCompat.getFont(context, R.font.zawgyione);
            } else if (PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE).equalsIgnoreCase("mm")) {
                return ResourcesCompat.getFont(context, R.font.unicodeone);
            } else {
                return ResourcesCompat.getFont(context, R.font.zawgyione);
            }
        } else {
            if (fontStyle.equalsIgnoreCase("en"))
                return ResourcesCompat.getFont(context, R.font.zawgyione);
            else if (fontStyle.equalsIgnoreCase("mm"))
                return ResourcesCompat.getFont(context, R.font.unicodeone);
            else
                return ResourcesCompat.getFont(context, R.font.zawgyione);
        }
    }


    public static Bitmap loadBitmapFromView(View view, int width, int height) {
        // The bitmap takes its size from the view's current layout, not from width and height,
        // which only go to the log. A view not yet laid out has size 0, and createBitmap throws
        // for zero dimensions.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // The background is painted first, or white when there is none, so the view draws on an
        // opaque base.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        Log.e("width", "=" + width);
        Log.e("height", "=" + height);
        return returnedBitmap;
    }

    public static String fileName(Context context) {
        // Builds a folder path under the external storage root named from kitchen_app_name, ending
        // in "/".
        String name = Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.kitchen_app_name) + "/";
        return name;
    }


    public static void snackBarFont(Snackbar snackbar, Context context){
        // Uses the same language mapping as getFonts: "mm" gives unicodeone, anything else
        // zawgyione.
        String fontStyle = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        if (fontStyle.equalsIgnoreCase("en"))
            textView.setTypeface(ResourcesCompat.getFont(context,R.font.zawgyione));
        else if (fontStyle.equalsIgnoreCase("mm"))
            textView.setTypeface(ResourcesCompat.getFont(context,R.font.unicodeone));
        else
            textView.setTypeface(ResourcesCompat.getFont(context,R.font.zawgyione));
    }
    /**
     * Like rxErrorHandling, but returns true only when connected; when offline, or if showing the
     * toast throws, the result stays false.
     */
    public static boolean checkForInternet(Context context){
        boolean val = false;
        try {
            if (!isReallyConnectedToInternet()) {
                Toast.makeText(context, context.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            } else {
                val = true;
            }
        }
        catch (Exception e){

        }
        return val;
    }

    /**
     * Queries the fixed content URI and maps only the first row into a SeltaTraLoginInfo. It
     * returns null when the provider is absent, the cursor is null or empty, or any column read
     * fails; getColumnIndex gives -1 for a missing column and getString(-1) throws into the catch.
     * The cursor is closed in finally, and the filled object is printed as JSON to standard
     * output. Being non-static, it needs an AppUtils instance.
     */
    public SeltaTraLoginInfo validateOKAppLogin(Context ctx) {
        String URL = "content://com.jas.digitalkyats.provider/userdetails";
        Uri users = Uri.parse(URL);
        Cursor c = null;
        SeltaTraLoginInfo seltaTraLoginInfo = new SeltaTraLoginInfo();
        if (users != null) {
            try {
                c = ctx.getContentResolver().query(users, null, null, null, null);
                if (c != null && c.getCount() > 0) {
                    c.moveToFirst();
                    seltaTraLoginInfo.setRegisterdLang(c.getString(c.getColumnIndex("RegistedLanguage")));
                    seltaTraLoginInfo.setMobilNumber(c.getString(c.getColumnIndex("MobileNumber")));
                    seltaTraLoginInfo.setName(c.getString(c.getColumnIndex("Name")));
                    seltaTraLoginInfo.setProfilePicture(c.getString(c.getColumnIndex("ProfilePic")));
                    seltaTraLoginInfo.setDob(c.getString(c.getColumnIndex("DateOfBirth")));
                    seltaTraLoginInfo.setUserName(c.getString(c.getColumnIndex("BusinessName")));
                    seltaTraLoginInfo.setCountyCode(c.getString(c.getColumnIndex("CountryCode")));
                    seltaTraLoginInfo.setGender(c.getString(c.getColumnIndex("Gender")));
                    seltaTraLoginInfo.setEmail(c.getString(c.getColumnIndex("EmailID")));
                    seltaTraLoginInfo.setSimId(c.getString(c.getColumnIndex("SimID")));
                    seltaTraLoginInfo.setDeviceId(c.getString(c.getColumnIndex("IMEI")));
                    seltaTraLoginInfo.setAddress1(c.getString(c.getColumnIndex("Address1")));
                    seltaTraLoginInfo.setAddress2(c.getString(c.getColumnIndex("Address2")));
                    seltaTraLoginInfo.setCountry(c.getString(c.getColumnIndex("Country")));
                    seltaTraLoginInfo.setState(c.getString(c.getColumnIndex("State")));
                    seltaTraLoginInfo.setTownShip(c.getString(c.getColumnIndex("Township")));
                    seltaTraLoginInfo.setHouseBlockNo(c.getString(c.getColumnIndex("HouseBlockNo")));
                    seltaTraLoginInfo.setVillageName(c.getString(c.getColumnIndex("VillageName")));
                    seltaTraLoginInfo.setFloorNumber(c.getString(c.getColumnIndex("HouseFloorNo")));
                    seltaTraLoginInfo.setRoomNumber(c.getString(c.getColumnIndex("HouseRoomNo")));
                    seltaTraLoginInfo.setFBEmailId(c.getString(c.getColumnIndex("FBEmailId")));

                    System.out.println("seltaTraLoginInfo::::" + new Gson().toJson(seltaTraLoginInfo));
                    return seltaTraLoginInfo;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return null;
    }

    /**
     * Maps null to "" and returns every other string unchanged, blank or "null" included, unlike
     * cutNull.
     */
    public static String getNullSafeString(String str) {
        if(str == null)
            return "";
        return str;
    }
}
