/*
 * Reads and writes FlightDetails as a JSON object with one known key, get_flight_details. The list
 * under that key is handled by a List<Amenities> adapter taken from the Moshi instance at
 * construction. fromJson gathers the value in a local, skips unknown names, and builds the data
 * class only after the object closes. toJson writes that single key back.
 */
package com.evtevia.skypicker.model.amenities.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evtevia.skypicker.model.amenities.Amenities

class FlightDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<FlightDetails>() {

    /**
     * selectName returns 0 for this key and -1 for every other name, so the when below needs no
     * other branch.
     */
    private val options = JsonReader.Options.of("get_flight_details")

    private val listOfAmenitiesAdapter = moshi.adapter<List<Amenities>>(
        Types.newParameterizedType(List::class.java, Amenities::class.java),
        emptySet(), "get_flight_details"
    )

    override fun toString() = "GeneratedJsonAdapter(${FlightDetails::class.simpleName})"

    override fun fromJson(reader: JsonReader): FlightDetails {
        var get_flight_details: List<Amenities>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    get_flight_details = listOfAmenitiesAdapter.fromJson(reader)
                    if (get_flight_details == null) {
                        // A key that is present with a JSON null fails here. If the key appears
                        // twice, the later value overwrites the earlier one.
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

        // This runs after endObject, so a missing key is reported only once the whole object has
        // been consumed.
        return FlightDetails(get_flight_details ?: throw Util.missingProperty("get_flight_details", "get_flight_details", reader))
    }

    override fun toJson(writer: JsonWriter, value: FlightDetails?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("get_flight_details")
        listOfAmenitiesAdapter.toJson(writer, value.get_flight_details)
        writer.endObject()
    }
}
