/*
 * Nests the traveler id as generateSpecificInviteTravelerToken → input → travelerId. All three
 * @Keep classes keep these property names from being renamed by code shrinking.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request

import androidx.annotation.Keep

@Keep
internal data class GenerateSpecificInviteTravelerTokenArguments(
    val generateSpecificInviteTravelerToken: GenerateSpecificTravelerTokenContainer
) {
    @Keep
    data class GenerateSpecificTravelerTokenContainer(
        val input: GenerateSpecificInviteTravelerToken
    )

    @Keep
    data class GenerateSpecificInviteTravelerToken(
        val travelerId: String
    )
}
