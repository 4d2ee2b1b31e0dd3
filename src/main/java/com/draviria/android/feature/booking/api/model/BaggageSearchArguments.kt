/*
 * Serializable baggage search input whose defaults are one adult, no children, and all baggage
 * counts and distributions left null.
 */
package com.draviria.android.feature.booking.api.model

import java.io.Serializable

data class BaggageSearchArguments(
    val adultCount: Int = 1,
    val childrenCount: Int = 0,
    val cabinBaggageCount: Int? = null,
    val checkedBaggageCount: Int? = null,
    val cabinBaggageDistribution: List<Int>? = null,
    val checkedBaggageDistribution: List<Int>? = null,
): Serializable
