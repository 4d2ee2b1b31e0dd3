/*
 * Each helper compares the first sector of two TravelParams on one field and returns true when
 * they differ; later sectors are ignored.
 */
package com.draviria.android.feature.search.travelparams.impl.extensions

import com.draviria.android.feature.search.travelparams.api.TravelParams

/**
 * Both params need at least one sector, since first() throws on an empty list.
 */
fun TravelParams.isDepartureStatusNotEquals(travelParams: TravelParams): Boolean {
    return this.sectors.first().departureStatus != travelParams.sectors.first().departureStatus
}

fun TravelParams.isFromPlacesNotEquals(travelParams: TravelParams): Boolean {
    return this.sectors.first().departure != travelParams.sectors.first().departure
}

fun TravelParams.isToPlacesNotEquals(travelParams: TravelParams): Boolean {
    return this.sectors.first().destination != travelParams.sectors.first().destination
}
