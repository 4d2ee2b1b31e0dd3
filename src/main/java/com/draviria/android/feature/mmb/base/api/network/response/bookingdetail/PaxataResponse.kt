/*
 * Holds a single nullable href string read from JSON.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaxataResponse(
    val href: String?
)
