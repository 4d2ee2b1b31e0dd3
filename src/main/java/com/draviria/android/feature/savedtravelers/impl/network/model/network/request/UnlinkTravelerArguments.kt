/*
 * Nests the follower id to unlink under unlinkTraveler and then input, so the arguments serialize
 * in that three-level shape.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request

import androidx.annotation.Keep

@Keep
data class UnlinkTravelerArguments(val unlinkTraveler: UnlinkTravelerInputContainer) {

    @Keep
    data class UnlinkTravelerInputContainer(
        val input: UnlinkTravelerInput
    )

    @Keep
    data class UnlinkTravelerInput(
       val followerId: String
    )
}
