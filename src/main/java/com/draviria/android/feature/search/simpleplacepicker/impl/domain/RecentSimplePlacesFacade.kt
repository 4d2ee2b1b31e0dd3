/*
 * Keeps short lists of recently picked places, one list per supported pair of picker mode and
 * source, on top of the repository. readRecentPlaces maps the pair to one of three repository
 * flows. storeRecentPlace reads the current value of that same flow, moves or appends the place,
 * trims the list to the newest three and writes it back through the matching store call. Rooms
 * with To is not handled: reading yields an empty list and storing only logs.
 */
package com.draviria.android.feature.search.simpleplacepicker.impl.domain

import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerMode
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

class RecentSimplePlacesFacade(
    private val appScope: CoroutineScope,
    private val recentSimplePlacesRepository: RecentSimplePlacesRepository,
) {

    fun readRecentPlaces(mode: SimplePlacePickerMode, source: SimplePlacePickerSource): Flow<List<SimplePlace>> {
        return when {
            source == SimplePlacePickerSource.Rooms && mode == SimplePlacePickerMode.From -> {
                recentSimplePlacesRepository.roomsRecentPlacesFrom
            }
            source == SimplePlacePickerSource.Cars && mode == SimplePlacePickerMode.From -> {
                recentSimplePlacesRepository.carsRecentPlacesFrom
            }
            source == SimplePlacePickerSource.Cars && mode == SimplePlacePickerMode.To -> {
                recentSimplePlacesRepository.carsRecentPlacesTo
            }
            else -> {
                Timber.e("Unsupported inputs")
                flowOf(emptyList())
            }
        }
    }

    fun storeRecentPlace(mode: SimplePlacePickerMode, source: SimplePlacePickerSource, place: SimplePlace) {
        // Runs in the app-wide scope, so the call returns before anything is written and the write
        // is not tied to the caller's lifetime.
        appScope.launch {
            val recentPlacesFromRepository = mutableListOf<SimplePlace>()
            // Takes one snapshot of the stored list; a flow that ends without emitting counts as
            // empty.
            recentPlacesFromRepository.addAll(
                readRecentPlaces(
                    mode,
                    source,
                ).firstOrNull() ?: emptyList(),
            )
            // Move the place to the end so the newest entry is last
            if (recentPlacesFromRepository.contains(place)) {
                recentPlacesFromRepository.remove(place)
            }
            recentPlacesFromRepository.add(place)
            // The newest place stays last, so trimming keeps the tail: adding D to [A, B, C] gives
            // [A, B, C, D], then [B, C, D]; re-adding B to [A, B, C] gives [A, C, B] with nothing
            // dropped.
            val finalList = if (recentPlacesFromRepository.size > MAX_RECENT_PLACES) {
                recentPlacesFromRepository.takeLast(MAX_RECENT_PLACES)
            } else {
                recentPlacesFromRepository
            }.toList()

            when {
                source == SimplePlacePickerSource.Rooms && mode == SimplePlacePickerMode.From -> {
                    recentSimplePlacesRepository.storeRoomsRecentPlacesFrom(finalList)
                }
                source == SimplePlacePickerSource.Cars && mode == SimplePlacePickerMode.From -> {
                    recentSimplePlacesRepository.storeCarsRecentPlacesFrom(finalList)
                }
                source == SimplePlacePickerSource.Cars && mode == SimplePlacePickerMode.To -> {
                    recentSimplePlacesRepository.storeCarsRecentPlacesTo(finalList)
                }
                else -> Timber.e("Unsupported inputs")
            }
        }
    }

    companion object {
        private const val MAX_RECENT_PLACES = 3
    }
}
