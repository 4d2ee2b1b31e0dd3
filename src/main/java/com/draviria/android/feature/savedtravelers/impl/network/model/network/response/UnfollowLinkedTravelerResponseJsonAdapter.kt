/*
 * Maps the top-level JSON object of the unfollow call to UnfollowLinkedTravelerResponse, passing
 * its one "unfollowTraveler" value to the adapter Moshi supplies for the sealed payload type.
 * Unknown top-level keys are skipped on read, and toJson writes the object back with that single
 * key.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnfollowLinkedTravelerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnfollowLinkedTravelerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("unfollowTraveler")

    /**
     * Moshi resolves this to the sealed payload adapter, so the nested "__typename" picks the
     * subtype: {"unfollowTraveler":{"__typename":"GeneralError","message":"m"}} gives a
     * GeneralError, while an unrecognized typename gives null, the same as a missing key.
     */
    private val nullableUnfollowTravelerPayloadAdapter: JsonAdapter<UnfollowLinkedTravelerResponse.UnfollowTravelerPayload?> =
        moshi.adapter(UnfollowLinkedTravelerResponse.UnfollowTravelerPayload::class.java, emptySet(), "unfollowTraveler")

    override fun fromJson(reader: JsonReader): UnfollowLinkedTravelerResponse {
        val errors: Set<String> = emptySet()
        reader.beginObject()
        var unfollowTraveler: UnfollowLinkedTravelerResponse.UnfollowTravelerPayload? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> unfollowTraveler = nullableUnfollowTravelerPayloadAdapter.fromJson(reader)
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
        return UnfollowLinkedTravelerResponse(unfollowTraveler)
    }

    override fun toJson(writer: JsonWriter, value_: UnfollowLinkedTravelerResponse?) {
        // Nulls are rejected here rather than written; callers that may hold no value must use the
        // nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unfollowTraveler")
        nullableUnfollowTravelerPayloadAdapter.toJson(writer, value_.unfollowTraveler)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnfollowLinkedTravelerResponse)"
}
