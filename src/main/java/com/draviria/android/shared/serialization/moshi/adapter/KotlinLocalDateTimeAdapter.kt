/*
 * Reads a kotlinx LocalDateTime from an ISO-8601 string or JSON null, and writes it back with
 * toString, or null. The value carries no zone or offset.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.evtevia.skypicker.extension.skipNameAndValue
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlinx.datetime.LocalDateTime

/**
 * Converts a [LocalDateTime] to and from a string
 * Ex: `2020-03-21T12:26:41`
 */
class KotlinLocalDateTimeAdapter {

    @FromJson fun fromJson(reader: JsonReader): LocalDateTime? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            // Only a string reaches parsing here. A number, unlike in the Joda adapters, falls
            // through to the else branch and raises JsonDataException.
            JsonReader.Token.STRING -> LocalDateTime.parse(reader.nextString())
            else -> {
                reader.skipNameAndValue()
                throw JsonDataException("Expected primitive: number or string")
            }
        }
    }

    @ToJson fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        writer.value(value?.toString())
    }
}
