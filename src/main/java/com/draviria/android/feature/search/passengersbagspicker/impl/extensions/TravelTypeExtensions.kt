/*
 * Decides which picker sections a travel type shows: bags for every type except NOMAD, and cabin
 * class only for ONE_WAY and RETURN.
 */
package com.draviria.android.feature.search.passengersbagspicker.impl.extensions

import com.draviria.android.feature.travelitinerary.domain.TravelType

internal fun TravelType.showBags(): Boolean = this != TravelType.NOMAD

internal fun TravelType.showCabinClass(): Boolean = this in listOf(
    TravelType.ONE_WAY,
    TravelType.RETURN,
)
