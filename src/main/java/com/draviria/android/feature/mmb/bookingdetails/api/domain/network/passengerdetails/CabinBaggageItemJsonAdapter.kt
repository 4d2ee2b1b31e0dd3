/*
 * Converts CabinBaggageItem to and from a JSON object with the keys category, dimensions, weight
 * and is_request_in_progress. Reading walks the object once. It picks each known key by its
 * position in options and hands the value to the matching nested adapter, each built from the
 * Moshi instance at construction. Only category is required: a null or missing category is
 * recorded as an error message, and all messages are thrown together as one JsonDataException
 * after the object is closed. Writing emits the four keys in a fixed order through the same
 * adapters.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CabinBaggageItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CabinBaggageItem>() {

    /**
     * Key order matters: selectName returns the index of the matched name in this list, and the
     * when branches 0 to 3 in fromJson depend on that order.
     */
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

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isRequestInProgress",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"CabinBaggageItem"})"

    override fun fromJson(reader: JsonReader): CabinBaggageItem {
        var category: String? = null
        var categoryWasNull = false
        var dimensions: BaggageDimensions? = null
        var weight: Int? = null
        var isRequestInProgress: Boolean? = null
        var _errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When category is JSON null, the run block records the error, sets
                // categoryWasNull and yields null, so continue skips the assignment. A later
                // duplicate category key can still set a non-null value, but the stored error
                // makes the object fail anyway.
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
                3 -> isRequestInProgress = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // categoryWasNull keeps a null category from also being reported as missing. For example,
        // {"category": null} yields one unexpected-null message, while {} yields only the
        // missing-property one.
        if (category == null && !categoryWasNull) {
            _errors += Util.missingProperty("category", "category", reader).message
        }

        if (_errors.size > 0) {
            throw JsonDataException(_errors.joinToString("\n"))
        }

        return CabinBaggageItem(
            category = requireNotNull(category),
            dimensions = dimensions,
            weight = weight,
            isRequestInProgress = isRequestInProgress,
        )
    }

    override fun toJson(writer: JsonWriter, value: CabinBaggageItem?) {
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
        nullableBooleanAdapter.toJson(writer, value.isRequestInProgress)
        writer.endObject()
    }
}
