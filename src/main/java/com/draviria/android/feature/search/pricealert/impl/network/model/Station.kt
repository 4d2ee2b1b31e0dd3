/*
 * Carries a station's city and country locations and its code, all nullable and without defaults.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Station(
    val city: Location?,
    val country: Location?,
    val code: String?,
)
