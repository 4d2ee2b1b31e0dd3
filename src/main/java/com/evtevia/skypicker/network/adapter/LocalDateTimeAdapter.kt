/*
 * Reads a Joda LocalDateTime from a JSON null, a formatted string or a number of seconds, and
 * writes it using the first configured format. Its rules mirror the LocalDate and DateTime
 * adapters, except that no zone is attached.
 */
package com.evtevia.skypicker.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.evtevia.skypicker.extension.skipNameAndValue
import com.evtevia.skypicker.extension.toLocalDateTime
import org.joda.time.LocalDateTime

class LocalDateTimeAdapter(formats: List<String>) : JodaTimeAdapter(formats) {

    @FromJson
    fun fromJson(reader: JsonReader): LocalDateTime? = when (reader.peek()) {

        JsonReader.Token.NULL -> reader.nextNull()

        else -> {
            when(reader.peek()) {
                JsonReader.Token.STRING -> formatter.parseLocalDateTime(reader.nextString())
                // The seconds value is multiplied by 1000 and, unlike in DateTimeAdapter, is not
                // converted to UTC.
                JsonReader.Token.NUMBER -> reader.nextLong().let { (it * 1000).toLocalDateTime() }
                else -> {
                    reader.skipNameAndValue()
                    throw JsonDataException("Expected primitive: number or string")
                }
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        writer.value(value?.toString(formatter))
    }
}
