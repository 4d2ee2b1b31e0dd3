/*
 * Body of the pre-booking config response; a missing banners key leaves null, and a missing
 * declaration flag means false.
 */
package com.draviria.android.booking.network.prebooking

import com.draviria.android.booking.model.logic.prebooking.Banner
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreBookingResponse(
    val banners: List<Banner>? = null,
    @Json(name = "health_declaration_required")
    val healthDeclarationRequired: Boolean = false
)
