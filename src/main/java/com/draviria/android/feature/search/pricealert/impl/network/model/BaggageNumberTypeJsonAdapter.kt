/*
 * Reads and writes BaggageNumberType as a JSON object with handBag and holdBag, both handled by
 * one nullable Int adapter.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR")
internal class BaggageNumberTypeJsonAdapter(moshi: Moshi) : JsonAdapter<BaggageNumberType>() {

    /**
     * This order fixes the indices that selectName returns: 0 is handBag and 1 is holdBag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("handBag", "holdBag")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "handBag")

    /**
     * Keys missing from the object leave their field null, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): BaggageNumberType {
        val errors = emptySet<String>()
        var handBag: Int? = null
        var holdBag: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> handBag = nullableIntAdapter.fromJson(reader)
                1 -> holdBag = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // A key outside the options, for which selectName gives -1, is skipped
                    // together with its value, so extra server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return BaggageNumberType(
            handBag = handBag,
            holdBag = holdBag
        )
    }

    override fun toJson(writer: JsonWriter, value: BaggageNumberType?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written in the same order as the options, each followed by whatever the
        // Int adapter writes for its count.
        writer.beginObject()
        writer.name("handBag")
        nullableIntAdapter.toJson(writer, value.handBag)
        writer.name("holdBag")
        nullableIntAdapter.toJson(writer, value.holdBag)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BaggageNumberType)"
}
