/*
 * Posts a system notification whose large icon is fetched from the network, and handles the
 * REFRESH broadcast tied to it. sendNotificationWithImage downloads the image on a background
 * thread and falls back to a bundled drawable on failure. On the main thread it hands the bitmap
 * through postNotification to buildAndSendNotification, which registers the receiver on first use,
 * builds the notification and, on Android O or later, its channel. The static fields are shared
 * process-wide: the last context and package name passed in are what RefreshReceiver uses when a
 * broadcast arrives.
 */
package app.gamebox;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.qk.plugin.customservice.view.ChatActivity;

import sdk.util.ResourceUtil;
import sdk.util.WebCallbackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class GameBoxNotifier {

    /**
     * Post-incremented on each notify call, so each notification gets a new id (0, 1, 2, ...) and
     * none replaces an earlier one while the process lives.
     */
    public static int notificationId = 0;
    /**
     * Set on each sendNotificationWithImage call and read by RefreshReceiver; it stays null until
     * that method has run once.
     */
    public static Context appContext;
    /**
     * Last package name passed in; the empty string makes RefreshReceiver skip its
     * installed-package check.
     */
    public static String targetPackage = "";
    /**
     * Guards registerRefreshReceiver so the one shared receiver is registered once per process;
     * nothing here resets it.
     */
    public static boolean receiverRegistered = false;
    public static RefreshReceiver refreshReceiver =
            new RefreshReceiver();

    /**
     * The image URL goes to the task as its parameter, while title, content and url are captured
     * as final copies for onPostExecute, which runs on the main thread.
     */
    public static void sendNotificationWithImage(final Context context, String packageName
            , String title, String content, final String imageUrl, String url) {
        targetPackage = packageName;
        appContext = context;
        final String titleNew = title;
        final String contentNew = content;
        final String urlNew = url;
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                String imageUrl = params[0];
                HttpURLConnection httpURLConnection = null;
                try {
                    URL url = new URL(imageUrl);
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    // Only the connect timeout is set, so six seconds bounds opening the
                    // connection, not reading the image.
                    httpURLConnection.setConnectTimeout(6000);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.connect();
                    int responseCode = httpURLConnection.getResponseCode();

                    // A status other than 200, a body that does not decode, a malformed URL or an
                    // I/O error each end in a null result, which onPostExecute replaces with the
                    // bundled icon.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        if (bitmap != null) {
                            return bitmap;
                        }
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // The fallback drawable is looked up by name at run time rather than through a
                // compiled R id.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),
                            ResourceUtil.getDrawableId(context,
                                    "qk_kf_head"));

                }
                // 構建通知
                postNotification(context, bitmap, titleNew,
                        contentNew, urlNew);
            }
        }.execute(imageUrl);
    }

    /**
     * Lets a caller that already holds a bitmap post a notification directly, without the download
     * step.
     */
    public static void postNotification(Context context, Bitmap bitmap, String title,
                                        String content, String url) {
        buildAndSendNotification(context, bitmap, title, content, url);
    }

    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app; the receiver
     * is bound to the context given here.
     */
    public static void registerRefreshReceiver(Context context) {
        Log.e("gamebox", "Regeist Receiver");
        IntentFilter filter = new IntentFilter();
        filter.addAction("REFRESH");
        ContextCompat.registerReceiver(context, refreshReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
        receiverRegistered = true;
    }

    public static void buildAndSendNotification(Context context, Bitmap bitmap, String title,
                                                String content, String url) {
        if (!receiverRegistered) {
            registerRefreshReceiver(context);
        }
        // The explicit ChatActivity class means tapping the notification starts that activity
        // directly through getActivity, with REFRESH as its action, rather than sending a
        // broadcast.
        Intent _on_ = new Intent("REFRESH");
        _on_.setClass(context, ChatActivity.class);
        // Request code 0 and an identical intent each time mean every notification matches the
        // same PendingIntent.
        PendingIntent pendingIntent = PendingIntent
                .getActivity(context, 0,
                        _on_, PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager =
                (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context);
        int sdkVersion = Build.VERSION.SDK_INT;

        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes
                        .USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();
        int messageResId = ResourceUtil.getRaw(context,
                "message");
        builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" +
                messageResId));
        // The "" + title concatenation turns a null title into the text "null" instead of passing
        // null.
        builder.setLargeIcon(bitmap).setSmallIcon(ResourceUtil.getDrawableId(context,
                "ic_launcher"))
                .setAutoCancel(true).setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentTitle("" + title)
                .setContentText(content)
                .setContentIntent(pendingIntent);
        // On O and later, sound, vibration and importance come from the channel; once a channel
        // with this id exists, calling createNotificationChannel again does not change those
        // settings.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            String id = "10086";
            String name = "gamebox";
            NotificationChannel channel =
                    new NotificationChannel(id, name,
                            NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("gamebox_notifi");

            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                channel.setAllowBubbles(true);
            }
            channel.setShowBadge(true);
            channel.enableVibration(true);

            channel.enableLights(true);
            AudioAttributes att1 = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            int resId=ResourceUtil.getRaw(context,
                    "message");
            Uri new_dynamic=Uri.parse("android.resource://" +
                    context.getPackageName() + "/" + resId);
            Log.e("gamebox","message :"+resId);
            Log.e("gamebox","new_dynamic :"+new_dynamic);
            // On O and later the message sound is also played directly here once per call,
            // separately from what the channel plays with the notification.
            Ringtone ringtone=RingtoneManager.getRingtone(context.getApplicationContext(),new_dynamic);
            ringtone.play();
            channel.setSound(new_dynamic, att1);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(id);
        }

        notificationManager.notify(notificationId++, builder.build());
        Log.d("gamebox", "sendNotification af notify:" + content);
    }

    /**
     * Starts the received intent as an activity from appContext, shows a long toast when it is
     * null, and repeats that step when targetPackage is set and reported installed by
     * WebCallbackHelper.
     */
    public static class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent _on_) {
            Log.i("gamebox", "BROADCAST ON RECEIVEE");
            if (_on_ == null) {
                Toast.makeText(appContext, "未安装", Toast
                        .LENGTH_LONG).show();
            } else {
                appContext.startActivity(_on_);
            }
            if (!targetPackage.equals("")) {
                WebCallbackHelper s = WebCallbackHelper.getInstance();
                if (s.isPackageInstalled(appContext, targetPackage)) {
                    appContext.getPackageManager();
                    new Intent();
                    if (_on_ == null) {
                        Toast.makeText(appContext, "未安装", Toast
                                .LENGTH_LONG).show();
                    } else {
                        appContext.startActivity(_on_);
                    }
                }
            }
        }
    }
}
