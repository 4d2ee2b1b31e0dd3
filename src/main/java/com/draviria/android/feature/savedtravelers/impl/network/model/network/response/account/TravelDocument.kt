/*
 * Holds the travel document details of a traveler. documentNumber defaults to an empty string, and
 * both expiration fields default to null.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelDocument(
    val documentNumber: String = "",
    val expiration: String? = null,
    val hasNoExpiration: Boolean? = null,
)
