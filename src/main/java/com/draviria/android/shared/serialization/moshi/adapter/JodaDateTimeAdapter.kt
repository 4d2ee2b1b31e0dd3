/*
 * Reads a Joda DateTime from JSON null, a number of epoch seconds or a string, and writes it back
 * as a string or null. The token type returned by peek picks the branch, and strings go through
 * the inherited formatter, which accepts any configured pattern.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.evtevia.skypicker.extension.skipNameAndValue
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Create a Joda [DateTime] Adapter with given formats
 */
class JodaDateTimeAdapter(formats: List<String>) : JodaTimeAdapter(formats) {

    @FromJson fun fromJson(reader: JsonReader): DateTime? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            // Seconds are scaled to milliseconds, so 60 becomes 60000 ms, and the result is fixed
            // to UTC rather than the default zone.
            JsonReader.Token.NUMBER -> DateTime(reader.nextLong() * 1000, DateTimeZone.UTC)
            JsonReader.Token.STRING -> formatter.parseDateTime(reader.nextString())
            else -> {
                reader.skipNameAndValue()
                throw JsonDataException("Expected primitive: number or string")
            }
        }
    }

    @ToJson fun toJson(writer: JsonWriter, value: DateTime?) {
        // Printing uses only the first configured pattern, so a numeric input is written back as a
        // string; a null value writes JSON null.
        writer.value(value?.toString(formatter))
    }
}
