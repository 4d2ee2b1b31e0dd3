/*
 * Holds the ways a places query can be narrowed. PlacesRequestFactory fills exactly one of term,
 * radius, topDestinations or alternatives per request and leaves the rest null. It never sets
 * slugs or ids.
 */
package com.draviria.android.search.network.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
data class PlacesSearchInput(
    val term: String? = null,
    val slugs: List<String>? = null,
    val ids: List<String>? = null,
    val radius: PlacesSearchRadiusInput? = null,
    val topDestinations: TopDestinationsInput? = null,
    val alternatives: PlacesAlternativesInput? = null
) {

    @IgnoreNulls
    @Keep
    data class TopDestinationsInput(
        val id: String?,
        val popularity: TopDestinationsPopularity?,
        val popularityFallback: TopDestinationsPopularity?
    )

    @IgnoreNulls
    @Keep
    data class PlacesAlternativesInput(
        val id: String?,
        val radius: PlacesSearchRadiusInput?
    )

    /**
     * Of these values, the factory only uses SEARCHES.
     */
    @Keep
    enum class TopDestinationsPopularity {
        BOOKINGS,
        CLICKS,
        SEARCHES
    }
}
