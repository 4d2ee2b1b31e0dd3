/*
 * Builds analytics event payloads about travel restrictions, either from raw network restrictions
 * on the results list or from the stopovers of a selected itinerary. Each place is tagged with the
 * kind "country" and a readable label for its restriction level.
 */
package com.draviria.android.search.travelresults.restrictions.tracking

import com.draviria.android.search.travelform.network.response.TravelRestriction
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.restrictions.model.Restrictions.Level
import com.evtevia.skypicker.logging.event.model.TravelRestrictionCheckRestrictions
import com.evtevia.skypicker.logging.event.model.TravelRestrictionFlightSelectedExcludeRestrictedStopovers
import com.evtevia.skypicker.logging.event.model.TravelRestrictionShow
import com.evtevia.skypicker.logging.event.model.common.RestrictionPlace

class TravelRestrictionsEventFactory {

    fun createShow(restrictions: List<TravelRestriction>): TravelRestrictionShow {
        // True when any restriction in the list is restricted; an empty list gives false.
        return TravelRestrictionShow(restrictions.any { it.isRestricted })
    }

    fun createCheck(restrictions: List<TravelRestriction>): TravelRestrictionCheckRestrictions {
        val places = createRestrictionsForResults(restrictions)
        return TravelRestrictionCheckRestrictions(places)
    }

    /**
     * count is passed through unchanged, next to the itinerary's stopover places.
     */
    fun createExcludeRestrictedStopovers(itinerary: TravelItinerary, count: Int): TravelRestrictionFlightSelectedExcludeRestrictedStopovers {
        return TravelRestrictionFlightSelectedExcludeRestrictedStopovers(
            createRestrictionsForDetail(itinerary),
            count
        )
    }

    fun createRestrictionsForDetail(itinerary: TravelItinerary): List<RestrictionPlace> {
        // Gathers stopovers from every sector that has restrictions and removes duplicates across
        // sectors. Each place is keyed by country id, while the results path uses country code.
        return itinerary.sectors.mapNotNull { it.restrictions?.stopovers }.flatten().distinct()
            .map { RestrictionPlace(it.country.id, "country", it.level.getType()) }
    }

    fun isRestricted(itinerary: TravelItinerary): Boolean {
        // Sectors without restrictions are skipped, so an itinerary with none gives false.
        return itinerary.sectors.mapNotNull { it.restrictions }.any { it.isRestricted() }
    }

    private fun createRestrictionsForResults(list: List<TravelRestriction>): List<RestrictionPlace> {
        return list.map { RestrictionPlace(it.country.code, "country", it.level.getType()) }
    }

    /**
     * The when has no else branch, so a new Level constant needs a label here before this
     * compiles.
     */
    private fun Level.getType(): String {
        return when (this) {
            Level.ALLOWED -> "Travel allowed"
            Level.PARTIALLY_RESTRICTED -> "Partially restricted"
            Level.RESTRICTED -> "Entry restricted"
        }
    }
}
