/*
 * Maps DocumentOptionsResponse to and from JSON with three typed nullable adapters: Float for
 * airport_checkin_price, Long for checkin_date and Int for document_need. Parsing loops over keys
 * using an options table, stores each match in a local, skips unknown entries and builds the
 * object at the end. Writing emits the three keys in the same order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DocumentOptionsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<DocumentOptionsResponse>() {
    /**
     * Indices 0, 1 and 2 here select the Float, Long and Int branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("airport_checkin_price",
            "checkin_date", "document_need")

    /**
     * A price such as 12.5 reads back as 12.5f; digits beyond Float precision are rounded.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "airportCheckinPrice")

    /**
     * Long holds 64 bits, so a value above Int range, such as 5000000000, parses without overflow.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "checkinDate")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "documentNeed")

    /**
     * No field is required: missing keys and explicit nulls both leave the matching property null,
     * so an empty object {} yields all three null.
     */
    override fun fromJson(reader: JsonReader): DocumentOptionsResponse {
        var airportCheckinPrice: Float? = null
        var checkinDate: Long? = null
        var documentNeed: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> airportCheckinPrice = nullableFloatAdapter.fromJson(reader)
                1 -> checkinDate = nullableLongAdapter.fromJson(reader)
                2 -> documentNeed = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DocumentOptionsResponse(
            airportCheckinPrice = airportCheckinPrice,
            checkinDate = checkinDate,
            documentNeed = documentNeed
        )
    }

    override fun toJson(writer: JsonWriter, value: DocumentOptionsResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("airport_checkin_price")
        nullableFloatAdapter.toJson(writer, value.airportCheckinPrice)
        writer.name("checkin_date")
        nullableLongAdapter.toJson(writer, value.checkinDate)
        writer.name("document_need")
        nullableIntAdapter.toJson(writer, value.documentNeed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DocumentOptionsResponse)"
}
