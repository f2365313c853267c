/*
 * Handles incoming Firebase Cloud Messaging messages by posting a local notification, but only
 * when Navigator.intentForMessage builds an intent from the message's data map. The title and text
 * come from the "title" and "body" entries, falling back to the app name. On Android O and above
 * the notification channel is registered before each post. Each notification takes its id from a
 * counter that is kept per service instance, and that id is also the PendingIntent request code.
 */
package com.valtedor.news.data_layer.firebase

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.ui.util.Navigator
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import nl.sentongo.nigeria_news_more.R

class SAMessagingService : FirebaseMessagingService() {

    /**
     * Starts at 1000 each time the service instance is created, so a new instance can reuse an id
     * and replace an earlier notification that is still showing.
     */
    private var notificationId = 1000

    @SuppressLint("MissingPermission")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        remoteMessage.from

        if (remoteMessage.data.isNotEmpty()) {

        }

        val payload = "Message data payload: ${remoteMessage.data}"

        val data = remoteMessage.data

        // When this returns null, no notification is posted for the message.
        val intent: Intent? = Navigator.intentForMessage(this, data)

        if (intent != null) {
            // The Elvis fallback covers only a missing key; an empty "title" or "body" value is
            // kept as it is.
            val title = data["title"]?: getString(R.string.app_name)
            val description = data["body"]?: getString(R.string.app_name)
            // The notification id is the request code, so each notification keeps its own
            // PendingIntent and extras.
            // Android 12 and above also require FLAG_IMMUTABLE or FLAG_MUTABLE here.
            val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // The channel id and the channel name below come from the same string resource.
            val channelId = getString(R.string.firebase_channel)
            val builder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.sa_notification_icon)
                .setContentTitle(title)
                .setContentText(description)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = getString(R.string.firebase_channel)
                // This shadows the notification text; inside this block, description is the
                // channel's description, and the builder already holds the message body.
                val description = getString(R.string.firebase_channel_description)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                // Re-creating a channel that already exists with this id updates its name and
                // description but leaves the user's importance setting unchanged.
                val channel = NotificationChannel(channelId, name, importance).apply {
                    this.description = description

                    enableLights(true)
                    enableVibration(true)
                }
                // Register the channel with the system
                val notificationManager: NotificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                notificationManager.createNotificationChannel(channel)

            }

            with(NotificationManagerCompat.from(this)) {
                // The post-increment posts with the id that was used as the request code at 249,
                // so the first message uses 1000 for both and the next one uses 1001.
                notify(notificationId++, builder.build())
            }

        }

    }

    /**
     * Called when the FCM registration token is updated; the token is not used.
     */
    override fun onNewToken(token: String) {
    }

}
