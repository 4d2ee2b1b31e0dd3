/*
 * Converts FareTypeResponse to and from JSON, treating is_active as a required non-null Boolean
 * and ticket as an optional string. Reading collects problems with is_active as messages instead
 * of failing at the first one. It then throws a single JsonDataException that joins them with
 * newlines, and builds the object only when no message was collected. Writing mirrors the two keys
 * in order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FareTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FareTypeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_active", "ticket")

    /**
     * Used for the required flag; fromJson treats a null result from this adapter as an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isActive")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "ticket")

    override fun fromJson(reader: JsonReader): FareTypeResponse {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String?> = emptySet()
        // isActive stays null until a non-null value is read. isActiveWasNull tells an explicit
        // null apart from a missing key, so each case adds exactly one message.
        var isActive: Boolean? = null
        var ticket: String? = null
        var isActiveWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val parsed = booleanAdapter.fromJson(reader)
                    if (parsed == null) {
                        // The error is recorded and reading goes on, so the remaining keys are
                        // still consumed and the reader stays positioned in the object.
                        errors = errors + Util.unexpectedNull("isActive", "is_active", reader).message
                        isActiveWasNull = true
                    } else {
                        isActive = parsed
                    }
                }
                1 ->
                    ticket = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"ticket": "x"} adds only the missing-property message, while {"is_active":
        // null} adds only the unexpected-null one, because the flag suppresses the second check.
        if (isActive == null && !isActiveWasNull) {
            errors = errors + Util.missingProperty("isActive", "is_active", reader).message
        }
        if (errors.isNotEmpty()) {
            // When there are several errors, the exception text lists one message per line.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertion on isActive holds here, because every path that leaves it null
        // added an error and threw above.
        return FareTypeResponse(
            isActive = isActive!!,
            ticket = ticket
        )
    }

    override fun toJson(writer: JsonWriter, value: FareTypeResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_active")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("ticket")
        nullableStringAdapter.toJson(writer, value.ticket)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FareTypeResponse)"
}
