/*
 * Converts WeightValue to and from JSON with Moshi, reading the value and unit keys in any order
 * and handing each one to the Moshi adapter for its type. Keys it does not know are skipped, and a
 * key that is absent leaves its field null. Writing emits value first and then unit.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class WeightValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeightValue>() {

    /**
     * The indices match the when branches in fromJson: 0 is value and 1 is unit. For any other
     * key, selectName returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

    /**
     * Uses the boxed Integer type rather than primitive int, so a JSON null can decode to a null
     * value.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

    private val nullableWeightUnitAdapter: JsonAdapter<WeightValue.WeightUnit?> =
        moshi.adapter(WeightValue.WeightUnit::class.java, emptySet(), "unit")

    override fun fromJson(reader: JsonReader): WeightValue {
        val errors = emptySet<String>()
        reader.beginObject()
        var value: Int? = null
        var unit: WeightValue.WeightUnit? = null
        // Each key overwrites its local, so if a key appears twice, the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = nullableIntAdapter.fromJson(reader)
                1 -> unit = nullableWeightUnitAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return WeightValue(value, unit)
    }

    override fun toJson(writer: JsonWriter, value: WeightValue?) {
        // Null is rejected rather than written. Callers that may pass null must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableIntAdapter.toJson(writer, value.value)
        writer.name("unit")
        nullableWeightUnitAdapter.toJson(writer, value.unit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WeightValue)"
}
