/*
 * Holds a channel id and its importance as a Moshi-serializable value. Equality covers both
 * fields, and isActive reports whether the channel is enabled.
 */
package com.draviria.android.notification.model

import android.os.Build

import androidx.core.app.NotificationManagerCompat
import com.draviria.mobile.util.extension.hash
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChannelState(
    val id: String,
    val importance: Int
) : JsonObject() {

    /**
     * On every SDK level, active means importance above IMPORTANCE_NONE: IMPORTANCE_MIN (1) counts
     * as active, while NONE (0) does not.
     */
    val isActive: Boolean
        get() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> importance > NotificationManagerCompat.IMPORTANCE_NONE
            else -> importance > NotificationManagerCompat.IMPORTANCE_NONE
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as ChannelState

        if (id != other.id) return false
        if (importance != other.importance) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares.
     */
    override fun hashCode() = hash(id, importance)
}
