package com.draviria.android.initialization.model

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import kotlin.math.max

/**
 * Application update information.
 *
 * @param mode version update mode. Can be "trivial" or "insistent".
 * @param version app version.
 */
@JsonClass(generateAdapter = true)
data class Version(val mode: String? = null, val version: Long? = null) : JsonObject() {

    /**
     * Any mode other than MODE_TRIVIAL, including unknown strings, makes isUpdateRequired true.
     */
    companion object {
        const val MODE_TRIVIAL = "trivial"
        const val MODE_INSISTENT = "insistent"
    }

    /**
     * Version, or 0 when it is null.
     *
     * @return [Long] version.
     */
    val sanitizedVersion: Long
        get() = version ?: 0L

    /**
     * Checks whether both mode and version are null.
     */
    fun isEmpty() = mode == null && version == null

    /**
     * Checks whether both mode and version are set.
     */
    fun isUpdateAvailable() = mode != null && version != null

    /**
     * Checks whether an update is available and its mode is not [MODE_TRIVIAL].
     */
    fun isUpdateRequired() = mode != null && version != null && mode != MODE_TRIVIAL

    /**
     * Merges this entity with [other]: takes the higher version, and the mode of [other]
     * when this mode is [MODE_TRIVIAL].
     *
     * @param other the entity to merge with; when null, this entity is returned.
     */
    fun aggregate(other: Version?) = when {
        // An empty this returns other as is. Otherwise a null version counts as 0, so ("trivial",
        // 5) with ("insistent", 3) gives ("insistent", 5), and a non-trivial mode is kept.
        other == null -> this
        isEmpty() -> other
        else -> Version(mode = if (mode == MODE_TRIVIAL) other.mode else mode,
                version = max(version ?: 0L, other.version ?: 0L))
    }
}
