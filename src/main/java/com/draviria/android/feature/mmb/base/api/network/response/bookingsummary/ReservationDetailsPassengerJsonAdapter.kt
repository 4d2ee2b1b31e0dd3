/*
 * Converts ReservationDetailsPassenger to and from a JSON object with keys "eticket_number" and
 * "reservation_number". Reading fills local variables key by key and builds the object after the
 * closing brace. Writing emits both keys in that fixed order through one shared nullable String
 * adapter.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReservationDetailsPassengerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationDetailsPassenger>() {
    /**
     * Indices here are what selectName returns, so 0 must stay "eticket_number" and 1 must stay
     * "reservation_number" to match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eticket_number",
            "reservation_number")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "eticketNumber")

    override fun toString(): String = "GeneratedJsonAdapter(ReservationDetailsPassenger)"

    override fun fromJson(reader: JsonReader): ReservationDetailsPassenger? {
        var eticketNumber: String? = null
        var reservationNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eticketNumber = stringAdapter.fromJson(reader)
                1 -> reservationNumber = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name. A key absent
                    // from the input leaves its field null, and a repeated key keeps its last
                    // value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReservationDetailsPassenger(
                eticketNumber = eticketNumber,
                reservationNumber = reservationNumber)
    }

    override fun toJson(writer: JsonWriter, value: ReservationDetailsPassenger?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eticket_number")
        stringAdapter.toJson(writer, value.eticketNumber)
        writer.name("reservation_number")
        stringAdapter.toJson(writer, value.reservationNumber)
        writer.endObject()
    }
}
