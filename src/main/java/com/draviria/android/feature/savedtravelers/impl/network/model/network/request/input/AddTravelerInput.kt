/*
 * Holds the fields for adding a traveler: birthdate, gender, name and nationality are required,
 * while travel document and contacts default to null.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input

import androidx.annotation.Keep
import com.draviria.android.feature.database.savedtravelers.Gender

@Keep
internal data class AddTravelerInput(
    val birthdate: String,
    val gender: Gender,
    val name: PersonNameInput,
    val nationality: String,
    val travelDocument: TravelDocumentInput? = null,
    val contacts: TravelerContactsInput? = null,
)
