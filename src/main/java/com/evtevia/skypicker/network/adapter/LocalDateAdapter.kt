/*
 * Reads a Joda LocalDate from a JSON null, a formatted string or a number of seconds, and writes
 * it using the first configured format. A null date is written as JSON null.
 */
package com.evtevia.skypicker.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.evtevia.skypicker.extension.skipNameAndValue
import com.evtevia.skypicker.extension.toLocalDateTime
import org.joda.time.LocalDate

class LocalDateAdapter(formats: List<String>) : JodaTimeAdapter(formats) {

    @FromJson
    fun fromJson(reader: JsonReader): LocalDate? = when (reader.peek()) {

        JsonReader.Token.NULL -> reader.nextNull()

        else -> {
            when(reader.peek()) {
                JsonReader.Token.STRING -> formatter.parseLocalDate(reader.nextString())
                // Seconds are scaled to milliseconds, so 86400 becomes 86400000. The result is
                // turned into a LocalDateTime and cut to its date, dropping the time of day.
                JsonReader.Token.NUMBER -> reader.nextLong()
                        .let { (it * 1000).toLocalDateTime() }
                        .toLocalDate()
                else -> {
                    reader.skipNameAndValue()
                    throw JsonDataException("Expected primitive: number or string")
                }
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: LocalDate?) {
        writer.value(value?.toString(formatter))
    }
}
