/*
 * Passenger gender values, with Unknown as the third value.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails

enum class Gender {
    Male,
    Female,
    Unknown,
}
