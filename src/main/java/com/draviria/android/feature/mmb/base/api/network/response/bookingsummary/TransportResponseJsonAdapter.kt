/*
 * Converts TransportResponse to and from a JSON object with keys "when" and "where". A String
 * adapter handles the time, and a WhereResponse adapter obtained from Moshi parses the nested
 * "where" object. Unknown keys are skipped when reading, and both keys are written on every toJson
 * call.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransportResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransportResponse>() {
    /**
     * Key "when" maps to property time, so index 0 feeds time and index 1 feeds where.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("when", "where")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "time")

    private val whereResponseAdapter: JsonAdapter<WhereResponse?> =
            moshi.adapter(WhereResponse::class.java, emptySet(), "where")

    override fun toString(): String = "GeneratedJsonAdapter(TransportResponse)"

    override fun fromJson(reader: JsonReader): TransportResponse? {
        var time: String? = null
        var where: WhereResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> time = stringAdapter.fromJson(reader)
                // The nested adapter consumes the whole "where" value before the loop asks for the
                // next name.
                1 -> where = whereResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransportResponse(
                time = time,
                where = where)
    }

    override fun toJson(writer: JsonWriter, value: TransportResponse?) {
        // Throwing here means a null TransportResponse never reaches beginObject, so no
        // half-written object is left in the writer.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("when")
        stringAdapter.toJson(writer, value.time)
        writer.name("where")
        whereResponseAdapter.toJson(writer, value.where)
        writer.endObject()
    }
}
