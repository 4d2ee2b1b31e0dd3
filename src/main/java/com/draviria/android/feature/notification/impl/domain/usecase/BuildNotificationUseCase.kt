/*
 * Builds the system notification with NotificationCompat, always with the white notification icon
 * and auto-cancel on tap. The post time and tap action are set only when the Notification provides
 * them.
 */
package com.draviria.android.feature.notification.impl.domain.usecase

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.draviria.android.feature.notification.api.domain.Notification
import com.draviria.android.feature.notification.impl.R

/**
 * Turns a [Notification] into the system's notification: its channel, title, the whole text when expanded, and a
 * tap that opens its intent and dismisses it.
 */
internal class BuildNotificationUseCase(
    private val context: Context,
) {

    operator fun invoke(notification: Notification): android.app.Notification =
        NotificationCompat.Builder(context, notification.channel.id)
            .setSmallIcon(R.drawable.ic_notification_white)
            .setContentTitle(notification.title)
            .setContentText(notification.text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.text))
            .setAutoCancel(true)
            .apply {
                // Without postedAt, the builder keeps its own default time.
                notification.postedAt?.let { setWhen(it) }
                // The request code is the id's hashCode, so notifications with different ids keep
                // separate PendingIntents. FLAG_UPDATE_CURRENT makes a repeated id replace the
                // previous intent's extras. FLAG_IMMUTABLE stops receivers from changing the
                // intent.
                notification.contentIntent?.let { intent ->
                    setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            notification.id.hashCode(),
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        )
                    )
                }
            }
            .build()
}
