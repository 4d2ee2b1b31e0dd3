/*
 * Contact details for a booking: the email is always present, and the phone may be null.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails

data class ContactDetails(
    val email: String,
    val phoneNumber: String?,
)
