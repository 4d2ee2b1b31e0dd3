/*
 * Decodes and encodes the GeneralError payload variant, a JSON object carrying only an optional
 * "message" string. The polymorphic payload adapter hands the object here after matching its
 * "__typename" label, so that label reaches fromJson like any other unlisted key and is skipped.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnfollowLinkedTravelerResponse_UnfollowTravelerPayload_GeneralErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnfollowLinkedTravelerResponse.UnfollowTravelerPayload.GeneralError>() {
    /**
     * Option index 0 stands for "message"; the when branch below depends on that position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): UnfollowLinkedTravelerResponse.UnfollowTravelerPayload.GeneralError {
        val errors: Set<String> = emptySet()
        reader.beginObject()
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing message leaves the field null, so {"__typename":"GeneralError"}
                // decodes to GeneralError(null).
                0 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return UnfollowLinkedTravelerResponse.UnfollowTravelerPayload.GeneralError(message)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UnfollowLinkedTravelerResponse.UnfollowTravelerPayload.GeneralError?
    ) {
        // A null GeneralError is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        // The key is written even for a null message; whether the pair then appears depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(UnfollowLinkedTravelerResponse.UnfollowTravelerPayload.GeneralError)"
}
