/*
 * Describes one airport lounge from network JSON, with every field nullable and defaulting to
 * null, and lists the known providers with their wire strings.
 */
package com.draviria.android.managemybooking.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Lounge(
    var airport: String? = null,
    var terminal: String? = null,
    var iata: String? = null,
    @Json(name = "lounge_name") var loungeName: String? = null,
    @Json(name = "lounge_code") var loungeCode: String? = null,
    var provider: String? = null
) {

    /**
     * The provider field holds a plain String, not this enum.
     */
    enum class Provider(val provider: String) {
        LOUNGEBUDDY("loungebuddy"),
        COLLINSONS("collinsons"),
        ANY("any_provider")
    }
}
