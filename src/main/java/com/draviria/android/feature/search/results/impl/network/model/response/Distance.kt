/*
 * Models a response distance as either a spherical value or car directions, which also carry a
 * duration; Moshi generates an adapter for each.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Union(
    unionTypes = [
        Distance.SphericalDistance::class,
        Distance.CarDirections::class,
    ],
)
@JsonClass(generateAdapter = true)
sealed class Distance {
    /**
     * Nullable in every variant, so callers must handle a missing value.
     */
    abstract val distance: Int?

    @JsonClass(generateAdapter = true)
    data class SphericalDistance(override val distance: Int?) : Distance()

    @JsonClass(generateAdapter = true)
    data class CarDirections(
        override val distance: Int?,
        val duration: Int?
    ) : Distance()
}
