/*
 * Converts BaggageDimensions to and from a JSON object with the keys height, length and width, all
 * read and written through one shared Int adapter. fromJson matches each key by its index in
 * options and records either the value or a null problem. Once the object ends, it checks for
 * missing keys and throws once with every collected message. toJson writes the three keys in a
 * fixed order and refuses a null value.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class BaggageDimensionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaggageDimensions>() {
    /**
     * The order here sets the indices 0, 1 and 2 that the when branches in fromJson rely on, so
     * reordering names means renumbering branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("height", "length",
        "width")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "height")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BaggageDimensions? {
        var height: Int? = null
        var length: Int? = null
        var width: Int? = null
        // These flags stop a key that was present but null from being reported again as missing
        // after the loop.
        var heightWasNull: Boolean = false
        var lengthWasNull: Boolean = false
        var widthWasNull: Boolean = false
        // All problems are collected first and reported together
        var errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1, so unknown keys are skipped with their values rather
            // than failing the parse.
            when (reader.selectName(options)) {
                0 -> {
                    val fromJson = intAdapter.fromJson(reader)
                    if (fromJson == null) {
                        heightWasNull = true
                        errors += Util.unexpectedNull("height", "height", reader).message
                    } else {
                        // A repeated key overwrites the earlier value.
                        height = fromJson
                    }
                }
                1 -> {
                    val fromJson = intAdapter.fromJson(reader)
                    if (fromJson == null) {
                        lengthWasNull = true
                        errors += Util.unexpectedNull("length", "length", reader).message
                    } else {
                        length = fromJson
                    }
                }
                2 -> {
                    val fromJson = intAdapter.fromJson(reader)
                    if (fromJson == null) {
                        widthWasNull = true
                        errors += Util.unexpectedNull("width", "width", reader).message
                    } else {
                        width = fromJson
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"height":null,"length":5} yields an unexpected-null error for height and a
        // missing-property error for width, joined by a newline in one exception.
        if (!heightWasNull && height == null) {
            errors += Util.missingProperty("height", "height", reader).message
        }
        if (!lengthWasNull && length == null) {
            errors += Util.missingProperty("length", "length", reader).message
        }
        if (!widthWasNull && width == null) {
            errors += Util.missingProperty("width", "width", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // requireNotNull cannot fail here, because any field still null has already produced an
        // error and thrown above.
        return BaggageDimensions(
            height = requireNotNull(height),
            length = requireNotNull(length),
            width = requireNotNull(width)
        )
    }

    override fun toJson(writer: JsonWriter, value: BaggageDimensions?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("length")
        intAdapter.toJson(writer, value.length)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BaggageDimensions)"
    }
}
