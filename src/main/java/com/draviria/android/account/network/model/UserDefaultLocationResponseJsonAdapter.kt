/*
 * Turns a JSON object with a "userData" key into a UserDefaultLocationResponse and back. The
 * payload value goes to the adapter Moshi returns for the sealed UserDefaultLocationPayload type,
 * where any choice between subclasses is made. This class only handles the outer object: it skips
 * other keys and leaves userData null when the key is missing.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(kotlin.ExperimentalStdlibApi::class)
class UserDefaultLocationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDefaultLocationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userData")

    private val nullableUserDefaultLocationPayloadAdapter:
            JsonAdapter<UserDefaultLocationResponse.UserDefaultLocationPayload?> =
        moshi.adapter(UserDefaultLocationResponse.UserDefaultLocationPayload::class.java,
            emptySet(), "userData")

    /**
     * The capacity of 49 is 21 prefix characters, 27 for the type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UserDefaultLocationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserDefaultLocationResponse {
        var userData: UserDefaultLocationResponse.UserDefaultLocationPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Whatever the payload adapter returns is stored as is, so a null from that
                // adapter also ends up as a null userData.
                0 -> userData = nullableUserDefaultLocationPayloadAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserDefaultLocationResponse(
            userData = userData
        )
    }

    override fun toJson(writer: JsonWriter, value: UserDefaultLocationResponse?) {
        // Only the top-level response must be non-null here; its userData may still be null and is
        // passed on to the payload adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userData")
        nullableUserDefaultLocationPayloadAdapter.toJson(writer, value.userData)
        writer.endObject()
    }
}
