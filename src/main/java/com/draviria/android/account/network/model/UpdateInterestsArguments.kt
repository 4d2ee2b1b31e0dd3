/*
 * Builds the arguments for updating preferred trips and regions, with each list nested as an input
 * object inside a wrapper field.
 */
package com.draviria.android.account.network.model

import androidx.annotation.Keep
import com.draviria.android.account.network.model.UserInfoResponse.PreferredRegion
import com.draviria.android.account.network.model.UserInfoResponse.PreferredTrip

@Keep
class UpdateInterestsArguments(
    val updatePreferredTrips: UpdatePreferredTripsInput,
    val updatePreferredRegions: UpdatePreferredRegionsInput
) {
    /**
     * Maps every string to one PreferredTrip or PreferredRegion in the same order; for example,
     * interests "a","b" with an empty regionInterests give two trips and an empty, not null,
     * region list.
     */
    constructor(
        interests: List<String>,
        regionInterests: List<String>
    ) : this(
        updatePreferredTrips = UpdatePreferredTripsInput(
            UpdatePreferredTripsContainer(interests.map { PreferredTrip(it) }
            )
        ),
        updatePreferredRegions = UpdatePreferredRegionsInput(
            UpdatePreferredRegionsContainer(regionInterests.map { PreferredRegion(it) }
            )
        )
    )

    @Keep class UpdatePreferredTripsInput(val input: UpdatePreferredTripsContainer)
    @Keep class UpdatePreferredTripsContainer(val preferredTrips: List<PreferredTrip>)
    @Keep class UpdatePreferredRegionsInput(val input: UpdatePreferredRegionsContainer)
    @Keep class UpdatePreferredRegionsContainer(val preferredRegions: List<PreferredRegion>)
}
