/*
 * Weekday names for the search results network models; the FallbackEnum annotation names MONDAY as
 * its fallback constant, and Moshi generates no codegen adapter.
 */
package com.draviria.android.feature.search.results.impl.network.model.common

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
