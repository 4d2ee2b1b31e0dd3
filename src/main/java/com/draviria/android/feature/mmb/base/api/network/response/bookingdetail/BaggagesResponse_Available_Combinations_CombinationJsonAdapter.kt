/*
 * Reads and writes one Combination, an object whose only known key is "indices", holding a list of
 * integers. Unknown keys are skipped, an absent "indices" yields null, and toJson always writes
 * the indices name followed by the list.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BaggagesResponse_Available_Combinations_CombinationJsonAdapter(moshi: Moshi) : JsonAdapter<BaggagesResponse.Available.Combinations.Combination>() {

    private val options = JsonReader.Options.of("indices")
    /**
     * The element type java.lang.Integer is the boxed form that matches List<Int?>, so null
     * entries are allowed: [0,null,2] reads as listOf(0, null, 2).
     */
    private val nullableListOfNullableEAdapter =
        moshi.adapter<List<Int?>>(
            Types.newParameterizedType(
                List::class.java, java.lang.Integer::class.java
            ),
            emptySet(),
            "indices"
        )

    override fun fromJson(reader: JsonReader): BaggagesResponse.Available.Combinations.Combination? {
        val missingProperties = emptySet<Any>()

        // This is left null when the key is missing, while an explicit "indices":[] gives an empty
        // list instead.
        var indices: List<Int?>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> indices = nullableListOfNullableEAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // Calling skipName and then skipValue removes both halves of an unknown entry
                    // such as "extra":{"a":1} before the next hasNext check.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (missingProperties.isNotEmpty()) {
            throw JsonDataException(missingProperties.joinToString("\n"))
        }

        return BaggagesResponse.Available.Combinations.Combination(
            indices = indices
        )
    }

    override fun toJson(writer: JsonWriter, value: BaggagesResponse.Available.Combinations.Combination?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("indices")
        nullableListOfNullableEAdapter.toJson(writer, value.indices)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(64) {
            append("GeneratedJsonAdapter(").append("BaggagesResponse.Available.Combinations.Combination")
            append(')')
        }
}
