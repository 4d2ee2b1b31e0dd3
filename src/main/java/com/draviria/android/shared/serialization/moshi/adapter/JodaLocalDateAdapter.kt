/*
 * Reads a Joda LocalDate from JSON null, epoch seconds or a string in any configured pattern, and
 * writes it in the first pattern, or as null. An array or object is rejected with
 * JsonDataException.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.evtevia.skypicker.extension.skipNameAndValue
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Create a Joda [LocalDate] Adapter with given formats
 */
class JodaLocalDateAdapter(formats: List<String>) : JodaTimeAdapter(formats) {

    @FromJson fun fromJson(reader: JsonReader): LocalDate? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            // The seconds become milliseconds read in UTC, so only the UTC calendar day is kept; 0
            // and 86399 give the same date.
            JsonReader.Token.NUMBER -> LocalDate(reader.nextLong() * 1000, DateTimeZone.UTC)
            JsonReader.Token.STRING -> formatter.parseLocalDate(reader.nextString())
            else -> {
                reader.skipNameAndValue()
                throw JsonDataException("Expected primitive: number or string")
            }
        }
    }

    @ToJson fun toJson(writer: JsonWriter, value: LocalDate?) {
        writer.value(value?.toString(formatter))
    }
}
