/*
 * Turns TravelParams into an opaque passengers input whose type declares no members.
 */
package com.draviria.android.feature.search.results.api.network

import com.draviria.android.feature.search.travelparams.api.TravelParams

interface IPassengersInputFactory {
    interface IPassengersInput

    fun create(travelParams: TravelParams): IPassengersInput
}
