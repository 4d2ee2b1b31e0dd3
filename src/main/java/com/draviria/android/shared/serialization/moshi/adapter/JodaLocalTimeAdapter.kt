/*
 * Reads a Joda LocalTime from JSON null, epoch seconds or a string in any configured pattern, and
 * writes it as a string in the first pattern, or null.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.evtevia.skypicker.extension.skipNameAndValue
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime

/**
 * Create a Joda [LocalTime] Adapter with given formats
 */
class JodaLocalTimeAdapter(formats: List<String>) : JodaTimeAdapter(formats) {

    @FromJson fun fromJson(reader: JsonReader): LocalTime? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            // Only the UTC time of day is kept: 3600 seconds becomes 3600000 ms, read as
            // 01:00:00.000, and 90000 gives the same time because the whole day is dropped.
            JsonReader.Token.NUMBER -> LocalTime(reader.nextLong() * 1000, DateTimeZone.UTC)
            JsonReader.Token.STRING -> formatter.parseLocalTime(reader.nextString())
            else -> {
                reader.skipNameAndValue()
                throw JsonDataException("Expected primitive: number or string")
            }
        }
    }

    @ToJson fun toJson(writer: JsonWriter, value: LocalTime?) {
        writer.value(value?.toString(formatter))
    }
}
