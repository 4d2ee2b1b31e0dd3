/*
 * Converts between GetMultiFlightPricesResponse and a JSON object with a required float price.
 * fromJson always builds the base open class, so parsed items report isEmpty as false; toJson
 * writes price alone, so isEmpty and any subclass state never reach the output.
 */
package com.draviria.android.search.watchdog.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMultiFlightPricesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetMultiFlightPricesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
        emptySet(), "price")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("GetMultiFlightPricesResponse")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): GetMultiFlightPricesResponse {
        return reader.run {
            var price_: Float? = null

            beginObject()

            while (hasNext()) {
                // selectName returns 0 for price and -1 for an unmatched name, which it leaves
                // unconsumed; hence skipName runs before skipValue.
                when (selectName(options)) {
                    0 -> price_ = floatAdapter.fromJson(this) ?: throw Util.unexpectedNull("price", "price", this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }

            // Consumes the closing brace before the object is built, leaving the reader at the
            // next token of any enclosing array.
            endObject()

            GetMultiFlightPricesResponse(
                price = price_ ?: throw Util.missingProperty("price", "price", this)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetMultiFlightPricesResponse?): Unit = writer.run {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()

        name("price")
        floatAdapter.toJson(this, value.price)

        endObject()
    }
}
