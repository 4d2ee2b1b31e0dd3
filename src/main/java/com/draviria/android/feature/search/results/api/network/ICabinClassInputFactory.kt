/*
 * Turns TravelParams into an opaque cabin class input whose type declares no members.
 */
package com.draviria.android.feature.search.results.api.network

import com.draviria.android.feature.search.travelparams.api.TravelParams

interface ICabinClassInputFactory {
    interface ICabinClassInput

    fun create(travelParams: TravelParams): ICabinClassInput
}
