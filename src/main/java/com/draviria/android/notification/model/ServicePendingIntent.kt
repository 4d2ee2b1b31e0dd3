/*
 * Models a pending intent that starts a service when converted.
 */
package com.draviria.android.notification.model

import android.content.Context

data class ServicePendingIntent(
    override var intent: Intent
) : PendingIntent() {
    override fun toAndroidPendingIntent(context: Context): android.app.PendingIntent {
        // Masking keeps the clock's low 28 bits, so the request code is a non-negative Int.
        return android.app.PendingIntent.getService(
            context,
            (System.currentTimeMillis() and TIMESTAMP_TO_INT_MASK).toInt(),
            intent.toAndroidIntent(context),
            0
        )
    }
}
