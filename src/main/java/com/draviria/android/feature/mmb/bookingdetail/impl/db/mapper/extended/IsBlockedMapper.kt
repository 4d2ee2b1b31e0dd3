/*
 * Decides whether a booking is blocked from its blocker list; FlagsMapper uses it to fill the
 * blocked flag. A null list or null entries never block.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.db.mapper.IIsBlockedMapper
import com.draviria.android.feature.realm.api.domain.deprecated.IBlocker
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking

internal class IsBlockedMapper : IIsBlockedMapper {

    fun from(source: IBooking): Boolean = source.isBlocked()

    /**
     * A booking is blocked when any of its blockers is an active handover.
     */
    private fun IBooking.isBlocked(): Boolean {
        return this.blockerList.orEmpty().filterNotNull().any { blocker ->
            blocker.isActive() && blocker.isHandover()
        }
    }

    private fun IBlocker.isHandover(): Boolean {
        // The name is lowercased first, so any casing of the two handover names matches. A null
        // name is not a handover.
        return when (this.name?.lowercase()) {
            "booking_handover" -> true
            "booking_handover_manual" -> true
            else -> false
        }
    }

    private fun IBlocker.isActive(): Boolean {
        // The status is lowercased, so "ACTIVE" also counts. A null or other status is treated as
        // inactive.
        return when (this.status?.lowercase()) {
            "active" -> true
            else -> false
        }
    }
}
