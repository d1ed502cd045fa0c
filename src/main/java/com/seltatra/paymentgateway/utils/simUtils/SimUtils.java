/*
 * Reads SIM details from the Android telephony services for up to two slots: subscriber IDs, SIM
 * serial numbers (ICCID) and carrier names. It also filters the resulting records. Each reader
 * first checks READ_PHONE_STATE and, without it, returns an empty list or the fixed string
 * "123456789". On API 22 and above, slots are read through SubscriptionManager and the
 * per-subscription getSubscriberId(int) found by reflection; below that, the single-SIM getters
 * getMsId and getSimID are used. getAllSimInfo builds SimModels records, and the
 * removeNoServiceOperator overloads narrow such a list by carrier name.
 */
package com.seltatra.paymentgateway.utils.simUtils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.quarizo.oskzay.model.simUtils.SimModels;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SimUtils {

    /**
     * Returns the count TelephonyInfo reports; no permission check is made here.
     */
    public static int getActiveSimCount(Context context){

        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(context);
        return telephonyInfo.getSimCount();
    }

    /**
     * Returns subscriber IDs for the readable slots, or an empty list when permission is missing.
     * Any failure, such as the reflective lookup failing or a slot having no subscription info, is
     * logged and ends collection, returning whatever was added before it.
     */
    public static List<String> getAllMsIDs(Context context) {

        List<String> subIds = new ArrayList<>();

        try {
            Class classobj = TelephonyManager.class;

            // Per-subscription getSubscriberId(int) is hidden, so it is reached via reflection
            Method method = classobj.getMethod("getSubscriberId", Integer.TYPE);
            TelephonyManager telephonyManager2 = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The reflective lookup above runs before this check, so a missing method ends in the
            // catch with an empty list.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return subIds;
            }

            if (Build.VERSION.SDK_INT >= 22) {
                SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                // With one active subscription, TelephonyInfo's readiness flags decide which slot
                // index to query; each ready slot adds one entry.
                if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoCount() == 1) {

                    TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(context);
                    boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
                    boolean isSIM2Ready = telephonyInfo.isSIM2Ready();
                    if (isSIM1Ready) {
                        Object[] invokeParams = new Object[]{subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()};
                        subIds.add((String) method.invoke(telephonyManager2, invokeParams));
                    }

                    if (isSIM2Ready) {
                        Object[] invokeParams = new Object[]{subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()};
                        subIds.add((String) method.invoke(telephonyManager2, invokeParams));
                    }

                }
                // With two or more active subscriptions, only slots 0 and 1 are read, in that
                // order.
                if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoCount() >= 2) {
                    Object[] invokeParams = new Object[]{subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()};
                    subIds.add((String) method.invoke(telephonyManager2, invokeParams));

                    invokeParams = new Object[]{subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()};
                    subIds.add((String) method.invoke(telephonyManager2, invokeParams));

                }
            } else {
                // Below API 22 the default subscriber ID is used, which is "123456789" when it
                // cannot be read.
                subIds.add(getMsId(context));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return subIds;
    }

    /**
     * Builds one SimModels per readable subscription with its ICCID, subscriber ID and carrier
     * name, then keeps only complete records via removeNullData. Without permission the list is
     * empty.
     */
    public static ArrayList<SimModels> getAllSimInfo(Context context) {

        ArrayList<SimModels> simInfos = new ArrayList<>();

        try {

            SimModels deviceInfoProvider = new SimModels();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int permissionCheck = ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.READ_PHONE_STATE);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 22) {
                    Class classobj = TelephonyManager.class;

                    Method method = classobj.getMethod("getSubscriberId", Integer.TYPE);
                    SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    // Only one record is made in this branch; if both readiness flags are set,
                    // slot 1's values overwrite slot 0's on that same record.
                    if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoCount() == 1) {

                        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(context);
                        boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
                        boolean isSIM2Ready = telephonyInfo.isSIM2Ready();
                        if (isSIM1Ready) {
                            deviceInfoProvider.setSimId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                            Object[] invokeParams = new Object[]{subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()};
                            // When the subscriber ID is null or empty, the ICCID is stored in its
                            // place so the record still has a non-empty value for removeNullData.
                            if ((String) method.invoke(telephonyManager, invokeParams) != null &&
                                    !((String) method.invoke(telephonyManager, invokeParams)).isEmpty()) {
                                deviceInfoProvider.setMsids((String) method.invoke(telephonyManager, invokeParams));
                            } else {
                                deviceInfoProvider.setMsids(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                            }
                            deviceInfoProvider.setOperator(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getCarrierName().toString());
                        }


                        if (isSIM2Ready) {
                            deviceInfoProvider.setSimId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                            Object[] invokeParams = new Object[]{subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()};
                            if ((String) method.invoke(telephonyManager, invokeParams) != null &&
                                    !((String) method.invoke(telephonyManager, invokeParams)).isEmpty()) {
                                deviceInfoProvider.setMsids((String) method.invoke(telephonyManager, invokeParams));
                            } else {
                                deviceInfoProvider.setMsids(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                            }
                            deviceInfoProvider.setOperator(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getCarrierName().toString());
                        }
                        simInfos.add(deviceInfoProvider);


                    } else if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoCount() >= 2) {
                        // With two or more subscriptions, slots 0 and 1 each get their own record,
                        // added in slot order.
                        deviceInfoProvider.setSimId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                        Object[] invokeParams = new Object[]{subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()};
                        if ((String) method.invoke(telephonyManager, invokeParams) != null &&
                                !((String) method.invoke(telephonyManager, invokeParams)).isEmpty()) {
                            deviceInfoProvider.setMsids((String) method.invoke(telephonyManager, invokeParams));
                        } else {
                            deviceInfoProvider.setMsids(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                        }
                        deviceInfoProvider.setOperator(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getCarrierName().toString());
                        simInfos.add(deviceInfoProvider);

                        SimModels deviceInfoProvider2 = new SimModels();
                        deviceInfoProvider2.setSimId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                        Object[] invokeParams2 = new Object[]{subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()};
                        if ((String) method.invoke(telephonyManager, invokeParams2) != null &&
                                !((String) method.invoke(telephonyManager, invokeParams2)).isEmpty()) {
                            deviceInfoProvider2.setMsids((String) method.invoke(telephonyManager, invokeParams2));
                        } else {
                            deviceInfoProvider2.setMsids(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                        }
                        deviceInfoProvider2.setOperator(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getCarrierName().toString());
                        simInfos.add(deviceInfoProvider2);
                    }


                } else {
                    // Below API 22 the legacy getters are used and the operator is the literal
                    // "Unknown"; the getters' fallback values are non-empty strings.
                    deviceInfoProvider.setSimId(getSimID(context));
                    deviceInfoProvider.setMsids(getMsId(context));
                    deviceInfoProvider.setOperator("Unknown");
                    simInfos.add(deviceInfoProvider);
                }
            }
        } catch (Exception e) {
            // A failing call is logged, and the records completed so far are returned, filtered
            // the same way.
            e.printStackTrace();
        } catch (Throwable e) {
            // Non-Exception throwables return the filtered partial list without logging.
            return removeNullData(simInfos);
        }

        return removeNullData(simInfos);
    }

    /**
     * Keeps records with a non-empty SIM ID, subscriber ID and operator whose operator is not "No
     * service", compared ignoring case; null entries are skipped.
     */
    public static ArrayList<SimModels> removeNoServiceOperator(ArrayList<SimModels> simModels) {
        ArrayList<SimModels> data = new ArrayList<>();
        for (SimModels mSimModel : simModels) {
            if (mSimModel != null && !TextUtils.isEmpty(mSimModel.getSimId()) && !TextUtils.isEmpty(mSimModel.getMsids()) && !TextUtils.isEmpty(mSimModel.getOperator())) {
                if (!mSimModel.getOperator().equalsIgnoreCase("No service")) {
                    data.add(mSimModel);
                }
            }
        }

        return data;
    }

    /**
     * Like the single-argument form, but also drops "Emergency calls only" and keeps only carriers
     * whose name contains the requested operator.
     */
    public static ArrayList<SimModels> removeNoServiceOperator(ArrayList<SimModels> simModels, String operator) {

        String serviceProvider = operator;
        // A null or empty operator falls back to a fixed default name.
        if (TextUtils.isEmpty(operator)) {
            serviceProvider = "Mpt";
        }

        ArrayList<SimModels> data = new ArrayList<>();
        for (SimModels mSimModel : simModels) {
            if (mSimModel != null && !TextUtils.isEmpty(mSimModel.getSimId()) && !TextUtils.isEmpty(mSimModel.getMsids()) && !TextUtils.isEmpty(mSimModel.getOperator())) {
                if (!mSimModel.getOperator().equalsIgnoreCase("No service") && !mSimModel.getOperator().equalsIgnoreCase("Emergency calls only")) {

                    // Both sides are lowercased and trimmed before the substring test. Requesting
                    // " Abc " keeps a record whose operator is "ABC Mobile", since "abc mobile"
                    // contains "abc".
                    if (mSimModel.getOperator().toLowerCase().trim().contains(serviceProvider.toLowerCase().trim())) {
                        data.add(mSimModel);
                    }
                }
            }
        }

        return data;
    }

    /**
     * Drops null records and any with an empty SIM ID, subscriber ID or operator; order is kept.
     */
    private static ArrayList<SimModels> removeNullData(ArrayList<SimModels> simModels) {
        ArrayList<SimModels> data = new ArrayList<>();
        for (SimModels mSimModel : simModels) {
            if (mSimModel != null && !TextUtils.isEmpty(mSimModel.getSimId()) && !TextUtils.isEmpty(mSimModel.getMsids()) && !TextUtils.isEmpty(mSimModel.getOperator())) {
                data.add(mSimModel);
            }
        }

        return data;
    }

    /**
     * Returns the default subscriber ID, or "123456789" when permission is missing, the service is
     * absent, the ID is empty, or anything is thrown.
     */
    public static String getMsId(Context context) {
        try {
            TelephonyManager mTelephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String mMsId = "123456789";

            int permissionCheck = ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.READ_PHONE_STATE);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                if (mTelephoneManager != null && !TextUtils.isEmpty(mTelephoneManager.getSubscriberId())) {
                    mMsId = mTelephoneManager.getSubscriberId();
                } else {
                    mMsId = "123456789";
                }
            }

            return mMsId;
        } catch (Exception e) {
            e.printStackTrace();
            return "123456789";
        } catch (Throwable e) {
            return "123456789";
        }
    }


    /**
     * Same pattern as getMsId, but reads the SIM serial number, with the same "123456789" result
     * in every failure case.
     */
    public static String getSimID(Context context) {
        try {
            TelephonyManager mTelephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String mMsId = "123456789";


            int permissionCheck = ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.READ_PHONE_STATE);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                if (mTelephoneManager != null && !TextUtils.isEmpty(mTelephoneManager.getSimSerialNumber())) {
                    mMsId = mTelephoneManager.getSimSerialNumber();
                } else {
                    mMsId = "123456789";
                }
            }

            return mMsId;
        } catch (Exception e) {
            e.printStackTrace();
            return "123456789";
        } catch (Throwable e) {
            return "123456789";
        }
    }


    /**
     * Active subscription list, or an empty list when READ_PHONE_STATE is not granted.
     */
    @RequiresApi(api = 22)
    List<SubscriptionInfo> getTotalSubscriptionAPO(Context context) {
        SubscriptionManager localSubscriptionManager = SubscriptionManager.from(context);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return new ArrayList<>();
        }

        return localSubscriptionManager.getActiveSubscriptionInfoList();
    }

    /**
     * Number of phone slots the device supports, regardless of inserted SIMs.
     */
    @RequiresApi(api = 23)
    private int getTotSubscriptionApi23(Context context) {
        TelephonyManager localTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return localTelephonyManager.getPhoneCount();
    }

    /**
     * Logs the subtype name of the active network when there is one; otherwise nothing happens.
     */
    private void activeNetworkSim(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo != null)
            Log.d(SimUtils.class.getName(), "networkInfo : " + networkInfo.getSubtypeName());
    }


}
