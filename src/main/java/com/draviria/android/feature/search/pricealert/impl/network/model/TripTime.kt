/*
 * Holds a time as local and UTC strings, both defaulting to null.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripTime(
    val local: String? = null,
    val utc: String? = null,
)
