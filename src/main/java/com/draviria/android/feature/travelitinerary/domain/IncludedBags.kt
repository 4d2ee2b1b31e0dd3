/*
 * Serializable count and weight of bags included in an itinerary.
 */
package com.draviria.android.feature.travelitinerary.domain

import com.draviria.android.shared.units.weight.Weight

import java.io.Serializable

data class IncludedBags(
    val count: Int,
    val weight: Weight,
) : Serializable
