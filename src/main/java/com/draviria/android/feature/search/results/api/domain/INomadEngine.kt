/*
 * Suspending contract that loads a list of NomadExample entries for the given travel parameters.
 */
package com.draviria.android.feature.search.results.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelParams

interface INomadEngine {

    suspend fun load(travelParams: TravelParams): List<NomadExample>
}
