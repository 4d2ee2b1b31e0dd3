/*
 * Lists the calendar picker modes with their display string ids and derives the mode from a travel
 * status.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.impl.R

enum class CalendarMode(val textId: Int) {
    EXACT_DATE(R.string.mobile_search_calendar_exact_day),
    DATE_RANGE(R.string.mobile_search_calendar_date_range),
    /**
     * This entry and the next take their text from the shared search base resources rather than
     * this module's.
     */
    TIME_OF_STAY(com.draviria.android.feature.search.base.R.string.form_search_time_to_stay),
    ANYTIME(com.draviria.android.feature.search.base.R.string.form_search_anytime);

    companion object {

        /**
         * NotSet and Specific both open EXACT_DATE, while a null status falls back to ANYTIME just
         * as Anytime does.
         */
        fun create(travelStatus: CalendarTravelStatus?) = when (travelStatus) {
            CalendarTravelStatus.Anytime -> ANYTIME
            CalendarTravelStatus.NotSet -> EXACT_DATE
            is CalendarTravelStatus.Range -> DATE_RANGE
            is CalendarTravelStatus.Specific -> EXACT_DATE
            is CalendarTravelStatus.TimeOfStay -> TIME_OF_STAY
            null -> ANYTIME
        }
    }
}
