/*
 * Describes the stop-sharing response: an optional unlinkTraveler payload that is a sealed class
 * with two subtypes. One subtype carries a success flag and the other an error message, each as a
 * single nullable field.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopSharingMyInformationResponse(
        val unlinkTraveler: UnlinkTravelerPayload?
) {
    @Union(
            unionTypes = [
                    UnlinkTravelerPayload.UnlinkTravelerResponse::class,
                    UnlinkTravelerPayload.GeneralError::class
            ]
    )
    @JsonClass(generateAdapter = true)
    sealed class UnlinkTravelerPayload {
        @JsonClass(generateAdapter = true)
        class UnlinkTravelerResponse(val success: Boolean?) : UnlinkTravelerPayload()
        @JsonClass(generateAdapter = true)
        class GeneralError(val message: String?) : UnlinkTravelerPayload()
    }
}
