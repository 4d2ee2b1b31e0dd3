/*
 * Describes one boarding pass file: its name, download URL and a type string, all required.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInBoardingPassResponse(
    @Json(name = "file_name")
    val fileName: String,
    @Json(name = "file_url")
    val url: String,
    val type: String
) {

    /**
     * Known values of type; the property is a plain String, so other values still parse.
     */
    companion object {
        const val TYPE_GENERATED_MOBILE = "generated_mobile"
        const val TYPE_MOBILE = "mobile"
        const val TYPE_PRINTABLE = "printable"
        const val TYPE_CHECK_IN_DOCUMENT = "boarding_document_for_airport_check_in"
    }
}
