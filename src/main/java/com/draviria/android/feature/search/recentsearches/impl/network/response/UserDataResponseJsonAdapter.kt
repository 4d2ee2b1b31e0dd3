/*
 * Reads and writes UserDataResponse, whose JSON object has a single "userData" key. The value is
 * decoded by whatever adapter Moshi supplies for the sealed UserDataResult type. The choice
 * between UserData and AppError is therefore made there, not in this class.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userData")

    private val nullableUserDataResultAdapter: JsonAdapter<UserDataResponse.UserDataResult?> =
        moshi.adapter(UserDataResponse.UserDataResult::class.java, emptySet(), "userData")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("UserDataResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): UserDataResponse {
        // Stays null when the "userData" key is absent, and no error is raised for that case.
        var userData: UserDataResponse.UserDataResult? = null
        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userData =
                    nullableUserDataResultAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is skipped together with its value, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        return UserDataResponse(
            userData = userData
        )
    }

    override fun toJson(writer: JsonWriter, value: UserDataResponse?) {
        // Writing a null response is refused; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userData")
        nullableUserDataResultAdapter.toJson(writer, value.userData)
        writer.endObject()
    }
}
