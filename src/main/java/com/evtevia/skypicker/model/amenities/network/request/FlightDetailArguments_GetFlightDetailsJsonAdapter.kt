/*
 * Converts GetFlightDetails to and from a JSON object with the single key parameters, holding a
 * list of FlightDetailParameters. The list is delegated to a parameterized List adapter that Moshi
 * builds once, in the constructor. fromJson reads names until the object ends, skips anything
 * unrecognized, and fails if parameters is null or absent. toJson writes parameters and nothing
 * else.
 */
package com.evtevia.skypicker.model.amenities.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FlightDetailArguments_GetFlightDetailsJsonAdapter(moshi: Moshi)
    : JsonAdapter<FlightDetailArguments.GetFlightDetails>() {

    /**
     * selectName gives 0 for parameters and -1 for any other name.
     */
    private val options = JsonReader.Options.of("parameters")

    private val listOfFlightDetailParametersAdapter = moshi.adapter<List<FlightDetailParameters>>(
        Types.newParameterizedType(List::class.java, FlightDetailParameters::class.java),
        emptySet(), "parameters"
    )

    /**
     * The nested type name is spelled out here as a fixed string rather than taken from the class.
     */
    override fun toString() = "GeneratedJsonAdapter(FlightDetailArguments.GetFlightDetails)"

    override fun fromJson(reader: JsonReader): FlightDetailArguments.GetFlightDetails {
        var parameters: List<FlightDetailParameters>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    parameters = listOfFlightDetailParametersAdapter.fromJson(reader)
                    if (parameters == null) {
                        // Only null is refused. An empty array passes and yields an empty list.
                        throw Util.unexpectedNull("parameters", "parameters", reader)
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

        // A missing parameters key fails only here, after endObject has consumed the whole object.
        return FlightDetailArguments.GetFlightDetails(parameters ?: throw Util.missingProperty("parameters", "parameters", reader))
    }

    override fun toJson(writer: JsonWriter, value: FlightDetailArguments.GetFlightDetails?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("parameters")
        listOfFlightDetailParametersAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }
}
