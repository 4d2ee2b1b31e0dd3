/*
 * Holds the seat info query arguments: carrier, code, departure date, source, destination and
 * cabin class, all non-null. @Keep preserves these names under shrinking.
 */
package com.draviria.android.feature.amenities.impl.network.request

import androidx.annotation.Keep

@Keep
internal class SeatInfoArguments(
    val seatInfo: SeatInfo
) {
    @Keep
    data class SeatInfo(
        val carrier: String,
        val code: String,
        val outboundDepartureDate: String,
        val source: String,
        val destination: String,
        val cabinClass: CabinClassType
    )
}
