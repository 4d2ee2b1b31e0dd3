/*
 * Reads and writes DeleteUnfinishedBookingPayload as a JSON object with one boolean field named
 * success. The boolean itself is handled by an adapter obtained from Moshi. fromJson collects each
 * problem it finds into a set and throws them together as one JsonDataException after the object
 * is closed. toJson refuses null.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeleteUnfinishedBookingPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteUnfinishedBookingPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "success")
    
    override fun toString(): String = "GeneratedJsonAdapter(DeleteUnfinishedBookingPayload)"
    
    override fun fromJson(reader: JsonReader): DeleteUnfinishedBookingPayload? {
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var success: Boolean? = null
        // Separates an explicit null, which is already reported, from an absent field, so that a
        // null is not reported again as missing.
        var successSetToNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("success", "success", reader).message
                        successSetToNull = true
                    } else {
                        success = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName gives -1 for any name other than success, and that field's value
                    // is skipped, so unknown fields are ignored.
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        if (success == null && !successSetToNull) {
            errors = errors + Util.missingProperty("success", "success", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching this line means no errors were collected, so success was set and the non-null
        // assertion holds. For example, {"success":null,"extra":1} skips extra and throws with the
        // unexpected-null message.
        return DeleteUnfinishedBookingPayload(
            success = success!!
        )
    }
    
    override fun toJson(writer: JsonWriter, value: DeleteUnfinishedBookingPayload?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
