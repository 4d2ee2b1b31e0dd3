/*
 * Nests an AddTravelerInput as addTraveler → input. @Keep stops code shrinking from renaming or
 * removing these classes and their properties.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request

import androidx.annotation.Keep
import com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input.AddTravelerInput

@Keep
internal data class AddTravelerArguments(
    val addTraveler: TravelerInputContainer
) {
    @Keep
    data class TravelerInputContainer(
        val input: AddTravelerInput
    )
}
