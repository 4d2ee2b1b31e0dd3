/*
 * Converts a person's name between JSON and UpdateUnfinishedBookingInput.PersonName, where first
 * and last are required strings and middle is optional. fromJson reads the whole object, gathers
 * every problem with the required names into one set of messages, and only then either throws a
 * single JsonDataException or builds the result. toJson writes all three names in a fixed order.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateUnfinishedBookingInput_PersonNameJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateUnfinishedBookingInput.PersonName>() {
    private val options: JsonReader.Options = JsonReader.Options.of("first", "last", "middle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "first")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "middle")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UpdateUnfinishedBookingInput.PersonName {
        // Problems are collected and reported together once the whole object has been read.
        var errors: Set<String?> = emptySet()
        var first: String? = null
        var last: String? = null
        var middle: String? = null
        // These flags separate a key given as JSON null from a key that never appeared, so each
        // required name gets the matching message: unexpectedNull for the first case,
        // missingProperty for the second.
        var firstSetToNull = false
        var lastSetToNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result is recorded instead of thrown, so reading goes on and later
                    // problems are reported too; a later non-null value for the same key still
                    // sets first, but the flag and message stay, so the object is rejected.
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("first", "first", reader).message
                        firstSetToNull = true
                    } else {
                        first = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("last", "last", reader).message
                        lastSetToNull = true
                    } else {
                        last = result
                    }
                }
                2 -> middle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"first": null, "middle": "J"} yields an unexpected-null message for first and
        // a missing-property message for last, joined by a newline into one exception.
        if (!firstSetToNull && first == null) {
            errors = errors + Util.missingProperty("first", "first", reader).message
        }
        if (last == null && !lastSetToNull) {
            errors = errors + Util.missingProperty("last", "last", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // This is reached only with no errors, which means neither flag is set and both first and
        // last are non-null, so the !! operators do not throw.
        return UpdateUnfinishedBookingInput.PersonName(first!!, last!!, middle)
    }

    override fun toJson(writer: JsonWriter, value: UpdateUnfinishedBookingInput.PersonName?) {
        // A null PersonName is refused; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("first")
        stringAdapter.toJson(writer, value.first)
        writer.name("last")
        stringAdapter.toJson(writer, value.last)
        writer.name("middle")
        nullableStringAdapter.toJson(writer, value.middle)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("UpdateUnfinishedBookingInput.PersonName").append(')')
    }
}
