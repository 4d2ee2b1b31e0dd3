/*
 * Chooses between the two stop-sharing payload variants by the "__typename" label, delegating
 * every read and write to a polymorphic adapter assembled once at construction. Writing a payload
 * emits its label followed by the variant's own fields in one object.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class StopSharingMyInformationResponse_UnlinkTravelerPayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<StopSharingMyInformationResponse.UnlinkTravelerPayload>() {
    /**
     * Each subtype's adapter is requested from moshi when create runs, and labels must be
     * distinct. An unlisted label on input becomes null through the null default, and JSON null
     * also maps to null.
     */
    private val runtimeAdapter: JsonAdapter<StopSharingMyInformationResponse.UnlinkTravelerPayload> =
            PolymorphicJsonAdapterFactory.of(StopSharingMyInformationResponse.UnlinkTravelerPayload::class.java, "__typename")
                    .withSubtype(StopSharingMyInformationResponse.UnlinkTravelerPayload.GeneralError::class.java, "GeneralError")
                    .withSubtype(StopSharingMyInformationResponse.UnlinkTravelerPayload.UnlinkTravelerResponse::class.java, "UnlinkTravelerResponse")
                    .withDefaultValue(null)
                    .create(StopSharingMyInformationResponse.UnlinkTravelerPayload::class.java, emptySet(), moshi)
                    as JsonAdapter<StopSharingMyInformationResponse.UnlinkTravelerPayload>

    override fun fromJson(reader: JsonReader): StopSharingMyInformationResponse.UnlinkTravelerPayload? =
            this.runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: StopSharingMyInformationResponse.UnlinkTravelerPayload?): Unit {
        this.runtimeAdapter.toJson(writer, value)
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(StopSharingMyInformationResponse.UnlinkTravelerPayload)"
}
