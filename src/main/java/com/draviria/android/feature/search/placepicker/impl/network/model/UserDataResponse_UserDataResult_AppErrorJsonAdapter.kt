/*
 * Converts an error object to and from AppError, where both code and message are optional strings.
 * Reading takes whichever of the two keys are present, leaves the others null and skips unknown
 * keys, so the read never fails on missing fields. Writing always emits both names, null values
 * included.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.draviria.android.feature.search.placepicker.impl.network.model.UserDataResponse.UserDataResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class UserDataResponse_UserDataResult_AppErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDataResult.AppError>() {
    /**
     * The order here sets the indices in the when below: 0 is code and 1 is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    /**
     * One nullable string adapter is shared by both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(
                    String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): UserDataResult.AppError {
        val errors = emptySet<String?>()
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null and a missing key both leave code null, so the two cases can't
                // be told apart afterwards.
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader lined up with the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Example: {"code":"X","extra":1} gives AppError(code = "X", message = null).
        return UserDataResult.AppError(
                code = code,
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserDataResult.AppError?) {
       if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
                    }
        // Both keys are written even when null, so the output always has the same two names.
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserDataResponse.UserDataResult.AppError)"
}
