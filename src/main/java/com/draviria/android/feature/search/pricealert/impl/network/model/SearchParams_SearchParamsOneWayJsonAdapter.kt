/*
 * Converts one-way search parameters between a JSON object and SearchParamsOneWay with Moshi's
 * streaming reader and writer. Nested adapters are resolved once in the constructor, and one list
 * adapter serves both the destination and origin station lists. fromJson reads keys in any order
 * and skips unknown ones. It records an explicit null or an absent key for the required
 * destination, origin and cabinClass, then throws one JsonDataException listing every problem.
 * toJson writes all six keys in a fixed order.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.android.feature.search.pricealert.impl.network.model.SearchParams.SearchParamsOneWay
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class SearchParams_SearchParamsOneWayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchParamsOneWay>() {
    /**
     * The branch numbers in fromJson come from this order: destination 0, origin 1, departureDate
     * 2, baggage 3, numberOfPassengers 4, cabinClass 5. Reordering or adding a name means
     * renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("destination", "origin", "departureDate", "baggage", "numberOfPassengers", "cabinClass")

    /**
     * Handles both destination and origin, since both are lists of Station.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Station>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Station::class.java), emptySet(), "destination")

    private val nullableDateRangeAdapter: JsonAdapter<DateRange?> =
        moshi.adapter(DateRange::class.java, emptySet(), "departureDate")

    private val nullableBaggageNumberTypeAdapter: JsonAdapter<BaggageNumberType?> =
        moshi.adapter(BaggageNumberType::class.java, emptySet(), "baggage")

    private val nullableNumberOfPassengersAdapter: JsonAdapter<NumberOfPassengers?> =
        moshi.adapter(NumberOfPassengers::class.java, emptySet(), "numberOfPassengers")

    private val cabinClassTypeAdapter: JsonAdapter<CabinClassType> =
        moshi.adapter(CabinClassType::class.java, emptySet(), "cabinClass")

    override fun fromJson(reader: JsonReader): SearchParamsOneWay {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String?> = emptySet()
        var destination: List<Station>? = null
        var origin: List<Station>? = null
        var departureDate: DateRange? = null
        var baggage: BaggageNumberType? = null
        var numberOfPassengers: NumberOfPassengers? = null
        var cabinClass: CabinClassType? = null

        // Each flag marks a key that was present with a null value, so the check after the loop
        // does not also report that key as missing.
        var destinationNull = false
        var originNull = false
        var cabinClassNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns -1 for any name not
            // listed.
            when (reader.selectName(options)) {
                0 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    // The error is stored rather than thrown, so the remaining keys are still read
                    // and all problems are reported together.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("destination", "destination", reader).message
                        destinationNull = true
                    } else {
                        destination = result
                    }
                }
                1 -> {
                    // origin goes through the same adapter and null handling as destination but
                    // has its own flag and variable.
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("origin", "origin", reader).message
                        originNull = true
                    } else {
                        origin = result
                    }
                }
                // departureDate, baggage and numberOfPassengers are optional: a null value or a
                // missing key leaves them null without an error.
                2 -> departureDate = nullableDateRangeAdapter.fromJson(reader)
                3 -> baggage = nullableBaggageNumberTypeAdapter.fromJson(reader)
                4 -> numberOfPassengers = nullableNumberOfPassengersAdapter.fromJson(reader)
                5 -> {
                    val result = cabinClassTypeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("cabinClass", "cabinClass", reader).message
                        cabinClassNull = true
                    } else {
                        cabinClass = result
                    }
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, however deeply
                    // nested, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"origin": [...], "cabinClass": ...} has no destination key:
        // destinationNull is false and destination is null, so a missing-property message is
        // added. If destination had been null in the JSON, only the unexpected-null message from
        // the loop would be present.
        if (!destinationNull && destination == null) {
            errors = errors + Util.missingProperty("destination", "destination", reader).message
        }
        if (!originNull && origin == null) {
            errors = errors + Util.missingProperty("origin", "origin", reader).message
        }
        if (!cabinClassNull && cabinClass == null) {
            errors = errors + Util.missingProperty("cabinClass", "cabinClass", reader).message
        }
        // When the JSON has none of the three required keys, three missing-property messages are
        // joined by newlines into one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! operators are reached only with no errors, and every path that leaves a required
        // value null adds an error, so they cannot throw here.
        return SearchParamsOneWay(
            destination = destination!!,
            origin = origin!!,
            departureDate = departureDate,
            baggage = baggage,
            numberOfPassengers = numberOfPassengers,
            cabinClass = cabinClass!!
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchParamsOneWay?) {
        // A null value is refused. Callers who need to write null wrap this adapter with
        // nullSafe(), which intercepts null first.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is always written in this order. Null optional values are handed to their
        // adapters unchanged.
        writer.beginObject()
        writer.name("destination")
        listOfNullableEAdapter.toJson(writer, value.destination)
        writer.name("origin")
        listOfNullableEAdapter.toJson(writer, value.origin)
        writer.name("departureDate")
        nullableDateRangeAdapter.toJson(writer, value.departureDate)
        writer.name("baggage")
        nullableBaggageNumberTypeAdapter.toJson(writer, value.baggage)
        writer.name("numberOfPassengers")
        nullableNumberOfPassengersAdapter.toJson(writer, value.numberOfPassengers)
        writer.name("cabinClass")
        cabinClassTypeAdapter.toJson(writer, value.cabinClass)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SearchParams.SearchParamsOneWay)"
}
