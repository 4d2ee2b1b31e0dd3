/*
 * Moshi adapter that reads and writes BookingAutocompleteResponse by hand, with a single "result"
 * key whose list is delegated to the adapter Moshi supplies for List<AutocompleteResult>. Reading
 * gathers problems into one set and throws them together as a JsonDataException after the object
 * is closed. Writing refuses a null response.
 */
package com.draviria.android.feature.hotels.impl.network

import com.draviria.android.feature.hotels.impl.network.BookingAutocompleteResponse.AutocompleteResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class BookingAutocompleteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BookingAutocompleteResponse>() {
    /**
     * selectName returns 0 when the key is "result" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val listOfNullableEAdapter: JsonAdapter<List<AutocompleteResult>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AutocompleteResult::class.java), emptySet(), "result",
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BookingAutocompleteResponse {
        // Messages are collected instead of thrown at once, so the reader finishes consuming the
        // object before failing.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var result: List<AutocompleteResult>? = null
        // Separates an explicit null from a missing key, so exactly one message is added: a null
        // value gives unexpectedNull, and an absent key gives missingProperty.
        var invalidResult = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("result", "result", reader).message
                        invalidResult = true
                    } else {
                        result = value
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // body are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (result == null && !invalidResult) {
            errors = errors + Util.missingProperty("result", "result", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! holds here, because a result left null always added an error and the code threw
        // above.
        return BookingAutocompleteResponse(
            result = result!!,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: BookingAutocompleteResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        listOfNullableEAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter("+"BookingAutocompleteResponse"+")"
    }
}
