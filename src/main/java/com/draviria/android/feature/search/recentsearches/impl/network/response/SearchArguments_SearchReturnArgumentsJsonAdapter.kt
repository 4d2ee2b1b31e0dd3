/*
 * Maps SearchArguments.SearchReturnArguments to and from a JSON object in Moshi. The constructor
 * fetches one delegate adapter per property from Moshi, and both directions route each value
 * through its delegate. fromJson reads the object one key at a time: passengers, cabinClass and
 * itinerary may arrive in any order, and other keys are consumed and dropped. Every property
 * starts as null, so an empty object {} yields an instance with all three null. toJson emits the
 * three keys in declaration order.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchArguments_SearchReturnArgumentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Any>() {
    private val options: JsonReader.Options = JsonReader.Options.of("passengers",
            "cabinClass", "itinerary")

    private val passengersAdapter: JsonAdapter<PassengersArguments?> =
            moshi.adapter(PassengersArguments::class.java, emptySet(), "passengers")

    private val cabinClassAdapter: JsonAdapter<CabinClassArguments?> =
            moshi.adapter(CabinClassArguments::class.java, emptySet(), "cabinClass")

    /**
     * The itinerary value is decoded as ItineraryReturnArguments, so the JSON under that key must
     * match that type's own adapter.
     */
    private val itineraryAdapter: JsonAdapter<ItineraryReturnArguments?> =
            moshi.adapter(ItineraryReturnArguments::class.java, emptySet(), "itinerary")

    override fun fromJson(reader: JsonReader): Any? {
        var passengers: PassengersArguments? = null
        var cabinClass: CabinClassArguments? = null
        var itinerary: ItineraryReturnArguments? = null
        var missingProperty: Set<Any> = emptySet()

        // Reading the start of the object must come before the loop, because hasNext and
        // selectName work on the names inside it.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> passengers = passengersAdapter.fromJson(reader)
                1 -> cabinClass = cabinClassAdapter.fromJson(reader)
                // Each known key hands the reader to the matching delegate, which consumes exactly
                // that key's value before the loop asks for the next name.
                2 -> itinerary = itineraryAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // All three properties are passed as they ended up after the loop, including nulls for any
        // key that never appeared.
        return SearchArguments.SearchReturnArguments(
                passengers = passengers,
                cabinClass = cabinClass,
                itinerary = itinerary)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value_ = value as SearchArguments.SearchReturnArguments
        // The output order is always passengers, cabinClass, itinerary, regardless of the key
        // order in any JSON that was read.
        writer.beginObject()
        writer.name("passengers")
        passengersAdapter.toJson(writer, value_.passengers)
        writer.name("cabinClass")
        cabinClassAdapter.toJson(writer, value_.cabinClass)
        writer.name("itinerary")
        itineraryAdapter.toJson(writer, value_.itinerary)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchArguments.SearchReturnArguments)"
}
