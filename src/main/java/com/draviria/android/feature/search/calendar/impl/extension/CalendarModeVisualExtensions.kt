/*
 * Chooses the travel status to show after the user switches calendar mode. It keeps an existing
 * date where it can and otherwise falls back to the remembered status. The branches are checked in
 * order, so earlier cases win.
 */
package com.draviria.android.feature.search.calendar.impl.extension

import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.api.isDate
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarMode
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.RememberedStatus
import org.joda.time.LocalDate

internal fun CalendarMode.getTravelStatus(
    oldStatus: CalendarTravelStatus,
    defaultStatus: CalendarTravelStatus,
    rememberedStatus: RememberedStatus,
    departureStatus: CalendarTravelStatus,
    isReturnEnabled: Boolean,
    defaultDate: LocalDate
) = when {
    // A set date survives a switch between exact and range modes and is reshaped to fit the new
    // mode.
    oldStatus.isDate() && this == CalendarMode.EXACT_DATE -> oldStatus.toExactDateStatus()
    oldStatus.isDate() && this == CalendarMode.DATE_RANGE -> oldStatus.toDateRangeStatus()
    oldStatus.isNotSet() && this == CalendarMode.ANYTIME -> CalendarTravelStatus.Anytime
    // Because this comes before the remembered-date branches, NotSet stays NotSet when switching
    // to exact date or date range.
    oldStatus.isNotSet() && this != CalendarMode.TIME_OF_STAY -> oldStatus
    oldStatus.isNotDate() && this == CalendarMode.EXACT_DATE ->
        rememberedStatus.getRememberedDateStatus(
            defaultStatus,
            departureStatus,
            isReturnEnabled,
            defaultDate
        ).toExactDateStatus()

    oldStatus.isNotDate() && this == CalendarMode.DATE_RANGE ->
        rememberedStatus.getRememberedDateStatus(
            defaultStatus,
            departureStatus,
            isReturnEnabled,
            defaultDate
        ).toDateRangeStatus()

    // Every old status reaches this branch in TIME_OF_STAY mode, dates included, so time-of-stay
    // always comes from the remembered status.
    this == CalendarMode.TIME_OF_STAY -> rememberedStatus.getTimeOfStayStatus(defaultStatus)
    // In ANYTIME mode, any status other than NotSet ends up here.
    this == CalendarMode.ANYTIME -> CalendarTravelStatus.Anytime
    else -> oldStatus
}
