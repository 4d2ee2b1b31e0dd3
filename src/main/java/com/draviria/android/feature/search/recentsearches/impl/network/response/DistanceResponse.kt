/*
 * Models a distance as a sealed type with two variants, one with only a distance and one that also
 * has a duration, and every field may be null.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Union(unionTypes = [DistanceResponse.SphericalDistance::class, DistanceResponse.CarDirections::class])
@JsonClass(generateAdapter = true)
sealed class DistanceResponse {

    /**
     * Declared on the parent so callers can read the distance without checking which variant they
     * hold.
     */
    abstract val distance: Int?

    @JsonClass(generateAdapter = true)
    data class SphericalDistance(
        override val distance: Int?,
    ) : DistanceResponse()

    @JsonClass(generateAdapter = true)
    data class CarDirections(
        override val distance: Int?,
        val duration: Int?,
    ) : DistanceResponse()
}
