package com.draviria.android.feature.mmb.bookingdetail.api.model.common

data class Description(
    /**
     * Who is responsible for the booking
     */
    val source: String,
    /**
     * Status of the booking
     */
    val status: Status,
    /**
     * Status of the booking for the display purposes
     */
    val displayStatus: DisplayStatus,
    /**
     * Contact and hotline
     */
    val contact: Contact,
    val isPassthrough: Boolean
) {

    /**
     * Booking state, kept separate from the state shown to the user.
     */
    enum class Status {
        Closed, Confirmed, Refunding, Refunded, Unknown
    }

    /**
     * Confirmed and Refunded exist in both enums but are distinct types; never compare across
     * them.
     */
    enum class DisplayStatus {
        Traveled, Processing, ChangeInProgress, Confirmed, Refunded, Refunding, Locked, Cancelled, NotBooked, Unknown
    }
}
