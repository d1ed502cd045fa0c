package com.seltatra.paymentgateway.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quarizo.oskzay.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Asset and toast helpers of the payment-gateway package.
 */
public class Utils {

    private Utils() {
    }

    /** The whole text of an asset file; throws when the asset is missing. */
    public static String readTextFileFromAssets(Context context, String fileName) throws IOException {
        AssetManager assetManager = context.getAssets();
        try (InputStream inputStream = assetManager.open(fileName);
             InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8")) {
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[10000];
            int length;
            while ((length = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, length);
            }
            return builder.toString();
        }
    }

    /**
     * A short centred toast with the message of resId, on the app's toast layout; the app title
     * shows as its heading for a success and is hidden otherwise.
     */
    @SuppressLint("InflateParams")
    public static void showCustomToastMsg(Context context, int resId, boolean isSuccess) {
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout_app, null);
        ((TextView) layout.findViewById(R.id.alertMsg)).setText(resId);
        TextView title = layout.findViewById(R.id.appTitle);
        if (isSuccess) {
            title.setText(R.string.app_name);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
