/*
 * Wraps a nomad search, its filter and its options under one nomadItineraries property, matching
 * the multi-city and one-way argument classes.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
class NomadItinerariesArguments(val nomadItineraries: NomadItineraries) {
    /**
     * All parts are nullable but have no defaults, so each must be passed explicitly.
     */
    @IgnoreNulls
    @Keep
    data class NomadItineraries(
        val search: SearchNomadInput?,
        val filter: ItinerariesFilterInput?,
        val options: ItinerariesOptionsInput?
    )
}
