/*
 * Pairs a phone number, which defaults to an empty string, with an optional Country whose fields
 * include a calling code.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Phone(
    val phoneNumber: String = "",
    val country: Country? = null
) : JsonObject()
