/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a device notification, first
 * writing most of them to the local inbox table through DBHelper. onMessageReceived chooses the
 * text to store from the data map or from the notification payload. saveInDataBase builds and
 * inserts the NotificationMessage row. sendNotification always works from the raw data map: it
 * copies every entry into MainActivity's launch extras, tries to load a banner image, and posts
 * under one fixed id. onNewToken keeps each refreshed registration token in preferences.
 */
package com.quarizo.oskzay.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.data.sqldb.DBHelper;
import com.quarizo.oskzay.model.NotificationMessage;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The type My firebase messaging service.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Request code for the launch PendingIntent. Because it never changes, FLAG_UPDATE_CURRENT
     * makes each new push overwrite the extras of the pending intent left by the previous one.
     */
    private static final int REQUEST_CODE = 0;
    /**
     * Fixed id passed to notify, so every push replaces the notification already shown instead of
     * adding a second one.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * The constant ITEM_TYPE.
     */
    public static final String ITEM_TYPE = "itemType";
    /**
     * The constant TITLE.
     */
    public static final String TITLE = "title";
    /**
     * The constant MESSAGE.
     */
    public static final String MESSAGE = "message";
    /**
     * The constant BODY.
     */
    public static final String BODY = "body";
    /**
     * The constant ITEM_ID.
     */
    public static final String ITEM_ID = "itemId";
    /**
     * The constant ITEM_PRODUCT.
     */
    public static final int ITEM_PRODUCT = 1;
    /**
     * The constant ITEM_CATEGORY.
     */
    public static final int ITEM_CATEGORY = 2;
    /**
     * The constant BANNER.
     */
    public static final String BANNER = "banner";
    /**
     * The Notification channel id.
     */
    public String NOTIFICATION_CHANNEL_ID = "10001";

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e(TAG,"###------------------------onMessageReceived----------:");
        // Receipt time stored with the inbox row, as day-month-year with a 24-hour clock.
        // Locale.ENGLISH keeps the digits and format the same whatever the device language is.
        String dateAndTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
        String type = remoteMessage.getData().get(MESSAGE);
        // Only the data map is checked here. A push with an empty data map goes to the last branch
        // and is stored using the notification payload's body and title.
        if (remoteMessage.getData().size() > 0) {

            // With a "body" key, the "message" and "title" data entries supply the text when
            // "message" is present. Otherwise the notification payload does, or the "body" and
            // "title" data entries when there is no notification payload.
            if (remoteMessage.getData().get(BODY) != null) {
                if (remoteMessage.getData().containsKey(MESSAGE)) {
                    saveInDataBase(dateAndTime,remoteMessage.getData(), remoteMessage.getData().get(MESSAGE) , remoteMessage.getData().get(TITLE));
                } else if (remoteMessage.getNotification() != null) {
                    saveInDataBase(dateAndTime,remoteMessage.getData(), remoteMessage.getNotification().getBody() , remoteMessage.getNotification().getTitle());
                } else {
                    saveInDataBase(dateAndTime,remoteMessage.getData(), remoteMessage.getData().get(BODY) , remoteMessage.getData().get(TITLE));
                }
            } else {
                // Data without a "body" entry is not stored in the inbox; it is only shown as a
                // notification.
                sendNotification(remoteMessage.getData());
            }
        } else {
            saveInDataBase(dateAndTime,remoteMessage.getData(), remoteMessage.getNotification().getBody() , remoteMessage.getNotification().getTitle());
        }

    }

    /**
     * Fills a NotificationMessage with sno left null and an empty type, keeps it in the inbox
     * table, then posts the notification from the raw data map.
     */
    private void saveInDataBase(String dateAndTime,Map<String, String> data, String msg , String title) {
        NotificationMessage notificationMessage = new NotificationMessage();
        notificationMessage.setSno(null);
        notificationMessage.setMessage(data);
        notificationMessage.setDateAndTime(dateAndTime);
        notificationMessage.setType("");
        notificationMessage.setMsg(msg);
        notificationMessage.setTitle(title);
        // The stored msg and title are the values chosen by onMessageReceived, but
        // sendNotification picks the posted text again from the data map, so the two can differ.
        // With data {body: "B", message: "M"}, the row keeps "M" while the notification shows "B".
        DBHelper.getDataHelper(this).insertNotificationData(notificationMessage);

        sendNotification(data);
    }

    @Override
    public void onNewToken(@NonNull String refreshToken) {
        super.onNewToken(refreshToken);
        Log.d(TAG,"######onNewTokenRefreshed token ----:"+refreshToken);
        // Stores the newest token under FCM_TOKEN; nothing else happens on refresh in this class.
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.FCM_TOKEN, refreshToken);
    }


    //This method is used for send notification to the device
    private void sendNotification(Map<String, String> data) {
        String appName = getResources().getString(R.string.kitchen_app_name);
        // Picks the text key: "body" when it has a value, otherwise "message". For {message:
        // "Sale"}, itemType is "message" and msg is "Sale". With neither key, msg is null and the
        // notification has no content text.
        String itemType = data.get(BODY) == null ? MESSAGE : BODY;
        String msg = data.get(itemType);
        String iconUrl = data.get(BANNER);
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        // Every data entry is copied as a string extra, so MainActivity can read the same keys,
        // such as itemId, from its launch intent.
        for (String key : data.keySet()) {
            bundle.putString(key, data.get(key));
        }

        intent.putExtras(bundle);
        // NEW_TASK with CLEAR_TASK discards the app's existing task when the notification is
        // tapped, so MainActivity starts fresh with these extras at the root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder stackBuilder;
        stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(intent);
        // FLAG_ONE_SHOT allows this pending intent to be sent only once.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                this, REQUEST_CODE,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.mipmap.app_icon_new)
                        .setLargeIcon(
                                BitmapFactory.decodeResource(
                                        getApplicationContext()
                                                .getResources(),
                                        R.mipmap.app_icon_new))
                        .setColor(getResources().getColor(R.color.accent))
                        .setContentTitle(appName)
                        .setContentText(msg)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(resultPendingIntent);

        Bitmap image = null;
        try {
            // Picasso's get() downloads synchronously on the calling thread. A failed load or a
            // rejected URL is caught below and leaves image null, so the notification keeps the
            // plain text style.
            image = Picasso.with(this).load(iconUrl).get();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (image != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(appName);
            bigPictureStyle.setSummaryText(msg);
            bigPictureStyle.bigPicture(image);
            notificationBuilder.setStyle(bigPictureStyle);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "NOTIFICATION_CHANNEL_NAME";
            // Creating a channel whose id already exists on the device leaves its lights and
            // vibration settings as they were first set, so later edits to these values do not
            // reach that device.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            if (notificationManager!=null){
                notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        if (notificationManager!=null){
             notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }

}
