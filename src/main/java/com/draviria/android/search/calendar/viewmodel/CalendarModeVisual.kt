/*
 * Maps a TravelStatus type to the calendar mode shown for it, each mode carrying a string resource
 * id for its text.
 */
package com.draviria.android.search.calendar.viewmodel

import com.draviria.android.search.travelform.model.TravelStatus
import com.skypicker.main.R

enum class CalendarModeVisual(val textId: Int) {
    EXACT_DATE(R.string.mobile_search_calendar_exact_day),
    DATE_RANGE(R.string.mobile_search_calendar_date_range),
    TIME_OF_STAY(R.string.form_search_time_to_stay),
    ANYTIME(R.string.form_search_anytime);

    companion object {

        fun create(status: TravelStatus?) = when (status?.type) {
            TravelStatus.StatusType.SPECIFIC -> EXACT_DATE
            TravelStatus.StatusType.RANGE -> DATE_RANGE
            TravelStatus.StatusType.TIME_TO_STAY -> TIME_OF_STAY
            TravelStatus.StatusType.ANYTIME -> ANYTIME
            // An unset status opens on the exact-date mode; a null status, or any other type,
            // falls to ANYTIME.
            TravelStatus.StatusType.NOT_SET -> EXACT_DATE
            else -> ANYTIME
        }
    }
}
