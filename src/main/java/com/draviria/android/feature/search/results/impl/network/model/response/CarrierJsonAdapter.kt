/*
 * Reads and writes the two-key JSON object of a Carrier. Both keys are optional and nullable, so a
 * missing, null or unknown key never causes an error. Unknown keys are skipped, and a repeated key
 * keeps its last value.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class CarrierJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Carrier>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "code")
    /**
     * One String adapter serves both fields, with name at index 0 and code at index 1.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Carrier {
        val errors = emptySet<String>()
        reader.beginObject()
        var _String: String? = null
        var _String2: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _String = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    _String2 = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // Example: {"code":"XY"} yields Carrier(name = null, code = "XY").
        return Carrier(/* name */ _String, /* code */ _String2)
    }

    override fun toJson(writer: JsonWriter, value: Carrier?) {
        // A null Carrier cannot be written directly; wrapping the adapter with nullSafe() writes
        // it as a JSON null instead.
        if (value === null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val carrier = value
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, carrier.name)
        writer.name("code")
        nullableStringAdapter.toJson(writer, carrier.code)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Carrier)"
    }
}
