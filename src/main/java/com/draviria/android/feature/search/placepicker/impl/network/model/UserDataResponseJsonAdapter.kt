/*
 * Reads and writes the outer response object and passes the userData value to the adapter Moshi
 * supplies for the sealed result type. Reading keeps only the userData key and leaves it null if
 * the key is absent. Writing always emits the userData name, with its value handed on even when it
 * is null.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.draviria.android.feature.search.placepicker.impl.network.model.UserDataResponse.UserDataResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class UserDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserDataResponse>() {
    /**
     * Index 0 from selectName means userData, and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userData")

    private val nullableUserDataResultAdapter: JsonAdapter<UserDataResult?> =
            moshi.adapter(
                    UserDataResult::class.java, emptySet(), "userData")

    override fun fromJson(reader: JsonReader): UserDataResponse {
        val errors = emptySet<String?>()
        var userData: UserDataResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If userData appears twice, the later value overwrites the earlier one.
                    userData = nullableUserDataResultAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the name and its value must be skipped, or the reader would be left
                    // partway through the unknown entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return UserDataResponse(
                userData = userData
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserDataResponse?) {
        // Only a null outer response is rejected here; a null userData inside it is still passed
        // on below.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
                    }
        writer.beginObject()
        writer.name("userData")
        nullableUserDataResultAdapter.toJson(writer, value_.userData)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserDataResponse)"
    }
}
