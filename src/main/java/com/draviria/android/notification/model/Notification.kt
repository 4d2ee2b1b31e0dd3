/*
 * Holds notification settings as nullable fields and turns them into a platform notification on
 * demand. toAndroidNotification passes each non-null field to a NotificationCompat builder and
 * skips null ones, so the builder's defaults stay in place. Pending intents and actions are
 * converted with the same Context as the notification itself.
 */
package com.draviria.android.notification.model

import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.draviria.mobile.util.model.JsonObject

data class Notification(
    var channelId: String? = null,
    var smallIcon: Int? = null,
    var color: Int? = null,
    var contentTitle: String? = null,
    var contentText: String? = null,
    var contentIntent: PendingIntent? = null,
    var autoCancel: Boolean? = null,
    var `when`: Long? = null,
    var bigPicture: Bitmap? = null,
    var actions : List<Action> = ArrayList()
) : JsonObject() {

    data class Action(
        var icon: Int = 0,
        var title: String,
        var intent: PendingIntent
    ) : JsonObject() {

        /**
         * Converts the model PendingIntent through its own subclass when the action is built.
         */
        fun toAndroidAction(context: Context): androidx.core.app.NotificationCompat.Action {
            return androidx.core.app.NotificationCompat.Action.Builder(
                icon,
                title,
                intent.toAndroidPendingIntent(context)
            )
                .build()
        }
    }

    fun toAndroidNotification(context: Context): android.app.Notification {
        return NotificationCompat.Builder(context).apply {
            channelId?.let {
                setChannelId(it)
            }
            smallIcon?.let {
                setSmallIcon(it)
            }
            // Qualified so the builder's own color getter is not picked up inside apply
            this@Notification.color?.let {
                setColor(it)
            }
            contentTitle?.let {
                setContentTitle(it)
            }
            contentText?.let {
                setContentText(it)
                // run yields the style itself, because bigText returns its receiver, so the
                // expanded view shows the full text.
                setStyle(NotificationCompat.BigTextStyle().run {
                    bigText(it)
                })
            }
            contentIntent?.let {
                setContentIntent(it.toAndroidPendingIntent(context))
            }
            autoCancel?.let {
                setAutoCancel(it)
            }
            `when`?.let {
                setWhen(it)
            }
            // This style is applied after the text style, so when both text and a picture are
            // present, the picture style replaces the big text style.
            bigPicture?.let {
                setStyle(NotificationCompat.BigPictureStyle().run {
                    bigPicture(bigPicture)
                })
            }

            // Actions are added in list order; an empty list adds none.
            actions.forEach {
                addAction(it.toAndroidAction(context))
            }
        }.build()
    }
}
