/*
 * Holds banner data whose four properties each have a default, and whose enums read their values
 * from lowercase JSON strings.
 */
package com.draviria.android.booking.model.logic.prebooking

import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banner(
        val position: Position = Position.SUMMARY,
        val type: Type = Type.WARNING,
        val title: String = "",
        val description: String = ""
) {
    /**
     * An unrecognized position string reads as LANDING, while a missing position takes the SUMMARY
     * default.
     */
    @FallbackEnum(name = "LANDING")
    enum class Position {
        @Json(name = "landing")
        LANDING,

        @Json(name = "summary")
        SUMMARY
    }

    @FallbackEnum(name = "INFO")
    enum class Type {
        @Json(name = "info")
        INFO,

        @Json(name = "warning")
        WARNING
    }
}
