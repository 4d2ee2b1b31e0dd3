/*
 * Declares free-text place search: given a query, the place types to include and the places to
 * exclude, it returns picker entries wrapped in an EitherResult.
 */
package com.draviria.android.feature.search.placepicker.impl.network

import com.draviria.android.feature.search.base.domain.EitherResult
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType

internal interface IPlaceSearchEngine {

    suspend fun search(
        query: String,
        includedTypes: List<PlaceType>,
        excludedPlaces: List<Place>
    ): EitherResult<List<PlacePicker>>
}
