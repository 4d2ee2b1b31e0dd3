/*
 * Turns a stored IBooking into a Description by matching raw status strings against the known
 * realm values and pulling contact details from the journey; input that does not match falls back
 * to Unknown or null instead of failing.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common

import com.draviria.android.feature.mmb.bookingdetail.api.model.common.Contact
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.Description
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking

internal class DescriptionMapper {

    fun from(source: IBooking) =
        Description(
            source = source.bookedAt.orEmpty(),
            status = mapStatus(source),
            displayStatus = mapDisplayStatus(source),
            contact = mapContact(source),
            isPassthrough = source.isPassThrough
        )

    /**
     * Compares the stored string with each enum's realmValue, so a value equal to
     * IBooking.Status.REFUNDED.realmValue gives Refunded; null or any other string gives Unknown.
     */
    private fun mapStatus(booking: IBooking) =
        when (booking.status) {
            IBooking.Status.CLOSED.realmValue -> Description.Status.Closed
            IBooking.Status.CONFIRMED.realmValue -> Description.Status.Confirmed
            IBooking.Status.REFUNDING.realmValue -> Description.Status.Refunding
            IBooking.Status.REFUNDED.realmValue -> Description.Status.Refunded
            else -> Description.Status.Unknown
        }

    /**
     * Same matching as mapStatus but over the nine display states; a null or unlisted string gives
     * DisplayStatus.Unknown.
     */
    private fun mapDisplayStatus(booking: IBooking) =
        when (booking.displayStatus) {
            IBooking.DisplayStatus.TRAVELED.realmValue -> Description.DisplayStatus.Traveled
            IBooking.DisplayStatus.PROCESSING.realmValue -> Description.DisplayStatus.Processing
            IBooking.DisplayStatus.CHANGE_IN_PROGRESS.realmValue -> Description.DisplayStatus.ChangeInProgress
            IBooking.DisplayStatus.CONFIRMED.realmValue -> Description.DisplayStatus.Confirmed
            IBooking.DisplayStatus.REFUNDED.realmValue -> Description.DisplayStatus.Refunded
            IBooking.DisplayStatus.REFUNDING.realmValue -> Description.DisplayStatus.Refunding
            IBooking.DisplayStatus.LOCKED.realmValue -> Description.DisplayStatus.Locked
            IBooking.DisplayStatus.CANCELLED.realmValue -> Description.DisplayStatus.Cancelled
            IBooking.DisplayStatus.NOT_BOOKED.realmValue -> Description.DisplayStatus.NotBooked
            else -> Description.DisplayStatus.Unknown
        }

    /**
     * A Contact is always built; a missing journey or contact leaves both email and phoneNumber
     * null.
     */
    private fun mapContact(booking: IBooking) =
        Contact(
            email = booking.journey?.contact?.email,
            phoneNumber = booking.journey?.contact?.phone
        )
}
