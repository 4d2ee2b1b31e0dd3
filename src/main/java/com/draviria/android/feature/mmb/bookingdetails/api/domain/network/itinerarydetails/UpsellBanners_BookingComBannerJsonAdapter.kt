/*
 * Parses and serializes the nested banner object, whose redirectUrl key is mandatory. fromJson
 * reads every key first and collects problems in a set. It then throws one JsonDataException with
 * those messages joined by newlines, so a bad object reports all its issues after the reader has
 * already consumed it.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.itinerarydetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class UpsellBanners_BookingComBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpsellBanners.BookingComBanner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("redirectUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "redirectUrl")

    override fun fromJson(reader: JsonReader): UpsellBanners.BookingComBanner {
        // Errors are collected and reported together after the whole object has been read.
        var errors: Set<String?> = emptySet()
        var redirectUrl: String? = null
        // Separates an explicit JSON null from an absent key, so each case produces its own
        // message instead of both.
        var redirectUrlSetToNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("redirectUrl", "redirectUrl", reader).message
                        // Set here so the missing-property check below does not add a second error
                        // for the same key.
                        redirectUrlSetToNull = true
                    } else {
                        redirectUrl = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} adds the missing-property message, while {"redirectUrl":null} adds only the
        // unexpected-null message.
        if (redirectUrl == null && !redirectUrlSetToNull) {
            errors = errors + Util.missingProperty("redirectUrl", "redirectUrl", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertion holds because every path that leaves redirectUrl null has added
        // an error and thrown above.
        return UpsellBanners.BookingComBanner(
            redirectUrl = redirectUrl!!
        )
    }

    override fun toJson(writer: JsonWriter, value: UpsellBanners.BookingComBanner?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redirectUrl")
        stringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpsellBanners.BookingComBanner)"
}
