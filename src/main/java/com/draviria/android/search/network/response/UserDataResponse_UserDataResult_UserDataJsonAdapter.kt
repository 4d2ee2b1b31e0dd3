/*
 * Reads and writes the UserData result as a JSON object whose only known key, defaultLocations,
 * holds an array of DefaultLocation. The list adapter is resolved from Moshi for the parameterized
 * type List<DefaultLocation>, so each element goes through whatever adapter Moshi has for
 * DefaultLocation. fromJson keeps the list in a nullable local and builds UserData only after
 * endObject, because the property is required and non-null.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserDataResponse_UserDataResult_UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserDataResponse.UserDataResult.UserData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("defaultLocations")

    private val defaultLocationsAdapter: JsonAdapter<List<DefaultLocation>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DefaultLocation::class.java),
            emptySet(),
            "defaultLocations"
        )

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("UserDataResponse.UserDataResult.UserData").append(')')
    }

    override fun fromJson(reader: JsonReader): UserDataResponse.UserDataResult.UserData {
        var defaultLocations: List<DefaultLocation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, while an empty array is accepted and yields an
                // empty list.
                0 -> defaultLocations = defaultLocationsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "defaultLocations", "defaultLocations", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the local stays null and the missing-property error is
        // thrown, for example for {"other": 1}.
        return defaultLocations?.let {
            UserDataResponse.UserDataResult.UserData(it)
        } ?: throw Util.missingProperty("defaultLocations", "defaultLocations", reader)
    }

    override fun toJson(writer: JsonWriter, value: UserDataResponse.UserDataResult.UserData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultLocations")
        defaultLocationsAdapter.toJson(writer, value.defaultLocations)
        writer.endObject()
    }
}
