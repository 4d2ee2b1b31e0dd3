/*
 * Moshi adapter that converts TokenUpdate to and from a JSON object with a single required
 * "new_token" string member, which it reads and writes through Moshi's String adapter.
 */
package com.draviria.android.messaging.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TokenUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<TokenUpdate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("new_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "newToken")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TokenUpdate").append(')') }

    override fun fromJson(reader: JsonReader): TokenUpdate {
        var newToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A new_token that is present but null fails here with unexpectedNull; if the key
                // appears twice, the later value wins.
                0 -> newToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "newToken", "new_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // newToken is still null here only when the key never appeared, and that case is reported
        // as missingProperty instead.
        return TokenUpdate(
                newToken = newToken ?: throw Util.missingProperty("newToken", "new_token", reader)
        )
    }

    /**
     * Null values need nullSafe(), because this adapter rejects them itself; the output always has
     * exactly one member, new_token.
     */
    override fun toJson(writer: JsonWriter, value: TokenUpdate?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("new_token")
        stringAdapter.toJson(writer, value.newToken)
        writer.endObject()
    }
}
