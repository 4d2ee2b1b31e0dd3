/*
 * Holds one country record read from JSON: only id is non-null, and it defaults to an empty string
 * when absent.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    val id: String = "",
    val name: String? = null,
    val code: String? = null,
    val slug: String? = null,
    val callingCode: String? = null
) : JsonObject()
