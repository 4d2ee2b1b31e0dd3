/*
 * Converts the link-success variant, a JSON object with one required boolean "success", and fails
 * rather than return a response without it. fromJson gathers problems into a set of messages while
 * reading and checks for an absent key after endObject. It then throws one JsonDataException
 * joining all messages with newlines; only an empty set lets it build the result. toJson writes
 * the boolean under the same name.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class LinkAndUpdateTravelerResponse_LinkTravelerPayload_LinkTravelerResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<LinkAndUpdateTravelerResponse.LinkTravelerPayload.LinkTravelerResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

    override fun fromJson(reader: JsonReader): LinkAndUpdateTravelerResponse.LinkTravelerPayload.LinkTravelerResponse {
        var missing: Set<String?> = emptySet()
        reader.beginObject()
        var success: Boolean? = null
        loop@while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // When the adapter yields null, the key is recorded as an unexpected null and
                    // success keeps any earlier value; continue skips the assignment below.
                    val parsed = this.booleanAdapter.fromJson(reader)
                    if (parsed == null) {
                        missing = missing + Util.unexpectedNull("success", "success", reader).message
                        continue@loop
                    }
                    success = parsed
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only report the property as missing when no explicit null was already recorded for it
        if ((success == null) and (missing.size == 0)) {
            missing = missing + Util.missingProperty("success", "success", reader).message
        }
        // For example, {"success": null} leaves success null with one unexpected-null message, so
        // no missing-property message is added and that single message is thrown. {} instead
        // throws the missing-property message.
        if (missing.isNotEmpty()) {
            throw JsonDataException(missing.joinToString(separator = "\n"))
        }
        // The !! cannot fail here: reaching this line means missing is empty, and an empty set
        // with a null success would have gained a message above.
        return LinkAndUpdateTravelerResponse.LinkTravelerPayload.LinkTravelerResponse(
                success = success!!
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkAndUpdateTravelerResponse.LinkTravelerPayload.LinkTravelerResponse?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        this.booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LinkAndUpdateTravelerResponse.LinkTravelerPayload.LinkTravelerResponse)"
}
