/*
 * Holds at most one pass of each kind, and each kind may be null on its own.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.checkin

data class Passes(

    val airline: Pass.Mobile.Airline?,

    val generated: Pass.Mobile.Generated?,

    val printable: Pass.Printable?,

    val checkInDocument: Pass.CheckInDocument?
)
