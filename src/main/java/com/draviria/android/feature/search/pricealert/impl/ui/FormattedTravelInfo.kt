/*
 * Pairs a tag with content text for both departure and return dates.
 */
package com.draviria.android.feature.search.pricealert.impl.ui

internal data class FormattedTravelInfo(
    val departureDateTag: String,
    val departureDateContent: String,
    val returnDateTag: String,
    val returnDateContent: String
)
