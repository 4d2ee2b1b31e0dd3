/*
 * Reads and writes UpdateUnfinishedBookingPayload as a JSON object with one required key,
 * unfinishedBooking, and passes the nested value to the UnfinishedBookingResponse adapter obtained
 * from Moshi. fromJson collects problems in a set while scanning, skips unknown keys, and throws
 * one JsonDataException after the object is closed; toJson writes the single key and rejects a
 * null payload.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUnfinishedBookingPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUnfinishedBookingPayload>() {
    /**
     * selectName returns 0 for unfinishedBooking and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unfinishedBooking")

    private val unfinishedBookingResponseAdapter: JsonAdapter<UnfinishedBookingResponse> =
            moshi.adapter(UnfinishedBookingResponse::class.java, emptySet(),
            "unfinishedBooking")

    override fun fromJson(reader: JsonReader): UpdateUnfinishedBookingPayload {
        var unfinishedBooking: UnfinishedBookingResponse? = null
        // Separates an explicit JSON null, which is already reported, from a key that never
        // appeared, so each case adds only one message.
        var errorUnfinishedBooking = false
        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                        {
                    unfinishedBooking = unfinishedBookingResponseAdapter.fromJson(reader)
                    // A present key with a null value records an unexpected-null message instead
                    // of throwing at once, so reading continues to the end of the object.
                    if (unfinishedBooking == null) {
                        errors += Util.unexpectedNull("unfinishedBooking", "unfinishedBooking",
                                reader).message!!
                        errorUnfinishedBooking = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} leaves the value null and the flag false, so a missing-property
        // message is added.
        if (unfinishedBooking == null && !errorUnfinishedBooking) {
            errors += Util.missingProperty("unfinishedBooking", "unfinishedBooking", reader).message!!
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only when errors is empty, which means the value was read and is non-null.
        return UpdateUnfinishedBookingPayload(
                unfinishedBooking = unfinishedBooking!!
                )
    }

    override fun toJson(writer: JsonWriter, value: UpdateUnfinishedBookingPayload?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unfinishedBooking")
        unfinishedBookingResponseAdapter.toJson(writer, value.unfinishedBooking)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UpdateUnfinishedBookingPayload"})"
}
