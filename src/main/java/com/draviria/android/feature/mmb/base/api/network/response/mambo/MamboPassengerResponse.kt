/*
 * Describes one passenger as Moshi reads it from JSON, mapping snake_case keys onto camelCase
 * properties; only first name, last name, title and id are non-null, so input lacking any of them
 * is rejected.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MamboPassengerResponse(
    @param:Json(name = "birth_date")
    val birthDate: String?,
    @param:Json(name = "document_expiry")
    val documentExpiry: String?,
    @param:Json(name = "document_number")
    val documentNumber: String?,
    @param:Json(name = "first_name")
    val firstName: String,
    @param:Json(name = "last_name")
    val lastName: String,
    @param:Json(name = "middle_name")
    val middleName: String?,
    val nationality: String?,
    val title: String,
    val category: Category?,
    val id: Int
) {
    @JsonClass(generateAdapter = false)
    enum class Category {
        @Json(name = "infant") Infant,
        @Json(name = "infants") Infants,
        @Json(name = "child") Child,
        @Json(name = "children") Children,
        @Json(name = "adult") Adult,
        @Json(name = "adults") Adults
    }
}
