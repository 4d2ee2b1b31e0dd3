/*
 * Reads and writes the expired-token error variant as a JSON object holding one optional "message"
 * string. fromJson walks the object's keys, keeps the last "message" value it sees, and skips
 * every other key with its value, so unknown fields from the server never fail the parse. toJson
 * writes the single "message" name.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class LinkAndUpdateTravelerResponse_LinkTravelerPayload_ExpiredTokenErrorJsonAdapter(moshi: Moshi) :
        JsonAdapter<LinkAndUpdateTravelerResponse.LinkTravelerPayload.ExpiredTokenError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): LinkAndUpdateTravelerResponse.LinkTravelerPayload.ExpiredTokenError {
        var message: String? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            // selectName returns 0 for "message" and -1 for any other key. On -1 the name is left
            // unread, so skipName must precede skipValue to keep the reader aligned.
            when (reader.selectName(this.options)) {
                0 -> message = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "message" still parses, giving an error whose message is null.
        return LinkAndUpdateTravelerResponse.LinkTravelerPayload.ExpiredTokenError(
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkAndUpdateTravelerResponse.LinkTravelerPayload.ExpiredTokenError?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LinkAndUpdateTravelerResponse.LinkTravelerPayload.ExpiredTokenError)"
}
