/*
 * Converts FaqChatRequestBody to and from a JSON object with the keys language, visitor_id, query
 * and history_length. fromJson accepts keys in any order and skips unknown ones. It collects every
 * null or missing required field into one error set, then throws a single JsonDataException that
 * lists them all. toJson names all four keys in a fixed order, query included even when it is
 * null. The three field adapters are resolved from the Moshi instance once, at construction, and
 * both directions reuse them.
 */
package com.draviria.android.feature.faqchat.impl.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqChatRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FaqChatRequestBody>() {

    /**
     * Positions here match the when branches in fromJson: 0 is language, 1 visitor_id, 2 query and
     * 3 history_length. selectName returns -1 for any other key.
     */
    private val options = JsonReader.Options.of(
        "language",
        "visitor_id",
        "query",
        "history_length",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "language")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "historyLength")

    override fun fromJson(reader: JsonReader): FaqChatRequestBody? {
        var errors: Set<String?> = emptySet()
        var language: String? = null
        var visitorId: String? = null
        var query: String? = null
        // This 0 reaches the constructor only when history_length was actually read, which mask
        // tracks; otherwise it is discarded.
        var historyLength = 0
        // Bit 3 is cleared once history_length was read; otherwise the constructor default is used.
        var mask = -1
        var languageUnexpectedNull = false
        var visitorIdUnexpectedNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    // A JSON null for a required field is recorded rather than thrown at once, so
                    // every bad field is reported together after the loop.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("language", "language", reader).message
                        // Setting this flag stops the post-loop check from also reporting language
                        // as missing, so one bad field yields one message.
                        languageUnexpectedNull = true
                    } else {
                        language = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("visitorId", "visitor_id", reader).message
                        visitorIdUnexpectedNull = true
                    } else {
                        visitorId = result
                    }
                }
                // query is nullable, so an explicit JSON null is stored as is and raises no error.
                2 -> query = nullableStringAdapter.fromJson(reader)
                3 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("historyLength", "history_length", reader).message
                    } else {
                        historyLength = result
                    }
                    // The bit is cleared even when the value was null; that case already added an
                    // error, so the throw below fires before mask is checked.
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // Extra keys are consumed and ignored, so additional fields in the payload do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (language == null && !languageUnexpectedNull) {
            errors = errors + Util.missingProperty("language", "language", reader).message
        }
        if (visitorId == null && !visitorIdUnexpectedNull) {
            errors = errors + Util.missingProperty("visitorId", "visitor_id", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Worked example: mask starts at -1 (all bits set). Reading history_length clears bit 3,
        // and -1 and not 8 = -9, which equals 0x8.inv(), so the parsed value is passed. If the key
        // never appeared, mask stays -1 and the constructor default of 10 applies.
        return if (mask == 0x8.inv()) {
            FaqChatRequestBody(
                language = language!!,
                visitorId = visitorId!!,
                query = query,
                historyLength = historyLength,
            )
        } else {
            FaqChatRequestBody(
                language = language!!,
                visitorId = visitorId!!,
                query = query,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FaqChatRequestBody?) {
        // A null value is rejected outright; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("visitor_id")
        stringAdapter.toJson(writer, value.visitorId)
        writer.name("query")
        nullableStringAdapter.toJson(writer, value.query)
        writer.name("history_length")
        intAdapter.toJson(writer, value.historyLength)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FaqChatRequestBody)"
}
