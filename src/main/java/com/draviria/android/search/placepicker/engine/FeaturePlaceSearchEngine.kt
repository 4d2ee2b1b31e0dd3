/*
 * Chooses between two place-picker search engines using a feature flag that is read on every call.
 * Both branches take the same three arguments and return the chosen engine's EitherResult
 * unchanged.
 */
package com.draviria.android.search.placepicker.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.search.model.EitherResult
import com.draviria.android.search.placepicker.model.PlacePickerInfo
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType

class FeaturePlaceSearchEngine(
    private val featureConfig: FeatureConfig,
    private val umbrellaPlaceSearchEngine: UmbrellaPlaceSearchEngine,
    private val placesCacheSearchEngine: PlacesCacheSearchEngine
) : Engine() {

    /**
     * The flag is read each time this runs, so a change to it applies from the next search on.
     */
    suspend fun search(
        query: String?,
        includedTypes: List<TravelPlaceType>?,
        excludedPlaces: List<TravelPlace>?
    ): EitherResult<List<PlacePickerInfo>>
      = if (featureConfig.isSearchUmbrellaForPlacePickerEnabled) {
        umbrellaPlaceSearchEngine.search(query, includedTypes, excludedPlaces)
    } else {
        placesCacheSearchEngine.search(query, includedTypes, excludedPlaces)
    }
}
