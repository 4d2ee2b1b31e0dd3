/*
 * Dispatches the sealed UnfollowTravelerPayload to one of its two subclasses by the "__typename"
 * label, using Moshi's polymorphic factory for both reading and writing. This class only forwards
 * to the adapter it builds once at construction.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class UnfollowLinkedTravelerResponse_UnfollowTravelerPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnfollowLinkedTravelerResponse.UnfollowTravelerPayload>() {
    // Picks the subtype from the "__typename" field; unknown types decode to null.
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<UnfollowLinkedTravelerResponse.UnfollowTravelerPayload> =
        PolymorphicJsonAdapterFactory.of(UnfollowLinkedTravelerResponse.UnfollowTravelerPayload::class.java, "__typename")
            .withSubtype(UnfollowLinkedTravelerResponse.UnfollowTravelerPayload.GeneralError::class.java, "GeneralError")
            .withSubtype(
                UnfollowLinkedTravelerResponse.UnfollowTravelerPayload.UnfollowTravelerResponse::class.java,
                "UnfollowTravelerResponse"
            )
            .withDefaultValue(null)
            .create(UnfollowLinkedTravelerResponse.UnfollowTravelerPayload::class.java, emptySet(), moshi)
            as JsonAdapter<UnfollowLinkedTravelerResponse.UnfollowTravelerPayload>

    /**
     * The return type is nullable because the default value registered above is null.
     */
    override fun fromJson(reader: JsonReader): UnfollowLinkedTravelerResponse.UnfollowTravelerPayload? =
        runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value_: UnfollowLinkedTravelerResponse.UnfollowTravelerPayload?) {
        runtimeAdapter.toJson(writer, value_)
    }

    override fun toString(): String =
        "GeneratedSealedJsonAdapter(UnfollowLinkedTravelerResponse.UnfollowTravelerPayload)"
}
