/*
 * Reads and writes MagicSignInErrorResponse, an object with "message" and "error_code" string
 * keys. Unlike the nullable response adapters, an explicit null for either key is an error, while
 * an absent key falls back to an empty string. Errors are gathered into a set during the single
 * pass and thrown together as one JsonDataException once the object is closed.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class MagicSignInErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagicSignInErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "error_code",
    )

    /**
     * Non-null String adapter shared by both keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message",
    )

    @Suppress(
        "DEPRECATION_ERROR",
        "INAPPLICABLE_JVM_NAME",
        "INVISIBLE_MEMBER",
        "INVISIBLE_REFERENCE",
        "NAME_SHADOWING",
    )
    override fun fromJson(reader: JsonReader): MagicSignInErrorResponse {
        var message: String? = null
        var error = emptySet<String?>()
        var errorCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _message = stringAdapter.fromJson(reader)
                    if (_message == null) {
                        // The null is recorded rather than thrown, so the loop still consumes the
                        // remaining keys before reporting.
                        error = error + Util.unexpectedNull("message", "message", reader).message
                    } else {
                        message = _message
                    }
                }

                1 -> {
                    val _errorCode = stringAdapter.fromJson(reader)
                    if (_errorCode == null) {
                        error = error + Util.unexpectedNull("errorCode", "error_code", reader).message
                    } else {
                        errorCode = _errorCode
                    }
                }

                -1 -> {
                    // Any other key is skipped together with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"message":null,"error_code":null} throws with two lines, one per key, while
        // {"error_code":"E1"} returns message "" and errorCode "E1".
        return if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString(separator = "\n"))
        } else {
            // No missing-property check exists here; the elvis defaults turn absent keys into
            // empty strings.
            MagicSignInErrorResponse(
                message = message ?: "",
                errorCode = errorCode ?: "",
            )
        }
    }

    @Suppress(
        "DEPRECATION_ERROR",
        "INAPPLICABLE_JVM_NAME",
        "INVISIBLE_MEMBER",
        "INVISIBLE_REFERENCE",
        "NAME_SHADOWING",
    )
    override fun toJson(writer: JsonWriter, value: MagicSignInErrorResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        // Both fields are non-null, so the output always has both keys.
        stringAdapter.toJson(writer, value.message)
        writer.name("error_code")
        stringAdapter.toJson(writer, value.errorCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("MagicSignInErrorResponse")
        append(')')
    }
}
