/*
 * Converts multicity search parameters between a JSON object and SearchParamsMulticity using
 * Moshi's streaming reader and writer. The constructor gets one nested adapter per property from
 * the given Moshi instance, and both directions pass each property's value through those adapters.
 * fromJson accepts keys in any order and skips unknown ones. It collects every problem with the
 * required stops and cabinClass and then throws them together in one JsonDataException. toJson
 * always writes all four keys in one fixed order.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.android.feature.search.pricealert.impl.network.model.SearchParams.SearchParamsMulticity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class SearchParams_SearchParamsMulticityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchParamsMulticity>() {
    /**
     * selectName returns a position in this list, so the branch numbers in fromJson must match
     * this order: stops is 0, baggage 1, numberOfPassengers 2, cabinClass 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stops", "baggage", "numberOfPassengers", "cabinClass")

    /**
     * Reads and writes the stops list, delegating each element to Moshi's adapter for
     * SearchParamsSimpleOneWay.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<SearchParamsSimpleOneWay>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SearchParamsSimpleOneWay::class.java), emptySet(), "stops")

    private val nullableBaggageNumberTypeAdapter: JsonAdapter<BaggageNumberType> =
        moshi.adapter(BaggageNumberType::class.java, emptySet(), "baggage")

    private val nullableNumberOfPassengersAdapter: JsonAdapter<NumberOfPassengers> =
        moshi.adapter(NumberOfPassengers::class.java, emptySet(), "numberOfPassengers")

    private val cabinClassTypeAdapter: JsonAdapter<CabinClassType> =
        moshi.adapter(CabinClassType::class.java, emptySet(), "cabinClass")

    override fun fromJson(reader: JsonReader): SearchParamsMulticity {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String?> = emptySet()
        var stops: List<SearchParamsSimpleOneWay>? = null
        var baggage: BaggageNumberType? = null
        var numberOfPassengers: NumberOfPassengers? = null
        var cabinClass: CabinClassType? = null
        // These flags separate an explicit JSON null from an absent key, so a null stops or
        // cabinClass is reported only as an unexpected null and not also as missing.
        var stopsNull = false
        var cabinClassNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and falls to the skipping branch.
            when (reader.selectName(options)) {
                0 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)

                    // A null list is recorded as an error instead of being thrown, so reading
                    // continues and later problems are reported as well.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("stops", "stops", reader).message
                        stopsNull = true
                    } else {
                        stops = result
                    }
                }
                1 -> {
                    // baggage and numberOfPassengers are optional: a null value or a missing key
                    // leaves them null without an error.
                    baggage = nullableBaggageNumberTypeAdapter.fromJson(reader)
                }
                2 -> {
                    numberOfPassengers = nullableNumberOfPassengersAdapter.fromJson(reader)
                }
                3 -> {
                    val result = cabinClassTypeAdapter.fromJson(reader)

                    if (result == null) {
                        errors = errors + Util.unexpectedNull("cabinClass", "cabinClass", reader).message
                        cabinClassNull = true
                    } else {
                        cabinClass = result
                    }
                }
                -1 -> {
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the reader stays in step for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"cabinClass": …} with no stops key leaves stopsNull false and stops null,
        // which adds a missing-property message. {"stops": null} adds only the unexpected-null
        // message from the loop.
        if (!stopsNull && stops == null) {
            errors = errors + Util.missingProperty("stops", "stops", reader).message
        }
        if (cabinClass == null && !cabinClassNull) {
            errors = errors + Util.missingProperty("cabinClass", "cabinClass", reader).message
        }
        // If both stops and cabinClass are missing, the exception message is their two messages
        // joined by a newline.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! operators cannot fail here, because every path that leaves stops or cabinClass
        // null has already added an error and thrown.
        return SearchParamsMulticity(
            stops = stops!!,
            baggage = baggage,
            numberOfPassengers = numberOfPassengers,
            cabinClass = cabinClass!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchParamsMulticity?) {
        // A null value is rejected. Writing nulls needs this adapter wrapped with nullSafe(),
        // which handles null before this method is called.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order they were read in. Optional values
        // go to their adapters as they are, even when null.
        writer.beginObject()
        writer.name("stops")
        listOfNullableEAdapter.toJson(writer, value.stops)
        writer.name("baggage")
        nullableBaggageNumberTypeAdapter.toJson(writer, value.baggage)
        writer.name("numberOfPassengers")
        nullableNumberOfPassengersAdapter.toJson(writer, value.numberOfPassengers)
        writer.name("cabinClass")
        cabinClassTypeAdapter.toJson(writer, value.cabinClass)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchParams.SearchParamsMulticity)"
}
