/*
 * Request input for updating a co-traveler by id, where birthdate and nationality are sent as
 * plain strings.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input

import androidx.annotation.Keep
import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

/**
 * Every field except id is nullable, and no field has a default value.
 */
@IgnoreNulls
@Keep
data class UpdateCoTravelerInput(
    val id: String,
    val name: PersonNameInput?,
    val birthdate: String?,
    val gender: Gender?,
    val nationality: String?,
    val travelDocument: TravelDocumentInput?,
    val contacts: CoTravelerContactsInput?
)
