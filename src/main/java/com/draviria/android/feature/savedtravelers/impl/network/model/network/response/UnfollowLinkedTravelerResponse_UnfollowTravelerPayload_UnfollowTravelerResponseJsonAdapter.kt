/*
 * Decodes and encodes the success variant of the unfollow payload, an object with an optional
 * "sharedTravelerId" string and an optional "success" flag. fromJson matches each key against a
 * two-entry option list, routes the value to the String or boxed Boolean adapter and skips all
 * other keys, while toJson writes both keys in a fixed order.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnfollowLinkedTravelerResponse_UnfollowTravelerPayload_UnfollowTravelerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnfollowLinkedTravelerResponse.UnfollowTravelerPayload.UnfollowTravelerResponse>() {
    /**
     * Positions matter: 0 is "sharedTravelerId" and 1 is "success", matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sharedTravelerId", "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sharedTravelerId")

    /**
     * javaObjectType keeps the Boolean boxed so that a JSON null success is allowed.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    override fun fromJson(reader: JsonReader): UnfollowLinkedTravelerResponse.UnfollowTravelerPayload.UnfollowTravelerResponse {
        val errors: Set<String> = emptySet()
        reader.beginObject()
        var sharedTravelerId: String? = null
        var success: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sharedTravelerId = nullableStringAdapter.fromJson(reader)
                // Keys may arrive in any order and either may be absent; {"success":true} yields
                // sharedTravelerId null and success true.
                1 -> success = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched keys, including the "__typename" label left in the object by the
                    // polymorphic adapter, are skipped whole, nested values included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return UnfollowLinkedTravelerResponse.UnfollowTravelerPayload.UnfollowTravelerResponse(sharedTravelerId, success)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UnfollowLinkedTravelerResponse.UnfollowTravelerPayload.UnfollowTravelerResponse?
    ) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sharedTravelerId")
        nullableStringAdapter.toJson(writer, value_.sharedTravelerId)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(UnfollowLinkedTravelerResponse.UnfollowTravelerPayload.UnfollowTravelerResponse)"
}
