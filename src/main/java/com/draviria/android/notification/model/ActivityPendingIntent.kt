/*
 * Wraps an Intent so it can become an Android activity PendingIntent with FLAG_UPDATE_CURRENT.
 */
package com.draviria.android.notification.model

import android.content.Context

data class ActivityPendingIntent(
    override var intent: Intent
) : PendingIntent() {

    /**
     * The request code keeps only the low 28 bits of the current millis, so it always fits in a
     * non-negative Int.
     */
    override fun toAndroidPendingIntent(context: Context) = android.app.PendingIntent.getActivity(
        context,
        (System.currentTimeMillis() and 0xfffffff).toInt(),
        intent.toAndroidIntent(context),
        android.app.PendingIntent.FLAG_UPDATE_CURRENT
    )
}
