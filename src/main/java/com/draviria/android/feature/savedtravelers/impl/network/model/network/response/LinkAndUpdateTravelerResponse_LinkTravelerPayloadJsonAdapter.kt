/*
 * Turns JSON objects into one of three LinkTravelerPayload subtypes and back by handing all work
 * to a polymorphic adapter built once in the constructor. That adapter reads the "__typename"
 * value to choose the subtype. It then delegates to that subtype's own adapter, whose fields sit
 * beside the label in the same object.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class LinkAndUpdateTravelerResponse_LinkTravelerPayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<LinkAndUpdateTravelerResponse.LinkTravelerPayload>() {
    /**
     * A "__typename" value outside the three registered labels yields null instead of an
     * exception, because of the null default. create receives the base class itself and no
     * annotations, which is the factory's condition for returning an adapter rather than null, so
     * the cast holds.
     */
    private val runtimeAdapter: JsonAdapter<LinkAndUpdateTravelerResponse.LinkTravelerPayload> =
            PolymorphicJsonAdapterFactory.of(LinkAndUpdateTravelerResponse.LinkTravelerPayload::class.java, "__typename")
                    .withSubtype(LinkAndUpdateTravelerResponse.LinkTravelerPayload.ExpiredTokenError::class.java, "ExpiredTokenError")
                    .withSubtype(LinkAndUpdateTravelerResponse.LinkTravelerPayload.GeneralError::class.java, "GeneralError")
                    .withSubtype(LinkAndUpdateTravelerResponse.LinkTravelerPayload.LinkTravelerResponse::class.java, "LinkTravelerResponse")
                    .withDefaultValue(null)
                    .create(LinkAndUpdateTravelerResponse.LinkTravelerPayload::class.java, emptySet(), moshi)
                    as JsonAdapter<LinkAndUpdateTravelerResponse.LinkTravelerPayload>

    override fun fromJson(reader: JsonReader): LinkAndUpdateTravelerResponse.LinkTravelerPayload? =
            this.runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: LinkAndUpdateTravelerResponse.LinkTravelerPayload?): Unit {
        this.runtimeAdapter.toJson(writer, value)
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(LinkAndUpdateTravelerResponse.LinkTravelerPayload)"
}
