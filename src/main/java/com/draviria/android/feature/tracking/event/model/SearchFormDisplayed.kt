/*
 * Event recorded when the search form is shown, describing prefill state, origin and destination
 * lists, trip type, passenger count, navigation source, SDK version and the departure and return
 * date windows.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.AttributionProperties
import com.draviria.android.feature.tracking.event.model.enums.search.ExponeaNavigationSource
import com.draviria.android.feature.tracking.event.model.enums.search.ExponeaTripType

class SearchFormDisplayed(
    @ExtractProperties
    val attributionProperties: AttributionProperties?,
    val searchPrefilled: Boolean = true,
    val fromPlaces: List<String>,
    val toPlaces: List<String>,
    val tripType: ExponeaTripType,
    val passengersTotalCount: Int,
    val unfinishedBookingBanner: Boolean,
    val source: ExponeaNavigationSource,
    val exponeaSdkVersion: String,
    val departureStartDate: Long,
    val returnStartDate: Long,
    val timeOfStayMin: Int,
    val timeOfStayMax: Int,
    val intervalFromDepartureStartDate: Int,
    val intervalFromReturnStartDate: Int
) : BaseLogEvent()
