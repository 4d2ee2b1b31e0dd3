/*
 * Models the nested add-traveler reply as three nullable layers, from AddTravelerResponse through
 * TravelerContainer and TravelerEdge down to a Traveler node, each read by a generated Moshi
 * adapter.
 */
package com.draviria.android.savedtravelers.model.network.response

import com.draviria.android.savedtravelers.model.network.response.account.Traveler
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddTravelerResponse(
    val addTraveler: TravelerContainer?
) : JsonObject() {
    @JsonClass(generateAdapter = true)
    data class TravelerContainer(
        val travelerEdge: TravelerEdge?
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class TravelerEdge(
        val node: Traveler?
    ) : JsonObject()
}
