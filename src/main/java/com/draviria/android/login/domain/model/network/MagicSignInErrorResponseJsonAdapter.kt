/*
 * Reads and writes MagicSignInErrorResponse as a JSON object with the keys message and error_code.
 * fromJson accepts fields in any order and skips unknown names. It replaces absent fields with
 * empty strings, matching the class defaults, while an explicit JSON null throws. toJson always
 * writes both keys.
 */
package com.draviria.android.login.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MagicSignInErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MagicSignInErrorResponse>() {
    /**
     * Index 0 is message and 1 is error_code, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "error_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"MagicSignInErrorResponse"})"

    override fun fromJson(reader: JsonReader): MagicSignInErrorResponse {
        reader.beginObject()
        var message: String? = null
        var errorCode: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                // The error names the Kotlin property and its JSON key separately because they
                // differ.
                1 -> errorCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "error_code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"message":"x","extra":1} gives message "x" and errorCode "".
        return MagicSignInErrorResponse(
            message = message ?: "",
            errorCode = errorCode ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: MagicSignInErrorResponse?) {
        // Only a nullSafe wrapper lets a null value be written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("error_code")
        stringAdapter.toJson(writer, value.errorCode)
        writer.endObject()
    }
}
