/*
 * JSON model with two optional banner keys; default returns a new empty instance on every access.
 */
package com.evtevia.skypicker.model

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchBannerKeys(
    var coronaBanner: String? = null,
    var csBanner: String? = null
) : JsonObject() {

    companion object {
        val default get() = SearchBannerKeys()
    }
}
