/*
 * Sealed distance result with a nullable distance in the base class. @Union lists both subclasses,
 * and CarDirections also carries a nullable duration.
 */
package com.draviria.android.search.network.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Union(
    unionTypes = [
        Distance.SphericalDistance::class,
        Distance.CarDirections::class
    ]
)
@JsonClass(generateAdapter = true)
sealed class Distance(val distance: Int?) {

    @JsonClass(generateAdapter = true)
    class SphericalDistance(distance: Int?) : Distance(distance)

    @JsonClass(generateAdapter = true)
    class CarDirections(val duration: Int?, distance: Int?) : Distance(distance)
}
