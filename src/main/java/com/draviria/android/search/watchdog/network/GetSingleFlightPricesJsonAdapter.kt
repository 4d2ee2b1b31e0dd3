/*
 * Converts between GetSingleFlightPrices and a JSON object whose one required field, get_flights,
 * is a nested object. The nested value is read and written by an adapter Moshi supplies for
 * GetSingleFlightPricesResponse, so its currency, rate and data fields are handled there, not
 * here. Unknown names are skipped with their values.
 */
package com.draviria.android.search.watchdog.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSingleFlightPricesJsonAdapter(moshi: Moshi) : JsonAdapter<GetSingleFlightPrices>() {
    private val options: JsonReader.Options = JsonReader.Options.of("get_flights")

    private val getSingleFlightPricesResponseAdapter: JsonAdapter<GetSingleFlightPricesResponse> =
        moshi.adapter(GetSingleFlightPricesResponse::class.java, emptySet(), "get_flights")

    /**
     * Capacity 43: a 21-character prefix, the 21-character class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetSingleFlightPrices").append(')')
    }

    override fun fromJson(reader: JsonReader): GetSingleFlightPrices {
        return reader.run {
            var getFlights_: GetSingleFlightPricesResponse? = null

            beginObject()

            while (hasNext()) {
                when (selectName(options)) {
                    // An explicit null for get_flights throws unexpectedNull; a missing key is
                    // caught later by missingProperty.
                    0 -> getFlights_ = getSingleFlightPricesResponseAdapter.fromJson(this) ?: throw Util.unexpectedNull("get_flights", "get_flights", this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }

            endObject()

            GetSingleFlightPrices(
                get_flights = getFlights_ ?: throw Util.missingProperty("get_flights", "get_flights", this)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetSingleFlightPrices?): Unit = writer.run {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output is always a one-field object; the nested adapter writes everything inside it.
        beginObject()

        name("get_flights")
        getSingleFlightPricesResponseAdapter.toJson(this, value.get_flights)

        endObject()
    }
}
