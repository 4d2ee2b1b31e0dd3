/*
 * Sealed result of a distance lookup, either a straight-line distance or a car route with a
 * duration, with every field nullable. The union list and the JSON annotation name the same two
 * subtypes that the polymorphic adapter handles.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Union(unionTypes = [
   DistanceResponse.SphericalDistance::class,
   DistanceResponse.CarDirections::class
])
@JsonClass(generateAdapter = true)
sealed class DistanceResponse {
   abstract val distance: Int?

   @JsonClass(generateAdapter = true)
   data class SphericalDistance(override val distance: Int?) : DistanceResponse()

   @JsonClass(generateAdapter = true)
   data class CarDirections(override val distance: Int?, val duration: Int?) : DistanceResponse()

}
