/*
 * Turns TravelParams into an opaque return search input whose type declares no members.
 */
package com.draviria.android.feature.search.results.api.network

import com.draviria.android.feature.search.travelparams.api.TravelParams

interface ISearchReturnInputFactory {
    interface ISearchReturnInput

    fun create(travelParams: TravelParams): ISearchReturnInput
}
