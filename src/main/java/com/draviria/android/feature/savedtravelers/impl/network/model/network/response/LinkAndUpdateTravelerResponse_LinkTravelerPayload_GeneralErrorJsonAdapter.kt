/*
 * Maps the general-error variant of the link payload to and from a JSON object whose only field is
 * a nullable "message", matching the expired-token adapter field for field. The parse tolerates
 * extra keys, a missing key and repeated keys, where the last "message" wins. It builds the error
 * only after endObject has consumed the closing brace.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class LinkAndUpdateTravelerResponse_LinkTravelerPayload_GeneralErrorJsonAdapter(moshi: Moshi) :
        JsonAdapter<LinkAndUpdateTravelerResponse.LinkTravelerPayload.GeneralError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),"message")

    override fun fromJson(reader: JsonReader): LinkAndUpdateTravelerResponse.LinkTravelerPayload.GeneralError {
        var message: String? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            // Index 0 is the position of "message" in options. -1 means an unlisted key, which is
            // still pending in the reader and must be skipped before its value.
            when (reader.selectName(this.options)) {
                0 -> message = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LinkAndUpdateTravelerResponse.LinkTravelerPayload.GeneralError(
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkAndUpdateTravelerResponse.LinkTravelerPayload.GeneralError?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LinkAndUpdateTravelerResponse.LinkTravelerPayload.GeneralError)"
}
