package com.seltatra.paymentgateway.utils;

import android.content.Context;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.AppUtils;

import java.io.IOException;

/**
 * Asset and toast helpers of the payment-gateway package, done by the app's AppUtils.
 */
public class Utils {

    private Utils() {
    }

    /** The whole text of an asset file; throws when the asset is missing. */
    public static String readTextFileFromAssets(Context context, String fileName) throws IOException {
        return AppUtils.readTextFileFromAssets(context, fileName);
    }

    /**
     * A short centred toast with the message of resId, on the app's toast layout; the app title
     * shows as its heading for a success and is hidden otherwise.
     */
    public static void showCustomToastMsg(Context context, int resId, boolean isSuccess) {
        AppUtils.showCustomToastMsg(context, isSuccess ? context.getString(R.string.app_name) : "", context.getString(resId), isSuccess);
    }
}
