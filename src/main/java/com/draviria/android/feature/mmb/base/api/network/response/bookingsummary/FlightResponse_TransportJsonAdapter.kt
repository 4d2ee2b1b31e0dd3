/*
 * Converts the nested Transport object to and from JSON with Moshi. fromJson reads the "when" and
 * "where" keys into two optional locals, skips any other key, and builds Transport even when both
 * are absent. toJson writes both keys in that order, and each value goes to the adapter for its
 * type.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FlightResponse_TransportJsonAdapter(moshi: Moshi) : JsonAdapter<FlightResponse.Transport>() {
    /**
     * Index 0 is "when" and index 1 is "where". The branches in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("when", "where")

    /**
     * The JSON key is "when", but the delegate is looked up under the property name time.
     */
    private val nullableWhenResponseAdapter: JsonAdapter<WhenResponse?> =
            moshi.adapter(WhenResponse::class.java, emptySet(), "time")

    private val nullableWhereResponseAdapter: JsonAdapter<WhereResponse?> =
            moshi.adapter(WhereResponse::class.java, emptySet(), "where")

    override fun fromJson(reader: JsonReader): FlightResponse.Transport {
        var time: WhenResponse? = null
        var where: WhereResponse? = null
        val missingProperty: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    time = nullableWhenResponseAdapter.fromJson(reader)
                }
                1 -> {
                    where = nullableWhereResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key is skipped along with its full value, so extra fields in the
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

        return FlightResponse.Transport(
                time = time,
                where = where
        )
    }

    /**
     * A null Transport is rejected here. Null property values are passed on to the nullable
     * delegates.
     */
    override fun toJson(writer: JsonWriter, value: FlightResponse.Transport?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("when")
        nullableWhenResponseAdapter.toJson(writer, value.time)
        writer.name("where")
        nullableWhereResponseAdapter.toJson(writer, value.where)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FlightResponse.Transport)"
}
