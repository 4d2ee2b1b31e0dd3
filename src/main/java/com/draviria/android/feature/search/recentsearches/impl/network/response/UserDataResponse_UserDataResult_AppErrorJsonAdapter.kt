/*
 * Converts UserDataResult.AppError to and from a JSON object with optional "code" and "message"
 * string fields. One nullable string adapter serves both keys. Neither key is required: an absent
 * key simply leaves that property null.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDataResponse_UserDataResult_AppErrorJsonAdapter(moshi: Moshi) : JsonAdapter<UserDataResponse.UserDataResult.AppError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")
    /**
     * Shared by both code and message, even though the lookup names only "code".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("UserDataResponse.UserDataResult.AppError").append(')')
    }

    /**
     * A payload of {"message": "x"} yields AppError(code = null, message = "x"). If a key appears
     * twice, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): UserDataResponse.UserDataResult.AppError {
        var code: String? = null
        var message: String? = null
        var errors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are discarded along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        return UserDataResponse.UserDataResult.AppError(code = code, message = message)
    }

    override fun toJson(writer: JsonWriter, value: UserDataResponse.UserDataResult.AppError?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Both keys are always named in the output, code first and then message, regardless of
        // their order in the input.
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
