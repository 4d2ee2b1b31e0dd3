/*
 * Decides whether the one-way trip offer is shown by combining the stored trip, its availability
 * record and the most recent search. invoke loads the trip and a snapshot of its availability,
 * starts a fresh record when the trip is new, and otherwise passes the decision to isAvailable.
 * isAvailable consumes the last search and either resets or increments the count of different
 * searches. Because these calls write to the availability repository, each invocation can change
 * the result of the next one.
 */
package com.draviria.android.feature.search.onewayoffer.impl.ui

import com.draviria.android.feature.search.onewayoffer.impl.domain.LastSearchRepository
import com.draviria.android.feature.search.onewayoffer.impl.domain.OfferAvailability
import com.draviria.android.feature.search.onewayoffer.impl.domain.OfferAvailabilityRepository
import com.draviria.android.feature.search.onewayoffer.impl.domain.OneWayTrip
import com.draviria.android.feature.search.onewayoffer.impl.domain.OneWayTripRepository
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.TravelType
import kotlinx.coroutines.flow.firstOrNull

internal class UiStateUseCase(
    private val lastSearchRepository: LastSearchRepository,
    private val offerAvailabilityRepository: OfferAvailabilityRepository,
    private val oneWayTripRepository: OneWayTripRepository,
) {

    suspend operator fun invoke(): OneWayOfferViewModel.UiState {
        val oneWayTrip = oneWayTripRepository.load()
        // Only the first emitted value is read, and an empty flow gives null, which is handled
        // like a missing record.
        val offerAvailability = offerAvailabilityRepository.offerAvailability.firstOrNull()

        // With no trip, the stored availability is cleared so that a later trip starts from a new
        // record.
        if (oneWayTrip == null) {
            offerAvailabilityRepository.clear()
            return OneWayOfferViewModel.UiState.Empty
        }

        return when {
            // A missing record or a changed trip id starts a new record and shows the offer
            // without looking at the last search.
            offerAvailability == null || oneWayTrip.id != offerAvailability.id -> {
                offerAvailabilityRepository.setNewOffer(oneWayTrip.id)
                OneWayOfferViewModel.UiState.Available(oneWayTrip = oneWayTrip)
            }

            // A closed offer stays hidden for as long as the trip id is unchanged.
            offerAvailability.closed -> {
                OneWayOfferViewModel.UiState.Empty
            }

            isAvailable(offerAvailability, oneWayTrip) -> {
                OneWayOfferViewModel.UiState.Available(oneWayTrip = oneWayTrip)
            }

            else -> {
                OneWayOfferViewModel.UiState.Empty
            }
        }
    }

    private suspend fun isAvailable(
        offerAvailability: OfferAvailability,
        oneWayTrip: OneWayTrip
    ): Boolean {
        // The last search is consumed here, so each search is counted only once.
        val lastSearch = lastSearchRepository.getAndClear()

        return when {
            lastSearch == null -> {
                // With no new search, the offer stays visible for up to two different searches: a
                // count of 2 shows it and 3 hides it.
                offerAvailability.differentSearches <= 2
            }

            isSameSearch(oneWayTrip, lastSearch) -> {
                offerAvailabilityRepository.resetDifferentSearches()
                true
            }

            else -> {
                offerAvailabilityRepository.increaseDifferentSearches()
                // This compares the count read at the start, so a stored 1 still shows the offer
                // and a stored 2 hides it.
                offerAvailability.differentSearches < 2
            }
        }
    }

    // Compares the city ids of both ends regardless of direction.
    private fun isSameSearch(oneWayTrip: OneWayTrip, travelParams: TravelParams): Boolean =
        travelParams.travelType == TravelType.ONE_WAY
            && travelParams.sectors.first().let { sector ->
        setOf(sector.departure.firstPlace?.city?.id, sector.destination.firstPlace?.city?.id)
    } == setOf(oneWayTrip.departure.city?.id, oneWayTrip.arrival.city?.id)
}
