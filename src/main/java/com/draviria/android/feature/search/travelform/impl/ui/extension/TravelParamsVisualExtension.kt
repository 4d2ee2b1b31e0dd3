/*
 * Turns travel-params domain values into travel-form display values: whether the switch button
 * shows, a StringValue summary of the travel status, and a nomad example image URL.
 * toTravelFormStringValue picks a private helper by status type, and each helper turns missing
 * input into an empty literal instead of failing.
 */
package com.draviria.android.feature.search.travelform.impl.ui.extension

import android.annotation.SuppressLint

import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.results.api.domain.NomadExample
import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.StringValue
import com.draviria.android.shared.utils.datetime.DateStyle

import java.util.Locale

/**
 * The button shows only for a Destination.Places destination and is hidden for any other
 * destination.
 */
fun TravelParamsSector.isSwitchButtonVisible(): Boolean {
    return destination is Destination.Places
}

fun TravelStatus?.toTravelFormStringValue(): StringValue {
    if (this == null) return StringValue.LiteralString("")

    // SPECIFIC and RANGE read dates, TIME_TO_STAY reads tts, and ANYTIME or NOT_SET return a fixed
    // resource string without reading either.
    return when (type) {
        TravelStatus.StatusType.SPECIFIC,
        TravelStatus.StatusType.RANGE -> {
            getDateStatus(dates)
        }
        TravelStatus.StatusType.TIME_TO_STAY -> {
            getTimeOfStayStatus(tts)
        }
        TravelStatus.StatusType.ANYTIME,
        TravelStatus.StatusType.NOT_SET -> {
            StringValue.SimpleString(R.string.form_search_anytime)
        }
    }
}

@SuppressLint("DeprecatedFeatureDetector")
private fun getDateStatus(dateRange: DateRange?): StringValue {
    if (dateRange == null) {
        return StringValue.LiteralString("")
    }

    // A specific range shows only its first date, while any other range formats the whole
    // interval; both use the Itinerary style and the device's default locale.
    return if (dateRange.isSpecific) {
        StringValue.LiteralString(dateRange.firstDateKotlin.formatLocalized(DateStyle.Itinerary, Locale.getDefault()))
    } else {
        StringValue.LiteralString(dateRange.toLocalDateInterval().formatLocalized(DateStyle.Itinerary, Locale.getDefault()))
    }
}

private fun getTimeOfStayStatus(timeOfStay: Pair<Int, Int>?): StringValue {
    return when {
        timeOfStay == null -> {
            StringValue.LiteralString("")
        }
        // Examples: (1, 1) gives the singular night string, (3, 3) the nights string with 3, and
        // (2, 5) the range string with 2 and 5; this check must come before the equal case, which
        // (1, 1) would also match.
        timeOfStay.first == 1 && timeOfStay.second == 1 -> {
            StringValue.SimpleString(R.string.mobile_search_calendar_time_of_stay_night)
        }
        timeOfStay.first == timeOfStay.second -> {
            StringValue.ParameterizedString(
                R.string.mobile_search_calendar_time_of_stay_nights,
                timeOfStay.first
            )
        }
        else -> {
            StringValue.ParameterizedString(
                R.string.mobile_search_calendar_time_of_stay_range,
                timeOfStay.first,
                timeOfStay.second
            )
        }
    }
}

fun NomadExample.getNomadExampleImageUrl(): String {
    // The file name is the first city's legacy id; with no cities or a null id that segment is
    // left empty.
    return "https://images.travel.example/photos/600x600/${cities.firstOrNull()?.legacyId.orEmpty()}.jpg"
}
