/*
 * Converts FlightDetailArguments to and from a JSON object whose only recognized key is
 * get_flight_details. The nested object is delegated to the GetFlightDetails adapter, which Moshi
 * resolves when this adapter is built. Reading keeps the value in a local until the object ends
 * and then constructs the class. Writing emits the key and lets the delegate write the nested
 * object.
 */
package com.evtevia.skypicker.model.amenities.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlightDetailArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<FlightDetailArguments>() {

    /**
     * Index 0 maps to get_flight_details, and any unmatched name comes back as -1.
     */
    private val options = JsonReader.Options.of("get_flight_details")

    private val getFlightDetailsAdapter = moshi.adapter<FlightDetailArguments.GetFlightDetails>(
        FlightDetailArguments.GetFlightDetails::class.java, emptySet(), "get_flight_details"
    )

    override fun toString() = "GeneratedJsonAdapter(${FlightDetailArguments::class.simpleName})"

    override fun fromJson(reader: JsonReader): FlightDetailArguments {
        var get_flight_details: FlightDetailArguments.GetFlightDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    get_flight_details = getFlightDetailsAdapter.fromJson(reader)
                    if (get_flight_details == null) {
                        // An explicit null for the nested object is rejected at once. A duplicate
                        // key just replaces the earlier value.
                        throw Util.unexpectedNull("get_flight_details", "get_flight_details", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key is detected only after the full object has been read.
        return FlightDetailArguments(get_flight_details ?: throw Util.missingProperty("get_flight_details", "get_flight_details", reader))
    }

    override fun toJson(writer: JsonWriter, value: FlightDetailArguments?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("get_flight_details")
        getFlightDetailsAdapter.toJson(writer, value.get_flight_details)
        writer.endObject()
    }
}
