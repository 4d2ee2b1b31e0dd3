/*
 * Mutable holder for the banner's two text strings, stored as JSON through its Moshi adapter.
 */
package com.draviria.android.managemybooking.model

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CoronavirusBannerKeys(
    var content: String? = null,
    var highlightedContent: String? = null
) : JsonObject()
