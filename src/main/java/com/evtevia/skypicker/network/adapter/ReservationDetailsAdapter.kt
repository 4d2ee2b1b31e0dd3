/*
 * Decodes ReservationDetails from an object keyed by strings whose values are objects keyed by
 * integers that map to passengers; encoding throws UnsupportedOperationException.
 */
package com.evtevia.skypicker.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import com.evtevia.skypicker.model.booking.network.BookingSummary.ReservationDetailPassenger
import com.evtevia.skypicker.model.booking.network.BookingSummary.ReservationDetails

class ReservationDetailsAdapter {

    @FromJson
    fun fromJson(jsonReader: JsonReader,
                 delegate: JsonAdapter<Map<String, Map<Int, ReservationDetailPassenger>>>): ReservationDetails =
            ReservationDetails().apply {
                // Integer keys arrive as JSON names, e.g. "0", and the map delegate reads them as
                // Int.
                reservationDetailPassengers = delegate.fromJson(jsonReader)
            }

    @ToJson
    fun toJson(details: ReservationDetails): String {
        throw UnsupportedOperationException("Serialization not supported")
    }
}
