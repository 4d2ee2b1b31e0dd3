/*
 * Wraps a shared traveler id as unfollowTraveler, then input, then sharedTravelerId, the argument
 * shape sent with the unfollow mutation.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request

import androidx.annotation.Keep

@Keep
internal data class UnfollowTravelerArguments(
    val unfollowTraveler: UnfollowTravelerInputContainer
) {

    @Keep
    data class UnfollowTravelerInputContainer(
        val input: UnfollowTravelerInput
    )

    @Keep
    data class UnfollowTravelerInput(
        val sharedTravelerId: String
    )
}
