/*
 * Builds the BookingExtended.Flags for a booking. Some flags are copied straight from the booking,
 * and others are derived from its journey. The blocked flag comes from IsBlockedMapper. When the
 * journey or one of its lists is missing, each derived flag is false.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.BookingExtended
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.feature.realm.api.domain.deprecated.IPendingRefund

internal class FlagsMapper(
    private val isBlockedMapper: IsBlockedMapper
) {

    fun from(source: IBooking): BookingExtended.Flags = BookingExtended.Flags(
        hasPaxata = source.hasPaxata,
        hasPendingRefund = source.getHasPendingRefund(),
        hasPendingFlightChange = source.getHasPendingFlightChange(),
        isStrollerAllowed = source.isStrollerAllowed(),
        isBlocked = isBlockedMapper.from(source),
        areBagsChangesDisabled = source.areBagsChangesDisabled,
        areHoldBagsAvailable = source.hasHoldBagsAvailable
    )

    private fun IBooking.getHasPendingRefund(): Boolean {
        // True only if at least one refund's status text equals PENDING's text. A null journey or
        // list gives false, and null entries never match.
        return journey?.pendingRefundList?.any { pendingRefund ->
            pendingRefund?.status == IPendingRefund.Status.PENDING.text
        } ?: false
    }

    private fun IBooking.getHasPendingFlightChange(): Boolean {
        // Any entry counts, even a null one: a list holding only nulls is non-empty and gives
        // true.
        return !journey?.pendingFlightChangeList.isNullOrEmpty()
    }

    private fun IBooking.isStrollerAllowed(): Boolean {
        // A missing journey, missing infant conditions or a null trolley value all mean false.
        return journey?.infantsConditions?.trolley ?: false
    }
}
