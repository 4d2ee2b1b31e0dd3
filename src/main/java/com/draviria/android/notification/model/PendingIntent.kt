/*
 * Sealed base for serializable pending-intent models; each subclass decides how
 * toAndroidPendingIntent builds the platform one.
 */
package com.draviria.android.notification.model

import android.content.Context
import com.draviria.mobile.util.model.JsonObject

sealed class PendingIntent : JsonObject() {
    abstract var intent: Intent

    abstract fun toAndroidPendingIntent(context: Context): android.app.PendingIntent

    companion object {
        const val TIMESTAMP_TO_INT_MASK = 0x0FFFFFFFL
    }
}
