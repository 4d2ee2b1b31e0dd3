/*
 * Describes one saved traveler in the account response. The nested name, nationality, document and
 * contacts are all optional.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.shared.serialization.moshi.adapter.BooleanFallbackOnNull
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Traveler(
    val id: String,
    val name: PersonName?,
    val birthdate: String?,
    val gender: String?,
    val nationality: Country?,
    val travelDocument: TravelDocument?,
    val contacts: TravelerContacts?,
    @BooleanFallbackOnNull(false) val isOwner: Boolean,
    val userId: String?,
) {
    /**
     * Only the exact uppercase strings map to a Gender. Any other text, including lowercase text,
     * or a null gender yields null.
     */
    internal fun getGender(): Gender? = when (gender) {
        "MALE" -> Gender.MALE
        "FEMALE" -> Gender.FEMALE
        else -> null
    }
}
