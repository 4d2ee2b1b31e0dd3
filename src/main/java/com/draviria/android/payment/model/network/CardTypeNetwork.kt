/*
 * Moshi maps a card type from JSON, reading "enabled" and "cvv_length" into differently named
 * properties; the other keys match property names.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardTypeNetwork(
    @Json(name  = "enabled") val isEnabled: Boolean,
    @Json(name  = "cvv_length") val securityCodeLength: Int?,
    val currencies: List<String>?,
    val mask: String?,
    val name: String,
    val length: List<Int>?
)
