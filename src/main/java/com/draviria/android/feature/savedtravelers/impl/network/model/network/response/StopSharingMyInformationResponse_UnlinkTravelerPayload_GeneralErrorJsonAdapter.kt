/*
 * Handles the stop-sharing error variant as a JSON object with an optional "message" string.
 * fromJson reads keys until the object ends, taking the last "message" and discarding the rest, so
 * an empty object {} yields a GeneralError whose message is null. toJson refuses a null value and
 * otherwise writes only the "message" entry.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class StopSharingMyInformationResponse_UnlinkTravelerPayload_GeneralErrorJsonAdapter(moshi: Moshi) :
        JsonAdapter<StopSharingMyInformationResponse.UnlinkTravelerPayload.GeneralError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): StopSharingMyInformationResponse.UnlinkTravelerPayload.GeneralError {
        var message: String? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            // An unmatched key returns -1 without being consumed, hence skipName then skipValue;
            // dropping either call would leave the reader out of step with the object.
            when (reader.selectName(this.options)) {
                0 -> message = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StopSharingMyInformationResponse.UnlinkTravelerPayload.GeneralError(
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: StopSharingMyInformationResponse.UnlinkTravelerPayload.GeneralError?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StopSharingMyInformationResponse.UnlinkTravelerPayload.GeneralError)"
}
