/*
 * Converts MagicSignInResponse to and from JSON with keys "token", "error_code" and "message". All
 * three are nullable strings read through one shared adapter, so a missing key and an explicit
 * null both give null, and fromJson raises no data errors itself. toJson writes every key in the
 * same order as options.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class MagicSignInResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagicSignInResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "error_code",
        "message",
    )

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
    override fun fromJson(reader: JsonReader): MagicSignInResponse {
        // Each value starts as null, so a key absent from the JSON stays null. Token needs this
        // because its constructor parameter has no default.
        var token: String? = null
        var errorCode: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 is token, 1 is error_code and 2 is message, following options; -1 marks any other
            // key, which is skipped with its value. A repeated key keeps its last value.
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
        // Example: {"error_code":"E2","message":"bad"} gives token null, errorCode "E2" and
        // message "bad".
        return MagicSignInResponse(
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
    override fun toJson(writer: JsonWriter, value: MagicSignInResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are written as JSON null or left out along with their names, depending on
        // the writer's serializeNulls setting.
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("MagicSignInResponse")
        append(')')
    }
}
