/*
 * Models a schedule change: live and resolved flags, plus an optional action and expiry time.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

import org.joda.time.LocalDateTime

/**
 * validUntil is a Joda LocalDateTime, so it carries no time zone.
 */
data class ScheduleChange(
    val isLive: Boolean,
    val isResolved: Boolean,
    val action: Action?,
    val validUntil: LocalDateTime?
) {

    enum class Action {
        Aero,
        CS,
        Info,
        Kiwi,
        PATA,
        Pax,
        Repair,
        Expired,
        Wait,
        Unknown
    }
}
