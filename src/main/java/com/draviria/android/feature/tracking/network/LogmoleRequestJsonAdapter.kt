/*
 * Converts a LogmoleRequest to and from JSON with Moshi, handing the event list to the adapter
 * Moshi supplies for List<Event>. Reading skips unknown keys, rejects an explicit null bulk and
 * uses an empty list when bulk is missing. Writing always emits the bulk key.
 */
package com.draviria.android.feature.tracking.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class LogmoleRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogmoleRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("bulk")

    private val bulkAdapter: JsonAdapter<List<LogmoleRequest.Event>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LogmoleRequest.Event::class.java), emptySet(),
            "bulk")

    override fun fromJson(reader: JsonReader): LogmoleRequest? {
        var result: LogmoleRequest? = null
        // Null values are collected and reported together after the whole object was read.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var bulk: List<LogmoleRequest.Event>? = null
        // Each bit starts set and is cleared when its key is seen; bit 0 tracks bulk.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = bulkAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("bulk", "bulk", reader).message
                    } else {
                        bulk = value
                    }
                    // Cleared even for a null value; in that case the error check below throws
                    // before the result is built.
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // mask0 equals ~1 only when bulk appeared, so {"bulk":[]} takes this branch with an empty
        // list, while {} keeps mask0 at -1 and takes the default branch.
        result = if (mask0 == 0x00000001.inv()) {
            LogmoleRequest(
                bulk = bulk!!
            )
        } else {
            LogmoleRequest(
                bulk = bulk ?: emptyList())
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: LogmoleRequest?) {
        if (value == null) {
            // Null requests are not written as JSON null; callers must wrap the adapter to allow
            // them.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bulk")
        bulkAdapter.toJson(writer, value.bulk)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LogmoleRequest").append(')')
    }
}
