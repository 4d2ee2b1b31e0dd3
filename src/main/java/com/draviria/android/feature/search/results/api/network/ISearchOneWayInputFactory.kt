/*
 * Turns TravelParams into an opaque one-way search input whose type declares no members.
 */
package com.draviria.android.feature.search.results.api.network

import com.draviria.android.feature.search.travelparams.api.TravelParams

interface ISearchOneWayInputFactory {
    interface ISearchOneWayInput

    fun create(travelParams: TravelParams): ISearchOneWayInput
}
