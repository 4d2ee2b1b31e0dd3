/*
 * Reads a kotlinx Instant from JSON null, a number of epoch seconds or an ISO-8601 string, and
 * writes it as that string, or null.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.evtevia.skypicker.extension.skipNameAndValue
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlinx.datetime.Instant

/**
 * Converts a [Instant] to and from a string
 * Ex: `2020-03-21T12:26:41Z`
 */
class KotlinInstantAdapter {

    @FromJson fun fromJson(reader: JsonReader): Instant? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            // A number is taken as whole seconds since the epoch, so 90 gives the instant 90
            // seconds after it. toJson then writes this value as a string, not a number.
            JsonReader.Token.NUMBER -> Instant.fromEpochSeconds(reader.nextLong())
            JsonReader.Token.STRING -> Instant.parse(reader.nextString())
            else -> {
                reader.skipNameAndValue()
                throw JsonDataException("Expected primitive: number or string")
            }
        }
    }

    @ToJson fun toJson(writer: JsonWriter, value: Instant?) {
        writer.value(value?.toString())
    }
}
