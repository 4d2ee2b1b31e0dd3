/*
 * Reads and writes PendingRefundResponse as a JSON object with the keys "id" and "status".
 * fromJson matches each key to an index in the options table, sends the value to a nullable int or
 * string adapter, and skips any other key. Either key may be absent or null, which leaves that
 * field null. toJson writes both keys in a fixed order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class PendingRefundResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PendingRefundResponse>() {
    /**
     * selectName returns a key's position in this list, so "id" is 0 and "status" is 1; changing
     * the order means changing the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "status"
    )
    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null reads as a null id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")


    override fun fromJson(reader: JsonReader): PendingRefundResponse {
        var errors = emptySet<String>()

        var id: Int? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave the reader on the unread value, and the
                    // next hasNext or selectName call would be out of step.
                    reader.skipValue()
                }
                0 ->             id = nullableIntAdapter.fromJson(reader)
                1 ->             status = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return PendingRefundResponse(
            id = id,
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value: PendingRefundResponse?) {
        // A null response object cannot be written here; callers must use nullSafe() on the
        // adapter.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PendingRefundResponse)"
}
