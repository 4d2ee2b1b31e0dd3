/*
 * Derives an itinerary's badges from its travel-hack flags, baggage allowances and providers, and
 * returns them in insertion order as an immutable list.
 */
package com.draviria.android.feature.search.results.ui.extensions

import com.draviria.android.feature.search.results.ui.screens.itinerary.Badge
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

internal fun TravelItinerary.badges(displayAllTravelHacks: Boolean): ImmutableList<Badge> {
    val cabinBaggage = bags.cabin
    val checkedBaggage = bags.checked
    // True only when there is exactly one provider and its isKiwiAirline flag is set.
    val bookOnKiwi = providers.size == 1 && providers.firstOrNull()?.isKiwiAirline == true

    return buildList {
        // Only the first matching branch adds a badge, so at most one travel-hack badge is added.
        // With displayAllTravelHacks false, only a true hidden city yields the generic TravelHack
        // badge. With it true, the specific hack badges are checked in order: true hidden city,
        // then virtual interlining, then throw-away ticket.
        when {
            !displayAllTravelHacks && travelHack.isTrueHiddenCity -> add(Badge.TravelHack)
            displayAllTravelHacks && travelHack.isTrueHiddenCity -> add(Badge.TravelHackTrueHiddenCity)
            displayAllTravelHacks && travelHack.isVirtualInterlining -> add(Badge.TravelHackVirtualInterlining)
            displayAllTravelHacks && travelHack.isThrowAwayTicket -> add(Badge.TravelHackThrowAwayTicket)
        }

        if (bags.isNoBaggage) add(Badge.NoBaggage)
        if (cabinBaggage != null) add(Badge.IncludedCabinBaggage(cabinBaggage))
        if (bags.isCabinOnly) add(Badge.CabinOnlyBaggage)
        if (checkedBaggage != null) add(Badge.IncludedCheckedBaggage(checkedBaggage))
        if (bookOnKiwi) add(Badge.BookOnProvider)
    }.toImmutableList()
}
