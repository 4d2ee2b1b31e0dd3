/*
 * Reads and writes SignInResponse as a JSON object whose three keys all hold nullable strings, so
 * one shared string adapter serves them all. Reading never fails on absent or null keys; each one
 * just stays null, and unknown keys are skipped. Writing emits all three keys every time, nulls
 * included.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignInResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignInResponse>() {
    /**
     * Positions 0, 1 and 2 in this table select token, error_code and message in the when branches
     * below, so the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "error_code",
            "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "token")

    /**
     * An empty object {} yields a SignInResponse with all three fields null, the same as the data
     * class defaults.
     */
    override fun fromJson(reader: JsonReader): SignInResponse {
        var token: String? = null
        var errorCode: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> errorCode = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignInResponse(
            token = token,
            errorCode = errorCode,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: SignInResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter").append('(').append("SignInResponse").append(')') }
}
