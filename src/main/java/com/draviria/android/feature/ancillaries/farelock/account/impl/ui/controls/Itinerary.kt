/*
 * Renders a fare-lock itinerary as a compact Compose summary: a flowing row of city names joined
 * by a trip-type icon, followed by a travel date or date range. Itinerary picks the icon, the
 * place list and the date layout from the itinerary's subtype. It then hands rendering to two
 * private helpers. FormatItineraryPlaces draws the city chain, and FormatItineraryDates draws a
 * "departure - return" line. No state is shared or held between the composables, and each
 * recomposition rebuilds the whole output from the itinerary value.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockItinerary
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DateStyle

import java.time.OffsetDateTime

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.toKotlinLocalDate

/**
 * The default text style is read from OrbitTheme at call time, so callers inside an Orbit theme
 * get title4 unless they pass their own style.
 */
@Composable
@Suppress("MagicNumber")
fun Itinerary(itinerary: FareLockItinerary, placesTextStyle: TextStyle = OrbitTheme.typography.title4) {
    return Column(
        modifier = Modifier.testTag("fare_lock_account_itinerary_component"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only one-way itineraries show a single date; return, multi-city and nomad trips all show
        // a date range. Any other subtype reaches the empty else branch and leaves only the
        // tagged, empty outer Column.
        when (itinerary) {
            is FareLockItinerary.OneWayItinerary -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One-way and return trips build a two-item list from origin and destination, so
                // the chain shows exactly one icon between the two cities.
                FormatItineraryPlaces(
                    places = persistentListOf(itinerary.origin, itinerary.destination),
                    icon = Icons.FlightDirect,
                    placesTextStyle = placesTextStyle
                )
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // toLocalDate keeps the calendar day in the value's own offset, not the device
                    // zone. A departure at 23:30 with offset +02:00 therefore shows that day even
                    // on a device whose zone is already past midnight.
                    Text(
                        text = itinerary.departureDate.toLocalDate().toKotlinLocalDate().formatLocalized(DateStyle.ItineraryPresent)
                    )
                }
            }

            is FareLockItinerary.ReturnItinerary -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                FormatItineraryPlaces(
                    places = persistentListOf(itinerary.origin, itinerary.destination),
                    icon = Icons.FlightReturn,
                    placesTextStyle = placesTextStyle
                )
                FormatItineraryDates(itinerary.departureDate, itinerary.returnDate)
            }

            is FareLockItinerary.MultiCityItinerary -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Multi-city and nomad trips pass their destinations list unchanged, so that list
                // must hold at least one place for FormatItineraryPlaces to render.
                FormatItineraryPlaces(
                    places = itinerary.destinations,
                    icon = Icons.FlightMulticity,
                    placesTextStyle = placesTextStyle
                )
                FormatItineraryDates(itinerary.departureDate, itinerary.returnDate)
            }

            is FareLockItinerary.NomadItinerary -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                FormatItineraryPlaces(
                    places = itinerary.destinations,
                    icon = Icons.FlightNomad,
                    placesTextStyle = placesTextStyle
                )
                FormatItineraryDates(itinerary.departureDate, itinerary.returnDate)
            }

            else -> {
            }
        }
    }
}

@Suppress("MagicNumber")
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FormatItineraryPlaces(
    places: ImmutableList<FareLockItinerary.Place>,
    icon: Painter,
    placesTextStyle: TextStyle,
) {
    // FlowRow wraps to a new line only when the row runs out of width, because maxItemsInEachRow
    // of Int.MAX_VALUE puts no cap on the item count. The spacedBy value sets a 2.dp gap between
    // wrapped lines.
    FlowRow(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .testTag("itinerary_path"),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
        maxItemsInEachRow = Int.MAX_VALUE,
    ) {
        // Throws NoSuchElementException when places is empty, so every itinerary must supply
        // at least one place. A single place renders only its city name, with no icon.
        Text(text = places.first().cityName, style = placesTextStyle)
        // Each following place is preceded by the itinerary icon
        places.drop(1).forEach {
            // The icon has a null contentDescription, so accessibility services skip it and read
            // the city names alone. Its vertical centering keeps the 16.dp icon level with the
            // text.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 6.dp)
                    .size(16.dp)
            )
            Text(text = it.cityName, style = placesTextStyle)
        }
    }
}

/**
 * Both dates go through the same conversion and DateStyle, so the two halves of the range always
 * share one format.
 */
@Composable
private fun FormatItineraryDates(departureDate: OffsetDateTime, returnDate: OffsetDateTime) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The two formatted dates are joined with " - ", giving a single text node that tests find
        // through the dates_text tag.
        Text(
            text = "%s - %s".format(
                departureDate.toLocalDate().toKotlinLocalDate().formatLocalized(DateStyle.ItineraryPresent),
                returnDate.toLocalDate().toKotlinLocalDate().formatLocalized(DateStyle.ItineraryPresent)
            ),
            modifier = Modifier.testTag("dates_text")
        )
    }
}
