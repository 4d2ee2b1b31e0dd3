/*
 * Models the unfollow response as an optional payload that is either a success shape, with a
 * shared traveler id and a flag, or an error shape with a message.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class UnfollowLinkedTravelerResponse(
    val unfollowTraveler: UnfollowTravelerPayload?
) {
    /**
     * The two subclasses are plain classes, not data classes, so two payloads with equal fields
     * are not equal under ==.
     */
    @Union(
        unionTypes = [
            UnfollowTravelerPayload.UnfollowTravelerResponse::class,
            UnfollowTravelerPayload.GeneralError::class
        ]
    )
    @JsonClass(generateAdapter = true)
    sealed class UnfollowTravelerPayload {
        @JsonClass(generateAdapter = true)
        class UnfollowTravelerResponse(
            val sharedTravelerId: String?,
            val success: Boolean?
        ) : UnfollowTravelerPayload()

        @JsonClass(generateAdapter = true)
        class GeneralError(
            val message: String?
        ) : UnfollowTravelerPayload()
    }
}
