/*
 * Reads a JSON null as an empty string and any other token through nextString, so the property
 * never gets null; writing passes the value through, and a null is written as JSON null.
 */
package com.draviria.android.app.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class NullToEmptyStringAdapter : JsonAdapter<String>() {

    override fun fromJson(reader: JsonReader): String {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> {
                // The null token has to be consumed so the reader moves past it.
                reader.nextNull<Unit>()
                ""
            }
            else -> reader.nextString()
        }
    }

    override fun toJson(writer: JsonWriter, value: String?) {
        writer.value(value)
    }
}
