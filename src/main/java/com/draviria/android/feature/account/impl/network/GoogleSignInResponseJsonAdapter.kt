/*
 * Maps JSON objects with keys "token", "error_code" and "message" to GoogleSignInResponse and
 * back. Every field is nullable, so fromJson rejects no missing or null value; both leave the
 * field null. One nullableStringAdapter serves all three keys in both directions.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class GoogleSignInResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GoogleSignInResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "error_code",
        "message",
    )

    /**
     * Reused for all three fields, not only token.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token",
    )

    @Suppress(
        "DEPRECATION_ERROR",
        "INAPPLICABLE_JVM_NAME",
        "INVISIBLE_MEMBER",
        "INVISIBLE_REFERENCE",
        "NAME_SHADOWING",
    )
    override fun fromJson(reader: JsonReader): GoogleSignInResponse {
        var token: String? = null
        var errorCode: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order given to options: 0 is token, 1 is error_code and 2 is
            // message. -1 is any other key, which is skipped with its value. A repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> {
                    token = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"token":"t1","extra":5} yields token "t1", with errorCode and message null.
        return GoogleSignInResponse(
            token = token,
            errorCode = errorCode,
            message = message,
        )
    }

    @Suppress(
        "DEPRECATION_ERROR",
        "INAPPLICABLE_JVM_NAME",
        "INVISIBLE_MEMBER",
        "INVISIBLE_REFERENCE",
        "NAME_SHADOWING",
    )
    override fun toJson(writer: JsonWriter, value: GoogleSignInResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three names are written even for null fields. With a JsonWriter whose serializeNulls
        // is off, Moshi drops a null value together with its name.
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("GoogleSignInResponse")
        append(')')
    }
}
