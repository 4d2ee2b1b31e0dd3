/*
 * Draws one tappable card for a no-results alternative, with a title and a subtle description
 * stacked on the left and the starting price on the right. Title and Description each branch on
 * the suggestion subtype and its travel type. City-change suggestions put the places in the title
 * and the travel dates in the description. Other-days suggestions put the dates in the title and a
 * localized shift message in the description. The price slot gets a width from the caller, so its
 * size does not depend on the price text.
 */
package com.draviria.android.feature.search.results.ui.noresults.screens.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.results.ui.noresults.NoResultsViewModel
import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessage
import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessage.ArrivalDaysEarlier
import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessage.ArrivalDaysLater
import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessage.ArrivalOneDayEarlier
import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessage.ArrivalOneDayLater
import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessage.DepartureDaysEarlier
import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessage.DepartureDaysLater
import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessage.DepartureOneDayEarlier
import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessage.DepartureOneDayLater
import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessage.NotDefined
import com.draviria.android.feature.search.results.ui.screens.controls.Dates
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.utils.datetime.DateStyle
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideContentEmphasis
import kotlinx.collections.immutable.persistentListOf

/**
 * The whole card is the tap target, and it passes the same suggestion it displays back to onClick
 * unchanged.
 */
@Composable
internal fun NoResultsSuggestion(
    suggestion: NoResultsViewModel.Suggestion,
    onClick: (NoResultsViewModel.Suggestion) -> Unit,
    priceFieldWidth: Dp
) {
    SurfaceCard(
        onClick = {
            onClick(suggestion)
        }
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives this column all the row width left after the fixed-width price. Long
            // titles or dates therefore wrap inside the column instead of pushing the price aside.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Title(suggestion)
                Description(suggestion)
            }

            // An exact width from the caller keeps the price column the same size whatever the
            // price text is, so cards given the same value align their prices.
            FromPrice(
                fromPrice = suggestion.fromPrice,
                modifier = Modifier.width(priceFieldWidth)
            )
        }
    }
}

@Composable
private fun Title(suggestion: NoResultsViewModel.Suggestion) {
    // The title content depends on what the suggestion changes. City changes show the route, and
    // date changes show the proposed dates.
    when (suggestion) {
        is NoResultsViewModel.Suggestion.ChangeArrivalCity -> {
            // The flag tells Places which end of the route the suggestion alters: false here for
            // the arrival city, true below for the departure city.
            Places(
                changeDeparture = false,
                travelType = suggestion.travelType,
                departure = suggestion.departure,
                destination = suggestion.destination
            )
        }
        is NoResultsViewModel.Suggestion.ChangeDepartureCity -> {
            Places(
                changeDeparture = true,
                travelType = suggestion.travelType,
                departure = suggestion.departure,
                destination = suggestion.destination
            )
        }
        is NoResultsViewModel.Suggestion.SearchOtherDays -> {
            // For other-days suggestions the dates themselves are the headline, so the layout
            // follows how many legs the trip has.
            when (suggestion.travelType) {
                TravelType.ONE_WAY -> {
                    // A one-way trip has a single departure status, wrapped in a one-element list
                    // for the shared Dates control.
                    Dates(
                        dates = persistentListOf(
                            suggestion.departureStatus
                        ),
                        dateStyle = DateStyle.CalendarRange
                    )
                }
                TravelType.RETURN -> {
                    // Both statuses must be exact dates for them to share one calendar-range line.
                    // If either is not exact, TwoLinesDates shows departure and return on separate
                    // lines.
                    if (suggestion.departureStatus.isExactDate && suggestion.returnStatus.isExactDate)
                    Dates(
                        dates = persistentListOf(
                            suggestion.departureStatus,
                            suggestion.returnStatus
                        ),
                        dateStyle = DateStyle.CalendarRange
                    ) else TwoLinesDates(
                        departureStatus = suggestion.departureStatus,
                        returnStatus = suggestion.returnStatus
                    )
                }
                TravelType.MULTI_CITY -> {
                    // nothing is shown for multi city
                }
                TravelType.NOMAD -> {
                    // nothing is shown for nomad
                }
            }
        }
    }
}

@Composable
private fun Description(suggestion: NoResultsViewModel.Suggestion) {
    // Subtle emphasis covers everything composed inside this block, including both the Dates rows
    // and the SuggestionInfo text.
    ProvideContentEmphasis(ContentEmphasis.Subtle) {
        // Roles here are the reverse of Title. Other-days suggestions explain the shift in words,
        // while city changes list the unchanged dates.
        when (suggestion) {
            is NoResultsViewModel.Suggestion.SearchOtherDays -> SuggestionInfo(suggestion.message)
            is NoResultsViewModel.Suggestion.ChangeDepartureCity,
            is NoResultsViewModel.Suggestion.ChangeArrivalCity -> {
                // This branch joins two subtypes with a comma, so it does not narrow to either
                // one. travelType and the date statuses are read through their common type.
                when (suggestion.travelType) {
                    TravelType.ONE_WAY -> {
                        // The same single-date layout as in Title, but with the smaller bodySmall
                        // text style so it reads as secondary.
                        Dates(
                            dates = persistentListOf(
                                suggestion.departureStatus
                            ),
                            dateStyle = DateStyle.CalendarRange,
                            textStyle = OrbitTheme.typography.bodySmall
                        )
                    }
                    // Unlike Title, the return case here always uses one Dates row for both
                    // statuses and does not check whether they are exact dates.
                    TravelType.RETURN -> {
                        Dates(
                            dates = persistentListOf(
                                suggestion.departureStatus,
                                suggestion.returnStatus
                            ),
                            dateStyle = DateStyle.CalendarRange,
                            textStyle = OrbitTheme.typography.bodySmall
                        )
                    }
                    TravelType.MULTI_CITY -> {
                        // nothing is shown for multi city
                    }
                    TravelType.NOMAD -> {
                        // nothing is shown for nomad
                    }
                }
            }
        }
    }
}

@Composable
private fun SuggestionInfo(message: SuggestionMessage) {
    // The message is turned into text during composition, so it follows the current locale's
    // string resources.
    Text(
        text = message.format(),
        style = OrbitTheme.typography.bodySmall
    )
}

/**
 * Each message kind maps to its own string resource. The multi-day kinds pass days as the format
 * argument, so DepartureDaysLater with days = 3 fills the resource's placeholder with 3.
 */
@Composable
private fun SuggestionMessage.format() =
    when (this) {
        is DepartureDaysEarlier -> stringResource(
            id = R.string.mobile_search_rests_no_results_with_alternatives_depart_x_days_earlier,
            days
        )
        is ArrivalDaysEarlier -> stringResource(
            id = R.string.mobile_search_rests_no_results_with_alternatives_arrive_x_days_earlier,
            days
        )
        is DepartureDaysLater -> stringResource(
            id = R.string.mobile_search_rests_no_results_with_alternatives_depart_x_days_later,
            days
        )
        is ArrivalDaysLater -> stringResource(
            id = R.string.mobile_search_rests_no_results_with_alternatives_arrive_x_days_later,
            days
        )
        // These one-day kinds are matched by equality rather than with is, and their resources
        // take no format argument.
        ArrivalOneDayEarlier -> stringResource(
            id = R.string.mobile_search_rests_no_results_with_alternatives_arrive_one_day_earlier
        )
        ArrivalOneDayLater -> stringResource(
            id = R.string.mobile_search_rests_no_results_with_alternatives_arrive_one_day_later
        )
        DepartureOneDayEarlier -> stringResource(
            id = R.string.mobile_search_rests_no_results_with_alternatives_depart_one_day_earlier
        )
        DepartureOneDayLater -> stringResource(
            id = R.string.mobile_search_rests_no_results_with_alternatives_depart_one_day_later
        )
        // NotDefined yields an empty string, so SuggestionInfo still composes a Text, just with no
        // visible content.
        NotDefined -> ""
    }
