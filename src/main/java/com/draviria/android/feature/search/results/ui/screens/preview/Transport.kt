/*
 * Three TravelSegment.Transport values, one per VehicleType (aircraft, train, bus), all in economy
 * class. Each flightNumber is its carrierId followed by "123", including the train and the bus.
 */
package com.draviria.android.feature.search.results.ui.screens.preview

import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.feature.travelitinerary.domain.VehicleType

object Transport {

    val britishAirways = TravelSegment.Transport(
        vehicleType = VehicleType.AIRCRAFT,
        cabinClass = CabinClass.ECONOMY,
        carrierId = "BA",
        carrierName = "British Airways",
        flightNumber = "BA 123",
    )

    /**
     * Segment uses ceskeDrahy for ostravaToViennaMay10, flixbus for viennaToBrnoMay10 and
     * britishAirways for its other two segments.
     */
    val ceskeDrahy = TravelSegment.Transport(
        vehicleType = VehicleType.TRAIN,
        cabinClass = CabinClass.ECONOMY,
        carrierId = "CD",
        carrierName = "Ceske Drahy",
        flightNumber = "CD 123",
    )

    val flixbus = TravelSegment.Transport(
        vehicleType = VehicleType.BUS,
        cabinClass = CabinClass.ECONOMY,
        carrierId = "FB",
        carrierName = "FlixBus",
        flightNumber = "FB 123",
    )
}
