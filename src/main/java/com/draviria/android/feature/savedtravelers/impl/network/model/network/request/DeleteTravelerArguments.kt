/*
 * Nests the traveler id as deleteTraveler → input → id. Every class here is @Keep, so code
 * shrinking leaves the names intact.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request

import androidx.annotation.Keep

@Keep
internal data class DeleteTravelerArguments(
    val deleteTraveler: TravelerInputContainer
) {
    @Keep
    data class TravelerInputContainer(
        val input: DeleteTravelerInput
    )

    @Keep
    data class DeleteTravelerInput(
        val id: String
    )
}
