/*
 * Reads and writes the price-and-duration pair inside each itinerary summary, in the same pattern
 * as the top-level adapter. It uses a two-entry name table, one Moshi adapter per property, and a
 * when keyed by table index. Missing keys leave a property null and unknown keys are skipped, so
 * an empty object {} gives SimpleItinerary(null, null).
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItinerariesTopResults_SimpleItineraryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItinerariesTopResults.SimpleItinerary>() {

    private val options: JsonReader.Options = JsonReader.Options.of("price", "duration")

    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java, emptySet(), "price")

    /**
     * javaObjectType selects the boxed Integer type rather than primitive int, which matches the
     * nullable duration.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")

    override fun fromJson(reader: JsonReader): ItinerariesTopResults.SimpleItinerary {
        val errors: Set<String> = emptySet()
        var price: Money? = null
        var duration: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is price and index 1 is duration. A repeated key keeps its last value, and
            // -1 skips the name and then the value.
            when (reader.selectName(options)) {
                0 -> price = nullableMoneyAdapter.fromJson(reader)
                1 -> duration = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ItinerariesTopResults.SimpleItinerary(
            price = price,
            duration = duration)
    }

    override fun toJson(writer: JsonWriter, value: ItinerariesTopResults.SimpleItinerary?) {
        // Throws before value.price is read. After that, both names are always written, price
        // first.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("price")
        nullableMoneyAdapter.toJson(writer, value.price)

        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItinerariesTopResults.SimpleItinerary)"
}
