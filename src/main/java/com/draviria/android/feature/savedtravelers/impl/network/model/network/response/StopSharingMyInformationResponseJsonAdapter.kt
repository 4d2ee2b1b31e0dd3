/*
 * Parses and writes the top-level stop-sharing response object, which carries one key,
 * "unlinkTraveler". The value is handed to the adapter Moshi supplies for the sealed payload type,
 * and every other key is skipped. A missing key gives a response whose unlinkTraveler is null.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class StopSharingMyInformationResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<StopSharingMyInformationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("unlinkTraveler")

    /**
     * Requested from moshi by the payload class alone, so this resolves to whatever adapter Moshi
     * holds for that sealed type. The field name is used only in error messages.
     */
    private val nullableUnlinkTravelerPayloadAdapter: JsonAdapter<StopSharingMyInformationResponse.UnlinkTravelerPayload?> =
            moshi.adapter(StopSharingMyInformationResponse.UnlinkTravelerPayload::class.java, emptySet(), "unlinkTraveler")

    override fun fromJson(reader: JsonReader): StopSharingMyInformationResponse {
        var unlinkTraveler: StopSharingMyInformationResponse.UnlinkTravelerPayload? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> unlinkTraveler = this.nullableUnlinkTravelerPayloadAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StopSharingMyInformationResponse(
                unlinkTraveler = unlinkTraveler
        )
    }

    override fun toJson(writer: JsonWriter, value: StopSharingMyInformationResponse?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key is written even when unlinkTraveler is null; whether the null is kept depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("unlinkTraveler")
        this.nullableUnlinkTravelerPayloadAdapter.toJson(writer, value.unlinkTraveler)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StopSharingMyInformationResponse)"
}
