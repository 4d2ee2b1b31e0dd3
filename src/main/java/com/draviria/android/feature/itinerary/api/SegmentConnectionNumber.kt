/*
 * Connection number shown for a segment, with an optional original value kept beside it.
 */
package com.draviria.android.feature.itinerary.api

data class SegmentConnectionNumber(
    val value: String,

    val originalValue: String?,
)
