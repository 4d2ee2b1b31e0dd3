/*
 * Models the update-traveler response as an optional container wrapping an optional Traveler, so
 * either level may be null.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account.Traveler
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTravelerResponse(
    val updateTraveler: TravelerContainer?
) {
    @JsonClass(generateAdapter = true)
    data class TravelerContainer(
        val traveler: Traveler?
    )
}
