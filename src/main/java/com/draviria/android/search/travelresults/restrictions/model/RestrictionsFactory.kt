/*
 * Builds the travel-restriction model for one direction of a flight segment from the restriction
 * attached to each route leg. create keeps only legs in the chosen direction and turns each
 * restriction into an Item marked as stopover or final. It returns null when the AB test flag is
 * off or no leg carries a restriction. Stopovers are deduplicated and then narrowed per country so
 * that restricted entries hide allowed ones. The published date is read from the first leg of the
 * whole route, whatever the direction.
 */
package com.draviria.android.search.travelresults.restrictions.model

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.search.travelform.network.response.FlightResponseSegment
import com.draviria.android.search.travelform.network.response.TravelRestriction
import com.draviria.android.search.travelresults.restrictions.model.Restrictions.Country
import com.draviria.android.search.travelresults.restrictions.model.Restrictions.Item
import org.joda.time.LocalDate
import timber.log.Timber
import java.util.Date

class RestrictionsFactory(private val abTestConfig: AbTestConfig) {

    /**
     * Null means either that the flag is off or that this direction has no restriction, so callers
     * can't tell the two cases apart.
     */
    fun create(flightResponseSegment: FlightResponseSegment, inbound: Boolean): Restrictions? {
        val items = getItems(flightResponseSegment, inbound)
        return if (abTestConfig.isTravelRestrictionsEnabled && items.isNotEmpty()) {
            val published = getPublished(flightResponseSegment)
            // Only the item from the direction's last leg has isStopover false, so this is null
            // when that leg had no restriction.
            val departure = items.firstOrNull { !it.isStopover }
            val stopovers = items.filter { it.isStopover }.distinct()

            Restrictions(published, stopovers.filterAllowedItems().any { it.isRestricted }, departure, stopovers.filterAllowedItems())
        } else {
            null
        }
    }

    /**
     * Within each country, allowed entries are dropped if any entry is restricted: France
     * [allowed, restricted] and Spain [allowed] give France [restricted] and Spain [allowed].
     * Countries keep the order in which they first appear.
     */
    private fun List<Item>.filterAllowedItems(): List<Item> {
        return groupBy { it.country }.mapValues {
            if (it.value.any { it.isRestricted }) {
                // Show only restricted
                it.value.filter { it.isRestricted }
            } else {
                // Show all
                it.value
            }
        }.flatMap { it.value }
    }

    private fun getPublished(segment: FlightResponseSegment): LocalDate {
        val published = segment.route.firstOrNull()?.travelRestriction?.published ?: 0L

        // A missing timestamp defaults to 0 and falls back to today, as a negative one does.
        return if (published > 0) {
            LocalDate.fromDateFields(Date(published.convertSecondsToMillis()))
        } else {
            Timber.w("Wrong value of TravelRestriction.published timestamp.")
            LocalDate.now()
        }
    }

    private fun getItems(segment: FlightResponseSegment, inbound: Boolean): List<Item> {
        val restrictions = segment.route
            .filter { it.isInbound == inbound }
            .map { it.travelRestriction }
        return restrictions
            .mapIndexedNotNull { index, restriction ->
                restriction?.let {
                    // Indices also count legs whose restriction is null, so with three legs,
                    // indices 0 and 1 are stopovers and 2 is not, even when leg 2's restriction is
                    // null and dropped.
                    Item(
                        isStopover = index < restrictions.lastIndex,
                        country = it.country.getCountry(),
                        level = it.level,
                        message = it.restrictions
                    )
                }
            }
    }

    private fun TravelRestriction.Country.getCountry(): Country {
        return Country(code, name)
    }
}
