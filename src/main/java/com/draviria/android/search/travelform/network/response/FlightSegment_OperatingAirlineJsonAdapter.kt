/*
 * Converts FlightSegment.OperatingAirline to and from a JSON object holding a single optional iata
 * string; fromJson ignores every other key, and toJson always writes the iata key.
 */
package com.draviria.android.search.travelform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see FlightSegment.OperatingAirline
 */
internal class FlightSegment_OperatingAirlineJsonAdapter(moshi: Moshi) :
        JsonAdapter<FlightSegment.OperatingAirline>() {
    private val options: JsonReader.Options = JsonReader.Options.of("iata")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "iata")

    /**
     * 52 is the exact output length: 21 prefix characters, 30 for the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("FlightSegment.OperatingAirline").append(')') }

    /**
     * A missing iata key and an explicit null both produce an OperatingAirline whose iata is null,
     * and unknown keys are skipped along with their values.
     */
    override fun fromJson(reader: JsonReader): FlightSegment.OperatingAirline {
        var iata: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iata = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FlightSegment.OperatingAirline(iata)
    }

    override fun toJson(writer: JsonWriter, value: FlightSegment.OperatingAirline?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iata")
        nullableStringAdapter.toJson(writer, value.iata)
        writer.endObject()
    }
}
