/*
 * Adding a traveler requires birthdate, gender, name and nationality, while travel document and
 * contacts are optional and default to null.
 */
package com.draviria.android.savedtravelers.model.network.arguments.input

import androidx.annotation.Keep

@Keep
internal data class AddTravelerInput(
    val birthdate: String,
    val gender: Gender,
    val name: PersonNameInput,
    val nationality: String,
    val travelDocument: TravelDocumentInput? = null,
    val contacts: TravelerContactsInput? = null,
)
