/*
 * Intercepts each OneSignal push before it is shown. On Android O and later it ensures a
 * notification channel named after the app exists, then displays the notification itself with
 * default sound and vibration, routed to that channel.
 */
package com.pelsatix.telegramgroup.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.pelsatix.telegramgroup.R;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

public class NotificationReceiver extends NotificationExtenderService {

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id is the app_name string, and the builder below must use the same id.
            // This runs on every push; re-creating an existing channel does not reset its sound or
            // vibration, so edits here do not reach installs that already have the channel.
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), "Groups Added", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);

            channel.enableVibration(true);
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .build());
            notificationManager.createNotificationChannel(channel);
        }

        NotificationExtenderService.OverrideSettings extender = new NotificationExtenderService.OverrideSettings();
        extender.extender = new NotificationCompat.Extender() {
                    @Override
                    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                        // Same version gate as above, so the channel id is set only where the
                        // channel was created.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            builder.setChannelId(getString(R.string.app_name));
                        }
                        // Apply notification flags
                        return builder.setDefaults(Notification.DEFAULT_SOUND |

                                Notification.DEFAULT_VIBRATE);
                    }
                };

        // displayNotification builds and posts the notification through the extender and returns a
        // result carrying the Android notification id, which is logged here.
        Log.d("OneSignalExample", "Notification displayed with id: " + displayNotification(extender).androidNotificationId);
        // Returning true marks the notification as handled here, so OneSignal does not display its
        // own copy.
        return true;
    }
}
