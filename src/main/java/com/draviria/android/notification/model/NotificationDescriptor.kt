/*
 * Bundles a notification with the channel, tag and id used to identify it.
 */
package com.draviria.android.notification.model

import com.draviria.mobile.util.model.JsonObject

data class NotificationDescriptor(

    val channel: Channel,
    val tag: String,
    val id: Int,
    val notification: Notification
) : JsonObject()
