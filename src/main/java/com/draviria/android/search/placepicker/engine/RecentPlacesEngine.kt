/*
 * Keeps two short lists of recently picked places, one for origins and one for destinations, and
 * saves each in preferences as a serialized, Base64-encoded list. Each list starts from its stored
 * string through the lazyVar delegate and is parsed by load. store chooses the list by picker
 * mode, puts the new places in front of the old ones, removes duplicates, trims the result and
 * writes it back.
 */
package com.draviria.android.search.placepicker.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.search.placepicker.model.PlacePickerInfo
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel
import com.draviria.mobile.util.extension.deserialize
import com.draviria.mobile.util.extension.fromBase64
import com.draviria.mobile.util.extension.serialize
import com.draviria.mobile.util.extension.toArrayList
import com.draviria.mobile.util.extension.toBase64
import com.draviria.mobile.util.kotlin.lazyVar
import kotlinx.coroutines.withContext
import timber.log.Timber

class RecentPlacesEngine(
    private val dispatchers: Dispatchers,
    private val preferencesHelper: PreferencesHelper
) : Engine() {

    private companion object {
        /**
         * Each list holds at most two places.
         */
        const val MAX_SIZE = 2
    }

    var fromPlaces: List<PlacePickerInfo> by lazyVar { load(preferencesHelper.recentPlacesFrom) }
        private set
    var toPlaces: List<PlacePickerInfo> by lazyVar { load(preferencesHelper.recentPlacesTo) }
        private set

    suspend fun store(mode: PlacePickerViewModel.Mode, list: List<PlacePickerInfo>) =
        withContext(dispatchers.default) {
            // Any other mode leaves both lists and preferences unchanged.
            when (mode) {
                PlacePickerViewModel.Mode.FROM -> storeFrom(list)
                PlacePickerViewModel.Mode.TO,
                PlacePickerViewModel.Mode.AT -> storeTo(list)
                else -> {}
            }
        }

    private fun storeFrom(list: List<PlacePickerInfo>) {
        // New places come first, so a repeated place moves to the front. Example: stored [A, B]
        // and list [C, A] give [C, A, A, B], then [C, A, B] after distinct, then [C, A] after
        // take.
        fromPlaces = (removeUndesiredData(list) + fromPlaces)
            .distinct()
            .take(MAX_SIZE)
        // The list is assigned before it is written, so the value in memory and the saved value
        // match.
        preferencesHelper.recentPlacesFrom = fromPlaces.toArrayList().serialize().toBase64()
    }

    private fun storeTo(list: List<PlacePickerInfo>) {
        toPlaces = (removeUndesiredData(list) + toPlaces)
            .distinct()
            .take(MAX_SIZE)
        preferencesHelper.recentPlacesTo = toPlaces.toArrayList().serialize().toBase64()
    }

    // Drops nested places before the places are persisted.
    private fun removeUndesiredData(list: List<PlacePickerInfo>) = list.map {
        // Stored places also have no children, so the data-class equality used by distinct can
        // match a new place against a stored one.
        it.copy(children = listOf())
    }

    /**
     * An empty string means nothing was saved yet.
     */
    private fun load(s: String): List<PlacePickerInfo> = if (s.isEmpty()) {
        listOf()
    } else {
        try {
            s.fromBase64().deserialize<List<PlacePickerInfo>>()
        } catch (e: Exception) {
            Timber.w(e, "Could not load Recent places from Preferences.")
            listOf()
        }
    }
}
