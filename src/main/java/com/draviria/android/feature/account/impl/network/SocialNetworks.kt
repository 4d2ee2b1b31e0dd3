/*
 * Holds two flags read from the "facebook" and "google" JSON keys. Both are required and have no
 * defaults.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialNetworks(
    @Json(name = "facebook")
    val hasFacebook: Boolean,
    @Json(name = "google")
    val hasGoogle: Boolean
)
