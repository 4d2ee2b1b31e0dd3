/*
 * Declares two suspend overloads that each return a PlacePickerSuggestion wrapped in an
 * EitherResult, both narrowed by included types and excluded places.
 */
package com.draviria.android.feature.search.placepicker.impl.network

import com.draviria.android.feature.search.base.domain.EitherResult
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePickerSuggestion
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType

internal interface IPlaceSuggestionEngine {
    /**
     * Builds suggestions from the picker mode and an optional departure place.
     */
    suspend fun suggest(
        mode: IPlacePickerNavContracts.Mode,
        departure: Place?,
        includedTypes: List<PlaceType>,
        excludedPlaces: List<Place>
    ):  EitherResult<PlacePickerSuggestion>

    /**
     * Builds suggestions relative to a place the user has already picked.
     */
    suspend fun suggest(
        selectedPlace: PlacePicker,
        includedTypes: List<PlaceType>,
        excludedPlaces: List<Place>
    ): EitherResult<PlacePickerSuggestion>
}
