/*
 * Reads the schedule change attached to a booking's journey and turns it into the API
 * ScheduleChange. It returns null when the journey or its schedule change is absent. The two flags
 * are copied as they are, and the action and expiry are translated by the two helpers.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.ScheduleChange
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.feature.realm.api.domain.deprecated.IScheduleChange
import org.joda.time.LocalDateTime

class ScheduleChangeMapper {

    fun from(booking: IBooking): ScheduleChange? {
        return booking.journey?.scheduleChange?.let { scheduleChange ->
            ScheduleChange(
                isLive = scheduleChange.isLive,
                isResolved = scheduleChange.isResolved,
                action = mapAction(scheduleChange),
                validUntil = mapValidUntil(scheduleChange),
            )
        }
    }

    private fun mapAction(scheduleChange: IScheduleChange): ScheduleChange.Action? {
        // Matching is exact and case-sensitive against each constant's text. An empty string means
        // no action at all and gives null, while any other unmatched text becomes Unknown.
        return when (scheduleChange.action) {
            IScheduleChange.Action.AERO.text -> ScheduleChange.Action.Aero
            IScheduleChange.Action.INFO.text -> ScheduleChange.Action.Info
            IScheduleChange.Action.REPAIR.text -> ScheduleChange.Action.Repair
            IScheduleChange.Action.CUSTOMER_SUPPORT.text -> ScheduleChange.Action.CS
            IScheduleChange.Action.PASSENGER.text -> ScheduleChange.Action.Pax
            IScheduleChange.Action.KIWI.text -> ScheduleChange.Action.Kiwi
            IScheduleChange.Action.PASSENGER_AT_AIRPORT.text -> ScheduleChange.Action.PATA
            "" -> null
            else -> ScheduleChange.Action.Unknown
        }
    }

    private fun mapValidUntil(scheduleChange: IScheduleChange): LocalDateTime? {
        // A value of zero or below gives null. Joda reads a positive value as milliseconds since
        // the epoch and turns it into local time in the default time zone.
        return scheduleChange.remainingTime.takeIf { it.toLong() > 0 }
            ?.let { LocalDateTime(it.toLong()) }
    }
}
