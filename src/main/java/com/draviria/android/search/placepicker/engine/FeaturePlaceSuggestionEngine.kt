/*
 * Sends place-picker suggestion requests to the umbrella engine or the places-cache engine, chosen
 * by a feature flag read on each call. Saving recent places always goes to a separate engine,
 * whatever the flag says. There are two suggest overloads: one starts from a chosen
 * PlacePickerInfo, the other from a mode and an optional selected place. Both pass every argument
 * through unchanged.
 */
package com.draviria.android.search.placepicker.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.search.model.EitherResult
import com.draviria.android.search.placepicker.model.PlacePickerInfo
import com.draviria.android.search.placepicker.model.PlacePickerSuggestion
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType

class FeaturePlaceSuggestionEngine(
    private val featureConfig: FeatureConfig,
    private val umbrellaPlaceSuggestionEngine: UmbrellaPlaceSuggestionEngine,
    private val placesCacheSuggestionEngine: PlacesCacheSuggestionEngine,
    private val recentPlacesEngine: RecentPlacesEngine
) : Engine() {

    suspend fun suggest(
        info: PlacePickerInfo,
        allowedTypes: List<TravelPlaceType>,
        allowedPlaces: List<TravelPlace>
    ): EitherResult<PlacePickerSuggestion> = if (featureConfig.isSearchUmbrellaForPlacePickerEnabled) {
        umbrellaPlaceSuggestionEngine.suggest(info, allowedTypes, allowedPlaces)
    } else {
        placesCacheSuggestionEngine.suggest(info, allowedTypes, allowedPlaces)
    }

    /**
     * Unlike the other overload, selectedPlace may be null here. It is passed on as is, and the
     * chosen engine handles it.
     */
    suspend fun suggest(
        mode: PlacePickerViewModel.Mode,
        selectedPlace: TravelPlace?,
        allowedTypes: List<TravelPlaceType>,
        allowedPlaces: List<TravelPlace>
    ): EitherResult<PlacePickerSuggestion> = if (featureConfig.isSearchUmbrellaForPlacePickerEnabled) {
        umbrellaPlaceSuggestionEngine.suggest(mode, selectedPlace, allowedTypes, allowedPlaces)
    } else {
        placesCacheSuggestionEngine.suggest(mode, selectedPlace, allowedTypes, allowedPlaces)
    }

    /**
     * This is not gated by the feature flag, so recent places reach recentPlacesEngine whichever
     * suggestion backend is active.
     */
    suspend fun storeRecentPlaces(
        mode: PlacePickerViewModel.Mode,
        recentPlaces: List<PlacePickerInfo>,
    ) {
        recentPlacesEngine.store(mode, recentPlaces)
    }
}
