/*
 * Reads and writes UserDataResponse as a JSON object with the single key userData. The nested
 * value goes to the adapter that Moshi returns for the sealed UserDataResult type, so the choice
 * between UserData and AppError is made there and not here.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserDataResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userData")

    private val userDataResultAdapter: JsonAdapter<UserDataResponse.UserDataResult?> =
        moshi.adapter(
            UserDataResponse.UserDataResult::class.java,
            emptySet(), "userData"
        )

    /**
     * 38 is the exact string length: 21 for the prefix, 16 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserDataResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserDataResponse {
        var userData: UserDataResponse.UserDataResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Whatever the result adapter returns, null included, is stored as it is, and an
                // absent key also leaves userData null.
                0 -> userData = userDataResultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required, so {} decodes to UserDataResponse(null).
        return UserDataResponse(userData)
    }

    override fun toJson(writer: JsonWriter, value: UserDataResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userData")
        userDataResultAdapter.toJson(writer, value.userData)
        writer.endObject()
    }
}
