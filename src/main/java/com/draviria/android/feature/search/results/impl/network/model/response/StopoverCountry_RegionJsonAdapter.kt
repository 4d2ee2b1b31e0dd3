/*
 * Converts between JSON objects and StopoverCountry.Region values with Moshi, where "name" is the
 * only recognized key and must be present and non-null. fromJson reads the object once and
 * collects problems into a set of messages instead of stopping at the first one. It then throws a
 * single JsonDataException that joins those messages with newlines.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StopoverCountry_RegionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopoverCountry.Region>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    override fun fromJson(reader: JsonReader): StopoverCountry.Region {
        var _errorMessages: Set<String?> = setOf()
        var _name: String? = null
        // Records that "name" appeared with an explicit null, so the missing-property check after
        // the loop does not add a second message for the same key.
        var _isSet_name = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        _isSet_name = true
                        _errorMessages += Util.unexpectedNull("name", "name", reader).message!!
                        // Skips the assignment so _name stays null; the exception thrown after
                        // endObject reports this case.
                        continue
                    }
                    _name = _value
                }
                -1 -> {
                    // Unknown keys make selectName return -1, and both the name and its value are
                    // consumed so the reader is positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null was already reported above, so only report a truly absent name
        if (_name == null && !_isSet_name) {
            _errorMessages += Util.missingProperty("name", "name", reader).message!!
        }
        if (_errorMessages.isNotEmpty()) {
            throw JsonDataException(_errorMessages.joinToString("\n"))
        }
        // Reaching here means no message was collected, so _name is non-null and the cast cannot
        // fail.
        return StopoverCountry.Region(
            name = _name as String
        )
    }

    override fun toJson(writer: JsonWriter, value_: StopoverCountry.Region?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("StopoverCountry.Region").append(')')
    }
}
