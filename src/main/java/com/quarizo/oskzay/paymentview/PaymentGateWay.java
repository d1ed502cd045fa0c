/*
 * Runs a payment checkout inside a WebView: onCreate builds a JSON request from the intent's
 * amount and destination, AES-encrypts it, and posts it as a form field to the payment URL. The
 * page reports back through the JavaScript bridge named "Android", whose showToast hands the JSON
 * to seltaTraPaymentSuccess, which returns it to the caller with result code 333 and finishes. The
 * reference number made in onCreate is the state that links request and reply, since a reply is
 * attached only when its MerRefNo matches it. MyBrowser keeps navigation inside the WebView and
 * toggles the loading dialog on page start and finish.
 */
package com.quarizo.oskzay.paymentview;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.utils.ApisModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class PaymentGateWay extends AppCompatActivity {

    private WebView webview ;
    private String encoded;
    private Dialog dialogs;
    /**
     * Timestamp reference sent as RefNumber; replies are attached only when their MerRefNo equals
     * it.
     */
    private String  refNumber = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // The dialog has to exist before the WebView starts loading, because onPageStarted calls
        // showLoading, which reads dialogs.
        createDialog();
         webview = (WebView) findViewById(R.id.webview);
         Intent intent = getIntent();
        // A missing "amount" extra gives 0; a missing "number" extra leaves business null, sent as
        // JSON null and as the text "null" in the payload.
        final Double para = intent.getDoubleExtra("amount", 0);
        final String business = intent.getStringExtra("number");
        String key = ApisModel.Companion.getSECRET_KEY();
        String code = ApisModel.Companion.getIV_VALUE();
        JsonObject jsonObj_ParamList = new JsonObject();
        jsonObj_ParamList.addProperty("Destination", business);
        jsonObj_ParamList.addProperty("Amount", para);
        // Takes the stored mobile number without its first character and puts "0095" in front; an
        // empty stored value makes substring(1) throw.
        jsonObj_ParamList.addProperty("Source",  "0095"+PreferenceService.getInstance().GetPreferenceValue(PreferenceService.USER_MOBILE_NUMBER).substring(1));
        jsonObj_ParamList.addProperty("ApiKey",  ApisModel.Companion.getAPI_KEY());
        jsonObj_ParamList.addProperty("MerchantName", "Example Merchant");

        Calendar calNow = Calendar.getInstance();
        SimpleDateFormat sdfStartDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        Date date = new Date(calNow.getTimeInMillis());

        // The pattern gives a 14-digit string at one-second resolution, so two requests in the
        // same second share a reference.
        refNumber = sdfStartDate.format(date);

        jsonObj_ParamList.addProperty("RefNumber",refNumber);
   // Key and IV text become bytes in the platform default charset; the key must come to 16, 24 or
   // 32 bytes for AES, otherwise encrypt returns null.
   byte[] encryt =encrypt( jsonObj_ParamList.toString().getBytes() , key.getBytes(),code.getBytes());
        // The payload is the Base64 ciphertext, then the IV text, then the destination, joined by
        // commas; Base64.DEFAULT inserts line breaks, which the URL encoding below carries as %0A.
        String en = Base64.encodeToString(encryt, Base64.DEFAULT)+","+code+","+business;

        encoded =en;
        System.out.println(encoded);

        try {
            // Form-encodes the payload as the single field requestToJson; UTF-8 is a standard
            // charset, so the catch is not expected to run.
            String postData = "requestToJson=" + URLEncoder.encode(encoded, "UTF-8") ;
            webview.getSettings().setJavaScriptEnabled(true);
            // Exposes JavaScriptInterface to page scripts as window.Android, which is how the
            // payment page hands back its result.
            webview.addJavascriptInterface(new JavaScriptInterface(), "Android");

            webview.setWebViewClient(new MyBrowser());
            webview.clearCache(true);
            webview.clearHistory();
            webview.postUrl(ApisModel.Companion.getPAYMENT_URL(), postData.getBytes());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
    /**
     * AES/CBC/PKCS5 encryption whose IV is the first 16 bytes of code, zero-padded when code is
     * shorter; a 10-byte code leaves IV bytes 10 to 15 as zero. Any failure, such as a bad key
     * length, is printed and null is returned.
     */
    public  byte[] encrypt(byte[] temp,byte[] key,byte[] code) {

        Cipher cipher = null;

        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            //AES encryption

            byte[] iv = new byte[16];
            //16bytes IV

            int len = code.length > iv.length ? iv.length : code.length;
            System.arraycopy(code, 0, iv, 0, len);



            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));

            // Padding rounds the output up to the next multiple of 16: a 40-byte plaintext gives
            // 48 bytes, and exactly 48 gives 64.
            return cipher.doFinal(temp);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;

    }

    /**
     * Inverse of encrypt with the same IV derivation; it returns null when the key, IV or padding
     * do not match, since the exception is caught.
     */
    public static byte[] decrypt(byte[] temp, byte[] key, byte[] code) {

        Cipher cipher = null;

        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

            byte[] iv = new byte[16];
            //16bytes IV

            int len = code.length > iv.length ? iv.length : code.length;
            System.arraycopy(code, 0, iv, 0, len);

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));

            return cipher.doFinal(temp);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

private class MyBrowser extends WebViewClient {

    /**
     * Loading the URL here and returning true keeps every link in this WebView instead of handing
     * it to another app; cookies are switched on first so the gateway session carries across
     * pages.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        CookieManager.getInstance().setAcceptCookie(true);
        view.loadUrl(url);
        return true;
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        Log.i("check",""+webResourceResponse.getStatusCode());
        Log.i("check",""+webResourceResponse.getData());
        Log.i("check",""+webResourceResponse.getData());
    }

    @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, int i) {
    }
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        onReceivedError(webView, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
    }
    @Override
    public void onLoadResource(WebView view, final String url) {

        super.onLoadResource(view, url);
        Log.d("cccccc",url);
    }

    /**
     * The dialog offers only cancel, which cancels the handler and stops that load; there is no
     * button that lets the load go on.
     */
    public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentGateWay.this);
        builder.setMessage(R.string.notification_error_ssl_cert_invalid);
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                sslErrorHandler.cancel();
            }
        });
        builder.create().show();
    }
    /**
     * Each page start shows the non-cancelable loading dialog, and onPageFinished is where it is
     * hidden.
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon){
        super.onPageStarted (view, url, favicon);
        showLoading();
    }
    public void onPageFinished(WebView view, String url){
        super.onPageFinished (view, url);
        hideLoading();
        Log.d("cccccc",url);
    }
}
    private class JavaScriptInterface {
        @JavascriptInterface
        public void showToast(String toast) {
            // Removes every semicolon and turns &quot into a double quote, so HTML-escaped quotes
            // become plain JSON; semicolons inside values are removed as well.
            final String get_json = toast.replace(";", "") .
                    replace("&quot", "\"");

            seltaTraPaymentSuccess(get_json);

        }
    }

/**
 * Sets result code 333 on every path and finishes; the "payment" extra is added only when the
 * reply parses and its MerRefNo equals refNumber, so a mismatched, null or malformed reply returns
 * an intent with no extras.
 */
private void seltaTraPaymentSuccess(String jsonData){
    Intent data = new Intent();
    try {
        final Gson gson = new Gson();
        PaymentSuccessSeltaTraModel jsonOk = gson.fromJson(jsonData, PaymentSuccessSeltaTraModel.class);
        if(jsonOk!=null) {
            if(refNumber.equals(jsonOk.getMerRefNo())){
                   data.putExtra("payment",jsonOk);
            }
            setResult(333, data);
        }else {
            setResult(333, data);
        }

    } catch (Exception e) {
        setResult(333, data);
    }
    finish();
}
    /**
     * Finishes the activity when the message is exactly "nativeapp"; for messages containing
     * "Call" it only attempts a JSON parse and prints any failure.
     */
    public class WebAppInterface {
        Context mContext;
         WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Uri.parse(toast);
            if(toast.contains("Call")){
                try {
                    new JSONObject(toast);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else if(toast.equals("nativeapp")){
                finish();
            }
        }
    }

    /**
     * Non-cancelable, so back presses and outside taps cannot dismiss it; requestWindowFeature has
     * to run before setContentView or it throws.
     */
    private void createDialog() {
        dialogs= new Dialog(this);
        dialogs.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corner);
        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogs.setContentView(R.layout.loading_dialog_payment);
        dialogs.setCancelable(false);
    }

    private void showLoading() {
        // The isFinishing check keeps a window from opening for a closing activity, and the
        // isShowing check makes repeated page starts harmless.
        if(!isFinishing()&&!dialogs.isShowing()) {
            dialogs.show();
        }
    }

    private void hideLoading() {
        if(!isFinishing()&&dialogs.isShowing()){
            dialogs.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the result as a user cancellation under code 333; setResult must come before
        // super.onBackPressed, which finishes the activity.
        Intent data = new Intent();
        data.putExtra("userback","yes");
        setResult(333, data);
        super.onBackPressed();
    }
}
