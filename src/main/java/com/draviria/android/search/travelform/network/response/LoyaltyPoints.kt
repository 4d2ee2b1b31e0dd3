/*
 * Holds three tier values, each null when its JSON key is absent or null.
 */
package com.draviria.android.search.travelform.network.response

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyPoints(
    val tier1: Int?,
    val tier2: Int?,
    val tier3: Int?,
) : JsonObject()
