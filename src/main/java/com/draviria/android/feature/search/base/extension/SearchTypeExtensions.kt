/*
 * Maps each TravelType to the tracking TripType of the same meaning; the exhaustive when stops an
 * added TravelType from compiling until it has a mapping.
 */
package com.draviria.android.feature.search.base.extension

import com.draviria.android.feature.tracking.event.model.enums.TripType
import com.draviria.android.feature.travelitinerary.domain.TravelType

fun TravelType.getTripType(): TripType {
    return when(this) {
        TravelType.ONE_WAY -> TripType.ONE_WAY
        TravelType.RETURN -> TripType.RETURN
        TravelType.MULTI_CITY -> TripType.MULTICITY
        TravelType.NOMAD -> TripType.NOMAD
    }
}
