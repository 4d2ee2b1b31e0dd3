/*
 * Turns TravelParams into an opaque multi-city search input whose type declares no members.
 */
package com.draviria.android.feature.search.results.api.network

import com.draviria.android.feature.search.travelparams.api.TravelParams

interface ISearchMultiCityInputFactory {
    interface ISearchMultiCityInput

    fun create(travelParams: TravelParams): ISearchMultiCityInput
}
