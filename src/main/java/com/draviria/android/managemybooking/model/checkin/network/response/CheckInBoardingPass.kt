/*
 * Describes one boarding-pass file in a check-in response: its file name, its download URL and a
 * type label, each read from a snake_case JSON key.
 */
package com.draviria.android.managemybooking.model.checkin.network.response

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInBoardingPass(
    @Json(name = "file_name") val fileName: String,
    @Json(name = "file_url") val url: String,
    val type: String
) : JsonObject() {

    companion object {
        const val TYPE_MOBILE = "mobile"
        const val TYPE_PRINTABLE = "printable"
    }
}
