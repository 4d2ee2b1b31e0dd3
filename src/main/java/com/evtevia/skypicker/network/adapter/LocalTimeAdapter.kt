/*
 * Converts JSON to Joda LocalTime and back. It accepts null, a number taken as epoch seconds, or a
 * string parsed with the inherited formatter. Writing uses that formatter, or null.
 */
package com.evtevia.skypicker.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.evtevia.skypicker.extension.skipNameAndValue
import com.evtevia.skypicker.extension.toLocalDateTime
import org.joda.time.LocalTime

class LocalTimeAdapter(formats: List<String>) : JodaTimeAdapter(formats) {

    @FromJson
    fun fromJson(reader: JsonReader): LocalTime? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull<LocalTime>()
        // numeric values are epoch seconds
        JsonReader.Token.NUMBER -> (reader.nextLong() * 1000L).toLocalDateTime().toLocalTime()
        JsonReader.Token.STRING -> formatter.parseLocalTime(reader.nextString())
        else -> {
            reader.skipNameAndValue()
            throw JsonDataException("Expected primitive: number or string")
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: LocalTime?) {
        // A null value reaches JsonWriter.value as a null string, which Moshi writes as JSON null.
        writer.value(value?.toString(formatter))
    }
}
