/*
 * Wraps an AddTravelerInput as addTraveler.input, the argument shape for adding a traveler; @Keep
 * keeps these classes through code shrinking.
 */
package com.draviria.android.savedtravelers.model.network.arguments

import androidx.annotation.Keep
import com.draviria.android.savedtravelers.model.network.arguments.input.AddTravelerInput

@Keep
internal data class AddTravelerArguments(
    val addTraveler: TravelerInputContainer
) {
    @Keep
    data class TravelerInputContainer(
        val input: AddTravelerInput
    )
}
