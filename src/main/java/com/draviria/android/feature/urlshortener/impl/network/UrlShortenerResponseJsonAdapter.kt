/*
 * Reads and writes UrlShortenerResponse as a JSON object with one string field, "shortUrl".
 * fromJson walks the object once and skips unknown keys. It records each problem as a message and
 * throws them all together in one JsonDataException after the object is closed. toJson writes the
 * same single field. Both methods pass the string itself through one adapter obtained from Moshi.
 */
package com.draviria.android.feature.urlshortener.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UrlShortenerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UrlShortenerResponse>() {
    /**
     * selectName returns 0 for "shortUrl" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shortUrl")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "shortUrl")

    override fun fromJson(reader: JsonReader): UrlShortenerResponse {
        var shortUrl: String? = null
        // Set once an explicit null was read, so it is not also reported as missing
        var shortUrlSetToNull = false
        // Problems are collected here rather than thrown at once, so one exception can list every
        // one of them.
        var set: Set<String?> = setOf()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If the key appears more than once, a later non-null value replaces an
                    // earlier one.
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        set = set.plus(
                            Util.unexpectedNull("shortUrl", "shortUrl", reader).message
                        )
                        shortUrlSetToNull = true
                    } else {
                        shortUrl = result
                    }
                }
            }
        }
        reader.endObject()

        // A missing field is reported only when the key never appeared, because an explicit null
        // was already reported above.
        if (shortUrl == null && !shortUrlSetToNull) {
            set = set.plus(Util.missingProperty("shortUrl", "shortUrl", reader).message)
        }

        if (set.isNotEmpty()) {
            throw JsonDataException(set.joinToString("\n"))
        } else {
            // The set can be empty only if shortUrl was read as non-null, so the !! here cannot
            // fail.
            return UrlShortenerResponse(shortUrl!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: UrlShortenerResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shortUrl")
        stringAdapter.toJson(writer, value.shortUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UrlShortenerResponse)"
}
