/*
 * Builds and posts two kinds of notification that open OpeningActivity when tapped, and registers
 * the one channel both of them use. showNotification reads a title, a message and an optional
 * image_url from a string map. It downloads the image on the calling thread and falls back to a
 * big-text layout when no bitmap is decoded. showAlarmMessage builds a text-only notification from
 * an incoming Intent's title and description extras, and it forwards that Intent's bundle. On
 * Android 8 and later, createDefaultNotificationChannel has to run before either method posts,
 * because both name the same channel ID.
 */
package com.lv.imanara.core.base.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.lv.imanara.module.basic.OpeningActivity;
import com.dortalor.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/**
 * プッシュ通知ヘルパークラス
 */

public class NotificationHelper {
    /**
     * Both builders and createDefaultNotificationChannel use this channel ID. Changing it makes
     * later notifications go to a different channel than the one already registered on the device.
     */
    private static final String CHANNEL_DEFAULT_ID = "core_default_channel";
    /**
     * showAlarmMessage reads the title and body text under these extra keys, so whatever builds
     * that Intent must use the same names.
     */
    private static final String EXTRA_KEY_ALERT_TITLE = "ALERT_TITLE";
    private static final String EXTRA_KEY_ALERT_DESCRIPTION = "ALERT_DESCRIPTION";

    /**
     * プッシュ通知を表示する
     *
     * @param context          Context
     * @param params           MMA-BaaS標準のKey-Valueペア
     * @param requestCode      リクエストコード
     * @param notificationId   通知ID
     */
    public static void showNotification(
            final Context context,
            final Map<String, String> params,
            int requestCode,
            int notificationId) {

        // 通知を画面から消す
        getManager(context).cancel(notificationId);

        // タイトル
        String title;
        // Only a missing (null) title falls back to the app name. An empty-string title is shown
        // as it is.
        if (params.get("title") != null) {
            title = params.get("title");
        } else {
            title = context.getString(R.string.app_name);
        }

        // メッセージ
        String message = params.get("message");

        // 画像URL
        String imageUrl = params.get("image_url");
        // This stays null when there is no image_url, when the URL is malformed
        // (MalformedURLException is an IOException), when the download fails, or when
        // BitmapFactory cannot decode the stream. A null bitmap selects the big-text style below.
        Bitmap bitmap = null; // 画像データ
        if (imageUrl != null) {
            InputStream in = null;
            try {
                // Opening the URL is blocking network I/O on the caller's thread, so this method
                // has to be called off the main thread.
                URL url = new URL(imageUrl);
                in = url.openStream();
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // 画像が取得できなければBigTextStyleの通知とする
            } finally {
                // Closing in finally releases the stream whether the decode succeeded or not.
                // Errors from close are swallowed so they cannot stop the notification.
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    // throw away
                }
            }
        }

        // タップした際の起動処理
        Intent intent = new Intent(context, OpeningActivity.class);
        // Bundleでまとめて渡す
        Bundle fcm = new Bundle();
        // Every map entry, title and message included, is copied into the bundle, so the launched
        // activity gets the whole payload.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            fcm.putString(entry.getKey(), entry.getValue());
        }
        // showAlarmMessage forwards its bundle under this same key. The requestCode passed below
        // tells PendingIntents apart. With a reused requestCode, FLAG_UPDATE_CURRENT overwrites
        // the extras that an earlier notification will deliver, so notifications that must keep
        // separate payloads need distinct codes.
        intent.putExtra("this_is_FCM_key", fcm);
        // アプリをフォアグラウンドに表示させる
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 複数タスクでの起動を許可する
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // 同じPendingIntentについて extra のデータだけ取り替える
        PendingIntent pending =
                PendingIntent.getActivity(
                        context,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 通知ビルダ
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, CHANNEL_DEFAULT_ID)
                        .setSmallIcon(R.drawable.gcm_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon))
                        .setContentTitle(title)
                        .setContentText(message)
                        .setContentIntent(pending)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true);

        // 画像があればBigPictureStyleの通知とする
        if (bitmap != null) {
            // With a downloaded bitmap, the expanded view shows the picture, while the large icon
            // set above stays the app icon.
            NotificationCompat.BigPictureStyle style =
                    new NotificationCompat.BigPictureStyle().bigPicture(bitmap);
            notificationBuilder.setStyle(style);
        } else {
            // In the text-only layout, the expanded view repeats the title and lets a long message
            // wrap past one line.
            NotificationCompat.BigTextStyle style =
                    new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(message);
            notificationBuilder.setStyle(style);
        }

        // 音/振動
        notificationBuilder.setDefaults(
                Notification.DEFAULT_SOUND
                        | Notification.DEFAULT_VIBRATE
                        | Notification.DEFAULT_LIGHTS);

        // 通知を表示
        getManager(context).notify(notificationId, notificationBuilder.build());
    }

    /**
     * アラームのプッシュ通知を表示する
     *
     * @param context          Context
     * @param intent           Intent
     * @param requestCode      リクエストコード
     * @param notificationId   通知ID
     */
    public static void showAlarmMessage(
            final Context context,
            Intent intent,
            int requestCode,
            int notificationId) {

        // タップした際の起動処理
        Intent alarmIntent = new Intent(context, OpeningActivity.class);
        // The launch target and flags match showNotification, so a tap from either path reaches
        // OpeningActivity with a bundle under the same key.
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 複数タスクでの起動を許可する
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // The incoming bundle is passed on as it is. If the Intent carries none, getBundleExtra
        // returns null and the extra holds null.
        alarmIntent.putExtra("this_is_FCM_key", intent.getBundleExtra("this_is_FCM_key"));
        // 同じPendingIntentについて extra のデータだけ取り替える
        PendingIntent alarmPending =
                PendingIntent.getActivity(
                        context,
                        requestCode,
                        alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 通知ビルダ
        NotificationCompat.Builder alarmBuilder =
                new NotificationCompat.Builder(context, CHANNEL_DEFAULT_ID)
                        .setSmallIcon(R.drawable.gcm_icon)
                        .setContentTitle(intent.getStringExtra(EXTRA_KEY_ALERT_TITLE))
                        .setContentText(intent.getStringExtra(EXTRA_KEY_ALERT_DESCRIPTION))
                        .setContentIntent(alarmPending)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis());

        // テキストデータのみの場合は、BigTextStyleに
        NotificationCompat.BigTextStyle style =
                new NotificationCompat.BigTextStyle()
                        .setBigContentTitle(intent.getStringExtra(EXTRA_KEY_ALERT_TITLE))
                        .bigText(intent.getStringExtra(EXTRA_KEY_ALERT_DESCRIPTION));
        // Unlike showNotification, this path adds no picture and no large icon, and it does not
        // cancel first. notify with an existing ID replaces that notification.
        alarmBuilder.setStyle(style);

        // 音/振動
        alarmBuilder.setDefaults(
                Notification.DEFAULT_SOUND
                        | Notification.DEFAULT_VIBRATE
                        | Notification.DEFAULT_LIGHTS);

        // 通知を表示
        getManager(context).notify(notificationId, alarmBuilder.build());
    }

    /**
     * The channel is named from a string resource and uses default importance. Creating a channel
     * whose ID already exists only refreshes its name, so calling this on every start does not
     * reset what the user has changed.
     */
    public static void createDefaultNotificationChannel(final Context context) {
        NotificationChannel mChannel =
                new NotificationChannel(
                        CHANNEL_DEFAULT_ID,
                        context.getString(R.string.notification_channel_title),
                        NotificationManager.IMPORTANCE_DEFAULT);
        getManager(context).createNotificationChannel(mChannel);
    }

    /**
     * NotificationManagerを取得する
     *
     * @param context Context
     */
    private static NotificationManager getManager(Context context) {
        // The manager is looked up on every call instead of being cached, so any Context passed in
        // works.
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
