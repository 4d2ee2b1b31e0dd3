/*
 * Renders a compact fare-lock trip summary: city names joined by flight icons, picked by search
 * type, above a date line, with a text-link button that calls onShowItinerary. Cities and dates
 * come from the private helpers at the end, which take the first or last sector, segment group and
 * segment of the itinerary. Each helper returns null when a list is empty, so missing pieces are
 * left out and nothing fails.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.ItineraryInfo
import com.draviria.android.feature.itinerary.api.Itinerary
import com.draviria.android.feature.itinerary.api.Sector
import com.draviria.android.feature.itinerary.api.Waypoint
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DateStyle
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ItineraryOverview(
    itineraryInfo: ItineraryInfo,
    onShowItinerary: () -> Unit
) {
    val itinerary = itineraryInfo.itinerary
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
        // Weight 1f gives the column all width the button doesn't need, so long city lists wrap
        // inside the FlowRow instead of pushing the button off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically)
            ) {
                // Any search type not matched here puts no cities in the row, and only the date
                // line shows.
                when (itineraryInfo.searchType) {
                    ItineraryInfo.SearchType.OneWay -> OneWay(itinerary)
                    ItineraryInfo.SearchType.Return -> Return(itinerary)
                    ItineraryInfo.SearchType.MultiCity -> MultiCity(itinerary)
                    else -> {}
                }
            }
            Duration(itineraryInfo)
        }
        // The button centers itself vertically, overriding the row's Top alignment that the text
        // column keeps.
        ButtonTextLinkPrimary(
            text = stringResource(R.string.mobile_ancillaries_farelock_overview_button_itinerary),
            modifier = Modifier.align(Alignment.CenterVertically),
            onClick = onShowItinerary
        )
    }
}

@Composable
private fun OneWay(itinerary: Itinerary) {
    // Either city is skipped when its sector or waypoint is missing, but the icon is still drawn.
    getSectorFrom(itinerary)?.let(::getDepartureCity)?.let { Text(it.city, style = OrbitTheme.typography.bodyLarge) }
    Icon(Icons.FlightDirect, contentDescription = null)
    getSectorFrom(itinerary)?.let(::getArrivalCity)?.let { Text(it.city, style = OrbitTheme.typography.bodyLarge) }
}

@Composable
private fun Return(itinerary: Itinerary) {
    getSectorFrom(itinerary)?.let(::getDepartureCity)?.let { Text(it.city, style = OrbitTheme.typography.bodyLarge) }
    Icon(Icons.FlightReturn, contentDescription = null)
    // This takes the departure of the last sector, not an arrival: for sectors A→B and B→A it
    // shows B, so the row reads A, icon, B.
    getSectorTo(itinerary)?.let(::getDepartureCity)?.let { Text(it.city, style = OrbitTheme.typography.bodyLarge) }
}

@Composable
private fun MultiCity(itinerary: Itinerary) {
    val cities = getMultiCityCities(itinerary)
    cities.forEachIndexed { index, city ->
        Text(city, style = OrbitTheme.typography.bodyLarge)
        // The icon goes only between cities, so three cities get two icons.
        if (index != cities.lastIndex) {
            Icon(Icons.FlightMulticity, contentDescription = null)
        }
    }
}

@Composable
private fun Duration(info: ItineraryInfo) {
    // The range runs from the first sector's first departure to the last sector's last arrival.
    val dateFrom = getSectorFrom(info.itinerary)?.let(::getDepartureCity)?.datetime?.date
    val dateTo = getSectorTo(info.itinerary)?.let(::getArrivalCity)?.datetime?.date
    val date = when (info.searchType) {
        // One-way shows a single date. Other types fill a two-date string resource, and a missing
        // date fills its slot with an empty string.
        ItineraryInfo.SearchType.OneWay -> dateFrom?.formatLocalized(DateStyle.Itinerary) ?: ""
        else -> stringResource(
            R.string.mobile_ancillaries_farelock_overview_date_to,
            dateFrom?.formatLocalized(DateStyle.Itinerary) ?: "",
            dateTo?.formatLocalized(DateStyle.Itinerary) ?: ""
        )
    }
    Text(date, emphasis = ContentEmphasis.Subtle)
}

/**
 * This and the next three helpers return null on an empty list, never throwing.
 */
private fun getSectorTo(itinerary: Itinerary): Sector? = itinerary.sectors.lastOrNull()

private fun getSectorFrom(itinerary: Itinerary): Sector? = itinerary.sectors.firstOrNull()

private fun getDepartureCity(sector: Sector): Waypoint? = sector.segmentGroups.firstOrNull()?.segments?.firstOrNull()?.departure

private fun getArrivalCity(sector: Sector): Waypoint? = sector.segmentGroups.lastOrNull()?.segments?.lastOrNull()?.arrival

/**
 * Sectors A→B and B→C flatten to [A, B, B, C], then become [A, B, C]. A→B and B→A give [A, B, A],
 * because only adjacent repeats are dropped. Null cities are removed before that step.
 */
private fun getMultiCityCities(itinerary: Itinerary): List<String> = itinerary.sectors.flatMap { sector ->
    listOf(getDepartureCity(sector)?.city, getArrivalCity(sector)?.city)
}.filterNotNull().distinctSubsequent()

// Drops each element that equals the one directly after it.
private fun <T> List<T>.distinctSubsequent() = filterIndexed { index, t ->
    index == lastIndex || t != this[index + 1]
}
