/*
 * Maps a NumberOfPassengers to and from a JSON object keyed "adult", "child" and "infant". A
 * single Int adapter from Moshi reads and writes all three values. fromJson keeps the last value
 * seen for each key, skips keys it does not know and leaves absent keys null. toJson writes the
 * keys in a fixed order and rejects a null value.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NumberOfPassengersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NumberOfPassengers>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adult", "child", "infant")

    /**
     * javaObjectType asks for java.lang.Integer rather than primitive int, so the adapter can
     * accept and produce null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "adult"
        )

    override fun fromJson(reader: JsonReader): NumberOfPassengers {
        val errors: Set<String?> = emptySet()
        var adult: Int? = null
        var child: Int? = null
        var infant: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index from selectName matches the order in options: 0 is adult, 1 is child and 2
            // is infant. For -1 the unknown name and its value are skipped.
            when (reader.selectName(options)) {
                // A value that is not a whole number, or that does not fit in an Int, makes the
                // adapter throw JsonDataException.
                0 -> adult = nullableIntAdapter.fromJson(reader)
                1 -> child = nullableIntAdapter.fromJson(reader)
                2 -> infant = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return NumberOfPassengers(
            adult = adult,
            child = child,
            infant = infant,
        )
    }

    /**
     * Writing a null NumberOfPassengers throws; wrap the adapter with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value: NumberOfPassengers?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adult")
        nullableIntAdapter.toJson(writer, value.adult)
        writer.name("child")
        nullableIntAdapter.toJson(writer, value.child)
        writer.name("infant")
        nullableIntAdapter.toJson(writer, value.infant)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NumberOfPassengers)"
}
