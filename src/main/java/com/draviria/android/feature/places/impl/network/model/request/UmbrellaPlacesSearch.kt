/*
 * Models a place search request whose criteria (ids, a text term, a radius around a position, or a
 * top-destinations query) are all optional and default to null.
 */
package com.draviria.android.feature.places.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.android.feature.places.impl.network.model.UmbrellaGps
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class UmbrellaPlacesSearch(
    val ids: List<String>? = null,
    val term: String? = null,
    val radius: Radius? = null,
    val topDestinations: TopDestinations? = null,
) {

    /**
     * Only id is required; ranking defaults to SEARCHES, with BOOKINGS as the fallback.
     */
    @IgnoreNulls
    @Keep
    data class TopDestinations(
        val id: String,
        val popularity: Popularity = Popularity.SEARCHES,
        val popularityFallback: Popularity = Popularity.BOOKINGS,
    )

    @Keep
    enum class Popularity {
        BOOKINGS,
        CLICKS,
        SEARCHES,
    }

    @Keep
    data class Radius(
        val position: UmbrellaGps?,
        val radius: Int,
    )
}
