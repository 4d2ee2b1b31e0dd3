/*
 * Converts BookingAttributionProperties to and from a JSON object holding the single key
 * booking_affilid. fromJson reads the value through a nullable String adapter obtained from Moshi,
 * ignores every other key and leaves the field null when the key is missing. toJson requires a
 * non-null value and always writes the key.
 */
package com.draviria.android.feature.tracking.event.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingAttributionPropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingAttributionProperties>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "booking_affilid"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "booking_affilid")

    override fun fromJson(reader: JsonReader): BookingAttributionProperties {
        val errors = emptySet<String>()
        var booking_affilid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    booking_affilid = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Index -1 means a key other than booking_affilid; skipping both its name and
                    // its value keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return BookingAttributionProperties(
            booking_affilid = booking_affilid
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingAttributionProperties?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("booking_affilid")
        nullableStringAdapter.toJson(writer, value.booking_affilid)
        writer.endObject()
    }

    /**
     * The capacity is the exact output length: 21 characters for GeneratedJsonAdapter(, 28 for the
     * class name and 1 for the closing parenthesis, 50 in all.
     */
    override fun toString(): String =
        buildString("GeneratedJsonAdapter(".length + "BookingAttributionProperties".length + 1) {
            append("GeneratedJsonAdapter(").append("BookingAttributionProperties").append(')')
        }
}
