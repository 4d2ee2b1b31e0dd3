/*
 * Moshi adapter that reads a kotlinx-datetime LocalTime from a JSON null, a number of seconds
 * since midnight, or a time string. It always writes the time back as a string, so numeric input
 * does not round-trip as a number.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.evtevia.skypicker.extension.skipNameAndValue
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlinx.datetime.LocalTime

class KotlinLocalTimeAdapter {

    // Accepts either seconds of day as a number or an ISO time string.
    @FromJson
    fun fromJson(reader: JsonReader): LocalTime? {
        return when (reader.peek()) {
            Token.NULL -> reader.nextNull<LocalTime>()
            // nextInt rejects fractional numbers; for example, 3600 becomes 01:00.
            Token.NUMBER -> LocalTime.fromSecondOfDay(reader.nextInt())
            Token.STRING -> LocalTime.parse(reader.nextString())
            else -> {
                reader.skipNameAndValue()
                throw JsonDataException("Expected primitive: number or string")
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: LocalTime?) {
        // A null value is written as JSON null; a time such as 01:00 is written as its string
        // form.
        writer.value(value?.toString())
    }

}
