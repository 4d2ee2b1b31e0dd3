/*
 * Converts a DeleteUnfinishedBookingResponse to and from JSON with Moshi through one required
 * "deleteUnfinishedBooking" key, whose body is handled by the adapter Moshi supplies for
 * DeleteUnfinishedBookingPayload. fromJson walks the object's keys, records each problem in an
 * error set, and throws all of them together only after the object is closed. toJson always writes
 * that single key. The adapter is typed as JsonAdapter<Any>, so readers get the response back as
 * Any and writers must pass a DeleteUnfinishedBookingResponse.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteUnfinishedBookingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * selectName matches a key against these names and returns its index (here only 0), or -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deleteUnfinishedBooking")
    private val deleteUnfinishedBookingPayloadAdapter: JsonAdapter<DeleteUnfinishedBookingPayload> =
        moshi.adapter(DeleteUnfinishedBookingPayload::class.java, kotlin.collections.emptySet(),
        "deleteUnfinishedBooking")

    override fun fromJson(reader: JsonReader): Any {
        var deleteUnfinishedBooking: DeleteUnfinishedBookingPayload? = null
        // Set when the key was present with a null value, so the missing-property check below does
        // not add a second message for the same key.
        var deleteUnfinishedBookingSet = false
        var errors = kotlin.collections.emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value so the reader lands on the
                    // next key; this keeps the adapter tolerant of extra server fields.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = deleteUnfinishedBookingPayloadAdapter.fromJson(reader)
                    if (value == null) {
                        // A present but null payload is recorded instead of thrown at once, so
                        // every problem in the object ends up in one exception.
                        errors += Util.unexpectedNull("deleteUnfinishedBooking",
                        "deleteUnfinishedBooking", reader).message!!
                        deleteUnfinishedBookingSet = true
                    } else {
                        deleteUnfinishedBooking = value
                    }
                }
            }
        }
        reader.endObject()
        // Example: {} adds only a missing-property message, while {"deleteUnfinishedBooking":null}
        // adds only the unexpected-null message because the flag is set.
        if (!deleteUnfinishedBookingSet && deleteUnfinishedBooking == null) {
            errors += Util.missingProperty("deleteUnfinishedBooking", "deleteUnfinishedBooking",
                reader).message!!
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // The !! cannot fail here, because an empty error set means the payload was read as a
            // non-null value.
            return DeleteUnfinishedBookingResponse(
                deleteUnfinishedBooking = deleteUnfinishedBooking!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Any other type fails this cast with a ClassCastException.
            value as DeleteUnfinishedBookingResponse
            writer.beginObject()
            writer.name("deleteUnfinishedBooking")
            deleteUnfinishedBookingPayloadAdapter.toJson(writer, value.deleteUnfinishedBooking)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteUnfinishedBookingResponse)"
}
