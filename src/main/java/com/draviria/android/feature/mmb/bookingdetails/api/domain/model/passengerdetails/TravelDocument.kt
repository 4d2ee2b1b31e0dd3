/*
 * Carries a travel document's number and its expiry date, which may be null.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails

import kotlinx.datetime.LocalDate

data class TravelDocument(
    val identificationNumber: String,
    val expirationDate: LocalDate?,
)
