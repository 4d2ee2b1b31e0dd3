/*
 * Links a passenger id and a route to reservation and e-ticket numbers.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IPassengerReservationDetail {
    val eTicketNumber: String?
    val passengerId: Int
    val reservationNumber: String?
    val route: IRoute?
}
