/*
 * Converts between FlightPricesResponseSegment and a JSON object whose only known field is a float
 * named price. Reading hands price to a float adapter from Moshi, skips every other name along
 * with its value, and builds the segment only after the closing brace. Writing emits that single
 * field.
 */
package com.draviria.android.search.watchdog.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlightPricesResponseSegmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<FlightPricesResponseSegment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "price")

    /**
     * Capacity 49 is the exact length: 21 for the prefix, 27 for the class name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("FlightPricesResponseSegment")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): FlightPricesResponseSegment {
        return reader.run {
            var price_: Float? = null

            beginObject()

            while (hasNext()) {
                when (selectName(options)) {
                    // A JSON null here throws instead of storing null, and if price appears twice
                    // the last value wins.
                    0 -> price_ = floatAdapter.fromJson(this) ?: throw Util.unexpectedNull("price", "price", this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }

            endObject()

            FlightPricesResponseSegment(
                price = price_ ?: throw Util.missingProperty("price", "price", this)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FlightPricesResponseSegment?): Unit = writer.run {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()

        name("price")
        floatAdapter.toJson(this, value.price)

        endObject()
    }
}
