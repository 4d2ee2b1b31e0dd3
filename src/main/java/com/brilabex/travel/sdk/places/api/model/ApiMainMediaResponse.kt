/*
 * Maps a main-media JSON object: a Usage of four string fields, of which only video_preview may be
 * null, and a list of media entries.
 */
package com.brilabex.travel.sdk.places.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiMainMediaResponse(
    val usage: Usage,
    val media: List<ApiMediumResponse>
) {

    @JsonClass(generateAdapter = true)
    class Usage(
        val square: String,
        val landscape: String,
        val portrait: String,
        val video_preview: String?
    )
}
