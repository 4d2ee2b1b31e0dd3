/*
 * Reads and writes the single-field UnlinkTravelerResponse as a JSON object holding only a
 * nullable "success" flag. fromJson walks the object's keys, hands a "success" value to the boxed
 * Boolean adapter and skips every other key, while toJson writes that one key back.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StopSharingMyInformationResponse_UnlinkTravelerPayload_UnlinkTravelerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopSharingMyInformationResponse.UnlinkTravelerPayload.UnlinkTravelerResponse>() {
    /**
     * selectName returns the position of the matched name in this list, so branch 0 in fromJson
     * must stay paired with "success".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    /**
     * javaObjectType asks Moshi for java.lang.Boolean rather than the primitive, so a JSON null
     * can be read into and written from the nullable field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    override fun fromJson(reader: JsonReader): StopSharingMyInformationResponse.UnlinkTravelerPayload.UnlinkTravelerResponse {
        val errors: Set<String> = emptySet()
        reader.beginObject()
        var success: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "success" key overwrites the earlier value, and an absent one leaves
                // success null, so {} yields UnlinkTravelerResponse(null).
                0 -> success = nullableBooleanAdapter.fromJson(reader)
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
        return StopSharingMyInformationResponse.UnlinkTravelerPayload.UnlinkTravelerResponse(success)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StopSharingMyInformationResponse.UnlinkTravelerPayload.UnlinkTravelerResponse?
    ) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(StopSharingMyInformationResponse.UnlinkTravelerPayload.UnlinkTravelerResponse)"
}
