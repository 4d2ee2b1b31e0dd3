/*
 * Turns TravelParams into an opaque nomad search input whose type declares no members.
 */
package com.draviria.android.feature.search.results.api.network

import com.draviria.android.feature.search.travelparams.api.TravelParams

interface ISearchNomadInputFactory {
    interface ISearchNomadInput

    fun create(travelParams: TravelParams): ISearchNomadInput
}
