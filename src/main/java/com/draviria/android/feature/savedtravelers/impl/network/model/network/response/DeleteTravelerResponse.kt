/*
 * Models the delete-traveler response: deleteTraveler wraps a nullable removedTravelerID string,
 * and each layer is read by its own Moshi adapter.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteTravelerResponse(
    val deleteTraveler: TravelerContainer?,
) {
    @JsonClass(generateAdapter = true)
    data class TravelerContainer(
        val removedTravelerID: String?,
    )
}
