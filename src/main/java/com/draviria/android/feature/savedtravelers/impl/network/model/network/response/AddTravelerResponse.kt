/*
 * Models the add-traveler response as three nested nullable layers, addTraveler to travelerEdge to
 * node, and each layer is read by its own Moshi adapter.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account.Traveler
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddTravelerResponse(
    val addTraveler: TravelerContainer?,
) {
    @JsonClass(generateAdapter = true)
    data class TravelerContainer(val travelerEdge: TravelerEdge?)

    @JsonClass(generateAdapter = true)
    data class TravelerEdge(val node: Traveler?)
}
