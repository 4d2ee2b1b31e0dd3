/*
 * Reads and writes CheckedBaggageItem as a JSON object with the keys category, dimensions, weight
 * and is_request_in_progress. Unlike the cabin adapter, two keys are required here: category and
 * is_request_in_progress must both be present and non-null. fromJson scans every name, routes
 * known ones by their index in options to nested adapters created from the Moshi instance at
 * construction, and skips unknown ones. Problems are gathered in a set and thrown together once
 * the object is closed, so one bad object reports every failing key. toJson writes all four keys
 * in a fixed order.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckedBaggageItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckedBaggageItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "category",
        "dimensions",
        "weight",
        "is_request_in_progress",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "category",
    )

    private val nullableBaggageDimensionsAdapter: JsonAdapter<BaggageDimensions?> =
        moshi.adapter(
            BaggageDimensions::class.java,
            emptySet(),
            "dimensions",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "weight",
    )

    /**
     * Typed as a non-null Boolean, so the null branch for is_request_in_progress in fromJson only
     * runs if this adapter hands back null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isRequestInProgress",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"CheckedBaggageItem"})"

    override fun fromJson(reader: JsonReader): CheckedBaggageItem {
        var category: String? = null
        var categoryWasNull = false
        var dimensions: BaggageDimensions? = null
        var weight: Int? = null
        var isRequestInProgress: Boolean? = null
        var isRequestInProgressWasNull = false
        var _errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> category = stringAdapter.fromJson(reader) ?: run {
                    _errors += Util.unexpectedNull(
                        "category",
                        "category",
                        reader
                    ).message
                    categoryWasNull = true
                    null
                } ?: continue


                1 -> dimensions = nullableBaggageDimensionsAdapter.fromJson(reader)
                2 -> weight = nullableIntAdapter.fromJson(reader)
                // Same pattern as category: a null result records an unexpectedNull message with
                // both the property and JSON names, flags isRequestInProgressWasNull and skips the
                // assignment via continue.
                3 -> isRequestInProgress = booleanAdapter.fromJson(reader) ?: run {
                    _errors += Util.unexpectedNull(
                        "isRequestInProgress",
                        "is_request_in_progress",
                        reader
                    ).message
                    isRequestInProgressWasNull = true
                    null
                } ?: continue

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (category == null && !categoryWasNull) {
            _errors += Util.missingProperty("category", "category", reader).message
        }

        // Runs after the loop, so both required keys are checked. An object missing both, such as
        // {"weight": 5}, yields two messages joined by a newline.
        if (isRequestInProgress == null && !isRequestInProgressWasNull) {
            _errors += Util.missingProperty("isRequestInProgress", "is_request_in_progress", reader).message
        }

        if (_errors.size > 0) {
            throw JsonDataException(_errors.joinToString("\n"))
        }

        // Both non-null assertions hold here: a null category or isRequestInProgress always added
        // a message above, and any message throws first.
        return CheckedBaggageItem(
            category = requireNotNull(category),
            dimensions = dimensions,
            weight = weight,
            isRequestInProgress = isRequestInProgress!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckedBaggageItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("dimensions")
        nullableBaggageDimensionsAdapter.toJson(writer, value.dimensions)
        writer.name("weight")
        nullableIntAdapter.toJson(writer, value.weight)
        writer.name("is_request_in_progress")
        booleanAdapter.toJson(writer, value.isRequestInProgress)
        writer.endObject()
    }
}
