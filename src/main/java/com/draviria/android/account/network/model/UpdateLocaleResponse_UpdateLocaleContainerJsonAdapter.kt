/*
 * Converts UpdateLocaleResponse.UpdateLocaleContainer to and from a JSON object holding one
 * "locale" key. That key's value is handed to the Moshi adapter for UserInfoResponse.Locale, a
 * type shared with another response model. Unknown keys are skipped on read, and a missing
 * "locale" gives a null property.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(kotlin.ExperimentalStdlibApi::class)
class UpdateLocaleResponse_UpdateLocaleContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateLocaleResponse.UpdateLocaleContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("locale")

    private val nullableLocaleAdapter: JsonAdapter<UserInfoResponse.Locale?> =
        moshi.adapter(UserInfoResponse.Locale::class.java, emptySet(), "locale")

    /**
     * The capacity of 64 equals 21 prefix characters plus 42 for the type name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("UpdateLocaleResponse.UpdateLocaleContainer").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateLocaleResponse.UpdateLocaleContainer {
        var locale: UserInfoResponse.Locale? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locale = nullableLocaleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateLocaleResponse.UpdateLocaleContainer(
            locale = locale
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateLocaleResponse.UpdateLocaleContainer?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locale")
        nullableLocaleAdapter.toJson(writer, value.locale)
        writer.endObject()
    }
}
