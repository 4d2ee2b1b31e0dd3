/*
 * Reads and writes UpdateUnfinishedBookingResponse as a JSON object whose only recognized key,
 * updateUnfinishedBooking, is optional and nullable. fromJson skips unknown keys and hands the
 * nested value to the payload adapter, so that adapter's failures come up through this one. toJson
 * writes the key and delegates its value the same way.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateUnfinishedBookingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUnfinishedBookingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updateUnfinishedBooking")

    private val nullableUpdateUnfinishedBookingPayloadAdapter:
            JsonAdapter<UpdateUnfinishedBookingPayload> =
            moshi.adapter(UpdateUnfinishedBookingPayload::class.java, emptySet(),
            "updateUnfinishedBooking")

    override fun fromJson(reader: JsonReader): UpdateUnfinishedBookingResponse {
        var updateUnfinishedBooking: UpdateUnfinishedBookingPayload? = null
        val errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit null both leave the payload null, and no error is
                // recorded for either.
                0 -> updateUnfinishedBooking =
                        nullableUpdateUnfinishedBookingPayloadAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value moves the reader past the whole unknown
                    // entry to the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return UpdateUnfinishedBookingResponse(
                updateUnfinishedBooking = updateUnfinishedBooking)
    }

    override fun toJson(writer: JsonWriter, value: UpdateUnfinishedBookingResponse?) {
        // A null top-level value is rejected here; callers who must write null need the nullSafe()
        // wrapper that the message names.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateUnfinishedBooking")
        // The key is always emitted, so a null payload is written through the nested adapter and
        // is not left out.
        nullableUpdateUnfinishedBookingPayloadAdapter.toJson(writer, value.updateUnfinishedBooking)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UpdateUnfinishedBookingResponse"})"
}
