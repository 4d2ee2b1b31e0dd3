/*
 * Reads a Joda DateTime from a JSON null, a formatted string or a number of seconds, and writes it
 * back using the first configured format. Parsing and printing share the formatter built in
 * JodaTimeAdapter.
 */
package com.evtevia.skypicker.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.evtevia.skypicker.extension.skipNameAndValue
import com.evtevia.skypicker.extension.toDateTimeInUtc
import com.evtevia.skypicker.extension.toLocalDateTime
import org.joda.time.DateTime

class DateTimeAdapter(formats: List<String>) : JodaTimeAdapter(formats) {

    @FromJson
    fun fromJson(reader: JsonReader): DateTime? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull()
        else -> {
            val token = reader.peek()

            when (token) {
                // The string may match any of the configured formats, and the offset it contains
                // is kept.
                JsonReader.Token.STRING -> formatter.parseDateTime(reader.nextString())
                // The number counts seconds, so 1700 becomes 1700000 milliseconds before
                // conversion, and the result is then placed in UTC.
                JsonReader.Token.NUMBER -> reader.nextLong().let { (it * 1000).toLocalDateTime().toDateTimeInUtc() }
                else -> {
                    reader.skipNameAndValue()
                    throw JsonDataException("Expected primitive: number or string")
                }
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: DateTime?) {
        writer.value(value?.toString(formatter))
    }
}
