/*
 * Serialises UserDefaultLocationArguments to a JSON object with one "userData" key and parses it
 * back. The nested UserDefaultLocationPayloadArguments value is passed to the Moshi adapter looked
 * up in the constructor. fromJson ignores other keys and leaves userData null when the key is
 * absent or null. toJson rejects a null root value but hands a null userData to the nested
 * adapter.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(kotlin.ExperimentalStdlibApi::class)
class UserDefaultLocationArgumentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDefaultLocationArguments>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userData")

    /**
     * Fetched once when the adapter is built and reused on every fromJson and toJson call.
     */
    private val nullableUserDefaultLocationPayloadArgumentsAdapter:
            JsonAdapter<UserDefaultLocationArguments.UserDefaultLocationPayloadArguments?> =
        moshi.adapter(UserDefaultLocationArguments.UserDefaultLocationPayloadArguments::class.java, emptySet(), "userData")

    /**
     * The capacity of 50 is 21 prefix characters, 28 for the type name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("UserDefaultLocationArguments").append(')')
    }

    override fun fromJson(reader: JsonReader): UserDefaultLocationArguments {
        var userData: UserDefaultLocationArguments.UserDefaultLocationPayloadArguments? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userData = nullableUserDefaultLocationPayloadArgumentsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Uses the primary constructor, so a null userData stays null instead of being routed
        // through the constructor that takes a locale string.
        return UserDefaultLocationArguments(
            userData = userData
        )
    }

    override fun toJson(writer: JsonWriter, value: UserDefaultLocationArguments?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userData")
        nullableUserDefaultLocationPayloadArgumentsAdapter.toJson(writer, value.userData)
        writer.endObject()
    }
}
