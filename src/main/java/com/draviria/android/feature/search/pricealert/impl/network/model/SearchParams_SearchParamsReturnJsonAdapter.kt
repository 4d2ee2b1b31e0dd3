/*
 * Converts return-trip search parameters between a JSON object and SearchParamsReturn with Moshi's
 * streaming reader and writer. The constructor resolves the nested adapters once, and one list
 * adapter serves both destination and origin. fromJson reads keys in any order and skips unknown
 * ones. It collects errors for the required destination, origin and cabinClass, whether null or
 * absent, and throws them together once the object is closed. toJson writes all seven keys in a
 * fixed order. The adapter is declared over the nullable type, but fromJson as shown never returns
 * null.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.android.feature.search.pricealert.impl.network.model.SearchParams.SearchParamsReturn
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class SearchParams_SearchParamsReturnJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchParamsReturn?>() {
    /**
     * The position of each name is the branch number selectName returns in fromJson: destination 0
     * through cabinClass 6. Any change to this list must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "destination",
        "origin",
        "departureDate",
        "returnDate",
        "baggage",
        "numberOfPassengers",
        "cabinClass",
    )

    /**
     * Handles both destination and origin, since both are lists of Station.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Station>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Station::class.java), emptySet(), "destination")

    private val nullableDateRangeAdapter: JsonAdapter<DateRange?> =
        moshi.adapter(DateRange::class.java, emptySet(), "departureDate")

    /**
     * Converts the returnDate property, which is typed as SearchParamReturnType rather than
     * DateRange like departureDate.
     */
    private val nullableSearchParamReturnTypeAdapter: JsonAdapter<SearchParamReturnType?> =
        moshi.adapter(SearchParamReturnType::class.java, emptySet(), "returnDate")

    private val nullableBaggageNumberTypeAdapter: JsonAdapter<BaggageNumberType?> =
        moshi.adapter(BaggageNumberType::class.java, emptySet(), "baggage")

    private val nullableNumberOfPassengersAdapter: JsonAdapter<NumberOfPassengers?> =
        moshi.adapter(NumberOfPassengers::class.java, emptySet(), "numberOfPassengers")

    private val cabinClassTypeAdapter: JsonAdapter<CabinClassType> =
        moshi.adapter(CabinClassType::class.java, emptySet(), "cabinClass")

    override fun fromJson(reader: JsonReader): SearchParamsReturn? {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String?> = emptySet()
        var destination: List<Station>? = null
        var origin: List<Station>? = null
        var departureDate: DateRange? = null
        var returnDate: SearchParamReturnType? = null
        var baggage: BaggageNumberType? = null
        var numberOfPassengers: NumberOfPassengers? = null
        var cabinClass: CabinClassType? = null
        // Set when a required key is present with a JSON null, so the key is reported once as an
        // unexpected null rather than also as missing.
        var destinationNull = false
        var originNull = false
        var cabinClassNull = false

        reader.beginObject()

        while (reader.hasNext()) {
            // Each recognised key gives its index in options. Anything else gives -1.
            when (reader.selectName(options)) {
                0 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    // The error is stored instead of thrown, so reading continues and every
                    // failing field can be reported together.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("destination", "destination", reader).message
                        destinationNull = true
                    } else {
                        destination = result
                    }
                }
                1 -> {
                    // origin uses the same list adapter as destination, with its own flag and
                    // variable.
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("origin", "origin", reader).message
                        originNull = true
                    } else {
                        origin = result
                    }
                }
                // departureDate, returnDate, baggage and numberOfPassengers are optional: null or
                // absent values leave them null with no error.
                2 -> departureDate = nullableDateRangeAdapter.fromJson(reader)
                3 -> returnDate = nullableSearchParamReturnTypeAdapter.fromJson(reader)
                4 -> baggage = nullableBaggageNumberTypeAdapter.fromJson(reader)
                5 -> numberOfPassengers = nullableNumberOfPassengersAdapter.fromJson(reader)
                6 -> {
                    val result = cabinClassTypeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("cabinClass", "cabinClass", reader).message
                        cabinClassNull = true
                    } else {
                        cabinClass = result
                    }
                }
                -1 -> {
                    // Unknown keys and their full values are discarded, so extra fields in the
                    // JSON are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"destination": null, "cabinClass": …} yields an unexpected-null message
        // for destination from the loop and a missing-property message for origin here.
        // destination is not reported twice because destinationNull is true.
        if (!destinationNull && destination == null) {
            errors = errors + Util.missingProperty("destination", "destination", reader).message
        }
        if (!originNull && origin == null) {
            errors = errors + Util.missingProperty("origin", "origin", reader).message
        }
        if (!cabinClassNull && cabinClass == null) {
            errors = errors + Util.missingProperty("cabinClass", "cabinClass", reader).message
        }
        // All collected messages are joined with newlines into a single JsonDataException.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! operators are safe to reach only because any null required value has already
        // added an error and caused the throw above.
        return SearchParamsReturn(
            destination = destination!!,
            origin = origin!!,
            departureDate = departureDate,
            returnDate = returnDate,
            baggage = baggage,
            numberOfPassengers = numberOfPassengers,
            cabinClass = cabinClass!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchParamsReturn?) {
        // A null value is refused. Callers who need to write null wrap this adapter with
        // nullSafe(), which handles null before this method is called.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven keys are always written in this order. Null optional values, including
        // returnDate, are passed to their adapters unchanged.
        writer.beginObject()
        writer.name("destination")
        listOfNullableEAdapter.toJson(writer, value.destination)
        writer.name("origin")
        listOfNullableEAdapter.toJson(writer, value.origin)
        writer.name("departureDate")
        nullableDateRangeAdapter.toJson(writer, value.departureDate)
        writer.name("returnDate")
        nullableSearchParamReturnTypeAdapter.toJson(writer, value.returnDate)
        writer.name("baggage")
        nullableBaggageNumberTypeAdapter.toJson(writer, value.baggage)
        writer.name("numberOfPassengers")
        nullableNumberOfPassengersAdapter.toJson(writer, value.numberOfPassengers)
        writer.name("cabinClass")
        cabinClassTypeAdapter.toJson(writer, value.cabinClass)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SearchParams.SearchParamsReturn)"
}
