/*
 * Days of the week as a response enum. Moshi code generation is turned off for it, and its
 * FallbackEnum annotation names MONDAY.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@FallbackEnum(name = "MONDAY")
@JsonClass(generateAdapter = false)
enum class DayName {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
