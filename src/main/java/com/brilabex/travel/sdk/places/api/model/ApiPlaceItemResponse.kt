package com.brilabex.travel.sdk.places.api.model

import com.squareup.moshi.JsonClass

/**
 * Parts of a place item as the places API sends it: its description, references and tags.
 */
class ApiPlaceItemResponse {

    @JsonClass(generateAdapter = true)
    class ApiDescription(
        val text: String,
        val is_translated: Boolean,
        val provider: String?,
        val translation_provider: String?,
        val link: String?
    )

    @JsonClass(generateAdapter = true)
    class ApiReference(
        val id: Int,
        val title: String,
        val type: String,
        val language_id: String?,
        val url: String,
        val supplier: String?,
        val priority: Int,
        val currency: String?,
        val price: Float?,
        val flags: List<String>,
        val offline_file: String?
    )

    @JsonClass(generateAdapter = true)
    class ApiTag(
        val key: String,
        val name: String
    )
}
