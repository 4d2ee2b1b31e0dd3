/*
 * Holds a JSON reply whose updateTraveler object may carry a Traveler. Unlike the delete reply,
 * neither class here extends JsonObject.
 */
package com.draviria.android.savedtravelers.model.network.response

import com.draviria.android.savedtravelers.model.network.response.account.Traveler
import com.squareup.moshi.JsonClass

/**
 * Each nesting level is nullable, so an absent updateTraveler or traveler key decodes to null.
 */
@JsonClass(generateAdapter = true)
data class UpdateTravelerResponse(
    val updateTraveler: UpdateTravelerResponse.TravelerContainer?
) {

    @JsonClass(generateAdapter = true)
    data class TravelerContainer(val traveler: Traveler?)
}
