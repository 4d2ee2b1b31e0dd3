/*
 * Searches the local places cache on dispatchers.default. It turns up to LIMIT raw records into
 * place-picker items, in cache order, and drops any item the filter rejects. The filter is built
 * fresh on each call from the included types and excluded places, and a null list counts as empty.
 */
package com.draviria.android.search.placepicker.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.search.model.EitherResult
import com.draviria.android.search.placepicker.model.DefaultPlaceFilter
import com.draviria.android.search.placepicker.model.PlaceFilter
import com.draviria.android.search.placepicker.model.PlacePickerInfo
import com.draviria.android.search.placepicker.model.PlacePickerItemFactory
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.realm.RPlace

import kotlinx.coroutines.withContext

class PlacesCacheSearchEngine(
    private val dispatchers: Dispatchers,
    private val placesCache: PlacesCache,
    private val placePickerItemFactory: PlacePickerItemFactory
) : Engine() {

    suspend fun search(
        query: String?,
        includedTypes: List<TravelPlaceType>?,
        excludedPlaces: List<TravelPlace>?
    ): EitherResult<List<PlacePickerInfo>> = withContext(dispatchers.default) {
        // The cap is applied before filtering, so fewer than LIMIT items can come back. For
        // example, 50 matches of which 10 are rejected give 40 results.
        val rPlaces = placesCache.filterPlaces(query, LIMIT)
        val placeFilter = DefaultPlaceFilter.create(placesCache, includedTypes.orEmpty(), excludedPlaces.orEmpty())
        val places = transform(rPlaces, placeFilter)
        // Only success is ever returned here; an exception from the cache or the factory
        // propagates instead of becoming a failure result.
        EitherResult.success(places)
    }

    private fun transform(
        placesSearchResult: List<RPlace>,
        placeFilter: PlaceFilter
    ): List<PlacePickerInfo> {
        // Every record is converted first and the filter is checked afterwards against the built
        // item's id and type. Records that end up rejected are still converted.
        return placesSearchResult
            .map { rPlace ->
                placePickerItemFactory.createWithChildren(rPlace, placeFilter)
            }
            .filter {
                placeFilter.isAllowed(it.id, it.type)
            }
    }

    companion object {
        private const val LIMIT = 50
    }
}
