package com.draviria.android.feature.search.results.ui.screens.preview

import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.feature.travelitinerary.domain.VehicleType

/**
 * Sample carriers, one per vehicle type. All are economy and not codeshare, so previews differ
 * only in vehicle type, carrier and seat text.
 */
object Transport {

    val britishAirways = TravelSegment.Transport(
        type = VehicleType.AIRCRAFT,
        cabinClass = CabinClass.ECONOMY,
        carrierIataCode = "BA",
        carrierName = "British Airways",
        seat = "BA 123",
        isCodeshare = false,
    )

    val ceskeDrahy = TravelSegment.Transport(
        type = VehicleType.TRAIN,
        cabinClass = CabinClass.ECONOMY,
        carrierIataCode = "CD",
        carrierName = "Ceske Drahy",
        seat = "CD 123",
        isCodeshare = false,
    )

    val flixbus = TravelSegment.Transport(
        type = VehicleType.BUS,
        cabinClass = CabinClass.ECONOMY,
        carrierIataCode = "FB",
        carrierName = "FlixBus",
        seat = "FB 123",
        isCodeshare = false,
    )
}
