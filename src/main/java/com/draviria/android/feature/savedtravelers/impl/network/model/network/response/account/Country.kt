/*
 * Country record mapped to and from JSON; id is non-null with an empty default, and the other
 * fields may be null.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    val id: String = "",
    val name: String? = null,
    val code: String? = null,
    val slug: String? = null,
    val callingCode: String? = null,
)
