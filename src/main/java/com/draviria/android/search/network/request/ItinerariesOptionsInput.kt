/*
 * Optional settings for an itineraries query: sort order, currency, locale, partner, GPS position
 * and two flags. Every field defaults to null, so a caller sets only what it needs.
 */
package com.draviria.android.search.network.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class ItinerariesOptionsInput(
    val sortBy: ItinerariesSortByInput? = null,
    val currency: String? = null,
    val locale: String? = null,
    val partner: String? = null,
    val exactTravelTips: Boolean? = null,
    val position: GpsInput? = null,
    val storeSearch: Boolean? = null,
) {

    /**
     * Sort keys accepted by sortBy.
     */
    enum class ItinerariesSortByInput {

        DATE,
        DURATION,
        POPULARITY,
        PRICE,
        QUALITY,
        SOURCE_TAKEOFF,
        SOURCE_LANDING,
        DESTINATION_TAKEOFF,
        DESTINATION_LANDING,
    }
}
