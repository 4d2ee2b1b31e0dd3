/*
 * Renders one itinerary's badges as a wrapping row of neutral badges, followed by a dashed line.
 * The badge list is built once per itinerary and flag pair, and each entry is mapped to its own
 * small composable. The four travel-hack variants share one scissors-icon badge and differ only in
 * their string. The cabin and checked baggage badges show a count and a weight built by
 * formatBadges. When the list is empty, nothing is drawn at all.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.R.string
import com.draviria.android.feature.search.results.ui.extensions.badges
import com.draviria.android.feature.travelitinerary.domain.IncludedBags
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.shared.units.compose.formatWithUnits

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.BadgeNeutral
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

@Suppress("CyclomaticComplexMethod")
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BadgesSection(itinerary: TravelItinerary, displayAllTravelHacks: Boolean) {
    // Keyed on both inputs, so the list is rebuilt only when the itinerary or the flag changes;
    // with no keys, a new itinerary passed on recomposition would keep showing the old badges.
    val badges = remember(itinerary, displayAllTravelHacks) {
        itinerary.badges(displayAllTravelHacks)
    }

    // Returning here skips both the FlowRow and the DashedLine, so an itinerary with no badges
    // adds no padding and no divider.
    if (badges.isEmpty()) {
        return
    }

    // FlowRow moves badges onto a new line when the width runs out, with an 8dp gap between badges
    // and between lines.
    FlowRow(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Badges appear on screen in the same order as the list.
        badges.forEach { badge ->
            when (badge) {
                is Badge.TravelHack -> TravelHackBadge()
                is Badge.TravelHackTrueHiddenCity -> TravelHackTrueHiddenCityBadge()
                is Badge.TravelHackVirtualInterlining -> TravelHackVirtualInterliningBadge()
                is Badge.TravelHackThrowAwayTicket -> TravelHackThrowAwayTicketBadge()
                is Badge.NoBaggage -> NoBaggageBadge()
                is Badge.IncludedCabinBaggage -> IncludedCabinBaggageBadge(badge.cabinBags)
                is Badge.CabinOnlyBaggage -> CabinOnlyBaggageBadge()
                is Badge.IncludedCheckedBaggage -> IncludedCheckedBaggageBadge(badge.checkedBags)
                is Badge.BookOnProvider -> BookOnProvider()
            }
        }
    }

    // Drawn below the row, and only when there was at least one badge.
    DashedLine()
}

@Composable
private fun TravelHackBadge() {
    TravelHackBadge(
        text = stringResource(string.mobile_search_results_hidden_cities_label_travel_hack),
    )
}

@Composable
private fun TravelHackTrueHiddenCityBadge() {
    TravelHackBadge(
        text = stringResource(string.mobile_search_results_travel_hack_true_hidden_city_badge),
    )
}

@Composable
private fun TravelHackVirtualInterliningBadge() {
    TravelHackBadge(
        text = stringResource(string.mobile_search_results_travel_hack_virtual_interlining_badge),
    )
}

@Composable
private fun TravelHackThrowAwayTicketBadge() {
    TravelHackBadge(
        text = stringResource(string.mobile_search_results_travel_hack_throwaway_ticket_badge),
    )
}

/**
 * All four travel-hack variants share this one test tag, so a test can't tell them apart by tag
 * alone.
 */
@Composable
private fun TravelHackBadge(
    text: String,
) {
    BadgeNeutral(
        modifier = Modifier.testTag(tag = "TravelHackTag"),
        icon = { ScissorsIcon() },
    ) {
        Text(text = text)
    }
}

@Composable
private fun NoBaggageBadge() {
    BadgeNeutral(
        modifier = Modifier.testTag(tag = "NoBaggageTag"),
    ) {
        Text(text = stringResource(string.mobile_carryon_or_checked_baggage))
    }
}

@Composable
private fun CabinOnlyBaggageBadge() {
    BadgeNeutral(
        modifier = Modifier.testTag(tag = "CabinOnlyBaggageTag"),
    ) {
        Text(text = stringResource(string.mobile_carryon_only_baggage))
    }
}

@Composable
private fun IncludedCabinBaggageBadge(bags: IncludedBags) {
    BadgeNeutral(
        modifier = Modifier.testTag(tag = "IncludedCabinBaggageTag"),
        icon = { CarryOnBaggageIcon() },
    ) {
        Text(text = bags.formatBadges())
    }
}

@Composable
private fun IncludedCheckedBaggageBadge(bags: IncludedBags) {
    BadgeNeutral(
        modifier = Modifier.testTag(tag = "IncludedCheckedBaggageTag"),
        icon = { CheckedBaggageIcon() },
    ) {
        Text(text = bags.formatBadges())
    }
}

@Composable
private fun IncludedBags.formatBadges(): String {
    // The weight is handed to formatWithUnits in grams.
    val weightText = formatWithUnits(weight.grams)
    return buildString {
        if (count != 1) {
            append(count)
            append("×")
        }
        append(weightText)
    }
}

/**
 * Public, unlike the other badges here, so it can be used outside this file.
 */
@Composable
fun BookOnProvider() {
    BadgeNeutral(
        modifier = Modifier.testTag(tag = "BookOnProvider"),
        icon = { ExternalLinkIcon() },
        content = { Text(text = stringResource(string.mobile_book_on_provider)) },
    )
}

/**
 * A null contentDescription makes these icons decorative for accessibility; the badge text carries
 * the meaning.
 */
@Composable
private fun ScissorsIcon() = Icon(Icons.Scissors, contentDescription = null)

@Composable
private fun CarryOnBaggageIcon() = Icon(Icons.BaggageCabin, contentDescription = null)

@Composable
private fun CheckedBaggageIcon() = Icon(Icons.BaggageChecked20, contentDescription = null)

@Composable
private fun ExternalLinkIcon() = Icon(Icons.NewWindow, contentDescription = null)
