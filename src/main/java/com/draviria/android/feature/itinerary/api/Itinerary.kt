/*
 * An itinerary is only an ordered, immutable list of sectors.
 */
package com.draviria.android.feature.itinerary.api

import kotlinx.collections.immutable.ImmutableList

data class Itinerary(
    val sectors: ImmutableList<Sector>,
)
