/*
 * Holds one passenger's identity, travel documents and baggage as an immutable value with
 * structural equality.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails

import kotlinx.datetime.LocalDate

/**
 * Only the middle name, contact details, insurance and travel document may be null, while baggage
 * is always required.
 */
data class Passenger(
    val id: Int,
    val gender: Gender,
    val dateOfBirth: LocalDate,
    val nationality: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val contactDetails: ContactDetails?,
    val insurance: Insurance?,
    val travelDocument: TravelDocument?,
    val baggage: Baggage,
    val isChangeEnabled: Boolean,
    val isChangeInProgress: Boolean,
)
