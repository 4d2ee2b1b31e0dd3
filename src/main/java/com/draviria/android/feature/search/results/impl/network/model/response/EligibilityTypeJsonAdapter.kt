/*
 * Reads and writes EligibilityType as a JSON object that holds two nullable Boolean flags, both
 * passed through a single Boolean adapter obtained from Moshi. fromJson matches each key by its
 * position in the options table, skips unknown keys, and builds the object after the closing
 * brace. toJson emits both keys in the same order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EligibilityTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EligibilityType>() {
    /**
     * Position 0 maps to changeHappenedInTopThree and position 1 maps to changeHappenedInTopTen in
     * the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("changeHappenedInTopThree", "changeHappenedInTopTen"
            )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(java.lang.Boolean::class.java, emptySet(), "changeHappenedInTopThree")

    public override fun fromJson(reader: JsonReader): EligibilityType? {
        var changeHappenedInTopThree: Boolean? = null
        var changeHappenedInTopTen: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> changeHappenedInTopThree = nullableBooleanAdapter.fromJson(reader)
                1 -> changeHappenedInTopTen = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the input stays null; for example,
        // {"changeHappenedInTopTen":false,"extra":1} gives EligibilityType(null, false) once
        // "extra" is skipped.
        return EligibilityType(
            changeHappenedInTopThree = changeHappenedInTopThree,
            changeHappenedInTopTen = changeHappenedInTopTen
        )
    }

    public override fun toJson(writer: JsonWriter, value: EligibilityType?) {
        // A null root throws instead of writing JSON null, so callers that need null support wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("changeHappenedInTopThree")
        nullableBooleanAdapter.toJson(writer, value.changeHappenedInTopThree)
        writer.name("changeHappenedInTopTen")
        nullableBooleanAdapter.toJson(writer, value.changeHappenedInTopTen)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(")
            append("EligibilityType")
            append(')')
        }
}
