/*
 * Holds the result of the interests update; either payload, and the connection inside it, may be
 * null. UpdateInterestsResponseJsonAdapter and the two payload adapters read it, so an absent key
 * leaves that field null.
 */
package com.draviria.android.account.network.model

import androidx.annotation.Keep
import com.draviria.android.account.network.model.UserInfoResponse.PreferredRegionsConnection
import com.draviria.android.account.network.model.UserInfoResponse.PreferredTripsConnection
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class UpdateInterestsResponse(
    val updatePreferredTrips: UpdatePreferredTripsPayload?,
    val updatePreferredRegions: UpdatePreferredRegionsPayload?
) {
    @Keep
    @JsonClass(generateAdapter = true)
    class UpdatePreferredTripsPayload(
        val preferredTripsConnection: PreferredTripsConnection?
    )

    @Keep
    @JsonClass(generateAdapter = true)
    class UpdatePreferredRegionsPayload(
        val preferredRegionsConnection: PreferredRegionsConnection?
    )
}
