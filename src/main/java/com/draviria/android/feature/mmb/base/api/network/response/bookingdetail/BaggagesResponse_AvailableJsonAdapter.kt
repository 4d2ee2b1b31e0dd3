/*
 * Converts the Available object, whose only known key is "combinations", to and from JSON. The
 * combinations value is handed to the Combinations adapter looked up from the constructor's Moshi
 * instance. Other keys are skipped, and an absent key leaves combinations null. Writing always
 * emits the single combinations name.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaggagesResponse_AvailableJsonAdapter(moshi: Moshi) : JsonAdapter<BaggagesResponse.Available>() {

    private val nullableCombinationsAdapter: JsonAdapter<BaggagesResponse.Available.Combinations?> =
        moshi.adapter(BaggagesResponse.Available.Combinations::class.java, emptySet(), "combinations")
    private val options = JsonReader.Options.of("combinations")

    override fun fromJson(reader: JsonReader): BaggagesResponse.Available? {
        val missingProperties = emptySet<Any>()

        // This stays null unless the key appears, so {} parses to Available(combinations = null).
        var combinations: BaggagesResponse.Available.Combinations? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> combinations = nullableCombinationsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // The unmatched value is consumed in full, so an unknown nested object or
                    // array cannot throw the loop out of step.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (missingProperties.isNotEmpty()) {
            throw JsonDataException(missingProperties.joinToString("\n"))
        }

        return BaggagesResponse.Available(
            combinations = combinations
        )
    }

    override fun toJson(writer: JsonWriter, value: BaggagesResponse.Available?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("combinations")
        nullableCombinationsAdapter.toJson(writer, value.combinations)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("BaggagesResponse.Available")
            append(')')
        }
}
