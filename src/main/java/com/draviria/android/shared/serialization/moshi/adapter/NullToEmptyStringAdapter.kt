/*
 * String adapter that turns a JSON null into an empty string when reading, so callers never get
 * null back.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.JsonWriter

class NullToEmptyStringAdapter : JsonAdapter<String>() {

    override fun fromJson(reader: JsonReader): String {
        return when (reader.peek()) {
            // nextNull still has to consume the null token; its Unit result is dropped and
            // replaced by an empty string.
            Token.NULL -> reader.nextNull<Unit>().let { "" }
            else -> reader.nextString()
        }
    }

    override fun toJson(writer: JsonWriter, value: String?) {
        // Writing passes null through as JSON null, so the empty-string mapping only applies when
        // reading.
        writer.value(value)
    }

}
