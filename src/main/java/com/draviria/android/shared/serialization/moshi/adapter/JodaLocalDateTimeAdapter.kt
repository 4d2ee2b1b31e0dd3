/*
 * Reads a Joda LocalDateTime from JSON null, epoch seconds or a string matching any configured
 * pattern, and writes it with the first pattern, or null for a null value. The token type seen by
 * peek decides which branch runs.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.evtevia.skypicker.extension.skipNameAndValue
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

/**
 * Create a Joda [LocalDateTime] Adapter with given formats
 */
class JodaLocalDateTimeAdapter(formats: List<String>) : JodaTimeAdapter(formats) {

    @FromJson fun fromJson(reader: JsonReader): LocalDateTime? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            // Epoch seconds are scaled to milliseconds and split into UTC wall-clock fields, so
            // 3600 gives 01:00 on the epoch day, with no zone kept.
            JsonReader.Token.NUMBER -> LocalDateTime(reader.nextLong() * 1000, DateTimeZone.UTC)
            JsonReader.Token.STRING -> formatter.parseLocalDateTime(reader.nextString())
            else -> {
                reader.skipNameAndValue()
                throw JsonDataException("Expected primitive: number or string")
            }
        }
    }

    @ToJson fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        writer.value(value?.toString(formatter))
    }
}
