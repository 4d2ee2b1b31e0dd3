/*
 * Reads and writes the single version field of Metadata with Moshi. It falls back to the
 * constructor default when the key is absent but still rejects an explicit null.
 */
package com.draviria.android.feature.sensor.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Metadata>() {

    private val options: JsonReader.Options = JsonReader.Options.of("version")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "version")

    override fun toString(): String = "GeneratedJsonAdapter(Metadata)"

    override fun fromJson(reader: JsonReader): Metadata? {
        // Unlike the other adapters here, flag0 marks that a non-null version was read, not that a
        // null was seen, and it chooses between the explicit and the default constructor.
        var version: String? = null
        var flag0 = false
        var errors = emptySet<String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // For example, {} builds Metadata(), {"version":null} throws, and {"version":"x"}
                // keeps "x". On a repeated key the last non-null value wins.
                0 -> when (val v = this.stringAdapter.fromJson(reader)) {
                    null ->
                        errors = errors + Util.unexpectedNull("version", "version", reader).message
                    else -> {
                        version = v
                        flag0 = true
                    }
                }
            }
        }
        reader.endObject()
        // A null version fails the parse even if another occurrence of the key carried a value.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        // Fall back to the default version when the field was absent
        return if (flag0) Metadata(
            version = version!!
        ) else Metadata()
    }

    /**
     * The version is always written, even when it equals the default.
     */
    override fun toJson(writer: JsonWriter, value: Metadata?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        this.stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
