/*
 * A traveler record read from JSON: id is required, the other details may be null, and isOwner is
 * annotated to fall back to false when its JSON value is null.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.serjltt.moshi.adapters.FallbackOnNull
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
    @FallbackOnNull(fallbackBoolean = false)
    val isOwner: Boolean,
)
