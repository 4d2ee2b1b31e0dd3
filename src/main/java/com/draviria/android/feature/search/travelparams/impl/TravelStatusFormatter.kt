/*
 * Turns a TravelStatus into the text shown in the search form. Anytime and unset statuses give a
 * localized "anytime" string, which is read once and then reused. Specific and range statuses give
 * dates in the itinerary style for the default locale. Time-to-stay statuses give a count of
 * nights. A null status gives an empty string.
 */
package com.draviria.android.feature.search.travelparams.impl

import android.annotation.SuppressLint
import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.ITravelStatusFormatter
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.travelparams.api.TravelStatus.StatusType
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DateStyle
import java.util.Locale

internal class TravelStatusFormatter(
    private val resources: ResourcesHelper
) : ITravelStatusFormatter {

    /**
     * Read from resources on first use only, then reused for every later anytime or unset status.
     */
    private val localizedAnytime by lazy {
        resources.getString(R.string.form_search_anytime)
    }

    override fun getTravelStatusString(travelStatus: TravelStatus?): String {
        return when (travelStatus?.type) {
            StatusType.ANYTIME, StatusType.NOT_SET -> localizedAnytime
            // travelStatus is still nullable here, so a status without dates falls through to an
            // empty string rather than failing.
            StatusType.SPECIFIC, StatusType.RANGE -> getDateStatus(travelStatus?.dates)
            StatusType.TIME_TO_STAY -> getTimeOfStayStatus(travelStatus?.tts)
            null -> ""
        }
    }

    @SuppressLint("DeprecatedFeatureDetector")
    private fun getDateStatus(dateRange: DateRange?) = when {
        dateRange == null -> ""
        // A specific status shows only the first date of the range, while other ranges are
        // formatted as a whole interval.
        dateRange.isSpecific -> dateRange.firstDateKotlin.formatLocalized(DateStyle.Itinerary, Locale.getDefault())
        else -> dateRange.toLocalDateInterval().formatLocalized(DateStyle.Itinerary, Locale.getDefault())
    }

    private fun getTimeOfStayStatus(timeOfStay: Pair<Int, Int>?): String {
        return when {
            timeOfStay == null -> ""

            // The pair (1, 1) takes the singular one-night string with no count argument.
            timeOfStay.first == 1 && timeOfStay.second == 1 -> {
                resources.getString(R.string.mobile_search_calendar_time_of_stay_night)
            }

            // Equal bounds such as (3, 3) take the plural string with the single value 3.
            timeOfStay.first == timeOfStay.second -> {
                resources.getString(R.string.mobile_search_calendar_time_of_stay_nights, timeOfStay.first)
            }

            else -> {
                // Any other pair passes both bounds in the order stored. For example, (2, 5) gives
                // the range string with 2 and 5, and the bounds are not reordered.
                resources.getString(
                    R.string.mobile_search_calendar_time_of_stay_range,
                    timeOfStay.first,
                    timeOfStay.second
                )
            }
        }
    }
}
