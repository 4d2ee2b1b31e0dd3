/*
 * Holds a JSON reply whose deleteTraveler object may carry a removedTravelerID string. Both levels
 * are nullable, so a missing key leaves null rather than failing.
 */
package com.draviria.android.savedtravelers.model.network.response

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this type through the matching JsonAdapter class in this package, and the
 * nested type through its own adapter.
 */
@JsonClass(generateAdapter = true)
data class DeleteTravelerResponse(val deleteTraveler: TravelerContainer?) : JsonObject() {

    @JsonClass(generateAdapter = true)
    data class TravelerContainer(val removedTravelerID: String?) : JsonObject()
}
