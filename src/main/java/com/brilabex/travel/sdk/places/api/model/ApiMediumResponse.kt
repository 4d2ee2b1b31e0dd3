package com.brilabex.travel.sdk.places.api.model

import com.brilabex.travel.sdk.common.api.model.ApiLocationResponse
import com.squareup.moshi.JsonClass

/**
 * One medium of a place as the places API sends it; original and location may be absent.
 */
@JsonClass(generateAdapter = true)
class ApiMediumResponse(
    val id: String,
    val type: String,
    val url_template: String,
    val url: String,
    val original: ApiOriginal?,
    val suitability: List<String>,
    val attribution: ApiAttribution,
    val location: ApiLocationResponse?
) {

    @JsonClass(generateAdapter = true)
    class ApiOriginal(
        val size: Int?,
        val width: Int?,
        val height: Int?
    )

    @JsonClass(generateAdapter = true)
    class ApiAttribution(
        val author: String?,
        val author_url: String?,
        val license: String?,
        val license_url: String?,
        val other: String?,
        val title: String?,
        val title_url: String?
    )
}
