/*
 * Keeps short most-recent-first lists of picked places for origin and destination, saved through
 * RecentPlacesRepository as Base64 text of a serialized list. Writes go from store to storeFrom or
 * storeTo, which strip the places, merge them ahead of the list read back through load, trim the
 * result and re-encode it. Reads decode the first stored value and fall back to an empty list.
 */
package com.draviria.android.feature.search.placepicker.impl.domain

import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.impl.domain.model.DefaultDetail
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.feature.search.placepicker.impl.domain.model.StationDetail
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.toArrayList
import com.draviria.android.shared.utils.extension.deserialize
import com.draviria.android.shared.utils.extension.serialize
import com.draviria.mobile.util.extension.fromBase64
import com.draviria.mobile.util.extension.toBase64
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

internal class RecentPlacesEngine(
    private val dispatchers: Dispatchers,
    private val recentPlacesRepository: RecentPlacesRepository
) {

    suspend fun store(mode: IPlacePickerNavContracts.Mode, places: List<PlacePicker>) {
        // Merging and encoding run on the default dispatcher.
        withContext(dispatchers.default) {
            when (mode) {
                IPlacePickerNavContracts.Mode.FROM -> storeFrom(places)
                // TO and AT share one list; any other mode stores nothing.
                IPlacePickerNavContracts.Mode.TO, IPlacePickerNavContracts.Mode.AT -> storeTo(places)
                else -> Unit
            }
        }
    }

    /**
     * Only the first value emitted by the preference flow is read; if none arrives, the list is
     * empty.
     */
    suspend fun getFromPlaces(): List<PlacePicker> = load(recentPlacesRepository.fromPlaces.firstOrNull())

    suspend fun getToPlaces(): List<PlacePicker> = load(recentPlacesRepository.toPlaces.firstOrNull())

    // New places go first, followed by the stored ones; only distinct entries up to the limit are kept.
    internal suspend fun storeFrom(places: List<PlacePicker>) {
        // Reversing puts the last given place first: with [C, D] given and [A, B] stored, the
        // merge is [D, C, A, B], trimmed to [D, C].
        val reversed = removeUndesiredData(places).asReversed()
        val currentRecent = getFromPlaces()
        val serialized = (reversed + currentRecent)
            .distinct()
            .take(MAX_RECENT_COUNT)
            .toArrayList()
            .serialize()
            .toBase64()
        recentPlacesRepository.storeFrom(serialized)
    }

    internal suspend fun storeTo(places: List<PlacePicker>) {
        val reversed = removeUndesiredData(places).asReversed()
        val currentRecent = getToPlaces()
        // distinct keeps the first occurrence, so re-picking a stored place moves it to the front:
        // giving [B] with [A, B] stored yields [B, A].
        val serialized = (reversed + currentRecent)
            .distinct()
            .take(MAX_RECENT_COUNT)
            .toArrayList()
            .serialize()
            .toBase64()
        recentPlacesRepository.storeTo(serialized)
    }

    // Resets the detail distances and clears the children before the places are stored.
    private fun removeUndesiredData(places: List<PlacePicker>): List<PlacePicker> {
        // Only StationDetail and DefaultDetail get distance 0; details of any other type keep
        // their distance.
        return places.map { place ->
            val updatedDetails = when (val detail = place.detail) {
                is StationDetail -> detail.copy(distance = 0)
                is DefaultDetail -> detail.copy(distance = 0)
                else -> detail
            }
            place.copy(
                children = emptyList(),
                detail = updatedDetails
            )
        }
    }

    private fun load(encoded: String?): List<PlacePicker> {
        return if (!encoded.isNullOrEmpty()) {
            try {
                encoded.fromBase64().deserialize<List<PlacePicker>>()
            } catch (ex: Exception) {
                // Any decoding failure is logged and treated as no history, so corrupt stored text
                // never breaks reads, and the next store overwrites it.
                Timber.w(ex, "Could not load Recent places from Preferences.")
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    companion object {
        /**
         * Caps each list at two entries after merging.
         */
        private const val MAX_RECENT_COUNT = 2
    }

}
