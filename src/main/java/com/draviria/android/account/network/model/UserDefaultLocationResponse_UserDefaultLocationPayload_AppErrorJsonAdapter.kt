/*
 * Reads and writes the AppError payload as a JSON object with "__typename", "code" and "message"
 * keys. __typename is required: an explicit JSON null fails at once through Util.unexpectedNull,
 * and an absent key fails after the object is consumed through Util.missingProperty. code and
 * message share one nullable string adapter and may be absent or null. toJson writes all three
 * keys in that fixed order.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(kotlin.ExperimentalStdlibApi::class)
class UserDefaultLocationResponse_UserDefaultLocationPayload_AppErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDefaultLocationResponse.UserDefaultLocationPayload.AppError>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list to match the when branches. Reordering
     * the list would send values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("__typename", "code", "message")

    /**
     * Both fields come from Moshi's String adapter. The non-null rule on __typename is enforced by
     * the explicit null checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "__typename")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * The capacity of 85 is 21 prefix characters, 63 for the nested type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(85) {
        append("GeneratedJsonAdapter(").append("UserDefaultLocationResponse.UserDefaultLocationPayload.AppError").append(')')
    }

    override fun fromJson(reader: JsonReader): UserDefaultLocationResponse.UserDefaultLocationPayload.AppError {
        var __typename: String? = null
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Fails as soon as the value is a JSON null, without waiting for the rest of the
                // object.
                0 -> __typename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("__typename", "__typename", reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so an absent __typename is reported once the whole object has
        // been read.
        return UserDefaultLocationResponse.UserDefaultLocationPayload.AppError(
            __typename = __typename ?: throw Util.missingProperty("__typename", "__typename", reader),
            code = code,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: UserDefaultLocationResponse.UserDefaultLocationPayload.AppError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("__typename")
        stringAdapter.toJson(writer, value.__typename)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
