/*
 * Derives short hash strings from the app's package name and each of its signing certificates.
 * getAppSignatures reads the signatures of the wrapped context's package. For each one, hash joins
 * the package name and signature with a space, takes SHA-256, keeps the first 9 bytes and
 * Base64-encodes them to 11 characters. Each hash is also logged and shown in a toast.
 */
package com.quarizo.oskzay.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public class AppSignatureHelperr extends ContextWrapper {

    public static final String TAG = AppSignatureHelperr.class.getSimpleName();
    private static final String HASH_TYPE = "SHA-256";
    /**
     * 9 bytes are 72 bits, which encode to 12 Base64 characters, and only the first 11 are kept.
     */
    public static final int NUM_HASHED_BYTES = 9;
    public static final int NUM_BASE64_CHAR = 11;


    public AppSignatureHelperr(Context base) {
        super(base);
    }



    /**
     * The context is used only for the toast, and the method returns null when SHA-256 is not
     * available.
     */
    private static String hash(Context context, String packageName, String signature){
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();
            // truncated to NUM_HASHED_BYTES
            hashSignature = Arrays.copyOfRange(hashSignature, 0, NUM_HASHED_BYTES);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            // NUM_BASE64_CHAR is 11
            base64Hash = base64Hash.substring(0, NUM_BASE64_CHAR);


            // The build type in the message is the fixed text release and is not read from the
            // build.
            Log.e(TAG,"##----Demo Store - pkg--- : " + packageName +
                                    "\n  - HashKey-: " + base64Hash + " \n BuildType-: " + "release");

            Toast.makeText(context, "Pkg-: " + packageName +
                    "\n  - HashKey-: " + base64Hash + " \n BuildType-: " + "release", Toast.LENGTH_LONG).show();

            return base64Hash;
        }
        catch (NoSuchAlgorithmException e){
            Log.e(TAG,"hash:NoSuchAlgorithm",e);
        }
        return null;
    }

    @SuppressLint("PackageManagerGetSignatures")
    public ArrayList<String> getAppSignatures(Context context)
    {
        ArrayList<String> appSignatures = new ArrayList<>();
        try {
            // Package name and manager come from the wrapped base context; the context argument is
            // passed on only for the toast.
            final String packageName = getPackageName();
            final PackageManager packageManager = getPackageManager();
            // Each certificate gives one hash, and a null hash is left out of the result.
            final Signature[] signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                String hash = hash(context,packageName,signature.toCharsString());
                if (hash != null)
                appSignatures.add(String.format("%s", hash));
            }
        }
        catch (PackageManager.NameNotFoundException e){
            // If the package can't be found, an empty list is returned.
            Log.e(TAG,"Unable to find package to obtain hash.",e);
        }
        return appSignatures;
    }
}
