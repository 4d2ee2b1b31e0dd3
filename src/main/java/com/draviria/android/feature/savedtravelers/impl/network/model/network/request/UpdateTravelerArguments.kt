/*
 * Wraps an UpdateTravelerInput as updateTraveler.input, giving update arguments the same nesting
 * used for unlinking.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request

import androidx.annotation.Keep
import com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input.UpdateTravelerInput

@Keep
data class UpdateTravelerArguments(
    val updateTraveler: TravelerInputContainer,
) {

    /**
     * The input field is required, so every update carries a full UpdateTravelerInput.
     */
    @Keep
    data class TravelerInputContainer(
        val input: UpdateTravelerInput,
    )
}
