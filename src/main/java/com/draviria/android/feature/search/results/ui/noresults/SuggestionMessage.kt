/*
 * Describes how a suggested date range differs from the original search. The departure or arrival
 * moves later or earlier by a number of days, with a separate object for a shift of exactly one
 * day.
 */
package com.draviria.android.feature.search.results.ui.noresults

sealed interface SuggestionMessage {
    data class DepartureDaysLater(val days: Int) : SuggestionMessage
    data object DepartureOneDayLater : SuggestionMessage
    data class DepartureDaysEarlier(val days: Int) : SuggestionMessage
    data object DepartureOneDayEarlier : SuggestionMessage
    data class ArrivalDaysLater(val days: Int) : SuggestionMessage
    data object ArrivalOneDayLater : SuggestionMessage
    data class ArrivalDaysEarlier(val days: Int) : SuggestionMessage
    data object ArrivalOneDayEarlier : SuggestionMessage

    /**
     * Used when neither the departure nor the arrival date differs.
     */
    data object NotDefined : SuggestionMessage
}
