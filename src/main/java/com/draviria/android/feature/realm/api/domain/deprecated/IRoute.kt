/*
 * Describes one route leg: departure and arrival ends, airline and operating airline, check-in
 * data, fare category, vehicle type, and non-null flags for bag recheck, return route and self
 * transfer.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IRoute {
    val airline: ICarrier?
    val arrival: IDepartureArrival?
    val bagsRecheckRequired: Boolean
    val carrierSegmentCode: String?
    val checkIn: IRouteCheckIn?
    val combinationId: Int?
    val departure: IDepartureArrival?
    val fareCategory: String?
    val hidingReason: String?
    val operatingAirline: IOperatingCarrier?
    val routeId: String?
    val sectorIndex: Int

    val isReturnRoute: Boolean

    val isSelfTransfer: Boolean
    val vehicleType: String?
}
