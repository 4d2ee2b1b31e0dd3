/*
 * Reads and writes the AppError result as a JSON object with the optional keys code and message,
 * matched in any order. Neither key is required and either may be null, so the read never fails
 * when they are absent, and toJson writes both keys back.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDataResponse_UserDataResult_AppErrorJsonAdapter(moshi: Moshi) : JsonAdapter<UserDataResponse.UserDataResult.AppError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    /**
     * One String adapter serves both code and message, because both fields have the same nullable
     * String type.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * 62 is 21 for the prefix, 40 for the qualified name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("UserDataResponse.UserDataResult.AppError").append(')')
    }

    override fun fromJson(reader: JsonReader): UserDataResponse.UserDataResult.AppError {
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                1 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} gives AppError(null, null), and a repeated key keeps its last value.
        return UserDataResponse.UserDataResult.AppError(code, message)
    }

    override fun toJson(writer: JsonWriter, value: UserDataResponse.UserDataResult.AppError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
