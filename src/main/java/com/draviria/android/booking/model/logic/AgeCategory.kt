/*
 * Passenger age category read from JSON by its lowercase name; unknown values fall back to ADULT.
 */
package com.draviria.android.booking.model.logic

import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json

@FallbackEnum(name = "ADULT")
enum class AgeCategory {
    @Json(name = "infant")
    INFANT,
    @Json(name = "child")
    CHILD,
    @Json(name = "adult")
    ADULT
}
