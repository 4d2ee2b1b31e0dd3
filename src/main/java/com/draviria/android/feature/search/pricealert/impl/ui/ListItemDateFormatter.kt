/*
 * Builds the departure and return tag and text pairs shown on a price alert list item.
 * `formatTravelInfo` first checks whether the known dates fall in more than one year. It then
 * passes each status through `formatStatus`, which returns text plus a flag saying the text is a
 * length of stay. That text is a nights-of-stay phrase, an "anytime" string, an ICU date interval
 * or a single localized date. The return tag follows the return result: it is blank with no text,
 * a stay label when relative and a return label otherwise.
 */
package com.draviria.android.feature.search.pricealert.impl.ui

import android.annotation.SuppressLint
import android.content.Context
import android.icu.text.DateIntervalFormat
import android.icu.util.DateInterval
import com.draviria.android.feature.search.pricealert.impl.R
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DateStyle
import java.util.Locale
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.todayIn

internal fun formatTravelInfo(
    context: Context,
    clock: Clock,
    departureDates: PriceAlert.Status?,
    returnDates: PriceAlert.Status?,
): FormattedTravelInfo {
    // The set keeps each year once and `filterNotNull` drops missing dates; for example, a
    // departure from 2024-12-30 to 2025-01-02 gives [2024, 2025], so `travelOnDifferentYears` is
    // true.
    val yearsSet = setOf(
        departureDates?.startDate?.year,
        departureDates?.endDate?.year,
        returnDates?.startDate?.year,
        returnDates?.endDate?.year
    ).filterNotNull()
    val travelOnDifferentYears = yearsSet.size > 1

    // Only the departure text is destructured, because its relative flag does not affect any tag.
    val (departureDateFormatted) = formatStatus(context, clock, departureDates, travelOnDifferentYears)
    val (returnDateFormatted, isReturnRelative) = formatStatus(context, clock, returnDates, travelOnDifferentYears)

    return FormattedTravelInfo(
        departureDateTag = context.getString(R.string.mobile_search_price_alerts_meta_label_departure),
        departureDateContent = departureDateFormatted,
        returnDateTag = when {
            // A null return status yields empty text, which also blanks the tag.
            returnDateFormatted.isEmpty() -> ""
            isReturnRelative -> context.getString(com.draviria.android.feature.search.base.R.string.form_search_time_to_stay)
            else -> context.getString(R.string.mobile_search_price_alerts_meta_label_return)
        },
        returnDateContent = returnDateFormatted,
    )
}

private fun formatStatus(
    context: Context,
    clock: Clock,
    status: PriceAlert.Status?,
    travelOnDifferentYears: Boolean
): Pair<String, Boolean> {

    // With no status there is nothing to show, so the result is empty text that is not relative.
    if (status == null) return Pair("", false)

    val nightsFrom = status.nightsFrom
    val nightsTo = status.nightsTo

    // Nights take precedence over dates, but only when both bounds are set; with one bound
    // missing, the dates are used.
    if (nightsFrom != null && nightsTo != null) {
        return Pair(formatNightsOfStay(context, nightsFrom, nightsTo), true)
    }

    // A missing start date means "anytime", even when an end date exists.
    val startDate = status.startDate ?: return Pair(context.getString(com.draviria.android.feature.search.base.R.string.form_search_anytime), false)
    val endDate = status.endDate

    val currentYear = clock.todayIn(TimeZone.currentSystemDefault()).year

    // The year is shown unless the whole trip stays within the current year
    val conditionOtherThanCurrentYear = (startDate.year != currentYear)
    // A null end date counts as crossing years, so the year is kept in the text.
    val conditionAcrossYears = travelOnDifferentYears || endDate == null || startDate.year != endDate.year
    // Example: today is in 2025, the trip runs 2025-03-01 to 2025-03-05, and no other status date
    // falls in another year, so the year is omitted.
    val shouldContainYearFragment = conditionAcrossYears || conditionOtherThanCurrentYear

    // A null end date also takes this branch, because it never equals the start date.
    val dateFormatted = if (startDate != endDate) {
        val startDateZoned = startDate.atStartOfDayIn(TimeZone.currentSystemDefault())
        // Without an end date, the interval starts and ends on the start date.
        val endDateZoned = (endDate ?: startDate).atStartOfDayIn(TimeZone.currentSystemDefault())
        val dateInterval = DateInterval(startDateZoned.toEpochMilliseconds(), endDateZoned.toEpochMilliseconds())
        // The skeleton is "yMMMd" or "MMMd", and ICU picks the locale's order and how shared
        // fields are merged across the range.
        DateIntervalFormat.getInstance("${if (shouldContainYearFragment) "yMMM" else "MMM"}d").format(dateInterval)
    } else {
        formatSingleDate(startDate, shouldContainYearFragment)
    }

    return Pair(dateFormatted, false)
}

/**
 * Examples: 1 to 1 gives the singular night string, 3 to 3 gives the plural string with 3, and 2
 * to 5 gives the range string with 2 and 5.
 */
private fun formatNightsOfStay(context: Context, nightsFrom: Int, nightsTo: Int): String {
    return when {
        nightsFrom == nightsTo && nightsFrom == 1 -> {
            context.getString(com.draviria.android.feature.search.base.R.string.mobile_search_calendar_time_of_stay_night)
        }
        nightsFrom == nightsTo -> {
            context.getString(com.draviria.android.feature.search.base.R.string.mobile_search_calendar_time_of_stay_nights, nightsFrom)
        }
        else -> {
            context.getString(com.draviria.android.feature.search.base.R.string.mobile_search_calendar_time_of_stay_range, nightsFrom, nightsTo)
        }
    }
}

@SuppressLint("DeprecatedFeatureDetector")
private fun formatSingleDate(date: LocalDate, includeYear: Boolean): String {
    // The year decides the style: `Itinerary` when the year must appear, and `CalendarRange`
    // otherwise.
    val format = if (includeYear) {
        DateStyle.Itinerary
    } else {
        DateStyle.CalendarRange
    }

    return date.formatLocalized(format, Locale.getDefault())
}
