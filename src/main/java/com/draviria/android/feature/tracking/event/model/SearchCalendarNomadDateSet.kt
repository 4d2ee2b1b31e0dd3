/*
 * Carries one Nomad date choice as plain immutable values; type and tripType default to fixed
 * strings, and commonProperties is only forwarded to the base class.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchCalendarNomadDateSet(
    val type: String = "Travel",
    val tripType: String = "Nomad",
    val index: Int,
    val departureOption: String,
    val departureStartDate: Long,
    val intervalFromDepartureStartDate: Int,
    val timeOfStayMin: Int,
    val timeOfStayMax: Int,
    val source: String,
    val secondsSpentOnPicker: Int,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
