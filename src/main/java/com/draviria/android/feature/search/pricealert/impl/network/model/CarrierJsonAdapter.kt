/*
 * Reads and writes Carrier as a JSON object whose code, name and type all go through one nullable
 * String adapter.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR")
internal class CarrierJsonAdapter(moshi: Moshi) : JsonAdapter<Carrier>() {

    /**
     * This order fixes selectName's indices: 0 is code, 1 is name and 2 is type. toJson writes the
     * keys in this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "type")

    /**
     * One adapter serves all three fields, since they share the String? type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    /**
     * Fields absent from the JSON stay null and a repeated key keeps its last value, so an empty
     * object yields a Carrier of three nulls.
     */
    override fun fromJson(reader: JsonReader): Carrier {
        val errors = emptySet<String>()
        var code: String? = null
        var name: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the options list, for which selectName gives -1, are skipped
                    // together with their values, so new server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return Carrier(
            code = code,
            name = name,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: Carrier?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Carrier)"
}
