/*
 * Compares an original date range with a suggested one and picks the SuggestionMessage for the
 * first difference found. Departure dates are checked before arrival dates, and later before
 * earlier. If both dates change, only the departure shift is reported. A distance of exactly one
 * day selects the dedicated one-day object.
 */
package com.draviria.android.feature.search.results.ui.noresults

import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil

internal class SuggestionMessageFactory {

    fun create(
        originDateFrom: LocalDate,
        originDateTo: LocalDate,
        suggestedDateFrom: LocalDate,
        suggestedDateTo: LocalDate
    ): SuggestionMessage {
        // Example: original departure on the 10th, suggested on the 12th, with the arrival also
        // moved. This gives DepartureDaysLater(2) and drops the arrival shift.
        return when {
            suggestedDateFrom > originDateFrom -> createDepartureDaysLater(suggestedDateFrom, originDateFrom)
            suggestedDateFrom < originDateFrom -> createDepartureEarlier(suggestedDateFrom, originDateFrom)
            suggestedDateTo > originDateTo -> createArrivalLater(suggestedDateTo, originDateTo)
            suggestedDateTo < originDateTo -> createArrivalEarlier(suggestedDateTo, originDateTo)
            else -> SuggestionMessage.NotDefined
        }
    }

    private fun createDepartureDaysLater(
        suggestedDateFrom: LocalDate,
        originDateFrom: LocalDate
    ): SuggestionMessage {
        val days = getDays(suggestedDateFrom, originDateFrom)

        return if (days == 1) {
            SuggestionMessage.DepartureOneDayLater
        } else {
            SuggestionMessage.DepartureDaysLater(days)
        }
    }

    private fun createDepartureEarlier(
        suggestedDateFrom: LocalDate,
        originDateFrom: LocalDate
    ): SuggestionMessage {
        val days = getDays(suggestedDateFrom, originDateFrom)

        return if (days == 1) {
            SuggestionMessage.DepartureOneDayEarlier
        } else {
            SuggestionMessage.DepartureDaysEarlier(days)
        }
    }

    private fun createArrivalLater(
        suggestedDateTo: LocalDate,
        originDateTo: LocalDate
    ): SuggestionMessage {
        val days = getDays(suggestedDateTo, originDateTo)

        return if (days == 1) {
            SuggestionMessage.ArrivalOneDayLater
        } else {
            SuggestionMessage.ArrivalDaysLater(days)
        }
    }

    private fun createArrivalEarlier(
        suggestedDateTo: LocalDate,
        originDateTo: LocalDate
    ): SuggestionMessage {
        val days = getDays(suggestedDateTo, originDateTo)

        return if (days == 1) {
            SuggestionMessage.ArrivalOneDayEarlier
        } else {
            SuggestionMessage.ArrivalDaysEarlier(days)
        }
    }

    /**
     * Orders the two dates before calling daysUntil, so the result is never negative whichever
     * date is later. For example, the 12th and the 10th give 2 in either order. Callers are
     * reached only when the dates differ, so the count is at least 1.
     */
    private fun getDays(suggestedDateFrom: LocalDate, originDateFrom: LocalDate) =
        minOf(suggestedDateFrom, originDateFrom).daysUntil(maxOf(suggestedDateFrom, originDateFrom))
}
