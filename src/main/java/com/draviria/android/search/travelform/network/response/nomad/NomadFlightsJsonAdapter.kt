/*
 * Reads and writes a NomadFlights object. Its one key, get_traveling_salesman_flights, holds a
 * NomadResponse handled by a delegate adapter from Moshi. Both directions require that value to be
 * non-null.
 */
package com.draviria.android.search.travelform.network.response.nomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NomadFlightsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NomadFlights>() {
    private val options: JsonReader.Options = JsonReader.Options.of("get_traveling_salesman_flights")

    private val nomadResponseAdapter: JsonAdapter<NomadResponse> =
            moshi.adapter(NomadResponse::class.java, emptySet(), "get_traveling_salesman_flights")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("NomadFlights").append(')')
    }

    override fun fromJson(reader: JsonReader): NomadFlights {
        var get_traveling_salesman_flights: NomadResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any other key returns -1 and is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key with a null value fails at once. An absent key is caught after the
                // loop by missingProperty.
                0 -> get_traveling_salesman_flights = nomadResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("get_traveling_salesman_flights",
                                "get_traveling_salesman_flights", reader)
            }
        }
        reader.endObject()
        return NomadFlights(
            get_traveling_salesman_flights ?: throw Util.missingProperty(
                                "get_traveling_salesman_flights",
                                "get_traveling_salesman_flights", reader)
        )
    }

    /**
     * Writes exactly one key. A null value throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: NomadFlights?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("get_traveling_salesman_flights")
        nomadResponseAdapter.toJson(writer, value.get_traveling_salesman_flights)
        writer.endObject()
    }
}
