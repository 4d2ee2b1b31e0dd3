/*
 * Carries a return-trip date choice: the one-way departure fields plus return and stay-length
 * fields.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

/**
 * timeOfStayMin and timeOfStayMax are stored as given, and nothing here keeps min at or below max.
 */
class SearchCalendarReturnDateSet(
    val type: String = "Travel",
    val tripType: String = "Return",
    val departureOption: String,
    val departureStartDate: Long,
    val intervalFromDepartureStartDate: Int,
    val returnOption: String,
    val returnStartDate: Long,
    val intervalFromReturnStartDate: Int,
    val timeOfStayMin: Int,
    val timeOfStayMax: Int,
    val source: String,
    val secondsSpentOnPicker: Int,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
