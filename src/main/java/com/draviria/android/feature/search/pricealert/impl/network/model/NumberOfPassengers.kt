/*
 * Holds the number of adult, child and infant passengers, each of which may be null.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NumberOfPassengers(
    val adult: Int?,
    val child: Int?,
    val infant: Int?,
)
