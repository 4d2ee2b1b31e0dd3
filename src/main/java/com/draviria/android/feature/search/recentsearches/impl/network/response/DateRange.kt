/*
 * Response model for a date range whose start and end are optional strings, kept unparsed.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateRange(
    val start: String?,
    val end: String?
)
