/*
 * Wraps a traveler id as deleteTraveler.input.id, the argument shape for deleting a traveler;
 * @Keep keeps these classes through code shrinking.
 */
package com.draviria.android.savedtravelers.model.network.arguments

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
