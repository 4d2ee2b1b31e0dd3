/*
 * Holds a route's check-in open and close times as strings, a document and per-passenger entries.
 * The passport deadline is given both as a string and as hours before departure.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IRouteCheckIn {
    val boardingPassExpectedHoursBeforeDeparture: Int?
    val checkInDocument: ICheckInDocument?
    val closeAt: String?
    val openAt: String?
    val passengerList: List<IPassengerCheckIn?>?
    val passportDeadlineAt: String?
    val passportDeadlineHoursBeforeDeparture: Int?
    val segmentCode: String?
    val status: String?
}
