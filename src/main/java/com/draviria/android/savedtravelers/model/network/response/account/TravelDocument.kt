/*
 * A travel document record; absent JSON fields fall back to an empty number and null expiration
 * details.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelDocument(
    val documentNumber: String = "",
    val expiration: String? = null,
    val hasNoExpiration: Boolean? = null,
)
