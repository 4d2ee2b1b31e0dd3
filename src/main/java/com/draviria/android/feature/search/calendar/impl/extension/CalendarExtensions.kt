/*
 * Maps each calendar type from the API onto the visual type of the same name that the calendar UI
 * uses.
 */
package com.draviria.android.feature.search.calendar.impl.extension

import com.draviria.android.feature.search.calendar.api.CalendarType
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarTypeVisual

/**
 * With no else branch, a new CalendarType stops compilation until it is mapped here.
 */
internal fun CalendarType.toCalendarTypeVisual() = when (this) {
    CalendarType.ROOM -> CalendarTypeVisual.ROOM
    CalendarType.CAR -> CalendarTypeVisual.CAR
    CalendarType.ONE_WAY -> CalendarTypeVisual.ONE_WAY
    CalendarType.RETURN -> CalendarTypeVisual.RETURN
    CalendarType.MULTI_CITY -> CalendarTypeVisual.MULTI_CITY
    CalendarType.NOMAD -> CalendarTypeVisual.NOMAD
}
