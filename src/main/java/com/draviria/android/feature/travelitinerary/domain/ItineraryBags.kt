/*
 * Serializable baggage summary with no-baggage and cabin-only flags plus optional cabin and
 * checked allowances, all defaulting to empty.
 */
package com.draviria.android.feature.travelitinerary.domain

import java.io.Serializable

data class ItineraryBags(
    val isNoBaggage: Boolean = false,
    val isCabinOnly: Boolean = false,
    val cabin: IncludedBags? = null,
    val checked: IncludedBags? = null,
) : Serializable
