/*
 * Holds nullable cardno (String) and expiration (Long), read from same-named JSON keys.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelDocumentResponse(
    val cardno: String?,
    val expiration: Long?
)
