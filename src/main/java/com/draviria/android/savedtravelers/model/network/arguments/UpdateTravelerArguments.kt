/*
 * Wraps a saved-traveler update in two layers, updateTraveler then input, around the traveler
 * fields, which reuse the types from the input package.
 */
package com.draviria.android.savedtravelers.model.network.arguments

import androidx.annotation.Keep
import com.draviria.android.savedtravelers.model.network.arguments.input.Gender
import com.draviria.android.savedtravelers.model.network.arguments.input.PersonNameInput
import com.draviria.android.savedtravelers.model.network.arguments.input.TravelDocumentInput
import com.draviria.android.savedtravelers.model.network.arguments.input.TravelerContactsInput
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
internal data class UpdateTravelerArguments(
    val updateTraveler: TravelerInputContainer,
) {
    @Keep
    data class TravelerInputContainer(
        val input: UpdateTravelerInput
    ) {
        /**
         * Only id is required; every other field is nullable, so one update may carry any subset
         * of the traveler's details.
         */
        @IgnoreNulls
        @Keep
        data class UpdateTravelerInput(
            val id: String,
            val name: PersonNameInput?,
            val birthdate: String?,
            val gender: Gender?,
            val nationality: String?,
            val travelDocument: TravelDocumentInput?,
            val contacts: TravelerContactsInput?,
        )
    }
}
