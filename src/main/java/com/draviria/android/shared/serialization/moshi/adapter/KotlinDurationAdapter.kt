/*
 * Reads a kotlin.time Duration from an ISO-8601 duration string or JSON null, and writes it back
 * the same way. Any other token, numbers included, ends in JsonDataException.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.evtevia.skypicker.extension.skipNameAndValue
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlin.time.Duration

/**
 * Converts a [Duration] to and from a string.
 */
class KotlinDurationAdapter {

    @FromJson fun fromJson(reader: JsonReader): Duration? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            // parseIsoString and toIsoString pair up, so PT1H30M reads as ninety minutes and is
            // written back as PT1H30M.
            JsonReader.Token.STRING -> Duration.parseIsoString(reader.nextString())
            else -> {
                reader.skipNameAndValue()
                throw JsonDataException("Expected primitive: string")
            }
        }
    }

    @ToJson fun toJson(writer: JsonWriter, value: Duration?) {
        writer.value(value?.toIsoString())
    }
}
