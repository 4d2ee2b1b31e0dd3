/*
 * Reads and writes the top-level SeatInfoResponse object. Its only key, seatInfo, goes to the
 * adapter Moshi supplies for the sealed SeatInfoResult type, so subtype choice and field parsing
 * happen there. Other keys are skipped.
 */
package com.draviria.android.feature.amenities.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("CyclomaticComplexMethod")
internal class SeatInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SeatInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("seatInfo")

    private val nullableSeatInfoResultAdapter:
        JsonAdapter<SeatInfoResponse.SeatInfoResult?> =
        moshi.adapter(SeatInfoResponse.SeatInfoResult::class.java, emptySet(),
            "seatInfo")

    override fun fromJson(reader: JsonReader): SeatInfoResponse {
        val errors: Set<String> = emptySet()
        var result0: SeatInfoResponse.SeatInfoResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated seatInfo key overwrites the earlier value; an absent key leaves
                // result0 null.
                0 -> result0 = nullableSeatInfoResultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Runs after skipName, since selectName leaves an unmatched name unconsumed;
                    // this drops the whole value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return SeatInfoResponse(
            seatInfo = result0
        )
    }

    override fun toJson(writer: JsonWriter, value: SeatInfoResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes the seatInfo key; a null value goes through the nullable adapter, so
        // whether it appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("seatInfo")
        nullableSeatInfoResultAdapter.toJson(writer, value.seatInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SeatInfoResponse)"
}
