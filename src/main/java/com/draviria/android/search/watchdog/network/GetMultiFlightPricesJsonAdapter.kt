/*
 * Converts between GetMultiFlightPrices and a JSON object holding one required array,
 * get_flights_multi. Parsing the array and each element is delegated to a list adapter obtained
 * from Moshi for List of GetMultiFlightPricesResponse, so this class only handles the surrounding
 * object. Other names are skipped, a null array raises unexpectedNull at once, and a missing one
 * raises missingProperty once the object closes.
 */
package com.draviria.android.search.watchdog.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetMultiFlightPricesJsonAdapter(moshi: Moshi) : JsonAdapter<GetMultiFlightPrices>() {
    private val options: JsonReader.Options = JsonReader.Options.of("get_flights_multi")

    /**
     * The parameterized type keeps the element type, so the list adapter Moshi returns reads
     * elements as GetMultiFlightPricesResponse instead of untyped values.
     */
    private val listOfGetMultiFlightPricesResponseAdapter: JsonAdapter<List<GetMultiFlightPricesResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            GetMultiFlightPricesResponse::class.java), emptySet(), "get_flights_multi")

    /**
     * Capacity 42 equals 21 for the prefix, 20 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetMultiFlightPrices").append(')')
    }

    override fun fromJson(reader: JsonReader): GetMultiFlightPrices {
        return reader.run {
            var getFlightsMulti_: List<GetMultiFlightPricesResponse>? = null

            beginObject()

            while (hasNext()) {
                when (selectName(options)) {
                    0 -> getFlightsMulti_ = listOfGetMultiFlightPricesResponseAdapter.fromJson(this) ?: throw Util.unexpectedNull("get_flights_multi", "get_flights_multi", this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }

            endObject()

            GetMultiFlightPrices(
                get_flights_multi = getFlightsMulti_ ?: throw Util.missingProperty("get_flights_multi", "get_flights_multi", this)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetMultiFlightPrices?): Unit = writer.run {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()

        name("get_flights_multi")
        listOfGetMultiFlightPricesResponseAdapter.toJson(this, value.get_flights_multi)

        endObject()
    }
}
