package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TripType

/**
 * Time to load first result.
 */
class SearchFirstResultLoaded(
    val timeToLoadFirstResult: Int,
    val sorting: String,
    val wideSearch: Boolean,
    val tripType: TripType,
    val classType: List<String>,
    val fromPlaces: List<String>,
    val toPlaces: List<String>,
    val departureStartDate: Long,
    val intervalFromDepartureStartDate: Int,
    val returnStartDate: Long,
    val intervalFromReturnStartDate: Int,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
