/*
 * Converts UserDataResult.UserData to and from JSON, where "recentSearches" is a required non-null
 * array of RecentSearchResponse. fromJson records each problem with that key as a message in
 * missingProperty. Only after the whole object is consumed does it throw one JsonDataException
 * that joins those messages with newlines.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserDataResponse_UserDataResult_UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserDataResponse.UserDataResult.UserData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recentSearches")
    private val listOfNullableEAdapter: JsonAdapter<List<RecentSearchResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RecentSearchResponse::class.java), emptySet(), "recentSearches")

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("UserDataResponse.UserDataResult.UserData").append(')')
        }

    override fun fromJson(reader: JsonReader): UserDataResponse.UserDataResult.UserData {
        var recentSearches: List<RecentSearchResponse>? = null
        // Holds the error texts; the element type is nullable because the exception message it
        // copies can be null.
        var missingProperty = emptySet<String?>()
        // An explicit null is reported once, not again as a missing property.
        var recentSearchesSetToNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _recentSearchesValue = listOfNullableEAdapter.fromJson(reader)
                    if (_recentSearchesValue == null) {
                        // Records the null together with the reader's current path while parsing
                        // continues; recentSearches is left untouched.
                        missingProperty = missingProperty + Util.unexpectedNull("recentSearches", "recentSearches", reader).message
                        recentSearchesSetToNull = true
                    } else recentSearches = _recentSearchesValue
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves recentSearches null and the flag false, and that is the
        // only case reported as missing.
        if (recentSearches == null && !recentSearchesSetToNull) {
            missingProperty = missingProperty + Util.missingProperty("recentSearches", "recentSearches", reader).message
        }
        // Duplicate keys still fail here. With [..] then null, the flag is set and a message is
        // added. With null then [..], recentSearches is filled but the earlier message remains, so
        // either order throws.
        if (missingProperty.isNotEmpty()) throw JsonDataException(missingProperty.joinToString("\n"))
        // Reaching this line means no message was recorded, and every path that leaves
        // recentSearches null adds one, so the non-null assertion holds.
        return UserDataResponse.UserDataResult.UserData(recentSearches = recentSearches!!)
    }

    override fun toJson(writer: JsonWriter, value: UserDataResponse.UserDataResult.UserData?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("recentSearches")
        listOfNullableEAdapter.toJson(writer, value.recentSearches)
        writer.endObject()
    }
}
