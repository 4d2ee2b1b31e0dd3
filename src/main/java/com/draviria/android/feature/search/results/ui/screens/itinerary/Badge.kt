/*
 * Defines the closed set of badge values: singleton markers plus two data classes that carry
 * IncludedBags for cabin or checked baggage.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import com.draviria.android.feature.travelitinerary.domain.IncludedBags

/**
 * Sealed, so a when over Badge can be exhaustive without an else branch.
 */
sealed interface Badge {
    data object TravelHackTrueHiddenCity : Badge
    data object TravelHackVirtualInterlining : Badge
    data object TravelHackThrowAwayTicket : Badge
    data object TravelHack : Badge
    data class IncludedCabinBaggage(val cabinBags: IncludedBags) : Badge
    data class IncludedCheckedBaggage(val checkedBags: IncludedBags) : Badge
    data object BookOnProvider : Badge
    data object CabinOnlyBaggage : Badge
    data object NoBaggage : Badge
}
